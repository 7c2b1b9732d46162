/*
 * Wraps a list of ClassListData entries under the key list.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class GetClassListNewData {
    public ArrayList<ClassListData> list;
}
