/*
 * Exposes CutBlockHandler as a command handler by passing its class to DIHandler, which creates
 * and runs it through injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.CutBlockHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class CutBlockHandlerWrapper extends DIHandler<CutBlockHandler> {

	public CutBlockHandlerWrapper() {
		super(CutBlockHandler.class);
	}

}
