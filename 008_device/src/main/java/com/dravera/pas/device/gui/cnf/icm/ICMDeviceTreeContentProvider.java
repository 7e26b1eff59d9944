package com.dravera.pas.device.gui.cnf.icm;

import com.dravera.pas.device.gui.cnf.DeviceComposedAdapterFactoryBuilder;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Tree content for the device mapping view, built on the ICM mapping adapter factory.
 */
public class ICMDeviceTreeContentProvider extends AdapterFactoryContentProvider {

	public ICMDeviceTreeContentProvider() {
		super(DeviceComposedAdapterFactoryBuilder.getSingleton().getICMMappingComposedAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// if the project itself is selected, then take the children of the devices container
		if (parentElement instanceof ProjectNodeWrapper) {
			ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) parentElement;
			Project p = nodeWrapper.getProject();
			// With no project or no device container, this falls back to the default children of
			// the wrapper itself.
			if (p != null && DeviceModelUtils.getDeviceContainerFromProject(p) != null) {
				return super.getChildren(DeviceModelUtils.getDeviceContainerFromProject(p));
			}
		}
		return super.getChildren(parentElement);
	}

	/**
	 * Returns a ProjectNodeWrapper of the device's project as parent of each "Device" object instead of its container.
	 */
	@Override
	public Object getParent(Object object) {
		if (object instanceof Device) {
			// A new wrapper is made on every call, so tree navigation upward depends on how
			// ProjectNodeWrapper defines equality.
			return new ProjectNodeWrapper(((PBaseObject) object).getProject());
		}
		// Non-device elements keep their normal EMF parent.
		return super.getParent(object);
	}

}
