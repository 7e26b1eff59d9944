/*
 * Models a statement with no operands. The token constructor copies the token's text coordinates
 * as its source position, while the no-argument form sets no position itself, in which case
 * toString prints the placeholder when no location is available.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ExitStatement extends ABaseStatement{

	private static final long serialVersionUID = -7645472820270107763L;

	public ExitStatement(CToken t) {
		this.setTextCoordinates(t);
	}

	public ExitStatement() {}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseExitStatement(this);
	}
	
	@Override
	public String toString() {
		String result = "[ExitStatement]\n";
		result+= this.getClass().toString() + "\n";
		
		SourceLocation loc = this.getLocation();
		
		if(loc != null){
			result+= loc.toString();
		}
		else{
			result+= "[No source location available]";
		}
		
		return result;
	}

}
