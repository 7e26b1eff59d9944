/*
 * Reads, changes and checks a project's password policy. Each setter wraps its change in a
 * NoUndoEMFOperation executed on the project's transactional editing domain, and logs an
 * ExecutionException instead of throwing it; only setPasswordPolicy also saves the resource.
 * validatePassword checks a password against its length, its character set and the policy's
 * minimum digit and special character counts. The two pairs of check methods test a proposed
 * policy value against limits before it is applied.
 */
package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class PasswordPolicyController {

	/**
	 * Receives ExecutionExceptions from the setters, in addition to ExceptionLogger.
	 */
	private static Logger _logger = PlatformCorePlugin.getLogger(PasswordPolicyController.class);

	public static PasswordPolicy getPasswordPolicy(ProjectUserManagement projectDatabase) {
		return projectDatabase.getPasswordPolicy();
	}

	/**
	 * Sets all three minimums in one operation and then saves the project resource; the save runs
	 * even when execution failed. Each string must be a decimal integer for Integer.parseInt.
	 */
	public static void setPasswordPolicy(IPasProject pasProject,ProjectUserManagement projectDatabase, String minLength, String minNumberCount, String minSpecialCharCount) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		// The model is changed inside doExecute so that the change runs as an operation on the
		// project's editing domain.
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Setting minimum special characters count")
				{
					@Override		
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						passwordPolicy.setMinLength(Integer.parseInt(minLength));
						passwordPolicy.setMinNumberCount(Integer.parseInt(minNumberCount));
						passwordPolicy.setMinSpecialCharCount(Integer.parseInt(minSpecialCharCount));
						return Status.OK_STATUS;
					}
	
				};
	
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);		
			}

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
	}

	/**
	 * Changes only the minimum length and does not save the resource, unlike setPasswordPolicy.
	 */
	public static void setPasswordPolicyMinLength(IPasProject pasProject, ProjectUserManagement projectDatabase, String minLength) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Setting minimum special characters count")
				{
					@Override		
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						passwordPolicy.setMinLength(Integer.parseInt(minLength));
						return Status.OK_STATUS;
					}
		
				};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);		
			}
	}

	/**
	 * Changes only the minimum special character count, without saving.
	 */
	public static void setPasswordPolicySpecialCharacters(IPasProject pasProject, ProjectUserManagement projectDatabase, String minSpecialCharCount) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Setting minimum special characters count")
				{
					@Override		
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {				
						passwordPolicy.setMinSpecialCharCount(Integer.parseInt(minSpecialCharCount));
						return Status.OK_STATUS;
					}
		
				};
	
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);		
			}

	}

	/**
	 * Changes only the minimum digit count, without saving.
	 */
	public static void setPasswordPolicyMinNumberCount(IPasProject pasProject, ProjectUserManagement projectDatabase, String minNumberCount) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Setting minimum special characters count")
				{
					@Override		
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					passwordPolicy.setMinNumberCount(Integer.parseInt(minNumberCount));
					return Status.OK_STATUS;
					}
		
				};
	
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);		
			}
	}

	/**
	 * @param password
	 * @return an error message or empty string if password is valid
	 */
	public static String validatePassword(String password) {
		// Without a project, the policy comes from a fresh factory instance and the messages name
		// the user ST_User.
		ProjectUserManagement userManagement = null;
		return validatePassword(userManagement, password, "ST_User");
	}
	
	/**
	 * @param userManagement
	 * @param password
	 * @param userName
	 * @return an error message or empty string if password is valid
	 */
	public static String validatePassword(ProjectUserManagement userManagement, String password, String userName) {
		// Uses the project's stored policy or, when userManagement is null, a newly created
		// policy.
		PasswordPolicy passwordPolicy = null;
		if (userManagement != null) {
			passwordPolicy = userManagement.getPasswordPolicy();
		} else {
			passwordPolicy = UsermanagementFactory.eINSTANCE.createPasswordPolicy();
		}		
		return validatePassword(passwordPolicy, password, userName);
	}
	
	/**
	 * @param passwordPolicy
	 * @param password
	 * @param userName
	 * @return an error message or empty string if password is valid
	 */
	private static String validatePassword(PasswordPolicy passwordPolicy, String password, String userName) {
		// Starts with the policy violation message, which is returned unchanged when the password
		// is shorter than the minimum length because no branch below replaces it then. The checks
		// run in order: over 127 characters, then non-printable or space characters, then the
		// digit and special character counts. Example: with a minimum length of 8, "abc" passes
		// the first two checks, fails 3 >= 8 and gets this message.
		String errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASSWORD_NOT_PASSWORD_POLICY, 
				new Object[] {userName, passwordPolicy.getMinLength(), passwordPolicy.getMinNumberCount(), passwordPolicy.getMinSpecialCharCount()});
		
		if (password.length() < 0 || password.length() > 127) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASWORD_NAME_INCORRECT, new Object[] {userName});
		} else if (!UserManagementLogicUtils.isAsciiPrintableNoSpace(password)) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASSWORD_NOT_ASCII_CHAR, new Object[] {userName});
		} else if (password.length() >= passwordPolicy.getMinLength()) {
			// Splitting on every non-digit leaves only digits in the parts, so their summed length
			// is the digit count. Splitting on letters and digits leaves non-word characters and
			// the underscore, which are counted as special characters.
			String numbersRegex = "[^\\d]";
			String specialCharsRegex = "[^\\W_]";		
			boolean isPasswordValid = (checkPassowrdForMinimumAmount(password, numbersRegex, passwordPolicy.getMinNumberCount()) &&
					checkPassowrdForMinimumAmount(password, specialCharsRegex, passwordPolicy.getMinSpecialCharCount()));
			errorMessage = isPasswordValid ? "" : errorMessage;
		}
		return errorMessage;
	}
	
	/**
	 * @param password
	 * @param regex
	 * @param minimumAmount
	 * @return true if password contains at least minimumAmount characters not matched by regex
	 */
	private static boolean checkPassowrdForMinimumAmount(String password, String regex, int minimumAmount) {
		// Removes every match of regex and counts the characters that remain; split drops trailing
		// empty strings, which does not change the sum. Example: "ab1c2" split on "[^\d]" gives
		// "", "", "1", "2", a count of 2, so a minimum of 2 passes and 3 fails. A minimum of 0 or
		// less always passes.
		int amountInPassword = 0;
		String[] splitPassword = password.split(regex);
		for (String passwordPart : splitPassword) {
			amountInPassword += passwordPart.length();
		}
		if (amountInPassword >= minimumAmount) {
			return true;
		}
		return false;
	}
	
	/**
	 * Replaces either the digit count (newValueForNumberCount true) or the special character count
	 * with newValue and keeps the other stored value, so a single edited field can be tested
	 * before it is applied.
	 */
	public static boolean policyContainsTooManyNumbersAndSpecialChars(ProjectUserManagement projectDatabase, int newValue, boolean newValueForNumberCount) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		int numberCount = newValueForNumberCount ? newValue : passwordPolicy.getMinNumberCount();
		int specCharCount = newValueForNumberCount ? passwordPolicy.getMinSpecialCharCount() : newValue;
		return policyContainsTooManyNumbersAndSpecialChars(numberCount, specCharCount);
	}	

	/**
	 * The bound of 127 equals the maximum password length in validatePassword. Example: 100 digits
	 * plus 28 special characters sum to 128 and return true.
	 */
	public static boolean policyContainsTooManyNumbersAndSpecialChars(int numberCount, int specialCharCount) {
		if ((numberCount + specialCharCount) > 127) {
			return true;
		}
		return false;
	}	
	
	/**
	 * textlabel is compared case-insensitively with the three labels to decide which stored
	 * minimum newValue replaces; a label that matches none tests the stored policy unchanged.
	 */
	public static boolean minPasswordLengthTooSmall(ProjectUserManagement projectDatabase, String textlabel, int newValue, 
			String minLengthLabel, String minNumberCountLabel, String minSpecialCharLabel) {
		PasswordPolicy passwordPolicy = getPasswordPolicy(projectDatabase);
		int minPasswordLength = passwordPolicy.getMinLength();
		int minNumberCount = passwordPolicy.getMinNumberCount();
		int minSpecialCharCount = passwordPolicy.getMinSpecialCharCount();
		
		if (textlabel.equalsIgnoreCase(minLengthLabel)) {
			minPasswordLength = newValue;
		} else if(textlabel.equalsIgnoreCase(minNumberCountLabel)) {
			minNumberCount = newValue;
		} else if(textlabel.equalsIgnoreCase(minSpecialCharLabel)) {
			minSpecialCharCount = newValue;
		}
		return minPasswordLengthTooSmall(minPasswordLength, minNumberCount, minSpecialCharCount);
	}
	
	/**
	 * True when the required digits and special characters cannot fit in the minimum length.
	 * Example: a length of 4 with 2 digits and 3 special characters gives 4 < 5, true; a length of
	 * 5 returns false.
	 */
	public static boolean minPasswordLengthTooSmall(int minPasswordLength, int minNumberCount, int minSpecialCharCount) {
		if (minPasswordLength < (minNumberCount + minSpecialCharCount)) {
			return true;
		}
		return false;
	}
	
}
