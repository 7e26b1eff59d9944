/*
 * Classifies a recognised IEC 61131 type into a few flags: signedness, elementary or not, generic
 * or not, and whether it is an array, a structure or a function block. Each override is a callback
 * from TypeRecogniserAdapter that first calls the superclass version and then updates these flags.
 * The flags are shared fields, so each recognition adds to what earlier callbacks left behind.
 * Callers read the results through the getters. resetValues must run before each new type is
 * recognised, because several flags are only ever set to true or are left alone by many callbacks.
 */
package com.dravera.pas.hal.types;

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

/**
 * Keeps the adapter's callback interface and adds per-type flag updates. Because each override
 * calls super before writing its fields, the adapter's own handling runs first and the flags
 * change only after it returns. The object holds mutable state, so one instance should recognise
 * one type at a time, with resetValues called between types.
 */
public class TypeRecogniserUtils extends TypeRecogniserAdapter {

    /**
     * Only the integer and fixed-point callbacks assign this field. The bit, real, date, time,
     * string, enum, subrange, user, array, structure, POU and generic callbacks leave it as it is.
     * After resetValues a BOOL therefore reads -1, but without a reset it keeps whatever an
     * earlier integer callback set.
     */
    int _signed = -1; // -1 no signedness. 1 signed. 0 unsigned
    /**
     * Set to true only by the Elementary* callbacks. Every A* parser-node and POU callback sets it
     * to false, so the last such callback decides the result. The generic callbacks never touch
     * it.
     */
    boolean _elementry = false;
    /**
     * Set to true by each GenericAny callback. Only resetValues sets it back to false, so once a
     * generic type has been seen it stays set until a reset.
     */
    boolean _generic = false;
    /**
     * Set to true only by isAArrayType. Only resetValues clears it, so without a reset a later
     * non-array type would still report an array.
     */
    private boolean _isArrayType = false;
    /**
     * Set to true only by isAStructureType and cleared only by resetValues, the same sticky rule
     * as the array flag.
     */
    private boolean _isStructureType = false;
    /**
     * Set to true only by isAFunctionblockPou. isAProgramPou does not set it, so a program POU
     * reads false here after a reset.
     */
    private boolean _isFunctionBlock = false;

    /**
     * Needs no setup, because the field initialisers give exactly the state that resetValues
     * restores: -1 and all flags false.
     */
    public TypeRecogniserUtils() {
    }

    /**
     * Returns the tri-state int, not a boolean. For example, after resetValues and
     * isAUintSimpleType it returns 0, after isADintSimpleType it returns 1, and after only
     * isABoolSimpleType it returns -1.
     */
    public int isSigned() {
        return _signed;
    }

    /**
     * Reports the last assignment made by a callback. For example, isElementaryIntType followed by
     * isAIntSimpleType gives false, and the reverse order gives true.
     */
    public boolean isElementary()
    {
        return _elementry;
    }

    /**
     * True once isAStructureType has run since the last reset, no matter which callbacks came
     * after it.
     */
    public boolean isStructureType() {
        return _isStructureType;
    }

    /**
     * True once isAArrayType has run since the last reset. Later callbacks for the element type do
     * not clear it.
     */
    public boolean isArrayType()
    {
        return _isArrayType;
    }

    /**
     * True if any GenericAny callback has run since the last reset. It says nothing about which
     * generic category was seen.
     */
    public boolean isGeneric()
    {
        return _generic;
    }

    /**
     * The unsigned parser-node integer callbacks (UDINT, UINT, ULINT, USINT) mark the type as
     * unsigned and not elementary. They clear the elementary flag because these are syntax-tree
     * nodes, not Elementary* type objects.
     */
    @Override
    public void isAUdintSimpleType(AUdintSimpleType node) {
        super.isAUdintSimpleType(node);
        _signed = 0;
        _elementry = false;
    }
    /**
     * Same effect as the UDINT node callback: _signed becomes 0 and _elementry becomes false.
     */
    @Override
    public void isAUintSimpleType(AUintSimpleType node) {
        super.isAUintSimpleType(node);
        _signed = 0;
        _elementry = false;
    }

    @Override
    public void isAUlintSimpleType(AUlintSimpleType node) {
        super.isAUlintSimpleType(node);
        _signed = 0;
        _elementry = false;
    }

    @Override
    public void isAUsintSimpleType(AUsintSimpleType node) {
        super.isAUsintSimpleType(node);
         _signed = 0;
        _elementry = false;
    }

    /**
     * The signed parser-node integer callbacks (DINT, INT, LINT) set _signed to 1 and _elementry
     * to false. The SINT node is handled further down with the same effect.
     */
    @Override
    public void isADintSimpleType(ADintSimpleType node) {
        super.isADintSimpleType(node);
        _signed = 1;
        _elementry = false;
    }

    @Override
    public void isAIntSimpleType(AIntSimpleType node) {
        super.isAIntSimpleType(node);
        _signed = 1;
        _elementry = false;
    }

    @Override
    public void isALintSimpleType(ALintSimpleType node) {
        super.isALintSimpleType(node);
         _signed = 1;
        _elementry = false;
    }


    /**
     * The Elementary* signed integer callbacks set _signed to 1 and, unlike the parser-node ones,
     * set _elementry to true.
     */
    @Override
    public void isElementaryDintType(ElementaryDIntType node) {
        super.isElementaryDintType(node);
        _signed = 1;
        _elementry = true;
    }

    /**
     * Same effect as the DINT elementary callback.
     */
    @Override
    public void isElementaryIntType(ElementaryIntType node) {
        super.isElementaryIntType(node);
         _signed = 1;
        _elementry = true;
    }

    @Override
    public void isElementaryLintType(ElementaryLIntType node) {
        super.isElementaryLintType(node);
        _signed = 1;
        _elementry = true;
    }

    @Override
    public void isElementarySintType(ElementarySIntType node) {
        super.isElementarySintType(node);
        _signed = 1;
        _elementry = true;
    }

    /**
     * The Elementary* unsigned integer callbacks set _signed to 0 and _elementry to true.
     */
    @Override
    public void isElementaryUdintType(ElementaryUdintType node) {
        super.isElementaryUdintType(node);
        _signed = 0;
        _elementry = true;
    }

    @Override
    public void isElementaryUintType(ElementaryUIntType node) {
        super.isElementaryUintType(node);
        _signed = 0;
        _elementry = true;
    }

    @Override
    public void isElementaryUlintType(ElementaryUlintType node) {
        super.isElementaryUlintType(node);
        _signed = 0;
        _elementry = true;
    }

    @Override
    public void isElementaryUsintType(ElementaryUsintType node) {
        super.isElementaryUsintType(node);
        _signed = 0;
        _elementry = true;
    }

    /**
     * From here the non-integer Elementary* callbacks only set _elementry to true and leave
     * _signed unchanged. A freshly reset BOOL, BYTE, REAL or STRING therefore reads -1 for
     * signedness.
     */
    @Override
    public void isElementaryBoolType(ElementaryBoolType node) {
        super.isElementaryBoolType(node);
          _elementry = true;
    }

    @Override
    public void isElementaryByteType(ElementaryByteType node) {
        super.isElementaryByteType(node);
        _elementry = true;
    }

    @Override
    public void isElementaryDateAndTimeType(ElementaryDateAndTimeType node) {
        super.isElementaryDateAndTimeType(node);
        _elementry = true;
    }

    @Override
    public void isElementaryDateType(ElementaryDateType node) {
        super.isElementaryDateType(node);
        _elementry = true;
    }

    /**
     * Bit-string types such as DWORD carry no signedness here, only the elementary flag.
     */
    @Override
    public void isElementaryDwordType(ElementaryDWordType node) {
        super.isElementaryDwordType(node);
         _elementry = true;
    }

    /**
     * Real types are not given a signedness either. Only the integer and fixed-point callbacks
     * assign _signed.
     */
    @Override
    public void isElementaryLrealType(ElementaryLRealType node) {
        super.isElementaryLrealType(node);
        _elementry = true;
    }

    @Override
    public void isElementaryLwordType(ElementaryLWordType node) {
        super.isElementaryLwordType(node);
         _elementry = true;
    }

    @Override
    public void isElementaryRealType(ElementaryRealType node) {
        super.isElementaryRealType(node);
        _elementry = true;
    }

    @Override
    public void isElementaryStringType(ElementaryStringType node) {
        super.isElementaryStringType(node);
          _elementry = true;
    }

    @Override
    public void isElementaryTimeOfDayType(ElementaryTimeOfDayType node) {
        super.isElementaryTimeOfDayType(node);
          _elementry = true;
    }

    @Override
    public void isElementaryTimeType(ElementaryTimeType node) {
        super.isElementaryTimeType(node);
         _elementry = true;
    }

    @Override
    public void isElementaryWideStringType(ElementaryWideStringType node) {
        super.isElementaryWideStringType(node);
        _elementry = true;
    }

    @Override
    public void isElementaryWordType(ElementaryWordType node) {
        super.isElementaryWordType(node);
        _elementry = true;
    }

    /**
     * Marks an array and clears the elementary flag. The array flag is only ever set to true, so
     * it survives any later callbacks for the element type until resetValues.
     */
    @Override
    public void isAArrayType(AArrayType _arraytype) {
        super.isAArrayType(_arraytype);
        _elementry = false;
        _isArrayType = true;
    }

    /**
     * The non-integer parser-node callbacks from here on set _elementry to false and leave _signed
     * untouched.
     */
    @Override
    public void isABoolSimpleType(ABoolSimpleType _simplebooltype) {
        super.isABoolSimpleType(_simplebooltype);
         _elementry = false;
     }

    @Override
    public void isAByteSimpleType(AByteSimpleType _simplebytetype) {
        super.isAByteSimpleType(_simplebytetype);
        _elementry = false;
    }

    @Override
    public void isADateAndTimeSimpleType(ADateAndTimeSimpleType _simpledateandtimetype) {
        super.isADateAndTimeSimpleType(_simpledateandtimetype);
        _elementry = false;
    }

    @Override
    public void isADateSimpleType(ADateSimpleType _simpledatetype) {
        super.isADateSimpleType(_simpledatetype);
        _elementry = false;
    }

    @Override
    public void isADwordSimpleType(ADwordSimpleType _simpleDwordtype) {
        super.isADwordSimpleType(_simpleDwordtype);
        _elementry = false;
    }

    /**
     * Enumerated types count as non-elementary, and no other flag changes.
     */
    @Override
    public void isAEnumeratedType(AEnumeratedType _enumeratedtype) {
        super.isAEnumeratedType(_enumeratedtype);
        _elementry = false;
    }

    /**
     * Sets the function-block flag, which only isFunctionBlock reads, and clears the elementary
     * flag.
     */
    @Override
    public void isAFunctionblockPou(AFunctionblockPou _functionblockpou) {
        super.isAFunctionblockPou(_functionblockpou);
        _elementry = false;
        _isFunctionBlock = true;
    }

    @Override
    public void isALrealSimpleType(ALrealSimpleType _simpleLrealtype) {
        super.isALrealSimpleType(_simpleLrealtype);
         _elementry = false;
    }

    @Override
    public void isALwordSimpleType(ALwordSimpleType _simpleLwordtype) {
        super.isALwordSimpleType(_simpleLwordtype);
        _elementry = false;
    }

    /**
     * A program POU only clears the elementary flag. No flag records that it is a program, so
     * callers cannot tell it apart from other non-elementary kinds through this class.
     */
    @Override
    public void isAProgramPou(AProgramPou _programpou) {
        super.isAProgramPou(_programpou);
        _elementry = false;
    }

    @Override
    public void isARealSimpleType(ARealSimpleType _simplerealtype) {
        super.isARealSimpleType(_simplerealtype);
        _elementry = false;
    }

    /**
     * The parser-node SINT callback sets the same values as the other signed nodes. The two
     * assignments write independent fields, so their order has no effect.
     */
    @Override
    public void isASintSimpleType(ASintSimpleType _simplesinttype) {
        super.isASintSimpleType(_simplesinttype);
        _elementry = false;
        _signed = 1;
    }

    @Override
    public void isAStringType(AStringType _stringtype) {
        super.isAStringType(_stringtype);
        _elementry = false;
    }

    /**
     * Marks a structure and clears the elementary flag. Like the array flag, this one is only set
     * to true and lasts until resetValues.
     */
    @Override
    public void isAStructureType(AStructureType _structuretype) {
        super.isAStructureType(_structuretype);
        _elementry = false;
        _isStructureType = true;
    }

    /**
     * A subrange only clears the elementary flag. Its signedness stays at whatever value was there
     * before.
     */
    @Override
    public void isASubrangeType(ASubrangeType _subrangetype) {
        super.isASubrangeType(_subrangetype);
        _elementry = false;
    }

    @Override
    public void isATimeOfDaySimpleType(ATimeOfDaySimpleType _simpletimeofdaytype) {
        super.isATimeOfDaySimpleType(_simpletimeofdaytype);
        _elementry = false;
    }

    @Override
    public void isATimeSimpleType(ATimeSimpleType _simpletimetype) {
        super.isATimeSimpleType(_simpletimetype);
        _elementry = false;
    }

    /**
     * A user-named type only clears the elementary flag, and the array, structure and
     * function-block flags are left untouched.
     */
    @Override
    public void isAUserType(AUserType _usertype) {
        super.isAUserType(_usertype);
        _elementry = false;
    }

    /**
     * Wide strings, like plain strings, are non-elementary when they arrive as parser nodes, and
     * they carry no signedness.
     */
    @Override
    public void isAWideStringType(AWideStringType _widestringtype) {
        super.isAWideStringType(_widestringtype);
        _elementry = false;
    }

    @Override
    public void isAWordSimpleType(AWordSimpleType _simplewordtype) {
        super.isAWordSimpleType(_simplewordtype);
        _elementry = false;
    }

    /**
     * The safe parser-node callbacks follow the same rules as their plain counterparts. They clear
     * the elementary flag, and only the safe integer and fixed-point ones assign _signed.
     */
    @Override
    public void isASafeBoolSimpleType(ASafeBoolSimpleType _safebooltype) {
        super.isASafeBoolSimpleType(_safebooltype);
         _elementry = false;
    }

    @Override
    public void isASafeByteSimpleType(ASafeByteSimpleType _safebytetype) {
        super.isASafeByteSimpleType(_safebytetype);
        _elementry = false;
    }

    @Override
    public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType _safedateandtimetype) {
        super.isASafeDateAndTimeSimpleType(_safedateandtimetype);
       _elementry = false;
    }

    @Override
    public void isASafeDateSimpleType(ASafeDateSimpleType _safedatetype) {
        super.isASafeDateSimpleType(_safedatetype);
        _elementry = false;
    }

    /**
     * The safe signed integer nodes (DINT, INT, LINT, SINT) set _signed to 1, just as the non-safe
     * nodes do.
     */
    @Override
    public void isASafeDintSimpleType(ASafeDintSimpleType _safedinttype) {
        super.isASafeDintSimpleType(_safedinttype);
        _elementry = false;
         _signed = 1;
    }

    @Override
    public void isASafeDwordSimpleType(ASafeDwordSimpleType _safedwordtype) {
        super.isASafeDwordSimpleType(_safedwordtype);
        _elementry = false;
    }

    @Override
    public void isASafeIntSimpleType(ASafeIntSimpleType _safeinttype) {
        super.isASafeIntSimpleType(_safeinttype);
         _elementry = false;
        _signed = 1;
    }

    @Override
    public void isASafeLintSimpleType(ASafeLintSimpleType _safelinttype) {
        super.isASafeLintSimpleType(_safelinttype);
         _elementry = false;
         _signed = 1;
    }

    @Override
    public void isASafeLrealSimpleType(ASafeLrealSimpleType _safelrealtype) {
        super.isASafeLrealSimpleType(_safelrealtype);
        _elementry = false;
    }

    @Override
    public void isASafeLwordSimpleType(ASafeLwordSimpleType _safelwordtype) {
        super.isASafeLwordSimpleType(_safelwordtype);
         _elementry = false;
    }

    @Override
    public void isASafeRealSimpleType(ASafeRealSimpleType _saferealtype) {
        super.isASafeRealSimpleType(_saferealtype);
        _elementry = false;
    }

    @Override
    public void isASafeSintSimpleType(ASafeSintSimpleType _safesinttype) {
        super.isASafeSintSimpleType(_safesinttype);
        _elementry = false;
        _signed = 1;
    }

    @Override
    public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType _safetimeofdaytype) {
        super.isASafeTimeOfDaySimpleType(_safetimeofdaytype);
         _elementry = false;
    }

    @Override
    public void isASafeTimeSimpleType(ASafeTimeSimpleType _safetimetype) {
        super.isASafeTimeSimpleType(_safetimetype);
         _elementry = false;
    }

    /**
     * The safe unsigned integer nodes (UDINT, UINT, ULINT, USINT) set _signed to 0.
     */
    @Override
    public void isASafeUdintSimpleType(ASafeUdintSimpleType _safeudinttype) {
        super.isASafeUdintSimpleType(_safeudinttype);
        _elementry = false;
        _signed = 0;
    }

    @Override
    public void isASafeUintSimpleType(ASafeUintSimpleType _safeuinttype) {
        super.isASafeUintSimpleType(_safeuinttype);
         _elementry = false;
        _signed = 0;
    }

    @Override
    public void isASafeUlintSimpleType(ASafeUlintSimpleType _safeulinttype) {
        super.isASafeUlintSimpleType(_safeulinttype);
        _elementry = false;
        _signed = 0;
    }

    @Override
    public void isASafeUsintSimpleType(ASafeUsintSimpleType _safeusinttype) {
        super.isASafeUsintSimpleType(_safeusinttype);
        _elementry = false;
        _signed = 0;
    }

    /**
     * The safe WORD node only clears the elementary flag, consistent with the other bit-string
     * types.
     */
    @Override
    public void isASafeWordSimpleType(ASafeWordSimpleType _safewordtype) {
        super.isASafeWordSimpleType(_safewordtype);
         _elementry = false;
    }

    /**
     * The Elementary* safe callbacks set _elementry to true. Only the safe integer and fixed-point
     * ones also assign _signed.
     */
    @Override
    public void isElementarySafeBoolType(ElementarySafeBoolType node) {
        super.isElementarySafeBoolType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeByteType(ElementarySafeByteType node) {
        super.isElementarySafeByteType(node);
       _elementry = true;
    }

    @Override
    public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType node) {
        super.isElementarySafeDateAndTimeType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeDateType(ElementarySafeDateType node) {
        super.isElementarySafeDateType(node);
       _elementry = true;
    }

    /**
     * The safe signed elementary integers set _signed to 1, matching the non-safe elementary
     * signed integers.
     */
    @Override
    public void isElementarySafeDintType(ElementarySafeDIntType node) {
        super.isElementarySafeDintType(node);
        _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeDwordType(ElementarySafeDWordType node) {
        super.isElementarySafeDwordType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeIntType(ElementarySafeIntType node) {
        super.isElementarySafeIntType(node);
        _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeLintType(ElementarySafeLIntType node) {
        super.isElementarySafeLintType(node);
         _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeLrealType(ElementarySafeLRealType node) {
        super.isElementarySafeLrealType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeLwordType(ElementarySafeLWordType node) {
        super.isElementarySafeLwordType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeRealType(ElementarySafeRealType node) {
        super.isElementarySafeRealType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeSintType(ElementarySafeSIntType node) {
        super.isElementarySafeSintType(node);
        _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType node) {
        super.isElementarySafeTimeOfDayType(node);
        _elementry = true;
    }

    @Override
    public void isElementarySafeTimeType(ElementarySafeTimeType node) {
        super.isElementarySafeTimeType(node);
        _elementry = true;
    }

    /**
     * The safe unsigned elementary integers set _signed to 0.
     */
    @Override
    public void isElementarySafeUdintType(ElementarySafeUdintType node) {
        super.isElementarySafeUdintType(node);
        _elementry = true;
        _signed = 0;
    }

    @Override
    public void isElementarySafeUintType(ElementarySafeUIntType node) {
        super.isElementarySafeUintType(node);
         _elementry = true;
        _signed = 0;
    }

    @Override
    public void isElementarySafeUlintType(ElementarySafeUlintType node) {
        super.isElementarySafeUlintType(node);
       _elementry = true;
        _signed = 0;
    }
    @Override
    public void isElementarySafeUsintType(ElementarySafeUsintType node) {
        super.isElementarySafeUsintType(node);
         _elementry = true;
        _signed = 0;
    }

    /**
     * The safe elementary WORD sets only the elementary flag, so its signedness stays -1 after a
     * reset.
     */
    @Override
    public void isElementarySafeWordType(ElementarySafeWordType node) {
        super.isElementarySafeWordType(node);
         _elementry = true;
    }

    // FIXED POINT
    @Override
    public void isAFixedSimpleType(AFixedSimpleType _fixedsimpletype) {
        // All eight fixed-point callbacks (FIXED and LFIXED, safe or not, node or Elementary*) set
        // _signed to 1. Only the elementary flag differs between them: false for parser nodes and
        // true for Elementary* objects.
        super.isAFixedSimpleType(_fixedsimpletype);
        _elementry = false;
        _signed = 1;
    }

    @Override
    public void isASafeFixedSimpleType(ASafeFixedSimpleType _safefixedsimpletype) {
        super.isASafeFixedSimpleType(_safefixedsimpletype);
        _elementry = false;
        _signed = 1;
    }

    /**
     * Elementary fixed point reports signed and elementary. For example, after a reset it gives
     * isSigned 1 and isElementary true.
     */
    @Override
    public void isElementaryFixedType(ElementaryFixedType node) {
        super.isElementaryFixedType(node);
        _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeFixedType(ElementarySafeFixedType node) {
        super.isElementarySafeFixedType(node);
        _elementry = true;
        _signed = 1;
    }

    /**
     * LFIXED parser nodes behave like FIXED nodes, setting signed and non-elementary.
     */
    @Override
    public void isALfixedSimpleType(ALfixedSimpleType _lfixedsimpletype) {
        super.isALfixedSimpleType(_lfixedsimpletype);
        _elementry = false;
        _signed = 1;
    }

    @Override
    public void isASafeLfixedSimpleType(ASafeLfixedSimpleType _safelfixedsimpletype) {
        super.isASafeLfixedSimpleType(_safelfixedsimpletype);
        _elementry = false;
        _signed = 1;
    }

    @Override
    public void isElementaryLFixedType(ElementaryLFixedType node) {
        super.isElementaryLFixedType(node);
        _elementry = true;
        _signed = 1;
    }

    @Override
    public void isElementarySafeLFixedType(ElementarySafeLFixedType node) {
        super.isElementarySafeLFixedType(node);
         _elementry = true;
        _signed = 1;
    }

    /**
     * The generic callbacks only set _generic to true. They leave _elementry and _signed alone, so
     * after a reset a generic type reads isElementary false and isSigned -1.
     */
    @Override
    public void isGenericAny_Bit(GenericAny_Bit node){
        super.isGenericAny_Bit(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Date(GenericAny_Date node){
        super.isGenericAny_Date(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Derived(GenericAny_Derived node){
        super.isGenericAny_Derived(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Elementary(GenericAny_Elementary node){
        super.isGenericAny_Elementary(node);
        _generic = true;
    }

    /**
     * Even the integer generic category assigns no signedness; only the concrete integer callbacks
     * do that.
     */
    @Override
    public void isGenericAny_Int(GenericAny_Int node){
        super.isGenericAny_Int(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Magnitude(GenericAny_Magnitude node){
        super.isGenericAny_Magnitude(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Num(GenericAny_Num node){
        super.isGenericAny_Num(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Real(GenericAny_Real node){
        super.isGenericAny_Real(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_String(GenericAny_String node){
        super.isGenericAny_String(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_FixedPoint(GenericAny_FixedPoint node){
        super.isGenericAny_FixedPoint(node);
        _generic = true;
    }

    @Override
    public void isGenericAny_Point(GenericAny_Point node){
        super.isGenericAny_Point(node);
        _generic = true;
    }

    /**
     * The root generic category sets the same single flag as the narrower ones, so isGeneric
     * cannot tell GenericAny apart from its subcategories.
     */
    @Override
    public void isGenericAny(GenericAny node){
        super.isGenericAny(node);
        _generic = true;
    }

    /**
     * Restores the state the field initialisers give. It must run between recognitions because
     * several flags are sticky. For example, after an array, a reset and then isAIntSimpleType
     * give isArrayType false and isSigned 1. Without the reset, isArrayType would stay true.
     */
    public void resetValues(){
        _elementry = false;
        _isArrayType = false;
        _signed = -1;
        _generic = false;
        _isStructureType = false;
        _isFunctionBlock = false;
    }

    /**
     * True once isAFunctionblockPou has run since the last reset, and false for program POUs,
     * which set no flag of their own.
     */
    public boolean isFunctionBlock(){
        return _isFunctionBlock;
    }
}
