package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Dialog listing forced items; on OK, each selected JobItem is added to its device's watch list,
 * or found there, and then selected in the watch view.
 */
public class ForceListDialog extends PilzTitleAreaDialog {

	//Logger
    private static Logger _logger = null;
    
    //Main viewer and list of selected nodes
 	private TreeViewer _viewer = null;
 	/**
 	 * Null means nothing is selected; verifyComplete relies on this to show the prompt.
 	 */
 	private List<Object> _selectedNodes = null;
 	
 	//Force items, passed in
 	private final List<ForceListItem> _forceItems;
 	
    /**
     * Returns the Logger of this class.
     * 
     * @return The Logger of this class.
     */
    public static Logger getLogger()
    {
        if (_logger == null)
        {
            _logger = PlatformCorePlugin.getLogger(ForceListDialog.class);
        }

        return _logger;
    }
	
	public ForceListDialog(Shell parent, List<ForceListItem> forceItems) {
		super(parent, ResourceMessages.ForceList_LABEL);
		_forceItems = forceItems;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Select All
		createButton(parent, IDialogConstants.SELECT_ALL_ID, 
				ResourceMessages.ForceListDialog_SelectAll, false);
		// verifyComplete runs after the base buttons exist, so the page starts incomplete with the
		// selection prompt shown.
		super.createButtonsForButtonBar(parent);
		verifyComplete();
	}
	
	@Override
	protected Control createPilzDialogArea(Composite parent) {
		//Create the main panel
        final GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;

		final GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
        setTitle(ResourceMessages.ForceList_TITLE);
        
        //Create the viewer
        TreeViewer viewer = createViewer(mainPanel);
        viewer.setInput(_forceItems);
        
        //Apply Pilz look and feel
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(viewer.getTree());
        
        return mainPanel;
	}
	
	private TreeViewer createViewer(Composite parent) {
	    
	    //Create the tree
        _viewer = new TreeViewer(parent, SWT.V_SCROLL | SWT.H_SCROLL
                | SWT.MULTI | SWT.FULL_SELECTION);

        //Set the content provider
        _viewer.setContentProvider(new ForceListContentProvider());
        
        //Set the label provider
        ForceListLabelProvider labelProvider =
        		new ForceListLabelProvider();
        _viewer.setLabelProvider(labelProvider);
        
        //Configure viewer
        _viewer.setAutoExpandLevel(3);
        
      //Add a listener to the selection actions so that the buttons
        //and title and/or error message can be updated
        _viewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                TreeSelection selection = (TreeSelection) event.getSelection();
                
                //Get the set of selected nodes
                if (!selection.isEmpty())
                {
                //Keep the set of selected nodes
                List<Object> selectedNodes =
                        selection.toList();
                // The list comes from the current event, so it reflects only the latest selection.
                _selectedNodes = selectedNodes; 
                } else {
                	_selectedNodes = null;
                }
                
                verifyComplete();
            }
        });
        
      //Add a tool tips to the tree view for long names
        ColumnViewerToolTipSupport.enableFor(_viewer, ToolTip.NO_RECREATE);

        Tree tree = _viewer.getTree();
        
    	GridData gridData = new GridData(GridData.FILL_BOTH);
        tree.setLayoutData(gridData);
        // Packs before the columns are added; the fixed widths below set the final column sizes.
        tree.pack();
        
      //Add the variable Column
        TreeColumn var = new TreeColumn(tree, SWT.LEFT);
        var.setText(ResourceMessages.CVariable_LABEL);
        var.setWidth(400);
        TreeViewerColumn view = new TreeViewerColumn(_viewer, var);
        view.setLabelProvider(new TreeColumnViewerLabelProvider(
                labelProvider));
        
        //Add the value Column
        var = new TreeColumn(tree, SWT.LEFT);
        var.setText(ResourceMessages.CValue_LABEL);
        var.setWidth(100);
        view = new TreeViewerColumn(_viewer, var);
        view.setLabelProvider(new TreeColumnViewerLabelProvider(
                labelProvider));
        
        //Set the tree header properties
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);
        
        //Add tree listener to enforce row spacing
        tree.addTreeListener(new PilzLookAndFeelTreeListener());
	    return _viewer;
	}
	
	/**
	 * The page is complete only when at least one selected node is a JobItem; other nodes, such as
	 * grouping rows, cannot be added to a watch list.
	 */
	private void verifyComplete() {
	    setPageComplete(false);
        if (_selectedNodes == null)
        {
            setErrorMessage(ResourceMessages.SelectForceItem_LABEL);
            return;
        }
        
        //Verify that at least one node is selected that can be forced
        boolean notFound = true;
        for (Object selectedNode : _selectedNodes)
        {
            if (selectedNode instanceof JobItem)
            {
                notFound = false;
                break;
            }
        }
        if (notFound)
        {
            setErrorMessage(ResourceMessages.SelectForceItem_LABEL);
            return;
        }
        setErrorMessage(null);
        setPageComplete(true);
	}
	
	@Override
    protected void buttonPressed(int buttonId) {
        if (buttonId == IDialogConstants.SELECT_ALL_ID)
        {
        	// Select All updates _selectedNodes here because selectAll on the widget may not raise
        	// a viewer selection event.
        	Tree tree = _viewer.getTree();
        	tree.selectAll();
            TreeSelection selection = (TreeSelection) _viewer.getSelection();
            List<Object> selectedNodes = selection.toList();
            _selectedNodes = selectedNodes;
            verifyComplete();
            tree.setFocus();
        }
        // Also passed to the base class; only OK and Cancel close the dialog there.
        super.buttonPressed(buttonId);
    }
	
	/**
     * Get the list name for this device.
     * 
     * @param deviceName the name of the device
     * @return the name of the watch list for the device
     */
    public String getListName(String deviceName) {
        String listName = NLS.bind(ResourceMessages.RemoteVariablesForDevice,
                deviceName);
        return listName;
    }
	
	@Override
	protected void okPressed() {
	    // Closes the dialog first; the selection is kept in _selectedNodes, so the loop below
	    // still has it.
	    super.okPressed();
	    
	    //Keep list of affected names and variables for update
        List<String> affectedLists = new ArrayList<String>();
        List<WatchedVariable> affectedVars = new ArrayList<WatchedVariable>();
        List<WatchList> updatedWatchLists = new ArrayList<WatchList>();
	    
	    //Get the active project
	    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	    IPlatformInstanceTreeNode root = DebugInstanceTreeProxy.getInstance().getInstanceTree();
	    
	    VariableWatchLogicControl variableControl = VariableWatchLogicControl.getInstance();
	    
	    for (Object selectedNode : _selectedNodes)
	    {
	        if (selectedNode instanceof JobItem)
	        {
	            //Get the link for the selected node
	            JobItem jobItem = (JobItem) selectedNode;
		    	Link link = jobItem.getLink();
		    	if (link != null)
		    	{
		    	    //Create a variable for the link and add it to the device's watch list
		    	    IPlatformInstanceTreeNode node = PITUtils.findNodeBasedOnLink(root, link);
		    	    String listName;
		    	    AbstractDeploymentTarget device = null;
		    	    // Global variables find their device through their task; other links use the
		    	    // deployment target.
		    	    if (LogicUtils.isLinkToGlobalVar(link)) {
		    	        Task task = DebugLogicUtilities.getTaskForGlobal(link, pasProject);
		    	        device = task.getDevice();
		    	    } else {
		    	        device = DeploymentUtilities.getDeviceDeployedTo(pasProject, link);
		    	    }
		    	    // Variables already watched anywhere are recorded so the view can select them
		    	    // without adding them again.
		    	    List<WatchedVariable> watchVars = ForceControlUtils.findMatchingVars(jobItem);
		            if (!watchVars.isEmpty())
		            {
		                //Item is being watched already
		                //just keep track of the items
		                for (WatchedVariable vWatch : watchVars)
		                {
		                    affectedVars.add(vWatch);
		                    updatedWatchLists.add(DebugLogicUtilities.getWatchListForId(vWatch.getContainingListID()));
		                }
		            }
		            
		            // Throws if no device was found for the link, because device would be null.
		            listName = getListName(device.getName());
		    	    WatchList list = variableControl.getNamedWList(listName);
		    	    // A new list is created only when no list of that name exists.
		    	    if (!updatedWatchLists.contains(list) && list == null)
                    {
                        list = variableControl.newList(listName);
                    }
		    	    // Adds the variable only if it is not already in this device's list, to avoid
		    	    // duplicates.
		    	    if (!existsInForceList(watchVars, list))
		    	    {
		    	      //Item is not in the device's list yet
		    	        VariableWatchLogicControl.WatchedVariableBuilder builder = variableControl.getWatchedVariableBuilder(node, link);
			            WatchedVariable variable = builder.build(pasProject);
			            if (variable != null)
			            {
			                //Add the variable to the end of the list
			                variableControl.addVariableToWatchListWithIndex(variable, list, list.getVariables().size());
			                affectedVars.add(variable);
			                affectedLists.add(list.toString());
			                updatedWatchLists.add(list);
			                continue;
			            } else {
			                //Log the error
			                String error = "Force List Error: Could not create a variable for " + link.toString();
			                // A failed build is logged and skipped, so the rest of the selection
			                // is still processed.
			                getLogger().error(error);
			                continue;
			            }
		    	    }
		    	}
	        }
	    }
	    WatchViewController control = WatchViewController.getInstance();
        // Only names of lists that gained variables are passed in; lists that were only matched
        // are not refreshed here.
        control.updateView(affectedLists);
        if (!affectedVars.isEmpty())
        {
            control.getView().refreshStatus();
        }
        // Selects every affected variable, whether new or already watched.
        control.getView().selectVariable(updatedWatchLists, affectedVars);
	}
	
	/**
     * Return true if the List of variables has an existing 
     * variable that is a member of the watchList.
     * 
     * @param vars the variables to check
     * @param watchList the watch list to look for
     * @return true if one of the variables belongs to the watch list
     */
    private boolean existsInForceList(List<WatchedVariable> vars, WatchList watchList)
    {
        for (WatchedVariable var : vars)
        {
            // List IDs are compared without regard to case.
            if (var.getContainingListID().equalsIgnoreCase(watchList.getId()))
            {
                return true;
            }
        }
        return false;
    }
}
