/*
 * Holds one user as a plain JAXB-bound record for export and import. Field access makes JAXB read
 * and write the fields directly, and propOrder fixes the element order: name, userGroup, password,
 * forcePassword, salt. The group is held only by its name as a string, not as a link to a group
 * object.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * User with its user group, hashed password and salt
 * </p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PUser",
			propOrder = {
					"name",
					"userGroup",
					"password",
					"forcePassword",
					"salt"
			})
public class PUser {

	/**
	 * <p>
	 * Name of the user
	 * </p>
	 * 
	 */
	protected String name;

	/**
	 * <p>
	 * Name of the user group the user belongs to
	 * </p>
	 * 
	 */
	protected String userGroup;

	/**
	 * <p>
	 * Password hash of the user
	 * </p>
	 * 
	 */
	protected String password;

	/**
	 * <p>
	 * True if the user must change the password at the next login
	 * </p>
	 * 
	 */
	protected boolean forcePassword;

	/**
	 * <p>
	 * Salt the password hash was made with
	 * </p>
	 * 
	 */
	protected String salt;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the userGroup
	 */
	public String getUserGroup() {
		return userGroup;
	}

	/**
	 * @param userGroup the userGroup to set
	 */
	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the forcePassword
	 */
	public boolean isForcePassword() {
		// forcePassword is a primitive, so it reads false when it was never set.
		return forcePassword;
	}

	/**
	 * @param forcePassword the forcePassword to set
	 */
	public void setForcePassword(boolean forcePassword) {
		this.forcePassword = forcePassword;
	}

	/**
	 * @return the salt
	 */
	public String getSalt() {
		return salt;
	}

	/**
	 * @param salt the salt to set
	 */
	public void setSalt(String salt) {
		this.salt = salt;
	}

}
