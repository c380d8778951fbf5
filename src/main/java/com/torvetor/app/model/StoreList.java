/*
 * Carries one record of ten string fields, filled by the constructor and then read or replaced
 * through getters and setters with no checks. It shares mendian_name and the location fields with
 * StoreInfoList. It adds gongsi_name, lianxiren and lianxifangshi, and has no tupian, pinpai or
 * xinghao.
 */
package com.torvetor.app.model;

public class StoreList {
	/**
	 * No equals or hashCode is defined, so two records with the same id still compare unequal and
	 * can both sit in a set.
	 */
	private String id;

	private String gongsi_name;

	private String mendian_name;

	private String shengfen;

	private String chengshi;

	private String quyu;

	private String dizhi;

	private String lianxiren;

	private String lianxifangshi;

	private String yingye_shijian;

	/**
	 * Every parameter is a String, so the order id, gongsi_name, mendian_name, shengfen, chengshi,
	 * quyu, dizhi, lianxiren, lianxifangshi, yingye_shijian must match the caller's; a swap still
	 * compiles.
	 */
	public StoreList(String id, String gongsi_name, String mendian_name,
			String shengfen, String chengshi, String quyu, String dizhi,
			String lianxiren, String lianxifangshi, String yingye_shijian) {
		super();
		this.id = id;
		this.gongsi_name = gongsi_name;
		this.mendian_name = mendian_name;
		this.shengfen = shengfen;
		this.chengshi = chengshi;
		this.quyu = quyu;
		this.dizhi = dizhi;
		this.lianxiren = lianxiren;
		this.lianxifangshi = lianxifangshi;
		this.yingye_shijian = yingye_shijian;
	}

	public String getChengshi() {
		return chengshi;
	}

	public String getDizhi() {
		return dizhi;
	}

	public String getGongsi_name() {
		return gongsi_name;
	}

	public String getId() {
		return id;
	}

	public String getLianxifangshi() {
		return lianxifangshi;
	}

	public String getLianxiren() {
		return lianxiren;
	}

	public String getMendian_name() {
		return mendian_name;
	}

	public String getQuyu() {
		return quyu;
	}

	public String getShengfen() {
		return shengfen;
	}

	public String getYingye_shijian() {
		return yingye_shijian;
	}

	public void setChengshi(String chengshi) {
		this.chengshi = chengshi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLianxifangshi(String lianxifangshi) {
		this.lianxifangshi = lianxifangshi;
	}

	public void setLianxiren(String lianxiren) {
		this.lianxiren = lianxiren;
	}

	public void setMendian_name(String mendian_name) {
		this.mendian_name = mendian_name;
	}

	public void setQuyu(String quyu) {
		this.quyu = quyu;
	}

	public void setShengfen(String shengfen) {
		this.shengfen = shengfen;
	}

	public void setYingye_shijian(String yingye_shijian) {
		this.yingye_shijian = yingye_shijian;
	}

}
