/*
 * The state object of one TextNode, kept by the node and handed back to it on update.
 */
package unnamed;

public final class NodeState
{
}
