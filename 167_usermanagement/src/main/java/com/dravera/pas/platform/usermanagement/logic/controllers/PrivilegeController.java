package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;

/**
 * Provides privileges for components outside the logic plugin
 */
public class PrivilegeController {
	private static Logger _logger = PlatformCorePlugin.getLogger(PrivilegeController.class);	
	
	/**
	 * Get the privilege objects for a list of privilege ids contained in the project user management db
	 * @param projectDatabase The user management db
	 * @param privilegeIds The privilege ids
	 * @return The privilege objects
	 */
	public List<Privilege> getPrivilegesfromIDs(final ProjectUserManagement projectDatabase, final List<Integer> privilegeIds) {			
		// Result follows the order of the database's privilege list, not the order of
		// privilegeIds; ids absent from the database are skipped.
		List<Privilege> privileges = new ArrayList<Privilege>();
		EList<Privilege> privilegeList = projectDatabase.getPrivileges();		
		for (Privilege privilege: privilegeList) {					
			int privilegeId = privilege.getPrivilegeId();
			// The int id is boxed for contains(), so matching uses Integer equality, not identity.
			if (privilegeIds.contains(privilegeId)) {
				privileges.add(privilege);
			}
		}	
		// Sizes differ when an id is missing from the database or privilegeIds holds duplicates;
		// the partial list is still returned after logging.
		if (privileges.size()!=privilegeIds.size()) {
			_logger.error("Incorrect number of privileges - this should never happen");
		}
		return privileges;		
	}	
	
	/**
	 * Get the privilege object from a privilege id contained in the project user management db
	 * @param projectDatabase The user management db
	 * @param privilegeId The privilege id
	 * @return The privilege object or null if not found
	 */
	public Privilege getPrivilegesfromID(final ProjectUserManagement projectDatabase, final int privilegeId) {			
		// Returns the first privilege with a matching id; later duplicates are never reached.
		EList<Privilege> privilegeList = projectDatabase.getPrivileges();		
		for (Privilege privilege: privilegeList) {					
			int pId = privilege.getPrivilegeId();
			if (privilegeId == pId) {
				return privilege;
			}

		}
		return null;
	}
	
	/**
	 * Looks in the user group privileges to see if this privilege exists
	 * @param group - The user group
	 * @param privilegeId - Id of the privilege
	 * @return - True if found and false if not found
	 */
	public static boolean doesPrivilegeExistInGroup (UserGroup group, int privilegeId) {
		EList<Privilege> privileges = group.getPrivileges();
		for (Privilege privilege: privileges) {				
			int id = privilege.getPrivilegeId();
			if (id == privilegeId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Searches the privilege types of the group's privileges for the given EEnum literal
	 * @param group - The user group
	 * @param privilegeConstant - Name of the EEnum literal
	 * @return - True if a privilege type of the group contains the literal, false otherwise
	 */
	public static boolean doesPrivilegeExistInGroup (UserGroup group, String privilegeConstant) {
		EList<Privilege> privileges = group.getPrivileges();
		for (Privilege privilege: privileges) {	//for all current privileges
			// Matches by literal name within each privilege's EEnum type, not by privilege id; an
			// empty group yields false.
			EEnum enummeration = privilege.getPrivilegeType();//get the PrivilegeType
			//check if the EEnum literal exists in the PrivilegeType, this returns null if not found
			EEnumLiteral literal = enummeration.getEEnumLiteral(privilegeConstant);		
			if (literal != null) {
				return true;
			}
		}
		return false;
	}	

}
