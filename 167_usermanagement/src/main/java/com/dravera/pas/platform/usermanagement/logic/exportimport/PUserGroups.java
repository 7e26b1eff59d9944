/*
 * Wraps the user groups for export/import as a JAXB type whose only element, bound from the
 * userGroup field, repeats once per group. The uniqueness of group names stated above is not
 * checked in this class.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>user group configuration. The names of Groups must be unique within a configuration.</p>
 */

// CheckStyle: JavaNCSS OFF

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PUserGroups", //
			propOrder = {
					"userGroup"
			})
public class PUserGroups {


	/**
	 * <p>
	 * Each User group must have a unique set of privileges
	 * </p>
	 * 
	 */
	protected List<PUserGroup> userGroup;

	/**
	 * @return the userGroups
	 */
	public List<PUserGroup> getUserGroups() {
		// Returns the live list held in the field, not a copy. It is null until set, and
		// appendExportImportData iterates it without checking.
		return userGroup;
	}

	/**
	 * @param userGroups the userGroup to set
	 */
	public void setUserGroups(List<PUserGroup> userGroups) {
		this.userGroup = userGroups;
	}

}
