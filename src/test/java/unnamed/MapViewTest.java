/*
 * MapView over the values of an ArrayHashMap and of a TrieMapBuilder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MapViewTest
{
    @Test
    public void valuesOfAnArrayHashMap()
    {
        ArrayHashMap map = new ArrayHashMap();
        for (int i = 0; i < 10; i++)
        {
            map.put( "k" + i, i % 3 );
        }
        // Putting k0 again replaces its value in place, so the values keep insertion order with 7
        // first and the other nine as i % 3.
        map.put( "k0", 7 );
        Collection values = map.values();
        assertEquals( List.of( 7, 1, 2, 0, 1, 2, 0, 1, 2, 0 ), new ArrayList<Object>( values ) );
        assertTrue( values.contains( 7 ) );

        // The match nearest the end goes first.
        assertTrue( values.remove( 2 ) );
        // Value 2 sits at k2, k5 and k8; removing the one at k8 marks its presence slot -1 and
        // leaves the slot for k5 in place.
        assertEquals( -1, map.presence[8] );
        assertTrue( map.presence[5] >= 0 );
        // No entry holds 9, so remove returns false and the size stays at nine.
        assertFalse( values.remove( 9 ) );
        assertEquals( 9, values.size() );
        // Drops every 1, at k1, k4 and k7, not just one of them.
        assertTrue( values.removeAll( Set.of( 1 ) ) );
        assertEquals( List.of( 7, 2, 0, 2, 0, 0 ), new ArrayList<Object>( values ) );
        assertTrue( values.retainAll( Set.of( 0 ) ) );
        assertEquals( List.of( 0, 0, 0 ), new ArrayList<Object>( values ) );
        // length still reads 10 after seven removals, so removing through the view does not shrink
        // it.
        assertEquals( 10, map.length );
        assertThrows( UnsupportedOperationException.class, () -> values.add( 1 ) );
        // addAll is refused even with an empty list.
        assertThrows( UnsupportedOperationException.class, () -> values.addAll( List.of() ) );
        values.clear();
        assertTrue( values.isEmpty() );
        assertFalse( values.iterator().hasNext() );
    }

    @Test
    public void aBuiltArrayHashMapRefusesEveryRemoval()
    {
        ArrayHashMap map = new ArrayHashMap();
        map.put( "a", 1 );
        // The built map's view refuses every mutator, its iterator's remove included, even where
        // nothing would match, and its contents stay as they were.
        Collection values = map.build().values();
        assertThrows( UnsupportedOperationException.class, () -> values.remove( 9 ) );
        assertThrows( UnsupportedOperationException.class, () -> values.removeAll( Set.of( 1 ) ) );
        assertThrows( UnsupportedOperationException.class, () -> values.retainAll( Set.of() ) );
        assertThrows( UnsupportedOperationException.class, values::clear );
        Iterator iterator = values.iterator();
        iterator.next();
        assertThrows( UnsupportedOperationException.class, iterator::remove );
        assertEquals( List.of( 1 ), new ArrayList<Object>( values ) );
    }

    @Test
    public void valuesOfATrieMapBuilder()
    {
        TrieMapBuilder builder = new TrieMapBuilder();
        // The HashMap mirrors each put and removal; both sides are sorted before comparing because
        // the builder's iteration order need not follow insertion.
        Map<Object, String> model = new HashMap<>();
        List<Object> keys = new ArrayList<>();
        for (int i = 0; i < 100; i++)
        {
            keys.add( i );
        }
        // Hashes that share their low 30 bits part at the last branching level; "Aa" and "BB" have
        // one whole hash, so they share a collision node.
        keys.addAll( List.of( 1 << 30, 2 << 30, 3 << 30, 5 | (1 << 30), "Aa", "BB" ) );
        for (Object key : keys)
        {
            builder.put( key, "v" + key );
            model.put( key, "v" + key );
        }
        // Putting BB again replaces its value inside the shared node, so the size stays at 106 and
        // vBB is gone.
        builder.put( "BB", "bb" );
        model.put( "BB", "bb" );
        Collection values = builder.values();
        assertEquals( model.size(), values.size() );
        assertEquals( sorted( model.values() ), sorted( values ) );
        assertTrue( values.contains( "bb" ) && values.contains( "v" + (3 << 30) ) && !values.contains( "vBB" ) );

        assertTrue( values.remove( "vAa" ) );
        assertTrue( values.remove( "v" + (2 << 30) ) );
        // The values ending in 7 or 9 are twenty from keys 0 to 99 plus v1073741829 from 5 | (1 <<
        // 30), which leaves 106 - 2 - 21 = 83 entries.
        assertTrue( values.removeIf( value -> ((String) value).endsWith( "7" ) || ((String) value).endsWith( "9" ) ) );
        model.values().removeIf( value -> value.equals( "vAa" ) || value.equals( "v" + (2 << 30) ) || value.endsWith( "7" ) || value.endsWith( "9" ) );
        // Reads the builder's own size field, so removals through the view must keep it in step.
        assertEquals( model.size(), builder.size );
        assertEquals( sorted( model.values() ), sorted( values ) );
        assertThrows( UnsupportedOperationException.class, () -> values.add( "x" ) );
        values.clear();
        assertEquals( 0, values.size() );
        assertFalse( values.iterator().hasNext() );
    }

    private static List<String> sorted( Collection values )
    {
        List<String> list = new ArrayList<>( values );
        Collections.sort( list );
        return list;
    }
}
