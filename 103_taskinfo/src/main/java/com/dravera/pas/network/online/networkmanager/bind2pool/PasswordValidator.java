/*
 * Checks a device key password by handing it to the backup copy password rule.
 */
package com.dravera.pas.network.online.networkmanager.bind2pool;

import com.dravera.pas.platform.logic.util.BackupCopyPasswordValidator;

/**
 * The password a device key is made of follows the rule of the passwords the PC gives devices (as the backup copy's
 * password): 4 to 20 printable characters without blanks.
 */
public final class PasswordValidator {

	private PasswordValidator() {
	}

	public static boolean validate(String password) {
		// The delegate returns null for an acceptable password, so any non-null result means the
		// password is rejected.
		return BackupCopyPasswordValidator.validatePassword(password) == null;
	}
}
