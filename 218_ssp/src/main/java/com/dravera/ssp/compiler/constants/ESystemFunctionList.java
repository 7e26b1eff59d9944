/*
 * Maps each system function the compiler can refer to onto a fixed path string, which the
 * constructor stores in a private field and getFunctionname returns. Every entry except UNDEFINED
 * starts with "ssp.platform.sw_domain::rpl.", and its "::" is the same text as
 * LnsTreeConstants.DOMAIN_SEPERATOR. Most paths go on with "systemfunctions.", but the three LLVM
 * builtin entries stop at "rpl.memcpy", "rpl.memcmp" and "rpl.memset". The enum itself has no way
 * to look up a constant from a path, so any match against these strings has to use the exact text,
 * letter case included.
 */
package com.dravera.ssp.compiler.constants;

public enum ESystemFunctionList {

    /**
     * UNDEFINED is the only entry without the shared prefix, so its name matches none of the other
     * paths.
     */
    UNDEFINED(""),
    X_RPL_SYSTEMFUNCTIONS_U32ERROR("ssp.platform.sw_domain::rpl.systemfunctions.u32error"),
    /**
     * The constant name says TASKFUNCTIONS, but the path sits under "systemfunctions." like its
     * neighbours, and getFunctionname returns the path, not anything built from the constant name.
     */
    X_RPL_TASKFUNCTIONS_VEXECUTEPOU("ssp.platform.sw_domain::rpl.systemfunctions.executepou"),
    X_RPL_SYSTEMFUNCTIONS_U32GETMSTICKCOUNT("ssp.platform.sw_domain::rpl.systemfunctions.u32getmstickcount"),
    X_RPL_SYSTEMFUNCTIONS_U32MEMSET("ssp.platform.sw_domain::rpl.systemfunctions.u32memset"),
    X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY("ssp.platform.sw_domain::rpl.systemfunctions.u32memcopy"),
    X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM("ssp.platform.sw_domain::rpl.systemfunctions.u32setstateofdiagnosticitem"),
    X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE("ssp.platform.sw_domain::rpl.systemfunctions.u32memcompare"),
    /**
     * The 64-suffixed arithmetic entries come in pairs with and without a U after the operation
     * name (MUL64/MULU64, DIV64/DIVU64, MOD64/MODU64), and each member has its own path, so
     * picking the other member of a pair selects a different function.
     */
    X_RPL_SYSTEMFUNCTIONS_U32MUL64("ssp.platform.sw_domain::rpl.systemfunctions.u32mul64"),
    X_RPL_SYSTEMFUNCTIONS_U32MULU64("ssp.platform.sw_domain::rpl.systemfunctions.u32mulu64"),
    X_RPL_SYSTEMFUNCTIONS_U32DIV64("ssp.platform.sw_domain::rpl.systemfunctions.u32div64"),
    X_RPL_SYSTEMFUNCTIONS_U32DIVU64("ssp.platform.sw_domain::rpl.systemfunctions.u32divu64"),
    X_RPL_SYSTEMFUNCTIONS_U32MOD64("ssp.platform.sw_domain::rpl.systemfunctions.u32mod64"),
    X_RPL_SYSTEMFUNCTIONS_U32MODU64("ssp.platform.sw_domain::rpl.systemfunctions.u32modu64"),

    /**
     * From here to POW64 each operation appears twice, once with a 32 and once with a 64 suffix,
     * and the two paths differ only in that suffix, for example u32sin32 and u32sin64.
     */
    X_RPL_SYSTEMFUNCTIONS_U32SIN32("ssp.platform.sw_domain::rpl.systemfunctions.u32sin32"),
    X_RPL_SYSTEMFUNCTIONS_U32SIN64("ssp.platform.sw_domain::rpl.systemfunctions.u32sin64"),
    X_RPL_SYSTEMFUNCTIONS_U32COS32("ssp.platform.sw_domain::rpl.systemfunctions.u32cos32"),
    X_RPL_SYSTEMFUNCTIONS_U32COS64("ssp.platform.sw_domain::rpl.systemfunctions.u32cos64"),
    X_RPL_SYSTEMFUNCTIONS_U32TAN32("ssp.platform.sw_domain::rpl.systemfunctions.u32tan32"),
    X_RPL_SYSTEMFUNCTIONS_U32TAN64("ssp.platform.sw_domain::rpl.systemfunctions.u32tan64"),
    X_RPL_SYSTEMFUNCTIONS_U32ASIN32("ssp.platform.sw_domain::rpl.systemfunctions.u32asin32"),
    X_RPL_SYSTEMFUNCTIONS_U32ASIN64("ssp.platform.sw_domain::rpl.systemfunctions.u32asin64"),
    X_RPL_SYSTEMFUNCTIONS_U32ACOS32("ssp.platform.sw_domain::rpl.systemfunctions.u32acos32"),
    X_RPL_SYSTEMFUNCTIONS_U32ACOS64("ssp.platform.sw_domain::rpl.systemfunctions.u32acos64"),
    X_RPL_SYSTEMFUNCTIONS_U32ATAN32("ssp.platform.sw_domain::rpl.systemfunctions.u32atan32"),
    X_RPL_SYSTEMFUNCTIONS_U32ATAN64("ssp.platform.sw_domain::rpl.systemfunctions.u32atan64"),
    X_RPL_SYSTEMFUNCTIONS_U32SQRT32("ssp.platform.sw_domain::rpl.systemfunctions.u32sqrt32"),
    X_RPL_SYSTEMFUNCTIONS_U32SQRT64("ssp.platform.sw_domain::rpl.systemfunctions.u32sqrt64"),
    X_RPL_SYSTEMFUNCTIONS_U32LN32("ssp.platform.sw_domain::rpl.systemfunctions.u32ln32"),
    X_RPL_SYSTEMFUNCTIONS_U32LN64("ssp.platform.sw_domain::rpl.systemfunctions.u32ln64"),
    X_RPL_SYSTEMFUNCTIONS_U32LOG32("ssp.platform.sw_domain::rpl.systemfunctions.u32log32"),
    X_RPL_SYSTEMFUNCTIONS_U32LOG64("ssp.platform.sw_domain::rpl.systemfunctions.u32log64"),
    X_RPL_SYSTEMFUNCTIONS_U32EXP32("ssp.platform.sw_domain::rpl.systemfunctions.u32exp32"),
    X_RPL_SYSTEMFUNCTIONS_U32EXP64("ssp.platform.sw_domain::rpl.systemfunctions.u32exp64"),
    X_RPL_SYSTEMFUNCTIONS_U32POW32("ssp.platform.sw_domain::rpl.systemfunctions.u32pow32"),
    X_RPL_SYSTEMFUNCTIONS_U32POW64("ssp.platform.sw_domain::rpl.systemfunctions.u32pow64"),
    /**
     * From here to UDPRELEASE the paths keep mixed case (u32GetFSCRC, u32UDPSend), so their exact
     * text is not the all-lowercase spelling used above.
     */
    X_RPL_SYSTEMFUNCTIONS_U32GETFSCRC("ssp.platform.sw_domain::rpl.systemfunctions.u32GetFSCRC"),
    X_RPL_SYSTEMFUNCTIONS_U32UDPSEND("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPSend"),
    X_RPL_SYSTEMFUNCTIONS_U32UDPCREATE("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPCreate"),
    X_RPL_SYSTEMFUNCTIONS_U32UDPRECEIVE("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPReceive"),
    X_RPL_SYSTEMFUNCTIONS_U32UDPRELEASE("ssp.platform.sw_domain::rpl.systemfunctions.u32UDPRelease"),

    /**
     * These three paths leave out the "systemfunctions." segment that every other prefixed path in
     * this enum contains.
     */
    X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCPY("ssp.platform.sw_domain::rpl.memcpy"),
    X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCMP("ssp.platform.sw_domain::rpl.memcmp"),
    X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMSET("ssp.platform.sw_domain::rpl.memset"),

    /**
     * The aeabi group puts a type marker (v_, s32_, u32_, s64_, u64_) in front of the operation
     * name inside each path.
     */
    X_RPL_SYSTEMFUNCTIONS_AEABI_MEMCLR("ssp.platform.sw_domain::rpl.systemfunctions.v_aeabi_memclr"),
    X_RPL_SYSTEMFUNCTIONS_S32_AEABI_IDIV("ssp.platform.sw_domain::rpl.systemfunctions.s32_aeabi_idiv"),
    X_RPL_SYSTEMFUNCTIONS_U32_AEABI_UIDIV("ssp.platform.sw_domain::rpl.systemfunctions.u32_aeabi_uidiv"),
    X_RPL_SYSTEMFUNCTIONS_S64_AEABI_IDIVMOD("ssp.platform.sw_domain::rpl.systemfunctions.s64_aeabi_idivmod"),
    X_RPL_SYSTEMFUNCTIONS_U64_AEABI_UIDIVMOD("ssp.platform.sw_domain::rpl.systemfunctions.u64_aeabi_uidivmod"),

    /**
     * These two conversion paths start with the type names REAL and LREAL, the same names that
     * ETypeData declares with sizes 4 and 8.
     */
    X_RPL_SYSTEMFUNCTIONS_REAL_AEABI_L2F("ssp.platform.sw_domain::rpl.systemfunctions.real_aeabi_l2f"),
    X_RPL_SYSTEMFUNCTIONS_LREAL_AEABI_L2D("ssp.platform.sw_domain::rpl.systemfunctions.lreal_aeabi_l2d"),

    /**
     * Both conversions share the s64_ marker and differ only in f2l versus d2l.
     */
    X_RPL_SYSTEMFUNCTIONS_S64_AEABI_F2L("ssp.platform.sw_domain::rpl.systemfunctions.s64_aeabi_f2l"),
    X_RPL_SYSTEMFUNCTIONS_S64_AEABI_D2L("ssp.platform.sw_domain::rpl.systemfunctions.s64_aeabi_d2l"),

    /**
     * From here to the end each operation appears as a FIXED and an LFIXED constant, and their
     * paths differ only by a leading l (fixed_div versus lfixed_div). The U32 in the constant
     * names does not appear in the paths, and ETypeData declares FIXED with size 4 and LFIXED with
     * size 8.
     */
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32DIV("ssp.platform.sw_domain::rpl.systemfunctions.fixed_div"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32DIV("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_div"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32SQRT("ssp.platform.sw_domain::rpl.systemfunctions.fixed_sqrt"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32SQRT("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_sqrt"),

    X_RPL_SYSTEMFUNCTIONS_FIXED_U32SIN("ssp.platform.sw_domain::rpl.systemfunctions.fixed_sin"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32SIN("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_sin"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32COS("ssp.platform.sw_domain::rpl.systemfunctions.fixed_cos"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32COS("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_cos"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32TAN("ssp.platform.sw_domain::rpl.systemfunctions.fixed_tan"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32TAN("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_tan"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32ASIN("ssp.platform.sw_domain::rpl.systemfunctions.fixed_asin"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32ASIN("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_asin"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32ACOS("ssp.platform.sw_domain::rpl.systemfunctions.fixed_acos"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32ACOS("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_acos"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32ATAN("ssp.platform.sw_domain::rpl.systemfunctions.fixed_atan"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32ATAN("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_atan"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32EXP("ssp.platform.sw_domain::rpl.systemfunctions.fixed_exp"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32EXP("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_exp"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32POW("ssp.platform.sw_domain::rpl.systemfunctions.fixed_pow"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32POW("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_pow"),
    /**
     * This block has log2, ln and log10 as three separate paths, while the 32/64 group above has
     * only ln and log.
     */
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32LOG2("ssp.platform.sw_domain::rpl.systemfunctions.fixed_log2"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32LOG2("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_log2"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32LN("ssp.platform.sw_domain::rpl.systemfunctions.fixed_ln"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32LN("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_ln"),
    X_RPL_SYSTEMFUNCTIONS_FIXED_U32LOG10("ssp.platform.sw_domain::rpl.systemfunctions.fixed_log10"),
    X_RPL_SYSTEMFUNCTIONS_LFIXED_U32LOG10("ssp.platform.sw_domain::rpl.systemfunctions.lfixed_log10");

    /**
     * The constructor sets this once and nothing in this enum reassigns it, although it is not
     * declared final.
     */
    private String functionname;

    private ESystemFunctionList(String functionname) {
        this.functionname = functionname;
    }

    /**
     * Returns the full path text unchanged, domain part before "::" included.
     */
    public String getFunctionname() {
        return functionname;
    }
}
