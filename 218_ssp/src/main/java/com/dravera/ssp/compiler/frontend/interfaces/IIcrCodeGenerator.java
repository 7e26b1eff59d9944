/*
 * Maps a single IIec61131Pou to an IIcrCodeObject, which carries an icr code listing.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;

public interface IIcrCodeGenerator {

	public IIcrCodeObject generateIcrCode(IIec61131Pou pou);
	
}
