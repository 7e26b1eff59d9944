/*
 * Instance identifier; the no-argument constructor passes "", so the stored name is empty.
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class PouType extends ASspInstanceType {

	private static final long serialVersionUID = 6801156949627395833L;
	
	public PouType(){
		this("");
	}
	
	public PouType(String instanceName){
		super(instanceName);
	}
}
