/*
 * Holds one order as five strings set by the constructor and exposed through getters and setters.
 * No field is checked, parsed or converted, so feiyong stays text.
 */
package com.torvetor.app.model;

public class OrderList {
	private String dingdanhao;

	private String chexing;

	private String feiyong;

	private String zhuangtai;

	private String gongsi_id;

	/**
	 * All five parameters are strings, so the compiler does not check the order dingdanhao,
	 * chexing, feiyong, zhuangtai, gongsi_id.
	 */
	public OrderList(String dingdanhao, String chexing, String feiyong,
			String zhuangtai, String gongsi_id) {
		super();
		this.dingdanhao = dingdanhao;
		this.chexing = chexing;
		this.feiyong = feiyong;
		this.zhuangtai = zhuangtai;
		this.gongsi_id = gongsi_id;
	}

	public String getChexing() {
		return chexing;
	}

	public String getDingdanhao() {
		return dingdanhao;
	}

	public String getFeiyong() {
		return feiyong;
	}

	public String getGongsi_id() {
		return gongsi_id;
	}

	public String getZhuangtai() {
		return zhuangtai;
	}

	public void setChexing(String chexing) {
		this.chexing = chexing;
	}

	public void setDingdanhao(String dingdanhao) {
		this.dingdanhao = dingdanhao;
	}

	public void setFeiyong(String feiyong) {
		this.feiyong = feiyong;
	}

	public void setGongsi_id(String gongsi_id) {
		this.gongsi_id = gongsi_id;
	}

	public void setZhuangtai(String zhuangtai) {
		this.zhuangtai = zhuangtai;
	}

}
