/*
 * SelectCommand writing into its owner's selection and telling the manager's listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SelectCommandTest
{
    @Test
    public void invokeWritesTheSelectionAndTellsTheListenerOfTheMoment()
    {
        SelectionOwner owner = new SelectionOwner();
        SelectionState state = owner.getSelectionState();
        // active is set beforehand so the test can see invoke clear it.
        state.active = true;
        SelectionManager manager = new SelectionManager();
        SelectCommand command = new SelectCommand( owner, 2L, 9L, manager );
        List<Object> told = new ArrayList<>();
        // Each notification appends its argument to told.
        manager.state.setListener( told::add );

        assertSame( VoidResult.INSTANCE, command.invoke() );
        assertFalse( state.active );
        assertEquals( 2L, state.start );
        assertEquals( 9L, state.end );
        // The listener receives the owner's own state object, once per invoke.
        assertEquals( List.of( state ), told );

        // With no listener, invoke still writes the selection and clears active, and told keeps
        // its single entry.
        manager.state.setListener( null );
        state.active = true;
        command.invoke();
        assertFalse( state.active );
        assertEquals( 1, told.size() );
    }
}
