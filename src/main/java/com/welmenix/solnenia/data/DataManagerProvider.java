package com.welmenix.solnenia.data;

/**
 * Hands out the one DataManager of the app; it is built on the first call.
 */
public final class DataManagerProvider {

    private static DataManager instance;

    private DataManagerProvider() {
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }
}
