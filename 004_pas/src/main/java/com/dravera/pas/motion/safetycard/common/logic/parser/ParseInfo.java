package com.dravera.pas.motion.safetycard.common.logic.parser;

import java.util.regex.Pattern;

/**
 * The Class ParseInfo.
 */
class ParseInfo {

	/** The key. */
	public final String key;

	/** The regex pattern. */
	public final Pattern regexPattern;

	/** The remove tag regex str. */
	public final String removeTagRegexStr;

	/** The data. */
	public String data = "";

	/**
	 * Instantiates a new parses the info.
	 *
	 * @param key the key
	 * @param regex the regex
	 * @param removeTagRegex the remove tag regex
	 */
	public ParseInfo(String key, String regex, String removeTagRegex) {
		this.key = key;
		this.regexPattern = Pattern.compile(regex);
		this.removeTagRegexStr = removeTagRegex;
	}
}
