/*
 * Filters an IEC 1131 instance tree so that only located variables, or structures, arrays and
 * function blocks containing them, are offered for selection, limited to a given program's scope.
 * The constructor finds the node for the given link once and records the chain of nodes from it up
 * to the root. For each IEC node, select first runs an inner visitor to learn whether the node or
 * something below it is located. Then select keeps it when it lies under that program link, is an
 * external variable, contains the program link, or sits in a function block on the recorded chain.
 * Elements of any other type always pass.
 */
package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PITLocInfoPIVarFilter extends ViewerFilter {
	private PlatformInstanceTreeNode _pouRoot;
	/**
	 * Nodes from the found program node up to the root, filled once by PITPathToGetter and read in
	 * select to accept function-block variables of enclosing instances.
	 */
	private Collection<PlatformInstanceTreeNode> _instancePathToRoot;

	public PITLocInfoPIVarFilter(Link interestedLink, IPlatformInstanceTreeNode itRoot) 
	{
		PITVisitorNodeFinderBasedOnLink nodeBasedOnLink = new PITVisitorNodeFinderBasedOnLink(interestedLink);
		itRoot.apply(nodeBasedOnLink);
		_pouRoot = nodeBasedOnLink.getFoundNode();
		
		PITPathToGetter pathGetter = new PITPathToGetter();
		// applyUp walks toward the root, so the path lists ancestors of the program node, not its
		// children.
		_pouRoot.applyUp(pathGetter);
		_instancePathToRoot = pathGetter.getPath();		
	}


	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {		
		
		// Non-IEC elements, such as folder or device nodes, skip all checks and reach the final
		// return true.
		if(element instanceof IEC1131InstanceTreeNode ) 
		{
			//Only located attributes and located variable nodes (struct, FB or array) (that contains variable) has to be shown for select.
			IEC1131InstanceTreeNode elementNode = (IEC1131InstanceTreeNode)element;
			LocatednformationFromIT infor = new LocatednformationFromIT();
			// The visitor sets its flag at the first located node it meets and stops traversal, so
			// one located member makes a whole structure visible.
			elementNode.apply(infor);
			if(!infor.isLocated())
			{
				return false;
			}
			else
			{
				
				// When the program node's link contains the element's link, the element is inside
				// that program and is shown without further checks.
				if(!_pouRoot.getLink().contains(((IEC1131InstanceTreeNode) element).getLink()))
				{					
					IEC1131InstanceTreeNode childNode = (IEC1131InstanceTreeNode) element;
					
					IPlatformInstanceTreeNode varNode = PITUtils.reverseUpToPVariableNode(childNode, true);
					
					// A located element with no enclosing variable node falls through to the final
					// return true.
					if(varNode != null)
					{
						TextNode astNode = ((IEC1131InstanceTreeNode) varNode).getAstNodeFor(true);
						
						VarContextGetter varContectGetter = new VarContextGetter();
						// The variable context comes from the declaration's parent AST node, which
						// holds the VAR section kind.
						astNode.parent().apply(varContectGetter);
						
						// External variables are accepted regardless of which instance declares
						// them.
						if(varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR))
						{
							return true;
						}
						else
						{
							//check for variables inside of passed Function Block
							if(childNode.getLink() != null && childNode.getLink().contains(_pouRoot.getLink()))
							{
								return true;
							}
							else
							{
								// The enclosing function-block variable is accepted only if it is
								// one of the ancestors recorded in the constructor.
								IPlatformInstanceTreeNode parentNode = PITUtils.reverseUpToPVariableFBNode(childNode);
								return _instancePathToRoot.contains(parentNode);
							}
						}
					}
				}
				else
				{
					return true;
				}
			}
		}
		return true;
	}


	/*
	 * Check if the IEC1131 instanceTreeNode is a Located one.
	 */
	private class LocatednformationFromIT extends PITLazyLoadBaseVisitor{
		private boolean _isLocated;//default value = false;
		public boolean isLocated()
		{
			return _isLocated;
		}

		@Override
		public void visit(PlatformInstanceTreeNode node) {
			// Nodes that are not IEC instance nodes are only traversed, never tested.
			if(node instanceof IEC1131InstanceTreeNode){
				ITNode iTNode = (ITNode)node.getNode();
				if(iTNode.getASTNode() instanceof TextNode){
					TextNode astNode = (TextNode)iTNode.getASTNode();
					// Array nodes and struct element declarations have no location of their own,
					// so the answer comes from the variable node that encloses them.
					if(node.getNode() instanceof ITArrayNode || 
					   astNode instanceof ASimpleStructElementDeclaration)
					{
						//get the parentNode which is variable node.						
						IPlatformInstanceTreeNode parent = PITUtils.reverseUpToPVariableNode(node, true);

						if(parent != null){
							Node parentAstNode = ((ITNode)parent.getNode()).getASTNode();
							// For a plain variable declaration, only an output location prefix
							// counts as located, see isLocatedCompexVar.
							if(parentAstNode instanceof PVariable){
								isLocatedCompexVar((PVariable)parentAstNode);
							}
							else{
								// Any other enclosing declaration is tested as a located output
								// variable.
								VarContextGetter vcg = new VarContextGetter ();
								if(vcg.isLocatedOutputVariable(parentAstNode)){
									_isLocated = true;
									_stopVisiting = true;
								}							
							}
						}
					}
					else
					{
						VarContextGetter vcg = new VarContextGetter ();
						// Ordinary variables count if they are located in any direction, not only
						// output.
						if(vcg.isLocatedVariable(astNode)){						
							_isLocated = true;
							_stopVisiting = true;
						}

					}				
				}
			}
			// Traversal continues into children unless _stopVisiting was set above, which the
			// inherited visitor uses to end the walk.
			super.visit(node);

		}

		/**
		 * Input or memory prefixes leave the flag unchanged, so such arrays and structs stay
		 * hidden.
		 */
		private void isLocatedCompexVar(PVariable astNode) {
			PLocationPrefix prefix = astNode.getLocationPrefix();
			if(prefix instanceof AOutputLocationPrefix){
				_isLocated = true;
				_stopVisiting = true;
			}
		}
	}
}
