/*
 * Models a target known only by name, link and project. Because isDeleted returns true,
 * getAllDeploymentTargets skips it and getTasks(project) drops its tasks. It claims support for
 * both resource kinds, shows a fixed registry image, has no device type, and throws
 * UnsupportedOperationException for order number, release cycle and ID.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class DetatchedDevice extends AbstractDeploymentTarget {

	private final String _deviceName;
	private final Link _link;
	private final IPasProject _pasProject;

	public DetatchedDevice(IPasProject pasProject, String deviceName, Link link){
		_deviceName = deviceName;
		_link = link;
		_pasProject = pasProject;
	}

	@Override
	public String getName() {
		return _deviceName;
	}

	@Override
	public String getOrderNumber() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getReleaseCycleNumber() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Image getImage() {
		return Activator.getDefault().getImageRegistry().get("images.obj16.device.gif");
	}

	@Override
	public String getID() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returning true for both kinds lets getResourcesAsDefinedBySupportOnly keep any internal
	 * resource it finds.
	 */
	@Override
	public boolean supportsResource(boolean isFS) {
		return true;
	}

	@Override
	public Link getLink() {
		return _link;
	}

	@Override
	public IPasProject getPasProject() {
		return _pasProject;
	}

	@Override
	public boolean isDeleted() {
		return true;
	}

	@Override
	public String getDeviceType() {
		return null;
	}

}
