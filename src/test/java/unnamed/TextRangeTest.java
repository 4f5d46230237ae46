/*
 * TextRange over ranges packed by RangePacking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextRangeTest
{
    @Test
    public void aPackedRangeReadsBackItsStartAndEnd()
    {
        long range = RangePacking.packRange( 7, 3 );
        // packRange(7, 3) keeps 7 as start and 3 as end; start above end makes it reversed, with
        // min 3, max 7 and length 7 - 3 = 4.
        assertTrue( TextRange.isReversed( range ) );
        assertFalse( TextRange.isCollapsed( range ) );
        assertEquals( 3, TextRange.getMin( range ) );
        assertEquals( 7, TextRange.getMax( range ) );
        assertEquals( 4, TextRange.getLength( range ) );
        assertEquals( "TextRange(7, 3)", new TextRange( range ).toString() );
        assertEquals( new TextRange( range ), new TextRange( RangePacking.packRange( 7, 3 ) ) );
        assertEquals( new TextRange( range ).hashCode(), new TextRange( RangePacking.packRange( 7, 3 ) ).hashCode() );
        // Packing 3, 7 gives a different range, so equality keeps the direction, not just the
        // covered span.
        assertNotEquals( new TextRange( range ), new TextRange( RangePacking.packRange( 3, 7 ) ) );
        // emptyRange reads back as start 0 and end 0.
        assertEquals( "TextRange(0, 0)", TextRange.rangeToString( TextRange.emptyRange ) );
    }

    @Test
    public void aNegativeEndLeavesTheStartAlone()
    {
        long range = RangePacking.packRange( 2, -1 );
        // The start still reads 2 beside an end of -1, so a negative end does not spill into the
        // start; 2 above -1 makes the range reversed.
        assertEquals( "TextRange(2, -1)", TextRange.rangeToString( range ) );
        assertTrue( TextRange.isReversed( range ) );
    }
}
