package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.ViewPart;

/**
 * Provides the representation of the components in a tree view. It contains
 * extra features such as a specific label which describes the displayed tree
 * Also provides a method which may refresh the shown tree when changes occur
 * during Runtime
 */
public class TreeView extends ViewPart 
{
	/**
	 * The treeviewer which contains the {@link IPlatformInstanceTreeNode}s 
	 */
	protected TreeViewer _treeViewer;
	/**
	 * The static label used to describe the visualised tree
	 */
	private Label _label;
	/**
	 * The initial text of {@link TreeView#_label}
	 */
	private String _title = "";
	/**
	 * The current controller of this class
	 */
	private ATreeViewController _controller;
		
	private static Logger _logger = null;
	
	public static Logger getLogger()
	{
		if( _logger == null )
		{
			_logger = PlatformCorePlugin.getLogger( TreeView.class );
		}
		return _logger;
	}

	/**
	 * Returns the inner tree from this class
	 * @return TreeViewer {@link TreeViewer}
	 */
	public TreeViewer getTreeView() 
	{ 
		return _treeViewer; 
	}

	/**
	 * Sets the text for the label
	 * @param title
	 * 		  the title for the label
	 * @return void
	 */
	public void setTreeTitle( String title )
	{
		// An empty title leaves the label unchanged, and a null title throws a
		// NullPointerException.
		if ( !title.isEmpty() )
		{
			_label.setText( title );
		}
	}

	/**
	 * Sets the TreeViewController
	 * @param ctrl
	 * 		  the Tree View Controller
	 * @return void
	 */
	public void setController( ATreeViewController ctrl )
	{
		_controller = ctrl;
	}

	/**
	 * Tells the corresponding ATreeViewController the tree needs refreshing
	 * @return void
	 */
	public void refresh() 
	{
		if( _controller != null ) 
		{
			// The controller gets the context stored by openInstanceTree and may return null to
			// keep the current title.
			String newTitle = _controller.refresh( _treeViewer.getData("OPEN_CONTEXT") );
			if( newTitle != null ) 
			{
				_label.setText(newTitle);
			}
		}
	}

	/**
	 * This method creates the contents of my part. Inherited contents from ViewPart.
	 * @param parent 
	 */
	public void createPartControl( Composite parent ) 
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		parent.setLayout(gridLayout);

		_label = new Label( parent, SWT.WRAP );
		_label.setText( _title );
		_label.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );

		// MULTI allows several nodes to be selected, and drag handling walks every selected item.
		_treeViewer = new TreeViewer( parent, SWT.BORDER | SWT.MULTI );
		Tree tree = _treeViewer.getTree();
		tree.setLayoutData( new GridData( GridData.FILL_BOTH ) );
		
		// necessary for getting selection changed reported properly
		getSite().setSelectionProvider( _treeViewer );
		
		OpenEditorManager.getSingleton().installOpenListener( _treeViewer );

		// Add local actions to the tree's context menu
		MenuManager manager = new MenuManager();		
		Menu menu = manager.createContextMenu( tree );
		// These group names are where contributed menu actions attach, so they must keep these
		// IDs.
		manager.add( new Separator( "group.open" ) );
		manager.add( new Separator( "additions" ) );
		tree.setMenu( menu );
		// The menu is registered with the site so that plugin extensions can contribute entries to
		// it.
		getSite().registerContextMenu( manager, _treeViewer );
	}

	/**
	 * Hook for subclasses to create specific filters and sorters
	 */
	protected void createFiltersAndSorters() 
	{
		// create specific filters and sorters
	}
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() 
	{
		Tree tree = _treeViewer.getTree();
		tree.forceFocus();
	}

	/**
	 * Sets the content description of this view
	 * 
	 * @param title
	 */
	public void setContentDescription( String title ) 
	{
		super.setContentDescription( title );
	}

	/**
	 * release resources
	 */
	public void dispose() 
	{
		// The fields are cleared before the superclass dispose, so any later call to setFocus or
		// refresh on a disposed view throws a NullPointerException.
		_treeViewer = null;
		_label = null;
		_controller = null;
		
		super.dispose();
	}

}
