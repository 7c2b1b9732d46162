/*
 * Puts the int vid and the lid string into params.
 */
package com.welmenix.solnenia.entity.request;

public class ExerciseErrorRequest extends MapParamsRequest{
    public int vid;
    public String lid;

    @Override
    protected void putParams() {
        params.put("vid", vid);
        params.put("lid", lid);
    }

}
