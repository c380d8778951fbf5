/*
 * A plain holder for one record of ten string fields. The all-argument constructor fills them, and
 * getters and setters read or replace them one at a time. Nothing is validated, so any field may
 * be null or empty as passed in.
 */
package com.torvetor.app.model;

public class MendianList {
	/**
	 * No equals or hashCode is defined, so two instances with the same id still compare unequal
	 * and count as different keys.
	 */
	private String id;

	private String name;// 店名

	private String yingye_shijian;// 营业时间

	private String lianxiren;// 联系人

	private String lianxifangshi;// 联系方式

	private String img;// 图片

	private String sheng;// 省

	private String shi;// 市

	private String qu;// 区

	private String dizhi;// 地址

	/**
	 * Every parameter is a String, so swapping two of them still compiles but stores each value in
	 * the other's field. The order must stay id, name, hours, contact person, contact method,
	 * image, sheng, shi, qu, dizhi.
	 */
	public MendianList(String id, String name, String yingye_shijian,
			String lianxiren, String lianxifangshi, String img, String sheng,
			String shi, String qu, String dizhi) {
		super();
		this.id = id;
		this.name = name;
		this.yingye_shijian = yingye_shijian;
		this.lianxiren = lianxiren;
		this.lianxifangshi = lianxifangshi;
		this.img = img;
		this.sheng = sheng;
		this.shi = shi;
		this.qu = qu;
		this.dizhi = dizhi;
	}

	public String getDizhi() {
		return dizhi;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getLianxifangshi() {
		return lianxifangshi;
	}

	public String getLianxiren() {
		return lianxiren;
	}

	public String getName() {
		return name;
	}

	public String getQu() {
		return qu;
	}

	public String getSheng() {
		return sheng;
	}

	public String getShi() {
		return shi;
	}

	public String getYingye_shijian() {
		return yingye_shijian;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLianxifangshi(String lianxifangshi) {
		this.lianxifangshi = lianxifangshi;
	}

	public void setLianxiren(String lianxiren) {
		this.lianxiren = lianxiren;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQu(String qu) {
		this.qu = qu;
	}

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public void setShi(String shi) {
		this.shi = shi;
	}

	public void setYingye_shijian(String yingye_shijian) {
		this.yingye_shijian = yingye_shijian;
	}

}
