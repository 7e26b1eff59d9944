/*
 * Decides whether a function may return a given type by building a fresh list of allowed names on
 * every call and matching the trimmed input against it without regard to case. isValid stores its
 * verdict text in a field that getMessage only reads, so getMessage describes the latest isValid
 * call. The project part of the list comes from whichever project is active at call time.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a function's return type: valid are the types the New POU dialog offers for a
 * function, the standard types except ARRAY and the active project's data types that are not
 * POUs, compared without case.
 */
public class FunctionReturnTypeValidator {

	/**
	 * Holds the text for the last isValid call. It starts empty, so getMessage before any check
	 * returns "".
	 */
	private String _message = "";

	/**
	 * @param returnType the proposed return type
	 * @return true if a function may return the type; else getMessage tells why not
	 */
	public boolean isValid(String returnType) {
		// Reset first so that a success leaves an empty message rather than the previous failure's
		// text.
		_message = "";
		// Null, empty or whitespace-only input fails here, before any keyword or project lookup.
		if (returnType == null || returnType.trim().isEmpty()) {
			_message = "No return type was given.";
			return false;
		}
		// Copied into a new ArrayList because remove and addAll below change the list, and the
		// provider's own list must stay untouched.
		List<String> types = new ArrayList<String>(new StandardKeywordProvider().getKeywords());
		// remove(Object) is case-sensitive and drops only the first equal entry. Input such as
		// "array" is then refused unless a project type has that name.
		types.remove("ARRAY");
		// Data types come from the AST of the currently active project, so the same input can pass
		// or fail depending on which project is active.
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(AccessHalUtility.getInstance().getASTController(
				PlatformLogicPlugin.getProjectManager().getActiveProject()));
		types.addAll(dtGetter.getAllDTsExceptPOUs(false));
		for (String type : types) {
			// Only the input is trimmed, not the list entries. For example, " int " matches INT.
			if (type.equalsIgnoreCase(returnType.trim())) {
				return true;
			}
		}
		// The message quotes the input as given, untrimmed.
		_message = returnType + " is not a valid return type for a function.";
		return false;
	}

	/**
	 * @return why the last checked type is not valid, empty if it is
	 */
	public String getMessage() {
		return _message;
	}
}
