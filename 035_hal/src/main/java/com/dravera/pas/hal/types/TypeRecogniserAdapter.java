/*
 * Gives every ITypeRecogniser callback, along with a set of further callbacks for parse-tree type
 * and POU nodes, an empty body. A concrete recogniser extends this class and overrides only the
 * calls it cares about; every other call returns at once with no effect. Each callback is named
 * after exactly one node or type class and takes an instance of it. None calls another, so no call
 * ever falls through to a related or broader one. The class keeps no state, and every callback
 * returns void, so a subclass that needs a result must keep it in its own fields.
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
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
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
 * Declared abstract even though it has no abstract methods, so it can only be used through a
 * subclass, which then compiles without having to write out every ITypeRecogniser method.
 */
public abstract class TypeRecogniserAdapter implements ITypeRecogniser {
	/**
	 * Takes no arguments and does nothing, so the implicit super() call from a subclass
	 * constructor needs no setup and leaves no state behind.
	 */
	public TypeRecogniserAdapter(){
		
	}

	
	
	
	@Override
	public void isAUndefinedAccumulatorType(UndefinedAccumulatorType undefinedAccumulatorType) {
		
	}
	
	
	public void isAArrayType(AArrayType node){
		
	}	
	
	/**
	 * Takes the parse node ABoolSimpleType, while isElementaryBoolType further down takes
	 * ElementaryBoolType. A subclass that wants both forms must override both, because neither
	 * default calls the other.
	 */
	public void isABoolSimpleType(ABoolSimpleType node){
		
	}	
	
	/**
	 * The argument is never read, so a null node passed to this default does nothing; an override
	 * that reads the node must handle null itself.
	 */
	public void isAByteSimpleType(AByteSimpleType node){
		
	}	
	
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node){
		
	}	
	
	public void isADateSimpleType(ADateSimpleType node){
		
	}	
	
	/**
	 * Like every default here, this returns without touching the node, so the order or number of
	 * calls a caller makes has no effect until a subclass overrides it.
	 */
	public void isADintSimpleType(ADintSimpleType node){
		
	}	
	
	public void isADwordSimpleType(ADwordSimpleType node){
		
	}	
	
	/**
	 * Receives the whole enumerated-type node; this default looks at none of its values, so any
	 * walk over them must be done by an override.
	 */
	public void isAEnumeratedType(AEnumeratedType node){
		
	}	

	
	
	
	/**
	 * This and isAProgramPou are the only two callbacks here whose parameters are POU nodes rather
	 * than type nodes; both follow the same no-op default.
	 */
	public void isAFunctionblockPou(AFunctionblockPou node){
		
	}	
	
	public void isAIntSimpleType(AIntSimpleType node){
		
	}	
	
	public void isALintSimpleType(ALintSimpleType node){
		
	}	
	
	
	/**
	 * Range checks on real literals, as in LiteralBoundsCheckUtils.handleExpectedReal, test
	 * ElementaryRealType and ElementaryLRealType objects, not these parse nodes, so overriding
	 * this callback does not change those checks.
	 */
	public void isALrealSimpleType(ALrealSimpleType node){
		
	}	
	
	
	public void isALwordSimpleType(ALwordSimpleType node){
		
	}	
	
	public void isAProgramPou(AProgramPou node){
		
	}	
	
	public void isARealSimpleType(ARealSimpleType node){
		
	}	
	
	public void isASintSimpleType(ASintSimpleType node){
		
	}	
	
	/**
	 * String and wide string have separate callbacks, isAStringType and isAWideStringType;
	 * overriding one leaves the other a no-op.
	 */
	public void isAStringType(AStringType node){
		
	}	
	
	/**
	 * A structure node is passed whole. This default visits none of its members, so nothing
	 * recurses into them unless an override does.
	 */
	public void isAStructureType(AStructureType node){
		
	}	
	
	/**
	 * The subrange node's bounds are not read here; a subclass that wants them must override this
	 * and take them from the node.
	 */
	public void isASubrangeType(ASubrangeType node){
		
	}	
	
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node){
		
	}	
	public void isATimeSimpleType(ATimeSimpleType node){
		
	}	
	
	public void isAUdintSimpleType(AUdintSimpleType node){
		
	}	
	
	public void isAUintSimpleType(AUintSimpleType node){
		
	}	
	
	public void isAUlintSimpleType(AUlintSimpleType node){
		
	}	
	
	
	/**
	 * No redirect is made to the type this node names, so resolving a user type to its definition
	 * is left entirely to an override.
	 */
	public void isAUserType(AUserType node){
		
	}	
	
	public void isAUsintSimpleType(AUsintSimpleType node){
		
	}	
	
	public void isAWideStringType(AWideStringType node){
		
	}	
	
	public void isAWordSimpleType(AWordSimpleType node){
		
	}	

	


//////////////////////////////////////////////////////////////////
//	elementary types
//////////////////////////////////////////////////////////////////	
	
	
	@Override
	public void isElementaryBoolType(ElementaryBoolType elementary){
		
	}
	
	/**
	 * The elementary callbacks below are all declared by ITypeRecogniser, so the compiler already
	 * checks their names and parameter types against the interface.
	 */
	@Override
	public void isElementaryByteType(ElementaryByteType elementary){
		
	}
	
	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType elementary){
		
	}
	
	@Override
	public void isElementaryDateType(ElementaryDateType elementary){
		
	}
	
	/**
	 * The method is spelled isElementaryDintType but takes ElementaryDIntType. An override must
	 * copy the method name exactly as written here, not as the class is spelled.
	 */
	@Override
	public void isElementaryDintType(ElementaryDIntType elementary){
		
	}
	
	@Override
	public void isElementaryDwordType(ElementaryDWordType elementary){
		
	}
	
	@Override
	public void isElementaryIntType(ElementaryIntType elementary){
		
	}
	
	@Override
	public void isElementaryLintType(ElementaryLIntType elementary){
		
	}
	
	/**
	 * handleExpectedReal accepts an ElementaryLRealType literal when its BigDecimal value does not
	 * become infinite as a double. For example, 1E400 fails that check even though this callback
	 * ignores the type.
	 */
	@Override
	public void isElementaryLrealType(ElementaryLRealType elementary){
		
	}
	
	@Override
	public void isElementaryLwordType(ElementaryLWordType elementary){
		
	}
	
	/**
	 * For ElementaryRealType, handleExpectedReal instead tests the float conversion, so 1E39 fails
	 * there while it would pass for LREAL.
	 */
	@Override
	public void isElementaryRealType(ElementaryRealType elementary){
		
	}
	
	@Override
	public void isElementarySintType(ElementarySIntType elementary){
		
	}
	
	@Override
	public void isElementaryStringType(ElementaryStringType elementary){
		
	}
	
	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType elementary){
		
	}
	
	@Override
	public void isElementaryTimeType(ElementaryTimeType elementary){
		
	}
	
	@Override
	public void isElementaryUdintType(ElementaryUdintType elementary){
		
	}
	
	/**
	 * Spelled isElementaryUintType with a parameter of type ElementaryUIntType, the same naming
	 * mismatch as the DINT callback.
	 */
	@Override
	public void isElementaryUintType(ElementaryUIntType elementary){
		
	}
	
	@Override
	public void isElementaryUlintType(ElementaryUlintType elementary){
		
	}
	
	@Override
	public void isElementaryUsintType(ElementaryUsintType elementary){
		
	}
	
	@Override
	public void isElementaryWideStringType(ElementaryWideStringType elementary){
		
	}
	
	@Override
	public void isElementaryWordType(ElementaryWordType elementary){
		
	}
	
	
	
	
	//////////////////////////////////////////////////////////////////
	//	safe types
	//////////////////////////////////////////////////////////////////	
		
		public void isASafeBoolSimpleType(ASafeBoolSimpleType node){
			
		}	
		
		/**
		 * The safe parse-node callbacks do not forward to their non-safe counterparts, such as
		 * isAByteSimpleType. A subclass that treats safe and plain types alike must override each
		 * one.
		 */
		public void isASafeByteSimpleType(ASafeByteSimpleType node){
			
		}	
		
		public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node){
			
		}	
		
		public void isASafeDateSimpleType(ASafeDateSimpleType node){
			
		}	
		
		public void isASafeDintSimpleType(ASafeDintSimpleType node){
			
		}	
		
		public void isASafeDwordSimpleType(ASafeDwordSimpleType node){
			
		}	
		

		public void isASafeIntSimpleType(ASafeIntSimpleType node){
			
		}	
		
		public void isASafeLintSimpleType(ASafeLintSimpleType node){
			
		}	
		
		
		public void isASafeLrealSimpleType(ASafeLrealSimpleType node){
			
		}	
		
		
		public void isASafeLwordSimpleType(ASafeLwordSimpleType node){
			
		}	
		
		public void isASafeRealSimpleType(ASafeRealSimpleType node){
			
		}	
		
		public void isASafeSintSimpleType(ASafeSintSimpleType node){
			
		}	
		
		public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node){
			
		}	
		public void isASafeTimeSimpleType(ASafeTimeSimpleType node){
			
		}	
		
		public void isASafeUdintSimpleType(ASafeUdintSimpleType node){
			
		}	
		
		public void isASafeUintSimpleType(ASafeUintSimpleType node){
			
		}	
		
		public void isASafeUlintSimpleType(ASafeUlintSimpleType node){
			
		}	
		
		/**
		 * Written on one line but just as empty as the rest; subclasses override it the same way.
		 */
		public void isASafeUsintSimpleType(ASafeUsintSimpleType node){			
		}	
		
		public void isASafeWordSimpleType(ASafeWordSimpleType node){
			
		}	

		
		
		
		/**
		 * The safe elementary callbacks come from ITypeRecogniser and, like the safe nodes, do not
		 * fall back to the plain elementary callback of the same name.
		 */
		@Override
		public void isElementarySafeBoolType(ElementarySafeBoolType elementary){
			
		}
		
		@Override
		public void isElementarySafeByteType(ElementarySafeByteType elementary){
			
		}
		
		@Override
		public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType elementary){
			
		}
		
		@Override
		public void isElementarySafeDateType(ElementarySafeDateType elementary){
			
		}
		
		/**
		 * Takes ElementarySafeDIntType even though the method is spelled with Dint.
		 */
		@Override
		public void isElementarySafeDintType(ElementarySafeDIntType elementary){
			
		}
		
		@Override
		public void isElementarySafeDwordType(ElementarySafeDWordType elementary){
			
		}
		
		@Override
		public void isElementarySafeIntType(ElementarySafeIntType elementary){
			
		}
		
		@Override
		public void isElementarySafeLintType(ElementarySafeLIntType elementary){
			
		}
		
		@Override
		public void isElementarySafeLrealType(ElementarySafeLRealType elementary){
			
		}
		
		@Override
		public void isElementarySafeLwordType(ElementarySafeLWordType elementary){
			
		}
		
		@Override
		public void isElementarySafeRealType(ElementarySafeRealType elementary){
			
		}
		
		@Override
		public void isElementarySafeSintType(ElementarySafeSIntType elementary){
			
		}
		
		
		@Override
		public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType elementary){
			
		}
		
		@Override
		public void isElementarySafeTimeType(ElementarySafeTimeType elementary){
			
		}
		
		@Override
		public void isElementarySafeUdintType(ElementarySafeUdintType elementary){
			
		}
		
		/**
		 * Spelled isElementarySafeUintType with parameter type ElementarySafeUIntType.
		 */
		@Override
		public void isElementarySafeUintType(ElementarySafeUIntType elementary){
			
		}
		
		@Override
		public void isElementarySafeUlintType(ElementarySafeUlintType elementary){
			
		}
		
		@Override
		public void isElementarySafeUsintType(ElementarySafeUsintType elementary){
			
		}
		
		
		
		@Override
		public void isElementarySafeWordType(ElementarySafeWordType elementary){
			
		}
		
		
		
		
		
		
		
		
	//////////////////////////////////////////////////////////////////
	//	generic types
	//////////////////////////////////////////////////////////////////	
	
	
	
	
	
	@Override
	public void isGenericAny_Bit(GenericAny_Bit bit){
		
	}
	
	/**
	 * The generic callbacks do not call one another. A subclass that overrides only isGenericAny
	 * will not see a call to isGenericAny_Date, because the call lands on this default.
	 */
	@Override
	public void isGenericAny_Date(GenericAny_Date date) {
	}
	
	@Override
	public void isGenericAny_Derived(GenericAny_Derived derived){
		
	}
	
	@Override
	public void isGenericAny_Elementary(GenericAny_Elementary elementary){
		
	}
	
	/**
	 * An override that should also run the code for isGenericAny_Num or isGenericAny has to call
	 * those methods itself.
	 */
	@Override
	public void isGenericAny_Int(GenericAny_Int genericAny_Int){
		
	}
	
	@Override
	public void isGenericAny_Magnitude(GenericAny_Magnitude magnitude){
		
	}
	
	
	
	
	/**
	 * Returns void like every callback, so a recogniser answering a question such as whether a
	 * type is numeric must record the answer in a subclass field.
	 */
	@Override
	public void isGenericAny_Num(GenericAny_Num num){
		
	}
	
	@Override
	public void isGenericAny_Real(GenericAny_Real genericAny_Real){
		
	}
	
	@Override
	public void isGenericAny_String(GenericAny_String genericAny_String){
		
	}
	
	
	
	/**
	 * The broadest generic callback, but still only reached when a caller invokes it directly.
	 */
	@Override
	public void isGenericAny(GenericAny genericAny){
		
	}
	

	//////////////////////////////////////////////////////////////////
	//	FIXED TYPES
	//////////////////////////////////////////////////////////////////
	
	
	public void isAFixedSimpleType(AFixedSimpleType node) {
		
	}
	
	public void isALfixedSimpleType(ALfixedSimpleType node) {
		
	}
	
	public void isASafeFixedSimpleType(ASafeFixedSimpleType node) {
		
	}
	
	public void isASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		
	}
	
	/**
	 * Bounds checks for fixed literals are made by LiteralBoundsCheckUtils.handleExpectedFixed
	 * against an AElementaryFixedType's lower and upper bounds; this default neither reads nor
	 * changes those bounds.
	 */
	@Override
	public void isElementaryFixedType(ElementaryFixedType elementary) {
		
	}
	
	@Override
	public void isElementaryLFixedType(ElementaryLFixedType elementary) {
		
	}
	
	/**
	 * The parameter name differs from the other elementary callbacks' "elementary", but names do
	 * not take part in overriding; only the method name and parameter type have to match.
	 */
	@Override
	public void isElementarySafeFixedType(
			ElementarySafeFixedType elementarySafeFixedType) {
		
	}
	
	@Override
	public void isElementarySafeLFixedType(
			ElementarySafeLFixedType elementarySafeLFixedType) {
		
	}

	/**
	 * Like the other generic callbacks, this default does not forward to isGenericAny_Point or
	 * isGenericAny.
	 */
	@Override
	public void isGenericAny_FixedPoint(GenericAny_FixedPoint any_FixedPoint) {
		
	}



	/**
	 * The last generic callback; an empty body here means point types are ignored by any
	 * recogniser that does not override it.
	 */
	@Override
	public void isGenericAny_Point(GenericAny_Point any_Point) {
		
	}


	

	

}
