/*
 * Registers ChangePasswordLevelHandler with the Eclipse command framework by passing its class to
 * DIHandler, which creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.ChangePasswordLevelHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class ChangePasswordLevelHandlerWrapper extends DIHandler<ChangePasswordLevelHandler> {

	public ChangePasswordLevelHandlerWrapper() {
		super(ChangePasswordLevelHandler.class);
	}

}
