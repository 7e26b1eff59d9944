package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.ui.actions.CreateTaskAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DeleteAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DeleteDeploymentAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DeploymentAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DeploymentSeparator;
import com.dravera.pas.platform.deployment2.internal.ui.actions.DisableEnableAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.OpenDomainObjectEditorAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.ShowInOtherViewAction;
import com.dravera.pas.platform.deployment2.internal.ui.actions.ShowPropertiesAction;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems.DeployableItemsSection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary.DeploymentSummarySection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets.DeploymentTargetSection;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * An abstract base class for all of the editor sections in the deployment editor.
 *
 */
public abstract class DeploymentViewerSectionPart extends SectionPart {
	
	/**
	 * Set once in the constructor by the abstract factory method. Any override that runs before
	 * that sees null.
	 */
	private final StructuredViewer _viewer;
	private final MainDeploymentPage _deploymentPage;
	
	private boolean _enabled;
	private ToolBarManager _toolBarManager;
	private List<Action> _toolbarActions;
	private ErrorAction _errorAction;
	private ListenerList listeners = new ListenerList();

	/**
	 * Subclasses should respect the selection expectations of the deployment editor. Namely, a
	 * section should attempt to select in this viewer filter any and all deployment nodes (represented
	 * by <code>IDeploymentEditorSelection</code>s) relevant to the supplied item. The section should also
	 * set its internal selection to the item, itself.
	 * @param itemToHighlight	The logical node to use as the selection when highlighting nodes
	 *					in this viewer.  If this viewer can show items represented by that node,
	 *					then ensure those items are visible and selected.
	 */
	public abstract void highlight( IDeploymentEditorSelection[] itemToHighlight );
	
	/**
	 * Subclasses should supply a structured viewer with its own provider, labels and so on.
	 * @param parent			Parent composite
	 * @param toolkit			Toolkit used to create the controls of the viewer
	 * @return					The new structured viewer
	 */
	protected abstract StructuredViewer createStructuredViewer( Composite parent, FormToolkit toolkit );
	
	/**
	 * Constructs the viewer section part.
	 * @param deploymentPage	The owning page
	 * @param parent			Parent composite
	 * @param toolkit			Toolkit used to create the controls of the section
	 * @param sectionTitle		Title of the section
	 * @param style				Additional section style bits
	 */
	public DeploymentViewerSectionPart( 
	        final MainDeploymentPage deploymentPage, 
	        final Composite parent, 
	        final FormToolkit toolkit, 
	        final String sectionTitle,
	        final int style ) {
	  super( parent, toolkit, Section.TITLE_BAR | style );
		
		_deploymentPage = deploymentPage;
		_toolbarActions = new ArrayList<Action>();
		// Shown in place of the normal toolbar while the section is collapsed, when it has
		// warnings or errors.
		_errorAction = new ErrorAction();
		
		GridDataFactory.fillDefaults()
		  .grab( true, true )
		  .applyTo( getSection() );
		
		final Composite client = toolkit.createComposite( getSection(), SWT.WRAP );
		getSection().setText( sectionTitle );  // -- adds the title
		getSection().setClient( client );
		
		client.setLayout( new GridLayout() );
		toolkit.paintBordersFor( client );
		
		// This calls a subclass method from the constructor, so subclass fields are not
		// initialised yet at that point.
		_viewer = createStructuredViewer( client, toolkit );  // -- abstract method
		_viewer.getControl().addFocusListener( new FocusListener() {
			public void focusLost( FocusEvent e) { }
			@Override public void focusGained( FocusEvent e ) {
				// Focusing the viewer makes this section the page's active part, so commands act
				// on its selection.
				getPage().setActivePart(DeploymentViewerSectionPart.this);
			}
		});
		
		_viewer.addDoubleClickListener( new IDoubleClickListener(){
			@SuppressWarnings("synthetic-access")
			@Override public void doubleClick( DoubleClickEvent event ) {
				// Only the first selected element is highlighted. An element that is not an
				// IDeploymentEditorSelection would throw ClassCastException.
				final StructuredSelection selection = (StructuredSelection)_viewer.getSelection();
				_deploymentPage.highlightObject(
												(IDeploymentEditorSelection)selection.getFirstElement(), 
												DeploymentViewerSectionPart.this );
			}			
		});
		
		_viewer.getControl().addListener( SWT.MouseDown, new Listener() {
			@SuppressWarnings("synthetic-access")
			@Override public void handleEvent( final Event event ) {
				_deploymentPage.restoreFeedbackMessage();
			}
		});
	

	  // -- The pop-up menu for the viewer
		final MenuManager menuMgr = new MenuManager( "#PopupMenu" ); //$NON-NLS-1$
		// The menu is rebuilt on every show, so each action's aboutToShow can decide its
		// visibility from the current selection.
		menuMgr.setRemoveAllWhenShown( true );
		menuMgr.addMenuListener( new IMenuListener() {
			@Override public void menuAboutToShow( final IMenuManager manager ) {
			  for( DeploymentAction action : getPopupActions() ) {
			    // Separators are converted to JFace separators and always added, even when the
			    // actions around them are hidden.
			    if( action instanceof DeploymentSeparator ) {
			      manager.add( new Separator() );
  			  } else {
  			    if( action.aboutToShow() ) {
  			      manager.add( action );
  			    }
  			  }
			  }
			}
		});
		Menu menu = menuMgr.createContextMenu( _viewer.getControl() );
		_viewer.getControl().setMenu( menu );
		
		_toolBarManager = new ToolBarManager( SWT.FLAT | SWT.HORIZONTAL );
		ToolBar toolbar = _toolBarManager.createControl( getSection() );
		getSection().setTextClient(toolbar);
		
		// This restores the expanded state stored in the project preferences. It also fills the
		// toolbar for the first time.
		setExpanded( isExpandedPreference() );
	}

	private List<DeploymentAction> getPopupActions() {
	  // The list order is the menu order. A fresh set of actions is built every time the menu
	  // opens.
	  final List<DeploymentAction> actions = new ArrayList<DeploymentAction>();  // Order matters
	  
	  actions.add( new ShowInOtherViewAction( this ) );
	  actions.add( new DeploymentSeparator( this ) );
	  actions.add( new DeleteDeploymentAction( this ) );
	  actions.add( new DeleteAction( this ) );
	  actions.add( new DeploymentSeparator( this ) );
	  actions.add( new DisableEnableAction( this, false ) );
	  actions.add( new DisableEnableAction( this, true ) );
	  actions.add( new DeploymentSeparator( this ) );
	  actions.add( new CreateTaskAction( this ) );
	  actions.add( new DeploymentSeparator( this ) );
	  actions.add( new OpenDomainObjectEditorAction( this ) );
	  actions.add( new DeploymentSeparator( this ) );
	  actions.add( new ShowPropertiesAction( this ) );
	  
	  return actions;
	}
	
	/**
	 * Returns the owning deployment page
	 */
	public MainDeploymentPage getPage() {
		return _deploymentPage;
	}
	
	public StructuredViewer getViewer() {
		return _viewer;
	}
	
	public void setEnabled(boolean val) {
		_enabled = val;
	}
	
	public boolean isEnabled() {
		return _enabled;
	}
	
	/**
	 * Whether this section supports selecting all the items in its viewer
	 * @return		Whether this section supports selecting all the items in its viewer
	 */
	@SuppressWarnings("static-method")
  public boolean canSelectAll() {
		return false;
	}
	
	/**
	 * Instructs this section to select all items in its viewer
	 */
	public void performSelectAll() {
		// Subclasses that support it should override this method
	}
	
	/**
	 * Returns whether there exists a selection in this viewer. Subclasses that may support
	 * deleting items should override this method and return <tt>true</tt> when there are items
	 * that can be deleted.
	 * @return		Whether there exists a selection in this viewer.
	 */
	@SuppressWarnings("static-method")
  public boolean canDelete() {
		return false;
	}
	
	/**
	 * Instructs this section to delete the selected items in its viewer
	 */
	public void performDelete() {
		// Subclasses that support it should override this method
	}
	
	/**
	 * Returns an appropriate viewer section for the supplied item
	 * @param selection		Logical object to find the most appropriate section to display
	 * @return				The appropriate viewer section for the supplied item
	 */
	@SuppressWarnings("unchecked")
	public static Class<? extends DeploymentViewerSectionPart> getAppropriateView( 
	    final IDeploymentEditorSelection selection ) {
	  
		// A null selection returns null. A non-null type not listed here throws
		// IllegalArgumentException.
		if( selection != null ) {
		  if( selection instanceof IDeployment2 ) {
		    return DeploymentSummarySection.class;
		  } else if( selection instanceof PLCResource ||
	               selection instanceof Task ||
	               selection instanceof DeployedNode ) {
	      return DeploymentTargetSection.class;
	    } else if( selection instanceof DeployableItemNode ) {
  			return DeployableItemsSection.class;
		  } else {
		    throw new IllegalArgumentException( "The selection is not supported " + selection ); 
		  }
		}
		
		return null;
	}
	
	/**
	 * Returns the stored expanded state of this section
	 * @return	the stored expanded state, <code>true</code> if none is stored
	 */
	public boolean isExpandedPreference() {
	  // The state is stored per project under the plugin node, with a key built from the concrete
	  // class name. So each section subclass keeps its own flag.
	  final IScopeContext projectScope = new ProjectScope( getPasProject().getEclipseProject() );
	  final IEclipsePreferences projectNode = projectScope.getNode( DeploymentUIPlugin.class.getName() );
	  
		return projectNode.getBoolean( this.getClass().getName() + "_expanded", true ); //$NON-NLS-1$
	}
	
	public void setExpandedPreference( final boolean expanded ) {
	  final IScopeContext projectScope = new ProjectScope( getPasProject().getEclipseProject() );
	  final IEclipsePreferences projectNode = projectScope.getNode( DeploymentUIPlugin.class.getName() );
	  
	  // The value is only put into the node and never flushed here, so it may not persist across
	  // sessions until the preferences are saved.
	  projectNode.putBoolean( this.getClass().getName() + "_expanded", expanded ); //$NON-NLS-1$
	}
	
	@Override
	protected void expansionStateChanged( final boolean expanded ) {
	  super.expansionStateChanged(expanded);
	  
	  setExpandedPreference( expanded );
	  
	  // The toolbar is rebuilt before the listeners are notified, so they see the final toolbar.
	  expansionStateChanged();
	  fireExpanding( expanded, false );
	}
	
	@Override
	protected void expansionStateChanging( final boolean expanding ) {
	  super.expansionStateChanging(expanding);
	  fireExpanding( expanding, true );
	}
	
	private void expansionStateChanged() {
    // The toolbar is cleared and refilled. When expanded it holds the registered actions. When
    // collapsed it holds at most the error or warning indicator.
    _toolBarManager.removeAll();
    
    if( getSection().isExpanded() ) {
      for( Action action : _toolbarActions ) {
        if( action instanceof DeploymentSeparator ) {
          _toolBarManager.add( new Separator() );
        } else {
          _toolBarManager.add( action );
        }
      }
    } else {
      if( _errorAction.shouldShow() ) {
        _toolBarManager.add( _errorAction );
      }
    }

    _toolBarManager.update( true );
	}
	
  protected void addToolbarActions( final Action action ) {
		_toolbarActions.add( action );
	}

	private class ErrorAction extends Action {
	  
	  public boolean shouldShow() {
      boolean shouldShow = false;
      
      final int worstSeverityMarker = getWorstSeverity();
      // The two checks do not overlap, since a severity equals at most one constant. Other values,
      // such as info or -1, hide the indicator.
      if( worstSeverityMarker == IMarker.SEVERITY_ERROR ) {
        setImageDescriptor( ImageUtils.getImageDescriptorFromRegistry( 
            "/images//obj16/error_obj.gif" ) ); //$NON-NLS-1$
        setText( Messages.Deployment_Editor_COLLAPSED_SECTION_CONTAINS_ERRORS_TOOLTIP );
        
        shouldShow = true;
      } 
      
      if( worstSeverityMarker == IMarker.SEVERITY_WARNING ) {
        setImageDescriptor( ImageUtils.getImageDescriptorFromRegistry( 
            "/images//obj16/warning_obj.gif" ) ); //$NON-NLS-1$
        setText( Messages.Deployment_Editor_COLLAPSED_SECTION_CONTAINS_WARNINGS_TOOLTIP );
        
        shouldShow = true;
      }
      
      return shouldShow;
	  }
	  
	  @Override
	  public void run() {
	    // Clicking the indicator expands the section, which brings the full toolbar back.
	    setExpanded( true );
	  }
	}

	/**
	 * Returns the severity of the highest-priority problem in this section. 
	 * <em>-1</em>: No errors at all
	 * {@link IMarker#SEVERITY_WARNING}: There are warnings, but no errors 
	 * {@link IMarker#SEVERITY_ERROR}: There are at least one error
	 * <p>
	 * Subclasses should override this method to provide the real severity of the section.
	 * </p>
	 * 
	 * @return  -1: No errors at all
	 *          {@link IMarker#SEVERITY_WARNING}: There are warnings, but no errors 
	 *          {@link IMarker#SEVERITY_ERROR}: There are at least one error
	 */
	protected int getWorstSeverity() {
	  return -1;
	}
	
	protected IPasProject getPasProject() {
	  return getPage().getPasProject();
	}
	
	/**
	 * Refreshes the viewer according to its current selection and deployed
	 * elements, respectively.
	 */
  public void refresh() {
    try {
      // Redraw is restored in finally. The toolbar is rebuilt because the severity may have
      // changed after the refresh.
      getViewer().getControl().setRedraw( false );
  
      getViewer().refresh();
      
      expansionStateChanged();
    } finally {
      getViewer().getControl().setRedraw( true );
    }
  }

  public void setExpanded( boolean expanded ) {
    // The "changing" event carries the state before the change, and the "changed" event carries
    // the state afterwards.
    fireExpanding( getSection().isExpanded(), true );
    
    getSection().setExpanded( expanded );
    
    expansionStateChanged();
    
    fireExpanding( getSection().isExpanded(), false );
  }

  public void addExpansionListener( final IExpansionListener listener ) {
    listeners.add( listener );
  }
  
  private void fireExpanding( 
      final boolean state, 
      final boolean before ) {
    
    // The size is read before the listener array. Both come from the same ListenerList, and adding
    // a listener while they fire is not reflected in this loop.
    final int size = listeners.size();
    if( size == 0 ) {
      return;
    }
    
    final ExpansionEvent e = new ExpansionEvent( this, state );
    
    final Object[] listenerList = listeners.getListeners();
    for( int i=0; i<size; i++ ) {
      final IExpansionListener listener = ( IExpansionListener )listenerList[ i ];
      if( before ) {
        listener.expansionStateChanging( e );
      } else {
        listener.expansionStateChanged( e );
      }
    }
  }

  public boolean isExpanded() {
    return getSection().isExpanded();
  }
  
  /**
   * Returns a single selected item
   * @return   a single selected item otherwise <code>null</code>
   */
  protected IDeploymentEditorSelection getSingleSelectedItem() {
    // This returns null when zero or several items are selected.
    IDeploymentEditorSelection selectedItem = null;

    final IStructuredSelection selection = ( IStructuredSelection )getViewer().getSelection();
    if( selection != null && selection.size() == 1 ) {
      selectedItem = ( IDeploymentEditorSelection )selection.getFirstElement();
    }

    return selectedItem;
  }

  public void setSelection( final IDeploymentEditorSelection[] itemsToHighlight ) {
    try {
      getViewer().getControl().setRedraw( false );
      
      // The true argument scrolls the selected items into view. Redraw is suspended so expanding
      // to reveal them repaints only once.
      getViewer().setSelection( new StructuredSelection( itemsToHighlight ), true );
      
    } finally {
      getViewer().getControl().setRedraw( true );
    }
  }

  public void setSelection( final IDeploymentEditorSelection itemToHighlight ) {
		getViewer().setSelection( new StructuredSelection( itemToHighlight ), true );
  }

  protected abstract List<IDeploymentEditorSelection> getErrorsAndSelection( 
      IDeploymentEditorSelection selection );

}
