// Stand-in for the Bugtags SDK's RequestError: a failed request, with the HTTP status (0 when no
// answer came).
package com.bugtags.library.obfuscated;

public class RequestError extends Exception {
    private final int statusCode;

    public RequestError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public RequestError(Throwable cause) {
        super(String.valueOf(cause), cause);
        this.statusCode = 0;
    }

    @Override
    public String toString() {
        return "RequestError(" + statusCode + "): " + getMessage();
    }
}
