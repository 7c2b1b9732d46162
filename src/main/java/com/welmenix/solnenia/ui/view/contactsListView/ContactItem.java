package com.welmenix.solnenia.ui.view.contactsListView;

/**
 * An entry of a {@link CantactsListView}: a name, its pinyin (used for searching) and the letter of
 * the index group it sorts under ("#" for names that start with no letter).
 */
public abstract class ContactItem {

    public abstract String getName();

    public abstract String getPinyin();

    public abstract String getFirstLetter();
}
