/*
 * Walks an instance tree depth-first in pre-order: for each node it first lets the optional AST
 * recognizer analyse that node's AST node, then hands every child to its apply method, which calls
 * back into the matching case method here. The recognizer comes from the constructor or the
 * setter; without one, nodes are only traversed.
 */
package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;

public class InstanceTreeVisitor {
	protected AnalysisAdapter _astNodeRecognizer;

	public InstanceTreeVisitor(AnalysisAdapter astNodeRecognizer)
	{
		this._astNodeRecognizer=astNodeRecognizer;		
	}
	public InstanceTreeVisitor()
	{
	}
	public AnalysisAdapter getASTNodeRecognizer()
	{
		return _astNodeRecognizer;
	}
	public void setAstNodeRecogniser(AnalysisAdapter recogniser) {
		this._astNodeRecognizer=recogniser;
	}
	
	public void caseInstTreeNode(InstanceTreeNodeInformation node)
	{
		// A null children list is treated as a leaf.
		if(_astNodeRecognizer!=null)
		{
			node.getASTNode().apply(_astNodeRecognizer);
		}
		if(node.getChildren()!=null)
		{
			for(IInstanceTreeNode c : node.getChildren())
			{
				c.apply(this);
			}			
		}
	}
	
	
	/**
	 * Same traversal as caseInstTreeNode, reached when an array node's apply dispatches here.
	 */
	public void caseInstTreeArrayNode(InstanceTreeArrayNode node) {
		if(_astNodeRecognizer!=null)
		{
			node.getASTNode().apply(_astNodeRecognizer);
		}
		if(node.getChildren()!=null)
		{
			for(IInstanceTreeNode c : node.getChildren())
			{
				c.apply(this);
			}			
		}
	}
}
