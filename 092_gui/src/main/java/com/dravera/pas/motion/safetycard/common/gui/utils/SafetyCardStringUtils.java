/*
 * Produces display strings for a safety card. The FSoE slave address is shown as hex, followed by
 * binary when the text parses as hex. The safety and project CRCs are shown as uppercase hex. Both
 * CRC methods read the card as a DIS3SafetyCard.
 */
package com.dravera.pas.motion.safetycard.common.gui.utils;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.util.StringUtils;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCUtil;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;

public class SafetyCardStringUtils {

	public static String createFsoeAddressDisplayInfo(SafetyCard safetyCard) {
		String result = "";
		String fsoeInfo = safetyCard.getEditorData().getFsoeSlaveAddrInfo();
		fsoeInfo = fsoeInfo != null ? fsoeInfo : "";
		// Matches text made only of zeros, with an optional 0x prefix in any case, such as "0",
		// "000" or "0X00". A null address was turned into "" above, so it counts as blank.
		boolean fsoeIsBlankOrZero = fsoeInfo.isBlank() || fsoeInfo.matches("\\A(?i)(0x)?0+\\z");
		
			if (!fsoeIsBlankOrZero) {
				String fsoeBinInfo = null;
				try {
					// When the text is not valid hex, only the beautified hex form is shown,
					// without the " - " binary suffix.
					fsoeBinInfo = StringUtils.convertHexToBinaryString(fsoeInfo, "b", null);
				} catch (NumberFormatException e) {
					// No valid hex string. Leave binary String as null
				}
				result = StringUtils.beautifyHexString(fsoeInfo);
				if (fsoeBinInfo != null) {
					result = new StringBuilder(result).append(" - ")
							.append(fsoeBinInfo).toString();
				}
			} else {
				// Any failure looking up the linked device is swallowed, leaving the result empty
				// so the generic unknown-address text below applies.
				try {
					/* if fsoeSlaveAddr is blank or 0, report an unknown address when the linked drive is offline */
					MotionDevice motionDevice = SafetyCardProjectManager.getInstance()
							.getLinkedMotionDeviceForSafetyCard(safetyCard);
					if (motionDevice != null && motionDevice.getCommunicationMode() == CommMode.DISCONNECTED) {
						result = Messages.FSoE_Address_UnknownOffline;
					}
				} catch (Exception e) {
					// An exception means we have no information, so result is left empty.
				}
		}
		//No FSoE address could be determined
		if (result.isBlank()) {
			result = Messages.AddressUnknown;
		}
		
		return result;
	}

	public static String createSafetyCrcDisplayHexString(SafetyCard safetyCard) {
		String safetyCrc;
			safetyCrc = CRCUtil.calculateSafetyCRC((DIS3SafetyCard) safetyCard);
			// The CRC arrives as a decimal string and is turned into uppercase hex before
			// beautifying, for example "255" becomes "FF".
			safetyCrc = String.format("%X", Integer.parseInt(safetyCrc));
			safetyCrc = StringUtils.beautifyHexString(safetyCrc);
			return safetyCrc;
	}

	public static String createProjectCrcDisplayHexString(SafetyCard safetyCard) {
		try {
			String crc = CRCUtil.calculateProjectCRC((DIS3SafetyCard) safetyCard);
			crc = String.format("%X", Integer.parseInt(crc));
			crc = StringUtils.beautifyHexString(crc);
			return crc;
		} catch (SafetyLoopException e) {
			// A project CRC that cannot be calculated is shown as an empty string.
			return "";
		}
	}

}
