/*
 * Plugs the controller's createDiagnosticNoSave call into the shared create-diagnostic command
 * base and registers it under its own namespace.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diagnostic.model.DiagnosticItem;

/**
 * Executes a Create Diagnostic No Save controller command based on set API
 * parameters
 */
public class PAS_createDiagnosticNoSave extends AbstractCreateDiagnosticNoSaveCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createDiagnosticNoSave"; //$NON-NLS-1$
	}

	@Override
	protected DiagnosticItem doCreateDiagnostic(CreateDiagnosticController diagCntrl,
			CreateDiagnosticParameter createDiagParameter) {
		// This is the only difference from the plain create command: it calls
		// createDiagnosticNoSave where that command calls createDiagnostic.
		return diagCntrl.createDiagnosticNoSave(createDiagParameter);
	}

}
