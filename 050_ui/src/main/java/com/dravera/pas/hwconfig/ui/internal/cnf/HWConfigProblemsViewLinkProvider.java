package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

/**
 * This class provides the implementation for the link from a device model item
 * in the pta navigator to the problems view. In this case, when a device model
 * item is selected, all the marker labels associated with the device is shown
 * in the problems view
 * 
 */
public class HWConfigProblemsViewLinkProvider implements
		IProblemsViewLinkProvider {

	/**
	 * Every call returns a new filter instance, so no filter state is shared between selections.
	 */
	public IProblemsViewSelectionFilter getFilterForSelection() {

		return new HwConfigProblemsFilter();
	}

	/**
	 * This class provides the filters which are need for resolving the link
	 * 
	 * 
	 */
	private class HwConfigProblemsFilter implements
			IProblemsViewSelectionFilter {

		/**
		 * Accepts only markers whose platformCategory attribute is "DeviceMarker", and only when
		 * the editor is the hardware configuration multi-page editor. Markers without that
		 * attribute default to "", which never matches.
		 */
		public boolean select(IMarker marker, IEditorPart epart) {
			if (epart != null && epart instanceof HwconfigMultiPageEditor) {
				String category = marker.getAttribute(
						"platformCategory",
						"");
				if (category.equals("DeviceMarker")) {
					return true;
				}
			}
			return false;
		}

		/**
		 * A DeviceContainer selection accepts every device marker. A Device selection accepts only
		 * markers whose DEVICE_NAME equals the device's name. Any other selection type, or null,
		 * matches nothing.
		 */
		public boolean select(IMarker marker, Object selectable) {

			if (selectable != null) {
				String category = marker.getAttribute(
						"platformCategory",
						"");
				if (selectable instanceof DeviceContainer) {
					if (category.equals("DeviceMarker")) {
						return true;
					}
				} else if (selectable instanceof Device) {
					if (category.equals("DeviceMarker")) {
						String name = marker.getAttribute(
								"DEVICE_NAME",
								"");
						Device dev = (Device) selectable;
						// A marker that has no DEVICE_NAME reads as "", so it is shown only for a
						// device whose name is the empty string.
						if (name.equals(dev.getName())) {
							return true;
						}
						return false;
					}
				}
			}

			return false;
		}

	}

}
