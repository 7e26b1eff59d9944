/*
 * Provides a tree-based section for the deployment editor: it builds a multi-select virtual SWT
 * tree with one column, repacks that column whenever nodes expand or collapse, and registers
 * collapse-all and expand-all toolbar buttons after a separator. Subclasses supply content and
 * labels through setupTreeViewer. Refresh keeps the user's expanded nodes across the base refresh.
 * The error search walks the content provider recursively and collects error-marked or currently
 * selected nodes in sorted, parent-first order. Worst severity is the maximum inherited severity
 * over the top-level elements.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DeploymentSeparator;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTreeSelection;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class DeploymentTreeViewerSectionPart extends DeploymentViewerSectionPart {
	
	private static final ImageDescriptor COLLAPSE_ALL_IMAGE = ImageUtils.getImageDescriptorFromRegistry( "/images//obj16/collapseall.gif" ); //$NON-NLS-1$
	private static final ImageDescriptor EXPAND_ALL_IMAGE = ImageUtils.getImageDescriptorFromRegistry( "/images//obj16/expandall.gif" ); //$NON-NLS-1$
	
	public DeploymentTreeViewerSectionPart( final MainDeploymentPage deploymentPage, 
											final Composite parent, 
											final FormToolkit toolkit, 
											final String sectionTitle ) {
		// Passes no extra style, so the section gets only the title bar style added by the base
		// constructor.
		super( deploymentPage, parent, toolkit, sectionTitle, SWT.NONE );
	}
	
	/**
	 * Runs inside the base constructor, via createStructuredViewer, before subclass field
	 * initializers execute, so implementations must not rely on their own fields being set.
	 */
	protected abstract void setupTreeViewer( TreeViewer treeViewer );

	@SuppressWarnings("nls")
	@Override
	protected final TreeViewer createStructuredViewer( final Composite parent, final FormToolkit toolkit ) {
		final Tree tree = toolkit.createTree( parent, SWT.MULTI | SWT.VIRTUAL );

		final GridDataFactory gridDataFactory = GridDataFactory.fillDefaults().grab( true, true );
		// The 100 by 100 hint is only a preferred size; grab lets the tree take the remaining
		// space.
		gridDataFactory.hint( 100, 100 );
		gridDataFactory.applyTo( tree );
		
		final TreeViewer treeViewer = new TreeViewer( tree );
		// Hash lookup makes element-to-item mapping faster, and it relies on the elements having
		// consistent equals and hashCode.
		treeViewer.setUseHashlookup( true );
		
		// A single column is created so that packTree has a column to size to the widest visible
		// label.
		TreeColumn column = new TreeColumn( treeViewer.getTree(), SWT.NONE );
		column.pack();
		
		
		treeViewer.getTree().addListener( SWT.Collapse, new Listener(){
		  public void handleEvent( Event event )
		  {
		    TreeItem item = (TreeItem) event.item;
		    item.setExpanded( false );
		    // Repacks after every collapse so the column width follows the items that are still
		    // visible.
		    packTree();
		  }
		} );
		
		tree.addListener( SWT.Expand, new Listener() {
		  public void handleEvent( Event event ) {
		    TreeItem item = (TreeItem) event.item;
		    item.setExpanded( true );
		    packTree();
		  }
		} );
		
		
		setupTreeViewer( treeViewer );
		
		// Actions are only stored here; the base class places them on the toolbar when the section
		// is expanded.
		createToolBarActions();
		
		return treeViewer;
	}
	
	protected void restoreTree() {
		getViewer().collapseAll();
	}
	
	/**
	 * Fully expands only the selected elements, not the whole tree, so an empty selection changes
	 * nothing.
	 */
	protected void expandTree() {
		final StructuredSelection selection = (StructuredSelection)getViewer().getSelection();
		for( Object o : selection.toArray() ) {
			getViewer().expandToLevel(o, TreeViewer.ALL_LEVELS );
		}
	}
	
	/**
	 * The finally block turns redraw back on even if restoreTree throws.
	 */
	protected final void collapseTreeNoRedraw() {
		try {
			getViewer().getTree().setRedraw( false );
			
			restoreTree();
			
		} finally {
		    getViewer().getTree().setRedraw( true );
		}
	}
	
	protected final void expandTreeNoRedraw() {
		try {
			getViewer().getTree().setRedraw( false );
			expandTree();
		} finally {
		    getViewer().getTree().setRedraw( true );
		}
	}
	
	@Override
	public TreeViewer getViewer() {
	  return ( TreeViewer )super.getViewer();
	}
	
	private void createToolBarActions() {
		// Collapse-all runs collapseTreeNoRedraw inside its own redraw suspension; unlike
		// expand-all, it does not repack the column.
		final Action collapseAllAction = new Action( null, IAction.AS_PUSH_BUTTON ) {  // Do the 'collapse all' toolbar button
			@Override
			public void run() {
				super.run();
				
				try {
					getViewer().getTree().setRedraw(false);
					
					collapseTreeNoRedraw();
					
				} finally {
					getViewer().getTree().setRedraw(true);
				}
			}
		};
		collapseAllAction.setText( Messages.DeploymentEditor_COLLAPSE_ALL_TOOLBAR_TOOLTIP );
		collapseAllAction.setImageDescriptor( COLLAPSE_ALL_IMAGE );
		
		//Do the 'expand all' toolbar button
		final Action expandAllAction = new Action( null, IAction.AS_PUSH_BUTTON ) {  
			@Override
			public void run() {
				super.run();
				
				try {
					getViewer().getTree().setRedraw(false);
					
					// With nothing selected, expandTree does nothing, so this button then only
					// repacks the column.
					expandTree();
					
					packTree();
					
				} finally {
					getViewer().getTree().setRedraw(true);
				}
			}
		};
		expandAllAction.setImageDescriptor( EXPAND_ALL_IMAGE );
		expandAllAction.setText( Messages.DeploymentEditor_EXPAND_ALL_TOOLBAR_TOOLTIP );
		
		
		// Registered after setupTreeViewer has run, so any toolbar actions a subclass adds there
		// appear before this separator.
		addToolbarActions(new DeploymentSeparator( this ) );
		addToolbarActions(collapseAllAction);
		addToolbarActions(expandAllAction);
	}
	
	@Override
	public void refresh() {
	  // The expanded elements are captured before the base refresh, which refreshes the viewer and
	  // rebuilds the toolbar, and are restored afterwards with redraw suspended.
	  final Object[] expandedElements = getViewer().getExpandedElements();
	  super.refresh();
		
	  getViewer().getControl().setRedraw(false);
		getViewer().setExpandedElements(expandedElements);
		getViewer().getControl().setRedraw(true);
		
		packTree();
	}
	
	/**
	 * Does the packing on the columns in the tree
	 */
	
	@SuppressWarnings("nls")
	private void packTree() {
		// getViewer returns null until createStructuredViewer has returned to the base
		// constructor.
		if ( getViewer() != null ) {
			final Tree tree = getViewer().getTree();
			for( TreeColumn tc : tree.getColumns() ) {
				tc.pack();
			}
			// Processes pending paint requests right away so the new column width shows
			// immediately.
			tree.update();
		}
	}

	public void revealNodes( final Collection<IDeploymentEditorTargetSelection> nodesToReveal ) {
		try {
			getViewer().getTree().setRedraw( false );
						
			for( IDeploymentEditorTargetSelection nodeToReveal : nodesToReveal ) {
				// reveal expands the node's ancestors and scrolls the node into view.
				getViewer().reveal( nodeToReveal );
			}
			
			packTree();
			
		} finally {
			getViewer().getTree().setRedraw( true );
		}
	}

  @Override
  protected List<IDeploymentEditorSelection> getErrorsAndSelection( 
      final IDeploymentEditorSelection currentSelection ) {
    
    // The controller is looked up per project, and its marker handler supplies the markers checked
    // in findItems.
    final DeploymentController dc = DeploymentController.getInstance( getPasProject() );
    final ITreeContentProvider contentProvider = 
        ( ITreeContentProvider )getViewer().getContentProvider();
    final List<IDeploymentEditorSelection> errorsAndSelection = new ArrayList<IDeploymentEditorSelection>();
    // Starts from the top-level elements, passing null as the input argument to getElements.
    findItems( dc, contentProvider, getViewer(), contentProvider.getElements( null ), currentSelection, errorsAndSelection );
    
    return errorsAndSelection;
  }

  private void findItems( 
      final DeploymentController dc,
      final ITreeContentProvider contentProvider,
      final TreeViewer treeViewer,
      final Object[] elements, 
      final IDeploymentEditorSelection currentSelection, 
      final List<IDeploymentEditorSelection> errorsAndSelection ) {
    
    if( elements == null || elements.length < 0 ) {
      return;
    }

    if( treeViewer.getSorter() != null ) {
      // Sorts the array in place, so the result follows the displayed order in preorder; for
      // example, parent P with error children B and A yields P, A, B if P is selected or has an
      // error.
      treeViewer.getSorter().sort( treeViewer, elements );
    }

    for( Object o : elements ) {
      if( o instanceof IDeploymentEditorTreeSelection ) {
        IDeploymentEditorTreeSelection item = ( IDeploymentEditorTreeSelection )o;
        IMarker marker = dc.getMarkerHandler().getHighestPriorityMarker( 
            ( IDeploymentEditorTreeSelection )o );
        // Identity comparison, so an equal but distinct object is not treated as the current
        // selection.
        if( item == currentSelection || 
            ( marker != null && MarkerHandler.getMarkerSeverity( marker ) == IMarker.SEVERITY_ERROR ) ) {
          errorsAndSelection.add( item );
        }
      }
      
      // Recurses for every element, including those that are not tree selections, so error nodes
      // below them are still found.
      findItems( dc, 
                 contentProvider, 
                 treeViewer, 
                 contentProvider.getChildren( o ), 
                 currentSelection, 
                 errorsAndSelection );
    }
  }

  @Override
  protected int getWorstSeverity() {
   // A result of -1 means no element reported a severity above it.
   int worstSeverity = -1;
   
   final MarkerHandler markerHandler = DeploymentController.getInstance( 
       getPasProject() ).getMarkerHandler();
   
   final IStructuredContentProvider cp = ( IStructuredContentProvider )getViewer().getContentProvider();
   final Object[] elements = cp.getElements( null );
   if( elements != null ) {
     for( Object element : elements ) {
       if( !( element instanceof IDeploymentEditorSelection ) ) {
         continue;
       }
       IDeploymentEditorSelection selection = ( IDeploymentEditorSelection )element;
       
       // Only top-level elements are checked here; the marker handler is expected to fold in the
       // severity of their descendants.
       int inheritedSeverity = markerHandler.getInheritedSeverity( selection );
       if( inheritedSeverity > worstSeverity ) {
         worstSeverity = inheritedSeverity;
       }
     }
   }
   
   return worstSeverity;
  }
  
}
