/*
 * Holds the three minimum counts of a password policy as a JAXB-bound XML type. With field access,
 * each int field is bound directly as an element named after the field, and propOrder fixes the
 * element order, so its names must match the fields exactly.
 * UserManagementChecksumUtil.appendExportImportData reads the three values in this same order to
 * build the export/import checksum.
 */
package com.dravera.pas.platform.usermanagement.logic.exportimport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Password policy configuration
 * </p>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PPasswordPolicy",
			propOrder = {
					"minPasswordLength",
					"minNumberCount",
					"minSpecialCharCount"

			})
public class PPasswordPolicy {

	/**
	 * <p>
	 * Minimum password length
	 * </p>
	 * 
	 */
	protected int minPasswordLength;

	/**
	 * <p>
	 * Minimum number of number chars in password
	 * </p>
	 * 
	 */
	protected int minNumberCount;


	/**
	 * <p>
	 * Minimum number of special chars in password
	 * </p>
	 * 
	 */
	protected int minSpecialCharCount;


	/**
	 * @return the minPasswordLength
	 */
	public int getMinPasswordLength() {
		// If the element is absent when unmarshalling, the field keeps its Java default, so this
		// returns 0 rather than failing.
		return minPasswordLength;
	}

	/**
	 * @param minPasswordLength the minPasswordLength to set
	 */
	public void setMinPasswordLength(int minPasswordLength) {
		// No range check is made here: negative or very large values are stored and marshalled
		// exactly as given.
		this.minPasswordLength = minPasswordLength;
	}

	/**
	 * @return the minNumberCount
	 */
	public int getMinNumberCount() {
		return minNumberCount;
	}

	/**
	 * @param minNumberCount the minNumberCount to set
	 */
	public void setMinNumberCount(int minNumberCount) {
		this.minNumberCount = minNumberCount;
	}

	/**
	 * @return the minSpecialCharCount
	 */
	public int getMinSpecialCharCount() {
		return minSpecialCharCount;
	}

	/**
	 * @param minSpecialCharCount the minSpecialCharCount to set
	 */
	public void setMinSpecialCharCount(int minSpecialCharCount) {
		this.minSpecialCharCount = minSpecialCharCount;
	}

}
