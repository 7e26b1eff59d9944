/*
 * Wraps a project device as a deployment target, exposing its name, order number, type, image,
 * release cycle, id, link and owning project to the deployment framework. The name and link are
 * copied once in the constructor, so later changes on the device don't show through getName or
 * getLink. The other getters read the device on every call. Equality and hashing are delegated to
 * the wrapped device, so two targets built for the same device match in sets and maps.
 */
package com.dravera.pas.device.logic.deployment2;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class DeviceDeploymentTarget extends AbstractDeploymentTarget
{
	private Device _device;
	public String _name;
	private Link _link;

	/**
	 * Passing null fails here, because the device is read straight away.
	 */
	public DeviceDeploymentTarget(Device device)
	{
		_device = device;
		_name = _device.getName();
		_link = _device.getLink();
	}

	@Override
	public String getName()
	{
		return _name;
	}
	
	@Override
	public String getOrderNumber()
	{
		return _device.getOrderNo();
	}

	@Override
	public String getDeviceType() 
	{
		return _device.getDeviceType();
	}

	@Override
	public Image getImage()
	{
		return ContainerEditPlugin.INSTANCE.getDeviceImage(_device);
	}
	
	@Override
	public int getReleaseCycleNumber()
	{
		return _device.getReleaseCycleNumber();
	}
	
	@Override
	public String getID()
	{
		return _device.getId();
	}
	
	@Override
	public Link getLink()
	{
		return _link;
	}

	/**
	 * Return the {@link IPasProject} that holds this instance.
	 */
	public IPasProject getPasProject()
	{
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device);
	}

	public Device getDomainObject()
	{
		return _device;
	}

	@Override
	public int hashCode()
	{
		if (_device != null)
		{
			return _device.hashCode();
		}
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (_device == null)
		{
			return false;
		}
		if (obj instanceof DeviceDeploymentTarget)
		{
			DeviceDeploymentTarget ddt = (DeviceDeploymentTarget) obj;
			return _device.equals(ddt._device);
		}
		return super.equals(obj);
	}
}
