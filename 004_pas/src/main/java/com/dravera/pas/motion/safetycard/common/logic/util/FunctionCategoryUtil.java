package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Utility for the retrieval in multiple contexts functionCategory of the safety functions.
 */
public final class FunctionCategoryUtil {

	/**
	 * Returns {@link String} with end user readable name of safety function category passed e.g. Category_Monitoring_UserFriendlyName = Monitoring
	 * @param category
	 *            the function category
	 * @return the user friendly name of the category
	 */
	public static String getUserFriendlyName(FunctionCategory category) {

		String userFriendlyName = "";

		// A null category throws NullPointerException at this switch rather than reaching the
		// default branch.
		switch (category) {

		case MONITORING:
			userFriendlyName = Messages.Category_Monitoring_UserFriendlyName;
			break;
		case STOP:
			userFriendlyName = Messages.Category_Stop_UserFriendlyName;
			break;
		case SAFETY:
			userFriendlyName = Messages.Category_Normative__UserFriendlyName;
			break;
		case MISCELLANEOUS:
			userFriendlyName = Messages.Category_Misc_UserFriendlyName;
			break;
		case BRAKE:
			userFriendlyName = Messages.Category_Brake_UserFriendlyName;
			break;
		case LOGICAL:
			userFriendlyName = Messages.Category_Logical_UserFriendlyName;
			break;
		default:
			// An unmapped category still gets a displayable fallback name, and the error is only
			// logged.
			userFriendlyName = Messages.SafetyFunctionSupportManager_UnknownSafetyFunctionCategoryName;
			MotionLogger.logError(new Exception("Failed to find user friendly name for category " + category));
			break;
		}

		return userFriendlyName;

	}

	/**
	 * gets the function category of the respective safety function
	 * 
	 * @param _safetyCard
	 *            the used safety card
	 * @param type
	 *            {@link SafetyFunctionType} used for finding the {@link FunctionCategory}
	 * @return {@link FunctionCategory}
	 */
	public static FunctionCategory getSafetyFunctionCategory(SafetyCard _safetyCard, SafetyFunctionType type) {

		// The order number is stored as a string and must parse as an int, otherwise
		// NumberFormatException is thrown.
		int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
		String firmwareVersion = _safetyCard.getInformation().getVersion();

		// The category depends on the card's order number and firmware version, so the same
		// function type can fall into different categories on different cards.
		String functionCategoryFromeSafetyFunction = DataDefinitionFunctionController.getInstance().getFunctionCategoryFromSafetyFunction(orderNumber, firmwareVersion, type.getLiteral());

		return FunctionCategory.get(functionCategoryFromeSafetyFunction);
	}
}
