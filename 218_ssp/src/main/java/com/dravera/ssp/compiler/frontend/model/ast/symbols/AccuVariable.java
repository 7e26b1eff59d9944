/*
 * Stack variable that records a start type and an end type, both null until their setters run.
 * Walkers reach it through traverseAccuVariable, and toString prints only the class and the source
 * location, not the two types.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class AccuVariable extends AStackVariable {

	private static final long serialVersionUID = -2254283589049099498L;
	
	// Control type
	IType startType;
	/**
	 * Both type fields are package-private, so other classes in this package can read or replace
	 * them without the getters and setters.
	 */
	IType endType;
	
	public AccuVariable(String identifier) {
		super(identifier);
	}

	public AccuVariable(String identifier, CToken token) {
		super(identifier, token);
	}

	@Override
	public void acceptWalker(IAstWalker astWalker) {
		astWalker.traverseAccuVariable(this);

	}

	public void setStartType(IType startType) {
		this.startType = startType;
	}

	public IType getStartType() {
		return startType;
	}

	public void setEndType(IType endType) {
		this.endType = endType;
	}

	public IType getEndType() {
		return endType;
	}
	
	@Override
	public String toString() {
		String result = "[AccuVariable]" + '\n' + this.getClass().toString() + '\n';
		
		final SourceLocation location = this.getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}
}
