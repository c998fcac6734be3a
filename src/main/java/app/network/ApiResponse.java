/*
 * Wraps one API call's result so callers test isSuccessful and read body or error instead of
 * catching exceptions. The constructor stores what it is given, and failure builds the no-answer
 * case. getError and getStatus derive their values from isSuccessful.
 */
package app.network;

/**
 * The outcome of one API call: the parsed body (also for error answers), the HTTP code and message,
 * and the error (error body text or the failure) when the call did not succeed. Made by
 * ApiResponseCallAdapterFactory, so a call never throws.
 */
public class ApiResponse<T> {
    private final T body;
    private final int code;
    private final String message;
    private final String errorBody;
    private final Throwable throwable;
    /**
     * Set when this object is built.
     */
    private final long timestamp = System.currentTimeMillis();

    public ApiResponse(T body, int code, String message, String errorBody, Throwable throwable) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.errorBody = errorBody;
        this.throwable = throwable;
    }

    /** A call that failed before any answer came: no body, code 0, and the failure's message. */
    public static <T> ApiResponse<T> failure(Throwable throwable) {
        return new ApiResponse<>(null, 0, throwable.getMessage(), null, throwable);
    }

    /**
     * body, getBody and getData return the same field, as do code and getCode.
     */
    public T body() { return body; }
    public T getBody() { return body; }
    public T getData() { return body; }
    public int code() { return code; }
    public int getCode() { return code; }
    /**
     * A throwable always means failure. Otherwise only codes 200 to 299 count, so 204 succeeds
     * while 0 from failure or 404 does not.
     */
    public boolean isSuccessful() { return throwable == null && code >= 200 && code < 300; }
    public Throwable throwable() { return throwable; }
    public String getMessage() { return message; }
    public String getStatus() { return isSuccessful() ? "SUCCESS" : "ERROR"; }
    public String getErrors() { return errorBody; }
    public long getTimestamp() { return timestamp; }

    /** The error text or failure; null when the call succeeded. */
    public Object getError() {
        if (isSuccessful()) return null;
        // For a failure the throwable wins. For an HTTP error the error body is preferred, with
        // the status message as the fallback.
        if (throwable != null) return throwable;
        return errorBody != null ? errorBody : message;
    }

    @Override
    public String toString() {
        return "ApiResponse(code=" + code + ", body=" + body + ", error=" + getError() + ")";
    }
}
