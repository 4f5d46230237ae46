/*
 * Node iterator of a given kind. Kind 2, the only kind built, yields the entries' values.
 */
package unnamed;

public final class NodeIterator extends BaseNodeIterator
{
    public final byte kind;

    public NodeIterator( byte kind )
    {
        this.kind = kind;
    }

    @Override
    final Object next()
    {
        return this.node.values[this.index++];
    }
}
