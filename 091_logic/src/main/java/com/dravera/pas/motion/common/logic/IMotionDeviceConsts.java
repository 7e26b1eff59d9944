/*
 * Groups constants for motion devices: drive option codes, single-digit parameter values, device
 * type number ranges, product display names, and enums for expansion boards and command error
 * kinds. As interface members all fields are implicitly public static final and are read without
 * an instance.
 */
package com.dravera.pas.motion.common.logic;

public interface IMotionDeviceConsts
{
	public enum PrimoHWLineOutputVersion
	{
		/** line output is not supported. */
		HW_VER_01,
		/** line output is supported. */
		HW_VER_02
	}

	/**
	 * These option codes hold the same strings as ExpansionCardMap.ExpansionCardType, e.g. H0C for
	 * both PROFIBUS_NEW and PROFIBUS2; since getExpansionCardType matches by prefix, "H0C12"
	 * resolves to PROFIBUS2.
	 */
	public static final String DRIVE_OPTION_NONE = "H0000";
	public static final String DRIVE_OPTION_DA1 = "H8400";
	public static final String DRIVE_OPTION_D1 = "H01";
	public static final String DRIVE_OPTION_PROFIBUS = "H02";
	public static final String DRIVE_OPTION_PROFIBUS_NEW = "H0C";
	public static final String DRIVE_OPTION_SERCOS = "H03";
	public static final String DRIVE_OPTION_DEVICENET = "H06";
	public static final String DRIVE_OPTION_MC1P2 = "H8100";
	public static final String DRIVE_OPTION_POS_IO = "H20";
	public static final String DRIVE_OPTION_DIS = "H21";
	/**
	 * Several values below are the same digit string, "0" for four constants and "1" for two, so a
	 * raw value alone does not tell which constant it belongs to; compare it only with the
	 * constant for its own parameter.
	 */
	public static final String DD5PROTEGO_ACCUNIT_RADPERSQUARESEC = "1";
	public static final String DRIVE_FBTYPE_RESOLVER = "0";
	public final static String DRIVE_MBRAKE_NO_BRAKE = "0";
	public static final String DRIVE_MSG_DEFAULT_VALUE = "0";
	public final static String DRIVE_MTYPE_ROTARY_SYNC_MOTOR = "1";
	public final static String DRIVE_MTYPE_LINEAR_SYNC_MOTOR = "2";
	public static final char DRIVE_DECIMAL_SEPARATOR_CHAR = '.';
	/**
	 * Built from the char constant, so String.valueOf('.') makes this "." and the two cannot
	 * disagree.
	 */
	public final static String DRIVE_DECIMAL_SEPARATOR = String.valueOf(DRIVE_DECIMAL_SEPARATOR_CHAR);
	public static final String DRIVE_VUNIT_RPM = "0";

	/**
	 * Each MIN/MAX pair spans 100 numbers counting both ends, e.g. 600 to 699, and the three pairs
	 * do not overlap, so a type number falls in at most one.
	 */
	public static final int TENDO_DD4_TYPE_RANGE_MIN = 600;
	public static final int TENDO_DD4_TYPE_RANGE_MAX = 699;
	public static final int TENDO_DD5_TYPE_RANGE_MIN = 300;
	public static final int TENDO_DD5_TYPE_RANGE_MAX = 399;
	public static final int PROTEGO_D_TYPE_RANGE_MIN = 700;
	public static final int PROTEGO_D_TYPE_RANGE_MAX = 799;

	public static final String PRIMO_16PLUS = "PMCprimo 16+";
	public static final String PRIMO_C = "PMCprimo C";
	public static final String PRIMO_DRIVE2 = "PMCprimo Drive2";
	public static final String PRIMO_DRIVE3 = "PMCprimo Drive3";

	public static final String PROTEGO_D = "PMCprotego D";
	public static final String PROTEGO_DS = "PMCprotego DS";

	public static final String TENDO_DD4 = "PMCtendo DD4";
	public static final String TENDO_DD5 = "PMCtendo DD5";

	public final static String _GENERIC_DRIVE = "Drive";

	public enum DriveExpansionBoardID
	{
		UNKNOWN, NONE, D1, DA1, DEVICENET, DIS1, MC1P2, PROFIBUS, PROFIBUS_NEW, POS_IO, SERCOS
	}

	public enum DriveCommandErrorType
	{
		NONE, UNKNOWN, ERR_MIN_LIMIT, ERR_MAX_LIMIT, ERR_CMD_ERR
	}

}
