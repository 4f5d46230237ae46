/*
 * One node of a TrieMapBuilder. Its entries sit in keys and values in the order they arrived,
 * count of them. A node above the last level also has 32 children, indexed by its level's 5 bits
 * of the hash; where an index holds a child, no entry of the node has that index. The collision
 * node at the last level has no children, and its entries share one whole hash.
 */
package unnamed;

import java.util.Arrays;

final class TrieNode
{
    public Object[]         keys   = new Object[4];
    public Object[]         values = new Object[4];
    public int              count;
    public final TrieNode[] children;

    TrieNode( boolean collision )
    {
        this.children = collision ? null : new TrieNode[32];
    }

    final void add( Object key, Object value )
    {
        if (this.count == this.keys.length)
        {
            this.keys   = Arrays.copyOf( this.keys, this.count * 2 );
            this.values = Arrays.copyOf( this.values, this.count * 2 );
        }
        this.keys[this.count]   = key;
        this.values[this.count] = value;
        this.count++;
    }

    // The entries after slot move up one place, so the order of the rest is kept.
    final void removeAt( int slot )
    {
        this.count--;
        System.arraycopy( this.keys, slot + 1, this.keys, slot, this.count - slot );
        System.arraycopy( this.values, slot + 1, this.values, slot, this.count - slot );
        this.keys[this.count]   = null;
        this.values[this.count] = null;
    }

    final int indexOf( Object key )
    {
        for (int i = 0; i < this.count; i++)
        {
            if (Equality.areEqual( this.keys[i], key ))
            {
                return i;
            }
        }
        return -1;
    }
}
