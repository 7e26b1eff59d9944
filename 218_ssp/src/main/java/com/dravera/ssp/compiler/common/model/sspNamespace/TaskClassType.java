/*
 * Class identifier named "task" with a colon separator; the inherited getFullName yields "task:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class TaskClassType extends ASspClassIdType {

	private static final long serialVersionUID = 5876973778019901900L;
	@Override
	public String getInstanceName() {
		return "task";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}
}
