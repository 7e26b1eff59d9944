/*
 * Applied to an LD block node, it records which formal parameters connect straight to a prime
 * input or output of the same rung. The block's input and output assignments name the parameter
 * and list referenced node ids; those ids are resolved against a map of all LD nodes of the
 * enclosing rung, and a match of the right prime kind is stored under the parameter. Other node
 * kinds do nothing, since the adapter does not descend.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;

import java.util.HashMap;
import java.util.List;

/**
 * For an LD block (function or function block call), maps each formal parameter to the element
 * of the rung connected to it directly: the input variable or constant (prime input) feeding an
 * input, the output variable (prime output) an output is written to. Parameters connected to
 * other blocks or contacts are left out.
 */
public class LDParameterToPrimeInOutGetter extends AnalysisAdapter {
	/**
	 * Keyed by parameter reference nodes; both maps accumulate over every block the getter is
	 * applied to.
	 */
	private final HashMap<AParamVariableReference, PIdable> _inParamToPrime = new HashMap<AParamVariableReference, PIdable>();
	private final HashMap<AParamVariableReference, PIdable> _outParamToPrime = new HashMap<AParamVariableReference, PIdable>();

	public HashMap<AParamVariableReference, PIdable> getInParamTOPrimeMap() {
		return _inParamToPrime;
	}

	public HashMap<AParamVariableReference, PIdable> getOutParamTOPrimeMap() {
		return _outParamToPrime;
	}

	@Override
	public void caseACalLDNode(ACalLDNode node) {
		collect(node);
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		collect(node);
	}

	private void collect(PLDNode node) {
		// Built once per block so every connection of it is resolved against the same rung.
		HashMap<String, PLDNode> nodesById = nodesOfRung(node);
		if (node.getInputs() != null) {
			for (PInput input : node.getInputs()) {
				if (input instanceof ACallInput && ((ACallInput) input).getLDParamAssignment() instanceof AInLDParamAssignment) {
					AInLDParamAssignment assignment = (AInLDParamAssignment) ((ACallInput) input).getLDParamAssignment();
					// A parameter counts only when its idable is a reference of the parameter
					// kind; otherwise nothing is stored even if a prime input is wired.
					AParamVariableReference param = param(assignment.getIdable());
					PLDNode connected = connected(assignment.getInputs(), nodesById);
					// A contact or another block at the resolved id leaves the parameter out.
					if (param != null && connected instanceof APrimeInputLDNode) {
						_inParamToPrime.put(param, ((APrimeInputLDNode) connected).getIdable());
					}
				}
			}
		}
		if (node.getOutputs() != null) {
			for (POutput output : node.getOutputs()) {
				if (output instanceof ACallOutput && ((ACallOutput) output).getLDParamAssignment() instanceof AOutLDParamAssignment) {
					AOutLDParamAssignment assignment = (AOutLDParamAssignment) ((ACallOutput) output).getLDParamAssignment();
					AParamVariableReference param = param(assignment.getIdable());
					PLDNode connected = connected(assignment.getOutputs(), nodesById);
					if (param != null && connected instanceof APrimeOutputLDNode) {
						_outParamToPrime.put(param, ((APrimeOutputLDNode) connected).getIdable());
					}
				}
			}
		}
	}

	private static AParamVariableReference param(PIdable idable) {
		if (idable instanceof AVarRefIdable && ((AVarRefIdable) idable).getVariableReference() instanceof AParamVariableReference) {
			return (AParamVariableReference) ((AVarRefIdable) idable).getVariableReference();
		}
		return null;
	}

	/**
	 * Gives the first listed id present in the rung, not the first prime. For ids 7 and 12 where 7
	 * is absent, node 12 is returned; if 12 is a contact the caller stores nothing, even when a
	 * later id is a prime.
	 */
	private static PLDNode connected(List<PNodeReference> references, HashMap<String, PLDNode> nodesById) {
		if (references != null) {
			for (PNodeReference reference : references) {
				// References without an id are skipped.
				if (reference.getNodeId() != null) {
					PLDNode connected = nodesById.get(reference.getNodeId().getText());
					if (connected != null) {
						return connected;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The LD elements of the rung holding the node, by their id.
	 */
	private static HashMap<String, PLDNode> nodesOfRung(PLDNode node) {
		// Nodes sharing an id overwrite each other, so the last one walked wins.
		final HashMap<String, PLDNode> nodes = new HashMap<String, PLDNode>();
		Node rung = node;
		// Climb to the rung; without one only the node's own subtree supplies ids.
		while (rung != null && !(rung instanceof PLDRung)) {
			rung = rung.parent();
		}
		(rung == null ? node : rung).apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node n) {
				if (n instanceof PLDNode && ((PLDNode) n).getNodeId() != null) {
					nodes.put(((PLDNode) n).getNodeId().getText(), (PLDNode) n);
				}
			}
		});
		return nodes;
	}
}
