/*
 * Manages selections. Its state holds the listener that is told of each new selection.
 */
package unnamed;

public final class SelectionManager
{
    public final SelectionManagerState state = new SelectionManagerState();
}
