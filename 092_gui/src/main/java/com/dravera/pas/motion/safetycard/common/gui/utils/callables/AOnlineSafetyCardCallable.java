/*
 * Base for online safety card operations. It exposes the synced card's name and serial number and
 * gates execution on a password check. The selector dialog runs on the UI thread, and the
 * operation goes ahead only if the card's resulting password level is not NONE.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils.callables;

import com.dravera.pas.motion.common.gui.connections.synch.AOnlineCallable;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelector;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AOnlineSafetyCardCallable extends AOnlineCallable<SafetyCard> {

	/**
	 * Both flags are true and are passed positionally as the first two arguments of
	 * selectPasswordLevel.
	 */
	public final boolean NO_RETRY = true;
	public final boolean LEVEL_CHANGE_SELECTION = true;

	public AOnlineSafetyCardCallable(IProgressMonitor monitor, SafetyCard syncableDevice) {
		super(monitor, syncableDevice);
	}

	public String getDeviceName() {
		return _syncableDev.getInformation().getName();
	}

	public String getDeviceSerialNumber() {
		return _syncableDev.getInformation().getSerialNumber();
	}

	@Override
	public boolean validateCallableShouldExecute(SafetyCard device) {
		boolean result = true; // default value if :  no password / no device!
		// A null device skips the dialog entirely, and the operation proceeds.
		if(device != null) {
			//device password check:
			GUIUtils.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					PasswordLevelSelector selector = new PasswordLevelSelector(GUIUtils.getActiveShell(), device);
					List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils.getSafetyCardPasswordLevel(device);
					selector.selectPasswordLevel(NO_RETRY,LEVEL_CHANGE_SELECTION,safetyCardPasswordLevels);
				}
			});
			result = !SafetyCardPasswordUtils.getPasswordLevel(device).equals(PasswordLevel.NONE);
		}
		return result;
	}

	/**
	 * By default no resync follows the operation.
	 */
	public boolean shouldResync() {
		return false;
	}
	

}
