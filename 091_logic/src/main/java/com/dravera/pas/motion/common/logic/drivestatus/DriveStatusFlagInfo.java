package com.dravera.pas.motion.common.logic.drivestatus;

/**
 * 
 * Contains information about a single drive status value bit ( or flag).
 * Pointing to the place in the status value by the parameter name, word index and bit index.
 *
 */
public class DriveStatusFlagInfo {

	/**
	 * Holds STATUS, STAT or DRVSTAT; the provider queries the drive with exactly this name.
	 */
	private String driveParameter;
	/**
	 * Zero-based position in the space-separated list that splitWords produces; a value past the
	 * end makes the reader return UNKNOWN.
	 */
	private int wordIndex;
	/**
	 * Zero-based bit within the word; bit 29 is used for DRVSTAT, so words must fit in a long.
	 */
	private int bitIndex;
	
	/** 
	 * Creates a new instance of this class.
	 * @param parameter name of the parameter, where the value comes from (STATUS, STAT or DRVSTAT).
	 * @param wordIndex index of the word inside the parameter (a parameter might contain up to five words)
	 * @param bitIndex index of the bit or flag inside the word
	 */
	public DriveStatusFlagInfo(String parameter, int wordIndex, int bitIndex){
		driveParameter = parameter;
		this.wordIndex = wordIndex;
		this.bitIndex = bitIndex;
	}
	
	/**
	 * Gets the name of the parameter value for getting this flag with a drive device.
	 * @return name of the parameter
	 */
	public String getDriveParameter(){
		return driveParameter;
	}
	
	/**
	 * Gets the index of the word 
	 * @return index of the word inside the whole parameter
	 */
	public int getWordIndex(){
		return wordIndex;
	}
	
	/**
	 * Gets the index of the bit inside the word.
	 * @return index of the bit inside the word
	 */
	public int getBitIndex(){
		return bitIndex;
	}
}
