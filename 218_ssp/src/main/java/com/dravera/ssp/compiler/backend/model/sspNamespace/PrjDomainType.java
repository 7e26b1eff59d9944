package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.ASspClassIdType;

/*
 * A Type that identifies this PRJ from another one
 */
public class PrjDomainType extends ASspClassIdType {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2039090769325446292L;

	/**
	 * Fixed name and "::" separator, so every PrjDomainType gives the same prefix.
	 */
	@Override
	public String getInstanceName() {
		return "prj";
	}

	@Override
	public String getSeparator() {
		return "::";
	}
}
