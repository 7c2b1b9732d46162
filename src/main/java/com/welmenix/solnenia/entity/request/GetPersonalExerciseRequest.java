/*
 * Adds uid from the current user only when one exists; otherwise this class contributes no
 * parameters.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.manager.UserInfoManager;

public class GetPersonalExerciseRequest extends MapParamsRequest {


    @Override
    protected void putParams() {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
        }
    }
}
