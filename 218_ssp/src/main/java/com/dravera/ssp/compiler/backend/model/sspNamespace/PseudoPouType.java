/*
 * POU identifier for pseudo POUs. It passes the given name to PouType as is, without the
 * lower-casing the factories apply.
 */
package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;

public class PseudoPouType extends PouType {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -205146229177651473L;

	public PseudoPouType(String pPseudoName) {
		super(pPseudoName);
	}
}
