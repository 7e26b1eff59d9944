package com.dravera.pas.network.gui.pasconnectinterface.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasconnectFileUtils {

	/**
	 * This matches a path that has at least one character before "/src/" and continues with
	 * "-PASCONNECT". For example, "/P/src/-PASCONNECT/a.xmi" matches, while "/src/-PASCONNECT"
	 * does not, because nothing precedes "/src/".
	 */
	public static final Pattern PASCONNECT_PATH_PATTERN = Pattern.compile("^.+/src/(-PASCONNECT).*$"); //$NON-NLS-1$
	  
	
	/**
	 * Checks if the given path is located in the PASconnect resource folder
	 * 
	 * @param path
	 *            The path to check
	 * @return true if the given path is located in the PASconnect resource folder, false otherwise
	 */
	public static boolean isPasconnectModelObjectPath(String path) {
		// matches() tests the whole string, but the trailing ".*" lets any suffix through.
		Matcher m = PASCONNECT_PATH_PATTERN.matcher(path);
		return m.matches();
	}	
}
