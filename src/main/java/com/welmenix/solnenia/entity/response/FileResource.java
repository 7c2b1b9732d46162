/*
 * Gson model of a file entry with a title, a numeric id and a files string.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;
import com.solnenia.commonutil.FileUtils;

public class FileResource {

    @SerializedName("title")
    public String title;
    @SerializedName("files")
    public String files;
    @SerializedName("id")
    public int id;

    /**
     * Returns only the extension taken from files, lower-cased, so callers can compare it without
     * case differences.
     */
    public String getLowerCaseFiles() {
        return FileUtils.getFileExtension(files).toLowerCase();
    }
}
