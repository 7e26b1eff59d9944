/*
 * Plugs the controller's createDiagnostic call into the shared create-diagnostic command base and
 * registers it under its own namespace.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diagnostic.model.DiagnosticItem;

/**
 * Executes a Create Diagnostic controller command based on set API parameters
 */
public class PAS_createDiagnostic extends AbstractCreateDiagnosticNoSaveCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createDiagnostic"; //$NON-NLS-1$
	}

	@Override
	protected DiagnosticItem doCreateDiagnostic(CreateDiagnosticController diagCntrl,
			CreateDiagnosticParameter createDiagParameter) {
		// This is the only difference from the no-save variant: it calls createDiagnostic where
		// that variant calls createDiagnosticNoSave.
		return diagCntrl.createDiagnostic(createDiagParameter);
	}

}
