/*
 * Exposes ImportSafetyCardConfigHandler as a command handler by passing its class to DIHandler,
 * which creates and runs it through dependency injection.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler.wrapper;

import com.dravera.pas.motion.safetycard.common.gui.handler.ImportSafetyCardConfigHandler;

import org.eclipse.e4.tools.compat.parts.DIHandler;

public class ImportSafetyCardConfigHandlerWrapper extends DIHandler<ImportSafetyCardConfigHandler> {

	public ImportSafetyCardConfigHandlerWrapper() {
		super(ImportSafetyCardConfigHandler.class);
	}
	
}
