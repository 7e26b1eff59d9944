/*
 * Builds an instance tree from the parse tree of a configuration and its POU declarations, and
 * assigns code and data access IDs to each POU. addNodes makes the configuration node the root and
 * creates one tree node per program, function block or function name; createNode sets channel-A
 * and sealed flags and IDs, then calls processBody, which adds instances for POU-typed variables
 * and collects external variables. The sealedFlags stack passes an enclosing node's sealed state
 * down to nested nodes. The ID maps belong to the caller and are filled in as new POUs are met,
 * and instance-specific initialisations are gathered into varConfig.
 */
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
import com.dravera.ssp.compiler.frontend2.utils.IDBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * Class for building up an instance tree.
 * 
 */
public class InstanceTreeBuilder extends AInstanceTreeBuilder {
	
	/**
	 * Keys are the string forms of one instance-specific initialisation's data items; equal lists
	 * share a key, since ArrayList compares by content, and this class only ever stores 0 as the
	 * value.
	 */
	LinkedHashMap<ArrayList<String>,Number> varConfig = new LinkedHashMap<ArrayList<String>,Number>();
	
	/** helper codeAccessIDs */
	private TreeMap<String, String> codeAccessIds = null;
	
	/** helper dataAccessIDs */
	private TreeMap<String, String> dataAccessIds = null;
	
	/**
	 * Built over the same dataAccessIds map that createNode writes new data IDs into.
	 */
	private final IDBuilder idBuilder;

	/**
	 * Constructor
	 */
	public InstanceTreeBuilder(TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds){
		// Both maps are kept by reference, so IDs generated in createNode are visible to the
		// caller afterwards.
		this.codeAccessIds = codeAccessIds;
		this.dataAccessIds = dataAccessIds;
		idBuilder = new IDBuilder(this.dataAccessIds);
	}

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
				// The first symbol holds the configuration's name; without it no root can be
				// built, so it is an internal error.
				Symbol configSymbol = nodeEntry.getSymbol(0);
				if (configSymbol != null)
				{
					String typeName = configSymbol.getName();
					TreeNode<InstanceTreeData> new_globalConfigNode = new TreeNode<InstanceTreeData>();
					
					InstanceTreeData new_globalConfigData = new InstanceTreeData();
					new_globalConfigData.setTypeName(typeName);
					new_globalConfigData.setNodeType(InstanceTreeNodeEnum.SOFTWARE_CONFIGURATION);
					new_globalConfigNode.setData(new_globalConfigData);
					
					// Resources are added before the init data is collected and before the node
					// becomes the root.
					addResources(configChildNodes, new_globalConfigNode);
					collectInstanceInits(configChildNodes);
					
					super.rootNode = new_globalConfigNode;
					// The "__config" prefix keeps the configuration's key apart from a POU that
					// has the same name.
					super.nodeMap.put("__config" + typeName, new_globalConfigNode);
				}
				else
				{
                    throw new InternalCompilerException("Could not find symbol.");
				}
				
				break;
			case PROGRAM_DECLARATION:
				// The missing breaks are deliberate fall-through: each later case sets the type
				// only while it is still null, so a program stays PROGRAM and a function block
				// stays FUNCTION_BLOCK.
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
			
				LinkedList<Node> pouChildNodes = nodeEntry.getNodes();
				
				Symbol symbol = nodeEntry.getSymbol(0);
				if (symbol != null)
				{
					String typeName = symbol.getName();
					// A name already in nodeMap is skipped, so a repeated declaration does not
					// build a second node.
					if (super.nodeMap.containsKey(typeName) == false)
					{
						createNode(typeName, newNodeType, pouChildNodes,nodeEntry);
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
	
	private void collectInstanceInits(LinkedList<Node> nodes){
		for(Node n : nodes){
			if(n.getType() == NodeType.INSTANCE_SPECIFIC_INITIALIZATIONS){
				for(Node m : n.getNodes()){
					if(m.getType() == NodeType.INSTANCE_SPECIFIC_INIT){
						ArrayList<String> config = new ArrayList<String>();
						for(Object someObject : m.getData()){
							config.add(someObject.toString());
						}
						// Putting a list that is already present keeps its first position in the
						// LinkedHashMap.
						varConfig.put(config, 0);
					}
				}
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
		// Every function is treated as channel A only, whatever channelAOnlyNames holds.
		if (super.channelAOnlyNames.contains(nodeName) || (newNodeType == InstanceTreeNodeEnum.FUNCTION))
		{
			channelAOnly = true;
		}

		int sealed = 0;
		// A node is sealed if its own protection state is SEALED or the node on top of sealedFlags
		// was sealed; one flag is pushed on either branch so the single pop at the end stays
		// matched.
		if (protectionStates.get(nodeName) == EProtectionState.SEALED || sealedFlags.peek()) {
			sealed = 1;
			sealedFlags.push(true);
			if (newNodeType == InstanceTreeNodeEnum.FUNCTION) {
				// Only functions store the inherited seal back into protectionStates, so later
				// lookups of that function's name also see SEALED.
				protectionStates.put(nodeName, EProtectionState.SEALED);
			}
		} else {
			sealedFlags.push(false);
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
		
		//Init codeAccessID and dataAccessID
		if (codeAccessIds.containsKey(nodeName.toLowerCase()) && dataAccessIds.containsKey(nodeName.toLowerCase())){
			nodeData.setCodeAccessID(codeAccessIds.get(nodeName.toLowerCase()));
            nodeData.setDataAccessID(dataAccessIds.get(nodeName.toLowerCase()));
		} else {
			String codeID = idBuilder.generateCodeAccessID(node);
			String dataID = idBuilder.generateDataAccessID(node);
			nodeData.setCodeAccessID(codeID);
			codeAccessIds.put(nodeName.toLowerCase(), codeID);
			nodeData.setDataAccessID(dataID);
			dataAccessIds.put(nodeName.toLowerCase(), dataID);
		}
		
		// process the body of the new treeNode
		processBody(bodyNodes, treeNode);

		// add the current tree node to the node map so that it could be found
		// with the node name
		super.nodeMap.put(nodeName, treeNode);

		// The pop comes after processBody, so anything handled while the body is processed sees
		// this node's flag on top of the stack.
		sealedFlags.pop();
		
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
	private void processBody(LinkedList<Node> parentNodeList, TreeNode<InstanceTreeData> instanceNode) {

		// Symbols from EXTERNAL_VAR_DECLARATIONS blocks.
		LinkedList<Symbol> externalVars = new LinkedList<Symbol>();

		// Symbols of incompletely located and extension variables, handled together.
		LinkedList<Symbol> incomplLocatedVars = new LinkedList<Symbol>();

		for (Node nodeEntry : parentNodeList) {
			switch (nodeEntry.getType()) {
			case OTHER_VAR_DECLARATIONS:
				if (nodeEntry.getNodes().size() > 0) {
					Node tempNodeEntry = nodeEntry.getNode(0);
					if (tempNodeEntry != null) {
						switch (tempNodeEntry.getType()) {
						case VAR_DECLARATIONS:

							Node varDeclarationNode = nodeEntry.getNode(0);

							if (varDeclarationNode != null) {

								LinkedList<Node> varInitDecls = varDeclarationNode.getNodes();

								LinkedList<Symbol> varList = null;

								for (Node varInitDecl : varInitDecls) {
									switch (varInitDecl.getType()) {
									case VAR_INIT_DECL:

										Node nodeEntry2 = varInitDecl.getNode(0);

										if (nodeEntry2 != null) {
											if (nodeEntry2.getType() == NodeType.VAR1_INIT_DECL) {
												for (Node child : nodeEntry2.getNodes()) {
													switch (child.getType()) {
													case VAR1_LIST:
														// The variable list must come before
														// SIMPLE_SPEC_INIT among the children; otherwise
														// varList is still null there and no instances are
														// added.
														varList = child.getSymbols();
														break;
													case SIMPLE_SPEC_INIT:
														Node simpleSpecNode = child.getNode(0);

														if (simpleSpecNode != null) {
															if (simpleSpecNode.getType() == NodeType.SIMPLE_SPECIFICATION) {

																Object data = simpleSpecNode.getData(0);

																if (data != null) {
																	String typeName = "";
																	if (data instanceof FunctionBlockType) {
																		typeName = ((FunctionBlockType) data).getSymbol().getName();
																	} else if (simpleSpecNode.getData(0) instanceof ProgramType) {
																		typeName = ((ProgramType) data).getSymbol().getName();
																	}
																	// This check is not part of the else-if chain, so a
																	// FunctionType name replaces any name set above; for
																	// data of another type typeName stays empty and
																	// addInstances is still called.
																	if (simpleSpecNode.getData(0) instanceof FunctionType) {
																		typeName = ((FunctionType) data).getSymbol().getName();
																	}

																	// add new tree node for each program... and add it to the instance node
																	if (varList != null) {
																		this.addInstances(instanceNode, varList, typeName);
																	}
																} else {
	                                                                throw new InternalCompilerException("Could not find object.");
																}
															}
														}

														break;
													default:
														break;
													}
												}
											}
										}

										break;
									case INCOMPL_LOCATED_VAR_DECL:
										// Extension variables go into the same list below.
										incomplLocatedVars.add(varInitDecl.getSymbol(0));
										break;
									case EXTENSION_VAR_DECLARATION:
										incomplLocatedVars.add(varInitDecl.getSymbol(0));
										break;
									}
								}
							}
							else
							{
                                throw new InternalCompilerException("Could not find variable declartion node.");
							}

							break;
						case EXTERNAL_VAR_DECLARATIONS:
							for (Node extVarDeclNode : tempNodeEntry.getNodes()) {
								externalVars.add(extVarDeclNode.getSymbol(0));
							}
							break;
						}
					}
					else
					{
                        throw new InternalCompilerException("Could not find temp node.");
					}
				}
				break;

			case FUNCTION_BLOCK_BODY:
			case FUNCTION_BODY:
				// References are collected only for the first body met for each POU type name;
				// later bodies of the same name are skipped.
				String rtStateKey = instanceNode.getNodeData().getTypeName();
				if(!super.pouReferences.containsKey(rtStateKey))
				{
					LinkedHashSet<String> pouReferences = new LinkedHashSet<String>();
					// userDefinedFunctions is pointed at the new set, which is already registered
					// in pouReferences, before collectUserFunctions runs.
					super.userDefinedFunctions = pouReferences;
					super.pouReferences.put(rtStateKey, pouReferences);
					
					// Find the referenced functions
					collectUserFunctions(nodeEntry);					
				}
				
				break;
			default:
				break;
			}
		}
		// Both lists are appended to the same external-variable list, with external variables
		// before incompletely located ones.
		if (externalVars.isEmpty() == false) {
			instanceNode.getNodeData().getExternalVariables().addAll(externalVars);
		}

		if (incomplLocatedVars.isEmpty() == false) {
			instanceNode.getNodeData().getExternalVariables().addAll(incomplLocatedVars);
		}
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public LinkedHashMap<ArrayList<String>, Number> getVarConfig(){
		return varConfig;
	}

}
