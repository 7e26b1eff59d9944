/*
 * Lets the user pick pasConnect variables of one project and add them to its pasConnect interface.
 * The constructor loads the mappable variables through the project's controller in a progress
 * dialog. It then drops those already present in the interface with a matching direction. The
 * dialog area builds a checkbox tree from the remaining variables, with a text filter and
 * expand/collapse tool items. updatePage enables OK only when at least one element is checked.
 * okPressed maps the checked tree nodes back to variables and hands them to the controller, again
 * inside a progress dialog.
 */
package com.dravera.pas.network.gui.pasconnectinterface.dialogs;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.PasconnectInstanceTreeSorter;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.PasconnectVarTreeBuilder;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Dialog for selection of unmapped pasConnect data variables
 * of a single project.
 */
public class AddPasconnectVarDialog extends PilzTitleAreaDialog {
    
	private IPasProject _pasProject;
	private InstanceCheckboxTreeViewerWidget _treeSelector;
	/**
	 * Keys are looked up both by an interface variable's logical address and by a tree node's link
	 * string, so the two must use the same form for a variable to be found.
	 */
	private Map<String, IPASconnectVar> _mappableVars;
	private PasconnectInterfaceController _controller;

    private static Logger logger = null;

    public static Logger getLogger() {
        // The logger is created on the first call and shared by all instances afterwards.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AddPasconnectVarDialog.class);
        }
        return logger;
    }
    
    
    
    
    /**
	 * The constructor.
	 */
	public AddPasconnectVarDialog(Shell parentShell, IPasProject pasProject) {
	    super(parentShell,PasconnectInterfaceMessages.PasconnectInterface_AddVar_Title);
	    setShellStyle(getShellStyle() | SWT.RESIZE);
	    _pasProject = pasProject;
	    // The controller must be set before initMappableVars runs, because loading and filtering
	    // both go through it.
	    _controller = PasconnectInterfaceController.getInstance(pasProject);
		initMappableVars();
	}

	private void initMappableVars() {
		BusyIndicator.showBusy();
		// The dialog has no cancel button, and run(true, false, ...) forks the work without
		// offering cancellation; run returns only once the runnable has finished.
		ProgressMonitorDialog monitor = new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell());
		IRunnableWithProgress runnable = new IRunnableWithProgress() {

			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(PASMessages.MigrationErrorStatus_BUSY, IProgressMonitor.UNKNOWN);
					_mappableVars = _controller.getMappableVariables();
				
			}
		};
		try {
			// Errors or interruption are logged and leave an empty variable map.
			monitor.run(true, false, runnable);
		} catch (InvocationTargetException | InterruptedException e1) {
			getLogger().error("Loading the mappable pasConnect variables failed", e1); //$NON-NLS-1$
			_mappableVars = new HashMap<String, IPASconnectVar>();
		} finally {
			BusyIndicator.showFree();
		}

		// These are the variables already in the interface, used below to remove duplicates from
		// the mappable set.
		List<PasconnectInterfaceVar> vars = _controller.getPasconnectInterfaceContainer().getVariables();

		// With no existing variables every loaded variable stays offered.
		if (vars == null)
			return;

		for (PasconnectInterfaceVar var : vars) {
			final String logicalAddress = var.getLogicalAddress();
			final IMAbstractVariable resolvedVar = _controller.resolveLink(var.getLink());
			final IPASconnectVar pasConnectVar = _mappableVars.get(logicalAddress);
			// A variable whose logical address is not offered, or whose link does not resolve,
			// leaves the map unchanged.
			if (Objects.isNull(pasConnectVar) || Objects.isNull(resolvedVar)) {
				continue;
			}

			// An entry is removed only when the directions agree: an input pasConnect variable
			// whose interface link resolves to an input is dropped, but one whose link resolves
			// only to an output stays offered.
			if ((pasConnectVar.isInput() && resolvedVar.isInput())
					|| (pasConnectVar.isOutput() && resolvedVar.isOutput())) {
				_mappableVars.remove(logicalAddress);
			}
		}
	}
    
	/**
	 * Creates the GUI elements
	 */
	protected Control createPilzDialogArea(Composite parent) {
		final GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Two columns: the filter text sits left of the tool bar in the first row, and the tree
		// fills the rows below.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 370;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		// text field for filtering
        final Text filterText = new Text(mainPanel, SWT.SINGLE | SWT.BORDER);
        final String filterMessage = "<" + PasconnectInterfaceMessages.PasconnectInterface_Editor_FilterMessage + ">"; //$NON-NLS-1$ //$NON-NLS-2$
        filterText.setMessage(filterMessage);
        filterText.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
        
		PasconnectVarTreeBuilder pasconnectVarTreeBuilder = new PasconnectVarTreeBuilder(_pasProject);
		// A null root means there is nothing to show; the early return below then leaves
		// _treeSelector null and creates no tool bar.
		IPlatformInstanceTreeNode itRoot = pasconnectVarTreeBuilder.buildFromMappableVaribles(_mappableVars.values());
		
		// Handle no variables scenario... return before creating the tool bar
		if (itRoot == null)
			return mainPanel;
	
		// The tool bar action items
		createActions(mainPanel);
		
		// The tree widget receives the map and this dialog, so it can resolve checked nodes to
		// variables and call back into the page.
		_treeSelector = new InstanceCheckboxTreeViewerWidget(mainPanel, itRoot, _pasProject, _mappableVars,
				PasconnectInterfaceMessages.PasconnectInterface_Dialog_ChooseVar, this);
		// Passing the project name lets the filter keep the project node and its direct children
		// visible for any filter text.
		AddPasconnectVarTextFilter addVarTextFilter = new AddPasconnectVarTextFilter(filterText, _pasProject.getName());
		_treeSelector.addFilter(addVarTextFilter);
		_treeSelector.getViewer().setSorter(new PasconnectInstanceTreeSorter());
		
		// add the filter key listener (updates the tree viewer when text is filtered)
        filterText.addKeyListener(new KeyAdapter() {

            // check elements in order to keep the same elements checked when filter is applied
            List<Object> _checkedElements = new ArrayList<Object>();
            // The expanded list only ever grows, so every element that was ever expanded is
            // restored after each refresh; visible elements that are no longer checked leave the checked list.
            List<Object> _expandedElements = new ArrayList<Object>();

            public void keyReleased(KeyEvent e) {
            	// Remembered checked elements that are visible again are dropped, so their current
            	// check state is re-read from the tree; hidden ones keep being remembered. For
            	// example, an element checked, then filtered out, then shown again stays checked
            	// after the refresh.
            	for (Object element : new ArrayList<Object>(_checkedElements)) {
            		if (_treeSelector.getViewer().testFindItem(element) != null) _checkedElements.remove(element);
            	}
            	_checkedElements.addAll(Arrays.asList(_treeSelector.getCheckedElements()));
    			_expandedElements.addAll(Arrays.asList(_treeSelector.getViewer().getExpandedElements()));
                // Refresh reapplies the filter, which clears check and expansion state on
                // re-created items, so both are restored right after it.
                _treeSelector.getViewer().refresh();
                _treeSelector.setCheckedElements(_checkedElements.toArray());
                _treeSelector.getViewer().setExpandedElements(_expandedElements.toArray());
                // The OK state is recomputed on each key release, because the checked set may have
                // changed.
                updatePage();
            }
        });
		
		// The shell takes focus, so the filter field does not start out focused.
		getShell().forceFocus();
		return mainPanel;
	}
	
	/**
	 * OK is disabled first, so each early return below leaves it disabled with an explanatory
	 * error message.
	 */
	protected void updatePage() {
        
        // Disable the OK button by default
        setPageComplete(false);

        // An empty map returns here before _treeSelector is read.
        if(_mappableVars.isEmpty()) {
        	// Inform the user that there are no variables to add
        	setErrorMessage(PasconnectInterfaceMessages.PasconnectInterface_Dialog_NoVar);
            return;
        }
        
        final Object[] checkedElements = _treeSelector.getCheckedElements();
        
        if(checkedElements.length == 0 || Objects.isNull(checkedElements)) {
        	// Update the error message prompting the user to select a variable
            setErrorMessage(PasconnectInterfaceMessages.PasconnectInterface_Dialog_SelectVar);
            return;
        }
        
        // Enable the OK button as long as at least one variable has been selected
        setErrorMessage(null);
        setPageComplete(true);
    }
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// updatePage runs only after the button bar exists, since it sets the OK button state
		// through setPageComplete.
		super.createButtonsForButtonBar(parent);
		// Disable the OK button unless a variable has been selected
        updatePage();
	}
	
	/**
	 * Creates the action items for the tool-bar
	 */
    private void createActions(Composite parent) {
    	
        // The tool bar takes the second column of the first row, right-aligned beside the filter
        // text.
        final ToolBar toolBar = new ToolBar(parent, SWT.NONE);
        toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
    	
    	// the expand all item
        ToolItem expandAll = new ToolItem(toolBar, SWT.PUSH);
        expandAll.setImage(PasconnectInterfaceImageUtils.getExpandAllImage());
        expandAll.setToolTipText(Messages.ReferencesView_TOOLBAR_ExpandAll);
        expandAll.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	_treeSelector.getViewer().expandAll();
            }
        });
        
     	// the collapse all item
        ToolItem collapseAll = new ToolItem(toolBar, SWT.PUSH);
        collapseAll.setImage(PasconnectInterfaceImageUtils.getCollapseAllImage());
        collapseAll.setToolTipText(Messages.ReferencesView_TOOLBAR_CollapseAll);
        collapseAll.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	_treeSelector.getViewer().collapseAll();
            }
        });
    }
	
    /**
     * Adds the checked variables to the Pasconnect interface.
     */
    @Override
    protected void okPressed() {
    	// Checked elements are skipped when they are not tree nodes, have no link, or have a link
    	// string that is not a key of the map, so only offered variables are added.
    	Object[] checkedNodes = _treeSelector.getCheckedElements();
    	// A LinkedHashSet keeps the order of the checked elements and drops equal duplicates.
    	final Set<PasconnectInterfaceVar> selectedVars = new LinkedHashSet<PasconnectInterfaceVar>();
    	
    	for (Object checkedNode : checkedNodes) {
			if(checkedNode instanceof IPlatformInstanceTreeNode) {
				IPlatformInstanceTreeNode piNode = (IPlatformInstanceTreeNode) checkedNode;
				Link link = piNode.getLink();
				if(link != null) {
					IPASconnectVar var = _mappableVars.get(link.toString());
					if(var != null) {
						selectedVars.add(_controller.createPasconnectInterfaceVar(var));
					}
				}
			}
		}
    	
    	// Adding runs forked under a progress dialog without cancellation, mirroring the loading
    	// in initMappableVars.
    	BusyIndicator.showBusy();
		ProgressMonitorDialog monitor = new NoCancelButtonProgressMonitor(Display.getDefault().getActiveShell());
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
	    	 
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			 monitor.beginTask(PASMessages.MigrationErrorStatus_BUSY, IProgressMonitor.UNKNOWN);
			 _controller.addVariables(selectedVars);
			}
		};
	    try {
			// The variables are added on a forked thread; on failure the error is logged and the
			// dialog stays open.
			monitor.run(true, false,runnable);
		} catch (InvocationTargetException | InterruptedException e1) {
			getLogger().error("Adding the selected pasConnect variables failed", e1); //$NON-NLS-1$
			return;
		} finally {
			BusyIndicator.showFree();
		}
		
		// The project reference is cleared only after a successful add; on failure the return
		// above skips both this line and super.okPressed.
		_pasProject = null;
    	
    	super.okPressed();
    }

    /**
     * Cleanup.
     */
    @Override
    protected void finalize() throws Throwable {
        // The project reference is also cleared here in case the dialog was closed without OK.
        _pasProject = null;
        super.finalize();
    }	
}
