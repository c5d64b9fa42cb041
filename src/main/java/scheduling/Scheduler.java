package scheduling;

import com.google.android.gms.internal.ads.ja;

import transport.EventRequest;
import transport.TransportContext;

/**
 * Accepts an event request with its transport context for later dispatch.
 */
public interface Scheduler {
  void schedule(TransportContext context, EventRequest eventRequest, ja jobCallback);
}
