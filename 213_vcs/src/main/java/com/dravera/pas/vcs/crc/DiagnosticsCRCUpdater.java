/*
 * Refreshes the project CRC for a DiagnosticAspect's own .diag file, found in its folder through
 * the aspect's id; updateCRC dispatches via the generated switch to caseDiagnosticAspect.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.util.DiagnosticSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

public class DiagnosticsCRCUpdater extends DiagnosticSwitch<DiagnosticAspect> implements ICRCUpdater {

	private IPasProject _pasProject;

	public DiagnosticsCRCUpdater(final IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public DiagnosticAspect caseDiagnosticAspect(final DiagnosticAspect object) {

		// The file name is the id as text plus ".diag", so an id of 42 gives "42.diag", and each
		// aspect in a folder maps to its own file.
		final IFile file = object.getFolder().getFile(new StringBuilder(String.valueOf(object.getId())).append(".")
				.append("diag").toString());
		this._pasProject.updateCRC(file);
		return object;
	}

	@Override
	public boolean canUpdateCRC(final EObject eObject) {
		return DiagnosticAspect.class.isInstance(eObject);

	}

	@Override
	public void updateCRC(final EObject eObject) {
		doSwitch(eObject);
	}

}
