/*
 * Marks a node to be laid out and drawn again.
 */
package unnamed;

public final class NodeInvalidator
{
    public static final void invalidate( Node node )
    {
        node.invalidated = true;
    }
}
