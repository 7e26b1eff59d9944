/*
 * Returns the word after the first CONFIGURATION, PROGRAM, FUNCTION or FUNCTION_BLOCK keyword in a
 * document's variable text, matched ignoring case; a null document or no match gives "".
 */
package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PouNameExtractor {

	public static String getPouName(ISourceDocument func) {
		String returnValue = "";

		if (func != null) {
			String funcContent = func.getVarContents();

			// Group 4 is the name, e.g. "function_block Motor" gives "Motor".
			Pattern pattern = Pattern.compile("(CONFIGURATION|PROGRAM|(FUNCTION(_BLOCK)*))\\s*(\\w*)\\s*", Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(funcContent);

			while (matcher.find()) {
				returnValue = matcher.group(4);
				break;
			}
		}
		return returnValue;
	}
}
