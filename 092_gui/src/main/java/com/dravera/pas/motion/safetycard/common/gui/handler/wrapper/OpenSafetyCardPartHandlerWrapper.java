/*
 * Exposes OpenSafetyCardPartHandler as a command handler by passing its class to DIHandler, which
 * creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.OpenSafetyCardPartHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class OpenSafetyCardPartHandlerWrapper extends DIHandler<OpenSafetyCardPartHandler> {

	public OpenSafetyCardPartHandlerWrapper() {
		super(OpenSafetyCardPartHandler.class);
	}

}
