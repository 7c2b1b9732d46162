package com.welmenix.solnenia.jpush;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.Iterator;
import java.util.Set;

/**
 * Sends tag, alias and mobile-number requests to JPush, each under its sequence number, and
 * matches the results that come back (through {@link JPushCallbackDispatcher}) to the request
 * they answer. Callers raise {@link #sequence} before each request.
 */
public class JPushTagAliasOperatorHelper implements JPushCallbackDispatcher.Callback {
    private static final String TAG = "JPushTagAliasHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    /** The sequence number of the latest request, shared by every caller. */
    public static int sequence = 1;

    private static JPushTagAliasOperatorHelper instance;

    /** Requests sent and not answered yet: a TagAliasBean, or the mobile number. */
    private final SparseArray<Object> pending = new SparseArray<>();

    /** One tag or alias request. */
    public static class TagAliasBean {
        /** One of the ACTION_* codes. */
        public int action;
        public Set<String> tags;
        public String alias;
        /** true: an alias request; false: a tag request. */
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", " + (isAliasAction ? "alias=" + alias : "tags=" + tags) + "}";
        }
    }

    private JPushTagAliasOperatorHelper() {
    }

    public static synchronized JPushTagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new JPushTagAliasOperatorHelper();
            JPushCallbackDispatcher.getInstance().addCallback(instance);
        }
        return instance;
    }

    /** Sends a tag or alias request. Action codes the request kind has no call for are dropped. */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            Log.w(TAG, "request " + sequence + " dropped: no context or request");
            return;
        }
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    remember(sequence, bean);
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    return;
                case ACTION_DELETE:
                    remember(sequence, bean);
                    JPushInterface.deleteAlias(context, sequence);
                    return;
                case ACTION_GET:
                    remember(sequence, bean);
                    JPushInterface.getAlias(context, sequence);
                    return;
                default:
                    Log.w(TAG, "unsupported alias action: " + bean);
                    return;
            }
        }
        switch (bean.action) {
            case ACTION_ADD:
                remember(sequence, bean);
                JPushInterface.addTags(context, sequence, bean.tags);
                break;
            case ACTION_SET:
                remember(sequence, bean);
                JPushInterface.setTags(context, sequence, bean.tags);
                break;
            case ACTION_DELETE:
                remember(sequence, bean);
                JPushInterface.deleteTags(context, sequence, bean.tags);
                break;
            case ACTION_CLEAN:
                remember(sequence, bean);
                JPushInterface.cleanTags(context, sequence);
                break;
            case ACTION_GET:
                remember(sequence, bean);
                JPushInterface.getAllTags(context, sequence);
                break;
            case ACTION_CHECK:
                checkTags(context, sequence, bean);
                break;
            default:
                Log.w(TAG, "unsupported tag action: " + bean);
                break;
        }
    }

    /** Sends the mobile number. */
    public void handleAction(Context context, int sequence, String mobileNumber) {
        if (context == null) {
            Log.w(TAG, "request " + sequence + " dropped: no context");
            return;
        }
        remember(sequence, mobileNumber);
        JPushInterface.setMobileNumber(context, sequence, mobileNumber);
    }

    /** JPush checks one tag per request: the first tag goes under this sequence, each further one under a new number. */
    private void checkTags(Context context, int firstSequence, TagAliasBean bean) {
        if (bean.tags == null || bean.tags.isEmpty()) {
            Log.w(TAG, "check request " + firstSequence + " has no tags");
            return;
        }
        Iterator<String> tags = bean.tags.iterator();
        int seq = firstSequence;
        while (true) {
            String tag = tags.next();
            remember(seq, bean);
            JPushInterface.checkTagBindState(context, seq, tag);
            if (!tags.hasNext()) {
                break;
            }
            seq = ++JPushTagAliasOperatorHelper.sequence;
        }
    }

    private void remember(int sequence, Object request) {
        synchronized (pending) {
            pending.put(sequence, request);
        }
    }

    /** The request this result answers, now no longer pending; null if it is not known. */
    private Object answered(JPushMessage message) {
        synchronized (pending) {
            Object request = pending.get(message.getSequence());
            pending.remove(message.getSequence());
            return request;
        }
    }

    private void report(String what, JPushMessage message) {
        Object request = answered(message);
        if (message.getErrorCode() == 0) {
            Log.i(TAG, what + " done: " + message + " for " + request);
        } else {
            Log.w(TAG, what + " failed, code " + message.getErrorCode() + ": " + message + " for " + request);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        report("tag request", message);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        report("tag check", message);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        report("alias request", message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        report("mobile number", message);
    }
}
