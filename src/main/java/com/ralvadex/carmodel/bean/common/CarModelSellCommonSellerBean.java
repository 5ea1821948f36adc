/*
 * Plain seller record: id, name, mobile, vendorId, chat user id and flag, shop, avatar and
 * popularity, each behind a getter and setter that only read or write the field. Unlike the vendor
 * bean it does not implement Serializable, so Java serialization cannot write it as it stands.
 */
package com.ralvadex.carmodel.bean.common;

public class CarModelSellCommonSellerBean {
	
	private String scId;
	private String scName;
	private String scMobile;
	private String vendorId;
	private String imUserId;
	/**
	 * haveIm is an int stored apart from imUserId; setting one does not change the other, and
	 * nothing checks that they agree.
	 */
	private int haveIm;
	private String shop;
	private String salerAvatar;
	private String popular;
	public String getScId() {
		return scId;
	}
	public void setScId(String scId) {
		this.scId = scId;
	}
	public String getScName() {
		return scName;
	}
	public void setScName(String scName) {
		this.scName = scName;
	}
	public String getScMobile() {
		return scMobile;
	}
	public void setScMobile(String scMobile) {
		this.scMobile = scMobile;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public String getImUserId() {
		return imUserId;
	}
	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}
	public int getHaveIm() {
		return haveIm;
	}
	public void setHaveIm(int haveIm) {
		this.haveIm = haveIm;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public String getSalerAvatar() {
		return salerAvatar;
	}
	public void setSalerAvatar(String salerAvatar) {
		this.salerAvatar = salerAvatar;
	}
	public String getPopular() {
		return popular;
	}
	public void setPopular(String popular) {
		this.popular = popular;
	}

}
