package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * View with an additional section that allows showing how the selected
 * node in the derived class is mapped down to the control model
 */
public class TreeViewWithMappingPane extends TreeView
{
	/**
	 * Displays a list of all mappings from the selected object in the tree view to the control model
	 */
	private List _mappingsList;
		
	/**
	 * See {@link TreeView#setTreeTitle}
	 */
	public void setTreeTitle( String title )
	{
		// The list is cleared only when the title actually changes, so a title change does not
		// leave stale mappings showing.
		if ( !title.isEmpty() )
		{
			super.setTreeTitle( title );
			if ( _mappingsList != null )
			{
				_mappingsList.removeAll();
			}
		}
	}
		
	/**
	 * Creates the contents of my part. Inherited contents from TreeView.
	 */
	public void createPartControl( Composite parent )
	{
		super.createPartControl( parent );
		
		Label mappingsLabel = new Label( parent, SWT.WRAP );
		mappingsLabel.setText( PASMessages.TreeView_LABEL_Mappings ); 
		_mappingsList = new List( parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
		
		// The list grabs horizontal space but not vertical space, so the tree keeps the extra
		// height.
		GridData mappingsGridData = new GridData( SWT.FILL, SWT.FILL, true, false );
		// The height hint fits three items plus the border trim. For example, with an item height
		// of 15, the client area is 45 pixels and computeTrim adds the border and scrollbar size.
		int listHeight = _mappingsList.getItemHeight() * 3;
		Rectangle trim = _mappingsList.computeTrim( 0, 0, 0, listHeight );
		mappingsGridData.heightHint = trim.height;
		
		_mappingsList.setLayoutData( mappingsGridData );
												
		_treeViewer.addSelectionChangedListener( new ISelectionChangedListener()
		{
			/**
			 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
			 */
			public void selectionChanged(SelectionChangedEvent event)
			{
				// The cast assumes the tree viewer always reports a TreeSelection.
				TreeSelection selection = (TreeSelection) event.getSelection();
				// Only the first selected element is used when several nodes are selected, and a
				// selection with no node leaves the old mappings showing.
				if ( !selection.isEmpty() && 
					 (selection.getFirstElement() instanceof IPlatformInstanceTreeNode) )
				{
					IPlatformInstanceTreeNode selectedNode = (IPlatformInstanceTreeNode) selection.getFirstElement();
					
					if ( (selectedNode != null) && (_mappingsList != null) )
					{
						_mappingsList.removeAll();
						updateMappings(selectedNode);
					}
				}
			}
			
		});
	}
	
	/**
	 * Updates the mappings displayed in the section
	 */
	private void updateMappings( IPlatformInstanceTreeNode node )
	{
		// A null mappings list leaves the pane empty, because it was cleared just before this
		// call.
		java.util.List<String> mappings = node.getMappings();
		if ( mappings != null )
		{
			for ( String mapping : mappings )
			{
				_mappingsList.add( mapping );
			}
		}
	}	
}
