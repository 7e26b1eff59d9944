/*
 * Describes one device through identifying strings (name, order, serial, version, firmware and
 * safety_crc), its Settings and its Functions, plus two boolean flags. Device_Sx6 and Device_MAxis
 * extend it with an axis count, and Device_Sx6 adds containers for input and output blocks.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Device extends EObject {
	String getName();

	void setName(String value);

	String getOrder();

	void setOrder(String value);

	String getSerial();

	void setSerial(String value);

	String getVersion();

	void setVersion(String value);

	String getFirmware();

	void setFirmware(String value);

	String getSafety_crc();

	void setSafety_crc(String value);

	Settings getSettings();

	void setSettings(Settings value);

	Functions getFunctions();

	void setFunctions(Functions value);

	/**
	 * Unlike the string fields, these two flags are primitive booleans, so they can never be null.
	 */
	boolean isLegacyXML();

	void setLegacyXML(boolean value);

	boolean isBug492_ImportOldSe6Project();

	void setBug492_ImportOldSe6Project(boolean value);
}
