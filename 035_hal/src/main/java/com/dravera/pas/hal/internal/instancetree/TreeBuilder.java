package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>
 * The <code>TreeBuilder</code> class is responsible for creating the Tree data
 * structure which contains, for each POU instance declared in the project, the
 * list of all function blocks used by the POU (directly or indirectly), the
 * global variables defined and used by the POU (directly or indirectly), and
 * all variables recursively typed by user-defined structure or array.
 * </p>
 *
 */
public class TreeBuilder {

	/**
	 * The log4j {@link Logger} for the class.
	 */
	private static final Logger logger = Logger.getLogger(TreeBuilder.class);

	/**
	 * Structure nodes collected in the generator visitor.
	 */
	private List<IInstanceTreeNode> structNodes = null;

	/**
	 * Collected POU vars & globals with their children.
	 */
	private IInstanceTreeNode[] allNodes = null;

	/**
	 * Names of the collected function block nodes.
	 */
	private final List<String> nodeNames = new ArrayList<String>();

	/**
	 * Function block nodes collected in the generator visitor.
	 */
	private InstanceTreeNodeInformation[] fbNodes = null;

	/**
	 * Structures and arrays collected in the generator visitor
	 */
	private final List<InstanceTreeNodeInformation> infoList = new ArrayList<InstanceTreeNodeInformation>();

	/**
	 * Map containing structures and their children. Structures are identified
	 * by their name.
	 */
	private HashMap<String, List<InstanceTreeNodeInformation>> structChildrenMap = null;

	/**
	 * Map containing user type arrays. Arrays are identified
	 * by their name.
	 */
	private HashMap<String, IInstanceTreeNode> userDefinedArrays = null;

	/* Maps accelerating search */
	private Map<String, IInstanceTreeNode> nodesByName = new HashMap<String, IInstanceTreeNode>();
	private Map<Node, Collection<IInstanceTreeNode>> nodesByAst = new HashMap<Node, Collection<IInstanceTreeNode>>();
	
	/**
	 * Map containing type declarations with their children.
	 * Key - the TextNode of the declaration.
	 * Value - list of the child nodes.
	 */
	HashMap<TextNode, List<InstanceTreeNodeInformation>> typeChildrenMap = null;

	/**
	 * Skipped names for tree expansion.
	 */
	private static ArrayList<String> skippedNames = new ArrayList<String>(){{
		add("TIME");
		add("DWORD");
		add("INT");
		add("DINT");
		add("LINT");
		add("ULINT");
		add("UDINT");
		add("instructions");
		add("NEW");
	}};
	
	/**
	 * Constructs the <code>TreeBuilder</code>.
	 * @param visitor visitor that fills InstanceTreeNodeInformation data structure which contains POU instances declared in the project
	 */
	public TreeBuilder(InstanceTreeGeneratorVisitor visitor) {	
		// Caches the visitor's collections. The lookup maps below are filled once here and never
		// rebuilt, so later changes to the visitor are not seen.
		structNodes = visitor.getListOfStructs();
		allNodes = visitor.getListOfNodes().toArray(new IInstanceTreeNode[visitor.getListOfNodes().size()]);		
		fbNodes = visitor.getListOfFBNodes().toArray(new InstanceTreeNodeInformation[visitor.getListOfFBNodes().size()]);
		typeChildrenMap = visitor.get_typeChildrenMap();
		for (IInstanceTreeNode node: fbNodes) {
			nodeNames.add(node.getNodeName());
			// Keys are lower-cased so that lookups by data type ignore case. Type children are put
			// after function blocks, so a type child replaces a function block of the same name.
			nodesByName.put(node.getNodeName().toLowerCase(), node);
		}
		for (List<InstanceTreeNodeInformation> subl : typeChildrenMap.values()) {
			for (InstanceTreeNodeInformation node : subl) { 
				infoList.add(node);
				nodesByName.put(node.getNodeName().toLowerCase(), node);
			}
		}
		// Several instance nodes can share one AST declaration, one per instance, so each AST node
		// maps to a collection rather than a single node.
		for (IInstanceTreeNode node: allNodes) {
			Collection<IInstanceTreeNode> nodes = nodesByAst.get(node.getASTNode());
			if (nodes == null) {
				nodes = new ArrayList<IInstanceTreeNode>();
				nodesByAst.put(node.getASTNode(), nodes);
			}
			nodes.add(node);
		}
		structChildrenMap = visitor.getMapOfStructChildren();
		userDefinedArrays = visitor.getMapOfUserDefinedArrays();
	}

	/**
	 * Add all the POU global variables and their children for specified project aspect
	 * @param root The root of the project.
	 */
	private void addGlobalChildren(InstanceTreeNodeInformation root){		
		for (IInstanceTreeNode node: allNodes){
			if(node.getASTNode() != null &&  node.getASTNode().parent() != null &&
					node.getASTNode().parent() instanceof AGlobalVariables){			 
				addNodeTree(node, root, false);				
			}
		}
	}

	/**
	 * Add all the POU to the project.
	 * @param root The root of the project.
	 */
	private void addPouChildren(InstanceTreeNodeInformation root){
		for (IInstanceTreeNode node: allNodes){
			if (node.getASTNode()  instanceof AProgramPou || 
					node.getASTNode()  instanceof AFunctionElem){			
				addNodeTo(node, root); 
			}
		}
	}

    /**
     * Add all the named node children for specified project aspect, except the skipped names.
     * @param root The root of the project.
     */
    private void addNamedNodeChildren(InstanceTreeNodeInformation root)
	{
		// Iterates over a copy because addNodeTo can reach addNodeTree, which removes names from
		// nodeNames while the loop runs.
		List<String> tempNames = new ArrayList<String>();
		tempNames.addAll(nodeNames);
		for(String nodeName : tempNames)
		{	
			// Names in skippedNames are not expanded at top level, except in a CS build where
			// every collected function block name is added.
			if(!isSkippedName(nodeName) || Activator.isCSBuild()){
			for (IInstanceTreeNode node: fbNodes){	
				if (node.getNodeName().equalsIgnoreCase(nodeName)){		
					addNodeTo(node, root);
				} 
			}
			}
		}
	}

    /**
     * Attach all structures and arrays.
     * @param root The root of the project.
     */
	private void addTypeInfoChildren(InstanceTreeNodeInformation root){
		if(!infoList.isEmpty()){
			for (IInstanceTreeNode info: new ArrayList<InstanceTreeNodeInformation>(infoList)){
				if (infoList.contains(info))
					addNodeTo(info, root);
			}
		}  			
	} 
	
	private boolean isSkippedName(String name) {
		boolean yes = false;
		for (String s : skippedNames) 
			if (s.equalsIgnoreCase(name)) {
				yes = true;
				break;
			}
		return yes;
	}

	/**
	 * Build the instance tree.
	 * @param root Project root node.
	 * @param label Project root node label.
	 * @return The root of the project.
	 */
	public IInstanceTreeNode buildProjectTree(PAspect root, String label){
		InstanceTreeNodeInformation projectRoot = new InstanceTreeNodeInformation(root, label);
		addGlobalChildren(projectRoot);
		addPouChildren(projectRoot);
		addNamedNodeChildren (projectRoot);
		addTypeInfoChildren (projectRoot);
		if (projectRoot == null || 
				projectRoot.getChildren() == null || projectRoot.getChildren().size() == 0) {
			return null;
		}
		else {
			return projectRoot;
		}
	}
	
	/**
	 * Build subtree that corresponds to node 'astNode'
	 * @param astNode node to expand or reconstruct the subtree (e.g., instruction, function, type)
	 * @return node with created subtree or null if no match
	 */
	public IInstanceTreeNode buildTreeFromNode(Node astNode, boolean automaticallyExpandArrays){
		// for normal variables
		ArrayList<IInstanceTreeNode> matched = null;
		// Collects every instance that shares this AST node. Only the first built subtree is
		// returned below.
		for (IInstanceTreeNode n : allNodes)
			if (n.getASTNode() == astNode) {
				if (matched == null)
					matched = new ArrayList<IInstanceTreeNode>();
				matched.add(n);
			}
		// for variables containing types
		if (matched == null) {
			// Falls back to the type declaration children when no variable instance uses this AST
			// node.
			InstanceTreeNodeInformation tn = findInfoByAst(astNode);
			if (tn != null) {
				if (matched == null)
					matched = new ArrayList<IInstanceTreeNode>();
				matched.add(tn);
			}
		}
		// create sub-structure
		if (matched != null) {
			InstanceTreeNodeInformation root = new InstanceTreeNodeInformation();			
			for (IInstanceTreeNode node: matched){		
				addNodeTree(node, root, automaticallyExpandArrays);		
			}
			if (root.getChildren() == null || root.getChildren().size() < 1) 
				return null;
			// With several matches every subtree is built under the temporary root, but only the
			// first one is returned.
			return (IInstanceTreeNode) root.getChildren().get(0);
		}
		else 
			return null;
	}
	
	/**
	 * Build subtree that corresponds to an existing 'pouName' POU
	 * @param pouId identifier of POU to expand or reconstruct the subtree
	 * @return node with created subtree or null if no match
	 */
	public IInstanceTreeNode buildPOUTree(String pouId, String pouName, boolean automaticallyExpandArrays){		
		for (IInstanceTreeNode n : allNodes) {
			Node astNode = n.getASTNode();
			if (astNode != null && (astNode instanceof AProgramPou || 
					astNode instanceof AFunctionElem || astNode instanceof AFunctionblockPou)) {
				// Matches on the POU id when the AST node has one. The name is compared only for
				// nodes without an id, in both cases ignoring case.
				if (astNode.getId() != null) {
					if (astNode.getId().equalsIgnoreCase(pouId)) 
						return buildTreeFromNode(astNode,automaticallyExpandArrays);
				}
				else {
					if (n.getNodeName().equalsIgnoreCase(pouName)) 
						return buildTreeFromNode(astNode,automaticallyExpandArrays);
				}
			}
		}
		return null;
	}

	/**
	 * Build subtree that corresponds to array of type 'strType'
	 * @param strType array type name
	 * @return null if no match or root of built subtree
	 */
	public IInstanceTreeNode buildArrayTree(String strType, Node astType, boolean automaticallyExpandArrays){
		IInstanceTreeNode node = null;
		if (astType instanceof AUserType) {
			// The lookup uses the exact type string, so it is case-sensitive, unlike most name
			// lookups in this class.
			IInstanceTreeNode treeNode = userDefinedArrays.get(strType);
			if(treeNode != null){
				node = buildTreeFromNode(treeNode.getASTNode(), automaticallyExpandArrays);
				InstanceTreeNodeInformation arrVar = findInfoByAst(astType);
				if (arrVar != null) {
					// The built children are moved under a node made from the type declaration, so
					// the result carries the declaration instead of the instance.
					InstanceTreeNodeInformation inewNode = new InstanceTreeNodeInformation(arrVar);
					if (node.getChildren() != null)
						for (IInstanceTreeNode n : node.getChildren()) 
							inewNode.addChild(n);
					node = inewNode;
				}
			}
		}
		else
			node = buildTreeFromNode(astType, automaticallyExpandArrays);
		return node;
	}

	/**
	 * Add a child (with his children) in the tree structure.
	 * @param node The node to add in the parent.
	 * @param parentNode The parent.
	 */
	private void addNodeTo(IInstanceTreeNode node, InstanceTreeNodeInformation parentNode) {		
		addNodeTree(node, parentNode, false);	
	}


	/**
	 * Add the children in the tree structure.
	 * @param node Node to add as child.
	 * @param parentNode Node parent of node given as parameter.
	 * @param automaticallyExpandArrays whether to treat automatically (do not ask users) expand arrays that consist only of numeric variables.
	 */
	private void addNodeTree(IInstanceTreeNode node,
							 InstanceTreeNodeInformation parentNode, 
							 boolean automaticallyExpandArrays){

		// Nothing is built until the constructor has filled allNodes and structChildrenMap.
		if(allNodes == null || structChildrenMap == null){
			return;
		}

		/* Build the child node and add to parent */
		InstanceTreeNodeInformation currentNode = new InstanceTreeNodeInformation(node);
		// The child is attached before the error checks, so a node with a recursion or
		// FB-in-function error still appears, just without children.
		if(parentNode != null){
			parentNode.addChild((InstanceTreeNodeInformation)currentNode);
		}

		/* Check for recursive errors */
		if(currentNode.hasRecursionError()){
			// A recursive type is removed from nodeNames so addNamedNodeChildren does not add it
			// again as a top-level entry.
			IType varTypeInfo = getVariableType(currentNode);
			if(varTypeInfo != null && varTypeInfo.getTypeName() != null){
				nodeNames.remove(varTypeInfo.getTypeName());
			}
			return;
		}

		/* Check for FB call from Func error */
		if(currentNode.hasFbInFuncError()){
			return;
		}

		/* Get the AST node's children */
		List<IInstanceTreeNode> childrenList = node.getChildren();
		if(childrenList != null){

			/* Clone all the children */
			for(IInstanceTreeNode child: childrenList){
				// Each declared child is replaced by the first instance from allNodes with the
				// same AST node that is not yet under currentNode. The break stops one declared
				// child from adding several instances.
				for (IInstanceTreeNode nodeToClone: allNodes){
					if(nodeToClone.getASTNode().equals(child.getASTNode())){

						/* Check if matching child exists in the current node */
						if(!this.hasMatchingChild(currentNode, nodeToClone)){

							/* Unregister known types from expand list */

							if(getVariableType(nodeToClone) != null){
								// Types reached through a variable are removed from the pending
								// lists, so they are not repeated at project level.
								unregisterType(getVariableType(nodeToClone));
							}

							addNodeTree(nodeToClone, currentNode, automaticallyExpandArrays);					
							break;
						}
					}
				}
			}
		}
		/* Only end-leaf nodes can trigger expand */
		else {
			IType varTypeInfo = getVariableType(currentNode);
			if(varTypeInfo != null){

				/* Unregister known types from expand list */
				unregisterType(varTypeInfo);

				/* Check for the inner instruction type */						
				String strVarType = node.getDataType();
				// When the data type names a collected function block or type, its declared
				// children are resolved to all their instances through nodesByAst. The method then
				// returns without struct or array expansion.
				if(strVarType != null) {
					IInstanceTreeNode instrNode = this.nodesByName.get(strVarType.toLowerCase());
					if (instrNode != null) {	
						/* Get the sub nodes from the instruction node */
						List<IInstanceTreeNode> subChildList = instrNode.getChildren();
						if(subChildList != null){
							for(IInstanceTreeNode subnode: subChildList){
								Collection<IInstanceTreeNode> all = nodesByAst.get(subnode.getASTNode());
								if (all != null)
									for (IInstanceTreeNode alln : all) {
										/* If no found, add the matching node */
										if (alln != null && !hasMatchingChild(currentNode, alln)) {
											addNodeTree(alln, currentNode, automaticallyExpandArrays);
										}
									}
							}
							// Only reached when the named node has children. A named node without
							// children falls through to array or struct expansion.
							return;
						}
						/* Otherwise, the node is an Array or might be a struct */
						else{
							if(isArrayNode(node)){
								/* Call to expand the ARRAY node */
								expandNode(currentNode, automaticallyExpandArrays);
							}
							else if(isStructNode(node)){
								/* Call to expand the STRUCT node */
								addStructChildren(currentNode, automaticallyExpandArrays);
							}
						}
					}
				}
				/* Otherwise, the node is an Array or might be a struct */	
				else{					
					if(isArrayNode(node)){
						/* Call to expand the ARRAY node */
						expandNode(currentNode, automaticallyExpandArrays);
					}
					else if(isStructNode(node)){
						/* Call to expand the STRUCT node */
						addStructChildren(currentNode, automaticallyExpandArrays);
					}
				}
			}
			else if(isStructNode(node)){
				addStructChildren(currentNode, automaticallyExpandArrays);
			}
			else if(isArrayNode(node)){
				expandNode(currentNode, automaticallyExpandArrays);
			}
			else {
				// type declarations get their children from the type map
				if (!(node.getASTNode() instanceof ATypesElem)) {
					return;
				}
				else {
					addTypeMapChildren(currentNode, automaticallyExpandArrays);
				}
			}
		}
	}

	private void addTypeMapChildren(InstanceTreeNodeInformation currentNode, boolean automaticallyExpandArrays) {

		// Searches by equals over the keys instead of calling get. Only the first matching type
		// declaration adds children.
		for (TextNode tn : typeChildrenMap.keySet()) {
			if (tn.equals(currentNode.getASTNode())) {
				for (InstanceTreeNodeInformation instNode: this.typeChildrenMap.get(tn)) {
					InstanceTreeNodeInformation newNode = new InstanceTreeNodeInformation(instNode);
					currentNode.addChild(newNode);
					if (isStructNode(newNode)) 
						addStructChildren(newNode, automaticallyExpandArrays);
					else if (isArrayNode(newNode)) 
						expandNode(newNode, automaticallyExpandArrays);
				}
				return;
			}
		}		
	}

	void unregisterType(IType node){

		// Function block types are tracked by name in nodeNames. All other types are tracked as
		// infoList entries.
		if(node instanceof AFunctionblockPou){
			if(node.getTypeName() != null)
				nodeNames.remove(node.getTypeName());
		}
		else if(node.getNode() != null &&  node.getNode().getId() != null){
			List<InstanceTreeNodeInformation> remInfo = new ArrayList<InstanceTreeNodeInformation>(infoList.size());
			for (InstanceTreeNodeInformation n: infoList){
				if (n.getASTNode().equals(node.getNode()))
					remInfo.add(n);
				else if (node.getNode() instanceof PSimpleType &&
						n.getASTNode().equals(node.getNode().parent()))
					remInfo.add(n);
			}
			// Removal happens after the loop so infoList is not changed while it is being
			// iterated.
			infoList.removeAll(remInfo);
		}
	}

	private InstanceTreeNodeInformation findInfoByName(String name){
		for (TextNode tn: this.typeChildrenMap.keySet()) 
			for (InstanceTreeNodeInformation instNode: this.typeChildrenMap.get(tn))
				if (name.equalsIgnoreCase(instNode.getNodeName()))
					return instNode;
		return null;
	}

	private InstanceTreeNodeInformation findInfoByAst(Node node){
		for (TextNode tn: this.typeChildrenMap.keySet()) 
			for (InstanceTreeNodeInformation instNode: this.typeChildrenMap.get(tn))
				if (node.equals(instNode.getASTNode()))
					return instNode;
		return null;
	}

	/**
	 * Get the variable type of node definition
	 * @param node The node to get the variable type.
	 * @return  If found, return the variable type.
	 */
	private IType getVariableType(IInstanceTreeNode node){
		IType type = null;
		if(node.getASTNode() instanceof AArrayVariable){
			type = ((AArrayVariable)node.getASTNode()).getAnonType().getType();
		}
		if(node.getASTNode() instanceof AUserDefinedVariable){
			type = ((AUserDefinedVariable)node.getASTNode()).getUserType().getType();
		}
		if(type != null && (type instanceof AFunctionblockPou 
				|| type instanceof AStructureType 
				|| type instanceof AArrayType 
				|| type instanceof PSimpleType 
				|| type instanceof AUserType)){
			return type;
		}
		else{
			return null;
		}

	}

	/**
	 * Check if the node is an Array.
	 * @param node The node to check.
	 * @return true if the node is an Array, false otherwise.
	 */
	private boolean isArrayNode(IInstanceTreeNode node){

		IInstanceTreeNode userTypeNode = userDefinedArrays.get(node.getDataType());
		if(userTypeNode != null){
			return true;
		}

		InstanceTreeTypeGetter typeGetter = new InstanceTreeTypeGetter();
		node.getASTNode().apply(typeGetter);
		if(typeGetter.getTreeType() == InstanceTreeTypeGetter.TreeType.ARRAY){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Add a child array node to the instance tree.
	 * @param listIndexes list of vars defining array size
	 * @param node Current node with the array.
	 */
	private void addArrayChildren(ArrayList<Integer> listIndexes, IInstanceTreeNode node) {
		// listIndexes holds pairs (start, end) per dimension, with the last dimension last, so it
		// needs an even size of at least two. Only the last dimension is expanded here. For
		// example, [1,2,0,3] gives general [1,0] and children with indexes [1,0], [1,1], [1,2] and
		// [1,3].
		int branches = listIndexes.size()/2;
		if (branches == 0)
			branches = 1;
		ArrayList<Integer> general = new ArrayList<Integer>();
		for (int i = 0; i < branches; i++) 
			general.add(listIndexes.get(2*i));
		int ubound = listIndexes.get(listIndexes.size() - 2);
		int lbound = listIndexes.get(listIndexes.size() - 1);
		// The range is inclusive on both ends. The names read reversed: ubound is the start and
		// lbound is the end.
		for (int i = ubound; i <= lbound; i++ ) {
			ArrayList<Integer> nodeleaf = new ArrayList<Integer>(general);
			nodeleaf.set(nodeleaf.size() - 1, i);
			node.addChild(new InstanceTreeArrayNode(node, nodeleaf));
		}

	}

	/**
	 * Find first array based on name
	 * @param name name of the array node
	 * @return Matched array node
	 */
	private IInstanceTreeNode findArrayNodeByName(String name) {
		for (TextNode tn: this.typeChildrenMap.keySet()) 
			for (InstanceTreeNodeInformation intsNode: this.typeChildrenMap.get(tn))
				if (intsNode.getNodeName().equalsIgnoreCase(name) && 
						isArrayNode(intsNode)) 
					return intsNode;
		return null;
	}

	/**
	 * Find fbNode based on name
	 * @param name name of the function block
	 * @return Matched function block node
	 */
	private IInstanceTreeNode findFbNodeByName(String name) {
		for (IInstanceTreeNode fbNode: allNodes) {
			if (fbNode.getASTNode() instanceof AFunctionblockPou && fbNode.getNodeName().equalsIgnoreCase(name))
				return fbNode;
		}
		return null;
	}

	/**
	 * Find first struct based on name
	 * @param name name of the struct node
	 * @return Matched struct node
	 */
	private IInstanceTreeNode findStructNodeByName(String name) {

		for (IInstanceTreeNode structNode : structNodes)
			if (structNode.getNodeName().equalsIgnoreCase(name)) 
				return structNode;
		return null;
	}


	/**
	 * Expand an array node.
	 * @param node Array node to be expanded
	 * @param automaticallyExpandArrays whether to treat automatically (do not ask users) expand arrays that consist only of numeric variables.
	 */
	private void expandNode(IInstanceTreeNode node, boolean automaticallyExpandArrays) {


		// This list holds only the given node. The loop runs exactly once.
		ArrayList<IInstanceTreeNode> thisToExpand = new ArrayList<IInstanceTreeNode>();
		thisToExpand.add(node);		
		NameAndTypeGetter nameGetter = new NameAndTypeGetter();

		for (IInstanceTreeNode subnode : thisToExpand) {
			String type = subnode.getBaseType();

			// Without automatic expansion no index children are made. Only the element type's
			// children are attached to the array node itself.
			if (!automaticallyExpandArrays) {
				attachTypeChildren(subnode, type, automaticallyExpandArrays);
				continue;
			}

			subnode.getASTNode().apply(nameGetter);
			ArrayList<Integer> boundList = nameGetter.getArrayBounds();
			// An empty bound list leaves the array unexpanded, which also keeps addArrayChildren
			// from reading negative indexes.
			if(boundList.size() > 0){
				// first expand
				addArrayChildren(boundList, subnode);
				// Walks the remaining dimensions from second-to-last to first. bCnt points at each
				// pair's end and divisor at that dimension's index slot. For [1,2,0,3]: bCnt=1,
				// divisor=1, upper=2, lower=1, so copies with index [2,0] to [2,3] are added, 8
				// children in all.
				int bCnt = boundList.size() - 3;			 
				int divisor = boundList.size()/2;

				//Start at the second to last indice range
				while (bCnt >= 1) {
					divisor --;
					int upper = boundList.get(bCnt--);
					int lower = boundList.get(bCnt--);
					// The children are read before the new nodes are added. j starts at lower+1
					// because the existing children already carry index lower. Later dimensions
					// then multiply everything added so far.
					List<IInstanceTreeNode> children = subnode.getChildren();
					List <IInstanceTreeArrayNode> newNodesList = new ArrayList<IInstanceTreeArrayNode>();
					if (children != null) {
						for (int j = lower + 1; j <= upper; j++) {
							for (IInstanceTreeNode child : children) { 
								InstanceTreeArrayNode current = (InstanceTreeArrayNode)child;
								List<Integer> indexPos = current.getArrayIndex();
								ArrayList<Integer> arrlist = new ArrayList<Integer>(indexPos);
								arrlist.set(divisor -1, j);
								newNodesList.add(new InstanceTreeArrayNode(current, arrlist));
							}
						}
					}
					// New nodes are added only after the loop, so the child list is not changed
					// while it is iterated.
					for (IInstanceTreeArrayNode newNode : newNodesList) subnode.addChild(newNode);
				}
			}
			// attach usertype stuff
			if (subnode.getChildren() != null) {
				for (IInstanceTreeNode anode : subnode.getChildren()) {
					// All elements share one base type. When the type is not found for the first
					// element, it will not be found for the others, so the loop stops.
					if (!attachTypeChildren(anode, type, automaticallyExpandArrays))
						break;
				}
			}
		}
	}

	private boolean attachTypeChildren(IInstanceTreeNode anode, String type, boolean automaticallyExpandArrays) {

		// The type is looked up first as a function block, then as a struct, then as an array. The
		// first kind found wins.
		IInstanceTreeNode fbregex = findFbNodeByName(type);

		if (fbregex != null) {
			addFBChildren(fbregex, anode);
			return true;
		}

		IInstanceTreeNode strtc = findStructNodeByName(type);
		if (strtc != null) {
			InstanceTreeNodeInformation structl = new InstanceTreeNodeInformation(strtc); 
			if(structl != null){
				addStructChildren(structl, automaticallyExpandArrays);
				List<IInstanceTreeNode> clist = structl.getChildren();
				if(clist != null){
					for(IInstanceTreeNode c: clist){
						anode.addChild(c);
					}
				}
			}
			return true;
		}
		IInstanceTreeNode nodeT = findArrayNodeByName(type);
		if (nodeT != null) {
			InstanceTreeNodeInformation arrayNode = new InstanceTreeNodeInformation(nodeT);
			if(arrayNode != null){
				expandNode(arrayNode, automaticallyExpandArrays);
				if(((InstanceTreeNodeInformation)arrayNode).getChildren() != null){
					for(IInstanceTreeNode c: arrayNode.getChildren()){
						anode.addChild(c);
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Check if node has children matching the matchNode",
	 * @param node Node to check children.
	 * @param matchNode Child to match.
	 * @return true if the node has matching children, false otherwise.
	 */
	private boolean hasMatchingChild(IInstanceTreeNode node, IInstanceTreeNode matchNode){
		boolean bChildFound = false;
		List<IInstanceTreeNode> children = node.getChildren();
		if(children != null){
			for(IInstanceTreeNode child: children){
				// Both the AST node and the token index must match, so two instances of the same
				// declaration at different tokens count as different children.
				if(child.getASTNode().equals(matchNode.getASTNode()) && 
						child.getTokenIndex() == matchNode.getTokenIndex()){
					bChildFound = true;
					break;
				}

			}
		}
		return bChildFound;
	}

	/**
	 * Add a child struct node and his children in the instance tree.
	 * @param node Current node that will add the struct node.
	 */
	public void addStructChildren(IInstanceTreeNode node, boolean IgnoreArrays){

		/* If all nodes are not loaded, the do nothing. */
		if(allNodes == null || structChildrenMap == null || structNodes == null){
			return;
		}

		/* If the node is not a struct, the do nothing. */
		if(!isStructNode(node)){
			return;
		}

		String varType = "";

		/* Check if the node def (e.g. InstancTreeAstNode/InstanceTreeArrayNode) */
		if(node.getASTNode() instanceof AUserDefinedVariable){

			AUserDefinedVariable var = (AUserDefinedVariable)node.getASTNode();
			if(((AUserDefinedVariable)node.getASTNode()).getType() instanceof AStructureType){
				varType = var.getUserType().getName().getText();				
			}			
			if(((AUserDefinedVariable)node.getASTNode()).getType() instanceof AUserType){
				varType = var.getUserType().getName().getText();				
			}
		}
		else if(node.getASTNode() instanceof AUserTypeStructElementDeclaration){
			AUserTypeStructElementDeclaration structDecl = (AUserTypeStructElementDeclaration)node.getASTNode();
			// The key is taken from the map with its stored case. The varType.toUpperCase lookup
			// below assumes that keys are upper-case.
			varType = findKeyIgnoreCase(structDecl.getUserType().getUserType().getName().getText(), structChildrenMap);

		}
		else if(node.getASTNode() instanceof AStructureType){
			varType = ((AStructureType)node.getASTNode()).getName().getText();
		}
		else if(node.getASTNode() instanceof AUserType){
			varType = ((AUserType)node.getASTNode()).getType().getTypeName();
		}
		// An empty varType means the struct name could not be found on this node kind, so nothing
		// is added.
		if(varType.isEmpty()){
			return;
		}

		// structChildrenMap keys are expected in upper case.
		List<InstanceTreeNodeInformation> structChildrenList = structChildrenMap.get(varType.toUpperCase());
		if (structChildrenList != null) {

			for(InstanceTreeNodeInformation child: structChildrenList){				
				InstanceTreeNodeInformation cnode = new InstanceTreeNodeInformation(child);
				node.addChild(cnode);

				/* Check for recursion errors */
				if(cnode.hasRecursionError() == false){
					//continue expanding
					if (cnode.getChildren() == null &&  isStructNode(cnode)) {

						addStructChildren( cnode, IgnoreArrays);				

					}
					else if(cnode.getChildren() == null){
						IInstanceTreeNode fbNode = findFbNodeByName(cnode.getDataType());
						if(fbNode != null){
							addFBChildren(fbNode, cnode);
						}
					}

					/* If array structure, search for the type */
					if(isArrayNode(child))		{
						IInstanceTreeNode userTypeNode = userDefinedArrays.get(cnode.getDataType());
						if(userTypeNode != null){
							InstanceTreeNodeInformation node2 = new InstanceTreeNodeInformation(userTypeNode);
							expandNode( node2, IgnoreArrays);
							List<IInstanceTreeNode> cnodeList = node2.getChildren();
							if(cnodeList != null){
								for(IInstanceTreeNode list: cnodeList){
									cnode.addChild(list);
								}
							}
						}
						else{
							expandNode( cnode, IgnoreArrays);
						}
					}
				}
			}
		}
	}

	/**
	 * Add the project program children to the tree.
	 * @param name Project global name
	 * @param parentnode Child parent node.
	 * @return Node to be added as global child of the project tree.
	 */
	public IInstanceTreeNode addProgramChildren(String name, InstanceTreeNodeInformation parentnode){		
		/* Preconditions */
		if(allNodes == null) return null;
		IInstanceTreeNode node = null;
		// Takes the first POU, function or type element whose name matches, ignoring case. Returns
		// null when allNodes is not loaded or nothing matches.
		for (IInstanceTreeNode n2: this.allNodes) {
			IInstanceTreeNode n = n2;
			if ((n.getASTNode() instanceof PPou || n.getASTNode() instanceof AFunctionElem || 
					n.getASTNode() instanceof ATypesElem) && n.getNodeName().equalsIgnoreCase(name)){
				node = n;
				break;
			} 
		}
		if(node != null)addNodeTo(node, parentnode);

		if(node == null){
			if (logger.isDebugEnabled())
				logger.debug("Instance Tree is empty");
		}
		return node;
	}


	/**
	 * Expand an FB node.
	 * @param node FB node to add to the parent node.
	 * @param parentnode Parent node where FB will be added as child.
	 */
	public void addFBChildren(IInstanceTreeNode node, IInstanceTreeNode parentnode){
		List<IInstanceTreeNode> children = node.getChildren();
		if(children != null){
			for (IInstanceTreeNode child: children){
				InstanceTreeNodeInformation cnode = new InstanceTreeNodeInformation(child);
				parentnode.addChild(cnode);

				// Only the first registered instance of the child's AST node decides whether to
				// recurse, because of the break below.
				Collection<IInstanceTreeNode> lasts = nodesByAst.get(cnode.getASTNode());
				if (lasts != null) {
					/* Only the first registered node is checked */
					for (IInstanceTreeNode l : lasts) {
						if (getVariableType(child) != null) {
							// Every node whose name equals the child's data type adds its
							// children, unless the first instance reports a recursion error.
							for (IInstanceTreeNode chfd: this.allNodes) {
								/* Check for the inner instruction type */
								if(chfd.getNodeName().equalsIgnoreCase(child.getDataType())){	
									/* Add recursion protection and prevent variables of the same type */
									if(((InstanceTreeNodeInformation)l).hasRecursionError() == false){
										addFBChildren(chfd, cnode);
									}
								}
							} 
						} 
						break;
					}
				}
			}
		}
	}

	/**
	 * Build a structure *
	 * @param struct The name of the structure to build.
	 * @return the root structure node with its children, or null if it was not found.
	 */
	public InstanceTreeNodeInformation buildStructTree(String struct, boolean IgnoreArrays){

		InstanceTreeNodeInformation node = null;
		IInstanceTreeNode structsNode = null;

		/* Check for structures type */
		for (IInstanceTreeNode sn :  structNodes){

			if(sn.getNodeName().equalsIgnoreCase(struct)){
				node = new InstanceTreeNodeInformation(sn);
				structsNode = sn;
				break;
			}
		}
		// Falls back to the type-declaration children only when no struct node has this name but
		// the upper-cased name is a known struct key.
		if(structsNode == null  && structChildrenMap.containsKey(struct.toUpperCase())) {

			InstanceTreeNodeInformation rn= findInfoByName(struct);			

			if(rn != null){
				node = new InstanceTreeNodeInformation(rn);
			}

		}

		if(node != null){
			addStructChildren(node, IgnoreArrays);
		}

		return node;
	}

	/**
	 * Check if node has attribute AStructureType
	 * @param node - the node to apply the check on
	 * @return true if the node has attribute AStructureType
	 */
	private boolean isStructNode(IInstanceTreeNode node) {
		boolean var = false;
		if(node.getASTNode() instanceof AStructureType) {
			var = true;
		} else if(node.getASTNode() instanceof AUserType){

			/* Check if user type is a struct */
			AUserType userType = (AUserType)node.getASTNode();
			if(userType != null && userType.getType() != null 
					&& userType.getType().getTypeName() != null){
				String strType = userType.getType().getTypeName();
				// A user type counts as a struct when its type name is a structChildrenMap key in
				// upper case. The other branches match the key ignoring case.
				if(structChildrenMap.containsKey(strType.toUpperCase())){
					return true;
				}
			}
		} else if(node.getASTNode() instanceof AUserDefinedVariable){
			AUserDefinedVariable userDefVar = (AUserDefinedVariable)node.getASTNode();

			if(userDefVar.getType() instanceof AStructureType){
				var = true;
			} else if(userDefVar.getType() instanceof AUserType && findKeyIgnoreCase(userDefVar.getType().getTypeName(), structChildrenMap) != null){
				var = true;
			}
		} else if(node.getASTNode() instanceof AUserTypeStructElementDeclaration){
			AUserTypeStructElementDeclaration userType = (AUserTypeStructElementDeclaration)node.getASTNode();

			if(userType.getUserType() instanceof AUserType){
				AUserType userDefUser = (AUserType)userType.getUserType();
				if(userDefUser != null && userDefUser.getType() != null){
					if(userDefUser!= null && findKeyIgnoreCase(userDefUser.getType().getTypeName(),structChildrenMap)  != null){
						var = true;
					}
				}
			}
		}
		return var;
	}

	/**
	 * Does a linear search over the keys. Returns the stored key, keeping its case, or null when
	 * no key matches ignoring case.
	 */
	private String findKeyIgnoreCase(String key, HashMap<String, List<InstanceTreeNodeInformation>> map){
		String s = null;
		for(String str: map.keySet()){
			if(str.equalsIgnoreCase(key)){
				s = str;
				break;
			}
		}
		return s;
	}

}
