package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/*****************************************************************************/
/**
 * Action class for instantiation.
 */
public class AddFunctionInstanceAction extends ATreeNodeAction
{
	/**
	 * The task node being filled; it is set on entering a task and cleared on leaving it.
	 */
	private TreeNode<InstanceTreeData> currentNode = null;

	private HashMap<String, LinkedHashSet<String>> typeRefs = null;
	/**
	 * Types already expanded within the current task, so each type adds its function instances
	 * only once per task.
	 */
	private final LinkedHashSet<String> expandedTypes = new LinkedHashSet<>();
	
	private HashMap<String,TreeNode<InstanceTreeData>> nodeByType;
	/**
	 * Keyed by the lower-case type name; the sorted map makes the instances be added to the task
	 * in alphabetical order.
	 */
	private final TreeMap<String, TreeNode<InstanceTreeData>> instanceMap = new TreeMap<String, TreeNode<InstanceTreeData>>();
	
	/*************************************************************************/
	/**
	 * Constructor of the action class.
	 */
	public AddFunctionInstanceAction()
	{
	}
	
	/*************************************************************************/
	/**
	 * Sets the mappings of type name to referenced types and the one of type name to instance tree node.
	 * 
	 * @param typeRefs map of type names as key to sets of referenced types as values.
	 * @param nodeByType map of types to its instance tree nodes.
	 */
	public void setRefMaps(HashMap<String, LinkedHashSet<String>> typeRefs, HashMap<String,TreeNode<InstanceTreeData>> nodeByType)
	{
		this.typeRefs = typeRefs;
		this.nodeByType = nodeByType;
	}

	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		if (node != null)
		{
			this.currentNode = node;
		}
		else
		{
			retVal = EWalkerControl.STOP_IMMEDIATELY;
		}
		
		return retVal;
	}
	
	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		// Assign all instance nodes
		for(TreeNode<InstanceTreeData> instance: this.instanceMap.values())
		{
			// Runs after all children are walked, so the collected instances are appended behind
			// the task's existing children.
			this.currentNode.addChild(instance);
		}
		this.instanceMap.clear();
		this.currentNode = null;
		// Clearing per task means every task gets its own set of function instances.
		this.expandedTypes.clear();
		
		return retVal;
	}
	
	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		if (node != null)
		{
			retVal = this.expandType(node);
		}
		else
		{
			retVal = EWalkerControl.STOP_IMMEDIATELY;			
		}
		
		return retVal;
	}
	
	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		if (node != null)
		{
			retVal = this.expandType(node);
		}
		
		// A null node continues the walk here, unlike enterFBAction, which stops immediately.
		return retVal;
	}
	
	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		if (node != null)
		{
			retVal = this.expandType(node);
		}
		
		return retVal;
	}
	
	/*************************************************************************/
	/**
	 * Leave action for program.
	 * 
	 * @param node 
	 * 		current node, which is checked.
	 * @return stop or continue result.
	 */
	@Override
	public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;

		this.removeFunctions(node);
		
		return retVal;
	}

	/*****************************************************************************/
	/**
	 * Method for removing all function instances from the children of the given node.
	 * 
	 * @param node node which children should be cleaned from functions.
	 */
	private void removeFunctions(TreeNode<InstanceTreeData> node)
	{
		ArrayList<TreeNode<InstanceTreeData>> functions = new ArrayList<>();
		// Functions are collected first and removed afterwards, since removing while iterating the
		// LinkedList would throw ConcurrentModificationException.
		for(TreeNode<InstanceTreeData> child: node.getNodes())
		{
			if (child.getNodeData().getNodeType() == InstanceTreeNodeEnum.FUNCTION)
			{
				functions.add(child);
			}
		}
		node.getNodes().removeAll(functions);
	}

	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.removeFunctions(node);
		
		return retVal;
	}

	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.removeFunctions(node);
		
		return retVal;
	}

	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		this.removeFunctions(node);
		
		return retVal;
	}

	/*************************************************************************/
	/** {@inheritDoc} */
	@Override
	public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		if (node != null)
		{
			retVal = this.expandType(node);
		}
		
		return retVal;
	}
	
	/*************************************************************************/
	/**
	 * Collects instances of the specific function types.
	 * @param instances set of instances to be added.
	 * @param parentIsSealed flag for sealed instances.
	 * @return list of added instance nodes or null in case of an clone error.
	 */
	private List<TreeNode<InstanceTreeData>> collectInstances(HashSet<String> instances, boolean parentIsSealed)
	{
		LinkedList<TreeNode<InstanceTreeData>> res = new LinkedList<>();
		for(String instType: instances)
		{
			// Instances are keyed case-insensitively, so types differing only in case share one
			// instance node.
			if(!this.instanceMap.containsKey(instType.toLowerCase()))
			{
				TreeNode<InstanceTreeData> node = this.nodeByType.get(instType);
				if(node != null)
				{
					try 
					{
						TreeNode<InstanceTreeData> dataNode = node.clone();
						if(dataNode != null)
						{
							// The instance name is built from the type name, e.g. type "Foo" gives
							// "Foo__instance__".
							dataNode.getNodeData().setInstanceName(instType + "__instance__");
							// Remove all other instances
							dataNode.getNodes().clear();
							res.add(dataNode);
						}
						else
						{
							throw new InternalCompilerException("Could not find cloned node.");
						}
					} 
					catch (CloneNotSupportedException e) 
					{
						return null;
					}
				}
			}
			else
			{
				TreeNode<InstanceTreeData> node = this.nodeByType.get(instType);
				// An existing instance only becomes more protected: it is sealed when the
				// referenced type or the referencing parent is sealed, and never unsealed.
				if((node != null) && (this.instanceMap.get(instType.toLowerCase()).getNodeData().getProtectionState() != EProtectionState.SEALED)
					&& ((node.getNodeData().getProtectionState() == EProtectionState.SEALED) || parentIsSealed))
				{
					this.instanceMap.get(instType.toLowerCase()).getNodeData().setProtectionState(EProtectionState.SEALED);
				}
			}
		}
		return res;
	}
	
	/*************************************************************************/
	/**
	 * Collects function instances and adds them to the instance map.
	 * @param node the current node, which should be expanded.
	 * @return result of the expansion.
	 */
	private EWalkerControl expandType(TreeNode<InstanceTreeData> node)
	{
		EWalkerControl retVal = EWalkerControl.CONTINUE_WALKING;
		
		String nodeType = node.getNodeData().getTypeName();
		// Expanded types are compared case-sensitively, unlike the instance map keys.
		if(!this.expandedTypes.contains(nodeType))
		{
			// Collect instance of the node, which should be expanded. 
			HashSet<String> instances = this.typeRefs.get(nodeType);
			// Collect the node including instances for the instance map.
			TreeNode<InstanceTreeData> current = this.nodeByType.get(nodeType);
			boolean parentSealed = false;
			
			if(current != null)
			{
				if(current.getNodeData().getProtectionState() == EProtectionState.SEALED)
				{
					parentSealed = true;
				}
			}
			else
			{
				// Every type met during the walk must have an entry in nodeByType; otherwise
				// compilation aborts.
				throw new InternalCompilerException(String.format("Could not find InstanceTreeData of %s.", nodeType));
			}
			
			// Outside a task there is no target node, so nothing is collected and the type is not
			// marked as expanded.
			if((instances != null)&&(this.currentNode != null))
			{
				// Clone the instances, detect changes in the protection state
				List<TreeNode<InstanceTreeData>> instList = this.collectInstances(instances, parentSealed);
				if(instList != null)
				{
					// Assign instance nodes to map
					for(TreeNode<InstanceTreeData> instance: instList)
					{
						if(parentSealed)
						{
							instance.getNodeData().setProtectionState(EProtectionState.SEALED);
						}
						// A later put for the same lower-case name would replace the node, but
						// collectInstances only returns types not yet in the map.
						this.instanceMap.put(instance.getNodeData().getTypeName().toLowerCase(), instance);
					}
					this.expandedTypes.add(nodeType);
				}
				else
				{
					// A failed clone aborts the whole walk.
					retVal = EWalkerControl.STOP_IMMEDIATELY;
				}
			}
		}
		return retVal;
	}
}
