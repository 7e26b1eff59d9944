/*
 * Exposes LaunchAssignmentView as a command handler by passing its class to DIHandler, which
 * creates and runs it through injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.LaunchAssignmentView;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class LaunchAssignmentViewWrapper extends DIHandler<LaunchAssignmentView> {

	public LaunchAssignmentViewWrapper() {
		super(LaunchAssignmentView.class);
	}

}
