/*
 * Mutable holder for two URL strings, an image address and a second link, with plain getters and
 * setters and no validation.
 */
package com.braridex.yirongma.member.model;

public class Notice {
	private String imgUrl;
	private String urlOrder;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getUrlOrder() {
		return urlOrder;
	}

	public void setUrlOrder(String urlOrder) {
		this.urlOrder = urlOrder;
	}
	
	
}
