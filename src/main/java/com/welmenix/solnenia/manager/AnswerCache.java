/*
 * Keeps a user's in-progress exam answers in shared preferences so a question list can be refilled
 * later. saveAnswers copies the answer fields of each QuestionItem into AnswerState objects and
 * writes them as JSON on a background thread. restoreAnswers reads that JSON on the caller's
 * thread and copies fields back onto items whose test data id matches. clearAnswers removes the
 * entry. All three build their key from the user held by UserInfoManager, so that user should be
 * loaded first.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welmenix.solnenia.entity.response.AnswerState;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.SpUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.QuestionItem;

/**
 * 考试答案缓存到缓存中
 */

public class AnswerCache {
    /**
     * Guard flag: the constructor throws an Error unless getInstance has set this to false just
     * before calling it.
     */
    private static boolean instanceCreating = true;
    private static AnswerCache instance;
    /**
     * One worker thread runs saves one at a time in submission order, so a later save for the same
     * key overwrites an earlier one.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();


    private AnswerCache() {
        if (instanceCreating) {
            Error err = new Error("只能用getInstance()来获取实例");
            throw err;
        }
    }

    /**
     * Creates the instance on first call, clearing the guard flag only around the constructor call
     * and setting it back afterwards.
     */
    public static AnswerCache getInstance() {
        if (null == instance) {
            instanceCreating = false;
            instance = new AnswerCache();
            instanceCreating = true;
        }
        return instance;
    }

    /**
     * Key is userId_subject_id. For example, user 42, subject 3 and id 1 give "42_3_1". With no
     * user info loaded, the key stays empty.
     */
    private String buildCacheKey(int subject, int id) {
        String key = "";
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            key = UserInfoManager.getInstance().getUserInfo().getId() + "_" + subject + "_" + id;
        }
        return key;
    }

    public void clearAnswers(Context context, int subjectId, int type) {
        SpUtils.remove(context, buildCacheKey(subjectId, type));
    }

    public void saveAnswers(final Context context, int subjectId, int type, final ArrayList<QuestionItem> questionItems) {
        // The key is built on the caller's thread before queuing, so it uses the user who was
        // logged in at call time.
        final String key = buildCacheKey(subjectId, type);
        // The Thread object is only used as a Runnable here; the executor calls its run method on
        // its own worker.
        executor.execute(new Thread() {
            @Override
            public void run() {
                try {
                    ArrayList<AnswerState> answerStates = new ArrayList<>();
                    for (int i = 0; i < questionItems.size(); i++) {
                        QuestionItem item = questionItems.get(i);
                        AnswerState state = new AnswerState();
                        state.id = item.testData.id;
                        state.answerImag = item.answerImag;
                        state.myAnswer = item.myAnswer;
                        state.user_choice = item.testData.user_choice;
                        state.isDone = item.isDone;
                        state.isIndex = item.isIndex;
                        answerStates.add(state);
                    }
                    // The whole list is replaced in one write. Any exception is logged with the
                    // key and not rethrown.
                    SpUtils.put(context, key, JsonUtils.toJson(answerStates));
                } catch (Exception e) {
                    Log.e("AnswerCache", "saveAnswers failed for key " + key, e);
                }
            }
        });
    }

    public void restoreAnswers(Context context, int subjectId, int type, ArrayList<QuestionItem> questionItems) {
        String key = buildCacheKey(subjectId, type);
        try {
            // If nothing is saved, the "" default skips the restore and the items keep their
            // values.
            String val = (String) SpUtils.get(context, key, "");
            if (!TextUtils.isEmpty(val)) {
                ArrayList<AnswerState> answerStates = JsonUtils.fromJsonType(val, new TypeToken<ArrayList<AnswerState>>() {
                });
                if (answerStates != null && answerStates.size() > 0) {
                    // Each item is compared with every saved state by test data id. Items with no
                    // match stay unchanged. If two states share an id, the later one wins.
                    for (int i = 0; i < questionItems.size(); i++) {
                        QuestionItem item = questionItems.get(i);
                        for (int j = 0; j < answerStates.size(); j++) {
                            AnswerState state = answerStates.get(j);
                            if (state.id == item.testData.id) {
                                item.myAnswer = state.myAnswer;
                                item.answerImag = state.answerImag;
                                item.testData.user_choice = state.user_choice;
                                item.isDone = state.isDone;
                                item.isIndex = state.isIndex;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

}
