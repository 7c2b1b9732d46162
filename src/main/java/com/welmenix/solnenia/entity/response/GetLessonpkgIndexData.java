/*
 * One page of lesson packages with paging data: counts, page, pagesize and the PackageListData
 * entries.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetLessonpkgIndexData implements Serializable {
    /**
     * counts : 4
     * page : 1
     * pagesize : 10
     * packages : [{"id":2,"photo":"","title":"新上架哟","price":100,"market_price":88,"buy_count":314158,"lesson_count":1},{"id":1,"photo":"","title":"服你！！！","price":66,"market_price":77,"buy_count":314169,"lesson_count":1},{"id":3,"photo":"","title":"并艾弗购超级给","price":1111,"market_price":2222,"buy_count":1,"lesson_count":2},{"id":4,"photo":"","title":"我的套餐包是最好的","price":222,"market_price":333,"buy_count":99,"lesson_count":2}]
     */

    public int counts;
    /**
     * With page 1, pagesize 10 and counts 4 in the sample, one page holds all four packages.
     */
    public int page;
    public int pagesize;
    public ArrayList<PackageListData> packages;

    public class PackageListData implements Serializable {
        public int id;
        public String photo;
        public String title;
        public float price;
        public float market_price;
        public int buy_count;
        public int lesson_count;
        /**
         * Absent from the sample, so it keeps the int default 0 unless set.
         */
        public int is_buy;
    }
}
