/*
 * Holds a SafetyCardInformation and a CRC string, both final, and stores the string as the CRC
 * when modify() runs. The same information object is reported as modified.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier that sets the CRC of a {@link SafetyCardInformation}
 */
@SuppressWarnings("nls")
public class SetSafetyCardCRCModifier extends AEMFModifier {

	private final SafetyCardInformation _information;
	private final String _crc;

	public SetSafetyCardCRCModifier(SafetyCardInformation information, String crc) {
		_information = information;
		_crc = crc;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The CRC string is stored as given. No checksum is computed and no format check is made
		// here.
		_information.setCrc(_crc);

		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		// The class-level nls suppression covers this untranslated literal, so it needs no
		// per-line marker.
		return "Set SafetyCard CRC";
	}

	@Override
	public EObject getModifiableObject() {
		return _information;
	}

}
