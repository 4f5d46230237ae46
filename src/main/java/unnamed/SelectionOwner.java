/*
 * Holds the one SelectionState that commands write into.
 */
package unnamed;

public final class SelectionOwner
{
    private final SelectionState selectionState = new SelectionState();

    public final SelectionState getSelectionState()
    {
        return this.selectionState;
    }
}
