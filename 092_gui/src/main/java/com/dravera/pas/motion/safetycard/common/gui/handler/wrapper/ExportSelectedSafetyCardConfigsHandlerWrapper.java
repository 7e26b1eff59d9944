/*
 * Exposes ExportSelectedSafetyCardConfigsHandler as a command handler by passing its class to
 * DIHandler, which creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.ExportSelectedSafetyCardConfigsHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class ExportSelectedSafetyCardConfigsHandlerWrapper extends DIHandler<ExportSelectedSafetyCardConfigsHandler> {

	public ExportSelectedSafetyCardConfigsHandlerWrapper() {
		super(ExportSelectedSafetyCardConfigsHandler.class);
	}

}
