/*
 * Collects the instance-tree nodes that stand for one AST node. A node matches when its IT node
 * holds that exact AST node, when its type name matches (if the node of interest is a type), or
 * when both lie in the same containing element (if it is a PElem). Nodes outside IEC1131 are
 * matched by block instance name through the instance-tree service. Each match goes into a shared
 * ordered set and can set the stop flag. The node of interest must be set before visiting, which
 * the argument constructors do.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Collects PIT nodes based on the node provided. 
 */
public class PITVisitorNodeFinderBasedAstNode extends PITLazyLoadBaseVisitor 
{

	private TextNode _nodeOfInterest = null;
	/**
	 * Created on the first match, so getFoundNodeList returns null when nothing matched; insertion
	 * order follows visit order and duplicates are dropped.
	 */
	private LinkedHashSet<IPlatformInstanceTreeNode> _foundNodeList = null;
	private IAstController _astController = null;
	private ITNodeTypeGetter _typeGetter = null;
	private boolean _stopAtFirstOccurrance = false;


	/**
	 * @param node - AST node for which equivalent PIT is to be collected
	 * @param stopAtFirstOccurrance - Collections should end at the first match encountered
	 */
	public PITVisitorNodeFinderBasedAstNode(TextNode node, boolean stopAtFirstOccurrance) 
	{
		// Sets the controller and type getter because they are still null here; the next two lines
		// assign them again from the same node.
		setNodeOfInterest(node);
		_astController = node.getAstControllerFor();
		_typeGetter = new ITNodeTypeGetter(_astController);
		_stopAtFirstOccurrance = stopAtFirstOccurrance;
	}


	/**
	 * Leaves every field at its default, so setNodeOfInterest must be called before the visitor is
	 * applied.
	 */
	public PITVisitorNodeFinderBasedAstNode() 
	{
	}
	
	/**
	 * 	@param node - AST node for which equivalent PIT is to be collected
	 * 	@param stopAtFirstOccurrance - Collections should end at the first match encountered
	 * 	@param filters - (optional) black list to filter PIT objects
	 * */
	public PITVisitorNodeFinderBasedAstNode(TextNode node, boolean stopAtFirstOccurrance, List<IPITFilter> filters)  
	{
		super(filters);
		setNodeOfInterest(node);
		_astController = node.getAstControllerFor();
		_typeGetter = new ITNodeTypeGetter(_astController);
		_stopAtFirstOccurrance = stopAtFirstOccurrance;
	}

	@Override
	public void reset() 
	{
		super.reset();
		if (_foundNodeList != null) 
		{
			_foundNodeList.clear();
			_typeGetter.reset();
		}
		if(_stopVisiting)
		{
			_stopVisiting = false;
		}
	}


	public void setNodeOfInterest(TextNode node) 
	{
		_nodeOfInterest = node;
		// Only the first node chooses the controller; later calls keep it even for a node of
		// another controller.
		if (_astController == null) 
		{
			_astController = node.getAstControllerFor();
			_typeGetter = new ITNodeTypeGetter(_astController);
		}
		
		// Runs after the controller is chosen, so the controller comes from the declaration
		// itself.
		if ((Object) _nodeOfInterest instanceof AArrayStructElementDeclaration) 
		{
			// If Node is array type then replace it with the actual array node
			_nodeOfInterest = ((AArrayStructElementDeclaration) (Object) _nodeOfInterest).getArrayType();
		}
	}

	
	public void setStopAtFistOccurance(boolean setValue) {
		_stopAtFirstOccurrance = setValue;
	}


	@Override
	public void visit(PlatformInstanceTreeNode instNode) 
	{
		if (filtered(instNode))
			return;
		
		if (instNode instanceof IEC1131InstanceTreeNode)
		{
			if (instNode.getNode() != null) 
			{
				if (instNode.getNode() instanceof IITNode) 
				{
					IITNode instNodeIit = (IITNode) instNode.getNode();
					// Identity comparison: only the very same AST instance counts as a direct
					// match.
					if (instNodeIit.getASTNode() == _nodeOfInterest) 
					{
						addToFoundList(instNode);
					} 
					else if (_astController != null) 
					{
						if (_nodeOfInterest instanceof IType) 
						{
							
							// Cleared before each apply so the previous node's type result cannot
							// carry over.
							_typeGetter.reset();
							instNodeIit.getASTNode().apply(_typeGetter);
							// Example: if the node of interest's type name is "INT", a node
							// matches when its full or elementary type name is "INT"; nodes with
							// no elementary type never match.
							if (_typeGetter.getElementaryIType() != null) 
							{
								String nodeOfInterestType = ((IType) _nodeOfInterest).getTypeName();
								// Type names are compared by value, so a match needs an equal
								// name, either the full or the elementary type.
								if (Objects.equals(_typeGetter.getIType().getTypeName(), nodeOfInterestType)
										|| Objects.equals(_typeGetter.getElementaryIType().getTypeName(), nodeOfInterestType)) 
								{
									addToFoundList(instNode);
								}
							}
						} 
						else if (_nodeOfInterest instanceof PElem) 
						{
							// Both elements are compared by identity, so the IT node and the node
							// of interest must resolve to the same containing element object.
							if (ITUtils.getElemForITNode(instNodeIit,(AstController) _astController) == Utilities.getContainingElem(_nodeOfInterest)) {
								addToFoundList(instNode);
							}
						}
					}
				}
			}
		}
		else if (instNode.getNode() != null && _nodeOfInterest instanceof PElem) {
			// If the service is not registered, non-IEC1131 nodes never match.
			IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
			if (service != null) {
				PouNameGetter png = new PouNameGetter();
				_nodeOfInterest.apply(png);
				if (service.isBlockInstanceOfName(instNode, png.getName())) {
					addToFoundList(instNode);
				}
			}
		}

		// Children go to the base visitor even after a match, so nested instances can also be
		// collected; filtered nodes returned earlier, so their subtrees are skipped.
		super.visit(instNode);
	}


	private void addToFoundList(PlatformInstanceTreeNode instNode) 
	{
		if (_foundNodeList == null) 
		{
			_foundNodeList = new LinkedHashSet<>();
		}
		_foundNodeList.add(instNode);

		if(_stopAtFirstOccurrance) 
		{
			_stopVisiting = true;
		}
	}


	/**
	 * Returns the live set, or null when no node matched; findNodesForPOU passes this straight on.
	 */
	public HashSet<IPlatformInstanceTreeNode> getFoundNodeList() 
	{
		return _foundNodeList;
	}

	
}
