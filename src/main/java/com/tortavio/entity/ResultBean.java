/*
 * Holds a response status string and page count; isSuccess accepts only status "1", and
 * getResourceId maps a status to a string resource.
 */
package com.tortavio.entity;

import com.tortavio.ankangtong.R;

import java.lang.reflect.Field;

public class ResultBean {
	private String status ;
	private int pageTotal;
	
	public int getPageTotal() {
		return pageTotal;
	}
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
	public ResultBean(String status) {
	}
	public ResultBean() {
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getResourceId(String idsValue) throws Exception{
		// Throws NoSuchFieldException when R.string has no matching code_ field.
		Field field = R.string.class.getField("code_" + idsValue);
		return field.getInt(new R.string());
	}
	
	public boolean isSuccess() {
		return "1".equals(status);
	}
	@Override
	public String toString() {
		return "ResultBean [status=" + status + "]";
	}
	
	
	
}
