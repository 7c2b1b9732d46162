package com.welmenix.solnenia.entity;

import java.util.List;

/**
 * A first-level lesson category with its second-level categories (er). checked is only the
 * selection state of the category list, not server data.
 */
public class Categroy {
    private String id;
    private String title;
    private List<ErBean> er;
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Null when the server sends no second-level categories. */
    public List<ErBean> getEr() {
        return er;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** A second-level category. */
    public static class ErBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
