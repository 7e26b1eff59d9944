package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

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
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_FixedPoint;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Point;
import com.dravera.pas.hal.types.generic.GenericAny_Real;

/**
 * Visitor that sets a default initial-value literal for the type it is handed. Each isXxx callback
 * replaces the previous result, so one instance can be reused, but getDefaultValueLiteral reflects
 * only the most recent callback. Types with no callback override leave the previous value in
 * place, so callers should call reset before each recognition if a stale literal would be wrong.
 */
class DefaultValuesFactory$DefaultValueRecognizer extends TypeRecogniserAdapter {

    /**
     * Default literal for the last recognized type, or null if there is none.
     */
    private Node defaultValueLiteral = null;

    /**
     * Returns the literal set by the most recent callback, or null after reset or after a type
     * with no scalar default. The node comes from a shared getInstance() holder or from the type's
     * own parse tree, so callers should not modify it in place.
     */
    public Node getDefaultValueLiteral() {
        return defaultValueLiteral;
    }

    /**
     * Call before visiting a new type so that a type without an override does not report the
     * previous type's literal.
     */
    public void reset() {
        defaultValueLiteral = null;
    }

    @Override
    public void isAArrayType(AArrayType type) {
        // Arrays get no single literal; null tells the caller that no scalar default applies here.
        // This also clears any literal left from an earlier callback.
        defaultValueLiteral = null;
    }

    @Override
    public void isABoolSimpleType(ABoolSimpleType type) {
        // BOOL shares the signed literal with the integer and bit-string types; no separate
        // boolean literal is used.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAByteSimpleType(AByteSimpleType type) {
        // Bit-string types (BYTE, WORD, DWORD, LWORD) use the signed literal as well.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isADateAndTimeSimpleType(ADateAndTimeSimpleType type) {
        // DATE_AND_TIME and SAFE DATE_AND_TIME share one literal, and the same pairing holds for
        // DATE, TIME, TIME_OF_DAY and the string types. When one of a pair changes, keep its safe
        // twin in step.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isADateSimpleType(ADateSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }

    @Override
    public void isADintSimpleType(ADintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isADwordSimpleType(ADwordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAEnumeratedType(AEnumeratedType type) {
        // An enumerated type defaults to its first declared value, taken in declaration order.
        // This assumes the enumeration has at least one value; an empty list makes get(0) throw
        // IndexOutOfBoundsException. The element is cast to Node, so the list must hold parse-tree
        // nodes.
        defaultValueLiteral = (Node) type.getEnumValues().get(0);
    }

    @Override
    public void isAFunctionblockPou(AFunctionblockPou pou) {
        // Function block instances get the signed literal, while programs get null; keep the two
        // cases apart when changing either.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAIntSimpleType(AIntSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isALintSimpleType(ALintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isALrealSimpleType(ALrealSimpleType type) {
        // LREAL and REAL share the same real literal; no separate double-width literal is chosen.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isALwordSimpleType(ALwordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAProgramPou(AProgramPou pou) {
        // Programs get no default literal, unlike function blocks, which receive the signed
        // default below.
        defaultValueLiteral = null;
    }

    @Override
    public void isARealSimpleType(ARealSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeBoolSimpleType(ASafeBoolSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeByteSimpleType(ASafeByteSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeDateSimpleType(ASafeDateSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeDintSimpleType(ASafeDintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeDwordSimpleType(ASafeDwordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeIntSimpleType(ASafeIntSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeLintSimpleType(ASafeLintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeLrealSimpleType(ASafeLrealSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeLwordSimpleType(ASafeLwordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeRealSimpleType(ASafeRealSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeSintSimpleType(ASafeSintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeTimeSimpleType(ASafeTimeSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeUdintSimpleType(ASafeUdintSimpleType type) {
        // Unsigned types, safe or not, also take the signed literal; no unsigned literal is used
        // anywhere in this class.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeUintSimpleType(ASafeUintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeUlintSimpleType(ASafeUlintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeUsintSimpleType(ASafeUsintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeWordSimpleType(ASafeWordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASintSimpleType(ASintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAStringType(AStringType type) {
        // STRING and WSTRING have separate literal holders; keep the narrow and wide variants
        // distinct.
        defaultValueLiteral = DefaultValuesFactory$DefaultStringLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAStructureType(AStructureType type) {
        // Structures get the same signed literal as integers instead of null, unlike arrays.
        // Callers that need per-member defaults must not rely on this value.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASubrangeType(ASubrangeType type) {
        // A subrange defaults to its lower bound node, not to zero, so the default always lies
        // inside the declared range. For example, a subrange 5..10 starts at 5, while a zero
        // literal would be out of range. Every link in the getter chain must be non-null, or this
        // throws NullPointerException.
        defaultValueLiteral = type.getSubrangeSpecInit().getSubrange().getLowerBound();
    }

    @Override
    public void isATimeOfDaySimpleType(ATimeOfDaySimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }

    @Override
    public void isATimeSimpleType(ATimeSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAUdintSimpleType(AUdintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAUintSimpleType(AUintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAUlintSimpleType(AUlintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAUserType(AUserType type) {
        // A user type reference stays null here. The referenced declaration is not resolved by
        // this recognizer, so the caller has to handle the named type itself.
        defaultValueLiteral = null;
    }

    @Override
    public void isAUsintSimpleType(AUsintSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAWideStringType(AWideStringType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultWideStringLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAWordSimpleType(AWordSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    /**
     * The Elementary* callbacks mirror the parse-node callbacks above. Each pair must map to the
     * same literal holder, or a type's default will depend on whether it was reached through the
     * parse tree or the type model.
     */
    @Override
    public void isElementaryBoolType(ElementaryBoolType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryByteType(ElementaryByteType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryDateType(ElementaryDateType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryDintType(ElementaryDIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryDwordType(ElementaryDWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryIntType(ElementaryIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryLintType(ElementaryLIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryLrealType(ElementaryLRealType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryLwordType(ElementaryLWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryRealType(ElementaryRealType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeBoolType(ElementarySafeBoolType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeByteType(ElementarySafeByteType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeDateType(ElementarySafeDateType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeDintType(ElementarySafeDIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeDwordType(ElementarySafeDWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeIntType(ElementarySafeIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeLintType(ElementarySafeLIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeLrealType(ElementarySafeLRealType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeLwordType(ElementarySafeLWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeRealType(ElementarySafeRealType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeSintType(ElementarySafeSIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeTimeType(ElementarySafeTimeType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeUdintType(ElementarySafeUdintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeUintType(ElementarySafeUIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeUlintType(ElementarySafeUlintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeUsintType(ElementarySafeUsintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeWordType(ElementarySafeWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySintType(ElementarySIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryStringType(ElementaryStringType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultStringLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryTimeType(ElementaryTimeType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryUdintType(ElementaryUdintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryUintType(ElementaryUIntType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryUlintType(ElementaryUlintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryUsintType(ElementaryUsintType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryWideStringType(ElementaryWideStringType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultWideStringLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryWordType(ElementaryWordType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Elementary(GenericAny_Elementary elementary) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Bit(GenericAny_Bit bit) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    /**
     * Generic ANY_DATE gets the signed literal, while DATE, TIME, TIME_OF_DAY and DATE_AND_TIME
     * each use their own dedicated literal.
     */
    @Override
    public void isGenericAny_Date(GenericAny_Date date) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Int(GenericAny_Int gai) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Num(GenericAny_Num num) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    /**
     * Generic ANY_REAL gets the signed literal, while the concrete REAL and LREAL types get the
     * real literal, so a generic real parameter starts from the integer-style default.
     */
    @Override
    public void isGenericAny_Real(GenericAny_Real real) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Point(GenericAny_Point point) {
        // Among the generic categories, only ANY_POINT is mapped to the real literal.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Derived(GenericAny_Derived derived) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_Magnitude(GenericAny_Magnitude magnitude) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny(GenericAny any) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isAFixedSimpleType(AFixedSimpleType type) {
        // FIXED types, safe or not and in both the parse-node and Elementary forms, use the FIXED
        // literal. The LFIXED variants use the LFIXED literal.
        defaultValueLiteral = DefaultValuesFactory$DefaultFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isALfixedSimpleType(ALfixedSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultLFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeFixedSimpleType(ASafeFixedSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isASafeLfixedSimpleType(ASafeLfixedSimpleType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultLFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryFixedType(ElementaryFixedType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementaryLFixedType(ElementaryLFixedType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultLFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeFixedType(ElementarySafeFixedType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isElementarySafeLFixedType(ElementarySafeLFixedType type) {
        defaultValueLiteral = DefaultValuesFactory$DefaultLFixedLiteral.getInstance().getLiteral();
    }

    @Override
    public void isGenericAny_FixedPoint(GenericAny_FixedPoint point) {
        // Generic fixed-point takes the short FIXED literal rather than the LFIXED one.
        defaultValueLiteral = DefaultValuesFactory$DefaultFixedLiteral.getInstance().getLiteral();
    }
}
