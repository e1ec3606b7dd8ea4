/*
 * Serializable record of one push message, holding merchant id, text, device id, push time and
 * title as plain Strings with no parsing or validation. Because every field is a String, default
 * Java serialization covers the whole object without custom handling.
 */
package com.braridex.yirongma.member.model;

import java.io.Serializable;

/**
 * 推送消息
 *
 */
public class PushMessageInfo implements Serializable {
	private String merId;
	private String message;
	private String mobileId;
	/**
	 * Stored as raw text; nothing here parses or checks its format.
	 */
	private String pushTime;
	private String title;

	public String getMerId() {
		return merId;
	}

	public void setMerId(String merId) {
		this.merId = merId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getPushTime() {
		return pushTime;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Null fields are printed literally inside the quotes, so an unset title appears as
		// title='null'.
		return "PushMessageInfo{" +
				"merId='" + merId + '\'' +
				", message='" + message + '\'' +
				", mobileId='" + mobileId + '\'' +
				", pushTime='" + pushTime + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
