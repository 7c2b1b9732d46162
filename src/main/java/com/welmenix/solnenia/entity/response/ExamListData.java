/*
 * Serializable page of exam entries: paging counters plus a list of inner beans, each holding one
 * exam's title, timing strings, category and scores.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamListData implements Serializable {
	public int page;
	public int pageSize;
	public int total_count;
	/**
	 * The list starts empty rather than null, so callers can iterate it before any entries are
	 * added.
	 */
	public ArrayList<ExamListBean> list=new ArrayList<ExamListBean>();
	public class ExamListBean implements Serializable{
		public String title;
		public int time;
		public int num;
		public int category;
		public int purview;
		public String start_time;
		public String end_time;
		public int exam_id;
		public int all_score;
	}
}
