/*
 * Collects drive parameter names as string constants; as interface fields, each one is implicitly
 * public, static and final, and a class that implements the interface can use them unqualified.
 * Nearly every value spells its own constant name exactly, so a constant can stand wherever the
 * bare parameter string is expected. The exceptions are SAFETY_Version, whose value has a hyphen,
 * and the names containing a lowercase x, which hold String.format patterns with one %d slot for a
 * number rather than a complete name.
 */
package com.dravera.pas.motion.common.logic;

public interface IDriveParameterNames
{
	public final static String DEFAULT_DP_CONFIG_FLAG = "DEFAULT_DP_CONFIG_FLAG";
	public final static String MAXTEMPE = "MAXTEMPE";
	public final static String SERIALNO = "SERIALNO";
	public final static String VER = "VER";
	public final static String VBUSBAL = "VBUSBAL";
	public final static String PMODE = "PMODE";
	public final static String PBALRES = "PBALRES";
	public final static String PBALMAX = "PBALMAX";
	public final static String TRUN = "TRUN";
	public final static String HVER = "HVER";
	public final static String ALIAS = "ALIAS";
	public final static String OPMODE = "OPMODE";
	public final static String CMDDLY = "CMDDLY";
	public final static String DRVCNFG = "DRVCNFG";
	public final static String DRVCNFG2 = "DRVCNFG2";
	public final static String DRVCNFG3 = "DRVCNFG3";
	public final static String DICONT = "DICONT";
	public final static String AENA = "AENA";
	public final static String BOOT = "BOOT";
	public final static String STOPMODE = "STOPMODE";
	public final static String OPTION = "OPTION";
	public final static String OPTION2 = "OPTION2";
	public final static String PUNIT = "PUNIT";
	public final static String VUNIT = "VUNIT";
	public final static String ACCUNIT = "ACCUNIT";
	public final static String PGEARI = "PGEARI";
	public final static String PGEARO = "PGEARO";
	public final static String CBAUD = "CBAUD";
	public final static String SYNCSRC = "SYNCSRC";
	public final static String ADDR = "ADDR";
	public final static String EXTWD = "EXTWD";
	public final static String FPGA = "FPGA";
	public final static String MRESPOLES = "MRESPOLES";
	public final static String FBTYPE = "FBTYPE";
	public final static String VLO = "VLO";
	public final static String MRESBW = "MRESBW";
	public final static String MPHASE = "MPHASE";
	public final static String RK = "RK";
	public final static String FILTMODE = "FILTMODE";
	public final static String MTYPE = "MTYPE";
	public final static String MAXTEMPM = "MAXTEMPM";
	public final static String MBRAKE = "MBRAKE";
	public final static String MJ = "MJ";
	public final static String MKT = "MKT";
	public final static String ML = "ML";
	/**
	 * Single-letter names such as L, I, V, P and J are inherited by implementing classes, so a
	 * field or local variable of the same name there hides the constant, which must then be
	 * written qualified, e.g. IDriveParameterNames.L.
	 */
	public final static String L = "L";
	public final static String MPOLES = "MPOLES";
	public final static String MICONT = "MICONT";
	public final static String MIPEAK = "MIPEAK";
	public final static String MSPEED = "MSPEED";
	public final static String MPITCH = "MPITCH";
	public final static String VCOMM = "VCOMM";
	public final static String MRS = "MRS";
	public final static String MUNIT = "MUNIT";
	public final static String MVR = "MVR";
	public final static String MTR = "MTR";
	public final static String MIMR = "MIMR";
	public final static String GF = "GF";
	public final static String GFTN = "GFTN";
	public final static String MCFW = "MCFW";
	public final static String MCTR = "MCTR";
	public final static String MNAME = "MNAME";
	public final static String MTANGLP = "MTANGLP";
	public final static String MVANGLF = "MVANGLF";
	public final static String MVANGLB = "MVANGLB";
	public final static String MVANGLP = "MVANGLP";
	public final static String MTIME = "MTIME";
	public final static String MFR = "MFR";
	public final static String MUR = "MUR";
	public final static String VSTART = "VSTART";
	public final static String MCOSPHI = "MCOSPHI";
	public final static String TBRAKE = "TBRAKE";
	public final static String TBRAKE0 = "TBRAKE0";
	public final static String DIPEAK = "DIPEAK";
	public final static String IPEAK = "IPEAK";
	public final static String IPEAKP = "IPEAKP";
	public final static String IPEAKN = "IPEAKN";
	public final static String REFIP = "REFIP";
	public final static String REFIP2 = "REFIP2";
	public final static String ICONT = "ICONT";
	public final static String I2TLIM = "I2TLIM";
	public final static String MLGQ = "MLGQ";
	public final static String KTN = "KTN";
	public final static String VLIMP = "VLIMP";
	public final static String VLIM = "VLIM";
	public final static String VLIMN = "VLIMN";
	public final static String VOSPD = "VOSPD";
	public final static String DIR = "DIR";
	public final static String ACC = "ACC";
	public final static String DEC = "DEC";
	public final static String DECSTOP = "DECSTOP";
	public final static String DECDIS = "DECDIS";
	public final static String GVFR = "GVFR";
	public final static String GV = "GV";
	public final static String GVTN = "GVTN";
	public final static String GVFBT = "GVFBT";
	public final static String ARLPF = "ARLPF";
	public final static String ARHPF = "ARHPF";
	public final static String GVT2 = "GVT2";
	public final static String ACTFAULT = "ACTFAULT";
	public final static String INTERPOL = "INTERPOL";
	public final static String PTBASE = "PTBASE";
	public final static String GPFFV = "GPFFV";
	public final static String GPFFT = "GPFFT";
	public final static String GP = "GP";
	public final static String GPTN = "GPTN";
	public final static String GPV = "GPV";
	public final static String EXTPOS = "EXTPOS";
	public final static String POSCNFG = "POSCNFG";
	public final static String PEMAX = "PEMAX";
	public final static String PEINPOS = "PEINPOS";
	public final static String SRND = "SRND";
	public final static String ERND = "ERND";
	public final static String PVMAXP = "PVMAXP";
	public final static String PVMAXN = "PVMAXN";
	public final static String PTMIN = "PTMIN";
	public final static String SWCNFG = "SWCNFG";
	public final static String SWE1 = "SWE1";
	public final static String SWE2 = "SWE2";
	public final static String ENCIN = "ENCIN";
	public final static String EGEARO = "EGEARO";
	public final static String EGEARI = "EGEARI";
	public final static String GEARMODE = "GEARMODE";
	public final static String GEARO = "GEARO";
	public final static String GEARI = "GEARI";
	public final static String GEARFILT = "GEARFILT";
	public final static String ENCLINES = "ENCLINES";
	public final static String ENCMODE = "ENCMODE";
	public final static String ENCOUT = "ENCOUT";
	public final static String ENCZERO = "ENCZERO";
	public final static String SSITOUT = "SSITOUT";
	public final static String SSIOUT = "SSIOUT";
	public final static String SSIREVOL = "SSIREVOL";
	public final static String SSIGRAY = "SSIGRAY";
	public final static String SSIRXD = "SSIRXD";
	public final static String SSIINV = "SSIINV";
	public final static String ENCCAPT = "ENCCAPT";
	public final static String SSIMODE = "SSIMODE";
	public final static String DIRIN = "DIRIN";
	public final static String DIROUT = "DIROUT";
	/**
	 * IN1MODE to IN4MODE, IN21MODE and IN22MODE are the fixed strings that INxMODE produces for
	 * the numbers 1 to 4, 21 and 22.
	 */
	public final static String IN1MODE = "IN1MODE";
	public final static String IN2MODE = "IN2MODE";
	public final static String IN3MODE = "IN3MODE";
	public final static String IN4MODE = "IN4MODE";
	public final static String IN21MODE = "IN21MODE";
	public final static String IN22MODE = "IN22MODE";
	/**
	 * Pattern, not a name: String.format(INxMODE, 3) yields "IN3MODE", equal to IN3MODE; any int
	 * is accepted, so a number outside 1 to 4, 21 and 22 yields a string that no fixed constant
	 * here spells.
	 */
	public final static String INxMODE = "IN%dMODE";
	public final static String IN1TRIG = "IN1TRIG";
	public final static String IN2TRIG = "IN2TRIG";
	public final static String IN3TRIG = "IN3TRIG";
	public final static String IN4TRIG = "IN4TRIG";
	public final static String IN21TRIG = "IN21TRIG";
	public final static String IN22TRIG = "IN22TRIG";
	/**
	 * Same scheme as INxMODE: String.format(INxTRIG, 21) yields "IN21TRIG", equal to IN21TRIG.
	 */
	public final static String INxTRIG = "IN%dTRIG";
	/**
	 * INxHCMD and INxLCMD have no fixed-name counterparts here, so these names come only from
	 * formatting, e.g. String.format(INxLCMD, 2) gives "IN2LCMD".
	 */
	public final static String INxHCMD = "IN%dHCMD";
	public final static String INxLCMD = "IN%dLCMD";
	public final static String O1MODE = "O1MODE";
	public final static String O2MODE = "O2MODE";
	/**
	 * String.format(OxMODE, 2) yields "O2MODE", equal to O2MODE; the fixed forms exist only for 1
	 * and 2.
	 */
	public final static String OxMODE = "O%dMODE";
	public final static String O1TRIG = "O1TRIG";
	public final static String O2TRIG = "O2TRIG";
	/**
	 * Formats like OxMODE: String.format(OxTRIG, 1) gives "O1TRIG", equal to O1TRIG.
	 */
	public final static String OxTRIG = "O%dTRIG";
	public final static String ANCNFG = "ANCNFG";
	public final static String ANOUT1 = "ANOUT1";
	public final static String ANOUT2 = "ANOUT2";
	public final static String ANOFF1 = "ANOFF1";
	public final static String ANOFF2 = "ANOFF2";
	public final static String ANZERO1 = "ANZERO1";
	public final static String ANZERO2 = "ANZERO2";
	public final static String VSCALE1 = "VSCALE1";
	public final static String VSCALE2 = "VSCALE2";
	public final static String ISCALE1 = "ISCALE1";
	public final static String ISCALE2 = "ISCALE2";
	public final static String AVZ1 = "AVZ1";
	public final static String AVZ2 = "AVZ2";
	public final static String ANDB = "ANDB";
	public final static String NREF = "NREF";
	public final static String DREF = "DREF";
	public final static String REFMODE = "REFMODE";
	public final static String VREF = "VREF";
	public final static String ROFFS = "ROFFS";
	public final static String ACCR = "ACCR";
	public final static String DECR = "DECR";
	public final static String PVMAX = "PVMAX";
	public final static String ORDER = "ORDER";
	public final static String WPOS = "WPOS";
	public final static String WPOSE = "WPOSE";
	public final static String WPOSX = "WPOSX";
	public final static String WPOSP = "WPOSP";
	/**
	 * P1 to P16 are sixteen consecutive names with no pattern constant to build them, so code that
	 * works by index must either pick one of these fields or build "P" plus the number, e.g. "P" +
	 * 5 gives "P5".
	 */
	public final static String P1 = "P1";
	public final static String P2 = "P2";
	public final static String P3 = "P3";
	public final static String P4 = "P4";
	public final static String P5 = "P5";
	public final static String P6 = "P6";
	public final static String P7 = "P7";
	public final static String P8 = "P8";
	public final static String P9 = "P9";
	public final static String P10 = "P10";
	public final static String P11 = "P11";
	public final static String P12 = "P12";
	public final static String P13 = "P13";
	public final static String P14 = "P14";
	public final static String P15 = "P15";
	public final static String P16 = "P16";
	public final static String I2T = "I2T";
	public final static String DI2T = "DI2T";
	public final static String MI2T = "MI2T";
	public final static String I = "I";
	public final static String ID = "ID";
	public final static String IQ = "IQ";
	public final static String VBUS = "VBUS";
	public final static String PBAL = "PBAL";
	public final static String TEMPH = "TEMPH";
	public final static String TEMPE = "TEMPE";
	public final static String TEMPM = "TEMPM";
	public final static String PRD = "PRD";
	public final static String V = "V";
	public final static String VCMD = "VCMD";
	public final static String PFB = "PFB";
	public final static String PE = "PE";
	public final static String ANIN1 = "ANIN1";
	public final static String ANIN2 = "ANIN2";
	public final static String P = "P";
	public final static String PMECH = "PMECH";
	public final static String EWH = "EWH";
	public final static String CAM1 = "CAM1";
	public final static String CAM2 = "CAM2";
    public final static String CYCLES = "CYCLES";
	public final static String MSG = "MSG";
	/**
	 * The only fixed name whose value differs from its field name: the field uses an underscore,
	 * the value "SAFETY-Version" a hyphen, so the value cannot be derived from the field name.
	 */
	public final static String SAFETY_Version = "SAFETY-Version";
	public final static String DRIVE = "DRIVE";
	public final static String FW = "FW";
	public final static String CLRORDER = "CLRORDER";
	public final static String J = "J";
	public final static String VJOG = "VJOG";
	public final static String DRVSTAT = "DRVSTAT";
	public final static String TRJSTAT = "TRJSTAT";
	public final static String POSRSTAT = "POSRSTAT";
	public final static String OTUNE = "OTUNE";
	public final static String CTUNE = "CTUNE";
	public final static String VTUNE = "VTUNE";
	public final static String AUTOTUNE = "AUTOTUNE";
	public final static String WSCNFG = "WSCNFG";
	public final static String WSTIME = "WSTIME";
	public final static String WSTIME2 = "WSTIME2";
	public final static String WSTIME3 = "WSTIME3";
	public final static String MPKP = "MPKP";
	public final static String MPKI = "MPKI";
	public final static String MPKD = "MPKD";
	public final static String MPTIME = "MPTIME";

}
