package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionBlockType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ProgramType;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.LinkedHashSet;
import java.util.LinkedList;

/**
 * Builds the same instance tree as InstanceTreeBuilder, but assigns no code or data access IDs and
 * reads no instance-specific inits.
 */
public class PartialInstanceTreeBuilder extends AInstanceTreeBuilder {
	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.
	 * AInstanceTreeBuilder
	 * #addNodes(java.util.LinkedList, com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode)
	 */
	@Override
	protected void addNodes(LinkedList<Node> nodeList, TreeNode<InstanceTreeData> node) {
		for (Node nodeEntry : nodeList)
		{
			InstanceTreeNodeEnum newNodeType = null;

			switch (nodeEntry.getType())
			{
			case CONFIGURATION_DECLARATION:

				LinkedList<Node> configChildNodes = nodeEntry.getNodes();

				TreeNode<InstanceTreeData> new_globalConfigNode = new TreeNode<InstanceTreeData>();

				InstanceTreeData new_globalConfigData = new InstanceTreeData();

				Symbol configSymbol = nodeEntry.getSymbol(0);
				if (configSymbol != null)
				{
					new_globalConfigData.setTypeName(configSymbol.getName());
					new_globalConfigData.setNodeType(InstanceTreeNodeEnum.SOFTWARE_CONFIGURATION);
					new_globalConfigNode.setData(new_globalConfigData);

					addResources(configChildNodes, new_globalConfigNode);

					super.rootNode = new_globalConfigNode;
					// The "__config" prefix keeps the configuration's key apart from POU names in
					// nodeMap.
					super.nodeMap.put("__config" + configSymbol.getName(), new_globalConfigNode);
				}
				else
				{
                    throw new InternalCompilerException("Could not find symbol.");
				}
				break;
			// This deliberately falls through. The first matching case sets the type, and the null
			// checks keep it.
			case PROGRAM_DECLARATION:
				newNodeType = InstanceTreeNodeEnum.PROGRAM;
			case FUNCTION_BLOCK_DECLARATION:
				if (newNodeType == null)
				{
					newNodeType = InstanceTreeNodeEnum.FUNCTION_BLOCK;
				}
			case FUNCTION_DECLARATION:
				if (newNodeType == null)
				{
					newNodeType = InstanceTreeNodeEnum.FUNCTION;
				}

				//only if a PROGRAM-, FB- or FUNCTION - declaration is found
				LinkedList<Node> pouChildNodes = nodeEntry.getNodes();

				Symbol pouSymbol = nodeEntry.getSymbol(0);
				if (pouSymbol != null)
				{
					String pouName = pouSymbol.getName();
					// A POU already in nodeMap is not built again.
					if (super.nodeMap.containsKey(pouName) == false)
					{
						createNode(pouName, newNodeType, pouChildNodes, nodeEntry);
					}
				}
				else
				{
                    throw new InternalCompilerException("Could not find symbol.");
				}

				break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.
	 * AInstanceTreeBuilder#createNode(java.lang.String,
	 * com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum,
	 * java.util.LinkedList, com.dravera.ssp.compiler.frontend2.ast.Node)
	 */
	@Override
	protected TreeNode<InstanceTreeData> createNode(String nodeName, InstanceTreeNodeEnum newNodeType, LinkedList<Node> bodyNodes, Node node) {
		// check if the new node is channel A only
		boolean channelAOnly = false;
		// Functions are always channel A only.
		if (super.channelAOnlyNames.contains(nodeName) || (newNodeType == InstanceTreeNodeEnum.FUNCTION))
		{
			channelAOnly = true;
		}

		// Unlike the full builder, a flag is pushed only when the node itself is sealed. An
		// inherited seal marks the node but pushes nothing, and nowSealed records whether a pop is
		// owed.
		int sealed = 0; int nowSealed = 0;
		if (protectionStates.get(nodeName) == EProtectionState.SEALED){
			sealed = 1;
			sealedFlags.push(true);
			nowSealed = 1;
		} else if (sealedFlags.peek()) {
			sealed = 1;
		}

		// create new tree node
		TreeNode<InstanceTreeData> treeNode = new TreeNode<InstanceTreeData>();

		// create new data object and set up all neccessary data
		InstanceTreeData nodeData = new InstanceTreeData();
		nodeData.setTypeName(nodeName);
		nodeData.setNodeType(newNodeType);
		nodeData.setChannelAOnly(channelAOnly);
		if (sealed == 1){
			nodeData.setProtectionState(EProtectionState.SEALED);
		} else {
			nodeData.setProtectionState(super.protectionStates.get(nodeName));
		}
		treeNode.setData(nodeData);

		// process the body of the new treeNode
		processBody(bodyNodes, treeNode);

		// add the current tree node to the node map so that it could be found
		// with the node name
		super.nodeMap.put(nodeName, treeNode);

		// The pop happens only when this call pushed, so the stack keeps only the entries pushed
		// by POUs that are sealed themselves.
		if (nowSealed == 1){ //we pushed previously
			sealedFlags.pop();
		}
		// return the new treeNode
		return treeNode;
	}

	/**
	 * Method for building up the internal nodes for one POU entry
	 *
	 * @param parentNodeList
	 *            containing a LinkedList with all Children of the RuleNode
	 * @param instanceNode
	 *            parent Node of the current RulenNode
	 */
	@SuppressWarnings("incomplete-switch")
	private void processBody(LinkedList<Node> parentNodeList, TreeNode<InstanceTreeData> instanceNode) {

		LinkedList<Symbol> externalVars = new LinkedList<Symbol>();

		LinkedList<Symbol> incomplLocatedVars = new LinkedList<Symbol>();

		for (Node nodeEntry : parentNodeList) {

			LinkedList<Node> nodeChildren = null;
			Node tempNodeEntry = null;

			switch (nodeEntry.getType()) {
			case OTHER_VAR_DECLARATIONS:
				nodeChildren = nodeEntry.getNodes();
				if (nodeChildren.size() > 0) {
					tempNodeEntry = nodeEntry.getNode(0);
					if (tempNodeEntry != null) {
						// A first child that is neither a variable nor an external declaration
						// block is ignored in collectVarSymbols.
						collectVarSymbols(tempNodeEntry, instanceNode, externalVars,
								incomplLocatedVars);
					}
					else
					{
                        throw new InternalCompilerException("Could not find child node.");
					}
				}
				break;

			case FUNCTION_BLOCK_BODY:
			case FUNCTION_BODY:
				String rtStateKey = instanceNode.getNodeData().getTypeName();
				// Referenced functions are collected once per type name. super.pouReferences is
				// pointed at the new set so collectUserFunctions fills it.
				if(!super.pouReferences.containsKey(rtStateKey))
				{
					LinkedHashSet<String> pouReferences = new LinkedHashSet<String>();
					super.userDefinedFunctions = pouReferences;
					super.pouReferences.put(rtStateKey, pouReferences);

					// Find the referenced functions
					collectUserFunctions(nodeEntry);
				}
				break;

			}
		}

		// External variables are appended before incompletely located and extension variables.
		if (externalVars.isEmpty() == false) {
			instanceNode.getNodeData().getExternalVariables().addAll(externalVars);
		}

		if (incomplLocatedVars.isEmpty() == false) {
			instanceNode.getNodeData().getExternalVariables().addAll(incomplLocatedVars);
		}
	}

	/**
	 * Collects the variable symbols of a variable declaration block and adds
	 * instances for declared POU variables.
	 *
	 * @param tempNodeEntry
	 *            the declaration block node
	 * @param instanceNode
	 *            the current instance tree node
	 * @param externalVars
	 *            receives the symbols of external variables
	 * @param incomplLocatedVars
	 *            receives the symbols of incompletely located and extension variables
	 */
	private void collectVarSymbols(Node tempNodeEntry, TreeNode<InstanceTreeData> instanceNode,
			LinkedList<Symbol> externalVars, LinkedList<Symbol> incomplLocatedVars) {

		// Only plain and external declaration blocks contribute; other block types add nothing.
		if (tempNodeEntry.getType() == NodeType.VAR_DECLARATIONS)
		{
			for (Node varInitDecl : tempNodeEntry.getNodes())
			{
				switch (varInitDecl.getType())
				{
				case VAR_INIT_DECL:

					Node nodeEntry2 = varInitDecl.getNode(0);
					if (nodeEntry2 != null) {
						// An init declaration without a first child is an error rather than being
						// skipped.
						addProgramConfig(nodeEntry2, instanceNode);
					}
					else
					{
						throw new InternalCompilerException("Could not find symbol.");
					}

					break;
				case INCOMPL_LOCATED_VAR_DECL:
					incomplLocatedVars.add(varInitDecl.getSymbol(0));
					break;
				case EXTENSION_VAR_DECLARATION:
					incomplLocatedVars.add(varInitDecl.getSymbol(0));
					break;
				}
			}
		}
		else if (tempNodeEntry.getType() == NodeType.EXTERNAL_VAR_DECLARATIONS) {
			for (Node extVarDeclNode : tempNodeEntry.getNodes()) {
				 externalVars.add(extVarDeclNode.getSymbol(0));
			}
		}

	}

	/**
	 * Adds instances to the instance node for the variables of a declaration
	 * whose type is a function block, program or function.
	 *
	 * @param nodeEntry2
	 *            the variable declaration node
	 * @param instanceNode
	 *            the current instance tree node
	 */
	private void addProgramConfig(Node nodeEntry2, TreeNode<InstanceTreeData> instanceNode) {
		LinkedList<Symbol> varList = null;
		Node simpleSpecNode = null;

		if (nodeEntry2.getType() == NodeType.VAR1_INIT_DECL) {
			for (Node child : nodeEntry2.getNodes()) {
				switch (child.getType()) {
				case VAR1_LIST:
					varList = child.getSymbols();
					break;
				case SIMPLE_SPEC_INIT:
					simpleSpecNode = child.getNode(0);
					if (simpleSpecNode != null) {
						if (simpleSpecNode.getType() == NodeType.SIMPLE_SPECIFICATION) {

							Object data = simpleSpecNode.getData(0);

							if (data != null) {
								// Stays empty for a type that is neither a function block, a
								// program nor a function.
								String typeName = "";
								if (data instanceof FunctionBlockType) {
									typeName = ((FunctionBlockType) data).getSymbol().getName();
								} else if (data instanceof ProgramType) {
									typeName = ((ProgramType) data).getSymbol().getName();
								}
								if (data instanceof FunctionType) {
									typeName = ((FunctionType) data).getSymbol().getName();
								}
								//add new tree node for each program... and add it to the instance node
								if (varList != null) {
									this.addInstances(instanceNode, varList, typeName);
								}
							}
							else
							{
                                // A simple specification without type data cannot be resolved into
                                // instances, so it is rejected.
                                throw new InternalCompilerException("Could not find symbol.");
							}
						}
					}
					else
					{
                        throw new InternalCompilerException("Could not find symbol.");
					}
					break;
				}
			}
		}

	}
}
