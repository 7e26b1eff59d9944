/*
 * Provides tree content for hardware configuration views through the diagram plugin's item
 * provider adapter factory, with two shortcuts. A Device's children are the links of its
 * configuration container, and a HardwareDevice's children are its device parts. The parent of a
 * HardwareDevice is read from its parent link, and all other objects use the default behaviour.
 */
package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class HwconfigModelAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	public HwconfigModelAdapterFactoryContentProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object object) {
		Object[] children;
		if (object instanceof Device) {
			children = ((Device) object).getDeviceConfigContainer().getChildrenLink().toArray();
		} else if (object instanceof HardwareDevice) {
			children = ((HardwareDevice) object).getDeviceParts().toArray();
		} else {
			children = super.getChildren(object);
		}
		return children;
	}

	@Override
	public Object getParent(Object object) {
		Object parent;
		if (object instanceof HardwareDevice) {
			// The cast relies on each HardwareDevice also being a ChildSideOfReference.
			parent = ((ChildSideOfReference) object).getParentLink().getParent();
		} else {
			parent = super.getParent(object);
		}
		return parent;
	}

	
}
