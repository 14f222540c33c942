// Stand-in for the Instant Run runtime's exception, raised by the reload entry points when they
// meet a signature they do not know.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
