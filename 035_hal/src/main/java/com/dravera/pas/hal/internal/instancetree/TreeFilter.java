package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;

import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds a reduced instance tree that keeps only the branches that lead to matching nodes, with
 * matches expanded by their FB and struct children.
 */
public class TreeFilter
{
	InstanceTreeGeneratorVisitor visitor = null;
	/**
	 * Passed to TreeBuilder when struct children of a match are attached.
	 */
	boolean expandStructs = false;
	
	public TreeFilter(InstanceTreeGeneratorVisitor visitor, boolean expandStructs)
	{
		this.visitor = visitor;
		this.expandStructs = expandStructs;
	}
	
	// collect all nodes in the tree whose data type, type name or base type matches the search text
	public InstanceTreeNodeInformation filterOnDataType(IInstanceTreeNode tree, String searchText)
	{
		InstanceTreeNodeInformation result = new InstanceTreeNodeInformation(tree);
		collectByDataType(tree, result, searchText, null);
		return result;
	}
	
	// find node with instance path.  start node is specified program
	public InstanceTreeNodeInformation filterOnInstancePath(IInstanceTreeNode tree, String instancePath)
	{
		InstanceTreeNodeInformation result = new InstanceTreeNodeInformation(tree);
		
		// find the node to search for
		IInstanceTreeNode searchNode = InstanceTreeGenerator.findNode(tree, tree.getNodeName(), instancePath);
		
		// collect by node
		if (searchNode != null)
		{
			// A node is identified by AST node and token index together, because one declaration
			// can appear at several places in the tree.
			collectByNode(tree, result, searchNode.getASTNode(), searchNode.getTokenIndex());
		}
		
		return result;
	}
	
	// collect by node and token index
	public InstanceTreeNodeInformation filterOnNode(IInstanceTreeNode tree, Node searchNode, int tokenIndex)
	{		
		InstanceTreeNodeInformation result = new InstanceTreeNodeInformation(tree);
		
		// search for variable references
		if (searchNode instanceof AVariableReference)
		{
			AVariableReference variableReference = (AVariableReference)searchNode;
			// A reference is unwrapped to its variable so it compares equal to the AST node stored
			// in the tree.
			searchNode = variableReference.getVariable();
			collectByNode(tree, result, searchNode, tokenIndex);
		}

		// use the variable of the function block invocation's name
		else if (searchNode instanceof AFbInvocationStatement)
		{
			AFbInvocationStatement fbInvocationStatement = (AFbInvocationStatement)searchNode;
			searchNode = fbInvocationStatement.getFbName().getVariable();
			collectByNode(tree, result, searchNode, tokenIndex);
		}
		
		// external variable: search by data type of the containing pou
		else if (searchNode instanceof PExternalVariable)
		{	
			PExternalVariable extVar = (PExternalVariable) searchNode;
			// Assumes the external variable sits exactly three levels below its POU; any other
			// nesting fails with a ClassCastException.
			PPou pouNode = (PPou)extVar.parent().parent().parent(); // node defining pou
			TTkIdentifier pouName = pouNode.getName();
			// Searches for instances of the POU type, and for each match attaches the global
			// variable instead of the instance.
			collectByDataType(tree, result, pouName.getText(), extVar);
		}
		
		else
		{
			collectByNode(tree, result, searchNode, tokenIndex);
		}
		
		return result;
	}
	
	private boolean matchesGlobalVariable(IInstanceTreeNode tree, PExternalVariable extVar)
	{
		// get Type and Name
		NameAndTypeGetter getter = new NameAndTypeGetter();
		extVar.apply(getter);
		
		String extVarType = getter.getType();
		String extVarName = extVar.getName().getText();
		
		// Name and data type must both match, ignoring case; an external variable with no
		// resolvable type never matches.
		if (extVarType != null && tree.getNodeName().equalsIgnoreCase(extVarName)
				&& tree.getDataType().equalsIgnoreCase(extVarType))
		{
			return true;
		}
		
		return false;
	}
	
	
	private void attachGlobalVariable(IInstanceTreeNode parentResultNode, List<IInstanceTreeNode> allChildrenOfParent, PExternalVariable extVar)
	{	
		// check if already a branch
		List<IInstanceTreeNode> existingChildren = parentResultNode.getChildren();
		// Returns early if an equal global is already attached, so repeated matches under one
		// parent add it only once.
		if (existingChildren != null)
		{
			// look to match vs. existing branches
			for (IInstanceTreeNode checkNode : existingChildren)
			{
				if (checkNode.getASTNode().parent() instanceof AGlobalVariables)
				{
					if (matchesGlobalVariable(checkNode, extVar))
					{
						return;
					}
				}
			}
		}
		
		
		// search through all global variables of search parent tree, then attach
		for (IInstanceTreeNode checkNode : allChildrenOfParent)
		{		
			if (checkNode.getASTNode().parent() instanceof AGlobalVariables)
			{
				if (matchesGlobalVariable(checkNode, extVar))
				{
					parentResultNode.addChild(checkNode);
					// Only the first matching global is attached.
					break;
				}
			}
		}
	}
	
	private void collectByNode(IInstanceTreeNode searchNode, InstanceTreeNodeInformation resultNode, Node node, int tokenIndex)
	{
		// search through children
		List<IInstanceTreeNode> children = searchNode.getChildren();
		if (children != null)
		{
			for (IInstanceTreeNode checkNode : children)
			{
				// Both conditions must hold; after a hit the siblings are skipped.
				if (checkNode.getASTNode() == node && checkNode.getTokenIndex() == tokenIndex)
				{
					InstanceTreeNodeInformation childResultNode = new InstanceTreeNodeInformation(checkNode);
					
					resultNode.addChild(childResultNode);
					
					// include fb and struct childen
					attachFbChildren(childResultNode);
					attachStructChildren(childResultNode);
					
					break;
				}
				else
				{
					// continue to go through branches
					if (checkNode.getASTNode() != node || checkNode.getChildren() != null)
					{
						InstanceTreeNodeInformation childResultNode = new InstanceTreeNodeInformation(checkNode);
						collectByNode(checkNode, childResultNode, node, tokenIndex); // recursive
						
						// attach if any sub-branch found
						if (childResultNode.getChildren() != null)
						{ resultNode.addChild(childResultNode); }
					}
				}
			}
		}
		
	}
	
	private void attachProgramChildren(InstanceTreeNodeInformation programResultNode, String typeName)
	{
		new TreeBuilder(visitor).addProgramChildren(typeName, programResultNode);
	}
	
	private void attachFbChildren(InstanceTreeNodeInformation fbResultNode)
	{
		// find this FB type
		String fbTypeName = "";
		
		// The FB type name comes from a user-defined variable or a struct element; any other node
		// leaves it empty and no FB children are attached.
		if (fbResultNode.getASTNode() instanceof AUserDefinedVariable)
		{
			AUserDefinedVariable userDefVar = (AUserDefinedVariable)fbResultNode.getASTNode();
			if (userDefVar.getType() != null)
			{ fbTypeName = userDefVar.getType().getTypeName(); }
		}
		else if (fbResultNode.getASTNode() instanceof AUserTypeStructElementDeclaration)
		{
			AUserTypeStructElementDeclaration userTypeElem = (AUserTypeStructElementDeclaration)fbResultNode.getASTNode();
			if (userTypeElem.getUserType() != null)
			{ fbTypeName = userTypeElem.getUserType().getType().getTypeName(); }
		}
		
		List<IInstanceTreeNode> allNodes = visitor.getListOfNodes();
		
		// find the type so that we can attach these children
		if (!fbTypeName.isEmpty())
		{
			for (IInstanceTreeNode tree : allNodes)
			{
				// The first POU of that name, ignoring case, that is a function block is used.
				if (tree.getNodeName().equalsIgnoreCase(fbTypeName)
						&& tree.getASTNode() instanceof AFunctionblockPou)
				{
					new TreeBuilder(visitor).addFBChildren(tree, fbResultNode);
					break;
				}
			}
		}
	}  
		
	private void attachStructChildren(InstanceTreeNodeInformation structResultNode)
	{		
		new TreeBuilder(visitor).addStructChildren(structResultNode, expandStructs);
	}
	
	private void collectByDataType(IInstanceTreeNode searchNode, InstanceTreeNodeInformation resultNode, String searchDataType, PExternalVariable extVar)
	{
		List<IInstanceTreeNode> allChildren = searchNode.getChildren();
		if (allChildren != null)
		{
			for (IInstanceTreeNode treeNode : allChildren)
			{
				String baseType = treeNode.getDataType();
	    		String simpleHudType = treeNode.getBaseType();
	    		String simpleMetaType = "";
	    		// Nodes declared in a TYPE section also match by their own name.
	    		if (Utilities.getContainingElem((TextNode)treeNode.getASTNode()) instanceof ATypesElem)
	    		{ simpleMetaType = treeNode.getNodeName(); }
	    		
	    		// A child without a data type is skipped; the remaining siblings are still
	    		// checked.
	    		if (baseType == null)
	    		{ continue; } // skip this child
	    		
	    		// match data type, type name or base type
		    	if (baseType.equalsIgnoreCase(searchDataType) || simpleMetaType.equalsIgnoreCase(searchDataType)
		    			|| simpleHudType.equalsIgnoreCase(searchDataType))
		    	{
		    		if (extVar != null) // attach global variable instead of the found node
		    		{
		    			attachGlobalVariable(resultNode, allChildren, extVar);
		    		}
		    		else
		    		{
		    			boolean isPou = false; // is this a POU?
		    			if (treeNode.getASTNode() instanceof PPou || treeNode.getASTNode() instanceof AFunctionElem)
		    			{ isPou = true; }
		    			
		    			// A matching POU is not added itself; the program children for the
		    			// searched type are added to the result.
		    			if (isPou)
		    			{ attachProgramChildren(resultNode, searchDataType); }
		    			else
		    			{
		    				InstanceTreeNodeInformation fbResultNode = new InstanceTreeNodeInformation(treeNode);
			    			resultNode.addChild(fbResultNode);
			    			
			    			// include fb and struct children
			    			attachFbChildren(fbResultNode);
			    			attachStructChildren(fbResultNode);
		    			}
		    		}
		    	}
		    	else
		    	{
		    		// leaf node: match via chain of user defined types
		    		if (treeNode.getChildren() == null
		    				&& (baseType.equalsIgnoreCase(searchDataType)
		    				|| isUserTypeChainOf(baseType, searchDataType)
		    				|| simpleMetaType.equalsIgnoreCase(searchDataType)
		    				|| simpleHudType.equalsIgnoreCase(searchDataType)))
		    		{
		    			if (extVar != null) // attach global variable instead of the found node
		    			{
		    				attachGlobalVariable(resultNode, allChildren, extVar);
		    			}
		    			else if (treeNode.getASTNode() instanceof PPou || treeNode.getASTNode() instanceof AFunctionElem)
		    			{
		    				attachProgramChildren(resultNode, searchDataType);
		    			}
		    			else
		    			{
			    			InstanceTreeNodeInformation fbResultNode = new InstanceTreeNodeInformation(treeNode);
			    			resultNode.addChild(fbResultNode);
			    			
			    			// include fb and struct childen
			    			attachFbChildren(fbResultNode);
			    			attachStructChildren(fbResultNode);
		    			}
		    		}
		    		
		    		// look further for children that match
		    		if (treeNode.getChildren() != null)
		    		{
		    			InstanceTreeNodeInformation structResultNode = new InstanceTreeNodeInformation(treeNode);
			    		// Recursion stays in global mode when extVar is set; the global is then
			    		// attached at this level as well.
			    		collectByDataType(treeNode, structResultNode, searchDataType, extVar);
			    		
			    		if (extVar != null)
			    		{
			    			attachGlobalVariable(resultNode, allChildren, extVar);
			    		}
			    		
			    		// attach if any sub-branch found
			    		if (structResultNode.getChildren() != null)
			    		{
			    			resultNode.addChild(structResultNode);
			    		}
		    		}
		    	}

			}
		}
	}
	
    private boolean isUserTypeChainOf(String baseType, String searchFor)
    {
    	// The map value is either one type name, which is followed recursively, or a
    	// space-separated list, which is only checked one level deep. A cycle of aliases would
    	// recurse without end.
    	String isUserType = (String) visitor.getMapOfUserDefinedTypes().get(baseType);
    	if (isUserType == null) // not a user type
    	{ return false; }
    	else if (isUserType.equalsIgnoreCase(searchFor))
    	{ return true; }
    	else if (isUserType.indexOf(' ') != -1) // is type list
    	{
    		// go through type list
    		StringTokenizer strtok = new StringTokenizer(isUserType);
    		while (strtok.hasMoreTokens())
    		{
    			String token = strtok.nextToken();
    			if (searchFor.equalsIgnoreCase(token))
    			{ return true; }
    		}
    	}
    	else // simple type list of 1
    	{
    		return isUserTypeChainOf(isUserType, searchFor);
    	}
    	
		return false;
	}
	
}
