/*
 * Integer constants for positions in license detail data. The DATA_COLUMN_ group numbers 22
 * columns from 1. Two more groups restart at 1, one for issuer contact fields and one for company
 * address fields. Values repeat across groups, so each constant means something only with the data
 * it indexes.
 */
package com.dravera.pas.platform.license.logic.helpers;

/*
 * Column and field indices for license detail data
 * 
 */
public class LicenseDetailIndex {
	/**
	 * Column numbering starts at 1, not 0.
	 */
	public static final int DATA_COLUMN_COMPANY_NAME = 1;
	public static final int DATA_COLUMN_COMPANY_ADDRESS1 = 2;
	public static final int DATA_COLUMN_COMPANY_ADDRESS2 = 3;
	public static final int DATA_COLUMN_COMPANY_ADDRESS3 = 4;
	public static final int DATA_COLUMN_COMPANY_CITY = 5;
	public static final int DATA_COLUMN_COMPANY_COUNTRY = 6;
	public static final int DATA_COLUMN_LICENSEID = 7;
	public static final int DATA_COLUMN_PROJECT_NAME = 8;
	public static final int DATA_COLUMN_PROJECTCRC = 9;
	public static final int DATA_COLUMN_ARCHIVE = 10;
	public static final int DATA_COLUMN_PROJECT_VALUE = 11;
	public static final int DATA_COLUMN_PROJECT_CREDITS = 12;
	public static final int DATA_COLUMN_CREATEDBY = 13;
	public static final int DATA_COLUMN_DATEISSUED = 14;
	public static final int DATA_COLUMN_ISSUEDBY = 15;
	public static final int DATA_COLUMN_CONTACT = 16;
	public static final int DATA_COLUMN_PHONE = 17;
	public static final int DATA_COLUMN_FAX = 18;
	public static final int DATA_COLUMN_EMAIL = 19;
	public static final int DATA_COLUMN_INTERNET = 20;
	public static final int DATA_COLUMN_REFERENCENO = 21;
	public static final int DATA_COLUMN_SERIALNO = 22;
	/**
	 * The issuer group runs from 1 to 8 in the same order as DATA_COLUMN_ISSUEDBY through
	 * DATA_COLUMN_SERIALNO, which run from 15 to 22. For example, PHONE 3 plus 14 gives
	 * DATA_COLUMN_PHONE 17.
	 */
	public static final int ISSUED_BY = 1;
	public static final int CONTACT = 2;
	public static final int PHONE = 3;
	public static final int FAX = 4;
	public static final int EMAIL = 5;
	public static final int WEB = 6;
	public static final int REFERENCE_NUMBER = 7;
	public static final int SERIAL_NUMBER = 8;
	/**
	 * The company group from 1 to 6 has the same values as DATA_COLUMN_COMPANY_NAME through
	 * DATA_COLUMN_COMPANY_COUNTRY.
	 */
	public static final int COMPANY_NAME = 1;
	public static final int ADDRESS_DETAIL1 = 2;
	public static final int ADDRESS_DETAIL2 = 3;
	public static final int ADDRESS_DETAIL3 = 4;
	public static final int CITY = 5;
	public static final int COUNTRY = 6;
}
