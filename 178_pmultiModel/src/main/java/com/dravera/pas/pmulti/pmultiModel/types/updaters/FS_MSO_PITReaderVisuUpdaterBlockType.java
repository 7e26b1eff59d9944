/*
 * Changes a visualisation block so that Acknowledge and Lock switch between connection point and
 * parameter when toggled alone, and so that the SelectedMSO output changes category with its
 * visibility. All other requests go to PilzBlockDefaultUpdater.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class FS_MSO_PITReaderVisuUpdaterBlockType extends
		PilzBlockDefaultUpdater {

	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name,
			String[] value, boolean isCop) {
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		// Only a request with a single name is handled here. Arrays with several names go to the
		// superclass, even if they include Acknowledge or Lock.
		if (name.length == 1) {
			if ("Acknowledge".equals(name[0]) || "Lock".equals(name[0])) {
				if (isCop)
					return updateParameterPointCategory(block, name[0],
							InterfaceCategory.CONNECTION_POINTS);
				else {
					// Going back to a parameter takes two steps: first the category change, then
					// value[0] is written as the parameter value. So value must hold at least one
					// element here, and both statuses are merged.
					ret.merge(updateParameterPointCategory(block, name[0],
							InterfaceCategory.PARAMETERS));
					ret.merge(updateParameterPointValue(block, name[0], value[0]));
					
					return ret;
				}
			}
		}
		return super.togglePapstoCopsAndPaps(block, name, value, isCop);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription interfaceDescriptor = block
				.getInterfaceDescriptor(name);

		// Limited to SelectedMSO with a known descriptor that is not yet a connection point. When
		// made visible, a NON_INTERFACE_CONNECTION_POINT becomes CONNECTION_POINTS and the
		// superclass is skipped.
		if ("SelectedMSO".equals(name) && (interfaceDescriptor != null && !interfaceDescriptor
				.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))) {
			if (isVisible
					&& interfaceDescriptor
							.getCategory()
							.equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
				ret
						.merge(updateOutputInterfaceCategory(block, name,
								InterfaceCategory.CONNECTION_POINTS));
			} else if (!isVisible
					&& interfaceDescriptor.getCategory().equals(
							InterfaceCategory.CONNECTION_POINTS)) {
				ret
						.merge(updateOutputInterfaceCategory(
								block,
								name,
								InterfaceCategory.NON_INTERFACE_CONNECTION_POINT));
			}
			return ret;
		}
		return super.updateOutputInterfaceVisible(block, name, isVisible);
	}
}
