/*
 * Assigns memory layout to variable nodes of an LNS tree in the same way as LnsAlignmentVisitor,
 * but resolves each node's instance object through an LnsInstanceObjectFinder. Local, global and
 * IO variable Begins look up the backend object and copy its offset and size onto the node; IO
 * variables of type VALID_BIT are also flagged for deletion. System variables get their offset
 * from the ESystemInformationVariables table and a DINT size, and POU nodes only take part in the
 * node stack. Each Begin pushes the node and its End pops it, so Begin and End calls must arrive
 * in pairs.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.HashMap;
import java.util.LinkedList;

public class LnsAlignmentVisitorDyn extends ALnsVisitor {
	/* PRIVATE VARS *******************************************************************************/

	private final LinkedList<ALnsNode> _nodeStack;

	/* system variables hash map */
	private static HashMap<String, ESystemInformationVariables> _systemVariablesByName;

	/**
	 * Holds the merged template lists of the aligned data; every variable lookup goes through it
	 * and throws InternalCompilerException if the template or object is missing.
	 */
	private final LnsInstanceObjectFinder _instanceObjectFinder;

	/* STATIC CODE BLOCK **************************************************************************/
	static {
		// Filled once at class load from every ESystemInformationVariables constant and shared by
		// all instances, keyed by getName().
		_systemVariablesByName = new HashMap<String, ESystemInformationVariables>();
		ESystemInformationVariables[] systemVariables = ESystemInformationVariables.values();
		for (ESystemInformationVariables systemVariable: systemVariables) {
			_systemVariablesByName.put(systemVariable.getName(), systemVariable);
		}
	}

	/* PUBLIC FUNCTIONS ***************************************************************************/
	public LnsAlignmentVisitorDyn(IMscAlignedData mscData) {
		super();

		_nodeStack = new LinkedList<>();
		// Built from the aligned data passed in, so name resolution covers its default, global,
		// production and consumption templates.
		_instanceObjectFinder = new LnsInstanceObjectFinder(mscData);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitLocalVariableBegin(com.dravera.ssp
	 * .compiler.common.model.lns.LnsLocalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {

		_nodeStack.push(node);
		
		// Looks up by template name and then by object name; any failure throws and aborts the
		// visit before the layout is copied.
		IBackendInstanceObject instanceObject = _instanceObjectFinder.search(node);
		copyLayout(node, instanceObject);

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitLocalVariableEnd(com.dravera.ssp.compiler
	 * .common.model.lns.LnsLocalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {

		// Pops the node pushed by visitLocalVariableBegin.
		_nodeStack.pop();

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitGlobalVariableBegin(com.dravera.ssp
	 * .compiler.common.model.lns.LnsGlobalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {

		_nodeStack.push(node);

		IBackendInstanceObject instanceObject = _instanceObjectFinder.search(node);
		copyLayout(node, instanceObject);
		
		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitGlobalVariableEnd(com.dravera.ssp.compiler
	 * .common.model.lns.LnsGlobalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {

		_nodeStack.pop();

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitIOVariableBegin(com.dravera.ssp.
	 * compiler.common.model.lns.LnsIOVariableNode)
	 */
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {

		_nodeStack.push(node);

		IBackendInstanceObject instanceObject = _instanceObjectFinder.search(node);
		copyLayout(node, instanceObject);

		// Checked after the layout copy, so a flagged VALID_BIT variable still has its offset and
		// size set.
		if (instanceObject.getTypeEnum() == ETypeData.VALID_BIT) {
			node.setDeleteFlag(true);
		}
		
		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitIOVariableEnd(com.dravera.ssp.compiler
	 * .common.model.lns.LnsIOVariableNode)
	 */
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {

		_nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitSystemVariableBegin(com.dravera.ssp.
	 * compiler.common.model.lns.LnsSystemVariableNode)
	 */
	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode node) {

		_nodeStack.push(node);
		
		// Case-sensitive exact lookup by the node's name.
		ESystemInformationVariables systemVariableInformation = _systemVariablesByName.get(node.getName());

		if (systemVariableInformation == null) {
			// Unknown system variable names fall back to TASK_STATE rather than throwing.
			systemVariableInformation = ESystemInformationVariables.TASK_STATE;
		}

		// The offset is the enum constant's value, and the size is always that of DINT,
		// independent of the variable.
		node.setOffset(systemVariableInformation.getValue());
		node.setSize(ETypeData.DINT.getSize());

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitSystemVariableEnd(com.dravera.ssp.compiler
	 * .common.model.lns.LnsSystemVariableNode)
	 */
	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode node) {
		_nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitPouNodeBegin(com.dravera.ssp.compiler.common
	 * .model.lns.LnsPouNode)
	 */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {

		// Pushed only to keep the stack balanced; POU nodes get no layout.
		_nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitPouNodeEnd(com.dravera.ssp.compiler.common
	 * .model.lns.LnsPouNode)
	 */
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {

		_nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}

	/* PRIVATE FUNCTIONS **************************************************************************/

	/**
	 * Copies the layout (offset and size) from the IBackendInstanceObject to the ALnsNode.
	 * 
	 * @param node , the node
	 * @param instanceObject , the instance object
	 */
	private void copyLayout(ALnsNode node, IBackendInstanceObject instanceObject) {
		// Replaces the node's offset and size with the backend object's values.
		node.setOffset(instanceObject.getOffset());
		node.setSize(instanceObject.getSize());
	}

}
