/*
 * Builds an LNS tree for a resource while the base visitor reports resource, task and POU nodes of
 * the instance tree entering and leaving. A resource start creates the root, the resource node,
 * and the global-variable, POU-type and task class nodes. Each task start adds processing-time and
 * state entries and then a task node. Each pseudo POU gets a node filled from the consumption,
 * production and type templates. The template visitors receive the shared node stack and the
 * current task number, so both must be set before each apply call. Each end callback pops what its
 * begin callback left on the stack, so begin and end calls must be balanced.
 */
package com.dravera.ssp.compiler.frontend.algorithms;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsGlobalTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsIOTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsTypeTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.LinkedList;

public class LnsInstanceTreeVisitor
	extends InstanceTreeBaseVisitor {

	// ====================================================================
	// Instance variables
	// ====================================================================

	private ALnsNode					lnsTree						= null;
	/**
	 * Parent chain of the LNS nodes being built: the top is where new nodes are attached, and it
	 * is what the template visitors receive; a null entry marks a non-pseudo POU that has no LNS
	 * node.
	 */
	private final LinkedList<ALnsNode>	nodeStack					= new LinkedList<ALnsNode>();
	/**
	 * Type names that already have a system information node under the POU-types node; they are
	 * matched case-sensitively with a linear search.
	 */
	private final LinkedList<String>	processedPouTypeNames		= new LinkedList<String>();
	private final MscDataFE				mscData;
	private String						resourceName;
	/**
	 * Both class nodes are created on the first task and reused for every later task of this
	 * visitor.
	 */
	private ALnsNode					taskProcessingTimeNode		= null;
	private ALnsNode					taskStateNode				= null;
	private ALnsNode					pouTypesNode				= null;
	/**
	 * Task number handed to the template visitors: 65535 for resource-level templates, then the
	 * number of each task as it begins.
	 */
	private int							currentTaskNumber;

	// ====================================================================
	// Construction
	// ====================================================================

	public LnsInstanceTreeVisitor(final MscDataFE mscData) {
		this.mscData = mscData;
	}

	// ====================================================================
	// Methods
	// ====================================================================

	public ALnsNode getLnsTree() {
		return lnsTree;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// Create resource classes
		this.resourceName = node.getNodeName();

		// Replaces any tree from an earlier resource, so getLnsTree returns only the last one
		// built.
		this.lnsTree = LnsUtil.createResourceClassNode();
		this.nodeStack.push(this.lnsTree);

		final ALnsNode lnsResourceNode = LnsUtil.createResourceNode(this.resourceName);
		this.lnsTree.addChildNode(lnsResourceNode);
		this.nodeStack.push(lnsResourceNode);

		final ALnsNode globalVariableNode = LnsUtil.createGlobalVariableClassNode();
		// Pushed but not yet attached, so the template visitors below see it as the current
		// parent.
		this.nodeStack.push(globalVariableNode);

		this.currentTaskNumber = 65535;

		// These three passes run with the global variable class node on top and task number 65535.
		applyConsumptions();
		applyProductions();
		applyGlobalTemplates();

		// Popped before the POU-types and task class nodes are pushed, leaving the resource node
		// directly beneath them.
		this.nodeStack.pop();

		// Attached only when a template added a child, so an empty global class never appears in
		// the tree.
		if (globalVariableNode.getChildNodes().size() > 0) {
			lnsResourceNode.addChildNode(globalVariableNode);
		}

		this.pouTypesNode = LnsUtil.createPouTypesClassNode();
		lnsResourceNode.addChildNode(this.pouTypesNode);
		this.nodeStack.push(this.pouTypesNode);

		final LnsTaskClassNode taskClassNode = LnsUtil.createTaskClassNode();
		lnsResourceNode.addChildNode(taskClassNode);
		// The stack now holds, from top to bottom, the task class, POU types, resource and
		// resource class nodes.
		this.nodeStack.push(taskClassNode);

		return vse;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeEnd(final ResourceNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// Remove elements from the stack
		this.nodeStack.pop();
		this.nodeStack.pop();
		this.nodeStack.pop();
		this.nodeStack.pop();

		return vse;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(final TaskNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// Create task node and task system information nodes
		final LnsTaskNode taskNode = LnsUtil.createTaskNode(node.getNodeName());

		// The parent is the task class node, so the processing-time and state class nodes become
		// its children ahead of this task node; both calls throw when the task program is missing
		// or is not a pseudo POU.
		addTaskProcessingTimes(node, this.nodeStack.peek());
		addTaskState(node, this.nodeStack.peek());

		// Set before the task's POUs are visited, so their template visitors get this task's
		// number.
		this.currentTaskNumber = node.getTaskNumber();

		this.nodeStack.peek().addChildNode(taskNode);
		this.nodeStack.push(taskNode);

		return vse;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeEnd(final TaskNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// Remove elements from the stack
		this.nodeStack.pop();

		return vse;
	}

	@Override
	public VisitorStateEnum actOnPouNodeBegin(final PouNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// A pseudo POU gets its own LNS node under the current top, filled from the consumptions,
		// the productions and the template named by its type.
		if (node.isPseudoPou()) {
			final ALnsNode parentNode = this.nodeStack.peek();
			final LnsPseudoPouNode pseudoPouNode = LnsUtil.createPseudoPouNode(node.getNodeName());
			parentNode.addChildNode(pseudoPouNode);
			this.nodeStack.push(pseudoPouNode);

			applyConsumptions();
			applyProductions();

			applyTypeTemplates(node.getTypeName());

		} else {
			// Create one system information node per POU type (functions excluded)

			if (node.getPouTypeEnum() != PouTypeEnum.FUNCTION && this.processedPouTypeNames.contains(node.getTypeName()) == false) {
				// Example: two instances of the same function block type yield one entry, because
				// the name check above skips the second.
				ALnsNode systemInfoNode = LnsUtil.createSystemInformationVariable(node);
				systemInfoNode.setReferenceName(node.getTypeName());

				final ALnsNode crcNode = LnsUtil.createSystemInformationVariable(node.getTypeName(), this.currentTaskNumber,
						ESystemInformationVariables.NON_PERSISTENT_ONLINE_CHANGE_CRC);
				crcNode.setReferenceName(node.getTypeName());

				systemInfoNode.addChildNode(crcNode);

				this.pouTypesNode.addChildNode(systemInfoNode);

				this.processedPouTypeNames.add(node.getTypeName());
			}
			// Pushing null keeps pushes and pops balanced with actOnPouNodeEnd even though no LNS
			// node is made.
			this.nodeStack.push(null);
		}

		return vse;
	}

	@Override
	public VisitorStateEnum actOnPouNodeEnd(final PouNode node) {

		VisitorStateEnum vse = VisitorStateEnum.WORKING;

		// Remove element from the stack
		this.nodeStack.pop();

		return vse;
	}

	/**
	 * Called only at resource level, with task number 65535 and the global variable class node on
	 * top of the stack.
	 */
	private void applyGlobalTemplates() {

		final LnsGlobalTemplatesVisitor ioVisitor = new LnsGlobalTemplatesVisitor(this.mscData, this.nodeStack, this.resourceName,
				this.currentTaskNumber);
		final ILnsInstanceTemplateWalker globalTemplatesWalker = new LnsInstanceTemplateWalker(ioVisitor, this.mscData.getDefaultTemplates());
		this.mscData.getGlobalTemplates().acceptWalker(globalTemplatesWalker);

	}

	/**
	 * Each apply method builds a new visitor over the live node stack and walks one template set,
	 * passing the default templates to the walker.
	 */
	private void applyConsumptions() {
		final LnsIOTemplatesVisitor ioVisitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.resourceName, this.currentTaskNumber);
		final ILnsInstanceTemplateWalker consumptionsWalker = new LnsInstanceTemplateWalker(ioVisitor, this.mscData.getDefaultTemplates());
		this.mscData.getConsumptions().acceptWalker(consumptionsWalker);
	}

	private void applyProductions() {
		final LnsIOTemplatesVisitor ioVisitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.resourceName, this.currentTaskNumber);
		final ILnsInstanceTemplateWalker consumptionsWalker = new LnsInstanceTemplateWalker(ioVisitor, this.mscData.getDefaultTemplates());
		this.mscData.getProductions().acceptWalker(consumptionsWalker);
	}

	/**
	 * Looks up the template whose name equals the POU's type name among the default templates and
	 * walks only that one.
	 */
	private void applyTypeTemplates(final String templateName) {
		final IInstanceTemplate instanceTemplate = (IInstanceTemplate) this.mscData.getDefaultTemplates().getInstanceTemplateByName(templateName);
		final LnsTypeTemplatesVisitor ioVisitor = new LnsTypeTemplatesVisitor(this.mscData, this.nodeStack, this.resourceName, this.currentTaskNumber);
		instanceTemplate.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(ioVisitor, this.mscData.getDefaultTemplates()));
	}

	/**
	 * Adds one processing-time variable per task, with minimum, maximum and current children, all
	 * referenced by the task program's node name.
	 */
	private void addTaskProcessingTimes(final TaskNode node, final ALnsNode parentNode) {

		final PouNode taskProgram = node.getTaskProgram();
		if (taskProgram != null && taskProgram.isPseudoPou()) {

			final String nodeName = taskProgram.getNodeName();

			// The first task attaches the shared class node to its parent; later tasks only add
			// children to it.
			if (this.taskProcessingTimeNode == null) {
				this.taskProcessingTimeNode = LnsUtil.createTaskProcessingTimeClassNode();
				parentNode.addChildNode(this.taskProcessingTimeNode);
			}

			final ALnsNode processingTimeNode = LnsUtil.createSystemInformationVariable(node);
			processingTimeNode.setReferenceName(nodeName);
			this.taskProcessingTimeNode.addChildNode(processingTimeNode);

			ALnsNode minimumNode = LnsUtil.createSystemInformationVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_MINIMUM);
			minimumNode.setReferenceName(nodeName);
			processingTimeNode.addChildNode(minimumNode);

			ALnsNode maximumNode = LnsUtil.createSystemInformationVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM);
			maximumNode.setReferenceName(nodeName);
			processingTimeNode.addChildNode(maximumNode);

			ALnsNode currentNode = LnsUtil.createSystemInformationVariable(node, ESystemInformationVariables.TASK_PROCESSING_TIME_CURRENT);
			currentNode.setReferenceName(nodeName);
			processingTimeNode.addChildNode(currentNode);

		} else {
			// A task whose program is missing or is not a pseudo POU stops compilation.
			throw new InternalCompilerException("Invalid Instance tree");
		}

	}

	/**
	 * Adds one task-state variable per task under the shared task-state class node, referenced by
	 * the task program's node name.
	 */
	private void addTaskState(final TaskNode node, final ALnsNode parentNode) {

		final PouNode taskProgram = node.getTaskProgram();
		if (taskProgram != null && taskProgram.isPseudoPou()) {
			if (this.taskStateNode == null) {
				this.taskStateNode = LnsUtil.createTaskStateClassNode();
				parentNode.addChildNode(this.taskStateNode);
			}

			ALnsNode stateNode = LnsUtil.createSystemInformationVariable(node, ESystemInformationVariables.TASK_STATE);
			stateNode.setReferenceName(taskProgram.getNodeName());
			this.taskStateNode.addChildNode(stateNode);
		} else {
			throw new InternalCompilerException("Invalid Instance tree");
		}

	}
}
