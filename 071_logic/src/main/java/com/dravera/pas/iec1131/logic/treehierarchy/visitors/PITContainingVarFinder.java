/*
 * Walks a platform instance tree upward and records the first instance node whose syntax node is a
 * variable declaration, then stops the walk. Instance nodes of other syntax kinds are passed on to
 * the base class. The constructor reads the syntax controller from the start node, and the library
 * check needs that controller. Call reset() before reusing the finder.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

public class PITContainingVarFinder extends PlatformInstanceTreeVisitor
{
	private PVariable _foundVariable = null;
	private IAstController _astCtrler = null;
	private boolean _skipLib = true;
	
	public PITContainingVarFinder(IPlatformInstanceTreeNode pitNode, boolean skipLibraryDecl)
	{
		// Only an IEC 1131 start node supplies the controller. For any other node the controller
		// stays null, so the library test below never runs.
		if (pitNode instanceof IEC1131InstanceTreeNode)
		{
			Node astVar = (Node) ((ITNode) pitNode.getNode()).getASTNode();
			_astCtrler = astVar.getAstControllerFor();
			_skipLib = skipLibraryDecl;
		}
	}

	@Override
	public void casePITTraverseUp(PlatformInstanceTreeNode pitNode)
	{
		if (pitNode instanceof IEC1131InstanceTreeNode)
		{
			Node astVar = (Node) ((ITNode) pitNode.getNode()).getASTNode();

			// A node that is not a variable is handed to the base handling, and the walk goes on.
			if (!(astVar instanceof PVariable))
			{
				super.casePITTraverseUp(pitNode);
				return;
			}
			else if (_astCtrler != null && _skipLib)
			{
				if (Utilities.isLibraryElement(astVar, _astCtrler))
				{
					super.casePITTraverseUp(pitNode);
				}
			}

			// Only the first variable reached is kept, and reset() clears it.
			if (_foundVariable == null)
			{
				_foundVariable = (PVariable) astVar;
			}

			// Any variable node, library element or not, sets the stop flag.
			_stopVisiting = true;
		}
	}

	public PVariable getVar()
	{
		return _foundVariable;
	}

	@Override
	public void reset()
	{
		_foundVariable = null;
		super.reset();
	}
}
