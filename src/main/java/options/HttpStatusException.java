/*
 * Wraps an IOException cause with a message that appends the HTTP status code, e.g. "Not found,
 * status code: 404".
 */
package options;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(int statusCode, String errorMessage, IOException e) {
        super(errorMessage + ", status code: " + statusCode, e);
    }
}
