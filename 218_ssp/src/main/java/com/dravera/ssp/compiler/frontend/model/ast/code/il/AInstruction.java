/*
 * Base for instruction nodes, holding the jump labels attached to an instruction and an
 * AccuVariable state that every subclass inherits.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;

import java.util.LinkedList;
import java.util.List;

public abstract class AInstruction extends AAstNode implements IOperation {

	private static final long serialVersionUID = 2099083564139087797L;

	/**
	 * Created lazily on the first addJumpLabels call. While it is null, getJumpLabels returns a
	 * fresh empty list, so anything added to that returned list is not stored.
	 */
	private LinkedList<JumpLabel> jumpLabels;
	private AccuVariable accuState;
	
	public void addJumpLabels(List<JumpLabel> jumpLabels) {
		if (this.jumpLabels == null) {
			this.jumpLabels = new LinkedList<JumpLabel>();
		}
		this.jumpLabels.addAll(jumpLabels);
	}
	
	public LinkedList<JumpLabel> getJumpLabels() {
		if (jumpLabels == null) {
			return new LinkedList<JumpLabel>();
		}
		return jumpLabels;
	}
	
	public void setAccuState(AccuVariable accuState) {
		this.accuState = accuState;
	}
	
	public AccuVariable getAccuState() {
		return accuState;
	}
}
