/*
 * Instruction node for a jump to a JumpLabel, with two independent condition flags and a condition
 * symbol, all set through the setters. isUnconditional is true only when both flags are false. The
 * label and the condition start null.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class JumpInstruction extends AInstruction {

	private static final long serialVersionUID = -8125032017831878407L;
	private JumpLabel jumpLabel;
	private boolean modC = false;
	private boolean modCN = false;
	private ISymbol jumpCondition;
	
	public JumpInstruction() {
		
	}

	public JumpInstruction(CToken coordinates) {
		setTextCoordinates(coordinates);
	}
	
	public boolean isModC() { return modC; }

	public void setModC(boolean modC) { this.modC = modC; }
	
	public boolean isUnconditional() {
		return (!modC && !modCN);
	}

	public boolean isModCN() { return modCN; }

	public void setModCN(boolean modCN) { this.modCN = modCN; }

	/**
	 * Stores the label by reference. Comparing it with another label through equals ignores letter
	 * case.
	 */
	public void setJumpLabel(JumpLabel jumpTarget) { this.jumpLabel = jumpTarget; }

	public JumpLabel getJumpLabel() { return jumpLabel; }
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseJumpInstruction(this);
	}

	@Override
	public String toString() {
		String result = "[JumpInstruction]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

	/**
	 * Holds the condition symbol; nothing here checks that it is set when a flag is.
	 */
	public void setJumpCondition(ISymbol jumpCondition) {
		this.jumpCondition = jumpCondition;
	}

	public ISymbol getJumpCondition() {
		return jumpCondition;
	}
}
