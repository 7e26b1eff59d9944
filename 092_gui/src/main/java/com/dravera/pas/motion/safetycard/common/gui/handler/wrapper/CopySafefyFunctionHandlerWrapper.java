/*
 * Exposes CopySafetyFunctionHandler as a command handler by passing its class to DIHandler, which
 * creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.CopySafetyFunctionHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class CopySafefyFunctionHandlerWrapper extends DIHandler<CopySafetyFunctionHandler> {

	public CopySafefyFunctionHandlerWrapper() {
		super(CopySafetyFunctionHandler.class);
	}

}
