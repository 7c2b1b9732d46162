/*
 * Serializable per-question state: the TestData, done and index flags, the collected answers in
 * myAnswer, and answerImag.
 */
package com.welmenix.solnenia.module.test;

import com.welmenix.solnenia.entity.response.TestData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description: 试题DataModule
 */
public class TestDataModule implements Serializable {
    public TestData testData;
    public boolean isDone;
    public boolean isIndex = false;
    public ArrayList<Object> myAnswer = new ArrayList<>();
    public String answerImag;

    /**
     * Resets every field to its initial value, giving myAnswer a fresh empty list rather than
     * clearing the old one.
     */
    public void init(){
        testData = null;
        isDone = false;
        isIndex = false;
        myAnswer = new ArrayList<>();
        answerImag = null;
    }
}
