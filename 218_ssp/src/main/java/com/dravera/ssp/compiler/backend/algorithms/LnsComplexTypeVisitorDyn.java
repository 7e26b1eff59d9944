/*
 * Rewrites the layout of array variables, and of the variables nested inside them, during an LNS
 * visitor walk. Each variable Begin first lays out the node while the enclosing node is still on
 * top of nodeStack, and only then pushes it. Arrays get their size and one dynamic child level per
 * dimension from ArrayNodesGenerator, and scalars outside any array have their parent's offset
 * added to their own. arrayDepthStack gets one entry per array variable entered, so a non-empty
 * stack means the current node lies inside an array, where nodes take start offsets and access
 * information instead of summed offsets.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.AccessInformation;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationAst;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationLeaf;
import com.dravera.ssp.compiler.common.model.lns.LnsDynamicData;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.StaticAccessInformationAst;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The container visits only push and pop so that peek always returns the nearest enclosing node.
 */
public class LnsComplexTypeVisitorDyn extends ALnsVisitor {
	private final LinkedList<ALnsNode> nodeStack = new LinkedList<>();
	/**
	 * Holds one entry per array variable currently being visited; only its size is read, and the
	 * Boolean values carry nothing beyond being present.
	 */
	private final LinkedList<Boolean> arrayDepthStack = new LinkedList<>();
	/**
	 * Shared with each ArrayNodesGenerator so that element lookups use the same merged templates.
	 */
	private final LnsInstanceObjectFinder instanceObjectFinder;

	public LnsComplexTypeVisitorDyn(IMscAlignedData mscData)  {
		instanceObjectFinder = new LnsInstanceObjectFinder(mscData);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
		// Layout runs before the push, so inside layoutArrayNode the stack top is the parent, not
		// this node.
		layoutArrayNode(node);
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
		nodeStack.pop();
		// Repeats the ARRAY test from layoutArrayNode so the depth stack is popped exactly when
		// the Begin pushed it; "__index__" arrays were pushed too, so they pop here as well.
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayDepthStack.pop();
		}
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		layoutArrayNode(node);
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
		nodeStack.pop();
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayDepthStack.pop();
		}
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		layoutArrayNode(node);
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
		nodeStack.pop();
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayDepthStack.pop();
		}
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
		// Container nodes are pushed so that a variable whose parent is a POU can be recognised
		// and keep its own offset.
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode node) {
		nodeStack.push(node);
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Precondition: the enclosing node is on nodeStack; peek returns null on an empty stack, and
	 * the isPou call would then throw.
	 */
	private void layoutArrayNode(ALnsNode node) {
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			// Nodes named "__index__" skip child generation but still get the offset handling and
			// the depth push below.
			if (!node.getName().equals("__index__")) {
				node.setAccessInformationValid(true);
				new ArrayNodesGenerator(node, instanceObjectFinder).generate();
			}
			ALnsNode parent = nodeStack.peek();
			// A top-level array under a non-POU parent gets an offset relative to the parent's
			// base; for example, a parent at 16 and a node at 4 give 20.
			if (arrayDepthStack.size() == 0 && !parent.isPou()) {
				node.setOffset(parent.getOffset() + node.getOffset());
			}
			else if (arrayDepthStack.size() > 0 && !parent.isPou() && node.getAccessInformation() instanceof AccessInformation) {
				node.setAccessInformation(new DynamicAccessInformationLeaf());
				node.setStartOffset(node.getOffset());
			}
			// Runs after the generator, which reads the original type to decide how struct members
			// are treated; afterwards ARRAY and STRUCT nodes are marked BOOL.
			if (node.getType() == ETypeData.ARRAY || node.getType() == ETypeData.STRUCT) {
				node.setType(ETypeData.BOOL);
			}
			// Pushed for every ARRAY object, including "__index__" nodes, and popped by the
			// matching End visit.
			arrayDepthStack.push(true);
		}
		else {
			layoutScalarNode(node);
		}
	}

	private void layoutScalarNode(ALnsNode node) {
		ALnsNode parent = nodeStack.peek();
		// Inside an array, a non-dynamic node keeps a relative start offset instead of being added
		// to its parent; dynamic nodes, created for array dimensions, fall through to the summing
		// branch.
		if (arrayDepthStack.size() > 0 && !node.isDynamic()) {
			if (node.getChildNodes().size() > 0) {
				// Nodes with children get static AST access, and leaves get dynamic leaf access.
				node.setAccessInformation(new StaticAccessInformationAst());
			}
			else {
				node.setAccessInformation(new DynamicAccessInformationLeaf());
			}
			node.setStartOffset(node.getOffset());
			node.setAccessInformationValid(true);
		}
		else if (!parent.isPou()) {
			// Outside arrays, offsets accumulate down the tree; under a POU the node's offset
			// stays as it is.
			node.setOffset(parent.getOffset() + node.getOffset());
			
		}
	}

	/**
	 * Turns one array node into a chain of dynamic child nodes, one per dimension, and sizes it
	 * from the element object found through the finder.
	 */
	private static class ArrayNodesGenerator {
		
		private final ALnsNode node;
		private final LnsInstanceObjectFinder instanceObjectFinder;

		public ArrayNodesGenerator(ALnsNode node, LnsInstanceObjectFinder instanceObjectFinder) {
			super();
			this.node = node;
			this.instanceObjectFinder = instanceObjectFinder;
		}

		public void generate() {
			ALnsNode currentNode = node;
			currentNode.setAccessInformationValid(true);

			List<IRange> ranges = new ArrayList<>();
			// Copied into a mutable list because the dimensions are consumed one by one below.
			for (IRange range: currentNode.getCount()) {
				ranges.add(range);
			}
			
			IBackendInstanceObject arrayElementObject = instanceObjectFinder.searchArrayElementObject(currentNode);
			long elementSize = arrayElementObject.getSize();

			// Ranges [1..3] and [0..4] with an element size of 2 give 2 * 3 * 5 = 30.
			currentNode.setSize(totalSize(elementSize, ranges));
			// one dynamic child level per array dimension
			while (ranges.size() > 0) {
				// Each dimension level must already have at least one child, since get(0) throws
				// IndexOutOfBoundsException otherwise; only the first child is descended into.
				ALnsNode childNode = (ALnsNode) currentNode.getChildNodes().get(0);
				childNode.setDynamic(true);
				childNode.setAccessInformationValid(true);
				IRange range = ranges.get(0);
				childNode.setDynamicData(new LnsDynamicData(range));
				ranges.remove(range);
				if (ranges.size() > 0) {
					// The start offset is the stride of one index step in this dimension: with
					// [1..3][0..4] and an element size of 2, after removing [1..3] the stride is 2
					// * 5 = 10.
					childNode.setStartOffset(totalSize(elementSize, ranges));
					childNode.setAccessInformation(new DynamicAccessInformationAst());
				}
				else {
					// The innermost dimension steps by one element, so the stride and the size
					// both equal the element size, 2 in the example.
					childNode.setStartOffset(elementSize);
					childNode.setSize(elementSize);
					childNode.setAccessInformation(new DynamicAccessInformationLeaf());
				}
				currentNode = childNode;
			}
			
			// After the loop, currentNode is the element level; its children, such as struct
			// members, keep their own offsets as start offsets.
			if (currentNode.getChildNodes().size() > 0) {
				currentNode.setAccessInformation(new DynamicAccessInformationAst());
				for (ILnsNode childNode: currentNode.getChildNodes()) {
					// Reads the type of the original array node, which layoutArrayNode has not yet
					// rewritten to BOOL.
					if (node.getType() == ETypeData.STRUCT) {
						((ALnsNode) childNode).setAccessInformation(new DynamicAccessInformationLeaf());
						((ALnsNode) childNode).setAccessInformationValid(true);
					}
					((ALnsNode) childNode).setStartOffset(childNode.getOffset());
				}
			}
		}

		private long totalSize(long elementSize, List<IRange> ranges) {
			// An empty range list leaves the factor at 1, so the result is just the element size;
			// the product is a long and wraps silently on overflow.
			long sizeFactor = 1;
			for (IRange range: ranges) {
				sizeFactor *= range.upper() - range.lower() + 1L;
			}
			return elementSize * sizeFactor;
		}
	}
}
