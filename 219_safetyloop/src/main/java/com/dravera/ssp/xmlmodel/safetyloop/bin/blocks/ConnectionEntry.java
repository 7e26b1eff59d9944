/*
 * Holds one producer or consumer connection's offset, length and pending read count for
 * TaskConfigReader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class ConnectionEntry {
	final TaskConfigReader owner;
	long offset;
	long length;
	/**
	 * Matching production or consumption ids; the reader decrements this to zero.
	 */
	long count;
	
	public ConnectionEntry(TaskConfigReader owner) {
		this.owner = owner;
	}

}
