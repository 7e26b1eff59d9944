/*
 * Sets no label or icon, and its aboutToShow always returns true, so it is always shown.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;

public class DeploymentSeparator extends DeploymentAction {

	public DeploymentSeparator(DeploymentViewerSectionPart part) {
		super(part);
	}

	public boolean aboutToShow() {
		return true;
	}

}
