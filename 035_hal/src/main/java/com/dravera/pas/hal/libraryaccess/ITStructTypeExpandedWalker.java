/*
 * Walks an instance tree and records element names mapped to their nodes, in visit order. Array
 * element nodes are keyed by their first parent's name plus the index text with spaces removed.
 * Struct nodes, and array nodes whose elements are visited, are not recorded themselves, and nodes
 * of a user type are recorded but not descended into.
 */
package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.LinkedHashMap;

public class ITStructTypeExpandedWalker  extends  ITVisitor{

	/**
	 * The element names mapped to their nodes.
	 */
	LinkedHashMap<String, IITNode> nameTypeMap= new LinkedHashMap<String, IITNode>();

	/** The visit array elems. */
	private final boolean visitArrayElems;

	public ITStructTypeExpandedWalker() {
		this(true);
	}

	/**
	 * Creates the walker.
	 * @param visitArrayElems Set true if array elements need to be visited
	 */
	public ITStructTypeExpandedWalker(boolean visitArrayElems) {
		this.visitArrayElems = visitArrayElems;
		if(visitArrayElems) {
			setVisitArrayElems(true);
		}
	}

	@Override
	public void inInstTreeNode(IITNode node) {
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		if(node instanceof ITArrayNode)
		{
			IITNode parent = node.getParents().iterator().next();
			// Stripping spaces makes the key compact, so an index text of "[1, 2]" under parent
			// "arr" gives "arr[1,2]".
			String arrayIndex = ((ITArrayNode)node).getArrayIndexPosition().toString();
			arrayIndex = arrayIndex.replace(" ", "");
			String name = parent.getNodeName()+arrayIndex;
			nameTypeMap.put(name,node);

		}
		else {
			// Only containers are skipped, since their elements get their own entries.
			if (!(node.getASTNode() instanceof AStructureType) && !(node.getASTNode() instanceof AArrayType && visitArrayElems)) {
						nameTypeMap.put(node.getNodeName(), node);
			}
		}
		if (!(node.getASTNode() instanceof AUserType)) {
			super.caseInstTreeNode(node);
		}
	}

	@Override
	public void caseArrayInstTreeNode(ITArrayNode arrayNode) {
		// When false, array children are not visited and the array node itself stays as the entry.
		if(visitArrayElems) {
			super.caseArrayInstTreeNode(arrayNode);
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
	}

	public LinkedHashMap<String, IITNode> getNameTypeMap()
	{
		// The field itself is returned, so entries from repeated walks accumulate.
		return nameTypeMap;
	}
}
