/*
 * Groups per-instance variable data under one resource name, one list entry per instance.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;
import java.util.List;

public interface IVarConfiguration extends Serializable {
	
	String getResourceName();
	
	List<IVarInstanceData> getInstanceData();

}
