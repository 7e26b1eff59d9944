/*
 * Holds an ordered sequence of statements and serves as a code frame, so code builders can append
 * or insert generic operations while only statements are accepted. The backing list is final and
 * never null. getContainedStatements exposes it live, and clearList empties it in place, so
 * existing references see the change.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

import java.util.ArrayList;
import java.util.List;

public class StatementList extends AAstNode implements ICodeFrame{

	private static final long serialVersionUID = -3064281790070533456L;
	private final ArrayList<ABaseStatement> statements = new ArrayList<ABaseStatement>();
	
	public void addStatement(ABaseStatement st){
		statements.add(st);
	}
	
	public List<ABaseStatement> getContainedStatements(){
		return statements;
	}

	@Override
	public void clearList(){
		statements.clear();
	}
	
	/**
	 * Returns null for an empty list instead of throwing; with three statements, size is 3 and
	 * index 2 is returned.
	 */
	public ABaseStatement getLastElement(){
		
		ABaseStatement result = null;
		
		int size = statements.size();
		
		if( size > 0 ){
			result = statements.get(size-1);
		}
	
		return result;
	}
	
	/**
	 * Also null when empty, so callers must check before use.
	 */
	public ABaseStatement getFirstElement(){
		
		ABaseStatement result = null;
		
		if( statements.size() > 0 ){
			result = statements.get(0);
		}
	
		return result;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseStatementList(this);
		
	}

	@Override
	public String toString() {
		String result = "[StatementList]\n";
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
	
	/**
	 * Operations that are not statements are rejected with InternalCompilerException, leaving the
	 * list unchanged.
	 */
	@Override
	public void appendOperation(IOperation op) throws InternalCompilerException{
		
		if(op instanceof ABaseStatement){
			this.addStatement((ABaseStatement)op);
		}
		else{
			throw new InternalCompilerException("[Internal error] operation is not of type ABaseStatement");
		}
	}

	/**
	 * position must lie between 0 and the current size; later statements shift up by one, and an
	 * out-of-range position makes ArrayList throw IndexOutOfBoundsException. Inserting op at 0
	 * into [a, b] gives [op, a, b].
	 */
	@Override
	public void insertOperationAt(int position, IOperation op) throws InternalCompilerException {
		if(op instanceof ABaseStatement){
			this.statements.add(position, (ABaseStatement) op);
		}
		else{
			throw new InternalCompilerException("[Internal error] operation is not of type ABaseStatement");
		}
	}
	
	@Override
	public boolean hasEntries() {
		return statements.size() > 0;
	}
	
}
