package com.dravera.pas.motion.common.gui.tabs;

import com.dravera.pas.motion.common.gui.composites.IMotionObserverScrapper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * A device editor tab that builds its controls when it gains focus, disposes them when another tab
 * is selected, and drives observing and polling through the tab controller.
 */
public abstract class AMotionTab implements IMotionObserver, IPollingComponent, IConnectionObserver
{
	// the observer who may be a drive / logic / servomodule / etc.
	protected MotionEditorTabController _tabController = null;

	// the tab item itself
	protected CTabItem _item;

	// the scrolled composite
	protected ScrolledComposite _scrolledComposite = null;

	// list to hold all the motion observers
	protected List<IMotionObserver> _motionObserverComponentList = new ArrayList<IMotionObserver>();

	// the category of the device for the tab
	private MotionDeviceTypeHelper.Category _category;

	/**
	 * 
	 * @param controller 
	 * @param category
	 */
	public AMotionTab( MotionEditorTabController controller, MotionDeviceTypeHelper.Category category )
	{
		this._tabController = controller;
		this._category = category;
	}

	/**
	 *  create the scrolled composite
	 */
	protected void createScrolledComposite()
	{
		// A scrolled composite is only created when the tab item has a parent folder; setTabItem
		// must therefore run before createTabItem.
		if ( _item.getParent() != null )
		{
			int style = SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
			_scrolledComposite = new org.eclipse.swt.custom.ScrolledComposite( _item.getParent(), style );
			_scrolledComposite.setExpandHorizontal( true );
			_scrolledComposite.setExpandVertical( true );
		}
	}

	/**
	 * Return a minimum size of the composite
	 * @return
	 */
	public abstract Point getMinSize();

	/**
	 * This method should be overriden and create the content composite that will be
	 * displayed within the tab based on the device category
	 * @param category
	 * @return
	 */
	protected abstract Composite createContentComposite( MotionDeviceTypeHelper.Category category );

	/**
	 * @return the device of the tab controller
	 */
	public MotionDevice getDevice()
	{
		return this._tabController.getDevice();
	}
	
	public MotionEditorTabController getMotionEditorTabController()
	{
		return _tabController;
	}

	/**
	 * Sets the CTabitem
	 * Need this in order for the proper name of the tab to be created
	 * @param item
	 */
	public void setTabItem( CTabItem item )
	{
		this._item = item;
		this._item.setText(getName());
	}

	/**
	 * Returns the tab item created for this tab
	 * @return Tab item
	 */
	public CTabItem getCTabItem()
	{
		return this._item;
	}

	/**
	 * Create the tab item and display on the screen
	 * Also initialize the startup state
	 * @param category 
	 */
	private void createTabItem( MotionDeviceTypeHelper.Category category )
	{
		// The content composite is built separately and then reparented into the scrolled
		// composite.
		if ( _scrolledComposite != null && !_scrolledComposite.isDisposed() )
		{
			_scrolledComposite.dispose();
		}
		createScrolledComposite();
		Composite content = createContentComposite(category);
		content.setParent( _scrolledComposite );

		content.pack();
		_scrolledComposite.setContent( content );
		_scrolledComposite.setBackground( content.getBackground() );
		_item.setControl( _scrolledComposite );
		// The minimum size set here is what makes the scroll bars appear once the tab is smaller
		// than that size.
		_scrolledComposite.setMinSize( getMinSize() );
		GUIUtils.setUniformMotionVerticalScrollBarIncrement(_scrolledComposite);
		// The observers are collected after the content exists; collecting them earlier would find
		// no widgets.
		initStartUpState();
	}
	
	/**
	 * 
	 * @return
	 */
	public ScrolledComposite getScrolledComposite()
	{
		return this._scrolledComposite;
	}

	/**
	 * Return the 'contents' composite of the tab. This is generally the tab's main composite,
	 * minus the scrolledcomposite.
	 * @return
	 */
	public abstract Composite getContentsComposite();

	/**
	 * Called only upon focus gained (creation); this method collects the
	 * components of the tab that display model data
	 */
	private void initStartUpState()
	{
		_motionObserverComponentList = getWidgetsDisplayingModelData();
	}

	/**
	 *  build a list of components that will be set to read / write or read only
	 * @param readOnly
	 */
	protected abstract void setComponentsInTabReadOnly( boolean readOnly );

	/**
	 * @return the name of the tab
	 */
	public abstract String getName();

	/**
	 * Private method to obtain a list of all widgets which are children of the
	 * given composite and are instances of the IMotionObserver Marker interface
	 * @return
	 */
	private List<IMotionObserver> getWidgetsDisplayingModelData()
	{
		List<IMotionObserver> observersList = new ArrayList<IMotionObserver>();
		if ( getContentsComposite() != null && !getContentsComposite().isDisposed() )
		{
			// just gets the IMotionObserver objects, not Linker objects
			observersList = IMotionObserverScrapper.getObserversFromComposite( getContentsComposite().getParent() );
		}
		return observersList;
	}

	/**
	 * Disposes of the motion tab.
	 */
	public void dispose()
	{		
		stopObservingAndPolling();
	}
	
	/**
	 * Returns all Motion model objects that are being observed by this component.
	 * 
	 * @return a collection with the objects which ought to be observed
	 */
	public List<EObject> getModelObjectsToObserve()
	{
		List<EObject> modelToObserveList = new ArrayList<EObject>();
		modelToObserveList.add(this.getDevice());		
		return modelToObserveList;
	}

	@Override
	/*
	 * Convenience method to be called directly to set new guis.
	 */
	public void updateFromModel()
	{
		if ( _motionObserverComponentList == null )
		{
			return;
		}
		// An SWTException from one observer, such as an access to an already disposed widget, is
		// logged as a warning and the loop goes on with the rest.
		for ( IMotionObserver iMotionObserver : _motionObserverComponentList )
		{
			try
			{
				iMotionObserver.updateFromModel();
			}
			catch ( SWTException e )
			{
				MotionLogger.getLog().log( new Status( Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e ) ); //$NON-NLS-1$
			}
		}
	}

	/**
	 * used for notifying the gui that some component in the model has changed
	 * an the corresponding gui values have to be updated.
	 */
	public void update( Observable arg0, Object arg1 )
	{
		// Model changes may come from non-UI threads, so the update is queued on the display
		// thread.
		GUIUtils.getDisplay().asyncExec( new Runnable()
		{

			public void run()
			{
				updateFromModel();
			}
		} );
	}

	
	
	/**
	 * This method is run whenever an editor gains focus
	 */
	public void focusGained()
	{
		createGUI();
		boolean isDrive = MotionDeviceTypeHelper.isDrive( _category, false );
		// For a drive that is online, observing starts only when the tab is visible and not
		// covered by a modal shell. In every other case observing starts unconditionally.
		if(_tabController.isOnline() && isDrive)
		{
			boolean isPollingPermittedToStart = isPollingPermittedToStart();
			if (isPollingPermittedToStart)
			{
				startObserving();
			}
		}
		else
		{
			startObserving();
		}
	}

	/**
	 * Checks several conditions to see if we are in a position to start
	 * the polling action. Conditions include (1) "Is tab visible?" (2) 
	 * "Is any popup shell visible?" (3) "Is tab disposed?"
	 * 
	 * @return True, if conditions are satisfied which allow the polling to begin
	 */
	private boolean isPollingPermittedToStart()
	{
		boolean permitStart = false;
		// getContentsComposite must be non-null here; createGUI has just ensured that for an empty
		// or disposed composite.
		boolean isDisposed = getContentsComposite().isDisposed();
		
		if (!isDisposed)
		{
			boolean isVisable = getContentsComposite().isVisible();
			boolean isThereAPopupShell = isModalShellVisible();
			permitStart = !isDisposed && isVisable && !isThereAPopupShell;
	
			if(!permitStart)
			{
				MotionLogger.logInfo("We'd like to poll, but the UI conditions are not right", "com.dravera.pas.motion.common.gui");
				MotionLogger.logInfo(">> Is tab Visible? "+isVisable, "com.dravera.pas.motion.common.gui");
				MotionLogger.logInfo(">> Is there a popup shell? "+isThereAPopupShell, "com.dravera.pas.motion.common.gui");
				MotionLogger.logInfo(">> Is tab disposed? "+isDisposed, "com.dravera.pas.motion.common.gui");
			}
			
		}
					
		return permitStart;
	}
	
	/**
	 * Method which checks whether there *is* a modal shell (eclipse workbench) visible.
	 * @return True, if a modal shell *is* visible
	 */
	private boolean isModalShellVisible()
	{
		boolean isThereAPopupShell = false;
		// Throws NullPointerException if no workbench window is active, such as during shutdown.
		Shell applicationShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		Display display = GUIUtils.getDisplay();
		Shell activeShell = display.getActiveShell();

		// Any active shell other than the main workbench shell, including null, counts as a popup.
		isThereAPopupShell = activeShell != applicationShell;
		
		return isThereAPopupShell;
	}
	
	/**
	 * Creates tab and tab items
	 */
	private void createGUI()
	{
		if ( shouldIRecreateAllUIControls() )
		{
			createTabItem( _category );			
		}
	}
		
	/**
	 * This method will tell the tabController to start observing the model
	 * elements, getting updated guides and/or polling for data (if applicable).
	 */
	public void startObserving()
	{
		AMotionTab thisTab = this;
		
		boolean IS_DRIVE = MotionDeviceTypeHelper.isDeviceDrive(getDevice(), false);
		if( _tabController.isOnline() && IS_DRIVE )
		{
			// syncExec blocks until the CAN switch finishes, so polling is only set up on the
			// switched connection.
			if ( _tabController.needToSwitchCAN() )
			{
				SwitchCANThread switchCANThread = new SwitchCANThread();
				GUIUtils.getDisplay().syncExec( switchCANThread );
			}
			
			// Give the tab a reference to the tab task so it can directly control it
			_tabController.setPollingTask( thisTab.getPollingTask() );
		}
			// Observing starts for every device, not only online drives; its failures are logged
			// and not propagated.
			try
			{
				_tabController.startObserving( thisTab );
			}
			catch(Exception e)
			{
				MotionLogger.getLog().log( new Status( Status.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e ) ); //$NON-NLS-1$
			}				
		
	}

	/**
	 * Returns true or false, depending on whether or not this tab should
	 * recreate all UI widgets within itself.
	 * 
	 * @return
	 */
	private boolean shouldIRecreateAllUIControls()
	{
		// An empty contents composite also counts as needing recreation, because destroyUIControls
		// disposes only the children.
		if (getContentsComposite() == null || getContentsComposite().isDisposed() || getContentsComposite().getChildren().length==0)
		{
			return true;
		}
		return false;
	}

	/**
	 * this method is run whenever an editor loses the focus
	 */
	public void focusLost()
	{
		// The controls are disposed only if another tab is selected. Observing and polling stop
		// either way, so the second stop inside destroyUIControls repeats it.
		destroyUIControls();
		stopObservingAndPolling();
	}

	/**
	 * Disposes the controls of the tab if another tab is selected
	 */
	private void destroyUIControls()
	{
		if ( shouldWeDisposeControls() )
		{
			GUIUtils.disposeAllChildren(getContentsComposite());
			stopObservingAndPolling();
		}
	}

	/**
	 * Returns if the tab controls should be disposed or if they should remain.
	 * 
	 * @return
	 */
	private boolean shouldWeDisposeControls()
	{
		boolean destroy = false;
		if ( _item != null && !_item.isDisposed() )
		{
			CTabItem selectedItem = _item.getParent().getSelection();
			boolean motionCompositeExists = getContentsComposite() != null && 
					!getContentsComposite().isDisposed();
						
			// Controls are kept when no item is selected or this tab is still selected.
			if( motionCompositeExists && ( selectedItem != null ) && ( selectedItem != _item ) )
			{
				destroy = true;
			}
		}
		return destroy;
	}
	
	/**
	 * Overridable method to stop observing and polling for this tab.
	 */
	public void stopObservingAndPolling()
	{
		_tabController.stopObserving();
		_tabController.stopPolling();
	}
	
	@Override
	public abstract void handleConnectionOpen();
	
	@Override
	public abstract void handleConnectionClosed();
	
	@Override
	public abstract void handleConnectionConnecting();

	/**
	 * Returns the advanced editor type of this tab.
	 * 
	 * @return
	 */
	public abstract String getAdvancedEditorType();	
	
	public abstract String getParentAdvancedEditorType();
	
	/**
	 * Switch CAN communication. Simple thread runner 
	 *
	 */
	public class SwitchCANThread extends Thread
	{
		public SwitchCANThread()
	    {
	        super( "SwitchCANThread" );
	    }
		
		public void run()
		{
			try
			{
				// An interrupted switch stops observing and polling and informs the user. This
				// runs on the display thread through syncExec, not as a separate thread.
				_tabController.switchCANCommunication();
			}
			catch ( InterruptedException e )
			{
				_tabController.stopObserving();
				_tabController.stopPolling();
				MotionMessageBox.showMessage( "Communication error" ); //$NON-NLS-1$
				MotionLogger.logError( e );
			}
		}
	}
}
