/*
 * Instruction node for a return, made conditional by two independent flags and a condition symbol.
 * isUnconditional is true only when both flags are false. The condition starts null and is set
 * only through setReturnCondition. Walkers reach the node through traverseReturnInstruction.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ReturnInstruction extends AInstruction {

	private static final long serialVersionUID = 3677634716020565142L;

	private boolean modC = false;
	private boolean modCN = false;
	private ISymbol returnCondition;
	
	public ReturnInstruction() {
		
	}

	public ReturnInstruction(CToken coordinates) {
		setTextCoordinates(coordinates);
	}
	
	public boolean isModC() {
		return modC;
	}

	public void setModC(boolean modC) {
		this.modC = modC;
	}
	
	public boolean isModCN() {
		return modCN;
	}

	public void setModCN(boolean modCN) {
		this.modCN = modCN;
	}

	/**
	 * Example: modC false and modCN false give true; either flag true, or both true, gives false.
	 */
	public boolean isUnconditional() {
		return (!modC && !modCN);
	}

	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseReturnInstruction(this);
	}
	
	/**
	 * Stored without any check against the flags, so a condition can sit on a return with no flag
	 * set, and a flag can be set with no condition.
	 */
	public void setReturnCondition(ISymbol returnCondition) {
		this.returnCondition = returnCondition;
	}

	public ISymbol getReturnCondition() {
		return returnCondition;
	}
	
	@Override
	public String toString() {
		String result = "[ReturnInstruction]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

}
