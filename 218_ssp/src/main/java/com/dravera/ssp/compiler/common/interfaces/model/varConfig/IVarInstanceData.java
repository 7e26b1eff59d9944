/*
 * Collects, for one numbered instance, its RAM variables, global references, function references
 * and NV variables, each kept in its own list.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;
import java.util.List;

public interface IVarInstanceData extends Serializable {

	long getInstanceNumber();

	List<IRamVariable> getRamVariables();

	List<IGlobalReference> getGlobalReferences();
	
	List<IVarConfigFunctionReference> getFunctionReferences();
	
	List<INVVariable> getNVVariables();

}
