/*
 * Classifies one parse-tree node as a POU, structure, array or unknown, and records its name and,
 * for POUs, its id. A caller applies an instance to a node and then reads the getters. The
 * depth-first traversal dispatches to the matching case method, and each match overwrites the
 * shared fields, so the last match processed decides the result. An optional generator visitor
 * supplies lookup maps that are used only for user types that name another user type.
 */
package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;

/**
 * Searches and stores information about nodes
 * 
 * Search is started by calling apply on the node
 * 
 * Nodes are: POU (PROGRAM, FUNCTION, FUNCTION_BLOCK)
 *   and structure types: Type definitions, POU variables, struct elements and arrays
 *   
 * As a TreeType you receive: POU, STRUCT, ARRAY or UNKNOWN
 *   
 * In addition the name of the node is captured if it is available
 */
public class InstanceTreeTypeGetter extends DepthFirstAdapter
{	
	public static enum TreeType {UNKNOWN, POU, STRUCT, ARRAY}

	/**
	 * These defaults remain when no case method matches. The id is set only by the three POU
	 * cases.
	 */
	private String nodeName = "";
	private String nodeId = "";
	private TreeType treeType = TreeType.UNKNOWN;
	/**
	 * Stays null with the no-argument constructor. A user type that names another user type then
	 * keeps whatever type its children set.
	 */
	private InstanceTreeGeneratorVisitor visitor = null;
	
	public InstanceTreeTypeGetter() {}
	
	public InstanceTreeTypeGetter(InstanceTreeGeneratorVisitor visitor)
	{
		this.visitor = visitor;
	}
	
	public TreeType getTreeType()
	{ return treeType; }
	
	public String getNodeName()
	{ return nodeName; }
	
	public String getNodeId()
	{ return nodeId; }
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		// The traversal is overridden without calling super, so child nodes are never visited and
		// cannot overwrite these values.
		if (node.getName() != null)
		{
			nodeName = node.getName().getText();
			nodeId = node.getId();
			treeType = TreeType.POU;
		}
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node)
	{
		if (node.getVarSection() != null && node.getVarSection() instanceof AFunctionVarSection)
		{
			// A function's name comes from its variable section, not from the element itself.
			nodeName = ((AFunctionVarSection)node.getVarSection()).getName().getText();
			nodeId = node.getId();
			treeType = TreeType.POU;
		}
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		if (node.getName() != null)
		{
			nodeName = node.getName().getText();
			nodeId = node.getId();
			treeType = TreeType.POU;
		}
	}
	
	@Override
	public void caseAStructureType(AStructureType node)
	{
		if (node.getName() != null)
		{
			nodeName = node.getName().getText();
			treeType = TreeType.STRUCT;
		}
	}
	
	@Override
	public void caseAArrayType(AArrayType node) { treeType = TreeType.ARRAY; }
	
	@Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
	{
		treeType = TreeType.ARRAY;
	}
	
	@Override
	public void caseAArrayVariable(AArrayVariable node)
	{
		// The traversal of children runs first. ARRAY is then written last, so it replaces any
		// type a child set, while a name a child captured is kept.
		super.caseAArrayVariable(node); // let data type match if possible
		treeType = TreeType.ARRAY; // ArrayVariable is really an array
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node)
	{
		super.caseAUserDefinedVariable(node);
		
		IType userType = node.getType(); // user defined type
		
		// This check runs after the traversal, so ARRAY replaces whatever the children of the type
		// node set.
		if (userType instanceof AArrayType) // shortcut
		{
			treeType = TreeType.ARRAY;
			nodeName = userType.getTypeName();
		}
		
	}
	
	@Override
	public void caseAUserType(AUserType node)
	{
		super.caseAUserType(node);
		
		if (node.getType() instanceof AArrayType)
		{
			nodeName = node.getTypeName();
			treeType = TreeType.ARRAY;
		}
		
		else if (node.getType() instanceof AStructureType)
		{
			nodeName = node.getTypeName();
			treeType = TreeType.STRUCT;
		}
		
		else if (node.getType() instanceof AUserType)
		{
			// This refers to the node itself, so the name used is this user type's own identifier.
			AUserType underlying = node;
			
			if (underlying.getName() != null)
			{
				nodeName = underlying.getName().getText();
				
				if (visitor != null) // additional resource available
				{
					// is it struct type?
					if (visitor.getMapOfStructChildren().containsKey(nodeName.toUpperCase()))
					{ treeType = TreeType.STRUCT; }
					
					// is user defined array?
					else if (visitor.getMapOfUserDefinedArrays().containsKey(nodeName))
					{ treeType = TreeType.ARRAY; }
				}
			}
			
		}
	}
	
	@Override
	public void caseAUserTypeDecl(AUserTypeDecl node)
	{
		super.caseAUserTypeDecl(node);
	}
	
	
}
