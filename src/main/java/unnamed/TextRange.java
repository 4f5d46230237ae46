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

    public TextRange( long packed )
    {
        this.packed = packed;
    }

    public static final boolean isReversed( long packed )
    {
        // Both halves are compared as signed ints, so a range counts as reversed when its start
        // lies after its end: start 5 and end 2 gives true.
        return (int) (packed >> 32) > (int) (packed & 0xFFFFFFFFL);
    }

    public static String rangeToString( long packed )
    {
        int start = (int) (packed >> 32);
        int end   = (int) (packed & 0xFFFFFFFFL);
        return "TextRange(" + start + ", " + end + ")";
    }

    public static final boolean isCollapsed( long packed )
    {
        return (int) (packed >> 32) == (int) (packed & 0xFFFFFFFFL);
    }

    public static boolean boxedEquals( long packed, Object obj )
    {
        if (!(obj instanceof TextRange))
        {
            return false;
        }
        TextRange textRange = (TextRange) obj;
        return packed == textRange.packed;
    }

    public static final boolean packedEquals( long packed, long other )
    {
        return packed == other;
    }

    public static final int getMin( long packed )
    {
        return Math.min( (int) (packed >> 32), (int) (packed & 0xFFFFFFFFL) );
    }

    public static final int getLength( long packed )
    {
        // The length ignores direction. For start 7 and end 3, max 7 minus min 3 gives 4, the same
        // as for start 3 and end 7.
        return getMax( packed ) - getMin( packed );
    }

    public static final int getMax( long packed )
    {
        return Math.max( (int) (packed >> 32), (int) (packed & 0xFFFFFFFFL) );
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
