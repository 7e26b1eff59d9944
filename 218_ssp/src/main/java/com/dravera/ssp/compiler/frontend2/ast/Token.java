/*
 * Defines integer codes for lexical tokens, keywords, type names, operators and symbol attributes,
 * together with a token object that carries one such code and a source position. The codes fall
 * into blocks by hundreds: special tokens from 1000, keywords and elementary types from 1100,
 * attributes from 1200, further tokens from 1300, operators from 1400, SAFE types from 1500 and
 * statement keywords from 1600. Codes below 1000 stand for single characters. toString turns a
 * code back into source text, and Symbol and Type call it to print attribute and type codes. A
 * code with no text mapping makes toString throw.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

import java.io.Serializable;

/**
 * Token for AST Types.
 */
public class Token implements Serializable {

	private static final long serialVersionUID = -7579535566915115746L;
	
	/**
	 * Token types.
	 */
	public static final int UNKNOWN 				= 1000;
	/**
	 * UNKNOWN (1000) is both the default code and the lower bound of named codes, because toString
	 * treats anything below 1000 as a character. Every named constant must therefore stay at 1000
	 * or above.
	 */
	public static final int EOF					= 1001;
	public static final int EOL 					= 1002;
	/**
	 * TOKEN_1003, TOKEN_1006 and TOKEN_1007 have no case in toString, so converting them throws.
	 * TOKEN_1007 is still used as a symbol class and gets the highest comparator rank (9).
	 */
	public static final int TOKEN_1003			= 1003;
	public static final int IDENTIFIER 			= 1004;
	public static final int ENUMERATION 			= 1005;
	public static final int TOKEN_1006			= 1006;
	public static final int TOKEN_1007			= 1007;
	public static final int PROGRAM_CONFIGURATION	= 1008;
	
	/**
	 * Every constant in this block has a text in toString equal to its own name, except TOKEN_1125
	 * and TOKEN_1158, which have none and throw.
	 */
	public static final int ACTION 				= 1100;
	public static final int ARRAY 				= 1101;
	public static final int AT 					= 1102;
	public static final int BOOL 					= 1103;
	public static final int BYTE 					= 1104;
	public static final int CONFIGURATION 		= 1105;
	public static final int CONSTANT 				= 1106;
	public static final int DATE					= 1107;
	public static final int DATE_AND_TIME 		= 1108;
	public static final int DINT 					= 1109;
	public static final int DT 					= 1110;
	public static final int DWORD					= 1111;
	public static final int EN 					= 1112;
	public static final int END_ACTION 			= 1113;
	public static final int END_CONFIGURATION 	= 1114;
	public static final int END_FUNCTION 			= 1115;
	public static final int END_FUNCTION_BLOCK 	= 1116;
	public static final int END_PROGRAM 			= 1117;
	public static final int END_RESOURCE 			= 1118;
	public static final int END_STEP 				= 1119;
	public static final int END_STRUCT 			= 1120;
	public static final int END_TRANSITION 		= 1121;
	public static final int END_TYPE 				= 1122;
	public static final int END_VAR				= 1123;
	public static final int ENO 					= 1124;
	public static final int TOKEN_1125			= 1125;
	public static final int FROM 					= 1126;
	public static final int FUNCTION				= 1127;
	public static final int FUNCTION_BLOCK		= 1128;
	/**
	 * F_EDGE and R_EDGE are the values Symbol.edgeState is expected to hold besides UNKNOWN.
	 */
	public static final int F_EDGE				= 1129;
	public static final int INITIAL_STEP 			= 1130;
	public static final int INT 					= 1131;
	public static final int INTERVAL 				= 1132;
	public static final int LINT					= 1133;
	public static final int LREAL 				= 1134;
	public static final int LWORD 				= 1135;
	/**
	 * Symbol.toString prints retainState through this class, so a retain code stored there must
	 * have a case in toString.
	 */
	public static final int NON_RETAIN 			= 1136;
	public static final int OF 					= 1137;
	public static final int ON    				= 1138;
	public static final int PRIORITY 				= 1139;
	public static final int PROGRAM 				= 1140;
	public static final int READ_ONLY 			= 1141;
	public static final int READ_WRITE 			= 1142;
	public static final int REAL 					= 1143;
	public static final int RESOURCE 				= 1144;
	public static final int RETAIN 				= 1145;
	public static final int R_EDGE 				= 1146;
	public static final int SINGLE 				= 1147;
	public static final int SINT 					= 1148;
	public static final int STEP 					= 1149;
	public static final int STRING 				= 1150;
	public static final int STRUCT 				= 1151;
	public static final int TASK 					= 1152;
	public static final int TIME 					= 1153;
	public static final int TIME_OF_DAY 			= 1154;
	public static final int TO 					= 1155;
	public static final int TOD 					= 1156;
	public static final int TRANSITION 			= 1157;
	public static final int TOKEN_1158			= 1158;
	public static final int TYPE 					= 1159;
	public static final int UDINT 				= 1160;
	public static final int UINT 					= 1161;
	public static final int ULINT					= 1162;
	public static final int USINT					= 1163;
	public static final int VAR 					= 1164;
	public static final int VAR_ACCESS 			= 1165;
	public static final int VAR_CONFIG 			= 1166;
	/**
	 * The VAR_* codes serve as symbol classes. The symbol comparator ranks VAR_EXTERNAL 8,
	 * VAR_INPUT 7, VAR_OUTPUT 6, VAR_IN_OUT 5 and VAR_TEMP 4, and puts VAR_GLOBAL, VAR_CONFIG,
	 * VAR_ACCESS and VAR all in its default branch.
	 */
	public static final int VAR_EXTERNAL 			= 1167;
	public static final int VAR_GLOBAL 			= 1168;
	public static final int VAR_INPUT 			= 1169;
	public static final int VAR_IN_OUT 			= 1170;
	public static final int VAR_OUTPUT 			= 1171;
	public static final int VAR_TEMP 				= 1172;
	public static final int WITH 					= 1173;
	public static final int WORD 					= 1174;
	public static final int WSTRING 				= 1175;
	public static final int FIXED					= 1176;
	public static final int LFIXED				= 1177;
	
	/**
	 * These attribute codes leave gaps within the 1200 block. Symbol.toString prints PERSISTENT
	 * when its persistent flag is set, and Type.isAccu compares against ACCUMULATOR.
	 */
	public static final int EXTENSION 			= 1202;
	public static final int PERSISTENT			= 1205;
	public static final int ACCUMULATOR			= 1207;
	
	/**
	 * Of the 1300 block, only AMPERSAND_N has a text ("&N"). Converting any of the others throws.
	 */
	public static final int TOKEN_1300			= 1300;
	public static final int AMPERSAND_N			= 1301;
	public static final int TOKEN_1302			= 1302;
	public static final int TOKEN_1303			= 1303;
	public static final int TOKEN_1304			= 1304;
	public static final int TOKEN_1305			= 1305;
	public static final int TOKEN_1306			= 1306;
	public static final int TOKEN_1310			= 1310;
	public static final int TOKEN_1311			= 1311;
	public static final int TOKEN_1312			= 1312;
	public static final int TOKEN_1313			= 1313;
	public static final int TOKEN_1315			= 1315;
	public static final int TOKEN_1316			= 1316;
	public static final int TOKEN_1317			= 1317;
	public static final int TOKEN_1318			= 1318;
	public static final int TOKEN_1319			= 1319;
	public static final int TOKEN_1320			= 1320;
	public static final int TOKEN_1321			= 1321;
	public static final int TOKEN_1322			= 1322;
	public static final int TOKEN_1323			= 1323;
	public static final int TOKEN_1324			= 1324;
	public static final int TOKEN_1325			= 1325;
	public static final int TOKEN_1326			= 1326;
	public static final int TOKEN_1327			= 1327;
	public static final int TOKEN_1332			= 1332;
	public static final int TOKEN_1333			= 1333;
	public static final int TOKEN_1334			= 1334;
	public static final int TOKEN_1337			= 1337;
	public static final int TOKEN_1338			= 1338;
	public static final int TOKEN_1339			= 1339;
	public static final int TOKEN_1340			= 1340;
	public static final int TOKEN_1341			= 1341;
	/**
	 * These operators span several characters, so they get named codes instead of character codes
	 * below 1000.
	 */
	public static final int ASSIGN 				= 1400;
	public static final int OUTPUT_ASSIGN 		= 1401;
	public static final int RANGE 				= 1402;
	public static final int GREATER_EQUAL 		= 1403;
	public static final int LESS_EQUAL 			= 1404;
	public static final int NOT_EQUAL 			= 1405;
	public static final int POWER 				= 1406;
	
	/**
	 * The SAFE* codes must stay contiguous from SAFEBOOL to SAFELFIXED, because Type.isFailsafe
	 * tests that range rather than each code. A value inserted inside it would count as failsafe.
	 */
	public static final int SAFEBOOL 				= 1500;
	public static final int SAFEBYTE 				= 1501;
	public static final int SAFEWORD 				= 1502;
	public static final int SAFEDWORD 			= 1503;
	public static final int SAFELWORD 			= 1504;
	public static final int SAFESINT 				= 1505;
	public static final int SAFEINT 				= 1506;
	public static final int SAFEDINT 				= 1507;
	public static final int SAFELINT 				= 1508;
	public static final int SAFEUSINT 			= 1509;
	public static final int SAFEUINT 				= 1510;
	public static final int SAFEUDINT 			= 1511;
	public static final int SAFEULINT 			= 1512;
	public static final int SAFEREAL 				= 1513;
	public static final int SAFELREAL 			= 1514;
	public static final int SAFETIME 				= 1515;
	public static final int SAFEFIXED 			= 1516;
	public static final int SAFELFIXED 			= 1517;
	
	/**
	 * Statement keywords print as their own names. TOKEN_1617 has no text and throws on
	 * conversion.
	 */
	public static final int BY 					= 1600;
	public static final int CASE 					= 1601;
	public static final int DO 					= 1602;
	public static final int ELSE 					= 1603;
	public static final int ELSIF 				= 1604;
	public static final int END_CASE 				= 1605;
	public static final int END_FOR 				= 1606;
	public static final int END_IF 				= 1607;
	public static final int END_REPEAT 			= 1608;
	public static final int END_WHILE 			= 1609;
	public static final int EXIT 					= 1610;
	public static final int FOR 					= 1611;
	public static final int IF 					= 1612;
	public static final int REPEAT 				= 1613;
	public static final int THEN 					= 1614;
	public static final int UNTIL 				= 1615;
	public static final int WHILE 				= 1616;
	public static final int TOKEN_1617			= 1617;
	
	/**
	 * The type field may hold any int, named or not. lineNo and column are used only to locate the
	 * token in the toString error message.
	 */
	private int type;
	private int lineNo, column;

	/**
	 * Default constructor.
	 */
	public Token() {
		// A default token is UNKNOWN at position 0:0, so it prints as "???".
		this.type 	= UNKNOWN;
		this.lineNo = 0;
		this.column = 0;
	}
	
	/**
	 * Constructor.
	 * @param type		Token type
	 */
	public Token(int type) {
		// Position fields keep Java's default of 0. Symbol and Type create tokens this way just to
		// print a code.
		this.type = type;
	}

	/**
	 * Copy constructor.
	 * @param copy		Object to be copied
	 */
	public Token(Token copy) {
		// Copies the code and the source position through the setters, so the new token is
		// independent of the original.
		this.setType(copy.getType());
		this.setLineNo(copy.getLineNo());
		this.setColumn(copy.getColumn());
	}

	/**
	 * Type safe copy creation.
	 * @return			New token
	 */
	public Token copy() {
		// Returns a separate Token rather than an alias, so later setter calls on either object do
		// not affect the other.
		return new Token(this);
	}

	/**
	 * Token type setter.
	 * @param type	 	new token type
	 */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Token type getter.
     * @return 		token type
     */
    public int getType() {
        return type;
    }

	/**
	 * Line number setter.
	 * @param lineNo	new line number
	 */
    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Line number getter.
     * @return 		line number
     */
    public int getLineNo() {
        return lineNo;
    }

	/**
	 * Column number setter.
	 * @param column 	new column
	 */
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Column number getter.
     * @return 		column
     */
    public int getColumn() {
        return column;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public String toString() {
		// A pure lookup that reads only the fields and returns a constant string for each mapped
		// code.
		switch (this.type) {
			case UNKNOWN 				: return "???";
			case EOF						: return "<EOF>";
			case EOL						: return "<EOL>";
			case IDENTIFIER 				: return "<identifier>";
			case ENUMERATION 				: return "<enumeration>";
			case PROGRAM_CONFIGURATION 		: return "<program configuration>";
			case ACTION					: return "ACTION";
			case ARRAY					: return "ARRAY";
			case AT						: return "AT";
			case BOOL					: return "BOOL";
			case BYTE					: return "BYTE";
			case CONFIGURATION			: return "CONFIGURATION";
			case CONSTANT				: return "CONSTANT";
			case DATE					: return "DATE";
			case DATE_AND_TIME			: return "DATE_AND_TIME";
			case DINT					: return "DINT";
			case DT						: return "DT";
			case DWORD					: return "DWORD";
			case EN						: return "EN";
			case END_ACTION				: return "END_ACTION";
			case END_CONFIGURATION		: return "END_CONFIGURATION";
			case END_FUNCTION			: return "END_FUNCTION";
			case END_FUNCTION_BLOCK		: return "END_FUNCTION_BLOCK";
			case END_PROGRAM			: return "END_PROGRAM";
			case END_RESOURCE			: return "END_RESOURCE";
			case END_STEP				: return "END_STEP";
			case END_STRUCT 			: return "END_STRUCT";
			case END_TRANSITION			: return "END_TRANSITION";
			case END_TYPE				: return "END_TYPE";
			case END_VAR					: return "END_VAR";
			case ENO						: return "ENO";
			case FROM					: return "FROM";
			case FUNCTION				: return "FUNCTION";
			case FUNCTION_BLOCK			: return "FUNCTION_BLOCK";
			case F_EDGE					: return "F_EDGE";
			case INITIAL_STEP			: return "INITIAL_STEP";
			case INT						: return "INT";
			case INTERVAL				: return "INTERVAL";
			case LINT					: return "LINT";
			case LREAL					: return "LREAL";
			case LWORD					: return "LWORD";
			case NON_RETAIN				: return "NON_RETAIN";
			case OF						: return "OF";
			case ON    					: return "ON";
			case PRIORITY				: return "PRIORITY";
			case PROGRAM					: return "PROGRAM";
			case READ_ONLY				: return "READ_ONLY";
			case READ_WRITE				: return "READ_WRITE";
			case REAL					: return "REAL";
			case RESOURCE				: return "RESOURCE";
			case RETAIN					: return "RETAIN";
			case R_EDGE					: return "R_EDGE";
			case SINGLE					: return "SINGLE";
			case SINT					: return "SINT";
			case STEP					: return "STEP";
			case STRING					: return "STRING";
			case STRUCT					: return "STRUCT";
			case TASK					: return "TASK";
			case TIME					: return "TIME";
			case TIME_OF_DAY				: return "TIME_OF_DAY";
			case TO						: return "TO";
			case TOD						: return "TOD";
			case TRANSITION				: return "TRANSITION";
			case TYPE					: return "TYPE";
			case UDINT					: return "UDINT";
			case UINT					: return "UINT";
			case ULINT					: return "ULINT";
			case USINT					: return "USINT";
			case VAR						: return "VAR";
			case VAR_ACCESS				: return "VAR_ACCESS";
			case VAR_CONFIG				: return "VAR_CONFIG";
			case VAR_EXTERNAL			: return "VAR_EXTERNAL";
			case VAR_GLOBAL				: return "VAR_GLOBAL";
			case VAR_INPUT				: return "VAR_INPUT";
			case VAR_IN_OUT				: return "VAR_IN_OUT";
			case VAR_OUTPUT				: return "VAR_OUTPUT";
			case VAR_TEMP				: return "VAR_TEMP";
			case WITH					: return "WITH";
			case WORD					: return "WORD";
			case WSTRING					: return "WSTRING";
			case FIXED					: return "FIXED";
			case LFIXED					: return "LFIXED";
			case EXTENSION				: return "EXTENSION";
			case PERSISTENT				: return "PERSISTENT";
			// Prints as "__accumulator", the same name Symbol's comparator matches
			// case-insensitively when ranking a symbol's type.
			case ACCUMULATOR				: return "__accumulator";
			case AMPERSAND_N				: return "&N";
			case ASSIGN					: return ":=";
			case OUTPUT_ASSIGN			: return "=>";
			case RANGE					: return "..";
			case GREATER_EQUAL			: return ">=";
			case LESS_EQUAL				: return "<=";
			case NOT_EQUAL				: return "<>";
			case POWER					: return "**";
			case SAFEBOOL				: return "SAFEBOOL";
			case SAFEBYTE				: return "SAFEBYTE";
			case SAFEWORD				: return "SAFEWORD";
			case SAFEDWORD 				: return "SAFEDWORD";
			case SAFELWORD 				: return "SAFELWORD";
			case SAFESINT 				: return "SAFESINT";
			case SAFEINT 				: return "SAFEINT";
			case SAFEDINT 				: return "SAFEDINT";
			case SAFELINT 				: return "SAFELINT";
			case SAFEUSINT 				: return "SAFEUSINT";
			case SAFEUINT 				: return "SAFEUINT";
			case SAFEUDINT 				: return "SAFEUDINT";
			case SAFEULINT 				: return "SAFEULINT";
			case SAFEREAL 				: return "SAFEREAL";
			case SAFELREAL				: return "SAFELREAL";
			case SAFETIME 				: return "SAFETIME";
			case SAFEFIXED 				: return "SAFEFIXED";
			case SAFELFIXED 				: return "SAFELFIXED";
			case BY						: return "BY";
			case CASE					: return "CASE";
			case DO						: return "DO";
			case ELSE					: return "ELSE";
			case ELSIF					: return "ELSIF";
			case END_CASE				: return "END_CASE";
			case END_FOR					: return "END_FOR";
			case END_IF					: return "END_IF";
			case END_REPEAT				: return "END_REPEAT";
			case END_WHILE				: return "END_WHILE";
			case EXIT					: return "EXIT";
			case FOR						: return "FOR";
			case IF						: return "IF";
			case REPEAT					: return "REPEAT";
			case THEN					: return "THEN";
			case UNTIL					: return "UNTIL";
			case WHILE					: return "WHILE";
			// An unmapped code below 1000 is cast to a single character, so type 59 yields ";".
			default:
				// values below 1000 are single characters
				if (this.type < 1000) return "" + ((char) this.type);
			throw new InternalCompilerException(String.format("[%04d:%03d] cannot determine string for token %s", this.getLineNo(), this.getColumn(), this.type));
		}
	}

}
