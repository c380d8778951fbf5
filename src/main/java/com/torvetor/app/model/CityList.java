/*
 * Holds one city entry made of id, pinyin, sheng and shi strings. The shorter constructors set
 * only shi, or shi and pinyin, and leave the other fields null.
 */
package com.torvetor.app.model;

public class CityList {
	private String id;
	private String pinyin;
	private String sheng;
	private String shi;

	public CityList(String id, String pinyin, String sheng, String shi) {
		super();
		this.id = id;
		this.pinyin = pinyin;
		this.sheng = sheng;
		this.shi = shi;
	}

	public CityList(String shi) {
		this.shi = shi;
	}

	/**
	 * The argument order is shi first and then pinyin, which differs from the four-argument
	 * constructor.
	 */
	public CityList(String shi, String py) {
		this.pinyin = py;
		this.shi = shi;
	}

	public String getId() {
		return id;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getSheng() {
		return sheng;
	}

	public String getShi() {
		return shi;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public void setShi(String shi) {
		this.shi = shi;
	}

}
