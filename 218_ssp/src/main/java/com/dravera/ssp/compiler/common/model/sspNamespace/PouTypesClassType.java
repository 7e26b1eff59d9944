/*
 * Class identifier named "poutypes" with a colon separator, so the inherited getFullName yields
 * "poutypes:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class PouTypesClassType extends ASspClassIdType {

	private static final long serialVersionUID = -6798317711166574309L;

	@Override
	public String getInstanceName() {
		return "poutypes";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}
}
