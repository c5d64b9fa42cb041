/*
 * Runs the scheduler with an inline executor and inline task runner, so each schedule call
 * finishes and reports through its callback before returning. The test checks three backend names
 * in turn: an unregistered one, one that throws, and one that works.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import transport.TransportContext;

/**
 * The transport scheduler tells the caller's callback how each dispatch ended.
 */
public class DefaultSchedulerTest {

    @Test
    public void callbackHearsEachDispatchOutcome() {
        List<Object> stored = new ArrayList<>();
        TransportContext decorated = new TransportContext() {};
        // The lookup maps "cct" to a backend returning decorated, "bad" to one that throws, and
        // any other name to null.
        DefaultScheduler scheduler = new DefaultScheduler(Runnable::run,
                name -> name.equals("cct") ? payload -> decorated : name.equals("bad") ? payload -> {
                    throw new IllegalStateException("no payload");
                } : null,
                (event, attempt) -> stored.add(attempt), (event, payload) -> stored.add(payload), task -> task.execute());
        // A one-element array lets the lambdas write the reported error.
        Exception[] told = new Exception[1];

        scheduler.schedule(null, () -> "missing", error -> told[0] = error);
        assertEquals("Transport backend 'missing' is not registered", told[0].getMessage());
        scheduler.schedule(null, () -> "bad", error -> told[0] = error);
        assertEquals("no payload", told[0].getMessage());
        scheduler.schedule(null, () -> "cct", error -> told[0] = error);
        // told[0] still holds the "bad" error unless the callback overwrites it, so this passes
        // only when success reports null.
        assertNull(told[0]);
        // Only the cct run reaches the two recorders, and the failing runs add nothing.
        assertEquals(2, stored.size());
        assertEquals(decorated, stored.get(0));
    }
}
