/*
 * Identifies what an online tracing editor shows: a project, plus optional lists of device names
 * and PLC resources that act as filters. A null device list means that the whole project is shown
 * unfiltered. getFilterName turns the filters into the text of the editor's form heading. Since
 * exists() is false and there is no persistable element, the workbench cannot restore this input
 * across sessions.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRRootContainer;

import java.util.Collection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class OnlineTracingRulesEditorInput implements IEditorInput {
	
	/**
	 * TYPE_SEPERATOR separates the device part from the resource part, and FILTER_SEPERATOR
	 * separates entries within a part.
	 */
	private static final String TYPE_SEPERATOR = " ; ";
	private static final String FILTER_SEPERATOR = ", ";
	private final IPasProject _project;
	/**
	 * Both collections stay null when the project-wide constructor is used.
	 */
	private final Collection<String> _deviceNames;
	private final Collection<PLCResource> _resources;

	/**
	 * Creates a new OnlineTracingRulesEditorInput without device or resource filter.
	 * @param rulesContainer the root container whose project is shown
	 */
	public OnlineTracingRulesEditorInput(final TRRootContainer rulesContainer){
		_deviceNames = null;
		_resources = null;
		// The project is looked up from the rules container through the project manager.
		_project = PlatformLogicPlugin.getProjectManager().getPasProject(rulesContainer);
	}

	/**
     * Creates a new OnlineTracingRulesEditorInput filtered by the given devices and resources.
     * @param project
     * @param devices
     * @param resources
     */
	public OnlineTracingRulesEditorInput(final IPasProject project, final Collection<String> devices, final Collection<PLCResource> resources) {
		_deviceNames = devices;
		_resources = resources;
		_project = project;
	}
	
	
	public Collection<String> getDeviceNames() {
		return _deviceNames;
	}
    public Collection<PLCResource> getResources(){
    	return _resources;
    }
	
    /**
     * @return <code>true</code> if no list of device names is set, i.e. all devices of the project are shown.
     */
	public boolean showAllDevices() {
		if(getDeviceNames() == null)
			return true;
		else
			return false;
	}

	public IPasProject getProject() {
		return _project;
	}

	@Override
	public Object getAdapter(final Class adapter) {
		return null;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return Messages.OnlineEditorLabel;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}
	
	@Override
	public String getToolTipText() {
		return Messages.OnlineEditorLabel;
	}
	
	/**
	 * Preconditions: when the device list is non-null, the resource list must be non-null too,
	 * because isEmpty is called on both. With devices ["A","B"] and no resources, the result is
	 * DEVICE_FILTER + "A, B". With one resource as well, " ; " + RESOURCE_FILTER + its display
	 * name is appended. If both lists are empty, the result is an empty string.
	 */
	public String getFilterName() {
		if(showAllDevices())
			return _project.getName();
		
		StringBuilder filter = new StringBuilder();
		if(!_deviceNames.isEmpty()) {
			filter.append(Messages.DEVICE_FILTER);
			_deviceNames.forEach(d -> filter.append(d).append(FILTER_SEPERATOR));
			// Removes the trailing ", ". This only runs after at least one entry was appended, so
			// the builder is long enough.
			filter.delete(filter.length() - FILTER_SEPERATOR.length(), filter.length());
		}
		if(!_resources.isEmpty()) {
			if(!_deviceNames.isEmpty())
				filter.append(TYPE_SEPERATOR);
			
			filter.append(Messages.RESOURCE_FILTER);
			_resources.forEach(r -> filter.append(r.getEditorDisplayName()).append(FILTER_SEPERATOR));
			filter.delete(filter.length() - FILTER_SEPERATOR.length(), filter.length());
		}
		return filter.toString();
	}
}
