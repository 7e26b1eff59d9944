/*
 * Immutable RAM variable entry holding its offset within the instance, its size and a data string
 * run through StringCache.intern. RamVariableComparator orders these entries by offset.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.tools.StringCache;

public class RamVariable implements IRamVariable {

	private static final long serialVersionUID = -4859327675624907780L;

	private long offsetInInstance;
	private long size;
	private String data;
	
	public RamVariable(long offsetInInstance,long size,String data){
		this.offsetInInstance=offsetInInstance;
		this.size=size;
		this.data=StringCache.intern(data);
	}
	
	@Override
	public String getData() {
		return this.data;
	}

	@Override
	public long getOffsetInInstance() {
		return this.offsetInInstance;
	}

	public long getSize() {
		return this.size;
	}

}
