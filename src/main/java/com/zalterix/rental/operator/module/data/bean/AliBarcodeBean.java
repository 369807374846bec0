/*
 * Holds a code's type, URL and value as plain strings, with getters and setters and no validation
 * or parceling.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * @describe 支付宝的二维码url
 */
public class AliBarcodeBean {

	private String codeType;
	private String codeUrl;
	private String codeValue;

	public String getCodeType() {
		return codeType;
	}

	public String getCodeUrl() {
		return codeUrl;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}
}
