/*
 * Converts the project's online-change setting between its stored id, its display text and a
 * boolean. Writes always store one of the two ids, but reads return the raw property, so a project
 * that never stored the setting yields null and counts as not disabled.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Whether online changes are switched off for a project. The setting is stored as "Y" or "N" and
 * shown as Yes or No.
 */
public class DisableOnlineChangeUtils {

	public static final String ID_YES = IPasProject.Prop.VAL_TRUE;
	public static final String ID_NO = IPasProject.Prop.VAL_FALSE;

	private DisableOnlineChangeUtils() {
	}

	/**
	 * @return the texts to choose from
	 */
	public static String[] getDisableOnlineChangeItems() {
		return new String[] { PASMessages.Disable_Online_Change_Yes, PASMessages.Disable_Online_Change_No };
	}

	/**
	 * @return the stored value of the project, may be null
	 */
	public static String getDisableOnlineChange(IPasProject project) {
		return project.getProperty(IPasProject.Prop.DISABLE_ONLINE_CHANGE);
	}

	/**
	 * Stores the value; a value that is not "Y" stores "N".
	 */
	public static void setDisableOnlineChange(IPasProject project, String id) {
		// A null or unknown id falls to ID_NO, so this path only ever stores the two ids.
		project.setDisableOnlineChange(ID_YES.equals(id) ? ID_YES : ID_NO);
	}

	public static boolean isOnlineChangeDisabled(IPasProject project) {
		// A missing property gives null, which is not "Y", so online changes count as allowed.
		return ID_YES.equals(getDisableOnlineChange(project));
	}

	/**
	 * @return the text of the value; a value that is not "Y" reads No
	 */
	public static String getTextFromId(String id) {
		return ID_YES.equals(id) ? PASMessages.Disable_Online_Change_Yes : PASMessages.Disable_Online_Change_No;
	}

	/**
	 * @return the value of the text, or null if it is neither Yes nor No
	 */
	public static String getIdFromText(String text) {
		if (PASMessages.Disable_Online_Change_Yes.equals(text)) {
			return ID_YES;
		}
		if (PASMessages.Disable_Online_Change_No.equals(text)) {
			return ID_NO;
		}
		// Callers must handle null for any other text, including an empty selection.
		return null;
	}
}
