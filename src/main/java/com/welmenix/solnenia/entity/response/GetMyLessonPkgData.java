/*
 * The user's package orders: each LessonPkgOrderData holds package and order ids, title, photo,
 * times, lesson count, limits and day.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMyLessonPkgData implements Serializable {

    public ArrayList<LessonPkgOrderData> orders;// 套餐订单列表

    /**
     * Inner, non-static and Serializable; serializing it also writes the enclosing
     * GetMyLessonPkgData.
     */
    public class LessonPkgOrderData implements Serializable {
        public int package_id;// 套餐ID
        public String id;// 订单ID
        public String photo;// 套餐图片
        public String title;// 套餐名称
        public long pay_time;// 支付时间
        public long created_at;// 创建时间
        public int lesson_count;// 套餐商品课数量
        public int limits;// 限制模式，0为每天累计，1为全程累计
        public int day;// 有效期
    }
}
