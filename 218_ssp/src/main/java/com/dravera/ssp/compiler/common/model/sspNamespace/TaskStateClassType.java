/*
 * Class identifier named "state" with a colon separator; the inherited getFullName yields
 * "state:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class TaskStateClassType extends ASspClassIdType {

	private static final long serialVersionUID = 2414182195329409801L;

	@Override
	public String getInstanceName() {
		return "state";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}
}
