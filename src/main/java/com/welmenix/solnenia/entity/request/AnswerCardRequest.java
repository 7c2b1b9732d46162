/*
 * Sends vid and a status that stays 1 unless the caller overwrites it.
 */
package com.welmenix.solnenia.entity.request;

public class AnswerCardRequest extends MapParamsRequest{
    public int vid;
    public int status = 1;
    @Override
    protected void putParams() {
        params.put("vid", vid);
        params.put("status", status);
    }
}
