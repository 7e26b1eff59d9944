/*
 * Symbol for a variable declared through an access path. The constructor fixes its symbol class to
 * ACCESS, starts the direction at NONE and leaves the VariableReference to the target null until
 * setVarReference runs. It overrides the direction helpers from ASymbol, so for NONE, READ_ONLY or
 * READ_WRITE exactly one of hasNoDirection, isReadOnly and isReadWrite is true.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents the handle for a variable, which was
 * declared with the definition of an access path.
 */
public class AccessVariable extends Variable {

	private static final long serialVersionUID = 3712112021286996360L;

	private AccessDirectionEnum accessDirection;
	
	private VariableReference varReference;

	public AccessVariable(final String identifier, final CToken token) {
		super(identifier, token);
		this.varReference = null;
		this.accessDirection = AccessDirectionEnum.NONE;

		// Set after the superclass constructor, which sets no symbol class here; isAccess below is
		// overridden to true, so it stays true even if setSymbolClass later changes the class.
		super.setSymbolClass(SymbolClassEnum.ACCESS);
	}

	@Override
	public boolean isAccess() {
		return true;
	}
	
	/**
	 * Passing null is accepted, after which all three direction helpers answer false.
	 */
	public void setAccessDirection(AccessDirectionEnum accessDirection) {
		this.accessDirection = accessDirection;
	}

	@Override
	public boolean isReadOnly() {
		return (accessDirection == AccessDirectionEnum.READ_ONLY);
	}

	@Override
	public boolean isReadWrite() {
		return (accessDirection == AccessDirectionEnum.READ_WRITE);
	}

	@Override
	public boolean hasNoDirection() {
		return (accessDirection == AccessDirectionEnum.NONE);
	}

	/**
	 * The target stays null until this is called; getVarReference then returns exactly what was
	 * passed.
	 */
	public void setVarReference(VariableReference varReference) {
		this.varReference = varReference;
	}

	public VariableReference getVarReference() {
		return varReference;
	}
	
	@Override
	public String toString() {
		String result = "[AccessVariable]" + '\n' + this.getClass().toString() + '\n';

		result += "Identifier: " + this.getName() + '\n';
		// A null direction matches none of the branches, so no Direction line is printed at all.
		if (accessDirection == AccessDirectionEnum.NONE) {
			result += "Direction: NONE" + '\n';
		} else if (accessDirection == AccessDirectionEnum.READ_ONLY) {
			result += "Direction: READ_ONLY" + '\n';
		} else if (accessDirection == AccessDirectionEnum.READ_WRITE) {
			result += "Direction: READ_WRITE" + '\n';
		}

		final SourceLocation location = this.getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		// Dispatches to the walker's access-variable handler, so walkers see this node distinctly
		// from other variables.
		astWalker.traverseAccessVariable(this);
	}
}
