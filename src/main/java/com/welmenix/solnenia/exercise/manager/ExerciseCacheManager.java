/*
 * Caches in-progress answers in shared preferences, storing the JSON of each page view's toData
 * result under a key built from user id and exercise id. saveAnswers serializes and writes on a
 * single background thread. restoreAnswers reads and applies synchronously on the caller's thread,
 * and clearCache removes the entry. All three must run under the same logged-in user to hit one
 * entry.
 */
package com.welmenix.solnenia.exercise.manager;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.exercise.view.page.ExerciseView;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.JsonUtils;
import com.solnenia.commonutil.SpUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExerciseCacheManager {
    /**
     * The constructor throws while this is true, and getInstance clears it only around its own
     * constructor call.
     */
    private static boolean creating = true;// 单例自锁位
    private static ExerciseCacheManager instance = null;
    private ExecutorService executor;

    private ExerciseCacheManager() {
        if (creating) {
            throw new Error("只能用getInstance()来获取实例");
        }
        executor = Executors.newSingleThreadExecutor();
    }

    public static ExerciseCacheManager getInstance() {
        if (instance == null) {
            creating = false;
            instance = new ExerciseCacheManager();
            creating = true;
        }
        return instance;
    }

    private String buildCacheKey(int exerciseId) {
        // For user 42 and exercise 7 the key is "42_7"; with no user info the empty string is
        // returned.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            return UserInfoManager.getInstance().getUserInfo().getUserId()
                    + "_" + exerciseId;
        }
        return "";
    }

    public void clearCache(Context context, int exerciseId) {
        String key = buildCacheKey(exerciseId);
        SpUtils.remove(context, key);
    }

    public void saveAnswers(Context context, int id, ArrayList<ExerciseView> views) {
        // The key is computed before queuing, so it reflects the user at call time rather than
        // when the task runs.
        String key = buildCacheKey(id);
        // The single-thread executor runs saves one at a time in submit order, so a later save
        // overwrites an earlier one. Exceptions are caught and dropped.
        executor.execute(new Thread() {
            @Override
            public void run() {
                try {
                    ArrayList<ExerciseView.ExerciseData> datas
                            = new ArrayList<>();
                    for (int i = 0; i < views.size(); i++) {
                        datas.add(views.get(i).toData());
                    }
                    SpUtils.put(context, key, JsonUtils.toJson(datas));
                } catch (Exception e) {
                }
            }
        });
    }

    public void restoreAnswers(Context context, int id, ArrayList<ExerciseView> views) {
        String key = buildCacheKey(id);
        try {
            String content = (String) SpUtils.get(context, key, "");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            ArrayList<ExerciseView.ExerciseData> datas
                    = JsonUtils.fromJson(content
                    , new TypeToken<ArrayList<ExerciseView.ExerciseData>>() {
                    });

            // Each saved entry is applied to the first view with the same id and then removed, so
            // it is never applied twice and later views scan fewer entries. Views without a match
            // keep their current state.
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    for (int j = 0; j < datas.size(); j++) {
                        ExerciseView.ExerciseData data
                                = datas.get(j);
                        //匹配到正确的ID
                        if (data.id == views.get(i).getData().id) {
                            //复原数据
                            views.get(i).applyData(data);
                            datas.remove(j);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
