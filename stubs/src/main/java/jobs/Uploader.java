/*
 * Stand-in for the datatransport runtime's upload WorkScheduler: schedules the upload of a stored
 * event (attempt number given).
 */
package jobs;

import transport.EventInternal;

public interface Uploader {
    void schedule(EventInternal event, int attempt);
}
