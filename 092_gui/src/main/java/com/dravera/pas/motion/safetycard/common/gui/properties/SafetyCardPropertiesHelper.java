/*
 * Formats a model object's CRC for display by cutting it to a given length through
 * CRCHelper.stripCRC, with a shortcut for four characters.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCHelper;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;

public class SafetyCardPropertiesHelper {
	private static final boolean SHOW_CRC_EVEN_WHEN_IN_ERROR = true;
	
	/**
	 * Passes a fixed length of 4 to the general method.
	 */
	protected static String getUserReadible4CharCRC(ICRC crcModelObject, String modelErrorMarkerID) {
		return getUserReadibleCRC(crcModelObject, modelErrorMarkerID, 4);
	}
	
	protected static String getUserReadibleCRC(ICRC crcModelObject, String modelErrorMarkerID, int trimmedLenth) {
		String userReadibleCRC = ""; //$NON-NLS-1$
		String safetyFunctionCRC = crcModelObject.getCrc();
		
		boolean inError = false;
		if(!inError) {
			userReadibleCRC = CRCHelper.stripCRC(safetyFunctionCRC,trimmedLenth);
		}
		
		return userReadibleCRC;
	}
}
