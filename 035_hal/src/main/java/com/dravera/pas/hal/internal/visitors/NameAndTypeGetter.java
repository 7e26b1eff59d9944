/*
 * Walks an IEC 61131 syntax tree depth-first and records, for the declaration it meets last, a
 * name, a printable type string, an element or underlying base type, the IType node and a list of
 * array bounds. Most case methods first let the parent adapter traverse the children and then
 * overwrite the shared fields, so an enclosing POU, structure or variable replaces whatever its
 * children wrote. Array-specification cases append an element type name to typeName, subrange
 * spec-init cases prepend an integer type name, and readSubrange then adds the literal range and
 * moves the previous text into baseType. Code sections are not traversed at all. The fields
 * persist across apply() calls until reset() is called, and arrayBounds keeps growing until then.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Instances carry state from one traversal to the next: a caller applies the visitor to a node,
 * reads the getters, and calls reset() before reusing it, otherwise values and accumulated bounds
 * from the earlier node show up in the next result.
 */
@Deprecated
public class NameAndTypeGetter extends DepthFirstAdapter {
	/**
	 * Comma-joined variable names, or the single name of the POU, type or element visited last;
	 * starts as, and is reset to, the empty string.
	 */
	private String name = "";
	/**
	 * Printable type text built up by the case methods; the array-specification and spec-init
	 * cases test it with isEmpty() to choose between assigning and concatenating, so it is kept
	 * non-null by reset().
	 */
	private String typeName = "";
	/**
	 * Element type of an array or the type name a subrange was built on; the POU and function var
	 * section cases set it back to the empty string.
	 */
	private String baseType = "";
	/**
	 * Joins multiple variable names and enum values; its length is also used to cut the separator
	 * left after the last item of each join loop.
	 */
	private static final String SEPARATOR = ", ";
	/**
	 * Type node of the last declaration; null after reset() and after a function var section has
	 * been visited.
	 */
	private IType iType = null;
	/**
	 * Flat list holding two entries per dimension, lower then upper, in the order the spec visitor
	 * reports them; the field is final and only reset() clears it, so bounds from every array
	 * visited since the last reset accumulate.
	 */
	private final ArrayList<Integer> arrayBounds = new ArrayList<Integer>();
	/**
	 * Set while a function element is visited. Inside a function only the
	 * first name of a variable declared in a function var section is read
	 * (see readVarNames()).
	 */
	private boolean inFunctionElem = false;

	/**
	 * Restores every field to its initial value so one instance can be reused for another
	 * declaration; the bounds list is cleared in place, so a list obtained earlier from
	 * getArrayBounds() becomes empty as well.
	 */
	public void reset() {
		name = "";
		typeName = "";
		baseType = "";
		iType = null;
		inFunctionElem = false;
		arrayBounds.clear();
	}

	/**
	 * Either a single identifier or several joined with the separator, depending on the
	 * declaration and on whether it sits inside a function element.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Depending on the declaration kind the text may be a plain type name, a name with an edge
	 * suffix, a subrange with its literal range, a bracketed enum value list or the fixed text
	 * STRUCT.
	 */
	public String getType() {
		return typeName;
	}

	public String getBaseType() {
		return baseType;
	}

	/**
	 * Returns the internal list itself, so later visits or a call to reset() change what the
	 * caller holds.
	 */
	public ArrayList<Integer> getArrayBounds() {
		return arrayBounds;
	}

	/**
	 * The parent traversal runs first, so declarations inside the function block overwrite the
	 * fields, and the block's own name, type name and node then replace them; baseType is cleared
	 * here but arrayBounds keeps whatever inner array declarations added.
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		super.caseAFunctionblockPou(node);
		if (node.getName() != null) {
			name = node.getName().getText();
		}
		typeName = node.getTypeName();
		iType = node;
		baseType = "";
	}

	/**
	 * Children are visited first; the section's own name token then becomes typeName while name
	 * keeps what the last variable of the section wrote, and iType is cleared because no type node
	 * of the section is recorded.
	 */
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		if (node.getName() != null) {
			typeName = node.getName().getText();
		}
		iType = null;
		baseType = "";
	}

	@Override
	public void inAFunctionElem(AFunctionElem node) {
		// Raised before the adapter visits the element's children, so readVarNames() sees the flag
		// for every variable declared inside.
		inFunctionElem = true;
		super.inAFunctionElem(node);
	}

	@Override
	public void outAFunctionElem(AFunctionElem node) {
		super.outAFunctionElem(node);
		// Lowered only after all children have been visited, so declarations met after the element
		// are again read with all their names.
		inFunctionElem = false;
	}

	/**
	 * Same ordering as the function block case: inner declarations are visited first and are then
	 * overwritten by the program's name, type name and node, with baseType cleared.
	 */
	public void caseAProgramPou(AProgramPou node) {
		super.caseAProgramPou(node);
		if (node.getName() != null) {
			name = node.getName().getText();
		}
		typeName = node.getTypeName();
		iType = node;
		baseType = "";
	}

	/**
	 * Builds the name text of a multi-name declaration and also stores it in name. Outside a
	 * function element all names are joined, e.g. a, b and c give "a, b, c"; the setLength call
	 * cuts the two-character separator left after the last name. Inside a function element only a
	 * declaration whose parent is a function var section is read, and then only its first name;
	 * any other declaration there returns name unchanged.
	 */
	private String readVarNames(PVariable varNames) {
		if (!inFunctionElem) {
			StringBuffer result = new StringBuffer();
			for (TTkIdentifier varName : varNames.getVarNames()) {
				result.append(varName.getText()).append(SEPARATOR);
			}

			result.setLength(result.length() - SEPARATOR.length());
			name = result.toString();
		} else if (varNames.parent() instanceof AFunctionVarSection) {
			// only the first name
			if (!varNames.getVarNames().isEmpty()) {
				name = varNames.getVarNames().getFirst().getText();
			}
		}
		return name;
	}

	/**
	 * Shared by the elementary-type variable cases. typeName and iType are replaced only when the
	 * declaration has a type node, so a variable without one keeps the type text and node of
	 * whatever was visited before.
	 */
	private void readVariable(PVariable node) {
		name = readVarNames(node);

		if (node.getType() != null) {
			typeName = node.getType().getTypeName();
			iType = node.getType();
		}
	}

	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		readVariable(node);
	}

	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		readVariable(node);
	}

	public void caseAArrayVariable(AArrayVariable node) {
		// This case does not call the parent case, so the element-type array-specification cases
		// are not reached through this node; typeName is cleared and rebuilt from the printable
		// type name instead.
		typeName = "";
		name = readVarNames(node);
		if (node.getType() != null) {
			// The printable name comes from the declared type through recogniseType, while the
			// base type and bounds come from a separate walk of the anonymous array type.
			PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter((AstController) node.getAstControllerFor());
			node.getType().recogniseType(printableTypeNameGetter);
			typeName = printableTypeNameGetter.getPrintableTypeName();
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
			node.getAnonType().apply(arraySpecInitVisitor);
			// baseType is replaced only when the spec visitor found an element type; otherwise it
			// keeps its previous value.
			if (arraySpecInitVisitor.getArrayType() != null) {
				baseType = arraySpecInitVisitor.getArrayType().getTypeName();
			}
			// If the spec visitor reports subranges 1..10 and 0..3, this appends 1, 10, 0, 3 to
			// arrayBounds.
			addArrayBounds(arraySpecInitVisitor);
			iType = node.getType();
		}
	}

	/**
	 * The suffix is added after readVariable, e.g. a type name BOOL becomes "BOOL F_EDGE"; a
	 * declaration without a type node gets the suffix on the previous typeName.
	 */
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		readVariable(node);
		typeName = typeName + " F_EDGE";
	}

	/**
	 * Same as the falling-edge case with the R_EDGE suffix, e.g. "BOOL R_EDGE".
	 */
	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		readVariable(node);

		typeName = typeName + " R_EDGE";
	}

	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		readVariable(node);
	}

	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		readVariable(node);
	}

	/**
	 * Appends the literal range to the current typeName and copies the previous typeName into
	 * baseType. Both bounds are evaluated with one LiteralValueGetter that is reset between the
	 * two visits, so each bound is read on its own; a bound without a numeric literal value stays
	 * null. With typeName "INT" and bounds 0 and 100 the result is baseType "INT" and typeName
	 * "INT (0..100)". A null spec-init leaves all fields as they were.
	 */
	private void readSubrange(PSubrangeSpecInit node) {
		if (node != null) {
			LiteralValueGetter literalValueGetter = new LiteralValueGetter();
			String lowerBound = null;
			String upperBound = null;
			node.getSubrange().getLowerBound().apply(literalValueGetter);
			if (literalValueGetter.getLiteralNumericValue() != null) {
				lowerBound = literalValueGetter.getLiteralNumericValue()
						.toString();
			}
			literalValueGetter.reset();
			node.getSubrange().getUpperBound().apply(literalValueGetter);
			if (literalValueGetter.getLiteralNumericValue() != null) {
				upperBound = literalValueGetter.getLiteralNumericValue()
						.toString();
			}
			if (typeName == null) {
				typeName = " (" + lowerBound + ".." + upperBound + ")";
			} else {
				baseType = typeName;
				typeName = typeName + " (" + lowerBound + ".." + upperBound
						+ ")";
			}
		}
	}

	public void caseASubrangeVariable(ASubrangeVariable node) {
		// typeName is cleared before the parent traversal so that a subrange spec-init case
		// reached among the children assigns its type name instead of prepending it; readSubrange
		// then turns, say, "INT" into baseType "INT" and typeName "INT (0..100)". Unlike
		// readVariable, getTypeName() of the declared type is not used here.
		typeName = "";
		super.caseASubrangeVariable(node);
		name = readVarNames(node);
		if (node.getType() != null) {
			iType = node.getType();
			// The cast through Object compiles whatever the declared return type of getAnonType()
			// is; at run time it throws ClassCastException unless the anonymous type is a subrange
			// type.
			readSubrange(((ASubrangeType) (Object) node.getAnonType()).getSubrangeSpecInit());
		}
	}

	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		readVariable(node);
	}

	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		readVariable(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		readVariable(node);
	}

	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		readVariable(node);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		readVariable(node);
	}

	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		readVariable(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		readVariable(node);

	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		readVariable(node);
	}

	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		readVariable(node);
	}

	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		readVariable(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		readVariable(node);
	}

	/**
	 * typeName becomes the bracketed value list of the anonymous enumerated type, e.g. values RED
	 * and GREEN give "(RED, GREEN)"; iType is assigned even when getType() returns null, unlike in
	 * readVariable, and the cast requires the anonymous type to be an enumerated type.
	 */
	public void caseAEnumVariable(AEnumVariable node) {
		super.caseAEnumVariable(node);
		name = readVarNames(node);
		iType = node.getType();
		typeName = formatEnumValues(((AEnumeratedType) (Object) node.getAnonType()).getEnumValues());
	}

	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		readVariable(node);
	}

	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		readVariable(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		readVariable(node);
	}

	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		readVariable(node);
	}

	/**
	 * The parent case is not called. After readVariable, the node behind the referenced type is
	 * walked with the spec visitor; when it yields an element type, a variable of a named array
	 * type reports the same baseType and bounds as an inline array, and otherwise baseType and the
	 * bounds are left as they were.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		readVariable(node);
		if (node.getType() != null) {
			if (node.getType().getNode() != null) {
				ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
				node.getType().getNode().apply(arraySpecInitVisitor);
				if (arraySpecInitVisitor.getArrayType() != null) {
					baseType = arraySpecInitVisitor.getArrayType().getTypeName();
					addArrayBounds(arraySpecInitVisitor);
				}
			}
		}

	}

	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		readVariable(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		readVariable(node);
	}

	/**
	 * Counterpart of readVariable for external declarations, which carry a single name token
	 * instead of a name list, so the function-element rule of readVarNames() does not apply; name
	 * and the type fields are each replaced only when present.
	 */
	private void readExternalVariable(PExternalVariable node) {
		if (node.getName() != null) {
			name = node.getName().getText();
		}

		if (node.getType() != null) {
			iType = node.getType();
			typeName = node.getType().getTypeName();
		}
	}

	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		// Mirrors the array variable case for an external declaration and likewise skips the
		// parent traversal; getArrayType() is dereferenced directly here, so the anonymous array
		// type has to yield an element type.
		typeName = "";
		if (node.getName() != null) {
			name = node.getName().getText();
		}

		if (node.getType() != null) {
			PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter((com.dravera.pas.hal.AstController) node.getAstControllerFor());
			node.getType().recogniseType(printableTypeNameGetter);
			typeName = printableTypeNameGetter.getPrintableTypeName();
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
			node.getAnonType().apply(arraySpecInitVisitor);
			baseType = arraySpecInitVisitor.getArrayType().getTypeName();
            iType = node.getType();
			addArrayBounds(arraySpecInitVisitor);
		}
	}

	/**
	 * Adds, for each subrange in the order the visitor returns them, the lower and then the upper
	 * bound converted with intValue(); nothing is removed, so calls without reset() in between
	 * extend the list.
	 */
	private void addArrayBounds(ArraySpecInitVisitor arraySpecInitVisitor) {
		for (SubRange rangeIter : arraySpecInitVisitor.getSubRanges()) {
			arrayBounds.add(rangeIter.getLower().intValue());
			arrayBounds.add(rangeIter.getUpper().intValue());
		}
	}

	/**
	 * typeName is taken from the declared type's name instead of being cleared, and readSubrange
	 * then copies that name into baseType and appends the range; because the parent traversal runs
	 * first, anything a spec-init case wrote among the children is replaced by the declared type
	 * name.
	 */
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		super.caseASubrangeExternalVariable(node);
		if (node.getName() != null) {
			name = node.getName().getText();
		}

		if (node.getType() != null) {
			typeName = node.getType().getTypeName();
			iType = node.getType();
			readSubrange(((ASubrangeType) (Object) node.getAnonType()).getSubrangeSpecInit());
		}
	}

	/**
	 * Same enum list formatting as the enum variable case; the cast through Object requires the
	 * anonymous type to be an enumerated type, and iType is taken without a null check.
	 */
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		super.caseAEnumExternalVariable(node);
		if (node.getName() != null) {
			name = node.getName().getText();
		}
		iType = node.getType();
		typeName = formatEnumValues(((AEnumeratedType) (Object) node.getAnonType()).getEnumValues());
	}

	/**
	 * These external cases let the parent traverse the children and then overwrite name, type name
	 * and node from the declaration itself through readExternalVariable.
	 */
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		super.caseABoolExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAByteExternalVariable(AByteExternalVariable node) {
		super.caseAByteExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		super.caseADwordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAWordExternalVariable(AWordExternalVariable node) {
		super.caseAWordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAIntExternalVariable(AIntExternalVariable node) {
		super.caseAIntExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseALintExternalVariable(ALintExternalVariable node) {
		super.caseALintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		super.caseALrealExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		super.caseALwordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseARealExternalVariable(ARealExternalVariable node) {
		super.caseARealExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASintExternalVariable(ASintExternalVariable node) {
		super.caseASintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAStringExternalVariable(AStringExternalVariable node) {
		super.caseAStringExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseATodExternalVariable(ATodExternalVariable node) {
		super.caseATodExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAUintExternalVariable(AUintExternalVariable node) {
		super.caseAUintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		super.caseAUsintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseADateExternalVariable(ADateExternalVariable node) {
		super.caseADateExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseADateAndTimeExternalVariable(
			ADateAndTimeExternalVariable node) {
		super.caseADateAndTimeExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseADintExternalVariable(ADintExternalVariable node) {
		super.caseADintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		super.caseATimeExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		super.caseAUdintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		super.caseAUlintExternalVariable(node);
		readExternalVariable(node);
	}

	/**
	 * Unlike the user-defined variable case, no element type or bounds are collected here, so an
	 * external variable of a named array type reports only its name and type name.
	 */
	public void caseAUserDefinedExternalVariable(
			AUserDefinedExternalVariable node) {
		super.caseAUserDefinedExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		super.caseAWideStringExternalVariable(node);
		readExternalVariable(node);
	}

	/**
	 * No parent traversal; getName() is read without a check, so the node has to carry a name,
	 * while typeName and iType change only when the referenced type resolves to a non-null type
	 * name.
	 */
	public void caseAUserType(AUserType node) {
		name = node.getName().getText();

		if (node.getType() != null && node.getType().getTypeName() != null) {
			typeName = node.getType().getTypeName();
			iType = node.getType();
		}
	}

	/**
	 * Here recogniseType is called on the array type node itself and the spec visitor walks its
	 * array spec-init; as in the external array case, the element type from getArrayType() is
	 * dereferenced directly. name is set before the type check, so a typeless array type changes
	 * only name.
	 */
	public void caseAArrayType(AArrayType node) {
		if (node.getName() != null) {
			name = node.getName().getText();
		}
		if (node.getType() != null) {
			PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter((AstController) node.getAstControllerFor());
			node.recogniseType(printableTypeNameGetter);
			typeName = printableTypeNameGetter.getPrintableTypeName();
			iType = node.getType();
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
			node.getArraySpecInit().apply(arraySpecInitVisitor);
			baseType = arraySpecInitVisitor.getArrayType().getTypeName();
			addArrayBounds(arraySpecInitVisitor);
		}
	}

	/**
	 * name and iType come from the simple type wrapper and typeName from the type it refers to;
	 * typeName stays unchanged when that type has no name.
	 */
	public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
		super.caseASimpleTypeDecl(node);
		if (node.getSimpleType() != null) {
			if (node.getSimpleType().getName() != null) {
				name = node.getSimpleType().getName().getText();
			}
			iType = node.getSimpleType();
			if (node.getSimpleType() != null
					&& node.getSimpleType().getType() != null
					&& node.getSimpleType().getType().getTypeName() != null) {
				typeName = node.getSimpleType().getType().getTypeName();
			}

		}
	}

	/**
	 * The parent traversal runs first, then name, node and type name of the wrapped user type
	 * replace whatever the inner nodes wrote.
	 */
	public void caseAUserTypeDecl(AUserTypeDecl node) {
		super.caseAUserTypeDecl(node);
		if (node.getUserType() != null) {
			if (node.getUserType().getName() != null) {
				name = node.getUserType().getName().getText();
			}
			iType = node.getUserType();
			typeName = node.getUserType().getTypeName();
		}
	}

	/**
	 * Members are visited first and each one overwrites the fields; the structure then restores
	 * its own name and node and sets typeName to the fixed text STRUCT. baseType and arrayBounds
	 * are not touched, so they keep what the last array or subrange member left.
	 */
	public void caseAStructureType(AStructureType node) {
		super.caseAStructureType(node);

		if (node.getName() != null) {
			name = node.getName().getText();
		}
		iType = node;
		typeName = "STRUCT";
	}

	public void caseASimpleStructElementDeclaration(
			ASimpleStructElementDeclaration node) {
		super.caseASimpleStructElementDeclaration(node);

		if (node.getSimpleType() != null) {
			if (node.getSimpleType().getName() != null) {
				name = node.getSimpleType().getName().getText();
			}

			// The local variable shadows the field, hence the explicit this.iType below; typeName
			// and the field change only when the element's type is known.
			IType iType = node.getSimpleType().getType();
			if (iType != null) {
				typeName = iType.getTypeName();
				this.iType = iType;
			}
		}
	}

	/**
	 * Overriding with an empty body stops the depth-first walk at the code section, so identifiers
	 * and literals in statement bodies do not reach the case methods of this class and cannot
	 * overwrite declaration data.
	 */
	public void caseACodeSection(ACodeSection node) {
		// just ignore
	}

	public void caseAUserTypeStructElementDeclaration(
			AUserTypeStructElementDeclaration node) {
		// No parent traversal. Bounds and element type are collected first from the node behind
		// the referenced type when the spec visitor finds an array there; afterwards name,
		// typeName and iType are taken from the element's user type.
		if (node.getUserType() != null) {
			if (node.getUserType().getUserType() != null
					&& node.getUserType().getUserType().getType() != null) {
				if (node.getUserType().getUserType().getType().getNode() != null) {
					ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
					node.getUserType().getUserType().getType().getNode().apply(arraySpecInitVisitor);					
					if (arraySpecInitVisitor.getArrayType() != null) {
						baseType = arraySpecInitVisitor.getArrayType().getTypeName();
						addArrayBounds(arraySpecInitVisitor);
					}
				}
			}
		}

		PUserType userType = node.getUserType();
		if (userType != null) {
			if (userType.getName() != null) {
				name = userType.getName().getText();
			}
			if (userType.getUserType() != null) {
				// typeName is the referenced type's own name token, not the result of
				// getTypeName() as in the other cases.
				typeName = userType.getUserType().getName().getText();
			}
			iType = userType;
		}
	}

	public void caseAArrayStructElementDeclaration(
			AArrayStructElementDeclaration node) {
		// No parent traversal; iType is updated only when the array type has a name, while
		// typeName, baseType and bounds are updated regardless.
		if (node.getArrayType() != null) {
			if (node.getArrayType().getName() != null) {
				name = node.getArrayType().getName().getText();
				iType = node.getArrayType();
			}

			PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter((AstController) node.getAstControllerFor());
			node.getArrayType().recogniseType(printableTypeNameGetter);
			typeName = printableTypeNameGetter.getPrintableTypeName();

			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
			// The spec visitor walks the whole array type node here, not only its spec-init as in
			// the array type case.
			node.getArrayType().apply(arraySpecInitVisitor);

			if(arraySpecInitVisitor.getArrayType()!=null){
				baseType = arraySpecInitVisitor.getArrayType().getTypeName();
			}
			
			addArrayBounds(arraySpecInitVisitor);
		}
	}

	public void caseAStringStructElementDeclaration(
			AStringStructElementDeclaration node) {
		// Unlike the simple element case, the field iType is overwritten even when the string
		// type's inner type is null; typeName changes only when it is not.
		super.caseAStringStructElementDeclaration(node);

		if (node.getStringType() != null) {
			if (node.getStringType().getName() != null) {
				name = node.getStringType().getName().getText();
			}
			IType iType = node.getStringType().getType();
			this.iType = iType;
			if (iType != null) {
				typeName = iType.getTypeName();
			}
		}
	}

	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
		// Parent traversal first. The array-specification cases join element names onto typeName
		// with no separator: an empty typeName becomes the referenced type name T, while a
		// typeName "X" becomes "XT".
		super.caseAUsertypeArraySpecification(node);
		if (typeName.isEmpty()) {
			typeName = node.getType().getName().getText();
		} else {
			typeName = typeName + node.getType().getName().getText();
		}
	}

	/**
	 * Overrides the whole case, so the node's children are not visited; BOOL is assigned when
	 * typeName is empty and otherwise appended directly, e.g. "X" becomes "XBOOL".
	 */
	public void caseABoolArraySpecification(ABoolArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "BOOL";
		} else {
			typeName = typeName + "BOOL";
		}
	}

	/**
	 * Same assign-or-append rule, without child traversal, for the following elementary element
	 * types.
	 */
	public void caseAByteArraySpecification(AByteArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "BYTE";
		} else {
			typeName = typeName + "BYTE";
		}
	}

	public void caseADintArraySpecification(ADintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "DINT";
		} else {
			typeName = typeName + "DINT";
		}
	}

	public void caseADwordArraySpecification(ADwordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "DWORD";
		} else {
			typeName = typeName + "DWORD";
		}
	}

	public void caseAIntArraySpecification(AIntArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "INT";
		} else {
			typeName = typeName + "INT";
		}
	}

	public void caseALintArraySpecification(ALintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "LINT";
		} else {
			typeName = typeName + "LINT";
		}

	}

	public void caseALrealArraySpecification(ALrealArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "LREAL";
		} else {
			typeName = typeName + "LREAL";
		}
	}

	public void caseALwordArraySpecification(ALwordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "LWORD";
		} else {
			typeName = typeName + "LWORD";
		}
	}

	public void caseARealArraySpecification(ARealArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "REAL";
		} else {
			typeName = typeName + "REAL";
		}
	}

	public void caseADateAndTimeArraySpecification(
			ADateAndTimeArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "DATE_AND_TIME";
		} else {
			typeName = typeName + "DATE_AND_TIME";
		}
	}

	public void caseADateArraySpecification(ADateArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "DATE";
		} else {
			typeName = typeName + "DATE";
		}
	}

	/**
	 * Implemented as an in-hook rather than a case override, so after typeName is extended the
	 * default case still visits the node's children and the matching out-hook.
	 */
	public void inAStringArraySpecification(AStringArraySpecification node) {

		if (typeName.isEmpty()) {
			typeName = "STRING";
		} else {
			typeName = typeName + "STRING";
		}
	}

	/**
	 * In-hook like the STRING case, so children are still visited after TIME is added.
	 */
	public void inATimeArraySpecification(ATimeArraySpecification node) {

		if (typeName.isEmpty()) {
			typeName = "TIME";
		} else {
			typeName = typeName + "TIME";
		}
	}

	/**
	 * In-hook like the STRING case, so children are still visited after TIME_OF_DAY is added.
	 */
	public void inATimeOfDayArraySpecification(
			ATimeOfDayArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "TIME_OF_DAY";
		} else {
			typeName = typeName + "TIME_OF_DAY";
		}
	}

	/**
	 * In-hook like the STRING case, so children are still visited after WSTRING is added.
	 */
	public void inAWideStringArraySpecification(
			AWideStringArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "WSTRING";
		} else {
			typeName = typeName + "WSTRING";
		}
	}

	public void caseASintArraySpecification(ASintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SINT";
		} else {
			typeName = typeName + "SINT";
		}
	}

	public void caseAUdintArraySpecification(AUdintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "UDINT";
		} else {
			typeName = typeName + "UDINT";
		}
	}

	public void caseAUintArraySpecification(AUintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "UINT";
		} else {
			typeName = typeName + "UINT";
		}
	}

	public void caseAUsintArraySpecification(AUsintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "USINT";
		} else {
			typeName = typeName + "USINT";
		}
	}

	public void caseAUlintArraySpecification(AUlintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "ULINT";
		} else {
			typeName = typeName + "ULINT";
		}
	}

	public void caseAWordArraySpecification(AWordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "WORD";
		} else {
			typeName = typeName + "WORD";
		}
	}

	/**
	 * Wraps the values in parentheses joined by the separator, e.g. RED, GREEN and BLUE give
	 * "(RED, GREEN, BLUE)"; the delete call removes the separator after the last value before the
	 * closing parenthesis is appended.
	 */
	private String formatEnumValues(LinkedList<PEnumeratedValue> enumValues) {
		StringBuffer valuesAsString = new StringBuffer();
		valuesAsString.append("(");
		for (PEnumeratedValue enumValue : enumValues) {
			valuesAsString.append(enumValue.getEnumValue().getText()).append(
					SEPARATOR);
		}
		valuesAsString
				.delete(valuesAsString.length() - SEPARATOR.length(),
						valuesAsString.length());
		valuesAsString.append(")");
		return valuesAsString.toString();
	}

	public void caseAEnumStructElementDeclaration(
			AEnumStructElementDeclaration node) {
		// Members of the enumerated type are visited first; name, node and the bracketed value
		// list are then taken from the element's enumerated type when it exists.
		super.caseAEnumStructElementDeclaration(node);
		AEnumStructElementDeclaration enumStrukElemDecl = node;
		if (enumStrukElemDecl.getEnumeratedType() != null) {
			if (enumStrukElemDecl.getEnumeratedType().getName() != null) {
				name = enumStrukElemDecl.getEnumeratedType().getName()
						.getText();
			}
			iType = enumStrukElemDecl.getEnumeratedType();
			typeName = formatEnumValues(enumStrukElemDecl.getEnumeratedType()
					.getEnumValues());
		}
	}

	public void caseASubrangeStructElementDeclaration(
			ASubrangeStructElementDeclaration node) {
		// Unlike the subrange variable case typeName is not cleared first, so a spec-init case
		// reached during the parent traversal prepends its type name to whatever typeName already
		// holds before readSubrange copies it into baseType and appends the range.
		super.caseASubrangeStructElementDeclaration(node);
		if (node.getSubrangeType() != null) {
			if (node.getSubrangeType().getName() != null) {
				name = node.getSubrangeType().getName().getText();
			}
			iType = node.getSubrangeType();
			readSubrange(node.getSubrangeType().getSubrangeSpecInit());
		}
	}

	/**
	 * Parent runs first, then DINT is assigned when typeName is empty and otherwise prepended with
	 * no separator; the subrange variable case clears typeName beforehand, so there the result is
	 * just "DINT".
	 */
	public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node) {
		super.caseADintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "DINT";
		} else {
			typeName = "DINT" + typeName;
		}
	}

	/**
	 * Same prepend rule as the DINT case for INT.
	 */
	public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node) {
		super.caseAIntSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "INT";
		} else {
			typeName = "INT" + typeName;
		}
	}

	/**
	 * Same prepend rule for LINT.
	 */
	public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node) {
		super.caseALintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "LINT";
		} else {
			typeName = "LINT" + typeName;
		}
	}

	/**
	 * Same prepend rule for SINT.
	 */
	public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node) {
		super.caseASintSubrangeSpecInit(node);

		if (typeName.isEmpty()) {
			typeName = "SINT";
		} else {
			typeName = "SINT" + typeName;
		}
	}

	/**
	 * Same prepend rule for UINT.
	 */
	public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node) {
		super.caseAUintSubrangeSpecInit(node);

		if (typeName.isEmpty()) {
			typeName = "UINT";
		} else {
			typeName = "UINT" + typeName;
		}
	}

	public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node) {
		super.caseAUdintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "UDINT";
		} else {
			typeName = "UDINT" + typeName;
		}
	}

	public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
		super.caseAUlintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "ULINT";
		} else {
			typeName = "ULINT" + typeName;
		}
	}

	public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node) {
		super.caseAUsintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "USINT";
		} else {
			typeName = "USINT" + typeName;
		}
	}

	/**
	 * The SAFE variable and external cases follow the same pattern as their plain counterparts:
	 * parent traversal first, then readVariable or readExternalVariable.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		readVariable(node);
	}

	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		super.caseASafeBoolExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		super.caseASafeByteExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		readVariable(node);
	}

	public void caseASafeDateAndTimeExternalVariable(
			ASafeDateAndTimeExternalVariable node) {
		super.caseASafeDateAndTimeExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		readVariable(node);
	}

	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		super.caseASafeDateExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		readVariable(node);
	}

	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		super.caseASafeDintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		readVariable(node);
	}

	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		super.caseASafeDwordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		readVariable(node);
	}

	/**
	 * Adds the falling-edge suffix after readVariable, as in the plain F_EDGE case.
	 */
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		readVariable(node);
		typeName = typeName + " F_EDGE";
	}

	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		super.caseASafeIntExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		readVariable(node);
	}

	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		super.caseASafeLintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		readVariable(node);
	}

	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		super.caseASafeLrealExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		readVariable(node);
	}

	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		super.caseASafeLwordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		readVariable(node);
	}

	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		super.caseASafeRealExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		readVariable(node);
	}

	/**
	 * Adds the rising-edge suffix after readVariable, as in the plain R_EDGE case.
	 */
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		readVariable(node);
		typeName = typeName + " R_EDGE";
	}

	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		super.caseASafeSintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		readVariable(node);
	}

	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		super.caseASafeTimeExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		readVariable(node);
	}

	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		super.caseASafeTodExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		readVariable(node);
	}

	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		super.caseASafeUdintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		readVariable(node);
	}

	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		super.caseASafeUintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		readVariable(node);
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		readVariable(node);
	}

	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		super.caseASafeUsintExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		readVariable(node);
	}

	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		super.caseASafeWordExternalVariable(node);
		readExternalVariable(node);
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		readVariable(node);
	}

	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		super.caseASafeUlintExternalVariable(node);
		readExternalVariable(node);
	}

	/**
	 * Same prepend rule as the plain spec-init cases, with the SAFE-prefixed name, e.g. an empty
	 * typeName becomes "SAFEUDINT".
	 */
	public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node) {
		super.caseASafeUdintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFEUDINT";
		} else {
			typeName = "SAFEUDINT" + typeName;
		}
	}

	public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node) {
		super.caseASafeUintSubrangeSpecInit(node);

		if (typeName.isEmpty()) {
			typeName = "SAFEUINT";
		} else {
			typeName = "SAFEUINT" + typeName;
		}
	}

	public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node) {
		super.caseASafeUsintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFEUSINT";
		} else {
			typeName = "SAFEUSINT" + typeName;
		}
	}

	public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node) {
		super.caseASafeIntSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFEINT";
		} else {
			typeName = "SAFEINT" + typeName;
		}
	}

	public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node) {
		super.caseASafeSintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFESINT";
		} else {
			typeName = "SAFESINT" + typeName;
		}
	}

	public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node) {
		super.caseASafeLintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFELINT";
		} else {
			typeName = "SAFELINT" + typeName;
		}
	}

	public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node) {
		super.caseASafeDintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFEDINT";
		} else {
			typeName = "SAFEDINT" + typeName;
		}
	}

	public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node) {
		super.caseASafeUlintSubrangeSpecInit(node);
		if (typeName.isEmpty()) {
			typeName = "SAFEULINT";
		} else {
			typeName = "SAFEULINT" + typeName;
		}
	}

	public void caseASafeRealArraySpecification(
			ASafeRealArraySpecification node) {
	}

	/**
	 * The SAFE array-specification overrides use the same assign-or-append rule without child
	 * traversal, with the SAFE prefix in the appended text.
	 */
	public void caseASafeUsintArraySpecification(
			ASafeUsintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEUSINT";
		} else {
			typeName = typeName + "SAFEUSINT";
		}
	}

	public void caseASafeSintArraySpecification(
			ASafeSintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFESINT";
		} else {
			typeName = typeName + "SAFESINT";
		}
	}

	public void caseASafeUdintArraySpecification(
			ASafeUdintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEUDINT";
		} else {
			typeName = typeName + "SAFEUDINT";
		}
	}

	public void caseASafeDateAndTimeArraySpecification(
			ASafeDateAndTimeArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEDATE_AND_TIME";
		} else {
			typeName = typeName + "SAFEDATE_AND_TIME";
		}
	}

	public void caseASafeDateArraySpecification(ASafeDateArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEDATE";
		} else {
			typeName = typeName + "SAFEDATE";
		}
	}

	public void caseASafeDintArraySpecification(ASafeDintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEDINT";
		} else {
			typeName = typeName + "SAFEDINT";
		}
	}

	public void caseASafeDwordArraySpecification(
			ASafeDwordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEDWORD";
		} else {
			typeName = typeName + "SAFEDWORD";
		}
		// Unlike the other array-specification overrides, this one extends typeName first and then
		// calls the parent case, so the node's children are still visited afterwards.
		super.caseASafeDwordArraySpecification(node);
	}

	public void caseASafeIntArraySpecification(ASafeIntArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEINT";
		} else {
			typeName = typeName + "SAFEINT";
		}
	}

	public void caseASafeLintArraySpecification(ASafeLintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFELINT";
		} else {
			typeName = typeName + "SAFELINT";
		}
	}

	public void caseASafeWordArraySpecification(ASafeWordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEWORD";
		} else {
			typeName = typeName + "SAFEWORD";
		}
	}

	public void caseASafeUlintArraySpecification(
			ASafeUlintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEULINT";
		} else {
			typeName = typeName + "SAFEULINT";
		}
	}

	public void caseASafeTimeOfDayArraySpecification(
			ASafeTimeOfDayArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFETIME_OF_DAY";
		} else {
			typeName = typeName + "SAFETIME_OF_DAY";
		}
	}

	public void caseASafeUintArraySpecification(ASafeUintArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEUINT";
		} else {
			typeName = typeName + "SAFEUINT";
		}
	}

	public void caseASafeLrealArraySpecification(
			ASafeLrealArraySpecification node) {
	}

	public void caseASafeLwordArraySpecification(
			ASafeLwordArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFELWORD";
		} else {
			typeName = typeName + "SAFELWORD";
		}
	}

	public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFETIME";
		} else {
			typeName = typeName + "SAFETIME";
		}
	}

	public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEBOOL";
		} else {
			typeName = typeName + "SAFEBOOL";
		}
	}

	public void caseASafeByteArraySpecification(
			ASafeByteArraySpecification node) {

		if (typeName.isEmpty()) {
			typeName = "SAFEBYTE";
		} else {
			typeName = typeName + "SAFEBYTE";
		}
	}

	/**
	 * The FIXED and LFIXED variable and external cases, plain and SAFE, do not call the parent
	 * case, so their children are not traversed before the fields are read.
	 */
	public void caseAFixedVariable(AFixedVariable node) {
		readVariable(node);
	}

	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		readExternalVariable(node);
	}

	/**
	 * Same assign-or-append rule, without child traversal, for FIXED elements.
	 */
	public void caseAFixedArraySpecification(AFixedArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "FIXED";
		} else {
			typeName = typeName + "FIXED";
		}
	}

	public void caseALfixedVariable(ALfixedVariable node) {
		readVariable(node);
	}

	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		readExternalVariable(node);
	}

	/**
	 * Same assign-or-append rule for LFIXED elements.
	 */
	public void caseALfixedArraySpecification(ALfixedArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "LFIXED";
		} else {
			typeName = typeName + "LFIXED";
		}
	}

	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		readVariable(node);
	}

	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		readExternalVariable(node);
	}

	/**
	 * Same assign-or-append rule with the SAFE prefix, e.g. an empty typeName becomes "SAFEFIXED".
	 */
	public void caseASafeFixedArraySpecification(
			ASafeFixedArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFEFIXED";
		} else {
			typeName = typeName + "SAFEFIXED";
		}
	}

	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		readVariable(node);
	}

	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		readExternalVariable(node);
	}

	/**
	 * Same rule for SAFELFIXED elements.
	 */
	public void caseASafeLfixedArraySpecification(
			ASafeLfixedArraySpecification node) {
		if (typeName.isEmpty()) {
			typeName = "SAFELFIXED";
		} else {
			typeName = typeName + "SAFELFIXED";
		}
	}

	/**
	 * Returns the type node recorded by the last case that set it; null after reset() and after a
	 * function var section.
	 */
	public IType getIType() {
		return iType;
	}

}
