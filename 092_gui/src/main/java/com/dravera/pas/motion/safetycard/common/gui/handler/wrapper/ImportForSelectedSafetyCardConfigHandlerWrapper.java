/*
 * Exposes ImportForSelectedSafetyCardConfigHandler as a command handler by passing its class to
 * DIHandler, which creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.ImportForSelectedSafetyCardConfigHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class ImportForSelectedSafetyCardConfigHandlerWrapper extends DIHandler<ImportForSelectedSafetyCardConfigHandler> {

	public ImportForSelectedSafetyCardConfigHandlerWrapper() {
		super(ImportForSelectedSafetyCardConfigHandler.class);
	}
	
}
