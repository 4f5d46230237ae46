/*
 * Packs a text range into one long: the start in the high 32 bits and the end in the low 32 bits,
 * the layout TextRange reads.
 */
package unnamed;

public final class RangePacking
{
    public static final long packRange( int start, int end )
    {
        // The end is masked, so a negative end does not spill its sign bits over the start.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
