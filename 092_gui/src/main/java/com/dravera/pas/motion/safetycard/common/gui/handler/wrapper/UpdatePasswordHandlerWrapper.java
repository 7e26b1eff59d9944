/*
 * Exposes UpdatePasswordHandler as a command handler by passing its class to DIHandler, which
 * creates and runs it through injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.UpdatePasswordHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class UpdatePasswordHandlerWrapper extends DIHandler<UpdatePasswordHandler> {

	public UpdatePasswordHandlerWrapper() {
		super(UpdatePasswordHandler.class);
	}

}
