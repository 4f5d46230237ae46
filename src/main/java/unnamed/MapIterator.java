/*
 * Walks the live slots of an ArrayHashMap in slot order, passing over removed ones. Kind 2, the
 * only kind built, yields the values. remove checks that the map is still mutable, then removes
 * the slot last returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator
{
    public final ArrayHashMap map;
    public final byte         kind;
    private int index;
    private int lastIndex = -1;

    public MapIterator( ArrayHashMap map, byte kind )
    {
        this.map  = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext()
    {
        while (this.index < this.map.length && this.map.presence[this.index] < 0)
        {
            this.index++;
        }
        return this.index < this.map.length;
    }

    @Override
    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        return this.map.values[this.lastIndex];
    }

    @Override
    public final void remove()
    {
        this.map.checkMutable();
        if (this.lastIndex < 0)
        {
            throw new IllegalStateException();
        }
        this.map.removeAt( this.lastIndex );
        this.lastIndex = -1;
    }
}
