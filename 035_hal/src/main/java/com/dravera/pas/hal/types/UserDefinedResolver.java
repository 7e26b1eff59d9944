/*
 * Classifies a declared type by acting as the callback target of IType.recogniseType: each type
 * kind calls back into the matching is... method, which records what it found in instance fields.
 * The recorded values are a type name string, the elementary IType, the type the visited one
 * resolves to directly, and, for composites, the aggregate node and its kind. Elementary keywords,
 * their safe variants and the generic ANY categories resolve to themselves. User type references,
 * arrays and subranges hand their target to a fresh nested resolver that shares the AST
 * controller, then copy its elementary result back. The getters read those fields, so an instance
 * reused for another type needs resetValues first, or fields the new visit does not touch keep
 * older values.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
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
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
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
 * Extends the adapter, so only the callbacks overridden here change state; any type kind without
 * an override falls back to the adapter's handling and leaves these fields as they were.
 */
public class UserDefinedResolver extends TypeRecogniserAdapter {

	/**
	 * Textual type name: either a fixed keyword such as "DINT" or "SAFEDINT" set by a callback, or
	 * the getTypeName() of a composite or of the type found by a nested resolver; null until a
	 * callback sets it.
	 */
	private String _elemType = null;
	/**
	 * IType the name belongs to; null here means no elementary type was found, and that null test
	 * is what callers of a nested resolver apply before copying any of its results.
	 */
	private IType _elemIType = null;
    /**
     * Type the visited node resolves to one step down: for a user type the referenced type, for an
     * array the element type, for a subrange its base type; for elementary, generic and composite
     * types it is the visited type itself.
     */
    private IType _nonElementaryType;
    /**
     * Node of the composite being visited (array, enumeration, structure, program, function block,
     * subrange), set only by those callbacks or copied from a nested resolver in isAUserType.
     */
    private IType _aggregrateType = null;
	/**
	 * Passed on to every nested resolver and to the spec-init visitors; when none was supplied it
	 * is taken lazily from the first TextNode that needs one and then kept for the life of the
	 * instance.
	 */
	private IAstController _astController = null;
    /**
     * Kind of composite; stays UNDEFINED for elementary, generic and enumerated types, since none
     * of those callbacks assign it.
     */
    private CompositeTypeConstants _aggregateTypeName = CompositeTypeConstants.UNDEFINED;
	
	/**
	 * The given controller is shared with every nested resolver created while visiting, so a whole
	 * chain of resolutions works against one controller.
	 */
	public UserDefinedResolver (IAstController ast) {
		this._astController = ast;
	}
	
	/**
	 * Starts without a controller; setAstControllerforNode fills it from the first array,
	 * user-type or subrange node visited.
	 */
	public UserDefinedResolver () {
	}

	/**
	 * Null when no callback with a body has run since construction or the last reset.
	 */
	public String getElementaryType () {
		return _elemType;
	}
	
	public IType getElementaryIType () {
		return _elemIType;
	}

	/**
	 * Clears all five result fields but keeps the controller; call it between visits when reusing
	 * one instance, because elementary callbacks never clear the aggregate fields and would
	 * otherwise leave a composite from an earlier visit in place.
	 */
	public void resetValues(){
		_elemType = null;
		_elemIType = null;
		_aggregateTypeName = CompositeTypeConstants.UNDEFINED;
        _aggregrateType = null;
        _nonElementaryType = null;
	}

	/**
	 * UNDEFINED unless an array, function block, program, structure or subrange was visited, or
	 * reached through a user type reference whose nested resolver found an elementary type.
	 */
	public CompositeTypeConstants getAggregateTypeName() {
		return _aggregateTypeName;
	}

	/**
	 * Returns the one-step resolution described at the field, not the end of a chain of aliases.
	 */
	public IType getNonElementaryType() {
        return _nonElementaryType;
    }

    /**
     * For an array this is the AArrayType node itself, not its element; for a user type that
     * refers to an array it is the array node recorded by the nested resolver.
     */
    public IType getAggregateType() { return _aggregrateType; };
	
	/**
	 * Parser node for the BOOL keyword: node.getType() yields its IType, and that same object
	 * fills both the elementary and the direct slot, so for a plain BOOL getElementaryIType() and
	 * getNonElementaryType() return the same object. The adapter's default runs first, so the
	 * fields set here are the ones kept. The other keyword-node callbacks in this block, apart
	 * from isAUserType, follow the same pattern with their own keyword.
	 */
	public void isABoolSimpleType (ABoolSimpleType node) {
		super.isABoolSimpleType(node);
		_elemType = "BOOL";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isAByteSimpleType (AByteSimpleType node) {
		super.isAByteSimpleType(node);
		_elemType = "BYTE";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isADateAndTimeSimpleType (ADateAndTimeSimpleType node) {
		super.isADateAndTimeSimpleType(node);
		// The name keeps the underscores of the keyword, "DATE_AND_TIME", and that exact spelling
		// is what text comparisons against getElementaryType() must use.
		_elemType = "DATE_AND_TIME";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isADateSimpleType (ADateSimpleType node) {
		super.isADateSimpleType(node);
		_elemType = "DATE";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isADintSimpleType (ADintSimpleType node){
		super.isADintSimpleType(node);
		_elemType = "DINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}

	public void isADwordSimpleType (ADwordSimpleType node) { 
		super.isADwordSimpleType(node);
		_elemType = "DWORD";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isAIntSimpleType (AIntSimpleType node) {
		super.isAIntSimpleType(node);
		_elemType = "INT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isALintSimpleType (ALintSimpleType node) {
		super.isALintSimpleType(node);
		_elemType = "LINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isALrealSimpleType (ALrealSimpleType node) {
		super.isALrealSimpleType(node);
		_elemType = "LREAL";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isALwordSimpleType (ALwordSimpleType node) {
		super.isALwordSimpleType(node);
		_elemType = "LWORD";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isARealSimpleType (ARealSimpleType node) {
		super.isARealSimpleType(node);
		_elemType = "REAL";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}

	public void isASintSimpleType (ASintSimpleType node) {
		super.isASintSimpleType(node);
		_elemType = "SINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isAStringType (AStringType node) {
		super.isAStringType(node);
		// Recorded under the plain name "STRING"; the node's own IType is what callers should
		// inspect for anything beyond the name.
		_elemType = "STRING";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isATimeOfDaySimpleType (ATimeOfDaySimpleType node) {
		super.isATimeOfDaySimpleType(node);
		_elemType = "TIME_OF_DAY";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isATimeSimpleType (ATimeSimpleType node) {
		super.isATimeSimpleType(node);
		_elemType = "TIME";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}

	public void isAUdintSimpleType (AUdintSimpleType node) {
		super.isAUdintSimpleType(node);
		_elemType ="UDINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isAUintSimpleType (AUintSimpleType node) {
		super.isAUintSimpleType(node);
		_elemType = "UINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	public void isAUlintSimpleType (AUlintSimpleType node) {
		super.isAUlintSimpleType(node);
		_elemType = "ULINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	/**
	 * Resolves a reference to a named type in two steps: the referenced type is kept as the direct
	 * type, then a fresh resolver classifies it, so aliases chain down to an elementary type.
	 * Example: a user type naming an array of INT makes the nested resolver hit isAArrayType,
	 * which records ARRAY, the array node and the INT IType; all four values are copied here, with
	 * the name taken from that IType's getTypeName().
	 */
	public void isAUserType (AUserType node){
		super.isAUserType(node);
		// An unresolved reference, with no type attached, leaves every field untouched, including
		// the direct type.
		if (node.getType() == null) {
			return;
		}
        //Store the actual type
        _nonElementaryType = node.getType();

		// Prevent endless recursion on self-referencing user types
			if (ITUtils.isRecursionErrorOnNode(node)) {
				return;
			}
		// The direct type is already stored before the guard above can return, so a
		// self-referencing type still reports its target but no elementary type and no aggregate.
		setAstControllerforNode(node);
		// A new instance rather than this one, so the nested visit cannot overwrite the direct
		// type stored above with the target's own one-step resolution.
		UserDefinedResolver type = new UserDefinedResolver(_astController);

		node.getType().recogniseType(type);
        // Results are copied only when the nested visit found an elementary IType; otherwise the
        // outer name, elementary IType and aggregate fields keep their previous values. The
        // aggregate kind and node travel only inside this condition, together with the elementary
        // result.
        if(type.getElementaryIType() != null){
    		_elemIType = type.getElementaryIType();
		    // The name is re-read from the IType rather than taken from the nested resolver's
		    // string, so for a composite target it is the composite's own type name.
		    _elemType = type.getElementaryIType().getTypeName();
            _aggregateTypeName = type.getAggregateTypeName();
            _aggregrateType = type.getAggregateType();
        }
	}
	
	public void isAUsintSimpleType (AUsintSimpleType node) {
		super.isAUsintSimpleType(node);
		_elemType = "USINT";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}

    public void isAWideStringType (AWideStringType node) {
        super.isAWideStringType(node);
        // Spelled "WSTRING", as the keyword, and shared with ElementaryWideStringType below, so
        // both routes give the same name.
        _elemType = "WSTRING";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

	public void isAWordSimpleType (AWordSimpleType node) {
		super.isAWordSimpleType(node);
		_elemType = "WORD";
		_elemIType = node.getType();
        _nonElementaryType = node.getType();
	}
	
	/**
	 * Prebuilt elementary types arrive already resolved, so the visited object itself fills both
	 * the elementary and the direct slot. The isElementary...Type callbacks below that have a body
	 * do the same, each with its own keyword, matching the name recorded for the corresponding
	 * parser node above.
	 */
	public void isElementaryBoolType (ElementaryBoolType type) {
		super.isElementaryBoolType(type);
		_elemType = "BOOL";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryByteType (ElementaryByteType type) {
		super.isElementaryByteType(type);
		_elemType = "BYTE";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryDateAndTimeType (ElementaryDateAndTimeType type) {
		super.isElementaryDateAndTimeType(type);
		_elemType = "DATE_AND_TIME";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryDateType (ElementaryDateType type) {
		super.isElementaryDateType(type);
		_elemType = "DATE";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryDintType (ElementaryDIntType type) {
		super.isElementaryDintType(type);
		_elemType = "DINT";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryDwordType (ElementaryDWordType type) {
		super.isElementaryDwordType(type);
		_elemType = "DWORD";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryIntType (ElementaryIntType type) {
		super.isElementaryIntType(type);
		_elemType = "INT";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryLintType (ElementaryLIntType type) {
		super.isElementaryLintType(type);
		_elemType = "LINT";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryLrealType (ElementaryLRealType type) {
		super.isElementaryLrealType(type);
		_elemType = "LREAL";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryLwordType (ElementaryLWordType type) {
		super.isElementaryLwordType(type);
		_elemType = "LWORD";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryRealType (ElementaryRealType type) {
		super.isElementaryRealType(type);
		_elemType = "REAL";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementarySintType (ElementarySIntType type) {
		super.isElementarySintType(type);
		_elemType = "SINT";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryStringType (ElementaryStringType type) {
		super.isElementaryStringType(type);
		_elemType = "STRING";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryTimeOfDayType (ElementaryTimeOfDayType type) {
		super.isElementaryTimeOfDayType(type);
		_elemType = "TIME_OF_DAY";
		_elemIType = type;
        _nonElementaryType = type;
	}
	
	public void isElementaryTimeType (ElementaryTimeType type) {
		super.isElementaryTimeType(type);
		_elemType = "TIME";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryUdintType (ElementaryUdintType type) {
		super.isElementaryUdintType(type);
		_elemType = "UDINT";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryUintType (ElementaryUIntType type) {
		super.isElementaryUintType(type);
		_elemType = "UINT";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryUlintType (ElementaryUlintType type) {
		super.isElementaryUlintType(type);
		_elemType = "ULINT";
		_elemIType = type;
        _nonElementaryType = type;
	}

	public void isElementaryUsintType (ElementaryUsintType type) {
		super.isElementaryUsintType(type);
		_elemType = "USINT";
		_elemIType = type;
        _nonElementaryType = type;
	}

    public void isElementaryWideStringType (ElementaryWideStringType type) {
        super.isElementaryWideStringType(type);
        _elemType = "WSTRING";
        _elemIType = type;
        _nonElementaryType = type;
    }

	public void isElementaryWordType (ElementaryWordType type) {
		super.isElementaryWordType(type);
		_elemType = "WORD";
		_elemIType = type;
        _nonElementaryType = type;
	}






    //---------------FIXED--------------//
    public void isAFixedSimpleType (AFixedSimpleType node) {
        // Records "FIXED" both for this parser node and for ElementaryFixedType below, so a parsed
        // keyword and a prebuilt elementary type compare equal by name.
        super.isAFixedSimpleType(node);
        _elemType = "FIXED";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeFixedSimpleType (ASafeFixedSimpleType node) {
        super.isASafeFixedSimpleType(node);
        // The safe variant carries the SAFE prefix with no separator, here "SAFEFIXED"; the LFIXED
        // pair below follows the same rule with "SAFELFIXED".
        _elemType = "SAFEFIXED";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isElementaryFixedType (ElementaryFixedType type) {
        super.isElementaryFixedType(type);
        _elemType = "FIXED";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeFixedType (ElementarySafeFixedType type) {
        super.isElementarySafeFixedType(type);
        _elemType = "SAFEFIXED";
        _elemIType = type;
        _nonElementaryType = type;
    }




    //---------------LFIXED--------------//
    public void isALfixedSimpleType (ALfixedSimpleType node) {
        super.isALfixedSimpleType(node);
        _elemType = "LFIXED";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeLfixedSimpleType (ASafeLfixedSimpleType node) {
        super.isASafeLfixedSimpleType(node);
        // Same prefix rule as the FIXED block: "SAFELFIXED", not "SAFE_LFIXED".
        _elemType = "SAFELFIXED";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isElementaryLFixedType (ElementaryLFixedType type) {
        super.isElementaryLFixedType(type);
        _elemType = "LFIXED";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeLFixedType (ElementarySafeLFixedType type) {
        super.isElementarySafeLFixedType(type);
        _elemType = "SAFELFIXED";
        _elemIType = type;
        _nonElementaryType = type;
    }


    //////////////////////////////////////Composite Types
    public void isAArrayType (AArrayType node) {
        // Records ARRAY and the array node first, before the element type is known, so even when
        // no element type can be found the aggregate fields describe the array. An
        // ArraySpecInitVisitor then walks the array spec to find the element type, which becomes
        // the direct type, and a nested resolver classifies that element. Example: an array of a
        // structure ends with the structure's getTypeName() as name, the structure as direct type
        // and ARRAY as kind.
        super.isAArrayType(node);
        _aggregateTypeName = CompositeTypeConstants.ARRAY;
        _aggregrateType = node;
        //Retrieve the elementary type
        setAstControllerforNode(node);
        // The controller must be set before this point because the visitor receives it at
        // construction; the second argument is passed as false here.
        ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astController, false);
        node.getArraySpecInit().apply(visitor);
        // Without an element type the elementary fields keep whatever they held before, which is
        // null after a reset.
        if(visitor.getArrayType() != null){
            _nonElementaryType = visitor.getArrayType();
            //Prevent endless recursion
            if(!ITUtils.isRecursionErrorOnNode(node)) {
                // Unlike isAUserType, only the elementary name and IType come back from the nested
                // resolver; its aggregate kind and node are dropped, so the outer kind stays ARRAY
                // even when the element is itself a composite.
                UserDefinedResolver type = new UserDefinedResolver(_astController);
                visitor.getArrayType().recogniseType(type);
                if(type.getElementaryIType() != null){
                    _elemIType = type.getElementaryIType();
                    _elemType = type.getElementaryIType().getTypeName();
                }
            }
        }
    }
    /**
     * Enumerations count as their own elementary type, named by getTypeName(), and set the
     * aggregate node but leave the aggregate kind as it was (UNDEFINED after a reset), so a caller
     * testing only getAggregateTypeName() does not see them as composite.
     */
    public void isAEnumeratedType (AEnumeratedType node) {
        super.isAEnumeratedType(node);
        _elemType = node.getTypeName();
        _elemIType = node;
        _nonElementaryType = node;
        _aggregrateType = node;
    }
    /**
     * A function block is both the elementary and the aggregate type, so a resolver that reaches
     * one through a user type reference copies the FUNCTION_BLOCK kind and node back to its
     * caller, since the elementary IType it records is non-null.
     */
    public void isAFunctionblockPou (AFunctionblockPou node) {
        super.isAFunctionblockPou(node);
        _elemType = node.getTypeName();
        _elemIType = node;
        _nonElementaryType = node;
        _aggregateTypeName = CompositeTypeConstants.FUNCTION_BLOCK;
        _aggregrateType = node;
    }
    /**
     * Same as function blocks, with kind PROGRAM and the program node in every slot.
     */
    public void isAProgramPou (AProgramPou node) {
        super.isAProgramPou(node);
        _elemType = node.getTypeName();
        _elemIType = node;
        _nonElementaryType = node;
        _aggregateTypeName = CompositeTypeConstants.PROGRAM;
        _aggregrateType = node;
    }
    /**
     * Structures likewise resolve to themselves with kind STRUCTURE; the order of these
     * assignments has no effect because none of them reads another field.
     */
    public void isAStructureType (AStructureType node) {
        super.isAStructureType(node);
        _aggregateTypeName = CompositeTypeConstants.STRUCTURE;
        _aggregrateType = node;
        _nonElementaryType = node;
        _elemType = node.getTypeName();
        _elemIType = node;
    }
    /**
     * Resolves a subrange through its base type: the node is recorded as the aggregate whether or
     * not a base type is found, but the SUBRANGE kind and the direct type are set only once the
     * spec visitor yields one. A nested resolver then supplies the name, so a subrange over INT
     * ends with kind SUBRANGE, the base type as direct type and INT's IType as elementary type.
     */
    public void isASubrangeType (ASubrangeType node) {
        super.isASubrangeType(node);
        //Retrieve the elementary type
        setAstControllerforNode(node);
        // The visitor needs the library manager, which only the concrete AstController exposes, so
        // the controller here must be an AstController, or the cast throws ClassCastException; a
        // controller still null after the line above makes the call throw NullPointerException.
        SubrangeSpecInitVisitor visitor = new SubrangeSpecInitVisitor(((AstController) _astController).getLibManager());
        node.getSubrangeSpecInit().apply(visitor);
        _aggregrateType = node;

        if(visitor.getType() != null){
            _aggregateTypeName = CompositeTypeConstants.SUBRANGE;
            _nonElementaryType = visitor.getType();
            // Only the name and IType come back from the nested resolver, so the kind stays
            // SUBRANGE even if the base type resolves through a user type to a composite.
            UserDefinedResolver type = new UserDefinedResolver(_astController);
            visitor.getType().recogniseType(type);
            if(type.getElementaryIType() != null){
                _elemIType = type.getElementaryIType();
                _elemType = type.getElementaryIType().getTypeName();
            }
        }
    }




    //---------------Safe Types--------------//

    public void isASafeBoolSimpleType (ASafeBoolSimpleType node) {
        // Safe keywords put the SAFE prefix straight onto the base name, as in "SAFEBOOL",
        // "SAFEDATE_AND_TIME" and "SAFETIME_OF_DAY"; names must be matched with that exact
        // spelling.
        super.isASafeBoolSimpleType(node);
        _elemType = "SAFEBOOL";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeByteSimpleType (ASafeByteSimpleType node) {
        super.isASafeByteSimpleType(node);
        _elemType = "SAFEBYTE";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeDateAndTimeSimpleType (ASafeDateAndTimeSimpleType node) {
        super.isASafeDateAndTimeSimpleType(node);
        // The underscores of the base keyword are kept after the prefix, giving
        // "SAFEDATE_AND_TIME".
        _elemType = "SAFEDATE_AND_TIME";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeDateSimpleType (ASafeDateSimpleType node) {
        super.isASafeDateSimpleType(node);
        _elemType = "SAFEDATE";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeDintSimpleType (ASafeDintSimpleType node){
        super.isASafeDintSimpleType(node);
        _elemType = "SAFEDINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeDwordSimpleType (ASafeDwordSimpleType node) {
        super.isASafeDwordSimpleType(node);
        _elemType = "SAFEDWORD";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeIntSimpleType (ASafeIntSimpleType node) {
        super.isASafeIntSimpleType(node);
        _elemType = "SAFEINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeLintSimpleType (ASafeLintSimpleType node) {
        super.isASafeLintSimpleType(node);
        _elemType = "SAFELINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeLrealSimpleType (ASafeLrealSimpleType node) {
    }

    public void isASafeLwordSimpleType (ASafeLwordSimpleType node) {
        super.isASafeLwordSimpleType(node);
        _elemType = "SAFELWORD";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeRealSimpleType (ASafeRealSimpleType node) {
    }

    public void isASafeSintSimpleType (ASafeSintSimpleType node) {
        super.isASafeSintSimpleType(node);
        _elemType = "SAFESINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeTimeOfDaySimpleType (ASafeTimeOfDaySimpleType node) {
        super.isASafeTimeOfDaySimpleType(node);
        _elemType = "SAFETIME_OF_DAY";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeTimeSimpleType (ASafeTimeSimpleType node) {
        super.isASafeTimeSimpleType(node);
        _elemType = "SAFETIME";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeUdintSimpleType (ASafeUdintSimpleType node) {
        super.isASafeUdintSimpleType(node);
        _elemType ="SAFEUDINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeUintSimpleType (ASafeUintSimpleType node) {
        super.isASafeUintSimpleType(node);
        _elemType = "SAFEUINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeUlintSimpleType (ASafeUlintSimpleType node) {
        super.isASafeUlintSimpleType(node);
        _elemType = "SAFEULINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeUsintSimpleType (ASafeUsintSimpleType node) {
        super.isASafeUsintSimpleType(node);
        _elemType = "SAFEUSINT";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    public void isASafeWordSimpleType (ASafeWordSimpleType node) {
        super.isASafeWordSimpleType(node);
        _elemType = "SAFEWORD";
        _elemIType = node.getType();
        _nonElementaryType = node.getType();
    }

    //---------------Safe Elementary--------------//
    public void isElementarySafeBoolType (ElementarySafeBoolType type) {
        // Prebuilt safe types record the same names as the parsed safe keywords above, so both
        // routes compare equal by name, and the object itself fills both the elementary and the
        // direct slot.
        super.isElementarySafeBoolType(type);
        _elemType = "SAFEBOOL";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeByteType (ElementarySafeByteType type) {
        super.isElementarySafeByteType(type);
        _elemType = "SAFEBYTE";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeDateAndTimeType (ElementarySafeDateAndTimeType type) {
        super.isElementarySafeDateAndTimeType(type);
        _elemType = "SAFEDATE_AND_TIME";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeDateType (ElementarySafeDateType type) {
        super.isElementarySafeDateType(type);
        _elemType = "SAFEDATE";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeDintType (ElementarySafeDIntType type) {
        super.isElementarySafeDintType(type);
        _elemType = "SAFEDINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeDwordType (ElementarySafeDWordType type) {
        super.isElementarySafeDwordType(type);
        _elemType = "SAFEDWORD";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeIntType (ElementarySafeIntType type) {
        super.isElementarySafeIntType(type);
        _elemType = "SAFEINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeLintType (ElementarySafeLIntType type) {
        super.isElementarySafeLintType(type);
        _elemType = "SAFELINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeLrealType (ElementarySafeLRealType type) {
    }

    public void isElementarySafeLwordType (ElementarySafeLWordType type) {
        super.isElementarySafeLwordType(type);
        _elemType = "SAFELWORD";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeRealType (ElementarySafeRealType type) {
    }

    public void isElementarySafeSintType (ElementarySafeSIntType type) {
        super.isElementarySafeSintType(type);
        _elemType = "SAFESINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeTimeOfDayType (ElementarySafeTimeOfDayType type) {
        super.isElementarySafeTimeOfDayType(type);
        _elemType = "SAFETIME_OF_DAY";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeTimeType (ElementarySafeTimeType type) {
        super.isElementarySafeTimeType(type);
        _elemType = "SAFETIME";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeUdintType (ElementarySafeUdintType type) {
        super.isElementarySafeUdintType(type);
        _elemType = "SAFEUDINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeUintType (ElementarySafeUIntType type) {
        super.isElementarySafeUintType(type);
        _elemType = "SAFEUINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeUlintType (ElementarySafeUlintType type) {
        super.isElementarySafeUlintType(type);
        _elemType = "SAFEULINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeUsintType (ElementarySafeUsintType type) {
        super.isElementarySafeUsintType(type);
        _elemType = "SAFEUSINT";
        _elemIType = type;
        _nonElementaryType = type;
    }

    public void isElementarySafeWordType (ElementarySafeWordType type) {
        super.isElementarySafeWordType(type);
        _elemType = "SAFEWORD";
        _elemIType = type;
        _nonElementaryType = type;
    }


    // ------------ Generic Types ------------//

    public void isGenericAny_Bit (GenericAny_Bit bit) {
        // Generic ANY categories resolve to themselves: the category object becomes both the
        // elementary and the direct type, named after the category, e.g. "ANY_BIT"; no aggregate
        // kind or node is set, so those fields keep their previous values.
        super.isGenericAny_Bit(bit);
        _elemType = "ANY_BIT";
        _elemIType = bit;
        _nonElementaryType = bit;
    }

    public void isGenericAny_Date (GenericAny_Date date) {
        super.isGenericAny_Date(date);
        _elemType = "ANY_DATE";
        _elemIType = date;
        _nonElementaryType = date;
    }

    public void isGenericAny_Derived (GenericAny_Derived derived) {
        super.isGenericAny_Derived(derived);
        _elemType = "ANY_DERIVED";
        _elemIType = derived;
        _nonElementaryType = derived;
    }

    public void isGenericAny_Elementary (GenericAny_Elementary elementary) {
        super.isGenericAny_Elementary(elementary);
        _elemType = "ANY_ELEMENTARY";
        _elemIType = elementary;
        _nonElementaryType = elementary;
    }

    public void isGenericAny_Int (GenericAny_Int gai) {
        super.isGenericAny_Int(gai);
        _elemType = "ANY_INT";
        _elemIType = gai;
        _nonElementaryType = gai;
    }

    public void isGenericAny_Magnitude (GenericAny_Magnitude magnitude) {
        super.isGenericAny_Magnitude(magnitude);
        _elemType = "ANY_MAGNITUDE";
        _elemIType = magnitude;
        _nonElementaryType = magnitude;
    }

    public void isGenericAny_Num (GenericAny_Num num) {
        super.isGenericAny_Num(num);
        _elemType = "ANY_NUM";
        _elemIType = num;
        _nonElementaryType = num;
    }

    public void isGenericAny_Real (GenericAny_Real real) {
        super.isGenericAny_Real(real);
        _elemType = "ANY_REAL";
        _elemIType = real;
        _nonElementaryType = real;
    }

    public void isGenericAny_String (GenericAny_String string) {
        super.isGenericAny_String(string);
        _elemType = "ANY_STRING";
        _elemIType = string;
        _nonElementaryType = string;
    }

    public void isGenericAny_FixedPoint (GenericAny_FixedPoint point) {
        super.isGenericAny_FixedPoint(point);
        // Spelled "ANY_FIXEDPOINT" as one word after the underscore, while the point category
        // below is "ANY_POINT".
        _elemType = "ANY_FIXEDPOINT";
        _elemIType = point;
        _nonElementaryType = point;
    }

    public void isGenericAny_Point (GenericAny_Point point) {
        super.isGenericAny_Point(point);
        _elemType = "ANY_POINT";
        _elemIType = point;
        _nonElementaryType = point;
    }

    /**
     * The root category, recorded as "ANY"; like the other generic callbacks it leaves the
     * aggregate fields untouched.
     */
    public void isGenericAny (GenericAny any) {
        super.isGenericAny(any);
        _elemType = "ANY";
        _elemIType = any;
        _nonElementaryType = any;
    }


    /**
     * Only fills a missing controller, so one passed to the constructor or taken from an earlier
     * node is never replaced. Nested resolvers receive whatever controller is set when they are
     * created, so this has to run before constructing them, which the user-type, array and
     * subrange callbacks each do.
     */
    private void setAstControllerforNode(TextNode node) {
		if(_astController == null){
			_astController = node.getAstControllerFor();
		}
	}
							
}
