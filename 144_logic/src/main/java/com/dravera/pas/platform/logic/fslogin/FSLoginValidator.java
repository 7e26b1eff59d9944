/*
 * Compares a candidate password, hashed with the stored salt, against the stored hash in the logic
 * plugin's instance-scope preferences. Storing writes a new salt with its hash and flushes both.
 */
package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.EncryptionUtils;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Checks the password of the safety (FS) mode. The password is kept hashed with a salt in the
 * preferences of the platform logic; until one is stored, the empty password opens the mode.
 */
public class FSLoginValidator {

	private static final String KEY_PASSWORD = "FS_MODE_PASSWORD"; //$NON-NLS-1$
	private static final String KEY_SALT = "FS_MODE_PASSWORD_SALT"; //$NON-NLS-1$

	private IEclipsePreferences getPreferences() {
		return InstanceScope.INSTANCE.getNode(PlatformLogicPlugin.PLUGIN_ID);
	}

	/**
	 * @return true if the password is the one of the safety mode
	 */
	public boolean isLoginValid(String password) {
		IEclipsePreferences prefs = getPreferences();
		String stored = prefs.get(KEY_PASSWORD, null);
		// Without a stored salt the empty string is used, so the default hash below and the
		// candidate's hash are made alike.
		String salt = prefs.get(KEY_SALT, ""); //$NON-NLS-1$
		if (stored == null) {
			stored = EncryptionUtils.encryptPassword("", salt); //$NON-NLS-1$
		}
		// A null candidate counts as empty, so it passes exactly when the empty password would.
		return stored.equals(EncryptionUtils.encryptPassword(password == null ? "" : password, salt)); //$NON-NLS-1$
	}

	/**
	 * Stores a new password of the safety mode with a new salt.
	 */
	public void storeNewPassword(String password) {
		IEclipsePreferences prefs = getPreferences();
		// A new salt on every store gives the same password a different stored hash each time.
		String salt = EncryptionUtils.getSalt();
		prefs.put(KEY_SALT, salt);
		prefs.put(KEY_PASSWORD, EncryptionUtils.encryptPassword(password, salt));
		try {
			// If flushing fails, the error is logged and the new values stay in the in-memory node
			// only.
			prefs.flush();
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @return the stored (hashed) password, empty if none is stored
	 */
	public String getCurrentPassword() {
		return getPreferences().get(KEY_PASSWORD, ""); //$NON-NLS-1$
	}
}
