/*
 * Adds one IIcrCodeFile to the listing metadata of CodeListingBase. The file is stored and
 * returned by reference and stays null until setIcrCode is called.
 */
package com.dravera.ssp.compiler.common.model.icrcode;

import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;

public class IcrCodeListing extends CodeListingBase implements IIcrCodeListing {

	private static final long serialVersionUID = -3561043662512668528L;
	
	private IIcrCodeFile icrCode;
	
	@Override
	public IIcrCodeFile getIcrCode() {
		return icrCode;
	}
	
	public void setIcrCode(IIcrCodeFile icrCode){
		this.icrCode = icrCode;
	}

}
