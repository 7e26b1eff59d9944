/*
 * Checks the length first, then each character, and returns the first matching message or null
 * when both checks pass.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;

import org.eclipse.osgi.util.NLS;

/**
 * Checks the password with which the backup copy of a project is encrypted on a device.
 */
public class BackupCopyPasswordValidator {

	public static final int MIN_LENGTH = 4;
	public static final int MAX_LENGTH = 20;

	private BackupCopyPasswordValidator() {
	}

	/**
	 * @return null if the password is valid, else the message telling why not
	 */
	public static String validatePassword(String password) {
		// Both bounds are inclusive: 4 and 20 characters pass, 3 and 21 fail; length counts UTF-16
		// chars, and null gets the length message.
		if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
			return NLS.bind(PASMessages.EncryptedBackupPassword_MustNotBeSmallerGreaterThan,
					Integer.valueOf(MIN_LENGTH), Integer.valueOf(MAX_LENGTH));
		}
		// Runs only after the length check, so a short password with bad characters gets just the
		// length message; "ab c" passes the length check, then fails on the blank.
		for (int i = 0; i < password.length(); i++) {
			char c = password.charAt(i);
			// printable ASCII characters without the blank
			if (c <= ' ' || c > '~') {
				return PASMessages.EncryptedBackupPassword_InvalidCharacters;
			}
		}
		return null;
	}
}
