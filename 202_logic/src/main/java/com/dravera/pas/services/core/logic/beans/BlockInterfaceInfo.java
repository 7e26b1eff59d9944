/*
 * A plain bean filled per variable vertex, with getters and setters that do no checks. Its values
 * are null, false and null until set.
 */
package com.dravera.pas.services.core.logic.beans;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/**
 * What the namespace needs to know about the block interface a variable vertex stands for: its
 * safety type, whether it is a hardware point and its role in the block interface.
 */
public class BlockInterfaceInfo {

	/**
	 * Null until set, so readers must allow for a missing safety type.
	 */
	private Safetytype _safetyType;
	private boolean _hardwarePoint;
	/**
	 * Null until setBiType is called.
	 */
	private BlockInterfaceType _biType;

	public Safetytype getSafetyType() {
		return _safetyType;
	}

	public void setSafetyType(Safetytype safetyType) {
		_safetyType = safetyType;
	}

	/**
	 * @return true if the interface is a hardware point (an I/O of the device)
	 */
	public boolean isHardwarePoint() {
		return _hardwarePoint;
	}

	public void setHardwarePoint(boolean hardwarePoint) {
		_hardwarePoint = hardwarePoint;
	}

	public BlockInterfaceType getBiType() {
		return _biType;
	}

	public void setBiType(BlockInterfaceType biType) {
		_biType = biType;
	}
}
