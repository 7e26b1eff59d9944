/*
 * Merges password entries into the password cache of a project's safety card configurations. An
 * entry is skipped when both its level and its password match one already cached. modify collects
 * the new entries in a temporary list and appends them in one step after the scan. The protected
 * getters let subclasses reach the project and the incoming list.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class CacheSecurityDataModifier extends AEMFModifier {

	private SafetyCardProject _safetyCardProject;
	private List<SecurityData> _encryptedPasswordList;

	public CacheSecurityDataModifier(SafetyCardProject safetyCardProject, List<SecurityData> encryptedPasswordList) {
		_safetyCardProject = safetyCardProject;
		_encryptedPasswordList = encryptedPasswordList;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The cache stays unchanged during the scan, so each incoming entry is compared only with
		// entries cached before this call, not with other incoming entries.
		List<SecurityData> tempList = new ArrayList<SecurityData>();
		for (SecurityData pw : _encryptedPasswordList) {
			boolean alreadyKnown = false;
			for (SecurityData sd : _safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations()
					.getPasswordCache()) {
				// An entry with a known level but a different password counts as new and is added
				// beside the old one.
				if (sd.getPasswordLevel().equals(pw.getPasswordLevel()) && sd.getPassword().equals(pw.getPassword())) {
					alreadyKnown = true;
					break;
				}
			}
			if (!alreadyKnown) {
				tempList.add(pw);
			}
		}
		_safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations().getPasswordCache()
				.addAll(tempList);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations();
	}

	protected List<SecurityData> getPasswordList() {
		return _encryptedPasswordList;
	}

	protected SafetyCardProject getSafetyCardProject() {
		return _safetyCardProject;
	}

}
