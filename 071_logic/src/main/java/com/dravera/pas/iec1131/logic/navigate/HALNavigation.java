/*
 * Static queries that look up a POU or type in the project's AstController, obtained through
 * AccessHalUtility, and apply HAL visitors to the tree. PouTypeGetter gives a POU's kind, which is
 * mapped to a ProgramType value. ArraySpecInitVisitor or StructSafeGetter decide whether a type is
 * safe, with arrays recursing through their element types.
 */
package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouTypeGetter;
import com.dravera.pas.hal.astvisitors.StructSafeGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;

/**
 * Answers about the project's POUs and types that only the HAL's tree knows.
 */
public final class HALNavigation {

	private HALNavigation() {
	}

	/**
	 * The name of a type, null for none.
	 */
	public static String getTypeName(IType type) {
		return type == null ? null : type.getTypeName();
	}

	/**
	 * The ProgramType value of the POU as the HAL parsed it (program, function block or function),
	 * -1 when the HAL does not know the POU or it is no POU.
	 */
	public static int getPouType(POU program) {
		// The POU's id is the key into the HAL tree; no controller or no element gives -1.
		AstController astController = AccessHalUtility.getInstance().getASTController(program.getProject());
		PElem elem = astController == null ? null : astController.getElemById(program.getId());
		if (elem == null) {
			return -1;
		}
		PouTypeGetter typeGetter = new PouTypeGetter();
		elem.apply(typeGetter);
		PouSpecificType pouType = typeGetter.getPouType();
		if (pouType == null) {
			return -1;
		}
		// Any kind besides program and function block is reported as a function.
		switch (pouType) {
		case PROGRAM:
			return ProgramType.PROGRAM_LITERAL.getValue();
		case FUNCTION_BLOCK:
			return ProgramType.FUNCTION_BLOCK_LITERAL.getValue();
		default:
			return ProgramType.FUNCTION_LITERAL.getValue();
		}
	}

	/**
	 * Whether a structure or an array type is a safe one: a structure whose elements are safe, an
	 * array of a safe type; an elementary type as the role checker says.
	 */
	public static boolean isTypeSafe(Project project, IType type) {
		if (type == null) {
			return false;
		}
		Node node = type.getNode();
		AstController astController = AccessHalUtility.getInstance().getASTController(project);
		if (node instanceof AArrayType) {
			ArraySpecInitVisitor arraySpecVisitor = new ArraySpecInitVisitor(astController);
			node.apply(arraySpecVisitor);
			IType elementType = arraySpecVisitor.getArrayType();
			// The element type must differ from the array type, so an array reported as its own
			// element type ends with false. Nested arrays recurse once per level: ARRAY OF ARRAY
			// OF a safe type takes two steps.
			return elementType != null && elementType != type && isTypeSafe(project, elementType);
		}
		if (node instanceof AStructureType) {
			StructSafeGetter safeGetter = new StructSafeGetter(astController);
			node.apply(safeGetter);
			// For a structure the visitor's answer is final, with no further recursion here.
			return safeGetter.isSafe();
		}
		// Every other node, including a missing one, is decided by TypeRoleChecker.
		return TypeRoleChecker.getInstance().isSafe(type);
	}
}
