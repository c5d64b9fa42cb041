/*
 * Abstract subclass of TaskBase that adds no members of its own.
 */
package app.measurement.frontend;

public abstract class BaseActivityTask extends TaskBase {
}
