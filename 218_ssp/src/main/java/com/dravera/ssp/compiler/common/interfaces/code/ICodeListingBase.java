/*
 * Serializable fields common to the C, ICR and binary code listings: code type, POU name and POU
 * type, plus separate data and code access IDs, each with a getter and setter.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

import java.io.Serializable;

public interface ICodeListingBase extends Serializable {

	ECodeType getCodeType();
	String getPouName();
	EPouType getPouType();
	void setCodeType(ECodeType codeType);
	void setPouName(String pouName);
	void setPouType(EPouType pouType);
	String getDataAccessID();
	String getCodeAccessID();
	void setCodeAccessID(String codeAccessID);
	void setDataAccessID(String dataAccessID);
}
