/*
 * Wraps a node of the platform instance tree as a JFace content proposal. The inserted content is
 * the node's path, built by walking up the tree, while the popup label shows only the node's own
 * name, in brackets for array elements.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;

import org.eclipse.jface.fieldassist.IContentProposal;

/**
 * Types and data objects represeting the auto - suggest entries in the auto - complete textboxes 
 * 
 */
public class TextContentProposal implements IContentProposal {

	private IPlatformInstanceTreeNode _content;

	public TextContentProposal( IPlatformInstanceTreeNode content ) {
		_content = content;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getContent()
	 */
	public String getContent( ) {
		PITPathToGetter leafgetter = new PITPathToGetter( );
		// applyUp passes the visitor from this node upward, and the visitor builds the path
		// string; a new visitor is created on each call.
		_content.applyUp( leafgetter );
		return leafgetter.getPathAsString( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getCursorPosition()
	 */
	public int getCursorPosition( ) {
		// Places the cursor after the inserted path; the path is rebuilt on each call.
		return getContent( ).length( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getDescription()
	 */
	public String getDescription( ) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposal#getLabel()
	 */
	public String getLabel( ) {
		// Array elements are labelled in brackets, so a node named 3 shows as [3].
		if( _content.getLink() != null && _content.getLink().isArrayElement() ) {
			StringBuffer buff = new StringBuffer();
			buff.append( "[" + _content.getName() + "]" );
			return buff.toString( );
		} else {
			return _content.getName();
		}
	}
}
