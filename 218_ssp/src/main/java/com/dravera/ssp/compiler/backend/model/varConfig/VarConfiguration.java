/*
 * Variable configuration of one resource. It holds a resource name run through StringCache.intern
 * at construction and a list of per-instance data.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.util.ArrayList;
import java.util.List;

public class VarConfiguration implements IVarConfiguration {

	private static final long serialVersionUID = -4730043703145758031L;
	private String resourceName;
	
	private List<IVarInstanceData> instanceData;
	
	public VarConfiguration(String resourceName) {		
		this.resourceName = StringCache.intern(resourceName);
	}
	
	/**
	 * The list is created empty on the first call and returned directly, so it is never null and
	 * callers fill the configuration by adding to it.
	 */
	public List<IVarInstanceData> getInstanceData() {
		if(this.instanceData==null){
			this.instanceData = new ArrayList<IVarInstanceData>();
		}
		return this.instanceData;
	}
	
	public String getResourceName() {
		return this.resourceName;
	}

}
