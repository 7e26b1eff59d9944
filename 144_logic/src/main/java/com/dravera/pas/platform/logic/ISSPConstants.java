package com.dravera.pas.platform.logic;

import com.dravera.pas.platform.logic.internal.PASMessages;

/**
 * Constants of the application shared by the platform.
 */
public interface ISSPConstants {

	/**
	 * The title of the application window; the name of the active project is appended to it.
	 */
	public static final String PAS_APP_TITLE = PASMessages.PAS_Application_TITLE;
}
