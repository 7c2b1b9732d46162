// Backend stand-in for this app (NOT the real backend): a local test server that speaks the app's wire format.
package com.welmenix.solnenia.server;

/**
 * Tools of the stand-in itself (no app screen calls them): the SMS inbox, because no SMS leaves
 * this server, and ending a session early, to try the app's re-login path (returnCode 100).
 */
final class DevHandler {

    /** GET standin/sms?phone=... -> [{phone, purpose, code, time}], newest first. */
    Object sms(Call call) {
        return call.store.smsFor(call.need("phone"));
    }

    /** GET standin/expire?token=... : the session ends now; the next call with it answers 100. */
    Object expire(Call call) {
        if (!call.store.expire(call.need("token"))) throw ApiError.notFound("token不存在");
        return new Call.Message(null, "已过期");
    }
}
