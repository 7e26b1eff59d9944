/*
 * Class identifier named "exec" with a colon separator; the inherited getFullName yields "exec:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class ResourceClassType extends ASspClassIdType {

	private static final long serialVersionUID = 7328155432595252628L;

	@Override
	public String getInstanceName() {
		return "exec";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}
}
