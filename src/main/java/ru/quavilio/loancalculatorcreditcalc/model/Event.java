package ru.quavilio.loancalculatorcreditcalc.model;

/**
 * Wraps a value that is handed out once, so a message or navigation event observed again after a
 * configuration change is not acted on twice.
 */
public final class Event<T> {

    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Only the first caller gets the content. A null content also reads as null then, so it cannot
     * be told from handled.
     */
    public final T getContentIfNotBeenHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
