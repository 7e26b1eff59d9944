/*
 * Lists the built-in inline functions as constants. Each carries an id, the name a call is matched
 * against, bounds on the argument count, whether informal calls and unbounded argument lists are
 * allowed, and the type class of the result. ImplicitTypes.matchInlineFunction walks values() and
 * returns the first constant whose function name equals the call name ignoring case, and
 * isImplicit treats any such match as an implicit function. Every field has a setter, and each
 * constant is a single shared instance, so a change made through a setter is seen by every later
 * lookup.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Any;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyBit;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyElementary;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyFixed;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyMagnitude;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

public enum InlineFuctionEnum {


    TYPE_CONVERSION(0,"__TYPE_CONVERSION", 0,1, true, false, Any.getInstance()),
    SHL(1,"SHL", 1,2, true, false, AnyBit.getInstance()),
    SHR(2,"SHR", 1,2, true, false, AnyBit.getInstance()),
    ROR(3,"ROR", 1,2, true, false, AnyBit.getInstance()),
    ROL(4,"ROL", 1,2, true, false, AnyBit.getInstance()),
    /**
     * SEL, MIN, MAX and MUX are the only constants with informal set to false.
     */
    SEL(5,"SEL", 1,3, false, false, Any.getInstance()),
    LIMIT(6,"LIMIT", 1,3, true, false, AnyElementary.getInstance()),
    /**
     * MIN, MAX and MUX set infinite with a maximum of 0, so for them the maximum is not a bound; a
     * caller has to test isInfinite before comparing an argument count with getMaxNoOfParameters.
     */
    MIN(7,"MIN", 1,0, false, true, AnyElementary.getInstance()),
    MAX(8,"MAX", 1,0, false, true, AnyElementary.getInstance()),
    MUX(9,"MUX", 1,0, false, true, Any.getInstance()),
    /**
     * Entries from ADD_TOD_TIME through TRUNC have a minimum of 0 parameters, so a call with zero
     * arguments still meets their lower bound.
     */
    ADD_TOD_TIME(10,"ADD_TOD_TIME", 0,2, true, false, AnyMagnitude.getInstance()),
    SUB_TOD_TIME(11,"SUB_TOD_TIME", 0,2, true, false, AnyMagnitude.getInstance()),
    SUB_TOD_TOD(12,"SUB_TOD_TOD", 0,2, true, false, AnyMagnitude.getInstance()),
    MULTIME(13,"MULTIME", 0,2, true, false, AnyMagnitude.getInstance()),
    DIVTIME(14,"DIVTIME", 0,2, true, false, AnyMagnitude.getInstance()),
    SUB_DATE_DATE(15,"SUB_DATE_DATE", 0,2, true, false, AnyMagnitude.getInstance()),
    SUB_DT_TIME(16,"SUB_DT_TIME", 0,2, true, false, AnyMagnitude.getInstance()),
    SUB_DT_DT(17,"SUB_DT_DT", 0,2, true, false, AnyMagnitude.getInstance()),
    CONCAT_DATE_TOD(18,"CONCAT_DATE_TOD", 0,2, true, false, AnyMagnitude.getInstance()),
    ADD_DT_TIME(19,"ADD_DT_TIME", 0,2, true, false, AnyMagnitude.getInstance()),
    TRUNC(20,"TRUNC", 0,1, true, false, AnyMagnitude.getInstance()),

    /* Mathematical Functions */
    SQRT(21,"SQRT", 1,1, true, false, AnyMagnitude.getInstance()),
    ABS(22,"ABS", 1,1, true, false, AnyMagnitude.getInstance()),
    LN(23,"LN", 1,1, true, false, AnyMagnitude.getInstance()),
    LOG(24,"LOG", 1,1, true, false, AnyMagnitude.getInstance()),
    EXP(25,"EXP", 1,1, true, false, AnyMagnitude.getInstance()),
    SIN(26,"SIN", 1,1, true, false, AnyMagnitude.getInstance()),
    COS(27,"COS", 1,1, true, false, AnyMagnitude.getInstance()),
    TAN(28,"TAN", 1,1, true, false, AnyMagnitude.getInstance()),
    ASIN(29,"ASIN", 1,1, true, false, AnyMagnitude.getInstance()),
    ACOS(30,"ACOS", 1,1, true, false, AnyMagnitude.getInstance()),
    ATAN(31,"ATAN", 1,1, true, false, AnyMagnitude.getInstance()),

    /**
     * LOG2 and POW return AnyFixed, unlike the other mathematical functions, which return
     * AnyMagnitude.
     */
    LOG2(32,"LOG2", 1, 1, true, false, AnyFixed.getInstance()),

    /**
     * Ids are not dense: POW has id 40 while its ordinal is 33, so getId cannot serve as an index
     * into values(). POW alone requires exactly two parameters.
     */
    POW(40, "POW", 2, 2, true, false, AnyFixed.getInstance());


    /**
     * Id of the in built function
     */
    private int id;
    /**
     * Name of the in built function
     */
    private String functionName;

    /**
     * Minimal number of parameters that the in built function can have
     */
    private int minNoOfParameters;

    /**
     * Maximum number of parameters that the in built function can have
     */
    private int maxNoOfParameters;

    /**
     * The call can be done informal:
     *      e.g.: SUB(in1,in2)
     *
     * or formal:
     *      e.g.: SUB(in1:=..., in2:=..., out:=...)
     */
    private boolean informal;

    /**
     * The function has unlimited inputs:
     * min number of parameters is given
     * maximum is +inf.
     */
    private boolean infinite;

    /**
     * The return type class of the in built function.
     */
    private ITypeClass returnType;



    /**
     * Arguments follow the column order of the constants above: id, name, minimum, maximum,
     * informal, infinite, return type class.
     */
    InlineFuctionEnum(int id, String functionName, int minNoOfParameters, int maxNoOfParameters, boolean informal, boolean infinite, ITypeClass returnType) {
        this.id = id;
        this.functionName = functionName;
        this.minNoOfParameters = minNoOfParameters;
        this.maxNoOfParameters = maxNoOfParameters;
        this.informal = informal;
        this.infinite = infinite;
        this.returnType = returnType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * Changing the name changes what matchInlineFunction finds for this constant; if two constants
     * had names equal ignoring case, the earlier one would shadow the later.
     */
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getMinNoOfParameters() {
        return minNoOfParameters;
    }

    public void setMinNoOfParameters(int minNoOfParameters) {
        this.minNoOfParameters = minNoOfParameters;
    }

    public int getMaxNoOfParameters() {
        return maxNoOfParameters;
    }

    public void setMaxNoOfParameters(int maxNoOfParameters) {
        this.maxNoOfParameters = maxNoOfParameters;
    }

    public boolean isInformal() {
        return informal;
    }

    public void setInformal(boolean informal) {
        this.informal = informal;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public ITypeClass getReturnType() {
        return returnType;
    }

    public void setReturnType(ITypeClass returnType) {
        this.returnType = returnType;
    }
}
