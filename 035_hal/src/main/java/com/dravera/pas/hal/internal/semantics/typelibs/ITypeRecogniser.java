/*
 * Declares one callback for each concrete type class the two type libraries build, plus one for
 * UndefinedAccumulatorType, on top of IASTTypesRecogniser. Each method takes the concrete class as
 * its parameter, so an implementation handles each type in its own method without instanceof tests
 * or casts. All methods return void. Whatever an implementation decides about a type must be kept
 * in its own state and read afterwards.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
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
import com.dravera.pas.hal.types.generic.GenericAny_String;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

/**
 * There are no default methods, so every implementation must define all 57 callbacks here plus the
 * inherited ones. Adding a type means adding a method here, and each implementing class must then
 * implement it before it compiles.
 */
public interface ITypeRecogniser extends IASTTypesRecogniser
{
	    /**
	     * The 23 standard elementary callbacks, one for each class ElementaryTypesLib adds before
	     * its SAFE block. They are listed in a different order from that library.
	     */
	    void isElementaryBoolType(ElementaryBoolType elementaryBoolType);

	    void isElementaryByteType(ElementaryByteType elementaryByteType);

	    void isElementaryIntType(ElementaryIntType elementaryIntType);

	    void isElementaryDateAndTimeType(ElementaryDateAndTimeType elementaryDateAndTimeType);

	    void isElementaryDateType(ElementaryDateType elementaryDateType);

	    /**
	     * Method names do not always follow the class's capitalisation. This one takes
	     * ElementaryDIntType, and the same holds for the DWord, LInt, LReal, LWord, SInt and UInt
	     * methods, so search by parameter type rather than by method name.
	     */
	    void isElementaryDintType(ElementaryDIntType elementaryDintType);

	    void isElementaryDwordType(ElementaryDWordType elementaryDwordType);

	    void isElementaryLintType(ElementaryLIntType elementaryLintType);

	    void isElementaryLrealType(ElementaryLRealType elementaryLrealType);

	    void isElementaryLwordType(ElementaryLWordType elementaryLwordType);

	    void isElementaryTimeOfDayType(ElementaryTimeOfDayType elementaryTimeOfDayType);

	    void isElementaryRealType(ElementaryRealType elementaryRealType);

	    void isElementarySintType(ElementarySIntType elementarySintType);

	    void isElementaryStringType(ElementaryStringType elementaryStringType);

	    void isElementaryWordType(ElementaryWordType elementaryWordType);

	    void isElementaryWideStringType(ElementaryWideStringType elementaryWideStringType);

	    void isElementaryUsintType(ElementaryUsintType elementaryUsintType);

	    void isElementaryUlintType(ElementaryUlintType elementaryUlintType);

	    void isElementaryTimeType(ElementaryTimeType elementaryTimeType);

	    void isElementaryUdintType(ElementaryUdintType elementaryUdintType);

	    void isElementaryUintType(ElementaryUIntType elementaryUintType);

	    void isElementaryFixedType(ElementaryFixedType elementaryFixedType);

	    void isElementaryLFixedType(ElementaryLFixedType elementaryLFixedType);

	    
	    /**
	     * The 21 SAFE callbacks mirror the standard ones, except that there are none for STRING
	     * and WSTRING, which matches the SAFE types ElementaryTypesLib builds. Most of their
	     * parameter names omit "Safe", so a parameter called elementaryBoolType here holds an
	     * ElementarySafeBoolType.
	     */
	    void isElementarySafeBoolType(ElementarySafeBoolType elementaryBoolType);

	    void isElementarySafeByteType(ElementarySafeByteType elementaryByteType);

	    void isElementarySafeIntType(ElementarySafeIntType elementaryIntType);

	    void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType elementaryDateAndTimeType);

	    void isElementarySafeDateType(ElementarySafeDateType elementaryDateType);

	    void isElementarySafeDintType(ElementarySafeDIntType elementaryDintType);

	    void isElementarySafeDwordType(ElementarySafeDWordType elementaryDwordType);

	    void isElementarySafeLintType(ElementarySafeLIntType elementaryLintType);

	    void isElementarySafeLrealType(ElementarySafeLRealType elementaryLrealType);

	    void isElementarySafeLwordType(ElementarySafeLWordType elementaryLwordType);

	    void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType elementaryTimeOfDayType);

	    void isElementarySafeRealType(ElementarySafeRealType elementaryRealType);

	    void isElementarySafeSintType(ElementarySafeSIntType elementarySintType);

	    void isElementarySafeWordType(ElementarySafeWordType elementaryWordType);

	    void isElementarySafeUsintType(ElementarySafeUsintType elementaryUsintType);

	    void isElementarySafeUlintType(ElementarySafeUlintType elementaryUlintType);

	    void isElementarySafeTimeType(ElementarySafeTimeType elementaryTimeType);

	    void isElementarySafeUdintType(ElementarySafeUdintType elementaryUdintType);

	    void isElementarySafeUintType(ElementarySafeUIntType elementaryUintType);

	    /**
	     * The two SAFE fixed-point callbacks are the only ones in this group whose parameter names
	     * include Safe.
	     */
	    void isElementarySafeFixedType(ElementarySafeFixedType elementarySafeFixedType);

	    void isElementarySafeLFixedType(ElementarySafeLFixedType elementarySafeLFixedType);
	    
	    
	    /**
	     * One callback for each class GenericTypesLib adds, twelve in all. The method names keep
	     * the underscore of the class names, as in isGenericAny_Num for GenericAny_Num.
	     */
	    void isGenericAny(GenericAny genericAny);

	    void isGenericAny_Bit(GenericAny_Bit genericAnyBit);

	    void isGenericAny_Date(GenericAny_Date genericAnyDate);

	    void isGenericAny_Derived(GenericAny_Derived genericAnyDerived);

	    void isGenericAny_Elementary(GenericAny_Elementary genericAnyElementary);

	    void isGenericAny_Int(GenericAny_Int genericAnyInt);

	    void isGenericAny_Magnitude(GenericAny_Magnitude genericAnyMagnitude);

	    void isGenericAny_Num(GenericAny_Num genericAnyNum);

	    /**
	     * Parameter names in this and the following generic callbacks start with an upper-case
	     * letter. This has no effect on callers, because Java binds arguments by position.
	     */
	    void isGenericAny_Real(GenericAny_Real GenericAnyReal);
	    
	    void isGenericAny_FixedPoint(GenericAny_FixedPoint GenericAnyFixedPoint);

	    void isGenericAny_Point(GenericAny_Point GenericAnyPoint);
	    
	    void isGenericAny_String(GenericAny_String GenericAnyString);

	    /**
	     * This is the only callback for a type outside both libraries. UndefinedAccumulatorType is
	     * not among the objects ElementaryTypesLib or GenericTypesLib builds, so it never appears
	     * in their getLibraryItems lists. The method name also carries an extra "A" before the
	     * class name.
	     */
	    void isAUndefinedAccumulatorType(UndefinedAccumulatorType undefinedAccumulatorType);
}
