/*
 * Stores a type on every expression node when the walk leaves it, so each parent reads types that
 * its operands already carry. Arithmetic and bit operators share binary() and common(),
 * comparisons share comparison(), and constant, variable, enumeration, function, power and unary
 * nodes each copy or look up a single type. A missing type anywhere below travels upward as null
 * rather than raising, leaving the expression untyped.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.TypeRoleChecker;

/**
 * AST Visitor that sets the type of each expression, from the inside out: a constant has the type
 * of its literal, a variable the type of its declaration, a comparison BOOL, an arithmetic or bit
 * operation the smallest type both operands convert to, a function call the type of the
 * function's result (for a generic result, the common type of its inputs). An expression whose
 * operands do not fit gets no type; the error setters report it.
 *
 * @see DecorationUpdater
 */
public class UpdateExprTypeRef extends DecorationUpdater {

	public UpdateExprTypeRef(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Returns null when either side is untyped. When the names match, ignoring case, it keeps the
	 * left type, so INT + INT stays INT without asking the role checker. Otherwise the checker
	 * names the smallest type both sides convert to, and that name is looked up in the internal
	 * library. An unknown pairing gives null.
	 */
	private IType common(IType left, IType right) {
		if (left == null || right == null) {
			return null;
		}
		// A null left name, or a null right name (equalsIgnoreCase then returns false), falls
		// through to the role checker.
		if (left.getTypeName() != null && left.getTypeName().equalsIgnoreCase(right.getTypeName())) {
			return left;
		}
		String name = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMagAnyBit(left, right);
		return name == null ? null : _astController.getLibManager().getTypeFromInternalLibraryByName(name);
	}

	private void binary(PExpression node, PExpression left, PExpression right) {
		// A missing operand node counts as an untyped operand, so the whole expression becomes
		// untyped.
		node.setType(common(left == null ? null : left.getType(), right == null ? null : right.getType()));
	}

	private void comparison(PExpression node) {
		// A comparison is BOOL whatever its operands are, even when they have no type.
		node.setType(_astController.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
	}

	@Override
	public void outAConstantExpression(AConstantExpression node) {
		// This only copies the type already on the literal. This pass never works out literal
		// types itself.
		node.setType(node.getConstant() == null ? null : node.getConstant().getType());
	}

	@Override
	public void outAVariableExpression(AVariableExpression node) {
		// When the reference is absent, setType is not called, so any type the node had before
		// stays on it.
		if (node.getVariableReference() != null) {
			// A new retriever walks the reference node and reports the type of the whole
			// reference.
			VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
			node.getVariableReference().apply(retriever);
			node.setType(retriever.getType());
		}
	}

	@Override
	public void outAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node) {
		if (node.getEnumeratedValueRef() != null && node.getEnumeratedValueRef().getEnumValueDecl() != null) {
			// The type of an enumerated value is the enumerated type that contains its
			// declaration.
			node.setType(Utilities.getContainingType(node.getEnumeratedValueRef().getEnumValueDecl()));
		}
	}

	@Override
	public void outAFunctionExpression(AFunctionExpression node) {
		IType type = null;
		// The declared return type is used only when the function reference, its definition and
		// its return variable are all present. Otherwise the call stays untyped.
		if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null
				&& node.getFunctionRef().getFunctionDefinition().getReturnVariable() != null) {
			type = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
		}
		// A generic result is replaced by the types of the input arguments, folded with common().
		// Trace: inputs INT then DINT give common(INT, DINT). Inputs INT and then an untyped
		// argument give null, and the result stays null because common() rejects null. With no
		// input assignments the call becomes untyped.
		if (type != null && TypeRoleChecker.getInstance().isGenericType(type) && node.getParameters() != null) {
			IType inputs = null;
			// The flag lets the first input's type seed the fold directly, since common(null, x)
			// would always return null.
			boolean first = true;
			for (PParamAssignment param : node.getParameters()) {
				// Only input assignments count. Output assignments and other parameter kinds do
				// not affect the result.
				if (param instanceof AInputParamAssignment && ((AInputParamAssignment) param).getValue() != null) {
					IType valueType = ((AInputParamAssignment) param).getValue().getType();
					inputs = first ? valueType : common(inputs, valueType);
					first = false;
				}
			}
			type = inputs;
		}
		node.setType(type);
	}

	@Override
	public void outAPlusExpression(APlusExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAMinusExpression(AMinusExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAMulExpression(AMulExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outADivExpression(ADivExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAModExpression(AModExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAPowerExpression(APowerExpression node) {
		// A power takes the type of its base. The exponent's type plays no part.
		node.setType(node.getL() == null ? null : node.getL().getType());
	}

	@Override
	public void outAAndExpression(AAndExpression node) {
		// AND, OR and XOR fold their operand types the same way arithmetic does, so mixed bit
		// types widen to a common one.
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAOrExpression(AOrExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAXorExpression(AXorExpression node) {
		binary(node, node.getL(), node.getR());
	}

	@Override
	public void outAEqExpression(AEqExpression node) {
		comparison(node);
	}

	@Override
	public void outANEqExpression(ANEqExpression node) {
		comparison(node);
	}

	@Override
	public void outAGTExpression(AGTExpression node) {
		comparison(node);
	}

	@Override
	public void outAGTEExpression(AGTEExpression node) {
		comparison(node);
	}

	@Override
	public void outALTExpression(ALTExpression node) {
		comparison(node);
	}

	@Override
	public void outALTEExpression(ALTEExpression node) {
		comparison(node);
	}

	@Override
	public void outANotExpression(ANotExpression node) {
		// NOT keeps the type of its operand, exactly as unary negation does below.
		node.setType(node.getExpression() == null ? null : node.getExpression().getType());
	}

	@Override
	public void outAUnaryNegateExpression(AUnaryNegateExpression node) {
		node.setType(node.getExpression() == null ? null : node.getExpression().getType());
	}
}
