/*
 * Builds an event with a fixed type and keeps the changed device's Link, set once in the
 * constructor.
 */
package com.dravera.pas.platform.logic.pasevent.custom;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Sent when the type or version of a device was changed.
 */
public class ChangeDeviceEvent extends PasEvent {

	/**
	 * Given to the super constructor as the event type; listeners must register under this exact
	 * string.
	 */
	public static final String TYPE = "CHANGE_DEVICE_OPERATION_ID";

	private final Link _deviceLink;

	public ChangeDeviceEvent(IPasProject project, Link deviceLink) {
		super(TYPE, project);
		_deviceLink = deviceLink;
	}

	/**
	 * @return the logical address of the changed device
	 */
	public Link getDeviceLink() {
		return _deviceLink;
	}
}
