/*
 * Action that, when invoked, clears the owner's selection active flag, writes the fixed start and
 * end into the owner's selection state, and then passes that same state object to the manager's
 * listener, if one is set.
 */
package unnamed;

public final class SelectCommand implements Action
{
    public final SelectionOwner   owner;
    public final long             start;
    public final long             end;
    public final SelectionManager manager;

    public SelectCommand( SelectionOwner owner, long j, long j2, SelectionManager manager )
    {
        this.owner   = owner;
        this.start   = j;
        this.end     = j2;
        this.manager = manager;
    }

    @Override
    public final Object invoke()
    {
        SelectionOwner owner = this.owner;
        owner.getSelectionState().active = false;
        owner.getSelectionState().start = this.start;
        owner.getSelectionState().end = this.end;
        // The listener is read when invoke runs, not at construction, so a listener set or cleared
        // later is honoured.
        Callback callback = this.manager.state.getListener();
        if (callback != null)
        {
            callback.invoke( owner.getSelectionState() );
        }
        return VoidResult.INSTANCE;
    }
}
