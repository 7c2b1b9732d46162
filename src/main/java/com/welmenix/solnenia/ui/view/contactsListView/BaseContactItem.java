package com.welmenix.solnenia.ui.view.contactsListView;

/**
 * A {@link ContactItem} whose list name is its display name.
 */
public abstract class BaseContactItem extends ContactItem {

    public abstract String getDisplayName();

    @Override
    public String getName() {
        return getDisplayName();
    }
}
