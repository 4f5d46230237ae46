/*
 * Walks one TrieMapBuilder node: first its entries, then its children, handed out one at a time
 * so that TrieValuesIterator can walk each a level further down. Subclasses choose what an entry
 * yields.
 */
package unnamed;

public abstract class BaseNodeIterator
{
    TrieNode node;
    int      index;
    int      childIndex;

    final void reset( TrieNode node )
    {
        this.node       = node;
        this.index      = 0;
        this.childIndex = 0;
    }

    final boolean hasNextEntry()
    {
        return this.index < this.node.count;
    }

    final Object currentKey()
    {
        return this.node.keys[this.index];
    }

    // The next child, or null once every child has been handed out or the node has none.
    final TrieNode nextChild()
    {
        TrieNode[] children = this.node.children;
        while (children != null && this.childIndex < children.length)
        {
            TrieNode child = children[this.childIndex++];
            if (child != null)
            {
                return child;
            }
        }
        return null;
    }

    // Yields the current entry and moves past it.
    abstract Object next();
}
