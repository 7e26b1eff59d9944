/*
 * One row of the force list tree: a device name with the force jobs active on it.
 * ForceControlUtils.getForceItems fills the children and drops devices that have none.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

import java.util.ArrayList;
import java.util.List;

/**
 * One device of the force list: the device's name and the force jobs active on it.
 */
public class ForceListItem {

	private final String _deviceName;

	/**
	 * The list is filled from outside through getChildren, so it never changes identity.
	 */
	private final List<ForceJob> _children = new ArrayList<ForceJob>();

	public ForceListItem(String deviceName) {
		_deviceName = deviceName;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	/**
	 * @return the force jobs of the device (live list)
	 */
	public List<ForceJob> getChildren() {
		return _children;
	}

	@Override
	public String toString() {
		return _deviceName;
	}
}
