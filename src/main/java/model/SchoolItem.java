package model;

import app.model.ContactItem;

/**
 * A school in the school picker. Read back from the "school_list" cache, which holds the user's
 * schools as fetched from appuserinfo/userSchool, so it has the same fields as
 * {@link ContactItem}: id, title, pinyin and firstLetter. Sorted by first letter, then pinyin.
 */
public class SchoolItem extends ContactItem {
}
