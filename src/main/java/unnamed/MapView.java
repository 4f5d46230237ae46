/*
 * Removal-capable view over the values of a backing map. The kind byte selects the owner: an
 * ArrayHashMap for kind 0, and a TrieMapBuilder for any other kind. Queries, clear and size go
 * straight to the owner, and add is always refused. For other kinds, the remaining operations fall
 * back to AbstractCollection, which builds them on iterator and size. For kind 0, every removal
 * path first calls checkMutable.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapView extends AbstractCollection implements Collection, CollectionMarker
{
    // 0: values of an ArrayHashMap, otherwise values of a TrieMapBuilder
    public final byte   kind;
    /**
     * Every method casts the owner to the map type picked by kind, so an owner that does not match
     * its kind fails with ClassCastException.
     */
    public final Object owner;

    public MapView( Object owner, byte kind )
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final boolean add( Object obj )
    {
        switch (this.kind)
        {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll( Collection collection )
    {
        switch (this.kind)
        {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so a non-empty collection
                // still throws here, while an empty one returns false.
                return super.addAll( collection );
        }
    }

    @Override
    public final void clear()
    {
        switch (this.kind)
        {
            case 0:
                ((ArrayHashMap) this.owner).clear();
                return;
            default:
                ((TrieMapBuilder) this.owner).clear();
                return;
        }
    }

    @Override
    public final boolean contains( Object obj )
    {
        switch (this.kind)
        {
            case 0:
                return ((ArrayHashMap) this.owner).containsValue( obj );
            default:
                return ((TrieMapBuilder) this.owner).containsValue( obj );
        }
    }

    @Override
    public boolean isEmpty()
    {
        switch (this.kind)
        {
            case 0:
                return ((ArrayHashMap) this.owner).isEmpty();
            default:
                // For other kinds, AbstractCollection decides emptiness by checking whether size()
                // is 0.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator()
    {
        switch (this.kind)
        {
            case 0:
            {
                ArrayHashMap map = (ArrayHashMap) this.owner;
                // Both branches hand the same byte 2 to the iterators they create.
                return new MapIterator( map, (byte) 2 );
            }
            default:
            {
                TrieMapBuilder builder = (TrieMapBuilder) this.owner;
                // A new array of eight node iterators is built on every iterator() call and given
                // to TrieValuesIterator together with the builder.
                BaseNodeIterator[] nodeIterators = new BaseNodeIterator[8];
                for (int i = 0; i < 8; i++)
                {
                    nodeIterators[i] = new NodeIterator( (byte) 2 );
                }
                return new TrieValuesIterator( builder, nodeIterators );
            }
        }
    }

    @Override
    public boolean remove( Object obj )
    {
        switch (this.kind)
        {
            case 0:
            {
                ArrayHashMap map = (ArrayHashMap) this.owner;
                // The mutability check runs before searching, so it applies even when no slot
                // matches.
                map.checkMutable();
                int slot = map.length;
                // search backwards for a live slot holding the value
                while (true)
                {
                    // The match nearest the end wins, and a slot is live only when its presence
                    // entry is non-negative. With length 3 and a match only at slot 1, the loop
                    // checks slot 2, then slot 1, and removes slot 1.
                    slot--;
                    if (slot < 0)
                    {
                        // Running past slot 0 leaves -1, which returns false and leaves the map
                        // unchanged.
                        slot = -1;
                        break;
                    }
                    else if (map.presence[slot] >= 0 && Equality.areEqual( map.values[slot], obj ))
                    {
                        break;
                    }
                }
                if (slot < 0)
                {
                    return false;
                }
                map.removeAt( slot );
                return true;
            }
            default:
                return super.remove( obj );
        }
    }

    @Override
    public boolean removeAll( Collection collection )
    {
        switch (this.kind)
        {
            case 0:
                ((ArrayHashMap) this.owner).checkMutable();
                // After the check, AbstractCollection removes the matches through this view's
                // iterator.
                return super.removeAll( collection );
            default:
                return super.removeAll( collection );
        }
    }

    @Override
    public boolean retainAll( Collection collection )
    {
        switch (this.kind)
        {
            case 0:
                ((ArrayHashMap) this.owner).checkMutable();
                return super.retainAll( collection );
            default:
                return super.retainAll( collection );
        }
    }

    @Override
    public final int size()
    {
        switch (this.kind)
        {
            case 0:
                // The size comes from entryCount rather than length, because length also spans
                // slots whose presence entry marks them as not live.
                return ((ArrayHashMap) this.owner).entryCount;
            default:
                return ((TrieMapBuilder) this.owner).size;
        }
    }
}
