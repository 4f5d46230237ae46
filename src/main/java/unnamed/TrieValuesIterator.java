/*
 * Yields every value of a TrieMapBuilder once, with one node iterator per level, the root's first.
 * When the node at the current level has no entry left, the walk goes down into its next child,
 * and back up once it has no child left either. remove removes the key last returned from the
 * builder; the entries after it in its node move up one place, so that node's iterator steps back.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TrieValuesIterator implements Iterator
{
    public final TrieMapBuilder     builder;
    public final BaseNodeIterator[] iterators;
    private int    level;
    private int    lastLevel = -1;
    private Object lastKey;

    public TrieValuesIterator( TrieMapBuilder builder, BaseNodeIterator[] iterators )
    {
        this.builder   = builder;
        this.iterators = iterators;
        iterators[0].reset( builder.root );
    }

    @Override
    public final boolean hasNext()
    {
        while (!this.iterators[this.level].hasNextEntry())
        {
            TrieNode child = this.iterators[this.level].nextChild();
            if (child != null)
            {
                this.iterators[++this.level].reset( child );
            }
            else if (this.level == 0)
            {
                return false;
            }
            else
            {
                this.level--;
            }
        }
        return true;
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        BaseNodeIterator iterator = this.iterators[this.level];
        this.lastKey   = iterator.currentKey();
        this.lastLevel = this.level;
        return iterator.next();
    }

    @Override
    public final void remove()
    {
        if (this.lastLevel < 0)
        {
            throw new IllegalStateException();
        }
        this.builder.remove( this.lastKey );
        this.iterators[this.lastLevel].index--;
        this.lastLevel = -1;
    }
}
