/*
 * Model listener that refreshes the brake selection controls of every SBT step configuration group
 * when one particular SafetyFunction feature is set. The UISyncedModelChangeAdapter base handles
 * the notification first, because the super call type is BEFORE. For each step group, the brake
 * selection contents are reloaded before the enable checkbox is synced from the selection index.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.emf.common.notify.Notification;

/**
 * Update the brake selection controls of the SBT step config groups.
 */
public class SBTAxisSelectionStepControlsUpdateAdapter extends UISyncedModelChangeAdapter {

	/**
	 * Holds the array passed in by reference; the loop walks whichever entries it holds when a
	 * notification arrives.
	 */
	private SBTComponent.SBTStepCfgGroupControlsInfo[] _sbtStepCfgControlsInfos;

	public SBTAxisSelectionStepControlsUpdateAdapter(SBTComponent.SBTStepCfgGroupControlsInfo[] sbtStepCfgControlsInfos) {
		super(UISyncedModelChangeAdapter.SuperCallType.BEFORE);
		_sbtStepCfgControlsInfos = sbtStepCfgControlsInfos;
	}

	@Override
	protected void handleNotifyChanged(Notification notification) {
		super.handleNotifyChanged(notification);
		// The feature ID is taken relative to SafetyFunction, so notifications from other feature
		// sets map to different IDs.
		int featureID = notification.getFeatureID(SafetyFunction.class);
		// Refresh the step controls when safety function feature 10 is set
		if (featureID == 10 && notification.getEventType() == Notification.SET) {
			for (SBTComponent.SBTStepCfgGroupControlsInfo stepCtrls : _sbtStepCfgControlsInfos) {
				// Contents must be reloaded first, so that the checkbox reads a selection index
				// that matches the new items.
				stepCtrls.getBrakeSelectionControl().initContents();
				stepCtrls.getEnableCheckboxAdapter().setCheckBoxStateFromSelectionIndex();
			}
		}
	}
}
