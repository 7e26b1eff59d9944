/*
 * Lets the user pick which deployed instance of a program to watch with power flow, then opens or
 * reuses the matching power flow view. The entry point is performAction. It resolves the instance
 * tree and finds the nodes for the program. It then reports that none exist, shows this dialog
 * when several match, or starts the view directly for a single match. In the dialog, a filter
 * trims the tree to the paths leading to matching instances, and each check change revalidates the
 * selection. Pressing OK starts the view for the chosen node.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.dialogs;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.PowerflowPreferences;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.gui.editor.dialogs.ITreeSelectorHandler;
import com.dravera.pas.iec1131.gui.editor.dialogs.TreeSelector;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.ViewClassNames;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ErrorViewPart;

public class PowerflowDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler
	{
	private Program _pou;

	private String _modelID=null;

	/**
	 * Stays -1 unless the line-number constructor is used, so text-language views are moved to
	 * line -1 when opened by model ID or with no target.
	 */
	private int _lineNumber=-1;

	private IPasProject _project;

	private IPlatformInstanceTreeNode _itRoot;

	private TreeSelector _treeSelector;

	/**
	 * Created lazily on the first getLogger call and then reused by every dialog.
	 */
	private static Logger logger=null;

	public PowerflowDialog(Shell parent, Program pou,String modelID)
		{
		this(parent, pou);
		_modelID=modelID;
		}

	public PowerflowDialog(Shell parent, Program pou,int lineNumber)
		{
		this(parent, pou);
		_lineNumber=lineNumber;
		}

	public PowerflowDialog(Shell parent, Program pou)
		{
		super(parent,ResourceMessages.StartPowerflow_TITLE);
		_pou=pou;
		_project=PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		}

	public static Logger getLogger()
		{
		if(logger==null)
			{
			logger=PlatformCorePlugin.getLogger(PowerflowDialog.class);
			}
		return logger;
		}



  @Override
  protected void okPressed ()
    {
    // The tree selector is built in addInstanceTreePanel, so OK can only be handled after the
    // dialog area exists.
    startPowerFlowViewFor (_treeSelector.getSelectedNode ());
    }

  private void startPowerFlowViewFor (IPlatformInstanceTreeNode node)
    {
    PlatformCorePlugin.getUserActionsLogger ().log (Level.toLevel ("USER_ACTION"),
        "Ok is pressed on Powerflow Dialog, " + node + " is selected in the tree");

    // Closes the dialog before the online checks, so the dialog is gone even when a check below
    // aborts the start.
    super.okPressed ();
    // The device checks are skipped entirely while watch lists run in fake-debugging mode.
    if (!WatchListFactory.isFakeDebugging ())
      {
      if (DebugGUIUtilities.isBlockingOnlineActionRunning (ResourceMessages.POWERFLOW_CANNOT_msg))
        return;
      if (!ProjectSyncUtil.isRuntimeBoundToRightAddress () )
        return;
      boolean performBuildRequiredCheck;
      // Looks up the devices the selected node's program is deployed on. Only the first name
      // decides whether online change is supported.
      Set<String> deviceNames = DebugLogicUtilities.getNameOfDeviceWherePOUIsDeployed (_project, node.getLink ());
      String deviceName = deviceNames.iterator ().next ();
      ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService (ISSPDeviceService.class);
      ISSPDevice device = deviceService.getSSPDeviceInActiveProject (deviceName);
      boolean deviceSupportsOnlineChange = OnlineChangeUtils.deviceSupportsOnlineChange (device);
      // The build-required check is requested only for devices without online change. Such devices
      // also abort the start when out of sync, while online-change devices carry on regardless.
      performBuildRequiredCheck = deviceSupportsOnlineChange ? false : true;
      if (!WatchListFactory.getInstance ().areDevicesInSyncWithOnlineProgram (deviceNames, performBuildRequiredCheck))
        if (!deviceSupportsOnlineChange)
          return;
      }

    IWorkbench wb=PlatformUI.getWorkbench ();
    IWorkbenchWindow win=wb.getActiveWorkbenchWindow ();
    IWorkbenchPage page=win.getActivePage ();
    
    // first check whether there is a powerflow instance open with the same node
    // as the powerflow instance created
    APowerflowVWInstance instOpen=PowerflowVWController.getInstance ().getPWInstAlreadyOpen (node);
    if (instOpen == null)
      {
      APowerflowView < ? extends AADisplayer > view = null;
      IViewPart iViewPart = null;
      // Registers the instance before showing the view, because its tool handle is passed as the
      // view's secondary ID. This lets several views of the same type coexist.
      APowerflowVWInstance pfInstance = PowerflowVWController.getInstance ().addPowerflow ( _pou, node);
      try
        {
        String viewID = ViewClassNames.getViewIdBasedOnlanguage ( _pou.getLanguage ());
        iViewPart = page.showView (viewID, pfInstance.getToolHandle (), IWorkbenchPage.VIEW_ACTIVATE);
        }
      catch (PartInitException e)
        {
        ExceptionLogger.logException (e);
        e.printStackTrace ();
        }
      // A null part means showView threw and the exception was logged. An ErrorViewPart means the
      // workbench could not create the view, so it is hidden before the error box appears.
      if ( (iViewPart == null) || (iViewPart instanceof ErrorViewPart))
        {
        if (iViewPart instanceof ErrorViewPart)
          page.hideView (iViewPart);
        GUIUtilities.showErrorBox (ResourceMessages.PowerflowDialog_ERROR,
                                   ResourceMessages.PowerflowDialog_PowerflowError);
        return;
        }
      // The cast matches the view type chosen by language: LD gives a ladder view, SFC gives a
      // sequential function chart view, and any other language gives the line-based view.
      if ( _pou.getLanguage () == POULanguage.LD)
        view = (LadderPowerFlowView) iViewPart;
      else
        if ( _pou.getLanguage () == POULanguage.SFC)
          view = (SfcPowerFlowView) iViewPart;
        else
          view = (PowerflowView) iViewPart;
      pfInstance.setView  (view);
      // Graphical languages navigate by model ID only when one was given. Ladder views are also
      // cleaned up on opening, while text languages always move to the stored line number.
      if ( _pou.getLanguage () == POULanguage.LD)
        {
        if ( _modelID != null)
          {
          ( (LadderPowerFlowView) view).getAndShowEditPart ( _modelID);
          ( (LadderPowerFlowView) view).cleanupOnOpening ();
          }
        }
      else if ( _pou.getLanguage () == POULanguage.SFC)
        {
        if (_modelID != null)
          ( (SfcPowerFlowView) view).getAndShowEditPart (_modelID);
        }
      else
        ( (PowerflowView) view).moveToLineNumber ( _lineNumber);
        // Runs for all three languages, after the navigation step. Preferences are initialised
        // before AUTO_START_NAME is read, so auto-start can trigger the start button immediately.
        PowerflowPreferences.initPreferences (PlatformUI.getPreferenceStore ());

        if (PlatformUI.getPreferenceStore ().getBoolean (PowerflowPreferences.AUTO_START_NAME))
          view.getStartButton ().run (false);
      }
    else
      {
      APowerflowView < ? > pfView = instOpen.getView ();
      page.activate (pfView);
      // For an already open view, text languages jump to the line. LD and SFC reuse
      // getAndShowEditPart without the ladder cleanup step.
      if ( (_pou.getLanguage () != POULanguage.LD) && (_pou.getLanguage () != POULanguage.SFC))
        ( (PowerflowView) pfView).moveToLineNumber ( _lineNumber);
      else if (_modelID != null) {
        if (_pou.getLanguage () == POULanguage.LD) {
          ( (LadderPowerFlowView) pfView).getAndShowEditPart (_modelID);
        }
        else {
          ( (SfcPowerFlowView) pfView).getAndShowEditPart (_modelID);
        }
      }
    }
    }

	@Override
	protected Control createPilzDialogArea(Composite parent)
		{
		GridLayout gridLayout=PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns=1;

		GridData gridData=new GridData(GridData.FILL_BOTH);
		// Fixes the initial height at 300 pixels so the tree has room while still filling both
		// directions.
		gridData.heightHint=300;

		Composite mainPanel=new Composite(parent,SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label cPath_lbl=new Label(mainPanel,SWT.NONE);
		cPath_lbl.setText(ResourceMessages.ChooseCallPath_LABEL);

    GridData cPathGridData = new GridData ();
    cPathGridData.horizontalAlignment = SWT.FILL;
    cPathGridData.horizontalSpan = 3;
    cPath_lbl.setLayoutData (cPathGridData);

		addInstanceTreePanel(mainPanel);

		setMessage(ResourceMessages.PowerflowDlg_TITLE+" "+_pou.getName());

		return mainPanel;
		}

	public void performAction()
		{
		// Refuses to open another view once more than four power flow instances are registered, so
		// a fifth existing instance blocks any further one.
		if(PowerflowVWController.getInstance().getPowerflowInstancesMap().size()>4)
			{
		    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		    GUIUtilities.showMessageDialog(shell, ResourceMessages.PowerflowDialog_ClosePowerflow, 
		    		1, 
		    		new String[] {com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
		    return;
			}
		// Ensures _itRoot is loaded before the node search, since the dialog area may not have
		// been created yet.
		getVarWatchInstanceTree();
		
		HashSet<IPlatformInstanceTreeNode> instances=PITUtils.findNodesForPOU(_pou, _project, _itRoot);

		// If the POU is not deployed then ErrorMessage is displayed.
		if(null==instances||instances.isEmpty())
			{
			GUIUtilities.showErrorBox("",ResourceMessages.MSG_PouNotDeployed);
			}
		else if(instances.size()>1)			
			{
			// With several matches the user must choose one, so the dialog is opened. OK then
			// routes the choice to startPowerFlowViewFor.
			open();	
			}
		else if (instances.size()==1)
			{
			// A single match skips the dialog and starts the view for that node directly.
			startPowerFlowViewFor((IPlatformInstanceTreeNode)instances.iterator().next());
			}
		}

	private void addInstanceTreePanel(Composite mainPanel)
		{
		_treeSelector=new TreeSelector(mainPanel,this,2);
		// Providers are set before setInput so the viewer can build its items from the root.
		_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
		getVarWatchInstanceTree();
		_treeSelector.getViewer().setInput(_itRoot);
		
        // Shows only the nodes lying on a path to a matching instance. ErrorFilter is applied on
        // top of that.
        MatchingPOUFilter selectedPOUFilter =new MatchingPOUFilter(_pou,_project,_itRoot);
        
		_treeSelector.getViewer().addFilter(selectedPOUFilter);
        _treeSelector.getViewer().addFilter(new ErrorFilter());
        
        _treeSelector.setRoot(_itRoot);
        
		DebugUIPlugin.getDefault().getImageRegistry();

		// Widgets must exist before a tree item can be found and selected below.
		_treeSelector.addWidgets(-1);
		// Select the first matching instance found
		HashSet<IPlatformInstanceTreeNode> instances=PITUtils.findNodesForPOU(_pou, _project, _itRoot);
		if(instances!=null&& !instances.isEmpty())
			{
			// Preselects one match. Because HashSet has no order, which instance is chosen is not
			// fixed when several exist.
			_treeSelector.selectNode(_treeSelector.findSingleTreeItem((instances.iterator().next()).getLink()));
			}
		}

	private void getVarWatchInstanceTree() {
		// Caches the tree root per dialog so performAction, the panel and the filter all work on
		// the same tree.
		if(_itRoot==null)
		_itRoot=DebugInstanceTreeProxy.getInstance().getInstanceTree();
		}

	public void notifyNodeSelected(CheckStateChangedEvent event)
		{
		// Every check-state change reruns validation, so the page state always reflects the
		// current selection.
		verifyComplete();
		}

	private void verifyComplete()
		{
		// Marking the page incomplete first means each early return below leaves it incomplete.
		setPageComplete(false);
		IPlatformInstanceTreeNode selNode=_treeSelector.getSelectedNode();

		if(selNode==null)
			{
			setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
			return;
			}
		
		boolean found=true;
	    // The node label must end, ignoring case, with " : " plus the program name. For example,
	    // "Axis1 : Conveyor" passes for a program named "conveyor", but "Axis1 : ConveyorX" does
	    // not.
	    if (!selNode.getLabel().toLowerCase().endsWith(" : "+_pou.getName().toLowerCase())) {
	      found=false;
	    }
		
		if(!found)
			{
			setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
			return;
			}

		setErrorMessage(null);
		setPageComplete(true);
		}

	private class MatchingPOUFilter extends ViewerFilter {

        private ArrayList<IPlatformInstanceTreeNode> _notForFiltering;
	    
        public MatchingPOUFilter(Program pou,IPasProject project,IPlatformInstanceTreeNode itRoot) {
            // For each matching instance, the path getter is reset and then filled by walking up
            // from that instance. The kept set therefore holds every node on those paths, and
            // duplicates across instances are allowed.
            HashSet<IPlatformInstanceTreeNode> instances=PITUtils.findNodesForPOU(pou, project, itRoot);
            PITPathToGetter pathGetter=new PITPathToGetter();
            _notForFiltering=new ArrayList<IPlatformInstanceTreeNode>();
            
            for(IPlatformInstanceTreeNode instance:instances)
                {
                pathGetter.reset();
                instance.applyUp(pathGetter);
                _notForFiltering.addAll(pathGetter.getPath());
                }
            
        }
	    
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Only instance-tree nodes are hidden, and only when they are off every kept path. Any
            // other element type is always shown.
            if((element instanceof IPlatformInstanceTreeNode)&&!_notForFiltering.contains(element)) return false;
            return true;
        }
	}
}
