// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

/**
 * One API endpoint. It returns the value for the envelope's "data" field (null for endpoints whose
 * app side reads only returnCode/msg), or throws {@link ApiError} for a failure envelope. A returned
 * {@link Call.Message} sets the envelope's msg together with its data.
 */
@FunctionalInterface
public interface Endpoint {
    Object handle(Call call);
}
