/*
 * Stand-in for Play services measurement's task base class that BaseActivityTask extends; no
 * member of it is called.
 */
package app.measurement.frontend;

public abstract class TaskBase {
}
