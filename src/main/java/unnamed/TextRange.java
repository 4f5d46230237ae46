/*
 * Wraps a text range packed into one long. Static helpers read the start from the high 32 bits and
 * the end from the low 32 bits, so callers can work on the raw long without allocating a
 * TextRange. The instance methods just pass the packed field to these helpers.
 */
package unnamed;

public final class TextRange
{
    public static final int zeroIndex = 0;
    public static final long emptyRange = RangePacking.packRange( 0, 0 );
    // start in the high 32 bits, end in the low 32 bits
    public final long packed;

    public TextRange( long j )
    {
        this.packed = j;
    }

    public static final boolean isReversed( long j )
    {
        // Both halves are compared as signed ints, so a range counts as reversed when its start
        // lies after its end: start 5 and end 2 gives true.
        return (int) (j >> 32) > (int) (j & 4294967295L);
    }

    public static String rangeToString( long j )
    {
        int i  = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        return "TextRange(" + i + ", " + i2 + ")";
    }

    public static final boolean isCollapsed( long j )
    {
        return (int) (j >> 32) == (int) (j & 4294967295L);
    }

    public static boolean boxedEquals( long j, Object obj )
    {
        if (!(obj instanceof TextRange))
        {
            return false;
        }
        TextRange textRange = (TextRange) obj;
        return j == textRange.packed;
    }

    public static final boolean packedEquals( long j, long j2 )
    {
        return j == j2;
    }

    public static final int getMin( long j )
    {
        return Math.min( (int) (j >> 32), (int) (j & 4294967295L) );
    }

    public static final int getLength( long j )
    {
        // The length ignores direction. For start 7 and end 3, max 7 minus min 3 gives 4, the same
        // as for start 3 and end 7.
        return getMax( j ) - getMin( j );
    }

    public static final int getMax( long j )
    {
        return Math.max( (int) (j >> 32), (int) (j & 4294967295L) );
    }

    @Override
    public final boolean equals( Object obj )
    {
        return boxedEquals( this.packed, obj );
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode( this.packed );
    }

    @Override
    public final String toString()
    {
        return rangeToString( this.packed );
    }
}
