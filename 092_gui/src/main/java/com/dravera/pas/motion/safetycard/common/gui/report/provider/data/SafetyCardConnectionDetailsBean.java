/*
 * Holds one connection row for a safety card report: the card name, IO name and type, safety
 * function name, the card's own IO name and an equipment id, all set once in the constructor.
 * Getters and setters expose most fields one by one, while getIOConnectionValuesAsList turns five
 * of them into an ordered list that leaves out the card name.
 */
package com.dravera.pas.motion.safetycard.common.gui.report.provider.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Safety card connection details Bean pojo object.
 */
public class SafetyCardConnectionDetailsBean {

	/**
	 * These fields have package access, so classes in the same package can read and write them
	 * without going through the accessors.
	 */
	String SafetyCardName;
	String IOName;
	String IOType;
	String SafetyFunctionName;
	String SafetyCardIOName;
	String _equipmentId;

	public SafetyCardConnectionDetailsBean(String safetyCardName, String iOName, String iOType,
			String SafetyFunctionName, String safetyCardIOName, String equipmentId) {

		SafetyCardName = safetyCardName;
		IOName = iOName;
		IOType = iOType;
		this.SafetyFunctionName = SafetyFunctionName;
		SafetyCardIOName = safetyCardIOName;
		_equipmentId = equipmentId;
	}

	/**
	 * 
	 * @return SafetyCardName
	 */
	public String getSafetyCardName() {
		return SafetyCardName;
	}

	public void setSafetyCardName(String safetyCardName) {
		SafetyCardName = safetyCardName;
	}

	/**
	 * 
	 * @return IOName.
	 */
	public String getIOName() {
		return IOName;
	}

	public void setIOName(String iOName) {
		IOName = iOName;
	}

	/**
	 * 
	 * @return IOType
	 */
	public String getIOType() {
		return IOType;
	}

	public void setIOType(String iOType) {
		IOType = iOType;
	}

	public String getSafetyFunctionName() {
		return SafetyFunctionName;
	}
	
	public String getEquipmentId() {
		return _equipmentId;
	}

	public void setSafetyFunctionName(String safetyFunctionName) {
		SafetyFunctionName = safetyFunctionName;
	}

	/**
	 * 
	 * @return List of IO Connection values.
	 */
	public List<String> getIOConnectionValuesAsList() {
		// A new list is built on each call, so callers can change it without touching the bean.
		List<String> list = new ArrayList<String>();
		// The order is fixed (function name, IO name, IO type, card IO name, equipment id), and
		// callers that read by position rely on it; null fields become null entries.
		list.add(SafetyFunctionName);
		list.add(IOName);
		list.add(IOType);
		list.add(SafetyCardIOName);
		list.add(_equipmentId);

		return list;
	}

}
