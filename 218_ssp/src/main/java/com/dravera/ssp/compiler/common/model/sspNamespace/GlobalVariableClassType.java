/*
 * Class identifier named "var_global" with a colon separator, so the inherited getFullName yields
 * "var_global:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class GlobalVariableClassType extends ASspClassIdType {

	private static final long serialVersionUID = 2634469742901449648L;

	@Override
	public String getInstanceName() {
		return "var_global";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}

}
