/*
 * Gives literal initial values in declarations the type of the variable they initialise, by
 * passing a ConstantContextTypeSetter to that type through recogniseType. Elementary variables are
 * handled in defaultOut as the walk leaves each constant. User defined variables go to a
 * UserDefinedInitDecorator, which receives this visitor and the variable. setTypeForInitialValues
 * and ArrayInitValueVisitor give one element type to every constant of an array initialisation.
 * Code sections and unrecognised elements are not entered, so only declaration parts are visited.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

/**
 * AST Visitor that gives the constants of initial values the type of the variable they
 * initialise (<code>x : INT := 5</code> makes 5 an INT), when they fit it; for a variable of a
 * user defined type, the elementary type it stands for (the elements of an array initialisation
 * too).
 *
 * @see DecorationUpdater
 * @see ConstantContextTypeSetter
 */
public class UpdateConstantInInit extends DecorationUpdater {

	/**
	 * Taken once from the AstController and handed to every setter this visitor creates.
	 */
	final LibraryManager _libMgr;

	public UpdateConstantInInit(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
		_libMgr = astController.getLibManager();
	}

	/**
	 * The empty body keeps the traversal out of unrecognised elements, so constants inside them
	 * are never typed.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * The empty body skips statements entirely: literals in code are typed by other passes, not by
	 * this one.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	/**
	 * The initial value of an elementary variable is its constant child.
	 */
	@Override
	public void defaultOut(Node node) {
		// Only a constant whose direct parent is the variable counts as its initial value. A
		// constant nested deeper, such as an element of an array initialisation, does not match
		// here.
		if (node instanceof PConstant && node.parent() instanceof PVariable) {
			IType type = ((PVariable) node.parent()).getType();
			// A variable whose type was not resolved leaves its constant as parsed.
			if (type != null) {
				type.recogniseType(new ConstantContextTypeSetter((PConstant) node, _libMgr));
			}
		}
	}

	@Override
	public void outAUserDefinedVariable(AUserDefinedVariable node) {
		// An initial value and a resolved type are both needed. Without either one the variable is
		// skipped.
		if (node.getInitialValue() != null && node.getType() != null) {
			// A new decorator is made for each variable and is given both this visitor and the
			// variable it belongs to.
			node.getInitialValue().apply(new UserDefinedInitDecorator(this, node));
		}
	}

	/**
	 * Gives the constants of an array initialisation the element type.
	 */
	void setTypeForInitialValues(PArrayInitElem initElem, IType elementType, ArrayInitValueVisitor visitor) {
		// The null checks let a caller pass a missing initialisation or an unresolved element type
		// without checking first.
		if (initElem != null && elementType != null) {
			initElem.apply(visitor);
		}
	}

	/**
	 * Gives each constant of an array initialisation the element type.
	 */
	class ArrayInitValueVisitor extends DepthFirstAdapter {
		/**
		 * One element type is shared by every constant the visitor reaches, so all elements of the
		 * array get the same target type.
		 */
		private final IType _elementType;

		ArrayInitValueVisitor(IType elementType) {
			_elementType = elementType;
		}

		@Override
		public void defaultOut(Node node) {
			// This matches constants at any depth under the initialisation it is applied to, not
			// only its direct children.
			if (node instanceof PConstant) {
				_elementType.recogniseType(new ConstantContextTypeSetter((PConstant) node, _libMgr));
			}
		}
	}
}
