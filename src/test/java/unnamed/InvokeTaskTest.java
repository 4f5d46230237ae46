/*
 * InvokeTask handing its task to TaskDispatcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class InvokeTaskTest {

    private final List<Object> received = new ArrayList<>();
    /**
     * Records the seven arguments of each call in order, so one list compares a whole call.
     */
    private final Target target = (label, source, priority, flagged, count, flags, level) ->
            received.addAll(List.of(label, source, priority, flagged, count, flags, level));

    @Test
    public void invokeDispatchesTheTaskWithItsFlagsResolved() {
        Source source = new Source();
        Object result = new InvokeTask("job", source, target, 300, true, 3, 2, 4, 70000).invoke(new InvokeContext(), 1);
        assertSame(VoidResult.INSTANCE, result);
        // The expected priority and level match Java's narrowing of 300 and 70000: 300 - 256 = 44
        // as a byte and 70000 - 65536 = 4464 as a short.
        assertEquals(List.of("job", source, (byte) 44, true, 3, 5, (short) 4464), received);
    }

    @Test
    public void aDisabledTaskIsDroppedAndANullValueRefused() {
        new InvokeTask("job", new Source(), target, 1, false, 1, 0, 0, 1).invoke(new InvokeContext(), 1);
        assertTrue(received.isEmpty());
        // Differs from the task above only in the seventh argument; invoking it with a null value
        // throws before the target is reached.
        InvokeTask task = new InvokeTask("job", new Source(), target, 1, false, 1, 1, 0, 1);
        assertThrows(NullPointerException.class, () -> task.invoke(new InvokeContext(), null));
        assertTrue(received.isEmpty());
    }
}
