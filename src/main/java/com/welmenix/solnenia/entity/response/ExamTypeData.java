/*
 * Serializable holder pairing a numeric type id with a title and an image string.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ExamTypeData implements Serializable {
	public int type_id;
	public String title;
	public String image;
	
}
