/*
 * Holds one mapping's offset, length and remaining pair count for its reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class SspMappingEntry {
    public SspMappingEntry(BlockTaskConfigTableReader owner) {
    	this.owner = owner;
    }
    
    final BlockTaskConfigTableReader owner;
    
	long offset;
	long length;
	long count;
}
