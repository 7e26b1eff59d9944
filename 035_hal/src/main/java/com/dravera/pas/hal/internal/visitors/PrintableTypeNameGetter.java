/*
 * Produces a printable name for a type by acting as a type-recogniser callback, filling in one
 * shared field, `typeName`, which `getPrintableTypeName` returns. A caller hands this object to a
 * type's `recogniseType`, the same pattern `assignTypeName` uses with its resolver, and whichever
 * `is...` callback fires writes the name. Parser node types (the `A...` callbacks) mostly go
 * through `assignTypeName`, which chooses a name based on whether the node sits inside a structure
 * element declaration. Elementary, generic and accumulator type objects copy their own name
 * directly. Arrays, subranges and enumerations build a composite string with helper visitors, and
 * `reset` must be called between uses because the array callback writes only when no name is set
 * yet.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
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
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;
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
import com.dravera.pas.hal.types.generic.GenericAny_String;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.LinkedList;

/**
 * Get a printable name representation of the type of a node
 */
public class PrintableTypeNameGetter extends TypeRecogniserAdapter {

	/**
	 * Result of the most recent callback. It is null after construction or `reset`, and stays null
	 * if no overridden callback matched the type.
	 */
	private String typeName;
	/**
	 * Shared with the helper visitors: the array callback passes it to `ArraySpecInitVisitor`, and
	 * the subrange callback uses its library manager.
	 */
	private final AstController astController;
	/**
	 * Created once and reused by `assignTypeName`, which calls `resetValues` before each use so
	 * earlier results do not leak into the next lookup.
	 */
	private UserDefinedResolver userDefinedResolver;

	/**
	 * The resolver is built on the same controller, so both see the same AST and libraries.
	 */
	public PrintableTypeNameGetter(AstController astController) {
		this.astController = astController;
		this.userDefinedResolver = new UserDefinedResolver(this.astController);
	}

	/**
	 * get printable type
	 * 
	 * @return printable type
	 */
	public String getPrintableTypeName() {
		// Returns null when no callback has set a name since construction or the last `reset`;
		// callers must handle that case.
		return this.typeName;
	}

	/**
	 * reset the current type
	 */
	public void reset() {
		// Needed before reusing the instance: `isAArrayType` writes only when the field is null,
		// so a leftover name would be returned unchanged for an array.
		this.typeName = null;
	}

	/**
	 * Builds a name such as the `ARRAY` constant, then " [", the subrange text, "] OF " and the
	 * element type name. The helper visitor walks the array specification to collect the bounds
	 * and element type.
	 */
	@Override
	public void isAArrayType(final AArrayType arrayType) {
		// The superclass hook runs first. The name is then built only if `typeName` is still null,
		// so any existing value is kept.
		super.isAArrayType(arrayType);
		if (null == this.typeName) {
			final ArraySpecInitVisitor arraySpecInitAstVisitor = new ArraySpecInitVisitor(this.astController);

			// The visitor must be applied before its bounds and element type are read; until then
			// its getters have nothing to report.
			arrayType.getArraySpecInit().apply(arraySpecInitAstVisitor);

			// The bounds text is formatted by `Utilities` from what the visitor collected, and is
			// inserted between the brackets as-is.
			final String subrange = Utilities.getStringForSubrange(arraySpecInitAstVisitor);
			final IType elementaryType = arraySpecInitAstVisitor.getArrayType();
			// When the element type resolves to an `IType`, its printable name is used; otherwise
			// the branch below falls back to the identifier text written in the declaration.
			if (elementaryType != null) {
				this.typeName = new StringBuilder("") //$NON-NLS-1$
						.append(CompositeTypeConstants.ARRAY.get()).append(" [") //$NON-NLS-1$
						.append(subrange)
						.append("] OF ") //$NON-NLS-1$
						.append(elementaryType.getTypeName()).toString();
			} else {
				// Fallback for an unresolved element type. It assumes `getArrayTypeIdentifier` is
				// non-null here; a null would throw `NullPointerException` when `getText` is
				// called.
				this.typeName = new StringBuilder("") //$NON-NLS-1$
						.append(CompositeTypeConstants.ARRAY.get()).append(" [") //$NON-NLS-1$
						.append(subrange)
						.append("] OF ") //$NON-NLS-1$
						.append(arraySpecInitAstVisitor.getArrayTypeIdentifier().getText()).toString();
			}
		}
	}

	/**
	 * Like the other simple parser-node callbacks, this delegates to `assignTypeName`. That way a
	 * simple type used inside a structure element declaration gets the enclosing user type's name
	 * instead of the elementary name.
	 */
	@Override
	public void isABoolSimpleType(final ABoolSimpleType boolType) {
		this.assignTypeName(boolType);

	}

	@Override
	public void isAByteSimpleType(final AByteSimpleType byteType) {
		this.assignTypeName(byteType);

	}

	@Override
	public void isADateAndTimeSimpleType(final ADateAndTimeSimpleType dateAndTimeType) {
		this.assignTypeName(dateAndTimeType);

	}

	@Override
	public void isADateSimpleType(final ADateSimpleType dateType) {
		this.assignTypeName(dateType);
	}

	@Override
	public void isADintSimpleType(final ADintSimpleType dintType) {
		this.assignTypeName(dintType);
	}

	@Override
	public void isADwordSimpleType(final ADwordSimpleType dwordType) {
		this.assignTypeName(dwordType);
	}

	/**
	 * The safe variants follow the same path as their plain counterparts: each is named through
	 * `assignTypeName`, with no superclass hook called first.
	 */
	@Override
	public void isASafeBoolSimpleType(final ASafeBoolSimpleType safeBoolType) {
		this.assignTypeName(safeBoolType);
	}

	@Override
	public void isASafeByteSimpleType(final ASafeByteSimpleType safeByteType) {
		this.assignTypeName(safeByteType);
	}

	@Override
	public void isASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType safeDateAndTimeType) {
		this.assignTypeName(safeDateAndTimeType);
	}

	@Override
	public void isASafeDateSimpleType(final ASafeDateSimpleType safeDateType) {
		this.assignTypeName(safeDateType);
	}

	@Override
	public void isASafeDintSimpleType(final ASafeDintSimpleType safeDintType) {
		this.assignTypeName(safeDintType);
	}

	@Override
	public void isASafeDwordSimpleType(final ASafeDwordSimpleType safeDwordType) {
		this.assignTypeName(safeDwordType);
	}

	@Override
	public void isASafeIntSimpleType(final ASafeIntSimpleType safeIntType) {
		this.assignTypeName(safeIntType);
	}

	@Override
	public void isASafeLintSimpleType(final ASafeLintSimpleType safeLintType) {
		this.assignTypeName(safeLintType);
	}

	@Override
	public void isASafeLrealSimpleType(final ASafeLrealSimpleType safeLrealType) {
		this.assignTypeName(safeLrealType);
	}

	@Override
	public void isASafeLwordSimpleType(final ASafeLwordSimpleType safeLwordType) {
		this.assignTypeName(safeLwordType);
	}

	@Override
	public void isASafeRealSimpleType(final ASafeRealSimpleType safeRealType) {
		this.assignTypeName(safeRealType);
	}

	@Override
	public void isASafeSintSimpleType(final ASafeSintSimpleType safeSintType) {
		this.assignTypeName(safeSintType);
	}

	@Override
	public void isASafeTimeOfDaySimpleType(final ASafeTimeOfDaySimpleType safeTimeOfDayType) {
		this.assignTypeName(safeTimeOfDayType);
	}

	@Override
	public void isASafeTimeSimpleType(final ASafeTimeSimpleType safeTimeType) {
		this.assignTypeName(safeTimeType);
	}

	@Override
	public void isASafeUdintSimpleType(final ASafeUdintSimpleType safeUdintType) {
		this.assignTypeName(safeUdintType);
	}

	@Override
	public void isASafeUintSimpleType(final ASafeUintSimpleType safeUintType) {
		this.assignTypeName(safeUintType);
	}

	@Override
	public void isASafeUlintSimpleType(final ASafeUlintSimpleType safeUlintType) {
		this.assignTypeName(safeUlintType);
	}

	@Override
	public void isASafeUsintSimpleType(final ASafeUsintSimpleType safeUsintType) {
		this.assignTypeName(safeUsintType);
	}

	@Override
	public void isASafeWordSimpleType(final ASafeWordSimpleType safeWordType) {
		this.assignTypeName(safeWordType);
	}

	/**
	 * A named enumeration prints its type name. An anonymous one prints its values in parentheses,
	 * e.g. values A, B, C give "(A,B,C)".
	 */
	@Override
	public void isAEnumeratedType(final AEnumeratedType enumeratedType) {
		super.isAEnumeratedType(enumeratedType);
		// The declared name wins whenever it is present; the value list is then not read at all.
		if (null != enumeratedType.getTypeName()) {
			this.typeName = enumeratedType.getTypeName();
		} else {
			// The string starts with "(" and each value is appended followed by a comma, so after
			// A, B, C it holds "(A,B,C,".
			this.typeName = "("; //$NON-NLS-1$
			final LinkedList<PEnumeratedValue> enumeratedValues = enumeratedType.getEnumValues();
			// A null value list is skipped, so the trimming below then works on "(" alone.
			if (null != enumeratedValues) {
				for (final PEnumeratedValue enumeratedValue : enumeratedValues) {
					this.typeName = new StringBuilder("") //$NON-NLS-1$
							.append(this.typeName).append(enumeratedValue.getEnumValue().getText()).toString();
					this.typeName = new StringBuilder("") //$NON-NLS-1$
							.append(this.typeName).append(",").toString(); //$NON-NLS-1$
				}
			}
			// Removes the last character, normally the trailing comma, turning "(A,B,C," into
			// "(A,B,C". With no values this removes the "(" itself, leaving an empty string, so
			// the result is ")".
			this.typeName = this.typeName.substring(0, this.typeName.length() - 1);
			// Closes the parenthesis, giving for example "(A,B,C)".
			this.typeName = new StringBuilder("") //$NON-NLS-1$
					.append(this.typeName).append(")").toString(); //$NON-NLS-1$
		}
	}

	/**
	 * A function block instance is named by the POU's declared name text rather than by any type
	 * object.
	 */
	@Override
	public void isAFunctionblockPou(final AFunctionblockPou functionBlockType) {
		super.isAFunctionblockPou(functionBlockType);
		this.typeName = functionBlockType.getName().getText();

	}

	@Override
	public void isAIntSimpleType(final AIntSimpleType intSimpleType) {
		this.assignTypeName(intSimpleType);
	}

	@Override
	public void isALintSimpleType(final ALintSimpleType lintType) {
		this.assignTypeName(lintType);
	}

	@Override
	public void isALrealSimpleType(final ALrealSimpleType lrealType) {
		this.assignTypeName(lrealType);

	}

	@Override
	public void isALwordSimpleType(final ALwordSimpleType lwordType) {
		this.assignTypeName(lwordType);

	}

	/**
	 * Program POUs go through `assignTypeName` like simple types, so the parent-node check applies
	 * to them too.
	 */
	@Override
	public void isAProgramPou(final AProgramPou aProgramPou) {
		this.assignTypeName(aProgramPou);
	}

	@Override
	public void isARealSimpleType(final ARealSimpleType realType) {
		this.assignTypeName(realType);

	}

	@Override
	public void isASintSimpleType(final ASintSimpleType sintType) {
		this.assignTypeName(sintType);

	}

	@Override
	public void isAStringType(final AStringType stringType) {
		this.assignTypeName(stringType);

	}

	/**
	 * Takes the name stored on the structure node directly, without the parent check or a
	 * superclass call; if that name is null, the printable name is null.
	 */
	@Override
	public void isAStructureType(final AStructureType structureType) {
		this.typeName = structureType.getTypeName();

	}

	/**
	 * Prints a subrange as its base type name followed by the bounds, e.g. a base named INT with
	 * bounds 0 and 100 gives "INT(0..100)".
	 */
	@Override
	public void isASubrangeType(final ASubrangeType subrangeType) {
		SubrangeSpecInitVisitor subrangeSpecInitVisitor;
		// The visitor resolves the base type through the library manager, so subranges over
		// library-defined types can be named.
		subrangeSpecInitVisitor = new SubrangeSpecInitVisitor(this.astController.getLibManager());
		subrangeType.apply(subrangeSpecInitVisitor);

		// The base type must resolve. A null here makes `getTypeName` throw `NullPointerException`
		// in the next statement.
		final IType elementaryType = subrangeSpecInitVisitor.getType();

		// The bounds come straight from the visitor and are joined with "..", with no
		// reformatting.
		this.typeName = new StringBuilder("") //$NON-NLS-1$
				.append(elementaryType.getTypeName()).append("(") //$NON-NLS-1$
				.append(subrangeSpecInitVisitor.getLowerBound()).append("..") //$NON-NLS-1$
				.append(subrangeSpecInitVisitor.getUpperBound()).append(")").toString(); // $NON-NLS-1$

	}

	@Override
	public void isATimeOfDaySimpleType(final ATimeOfDaySimpleType timeOfDayType) {
		this.assignTypeName(timeOfDayType);

	}

	@Override
	public void isATimeSimpleType(final ATimeSimpleType timeType) {
		// From here on, the simple-type callbacks call the superclass hook before naming; the
		// earlier ones above do not.
		super.isATimeSimpleType(timeType);
		this.assignTypeName(timeType);
	}

	@Override
	public void isAUdintSimpleType(final AUdintSimpleType udintType) {
		super.isAUdintSimpleType(udintType);
		this.assignTypeName(udintType);
	}

	@Override
	public void isAUintSimpleType(final AUintSimpleType uintType) {
		super.isAUintSimpleType(uintType);
		this.assignTypeName(uintType);
	}

	@Override
	public void isAUlintSimpleType(final AUlintSimpleType ulintType) {
		super.isAUlintSimpleType(ulintType);
		this.assignTypeName(ulintType);
	}

	/**
	 * A user type reference is named through `assignTypeName`. In a user-type struct element
	 * declaration, that gives the referenced type's declared name.
	 */
	@Override
	public void isAUserType(final AUserType userType) {
		super.isAUserType(userType);
		this.assignTypeName(userType);
	}

	@Override
	public void isAUsintSimpleType(final AUsintSimpleType usintType) {
		super.isAUsintSimpleType(usintType);
		this.assignTypeName(usintType);
	}

	@Override
	public void isAWideStringType(final AWideStringType wideStringType) {
		super.isAWideStringType(wideStringType);
		this.assignTypeName(wideStringType);
	}

	@Override
	public void isAWordSimpleType(final AWordSimpleType wordType) {
		super.isAWordSimpleType(wordType);
		this.assignTypeName(wordType);
	}

	/**
	 * Chooses the printable name from the node's parent. Outside any structure element
	 * declaration, the type's own name is used. Under a user-type element declaration, the
	 * referenced type's name text is used. Under any other element declaration, the name comes
	 * from the resolver's non-elementary type.
	 */
	private void assignTypeName(final IType type) {
		// `getNode` and its parent must be non-null, otherwise `NullPointerException` is thrown.
		if (!(type.getNode().parent() instanceof PStructElementDeclaration)) {
			this.typeName = type.getTypeName();
		} else if (type.getNode().parent() instanceof AUserTypeStructElementDeclaration) {
			this.typeName = ((AUserType) type.getNode()).getUserType().getName().getText();
		} else {
			// Clearing first keeps a previous lookup's non-elementary type from being returned for
			// this one.
			this.userDefinedResolver.resetValues();
			// The type reports itself to the resolver, just as types report themselves to this
			// getter, and the resolver records the non-elementary type it stands for.
			type.recogniseType(this.userDefinedResolver);
			// Assumes the resolver found a non-elementary type; a null result throws
			// `NullPointerException` when `getTypeName` is called.
			this.typeName = this.userDefinedResolver.getNonElementaryType().getTypeName();
		}
	}

	/**
	 * Elementary type objects are not parser nodes, so the parent check is skipped: the superclass
	 * hook runs, then the type's own name is copied.
	 */
	@Override
	public void isElementaryBoolType(final ElementaryBoolType boolType) {
		super.isElementaryBoolType(boolType);
		this.typeName = boolType.getTypeName();
	}

	@Override
	public void isElementaryByteType(final ElementaryByteType byteType) {
		super.isElementaryByteType(byteType);
		this.typeName = byteType.getTypeName();

	}

	@Override
	public void isElementaryDateAndTimeType(final ElementaryDateAndTimeType dateandtimeType) {
		super.isElementaryDateAndTimeType(dateandtimeType);
		this.typeName = dateandtimeType.getTypeName();

	}

	@Override
	public void isElementaryDateType(final ElementaryDateType dateType) {
		super.isElementaryDateType(dateType);
		this.typeName = dateType.getTypeName();
	}

	@Override
	public void isElementaryDintType(final ElementaryDIntType dintType) {
		super.isElementaryDintType(dintType);
		this.typeName = dintType.getTypeName();
	}

	@Override
	public void isElementaryDwordType(final ElementaryDWordType dwordType) {
		super.isElementaryDwordType(dwordType);
		this.typeName = dwordType.getTypeName();
	}

	@Override
	public void isElementaryIntType(final ElementaryIntType intType) {
		super.isElementaryIntType(intType);
		this.typeName = intType.getTypeName();
	}

	@Override
	public void isElementaryLintType(final ElementaryLIntType lintType) {
		super.isElementaryLintType(lintType);
		this.typeName = lintType.getTypeName();
	}

	@Override
	public void isElementaryLrealType(final ElementaryLRealType lrealType) {
		super.isElementaryLrealType(lrealType);
		this.typeName = lrealType.getTypeName();
	}

	@Override
	public void isElementaryLwordType(final ElementaryLWordType lwordType) {
		super.isElementaryLwordType(lwordType);
		this.typeName = lwordType.getTypeName();
	}

	@Override
	public void isElementaryRealType(final ElementaryRealType realType) {
		super.isElementaryRealType(realType);
		this.typeName = realType.getTypeName();
	}

	@Override
	public void isElementarySintType(final ElementarySIntType sintType) {
		super.isElementarySintType(sintType);
		this.typeName = sintType.getTypeName();
	}

	/**
	 * String types are handled the same way; any length detail appears only if the type's own name
	 * includes it.
	 */
	@Override
	public void isElementaryStringType(final ElementaryStringType stringType) {
		super.isElementaryStringType(stringType);
		this.typeName = stringType.getTypeName();
	}

	@Override
	public void isElementaryTimeOfDayType(final ElementaryTimeOfDayType timeOfDayType) {
		super.isElementaryTimeOfDayType(timeOfDayType);
		this.typeName = timeOfDayType.getTypeName();
	}

	@Override
	public void isElementaryTimeType(final ElementaryTimeType timeType) {
		super.isElementaryTimeType(timeType);
		this.typeName = timeType.getTypeName();
	}

	@Override
	public void isElementaryUdintType(final ElementaryUdintType udintType) {
		super.isElementaryUdintType(udintType);
		this.typeName = udintType.getTypeName();
	}

	@Override
	public void isElementaryUintType(final ElementaryUIntType uintType) {
		super.isElementaryUintType(uintType);
		this.typeName = uintType.getTypeName();

	}

	@Override
	public void isElementaryUlintType(final ElementaryUlintType ulintType) {
		super.isElementaryUlintType(ulintType);
		this.typeName = ulintType.getTypeName();
	}

	@Override
	public void isElementaryUsintType(final ElementaryUsintType usintType) {
		super.isElementaryUsintType(usintType);
		this.typeName = usintType.getTypeName();
	}

	@Override
	public void isElementaryWideStringType(final ElementaryWideStringType wideStringType) {
		super.isElementaryWideStringType(wideStringType);
		this.typeName = wideStringType.getTypeName();
	}

	@Override
	public void isElementaryWordType(final ElementaryWordType wordType) {
		super.isElementaryWordType(wordType);
		this.typeName = wordType.getTypeName();
	}

	/**
	 * Safe elementary types follow the same order: superclass hook first, then the type's own name
	 * overwrites `typeName`.
	 */
	@Override
	public void isElementarySafeBoolType(final ElementarySafeBoolType elementarySafeBoolType) {

		super.isElementarySafeBoolType(elementarySafeBoolType);

		this.typeName = elementarySafeBoolType.getTypeName();

	}

	@Override
	public void isElementarySafeByteType(final ElementarySafeByteType elementarySafeByteType) {

		super.isElementarySafeByteType(elementarySafeByteType);

		this.typeName = elementarySafeByteType.getTypeName();

	}

	@Override
	public void isElementarySafeDateAndTimeType(final ElementarySafeDateAndTimeType elementarySafeDateAndTimeType) {

		super.isElementarySafeDateAndTimeType(elementarySafeDateAndTimeType);

		this.typeName = elementarySafeDateAndTimeType.getTypeName();

	}

	@Override
	public void isElementarySafeDateType(final ElementarySafeDateType elementarySafeDateType) {

		super.isElementarySafeDateType(elementarySafeDateType);

		this.typeName = elementarySafeDateType.getTypeName();

	}

	@Override
	public void isElementarySafeDintType(final ElementarySafeDIntType elementarySafeDIntType) {

		super.isElementarySafeDintType(elementarySafeDIntType);

		this.typeName = elementarySafeDIntType.getTypeName();

	}

	@Override
	public void isElementarySafeDwordType(final ElementarySafeDWordType elementarySafeDWordType) {

		super.isElementarySafeDwordType(elementarySafeDWordType);

		this.typeName = elementarySafeDWordType.getTypeName();

	}

	@Override
	public void isElementarySafeIntType(final ElementarySafeIntType elementarySafeIntType) {

		super.isElementarySafeIntType(elementarySafeIntType);

		this.typeName = elementarySafeIntType.getTypeName();

	}

	@Override
	public void isElementarySafeLintType(final ElementarySafeLIntType elementarySafeLIntType) {

		super.isElementarySafeLintType(elementarySafeLIntType);

		this.typeName = elementarySafeLIntType.getTypeName();

	}

	@Override
	public void isElementarySafeLrealType(final ElementarySafeLRealType elementarySafeLRealType) {

		super.isElementarySafeLrealType(elementarySafeLRealType);

		this.typeName = elementarySafeLRealType.getTypeName();

	}

	@Override
	public void isElementarySafeLwordType(final ElementarySafeLWordType elementarySafeLWordType) {

		super.isElementarySafeLwordType(elementarySafeLWordType);

		this.typeName = elementarySafeLWordType.getTypeName();

	}

	@Override
	public void isElementarySafeRealType(final ElementarySafeRealType elementarySafeRealType) {

		super.isElementarySafeRealType(elementarySafeRealType);

		this.typeName = elementarySafeRealType.getTypeName();

	}

	@Override
	public void isElementarySafeSintType(final ElementarySafeSIntType elementarySafeSIntType) {

		super.isElementarySafeSintType(elementarySafeSIntType);

		this.typeName = elementarySafeSIntType.getTypeName();

	}

	@Override
	public void isElementarySafeTimeOfDayType(final ElementarySafeTimeOfDayType elementarySafeTimeOfDayType) {

		super.isElementarySafeTimeOfDayType(elementarySafeTimeOfDayType);

		this.typeName = elementarySafeTimeOfDayType.getTypeName();

	}

	@Override
	public void isElementarySafeTimeType(final ElementarySafeTimeType elementarySafeTimeType) {

		super.isElementarySafeTimeType(elementarySafeTimeType);

		this.typeName = elementarySafeTimeType.getTypeName();

	}

	@Override
	public void isElementarySafeUdintType(final ElementarySafeUdintType elementarySafeUdintType) {

		super.isElementarySafeUdintType(elementarySafeUdintType);

		this.typeName = elementarySafeUdintType.getTypeName();

	}

	@Override
	public void isElementarySafeUintType(final ElementarySafeUIntType elementarySafeUIntType) {

		super.isElementarySafeUintType(elementarySafeUIntType);

		this.typeName = elementarySafeUIntType.getTypeName();

	}

	@Override
	public void isElementarySafeUlintType(final ElementarySafeUlintType elementarySafeUlintType) {

		super.isElementarySafeUlintType(elementarySafeUlintType);

		this.typeName = elementarySafeUlintType.getTypeName();

	}

	@Override
	public void isElementarySafeUsintType(final ElementarySafeUsintType elementarySafeUsintType) {

		super.isElementarySafeUsintType(elementarySafeUsintType);

		this.typeName = elementarySafeUsintType.getTypeName();

	}

	@Override
	public void isElementarySafeWordType(final ElementarySafeWordType elementarySafeWordType) {

		super.isElementarySafeWordType(elementarySafeWordType);

		this.typeName = elementarySafeWordType.getTypeName();

	}

	/**
	 * The undefined accumulator type copies its own name without calling the superclass hook,
	 * unlike the elementary and generic callbacks.
	 */
	@Override
	public void isAUndefinedAccumulatorType(final UndefinedAccumulatorType undefinedAccumulatorType) {

		this.typeName = undefinedAccumulatorType.getTypeName();

	}

	/**
	 * Generic type groups are named by their own type name after the superclass hook runs; no
	 * parent check applies.
	 */
	@Override
	public void isGenericAny_Bit(final GenericAny_Bit genericAny_Bit) {

		super.isGenericAny_Bit(genericAny_Bit);
		this.typeName = genericAny_Bit.getTypeName();

	}

	@Override
	public void isGenericAny_Date(final GenericAny_Date genericAny_Date) {

		super.isGenericAny_Date(genericAny_Date);
		this.typeName = genericAny_Date.getTypeName();

	}

	@Override
	public void isGenericAny_Derived(final GenericAny_Derived genericAny_Derived) {

		super.isGenericAny_Derived(genericAny_Derived);
		this.typeName = genericAny_Derived.getTypeName();

	}

	@Override
	public void isGenericAny_Elementary(final GenericAny_Elementary genericAny_Elementary) {

		super.isGenericAny_Elementary(genericAny_Elementary);
		this.typeName = genericAny_Elementary.getTypeName();

	}

	@Override
	public void isGenericAny_Int(final GenericAny_Int genericAny_Int) {

		super.isGenericAny_Int(genericAny_Int);
		this.typeName = genericAny_Int.getTypeName();

	}

	@Override
	public void isGenericAny_Magnitude(final GenericAny_Magnitude genericAny_Magnitude) {

		super.isGenericAny_Magnitude(genericAny_Magnitude);
		this.typeName = genericAny_Magnitude.getTypeName();

	}

	/**
	 * The numeric generic group is handled exactly like the bit group above.
	 */
	@Override
	public void isGenericAny_Num(final GenericAny_Num genericAny_Num) {

		super.isGenericAny_Num(genericAny_Num);
		this.typeName = genericAny_Num.getTypeName();

	}

	@Override
	public void isGenericAny_Real(final GenericAny_Real genericAny_Real) {

		super.isGenericAny_Real(genericAny_Real);
		this.typeName = genericAny_Real.getTypeName();

	}

	@Override
	public void isGenericAny_String(final GenericAny_String genericAny_String) {

		super.isGenericAny_String(genericAny_String);
		this.typeName = genericAny_String.getTypeName();

	}

	/**
	 * The most general generic type is handled the same way; each callback overwrites whatever
	 * name was set before.
	 */
	@Override
	public void isGenericAny(final GenericAny genericAny) {

		super.isGenericAny(genericAny);
		this.typeName = genericAny.getTypeName();

	}
}
