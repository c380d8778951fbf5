/*
 * Holds one rental car listing as ten strings, set together by the constructor and read or
 * replaced through getters and setters without any checks.
 */
package com.torvetor.app.model;

/***
 * 租车查询显示
 * 
 */
public class RentalCar {
	private String id;

	private String img;

	private String chexing;

	private String cheshen;

	private String biansuxiang;

	/**
	 * rizu, yuezu, jizu and nianzu are kept as text, so any comparison or arithmetic on them needs
	 * parsing first.
	 */
	private String rizu;

	private String yuezu;

	private String jizu;

	private String nianzu;

	private String gongsi;

	/**
	 * Ten parameters of the same type mean the call site must keep the order id, img, chexing,
	 * cheshen, biansuxiang, rizu, yuezu, jizu, nianzu, gongsi, because a swap still compiles.
	 */
	public RentalCar(String id, String img, String chexing, String cheshen,
			String biansuxiang, String rizu, String yuezu, String jizu,
			String nianzu, String gongsi) {
		super();
		this.id = id;
		this.img = img;
		this.chexing = chexing;
		this.cheshen = cheshen;
		this.biansuxiang = biansuxiang;
		this.rizu = rizu;
		this.yuezu = yuezu;
		this.jizu = jizu;
		this.nianzu = nianzu;
		this.gongsi = gongsi;
	}

	public String getBiansuxiang() {
		return biansuxiang;
	}

	public String getCheshen() {
		return cheshen;
	}

	public String getChexing() {
		return chexing;
	}

	public String getGongsi() {
		return gongsi;
	}

	public String getId() {
		return id;
	}

	/**
	 * The img field is accessed as getImage and setImage, not under its own name, so bean-style
	 * tools see a property named image.
	 */
	public String getImage() {
		return img;
	}

	public String getJizu() {
		return jizu;
	}

	public String getNianzu() {
		return nianzu;
	}

	public String getRizu() {
		return rizu;
	}

	public String getYuezu() {
		return yuezu;
	}

	public void setBiansuxiang(String b) {
		this.biansuxiang = b;
	}

	public void setCheshen(String c) {
		this.cheshen = c;
	}

	public void setChexing(String c) {
		this.chexing = c;
	}

	public void setGongsi(String g) {
		this.gongsi = g;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String i) {
		this.img = i;
	}

	public void setJizu(String j) {
		this.jizu = j;
	}

	public void setNianzu(String n) {
		this.nianzu = n;
	}

	public void setRizu(String r) {
		this.rizu = r;
	}

	public void setYuezu(String y) {
		this.yuezu = y;
	}

}
