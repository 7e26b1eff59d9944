/*
 * Holds a statement with no fields beyond the base node; it only dispatches itself to a walker and
 * prints its type, class and location for diagnostics.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * statement with no code
 *
 */
public class EmptyStatement extends ABaseStatement{

	private static final long serialVersionUID = 1040773750989962406L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseEmptyStatement(this);
	}

	@Override
	public String toString() {
		String result = "[EmptyStatement]\n";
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
