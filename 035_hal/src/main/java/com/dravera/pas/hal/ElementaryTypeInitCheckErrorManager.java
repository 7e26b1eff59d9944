/*
 * Pairs the base ErrorManager, built from an AstController, with the error kinds declared for
 * elementary-type initialization checks.
 */
package com.dravera.pas.hal;

import java.util.Arrays;
import java.util.Collection;

public class ElementaryTypeInitCheckErrorManager extends ErrorManager {
	public ElementaryTypeInitCheckErrorManager(AstController astCtrler) {
		super(astCtrler);
	}
	/**
	 * Adds IncompatibleTypeInInit to the two kinds the comparison manager lists.
	 */
	public Collection<ErrorManager.ErrorType> getErrorTypes(){
		return Arrays.asList(
				ErrorManager.ErrorType.MissingOrWrongSection, ErrorManager.ErrorType.IncompatibleTypeInInit, ErrorManager.ErrorType.AllSectionsLiteralOutOfRange);
	}
}
