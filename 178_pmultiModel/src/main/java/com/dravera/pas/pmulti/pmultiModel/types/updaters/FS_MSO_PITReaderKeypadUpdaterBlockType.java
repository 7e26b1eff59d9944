/*
 * Changes how visibility changes are applied to a keypad block, turning them into category moves
 * for chosen names and passing all other requests to PilzBlockDefaultUpdater. Outputs matched by
 * isOutputConnectionPoint move between connection-point categories, and the Acknowledge and Lock
 * inputs move between connection point and parameter.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import java.util.function.Predicate;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class FS_MSO_PITReaderKeypadUpdaterBlockType extends
		PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name,
			String value) {
		// Wraps the inherited result in an OK multi-status, so the caller gets a MultiStatus with
		// any superclass problem merged in.
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		ret.merge(super.updateParameterPointValue(block, name, value));
		return ret;
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		MultiStatus ret = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription interfaceDescriptor = block
				.getInterfaceDescriptor(name);

		// Handles only matching names whose descriptor exists and is not yet a connection point. A
		// visible NON_INTERFACE_CONNECTION_POINT becomes CONNECTION_POINTS, and this branch
		// returns without calling the superclass. Unknown names and names already in
		// CONNECTION_POINTS go to the superclass.
		if (isOutputConnectionPoint.test(name)
				&& (interfaceDescriptor != null && !interfaceDescriptor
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

	/**
	 * Because && binds tighter than ||, this matches an MSO prefix, exactly SelectedMSO, or Output
	 * plus exactly one character: Output1 (length 7) matches, Output12 (length 8) does not.
	 */
	private Predicate<String> isOutputConnectionPoint = (value) -> {
		return value.startsWith("MSO") || value.equals("SelectedMSO")
				|| value.startsWith("Output")
				&& value.length() == "Output".length() + 1;
	};

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block,
			String name, boolean isVisible) {
		// Acknowledge and Lock are parameter points, so their visibility is set as a
		// parameter-point category: visible gives CONNECTION_POINTS, hidden gives PARAMETERS.
		if ("Acknowledge".equals(name) || "Lock".equals(name))
			if (isVisible)
				return updateParameterPointCategory(block, name,
						InterfaceCategory.CONNECTION_POINTS);
			else
				return updateParameterPointCategory(block, name,
						InterfaceCategory.PARAMETERS);
		return super.updateInputInterfaceVisible(block, name, isVisible);
	}
}
