/*
 * Exercise entry holding an id, a title, an answered count and a total count.
 */
package com.welmenix.solnenia.entity.response;

public class PersonalExerciseData {
	public int id;
	public String title;
	/**
	 * 已答题目数
	 */
	public int do_count;
	/**
	 * 总数
	 */
	public int count;
}
