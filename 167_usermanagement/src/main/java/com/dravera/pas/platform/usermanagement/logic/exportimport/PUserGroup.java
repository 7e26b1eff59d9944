/*
 * Describes one user group for export/import as a JAXB type. The name, the repeated privilege
 * references and the comment are bound from fields in the order given by propOrder. The getter and
 * setter names play no part in the binding.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * User group with its privileges and description
 * </p>
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PUserGroup",
			propOrder = {
					"groupName",
					"privilege",
					"comment"
			})
public class PUserGroup {

	/**
	 * <p>
	 * Name of the group
	 * </p>
	 * 
	 */
	protected String groupName;

	/**
	 * <p>
	 * List of privileges
	 * </p>
	 * 
	 */
	protected List<PPrivilege> privilege;

	/**
	 * <p>
	 * Description of the usergroup
	 * </p>
	 * 
	 */
	protected String comment;

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName the groupName to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @return the privilege
	 */
	public List<PPrivilege> getPrivileges() {
		// The name is plural, but binding uses the field name privilege, so each entry is written
		// as its own privilege element. The list is null until it is set, and
		// appendExportImportData iterates it directly, so it must be non-null there.
		return privilege;
	}

	/**
	 * @param privileges the privilege to set
	 */
	public void setPrivileges(List<PPrivilege> privileges) {
		// Keeps the caller's list reference, not a copy, so later changes to that list show up
		// here and in any checksum computed afterwards.
		this.privilege = privileges;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
}
