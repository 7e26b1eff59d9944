/*
 * Supplies a three-level tree for the online trace rules view: device names at the top, each
 * device's PLC resources below them, and the trace rule statuses of each resource as leaves.
 * refresh rebuilds a cached map from device name to resource to statuses by querying
 * TraceOnlineOperationController. It queries either every tracing-capable device from the SSP
 * device service or the devices and resources named in the editor input. The tree callbacks, and
 * the error helpers used by the label provider, read only this cache, so they show the state of
 * the last refresh.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleStatus;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OnlineTraceRulesContentProvider implements ITreeContentProvider
{

	/**
	 * The outer map is sorted by device name and each inner map by resource name through
	 * ResourceComparator, so devices and resources appear in alphabetical order.
	 */
	private final TreeMap<String, TreeMap<PLCResource, Collection<TraceRuleStatus>>> _allTraces = new TreeMap<String, TreeMap<PLCResource, Collection<TraceRuleStatus>>>();

	private final OnlineTracingRulesEditorInput _input;

	private class ResourceComparator implements Comparator<PLCResource>
	{

		@Override
		public int compare(PLCResource r1, PLCResource r2)
		{
			// Only names are compared, so two resources with the same name are the same key in a
			// device's map; the sign is clamped, for example a compareTo of 5 becomes 1.
			return translateResult(r1.getName().compareTo(r2.getName()));
		}

		private int translateResult(int result)
		{
			if (result == 0)
			{
				return result;
			}
			return result > 0 ? 1 : -1;
		}

	}

	/**
	 * private members
	 */

	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(OnlineTraceRulesContentProvider.class);
		}

		return logger;
	}

	public OnlineTraceRulesContentProvider(OnlineTracingRulesEditorInput input)
	{
		_input = input;
		// The cache is filled before the viewer asks for any elements.
		refresh();
	}

	public void refresh()
	{
		// Cleared first so that devices and resources no longer reported drop out.
		_allTraces.clear();

		final IPasProject project = _input.getProject();

		if (_input.showAllDevices())
		{

			// Get the devices part of SSP service here
			ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin
					.getPASService(ISSPDeviceService.class);
			Collection<ISSPDevice> allDevices = deviceService.getAllSSPDevices(_input.getProject());
			// Only devices that support tracing are queried, and each one gets both resource kinds
			// through addDevice.
			allDevices.stream().filter(d -> TraceOnlineOperationController.doesDeviceSupportsTracing(project, d.getName()))
					.forEach(d -> addDevice(project, d.getName()));

		}
		else
		{
			// add the devices
			Collection<String> deviceNames = _input.getDeviceNames();
			deviceNames.forEach(d -> addDevice(project, d));

			// then add mappings for the resources that exist
			_input.getResources().forEach(r -> addResultsForResource(project, r.getDevice().getName(), r.isFS()));
		}
	}

	private void addDevice(final IPasProject project, final String deviceName)
	{
		// Queried once with isFs true and once with false, covering both resource kinds of the
		// device.
		addResultsForResource(project, deviceName, true);
		addResultsForResource(project, deviceName, false);
	}

	private void addResultsForResource(final IPasProject prj, final String deviceName, boolean isFs)
	{
		List<TraceRuleStatus> rules = new TraceOnlineOperationController().getTraceRuleStatus(prj, deviceName, isFs);
		
		// Resources without statuses get no entry, so a device with no statuses at all never
		// appears in the outer map.
		if(!rules.isEmpty())
		{
			AbstractDeploymentTarget target = DeploymentUtilities.findDeploymentTarget(prj, deviceName);

			PLCResource resource = target.getResource(isFs);

			// The device's existing inner map is reused, so its second resource is stored beside
			// the first.
			TreeMap<PLCResource, Collection<TraceRuleStatus>> deviceMap = _allTraces.get(deviceName);
			if (deviceMap == null)
			{
				deviceMap = new TreeMap<PLCResource, Collection<TraceRuleStatus>>(new ResourceComparator());
			}

			deviceMap.put(resource, rules);

			_allTraces.put(deviceName, deviceMap);
		}
		
	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		// The top-level elements are the sorted device names; the input element is ignored.
		return _allTraces.keySet().toArray();
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof String)
		{
			// Expects the string to be a device key in the cache, which holds for names returned
			// by getElements.
			return _allTraces.get(parentElement).keySet().toArray();
		}
		else if (parentElement instanceof PLCResource)
		{

				if (_allTraces.isEmpty())
				{
					getLogger().error("_allTraces is empty");
				}

				PLCResource resource = (PLCResource) parentElement;
				// A resource whose first status carries an error shows no children; the label
				// provider shows the error on the resource row instead.
				if(errorOnRules(resource)) {return null;}
				return _allTraces.get(resource.getDevice().getName()).get(resource).toArray();
			
		}
		return null;
	}
	
	public boolean errorOnRules(PLCResource resource)
	{
		// Logs which lookup step is null before the lookup itself runs.
		logAnyNullValue(resource);
			Collection<TraceRuleStatus> rules = _allTraces.get(resource.getDevice().getName()).get(resource);
			if(rules!=null && !rules.isEmpty())
			{
				// Only the first status is checked for an error; a missing or empty list counts as
				// no error.
				if(rules.iterator().next().hasError())
				{
					return true;
				}
				else
				{
					return false;
				}
			}
				
			return false;
	}
	
	private void logAnyNullValue(PLCResource resource)
	{
		if(resource==null)
		{
			getLogger().error("PLC resource  is null");
		}
		else if(resource.getDevice()==null )
		{
			getLogger().error("PLC resource's Abstract Deployment Traget parameter is null");	
		}
		else if(resource.getDevice().getName()==null)
		{
			getLogger().error("Device's name is null");	
		}
		else if(_allTraces.get(resource.getDevice().getName()).get(resource)==null)
		{
			getLogger().error("No Value Entry in _allTraces for resource  (" + resource.getName() + ")"+"of Device("+resource.getDevice().getName()+")");
		}	
	}
	
	public String getErrorForResource(PLCResource resource)
	{
		// Needs a non-empty status list; the label provider calls this only after errorOnRules has
		// returned true.
		Collection<TraceRuleStatus> rules = _allTraces.get(resource.getDevice().getName()).get(resource);
		return rules.iterator().next().getError();
	}
	
	public Boolean hasErrorIconForResource(PLCResource resource)
	{
		Collection<TraceRuleStatus> rules = _allTraces.get(resource.getDevice().getName()).get(resource);
		return rules.iterator().next().useErrorIcon();
	}

	@Override
	public Object getParent(Object element)
	{
		if (element instanceof TraceRuleStatus)
		{
			TraceRuleStatus rule = (TraceRuleStatus) element;

			// The parent of a status is the device's resource whose name matches the status's
			// resource name, or null when none matches.
			TreeMap<PLCResource, Collection<TraceRuleStatus>> resources = _allTraces.get(rule.getDeviceName());

			Optional<PLCResource> result = resources.keySet().stream()
					.filter(r -> r.getName().equals(rule.getResourceName())).findFirst();

			return result.isPresent() ? result.get() : null;
		}
		else if (element instanceof PLCResource)
		{
			PLCResource resource = (PLCResource) element;

			// The parent of a resource is its device name, which is a top-level element.
			return resource.getDevice().getName();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		// When the project is inactive, no node can be expanded.
		if (!_input.getProject().isActive())
		{
			return false;
		}
		if (element instanceof String)
		{
			// A device has children exactly when it is a key, and addResultsForResource only adds
			// keys together with a non-empty list.
			return _allTraces.containsKey(element);
		}
		else if (element instanceof PLCResource)
		{
			PLCResource resource = (PLCResource) element;
			return !_allTraces.get(resource.getDevice().getName()).get(resource).isEmpty();
		}
		return false;
	}

	public PLCResource getResource(String deviceName, String resourceName)
	{
		// The get call requires that a resource with this name exists for the device.
		return _allTraces.get(deviceName).keySet().stream().filter(r -> r.getName().equals(resourceName)).findFirst()
				.get();
	}
}
