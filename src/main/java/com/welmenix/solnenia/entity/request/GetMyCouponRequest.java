/*
 * Each filter is sent only when it is not -1.
 */
package com.welmenix.solnenia.entity.request;

public class GetMyCouponRequest extends MapParamsRequest {
    public int timeout;//优惠券 0 未过期 1 已过期 默认 有效可用优惠券按过期时间顺序排序
    public int used;//0 是未使用，1 是已使用

    @Override
    protected void putParams() {
        // Int fields start at 0, so a caller must set -1 to leave a key out; an untouched field
        // sends 0.
        if (timeout!=-1){
            params.put("timeout", timeout);
        }
        if (used!=-1){
            params.put("used", used);
        }
    }
}
