/*
 * ICRC object describing a card through its identifying strings, the password level in force and
 * an int axis count.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafetyCardInformation extends ICRC {

	String getCardID();

	void setCardID(String value);

	PasswordLevel getPasswordLevel();

	void setPasswordLevel(PasswordLevel value);

	String getName();

	void setName(String value);

	String getOrderNumber();

	void setOrderNumber(String value);

	String getSerialNumber();

	void setSerialNumber(String value);

	String getVersion();

	void setVersion(String value);

	String getDeviceid();

	void setDeviceid(String value);

	/**
	 * The axis count is a plain int, with no range declared here.
	 */
	int getAxisCount();

	void setAxisCount(int value);

}
