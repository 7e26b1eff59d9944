/*
 * Routes type information to a caller-supplied parse-tree walker. TypeRecogniseVisitor receives
 * one callback per kind of type. For the elementary type objects, the callback does nothing. For
 * the parser node types, the callback hands the node to the stored DepthFirstAdapter through
 * apply. That adapter is the only state and is reused for every callback, so whatever it records
 * builds up across all the nodes forwarded to it. The outcome of a recognition lives entirely in
 * that adapter, not in this visitor.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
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

/**
 * Splits the type callbacks into two groups. Callbacks taking a types.elementary object have empty
 * bodies, so they end the visit with no effect. Callbacks taking an iec1131parsers node call apply
 * on that node with the wrapped walker. The caller must keep its own reference to the walker if it
 * wants to read any results afterwards, because this class neither exposes it nor returns
 * anything.
 */
public class TypeRecogniseVisitor extends TypeRecogniserAdapter {

	/**
	 * The single walker that every forwarded parser node is applied to. It is final and set only
	 * in the constructor, so one visitor instance always feeds one walker. Sharing a visitor
	 * therefore means sharing that walker's accumulated state.
	 */
	private final DepthFirstAdapter depthFirstAdapter;

	/**
	 * The walker is stored as given, with no copy and no check. The caller decides which
	 * DepthFirstAdapter subclass does the real work for each node kind.
	 */
	public TypeRecogniseVisitor(final DepthFirstAdapter depthFirstAdapter) {
		this.depthFirstAdapter = depthFirstAdapter;
	}

	/**
	 * The first of the elementary callbacks, all of which are empty. When recognition yields an
	 * already-resolved elementary type object rather than a parse node, nothing is forwarded and
	 * the walker's state stays unchanged. Adding a body to any of these is the place to react to
	 * elementary types directly.
	 */
	@Override
	public void isElementaryBoolType(final ElementaryBoolType elementaryBoolType) {
	}

	@Override
	public void isElementaryByteType(final ElementaryByteType elementaryByteType) {
	}

	@Override
	public void isElementaryDateAndTimeType(final ElementaryDateAndTimeType dateAndTimeType) {
	}

	@Override
	public void isElementaryDateType(final ElementaryDateType dateType) {
	}

	@Override
	public void isElementaryDintType(final ElementaryDIntType elementaryDIntType) {
	}

	@Override
	public void isElementaryDwordType(final ElementaryDWordType elementaryDWordType) {
	}

	@Override
	public void isElementaryIntType(final ElementaryIntType elementaryIntType) {
	}

	@Override
	public void isElementaryLintType(final ElementaryLIntType elementaryLIntType) {
	}

	@Override
	public void isElementaryLrealType(final ElementaryLRealType elementaryLRealType) {
	}

	@Override
	public void isElementaryLwordType(final ElementaryLWordType elementaryLWordType) {
	}

	@Override
	public void isElementaryRealType(final ElementaryRealType elementaryRealType) {
	}

	/**
	 * The safe-typed elementary variants follow the same rule as the plain ones. They are accepted
	 * and ignored, so a SAFE type object and its plain counterpart behave identically here.
	 */
	@Override
	public void isElementarySafeBoolType(final ElementarySafeBoolType elementarySafeBoolType) {
	}

	@Override
	public void isElementarySafeByteType(final ElementarySafeByteType elementarySafeByteType) {
	}

	@Override
	public void isElementarySafeDateAndTimeType(final ElementarySafeDateAndTimeType elementarySafeDateAndTimeType) {
	}

	@Override
	public void isElementarySafeDateType(final ElementarySafeDateType elementarySafeDateType) {
	}

	@Override
	public void isElementarySafeDintType(final ElementarySafeDIntType elementarySafeDIntType) {
	}

	@Override
	public void isElementarySafeDwordType(final ElementarySafeDWordType elementarySafeDWordType) {
	}

	@Override
	public void isElementarySafeIntType(final ElementarySafeIntType elementarySafeIntType) {
	}

	@Override
	public void isElementarySafeLintType(final ElementarySafeLIntType elementarySafeLIntType) {
	}

	@Override
	public void isElementarySafeLrealType(final ElementarySafeLRealType elementarySafeLRealType) {
	}

	@Override
	public void isElementarySafeLwordType(final ElementarySafeLWordType elementarySafeLWordType) {
	}

	@Override
	public void isElementarySafeRealType(final ElementarySafeRealType elementarySafeRealType) {
	}

	@Override
	public void isElementarySafeSintType(final ElementarySafeSIntType elementarySafeSIntType) {
	}

	@Override
	public void isElementarySafeTimeOfDayType(final ElementarySafeTimeOfDayType elementarySafeTimeOfDayType) {
	}

	@Override
	public void isElementarySafeTimeType(final ElementarySafeTimeType elementarySafeTimeType) {
	}

	@Override
	public void isElementarySafeUdintType(final ElementarySafeUdintType elementarySafeUdintType) {
	}

	@Override
	public void isElementarySafeUintType(final ElementarySafeUIntType elementarySafeUIntType) {
	}

	@Override
	public void isElementarySafeUlintType(final ElementarySafeUlintType elementarySafeUlintType) {
	}

	@Override
	public void isElementarySafeUsintType(final ElementarySafeUsintType elementarySafeUsintType) {
	}

	@Override
	public void isElementarySafeWordType(final ElementarySafeWordType elementarySafeWordType) {
	}

	@Override
	public void isElementarySintType(final ElementarySIntType elementarySIntType) {
	}

	/**
	 * String elementary types are ignored here just like the numeric ones. Any string node from
	 * the parse tree is instead handled by isAStringType further down, which does forward.
	 */
	@Override
	public void isElementaryStringType(final ElementaryStringType elementaryStringType) {
	}

	@Override
	public void isElementaryTimeOfDayType(final ElementaryTimeOfDayType timeOfDayType) {
	}

	@Override
	public void isElementaryTimeType(final ElementaryTimeType timeType) {
	}

	@Override
	public void isElementaryUdintType(final ElementaryUdintType elementaryUdintType) {
	}

	@Override
	public void isElementaryUintType(final ElementaryUIntType elementaryUIntType) {
	}

	@Override
	public void isElementaryUlintType(final ElementaryUlintType elementaryUlintType) {
	}

	@Override
	public void isElementaryUsintType(final ElementaryUsintType elementaryUsintType) {
	}

	/**
	 * The wide-string elementary object is also dropped without action. Only the AWideStringType
	 * parse node reaches the walker.
	 */
	@Override
	public void isElementaryWideStringType(final ElementaryWideStringType elementaryWideStringType) {
	}

	@Override
	public void isElementaryWordType(final ElementaryWordType elementaryWordType) {
	}

	/**
	 * apply passes the whole array node to the walker, which, being depth-first, also descends
	 * into the node's children. For example, for an array of INT, the walker itself reaches the
	 * nested INT element node. No separate isAIntSimpleType call is needed from this class for
	 * that element.
	 */
	@Override
	public void isAArrayType(final AArrayType aArrayType) {
		aArrayType.apply(this.depthFirstAdapter);
	}

	/**
	 * This is the first of the simple-type node callbacks, and each one forwards its node
	 * unchanged. A BOOL node arriving here is handed to the walker's handling for that node kind.
	 * The elementary BOOL callback above, by contrast, does nothing.
	 */
	@Override
	public void isABoolSimpleType(final ABoolSimpleType aBoolSimpleType) {
		aBoolSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAByteSimpleType(final AByteSimpleType aByteSimpleType) {
		aByteSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isADateAndTimeSimpleType(final ADateAndTimeSimpleType aDateAndTimeSimpleType) {
		aDateAndTimeSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isADateSimpleType(final ADateSimpleType aDateSimpleType) {
		aDateSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isADintSimpleType(final ADintSimpleType aDIntSimpleType) {
		aDIntSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isADwordSimpleType(final ADwordSimpleType aDwordSimpleType) {
		aDwordSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * An enumerated-type node is forwarded whole, so the walker sees its list of values through
	 * its own descent rather than through any per-value callback here.
	 */
	@Override
	public void isAEnumeratedType(final AEnumeratedType aEnumeratedType) {
		aEnumeratedType.apply(this.depthFirstAdapter);
	}

	/**
	 * Function block declaration nodes are forwarded just like type nodes. When recognition
	 * reports a function block, the entire block node, with all its children, goes through the
	 * same walker.
	 */
	@Override
	public void isAFunctionblockPou(final AFunctionblockPou aFunctionblockPou) {
		aFunctionblockPou.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAIntSimpleType(final AIntSimpleType aIntSimpleType) {
		aIntSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isALintSimpleType(final ALintSimpleType aLintSimpleType) {
		aLintSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isALrealSimpleType(final ALrealSimpleType aLrealSimpleType) {
		aLrealSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isALwordSimpleType(final ALwordSimpleType aLwordSimpleType) {
		aLwordSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * Program declaration nodes are treated the same way as function blocks. The entire program
	 * node is applied to the walker, so a large subtree can be walked from this single call.
	 */
	@Override
	public void isAProgramPou(final AProgramPou aProgramPou) {
		aProgramPou.apply(this.depthFirstAdapter);
	}

	@Override
	public void isARealSimpleType(final ARealSimpleType aRealSimpleType) {
		aRealSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * The safe simple-type node callbacks, from here through isASafeWordSimpleType, each forward
	 * their node exactly as the plain simple-type node callbacks do. The blank line after each
	 * call has no effect.
	 */
	@Override
	public void isASafeBoolSimpleType(final ASafeBoolSimpleType aSafeBoolSimpleType) {
		aSafeBoolSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isASafeByteSimpleType(final ASafeByteSimpleType aSafeByteSimpleType) {
		aSafeByteSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType aSafeDateAndTimeSimpleType) {
		// Safe date-and-time nodes get no special treatment. Any difference from the plain
		// date-and-time node has to come from how the walker handles each node kind.
		aSafeDateAndTimeSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeDateSimpleType(final ASafeDateSimpleType aSafeDateSimpleType) {
		aSafeDateSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeDintSimpleType(final ASafeDintSimpleType aSafeDintSimpleType) {
		aSafeDintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeDwordSimpleType(final ASafeDwordSimpleType aSafeDwordSimpleType) {
		aSafeDwordSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeIntSimpleType(final ASafeIntSimpleType aSafeIntSimpleType) {
		aSafeIntSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeLintSimpleType(final ASafeLintSimpleType aSafeLintSimpleType) {
		aSafeLintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeLrealSimpleType(final ASafeLrealSimpleType aSafeLrealSimpleType) {
		aSafeLrealSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeLwordSimpleType(final ASafeLwordSimpleType aSafeLwordSimpleType) {
		aSafeLwordSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeRealSimpleType(final ASafeRealSimpleType aSafeRealSimpleType) {
		aSafeRealSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeSintSimpleType(final ASafeSintSimpleType aSafeSintSimpleType) {
		aSafeSintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeTimeOfDaySimpleType(final ASafeTimeOfDaySimpleType aSafeTimeOfDaySimpleType) {
		aSafeTimeOfDaySimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeTimeSimpleType(final ASafeTimeSimpleType aSafeTimeSimpleType) {
		aSafeTimeSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeUdintSimpleType(final ASafeUdintSimpleType aSafeUdintSimpleType) {
		aSafeUdintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeUintSimpleType(final ASafeUintSimpleType aSafeUintSimpleType) {
		aSafeUintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeUlintSimpleType(final ASafeUlintSimpleType aSafeUlintSimpleType) {
		aSafeUlintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeUsintSimpleType(final ASafeUsintSimpleType aSafeUsintSimpleType) {
		aSafeUsintSimpleType.apply(this.depthFirstAdapter);

	}

	@Override
	public void isASafeWordSimpleType(final ASafeWordSimpleType aSafeWordSimpleType) {
		aSafeWordSimpleType.apply(this.depthFirstAdapter);

	}

	/**
	 * The plain SINT simple node is forwarded, which makes it the counterpart of
	 * isElementarySintType above, which is empty.
	 */
	@Override
	public void isASintSimpleType(final ASintSimpleType aSintSimpleType) {
		aSintSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * A string type node is forwarded whole, so any length or other child of the node reaches the
	 * walker through its own descent, not through this class.
	 */
	@Override
	public void isAStringType(final AStringType aStringType) {
		aStringType.apply(this.depthFirstAdapter);
	}

	/**
	 * A structure node is forwarded whole. Its member declarations are children that the
	 * depth-first walker reaches on its own, so each member's type is visited there rather than
	 * re-entering this visitor.
	 */
	@Override
	public void isAStructureType(final AStructureType aStructureType) {
		aStructureType.apply(this.depthFirstAdapter);
	}

	/**
	 * A subrange node is forwarded intact, so the walker sees the base type together with its
	 * bounds. For example, a subrange of INT from 0 to 100 reaches the walker as one node whose
	 * children carry both the INT type and the two limits.
	 */
	@Override
	public void isASubrangeType(final ASubrangeType aSubrangeType) {
		aSubrangeType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isATimeOfDaySimpleType(final ATimeOfDaySimpleType aTimeOfDaySimpleType) {
		aTimeOfDaySimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isATimeSimpleType(final ATimeSimpleType aTimeSimpleType) {
		aTimeSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAUdintSimpleType(final AUdintSimpleType aUdintSimpleType) {
		aUdintSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAUintSimpleType(final AUintSimpleType aUintSimpleType) {
		aUintSimpleType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAUlintSimpleType(final AUlintSimpleType aUlintSimpleType) {
		aUlintSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * A user-type reference node is forwarded as it is, so this class does not resolve the
	 * referenced name. Any lookup of what the name stands for would have to happen in the walker's
	 * handling of that node.
	 */
	@Override
	public void isAUserType(final AUserType aUserType) {
		aUserType.apply(this.depthFirstAdapter);
	}

	@Override
	public void isAUsintSimpleType(final AUsintSimpleType aUsintSimpleType) {
		aUsintSimpleType.apply(this.depthFirstAdapter);
	}

	/**
	 * The wide-string node is forwarded in the same way as isAStringType does for its node. The
	 * walker's handling for each node kind decides whether the two are treated differently.
	 */
	@Override
	public void isAWideStringType(final AWideStringType aWideStringType) {
		aWideStringType.apply(this.depthFirstAdapter);
	}

	/**
	 * This is the last node callback and it forwards like the rest. A new parse-node type added to
	 * the adapter would need its own override here to reach the walker, and an elementary type
	 * would need one to be acted on at all.
	 */
	@Override
	public void isAWordSimpleType(final AWordSimpleType aWordSimpleType) {
		aWordSimpleType.apply(this.depthFirstAdapter);

	}

}
