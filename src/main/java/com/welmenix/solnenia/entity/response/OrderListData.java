/*
 * Mutable bean describing one order: ids, payment and status values, amounts, a remark and a list
 * of lesson detail beans. Every member except the list is a String with a matching getter and
 * setter, none of which validate, convert or default anything. Code that reads prices or statuses
 * as numbers must parse them itself.
 */
package com.welmenix.solnenia.entity.response;

import java.util.List;

public class OrderListData {

	/**
	 * All fields but lesson_detail are Strings, even amounts and status codes, so parsing them can
	 * fail on null, empty or non-numeric text and callers must handle that.
	 */
	private String id;
	private String aid;
	private String timeline;
	private String pay_type;
	private String pay_status;
	private String is_del;
	private String lids;
	private String order_id;
	private String pay_time;
	private String jifen;
	private String order_zt;
	private String pro_sum;
	/**
	 * The only non-String field; it starts null, so getLesson_detail returns null until the setter
	 * runs and callers must check before iterating.
	 */
	private List<MyOrderListBean> lesson_detail;
	private String remark;
	/**
	 * The field keeps the spelling pirce, and its accessors getPirce and setPirce follow that
	 * spelling exactly.
	 */
	private String pirce;
	private String z_price;
	private String z_price_jf;
	private String price_jf;

	/**
	 * Each accessor below only reads or assigns its matching field, so null values pass straight
	 * through.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getTimeline() {
		return timeline;
	}

	public void setTimeline(String timeline) {
		this.timeline = timeline;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public String getIs_del() {
		return is_del;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public String getLids() {
		return lids;
	}

	public void setLids(String lids) {
		this.lids = lids;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this order's data.
	 */
	public List<MyOrderListBean> getLesson_detail() {
		return lesson_detail;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list show up
	 * here.
	 */
	public void setLesson_detail(List<MyOrderListBean> lesson_detail) {
		this.lesson_detail = lesson_detail;
	}

	public String getOrder_zt() {
		return order_zt;
	}

	public void setOrder_zt(String order_zt) {
		this.order_zt = order_zt;
	}

	public String getPro_sum() {
		return pro_sum;
	}

	public void setPro_sum(String pro_sum) {
		this.pro_sum = pro_sum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPirce() {
		return pirce;
	}

	public void setPirce(String pirce) {
		this.pirce = pirce;
	}

	public String getZ_price() {
		return z_price;
	}

	public void setZ_price(String z_price) {
		this.z_price = z_price;
	}

	public String getZ_price_jf() {
		return z_price_jf;
	}

	public void setZ_price_jf(String z_price_jf) {
		this.z_price_jf = z_price_jf;
	}

	public String getPrice_jf() {
		return price_jf;
	}

	public void setPrice_jf(String price_jf) {
		this.price_jf = price_jf;
	}

}
