/*
 * Root JAXB type of the user-management configuration, holding a checksum string, the groups, the
 * users and the password policy, in that element order.
 * calculateUserManagementCheckSumForExportImport reads only the groups, users and policy. The
 * checksum can therefore be stored in the same object without changing the value it is computed
 * from.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Root element for config.xml. Contains the config for usergroups, users and password policy.
 * </p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PUserManagement",

			propOrder = {
					"checksum",
					"userGroups",
					"users",
					"passwordPolicy",
			})

@XmlRootElement(namespace = "")
public class PUserManagement {

	/**
	 * <p>
	 * Fail Safe / Safety Related CRC of UserGroups and Users definition including Password policy (exclusive checksum and signature fields)
	 * 
	 * </p>
	 * 
	 */
	protected String checksum;

	/**
	 * @return the checksum
	 */
	public String getCheckSum() {
		// The getter and setter spell checksum differently. With field access, binding uses only
		// the field, so the two names do not affect the XML.
		return checksum;
	}

	/**
	 * @param checksum the checksum to set
	 */
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * <p>
	 * User group configuration. The names of Groups must be unique within a configuration.
	 * </p>
	 * 
	 */
	protected PUserGroups userGroups;

	/**
	 * @return the userGroups
	 */
	public PUserGroups getUserGroups() {
		// May return null. calculateUserManagementCheckSumForExportImport passes the result on and
		// dereferences it, so it must be set before hashing.
		return userGroups;
	}

	/**
	 * @param userGroups the userGroups to set
	 */
	public void setUserGroups(PUserGroups userGroups) {
		this.userGroups = userGroups;
	}

	/**
	 * <p>
	 * User configuration. The names of Users must be unique within a configuration.
	 * </p>
	 * 
	 */
	protected PUsers users;

	/**
	 * @return the users
	 */
	public PUsers getUsers() {
		// Must be non-null before the export/import checksum is computed, because its user list is
		// iterated directly.
		return users;
	}

	/**
	 * @param users the users to set
	 */
	public void setUsers(PUsers users) {
		this.users = users;
	}

	/**
	 * <p>
	 * Password policy configuration
	 * </p>
	 * 
	 */
	protected PPasswordPolicy passwordPolicy;


	/**
	 * @return the passwordPolicy
	 */
	public PPasswordPolicy getPasswordPolicy() {
		// The three policy values are appended last in the export/import checksum, so this must
		// also be set before hashing.
		return passwordPolicy;
	}

	/**
	 * @param passwordPolicy the passwordPolicy to set
	 */
	public void setPasswordPolicy(PPasswordPolicy passwordPolicy) {
		this.passwordPolicy = passwordPolicy;
	}


}
