/*
 * Callback through which a type node makes its concrete class known: the caller passes an
 * implementation to IType.recogniseType and learns the kind from which method is called. The
 * methods return nothing, so an implementation keeps what it learned in its own fields and reads
 * them afterwards. No method has a default body, so every implementation must handle every kind,
 * and adding a method here breaks every existing implementation until it is added there too.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;

/**
 * Callback with one method per tree node that stands for a type; {@link IType#recogniseType}
 * calls the method that matches the node's class.
 */
public interface IASTTypesRecogniser
{
    /**
     * There is one method per node class, named "is" plus the class name. The methods are in
     * alphabetical order of class, so elementary, composite, safe and POU kinds are interleaved.
     * An implementation that handles several kinds the same way must repeat or delegate that
     * handling in each method.
     */
    void isAArrayType(AArrayType node);

    /**
     * Each SimpleType method receives one elementary type node of exactly that class, so the kind
     * is known from the method alone, with no further test on the node.
     */
    void isABoolSimpleType(ABoolSimpleType node);

    void isAByteSimpleType(AByteSimpleType node);

    void isADateAndTimeSimpleType(ADateAndTimeSimpleType node);

    void isADateSimpleType(ADateSimpleType node);

    void isADintSimpleType(ADintSimpleType node);

    void isADwordSimpleType(ADwordSimpleType node);

    /**
     * Enumerated types arrive here as their own kind, not through any elementary type method.
     */
    void isAEnumeratedType(AEnumeratedType node);

    void isAFixedSimpleType(AFixedSimpleType node);

    /**
     * A function block declaration is reported as a type, since variables can be declared with a
     * function block as their type.
     */
    void isAFunctionblockPou(AFunctionblockPou node);

    void isAIntSimpleType(AIntSimpleType node);

    void isALfixedSimpleType(ALfixedSimpleType node);

    void isALintSimpleType(ALintSimpleType node);

    void isALrealSimpleType(ALrealSimpleType node);

    void isALwordSimpleType(ALwordSimpleType node);

    /**
     * Programs are reported here as well, so an implementation sees POUs alongside data types and
     * needs a branch for them.
     */
    void isAProgramPou(AProgramPou node);

    void isARealSimpleType(ARealSimpleType node);

    /**
     * Each safe elementary type has its own method apart from its plain counterpart, as
     * isASafeBoolSimpleType beside isABoolSimpleType. An implementation that treats both alike
     * must do so in both methods, since neither falls back to the other.
     */
    void isASafeBoolSimpleType(ASafeBoolSimpleType node);

    void isASafeByteSimpleType(ASafeByteSimpleType node);

    void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node);

    void isASafeDateSimpleType(ASafeDateSimpleType node);

    void isASafeDintSimpleType(ASafeDintSimpleType node);

    void isASafeDwordSimpleType(ASafeDwordSimpleType node);

    void isASafeFixedSimpleType(ASafeFixedSimpleType node);

    void isASafeIntSimpleType(ASafeIntSimpleType node);

    void isASafeLfixedSimpleType(ASafeLfixedSimpleType node);

    void isASafeLintSimpleType(ASafeLintSimpleType node);

    void isASafeLrealSimpleType(ASafeLrealSimpleType node);

    void isASafeLwordSimpleType(ASafeLwordSimpleType node);

    void isASafeRealSimpleType(ASafeRealSimpleType node);

    void isASafeSintSimpleType(ASafeSintSimpleType node);

    void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node);

    void isASafeTimeSimpleType(ASafeTimeSimpleType node);

    void isASafeUdintSimpleType(ASafeUdintSimpleType node);

    void isASafeUintSimpleType(ASafeUintSimpleType node);

    void isASafeUlintSimpleType(ASafeUlintSimpleType node);

    void isASafeUsintSimpleType(ASafeUsintSimpleType node);

    void isASafeWordSimpleType(ASafeWordSimpleType node);

    void isASintSimpleType(ASintSimpleType node);

    /**
     * STRING and wide strings (isAWideStringType) come through separate methods, so handling of
     * string types must cover both.
     */
    void isAStringType(AStringType node);

    void isAStructureType(AStructureType node);

    /**
     * A subrange arrives as its own kind, not through the method of the integer type it narrows,
     * so code that looks for integer types has to handle it separately.
     */
    void isASubrangeType(ASubrangeType node);

    void isATimeOfDaySimpleType(ATimeOfDaySimpleType node);

    void isATimeSimpleType(ATimeSimpleType node);

    void isAUdintSimpleType(AUdintSimpleType node);

    void isAUintSimpleType(AUintSimpleType node);

    void isAUlintSimpleType(AUlintSimpleType node);

    void isAUserType(AUserType node);

    void isAUsintSimpleType(AUsintSimpleType node);

    void isAWideStringType(AWideStringType node);

    void isAWordSimpleType(AWordSimpleType node);
}
