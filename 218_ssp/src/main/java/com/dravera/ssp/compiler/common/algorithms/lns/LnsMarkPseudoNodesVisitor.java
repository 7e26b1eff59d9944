/*
 * Marks pseudo-POU and pseudo-task nodes for deletion and passes each pseudo POU's instance ID on
 * to the system variables that reference it. System variables with valid access information are
 * collected by lower-cased reference name. Each pseudo POU looks up its lower-cased name in that
 * collection. This relies on the system variables being visited before their pseudo POU, and on
 * the pseudo POU's ID having been set earlier. A pseudo POU with no match records an internal
 * error.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class LnsMarkPseudoNodesVisitor extends ALnsVisitor {

	
	// ===== Members ============================================================

	private static Logger logger = Logger.getLogger(LnsMarkPseudoNodesVisitor.class);
	/**
	 * The key is the lower-cased reference name. Each list keeps visit order, and several system
	 * variables may share one key.
	 */
	private final HashMap<String, ArrayList<LnsSystemVariableNode>> systemVariablesByName = new HashMap<String, ArrayList<LnsSystemVariableNode>>();
		
	
	// ===== ALnsVisitor Interface ==============================================

	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsNode) {
		// mark all pseudo pou nodes for deletion
		lnsNode.setDeleteFlag(true);
				
		// set instance ID's for all system variables corresponding to the pseudo pou node
		
		final ArrayList<LnsSystemVariableNode> vars = this.systemVariablesByName.get(lnsNode.getName().toLowerCase());

		// A null result means no valid system variable referencing this name was collected before
		// this node.
		if(vars!=null) {
			final byte[] id = lnsNode.getInstanceID();

			for (LnsSystemVariableNode var : vars) {

				if(logger.isDebugEnabled()) {
					logger.debug("Add instance id for system variable " + var.getName() + " of pou " + lnsNode.getName());
				}

				// Every collected system variable for this name receives the same ID array
				// instance.
				var.setInstanceID(id);
			}

			
			return VisitorStateEnum.WORKING;
		}

		final String msg = "No system variable found for pseudo pou " + lnsNode.getName();
		addError(new InternalCompilerBackendException(msg));
		// Unlike the success path, this returns COMPLETE after recording the error. The delete
		// flag has already been set either way.
		return VisitorStateEnum.COMPLETE;
	}


	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsNode) {
		// mark all pseudo task nodes for deletion
		lnsNode.setDeleteFlag(true);

		return VisitorStateEnum.WORKING;
	}


	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode lnsNode) {
		// store the referenced system var at easy access by referenced name
		final String referenceName = lnsNode.getReferenceName().toLowerCase();
		// System variables without valid access information are never stored, so they cannot
		// satisfy a pseudo POU lookup.
		if(lnsNode.isAccessInformationValid()) {
			ArrayList<LnsSystemVariableNode> vars = this.systemVariablesByName.get(referenceName);
			if(vars==null) {
				vars = new ArrayList<LnsSystemVariableNode>();
			}
			vars.add(lnsNode);
			// The put is needed for a newly created list. For an existing one it stores the same
			// list again.
			this.systemVariablesByName.put(referenceName, vars);
		}
		return VisitorStateEnum.WORKING;
	}
	

}
