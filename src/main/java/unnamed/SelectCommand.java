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

    public SelectCommand( SelectionOwner owner, long start, long end, SelectionManager manager )
    {
        this.owner   = owner;
        this.start   = start;
        this.end     = end;
        this.manager = manager;
    }

    @Override
    public final Object invoke()
    {
        this.owner.getSelectionState().active = false;
        this.owner.getSelectionState().start = this.start;
        this.owner.getSelectionState().end = this.end;
        // The listener is read when invoke runs, not at construction, so a listener set or cleared
        // later is honoured.
        Callback callback = this.manager.state.getListener();
        if (callback != null)
        {
            callback.invoke( this.owner.getSelectionState() );
        }
        return VoidResult.INSTANCE;
    }
}
