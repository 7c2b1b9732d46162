/*
 * Caches a user's per-question progress for one course type and id: answer, answer image, choice,
 * and the done and index flags. It later copies that progress back onto freshly loaded questions.
 * Saves are converted to TestSaveData, serialised with GsonUtil and stored through SpUtils on one
 * background thread, while reads and removal run on the caller's thread. Keys combine the user id,
 * type and id, so each user's cache is kept separate.
 */
package com.welmenix.solnenia.manager;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.entity.response.TestSaveData;
import com.welmenix.solnenia.module.test.TestDataModule;
import com.google.gson.reflect.TypeToken;
import com.solnenia.commonutil.GsonUtil;
import com.solnenia.commonutil.SpUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 试题数据修改管理类
 */

public class TestDataSaveManager {


    //*****************************************单例***************************************
    // 私有静态变量
    private static TestDataSaveManager _instance = null;
    // 私有静态变量
    private static boolean _singleton = true;
    /**
     * A single worker runs saves in the order they are submitted, so a later save for the same key
     * overwrites an earlier one.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private TestDataSaveManager() {

        // 单例模式检查
        if (_singleton) {
            throw new Error("只能用getInstance()来获取实例");
        }
    }

    /**
     * 获取实例
     */
    public static TestDataSaveManager getInstance() {
        if (_instance == null) {
            _singleton = false;
            _instance = new TestDataSaveManager();
            _singleton = true;
        }
        return _instance;
    }

    /**
     * 缓存一份某个课程类型某个id很题目的所有修改数据
     */
    public void saveTestData(final Context context, int type, int id, final ArrayList<TestDataModule> testDataModules) {
        final String key = getKey(type, id);
        // The Thread object is used only as a Runnable: the executor calls its run method and
        // never starts it. The module list is read when the task runs, not at the moment
        // saveTestData is called.
        executorService.execute(new Thread() {

            @Override
            public void run() {
                try {
                    ArrayList<TestSaveData> datas = new ArrayList<>();
                    for (int i = 0; i < testDataModules.size(); i++) {
                        TestDataModule testModule = testDataModules.get(i);
                        TestSaveData testSaveData = new TestSaveData();
                        testSaveData.id = testModule.testData.id;
                        testSaveData.answerImag = testModule.answerImag;
                        testSaveData.myAnswer = testModule.myAnswer;
                        testSaveData.user_choice = testModule.testData.user_choice;
                        testSaveData.isDone = testModule.isDone;
                        testSaveData.isIndex = testModule.isIndex;
                        datas.add(testSaveData);
                    }
                    // Any exception while converting or storing is swallowed, and in that case
                    // nothing is written for this key.
                    SpUtils.put(context, key, GsonUtil.toJsonStr(datas));
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * For example, user id 42, type 1 and id 7 give the key 42_1_7. Without user info, every type
     * and id map to the same fallback key.
     */
    private String getKey(int type, int id) {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            return UserInfoManager.getInstance().getUserInfo().getId() + "_" + type + "_" + id;
        } else {
            return "";
        }
    }

    /**
     * 清除缓存
     *
     * @param type    学期
     * @param id      课程
     */
    public void clearData(Context context, int type, int id) {
        SpUtils.remove(context, getKey(type, id));
    }

    /**
     * 同步
     *
     * @param type    学期
     * @param id      课程
     */
    public void synTestData(Context context, int type, int id, ArrayList<TestDataModule> testDataModules) {
        String key = getKey(type, id);
        //获取缓存数据 并且解析
        try {
            String json = (String) SpUtils.get(context, key, "");
            // If nothing is cached, the modules keep the values they were loaded with.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            ArrayList<TestSaveData> testSaveDatas = GsonUtil.parseJson(json, new TypeToken<ArrayList<TestSaveData>>() {
            });
            if (testSaveDatas != null && testSaveDatas.size() > 0)
                for (int i = 0; i < testDataModules.size(); i++) {
                    TestDataModule testModule = testDataModules.get(i);
                    // Saved entries are matched to modules by question id. Each match overwrites
                    // all five fields, and if an id repeats in the cache, the last entry wins.
                    // Modules with no saved entry are left unchanged.
                    for (int j = 0; j < testSaveDatas.size(); j++) {
                        TestSaveData testSaveData = testSaveDatas.get(j);
                        if (testSaveData.id == testModule.testData.id) {
                            testModule.myAnswer = testSaveData.myAnswer;
                            testModule.answerImag = testSaveData.answerImag;
                            testModule.testData.user_choice = testSaveData.user_choice;
                            testModule.isDone = testSaveData.isDone;
                            testModule.isIndex = testSaveData.isIndex;
                        }
                    }
                }
        } catch (Exception e) {

        }
    }


}
