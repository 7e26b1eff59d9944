/*
 * Models one deployment device that owns two PLC resources, one FS and one ST, both created in the
 * constructor. Whether the device supports each resource kind is asked of the DDF service, using
 * the subclass's order number and release cycle number. The answers are cached on the first
 * supportsResource call. getResource and getResources hide an unsupported resource unless it
 * already holds tasks, and getAllTasks collects tasks only from the resources getResources
 * returns. Equality and hashing depend only on the name, ignoring case.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractDeploymentTarget implements IDeploymentEditorTargetSelection, ILinkable
{
	private PLCResource fsResource;
	private PLCResource stResource;
	/**
	 * Stays null until the first supportsResource call, which then fills both entries at once.
	 */
	private boolean[] _cachedCapabilities = null;

	@Override
	public abstract String getName();

	public abstract String getOrderNumber();

	public abstract int getReleaseCycleNumber();

	@Override
	public abstract Image getImage();

	public abstract String getID();

	@Override
	public abstract Link getLink();
	
	public abstract String getDeviceType();
 

	public AbstractDeploymentTarget()
	{
		// Passes this while the superclass constructor is still running, so subclass fields are
		// not yet initialised at this point.
		fsResource = new PLCResource(this, true);
		stResource = new PLCResource(this, false);
	}

	public boolean supportsResource(boolean isFS)
	{
		// capabilities are queried once and then cached (index 0 = FS, index 1 = ST)
		if (_cachedCapabilities == null)
		{
			// The cache is never reset, so a later change of order number or release cycle number
			// is not reflected.
			_cachedCapabilities = new boolean[] { supportsResourceInternal(true), supportsResourceInternal(false) };
		}
		return _cachedCapabilities[isFS ? 0 : 1];
	}

	private boolean supportsResourceInternal(boolean isFS)
	{
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		IDDFService.SupportedCapabilities capability = isFS ? IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY : IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY;

		// The answer depends only on the order number, the release cycle number and the capability
		// kind.
		boolean supportsDeployment = ddfService.isCapabilitySupported(this.getOrderNumber(), this.getReleaseCycleNumber(), capability);

		return supportsDeployment;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The name is lowercased so that names differing only in case, such as "Plc1" and "PLC1",
		// hash alike, in line with equalsIgnoreCase in equals.
		result = prime * result + ((getName() == null) ? 0 : getName().toLowerCase().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Because this uses instanceof, targets of different subclasses with the same name compare
		// equal.
		if (!(obj instanceof AbstractDeploymentTarget))
		{
			return false;
		}
		AbstractDeploymentTarget other = (AbstractDeploymentTarget) obj;
		if (getName() == null)
		{
			if (other.getName() != null)
			{
				return false;
			}
		}
		else if (!getName().equalsIgnoreCase(other.getName()))
		{
			return false;
		}
		return true;
	}

	public PLCResource getResource(boolean isFS)
	{
		return getResourceInternal(isFS, true);
	}

	/**
	 * With checkSupport false, the stored resource is always returned.
	 */
	public PLCResource getResourceInternal(boolean isFS, boolean checkSupport)
	{
		PLCResource resource = isFS ? fsResource : stResource;
		if (checkSupport)
		{
			if (!supportsResource(isFS))
			{
				// An unsupported resource is still returned if it has tasks, so those tasks stay
				// reachable. For example, an unsupported FS resource with 2 tasks is returned,
				// while one with 0 tasks gives null.
				if (resource.getTasks().isEmpty())
				{
					return null;
				}
			}
		}
		return resource;
	}

	private List<PLCResource> getResourcesInternal(boolean checkSupport)
	{
		List<PLCResource> resources = new ArrayList<PLCResource>();
		// ST is added before FS, so the list order is ST, then FS.
		PLCResource stResource = getResourceInternal(false, checkSupport);
		if (stResource != null)
		{
			resources.add(stResource);
		}
		PLCResource fsResource = getResourceInternal(true, checkSupport);
		if (fsResource != null)
		{
			resources.add(fsResource);
		}
		return resources;
	}

	public List<PLCResource> getResources()
	{
		return getResourcesInternal(true);
	}

	@Override
	public String getEditorDisplayName()
	{
		return getName();
	}

	@Override
	public AbstractDeploymentTarget getDevice()
	{
		return this;
	}

	@Override
	public IDeploymentEditorTreeSelection getEditorTreeParent()
	{
		return null; 
	}

	public boolean isDeleted()
	{
		return false;
	}

	/**
	 * Tasks come only from the resources getResources returns, in ST-then-FS order.
	 */
	public List<Task> getAllTasks()
	{
		List<Task> allTasks = new ArrayList<Task>();
		for (PLCResource res : getResources())
		{
			for (Task t : res.getTasks())
			{
				allTasks.add(t);
			}
		}

		return allTasks;
	}
}
