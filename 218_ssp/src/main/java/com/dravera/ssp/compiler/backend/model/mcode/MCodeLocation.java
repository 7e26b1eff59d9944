package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeLocation;

/**
 * Stores the location of a TypeBlock command in the MCodeFile
 * No field "programNr" because this is explicit, since one MCodeLocation always belongs to one MCodeLocationTable 
 * and one MCodeLocationTable always belongs to a TypeBlock.
 * Stored are the offset and the length of a command. 
 * The offset is the position of the command in the whole MCodeFile, 
 * the length contains the amount of bytes of the command.
 * Note that the command consists of Block- and TypeCommands directly, i.e. Block and TypeCommands 
 * don't consist of sub commands anymore and thus don't need further location. 
 * 
 *
 */
public class MCodeLocation implements IMCodeLocation {
	/**
	 * Length counts bytes of one command; offset counts bytes from the start of the whole
	 * MCodeFile.
	 */
	private int length;
	private int offset;
	

	/**
	 * Default constructor
	 *
	 */
	public MCodeLocation(){
		// Zero offset and zero length mark a location that has not been set yet.
		length = 0;
		offset = 0;
	}
	
	/**
	 * Constructor
	 * @param offset The position of the command in the whole MCodeFile
	 * @param length The amount of bytes of the command
	 */
	public MCodeLocation(int offset, int length){
		this.length = length;
		this.offset = offset;
	}
	
	
	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setLength(int length) {
		this.length = length;
	}

	@Override
	public void setOffset(int offset) {
		this.offset = offset;
	}

}
