package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.ArrayDeque;

/**
 * The PITreeBuilder is used on an AbstractITNode tree to create an 
 * IEC1131InstanceTree.<br/>
 * The tree has only one root. That means the user has to make sure that the root
 * that is given to the visitor is not another object that is used in different projects
 * or resources.
 */
public class ITPITreeBuilder extends ITVisitor implements IWithRoot
{
	/**
	 * The stack where the builder attaches the new created ProgramInstanceTreeNodes.
	 */
	private ArrayDeque<IEC1131InstanceTreeNode> _parentStack = new ArrayDeque<>();
	private IITNode _rootNode = null;
	private boolean includeVarExternalsBelowPOUs;
	/**
	 * Group size for array elements: each run of 100 elements hangs below one group node, e.g.
	 * indices 0..99, 100..199, only when the array has more than 100 elements.
	 */
	private static final int NUM_PER_GRP = 100;

	/**
	 * Creates a new ProgramInstanceTreeBuilder.
	 *
	 * @param root the root node, where the tree builder starts
	 */
	public ITPITreeBuilder(IITNode root)
	{
		_rootNode = root;
		// Array elements must be visited so that inInstTreeNode can attach them one by one and
		// group them.
		super.setVisitArrayElems(true);
	}

	public void setIncludeVarExternalsBelowPOUs(boolean includeVarExternals)
	{
		includeVarExternalsBelowPOUs = includeVarExternals;
	}
	
	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		IEC1131InstanceTreeNode currentPitNode = null;

		// Array elements above index 10000 get no tree node, so nothing is pushed here and
		// outInstTreeNode must pop nothing for them either.
		if (instNode_p instanceof ITArrayNode)
		{
			if (shouldProcessArrayElement((ITArrayNode) instNode_p))
			{
				currentPitNode = new IEC1131InstanceTreeArrayNode(instNode_p, ((ITArrayNode) instNode_p).getArrayIndexPosition());

				// This pushes the element itself, and a group node before it when the element
				// opens a group, so the pops in outInstTreeNode have to match.
				attachElementToGroup((AArrayType) instNode_p.getASTNode(), currentPitNode, (ITArrayNode) instNode_p);

			}
		} else
		{
			currentPitNode = new IEC1131InstanceTreeNode(instNode_p);
			if (!_parentStack.isEmpty())
			{
				_parentStack.peek().addChild(currentPitNode);
			}
			_parentStack.push(currentPitNode);
		}

	}

	@Override
	public void caseInstTreeNode(IITNode instNode_p)
	{
		// Skipped nodes are never descended into, so none of their children get tree nodes.
		if (!isGlobalVarNode(instNode_p) && !isArrayNodeWithLimitReached(instNode_p))
		{
			super.caseInstTreeNode(instNode_p);
		}

	}

	@Override
	public void outInstTreeNode(IITNode instNode_p)
	{
		// The root is never popped, so its tree node stays on the stack and getPITRoot can return
		// it after the walk.
		if (!instNode_p.equals(_rootNode))
		{
			if (instNode_p instanceof ITArrayNode)
			{
				if (shouldProcessArrayElement((ITArrayNode) instNode_p))
				{
					_parentStack.pop();

					if (_parentStack.peek() instanceof IEC1131ArrayGroupTreeNode)
					{

						// Pops the group once its last element is closed: the last array element,
						// or every hundredth, e.g. index 99 or 199.
						int absoluteCurrentIndex = ((ITArrayNode) instNode_p).getAbsoluteCurrentIndex().intValue();

						int arraySize = 0;
						try
						{
							arraySize = ((ITArrayNode) instNode_p).getAbsoluteArraySize().intValueExact();
						} catch (ArithmeticException e)
						{
							// Sizes too large for an int are capped, so the "last element" test
							// only matches through the modulo rule.
							arraySize = Integer.MAX_VALUE;
						}

						// leave the group after its last element
						if ((absoluteCurrentIndex == arraySize - 1) || ((absoluteCurrentIndex + 1) % NUM_PER_GRP) == 0)
						{
							_parentStack.pop();
						}

					}
				} else
				{
					// The first element above the limit ends the walk over the rest of the array.
					stopVisitingArrayNow();
				}

			} else
			{
				_parentStack.pop();
			}
		}

	}

	private void attachElementToGroup(AArrayType arrayType, IEC1131InstanceTreeNode currentPitNode, ITArrayNode instNode_p)
	{

		int absoluteCurrentIndex = instNode_p.getAbsoluteCurrentIndex().intValue();

		// At index 10000 a single closing group is pushed and the array walk stops; that element
		// is not added itself, only passed to the group node.
		if (absoluteCurrentIndex <= 10000)
		{
			String typeName = getTypeNameForArray(arrayType);

			if (absoluteCurrentIndex == 10000)
			{
				IEC1131ArrayGroupTreeNode groupNode = new IEC1131ArrayGroupTreeNode(currentPitNode, typeName, absoluteCurrentIndex, 10000);
				_parentStack.peek().addChild(groupNode);

				_parentStack.push(groupNode);
				stopVisitingArrayNow();
			} else
			{
				int absoluteArraySize = 0;
				try
				{
					absoluteArraySize = instNode_p.getAbsoluteArraySize().intValueExact();
				} catch (ArithmeticException e)
				{
					absoluteArraySize = Integer.MAX_VALUE;
				}

				// A new group opens at each multiple of 100; its upper bound is clipped to the
				// last index, e.g. size 250 at index 200 gives 200..249.
				if ((absoluteCurrentIndex % NUM_PER_GRP) == 0 && absoluteArraySize > NUM_PER_GRP)
				{
					int upper = (absoluteCurrentIndex + NUM_PER_GRP - 1);
					if ((absoluteCurrentIndex + NUM_PER_GRP) > (absoluteArraySize - 1))
					{
						upper = absoluteArraySize - 1;
					}

					IEC1131ArrayGroupTreeNode groupNode = new IEC1131ArrayGroupTreeNode(currentPitNode, typeName, absoluteCurrentIndex, upper);
					_parentStack.peek().addChild(groupNode);
					_parentStack.push(groupNode);
				}

				_parentStack.peek().addChild(currentPitNode);
				_parentStack.push(currentPitNode);
			}
		} else
		{
			// elements beyond the limit are not attached to the tree
			_parentStack.push(currentPitNode);
		}

	}

	private String getTypeNameForArray(AArrayType arrayType)
	{
		if (arrayType.getType() != null)
		{
			return arrayType.getType().getTypeName();
		} else
		{
			// Without a plain element type the array must use a user type specification; the cast
			// fails for any other kind.
			return ((AUsertypeArraySpecification) arrayType.getArraySpecInit().getSpecification()).getType().getName().getText();
		}
	}

	private boolean isGlobalVarNode(IITNode instNode_p)
	{
		// Check, if root node is an aspect. If yes, the examination happens only here,
		// if a global variable is found beneath the root node.
		if (_rootNode.getASTNode() instanceof AAspect)
		{
			if (instNode_p.getASTNode() instanceof PVariable)
			{
				if (instNode_p.getASTNode().parent() instanceof AGlobalVariables)
				{
					return true;
				}
			}
		}
		// check if the node is an extern variable
		else if (!includeVarExternalsBelowPOUs && instNode_p instanceof ITExternVarNode)
		{
			return true;
		}
		return false;
	}

	@Override
	public IEC1131InstanceTreeNode getPITRoot()
	{
		// Before inInstTreeNode has run on the root the stack is empty and this returns null.
		return _parentStack.peek();
	}
	
	private boolean shouldProcessArrayElement(ITArrayNode arrayNode){
		int absoluteCurrentIndex = arrayNode.getAbsoluteCurrentIndex().intValue();
		if (absoluteCurrentIndex <= 10000)
		{
			return true;
		}else {
			return false;
		}
	}
}
