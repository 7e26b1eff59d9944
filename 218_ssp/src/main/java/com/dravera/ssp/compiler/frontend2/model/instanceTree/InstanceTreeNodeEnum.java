/*
 * Lists the kinds of instance tree node, each with a text label equal to its constant name and a
 * numeric code, which runs 0 to 6 and then 10 for tasks.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

public enum InstanceTreeNodeEnum {
	PSEUDO_POU("PSEUDO_POU",0),
	PROGRAM("PROGRAM",1),
	FUNCTION_BLOCK("FUNCTION_BLOCK",2),
	FUNCTION("FUNCTION",3),
	SOFTWARE_CONFIGURATION("SOFTWARE_CONFIGURATION",4),
	RESOURCE_DECLARATION("RESOURCE_DECLARATION",5),
	DIAGNOSTIC_POU("DIAGNOSTIC_POU",6),
	TASK_NODE("TASK_NODE",10);
	
	public final String label;
	public final int code;
	
	InstanceTreeNodeEnum(String label, int code){
		this.label = label;
		this.code = code;
	}
}
