package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceNode;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceRoot;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

/**
 * Class for the generation of instance tables out of instance trees.
 * 
 */
public class InstanceTableBuilder {

	/** The root of the tree */
	private final TreeNode<InstanceTreeData> treeRoot;

	/** The instance table */
	private InstanceTable instanceTable = null;

	private static final String globalInstanceName = "__global_instance";

	/**
	 * Constructor
	 * 
	 * @param tree
	 *            the instance tree
	 */
	public InstanceTableBuilder(TreeNode<InstanceTreeData> tree) {

		this.treeRoot = tree;
		this.instanceTable = new InstanceTable();
	}

	/**
	 * build up the instance table
	 */
	public void generateInstanceTable()
	{
		// The tree root is passed with no parent, so it must be a configuration, resource or task
		// node; any other root type throws "Could not find root node."
		buildNode(treeRoot, null);
	}

	/**
	 * recursive build up the nodes of the InstanceTable
	 * 
	 * @param currentTreeNode
	 *            the actual processed tree node
	 * @param parentNode
	 *            the parent node, where the current node linked should be
	 *            linked up
	 */
	private void buildNode(TreeNode<InstanceTreeData> currentTreeNode, ICommonTableNode parentNode)
	{
		// By default the parent is passed on unchanged, so a resource declaration adds no level to
		// the table and its children attach to the enclosing root.
		ICommonTableNode newTreeNode = parentNode;

		// if the current node is a software configuration, then further nodes
		// should be declared as root nodes
		if (currentTreeNode.getNodeData().getNodeType() == InstanceTreeNodeEnum.SOFTWARE_CONFIGURATION)
		{
			// The configuration becomes a pseudo-task root named "__global_instance", and
			// everything below it is attached there until a task node opens a new root.
			InstanceRoot instanceRoot = new InstanceRoot(ETaskType.PSEUDO_TASK);
			instanceRoot.setTaskName(globalInstanceName);
			this.instanceTable.addRootNode(instanceRoot);
			newTreeNode = instanceRoot;
		}
		else if (currentTreeNode.getNodeData().getNodeType() == InstanceTreeNodeEnum.RESOURCE_DECLARATION)
		{
			this.instanceTable.setResourceName(currentTreeNode.getNodeData().getTypeName());
			// The resource's task number is stored only when the enclosing node is a root. Under
			// the configuration that root is the "__global_instance" pseudo-task.
			if (newTreeNode instanceof InstanceRoot)
			{
				((InstanceRoot) newTreeNode).setTaskNumber(currentTreeNode.getNodeData().getTaskNumber());
			}
		}
		else if (currentTreeNode.getNodeData().getNodeType() == InstanceTreeNodeEnum.TASK_NODE)
		{
			InstanceRoot instanceRoot = new InstanceRoot(ETaskType.NORMAL_TASK);
			instanceRoot.setTaskNumber(currentTreeNode.getNodeData().getTaskNumber());
			// Task names are stored in lower case, while instance and POU names below are copied
			// as they are.
			instanceRoot.setTaskName(currentTreeNode.getNodeData().getTypeName().toLowerCase());
			newTreeNode = instanceRoot;
			this.instanceTable.addRootNode(instanceRoot);
		}
		else
		{
			// A POU instance can only be placed under a root, so a POU with no configuration or
			// task above it is rejected.
			if (newTreeNode == null)
			{
				throw new InternalCompilerException("Could not find root node.");
			}

			// create new instance node
			InstanceNode treeNode = new InstanceNode();

			// The flag is only ever set, never cleared, so a node not marked channel A only keeps
			// the default of InstanceNode.
			if (currentTreeNode.getNodeData().isChannelAOnly()) {
				treeNode.setChannelAonly(); //only set the flag it it is necessary
			}
			treeNode.setCodeAccessID(currentTreeNode.getNodeData().getCodeAccessID());
			treeNode.setDataAccessID(currentTreeNode.getNodeData().getDataAccessID());
			treeNode.setInstanceName(currentTreeNode.getNodeData().getInstanceName());
			treeNode.setPouName(currentTreeNode.getNodeData().getTypeName());
			treeNode.setPouType(toPouType(currentTreeNode.getNodeData().getNodeType()));
			treeNode.setProtectionState(currentTreeNode.getNodeData().getProtectionState());
			treeNode.setSspID(currentTreeNode.getNodeData().getSspID());

			// add node to the parent instance node
			newTreeNode.addChild(treeNode);
			// The new instance becomes the parent of its children, so nesting in the table mirrors
			// nesting in the tree.
			newTreeNode = treeNode;
		}

		// go for the child nodes of the current tree node
		for (TreeNode<InstanceTreeData> child : currentTreeNode.getNodes())
		{
			// build recursively the instance tree
			buildNode(child, newTreeNode);
		}
	}

	/**
	 * 
	 * @param nodeType
	 *            the instance tree node type
	 * @return the related PouType
	 */
	private static PouTypeEnum toPouType(InstanceTreeNodeEnum nodeType) {
		// Returns null for node types without a POU equivalent, such as TASK_NODE; buildNode
		// handles those types before this mapping is reached.
		switch (nodeType) {
		case SOFTWARE_CONFIGURATION:
			return PouTypeEnum.SOFTWARE_CONFIGURATION;
		case RESOURCE_DECLARATION:
			return PouTypeEnum.RESOURCE_DECLARATION;
		case PROGRAM:
			return PouTypeEnum.PROGRAM;
		case FUNCTION_BLOCK:
			return PouTypeEnum.FUNCTION_BLOCK;
		case FUNCTION:
			return PouTypeEnum.FUNCTION;
		case PSEUDO_POU:
			return PouTypeEnum.PSEUDO_POU;
		case DIAGNOSTIC_POU:
			return PouTypeEnum.DIAGNOSTIC_POU;
		}
		return null;
	}

	/**
	 * 
	 * @return the instance table
	 */
	public InstanceTable getInstanceTable() {
		// Holds only an empty table until generateInstanceTable has run.
		return instanceTable;
	}

}
