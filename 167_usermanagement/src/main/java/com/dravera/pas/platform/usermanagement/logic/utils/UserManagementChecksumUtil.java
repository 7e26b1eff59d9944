/*
 * Builds MD5-based checksums for user management from two sources. calculateUserManagementCheckSum
 * reads the live project model: group names, descriptions and member privilege type names, then
 * users' group and user names, then the policy. It passes the MD5 hex through stripCRC.
 * calculateUserManagementCheckSumForExportImport reads the PUserManagement XML objects, including
 * privilege ids, salts and passwords, and returns the raw MD5 hex. The two results are built from
 * different text, so they cannot be compared with each other.
 */
package com.dravera.pas.platform.usermanagement.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PPasswordPolicy;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PPrivilege;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUser;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserGroup;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserGroups;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserManagement;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUsers;

import java.io.UnsupportedEncodingException;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * To calculate hash value of groups, users and password for import and export function
 * </p>
 * 
 * 
 */
public class UserManagementChecksumUtil {


	/**
	 * append group information to string builder
	 * 
	 * @param sb
	 * @param um
	 */
	static void appendGroupCsData(StringBuilder sb, ProjectUserManagement um) {
		// userGroups exists
		EList<UserGroup> userGroups = um.getProjectInternalDatabase().getUserGroup();

		// iterate over the user groups
		for (UserGroup g : userGroups) {
			// StringBuilder.append writes a null name or description as the four letters null, so
			// a missing description still changes the hash.
			sb.append(g.getName());
			sb.append(g.getDescription());

			// iterate over the privileges

			for (Privilege p : um.getPrivileges()) {
				// Privileges are visited in the order of um.getPrivileges(), not the group's own
				// order. Only membership in the group affects the hash, not the order in which the
				// group lists them.
				if (PrivilegeController.doesPrivilegeExistInGroup(g, p.getPrivilegeId())) {
					sb.append(p.getPrivilegeType().getName());
				}
			}
		}
	}

	/**
	 * append user information to string builder
	 * 
	 * @param sb
	 * @param um
	 */
	static void appendUserCsData(StringBuilder sb, ProjectUserManagement um) {
		EList<DefinedUser> users = um.getProjectInternalDatabase().getUsers();

		// iterate over the users
		for (DefinedUser u : users) {
			// Every user must have a group here, since its name is read without a null check.
			sb.append(u.getUserGroup().getName());
			sb.append(u.getName());
		}
	}

	/**
	 * append password information to string builder
	 * 
	 * @param sb
	 * @param um
	 */

	static void appendPasswordPolicyCsData(StringBuilder sb, ProjectUserManagement um) {
		// The policy returned must be non-null. Its ints are appended in decimal, so min length 8,
		// numbers 1 and special 1 add the text 811.
		PasswordPolicy passwordPolicy = PasswordPolicyController.getPasswordPolicy(um);
		sb.append(passwordPolicy.getMinLength());
		sb.append(passwordPolicy.getMinNumberCount());
		sb.append(passwordPolicy.getMinSpecialCharCount());
	}

	/**
	 * Calculate the user management checksum from groups, users and password policy of the project.
	 * 
	 * @param pasProject
	 * @return String, the calculated CRC values
	 */
	public static String calculateUserManagementCheckSum(IPasProject pasProject) {
		StringBuilder sb = new StringBuilder();

		// Append all data for group, user and password
		ProjectUserManagement um = ProjectUserManagementController.getProjectDatabase(pasProject);

		// The order of these three calls fixes the hash input. Reordering them makes every
		// checksum computed earlier stop matching.
		appendGroupCsData(sb, um);
		appendUserCsData(sb, um);
		appendPasswordPolicyCsData(sb, um);

		// calculate CRC
		String fscrc = "";
		try {
			// Only this method passes the hex digest through stripCRC, so its result has a
			// different form from the export/import checksum of the same data.
			fscrc = MD5Calculator.stripCRC(MD5Calculator.toMD5HexStr(sb.toString()));
		} catch (UnsupportedEncodingException e) {
			// The checked encoding exception is logged and then rethrown unchecked, so callers
			// need not declare it.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return fscrc;
	}

	/**
	 * Calculates md5 hash value from the XML containing users groups, users and password policy.
	 * 
	 * @param pUserManagement
	 * @return Calculated hash value
	 */
	public static String calculateUserManagementCheckSumForExportImport(PUserManagement pUserManagement) {
		StringBuilder sb = new StringBuilder();
		String fscrc = "";

		// Extract usergroups and users XML elements from PUserManagement
		PUserGroups userGroups = pUserManagement.getUserGroups();
		PUsers users = pUserManagement.getUsers();
		PPasswordPolicy passwordPolicy = pUserManagement.getPasswordPolicy();

		// Append usergroups, users and password policy data in string builder
		appendExportImportData(sb, userGroups, users, passwordPolicy);

		// calculate CRC
		try {
			// The raw MD5 hex is returned without stripCRC, unlike
			// calculateUserManagementCheckSum.
			fscrc = MD5Calculator.toMD5HexStr(sb.toString());
		} catch (UnsupportedEncodingException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return fscrc;
	}

	/**
	 * Append the data from XML containing users groups, users and password policy to string builder sb.
	 * 
	 * @param sb
	 * @param userGroups
	 * @param users
	 * @param passwordPolicy
	 */
	static void appendExportImportData(StringBuilder sb, PUserGroups userGroups, PUsers users, PPasswordPolicy passwordPolicy) {

		// iterate over the usergroups
		for (PUserGroup userGroup : userGroups.getUserGroups()) {
			// Groups, users and privileges are hashed in list order, so reordering any list in the
			// XML changes the checksum even when the content is the same.
			sb.append(userGroup.getGroupName());
			sb.append(userGroup.getComment());

			// iterate over the privileges
			for (PPrivilege privilege : userGroup.getPrivileges()) {
				// Ids are appended in decimal one after another, so privileges 1001 then 1002 add
				// the text 10011002.
				sb.append(privilege.getPrivilegeId());
			}
		}

		// iterate over the users
		for (PUser user : users.getUsers()) {
			sb.append(user.getName());
			sb.append(user.getUserGroup());
			// Salt and password are part of this checksum only. Changing a password changes the
			// export/import checksum but not the one computed from the live model.
			sb.append(user.getSalt());
			sb.append(user.getPassword());
		}

		// password policy info
		sb.append(passwordPolicy.getMinPasswordLength());
		sb.append(passwordPolicy.getMinNumberCount());
		sb.append(passwordPolicy.getMinSpecialCharCount());

	}
}
