/*
 * Carries one record of ten string fields, set together by the constructor and read or replaced
 * one at a time through getters and setters. No value is checked or converted.
 */
package com.torvetor.app.model;

public class StoreInfoList {
	/**
	 * cxid is the only identifying field, but without equals or hashCode, two records with the
	 * same cxid still compare unequal.
	 */
	private String cxid;

	private String mendian_name;

	private String shengfen;

	private String chengshi;

	private String quyu;

	private String dizhi;

	/**
	 * yingye_shijian is one free-form string, not parsed start and end times.
	 */
	private String yingye_shijian;

	private String tupian;

	private String pinpai;

	private String xinghao;

	/**
	 * Every parameter is a String, so the order cxid, mendian_name, shengfen, chengshi, quyu,
	 * dizhi, yingye_shijian, tupian, pinpai, xinghao must match at each call site; a swap compiles
	 * without warning.
	 */
	public StoreInfoList(String cxid, String mendian_name, String shengfen,
			String chengshi, String quyu, String dizhi, String yingye_shijian,
			String tupian, String pinpai, String xinghao) {
		super();
		this.cxid = cxid;
		this.mendian_name = mendian_name;
		this.shengfen = shengfen;
		this.chengshi = chengshi;
		this.quyu = quyu;
		this.dizhi = dizhi;
		this.yingye_shijian = yingye_shijian;
		this.tupian = tupian;
		this.pinpai = pinpai;
		this.xinghao = xinghao;
	}

	public String getChengshi() {
		return chengshi;
	}

	public String getCxid() {
		return cxid;
	}

	public String getDizhi() {
		return dizhi;
	}

	public String getMendian_name() {
		return mendian_name;
	}

	public String getPinpai() {
		return pinpai;
	}

	public String getQuyu() {
		return quyu;
	}

	public String getShengfen() {
		return shengfen;
	}

	public String getTupian() {
		return tupian;
	}

	public String getXinghao() {
		return xinghao;
	}

	public String getYingye_shijian() {
		return yingye_shijian;
	}

	public void setChengshi(String chengshi) {
		this.chengshi = chengshi;
	}

	public void setCxid(String cxid) {
		this.cxid = cxid;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public void setMendian_name(String mendian_name) {
		this.mendian_name = mendian_name;
	}

	public void setPinpai(String pinpai) {
		this.pinpai = pinpai;
	}

	public void setQuyu(String quyu) {
		this.quyu = quyu;
	}

	public void setShengfen(String shengfen) {
		this.shengfen = shengfen;
	}

	public void setTupian(String tupian) {
		this.tupian = tupian;
	}

	public void setXinghao(String xinghao) {
		this.xinghao = xinghao;
	}

	public void setYingye_shijian(String yingye_shijian) {
		this.yingye_shijian = yingye_shijian;
	}

}
