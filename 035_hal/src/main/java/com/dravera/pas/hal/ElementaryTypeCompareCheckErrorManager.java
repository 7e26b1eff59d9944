/*
 * Pairs the base ErrorManager, built from an AstController, with the two error kinds declared for
 * elementary-type comparison checks.
 */
package com.dravera.pas.hal;

import java.util.Arrays;
import java.util.Collection;

public class ElementaryTypeCompareCheckErrorManager extends ErrorManager {
	public ElementaryTypeCompareCheckErrorManager(AstController astCtrler) {
		super(astCtrler);
	}
	/**
	 * Builds a new fixed-size list on each call.
	 */
	public Collection<ErrorManager.ErrorType> getErrorTypes(){
		return Arrays.asList(
				ErrorManager.ErrorType.MissingOrWrongSection, ErrorManager.ErrorType.AllSectionsLiteralOutOfRange);
	}
	

}
