/*
 * Holds a set of online readings, such as status, position, encoder and I/O values. Each is a
 * plain string with its own getter and setter, and no numeric type or range is declared for any of
 * them here.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface OnlineStatus extends EObject {

	String getStatusValue();

	void setStatusValue(String value);

	String getPosValue();

	void setPosValue(String value);

	String getEncValue();

	void setEncValue(String value);

	String getFirmwareVersion();

	void setFirmwareVersion(String value);

	String getDigInValue();

	void setDigInValue(String value);

	String getDigOutValue();

	void setDigOutValue(String value);

	String getBusInValue();

	void setBusInValue(String value);

	String getBusOutValue();

	void setBusOutValue(String value);

}
