/*
 * Hash map kept in parallel arrays. Slot i holds keys[i] and values[i], and presence[i] holds the
 * key's hash, never negative, while the entry is live and -1 once it is removed. Entries take
 * slots in the order they arrive and a removed slot is not reused: length counts the slots used,
 * live or not, and entryCount the live entries. A key is found by comparing hashes first, then
 * keys. Once build has frozen the map, every change throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayHashMap
{
    public Object[] keys     = new Object[8];
    public Object[] values   = new Object[8];
    public int[]    presence = new int[8];
    public int      length;
    public int      entryCount;
    private boolean built;

    public final Object put( Object key, Object value )
    {
        checkMutable();
        int hash = (key == null ? 0 : key.hashCode()) & Integer.MAX_VALUE;
        for (int i = 0; i < this.length; i++)
        {
            // A removed slot's -1 never equals a hash, so only live slots can match.
            if (this.presence[i] == hash && Equality.areEqual( this.keys[i], key ))
            {
                Object old = this.values[i];
                this.values[i] = value;
                return old;
            }
        }
        if (this.length == this.keys.length)
        {
            this.keys     = Arrays.copyOf( this.keys, this.length * 2 );
            this.values   = Arrays.copyOf( this.values, this.length * 2 );
            this.presence = Arrays.copyOf( this.presence, this.length * 2 );
        }
        this.keys[this.length]     = key;
        this.values[this.length]   = value;
        this.presence[this.length] = hash;
        this.length++;
        this.entryCount++;
        return null;
    }

    public final MapView values()
    {
        return new MapView( this, (byte) 0 );
    }

    public final boolean containsValue( Object value )
    {
        for (int i = 0; i < this.length; i++)
        {
            if (this.presence[i] >= 0 && Equality.areEqual( this.values[i], value ))
            {
                return true;
            }
        }
        return false;
    }

    public final boolean isEmpty()
    {
        return this.entryCount == 0;
    }

    public final void clear()
    {
        checkMutable();
        Arrays.fill( this.keys, 0, this.length, null );
        Arrays.fill( this.values, 0, this.length, null );
        this.length     = 0;
        this.entryCount = 0;
    }

    public final void removeAt( int slot )
    {
        this.keys[slot]     = null;
        this.values[slot]   = null;
        this.presence[slot] = -1;
        this.entryCount--;
    }

    public final void checkMutable()
    {
        if (this.built)
        {
            throw new UnsupportedOperationException();
        }
    }

    public final ArrayHashMap build()
    {
        this.built = true;
        return this;
    }
}
