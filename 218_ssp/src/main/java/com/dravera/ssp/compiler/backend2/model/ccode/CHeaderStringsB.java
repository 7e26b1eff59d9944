/*
 * Supplies the text of five C header files to the compiler's C code model: common defines,
 * system-function declarations, IEC basic types, a union of those types, and fixed-point
 * arithmetic. Each public getter first asks readResource for a classpath resource and, when that
 * resource is absent, uses a built-in fallback string. It then memoizes the chosen text in a
 * static field, so later calls return the same string without touching the classpath again. The
 * fallback texts include one another in a chain rooted at common_define.h, with iec_basictypes.h
 * and systemfunctions.h built on top of it. All state is static and shared by every caller.
 */
package com.dravera.ssp.compiler.backend2.model.ccode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Every getter declares IOException only because readResource can fail while reading. A missing
 * resource is not an error: it yields null, and the getter then uses the fallback text.
 */
public class CHeaderStringsB {

    //##################################### static class attributtes ####################################
    private static String commonDefineCache = null;
    /**
     * Memoized text for getSystemfunctions. It stays null until that getter first completes
     * without an exception, and nothing in the class resets it afterwards.
     */
    private static String systemfunctionsCache = null;
    /**
     * Memoized text for getIecBasictypes. It is filled by the resource or by the fallback on the
     * first call that does not throw.
     */
    private static String iecBasictypesCache= null;
    /**
     * Memoized text for getIlcr, loaded from the resource ircr.h or else from the union fallback.
     */
    private static String ilcrCache = null;
    /**
     * Memoized text for getFixedPointArithmetic. Once set, the inline C helpers it holds are fixed
     * for the rest of the run, even if the resource later changes on the classpath.
     */
    private static String fixedPointArithmeticCache = null;

    /**
     * Platform line separator placed after every line of the fallback texts, so a fallback
     * produced on Windows has CR LF line endings and one produced elsewhere has LF. Text taken
     * from a resource keeps whatever endings the resource file has, because readResource copies
     * its characters unchanged.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    //##################################### static class methods ####################################

    //========================== common define ==========================

    private static final String commonDefineFallback = "#pragma once"+lineSeparator+
            lineSeparator+
            "// Compiler Erkennung"+lineSeparator+
            "#if defined(_MSC_VER)"+lineSeparator+
            "   #define COMPILER_MSVC           // Microsoft Visual C++ Compiler"+lineSeparator+
            "#elif defined(__GNUC__)"+lineSeparator+
            "   #define COMPILER_GNUC           // GNU-Compiler"+lineSeparator+
            "#elif defined(__clang__)"+lineSeparator+
            "   #define COMPILER_CLANG          // CLANG-Compiler"+lineSeparator+
            "#else"+lineSeparator+
            "   #error \"Unsupported compiler\""+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "/** Calling convention for Threads and Callbacks */"+lineSeparator+
            "#ifdef COMPILER_MSVC"+lineSeparator+
            "   #define CALLBACK_CONVENTION __stdcall"+lineSeparator+
            "#else // Micro C"+lineSeparator+
            "   #define CALLBACK_CONVENTION"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "//*** ADDRESS TYPE *****************************************************************************"+lineSeparator+
            "typedef void* TADDRESS;"+lineSeparator+
            lineSeparator+
            "//*** INTEGER **********************************************************************************"+lineSeparator+
            "#ifdef TARGET_CPU_X86"+lineSeparator+
            "   #ifdef COMPILER_MSVC"+lineSeparator+
            "      typedef unsigned __int8     INT8U;"+lineSeparator+
            "      typedef signed __int8       INT8S;"+lineSeparator+
            "      typedef unsigned __int16    INT16U;"+lineSeparator+
            "      typedef signed __int16      INT16S;"+lineSeparator+
            "      typedef unsigned __int32    INT32U;"+lineSeparator+
            "      typedef signed __int32      INT32S;"+lineSeparator+
            "      typedef unsigned __int64    INT64U;"+lineSeparator+
            "      typedef signed __int64      INT64S;"+lineSeparator+
            "   #else"+lineSeparator+
            "      typedef unsigned char       INT8U;"+lineSeparator+
            "      typedef signed   char       INT8S;"+lineSeparator+
            "      typedef unsigned short      INT16U;"+lineSeparator+
            "      typedef signed   short      INT16S;"+lineSeparator+
            "      typedef unsigned long       INT32U;"+lineSeparator+
            "      typedef signed   long       INT32S;"+lineSeparator+
            "      typedef unsigned long long  INT64U;"+lineSeparator+
            "      typedef signed long long    INT64S;"+lineSeparator+
            "   #endif"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "#ifdef TARGET_CPU_PPC"+lineSeparator+
            "   #ifdef COMPILER_MSVC"+lineSeparator+
            "      typedef unsigned __int8     INT8U;"+lineSeparator+
            "      typedef signed __int8       INT8S;"+lineSeparator+
            "      typedef unsigned __int16    INT16U;"+lineSeparator+
            "      typedef signed __int16      INT16S;"+lineSeparator+
            "      typedef unsigned __int32    INT32U;"+lineSeparator+
            "      typedef signed __int32      INT32S;"+lineSeparator+
            "      typedef unsigned __int64    INT64U;"+lineSeparator+
            "      typedef signed __int64      INT64S;"+lineSeparator+
            "   #else"+lineSeparator+
            "      typedef unsigned char       INT8U;"+lineSeparator+
            "      typedef signed   char       INT8S;"+lineSeparator+
            "      typedef unsigned short      INT16U;"+lineSeparator+
            "      typedef signed   short      INT16S;"+lineSeparator+
            "      typedef unsigned long       INT32U;"+lineSeparator+
            "      typedef signed   long       INT32S;"+lineSeparator+
            "      typedef unsigned long long  INT64U;"+lineSeparator+
            "      typedef signed   long long  INT64S;"+lineSeparator+
            "   #endif"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "#ifdef TARGET_CPU_MCF"+lineSeparator+
            "    typedef unsigned char       INT8U;"+lineSeparator+
            "    typedef signed   char       INT8S;"+lineSeparator+
            "    typedef unsigned short      INT16U;"+lineSeparator+
            "    typedef signed   short      INT16S;"+lineSeparator+
            "    typedef unsigned long       INT32U;"+lineSeparator+
            "    typedef signed   long       INT32S;"+lineSeparator+
            "    typedef unsigned long long  INT64U;"+lineSeparator+
            "    typedef signed   long long  INT64S;"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "#ifdef TARGET_CPU_ARM"+lineSeparator+
            "   #ifdef COMPILER_MSVC"+lineSeparator+
            "      typedef unsigned __int8     INT8U;"+lineSeparator+
            "      typedef signed __int8       INT8S;"+lineSeparator+
            "      typedef unsigned __int16    INT16U;"+lineSeparator+
            "      typedef signed __int16      INT16S;"+lineSeparator+
            "      typedef unsigned __int32    INT32U;"+lineSeparator+
            "      typedef signed __int32      INT32S;"+lineSeparator+
            "      typedef unsigned __int64    INT64U;"+lineSeparator+
            "      typedef signed __int64      INT64S;"+lineSeparator+
            "   #else"+lineSeparator+
            "      typedef unsigned char       INT8U;"+lineSeparator+
            "      typedef signed   char       INT8S;"+lineSeparator+
            "      typedef unsigned short      INT16U;"+lineSeparator+
            "      typedef signed   short      INT16S;"+lineSeparator+
            "      typedef unsigned long       INT32U;"+lineSeparator+
            "      typedef signed   long       INT32S;"+lineSeparator+
            "      typedef unsigned long long  INT64U;"+lineSeparator+
            "      typedef signed   long long  INT64S;"+lineSeparator+
            "   #endif"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "//*** FLOATING POINT **************************************************************************"+lineSeparator+
            "typedef float     FLOAT32;"+lineSeparator+
            "typedef double    FLOAT64;"+lineSeparator+
            lineSeparator+
            "//*** CHARACTER *******************************************************************************"+lineSeparator+
            "typedef char    CHAR8;"+lineSeparator+
            lineSeparator+
            "//*** BOOLEAN *********************************************************************************"+lineSeparator+
            "typedef unsigned char TBOOL;"+lineSeparator+
            lineSeparator+
            "#ifndef FALSE"+lineSeparator+
            "   #define FALSE  ( (TBOOL) (0) )"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "#ifndef TRUE"+lineSeparator+
            "   #define TRUE   ( (TBOOL) (1) )"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "#ifndef NULL"+lineSeparator+
            "   #define NULL   0"+lineSeparator+
            "#endif"+lineSeparator+
            lineSeparator+
            "//*** MIN, MAX VALUES of simple data types *****************************************************"+lineSeparator+
            lineSeparator+
            "// int"+lineSeparator+
            "#define INT8U_MIN    (0)"+lineSeparator+
            "#define INT8U_MAX    (255)"+lineSeparator+
            "#define INT8S_MIN    (-128)"+lineSeparator+
            "#define INT8S_MAX    (127)"+lineSeparator+
            lineSeparator+
            "#define INT16U_MIN   (0)"+lineSeparator+
            "#define INT16U_MAX   (65535)"+lineSeparator+
            "#define INT16S_MIN   (-32768)"+lineSeparator+
            "#define INT16S_MAX   (32767)"+lineSeparator+
            lineSeparator+
            "#define INT32U_MIN   (0UL)"+lineSeparator+
            "#define INT32U_MAX   (4294967295UL)"+lineSeparator+
            "#define INT32S_MIN   (-2147483647L-1L)"+lineSeparator+
            "#define INT32S_MAX   (2147483647L)"+lineSeparator+
            lineSeparator+
            "#define INT64U_MIN   (0ULL)"+lineSeparator+
            "#define INT64U_MAX   (18446744073709551615ULL)"+lineSeparator+
            "#define INT64S_MIN   (-9223372036854775807LL-1LL)"+lineSeparator+
            "#define INT64S_MAX   (9223372036854775807LL)"+lineSeparator+
            lineSeparator+
            "// char"+lineSeparator+
            "#define CHAR8_MIN    INT8S_MIN"+lineSeparator+
            "#define CHAR8_MAX    INT8S_MAX"+lineSeparator+
            lineSeparator+
            "#define CHAR16_MIN   INT16S_MIN"+lineSeparator+
            "#define CHAR16_MAX   INT16S_MAX"+lineSeparator+
            lineSeparator+
            "// ANY_FIXED"+lineSeparator+
            "#define FIXED_SIGN_MASK        0x80000000UL"+lineSeparator+
            "#define FIXED_DECIMAL_MASK     0x0000FFFFUL"+lineSeparator+
            "#define FIXED_0_5              0x00008000UL"+lineSeparator+
            "#define FIXED_1_0              0x00010000UL"+lineSeparator+
            lineSeparator+
            "#define LFIXED_SIGN_MASK       0x8000000000000000ULL"+lineSeparator+
            "#define LFIXED_DECIMAL_MASK    0x00000000FFFFFFFFULL"+lineSeparator+
            "#define LFIXED_0_5             0x0000000080000000ULL"+lineSeparator+
            "#define LFIXED_1_0             0x0000000100000000ULL"+lineSeparator;

    /**
     * Returns common_define.h. In the fallback, the INT8U through INT64S typedefs appear only
     * inside TARGET_CPU_X86, TARGET_CPU_PPC, TARGET_CPU_MCF or TARGET_CPU_ARM blocks. Generated C
     * must therefore be compiled with one of those macros defined, or every later header that uses
     * these names fails to compile. Compiler detection picks MSVC first, then GNUC, then clang,
     * and stops the build with #error for anything else.
     */
    public static final String getCommonDefine() throws IOException {
        // Only the first call, or a call after an earlier one threw, reaches the resource lookup.
        // If readResource throws, the cache stays null and the next call retries.
        if (commonDefineCache == null){
            // The leading slash makes the path absolute from the classpath root rather than
            // relative to this class's package. The fallback's fixed-point constants fix the
            // formats: FIXED has 16 fraction bits, so FIXED_1_0 = 0x00010000 = 65536 stands for
            // 1.0 and FIXED_0_5 = 32768 for 0.5. LFIXED has 32 fraction bits, so LFIXED_1_0 =
            // 2^32.
            commonDefineCache = CHeaderStringsB.readResource("/com/dravera/ssp/compiler/backend2/model/ccode/common_define.h");
        }
        // Checked separately from the first test, because readResource returns null when the
        // resource does not exist. An existing but empty resource returns an empty string, which
        // is kept and not replaced by the fallback.
        if (commonDefineCache == null){
            // Storing the fallback in the cache means a missing resource is looked up only once
            // per run. INT32S_MIN is written as -2147483647L-1L because the literal 2147483648
            // does not fit in a signed long, so negating it directly would not give the intended
            // signed minimum. The 64-bit minimum is written the same way for the same reason.
            commonDefineCache = commonDefineFallback;
        }
        // Every later call returns this same String object, whether it came from the resource or
        // from the fallback.
        return commonDefineCache;
    }

    //========================== systemfunctions ==========================

    private static final String systemfunctionsFallback = "#pragma once"+lineSeparator+
            lineSeparator+
            "#define PILZ_RUNTIMECHECKS 1"+lineSeparator+
            lineSeparator+
            "#include \"iec_basictypes.h\""+lineSeparator+
            lineSeparator+
            "void X_RPL_TASKFUNCTIONS_vExecutePOU ("+lineSeparator+
            "   TADDRESS ptTaskData_p,"+lineSeparator+
            "   TADDRESS pvInstanceAddress_p,"+lineSeparator+
            "   INT32U u32CodeIndex_p,"+lineSeparator+
            "   INT32U u32Call_p,"+lineSeparator+
            "   INT32U u32ICodeNumber_p);"+lineSeparator+
            lineSeparator+
            "/* \\param[in\\out]  ptTaskData_p         Task data */"+lineSeparator+
            "/* \\param[in\\out]  pvInstanceAddress_p  Instance to be called */"+lineSeparator+
            "/* \\param[in]      u32CodeIndex_p       Index of the code to be called */"+lineSeparator+
            "/* \\param[in]      u32Call_p            Call number */"+lineSeparator+
            "/* \\param[in]      u32ICodeNumber_p     Code number */"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCompare ("+lineSeparator+
            "      TADDRESS pvTaskData_p,"+lineSeparator+
            "      INT32U u32ICodeNumber_p,"+lineSeparator+
            "      INT32U u32CompareSize_p,"+lineSeparator+
            "      TADDRESS pvCompareLeft_p,"+lineSeparator+
            "      TADDRESS pvCompareRight_p,"+lineSeparator+
            "      TBOOL *pboIsTheSame_p);"+lineSeparator+
            lineSeparator+
            "/* \\param[in]     pvTaskData_p      Task data pointer */"+lineSeparator+
            "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"+lineSeparator+
            "/* \\param[in]  u32CompareSize_p   size of the elements to be compared */"+lineSeparator+
            "/* \\param[in]     pvCompareLeft_p       left element to be compared*/"+lineSeparator+
            "/* \\param[in]     pvCompareRight_p       right element to be compared */"+lineSeparator+
            "/* \\param[in/out]     pboIsTheSame_p       pointer to the result of the comparison */"+lineSeparator+
            lineSeparator+
            "/* \\return        INT32U */"+lineSeparator+
            "/* \\retval        0 OK */"+lineSeparator+
            "/* \\retval        NOT 0   NOT OK */"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemSet ("+lineSeparator+
            "    TADDRESS pvTaskData_p,"+lineSeparator+
            "    INT32U u32ICodeNumber_p,"+lineSeparator+
            "    TADDRESS pvDestination_p,"+lineSeparator+
            "    INT32U u32Length_p,"+lineSeparator+
            "    INT8U u8Pattern_p);"+lineSeparator+
            lineSeparator+
            "/* \\param[in]     pvTaskData_p      Task data pointer */"+lineSeparator+
            "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"+lineSeparator+
            "/* \\param[in\\out] pvDestination_p   Destination address of the memset */"+lineSeparator+
            "/* \\param[in]     u32Length_p       Length of the memory to set */"+lineSeparator+
            "/* \\param[in]     u8Pattern_p       Pattern to set */"+lineSeparator+
            lineSeparator+
            "/* \\return        INT32U */"+lineSeparator+
            "/* \\retval        0 OK */"+lineSeparator+
            "/* \\retval        NOT 0   NOT OK */"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32MemCopy ("+lineSeparator+
            "      TADDRESS pvTaskData_p,"+lineSeparator+
            "      INT32U u32ICodeNumber_p,"+lineSeparator+
            "      TADDRESS pvDestination_p,"+lineSeparator+
            "      TADDRESS pvSource_p,"+lineSeparator+
            "      INT32U u32Length_p);"+lineSeparator+
            lineSeparator+
            "/* \\param[in]     pvTaskData_p      Task data pointer.*/"+lineSeparator+
            "/* \\param[in]     u32ICodeNumber_p  Number of ICode.*/"+lineSeparator+
            "/* \\param[in\\out] pvDestination_p   Destination address of the memcopy.*/"+lineSeparator+
            "/* \\param[in\\out] pvSource_p        Source address of the memcopy.*/"+lineSeparator+
            "/* \\param[in]     u32Length_p       Length of the memory to copy.*/"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32Error ("+lineSeparator+
            "    TADDRESS pvTaskData_p,"+lineSeparator+
            "    INT32U u32ICodeNumber_p,"+lineSeparator+
            "    INT32U u32ErrorCode_p,"+lineSeparator+
            "    INT32U u32Reaction_p);"+lineSeparator+
            lineSeparator+
            "/* \\param[in]     pvTaskData_p      Task data pointer */"+lineSeparator+
            "/* \\param[in]     u32ICodeNumber_p  Number of ICode */"+lineSeparator+
            "/* \\param[in]     u32ErrorCode_p    Error number:*/"+lineSeparator+
            "/*                                     1 out of bounds - too low */"+lineSeparator+
            "/*                                     2 out of bounds - too high */"+lineSeparator+
            "/*                                     7 div by 0 */"+lineSeparator+
            "/* \\param[in]     u32Reaction_p     Reaction to the error */"+lineSeparator+
            "/*                                     1 Task will continue */"+lineSeparator+
            "/*                                     2 Stop of task */"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mul64 (" +lineSeparator+
        	"      TADDRESS pvTaskData_p," +lineSeparator+
        	"      INT64S *ps64Result_p," +lineSeparator+
        	"      INT64S *ps64Factor1_p," +lineSeparator+
        	"      INT64S *ps64Factor2_p);" +lineSeparator+
        	"  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
        	"  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
        	"  /* \\param[in]     ps64Factor1_p      Pointer to the first factor, may never be null. */" +lineSeparator+
        	"  /* \\param[in]     ps64Factor2_p      Pointer to the second factor, may never be null. */" +lineSeparator+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32MulU64 (" +lineSeparator+
        	"      TADDRESS pvTaskData_p," +lineSeparator+
        	"      INT64U *pus64Result_p," +lineSeparator+
        	"      INT64U *pu64Factor1_p," +lineSeparator+
        	"      INT64U *pu64Factor2_p);" +lineSeparator+
        	"  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
        	"  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
        	"  /* \\param[in]     pu64Factor1_p      Pointer to the first factor, may never be null. */" +lineSeparator+
        	"  /* \\param[in]     pu64Factor2_p      Pointer to the second factor, may never be null. */" +lineSeparator+lineSeparator+
        	"INT32U X_RPL_SYSTEMFUNCTIONS_u32Div64 (" +lineSeparator+
	       	"      TADDRESS pvTaskData_p," +lineSeparator+
	       	"      INT64S *ps64Result_p," +lineSeparator+
	       	"      INT64S *ps64Dividend_p," +lineSeparator+
	       	"      INT64S *ps64Divisor_p);" +lineSeparator+
	        "  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
	        "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */" +lineSeparator+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_u32DivU64 (" +lineSeparator+
	        "      TADDRESS pvTaskData_p," +lineSeparator+
	        "      INT64U *pu64Result_p," +lineSeparator+
	        "      INT64U *pu64Dividend_p," +lineSeparator+
	        "      INT64U *pu64Divisor_p);" +lineSeparator+
	        "  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
	        "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */" +lineSeparator+lineSeparator+
	        "INT32U X_RPL_SYSTEMFUNCTIONS_u32Mod64 (" +lineSeparator+
	        "      TADDRESS pvTaskData_p," +lineSeparator+
	        "      INT64S *ps64Result_p," +lineSeparator+
	        "      INT64S *ps64Dividend_p," +lineSeparator+
	        "      INT64S *ps64Divisor_p);" +lineSeparator+
	        "  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
	        "  /* \\param[in]     ps64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     ps64Dividend_p     Pointer to the dividend, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     ps64Divisor_p      Pointer to the divisor, may never be null. */ "+lineSeparator+lineSeparator+
	        "INT32U X_RPL_SYSTEMFUNCTIONS_u32ModU64 (" +lineSeparator+
	        "      TADDRESS pvTaskData_p," +lineSeparator+
	        "      INT64U *pu64Result_p," +lineSeparator+
	        "      INT64U *pu64Dividend_p," +lineSeparator+
	        "      INT64U *pu64Divisor_p);" +lineSeparator+
	        "  /* \\param[in]     pvTaskData_p       Task data pointer */" +lineSeparator+
	        "  /* \\param[in]     pu64Result_p       Pointer to the return value, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     pu64Dividend_p     Pointer to the dividend, may never be null. */" +lineSeparator+
	        "  /* \\param[in]     pu64Divisor_p      Pointer to the divisor, may never be null. */ "+lineSeparator+lineSeparator+
	        "INT32S X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idiv(" +lineSeparator+
	        "      INT32S s32Dividend," +lineSeparator+
	        "      INT32S s32Divisor);"+lineSeparator+lineSeparator+
	        "INT32U X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidiv(" +lineSeparator+
	        "      INT32U s32Dividend," +lineSeparator+
	        "      INT32U s32Divisor);"+lineSeparator+lineSeparator+
	        "INT64S X_RPL_SYSTEMFUNCTIONS_s64_aeabi_idivmod(" +lineSeparator+
	        "      INT32S s32Dividend," +lineSeparator+
	        "      INT32S s32Divisor);"+lineSeparator+lineSeparator+
	        "INT64U X_RPL_SYSTEMFUNCTIONS_u64_aeabi_uidivmod(" +lineSeparator+
	        "      INT32U u32Dividend," +lineSeparator+
	        "      INT32U u32Divisor);"+lineSeparator+lineSeparator+
	        "INT32U X_RPL_SYSTEMFUNCTIONS_u32SetStateOfDiagnosticItem (" +lineSeparator+
	        "      TADDRESS pvTaskData_p," +lineSeparator+
	        "      INT32U u32ICodeNumber_p," +lineSeparator+
	        "      DIAGITEM *ptDiagItem_p," +lineSeparator+
	        "      TBOOL boStateOfDiagnosticItem_p);" +lineSeparator+
	        "/* \\param[in]      TADDRESS pvTaskData_p            Task data, this parameter is necessary in every system function. */" +lineSeparator+
	        "/* \\param[in]      INT32U u32ICodeNumber_p          Number of the compiler generated ICode that calls this function. */" +lineSeparator+
	        "/* \\param[in,out]  DIAGITEM *ptDiagItem_p           DI structure passed from the runtime. The changes will be made here. */" +lineSeparator+
	        "/* \\param[in]      TBOOL boStateOfDiagnosticItem_p  New state of the DI. */";

    public static final String getSystemfunctions() throws IOException {
        // Same retry rule as the other getters: a throwing read leaves the cache null so the next
        // call tries the resource again.
        if (systemfunctionsCache == null){
            // Per its own parameter notes, the error function's u32ErrorCode_p uses 1 and 2 for
            // out-of-bounds low and high, and 7 for division by zero. Its u32Reaction_p uses 1 to
            // continue the task and 2 to stop it. The fixed-point helpers return 7 for a zero
            // divisor, matching that list.
            systemfunctionsCache = CHeaderStringsB.readResource("/com/dravera/ssp/compiler/backend2/model/ccode/systemfunctions.h");
        }
        // Reached only when the resource is absent, not when reading it failed with an exception.
        if (systemfunctionsCache == null){
            // The 64-bit helpers return their result through pointers that, per their notes, must
            // not be null. The fixed-point fallback passes NULL only as the task-data argument
            // when it calls X_RPL_SYSTEMFUNCTIONS_u32Mul64 and u32MulU64.
            systemfunctionsCache = systemfunctionsFallback;
        }
        // Returned text is shared across calls and callers.
        return systemfunctionsCache;
    }

    //========================== iec_basictypes ==========================

    private static final String iecBasictypesFallback = "#pragma once"+lineSeparator+
            lineSeparator+
            "#include \"common_define.h\""+lineSeparator+
            lineSeparator+
            "typedef  INT8U    BOOL;"+lineSeparator+
            "typedef  INT8U    BYTE;"+lineSeparator+
            "typedef  INT16U   WORD;"+lineSeparator+
            "typedef  INT32U   DWORD;"+lineSeparator+
            "typedef  INT64U   LWORD;"+lineSeparator+
            "typedef  INT8S    SINT;"+lineSeparator+
            "typedef  INT16S   INT;"+lineSeparator+
            "typedef  INT32S   DINT;"+lineSeparator+
            "typedef  INT64S   LINT;"+lineSeparator+
            "typedef  INT8U    USINT;"+lineSeparator+
            "typedef  INT16U   UINT;"+lineSeparator+
            "typedef  INT32U   UDINT;"+lineSeparator+
            "typedef  INT64U   ULINT;"+lineSeparator+
            "typedef  FLOAT32  REAL;"+lineSeparator+
            "typedef  FLOAT64  LREAL;"+lineSeparator+
            "typedef  INT64S   TIME;"+lineSeparator+
            "typedef  INT64S   DATE;"+lineSeparator+
            "typedef  INT64S   TIME_OF_DAY;"+lineSeparator+
            "typedef  INT64S   TOD;"+lineSeparator+
            "typedef  INT64S   DATE_AND_TIME;"+lineSeparator+
            "typedef  INT64S   DT;"+lineSeparator+
            "typedef  INT32S   FIXED;"+lineSeparator+
            "typedef  INT64S   LFIXED;"+lineSeparator+
            "typedef  INT8U    SAFEBOOL;"+lineSeparator+
            "typedef  INT8U    SAFEBYTE;"+lineSeparator+
            "typedef  INT16U   SAFEWORD;"+lineSeparator+
            "typedef  INT32U   SAFEDWORD;"+lineSeparator+
            "typedef  INT64U   SAFELWORD;"+lineSeparator+
            "typedef  INT8S    SAFESINT;"+lineSeparator+
            "typedef  INT16S   SAFEINT;"+lineSeparator+
            "typedef  INT32S   SAFEDINT;"+lineSeparator+
            "typedef  INT64S   SAFELINT;"+lineSeparator+
            "typedef  INT8U    SAFEUSINT;"+lineSeparator+
            "typedef  INT16U   SAFEUINT;"+lineSeparator+
            "typedef  INT32U   SAFEUDINT;"+lineSeparator+
            "typedef  INT64U   SAFEULINT;"+lineSeparator+
            "typedef  FLOAT32  SAFEREAL;"+lineSeparator+
            "typedef  FLOAT64  SAFELREAL;"+lineSeparator+
            "typedef  INT32S   SAFEFIXED;"+lineSeparator+
            "typedef  INT64S   SAFELFIXED;"+lineSeparator+
            lineSeparator+
            "typedef struct"+lineSeparator+
            "{"+lineSeparator+
            "   TADDRESS pvInstanceAddress;"+lineSeparator+
            "   INT32U u32CodeIndex;"+lineSeparator+
            "   INT32U u32InitOffset;"+lineSeparator+
            "   INT32U u32InitSize;"+lineSeparator+
            "   TADDRESS pvInitDataAddress;"+lineSeparator+
            "} POU_STRUCT;"+lineSeparator+
            lineSeparator+
            "typedef struct"+lineSeparator+
            "{"+lineSeparator+
            "   BOOL value;"+lineSeparator+
            "   BOOL enabled;"+lineSeparator+
            "   BYTE instanceId[8];"+lineSeparator+
            "} DIAGITEM;"+lineSeparator+
            lineSeparator;

    /**
     * Returns iec_basictypes.h. The fallback maps IEC elementary type names onto the
     * common_define.h typedefs. For example, INT is INT16S, DINT is INT32S and LREAL is FLOAT64.
     * Each SAFE type has the same width and signedness as its plain counterpart. TIME, DATE,
     * TIME_OF_DAY, TOD, DATE_AND_TIME and DT are all INT64S. FIXED is INT32S and LFIXED is INT64S,
     * which are the storage types the fixed-point helpers operate on.
     */
    public static final String getIecBasictypes() throws IOException {
        // First call, or a retry after an exception, reads the resource.
        if (iecBasictypesCache == null){
            // POU_STRUCT in the fallback bundles an instance address with a code index and an init
            // offset, size and data address. DIAGITEM holds a BOOL value, a BOOL enabled flag and
            // an 8-byte instance id. systemfunctions.h depends on DIAGITEM being defined here.
            iecBasictypesCache = CHeaderStringsB.readResource("/com/dravera/ssp/compiler/backend2/model/ccode/iec_basictypes.h");
        }
        // A missing resource gives null here; an empty resource does not.
        if (iecBasictypesCache == null){
            // The fallback is cached so the lookup is not repeated.
            iecBasictypesCache = iecBasictypesFallback;
        }
        // Same object on every later call.
        return iecBasictypesCache;
    }

    //========================== ilc_r ==========================

    private static final String ilcrFallback =  "#pragma once"+lineSeparator+
            "#include \"iec_basictypes.h\""+lineSeparator+
            lineSeparator+
            "typedef union"+lineSeparator+
            "{"+lineSeparator+
            "   BOOL  crBool;"+lineSeparator+
            "   BYTE  crByte;"+lineSeparator+
            "   WORD  crWord;"+lineSeparator+
            "   DWORD crDword;"+lineSeparator+
            "   LWORD crLword;"+lineSeparator+
            "   SINT  crSint;"+lineSeparator+
            "   INT   crInt;"+lineSeparator+
            "   DINT  crDint;"+lineSeparator+
            "   LINT  crLint;"+lineSeparator+
            "   USINT crUsint;"+lineSeparator+
            "   UINT  crUint;"+lineSeparator+
            "   UDINT crUdint;"+lineSeparator+
            "   ULINT crUlint;"+lineSeparator+
            "   REAL  crReal;"+lineSeparator+
            "   TIME  crTime;"+lineSeparator+
            "   DATE  crDate;"+lineSeparator+
            "   TIME_OF_DAY crTod;"+lineSeparator+
            "   DATE_AND_TIME crDt;"+lineSeparator+
            "   FIXED crFixed;"+lineSeparator+
            "   LFIXED crLfixed;"+lineSeparator+
            "   INT16U crEnum;"+lineSeparator+
            "   TADDRESS crAddress;"+lineSeparator+
            "}il_cr_type__pilz__;"+lineSeparator+
            lineSeparator;

    /**
     * Returns the result-register header. The fallback declares a union with one member for each
     * basic type from BOOL to LFIXED, plus INT16U for enumerations and TADDRESS for addresses. A
     * single variable can therefore hold whichever of these values is current, and the union's
     * size is that of its largest member. Reading a member other than the one last written
     * reinterprets the same bytes.
     */
    public static final String getIlcr() throws IOException {
        // The resource is tried only while the cache is still null.
        if (ilcrCache == null){
            // The resource name here is ircr.h, while the getter and cache are named after ilcr;
            // the path is used exactly as written.
            ilcrCache = CHeaderStringsB.readResource("/com/dravera/ssp/compiler/backend2/model/ccode/ircr.h");
        }
        // Null only if ircr.h was not found on the classpath.
        if (ilcrCache == null){
            // The fallback includes iec_basictypes.h, so a program using it also needs that header
            // and, through it, common_define.h.
            ilcrCache = ilcrFallback;
        }
        // Returns the cached union header text.
        return ilcrCache;
    }

    //========================== fixed point arithmetic ==========================

    private static final String fixedPointArithmeticFallback = "#pragma once"+lineSeparator+
            "#include \"iec_basictypes.h\""+lineSeparator+
            "#include \"systemfunctions.h\""+lineSeparator+
            lineSeparator+
            "inline __attribute__ ((__always_inline__)) INT32U __fixed_mul(FIXED* result, FIXED left, FIXED right)"+lineSeparator+
            "{"+lineSeparator+
            "   INT64S prod;"+lineSeparator+
            "   INT64S left2 = (INT64S)left;"+lineSeparator+
            "   INT64S right2 = (INT64S)right;"+lineSeparator+
            "#ifdef TARGET_CPU_MCF"+lineSeparator+
            "   X_RPL_SYSTEMFUNCTIONS_u32Mul64(NULL, &prod, &left2, &right2);"+lineSeparator+
            "#else"+lineSeparator+
            "   prod = left2 * right2;"+lineSeparator+
            "#endif"+lineSeparator+
            "   INT32U upper =  (prod >> 47UL);"+lineSeparator+
            "   if (((prod < 0)&&(~upper)) || ((prod >= 0)&&(upper))){"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   *result = prod >> 16UL;"+lineSeparator+
            "   if ((INT32S)((INT32U)prod & FIXED_DECIMAL_MASK) > FIXED_0_5){"+lineSeparator+
            "      *result += 1L;"+lineSeparator+
            "   }"+lineSeparator+
            "   else if (((INT32U)*result & 0x1UL) == 0x1UL){"+lineSeparator+
            "      *result += ((INT32S)((INT32U)prod & FIXED_0_5) >> 15U);"+lineSeparator+
            "   }"+lineSeparator+
            "   return 0UL;"+lineSeparator+
            "}"+lineSeparator+
            lineSeparator+
            "inline __attribute__ ((__always_inline__)) INT32U __lfixed_mul(LFIXED* result, LFIXED left, LFIXED right)"+lineSeparator+
            "{"+lineSeparator+
            "   INT64S A = (left >> 32UL);"+lineSeparator+
            "   INT64U B = (left & LFIXED_DECIMAL_MASK);"+lineSeparator+
            "   INT64S C = (right >> 32UL);"+lineSeparator+
            "   INT64U D = (right & LFIXED_DECIMAL_MASK);"+lineSeparator+
            "   INT64S AC;"+lineSeparator+
            "   INT64S AD_CB;"+lineSeparator+
            "   INT64U BD;"+lineSeparator+
            "   INT64S product_hi;"+lineSeparator+
            "   INT64U ad_cb_temp;"+lineSeparator+
            "   INT64U product_lo;"+lineSeparator+
            "   INT64S temp;"+lineSeparator+
            "#ifdef TARGET_CPU_MCF"+lineSeparator+
            "   X_RPL_SYSTEMFUNCTIONS_u32Mul64(NULL, &AC, &A, &C);"+lineSeparator+
            "   X_RPL_SYSTEMFUNCTIONS_u32Mul64(NULL, &AD_CB, &A, &D);"+lineSeparator+
            "   X_RPL_SYSTEMFUNCTIONS_u32Mul64(NULL, &temp, &C, &B);"+lineSeparator+
            "   AD_CB = AD_CB + temp;"+lineSeparator+
            "   X_RPL_SYSTEMFUNCTIONS_u32MulU64(NULL, &BD, &B, &D);"+lineSeparator+
            "#else"+lineSeparator+
            "   AC =  A * C;"+lineSeparator+
            "   AD_CB = A * D;"+lineSeparator+
            "   temp = C * B;"+lineSeparator+
            "   AD_CB = AD_CB + temp;"+lineSeparator+
            "   BD = B * D;"+lineSeparator+
            "#endif"+lineSeparator+
            "   product_hi = AC + (AD_CB >> 32UL);"+lineSeparator+
            "   ad_cb_temp = AD_CB << 32UL;"+lineSeparator+
            "   product_lo = BD + ad_cb_temp;"+lineSeparator+
            "   if (product_lo < BD){"+lineSeparator+
            "      product_hi++;"+lineSeparator+
            "   }"+lineSeparator+
            "   if ((product_hi >> 63UL) != (product_hi >> 31UL)){"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   *result = (INT64S)((INT64U)(product_hi << 32UL) | ((product_lo >> 32UL)));"+lineSeparator+
            "   if ((product_lo & LFIXED_DECIMAL_MASK) > LFIXED_0_5){"+lineSeparator+
            "      *result += 1L;"+lineSeparator+
            "   }"+lineSeparator+
            "   else if (((INT64U)*result & 0x1UL) == 0x1UL){"+lineSeparator+
            "      *result += (INT64S)((product_lo & LFIXED_0_5) >> 31UL);"+lineSeparator+
            "   }"+lineSeparator+
            "   return 0UL;"+lineSeparator+
            "}"+lineSeparator+
            lineSeparator+
            "inline __attribute__ ((__always_inline__)) INT32U __fixed_div(FIXED* result, const FIXED left, const FIXED right)"+lineSeparator+
            "{"+lineSeparator+
            "   if (right == 0){"+lineSeparator+
            "      return 7UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   else if (right == FIXED_1_0){"+lineSeparator+
            "      *result = left;"+lineSeparator+
            "      return 0;"+lineSeparator+
            "   }"+lineSeparator+
            "   INT32U remainder = (left >= 0) ? left : (-left);"+lineSeparator+
            "   INT32U divider = (right >= 0) ? right : (-right);"+lineSeparator+
            "   INT32U quotient = 0UL;"+lineSeparator+
            "   INT32U bit = FIXED_1_0;"+lineSeparator+
            "   while (divider < remainder){"+lineSeparator+
            "      divider <<= 1UL;"+lineSeparator+
            "      bit <<= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if (!bit){"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if (divider & FIXED_SIGN_MASK){"+lineSeparator+
            "      if (remainder >= divider){"+lineSeparator+
            "         quotient |= bit;"+lineSeparator+
            "         remainder -= divider;"+lineSeparator+
            "      }"+lineSeparator+
            "      divider >>= 1UL;"+lineSeparator+
            "      bit >>= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   while (bit && remainder){"+lineSeparator+
            "      if (remainder >= divider){"+lineSeparator+
            "         quotient |= bit;"+lineSeparator+
            "         remainder -= divider;"+lineSeparator+
            "      }"+lineSeparator+
            "      remainder <<= 1UL;"+lineSeparator+
            "      bit >>= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if ((remainder > divider) || ((remainder == divider) && ((quotient&1) == 1))){"+lineSeparator+
            "      quotient++;"+lineSeparator+
            "   }"+lineSeparator+
            "   INT32S _result = (INT32S)quotient;"+lineSeparator+
            "   if (_result != INT32S_MIN){"+lineSeparator+
            "      if (_result < 0L){"+lineSeparator+
            "         return 17UL;"+lineSeparator+
            "      }"+lineSeparator+
            "      else if (((INT32U)left ^ (INT32U)right) & FIXED_SIGN_MASK){"+lineSeparator+
            "         _result = -_result;"+lineSeparator+
            "      }"+lineSeparator+
            "   }"+lineSeparator+
            "   else if ((left>0 && right>0)||(left<0 && right<0))"+lineSeparator+
            "   {"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   *result = _result;"+lineSeparator+
            "   return 0UL;"+lineSeparator+
            "}"+lineSeparator+
            lineSeparator+
            "inline __attribute__ ((__always_inline__)) INT32U __lfixed_div(LFIXED* result, const LFIXED left, const LFIXED right)"+lineSeparator+
            "{"+lineSeparator+
            "   if (right == 0LL){"+lineSeparator+
            "      return 7UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   else if (right == LFIXED_1_0){"+lineSeparator+
            "      *result = left;"+lineSeparator+
            "      return 0;"+lineSeparator+
            "   }"+lineSeparator+
            "   INT64U remainder = (left >= 0) ? left : (-left);"+lineSeparator+
            "   INT64U divider = (right >= 0) ? right : (-right);"+lineSeparator+
            "   INT64U quotient = 0ULL;"+lineSeparator+
            "   INT64U bit = LFIXED_1_0;"+lineSeparator+
            "   while (divider < remainder){"+lineSeparator+
            "      divider <<= 1UL;"+lineSeparator+
            "      bit <<= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if (!bit){"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if (divider & LFIXED_SIGN_MASK){"+lineSeparator+
            "      if (remainder >= divider){"+lineSeparator+
            "         quotient |= bit;"+lineSeparator+
            "         remainder -= divider;"+lineSeparator+
            "      }"+lineSeparator+
            "      divider >>= 1UL;"+lineSeparator+
            "      bit >>= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   while (bit && remainder){"+lineSeparator+
            "      if (remainder >= divider){"+lineSeparator+
            "         quotient |= bit;"+lineSeparator+
            "         remainder -= divider;"+lineSeparator+
            "      }"+lineSeparator+
            "      remainder <<= 1UL;"+lineSeparator+
            "      bit >>= 1UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   if ((remainder > divider) || ((remainder == divider) && ((quotient&1) == 1))){"+lineSeparator+
            "      quotient++;"+lineSeparator+
            "   }"+lineSeparator+
            "   INT64S _result = (INT64S)quotient;"+lineSeparator+
            "   if (_result != INT64S_MIN){"+lineSeparator+
            "      if (_result < 0LL){"+lineSeparator+
            "         return 17UL;"+lineSeparator+
            "      }"+lineSeparator+
            "      else if (((INT64U)left ^ (INT64U)right) & LFIXED_SIGN_MASK){"+lineSeparator+
            "         _result = -_result;"+lineSeparator+
            "      }"+lineSeparator+
            "   }"+lineSeparator+
            "   else if ((left>0 && right>0)||(left<0 && right<0))"+lineSeparator+
            "   {"+lineSeparator+
            "      return 17UL;"+lineSeparator+
            "   }"+lineSeparator+
            "   *result = _result;"+lineSeparator+
            "   return 0UL;"+lineSeparator+
            "}"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32div(INT32S * const s32Result_p, INT32S const s32Dividend, INT32S const s32Divisor);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32div(INT64S * const s64Result_p, INT64S const s64Dividend, INT64S const s64Divisor);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32sqrt(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sqrt(INT64S * const s64Result_p, INT64S const s64X);"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32sin(INT32S* const s32Result_p, INT32S const s32x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sin(INT64S * const s64Result_p, INT64S const s64x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32cos(INT32S* const s32Result_p, INT32S const s32x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32cos(INT64S * const s64Result_p, INT64S const s64x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32tan(INT32S * const s32Result_p, INT32S const s32x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32tan(INT64S * const s64Result_p, INT64S const s64x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32asin(INT32S * const s32Result_p, INT32S const s32x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32asin(INT64S * const s64Result_p, INT64S const s64x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32acos(INT32S * const s32Result_p, INT32S const s32x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32acos(INT64S * const s64Result_p, INT64S const s64x);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32atan(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32atan(INT64S * const result, INT64S const in);"+lineSeparator+
            lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32exp(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32exp(INT64S * const s64Result_p, INT64S const s64X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32log2(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log2(INT64S * const s64Result_p, INT64S const s64X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32ln(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32ln(INT64S * const s64Result_p, INT64S const s64X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32log10(INT32S * const s32Result_p, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log10(INT64S * const s64Result_p, INT64S const s64X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_FIXED_u32pow(INT32S * const s32Result_p, INT32S const s32Base, INT32S const s32X);"+lineSeparator+
            "INT32U X_RPL_SYSTEMFUNCTIONS_LFIXED_u32pow(INT64S * const s64Result_p, INT64S const s64Base, INT64S const s64X);";

    /**
     * Returns fixedPointArithmetic.h. The fallback's inline helpers return 0 on success, 7 when
     * the divisor is zero, and 17 when the result does not fit the target type; *result is written
     * only on success. On TARGET_CPU_MCF, 64-bit products go through
     * X_RPL_SYSTEMFUNCTIONS_u32Mul64 and u32MulU64 instead of the * operator, which is why
     * systemfunctions.h is included. The remaining functions, from division and square root
     * through pow, are only declared here.
     */
    public static final String getFixedPointArithmetic() throws IOException {
        // In the fallback's __fixed_mul, the 16.16 operands are widened to 64 bits and multiplied,
        // giving a 32.32 product that is then shifted right by 16. Example: 1.5 * 2.0 is 98304 *
        // 131072 = 0x300000000, and shifted right by 16 gives 196608, which is 3.0. Bits 47 to 63
        // of the product must all equal its sign, or the shifted result would not fit 32 bits and
        // the helper returns 17.
        if (fixedPointArithmeticCache == null){
            // Rounding in __fixed_mul adds 1 when the discarded low 16 bits exceed 0x8000. When
            // they equal exactly 0x8000, it adds 1 only if the result is odd, so ties round to
            // even. The fallback's __lfixed_mul splits each 32.32 operand into a signed high half
            // (A, C) and an unsigned low half (B, D). It forms AC, AD+CB and BD, keeps the middle
            // 64 bits of the 128-bit product, and adds a carry when product_lo wraps below BD.
            fixedPointArithmeticCache = CHeaderStringsB.readResource("/com/dravera/ssp/compiler/backend2/model/ccode/fixedPointArithmetic.h");
        }
        // Example for __lfixed_mul: 1.5 * 2.0 gives A=1, B=0x80000000, C=2 and D=0, so AD+CB =
        // 2^32. product_hi becomes 2 + 1 = 3, and the result is 3 << 32, which is 3.0. It returns
        // 17 unless the top 33 bits of product_hi all equal the sign bit. The fallback's
        // __fixed_div returns left unchanged when right is exactly FIXED_1_0.
        if (fixedPointArithmeticCache == null){
            // __fixed_div divides magnitudes by shift and subtract, starting with bit at FIXED_1_0
            // so the quotient comes out in 16.16. It doubles divider and bit until divider reaches
            // the remainder, and returns 17 if bit has shifted out to 0. Example: 3.0 / 2.0 is
            // 196608 / 131072. Divider grows to 262144 with bit at 131072. The loop then sets
            // 65536 and 32768, giving 98304, which is 1.5.
            fixedPointArithmeticCache = fixedPointArithmeticFallback;
        }
        // If the scaled divider has its top bit set, one step halves the divider instead of
        // doubling the remainder. A leftover remainder above the divider rounds up, and one equal
        // to it rounds an odd quotient up. A quotient of 0x80000000 is accepted only when the
        // operand signs differ, meaning -32768.0; otherwise it is 17. __lfixed_div repeats all of
        // this with 64-bit types and LFIXED constants.
        return fixedPointArithmeticCache;
    }

    //========================== read File ==========================
    private static String readResource(String resourcePath) throws IOException {
        // Characters are collected here and turned into one String only after the whole resource
        // has been read.
        StringBuilder fileData = new StringBuilder();
        // A null resource in try-with-resources is legal, and Java simply skips closing it. That
        // lets the null check below return without opening anything.
        try (InputStream resourceInputStream = CHeaderStringsB.class.getResourceAsStream(resourcePath)) {
            // getResourceAsStream gives null when no resource exists at the path, and this method
            // passes that on as null rather than throwing. The getters rely on that to choose
            // their fallback.
            if (resourceInputStream == null){
                // Returning here leaves fileData unused. The getters treat this null differently
                // from an empty file, which returns an empty string.
                return null;
            }
            // InputStreamReader without a charset uses the platform default charset, so non-ASCII
            // bytes in a header may decode differently across platforms. Closing the reader also
            // closes the stream it wraps.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(resourceInputStream))) {
                // Holds one read result: a character code from 0 to 65535, or -1 at end of input.
                int i;
                // Reads one character per call, relying on BufferedReader to fetch the underlying
                // bytes in blocks. An IOException here propagates out of the getter and leaves its
                // cache null.
                while ((i = reader.read()) != -1) {
                    // The cast is exact for any value other than -1. Line endings are copied as
                    // they appear in the resource, with no conversion to lineSeparator.
                    fileData.append((char) i);
                }
            }
        }
        // Full resource text, which is empty for an empty resource; a found resource never yields
        // null.
        return fileData.toString();
    }


}
