package com.dravera.pas.iec1131.logic;

/**
 * XMI extensions related constants
 * 
 */
public interface IIEC1131XMIConstants {

	/** POU XMI file extension */
	public static final String POUXMI = "pouxmi";
	
	/** POU CONTAINER XMI file extension */
	public static final String POUCONTAINERXMI = "poucontainerxmi";

	/** DATATYPES CONTAINER XMI file extension */
	public static final String DTCONTAINERXMI = "dtcontainerxmi";
	
	/** POU FOLDER XMI file extension */
	public static final String POUFOLDERXMI = "poufolderxmi";
	/**
	 * Suffix appended to POU folder names, alongside POUFOLDERXMI.
	 */
	public static final String IEC1131POUFOLDER = "-IEC61131P";

	public static final String DDTFOLDERXMI = "dtfolderxmi";
	/**
	 * Suffix for data type folders, paired with DDTFOLDERXMI.
	 */
	public static final String DDTFOLDER = "-IEC61131D";
	
	/** GLOBAL VARIABLES XMI file extension */
	public static final String GLOBALVARIABLESXMI = "pougvxmi";
	/**
	 * Suffix for global variables folders.
	 */
	public static final String GLOBALVARIABLESFOLDER = "-IEC61131G";
	
	/** DATATYPES XMI file extension */
	public static final String DATATYPESXMI = "dtxmi";
	
	/** DELIMITER **/
	public static final String DOT = ".";
	
	/** META DATA EXTENSION FOR XMI */
	public static final String METADATA = "metadata";
	
	/** PREFIXES FOR FOLDER NAMES */
	public static final String POUFOLDER_PREFIX = "P";
	/**
	 * One-letter prefixes distinguish POU folders ("P") from data type folders ("D").
	 */
	public static final String DDTFOLDER_PREFIX = "D";
	
	/**
	 * Delimiter used together with the single-letter prefixes below.
	 */
	public static final String DOLLAR = "$";
	/** CERTIFIED PREFIX  **/
	public static final String CERTIFIED_PREFIX = "C";
	/** READ PROTECTED PREFIX **/
	public static final String READ_PROTECT_PREFIX = "R";
	/** WRITE PROTECTED PREFIX **/
	public static final String WRITE_PROTECT_PREFIX = "W";
}
