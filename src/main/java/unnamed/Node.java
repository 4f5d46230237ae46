/*
 * Base class of the nodes that elements build. invalidated tells that the node must be laid out
 * and drawn again; NodeInvalidator sets it.
 */
package unnamed;

public class Node
{
    public boolean invalidated;
}
