/*
 * Holds fixed string constants for safety function input and output names: the sign fragments plus
 * and minus and short signal names such as ACT, ACK, STO2 and READY, shared as plain constants.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

public interface SafetyFunctionIONameConstants {
	public final static String PLUS = "+";
	public final static String MINUS = "-";
	public final static String ACT = "ACT";
	public final static String STO_ACT = "STO_ACT";
	public final static String ACK = "ACK";
	public final static String STO2 = "STO2";
	public final static String SSA = "SSA";
	public final static String SDA = "SDA";
	public final static String SRA = "SRA";
	public final static String SBA = "SBA";
	public final static String FBK = "FBK";
	public final static String SBC = "SBC";
	public final static String FAULT = "FAULT";
	public final static String FSRUN = "FSRUN";
	public final static String READY = "READY";
}
