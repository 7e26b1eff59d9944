/*
 * Instance identifier; the no-argument constructor passes "", so the stored name is empty.
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class VariableType extends ASspInstanceType {
	private static final long serialVersionUID = 3535005336046510154L;
	
	public VariableType(){
		this("");
	}
	
	public VariableType(String instanceName){
		super(instanceName);
	}
}
