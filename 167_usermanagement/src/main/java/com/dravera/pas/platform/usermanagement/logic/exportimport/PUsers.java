package com.dravera.pas.platform.usermanagement.logic.exportimport;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * User configuration. The names of Users must be unique within a configuration.
 * </p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PUsers",

			propOrder = {

					"user",
			})
public class PUsers {


	/**
	 * <p>
	 * List if users
	 * </p>
	 * 
	 */
	protected List<PUser> user;


	/**
	 * @return the users
	 */
	public List<PUser> getUsers() {
		return this.user;
	}

	/**
	 * @param users the users to set
	 */
	public void setUsers(List<PUser> users) {
		this.user = users;
	}

}
