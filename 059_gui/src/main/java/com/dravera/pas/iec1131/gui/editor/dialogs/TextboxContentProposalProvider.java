package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnTreePath;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.viewers.TreeViewer;

 /**
  * This class performs the task of searching through the project tree and providing options of auto - complete for Textboxes used 
  * to capture user inputs.
  *
  */
class TextboxContentProposalProvider implements IContentProposalProvider {
	/** Component root node */
	private IPlatformInstanceTreeNode _itRoot;
	/**
	 * Only nodes this viewer can find are proposed, so the viewer's filters limit the proposals.
	 */
	private TreeViewer _treeViewer;

	/**
	 * Initializes the ContentProposalProvider with the first child of the given root
	 * and the tree viewer used to filter proposals.
	 * @param root Component root.
	 */
	public TextboxContentProposalProvider( IPlatformInstanceTreeNode root,
			TreeViewer treeViewer ) {
		// The proposals start at the first child, not the given root. The root must have at least
		// one child.
		_itRoot = (IPlatformInstanceTreeNode) root.getChildren( ).get( 0 );
		_treeViewer = treeViewer;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String,
	 * int)
	 */
	public IContentProposal[] getProposals( String content, int position ) {

		// Bracket indexes are turned into dot segments first, so "a[2]" is matched as path a.2.
		content = DebugLogicUtilities.replaceBracketWithDotNotation( content, false );
		ArrayList<String> arrayContent = (ArrayList<String>) DebugLogicUtilities.stringToArray( content );
		PITVisitorNodeFinderBasedOnTreePath pathFinder = new PITVisitorNodeFinderBasedOnTreePath( arrayContent );
		_itRoot.apply( pathFinder );
		IPlatformInstanceTreeNode foundNode = pathFinder.getFoundNode( );
		List<TextContentProposal> cpList = new ArrayList<TextContentProposal>( 64 );
		if( foundNode != null && foundNode.getChildren( ) != null ) {
			// The found node is expanded one level so its children have viewer items. Otherwise
			// testFindItem would not find them.
			_treeViewer.expandToLevel( foundNode, 1 );
			for( IPlatformInstanceTreeNode child : foundNode.getChildren( ) ) {
				if( _treeViewer.testFindItem( child ) != null ) {
					cpList.add( new TextContentProposal( child ) );
				}
			}
		}

		// With empty input, or a single unmatched segment, the start node itself is offered so the
		// user can begin a path.
		if( (arrayContent.size( ) == 1 && cpList.isEmpty( )) || arrayContent.size( ) == 0 ) {
			cpList.add( new TextContentProposal( _itRoot ) );
		}

		IContentProposal[] cpArray = new IContentProposal[cpList.size( )];
		return cpList.toArray( cpArray );
	}
}
