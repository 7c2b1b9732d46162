/*
 * Serializable holder of one exam entry's integer counters, scores and ids plus a title, all as
 * public fields.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ExamCenterData implements Serializable {
	public int category;
	public int status;
	public int score;
	public int exam_id;
	public int rid;
	public int num;
	public int total;
	public String title;
	public int sort_id;
}
