/*
 * Carries one privilege reference as a single-element JAXB type bound from the int privilegeId
 * field. appendExportImportData appends this id, in decimal, once for each privilege of a group.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Privilege type
 * </p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PPrivilege",
			propOrder = {
					"privilegeId"
			})
public class PPrivilege {

	/**
	 * <p>
	 * Reference to privilege ID
	 * </p>
	 * 
	 */
	protected int privilegeId;

	/**
	 * @return the privilegeId
	 */
	public int getPrivilegeId() {
		return privilegeId;
	}

	/**
	 * @param privilegeId the privilegeId to set
	 */
	public void setPrivilegeId(int privilegeId) {
		this.privilegeId = privilegeId;
	}


}
