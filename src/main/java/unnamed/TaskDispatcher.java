/*
 * Hands a task to its target when enabled is nonzero; a disabled task is dropped.
 */
package unnamed;

public final class TaskDispatcher {

    public static void dispatch(String label, Source source, Target target, byte priority, boolean flagged,
                                int count, int enabled, InvokeContext context, int flags, short level) {
        if (enabled != 0) {
            target.receive(label, source, priority, flagged, count, flags, level);
        }
    }
}
