/*
 * Supplies the text of the C headers that the backend's generated C code relies on. These cover
 * base compiler and integer definitions, elementary type aliases, an accumulator union,
 * runtime-helper prototypes, floating-point helpers and fixed-point arithmetic. Each of the six
 * public getters first looks for a classpath resource and falls back to a built-in string constant
 * only when that resource is missing. Whatever text a getter obtains is stored in its own static
 * cache field, so later calls skip the classpath entirely, and all getters share readResource for
 * loading. The built-in texts form an include chain: iec_basictypes.h includes common_define.h,
 * and the other four include iec_basictypes.h.
 */
package com.dravera.ssp.compiler.backend.model.ccode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Every member is static and nothing reads instance state. The cache fields live as long as the
 * loaded class, so a resource that changes after the first successful call is never picked up.
 */
public class CHeaderStringsA 
{
  /**
   * Read once during class initialisation. The built-in headers join their lines with it, so
   * fallback text carries the host's line ending, for example \r\n on Windows and \n on Linux.
   * Text read from a resource keeps whatever line endings the file itself contains.
   */
  private static final String lineSeparator = System.getProperty( "line.separator" );

  /**
   * Built-in base header. _MSC_VER, __GNUC__ and __clang__ are tested in that order, and the first
   * one defined selects COMPILER_MSVC, COMPILER_GNUC or COMPILER_CLANG; no match stops the C build
   * with #error, and only COMPILER_MSVC turns CALLBACK_CONVENTION into __stdcall. The INTxx
   * typedefs appear only inside the TARGET_CPU_X86, _PPC, _MCF and _ARM blocks, so the C build
   * must define one of those macros or every later header naming INT8U and the like fails.
   * INT32S_MIN is written as -2147483647L-1L because 2147483648L does not fit a 32-bit long, so
   * -2147483648L would get a wider type.
   */
  private static final String commonDefineDefault = 
  	  "#pragma once" + lineSeparator + lineSeparator +
  	  "// Compiler Erkennung" + lineSeparator +
  	  "#if defined(_MSC_VER)" + lineSeparator +
  	  "   #define COMPILER_MSVC           // Microsoft Visual C++ Compiler" + lineSeparator +
  	  "#elif defined(__GNUC__)" + lineSeparator +
  	  "   #define COMPILER_GNUC           // GNU-Compiler" + lineSeparator +
  	  "#elif defined(__clang__)" + lineSeparator +
  	  "   #define COMPILER_CLANG          // CLANG-Compiler" + lineSeparator +
  	  "#else" + lineSeparator +
  	  "   #error \"Unsupported compiler\"" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "/** Calling convention for Threads and Callbacks */" + lineSeparator + 
  	  "#ifdef COMPILER_MSVC" + lineSeparator + 
  	  "   #define CALLBACK_CONVENTION __stdcall" + lineSeparator + 
 	  "#else // Micro C" + lineSeparator + 
 	  "   #define CALLBACK_CONVENTION" + lineSeparator + 
 	  "#endif" + lineSeparator + lineSeparator +
  	  "//*** ADDRESS TYPE *****************************************************************************" + lineSeparator +
  	  "typedef void* TADDRESS;" + lineSeparator + lineSeparator +
  	  "//*** INTEGER **********************************************************************************" + lineSeparator +
  	  "#ifdef TARGET_CPU_X86" + lineSeparator +
  	  "   #ifdef COMPILER_MSVC" + lineSeparator +
  	  "      typedef unsigned __int8     INT8U;" + lineSeparator +
  	  "      typedef signed __int8       INT8S;" + lineSeparator +
  	  "      typedef unsigned __int16    INT16U;" + lineSeparator +
  	  "      typedef signed __int16      INT16S;" + lineSeparator +
  	  "      typedef unsigned __int32    INT32U;" + lineSeparator +
  	  "      typedef signed __int32      INT32S;" + lineSeparator +
  	  "      typedef unsigned __int64    INT64U;" + lineSeparator +
  	  "      typedef signed __int64      INT64S;" + lineSeparator +
  	  "   #else" + lineSeparator +
  	  "      typedef unsigned char       INT8U;" + lineSeparator +
  	  "      typedef signed   char       INT8S;" + lineSeparator +
  	  "      typedef unsigned short      INT16U;" + lineSeparator +
  	  "      typedef signed   short      INT16S;" + lineSeparator +
  	  "      typedef unsigned long       INT32U;" + lineSeparator +
  	  "      typedef signed   long       INT32S;" + lineSeparator +
  	  "      typedef unsigned long long  INT64U;" + lineSeparator +
  	  "      typedef signed long long    INT64S;" + lineSeparator +
  	  "   #endif" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "#ifdef TARGET_CPU_PPC" + lineSeparator +
  	  "   #ifdef COMPILER_MSVC" + lineSeparator +
  	  "      typedef unsigned __int8     INT8U;" + lineSeparator +
  	  "      typedef signed __int8       INT8S;" + lineSeparator +
  	  "      typedef unsigned __int16    INT16U;" + lineSeparator +
  	  "      typedef signed __int16      INT16S;" + lineSeparator +
  	  "      typedef unsigned __int32    INT32U;" + lineSeparator +
  	  "      typedef signed __int32      INT32S;" + lineSeparator +
  	  "      typedef unsigned __int64    INT64U;" + lineSeparator +
  	  "      typedef signed __int64      INT64S;" + lineSeparator +
  	  "   #else" + lineSeparator +
  	  "      typedef unsigned char       INT8U;" + lineSeparator +
  	  "      typedef signed   char       INT8S;" + lineSeparator +
  	  "      typedef unsigned short      INT16U;" + lineSeparator +
  	  "      typedef signed   short      INT16S;" + lineSeparator +
  	  "      typedef unsigned long       INT32U;" + lineSeparator +
  	  "      typedef signed   long       INT32S;" + lineSeparator +
  	  "      typedef unsigned long long  INT64U;" + lineSeparator +
  	  "      typedef signed   long long  INT64S;" + lineSeparator +
  	  "   #endif" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "#ifdef TARGET_CPU_MCF" + lineSeparator +
  	  "    typedef unsigned char       INT8U;" + lineSeparator +
  	  "    typedef signed   char       INT8S;" + lineSeparator +
  	  "    typedef unsigned short      INT16U;" + lineSeparator +
  	  "    typedef signed   short      INT16S;" + lineSeparator +
  	  "    typedef unsigned long       INT32U;" + lineSeparator +
  	  "    typedef signed   long       INT32S;" + lineSeparator +
  	  "    typedef unsigned long long  INT64U;" + lineSeparator +
  	  "    typedef signed   long long  INT64S;" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "#ifdef TARGET_CPU_ARM" + lineSeparator +
  	  "   #ifdef COMPILER_MSVC" + lineSeparator +
  	  "      typedef unsigned __int8     INT8U;" + lineSeparator +
  	  "      typedef signed __int8       INT8S;" + lineSeparator +
  	  "      typedef unsigned __int16    INT16U;" + lineSeparator +
  	  "      typedef signed __int16      INT16S;" + lineSeparator +
  	  "      typedef unsigned __int32    INT32U;" + lineSeparator +
  	  "      typedef signed __int32      INT32S;" + lineSeparator +
  	  "      typedef unsigned __int64    INT64U;" + lineSeparator +
  	  "      typedef signed __int64      INT64S;" + lineSeparator +
  	  "   #else" + lineSeparator +
  	  "      typedef unsigned char       INT8U;" + lineSeparator +
  	  "      typedef signed   char       INT8S;" + lineSeparator +
  	  "      typedef unsigned short      INT16U;" + lineSeparator +
  	  "      typedef signed   short      INT16S;" + lineSeparator +
  	  "      typedef unsigned long       INT32U;" + lineSeparator +
  	  "      typedef signed   long       INT32S;" + lineSeparator +
  	  "      typedef unsigned long long  INT64U;" + lineSeparator +
  	  "      typedef signed   long long  INT64S;" + lineSeparator +
  	  "   #endif" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "//*** FLOATING POINT **************************************************************************" + lineSeparator +
  	  "typedef float     FLOAT32;" + lineSeparator +
  	  "typedef double    FLOAT64;" + lineSeparator + lineSeparator +
  	  "//*** CHARACTER *******************************************************************************" + lineSeparator +
  	  "typedef char    CHAR8;" + lineSeparator + lineSeparator +
  	  "//*** BOOLEAN *********************************************************************************" + lineSeparator +
  	  "typedef unsigned char TBOOL;" + lineSeparator + lineSeparator +
  	  "#ifndef FALSE" + lineSeparator +
  	  "   #define FALSE  ( (TBOOL) (0) )" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "#ifndef TRUE" + lineSeparator +
  	  "   #define TRUE   ( (TBOOL) (1) )" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "#ifndef NULL" + lineSeparator +
  	  "   #define NULL   0" + lineSeparator +
  	  "#endif" + lineSeparator + lineSeparator +
  	  "//*** MIN, MAX VALUES of simple data types *****************************************************" + lineSeparator + lineSeparator +
  	  "// int" + lineSeparator +
  	  "#define INT8U_MIN    (0)" + lineSeparator +
  	  "#define INT8U_MAX    (255)" + lineSeparator +
  	  "#define INT8S_MIN    (-128)" + lineSeparator +
  	  "#define INT8S_MAX    (127)" + lineSeparator + lineSeparator +
  	  "#define INT16U_MIN   (0)" + lineSeparator +
  	  "#define INT16U_MAX   (65535)" + lineSeparator +
  	  "#define INT16S_MIN   (-32768)" + lineSeparator +
  	  "#define INT16S_MAX   (32767)" + lineSeparator + lineSeparator +
  	  "#define INT32U_MIN   (0UL)" + lineSeparator +
  	  "#define INT32U_MAX   (4294967295UL)" + lineSeparator +
  	  "#define INT32S_MIN   (-2147483647L-1L)" + lineSeparator +
  	  "#define INT32S_MAX   (2147483647L)" + lineSeparator + lineSeparator +
  	  "#define INT64U_MIN   (0ULL)" + lineSeparator +
  	  "#define INT64U_MAX   (18446744073709551615ULL)" + lineSeparator +
  	  "#define INT64S_MIN   (-9223372036854775807LL-1LL)" + lineSeparator +
  	  "#define INT64S_MAX   (9223372036854775807LL)" + lineSeparator + lineSeparator + 
  	  "// char" + lineSeparator +
  	  "#define CHAR8_MIN    INT8S_MIN" + lineSeparator +
  	  "#define CHAR8_MAX    INT8S_MAX" + lineSeparator + lineSeparator +
  	  "#define CHAR16_MIN   INT16S_MIN" + lineSeparator +
  	  "#define CHAR16_MAX   INT16S_MAX" + lineSeparator + lineSeparator +
  	  "// ANY_FIXED" + lineSeparator +
  	  "#define FIXED_SIGN_MASK        0x80000000UL" + lineSeparator +
  	  "#define FIXED_DECIMAL_MASK     0x0000FFFFUL" + lineSeparator +
  	  "#define FIXED_0_5              0x00008000UL" + lineSeparator +
  	  "#define FIXED_1_0              0x00010000UL" + lineSeparator + lineSeparator +
  	  "#define LFIXED_SIGN_MASK       0x8000000000000000ULL" + lineSeparator +
  	  "#define LFIXED_DECIMAL_MASK    0x00000000FFFFFFFFULL" + lineSeparator +
  	  "#define LFIXED_0_5             0x0000000080000000ULL" + lineSeparator +
  	  "#define LFIXED_1_0             0x0000000100000000ULL" + lineSeparator;
  		  
  /**
   * Built-in elementary type header: it maps the plain, SAFE-prefixed, time/date and FIXED names
   * onto the INTxx/FLOATxx types of common_define.h, which it includes by that file name. Each
   * SAFE name has the same width and signedness as its plain twin; for example, SAFEDINT and DINT
   * are both INT32S. __POU_STRUCT groups an instance address, a code index, an init offset and
   * size pair and an init-data address. DIAGITEM holds a value flag, an enabled flag and an 8-byte
   * instance id, and is the structure the diagnostic-item prototype in the system functions header
   * takes by pointer.
   */
  private static final String iecBasicTypesDefault = 
    "#pragma once" + lineSeparator + lineSeparator + 
    "#include \"common_define.h\"" + lineSeparator + lineSeparator +
    "typedef  INT8U    BOOL;" + lineSeparator +
    "typedef  INT8U    BYTE;" + lineSeparator +
    "typedef  INT16U   WORD;" + lineSeparator +
    "typedef  INT32U   DWORD;" + lineSeparator +
    "typedef  INT64U   LWORD;" + lineSeparator +
    "typedef  INT8S    SINT;" + lineSeparator +
    "typedef  INT16S   INT;" + lineSeparator +
    "typedef  INT32S   DINT;" + lineSeparator +
    "typedef  INT64S   LINT;" + lineSeparator +
    "typedef  INT8U    USINT;" + lineSeparator +
    "typedef  INT16U   UINT;" + lineSeparator +
    "typedef  INT32U   UDINT;" + lineSeparator +
    "typedef  INT64U   ULINT;" + lineSeparator +
    "typedef  FLOAT32  REAL;" + lineSeparator +
    "typedef  FLOAT64  LREAL;" + lineSeparator +
    "typedef  INT64S   TIME;" + lineSeparator +
    "typedef  INT64S   DATE;" + lineSeparator +
    "typedef  INT64S   TIME_OF_DAY;" + lineSeparator +
    "typedef  INT64S   TOD;" + lineSeparator +
    "typedef  INT64S   DATE_AND_TIME;" + lineSeparator +
    "typedef  INT64S   DT;" + lineSeparator +
    "typedef  INT8U    SAFEBOOL;" + lineSeparator +
    "typedef  INT8U    SAFEBYTE;" + lineSeparator +
    "typedef  INT16U   SAFEWORD;" + lineSeparator +
    "typedef  INT32U   SAFEDWORD;" + lineSeparator +
    "typedef  INT64U   SAFELWORD;" + lineSeparator +
    "typedef  INT8S    SAFESINT;" + lineSeparator +
    "typedef  INT16S   SAFEINT;" + lineSeparator +
    "typedef  INT32S   SAFEDINT;" + lineSeparator +
    "typedef  INT64S   SAFELINT;" + lineSeparator +
    "typedef  INT8U    SAFEUSINT;" + lineSeparator +
    "typedef  INT16U   SAFEUINT;" + lineSeparator +
    "typedef  INT32U   SAFEUDINT;" + lineSeparator +
    "typedef  INT64U   SAFEULINT;" + lineSeparator +
    "typedef  FLOAT32  SAFEREAL;" + lineSeparator +
    "typedef  FLOAT64  SAFELREAL;" + lineSeparator +
    "typedef  INT32S   FIXED;" + lineSeparator +
    "typedef  INT64S   LFIXED;" + lineSeparator +
    "typedef  INT32S   SAFEFIXED;" + lineSeparator +
    "typedef  INT64S   SAFELFIXED;" + lineSeparator + lineSeparator +
    "typedef struct" + lineSeparator +
    "{" + lineSeparator +
    "   TADDRESS pvInstanceAddress;" + lineSeparator +
    "   INT32U u32CodeIndex;" + lineSeparator +
    "   INT32U u32InitOffset;" + lineSeparator +
    "   INT32U u32InitSize;" + lineSeparator +
    "   TADDRESS pvInitDataAddress;" + lineSeparator +
    "} __POU_STRUCT;" + lineSeparator + lineSeparator +
    "typedef struct" + lineSeparator +
    "{" + lineSeparator +
    "   BOOL value;" + lineSeparator +
    "   BOOL enabled;" + lineSeparator +
    "   BYTE instanceId[8];" + lineSeparator +
    "} DIAGITEM;" + lineSeparator + lineSeparator;
  
  /**
   * Built-in accumulator header: one union with a member for every elementary type, plus an INT16U
   * enum member and a TADDRESS, so any of these values can occupy the same slot. Its size is that
   * of its largest member, at least 8 bytes because of the 64-bit members. Writing one member and
   * reading another reinterprets the same bytes: storing -1 in _dint and reading _udint gives
   * 4294967295 on a two's-complement target.
   */
  private static final String accuDefault = 
	"#pragma once" +  lineSeparator + lineSeparator +
    "#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator +
    "typedef union" + lineSeparator +
    "{" + lineSeparator +
    "   BOOL  _bool;" + lineSeparator +
    "   BYTE  _byte;" + lineSeparator +
    "   WORD  _word;" + lineSeparator +
    "   DWORD _dword;" + lineSeparator +
    "   LWORD _lword;" + lineSeparator +
    "   SINT  _sint;" + lineSeparator +
    "   INT   _int;" + lineSeparator +
    "   DINT  _dint;" + lineSeparator +
    "   LINT  _lint;" + lineSeparator +
    "   USINT _usint;" + lineSeparator +
    "   UINT  _uint;" + lineSeparator +
    "   UDINT _udint;" + lineSeparator +
    "   ULINT _ulint;" + lineSeparator +
    "   REAL  _real;" + lineSeparator +
    "   LREAL  _lreal;" + lineSeparator +
    "   TIME  _time;" + lineSeparator +
    "   DATE  _date;" + lineSeparator +
    "   TIME_OF_DAY _time_of_day;" + lineSeparator +
    "   DATE_AND_TIME _date_and_time;" + lineSeparator +
    "   FIXED _fixed;" + lineSeparator +
    "   LFIXED _lfixed;" + lineSeparator +
    "   INT16U _enum;" + lineSeparator +
    "   TADDRESS _taddress;" + lineSeparator +
    "}__ACCU;" + lineSeparator + lineSeparator;
    
  /**
   * Built-in prototypes of helpers that generated code calls; the text holds declarations only, so
   * the definitions must be supplied elsewhere at link time. Twelve of the twenty functions take
   * the task data pointer first, and all of those except vExecutePOU return an INT32U status. The
   * four aeabi division helpers and the four integer/float conversions take no task data and
   * return their result directly. u32Error carries the GCC noreturn attribute, letting the
   * compiler treat code after a call to it as unreachable. Under TARGET_CPU_ARM the conversions
   * use the aapcs-vfp convention, which passes floating values in VFP registers.
   */
  private static final String systemFunctionsDefault = 
    "#pragma once" + lineSeparator + lineSeparator +
    "#define PILZ_RUNTIMECHECKS 1" + lineSeparator + lineSeparator +
    "#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator +
    "void X_RPL_TASKFUNCTIONS_vExecutePOU (" + lineSeparator +
    "   TADDRESS ptTaskData_p," + lineSeparator +
    "   TADDRESS pvInstanceAddress_p," + lineSeparator +
    "   INT32U u32CodeIndex_p," + lineSeparator + 
    "   INT32U u32Call_p," + lineSeparator +
    "   INT32U u32ICodeNumber_p);" + lineSeparator + lineSeparator +
    "/* \\param[in\\out]  ptTaskData_p         Task data */" + lineSeparator +
    "/* \\param[in\\out]  pvInstanceAddress_p  Instance to be called */" + lineSeparator +
    "/* \\param[in]      u32CodeIndex_p       Index of the code to be called */" + lineSeparator +
    "/* \\param[in]      u32Call_p            Call number */" + lineSeparator +
    "/* \\param[in]      u32ICodeNumber_p     Code number */" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCompare (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT32U u32ICodeNumber_p," + lineSeparator +
    "      INT32U u32CompareSize_p," + lineSeparator +
    "      TADDRESS pvCompareLeft_p," + lineSeparator +
    "      TADDRESS pvCompareRight_p," + lineSeparator +
    "      TBOOL *pboIsTheSame_p);" + lineSeparator + lineSeparator +
    "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator +
    "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator +
    "/* \\param[in]  u32CompareSize_p   size of the elements to be compared */" + lineSeparator +
    "/* \\param[in]     pvCompareLeft_p       left element to be compared*/" + lineSeparator +
    "/* \\param[in]     pvCompareRight_p       right element to be compared */" + lineSeparator +
    "/* \\param[in/out]     pboIsTheSame_p       pointer to the result of the comparison */" + lineSeparator + lineSeparator +
    "/* \\return        INT32U */" + lineSeparator +
    "/* \\retval        0 OK */" + lineSeparator +
    "/* \\retval        NOT 0   NOT OK */" + lineSeparator + lineSeparator +    
	"INT32U X_RPL_SYSTEMFUNCTIONS_u32MemSet (" + lineSeparator +
    "    TADDRESS pvTaskData_p," + lineSeparator +
    "    INT32U u32ICodeNumber_p," + lineSeparator +
    "    TADDRESS pvDestination_p," + lineSeparator +
    "    INT32U u32Length_p," + lineSeparator +
    "    INT8U u8Pattern_p);" + lineSeparator + lineSeparator +
    "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator +
    "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator +
    "/* \\param[in\\out] pvDestination_p   Destination address of the memset */" + lineSeparator +
    "/* \\param[in]     u32Length_p       Length of the memory to set */" + lineSeparator +
    "/* \\param[in]     u8Pattern_p       Pattern to set */" + lineSeparator + lineSeparator +
    "/* \\return        INT32U */" + lineSeparator +
    "/* \\retval        0 OK */" + lineSeparator +
    "/* \\retval        NOT 0   NOT OK */" + lineSeparator + lineSeparator +
 
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCopy (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator + 
    "      INT32U u32ICodeNumber_p," + lineSeparator + 
    "      TADDRESS pvDestination_p," + lineSeparator +
    "      TADDRESS pvSource_p," + lineSeparator +
    "      INT32U u32Length_p);" + lineSeparator + lineSeparator +
    "/* \\param[in]     pvTaskData_p      Task data pointer.*/" + lineSeparator +
    "/* \\param[in]     u32ICodeNumber_p  Number of ICode.*/" + lineSeparator +
    "/* \\param[in\\out] pvDestination_p   Destination address of the memcopy.*/" + lineSeparator +
    "/* \\param[in\\out] pvSource_p        Source address of the memcopy.*/" + lineSeparator +
    "/* \\param[in]     u32Length_p       Length of the memory to copy.*/" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32Error (" + lineSeparator +
    "    TADDRESS pvTaskData_p," + lineSeparator +
    "    INT32U u32ICodeNumber_p," + lineSeparator +
    "    INT32U u32ErrorCode_p," + lineSeparator +
    "    INT32U u32Reaction_p) __attribute__ ((noreturn));" + lineSeparator + lineSeparator +
    "/* \\param[in]     pvTaskData_p      Task data pointer */" + lineSeparator +
    "/* \\param[in]     u32ICodeNumber_p  Number of ICode */" + lineSeparator +
    "/* \\param[in]     u32ErrorCode_p    Error number:*/" + lineSeparator +
    "/*                                     1 out of bounds - too low */" + lineSeparator +
    "/*                                     2 out of bounds - too high */" + lineSeparator +
    "/*                                     7 div by 0 */" + lineSeparator +
    "/* \\param[in]     u32Reaction_p     Reaction to the error */" + lineSeparator +
    "/*                                     1 Task will continue */" + lineSeparator +
    "/*                                     2 Stop of task */" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mul64 (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64S *ps64Result_p," + lineSeparator +
    "      INT64S *ps64Factor1_p," + lineSeparator +
    "      INT64S *ps64Factor2_p);"  + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Factor1_p      Pointer to the first factor, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Factor2_p      Pointer to the second factor, may never be null. */" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32MulU64 (" + lineSeparator +
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64U *pus64Result_p," + lineSeparator +
    "      INT64U *pu64Factor1_p," + lineSeparator +
    "      INT64U *pu64Factor2_p);" + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Factor1_p      Pointer to the first factor, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Factor2_p      Pointer to the second factor, may never be null. */" + lineSeparator + lineSeparator +
   
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32Div64 (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64S *ps64Result_p," + lineSeparator +
    "      INT64S *ps64Dividend_p," + lineSeparator +
    "      INT64S *ps64Divisor_p);"  + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32DivU64 (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64U *pu64Result_p," + lineSeparator +
    "      INT64U *pu64Dividend_p," + lineSeparator +
    "      INT64U *pu64Divisor_p);"  + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */" + lineSeparator + lineSeparator +

    "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mod64 (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64S *ps64Result_p," + lineSeparator +
    "      INT64S *ps64Dividend_p," + lineSeparator +
    "      INT64S *ps64Divisor_p);"  + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator +
    "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */ " + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32ModU64 (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT64U *pu64Result_p," + lineSeparator +
    "      INT64U *pu64Dividend_p," + lineSeparator +
    "      INT64U *pu64Divisor_p);"  + lineSeparator +
    "  /* \\param[in]     pvTaskData_p       Task data pointer */" + lineSeparator +
    "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" + lineSeparator +
    "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */ " + lineSeparator + lineSeparator +
    
    "INT32S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idiv(" + lineSeparator +
    "      INT32S s32Dividend," + lineSeparator +
    "      INT32S s32Divisor);" + lineSeparator + lineSeparator +
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidiv(" + lineSeparator +
    "      INT32U s32Dividend," + lineSeparator +
    "      INT32U s32Divisor);" + lineSeparator + lineSeparator +
    "INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_idivmod(" + lineSeparator +
    "      INT32S s32Dividend," + lineSeparator +
    "      INT32S s32Divisor);" + lineSeparator + lineSeparator +
    "INT64U X_RPL_SYSTEMFUNCTIONS_u64_aeabi_uidivmod(" + lineSeparator +
    "      INT32U u32Dividend," + lineSeparator +
    "      INT32U u32Divisor);" + lineSeparator + lineSeparator +

    "#ifdef TARGET_CPU_ARM" + lineSeparator +
    "   __attribute__((pcs(\"aapcs-vfp\"))) REAL X_RPL_SYSTEMFUNCTIONS_real_aeabi_l2f(INT64S inOperand);" + lineSeparator +
    "   __attribute__((pcs(\"aapcs-vfp\"))) LREAL X_RPL_SYSTEMFUNCTIONS_lreal_aeabi_l2d(INT64S inOperand);" + lineSeparator +
    "   __attribute__((pcs(\"aapcs-vfp\"))) INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_f2l(REAL inOperand);" + lineSeparator +
    "   __attribute__((pcs(\"aapcs-vfp\"))) INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_d2l(LREAL inOperand);" + lineSeparator +
    "#else" + lineSeparator +
    "   REAL X_RPL_SYSTEMFUNCTIONS_real_aeabi_l2f(INT64S inOperand);" + lineSeparator +
    "   LREAL X_RPL_SYSTEMFUNCTIONS_lreal_aeabi_l2d(INT64S inOperand);" + lineSeparator +
    "   INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_f2l(REAL inOperand);" + lineSeparator +
    "   INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_d2l(LREAL inOperand);" + lineSeparator +
    "#endif" + lineSeparator + lineSeparator +
    
    "INT32U X_RPL_SYSTEMFUNCTIONS_u32SetStateOfDiagnosticItem (" + lineSeparator + 
    "      TADDRESS pvTaskData_p," + lineSeparator +
    "      INT32U u32ICodeNumber_p," + lineSeparator +
    "      DIAGITEM *ptDiagItem_p," + lineSeparator +
    "      TBOOL boStateOfDiagnosticItem_p);" + lineSeparator +
    "/* \\param[in]      TADDRESS pvTaskData_p            Task data, this parameter is necessary in every system function. */" + lineSeparator +
    "/* \\param[in]      INT32U u32ICodeNumber_p          Number of the compiler generated ICode that calls this function. */" + lineSeparator + 
	"/* \\param[in,out]  DIAGITEM *ptDiagItem_p           DI structure passed from the runtime. The changes will be made here. */" + lineSeparator +
	"/* \\param[in]      TBOOL boStateOfDiagnosticItem_p  New state of the DI. */";

  /**
   * Cache for getCommonDefine; null means nothing has been stored yet. Once a call stores text it
   * never goes back to null, so the lookup repeats only until one call succeeds. A call whose read
   * throws leaves it null, and the next call tries the resource again.
   */
  private static String commonDefineCache   = null;
  /**
   * Cache for getSystemfunctions, filled the same way: after the first successful call it holds
   * either the resource text or systemFunctionsDefault and is not replaced.
   */
  private static String systemFunctionsCache = null;
  /**
   * Cache for getIecBasictypes, with the same null-until-loaded rule.
   */
  private static String iecBasicTypesCache = null;
  /**
   * Cache for getAccu, with the same null-until-loaded rule.
   */
  private static String accuCache = null;

    //////////////////////////////////////////
    // START MATHEMATICAL FUNCTION PROTOTYPES

  private static final String floatLibDefault =
		  "#pragma once\n" + lineSeparator + lineSeparator +
  	      "#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator + lineSeparator +
          
          "#define RPL_REAL_ERROR_SING         7" + lineSeparator +
          "#define RPL_REAL_ERROR_OVERFLOW     14"  + lineSeparator +
          "#define RPL_REAL_ERROR_DOMAIN       16" + lineSeparator + lineSeparator +
          
          "typedef union" + lineSeparator +
          "{"  + lineSeparator +

          "   DWORD _dword;" + lineSeparator +
          "   REAL  _real;"  + lineSeparator +

          "}__PATTERN_CONV_32;"  + lineSeparator + lineSeparator +

          "typedef union" + lineSeparator +
          "{"  + lineSeparator +

          "   LWORD _lword;" + lineSeparator +
          "   LREAL  _lreal;"  + lineSeparator +

          "}__PATTERN_CONV_64;"  + lineSeparator + lineSeparator +

          "/**"  + lineSeparator +
          " * isinf returns"  + lineSeparator +
          " *  -1 if input value represents negative infinity"  + lineSeparator +
          " *   1 if input value represents positive infinity"  + lineSeparator +
          " *   0 otherwise"  + lineSeparator +
          " */"  + lineSeparator +

          "inline __attribute__ ((__always_inline__)) DINT isinf32(REAL f)"  + lineSeparator +
          "{" + lineSeparator +
          "   __PATTERN_CONV_32 conv32;" + lineSeparator +
          "   conv32._real = f;"  + lineSeparator +
          "   const DWORD n = conv32._dword;"  + lineSeparator + lineSeparator +
          "    if (n == 0b01111111100000000000000000000000UL) // INFINITY"  + lineSeparator +
          "    {" + lineSeparator +
          "        return 1L;" + lineSeparator +
          "    }" + lineSeparator +
          "    else if (n == 0b11111111100000000000000000000000UL) // -INFINITY"  + lineSeparator +
          "    {" + lineSeparator + "        return -1L;"  + lineSeparator +
          "    }" + lineSeparator + "    else" + lineSeparator + "    {" + lineSeparator +
          "        return 0L;" + lineSeparator +
          "    }"  + lineSeparator + "}"  + lineSeparator + lineSeparator +

          "inline __attribute__ ((__always_inline__)) DINT isinf64(LREAL f)"  + lineSeparator +
          "{" + lineSeparator +
          "   __PATTERN_CONV_64 conv64;" + lineSeparator +
          "   conv64._lreal = f;"  + lineSeparator +
          "   const LWORD n = conv64._lword;"  + lineSeparator + lineSeparator +

          "    if (n == 0b0111111111110000000000000000000000000000000000000000000000000000ULL) // INFINITY"  + lineSeparator +
          "    {" + lineSeparator +
          "        return 1L;" + lineSeparator +
          "    }" + lineSeparator +
          "    else if (n == 0b1111111111110000000000000000000000000000000000000000000000000000ULL) // -INFINITY"  + lineSeparator +
          "    {" + lineSeparator + "        return -1L;"  + lineSeparator +
          "    }" + lineSeparator + "    else" + lineSeparator + "    {" + lineSeparator +
          "        return 0L;" + lineSeparator +
          "    }"  + lineSeparator + "}"  + lineSeparator + lineSeparator +

          "/**"  + lineSeparator +
          " * isnan returns"  + lineSeparator +
          " *  a nonzero value if input value is a 'not a number' value"  + lineSeparator +
          " *  0 otherwise"  + lineSeparator +
          " */"  + lineSeparator +

          "inline __attribute__ ((__always_inline__)) DWORD isnan32(REAL f)"  + lineSeparator +
          "{" + lineSeparator +
          "    __PATTERN_CONV_32 conv32;" + lineSeparator +
          "   conv32._real = f;"  + lineSeparator +
          "   const DWORD n = conv32._dword;"  + lineSeparator + lineSeparator +
          "    const DWORD exponent = 0b01111111100000000000000000000000UL;"  + lineSeparator +
          "    const DWORD mantissa = 0b00000000011111111111111111111111UL;"  + lineSeparator +
          "    if (((n & exponent) == exponent) && ((n & mantissa) != 0UL))"  + lineSeparator +
          "    {" + lineSeparator +
          "        return n;" + lineSeparator +
          "    }" + lineSeparator +
          "    else" + lineSeparator + "    {" + lineSeparator +
          "        return 0L;" + lineSeparator +
          "    }"  + lineSeparator + "}"  + lineSeparator + lineSeparator +

          "inline __attribute__ ((__always_inline__)) LWORD isnan64(LREAL f)"  + lineSeparator +
          "{" + lineSeparator +
          "    __PATTERN_CONV_64 conv64;" + lineSeparator +
          "   conv64._lreal = f;"  + lineSeparator +
          "   const LWORD n = conv64._lword;"  + lineSeparator + lineSeparator +
          "    const LWORD exponent = 0b0111111111110000000000000000000000000000000000000000000000000000ULL;"  + lineSeparator +
          "    const LWORD mantissa = 0b0000000000001111111111111111111111111111111111111111111111111111ULL;"  + lineSeparator +
          "    if (((n & exponent) == exponent) && ((n & mantissa) != 0ULL))"  + lineSeparator +
          "    {" + lineSeparator +
          "        return n;" + lineSeparator +
          "    }" + lineSeparator +
          "    else" + lineSeparator + "    {" + lineSeparator +
          "        return 0L;" + lineSeparator +
          "    }"  + lineSeparator + "}"  + lineSeparator + lineSeparator + lineSeparator +


          "/* \\param[in]         pvTaskData_p       task data pointer */"  + lineSeparator +
          "/* \\param[in/out]     ps32Result_p       result of the function */"  + lineSeparator +
          "/* \\param[in/out]     pf32X_p            input of the function */"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ACos32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +

          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ASin32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ATan32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Cos32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Exp32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32LN32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Log32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Sin32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Sqrt32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Tan32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *ps32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p);"  + lineSeparator + lineSeparator +
          "/* \\param[in]         pvTaskData_p       task data pointer */"  + lineSeparator +
          "/* \\param[in/out]     ps64Result_p       result of the function */"  + lineSeparator +
          "/* \\param[in/out]     pf64X_p            input of the function */"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ACos64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ASin64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32ATan64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Cos64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Exp64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32LN64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Log64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Sin64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Sqrt64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Tan64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *ps64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p);"  + lineSeparator + lineSeparator +
          "/* \\param[in]      TADDRESS pvTaskData_p   Task data pointer. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT32 *pf32Result_p  Result of the function. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT32 *pf32X_p       Input of the function. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT32 *pf32Y_p       Input of the function. */"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Pow32 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT32 *pf32Result_p," + lineSeparator +
          "      FLOAT32 *pf32X_p," + lineSeparator +
          "      FLOAT32 *pf32Y_p);"  + lineSeparator + lineSeparator +
          "/* \\param[in]      TADDRESS pvTaskData_p   Task data pointer. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT64 *pf64Result_p  Result of the function. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT64 *pf64X_p       Input of the function. */"  + lineSeparator +
          "/* \\param[in,out]  FLOAT64 *pf64Y_p       Input of the function. */"  + lineSeparator +
          "INT32U X_RPL_SYSTEMFUNCTIONS_u32Pow64 (" + lineSeparator +
          "      TADDRESS pvTaskData_p," + lineSeparator +
          "      FLOAT64 *pf64Result_p," + lineSeparator +
          "      FLOAT64 *pf64X_p," + lineSeparator +
          "      FLOAT64 *pf64Y_p);"  + lineSeparator;
  // END MATHEMATICAL FUNCTION PROTOTYPES
  ////////////////////////////////////////


        private static final String fixedPointDefault =
                "#pragma once" + lineSeparator +
                "#include \"iec_basictypes.h\"" + lineSeparator + lineSeparator +

        "inline __attribute__ ((__always_inline__)) INT32U __fixed_mul(FIXED* result, FIXED left, FIXED right)" + lineSeparator +
           "{" + lineSeparator +
        "   INT64S prod = (INT64S)left * right;" + lineSeparator +
        "   INT32U upper =  (prod >> 47UL);" + lineSeparator +
        "   if (((prod < 0)&&(~upper)) || ((prod >= 0)&&(upper))){" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   *result = prod >> 16UL;" + lineSeparator +
        "   if ((INT32S)((INT32U)prod & FIXED_DECIMAL_MASK) > FIXED_0_5){" + lineSeparator +
        "      *result += 1L;" + lineSeparator +
        "   }" + lineSeparator +
        "   else if (((INT32U)*result & 0x1U) == 0x1UL){" + lineSeparator +
        "      *result += ((INT32S)((INT32U)prod & FIXED_0_5) >> 15U);" + lineSeparator +
        "   }" + lineSeparator +
        "   return 0UL;" + lineSeparator +
        "}" + lineSeparator + lineSeparator +

        "inline __attribute__ ((__always_inline__)) INT32U __lfixed_mul(LFIXED* result, LFIXED left, LFIXED right)" + lineSeparator +
           "{" + lineSeparator +
        "   INT64S A = (left >> 32UL);" + lineSeparator +
        "   INT64U B = (left & LFIXED_DECIMAL_MASK);" + lineSeparator +
        "   INT64S C = (right >> 32UL);" + lineSeparator +
        "   INT64U D = (right & LFIXED_DECIMAL_MASK);" + lineSeparator +
        "   INT64S AC = A*C;" + lineSeparator +
        "   INT64S AD_CB = A*D + C*B;" + lineSeparator +
        "   INT64U BD = B*D;" + lineSeparator +
        "   INT64S product_hi = AC + (AD_CB >> 32UL);" + lineSeparator +
        "   INT64U ad_cb_temp = AD_CB << 32UL;" + lineSeparator +
        "   INT64U product_lo = BD + ad_cb_temp;" + lineSeparator +
        "   if (product_lo < BD){" + lineSeparator +
        "      product_hi++;" + lineSeparator +
        "   }" + lineSeparator +
        "   if ((product_hi >> 63UL) != (product_hi >> 31UL)){" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   *result = (INT64S)((INT64U)(product_hi << 32UL) | ((product_lo >> 32UL)));" + lineSeparator +
        "   if ((product_lo & LFIXED_DECIMAL_MASK) > LFIXED_0_5){" + lineSeparator +
        "      *result += 1L;" + lineSeparator +
        "   }" + lineSeparator +
        "   else if (((INT64U)*result & 0x1UL) == 0x1UL){" + lineSeparator +
        "      *result += (INT64S)((product_lo & LFIXED_0_5) >> 31UL);" + lineSeparator +
        "   }" + lineSeparator +
        "   return 0UL;" + lineSeparator +
        "}" + lineSeparator + lineSeparator +

        "inline __attribute__ ((__always_inline__)) INT32U __fixed_div(FIXED* result, const FIXED left, const FIXED right)" + lineSeparator +
           "{" + lineSeparator +
        "   if (right == 0){" + lineSeparator +
        "      return 7UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   else if (right == FIXED_1_0){" + lineSeparator +
        "      *result = left;" + lineSeparator +
        "      return 0;" + lineSeparator +
        "   }" + lineSeparator +
        "   INT32U remainder = (left >= 0) ? left : (-left);" + lineSeparator +
        "   INT32U divider = (right >= 0) ? right : (-right);" + lineSeparator +
        "   INT32U quotient = 0UL;" + lineSeparator +
        "   INT32U bit = FIXED_1_0;" + lineSeparator +
        "   while (divider < remainder){" + lineSeparator +
        "      divider <<= 1UL;" + lineSeparator +
        "      bit <<= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if (!bit){" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if (divider & FIXED_SIGN_MASK){" + lineSeparator +
        "      if (remainder >= divider){" + lineSeparator +
        "         quotient |= bit;" + lineSeparator +
        "         remainder -= divider;" + lineSeparator +
        "      }" + lineSeparator +
        "      divider >>= 1UL;" + lineSeparator +
        "      bit >>= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   while (bit && remainder){" + lineSeparator +
        "      if (remainder >= divider){" + lineSeparator +
        "         quotient |= bit;" + lineSeparator +
        "         remainder -= divider;" + lineSeparator +
        "      }" + lineSeparator +
        "      remainder <<= 1UL;" + lineSeparator +
        "      bit >>= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if ((remainder > divider) || ((remainder == divider) && ((quotient&1) == 1))){" + lineSeparator +
        "      quotient++;" + lineSeparator +
        "   }" + lineSeparator +
        "   INT32S _result = (INT32S)quotient;" + lineSeparator +
        "   if (_result != INT32S_MIN){" + lineSeparator +
        "      if (_result < 0L){" + lineSeparator +
        "         return 17UL;" + lineSeparator +
        "      }" + lineSeparator +
        "      else if (((INT32U)left ^ (INT32U)right) & FIXED_SIGN_MASK){" + lineSeparator +
        "         _result = -_result;" + lineSeparator +
        "      }" + lineSeparator +
        "   }" + lineSeparator +
        "   else if ((left>0 && right>0)||(left<0 && right<0))" + lineSeparator +
        "   {" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   *result = _result;" + lineSeparator +
        "   return 0UL;" + lineSeparator +
        "}" + lineSeparator + lineSeparator +

        "inline __attribute__ ((__always_inline__)) INT32U __lfixed_div(LFIXED* result, const LFIXED left, const LFIXED right)" + lineSeparator +
           "{" + lineSeparator +
        "   if (right == 0LL){" + lineSeparator +
        "      return 7UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   else if (right == LFIXED_1_0){" + lineSeparator +
        "      *result = left;" + lineSeparator +
        "      return 0;" + lineSeparator +
        "   }" + lineSeparator +
        "   INT64U remainder = (left >= 0) ? left : (-left);" + lineSeparator +
        "   INT64U divider = (right >= 0) ? right : (-right);" + lineSeparator +
        "   INT64U quotient = 0ULL;" + lineSeparator +
        "   INT64U bit = LFIXED_1_0;" + lineSeparator +
        "   while (divider < remainder){" + lineSeparator +
        "      divider <<= 1UL;" + lineSeparator +
        "      bit <<= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if (!bit){" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if (divider & LFIXED_SIGN_MASK){" + lineSeparator +
        "      if (remainder >= divider){" + lineSeparator +
        "         quotient |= bit;" + lineSeparator +
        "         remainder -= divider;" + lineSeparator +
        "      }" + lineSeparator +
        "      divider >>= 1UL;" + lineSeparator +
        "      bit >>= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   while (bit && remainder){" + lineSeparator +
        "      if (remainder >= divider){" + lineSeparator +
        "         quotient |= bit;" + lineSeparator +
        "         remainder -= divider;" + lineSeparator +
        "      }" + lineSeparator +
        "      remainder <<= 1UL;" + lineSeparator +
        "      bit >>= 1UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   if ((remainder > divider) || ((remainder == divider) && ((quotient&1) == 1))){" + lineSeparator +
        "      quotient++;" + lineSeparator +
        "   }" + lineSeparator +
        "   INT64S _result = (INT64S)quotient;" + lineSeparator +
        "   if (_result != INT64S_MIN){" + lineSeparator +
        "      if (_result < 0LL){" + lineSeparator +
        "         return 17UL;" + lineSeparator +
        "      }" + lineSeparator +
        "      else if (((INT64U)left ^ (INT64U)right) & LFIXED_SIGN_MASK){" + lineSeparator +
        "         _result = -_result;" + lineSeparator +
        "      }" + lineSeparator +
        "   }" + lineSeparator +
        "   else if ((left>0 && right>0)||(left<0 && right<0))" + lineSeparator +
        "   {" + lineSeparator +
        "      return 17UL;" + lineSeparator +
        "   }" + lineSeparator +
        "   *result = _result;" + lineSeparator +
        "   return 0UL;" + lineSeparator +
        "}" + lineSeparator + lineSeparator +

        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32div(INT32S * const s32Result_p, INT32S const s32Dividend, INT32S const s32Divisor);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32div(INT64S * const s64Result_p, INT64S const s64Dividend, INT64S const s64Divisor);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32sqrt(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sqrt(INT64S * const s64Result_p, INT64S const s64X);" + lineSeparator + lineSeparator +

        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32sin(INT32S* const s32Result_p, INT32S const s32x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sin(INT64S * const s64Result_p, INT64S const s64x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32cos(INT32S* const s32Result_p, INT32S const s32x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32cos(INT64S * const s64Result_p, INT64S const s64x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32tan(INT32S * const s32Result_p, INT32S const s32x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32tan(INT64S * const s64Result_p, INT64S const s64x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32asin(INT32S * const s32Result_p, INT32S const s32x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32asin(INT64S * const s64Result_p, INT64S const s64x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32acos(INT32S * const s32Result_p, INT32S const s32x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32acos(INT64S * const s64Result_p, INT64S const s64x);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32atan(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32atan(INT64S * const result, INT64S const in);" + lineSeparator + lineSeparator +

        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32exp(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32exp(INT64S * const s64Result_p, INT64S const s64X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32log2(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log2(INT64S * const s64Result_p, INT64S const s64X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32ln(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32ln(INT64S * const s64Result_p, INT64S const s64X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32log10(INT32S * const s32Result_p, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log10(INT64S * const s64Result_p, INT64S const s64X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32pow(INT32S * const s32Result_p, INT32S const s32Base, INT32S const s32X);" + lineSeparator +
        "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32pow(INT64S * const s64Result_p, INT64S const s64Base, INT64S const s64X);";

  /**
   * Returns the base header that the built-in iec_basictypes.h includes under the name
   * common_define.h. The resource path is absolute and mirrors this class's package, so a file
   * must be packaged in that directory to override the default. Throws IOException only when the
   * resource exists but reading it fails, and in that case nothing is cached.
   */
  public static final String getCommonDefine() throws IOException  
  {
    // Only calls made before the first success reach readResource; afterwards the cached text,
    // from either source, is returned at once.
    if( commonDefineCache == null )
    {
      // Yields null when no such resource is on the classpath, which the next check turns into the
      // default.
      commonDefineCache = readResource( "/com/dravera/ssp/compiler/backend/model/ccode/common_define.h" );
    }

    // Tested separately from the first check because the lookup may just have run and found
    // nothing. A resource that exists but contains no characters gives a zero-length string rather
    // than null, so it is kept and the default is not used.
    if( commonDefineCache == null )
    {
      // The built-in text defines FALSE, TRUE and NULL only when they are not already defined, so
      // an earlier definition of those macros is left in place. TBOOL is an unsigned char, with
      // FALSE cast to 0 and TRUE cast to 1.
      commonDefineCache = commonDefineDefault;
    }
    // Every later call returns this same String object.
    return( commonDefineCache );
  }
  
  /**
   * Same load-then-fallback sequence as getCommonDefine, for systemfunctions.h. The built-in text
   * includes iec_basictypes.h, so whoever writes this header out must also save the output of
   * getIecBasictypes under that file name for the include to resolve.
   */
  public static final String getSystemfunctions() throws IOException  
  {
    if( systemFunctionsCache == null )
    {
        // A resource found at this path replaces the whole built-in text; nothing from
        // systemFunctionsDefault is merged into it.
        systemFunctionsCache = readResource( "/com/dravera/ssp/compiler/backend/model/ccode/systemfunctions.h" );
    }

    // Same second check as in getCommonDefine: it covers the call in which the lookup has just
    // returned null.
    if( systemFunctionsCache == null )
    {
        systemFunctionsCache = systemFunctionsDefault;
    }
    return( systemFunctionsCache );
  }

  /**
   * Same load-then-fallback sequence, for iec_basictypes.h. Its built-in text includes
   * common_define.h, so the output of getCommonDefine is needed by this header and by every header
   * that includes this one.
   */
  public static final String getIecBasictypes() throws IOException  
  {
    if( iecBasicTypesCache == null )
    {
        iecBasicTypesCache = readResource( "/com/dravera/ssp/compiler/backend/model/ccode/iec_basictypes.h" );
    }

    if( iecBasicTypesCache == null )
    {
        // With the built-in text, TIME, DATE, TIME_OF_DAY, DATE_AND_TIME and the short forms TOD
        // and DT are all the same INT64S type, so the C compiler cannot tell them apart.
        iecBasicTypesCache = iecBasicTypesDefault;
    }
    return( iecBasicTypesCache );
  }

  /**
   * Same load-then-fallback sequence, for accu.h; the built-in accumulator union uses the type
   * names from iec_basictypes.h, which it includes.
   */
  public static final String getAccu() throws IOException  
  {
    if( accuCache == null )
    {
        accuCache = readResource( "/com/dravera/ssp/compiler/backend/model/ccode/accu.h" );
    }

    if( accuCache == null )
    {
        // The built-in union names no SAFE, TOD or DT member. Each of those aliases an INTxx type
        // that some member already has, for example _dint for SAFEDINT.
        accuCache = accuDefault;
    }
    return( accuCache );
  }

    /**
     * Cache for getFloatlib, declared beside its getter but following the same null-until-loaded
     * rule as the caches above.
     */
    private static String floatLibCache = null;
    /**
     * Returns the floating-point helper header, loaded from floatlib.h when that resource is
     * present and built in otherwise. Throws IOException only if an existing resource cannot be
     * read.
     */
    public static final String getFloatlib() throws IOException
    {
        if( floatLibCache == null )
        {
            floatLibCache = readResource( "/com/dravera/ssp/compiler/backend/model/ccode/floatlib.h" );
        }

        // The built-in text declares 32-bit and 64-bit versions of acos, asin, atan, cos, exp, ln,
        // log, sin, sqrt and tan, plus pow. Each returns an INT32U status and passes its result
        // and operands through pointers after the task data pointer.
        if( floatLibCache == null )
        {
            // The built-in floating-point header defines three error numbers and two unions that
            // overlay REAL on DWORD and LREAL on LWORD, so a value's bit pattern can be read
            // without numeric conversion. It also defines always-inlined isinf32/isinf64 and
            // isnan32/isnan64. isinf compares the whole pattern with the IEEE-754 infinity
            // pattern, which has sign bit 0 or 1, every exponent bit set and a zero mantissa. It
            // returns 1 for the positive pattern and -1 for the negative one; any other value, NaN
            // included, gives 0.
            floatLibCache = floatLibDefault;
        }
        // isnan needs every exponent bit set and a nonzero mantissa, and it then returns the raw
        // pattern, which is nonzero in that case. The single-precision quiet NaN 0x7FC00000 comes
        // back as 0x7FC00000, while +infinity 0x7F800000 fails the mantissa test and gives 0.
        // Callers can therefore rely only on zero versus nonzero.
        return( floatLibCache );
    }

    /**
     * Cache for getFixedPointArithmetic, with the same null-until-loaded rule. The built-in header
     * works on FIXED (INT32S) and LFIXED (INT64S), which the common_define.h constants make binary
     * fixed-point numbers. FIXED_1_0 = 0x10000 gives FIXED 16 fraction bits, so 2.5 is 0x28000 and
     * the smallest step is 1/65536. LFIXED_1_0 = 2^32 gives LFIXED 32 fraction bits. In both, the
     * sign mask is the top bit, the decimal mask selects the fraction bits and the _0_5 constant
     * is exactly one half.
     */
    private static String fixedPointCache = null;
    /**
     * Returns the fixed-point header, read from the resource path below when present and built in
     * otherwise. The built-in text defines four always-inlined operations: __fixed_mul,
     * __lfixed_mul, __fixed_div and __lfixed_div. Each writes its result through a pointer and
     * returns a status. The FIXED and LFIXED division, square root, trigonometric, exponential,
     * logarithm and power helpers are only declared, so their definitions must be linked in from
     * elsewhere.
     */
    public static final String getFixedPointArithmetic() throws IOException
    {
        // In the built-in operations 0 means success, and 7 is returned only by the two divisions,
        // for a zero divisor. 17 is returned whenever the product or quotient does not fit the
        // result type, and on any non-zero status *result is left unwritten. The divisions work on
        // magnitudes and then restore the sign. A quotient that sets the top bit is rejected,
        // except that exactly INT32S_MIN (or INT64S_MIN) is kept when the operands have opposite
        // signs, because that negative value fits while its positive counterpart does not.
        if( fixedPointCache == null )
        {
            fixedPointCache = readResource( "/com/dravera/ssp/ccompiler/backend/model/ccode/fixedPointArithmetic.h" );
        }

        // __fixed_mul forms the exact 64-bit product, which has 32 fraction bits, and shifts it
        // right by 16. The result fits only if bits 47 to 63 of the product are all equal, which
        // the test of prod >> 47 for zero (non-negative) or all ones (negative) checks; 256.0 *
        // 256.0 gives 2^48, so it returns 17. The dropped 16 bits round half to even. Example:
        // 3/65536 * 0.5 gives prod 0x18000, kept 1 and dropped 0x8000, so the odd result becomes
        // 2/65536, while 1/65536 * 0.5 stays 0.
        if( fixedPointCache == null )
        {
            // __lfixed_mul has no wider type to work in. It splits each operand into a signed
            // upper half (A, C) and an unsigned lower 32 bits (B, D), then builds the 128-bit
            // product product_hi:product_lo from AC, AD+CB and BD, carrying one into product_hi
            // when the low addition wraps. The result is the middle 64 bits and fits only when
            // bits 31 to 63 of product_hi all equal its sign. Example: 1.5 * 2.0 gives A=1,
            // B=2^31, C=2, D=0, hence AC=2, AD+CB=2^32, BD=0, product_hi=3, product_lo=0 and
            // result 3.0.
            fixedPointCache = fixedPointDefault;
        }
        // __fixed_div runs restoring long division on the magnitudes. bit starts at FIXED_1_0
        // because a digit for the unshifted divider is worth 1.0, and each doubling of the divider
        // doubles it; a quotient above 32768.0 needs a sixteenth doubling, which clears bit and
        // returns 17. Each step subtracts the divider when it fits, sets bit, doubles the
        // remainder and halves bit. Example: 3.0 / 2.0 doubles the divider once to 0x40000, then
        // sets 0x10000 and 0x8000, giving 0x18000 = 1.5. The last doubled remainder against the
        // divider rounds half to even. __lfixed_div does the same in 64 bits.
        return( fixedPointCache );
    }

  /**
   * Loads a classpath resource as text and returns null when it does not exist, which each getter
   * takes as the signal to use its built-in default. Any IOException from reading or closing
   * propagates to the getter, whose cache then stays null. The result is the whole content; an
   * existing but empty resource gives a zero-length string.
   */
  private static String readResource( String fileName_p ) throws IOException 
  {
    // Both start as null so the finally block can tell which of them was actually opened.
    InputStream inputStream = null;
    BufferedReader bufferdReader = null;
    
    // The leading '/' in every path passed here makes the lookup absolute from the classpath root
    // rather than relative to this class's package.
    inputStream = CHeaderStringsA.class.getResourceAsStream( fileName_p );
    // A missing resource is not an error, and nothing has been opened yet, so returning here needs
    // no cleanup.
    if( inputStream == null )
    {
      return( null );
    }

    StringBuilder sb = new StringBuilder();

    // The try starts only after the null check, so the finally block never runs for a missing
    // resource.
    try {
      // No charset is passed, so bytes are decoded with the platform default charset; text made
      // only of ASCII characters reads the same on any host.
      bufferdReader = new BufferedReader(new InputStreamReader(inputStream));
      // Kept as an int rather than a char so the end marker -1 stays distinct from every character
      // value 0 to 65535.
      int c = -1;
      // Reads one character per call. The BufferedReader serves these from its internal buffer, so
      // the underlying stream is read in blocks.
      while ((c = bufferdReader.read()) != -1)
      {
        // Each non-negative value from read is one UTF-16 code unit, so the cast restores it
        // exactly.
        sb.append((char) c);
      }
    } 
    finally 
    {
      // Runs even when read throws, so the reader is closed before the IOException reaches the
      // getter. Closing the BufferedReader also closes the InputStreamReader and the stream it
      // wraps.
      if( bufferdReader != null) 
      {
        bufferdReader.close();
      }
      // Always non-null here because of the early return. The stream is closed directly as well,
      // after the reader has already closed it.
      if( inputStream != null )
      {
        inputStream.close();
      }
    }
    // Returns the content exactly as decoded, line endings included, with no trimming or
    // normalisation.
    return sb.toString();
  }
}
