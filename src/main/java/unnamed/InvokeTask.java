/*
 * Holds the arguments of one dispatch call and, when invoked with a context and an Integer value,
 * forwards them with resolved flags to TaskDispatcher.dispatch.
 */
package unnamed;

public final class InvokeTask implements BiInvokable {

    public final String label;
    public final Source source;
    public final Target target;
    public final byte priority;
    public final boolean flagged;
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final short level;

    public InvokeTask(String label, Source source, Target target, int priority, boolean flagged,
                      int count, int enabled, int flags, int level) {
        this.label = label;
        this.source = source;
        this.target = target;
        // The cast keeps only the low 8 bits, so 300 is stored as 44; level is cut to 16 bits the
        // same way.
        this.priority = (byte) priority;
        this.flagged = flagged;
        this.count = count;
        // Any nonzero int means enabled, so 2 becomes true and reaches dispatch as 1.
        this.enabled = enabled != 0;
        this.flags = flags;
        this.level = (short) level;
    }

    @Override
    public final Object invoke(Object context, Object value) {
        InvokeContext invokeContext = (InvokeContext) context;
        // rejects a null value
        ((Integer) value).getClass();

        // Bit 0 is always set before resolving, so flags 4 are resolved as 5.
        int resolvedFlags = FlagResolver.resolve(this.flags | 1);
        TaskDispatcher.dispatch(this.label, this.source, this.target, this.priority,
                this.flagged, this.count, this.enabled ? 1 : 0, invokeContext, resolvedFlags, this.level);
        // The Integer value is only checked, never forwarded.
        return VoidResult.INSTANCE;
    }
}
