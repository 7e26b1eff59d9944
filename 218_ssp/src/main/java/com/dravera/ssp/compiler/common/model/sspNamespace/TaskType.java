/*
 * Instance identifier with no no-argument constructor; a null name becomes empty.
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class TaskType extends ASspInstanceType {

	private static final long serialVersionUID = -113071118750511222L;

	public TaskType(String instanceName){
		super(instanceName);
	}
}
