/*
 * Receives the tasks that TaskDispatcher hands on.
 */
package unnamed;

public interface Target {

    void receive(String label, Source source, byte priority, boolean flagged, int count, int flags, short level);
}
