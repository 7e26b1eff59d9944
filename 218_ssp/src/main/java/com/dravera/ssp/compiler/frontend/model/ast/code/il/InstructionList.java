/*
 * Ordered container of instruction nodes that serves as a code frame for generic operations.
 * appendOperation and insertOperationAt accept any IOperation but store only AInstruction values,
 * throwing InternalCompilerException for anything else. addStatement needs no such check because
 * its parameter type already guarantees an AInstruction. The first and last element helpers return
 * null on an empty list, and hasEntries reports whether any instruction is present.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

import java.util.ArrayList;
import java.util.List;

public class InstructionList extends AAstNode implements ICodeFrame {

	private static final long serialVersionUID = 6246321659398726180L;

	private final ArrayList<AInstruction> containedStatements;
	
	public InstructionList() {
		containedStatements = new ArrayList<AInstruction>();
	}
	
	public void addStatement(AInstruction statement) {
		containedStatements.add(statement);
	}

	/**
	 * Returns the backing list itself, so callers that add, remove or clear entries change this
	 * node directly.
	 */
	public List<AInstruction> getContainedStatements() {
		return containedStatements;
	}
	
	@Override
	public void clearList() {
		containedStatements.clear();
	}
	
	public AInstruction getLastElement() {
		AInstruction result = null;
		int count = containedStatements.size();
		if (count > 0) {
			result = containedStatements.get(count - 1);
		}
		return result;
	}
	
	public AInstruction getFirstElement() {
		AInstruction result = null;
		if (containedStatements.size() > 0) {
			result = containedStatements.get(0);
		}
		return result;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseInstructionList(this);	
	}
	
	@Override
	public String toString() {
		String result = "[InstructionList]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

	@Override
	public void appendOperation(IOperation operation) throws InternalCompilerException {
		if (operation instanceof AInstruction) {
			addStatement((AInstruction)operation);
		} else {
			throw new InternalCompilerException("[Internal error] operation is not of type AInstruction");
		}
	}

	@Override
	public void insertOperationAt(int offset, IOperation operation) throws InternalCompilerException {
		if (operation instanceof AInstruction) {
			// ArrayList.add with an index shifts later entries to the right, and an offset below
			// zero or above the current size throws IndexOutOfBoundsException. Example: offset 0
			// on a list of three puts the new instruction first and moves the others to positions
			// 1 to 3.
			containedStatements.add(offset, (AInstruction)operation);
		} else {
			throw new InternalCompilerException("[Internal error] operation is not of type AInstruction");
		}		
	}

	@Override
	public boolean hasEntries() {
		return containedStatements.size() > 0;
	}

}
