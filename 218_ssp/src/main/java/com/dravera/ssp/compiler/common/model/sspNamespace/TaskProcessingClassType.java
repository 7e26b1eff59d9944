/*
 * Class identifier named "processingtime" with a colon separator; the inherited getFullName yields
 * "processingtime:".
 */
package com.dravera.ssp.compiler.common.model.sspNamespace;

public class TaskProcessingClassType extends ASspClassIdType {

	private static final long serialVersionUID = -3969820393483051227L;

	@Override
	public String getInstanceName() {
		return "processingtime";
	}
	
	@Override
	public String getSeparator() {
		return ":";
	}
}
