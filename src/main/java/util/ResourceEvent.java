/*
 * Wraps each Resource posted to LiveData, so that a one-time reaction happens only once.
 */
package util;

/** A value handed to an observer once (getContentIfNotHandled) that can still be peeked (getContent). */
public class ResourceEvent<T> {
    private final T content;
    private boolean handled = false;

    public ResourceEvent(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        // Later calls get null, and so does the first call when the content is null.
        if (handled) return null;
        handled = true;
        return content;
    }

    public T getContent() {
        return content;
    }

    /**
     * Lets Kotlin destructure the event. Like getContent(), it leaves handled unchanged.
     */
    public T component1() {
        return content;
    }
}
