/*
 * putParams adds nothing, so the request carries no parameters.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 云课表列表类
 */

public class ClassListRequest extends MapParamsRequest {

    @Override
    protected void putParams() {

    }
}
