/*
 * Mutable bean of four integer fields for a lesson, each reached only through plain getters and
 * setters, plus a class constant ONLINE equal to 1.
 */
package com.welmenix.solnenia.entity.response;

public class LessonStatus {
	/**
	 * The flags are ints, not booleans, so setters accept any value and nothing here limits them
	 * to zero or one.
	 */
	private int is_free;
	private int is_buy;
	private int is_collect;
	private int line_cid;

	public int getIs_free() {
		return is_free;
	}

	public void setIs_free(int is_free) {
		this.is_free = is_free;
	}

	public int getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(int is_buy) {
		this.is_buy = is_buy;
	}

	public int getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}



	public int getLine_cid() {
		return line_cid;
	}

	public void setLine_cid(int line_cid) {
		this.line_cid = line_cid;
	}



	/**
	 * 线上课程 1
	 */
	public final static int ONLINE = 1;
	
}
