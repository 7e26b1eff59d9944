/*
 * Instance identifier; the no-argument constructor passes "", so the stored name is empty.
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class ResourceType extends ASspInstanceType {

	private static final long serialVersionUID = 4708096664298385334L;
	
	public ResourceType(){
		this("");
	}
	
	public ResourceType(String instanceName){
		super(instanceName);
	}
	
}
