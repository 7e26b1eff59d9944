/*
 * Data holder describing an IO module: its type name, its slot number, its device name, and a map
 * of struct variables keyed by string.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.Map;

public class IOPointProviderBean {

	private String moduleTypeName;
	/**
	 * A boxed Integer, so the slot number stays null until set and getSlotNumber can return null.
	 */
	private Integer slotNumber;
	private Map<String, IMAbstractVariable> _structs;
	private String deviceName;

	public Map<String, IMAbstractVariable> getStructs() {
		return _structs;
	}

	/**
	 * Keeps the caller's map reference as it is, so later changes to that map show through
	 * getStructs.
	 */
	public void setStructs(Map<String, IMAbstractVariable> structs) {
		_structs = structs;

	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;

	}

	public String getModuleTypeName() {
		return moduleTypeName;
	}

	public void setModuleTypeName(String moduleTypeName) {
		this.moduleTypeName = moduleTypeName;
	}

	public Integer getSlotNumber() {
		return slotNumber;
	}

	public void setSlotNumber(Integer slotNumber) {
		this.slotNumber = slotNumber;
	}

}
