/*
 * Describes a node by its settings: create builds a new node from them, and update pushes them
 * into a node built before.
 */
package unnamed;

public abstract class NodeElement
{
    public abstract Node create();

    public abstract void update( Node node );
}
