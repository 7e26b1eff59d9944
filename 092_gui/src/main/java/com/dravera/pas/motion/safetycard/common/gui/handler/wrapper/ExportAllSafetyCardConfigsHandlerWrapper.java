/*
 * Exposes ExportAllSafetyCardConfigsHandler as a command handler by passing its class to
 * DIHandler, which creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.ExportAllSafetyCardConfigsHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class ExportAllSafetyCardConfigsHandlerWrapper extends DIHandler<ExportAllSafetyCardConfigsHandler> {

	public ExportAllSafetyCardConfigsHandlerWrapper() {
		super(ExportAllSafetyCardConfigsHandler.class);
	}

}
