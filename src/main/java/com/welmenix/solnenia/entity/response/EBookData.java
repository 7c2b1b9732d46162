/*
 * An e-book entry whose format() reports the lower-cased extension of its files path.
 */
package com.welmenix.solnenia.entity.response;

import com.solnenia.commonutil.FileUtils;

public class EBookData {

    /**
     * id : 17
     * title : 加厚加厚12
     * files : Upload/resource/file/sbdw_widesceen.swf
     */

    public int id;
    public String title;
    public String files;

    /**
     * Lower-casing lets callers compare against one fixed case.
     */
    public String format() {
        return FileUtils.getFileExtension(files).toLowerCase();
    }
}
