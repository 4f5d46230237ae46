/*
 * Map kept in a hash trie. Each level takes 5 bits of the key's hash, the lowest first, so seven
 * levels cover the whole hash; keys whose whole hash is equal share a collision node at the
 * eighth. An entry sits in the highest node where no other entry has its index; when a second key
 * arrives at that index, both move down into a new child. Removal takes the entry out of its node
 * and leaves the trie's shape as it is.
 */
package unnamed;

public final class TrieMapBuilder
{
    static final int LAST_LEVEL = 7;
    TrieNode   root = new TrieNode( false );
    public int size;

    static int indexAt( Object key, int level )
    {
        return ((key == null ? 0 : key.hashCode()) >>> (level * 5)) & 31;
    }

    public final Object put( Object key, Object value )
    {
        TrieNode node = this.root;
        for (int level = 0; ; level++)
        {
            int slot = node.indexOf( key );
            if (slot >= 0)
            {
                Object old = node.values[slot];
                node.values[slot] = value;
                return old;
            }
            if (level == LAST_LEVEL)
            {
                break;
            }
            int index = indexAt( key, level );
            if (node.children[index] == null)
            {
                slot = 0;
                while (slot < node.count && indexAt( node.keys[slot], level ) != index)
                {
                    slot++;
                }
                if (slot == node.count)
                {
                    break;
                }
                TrieNode child = new TrieNode( level + 1 == LAST_LEVEL );
                child.add( node.keys[slot], node.values[slot] );
                node.removeAt( slot );
                node.children[index] = child;
            }
            node = node.children[index];
        }
        node.add( key, value );
        this.size++;
        return null;
    }

    public final Object remove( Object key )
    {
        TrieNode node = this.root;
        for (int level = 0; level < LAST_LEVEL && node.children[indexAt( key, level )] != null; level++)
        {
            node = node.children[indexAt( key, level )];
        }
        int slot = node.indexOf( key );
        if (slot < 0)
        {
            return null;
        }
        Object old = node.values[slot];
        node.removeAt( slot );
        this.size--;
        return old;
    }

    public final boolean containsValue( Object value )
    {
        for (Object item : values())
        {
            if (Equality.areEqual( item, value ))
            {
                return true;
            }
        }
        return false;
    }

    public final void clear()
    {
        this.root = new TrieNode( false );
        this.size = 0;
    }

    public final MapView values()
    {
        return new MapView( this, (byte) 1 );
    }
}
