/*
 * The selection of one owner: whether it is active and where it starts and ends.
 */
package unnamed;

public final class SelectionState
{
    public boolean active;
    public long    start;
    public long    end;
}
