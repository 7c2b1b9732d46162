/*
 * Puts lid and the int vid into params.
 */
package com.welmenix.solnenia.entity.request;

public class ExerciseContentRequest extends MapParamsRequest{
    public String lid;
    public int vid;

    @Override
    protected void putParams() {
        params.put("lid", lid);
        params.put("vid", vid);
    }

}
