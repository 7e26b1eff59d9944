/*
 * Validates the download backup password by handing every check, including the null case, to
 * BackupCopyPasswordValidator. This validator therefore applies the same rules as the other
 * callers of that helper.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.util.BackupCopyPasswordValidator;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;

/**
 * Checks the password with which a download puts the encrypted backup copy of the project onto
 * a device.
 */
public class PasProjectDownloadBackupPasswordValidator extends CoreTypeValueHandler {

	public PasProjectDownloadBackupPasswordValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		// Whatever the helper returns, an error text or null, is passed on unchanged.
		return BackupCopyPasswordValidator.validatePassword(text);
	}
}
