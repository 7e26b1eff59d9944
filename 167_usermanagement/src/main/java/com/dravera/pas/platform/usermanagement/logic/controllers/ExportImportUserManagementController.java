/*
 * Exports a project's user groups, users and password policy to an XML file through JAXB, and
 * imports such a file back into a project. Export copies the model into the P* transfer objects,
 * stamps a checksum over them and marshals the result. Import unmarshals the file, recomputes that
 * checksum and checks the project's group and user limits. Only when both checks pass does it
 * merge groups, then users, then the policy. The remaining static methods keep the last used path
 * as a project internal property and build a time-stamped default file name; all members are
 * static and share no mutable state.
 */
package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PPasswordPolicy;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PPrivilege;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUser;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserGroup;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserGroups;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUserManagement;
import com.dravera.pas.platform.usermanagement.logic.exportimport.PUsers;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementChecksumUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ExportImportUserManagementController {

	/** File extension for export and import dialogs */
	public static final String FILE_EXTENSTION = "xml"; //$NON-NLS-1$
	/** Name of default export or import path */
	public static final String DEFAULT_FOLDER_PATH = "C:\\";


	/** Name of export or import path */
	private static final String EXPORT_USER_MANAGEMENT_PATH = "EXPORT_USER_MANAGEMENT_PATH"; //$NON-NLS-1$	
	

	/**
	 * Writes the whole user management of projectDatabase to path as formatted XML, replacing any
	 * existing file. The checksum is computed only after groups, users and policy are set on
	 * userManagementData, so it covers all three. importData recomputes it the same way and
	 * rejects the file on a mismatch. JAXB and I/O failures are thrown to the caller.
	 */
	public static void exportData(ProjectUserManagement projectDatabase, String path) throws Exception {
		PUserGroups pUserGroups = createPUserGroups(projectDatabase.getProjectInternalDatabase().getUserGroup(), projectDatabase.getPrivileges());
		PUsers pUsers = createPUsers(projectDatabase.getProjectInternalDatabase().getUsers());
		PPasswordPolicy pPasswordPolicy = createPPasswordPolicy(projectDatabase.getPasswordPolicy());		
		PUserManagement userManagementData = new PUserManagement();
		userManagementData.setUserGroups(pUserGroups);
		userManagementData.setUsers(pUsers);
		userManagementData.setPasswordPolicy(pPasswordPolicy);
		userManagementData.setChecksum(UserManagementChecksumUtil.calculateUserManagementCheckSumForExportImport(userManagementData));		
		JAXBContext context = JAXBContext.newInstance(PUserManagement.class);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		File file = new File(path);
		// try-with-resources closes the stream whether or not marshalling succeeds.
		try (FileOutputStream fileStream = new FileOutputStream(file.getPath())) {
			marshaller.marshal(userManagementData, fileStream);
		}
	}

	private static PPasswordPolicy createPPasswordPolicy(PasswordPolicy passwordPolicy) {
		PPasswordPolicy ppasswordPolicy = new PPasswordPolicy();
		ppasswordPolicy.setMinPasswordLength(passwordPolicy.getMinLength());
		ppasswordPolicy.setMinNumberCount(passwordPolicy.getMinNumberCount());
		ppasswordPolicy.setMinSpecialCharCount(passwordPolicy.getMinSpecialCharCount());
		return ppasswordPolicy;
	}

	/**
	 * Copies each user's name, password, salt and force-password flag, and stores the group only
	 * by name. importUsers later resolves that name against the target project's groups.
	 */
	private static PUsers createPUsers(List<DefinedUser> users) {
		PUsers pUsers = new PUsers();
		List<PUser> listOfUsers = new ArrayList<>();
		for (DefinedUser user : users) {
			PUser pUser = new PUser();
			pUser.setName(user.getName());
			pUser.setUserGroup(user.getUserGroup().getName());
			pUser.setPassword(user.getPassword());
			pUser.setForcePassword(user.isForcePassword());	
			pUser.setSalt(user.getSalt());
			listOfUsers.add(pUser);
		}
		pUsers.setUsers(listOfUsers);
		return pUsers;
	}

	/**
	 * Exports each group with its description as the comment and its privileges translated to
	 * project privilege ids by getPrivilegeIdsForUserGroup.
	 */
	private static PUserGroups createPUserGroups(List<UserGroup> userGroups, List<Privilege> privileges) {
		PUserGroups pUserGroups = new PUserGroups();
		List<PUserGroup> listOfUserGroups = new ArrayList<>();
		for (UserGroup userGroup : userGroups) {
			PUserGroup pUserGroup = new PUserGroup();
			pUserGroup.setGroupName(userGroup.getName());
			pUserGroup.setPrivileges(getPrivilegeIdsForUserGroup(userGroup.getPrivileges(), privileges));
			pUserGroup.setComment(userGroup.getDescription());
			listOfUserGroups.add(pUserGroup);
		}
		pUserGroups.setUserGroups(listOfUserGroups);
		return pUserGroups;
	}

	/**
	 * Maps each privilege of a group to the privilegeId of the project privilege with the same
	 * getId value. A group privilege with no match in privilegesInProject still yields a
	 * PPrivilege, with its privilege id left unset, so the output keeps the group's order and
	 * length.
	 */
	private static List<PPrivilege> getPrivilegeIdsForUserGroup(List<Privilege> privilegesInUserGroup,
			List<Privilege> privilegesInProject) {
		List<PPrivilege> listOfPrivileges = new ArrayList<>();
		for (com.dravera.pas.platform.usermanagement.Privilege priv : privilegesInUserGroup) {
			PPrivilege pPrivilege = new PPrivilege();
			for (com.dravera.pas.platform.usermanagement.Privilege privilegeInProject : privilegesInProject) {
				// Compares with equals on getId rather than by identity; if several project
				// privileges match, the last one wins.
				if (privilegeInProject.getId().equals(priv.getId()))
					pPrivilege.setPrivilegeId(privilegeInProject.getPrivilegeId());
			}
			listOfPrivileges.add(pPrivilege);
		}
		return listOfPrivileges;
	}

	
	/**
	 * Imports user groups, users and password policy from an exported file.
	 * 
	 * @return an error message or empty string if the import succeeded
	 */
	public static String importData(String fileName, IPasProject pasProject, ProjectUserManagement projectDatabase)
			throws Exception {
		// The empty string signals success; only the two pre-checks below replace it.
		String result = "";
		JAXBContext context = JAXBContext.newInstance(PUserManagement.class);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// The unmarshaller reads through this SAX parser instead of its own. The parser rejects
		// DOCTYPE declarations and does not resolve external general or parameter entities.
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);
		parserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
		PUserManagement importData;
		try (FileInputStream listStream = new FileInputStream(fileName)) {
			importData = (PUserManagement) unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(listStream)));
		}
		List<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
		List<UserGroup> userGroups = projectDatabase.getProjectInternalDatabase().getUserGroup();
		List<PUser> pUsers = importData.getUsers().getUsers();
		List<PUserGroup> pUserGroups = importData.getUserGroups().getUserGroups();
		PPasswordPolicy pPasswordPolicy = importData.getPasswordPolicy();
		// Both checks run before anything is written, so a file that fails the checksum or would
		// exceed the limits leaves the project unchanged.
		if (hasImportDataBeenModified(importData)) {
			result = UserManagementMessages.USERMANAGEMENT_IMPORT_FILE_MODIFIED_SINCE_EXPORT;
		} else if (!projectHasSpaceForImportData(projectDatabase, users, userGroups, pUsers, pUserGroups)) {
			result = UserManagementMessages.USERMANAGEMENT_IMPORT_NOT_ENOUGH_SPACE;
		} else {
			// Groups are imported before users because importUsers looks up each user's group by
			// name and needs imported groups to exist already.
			importUserGroups(pasProject, projectDatabase, pUserGroups);
			importUsers(pasProject, projectDatabase, pUsers);
			importPasswordPolicy(pasProject, projectDatabase, pPasswordPolicy);
		}
		return result;
	}
	
	/**
	 * Recomputes the checksum over the unmarshalled data with the same utility exportData used and
	 * compares it to the stored value. Any edit after export to a field the checksum covers makes
	 * the two differ.
	 */
	private static boolean hasImportDataBeenModified(PUserManagement userManagementData) {
		String storedCheckSum = userManagementData.getCheckSum();
		String dataCheckSum = UserManagementChecksumUtil.calculateUserManagementCheckSumForExportImport(userManagementData);
		return !storedCheckSum.equals(dataCheckSum); 
	}
	
	/**
	 * Counts the distinct names the project would hold after the merge: existing names plus
	 * imported names not already present, since an imported entry with an existing name updates
	 * rather than adds. Example: 12 existing groups and 5 imported, 2 of them already present,
	 * give 15 and pass; one more new group gives 16 and fails. Users are counted the same way
	 * against 50.
	 */
	private static boolean projectHasSpaceForImportData(ProjectUserManagement projectDatabase, List<DefinedUser> users, List<UserGroup> userGroups, List<PUser> pUsers, List<PUserGroup> pUserGroups) {
		List<String> groupNames = new ArrayList<>();
		List<String> userNames = new ArrayList<>();
		for (UserGroup existingGroup : userGroups) {
			groupNames.add(existingGroup.getName());
		}
		for (PUserGroup newGroup : pUserGroups) {
			if (!groupNames.contains(newGroup.getGroupName())) {
				groupNames.add(newGroup.getGroupName());
			}
		}
		for (DefinedUser existingUser : users) {
			userNames.add(existingUser.getName());
		}
		for (PUser newUser : pUsers) {
			if (!userNames.contains(newUser.getName())) {
				userNames.add(newUser.getName());
			}
		}
		// at most 15 user groups and 50 users per project
		if (groupNames.size() > 15 || userNames.size() > 50) {
			return false;
		}
		return true;
	}

	/**
	 * Merges imported groups by name. An unknown name creates a new group, adds its privileges one
	 * by one and sets its comment. A known name gets its comment overwritten and its privilege set
	 * replaced by the imported list. The 1007 flag is computed once over all imported groups
	 * before the loop, so the decision is the same for every group.
	 */
	private static void importUserGroups(IPasProject pasProject, ProjectUserManagement projectDatabase,
			List<PUserGroup> pUserGroups) {
		// if no imported group holds privilege 1007, it is granted to every group holding privilege 1002
		boolean is1007_presentInAnyGroup = pUserGroups.stream().flatMap(e -> e.getPrivileges().stream())
				.filter(e -> e.getPrivilegeId() == 1007).findFirst().isPresent();
		UserGroupController ugc = new UserGroupController();
		for (PUserGroup userGroup : pUserGroups) {
			UserGroup group = UserGroupController.searchForUserGroup(projectDatabase, userGroup.getGroupName());
			if (group == null) {
				UserGroup newGroup = ugc.createEmptyUserGroup(projectDatabase, userGroup.getGroupName());
				for (PPrivilege priv : userGroup.getPrivileges()) {
					ugc.addUserGroupPrivilegeNoSave(pasProject, newGroup, priv.getPrivilegeId());
				}
				// Tests the privileges newGroup holds after the loop above, not the imported ids.
				if (!is1007_presentInAnyGroup && newGroup.getPrivileges().stream()
						.filter(e -> e.getPrivilegeId() == 1002).findFirst().isPresent()) {
					ugc.addUserGroupPrivilegeNoSave(pasProject, newGroup, 1007);
				}
				ugc.setUserGroupCommentNoSave(pasProject, newGroup, userGroup.getComment());
			} else {
				ugc.setUserGroupCommentNoSave(pasProject, group, userGroup.getComment());
				// Collects the ids into a list so 1007 can be appended before the whole set is
				// applied in one call.
				List<Integer> newPrivileges = new ArrayList<>();
				for (PPrivilege priv : userGroup.getPrivileges()) {
					newPrivileges.add(priv.getPrivilegeId());
				}
				if (!is1007_presentInAnyGroup && newPrivileges.stream()
						.filter(e -> e.intValue() == 1002).findFirst().isPresent()) {
					newPrivileges.add(1007);
				}
				ugc.setUserGroupPrivilegesNoSave(pasProject, group.getName(), newPrivileges);
			}
		}
	}

	/**
	 * Matches imported users to existing ones by name. An existing user gets the imported group,
	 * password and salt, but keeps its own force-password flag. A new user is created with all
	 * imported fields. Group names resolve in projectDatabase because importUserGroups has already
	 * run.
	 */
	private static void importUsers(IPasProject pasProject, ProjectUserManagement projectDatabase, List<PUser> pUsers) {
		UserController uc = new UserController();
		for (PUser newUser : pUsers) {
			DefinedUser existingUser = UserController.searchForUser(pasProject, newUser.getName());
			if (existingUser != null) {
				uc.setUsersUserGroupNoSave(pasProject, existingUser,
						UserGroupController.searchForUserGroup(projectDatabase, newUser.getUserGroup()));
				uc.setUserPasswordAndSaltNoSave(pasProject, existingUser, newUser.getPassword(), newUser.getSalt());
			} else {
				uc.createUser(projectDatabase, newUser.getName(),
						UserGroupController.searchForUserGroup(projectDatabase, newUser.getUserGroup()),
						newUser.getPassword(), newUser.isForcePassword(), newUser.getSalt());
			}
		}
	}

	/**
	 * Each value is converted to a string because the PasswordPolicyController setters parse their
	 * argument with Integer.parseInt. These single-field setters do not call saveResourceOf.
	 */
	private static void importPasswordPolicy(IPasProject pasProject, ProjectUserManagement projectDatabase,
			PPasswordPolicy pPasswordPolicy) {
		PasswordPolicyController.setPasswordPolicyMinLength(pasProject, projectDatabase,
				String.valueOf(pPasswordPolicy.getMinPasswordLength()));
		PasswordPolicyController.setPasswordPolicyMinNumberCount(pasProject, projectDatabase,
				String.valueOf(pPasswordPolicy.getMinNumberCount()));
		PasswordPolicyController.setPasswordPolicySpecialCharacters(pasProject, projectDatabase,
				String.valueOf(pPasswordPolicy.getMinSpecialCharCount()));
	}

	/**
	 * Reads the last export or import path stored under EXPORT_USER_MANAGEMENT_PATH in the
	 * project's internal properties.
	 */
	public static String getInternalProperty(IPasProject pasProject) {
		return pasProject.getInternalProperty(EXPORT_USER_MANAGEMENT_PATH);
	}

	/**
	 * Stores path under the same key that getInternalProperty reads.
	 */
	public static void setInternalProperty(IPasProject pasProject, String path) {
		pasProject.setInternalProperty(EXPORT_USER_MANAGEMENT_PATH, path);
	}
	

	/**
	 * Builds the default file name for export files
	 * 
	 * @param pasProject
	 * @return export file name
	 */
	public static String setDefaultFileName(IPasProject pasProject) {
		// The name is the project name, then _usermanagement_data_, then the local time as
		// year_month_day__hour_minute_second. No file extension is appended here.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss"); //$NON-NLS-1$
		String dateString = dateFormat.format(new Date());
		return new StringBuilder(String.valueOf(pasProject.getName())).append("_usermanagement_data_").append(dateString).toString(); //$NON-NLS-1$
		
	}

}
