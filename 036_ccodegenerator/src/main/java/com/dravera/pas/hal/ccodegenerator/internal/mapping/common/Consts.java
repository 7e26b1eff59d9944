/*
 * Names the fixed strings the C code generator writes out: header file names, generated identifier
 * parts, preprocessor directives, C and C++ keywords, elementary and safe IEC type names,
 * accumulator member names and two 64-bit hex limits. Each constant holds one string, read with
 * get(), and the string can differ from the name, as TYPEDEF gives "typedef" and ACC_TIME_OF_DAY
 * gives "crTod". hasConst looks up names, not the held strings.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

public enum Consts {
	
	IDENTIFIER_SUFFIX("__pilz_gen__"),
	BASIC_TYPES_HEADER("iec_basictypes.h"),
	FIXEDPOINTFUNCS_HEADER("fixedPointArithmetic.h"),
	ACCUMULATOR_HEADER("ircr.h"),
	SYSTEM_FUNCTIONS_HEADER("systemfunctions.h"),
	TOFFSET("TOFFSET"),
	TADDRESS("TADDRESS"),
	POU_STRUCT("POU_STRUCT"),
	ACCUMULATOR_TYPE("il_cr_type__pilz__"),
	IMPLEMENTATION("__impl__"),
	TASKDATA("ptTaskData__plc__"),
	INSTANCEDATA("ptInstanceData__plc__"),
	DEBUGDATA("ptDebugData__plc__"),
	PSSGETMSTICKCOUNTER("PssGetMsTickCounter"),
	PSS_BUFFER_VAR("pssBuffer"),
	PILZ_RUNTIMECHECKS("PILZ_RUNTIMECHECKS"),

	/**
	 * Keyword strings hold no surrounding spaces, so getSimpleTypeDeclaration, for one, adds its
	 * own SPACE after TYPEDEF.
	 */
	IFNDEF("#ifndef"),
	IFDEF("#ifdef"),
	DEFINE("#define"),
	ENDIF("#endif"),
	INCLUDE("#include"),
	TYPEDEF("typedef"),
	STRUCT("struct"),
	CLASS("class"),
	USING_NAMEPSACE("using namespace"),
	STD("std"),
	VECTOR("vector"),
	MAP("map"),
	IOSTREAM("iostream"),
	CSTRING("string"),
	PUBLIC("public"),
	PRIVATE("private"),
	NEW("new"),

	VOID("void"),
	IF("if"),
	BREAK("break"),
	ELSEIF("else if"),
	ELSE("else"),
	WHILE("while"),
	GOTO("goto"),
	TRUE("true"),
	FALSE("false"),
	RETURN("return"),
	MEMCPY("memcpy"),
	MEMCMP("memcmp"),
	MEMSET("memset"),
	SIZEOF("sizeof"),
  
	BOOL("BOOL"),
	BYTE("BYTE"),
	WORD("WORD"),
	DWORD("DWORD"),
	LWORD("LWORD"),
	SINT("SINT"),
	INT("INT"),
	DINT("DINT"),
	LINT("LINT"),
	USINT("USINT"),
	UINT("UINT"),
	UDINT("UDINT"),
	ULINT("ULINT"),
	REAL("REAL"), 
	LREAL("LREAL"), 
	TIME("TIME"),
	DATE("DATE"),
	TIME_OF_DAY("TIME_OF_DAY"),
	DATE_AND_TIME("DATE_AND_TIME"),
	FIXED("FIXED"),
	LFIXED("LFIXED"),

	SAFEBOOL("SAFEBOOL"),
	SAFEBYTE("SAFEBYTE"),
	SAFEWORD("SAFEWORD"),
	SAFEDWORD("SAFEDWORD"),
	SAFELWORD("SAFELWORD"),
	SAFESINT("SAFESINT"),
	SAFEINT("SAFEINT"),
	SAFEDINT("SAFEDINT"),
	SAFELINT("SAFELINT"),
	SAFEUSINT("SAFEUSINT"),
	SAFEUINT("SAFEUINT"),
	SAFEUDINT("SAFEUDINT"),
	SAFEULINT("SAFEULINT"),
	SAFEREAL("SAFEREAL"), 
	SAFELREAL("SAFELREAL"),
	SAFETIME("SAFETIME"),
	SAFEDATE("SAFEDATE"),
	SAFETIME_OF_DAY("SAFETIME_OF_DAY"),
	SAFEDATE_AND_TIME("SAFEDATE_AND_TIME"),
	SAFEFIXED("SAFEFIXED"),
	SAFELFIXED("SAFELFIXED"),
  
	/**
	 * These match the strings AccumulatorType gives for the same type, for example ACC_INT16U and
	 * AccumulatorType.INT16U both hold "crEnum".
	 */
	ACC_BOOL("crBool"),
	ACC_BYTE("crByte"),
	ACC_WORD("crWord"),
	ACC_DWORD("crDword"),
	ACC_LWORD("crLword"),
	ACC_SINT("crSint"),
	ACC_INT("crInt"),
	ACC_DINT("crDint"),
	ACC_LINT("crLint"),
	ACC_USINT("crUsint"),
	ACC_UINT("crUint"),
	ACC_UDINT("crUdint"),
	ACC_ULINT("crUlint"),
	ACC_REAL("crReal"), 
	ACC_LREAL("crLreal"), 
	ACC_TIME("crTime"),
	ACC_DATE("crDate"),
	ACC_TIME_OF_DAY("crTod"),
	ACC_DATE_AND_TIME("crDt"),
	ACC_INT16U("crEnum"),
	ACC_TADDRESS("crAddress"),
	ACC_FIXED("crFixed"),
	ACC_LFIXED("crLfixed"),

	/**
	 * Kept as C source text with the LL suffix, so they are written into generated code as they
	 * stand and are never parsed as Java numbers.
	 */
	INT_MAX("0x7FFFFFFFFFFFFFFFLL"),
	INT_MIN("0x8000000000000000LL");
	
	private final String value;
	
	private Consts(String value){
		this.value = value;
	}
	
	public String get(){
		return this.value;
	}
	
	/**
	 * Compares each constant's name, since the enum keeps the default toString;
	 * hasConst("TYPEDEF") is true but hasConst("typedef") is false, and null yields false. The
	 * loop stops at the first match.
	 */
	public static boolean hasConst(String identifier) {
        boolean result = false;
        for (Consts m : Consts.values()) {
            if (m.toString().equals(identifier)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
