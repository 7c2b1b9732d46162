package com.welmenix.solnenia.ui.view.contactsListView;

/**
 * 联系人实现该类,重写抽象方法
 */
public abstract class CantactsListData {

    /**
     * 获取姓名
     * @return 姓名
     */
    public abstract String getName();

    /**
     * 获取姓名的拼音
     * @return 姓名拼音
     */
    public abstract String getPinyin();

    /**
     * 获取显示在右边拼音索引的字母
     * @return getFirstLetter
     */
    public abstract String getFirstLetter();
}
