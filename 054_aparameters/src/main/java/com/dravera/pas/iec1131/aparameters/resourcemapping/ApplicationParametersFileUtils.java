package com.dravera.pas.iec1131.aparameters.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utils for Application Parameters resource mapping.
 */
public class ApplicationParametersFileUtils {

	/**
	 * The path must have at least one character before "/src/", and the segment after it must
	 * begin with "-APARAMETERS"; anything may follow, so "/P/src/-APARAMETERSX" also matches.
	 */
	public static final Pattern APPLICATION_PARAMETERS_PATH_PATTERN = Pattern.compile("^.+/src/(-APARAMETERS).*$");

	/**
	 * Matches given resource path directly:<br>
	 * "Resource belongs to application parameters(-APARAMETERS)?".
	 *
	 * @param path given resource path
	 * @return true if given path is a resource path belonging to Application Parameters
	 */
	public static boolean isApplicationParametersModelObjectPath(String path) {
		// The pattern is anchored and matches() needs the whole path to match, so a path lacking
		// "/src/-APARAMETERS" returns false.
		Matcher m = APPLICATION_PARAMETERS_PATH_PATTERN.matcher(path);
		return m.matches();
	}


}
