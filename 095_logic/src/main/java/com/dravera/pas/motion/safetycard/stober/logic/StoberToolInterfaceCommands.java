package com.dravera.pas.motion.safetycard.stober.logic;

/**
 * Shared keys and values for the two ini files exchanged with the Stober tool; the constants are
 * implicitly public static final, so any class implementing this interface sees them unqualified.
 */
public interface StoberToolInterfaceCommands {

	/**
	 * File names of the two exchange files; one holds what the Stober tool writes for this
	 * application, the other what this application writes back.
	 */
	String STOBER_WRITE_FILE = "write2Pasmotion.ini";
	String PILZ_WRITE_FILE = "getfromPasmotion.ini";

	String SECTION_GUI = "Gui";
	String SECTION_PROJECT = "Project";
	/**
	 * Prefix only; a drive section name is this prefix followed by a per-drive suffix.
	 */
	String SECTION_DRIVE = "Drive_";
	String SECTION_EVENT = "Event";
	/**
	 * Composed at class load, so this key is always the event section name followed by "Result"
	 * and changes with it.
	 */
	String SECTION_EVENT_RESULT = SECTION_EVENT + "Result";
	String SECTION_GENERAL = "General";
	String SECTION_COMM = "Communication";

	String PROP_WINDOW_TITLE = "Title"; // ProConOs...
	String PROP_LANGUAGE = "Language"; // en
	String PROP_PROCESS_ID = "ProcessId"; // 239...
	String PROP_PROJECT_NAME = "ProjectName"; // Guid
	String PROP_MAX_DRIVE_SECTION_INDEX = "MaxDriveSectionIndex"; // Pilz generated

	String PROP_DRIVE_INDEX = "DriveIndex"; // 0..n
	String PROP_DRIVE_NAME = "DriveName"; // Stober DCSDriveId
	String PROP_MODULE_NAME = "ModuleName"; // Stober Module
	String PROP_DRIVE_TYPE = "DriveType"; // FIB_Eth, FIBR, FIO
	/**
	 * A value, not a key; every drive TCP connection ends at localhost and only the port comes
	 * from the ini.
	 */
	String PROP_DRIVE_TCP_SERVER_LOCALHOST = "127.0.0.1";
	String PROP_DRIVE_TCP_PORT = "DriveTcpPort";
	String PROP_DRIVE_STATUS = "DriveStatus";
	String PROP_DRIVE_STATUS__ONLINE = "online";
	String PROP_DRIVE_STATUS__OFFLINE = "offline";
	String PROP_DRIVE_SAFETY_CARD_NAME = "SafetyCardName"; // SC0, SC1, ...
	String PROP_DRIVE_SAFETY_CARD_XML_FILE_PATH = "SafetyCardXMLFilePath"; // C:\...\229f8a3b-0513-4ac6-a216-8abe188a0cf5.xml
	String PROP_DRIVE_SAFETY_CARD_READ_ONLY = "SafetyCardReadOnly"; // true, false
	String PROP_DRIVE_FSOE_SLAVE_ADDRESS = "FSoE_SlaveAddr"; // 0,...,1279 with blank as default (no address assigned)
	String PROP_DRIVE_SAFETY_CARD_ORDER_NUMBER = "SafetyCardOrderNumber"; // DCSYYWWwwxyy, e.g. 892998 with "Y" representing 4 bit number 0x0-0xf
	String PROP_DRIVE_SAFETY_CARD_SERIAL_NUMBER = "SafetyCardSerialNumber"; // CHYYWWwwxyy, e.g. CH2336200001 with "CH" serial number header for STOBER devices
	String PROP_DRIVE_SAFETY_CARD_FIRMWARE_VERSION = "SafetyCardFirmwareVersion"; // 090011 with '_' as default
	/**
	 * A default value rather than a key, held in the same naming scheme as the property keys.
	 */
	String PROP_DEFAULT_SAFETY_CARD_SERIAL_NUMBER = "";
	String PROP_DRIVE_MOTORPOLENUMBER = "MotorPoleNumber"; // obtained number of poles for the motor
	String PROP_DRIVE_WITHBRAKE = "WithBrake"; // yes/no
	String PROP_DRIVE_MOTORTYPE = "MotorType"; // If not available, take our default e.g. rotative
	/**
	 * Accepted values of MotorType; comparisons against ini content match these exact strings.
	 */
	String PROP_DRIVE_MOTORTYPE_SYNCHRONOUS = "synchron";
	String PROP_DRIVE_MOTORTYPE_LINEAR = "linear";
	String PROP_DRIVE_MOTORTYPE_ASYNCHRONOUS = "asynchron";

	String PROP_DRIVE_AXISNAME = "AxisName"; // obtained axis-names
	String PROP_DRIVE_AXISCOUNT = "AxisCount";
	String POSUNIT_NUMERATOR = "PosUnit_Numerator";
	String POSUNIT_DENOMINATOR = "PosUnit_Denominator";
	String POSUNIT_NAME = "PosUnit_Name";
	String POSUNIT_DECIMAL = "PosUnit_Decimal";
	String MAXVELOCITY = "MaxVelocity";
	String MAXACC = "MaxAcc";
	String MAXDEC = "MaxDec";
	String PROP_DRIVE_SYNCFLAG = "SyncFlag"; // read means that the stober drive does not need to be tapped, 
	// so this should be blocked. write means that the drive must not be tapped again, so this should be read only.
	String PROP_DRIVE_SYNCFLAG_READ = "read";
	String PROP_DRIVE_SYNCFLAG_WRITE = "write";

	String PROP_DRIVE_SAFETYCARDTYPE = "SafetyCardType"; // DIS3 SE6 or SX6
	String PROP_DRIVE_SAFETYCARDTYPE_VALUE_SE6 = "SE6";
	String PROP_DRIVE_SAFETYCARDTYPE_VALUE_SX6 = "SX6";

	/**
	 * Two alternative key names for the global event, so readers can accept either form.
	 */
	String PROP_GLOBAL_EVENT_NAME_OLD = "Name";
	String PROP_GLOBAL_EVENT_NAME_NEW = "Global";

	String PROP_EVENT_RESULT_VALUE = "Value";
	String OK_RESULT = "ok";
	String FAIL_RESULT = "fail";
	String YES = "yes";
	String NO = "no";

	String TERMINATE = "terminate";

	String SAVE = "save";
	String MODIFIED = "modified";
	String UPLOADED = "uploaded";
	String DOWNLOADED = "downloaded";
	String PROP_SAFETYMODULE_CONFIG_VALID = "SMconfigValid";
}
