/*
 * Code listing whose payload is a single settable ICR code file.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

public interface IIcrCodeListing extends ICodeListingBase {

	IIcrCodeFile getIcrCode();
	void setIcrCode(IIcrCodeFile icrCode);
}
