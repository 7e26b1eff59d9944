/*
 * Serializable block of code for one target string, together with the function and constant
 * resolve rows that belong to that code.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;
import java.util.List;

public interface IBinaryCodeBlock extends Serializable {

	String getTarget();
	void setTarget(String target);
	String getCode();
	void setCode(String code);
	List<IFunctionResolveRow> getResolveRows();
	List<IConstantResolveRow> getConstantResolvRows();
	
	
}
