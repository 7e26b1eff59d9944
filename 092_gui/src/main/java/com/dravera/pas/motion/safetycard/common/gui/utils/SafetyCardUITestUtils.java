/*
 * Replaces the configuration of each safety card selected in the project tree with a freshly built
 * card that carries the given identity values, without a device connection. The work runs through
 * syncExec, so the caller blocks until the UI thread has finished.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SafetyCardUITestUtils {

	public static void replaceSelectedSafetyCardsOffline(final String orderNumber,
			final String serialNumber, final String safetycardName, final String firmwareVersion) {
		
		GUIUtils.getDisplay().syncExec(() -> {

			try {
				Set<SafetyCard> allSafetyCardFromUI = SafetyCardUIUtils
						.getAllSafetyCardsFromCurrentProjectTreeSelection(false);
				// The try wraps the whole loop, so an exception on one card is logged and the
				// remaining cards are left unchanged.
				for (SafetyCard safetycard : allSafetyCardFromUI) {
					List<SecurityData> passwords = new ArrayList<>();
					// Each new card gets two security entries with only their level set, FULL and
					// MAINTENANCE, while the card itself starts at PasswordLevel.NONE.
					passwords.add(createSecurityData(PasswordLevel.FULL));
					passwords.add(createSecurityData(PasswordLevel.MAINTENANCE));
					SafetyCard sc = SafetyCardConfigUtil.createNewSafetyCardInstance(orderNumber,
							serialNumber, safetycardName, firmwareVersion, passwords,
							PasswordLevel.NONE, "1", 1);
					SafetyCardConfigUtil.overrideConfig(safetycard, sc, true, false);
					GUIUtils.refreshProjectManagerTree();
				}
			} catch (Exception e) {
				MotionLogger.logError(e);
			}
		});
	}

	
	
	
	private static SecurityData createSecurityData(PasswordLevel passwordLevel) {
		final SecurityData sd = DisFactory.eINSTANCE.createSecurityData();
		sd.setPasswordLevel(passwordLevel);
		return sd;
	}

}
