package com.lanravik.sentinel.state;

/**
 * Used as a wrapper for data that is exposed via a lifecycle-aware observable that represents an event.
 */
public class Event<T> {
    /**
     * Starts false and is only ever set to true, so the content is handed out at most once.
     */
    private boolean hasBeenHandled;
    private final T content;

    public Event(T content) {
        this.content = content;
    }

    public final boolean getHasBeenHandled() {
        return this.hasBeenHandled;
    }

    /**
     * Returns the content and prevents its use again.
     */

    public final T getContentIfNotHandled() {
        // A null content cannot be told apart from an event already handled, since both return
        // null.
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */

    public final T peekContent() {
        // Does not touch hasBeenHandled, so peeking never stops a later getContentIfNotHandled.
        return content;
    }
}
