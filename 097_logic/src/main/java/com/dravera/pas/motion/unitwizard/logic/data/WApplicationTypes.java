/*
 * Integer codes for the application kinds, in the same order as the cases the calculator factory
 * handles, plus a separate code for an unknown kind.
 */
package com.dravera.pas.motion.unitwizard.logic.data;

public interface WApplicationTypes {

	public static final int LEADSCREW = 0;
	public static final int CONVEYOR = 1;
	public static final int BELT = 2;
	public static final int GEARBELT = 3;
	public static final int GEARBELT2 = 4;
	public static final int NIPROLS = 5;
	public static final int DIRECT_DRIVE_ROTARY = 6;
	public static final int RACK_AND_PINION= 7;
	public static final int DISK = 8;
	public static final int DIRECT_DRIVE_LINEAR = 9;
	/**
	 * Kept well away from 0 to 9 so it cannot clash with any real kind.
	 */
	public static final int UNKNOWN = 1000;
	
}
