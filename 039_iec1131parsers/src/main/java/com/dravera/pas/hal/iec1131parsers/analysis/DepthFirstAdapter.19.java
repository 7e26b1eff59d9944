package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANameIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

/**
 * Depth-first walker over ladder-diagram nodes. Each case method calls the node's in-hook, applies
 * this visitor to its children in a fixed order, then calls the out-hook. Subclasses override the
 * in/out hooks to act on nodes and the case methods to change which children are walked.
 */
public class DepthFirstAdapter extends AnalysisAdapter {
	
	/**
	 * Once true, every remaining child in every case method is skipped. In- and out-hooks still
	 * run, so each entered node still gets its matching out call. Nothing in this class sets or
	 * clears it, so a subclass that sets it must reset it before reusing the visitor on another
	 * tree.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * The node id is visited first, then both operands, then inputs, then outputs. Subclasses that
	 * collect ids before operands rely on this order.
	 */
	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		inAEqLDNode(node);
		// Every single child may be null and is then skipped without error.
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getFirstOperand() != null && !_stopVisiting) {
			node.getFirstOperand().apply(this);
		}
		if (node.getSecondOperand() != null && !_stopVisiting) {
			node.getSecondOperand().apply(this);
		}
		// A null or empty list is skipped. The loop runs over an array filled from the list before
		// the first element is visited. Visiting can therefore change the list without disturbing
		// this loop, but elements added during the visit are not reached.
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			// The stop flag is checked before each element, so setting it mid-list ends the list
			// walk at once. The out-hook below still runs.
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		// The outputs block is reached even after a stop. It only visits elements while the flag
		// is clear, so with the flag set it visits nothing.
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		// The out-hook runs on every path, including after a stop.
		outAEqLDNode(node);
	}

	/**
	 * Default hooks pass to defaultIn and defaultOut. A subclass can react to all nodes in one
	 * place or override per node type.
	 */
	public void inANeLDNode(ANeLDNode node) {
		defaultIn(node);
	}

	public void outANeLDNode(ANeLDNode node) {
		defaultOut(node);
	}

	/**
	 * Same walk order as the equality node: id, first operand, second operand, inputs, outputs.
	 */
	@Override
	public void caseANeLDNode(ANeLDNode node) {
		inANeLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getFirstOperand() != null && !_stopVisiting) {
			node.getFirstOperand().apply(this);
		}
		if (node.getSecondOperand() != null && !_stopVisiting) {
			node.getSecondOperand().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outANeLDNode(node);
	}

	public void inAFuncLDNode(AFuncLDNode node) {
		defaultIn(node);
	}

	public void outAFuncLDNode(AFuncLDNode node) {
		defaultOut(node);
	}

	/**
	 * The callee idable sits between the node id and the connection lists. Its children are walked
	 * before any input or output.
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		inAFuncLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAFuncLDNode(node);
	}

	public void inACalLDNode(ACalLDNode node) {
		defaultIn(node);
	}

	public void outACalLDNode(ACalLDNode node) {
		defaultOut(node);
	}

	/**
	 * The variable reference is visited before the type reference. Both come after the node id and
	 * before the connection lists.
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		inACalLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getVarref() != null && !_stopVisiting) {
			node.getVarref().apply(this);
		}
		if (node.getTyperef() != null && !_stopVisiting) {
			node.getTyperef().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outACalLDNode(node);
	}

	public void inAJmpLDNode(AJmpLDNode node) {
		defaultIn(node);
	}

	public void outAJmpLDNode(AJmpLDNode node) {
		defaultOut(node);
	}

	/**
	 * The jump target idable is visited after the node id, like the function node's idable.
	 */
	@Override
	public void caseAJmpLDNode(AJmpLDNode node) {
		inAJmpLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAJmpLDNode(node);
	}

	public void inARetLDNode(ARetLDNode node) {
		defaultIn(node);
	}

	public void outARetLDNode(ARetLDNode node) {
		defaultOut(node);
	}

	/**
	 * This node and the next two carry no operands: only the id and the connection lists are
	 * walked.
	 */
	@Override
	public void caseARetLDNode(ARetLDNode node) {
		inARetLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outARetLDNode(node);
	}

	public void inAPrLDNode(APrLDNode node) {
		defaultIn(node);
	}

	public void outAPrLDNode(APrLDNode node) {
		defaultOut(node);
	}

	@Override
	public void caseAPrLDNode(APrLDNode node) {
		inAPrLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAPrLDNode(node);
	}

	public void inAGrLDNode(AGrLDNode node) {
		defaultIn(node);
	}

	public void outAGrLDNode(AGrLDNode node) {
		defaultOut(node);
	}

	@Override
	public void caseAGrLDNode(AGrLDNode node) {
		inAGrLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAGrLDNode(node);
	}

	public void inAOperandIdable(AOperandIdable node) {
		defaultIn(node);
	}

	public void outAOperandIdable(AOperandIdable node) {
		defaultOut(node);
	}

	/**
	 * In the idable cases the content is visited before the node id, the reverse of the ladder
	 * nodes above. A visitor that tracks the current id must allow for this.
	 */
	@Override
	public void caseAOperandIdable(AOperandIdable node) {
		inAOperandIdable(node);
		if (node.getOperand() != null && !_stopVisiting) {
			node.getOperand().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAOperandIdable(node);
	}

	public void inAVarRefIdable(AVarRefIdable node) {
		defaultIn(node);
	}

	public void outAVarRefIdable(AVarRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAVarRefIdable(AVarRefIdable node) {
		inAVarRefIdable(node);
		if (node.getVariableReference() != null && !_stopVisiting) {
			node.getVariableReference().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAVarRefIdable(node);
	}

	public void inAFuncRefIdable(AFuncRefIdable node) {
		defaultIn(node);
	}

	public void outAFuncRefIdable(AFuncRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAFuncRefIdable(AFuncRefIdable node) {
		inAFuncRefIdable(node);
		if (node.getFunctionRef() != null && !_stopVisiting) {
			node.getFunctionRef().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAFuncRefIdable(node);
	}

	public void inATypeRefIdable(ATypeRefIdable node) {
		defaultIn(node);
	}

	public void outATypeRefIdable(ATypeRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseATypeRefIdable(ATypeRefIdable node) {
		inATypeRefIdable(node);
		if (node.getTypeReference() != null && !_stopVisiting) {
			node.getTypeReference().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outATypeRefIdable(node);
	}

	public void inALabelRefIdable(ALabelRefIdable node) {
		defaultIn(node);
	}

	public void outALabelRefIdable(ALabelRefIdable node) {
		defaultOut(node);
	}

	/**
	 * Order here is instance, node id, then variable reference. The id sits between the two other
	 * children.
	 */
	@Override
	public void caseALabelRefIdable(ALabelRefIdable node) {
		inALabelRefIdable(node);
		if (node.getInstance() != null && !_stopVisiting) {
			node.getInstance().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getVarRef() != null && !_stopVisiting) {
			node.getVarRef().apply(this);
		}
		outALabelRefIdable(node);
	}

	public void inALabelIdable(ALabelIdable node) {
		defaultIn(node);
	}

	public void outALabelIdable(ALabelIdable node) {
		defaultOut(node);
	}

	/**
	 * Order here is jump target, variable reference, then node id last.
	 */
	@Override
	public void caseALabelIdable(ALabelIdable node) {
		inALabelIdable(node);
		if (node.getJumpTarget() != null && !_stopVisiting) {
			node.getJumpTarget().apply(this);
		}
		if (node.getVarRef() != null && !_stopVisiting) {
			node.getVarRef().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outALabelIdable(node);
	}

	public void inANameIdable(ANameIdable node) {
		defaultIn(node);
	}

	public void outANameIdable(ANameIdable node) {
		defaultOut(node);
	}

	/**
	 * The identifier token is applied like any other child, so the token's own case method is
	 * reached before the node id.
	 */
	@Override
	public void caseANameIdable(ANameIdable node) {
		inANameIdable(node);
		if (node.getTkIdentifier() != null && !_stopVisiting) {
			node.getTkIdentifier().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outANameIdable(node);
	}

	public void inAExpIdable(AExpIdable node) {
		defaultIn(node);
	}

	public void outAExpIdable(AExpIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAExpIdable(AExpIdable node) {
		inAExpIdable(node);
		if (node.getExpression() != null && !_stopVisiting) {
			node.getExpression().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAExpIdable(node);
	}

	public void inASfcActionCallIdable(ASfcActionCallIdable node) {
		defaultIn(node);
	}

	public void outASfcActionCallIdable(ASfcActionCallIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseASfcActionCallIdable(ASfcActionCallIdable node) {
		inASfcActionCallIdable(node);
		if (node.getStatement() != null && !_stopVisiting) {
			node.getStatement().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outASfcActionCallIdable(node);
	}

	public void inAInput(AInput node) {
		defaultIn(node);
	}

	public void outAInput(AInput node) {
		defaultOut(node);
	}

	/**
	 * Only node references are walked. The elements are cast to PNodeReference, so any other
	 * element type in this list raises ClassCastException.
	 */
	@Override
	public void caseAInput(AInput node) {
		inAInput(node);
		if (node.getNodeReference() != null && node.getNodeReference().size() > 0) {
			Object[] temp = node.getNodeReference()
					.toArray(new PNodeReference[node.getNodeReference().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAInput(node);
	}

	public void inACallInput(ACallInput node) {
		defaultIn(node);
	}

	public void outACallInput(ACallInput node) {
		defaultOut(node);
	}

	/**
	 * A call input holds one parameter assignment. Its idable and node references are reached
	 * through the assignment's own case method.
	 */
	@Override
	public void caseACallInput(ACallInput node) {
		inACallInput(node);
		if (node.getLDParamAssignment() != null && !_stopVisiting) {
			node.getLDParamAssignment().apply(this);
		}
		outACallInput(node);
	}

	public void inAOutput(AOutput node) {
		defaultIn(node);
	}

	public void outAOutput(AOutput node) {
		defaultOut(node);
	}

	/**
	 * Same as the input case: only node references are walked, each cast to PNodeReference.
	 */
	@Override
	public void caseAOutput(AOutput node) {
		inAOutput(node);
		if (node.getNodeReference() != null && node.getNodeReference().size() > 0) {
			Object[] temp = node.getNodeReference()
					.toArray(new PNodeReference[node.getNodeReference().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAOutput(node);
	}

	public void inACallOutput(ACallOutput node) {
		defaultIn(node);
	}

	public void outACallOutput(ACallOutput node) {
		defaultOut(node);
	}

	@Override
	public void caseACallOutput(ACallOutput node) {
		inACallOutput(node);
		if (node.getLDParamAssignment() != null && !_stopVisiting) {
			node.getLDParamAssignment().apply(this);
		}
		outACallOutput(node);
	}

	public void inAInLDParamAssignment(AInLDParamAssignment node) {
		defaultIn(node);
	}

	public void outAInLDParamAssignment(AInLDParamAssignment node) {
		defaultOut(node);
	}

	/**
	 * Although named inputs, this list is cast to PNodeReference, not PInput. An element of
	 * another type raises ClassCastException.
	 */
	@Override
	public void caseAInLDParamAssignment(AInLDParamAssignment node) {
		inAInLDParamAssignment(node);
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PNodeReference[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAInLDParamAssignment(node);
	}

	public void inAOutLDParamAssignment(AOutLDParamAssignment node) {
		defaultIn(node);
	}

	public void outAOutLDParamAssignment(AOutLDParamAssignment node) {
		defaultOut(node);
	}

	/**
	 * The outputs list is cast to PNodeReference as well, and it is walked after the idable.
	 */
	@Override
	public void caseAOutLDParamAssignment(AOutLDParamAssignment node) {
		inAOutLDParamAssignment(node);
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new PNodeReference[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAOutLDParamAssignment(node);
	}

	public void inAJumpTarget(AJumpTarget node) {
		defaultIn(node);
	}

	public void outAJumpTarget(AJumpTarget node) {
		defaultOut(node);
	}

	/**
	 * The label is the only child of a jump target. It is applied as a node, so its own case
	 * method is reached.
	 */
	@Override
	public void caseAJumpTarget(AJumpTarget node) {
		inAJumpTarget(node);
		if (node.getLabel() != null && !_stopVisiting) {
			node.getLabel().apply(this);
		}
		outAJumpTarget(node);
	}

	public void inALabelRef(ALabelRef node) {
		defaultIn(node);
	}

	public void outALabelRef(ALabelRef node) {
		defaultOut(node);
	}

	@Override
	public void caseALabelRef(ALabelRef node) {
		inALabelRef(node);
		if (node.getLabelRef() != null && !_stopVisiting) {
			node.getLabelRef().apply(this);
		}
		outALabelRef(node);
	}
}
