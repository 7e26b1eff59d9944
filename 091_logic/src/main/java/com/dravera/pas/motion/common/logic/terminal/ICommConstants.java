package com.dravera.pas.motion.common.logic.terminal;

@SuppressWarnings("nls")
public interface ICommConstants {

	/**
	 * Escape char code and new line chars.
	 */
	public final static int TWENTY_SEVEN = 27;
	public final static String CRLF = "\r\n";
	public final static String CR = "\r";
	public final static String LF = "\n";

	/**
	 * Bell char used as error symbol.
	 */
	public final static String ERROR_SYMBOL = "\u0007";

	/**
	 * Basic string multipurpose constants
	 */
	public final static String SPACE = " ";
	// Escape char
	public final static String ESCAPE = String.valueOf((char)TWENTY_SEVEN);
	// Ascii ACK sign
	public final static String ASCII_ACK = String.valueOf((char)6);
	// Ascii not acknowledged sign
	public final static String ASCII_NACK = String.valueOf((char)21);

	//BackSpace char
	public final static String ASCII_BACKSPACE = String.valueOf((char)8);
	/**
	 * Commands send to the DRIVE
	 */
	public final static String DRIVE_CMD_CANSDO = "CANSDO";
	public final static String DRIVE_CMD_DUMP = "DUMP";
	public final static String DRIVE_CMD_VER = "VER";
	public final static String DRIVE_CMD_EXT_VER = "VER *";
	public final static String DRIVE_CMD_MSG = "MSG";
	public final static String DRIVE_CMD_OLIST = "OLIST";
	public final static String DRIVE_CMD_HELP = "HELP";
	public final static String DRIVE_CMD_TRUN = "TRUN";
	public final static String DRIVE_CMD_PFB = "PFB";
	public final static String DRIVE_CMD_POSRSTAT = "POSRSTAT";
	public final static String DRIVE_CMD_PRD = "PRD";
	public final static String DRIVE_CMD_SAVE = "SAVE";
	public final static String DRIVE_CMD_DIS = "DIS";
	public final static String DRIVE_CMD_EN = "EN";
	public final static String DRIVE_CMD_STOP = "STOP";
	public final static String DRIVE_CMD_CLRFAULT = "CLRFAULT";
	public final static String DRIVE_CMD_COLDSTART = "COLDSTART";
	public final static String DRIVE_CMD_RSTVAR = "RSTVAR";
	public final static String DRIVE_CMD_MOVE = "MOVE";
	public final static String DRIVE_CMD_SLOTIO = "SLOTIO";
	public final static String DRIVE_CMD_OPTION = "OPTION";
	public final static String DRIVE_CMD_OPTION2 = "OPTION2";
	public final static String DRIVE_CMD_HVER = "HVER";
	public final static String DRIVE_CMD_SERIALNO = "SERIALNO";
	public final static String DRIVE_CMD_ADDR = "ADDR";

	public final static String DRIVE_CMD_PSTATE = "PSTATE";
	public final static String DRIVE_CMD_PPOTYP = "PPOTYP";
	public final static String DRIVE_CMD_PNOID = "PNOID";
	public final static String DRIVE_CMD_PBAUD = "PBAUD";
	public final static String DRIVE_CMD_PNSERNO = "PNSERNO";
	public final static String DRIVE_CMD_PNSTNAME = "PNSTNAME";
	public final static String DRIVE_CMD_PNSTNAME_ACT = "PNSTNACT";
	public final static String DRIVE_CMD_PNIP = "PNIP";
	public final static String DRIVE_CMD_PNIP_ACT = "PNIPACT";
	public final static String DRIVE_CMD_PNMASK = "PNNMASK";
	public final static String DRIVE_CMD_PNMASK_ACT = "PNNMASKACT";
	public final static String DRIVE_CMD_PNGWAY = "PNGWAY";
	public final static String DRIVE_CMD_PNGWAY_ACT = "PNGWAYACT";
	public final static String DRIVE_CMD_PZD = "EXTWD";
	public final static String DRIVE_CMD_PNSTATE = "PNSTATE";
	public final static String DRIVE_CMD_PIOBUF = "PIOBUF";

	public final static String DRIVE_CMD_STATUS = "STATUS";
	public final static String DRIVE_CMD_EXT_STATCODE = "STATCODE *";
	public final static String DRIVE_CMD_ERRCODE = "ERRCODE *";
	public final static String DRIVE_CMD_FLTHIST = "FLTHIST *";  // Fault history
	public final static String DRIVE_CMD_FLTCNT = "FLTCNT *";  // Fault counter

	public final static String DRIVE_CMD_STAT = "STAT";
	public final static String DRIVE_CMD_EXIT = "_EXIT";
	public final static String DRIVE_CMD_DIR = "DIR";
	public final static String DRIVE_CMD_CSCNFG = "CSCNFG";
	public final static String DRIVE_CMD_CARDDEL = "CARDDEL";
	public final static String DRIVE_CMD_CARDINFO = "CARDINFO";
	public final static String DRIVE_CMD_CARDSAVE = "CARDSAVE";
	public final static String DRIVE_CMD_CARDDIR = "CARDDIR";

	public final static String DRIVE_SDCARD_MSG_REINSERT_MEMORY_CARD = "Please re-insert the memory card";
	public final static String DRIVE_SDCARD_MSG_ACTION_NOT_SUPPORTED = "ERR [CSENID] No safety-card is inserted, action not supported";
	public final static String DRIVE_SDCARD_DIR_FLAG = "<DIR>";
	
	public final static String DRIVE_CMD_CARDUPDATE = "CARDUPDATE";
	public final static String DRIVE_CMD_CARDUPDATE_OPTION_FW = "FW";
	public final static String DRIVE_CMD_SETREF = "SETREF";
	public final static String DRIVE_CMD_MH = "MH";
	public final static String PRIMO_CMD_LG = "LG";
	public final static String DRIVE_CMD_CALCRK = "CALCRK";
	public final static String DRIVE_CMD_CALCHP = "CALCHP";
	public final static String DRIVE_CMD_ZERO = "ZERO";
	/**
	 * Drive prompt.
	 */
	public final static String DRIVE_COMMENT_SYMBOL = ";";
	public final static String DRIVE_PROMPT = "-->";
	public final static String DRIVE_PROMPT_BOOTLOADER_DD4 = "CMON>";
	public final static String DRIVE_PROMPT_BOOTLOADER_DD5_PROTEGO = "SRMON>";
	public final static String DRIVE_CMD_BOOTLOADER_SET_BAUDRATE = "SB";
	public final static String DRIVE_CMD_BOOTLOADER_ERASE_FLASH = "X";
	public final static String DRIVE_CMD_BOOTLOADER_OPTION_SEPARATOR = ":";
	public final static String DRIVE_CMD_BOOTLOADER_FWUPDATE_DUMMY_FILE = "prgdown.tmp";
	public final static String DRIVE_CMD_BOOTLOADER_ASTERISK = "*";
	public final static String DRIVE_CMD_BOOTLOADER_RESTART = "RES";
	public final static String DRIVE_CMD_BOOTLOADER_CARDDIR = "CARDDIR";
	public final static String DRIVE_CMD_BOOTLOADER_FWUPDATE = "XCARDFW";

	public final static String DRIVE_BOOTLOADER_READYFORFIRMWAREDOWNLOAD = "LO";
	public final static String DRIVE_BOOTLOADER_UNKNOWN_COMMAND = "Command not understood";
	public final static String DRIVE_HEX_PEFIX = "0X";
	public final static String DRIVE_COMMAND_SPACE = " ";
	/**
	 * Drive error messages.
	 */
	public final static String DRIVE_CMD_ERR_PREFIX = "ERR CMD ERR";

	public final static String DRIVE_CMD_ERR_MAX_LIMIT = "ERR MAX LIMIT";
	public final static String DRIVE_CMD_ERR_MIN_LIMIT = "ERR MIN LIMIT";

	/**
	 * Drive status commands
	 */
	public final static String DRIVE_CMD_STATIO = "STATIO";
	public final static String DRIVE_CMD_DRVSTAT = "DRVSTAT";
	
	
	public final static String DRIVE_CMD_MACRO_VAR = "M";
	public final static String DRIVE_M_VAR_SDCARD = "SDCARD";
	
	
	// CANSDO
	public final static String DRIVE_CANSDO_ID_DRIVETYPE = "0X40181002";

	/**
	 * Drive communication mode: direct or redirected over PRIMO
	 */
	public enum DriveCommunicationMode {
		MODE_DIRECT_DRIVE,
		MODE_REDIR_PRIMO
	}

	public final static long DRIVE_DEFAULT_COMMAND_TIMEOUT_MILLIS = 1000L;

	public final static String J = "J";
	public final static String VJOG = "VJOG";
	public final static String MJOG = "MJOG";
	public final static String CHECKME = "CHECKME";
	public final static String DRIVE_OPMODE = "OPMODE";
	/**
	 * Constants for command parsing
	 */
	public final static String DRIVE_REGEX_HVER_SAFETYCARD_DATA = "\\A.*\\((\\d+)\\s{1}(\\d+)\\s{1}(\\d+\\.\\d+\\.?\\d?\\d?)\\).*";
	public final static int DRIVE_REGEX_HVER_SAFETYCARD_DATA_ARTNO_GROUP_INDEX = 1;
	public final static int DRIVE_REGEX_HVER_SAFETYCARD_DATA_SERIALNO_GROUP_INDEX = 2;
	public final static int DRIVE_REGEX_HVER_SAFETYCARD_DATA_VERSION_GROUP_INDEX = 3;

	public final static String DRIVE_REGEX_VERSION = "V[0-9]+[.][0-9]+.+DRIVE Rev create.+";
	public final static String DRIVE_REGEX_VERSION_LINE = "^V[0-9]+[.][0-9]+.+DRIVE Rev create.+$"; 
	public final static String SRMON_LINE = "^SRMON:.*$"; 
	public final static String DRIVE_REGEX_DUMP_INIT_LINE = "^;VER V[0-9]+[.][0-9]+.+DRIVE Rev create.+$";

	public final static String DRIVE_REGEX_DRIVESIZE = "Drive\\s\\d+A";
	public final static String DRIVE_REGEX_TYPE_LINE = "^.*Drive\\s\\d+A.*$";

	/**
	 * Commands send to PRIMO
	 */
	public final static String PRIMO_CMD_VN1 = "VN1";
	public final static String PRIMO_CMD_VN = "VN";
	public final static String PRIMO_CMD_HW = "HW";
	public final static String PRIMO_CMD_SOFTWAREUPDATE = "SU";
	public final static String PRIMO_CMD_SU_OPTION_DRIVE_CTRLR = "1";
	public final static String PRIMO_CMD_SU_OPTION_2PLUS2 = "2";
	public final static String PRIMO_CMD_SU_OPTION_16PLUS = "3";
	public final static String PRIMO_CMD_SU_OPTION_DRIVE2_3_CTRLR = "4";
	public final static String PRIMO_CMD_SU_OPTION_DD4 = "5";
	public final static String PRIMO_CMD_SU_OPTION_DRIVE2_DRV = "6";
	public final static String PRIMO_CMD_SU_OPTION_DD5 = "7";
	public final static String PRIMO_CMD_SU_OPTION_DRIVE3_DRV = "8";
	public final static String PRIMO_CMD_SU_OPTION_PROTEGOD = "9";

	public final static String PRIMO_CMD_SU_OPTION_PRIMOC = "10";
	
	public final static String PRIMO_CMD_SU_OPTION_PRIMOMC = "10";
	public final static String PRIMO_CMD_SU_OPTION_DD5B_ARM9 = "11";
	public final static String PRIMO_CMD_SU_OPTION_DRIVE3_DRV_B_ARM9 = "12";

	public final static String PRIMO_SU_CONFIRMATION_YES = "1";
	public final static String PRIMO_SUX_CONFIRMATION_REQUEST_SUFFIX = "0 no, 1 yes) ?";
	// Constant for channel data waiting
	public final static String CD_WAIT_STRING = "Choice [Return; ESC exits menu]: ";
	public final static String PRIMO_COMMENT_SYMBOL = "#";
	public final static String PRIMO_COMMAND_DELIMITER = ";";
	public final static String PRIMO_ND_CH_DELIMITER = ".";
	public final static String PRIMO_DRIVE_COMMAND_MARKER = "\"";
	public final static String PRIMO_CMD_PRINT = "PR";
	public final static String PRIMO_PR_CMD_DELIMITER = "'";
	public final static String PRIMO_FAKE_PROMPT = "<done>";
	public final static String PRIMO_FAKE_PROMPT_CMD = PRIMO_CMD_PRINT + PRIMO_PR_CMD_DELIMITER + PRIMO_FAKE_PROMPT + PRIMO_PR_CMD_DELIMITER;
	public final static String PRIMO_FAKE_RPOMPT_CMD_ADDITION = PRIMO_COMMAND_DELIMITER + PRIMO_FAKE_PROMPT_CMD;
	public final static String PRIMO_NETWORK_DEFAULT_DRIVE_CHANNEL = "2";
	public final static String PRIMO_NETWORK_HOST_NODE = "0";
	public final static String PRIMO_NETWORK_HOST_CHANNEL = "1";
	public final static String PRIMO_NETWORK_MAIN = "PRIMO";
	public final static String PRIMO_NETWORK_CAN_MAIN = "0";
	public final static String PRIMO_NETWORK_CAN_SUB = "1";
	public final static String PRIMO_CMD_QA = "QA";
	public final static String PRIMO_CMD_QD = "QD";
	public final static String PRIMO_CMD_QA_DELIMITER = ":";
	public final static String PRIMO_CMD_QA_OPTION_UNDEF = "0";
	public final static String PRIMO_CMD_CH = "CH";

	
	/**
	 * PRIMO VN CmdLine
	 */
	public final static String PRIMO_VN_DRIVE2 = "Primo motion control 1++"; 
	public final static String PRIMO_VN_DRIVE3 = "Primo motion control drive 3"; 
	public final static String PRIMO_VN_PRIMO_C = "PMCprimo C";
	public final static String PRIMO_VN_16_PLUS = "Primo motion control 16+";  
	public final static String PRIMO_VN_CHANNELS = "Channels ";  
	public final static String PRIMO_VN_VERSION = "Version ";  
	public final static String PRIMO_VN_SERIAL = "Ser.Nr.:";
	// Primo Hardware
	public final static String PRIMO_HW_DD4 = "tendo-DD4";
	public final static String PRIMO_HW_DD5 = "tendo-DD5";
	public final static String PRIMO_HW_PROTEGO_D = "PMCprotego D";
	public final static String PRIMO_HW_PROTEGO_DS = "PMCprotego DS"; 
	 
	public final static String PRIMO_HW_DRIVE_IDPOS_DD4 = " (SD";  // drive id position in received string for DD4
	public final static String PRIMO_HW_DRIVE_IDPOS_DD5_PROTEGO = " (S";  // drive id position in received string for DD5 & protego
	public final static String PRIMO_HW_CAN = "CAN "; 
	public final static String PRIMO_HW_ADDR = "ADDR ";
	public final static String PRIMO_HW_NODE = "Node ";
	public final static String PRIMO_ZT = "ZT";
	public final static String PRIMO_HW_CAN_CARD = "CAN-CARD";
	public final static String PRIMO_HW_CAN1 = "CAN1";
	public final static String PRIMO_SK = "SK";
	public final static String PRIMO_CD = "CD";
	
	public final static String PRIMO_CMD_RESET = "RS1";
	
	public final static String ANALOG_INPUT_0 = "ADVAL0"; 
	public final static String ANALOG_INPUT_8 = "ADVAL8";
	public final static String DRVSTAT = "DRVSTAT";
	/**
	 * Constants for command parsing
	 * 
	 */
	public final static String PRIMO_REGEX_PROMPT = "^\\d+\\.\\d+[:>ACIMSVWX]\\s"; 
	public final static String PRIMO_REGEX_DRIVE2 = "^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\s1\\+\\+\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$";
	public final static String PRIMO_REGEX_DRIVE3 = "^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\sdrive\\s3\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$";
	public final static String PRIMO_REGEX_PRIMO_C = "^\\d\\.\\d\\sPMCprimo\\sC\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+"; 
	public final static String PRIMO_REGEX_16_PLUS = "^\\d\\.\\d\\sPrimo\\smotion\\scontrol\\s16\\+\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+$";
	public final static String PRIMO_REGEX_DD4_V01 = "^tendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  // examples: tendo-DD4 (SD1) at CAN ADDR 65 found (DS402) / tendo-DD4 (SD5) at CAN ADDR 69 found (DS402) 
	public final static String PRIMO_REGEX_DD4_V02_A = "^tendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: tendo-DD4 (SD1) at CAN0 ADDR 65 found (DS402) / tendo-DD4 (SD10) at CAN0 ADDR 70 found (DS402)
	public final static String PRIMO_REGEX_DD4_V02_B = "^PMCtendo-DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: PMCtendo-DD4 (SD1) at CAN0 ADDR 65 found (DS402) / PMCtendo-DD4 (SD10) at CAN0 ADDR 70 found (DS402)
	public final static String PRIMO_REGEX_DD4_V02_C = "^PMCtendo DD4\\s\\(SD\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: PMCtendo DD4 (SD1) at CAN0 ADDR 65 found (DS402) / PMCtendo DD4 (SD10) at CAN0 ADDR 70 found (DS402)
	 
	public final static String PRIMO_REGEX_DD4_SUBNET_V01 = "^Node\\s\\d+\\sCAN-CARD\\d+\\stendo-DD4\\s\\(SD\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  // examples: Node 12 CAN-CARD0 tendo-DD4 (SD3) at ADDR 67 found (DS402). / Node 12 CAN-CARD0 tendo-DD4 (SD1) at ADDR 65 found (DS402). 
	public final static String PRIMO_REGEX_DD4_SUBNET_V02 = "^Node\\s\\d+\\sCAN1\\stendo-DD4\\s\\(SD\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: Node 12 CAN1 tendo-DD4 (SD1) at ADDR 65 found (DS402) / Node 12 CAN1 tendo-DD4 (SD5) at ADDR 69 found (DS402).
	public final static String PRIMO_REGEX_DD5_V01 = "^tendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  // examples: tendo-DD5 (S1) at CAN ADDR 65 found (DS402) / tendo-DD5 (S5) at CAN ADDR 69 found (DS402) 
	public final static String PRIMO_REGEX_DD5_V02_A = "^tendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: tendo-DD5 (S1) at CAN0 ADDR 65 found (DS402) / tendo-DD5 (S10) at CAN0 ADDR 70 found (DS402)
	public final static String PRIMO_REGEX_DD5_V02_B = "^PMCtendo-DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: PMCtendo-DD5 (S1) at CAN0 ADDR 65 found (DS402) / PMCtendo-DD5 (S10) at CAN0 ADDR 70 found (DS402)
	public final static String PRIMO_REGEX_DD5_V02_C = "^PMCtendo DD5\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: PMCtendo DD5 (S1) at CAN0 ADDR 65 found (DS402) / PMCtendo DD5 (S10) at CAN0 ADDR 70 found (DS402)
	
	public final static String PRIMO_REGEX_DD5_SUBNET_V01 = "^Node\\s\\d+\\sCAN-CARD\\d+\\stendo-DD5\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  // examples: Node 12 CAN-CARD0 tendo-DD5 (S3) at ADDR 67 found (DS402). / Node 12 CAN-CARD0 tendo-DD5 (S1) at ADDR 65 found (DS402). 
	public final static String PRIMO_REGEX_DD5_SUBNET_V02 = "^Node\\s\\d+\\sCAN1\\stendo-DD5\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; // examples: Node 12 CAN1 tendo-DD5 (S1) at ADDR 65 found (DS402) / Node 12 CAN1 tendo-DD5 (S5) at ADDR 69 found (DS402).
	public final static String PRIMO_REGEX_PROTEGO_D_V01 = "^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  
	public final static String PRIMO_REGEX_PROTEGO_D_V02 = "^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	public final static String PRIMO_REGEX_PROTEGO_D_ETHERCAT = "^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sEtherCAT\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	public final static String PRIMO_REGEX_PROTEGO_D_SUBNET_V01 = "^Node\\s\\d+\\sCAN-CARD\\d+\\sPMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  
	public final static String PRIMO_REGEX_PROTEGO_D_SUBNET_V02 = "^Node\\s\\d+\\sCAN1\\sPMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	
	public final static String PRIMO_REGEX_PROTEGO_DS_V01 = "^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sCAN\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$"; 
	public final static String PRIMO_REGEX_PROTEGO_DS_V02 = "^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sCAN\\d+\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	public final static String PRIMO_REGEX_PROTEGO_DS_SUBNET_V01 = "^Node\\s\\d+\\sCAN-CARD\\d+\\sPMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";  
	public final static String PRIMO_REGEX_PROTEGO_DS_SUBNET_V02 = "^Node\\s\\d+\\sCAN1\\sPMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	
	public final static String PRIMO_REGEX_PRIMO_MC = "^\\d\\.\\d\\sPMCprimo\\sMC\\sChannels\\s\\d+,\\sVersion\\s\\d+\\.\\d+.+"; 
	
	public final static String PRIMO_REGEX_PROTEGO_D_SNET = "^PMCprotego\\sD\\s\\(S\\d+\\)\\sat\\sSafetyNET\\sp\\sRTFL\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";
	public final static String PRIMO_REGEX_PROTEGO_DS_SNET = "^PMCprotego\\sDS\\s\\(S\\d+\\)\\sat\\sSafetyNET\\sp\\sRTFL\\sADDR\\s\\d+\\sfound\\s\\(DS402\\).*$";

	/**
	 * Primo main commands
	 */

	public final static String PRIMO_ZT_RESPONSE = "====================================================================";

	public final static String RS = "RS";
	public final static String RS1_REBOOT_WAIT_STRING = "S T A R T";

	public final static String SAFETY_CARD_SERIAL_CMD = "CS 1"; // Get safety card serial CS 1.

	
	// Safety card status command, formatted with two arguments
	public final static String SAFETY_CARD_STATUS = "CS 3 , %s %s";
	
	public final static String MTAB = "MTAB";
	// Safety card command identifier
	public final static String CS1_COMMAND_IDENTIFIER = "Safety Card(s) detected";
	public final static String CS1_COMMAND_SAFETY_CARD_FOUND = "found:";

	/**
	 * Regex for node, channel and channel count
	 */
	public final static String PRIMO_REGEX_VN_NDCH_CHANNELS = "(?:^)(\\d+)(?:\\.)(\\d+)(?:\\s.+)(?:Channels\\s(\\d+))(?:,.*$)";
	public final static int PRIMO_REGEX_VN_NDCH_CHANNELS_GRP_NODE_NO = 1;
	public final static int PRIMO_REGEX_VN_NDCH_CHANNELS_GRP_CH_NO = 2;
	public final static int PRIMO_REGEX_VN_NDCH_CHANNELS_GRP_CH_CNT = 3;
	/**
	 * Regex for Version 
	 */
	public final static String PRIMO_REGEX_VN_VERSION = "(?:^.*?)(Version\\s\\d+\\.\\d+.+?)(?:,)(?:.*$)"; 
	public final static int PRIMO_REGEX_VN_VERSION_GRP_VERSION = 1;
	/**
	 * Regex for Version Primo C
	 */
	public final static String PRIMO_C_REGEX_VN_VERSION_DETAILS = "(?:^Version\\s)(\\d+)\\.(\\d+)(\\.\\d+)(?:\\s|_)?(.*?)(?:\\s)(?:Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)(?:.*$)";
	public final static int PRIMO_C_REGEX_VN_VERSION_DETAILS_VER_MAIN = 1;
	public final static int PRIMO_C_REGEX_VN_VERSION_DETAILS_VER_SUB = 2;
	public final static int PRIMO_C_REGEX_VN_VERSION_DETAILS_VER_SUFFIX = 3;
	public final static int PRIMO_C_REGEX_VN_VERSION_DETAILS_VER_TEST = 4;
	
	
	/**
	 * Regex for serial number
	 */
	public final static String PRIMO_REGEX_VN_SERIAL = "(?:^.*)Ser.Nr.:(\\d+)(?:.*$)";
	public final static String PRIMO_REGEX_VN1_CPU_SPEED = ".+\\s(\\w+Hz)\\s+.+";
	public final static int PRIMO_REGEX_VN_SERIAL_GRP_SERIAL = 1;

	/**
	 * File type filters
	 */
	public final static String[] DOWNLOAD_FILE_TYPES = { "*.ptf", "*.pdr",
			"*.hex", "*.*" };
	public final static String[] SAVE_TERMINAL_TEXT_FILE_TYPES = { "*.ptf",
			"*.*" };
	public final static String[] SAVE_ERRORSTACK_TEXT_FILE_TYPES = { "*.log",
			"*.*" };

	/**
	 * Terminal
	 */
	public final static String[] SERIAL_SPEEDS = { "2400", "4800", "9600",
			"19200", "38400", "57600", "115200" };
	public final static String SERIAL_DEFAULT_SPEED = "38400";

	public final static int WEWAITFORDEVICECONST = 21;

	public final static String CD_EXIT_MENU = "0";


	public final static String HSAVE = "HSAVE";
	
	public final static String CALCHP = "CALCHP";
	
	public final static String SAFETY_CARD_CMD_START = "<cmd ";
	public final static String SAFETY_CARD_CMD_END = "</cmd>";
	public final static String SAFETY_CARD_DOWNLOAD = "DLCFG";
	public final static String SAFETY_CARD_START_UPLOAD = "<cmd instruction=\"CS ULCFG\" dev=\"DIS3\">";
	public final static String SAFETY_CARD_START_DOWNLOAD = "<cmd instruction=\"CS DLCFG\" dev=\"DIS3\" tag=\"START\">";
	public final static String SAFETY_CARD_END_DOWNLOAD = "<cmd instruction=\"CS DLCFG\" dev=\"DIS3\" tag=\"END\">";
	public final static String SAFETY_CARD_ERR = " err=";

	public final static String SAFETY_CARD_UPLOAD = "ULCFG";
	public final static String SAFETY_CARD_FILE_START = "< file>";
	public final static String SAFETY_CARD_FILE_END = "< /file>";


	public final static String SAFETY_CARD_STAT = "STAT";
	public final static String SAFETY_CARD_ERROR_STACK = "ESTACK";
	public final static String SAFETY_CARD_GET_ID = "GETID";

	
	public final static String SAFETY_CARD_COMMAND_PREFIX__EMPTY = "";
	public final static String SAFETY_CARD_COMMAND_PREFIX__CS = "CS ";
	
	
	// Tuning commands:
	public final static String AUTOTUNE= "AUTOTUNE";
	public final static String GV = "GV";
	public final static String GVTN = "GVTN";
	public final static String MRESBW = "MRESBW";
	
	public final static String VLO = "VLO";
    public final static String ARHPF = "ARHPF";
	public final static String ARLPF = "ARLPF";
	public final static String ARHPD = "ARHPD";
	public final static String ARLPD = "ARLPD";


	public final static String STEP = "STEP";                                                           
	public final static String QSTART ="QSTART";
	public final static String QBEST="QBEST";
	public final static String QACT="QACT";
        
        
    public final static String ATUNESTATUS="ATUNESTATUS";
	
	//Motor types
	public final static String MOTOR_TYPEKEY ="TypeKey";
	public final static String MOTOR_MNAME ="MNAME";
	public final static String PNIP = "PNIP";
	

	
	//Firmware Update Commands:
	public final static String FWUPDATE = "FWUPDATE";
	
	public final static String END_OF_TEXT = "" + (char)3;


}
