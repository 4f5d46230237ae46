/*
 * ModifierElement building and updating TextNodes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModifierElementTest
{
    private final Callback    callback = value -> { };
    private final StyleSpec   style    = new StyleSpec();
    private final LayoutScale density  = new LayoutScale( 2.0f );

    @Test
    public void createBuildsATextNodeWithTheSettings()
    {
        TextNode node = (TextNode) new ModifierElement( true, this.style, false, this.density, this.callback ).create();
        assertTrue( node.enabled );
        assertSame( this.style, node.textStyle );
        assertFalse( node.softWrap );
        assertSame( this.density, node.density );
        assertSame( this.callback, node.callback );
    }

    @Test
    public void updateInvalidatesOnlyWhenEnabledOrALayoutSettingChanged()
    {
        TextNode node = (TextNode) new ModifierElement( true, this.style, false, this.density, this.callback ).create();
        Callback other = value -> { };
        // Every setting here equals the node's, the density only by value as a fresh LayoutScale
        // of 2.0, so only the callback is swapped and the node is not invalidated.
        new ModifierElement( true, this.style, false, new LayoutScale( 2.0f ), other ).update( node );
        assertFalse( node.invalidated );
        assertSame( other, node.callback );

        // Each element changes exactly one of enabled, text style, soft wrap or density from the
        // node's settings; a fresh StyleSpec counts as a change.
        ModifierElement[] changes = {
            new ModifierElement( false, this.style, false, this.density, other ),
            new ModifierElement( true, new StyleSpec(), false, this.density, other ),
            new ModifierElement( true, this.style, true, this.density, other ),
            new ModifierElement( true, this.style, false, new LayoutScale( 3.0f ), other ),
        };
        for (ModifierElement change : changes)
        {
            // A fresh node for each change keeps one change's invalidation from carrying into the
            // next.
            node = (TextNode) new ModifierElement( true, this.style, false, this.density, this.callback ).create();
            change.update( node );
            assertTrue( node.invalidated );
            // After update the node carries all five of the change's values.
            assertEquals( change, new ModifierElement( node.enabled, node.textStyle, node.softWrap, node.density, node.callback ) );
        }
    }

    @Test
    public void equalsAndHashCodeAgree()
    {
        ModifierElement element = new ModifierElement( true, null, true, this.density, this.callback );
        // A distinct LayoutScale of equal value still gives an equal element and an equal hash,
        // and both equals and hashCode accept a null style.
        ModifierElement same    = new ModifierElement( true, null, true, new LayoutScale( 2.0f ), this.callback );
        assertEquals( element, same );
        assertEquals( element.hashCode(), same.hashCode() );
        // A different callback lambda makes the elements unequal, so the callback counts in
        // equality even though an update with only a new callback does not invalidate.
        assertNotEquals( element, new ModifierElement( true, null, true, this.density, value -> { } ) );
        assertNotEquals( element, new ModifierElement( true, this.style, true, this.density, this.callback ) );
        assertNotEquals( element.hashCode(), new ModifierElement( true, null, false, this.density, this.callback ).hashCode() );
    }
}
