/*
 * Models a statement with no operands. The token constructor copies that token's text coordinates
 * as its position; the no-argument form sets none, so toString then prints the placeholder unless
 * a location is available.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ReturnStatement extends ABaseStatement{

	private static final long serialVersionUID = 3680846217984238533L;

	public ReturnStatement(CToken t) {
		this.setTextCoordinates(t);
	}

	public ReturnStatement() {}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseReturnStatement(this);
	}
	
	@Override
	public String toString() {
		String result = "[ReturnStatement]\n";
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
