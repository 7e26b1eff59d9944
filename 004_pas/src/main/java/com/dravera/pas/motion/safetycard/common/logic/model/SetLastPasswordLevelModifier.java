/*
 * Records a password level as the last one used in a safety card project's configurations. The
 * project and the level are captured at construction, the write happens in modify(), and both can
 * be read back through getters.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetLastPasswordLevelModifier extends AEMFModifier {

	private SafetyCardProject _safetyCardProject;
	private PasswordLevel _passwordLevel;

	public SetLastPasswordLevelModifier(SafetyCardProject safetyCardProject, PasswordLevel pwl) {
		_passwordLevel = pwl;
		_safetyCardProject = safetyCardProject;
	}

	@Override
	public IStatus modify() throws ExecutionException {

		// The configurations object is looked up through the project's data container when
		// modify() runs, not cached, so it is whatever the container holds at that moment.
		_safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations().setLastUsedPasswordLevel(_passwordLevel);

		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "";
	}

	@Override
	public EObject getModifiableObject() {
		// Uses the same lookup path as modify(), so the object reported is the one that was
		// written to.
		return _safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations();
	}

	public PasswordLevel getPasswordLevel() {
		return _passwordLevel;
	}

	public SafetyCardProject getSafetyCardProject() {
		return _safetyCardProject;
	}
}
