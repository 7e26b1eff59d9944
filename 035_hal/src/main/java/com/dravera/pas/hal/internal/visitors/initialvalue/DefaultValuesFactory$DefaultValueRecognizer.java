/*
 * Picks the literal node that initialises a variable of a recognised IEC 61131-3 type when no
 * explicit value is given. A caller passes a type to this recogniser through the
 * TypeRecogniserAdapter callbacks. The matching isX method stores its choice in one field, which
 * the caller then reads with getDefaultValueLiteral. That field persists between lookups and only
 * callbacks in this class write it, so reset must come before each new type or an unhandled type
 * returns the previous answer. Parser syntax nodes and elementary type objects are both covered,
 * and each elementary kind maps to the same literal singleton in both families. Generic categories
 * all fall back to the signed literal.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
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
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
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
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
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
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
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
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Real;

// Class to find the default literal for a type
class DefaultValuesFactory$DefaultValueRecognizer extends TypeRecogniserAdapter {

    /**
     * Holds the result of the last callback. Null means either nothing has been dispatched since
     * reset or the type has no single default literal, as for arrays, program POUs and user type
     * references. It is private, so the adapter's own default handling can never set it.
     */
    private Node defaultValueLiteral = null;

    /**
     * Read this after dispatching a type. It can return null, so callers must check before
     * inserting the node into a tree. Reading it twice with no dispatch in between returns the
     * same node.
     */
    public Node getDefaultValueLiteral() {
        return defaultValueLiteral;
    }


    /**
     * Call this before every lookup. A type whose callback is not overridden here leaves the field
     * untouched, so without a reset it would report the previous type's literal.
     */
    public void reset() {
        defaultValueLiteral = null;
    }


    @Override
    public void isAArrayType( AArrayType that ) {
        // Arrays get no single literal; the recogniser does not look at the element type. Clearing
        // the field here also wipes any stale value, so an array yields null even if reset was
        // skipped.
        defaultValueLiteral = null;
    }


    @Override
    public void isABoolSimpleType( ABoolSimpleType that ) {
        // BOOL gets the signed literal shared with the integer and bit-string kinds, not a
        // separate boolean literal. The elementary BOOL callback further down uses the same one,
        // and both should change together to stay consistent.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAByteSimpleType( AByteSimpleType that ) {
        // The bit-string kinds BYTE, WORD, DWORD and LWORD, plain and SAFE, all take the signed
        // literal, just like every integer kind.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isADateAndTimeSimpleType( ADateAndTimeSimpleType that ) {
        // Each time-related kind has its own singleton: DT here, then DATE, TIME_OF_DAY and TIME.
        // None of them falls back to the signed literal, unlike the generic ANY_DATE category.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }


    @Override
    public void isADateSimpleType( ADateSimpleType that ) {
        // DATE, whether plain or SAFE and whether parser node or elementary object, always
        // resolves to this date singleton.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }


    @Override
    public void isADintSimpleType( ADintSimpleType that ) {
        // DINT is one of the signed integer kinds, which all share one literal whatever their bit
        // width.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isADwordSimpleType( ADwordSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAEnumeratedType( AEnumeratedType that ) {

        // An enumeration defaults to its first declared value. The node at index 0 of the value
        // list is stored directly, not a singleton literal; for values (RED, GREEN, BLUE) the
        // default is the RED node. This assumes at least one value is declared. The cast is needed
        // because the list's element type is not statically Node.
        defaultValueLiteral = ( Node ) that.getEnumValues().get(0);
    }


    @Override
    public void isAFunctionblockPou( AFunctionblockPou that ) {
        // A function block instance gets the signed literal, whereas a program POU yields null.
        // The two POU cases are independent, so changing one leaves the other as it is.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAIntSimpleType( AIntSimpleType that ) {

        // INT shares the signed literal. The unsigned kinds UINT, UDINT, ULINT and USINT use the
        // same literal too.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isALintSimpleType( ALintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isALrealSimpleType( ALrealSimpleType that ) {
        // LREAL uses the real singleton. The generic ANY_REAL callback further down uses the
        // signed literal instead.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }


    @Override
    public void isALwordSimpleType( ALwordSimpleType that ) {
        // LWORD takes the signed literal like the other bit strings.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAProgramPou( AProgramPou that ) {
        // A program POU yields null, so no initial value is produced for it. This also clears any
        // earlier result.
        defaultValueLiteral = null;
    }


    @Override
    public void isARealSimpleType( ARealSimpleType that ) {

        // REAL shares the real singleton with LREAL; precision is not told apart at this level.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeBoolSimpleType( ASafeBoolSimpleType that ) {
        // Each SAFE variant matches its plain counterpart, so SAFEBOOL gets the same signed
        // literal as BOOL.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeByteSimpleType( ASafeByteSimpleType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeDateAndTimeSimpleType( ASafeDateAndTimeSimpleType that ) {
        // SAFE date-and-time uses the same DT singleton as plain DT.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeDateSimpleType( ASafeDateSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeDintSimpleType( ASafeDintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeDwordSimpleType( ASafeDwordSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeIntSimpleType( ASafeIntSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeLintSimpleType( ASafeLintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeLrealSimpleType( ASafeLrealSimpleType that ) {
        // SAFE LREAL and SAFE REAL keep the real singleton, the same as their plain forms.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeLwordSimpleType( ASafeLwordSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeRealSimpleType( ASafeRealSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeSintSimpleType( ASafeSintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeTimeOfDaySimpleType( ASafeTimeOfDaySimpleType that ) {
        // SAFE TIME_OF_DAY uses the same singleton as plain TIME_OF_DAY.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeTimeSimpleType( ASafeTimeSimpleType that ) {
        // SAFE TIME uses the same singleton as plain TIME.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeUdintSimpleType( ASafeUdintSimpleType that ) {
        // The SAFE unsigned kinds SAFEUDINT, SAFEUINT, SAFEULINT and SAFEUSINT fall back to the
        // signed literal, just like their plain forms.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeUintSimpleType( ASafeUintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeUlintSimpleType( ASafeUlintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeUsintSimpleType( ASafeUsintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASafeWordSimpleType( ASafeWordSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASintSimpleType( ASintSimpleType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAStringType( AStringType that ) {
        // STRING and WSTRING use separate singletons, so a narrow string and a wide string never
        // share a default node.
        defaultValueLiteral = DefaultValuesFactory$DefaultStringLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAStructureType( AStructureType that ) {
        // A structure gets one signed literal for the whole value. This recogniser does not visit
        // the members or their own types.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isASubrangeType( ASubrangeType that ) {

        // A subrange defaults to its lower bound, read from the declaration's subrange
        // specification. For a declared range 5..10, the stored node is the one for 5. That bound
        // node from the tree is stored as it is, not replaced by a singleton literal.
        defaultValueLiteral = that.getSubrangeSpecInit().getSubrange().getLowerBound();
    }


    @Override
    public void isATimeOfDaySimpleType( ATimeOfDaySimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();
    }


    @Override
    public void isATimeSimpleType( ATimeSimpleType that ) {
        // TIME resolves to the duration singleton, which is separate from TIME_OF_DAY.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAUdintSimpleType( AUdintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAUintSimpleType( AUintSimpleType that ) {
        // UINT falls back to the signed literal; unsigned kinds have no literal of their own.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isAUlintSimpleType( AUlintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAUserType( AUserType that ) {
        // A user type reference yields null. This callback does not follow the name to its
        // definition, so no default is reported for it.
        defaultValueLiteral = null;

    }


    @Override
    public void isAUsintSimpleType( AUsintSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAWideStringType( AWideStringType that ) {
        // WSTRING uses the wide-string singleton, separate from the one for STRING.
        defaultValueLiteral = DefaultValuesFactory$DefaultWideStringLiteral.getInstance().getLiteral();
    }


    @Override
    public void isAWordSimpleType( AWordSimpleType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryBoolType( ElementaryBoolType that ) {
        // The elementary type objects repeat the parser-node mapping one for one, so a type gets
        // the same literal whether it arrives as a syntax node or as a resolved elementary type.
        // BOOL here matches ABoolSimpleType above.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryByteType( ElementaryByteType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryDateAndTimeType( ElementaryDateAndTimeType that ) {

        // Elementary DT matches the parser-node DT case and uses the date-and-time singleton.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryDateType( ElementaryDateType that ) {

        // Elementary DATE matches ADateSimpleType.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryDintType( ElementaryDIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryDwordType( ElementaryDWordType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryIntType( ElementaryIntType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryLintType( ElementaryLIntType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryLrealType( ElementaryLRealType that ) {

        // Elementary LREAL matches ALrealSimpleType and uses the real singleton.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryLwordType( ElementaryLWordType that ) {

        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();
    }


    @Override
    public void isElementaryRealType( ElementaryRealType that ) {
        // Elementary REAL matches ARealSimpleType.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeBoolType( ElementarySafeBoolType that ) {
        // The elementary SAFE types also mirror their parser-node counterparts. SAFEBOOL gets the
        // signed literal here too.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeByteType( ElementarySafeByteType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeDateAndTimeType( ElementarySafeDateAndTimeType that ) {
        // Elementary SAFE DT uses the date-and-time singleton, as ASafeDateAndTimeSimpleType does.
        defaultValueLiteral = DefaultValuesFactory$DefaultDateAndTimeLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeDateType( ElementarySafeDateType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultDateLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeDintType( ElementarySafeDIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeDwordType( ElementarySafeDWordType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeIntType( ElementarySafeIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeLintType( ElementarySafeLIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeLrealType( ElementarySafeLRealType that ) {
        // Elementary SAFE LREAL and SAFE REAL keep the real singleton.
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeLwordType( ElementarySafeLWordType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeRealType( ElementarySafeRealType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultRealLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeSintType( ElementarySafeSIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeTimeOfDayType( ElementarySafeTimeOfDayType that ) {
        // Elementary SAFE TIME_OF_DAY matches its parser-node form.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeTimeType( ElementarySafeTimeType that ) {
        // Elementary SAFE TIME matches its parser-node form.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeUdintType( ElementarySafeUdintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeUintType( ElementarySafeUIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeUlintType( ElementarySafeUlintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeUsintType( ElementarySafeUsintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySafeWordType( ElementarySafeWordType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementarySintType( ElementarySIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryStringType( ElementaryStringType that ) {
        // Elementary STRING uses the same string singleton as AStringType.
        defaultValueLiteral = DefaultValuesFactory$DefaultStringLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryTimeOfDayType( ElementaryTimeOfDayType that ) {
        // Elementary TIME_OF_DAY matches ATimeOfDaySimpleType.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeOfDayLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryTimeType( ElementaryTimeType that ) {
        // Elementary TIME matches ATimeSimpleType.
        defaultValueLiteral = DefaultValuesFactory$DefaultTimeLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryUdintType( ElementaryUdintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryUintType( ElementaryUIntType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryUlintType( ElementaryUlintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryUsintType( ElementaryUsintType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryWideStringType( ElementaryWideStringType that ) {
        // Elementary WSTRING uses the wide-string singleton, as AWideStringType does.
        defaultValueLiteral = DefaultValuesFactory$DefaultWideStringLiteral.getInstance().getLiteral();

    }


    @Override
    public void isElementaryWordType( ElementaryWordType that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Elementary( GenericAny_Elementary that ) {
        // All nine generic ANY categories store the signed literal, whatever the concrete types
        // inside each category. A generic type therefore never yields null here.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Bit( GenericAny_Bit that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Date( GenericAny_Date that ) {
        // ANY_DATE gets the signed literal, not the date or date-and-time singleton that concrete
        // DATE and DT types receive.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Int( GenericAny_Int that ) {
        // ANY_INT gets the same signed literal as every concrete integer kind.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Num( GenericAny_Num that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Real( GenericAny_Real that ) {
        // ANY_REAL gets the signed literal, whereas concrete REAL and LREAL get the real
        // singleton.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny_Derived( GenericAny_Derived that ) {
        // ANY_DERIVED gets the signed literal, even though the concrete array and user type cases
        // above yield null.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();


    }


    @Override
    public void isGenericAny_Magnitude( GenericAny_Magnitude that ) {
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }


    @Override
    public void isGenericAny( GenericAny that ) {
        // ANY, the widest category, also falls back to the signed literal, like the narrower
        // generic categories above.
        defaultValueLiteral = DefaultValuesFactory$DefaultSignedLiteral.getInstance().getLiteral();

    }
}
