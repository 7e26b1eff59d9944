package com.dravera.pas.platform.uai.model;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SSPConverterUtils {

	/** holds the MD5 name as the key and the real name as value */
	private HashMap<String, String> _sspNamesToMD5;
	private static SSPConverterUtils _sspConverter = null;

	/**
	 * Lazy creation without synchronization; two threads calling at once can each get their own
	 * instance.
	 */
	public static SSPConverterUtils getInstance() {
		if (_sspConverter == null) {
			_sspConverter = new SSPConverterUtils();
		}
		return _sspConverter;
	}

	/**
	 * Parses out the realName of a given MD5 hashStringName
	 *
	 * @param md5Name a String that contains MD5 Name
	 *
	 * @return a String representing the replaced MD5 hash with real name
	 *
	 */
	public String getRealName(String md5Name) {
		String realName = md5Name;
		String patternStr = "[A-Fa-f0-9]{16}"; // 16 digits length of a
												// HashString
		boolean returnDelims = false;

		// Only the 16-hex-digit runs are returned (delimiters are off), so each token is a
		// candidate key in the map built by parseOutSSPRealNames.
		Iterator tokenizer = new RETokenizer(md5Name, patternStr, returnDelims);

		while (tokenizer.hasNext()) {
			String tokenOrDelim = (String) tokenizer.next();
			// Before parseOutSSPRealNames has run the map is null and the input comes back
			// unchanged.
			if (_sspNamesToMD5 != null) {
				String nameLookup = _sspNamesToMD5.get(tokenOrDelim);
				if (nameLookup != null) {
					// Replaces every occurrence of the token in the whole string, so a hash seen
					// twice is substituted on its first visit and the second lookup finds nothing
					// left to change.
					realName = realName.replace(tokenOrDelim, nameLookup);
				}

			}
		}

		if (realName == null) {
			return md5Name;
		}
		return realName;
	}

	/**
	 * Fills a HashMap with the MD5String as the key and its RealName as value
	 *
	 * @param uaiSSPIdlog represents the idlog file
	 *
	 */
	public void parseOutSSPRealNames(File uaiSSPIdlog) {
		try {
			// create the hashmap instance
			if (_sspNamesToMD5 == null) {
				_sspNamesToMD5 = new HashMap<String, String>();
			}

			BufferedReader in = new BufferedReader(new FileReader(uaiSSPIdlog));

			String line;
			while ((line = in.readLine()) != null) {
				StringTokenizer tokens = new StringTokenizer(line, "|");
				String md5String = "";
				String realName = "";

				// parse out the line and get the fields
				if (tokens.countTokens() == 5) {
					int count = 0;
					while (tokens.hasMoreTokens()) {
						count++;
						String value = tokens.nextToken();
						if (count == 1) {
							realName = value;
						}
						if (count == 5) {
							md5String = value;
						}
					}
					// A repeated hash keeps the name from the last line that carries it.
					_sspNamesToMD5.put(md5String.trim(), realName.trim());
				}

			}
			// On a read error this close is skipped and the reader stays open; the error is only
			// logged.
			in.close();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	class RETokenizer implements Iterator<Object> {
		private CharSequence input;
		private Matcher matcher;
		private String delim;
		private String match;
		private boolean returnDelims;
		private int lastEnd = 0;

		public RETokenizer(CharSequence input, String patternStr,
				boolean returnDelims) {
			this.input = input;
			this.returnDelims = returnDelims;
			Pattern pattern = Pattern.compile(patternStr);
			matcher = pattern.matcher(input);
		}

		public boolean hasNext() {
			if (matcher == null) {
				return false;
			}
			// A found match is held until next() takes it, so repeated hasNext() calls do not skip
			// matches.
			if ((delim == null) && (match == null)) {
				if (matcher.find()) {
					if (returnDelims) {
						delim = input.subSequence(lastEnd, matcher.start())
								.toString();
					}
					match = matcher.group();
					lastEnd = matcher.end();
				} else if (returnDelims && (lastEnd < input.length())) {
					delim = input.subSequence(lastEnd, input.length())
							.toString();
					lastEnd = input.length();
					matcher = null;
				}
				if ((delim == null) && (match == null)) {
					return false;
				} else {
					return true;
				}
			}
			return true;
		}

		public Object next() {
			String result = null;
			if (delim != null) {
				result = delim;
				delim = null;
			} else if (match != null) {
				result = match;
				match = null;
			}
			return result;
		}

		/**
		 * True when the next item to be returned is a match rather than a delimiter.
		 */
		public boolean isNextToken() {
			return ((delim == null) && (match != null));
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
