/*
 * Instance identifier whose no-argument constructor passes "", giving an empty name without the
 * null path's debug log.
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class GlobalVariableType extends ASspInstanceType {
	private static final long serialVersionUID = 2506583281641224796L;
	
	public GlobalVariableType(){
		this("");
	}
	
	public GlobalVariableType(String instanceName){
		super(instanceName);
	}
}
