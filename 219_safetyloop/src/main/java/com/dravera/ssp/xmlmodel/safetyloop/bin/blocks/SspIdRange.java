/*
 * Plain holder for one SSP ID range: offset, length, outstanding pair count, and the reader that
 * created it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class SspIdRange {
	
	long offset;
	long length;
	long count;
	final TaskConfigTableReader owner;
		
	public SspIdRange(TaskConfigTableReader caller) {
		this.owner = caller;
	}
}
