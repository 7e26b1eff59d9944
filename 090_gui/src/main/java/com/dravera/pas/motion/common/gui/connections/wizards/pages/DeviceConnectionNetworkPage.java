package com.dravera.pas.motion.common.gui.connections.wizards.pages;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.connections.wizards.DeviceConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.DeviceConnectionWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.connections.network.DeviceConnectionNetworkPageController;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonBuilder;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.tree.provider.NetworkActionEditingSupport;
import com.dravera.pas.motion.common.logic.tree.provider.NetworkComparisonTreeLabelProvider;
import com.dravera.pas.motion.common.logic.tree.provider.NetworkTreeContentProvider;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * This represents the second wizard page for the Device Connection Wizard, it
 * displays a comparison of the currently assigned network and the network that
 * was discovered.
 * 
 * 
 */
public class DeviceConnectionNetworkPage extends WizardPage implements IConnectionSettingsWizardPage
{
    // A TreeViewer that shows the comparison between the nodes in the project
    // network and nodes discovered on the network.
    private TreeViewer _comparisonTreeViewer;

    // The controller that manages the network page logic.
    private DeviceConnectionNetworkPageController _npController = null;

    /**
     * These paths are keys into the plugin's image registry and are reused by the legend and the
     * tree label provider, so the legend icon and the tree icon for each state always match.
     */
    private static final String IMG_DEVICE_MATCH_PATH = "/images/icons/complete_status.gif"; //$NON-NLS-1$
    private static final String IMG_DISCOVERED_DEVICE_NOT_IN_PROJECT_NET_PATH = "/images/icons/add_att.gif"; //$NON-NLS-1$
    private static final String IMG_PROJECT_DEVICE_NOT_IN_DISCOVERED_NET_PATH = "/images/icons/delete_edit.gif"; //$NON-NLS-1$
    private static final String IMG_DISCOVERED_DEVICE_IN_PROJECT_OUTSIDE_NET_PATH = "/images/icons/warn_tsk.gif"; //$NON-NLS-1$

	/**
	 * This is the same viewer that createTreeViewer returns into _comparisonTreeViewer. It is kept
	 * separately together with _tree so that isPageComplete can inspect the widget directly.
	 */
	private TreeViewer _treeViewer;

	private Tree _tree;

    /**
     * Constructor for the {@code DeviceConnectionNetworkPage}
     * 
     * @param pageName
     *            The name of the page.
     * @param w
     *            The {@link DeviceConnectionWizard} that contains the page.
     */
    public DeviceConnectionNetworkPage( final String pageName, final DeviceConnectionWizard w )
    {
        super( pageName );
        setTitle( pageName );
        setWizard( w );
    }

	/**
	 * This is false until a comparison result has been received through update, and false again
	 * after clear() drops the controller.
	 */
	public boolean isNetworkComparisonAvailable()
	{
		boolean isNetworkComparisonAvailable = false;
		if ( null != _npController )
		{
			isNetworkComparisonAvailable = _npController.isNetworkComparisonAvailable();
		}
		return isNetworkComparisonAvailable;
	}

	/**
	 * Set the default message for the page;
	 */
	public void setPageDefaultMessage()
	{
		setDialogMessage( Messages.DeviceConnectionNetworkPage_SCANNING, IMessageProvider.INFORMATION );
	}

	public void setPageChangesToBeConfirmedMessage()
	{
		setDialogMessage( Messages.DeviceConnectionNetworkPage_MANAGE, IMessageProvider.INFORMATION );
	}

	/**
	 * The connection summary is read from the top of the connection history on every call, so the
	 * message always reflects the most recently stored connection. The sentence is inserted as the
	 * first argument of the formatted message and the summary as the second.
	 */
	private void setDialogMessage( String scentance, int msgType )
	{
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		ConnectionSettings cs = mgr.getTopPreferenceConnectionSettings();

		String defaultMsg = ResourceStringFormatter.formatResource(
			Messages.DeviceConnectionNetworkPage_CONNECTED_MSG,
			new String[] { scentance, cs.getSummary() }
		);

		setMessage( defaultMsg, msgType );
	}

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl( final Composite parent )
    {
        /* Create a composite to hold the widgets */
        final Composite pageContents = new Composite( parent, SWT.NONE );

        // Defines the layout for pageContents so that it fills the available
        // dialog area.
        LayoutUtils.setCompositeGridLayoutAndGridDataToFilledTop( pageContents, 1 );

        // The tree is created before the legend, so the tree sits above the legend in the
        // single-column layout.
        createComparisonTree( pageContents );
        addLegendComposite( pageContents );

        /* Set the page control */
        setControl( pageContents );
    }

    /**
     * Create a tree that will display comparison between the current network
     * and the discovered network.
     * 
     * @param p
     *            the parent composite.
     */
    private void createComparisonTree( final Composite p )
    {
		_comparisonTreeViewer = createTreeViewer(
			p,
			Messages.DeviceConnectionNetworkPage_ComparisonTree
		);
    }

    private void addLegendComposite( final Composite p )
    {
		// Create an expandable composite to place the legend content into.
		final ExpandableComposite eComp = new ExpandableComposite( p, 68 );
		eComp.setText( Messages.DeviceConnectionNetworkPage_Key_Legend );

		GUIUtils.setControlFontStyle( eComp, SWT.BOLD );
		eComp.setExpanded( true );
		eComp.setLayout( new GridLayout() );

		// Create the legendary composite.
		final Composite legendaryComp = new Composite( eComp, SWT.NONE );
		final GridLayout legCompGL = new GridLayout( 2, false );
		legendaryComp.setLayout( legCompGL );
		legendaryComp.setLayoutData( LayoutUtils.getFillHorizontalOnly() );

		//
		// Add the table rows for the legendary.
		//
		addLegendaryRow(
			legendaryComp,
			Messages.DeviceConnectionNetworkPage_Key_Match,
			getImageFromRegistry( IMG_DEVICE_MATCH_PATH )
		);

		addLegendaryRow(
			legendaryComp,
			Messages.DeviceConnectionNetworkPage_Key_Device_Exists_Outside_Project,
			getImageFromRegistry( IMG_DISCOVERED_DEVICE_IN_PROJECT_OUTSIDE_NET_PATH )
		);

		addLegendaryRow(
			legendaryComp,
			Messages.DeviceConnectionNetworkPage_Key_In_Discovered,
			getImageFromRegistry( IMG_DISCOVERED_DEVICE_NOT_IN_PROJECT_NET_PATH )
		);

		addLegendaryRow(
			legendaryComp,
			Messages.DeviceConnectionNetworkPage_Key_Replaced,
			PlatformUI.getWorkbench().getSharedImages().getImage( ISharedImages.IMG_ELCL_SYNCED )
		);

		addLegendaryRow(
			legendaryComp,
			Messages.DeviceConnectionNetworkPage_Key_In_Project,
			getImageFromRegistry( IMG_PROJECT_DEVICE_NOT_IN_DISCOVERED_NET_PATH )
		);

		// The legend composite must be set as the client, or expanding and collapsing would not
		// show or hide it.
		eComp.setClient( legendaryComp );
    }

	private Image getImageFromRegistry( String activatorImagePath )
	{
		// The image registry returns null for a path that was never registered, which leaves the
		// label without an image.
		Image img = Activator.getDefault().getImageRegistry().get( activatorImagePath );
		return img;
	}

	private void addLegendaryRow( Composite legendary, String keyText, Image img )
	{
		// Create the composite for the row with the index labels.
		final Composite row = new Composite( legendary, SWT.NONE );

		// Defines the grid layout for the legend row.
		final GridLayout rowGL = LayoutUtils.createGridLayoutWithZeroMargins();
		rowGL.marginWidth = 10;
		rowGL.numColumns = 2;
		row.setLayout( rowGL );
		final GridData rowGD = LayoutUtils.getFillHorizontalOnly();
		rowGD.grabExcessVerticalSpace = false;
		row.setLayoutData( rowGD );

		// Create a label to hold the device image, and place it.
		final Label newToNetworkLbl = new Label( row, SWT.NONE );
		newToNetworkLbl.setImage( img );

		// A fixed 20x16 image cell keeps the text column aligned across all legend rows, even when
		// the icons differ in size or an icon is missing.
		final int imgWidth = 20;
		final int imgHeight = 16;
		newToNetworkLbl.setLayoutData( new GridData( imgWidth, imgHeight ) );

		// Add label text describing the image icon.
		final Label newToNetworkTxtLbl = new Label( row, SWT.NONE );
		newToNetworkTxtLbl.setText( keyText );
	}

    /*
     * Set the default tree states. This should be called after changing
     * trees contents.
     */
    private void setPageDefaults()
    {
		// This runs after every setInput so that nested comparison nodes are visible without the
		// user expanding them.
		_comparisonTreeViewer.expandAll();
    }

	private TreeViewer createTreeViewer( Composite p, String name )
	{
		final Group dGroup = new Group( p, SWT.NONE );
		dGroup.setSize( 200, 300 );
		LayoutUtils.setCompositeGridLayoutAndGridDataToFilled( dGroup, 1 );
		// This cast depends on the LayoutUtils call above having installed GridData on the group.
		final GridData gd = (GridData) dGroup.getLayoutData();
		final int gridHeight = 150;
		gd.heightHint = gridHeight;

		dGroup.setText( name );

		final int style = SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
		_treeViewer = new TreeViewer( dGroup, style );

		_tree = _treeViewer.getTree();
		_tree.setLinesVisible( true );
		_tree.setHeaderVisible( true );
		_tree.setSize( 540, 100 );
		_tree.setLayoutData( LayoutUtils.getFillBothGrabBothGridData() );

		//
		// Create the network comparison tree columns.
		//
		createTreeViewerColumn( _treeViewer, Messages.DeviceConnectionNetworkPage_TYPE_COL, 160 );
		createTreeViewerColumn( _treeViewer, Messages.DeviceConnectionNetworkPage_NAME_COL, 200 );
		createTreeViewerColumn( _treeViewer, Messages.DeviceConnectionNetworkPage_SERIAL_COL, 100 );
		// The value 3 is the zero-based index of this fourth column, which comes after the type,
		// name and serial columns. Adding or reordering columns shifts this index.
		createActionComboTreeViewerColumn( _treeViewer, Messages.DeviceConnectionNetworkPage_ACTION_COL, 160, 3 );

		_treeViewer.setContentProvider( new NetworkTreeContentProvider() );

		_treeViewer.setLabelProvider(
			new NetworkComparisonTreeLabelProvider(
				getImageFromRegistry( IMG_DEVICE_MATCH_PATH ),
				getImageFromRegistry( IMG_PROJECT_DEVICE_NOT_IN_DISCOVERED_NET_PATH ),
				getImageFromRegistry( IMG_DISCOVERED_DEVICE_NOT_IN_PROJECT_NET_PATH ),
				getImageFromRegistry( IMG_DISCOVERED_DEVICE_IN_PROJECT_OUTSIDE_NET_PATH ),
				PlatformUI.getWorkbench().getSharedImages().getImage( ISharedImages.IMG_ELCL_SYNCED )
			)
		);

		_treeViewer.refresh();

		return _treeViewer;
	}

	private TreeViewerColumn createTreeViewerColumn( TreeViewer viewer, String columnText, int width )
	{
		final TreeViewerColumn viewerColumn = new TreeViewerColumn( viewer, SWT.NONE );

		final TreeColumn column = viewerColumn.getColumn();
		column.setWidth( width );
		column.setResizable( true );
		column.setMoveable( true );
		column.setText( columnText );

		return viewerColumn;
	}

	private void createActionComboTreeViewerColumn( TreeViewer viewer, String columnText, int width, int columnNumber )
	{
		final TreeViewerColumn comboViewerColumn = createTreeViewerColumn( viewer, columnText, width );
		comboViewerColumn.setEditingSupport( new NetworkActionEditingSupport( viewer ) );
	}

    /**
     * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
     */
    public boolean isPageComplete()
    {
		// The page is complete only when no error or warning message is shown and the tree has at
		// least one item. If the tree has not been created yet or is disposed, it does not count
		// as empty.
		boolean isPageComplete = false;
		boolean isErrorMsgDisplayed =
			( IMessageProvider.ERROR == getMessageType() ) || ( IMessageProvider.WARNING == getMessageType() );

		boolean isTreeEmpty = false;
		if ( !isErrorMsgDisplayed && _tree != null && !_tree.isDisposed() )
		{
			if ( _tree.getItemCount() == 0 )
			{
				isTreeEmpty = true;
			}
		}

		isPageComplete = !isErrorMsgDisplayed && !isTreeEmpty;

        return isPageComplete; 
    }

    @Override
    public boolean canFlipToNextPage()
    {
        // This is the last page, so the wizard can only finish from here and never moves on.
        return false;
    }
    
    public void update(Observable obs, Object update) 
    {
        // The update payload type selects the action. A scanned network is compared first, a ready
        // comparison is displayed, and a mission end event reports an error. Any other payload is
        // ignored.
        if(update instanceof NetworkNode)
        {
            // A network was scanned, so this needs to be compared with the
            // current network.
            NetworkNode scanNetwork = (NetworkNode)update;
            compareAndRefresh(scanNetwork);
        }
        
        else if(update instanceof INetworkComparisonNode)
        {
            // We have been given a result to be compared.
            INetworkComparisonNode comparisonNode = (INetworkComparisonNode)update;
            refresh(comparisonNode);
        }
        
        else if(update instanceof PMCMissionEventType)
        {
            PMCMissionEventType res = (PMCMissionEventType)update;
            manageUpdateScanNetworkError(res);
        }
    }

    private void refresh(INetworkComparisonNode comparisonNode)
    {
		// Set the network page controller, which will manage the page
		// logic.
		_npController = new DeviceConnectionNetworkPageController( comparisonNode );

		// If the comparison in compareAndRefresh failed, comparisonNode is null at this point.
		if ( !_npController.isNetworkComparisonAvailable() )
		{
			setDialogMessage( Messages.DeviceConnectionNetworkPage_ERROR_NO_NETWORK_AVILABLE_LABEL, IMessageProvider.ERROR );
		}
		else if ( _npController.isNetworkMismatch() )
		{
			setDialogMessage( Messages.DeviceConnectionNetworkPage_RootMismatch, IMessageProvider.ERROR );
			// On a root mismatch the tree is still filled so the user can inspect it. The error
			// message keeps isPageComplete false.
			_comparisonTreeViewer.setInput( _npController.getComparisonTreeInput() );
		}
		else
		{
			if ( NetworkComparisonNodeInspector.doNodesAtAllLevelsMatch( comparisonNode ) )
			{
				DeviceConnectionWizardDialog wzdDlg = ( (DeviceConnectionWizardDialog) getContainer() );
				// When every level matches there is nothing for the user to confirm, so the wizard
				// finishes at once. The return below also skips updateButtons and expandAll.
				wzdDlg.pressFinish();

				// Stop processing the rest of the refresh since the finish
                // occurred.
                return;
            }

            setPageChangesToBeConfirmedMessage();
            _comparisonTreeViewer.setInput(_npController.getComparisonTreeInput() );
        }

        // Since the page content has changed, the ability to press finish or next button may
        // need to be updated.
        getWizard().getContainer().updateButtons();
        setPageDefaults();
    }

    /*
     * Compare a network with the project network and update the
     * page with the results.
     */
    private void compareAndRefresh(NetworkNode discoveredNetwork)
    {
        
        DeviceConnectionWizard wzd = (DeviceConnectionWizard)getWizard();
		INetworkComparisonNode cNode = null;

		try
		{
			cNode = NetworkComparisonBuilder.compare( wzd.getDevice(), discoveredNetwork );
		}
		catch ( ExecutionException e )
        {
			setDialogMessage( Messages.DeviceConnectionNetworkPage_ERROR_NO_NETWORK_AVILABLE_LABEL, IMessageProvider.ERROR );

			MotionLogger.getLog().log(
				new Status(
					IStatus.WARNING,
					"com.dravera.pas.motion.common.gui", //$NON-NLS-1$
					e.getMessage(),
					e
				)
			);
		}

		// This refresh runs even after a failed comparison, with a null node, so that a new
		// controller replaces the old one.
		refresh( cNode );
	}

	private void manageUpdateScanNetworkError( PMCMissionEventType res )
	{
		// Event types other than timeout, cancel and error keep the default Message.
		Message endMsg = new Message();
		if ( PMCMissionEventType.END_TIMEOUT == res )
		{
			endMsg = new Message( Messages.DeviceConnectionNetworkPage_Timeout, IMessageProvider.ERROR );
		}
		else if ( PMCMissionEventType.END_CANCEL == res )
		{
			endMsg = new Message( Messages.DeviceConnectionNetworkPage_Cancelled, IMessageProvider.WARNING );
		}
		else if ( PMCMissionEventType.END_ERROR == res )
		{
			endMsg = new Message( Messages.DeviceConnectionNetworkPage_Error, IMessageProvider.ERROR );
		}

		// An ERROR or WARNING type set here makes isPageComplete return false, and the
		// updateButtons call below applies that to the buttons.
		setMessage( endMsg.getMessage(), endMsg.getMessageType() );
        
        // Since the page content may have changed, the ability to press finish or next button needs to be updated.
        getWizard().getContainer().updateButtons();
        
	}

	/**
	 * Clears the network page, removing the previous network page controller and
	 * resetting the comparison tree.
	 */
	public void clear()
	{
		// Remove the old controller.
		_npController = null;

		// Clear the comparison tree because the device connection may
		// have changed.
		_comparisonTreeViewer.setInput( new ArrayList<INetworkComparisonNode>() );
	}

	/**
	 * Retrieve the user nodes actions from this wizard page and perform the action for the node with the
	 * page controller.
	 * 
	 * @return The project was changed and the project manager tree is refreshed. 
	 * @throws NetworkModificationException
	 */
	public boolean performNetworkPageFinish()
		throws NetworkModificationException
	{
		// Get the comparison tree viewer input to provide the controller later.
		@SuppressWarnings( "unchecked" )
		final List<INetworkComparisonNode> projectTreeInput = (List<INetworkComparisonNode>) _comparisonTreeViewer.getInput();

		// Perform the actions.
		boolean isRefreshProjectTree = _npController.performNetworkPageFinish( projectTreeInput );
		
        // The project manager tree relies on these changes to display data, but it does not
        // refresh on its own, so refresh it here.
        //
        if( isRefreshProjectTree )
        {
            // This refresh happens only when the controller reports that the project changed.
            GUIUtils.refreshProjectManagerTree();
        }

        return isRefreshProjectTree;
    }

    /**
     * Return the connection details.
     * 
     * @return The connection details.
     */
	public ConnectionSettings getConnectionDetails()
	{
		// Always send back the top of the preference table.
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		// The result is read fresh from the history each time, so it never depends on this page's
		// state.
		ConnectionSettings cs = mgr.getTopPreferenceConnectionSettings();

        return cs;
    }

    /**
     * Get all devices that have been discovered on the network.
     *
     * @return All devices found.
     */
	public List<MotionDevice> getDiscoveredNetworkDevices()
	{
		// A comparison must have been received since the last clear(), because _npController is
		// used here without a null check.
		return NetworkInspectorUtils.getAllDevicesAsList( _npController.getDiscoveredNetworkCopy() );
	}

    /**
     * Method to query all devices of the project network.
     * 
     * @return Provides a list of the MotionDevices in the project network.
     * @throws Exception
     */
	public List<MotionDevice> getProjectNetworkDevices()
		throws Exception
	{
		List<MotionDevice> projectNetworkDeviceList = new ArrayList<MotionDevice>();
		if ( null != _npController )
		{
			projectNetworkDeviceList = _npController.getProjectNetworkDevices();
		}

        return projectNetworkDeviceList;
    }
    
    /**
     * Get the root device in the project network page.
     * 
     * @return The device that is the root node in the project network.
     */
    public MotionDevice getRootDeviceOfProjectNetwork() 
    {
		MotionDevice rootDeviceOfProjectNetwork = null;
		if ( null != _npController )
		{
			rootDeviceOfProjectNetwork = _npController.getRootDeviceOfProjectNetwork();
		}

		return rootDeviceOfProjectNetwork;
	}
}
