/*
 * Builds a sorted request parameter map. build() clears the shared map, adds user ids when a user
 * is logged in, then adds the subclass's entries from addParams. Subclasses hold the request
 * fields and put them in addParams. createParams() returns a map holding only the user entries.
 */
package com.welmenix.solnenia.net.base;

import android.text.TextUtils;

import com.welmenix.solnenia.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public abstract class ParamsBuilder extends DisposableHolderImpl {

    public static Map<String, Object> createParams(){

        return new ParamsBuilder() {
            @Override
            protected void addParams() {

            }
        }.build();
    }

    /**
     * Sorted by key. Because addParams runs after addUserParams, a subclass key with the same name
     * overwrites the user value.
     */
    protected TreeMap<String, Object> params = new TreeMap<>();

    /**
     * Example: [1, 2, 3] gives "1,2,3". An empty list, or a join that throws, gives "".
     */
    protected String joinList(ArrayList list){
        if (list.size() > 0) {
            try {
                return TextUtils.join(",", list);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the field itself, so calling build() again clears and refills a map that an earlier
     * caller still holds.
     */
    public Map<String, Object> build() {

        params.clear();

        addUserParams();
        addParams();

        return params;
    }

    /** Request classes' callers name build() this way. */
    public Map<String, Object> toParams() {
        return build();
    }

    protected void addUserParams() {
        // The same id goes under uid, userid and user_id. school_id is added only when it is
        // non-empty.
        if (UserInfoManager.getInstance().isLoggedIn()) {

            params.put("uid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("userid", UserInfoManager.getInstance().getUserInfo().getId());
            params.put("user_id", UserInfoManager.getInstance().getUserInfo().getId());
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getSchoolId())) {
                params.put("school_id", UserInfoManager.getInstance().getUserInfo().getSchoolId());
            }
        }
    }


    protected abstract void addParams();


}
