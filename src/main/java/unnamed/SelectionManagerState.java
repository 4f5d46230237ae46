/*
 * The state of a SelectionManager: the listener, which may be set or cleared at any time.
 */
package unnamed;

public final class SelectionManagerState
{
    private Callback listener;

    public final Callback getListener()
    {
        return this.listener;
    }

    public final void setListener( Callback listener )
    {
        this.listener = listener;
    }
}
