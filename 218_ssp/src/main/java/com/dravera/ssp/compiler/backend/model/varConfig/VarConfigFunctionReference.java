/*
 * Describes a function reference in an instance's variable configuration. It holds the offset in
 * the instance, the referenced instance ID and code index, an init offset and size, and a data
 * access string run through StringCache.intern. All of these are final and fixed at construction.
 * Only the channel-A-only flag can change after the object is built.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.tools.StringCache;

public class VarConfigFunctionReference implements IVarConfigFunctionReference {

	private static final long serialVersionUID = 8471051407405495283L;

	private final long offsetInInstance;
	private final long instanceID;
	private final long codeIndex;
	private final long initOffset;
	
	private final long initSize;
	private final String dataAccessString;

	/**
	 * Starts false and can only be switched to true through setContainsChannelAOnlyData, because
	 * no method clears it.
	 */
	private boolean channelAOnlyData;
	
	public VarConfigFunctionReference(long offsetInInstance, long instanceID,
			long codeIndex, long initOffset, long initSize, String dataAccessString) {
		this.channelAOnlyData=false;
		this.offsetInInstance = offsetInInstance;
		this.instanceID = instanceID;
		this.codeIndex = codeIndex;
		this.dataAccessString=StringCache.intern(dataAccessString);
		this.initOffset=initOffset;
		this.initSize=initSize;
	}

	public long getCodeIndex() {
		return this.codeIndex;
	}

	public long getInstanceID() {
		return this.instanceID;
	}

	public long getOffsetInInstance() {
		return this.offsetInInstance;
	}

	public String getDataAccessString() {
		return this.dataAccessString;
	}

	public long getInitOffset() {
		return this.initOffset;
	}

	public long getInitSize() {
		return this.initSize;
	}

	public void setContainsChannelAOnlyData() {
		this.channelAOnlyData = true;		
	}

	public boolean containsChannelAOnlyData() {
		return this.channelAOnlyData;
	}
}
