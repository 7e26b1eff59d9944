/*
 * Immutable pair of offsets that links a position in a local instance to a position in a global
 * instance.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;

public class GlobalReference implements IGlobalReference {

	private static final long serialVersionUID = 7848791933202693807L;
	
	private long offsetInLocalInstance;
	private long offsetInGlobalInstance;
	
	
	/**
	 * The global offset comes first in the argument list and the local offset second, while
	 * toString prints them the other way round.
	 */
	public GlobalReference(long offsetInGlobalInstance, long offsetInLocalInstance) {
		this.offsetInGlobalInstance = offsetInGlobalInstance;
		this.offsetInLocalInstance = offsetInLocalInstance;
	}

	public long getOffsetInGlobalInstance() {
		return this.offsetInGlobalInstance;
	}
	
	public long getOffsetInLocalInstance() {
		return this.offsetInLocalInstance;
	}
	
	@Override
	public String toString() {
		
		// Ends with a newline, so concatenating several references gives one line per reference.
		return "offset local:" + this.offsetInLocalInstance + ", offset global: "+ this.offsetInGlobalInstance + "\n";
	}
}
