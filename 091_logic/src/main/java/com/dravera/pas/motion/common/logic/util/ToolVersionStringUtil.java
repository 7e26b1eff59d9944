package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.model.StructuredVersion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Used to verify the format of tool version string
 */
public class ToolVersionStringUtil {

	private static final String VERSION_GROUP = "version";
	/**
	 * The lazy prefix makes the first X.Y.Z group the one that is taken, e.g. "Tool 2.3.4 build
	 * 5.6.7" gives 2.3.4.
	 */
	private static final String VERSION_PATTERN = """
			\\A(.*?)(?<%s>[\\d]+\\.[\\d]+\\.[\\d]+).*\\z""".formatted(VERSION_GROUP);

	private final Pattern versionPattern;

	/**
	 * Constructor for ToolVersionStringUtil class
	 */
	public ToolVersionStringUtil() {
		// With MULTILINE, \A and \z still match only at the start and end of the whole input.
		// Since '.' does not match line breaks, a version string that spans several lines does not
		// match.
		versionPattern = Pattern.compile(VERSION_PATTERN, Pattern.MULTILINE);
	}

	/**
	 * Extracts the structured version from the input versionString. 
	 * <p>
	 * <ul>
	 * <li>The version string should at least consist of a 3-part semantic version X.Y.Z (e.g. V1.1.0). </li>
	 * <li>Any leading and trailing content is ignored. </li>
	 * <li>For example, "Toolbox V1.1.0" will return the version 1.1.0</li>
	 * <li>If the input does not match any valid version string, null is returned.</li>
	 * </ul>
	 * 
	 * @param versionString
	 *            The full version string
	 * @return StructuredVersion object containing the extracted major, minor and patch version numbers.
	 */
	public StructuredVersion parseToolVersionString(String versionString) {
		StructuredVersion version = null;
		// A null versionString makes matcher throw a NullPointerException instead of returning
		// null.
		Matcher versionMatcher = versionPattern.matcher(versionString);
		if (versionMatcher.matches()) {
			String baseVersion = versionMatcher.group(VERSION_GROUP);
			if (baseVersion != null && !baseVersion.isEmpty()) {
				try {
					// A version that StructuredVersion rejects with an IllegalArgumentException
					// gives null, as a non-matching string does.
					version = new StructuredVersion(baseVersion);
				} catch (IllegalArgumentException ex) {
					version = null;
				}
			}
		}
		return version;
	}
}
