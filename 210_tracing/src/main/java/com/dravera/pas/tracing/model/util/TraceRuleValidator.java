package com.dravera.pas.tracing.model.util;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Validates a name for a {@link TraceRule}
 * 
 *
 */
public class TraceRuleValidator {

	/**
	 * Maximal allowed number of chars in a Trace rule name
	 */
	public static final int NAME_MAX_LEN = 20;

	/**
	 * Validates the given name to set for a TR object (Trace Rule, TR Variable, TR Comparison,...)
	 * <br>The method checks the following criteria for the given name:<br> 
	 * 10	length of the name<br>
	 * 20	1131 rule and syntax compliance<br>
	 * 30	uniqueness of the name<br>
	 * 
	 * @param aTraceObjName the name to validate
	 * 
	 * @param aProject the string is checked against the current names of all trace rules in the given project 
	 * 
	 * @return the status of the name check:<br>
	 * - if valid the result is <code>null</code><br>
	 * - if not valid a localized error message is returned
	 */	
	public static String validateName(String aTraceObjName, IPasProject aProject) {
		// This form always includes the uniqueness check.
		return validateName(aTraceObjName, aProject, false);
	}

	/**
	 * Validates the given name to set for a TR object (Trace Rule, TR Variable, TR Comparison,...)
	 * <br>The method checks the following criteria for the given name:<br>
	 * 10	length of the name<br>
	 * 20	rule and syntax compliance (1131)<br>
	 * 30	unique name (unless duplicates are ignored)<br>
	 * 
	 * @param aTraceObjName the name to validate
	 * 
	 * @param aProject the string is checked against the current names of all trace rules in the given project 
	 * (Note: only used if duplicates are not ignored)
	 * 
	 * @param aIgnoreDuplicates if set to <code>true</code> duplicate names are ignored in the validation 
	 * 
	 * @return the status of the name check:<br>
	 * - if valid the result is <code>null</code><br>
	 * - if not valid a localized error message is returned
	 */
	public static String validateName(String aTraceObjName, IPasProject aProject, boolean aIgnoreDuplicates) {

		String result = null;

		// The length check comes first. A name longer than 20 characters returns the length error
		// without running the other checks, and a name of exactly 20 is accepted. A null name
		// throws a NullPointerException.
		if (aTraceObjName.length() > NAME_MAX_LEN) {
			result = Messages.TRCreateNewTraceRuleLengthError;
		} else {

			// check: 1131 rule compliance
			result = NamingObjectsValidator.isName1131RuleCompliant(aTraceObjName);

			// check: 1131 syntax rule compliance
			if (result == null) {
				// The syntax check runs only when the rule check passed, so at most one message is
				// returned: the first failure.
				result = NamingObjectsValidator.isName1131SyntaxCompliant(aTraceObjName);
			}

			// The project is read only when duplicates count, so a null project is allowed when
			// aIgnoreDuplicates is true.
			if (result == null && !aIgnoreDuplicates) {

				// collect names from model
				List<String> existingNames = new ArrayList<>();
				// The name is compared with the names of all trace rules in the project model.
				TRModelUtil.getAllTraceRulesFromProject(aProject.getModel())
				.forEach(rule -> existingNames.add(rule.getName()));

				// check: uniqueness
				if (!NamingObjectsValidator.isNameUnique(aTraceObjName, existingNames)) {
					result = NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist, aTraceObjName);
				}
			}
		}

		return result; 
	}
}
