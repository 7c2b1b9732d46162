package com.welmenix.solnenia.enumType;

public interface CouponEnum {
    //优惠卷类型 1无门槛抵消 2折扣 3抵价满减折扣
    int COUPON_TYPE_REDUCTION = 1; //无门槛抵消
    int COUPON_TYPE_OFF = 2; //折扣
    int COUPON_TYPE_FULL_REDUCTION = 3; //抵价满减

    //使用限制
    int COUPON_CAN_USE = 1; //可使用优惠卷
    /**
     * Usability flag: 1 can use, 0 cannot.
     */
    int COUPON_CANT_USE = 0; //不可使用优惠卷

    //是否使用
    int COUPON_NOT_USE = 1; //未使用
    int COUPON_USED = 2; // 已使用
    /**
     * -1 lies outside the status values 1 and 2, so it can mean no filter.
     */
    int COUPON_ALL = -1; // 全部

    //是否过期
    int COUPON_NO_OVERDUE = 1; //未过期
    int COUPON_OVERDUE = 2; // 已过期
}
