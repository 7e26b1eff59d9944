/*
 * Code listing that holds generated C code as a string together with an EProtectionState value.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.EProtectionState;

public interface ICCodeListing extends ICodeListingBase {


	String getCCode();
	void setCCode(String generatedCode);
	EProtectionState getProtectionState();
	void setProtectionState(EProtectionState protectionState);
	
	
}
