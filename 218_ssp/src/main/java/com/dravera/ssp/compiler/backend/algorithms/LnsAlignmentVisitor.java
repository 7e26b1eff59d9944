/*
 * Assigns memory layout to variable nodes of an LNS tree during a visitor walk. The constructor
 * merges the template lists of the aligned data into one list. Each local, global and IO variable
 * Begin looks up its instance object by template name and then by case-insensitive object name,
 * and copies that object's offset and size onto the node. IO variables whose object has type
 * VALID_BIT are also flagged for deletion. System variables take their offset from the
 * ESystemInformationVariables table keyed by name and get a DINT size, while POU nodes only take
 * part in the stack. Every Begin pushes its node and the matching End pops it, so the walk must
 * pair them.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Each instance holds its own node stack and merged template list, so a visitor built from one
 * aligned data set resolves names only against that set.
 */
public class LnsAlignmentVisitor extends ALnsVisitor {
	/* PRIVATE VARS *******************************************************************************/

	private final LinkedList<ALnsNode> _nodeStack;

	/* system variables hash map */
	private static HashMap<String, ESystemInformationVariables> _systemVariablesByName;

	/**
	 * Searched by template name on every variable Begin; filled once in the constructor and not
	 * changed afterwards in this class.
	 */
	private final IBackendInstanceTemplateList<IInstanceTemplate> _instanceTemplates;

	/* STATIC CODE BLOCK **************************************************************************/
	static {
		// Built once when the class loads and shared by every visitor; keyed by each constant's
		// getName(), so if two constants shared a name the later one in values() order would win.
		_systemVariablesByName = new HashMap<String, ESystemInformationVariables>();
		ESystemInformationVariables[] systemVariables = ESystemInformationVariables.values();
		for (ESystemInformationVariables systemVariable: systemVariables) {
			_systemVariablesByName.put(systemVariable.getName(), systemVariable);
		}
	}

	/* PUBLIC FUNCTIONS ***************************************************************************/
	public LnsAlignmentVisitor(IMscAlignedData mscData) {
		super();
		_nodeStack = new LinkedList<>();

		_instanceTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);

		// findInstanceObject sees only the templates merged here; a template name absent from all
		// these lists makes every matching variable visit throw.
		_instanceTemplates.mergeWithList(mscData.getDefaultTemplates());
		_instanceTemplates.mergeWithList(mscData.getGlobalTemplates());
		_instanceTemplates.mergeWithList(mscData.getProductions());
		_instanceTemplates.mergeWithList(mscData.getConsumptions());
		_instanceTemplates.mergeWithList(mscData.getDefaultTemplates());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitLocalVariableBegin(com.dravera.ssp
	 * .compiler.common.model.lns.LnsLocalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {

		// Pushed before the lookup so the stack depth mirrors the position in the tree;
		// visitLocalVariableEnd pops it.
		_nodeStack.push(node);

		// Throws InternalCompilerException when the node's template or object name cannot be
		// resolved, which stops the visit instead of leaving the node without layout.
		IBackendInstanceObject instanceObject = findInstanceObject(node);

		copyLayout(node, instanceObject);

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitLocalVariableEnd(com.dravera.ssp.compiler
	 * .common.model.lns.LnsLocalVariableNode)
	 */
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {

		// Balances the push in the Begin visit; an End without its Begin would pop the wrong node,
		// or throw NoSuchElementException on an empty stack.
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

		IBackendInstanceObject instanceObject = findInstanceObject(node);

		// Same lookup and copy as for locals; globals get no extra handling.
		copyLayout(node, instanceObject);

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitGlobalVariableEnd(com.dravera.ssp.compiler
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

		IBackendInstanceObject instanceObject = findInstanceObject(node);

		copyLayout(node, instanceObject);

		// The layout is copied first, so a VALID_BIT variable still carries offset and size even
		// though it is flagged for deletion.
		if (instanceObject.getTypeEnum() == ETypeData.VALID_BIT) {
			node.setDeleteFlag(true);
		}

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitIOVariableEnd(com.dravera.ssp.compiler.
	 * common.model.lns.LnsIOVariableNode)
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

		// Exact, case-sensitive map lookup, unlike the case-insensitive match used for instance
		// objects.
		ESystemInformationVariables systemVariableInformation = _systemVariablesByName.get(node.getName());

		// Any name not in the table falls back to TASK_STATE, so system variables never fail the
		// visit; an unknown name gets TASK_STATE's value as its offset.
		if (systemVariableInformation == null) {
			systemVariableInformation = ESystemInformationVariables.TASK_STATE;
		}

		node.setOffset(systemVariableInformation.getValue());
		// Every system variable is sized as a DINT, whatever its name.
		node.setSize(ETypeData.DINT.getSize());

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitSystemVariableEnd(com.dravera.ssp.compiler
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

		// POU nodes carry no layout of their own; they are pushed only to keep the stack paired
		// with the tree.
		_nodeStack.push(node);

		return VisitorStateEnum.WORKING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor#visitPouNodeEnd(com.dravera.ssp.compiler.common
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
		// Overwrites whatever offset and size the node held before.
		node.setOffset(instanceObject.getOffset());
		node.setSize(instanceObject.getSize());
	}

	/**
	 * Compares the object names, of both classes.
	 * 
	 * @param lnsnode , the lns node
	 * @param instanceObject , the instance object
	 * @return true if both names are equal (ignoring case), otherwise false.
	 */
	private boolean nameMatches(ILnsNode lnsnode, IInstanceObject instanceObject) {

		// equalsIgnoreCase makes "Counter" match "COUNTER"; a null object name on the node throws
		// NullPointerException here.
		if (lnsnode.getInstanceObjectName().equalsIgnoreCase(instanceObject.getElementName())) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Finds the instanceObject object having the same name as {@link ILnsNode}.
	 * 
	 * LnsNode------------------->InstanceTemplate-------->InstanceObject
	 * 
	 * @param lnsnode , the {@link ILnsNode}
	 * @return the {@link IBackendInstanceObject}
	 */
	private IBackendInstanceObject findInstanceObject(ILnsNode lnsnode) {
		
		IInstanceObject searchedInstanceObject = null;

		// Resolves the template first, so the object search is limited to that template's objects.
		IInstanceTemplate instanceTemplate = _instanceTemplates.getInstanceTemplateByName(lnsnode.getInstanceTemplateName());

		if (instanceTemplate == null) {
			throw new InternalCompilerException("InstanceTemplate has not been found!");
		}

		List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();

		// Linear scan in list order; the first case-insensitive match wins, so of two objects
		// whose names differ only in case the earlier one is returned.
		for (IInstanceObject instanceObject: instanceObjects) {
			if (nameMatches(lnsnode, instanceObject)) {
				searchedInstanceObject = instanceObject;
				break;
			}
		}

		// Reached when no object in the template matches, including when the template has no
		// objects at all.
		if (searchedInstanceObject == null) {
			throw new InternalCompilerException("LnsAlignmentVisitor: LnsInstanceObject has not been found!");
		}
		// The search works on the common IInstanceObject, but layout needs backend offsets and
		// sizes, so a non-backend object is rejected instead of cast.
		if (!(searchedInstanceObject instanceof IBackendInstanceObject)) {
			throw new InternalCompilerException("LnsAlignmentVisitor: The instanceObject is not type of IBackendInstanceObject");
		}

		return (IBackendInstanceObject) searchedInstanceObject;
	}

}
