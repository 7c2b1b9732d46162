/*
 * Contact list entry read from JSON, whose display name is its title. Its pinyin and first letter
 * are computed on first use and cached in fields, and compareTo uses them to sort lettered entries
 * by pinyin with '#' entries last.
 */
package app.model;

import android.text.TextUtils;

import com.welmenix.solnenia.ui.view.contactsListView.BaseContactItem;
import com.google.gson.annotations.SerializedName;
import com.solnenia.commonutil.PinyinUtil;

public class ContactItem extends BaseContactItem implements Comparable<ContactItem> {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("pinyin")
    private String pinyin;

    @SerializedName("firstLetter")
    private String firstLetter;

    @Override
    public String getFirstLetter() {
        // A non-empty firstLetter from JSON is returned as is, without the A-Z check. Otherwise
        // the first character of the pinyin is uppercased and stored, e.g. pinyin "li" gives "L"
        // while "9a" gives "#".
        if (TextUtils.isEmpty(firstLetter)) {
            String text = getPinyin();
            if (TextUtils.isEmpty(text)) {
                return firstLetter = "#";
            } else {
                firstLetter = text.substring(0, 1).toUpperCase();
                if (!firstLetter.matches("[A-Z]")) {
                    firstLetter = "#";
                }
            }
        }
        return firstLetter;
    }


    @Override
    public String getDisplayName() {
        return title;
    }

    @Override
    public String getPinyin() {
        if (TextUtils.isEmpty(pinyin)) {
            // Computed once from the title; a later setTitle leaves the cached pinyin and first
            // letter unchanged.
            pinyin = PinyinUtil.toPinyin(getDisplayName());
        }
        return pinyin;
    }

    @Override
    public int compareTo(ContactItem o) {
        // Entries under '#' sort after all lettered ones; inside the same group the pinyin strings
        // are compared ignoring case.
        if (getFirstLetter().equals("#") && !o.getFirstLetter().equals("#")) {
            return 1;
        } else if (!getFirstLetter().equals("#") && o.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return getPinyin().compareToIgnoreCase(o.getPinyin());
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
