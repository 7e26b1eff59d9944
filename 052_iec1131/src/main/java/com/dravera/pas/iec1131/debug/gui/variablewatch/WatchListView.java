package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.actions.ChangeFormatAction;
import com.dravera.pas.iec1131.debug.gui.controlforce.PrepareControlForceColumnAdapter;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ControlVariable;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ControlVariablePerList;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceList;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceVariable;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceVariablePerList;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddToTraceRuleAction;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddVariable;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.CaptureAction;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ConfigureFilters;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ExportWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.HideForceControlColumn;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ImportWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.NewWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.Refresh;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveErrorVarsFromVW;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveVariables;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RenameWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StartVariableWatch;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StartVariableWatchPerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableForcePerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableForcePerVariable;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableWatch;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableWatchPerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.VarWatchCrossReferenceAction;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.StatusMessageBar;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/***
 * 
 * {@code WatchListView} displays variables which have been added to watch lists.
 *
 */
public class WatchListView extends AbstractDebugView implements ISelectionListener
{

	private static final int MAX_ALLOWED_VARIABLES_FOR_SELECTION = 50;
	public static boolean _isStatusMessagingEnabled = true;
	
	private WatchViewDropAdapter _dropAdapter;			// to handle dropping of variables (drag & drop)
	
	/* Actions */
	private NewWatchList _newList;						// Creates a new list
	private ImportWatchList _importList;				// imports a list
	private ExportWatchList _exportList;				// exports a list
	private RemoveVariables _removeVariables;
	private VarWatchCrossReferenceAction _crossRefAction;// creates a cross reference for the selected variables
	private RenameWatchList _renameVList;				// renames the selected watch list
	private StartVariableWatch _startVWatch;			// start the watch for the selected variables
	private StartVariableWatchPerList _startVWatchPerList;// start the watch for the variables within the selected lists
	private StopVariableWatchPerList _stopVWatchPerList;// stop the watch for the variables within the selected lists
	private HideForceControlColumn _hideControlForceColumn;
	private ForceVariable _startVariableForce;			// force the selected variables
	private StopVariableForcePerVariable _stopVariableForcePerVariable;// stop the forcing for the selected variables
	private ControlVariable _controlVariable;			// control the selected variables
	private ControlVariablePerList _controlVariablePerList;// control the variables within the selected lists
	private ForceVariablePerList _forceVariablePerList;	// force the variables within the selected lists
	private StopVariableForcePerList _stopVariableForcePerList;// stop the forcing for all variables within the selected list
	private StopVariableWatch _stopVWatch;				// stop the watch for the selected variables
	private AddVariable _addVariable;					// adds new variables to the watch list
	private CaptureAction _capture;						// triggers a capture
	private AddToTraceRuleAction _addToTraceRuleAction;	// adds a trace rule for the selected variables
	private HashMap<FormatTypes, ChangeFormatAction> _formatActions;// reference to the different format actions
	private TreeViewer _viewer;							// the tree viewer containing the watch lists and variables
	private RemoveWatchList _removeWList;				// remove watch list
	private WatchViewFilter _filter;					// to filter variables within the watch list
	private WatchViewSorter _sorter;					// to sort the variables within the watch list
	private ConfigureFilters _configureFilters;			// to configure the filters
	private ForceList _forceList;
	private Refresh _refresh;
	private RemoveErrorVarsFromVW _cleanUp;

	private static IAction _filterAction = null;
	
	private final Separator _separator = new Separator("Standard");  //$NON-NLS-1$
	
	private TreeColumn _forceControlValueCol = null;
	private TreeViewerColumn _controlValueColView = null;
	private  IPropertyChangeListener _formatPreferenceChangePropertyListener;

	private StatusMessageBar _statusMessageView;
	private Composite _statusMessageComposite;    
	
	// common logger for this class
	private static Logger logger = null;	
	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(WatchListView.class);
		}
		return logger;
	}	
	
	public WatchListView()
	{
		super();
		// The view registers with the controller in its constructor, so the controller's reference
		// is set before the widgets exist. Calls from the controller that arrive early must not
		// rely on the viewer.
		WatchViewController.getInstance().setView(this);
	}

	private void addFormatActions()
	{
		_formatActions = new HashMap<FormatTypes, ChangeFormatAction>();
		for(FormatTypes current : FormatTypes.VALUES)
		{
			_formatActions.put(current, new ChangeFormatAction(this, current));
		}
	}
	
	/**
	 * Setup the view actions states 
	 * @param action
	 */
	@Override
	protected void initActionState(IAction action) 
	{
		super.initActionState(action);
		// Executed when activate the watch list view
		
		_filterAction = action; 
		WatchViewController.getInstance().refreshView();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void configureToolBar(IToolBarManager tbm) 
	{	
		tbm.add(new Separator());
		tbm.add(_startVWatch);
		tbm.add(_stopVWatch);
		tbm.add(_capture);
		tbm.add(new Separator());
		tbm.add(_newList);
		tbm.add(_addVariable);
		tbm.add(new Separator());
		tbm.add(_refresh);
		tbm.add(_cleanUp);
		tbm.add(_forceList);
		tbm.add(new Separator());
		tbm.add(_importList);
		tbm.add(new Separator("renderGroup"));
		IMenuManager menu = getViewSite().getActionBars().getMenuManager();
		menu.add(_configureFilters);
		
	}

	/**
	 * Creates the actions of the view.
	 */
	protected void createActions()
	{
		/** Initialise the different actions ***/
		
		_newList = new NewWatchList(this);
		_importList = new ImportWatchList();
		_exportList = new ExportWatchList(this);
		
		_removeVariables = new RemoveVariables(this);
		
		_crossRefAction = new VarWatchCrossReferenceAction(this);
		_addVariable = new AddVariable();
		_renameVList = new RenameWatchList(this);
		_removeWList = new RemoveWatchList(this);
		_startVWatch = new StartVariableWatch();
		_stopVWatch = new StopVariableWatch();
		_capture = new CaptureAction(this);
		_startVWatchPerList = new StartVariableWatchPerList(this);
		_forceList = new ForceList();
		_refresh = new Refresh();
		_cleanUp = new RemoveErrorVarsFromVW();
		_hideControlForceColumn = new HideForceControlColumn(this);
		_startVariableForce = new ForceVariable(this);
		_stopVariableForcePerVariable = new StopVariableForcePerVariable(this);
		// The hide action starts checked, and it is created before the other force and control
		// actions.
		_hideControlForceColumn.setChecked(true);
		_stopVWatchPerList = new StopVariableWatchPerList(this);
		_controlVariable = new ControlVariable(this);
		_controlVariablePerList = new ControlVariablePerList(this);
		_forceVariablePerList = new ForceVariablePerList(this);
		_stopVariableForcePerList = new StopVariableForcePerList(this);
		_addToTraceRuleAction = new AddToTraceRuleAction(this);
		_addVariable = new AddVariable();
		_configureFilters = new ConfigureFilters(this);
		addFormatActions();
		
	}
	
	/**
	 * Handle Treecolumn sorting.
	 * 
	 * get the selected column and sort its contents
	 * @param column the clicked column
	 * @param columnIndex the sorter index of the column
	 */
	private void sort(TreeColumn column, int columnIndex)
	{
		// which column has been clicked?
		Tree tree = column.getParent();
		int direction = tree.getSortDirection();
		// check the selected sort direction
		if(column.equals(tree.getSortColumn()) && (direction == SWT.UP))
		{
			direction = SWT.DOWN;
		}
		else
		{
			// sort direction for a new column, take the up state
			direction = SWT.UP;
		}
		
		// update the tree widget
		tree.setSortDirection(direction);
		tree.setSortColumn(column);
		
		// sort the elements in the tree viewer
		_sorter.setColumn(columnIndex, direction);
		_sorter.setSortingOn(true);
		
		// refresh the view
		getViewer().refresh();

		// re-apply the Pilz look and feel after the refresh
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);
		
	}
	
	/**
	 * Create the viewer with its sorting and filtering features
	 * @param parent The parent composite
	 * @return a TreeViewer instance
	 */
	protected Viewer createViewer(Composite parent) 
	{
		DebugUIPlugin.getDefault().getImageRegistry();
		
		// create the layout of the parent composite (1 column)
		GridLayout parentGridLayout = new GridLayout(1, true);
		parentGridLayout.marginBottom = 0;
		parentGridLayout.marginTop = 0;
		parentGridLayout.marginLeft = 0;
		parentGridLayout.marginRight = 0;
		parentGridLayout.marginWidth = 0;
		parentGridLayout.marginHeight = 0;

		parent.setLayout(parentGridLayout);

		//--- the TreeWidget for displaying Watch Lists AND variables within them
		// occupies the empty space within its parent (fill both, vertically and horizontally - therefor grabs all available space)
		GridData viewerGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		
		_viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		Tree tree = _viewer.getTree();
		tree.setLayoutData(viewerGridData);
		// flip the 'flat' Pilz LAF states for Watch Lists
		tree.addTreeListener(new PilzLookAndFeelTreeListener());
		

		_viewer.setContentProvider(new WatchViewContentProvider());
		_viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				List<WatchList> selectedLists = getListsFromSelection();
					
				List<WatchedVariable> variables = getExtendedVariablesFromSelection();
				List<String> listIds = new ArrayList<String>();
				// We want the capture to be able to work with list selection only if the lists are not empty
				for(WatchList selectedList : selectedLists)
				{
					// Only the first non-empty selected list is passed to the capture, because the
					// loop breaks after one id. Empty lists never make the capture available.
					if(!(selectedList.getVariables().isEmpty()))
					{
						listIds.add(selectedList.getId());
						break;
					}
				}
				_capture.setSelectedLists(listIds);
				_capture.setSelectedVariables(variables);
				
				updateActions();
			}
		
		});

		/* Set the WatchViewLabelProvider which order TreeViewer Labels/Texts */
		WatchViewLabelProvider labelProvider = new WatchViewLabelProvider();
		_viewer.setLabelProvider(labelProvider);

		 /* Filter Variables actions */
		_filter = new WatchViewFilter();
		_viewer.addFilter(_filter);
		 
		/* Add sorting feature */
		_sorter = new WatchViewSorter();
		_viewer.setSorter(_sorter);
		
		/* enable the tooltip support */
		ColumnViewerToolTipSupport.enableFor(_viewer,ToolTip.NO_RECREATE);
		
	
		/* Add listener to the list view's tree */
		tree.addKeyListener(new ListViewKeyListener());
		tree.addMouseListener(new PrepareControlForceColumnAdapter(this, tree));
		
		/* Create the "Name" column */
		TreeColumn listCol = new TreeColumn(tree, SWT.LEFT);
		listCol.setText(ResourceMessages.CVariable_LABEL);	
		listCol.setWidth(250);
		
		// handle clicks on the NAME column for sorting
		listCol.addSelectionListener(new SelectionListener()
		{
			// don't care about selected nodes
			public void widgetDefaultSelected(SelectionEvent e){}
			
			// sort the column
			public void widgetSelected(SelectionEvent e)
			{
				sort((TreeColumn)e.getSource(),WatchViewSorter.VARIABLE);
			}
			
		});

		TreeViewerColumn listColView = new TreeViewerColumn(_viewer,listCol);
		listColView.setLabelProvider(new VariableColumnLabelProvider(labelProvider));

		/* Create the "Type" Column */
		TreeColumn typeCol = new TreeColumn(tree, SWT.LEFT);
		typeCol.setText(ResourceMessages.CType_LABEL);
		typeCol.setWidth(130);
		
		// handle clicks on the TYPE column for sorting
		typeCol.addSelectionListener(new SelectionListener()
		{
			// don't care about selected nodes
			public void widgetDefaultSelected(SelectionEvent e) {}
			
			// sort the column
			public void widgetSelected(SelectionEvent e)
			{
				sort((TreeColumn)e.getSource(), WatchViewSorter.TYPE);
			}
			
		});


		/* Create the "Value" Column */
		TreeColumn valueCol = new TreeColumn(tree, SWT.LEFT);		
		valueCol.setText(ResourceMessages.CValue_LABEL);
		valueCol.setWidth(175);		
		TreeViewerColumn valueColView = new TreeViewerColumn(_viewer, valueCol);
		valueColView.setLabelProvider(new ValueColumnLabelProvider(labelProvider));
		
		/* Create the "Control/Force Value" Column */
		_forceControlValueCol = new TreeColumn(tree, SWT.LEFT);		
		_forceControlValueCol.setText(ResourceMessages.ControlForceValue_LABEL);
		_forceControlValueCol.setWidth(175);
		_controlValueColView = new TreeViewerColumn(_viewer, _forceControlValueCol);
		_controlValueColView.setLabelProvider(new PrepareValueColumnLabelProvider());

		/* Show the Tree headers and lines */
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
	
		/* Retrieve the lists from WatchListFactory if its root node is not empty; the logic loads them from the active project first */
		VariableWatchLogicControl.getInstance().getLists();
		WatchListRoot vwListsRoot = WatchListFactory.getInstance().getListsRoot();
		List<WatchList> vwWatchLists = vwListsRoot != null ? vwListsRoot.getWLists() : null;
		
		// If no project is active (the view restored at start) or the root has no lists, no input
		// is set and the tree starts empty.
		if(vwWatchLists != null)	
		{
			_viewer.setInput(vwWatchLists); // add items to the list tree
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);
		} 
		
		//--- add the capability to handle drag n drop
		
		// transfer types for d'n'd
		int ops = DND.DROP_COPY|DND.DROP_MOVE;
		Transfer[] types = new Transfer[]{VariableInstanceTransfer.getInstance(),VariableExternalTransfer.getInstance()};
		
		// 1) add the possibility for treeViewer objects to be dragged
		_viewer.addDragSupport(ops, types, new VariableDragListener(_viewer));
		
		// 2) add support for dropping variables onto the tree
		_dropAdapter = new WatchViewDropAdapter(_viewer);
		_viewer.addDropSupport(ops, types, _dropAdapter);
		
		//--- (de-)activate StatusMessageBar depending on _isStatusMessagingEnabled
		if(_isStatusMessagingEnabled)
		{
			_statusMessageComposite = new Composite(parent, SWT.NONE);
			GridData qdGd = new GridData(GridData.FILL_HORIZONTAL);
			qdGd.minimumHeight = 24;
			qdGd.heightHint = 24;
			qdGd.horizontalSpan = 1;
			_statusMessageComposite.setLayoutData(qdGd);
			GridLayout compositeLayout = new GridLayout(2, false);
			_statusMessageComposite.setLayout(compositeLayout);
			_statusMessageComposite.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack")); //$NON-NLS-1$
			_statusMessageComposite.setBackgroundMode(SWT.INHERIT_FORCE);
			// add the StatusMessageBar functionality
			_statusMessageView = new StatusMessageBar();
			_statusMessageView.create(_statusMessageComposite, this);
			_statusMessageComposite.pack();
		}
		
		
		/* register the viewer as selection provider of the view */ 
		getSite().setSelectionProvider(_viewer);
		return _viewer;
	}
	
	
	public TreeColumn getForceControlValueCol()
	{
		return _forceControlValueCol;
	}
	
	/**
	 * Sets the enabled state of the different actions when selection change
	 * 
	 */
	private void updateActions()
	{
		// Removal is disabled while the selection mixes lists and variables, so that one remove
		// action never has to decide which kind to delete.
		if(getListsFromSelection().size() > 0 && getSelectedWatchedVariables().size() > 0)
		{
			_removeVariables.setEnabled(false);
			_removeWList.setEnabled(false);
		}
		else
		{
			_removeVariables.setEnabled(true);
			_removeWList.setEnabled(true);
		}
	}
	
	
	/**
	 * Stop the watch lists & free ressources before closing the list view
	 */
	@Override
	public void dispose()
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Closing the variable watch list"); //$NON-NLS-1$
		
		// stop all feature listeners anytime on closing the  FVL
		stopAllFeatureListeners();
		
		
		
		// 1. unwatch all lists
		WatchListFactory.getInstance().stopWatchingAllLists();
		
		// sleep time per attempt in ms
		int sleepTime = 100;
		int numAttempts = 0;
		// maximum possible attempts till the Variable Watch will be stopped
		int maxAttempts = 5;
		
		// 2. wait some time until the async. task for synchronising the data to the model is done
		while(WatchListFactory.getInstance().isWatchingSomething() && numAttempts<maxAttempts)
		{
			numAttempts++;
			
			try
			{
				Thread.sleep(sleepTime);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		// 3. synchronise the watched variables with the data model containing the instances and their services
		DebugSyncWorker.getInstance().performSynchronise();
		
		// remove listener
		PlatformUI.getPreferenceStore().removePropertyChangeListener(_formatPreferenceChangePropertyListener);

		super.dispose();
	}
	
	/**
	 * Stop all feature listener
	 */
	private void stopAllFeatureListeners()
	{
		_startVWatchPerList.stopListening();
		_stopVWatchPerList.stopListening();
		_startVariableForce.stopListening();
		_stopVariableForcePerVariable.stopListening();
		_controlVariable.stopListening();
		_controlVariablePerList.stopListening();
		_stopVariableForcePerList.stopListening();
		_forceVariablePerList.stopListening();
		_startVWatch.stopListening();
		_stopVWatch.stopListening();
		_capture.stopListening();
	}

	/**
	 * Populate the context menu
	 * @param menu The context menu
	 * @param lists The watch lists
	 * @param vars The watched variables
	 */
	private void fillContextMenuForLists(IMenuManager menu, List<WatchList> lists, List<WatchedVariable> vars) 
	{
		menu.add(_newList);		
		// Rename and export work on one list only, so they are offered only when exactly one list
		// is selected.
		if(lists.size() == 1)
		{
			menu.add(_renameVList);
		}
		menu.add(_removeWList);
		menu.add(_separator);
		menu.add(_importList);
		if(lists.size() == 1)
		{
			menu.add(_exportList);
		}
		menu.add(_separator);
		initialiseControlForceActionsForWatchLists(menu, lists);
		menu.add(_separator);
		// context menu in LIST view should not offer variable start/stop actions
		menu.add(_startVWatchPerList);
		menu.add(_stopVWatchPerList);
		// Capture is offered in the list menu only when no variables are selected. With variables
		// selected, the capture uses the variable selection set in the selection listener.
		if(vars.isEmpty())
		{
			menu.add(_capture);
		}
		menu.add(_separator);
		
		// Start, stop and capture are enabled only if at least one selected list has variables.
		// Start requires that none of the lists is watched, while stop and capture require that at
		// least one is.
		boolean emptyLists = true;
		for(WatchList list:lists)
		{
			if(!(list.getVariables().isEmpty()))
			{
				emptyLists = false;
				break;
			}
		}
		boolean isWatching = false;
		for(WatchList list:lists)
		{
			if(WatchListFactory.getInstance().isWatchingList(list.getId()))
			{
				isWatching = true;
				break;
			}
		}
		_startVWatchPerList.setEnabled(!isWatching && !emptyLists);
		_stopVWatchPerList.setEnabled(isWatching && !emptyLists);
		_capture.setEnabled(isWatching && !emptyLists);
	}

	/**
	 * Checks whether the passed var has a child with a non empty force control value
	 * @param var
	 * @return
	 */
	private boolean childHasForceControlValue(WatchedVariable var) 
	{
		@SuppressWarnings("unchecked")
		IPBaseObjectCollector<WatchedVariable> childrenByTypeCollector = (IPBaseObjectCollector<WatchedVariable>) new ChildrenByTypeCollector(WatchedVariable.class);
		var.accept((Consumer) childrenByTypeCollector);
		List<WatchedVariable> children = childrenByTypeCollector.getResult();
		for (WatchedVariable child : children) 
		{
			String value = child.getControlForcePrepareVal();
			if (value != null && !value.isEmpty()) 
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Initialise the force and control force actions when selection a watch list
	 * @param menu
	 * @param lists
	 */
	private void initialiseControlForceActionsForWatchLists(IMenuManager menu,
			List<WatchList> lists) 
	{
		menu.add(_controlVariablePerList);
		List<WatchedVariable> serviceVars = this.getControllableOrForcableVariablesInLists(lists, ServicesSupported.CONTROL);
		List<WatchedVariable> preparedServiceVars = new ArrayList<WatchedVariable>();
		if(serviceVars != null)
		{
		 	for(WatchedVariable var : serviceVars)
		 	{
		 		// A variable counts as prepared if it has its own prepare value, or if it is
		 		// complex and one of its children has a non-empty prepare value. Variables that
		 		// are out of sync are never controlled.
		 		if(var.getControlForcePrepareVal() == null && !(ForceControlLogicUtilities.isComplexVar(var) && childHasForceControlValue(var)))
				{
					continue;
				}
		 		else if(var.isOutOfSync())
		 		{
		 			continue;
		 		}
		 		else
		 		{
		 			preparedServiceVars.add(var);
		 		}
		 	}
		}
		if(preparedServiceVars.isEmpty()) 
		{
			_controlVariablePerList.setEnabled(false);
		}
		else 
		{
			_controlVariablePerList.setEnabled(true);
		}
		// This clear runs without the null check used above. It works because
		// getControllableOrForcableVariablesInLists always returns a new list.
		serviceVars.clear();
		preparedServiceVars.clear();
		
		menu.add(_forceVariablePerList);
		serviceVars = this.getControllableOrForcableVariablesInLists(lists, ServicesSupported.FORCE);
		if(serviceVars != null)
		{
			for(WatchedVariable var : serviceVars)
		 	{
		 		if(var.getControlForcePrepareVal() == null && !(ForceControlLogicUtilities.isComplexVar(var) && childHasForceControlValue(var)))
		 		{
					continue;
				}
		 		else if(var.isOutOfSync() && !(var.isOutOfSync() && var.isForcing()))
		 		{
		 			continue;
		 		}
		 		else
		 		{
		 			preparedServiceVars.add(var);
		 		}
		 	}
		}
		
		menu.add(_stopVariableForcePerList);
		// Forcing a list and stopping a list's force are mutually exclusive. If any prepared
		// variable or any nested child is forced, only stop is enabled.
		if(!preparedServiceVars.isEmpty()) 
		{
			if(varsAreForced(preparedServiceVars))
			{
				_forceVariablePerList.setEnabled(false);
				_stopVariableForcePerList.setEnabled(true);
			}
			else 
			{
				_stopVariableForcePerList.setEnabled(false);
				_forceVariablePerList.setEnabled(true);
			}
		}
		else 
		{
			_forceVariablePerList.setEnabled(false);
			_stopVariableForcePerList.setEnabled(false);
		}
	}

	/**
	 * Collects
	 * - all forcable or controllable instance variables, which are children of a given instance variable
	 * - all forcable or controllable variables, which are children of watched complex variable.
	 * In forcing or controlling a watch list the control/force can be executed if the forcable or controllable variables or their children are available.
	 * 
	 * @param watchLists All variables, which are watched in these watch lists are used for the search
	 * @param serviceType Search variables which supports this service (force or control)
	 * @return List of all forcable or controllable instance variables (not only one level)
	 */
	private List<WatchedVariable> getControllableOrForcableVariablesInLists(List<WatchList> watchLists,  ServicesSupported serviceType) 
	{
		List<WatchedVariable> serviceVariables = new ArrayList<WatchedVariable>();
		for(WatchList watchList : watchLists)
		{
			for(WatchedVariable variable : watchList.getVariables())
			{
				ForceControlLogicUtilities.getControllableOrForcableVariables(variable, serviceVariables, serviceType);
			}
		}
		return serviceVariables;
	}

	/**
	 * Populate the context menu when selecting variables
	 * @param menu The context menu
	 * @param vars The watched variables
	 * @param addListMenus Whether the list related menu items should be added
	 */
	private void fillContextMenuForVars(IMenuManager menu, List<WatchedVariable> vars, boolean addListMenus) 
	{
		if (addListMenus)
		{
			menu.add(_newList);
			menu.add(_importList);
			menu.add(_separator);
			menu.add(_removeVariables);
		}
		menu.add(_separator);
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		if(selection.size() == 1)
		{
			menu.add(_crossRefAction);
			menu.add(_separator);
		}

		menu.add(_startVariableForce);
		menu.add(_stopVariableForcePerVariable);
		menu.add(_controlVariable);
		
		if(!vars.isEmpty()) 
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(vars.get(0));
			if(!(_addToTraceRuleAction.getValidLinks(vars, pasProject).isEmpty()))
			{
				menu.add(_separator);
				menu.add(_addToTraceRuleAction);
			}
		}
		initialiseControlForceActionsForVariables(vars, addListMenus);
		MenuManager formatMenu = getFormatMenu(vars);
		// the format menu is only offered while something is watched
		if (WatchListFactory.getInstance().isWatchingSomething()) 
		{
			menu.add(_separator);
			if (formatMenu.getItems().length > 0)
			{
				menu.add(formatMenu);
			}
		}
	}

	/**
	 * Initialise the force and control actions for the selected variables
	 * @param vars
	 * @param addListMenus
	 */
	private void initialiseControlForceActionsForVariables(List<WatchedVariable> vars, boolean addListMenus) 
	{
		// addListMenus is false when lists are selected as well. Per-variable force and control
		// are then always disabled for the mixed selection.
		if(!addListMenus) 
		{
			_startVariableForce.setEnabled(false);
			_stopVariableForcePerVariable.setEnabled(false);
			_controlVariable.setEnabled(false);
		}
		else if (vars.size() != 1)
		{
			boolean containsForceableVar = false;
			boolean containsControllableVar = false;
			for(WatchedVariable var : vars)
			{
				String prepareVal = var.getControlForcePrepareVal();
				boolean hasPrepareVal = prepareVal != null && !prepareVal.isEmpty();
				//at least one var can be forced (un-forced + supposed to be forced)
				if(var.getServicesSupported().equals(ServicesSupported.FORCE) && hasPrepareVal && !var.isForcing() && !var.isOutOfSync())
				{
					containsForceableVar = true;
				}
				//at least one var can be controlled (not out of sync + prepared)
				else if (var.getServicesSupported().equals(ServicesSupported.CONTROL) && hasPrepareVal && !var.isOutOfSync())
				{
					containsControllableVar = true;
				}
				
				if(containsForceableVar && containsControllableVar) 
				{
					break;
				}
			}
			if(varsAreForced(vars))
			{
				_stopVariableForcePerVariable.setEnabled(true);
				_startVariableForce.setEnabled(false);				
				_controlVariable.setEnabled(containsControllableVar);
			}
			else
			{
				_stopVariableForcePerVariable.setEnabled(false);
				_startVariableForce.setEnabled(containsForceableVar);
				_controlVariable.setEnabled(containsControllableVar);
			}
		}
		else 
		{
			//can only control and force a var if 
			//1. the var is prepared, 2. the var supports the service and (in case of force) 3. var is not already being forced
			WatchedVariable selectedVar = vars.get(0);
			if(selectedVar.isOutOfSync()) 
			{
				_startVariableForce.setEnabled(false);
				// The enabled state of stop is left unchanged when an out-of-sync variable is
				// still being forced, so a force can still be stopped after the connection state
				// has changed.
				if(!selectedVar.isForcing())
				{
					_stopVariableForcePerVariable.setEnabled(false);
				}
				_controlVariable.setEnabled(false);				
			}
			else if (selectedVar.isForcing()) 
			{
				_startVariableForce.setEnabled(false);
				_stopVariableForcePerVariable.setEnabled(true);
				_controlVariable.setEnabled(false);				
			}
			else 
			{
				String prepareVal = selectedVar.getControlForcePrepareVal();
				boolean hasPrepareVal = prepareVal != null && !prepareVal.isEmpty();
				boolean isForceable = selectedVar.getServicesSupported().equals(ServicesSupported.FORCE) && hasPrepareVal;
				boolean isControllable = selectedVar.getServicesSupported().equals(ServicesSupported.CONTROL) && hasPrepareVal;
	
				_startVariableForce.setEnabled(isForceable);
				_stopVariableForcePerVariable.setEnabled(false);
				_controlVariable.setEnabled(isControllable);
			}
		}		
	}

	/**
	 * Return whether the watched variables are forced. Checks whether directly watched or just nested variables are forced
	 * @param vars List with variables, which should be checked
	 * @return true if at least one of the vars is forced, otherwise false
	 */
	private boolean varsAreForced(List<WatchedVariable> vars) 
	{
		// A set is used because a variable and its nested children can overlap across the
		// selection, and each should be checked only once. The cast assumes every element is a
		// WatchedVariableImpl.
		Set<WatchedVariableImpl> nestedVars = new HashSet<WatchedVariableImpl>();
		for (WatchedVariable var : vars) 
		{
			nestedVars.add((WatchedVariableImpl) var);
			nestedVars.addAll(var.getAllNestedChildren(WatchedVariableImpl.class)); 
		}
		for (WatchedVariable var : nestedVars)
		{
			if(var.isForcing())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Fill the context menu of the tree 
	 */
	protected void fillContextMenu(IMenuManager menu) 
	{
		/* Make the watch list and variable's actions appear depending on the selection */		
		List<WatchList> lists = getListsFromSelection();
		List<WatchedVariable> vars = getExtendedVariablesFromSelection();
		
		// selected lists
		if(!lists.isEmpty())
		{
			fillContextMenuForLists(menu, lists, vars);
		}
		//selected variables
		if(!vars.isEmpty())
		{
			fillContextMenuForVars(menu, vars, lists.isEmpty());
		}

		/* Populate the context menu when no item is selected */
		if(lists.isEmpty() && vars.isEmpty())
		{	
			menu.add(_newList);
			menu.add(_addVariable);
			menu.add(_importList);
		}

		/* These actions are available in both cases */
		menu.add(_separator);
		menu.add(_hideControlForceColumn);
	}
	
	/**
	 * Create a raw list of watched variables contained by another
	 * @param cVar
	 * @return
	 */
	private List<WatchedVariable> getContainedVariables(List<WatchedVariable> cVar)
	{
		List<WatchedVariable> variables = new ArrayList<WatchedVariable>();
		for(WatchedVariable var:cVar)
		{
			// Only direct children are added here, not deeper descendants, unlike
			// getExtendedVariablesFromSelection, which adds all nested children.
			if(var instanceof WatchedVariable)
			{
				variables.add(var);
				
				for(PBaseObject child : var.getChildren())
				{
					if(child instanceof WatchedVariable)
					{
						variables.add((WatchedVariable)child);
					}
				}
				
			}
		}
		return variables;
	}
	
	/**
	 * Get the menu manager which contains the possible formats when executing
	 * the selected variable watch
	 * 
	 * @param variables
	 * @return
	 */
	private MenuManager getFormatMenu(List<WatchedVariable> variables)
	{
		MenuManager formatMenu = new MenuManager(ResourceMessages.MFormat_LABEL);
		VariableWatchManager manager = null;
		
		if(variables != null)
		{			
			Set<FormatTypes>  commonFormats = new TreeSet<FormatTypes>(FormatTypes.VALUES);
			SortedSet<FormatTypes> allFormats = new TreeSet<FormatTypes>();
			FormatTypes firstFound = null;
			for(WatchedVariable current : variables)
			{				
				if(current instanceof WatchedVariable)
				{					
					// If any variable has no watch manager, the empty menu is returned, and the
					// format submenu is then left out.
					manager = WatchListFactory.getInstance().getWatchManagerForVariable((WatchedVariable)current, null);
					if(manager == null)
					{
						return formatMenu;
					}
					if(manager.getWatchedValue((WatchedVariable)current) != null)
					{
						// get all formats of the current value
						List<FormatTypes> typeFormats = manager.getWatchedValue((WatchedVariable)current).getAllowedFormats();
						
						// keep only those who are in common with the rest of variables
						commonFormats.retainAll(typeFormats);
						// get the union of all the supported formats
						allFormats.addAll(typeFormats);
						
						if(firstFound == null)
						{
							// The first variable's displayed format is checked. When a later
							// variable shows a different format, that check is removed, so no item
							// stays checked for mixed formats.
							_formatActions.get(current.getDisplayedFormat().getFormat()).setChecked(true);
							firstFound = current.getDisplayedFormat().getFormat();
						}
						else if(firstFound != ((WatchedVariable)current).getDisplayedFormat().getFormat())
						{
							_formatActions.get(firstFound).setChecked(false);
						}
					}
				}
			}
			
			for(FormatTypes current : allFormats)
			{
				formatMenu.add(_formatActions.get(current));
				// Formats that not all selected values support are shown but disabled, so the user
				// sees them without being able to apply them to the whole selection.
				_formatActions.get(current).setEnabled(commonFormats.contains(current));
				if(current != firstFound)
				{
					_formatActions.get(current).setChecked(false);
				}
			}
			
			return formatMenu;
		}
		
		return formatMenu;
	}

	protected String getHelpContextId() 
	{
		return null;
	}
	

	/**
	 * Get the selected WatchLists in the ListView
	 * 
	 * @return list A collection of all selected WatchList.
	 */
	public List<WatchList> getListSelection()
	{		
		List<WatchList> lists = new ArrayList<WatchList>();
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchList)
			{
				lists.add((WatchList)current);
			}
		}
		
		return lists;
	}

	/**
	 * Get the selected watched variables.
	 * 
	 * @return A collection of all selected WatchedVariable.
	 * @see selectionContainsWatchList()
	 */
	public List<WatchedVariable> getSelectedWatchedVariables()
	{		
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchedVariable)
			{
				vars.add((WatchedVariable)current);
			}
		}
		
		return vars;
		
	}
	
	/**
	 * Get the selected lists
	 * 
	 * @return A collection of selected WatchList objects.
	 */
	public List<WatchList> getListsFromSelection()
	{
		List<WatchList> lists = new ArrayList<WatchList>();
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchList)
			{
				lists.add((WatchList) current);
			}
		}
		
		return lists;
		
	}
	
	public void selectVariable(WatchList list, List<WatchedVariable> vars)
	{
		// A null list counts as "not too many". Above 50 variables the tree is not expanded per
		// variable: only the first variable's element is expanded one level and the whole list is
		// selected instead. This keeps expanding and selecting from growing with the list size.
		boolean tooManyToSelect = vars == null ? false : vars.size() > MAX_ALLOWED_VARIABLES_FOR_SELECTION;
		/* if too many vars are present in the watch-list do not auto expand to any level, 
		 * do auto expand otherwise */
		if(tooManyToSelect) 
		{
			_viewer.refresh();
			// auto expand only to collapsed view
			_viewer.expandToLevel(vars.get(0), 1);
			_viewer.setSelection(new StructuredSelection(list), true);
		} 
		else 
		{
			selectVariable(vars, !tooManyToSelect);
		}
	}
	
	/**
	 * Set the selected variables
	 * @param vars - variables to be selected
	 * @param expandFully - true if variables should be expanded to auto-expand all their children,
	 * 		false to auto expand only those directly selected in the variable watchlist
	 * 
	 */
	public void selectVariable(List<WatchedVariable> vars, boolean expandFully)
	{
		_viewer.refresh();
		
		if(vars != null)
		{
			for(WatchedVariable var : vars)
			{
				_viewer.expandToLevel(var, expandFully ? AbstractTreeViewer.ALL_LEVELS : 1);
			}
			_viewer.setSelection(new StructuredSelection(vars.toArray()),true);
			
			// If setSelection found no tree items, which happens when the parents are still
			// collapsed, the parents are expanded one level first and the selection is set again.
			TreeSelection select = (TreeSelection) _viewer.getSelection();
			if(select.getPaths().length==0)
			{
				for(WatchedVariable list : vars)
				{
					_viewer.expandToLevel(list.getParent(), 1);
				}
				for(WatchedVariable list: vars)
				{
					_viewer.expandToLevel(list, expandFully ? AbstractTreeViewer.ALL_LEVELS : 1);
				}
				_viewer.setSelection(new StructuredSelection(vars.toArray()),true);
			}
		}

		// re-apply the Pilz look and feel on the tree after the refresh
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_viewer.getTree());
	}

	/**
	 * Set the selection for both lists and variables.
	 * The tree expansions are considered.
	 * @param lists The watch lists that should be selected
	 * @param vars The watched variables that should be selected
	 */
	public void selectVariable(List<WatchList> lists, List<WatchedVariable> vars)
	{	
		_viewer.refresh();
		for(WatchList list : lists)
		{
			_viewer.expandToLevel(list, 1);
		}	
		if(vars != null)
		{
			_viewer.setSelection(new StructuredSelection(vars.toArray()), true);
		}
	}
	
	/**
	 * Refresh the status messages
	 */
	public void refreshStatus()
	{
		_refresh.run();
	}
	
	/**
	 * Do the same as getVarSelection() but without the choice of returning child
	 * elements.
	 * 
	 * @return A collection of all selected WatchedVariables (including children)
	 * @see getVarSelection(boolean)
	 */
	private List<WatchedVariable> getExtendedVariablesFromSelection()
	{
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		List<WatchedVariable> vars = new ArrayList<>();
		
		// Selected lists are skipped here, so the result holds only explicitly selected variables
		// and their descendants.
		for(Object current : selection.toList())
		{
			if(current instanceof WatchedVariable)
			{
				vars.add((WatchedVariable) current);
				
				// Nested children are added in addition to the selected variable. A child that is
				// selected together with its parent therefore appears twice.
				for(Object child : ((WatchedVariable)current).getAllNestedChildren(WatchedVariableImpl.class))
				{
					if(child instanceof WatchedVariable)
					{
						vars.add((WatchedVariable)child);
					}
				}
			}
			
		}
	
		return vars;
	}
	
	/**
	 * Get the selected variables
	 * @return A collection of all selected WatchedVariables (including children).
	 * @see selectionContainsWatchList()
	 */
	public List<WatchedVariable> getVarSelection()
	{
		return getVarSelection(true);
	}
	
	/**
	 * Return the selected watched variables within the Watch List View
	 * 
	 * @param includeChild
	 * @return List of watched variables
	 */
	public List<WatchedVariable> getVarSelection(boolean includeChild)
	{
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchList)
			{
				vars.addAll(getContainedVariables(((WatchList)current).getVariables()));
			}
			else if(current instanceof WatchedVariable)
			{
				vars.add((WatchedVariable) current);
				
				if(includeChild)
				{
					for(Object child : ((WatchedVariable)current).getAllNestedChildren(WatchedVariableImpl.class))
					{
						if(child instanceof WatchedVariable)
						{
							vars.add((WatchedVariable)child);
						}
					}
				}
			}			
			else
			{
			 // Any selected element that is neither a list nor a variable makes the whole result
			 // null, not a partial list. Callers must handle a null result.
			 return null;
			}
		}
	
		return vars;	
	}
	
	/**
	 * Do the same as getVarSelection() but without the choice of returning child elements.
	 * Use this method for the configuration of the trigger when no child value is needed.
	 * 
	 * @return A collections of all selected WatchedVariables excluding children.
	 */
	public List<WatchedVariable> getVarSelectionExcludingVarElements()
	{
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		List<WatchedVariable> vars = new ArrayList<>();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchList)
			{
				vars.addAll(getContainedVariables(((WatchList)current).getVariables()));
			}
			else if(current instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)current;				
				vars.add(var);
			}
			else
			{
				// As in getVarSelection, a selected element of any other kind returns null for the
				// whole selection.
				return null;
			}			
		}	
		
		return vars;
	}
	
	/**
	 * Checks whether the selection contains WatchLists
	 * 
	 * @return true if the WatchList TreeElements are present in the selection
	 * @see getListSelection()
	 */
	public boolean selectionContainsWatchList()
	{
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) getViewer()).getSelection();
		
		for(Object current : selection.toList())
		{
			if(current instanceof WatchList)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {}

	/**
	 * Filter the whole WatchListView set or stop the filtering
	 * 
	 * @param filteringOn
	 */
	public void refresh(boolean filteringOn)
	{
		_filter.setFilteringOn(filteringOn);
		
		//refresh current view
		getViewer().refresh();
		
		// flip the 'flat' Pilz LAF states for Watch Lists and variables
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_viewer.getTree());
	}
	
	/**
	 * Check the ToolBar for Start & Stop button activation.
	 */
	public void checkStopStartButtonStates()
	{
		_startVWatch.checkState();
		_stopVWatch.checkState();
	}
	
	/**
	 * Execute when the action which show/hide only watch lists with online variables
	 * is triggered
	 */
	public void runFilterAction()
	{
		if(_filterAction != null)
		{
			_filterAction.setChecked(true);
			_filterAction.run();
		}
	}

	/**
	 * Check if project initialisation is activated when the action
	 * which show/hide only watch lists with online variables is executed
	 */
	public static void activateProjectInitialisation()
	{
		if(_filterAction != null)
		{
			_filterAction.setChecked(false);
		}		
	}
	
	/**
	 * The key listener attached to the Watch List view
	 * 
	 */
	class ListViewKeyListener implements KeyListener 
	{
		public void keyPressed(KeyEvent e) {}

		/**
		 * On receiving a keyReleased event
		 * we delete the selected lists or variables if the key is DEL
		 */
		public void keyReleased(KeyEvent e) 
		{
			WatchList watchList = null;
			List<String> lists = new ArrayList<String>();
			
			// Only a plain DEL with no modifier keys triggers deletion. A mixed selection of lists
			// and variables is ignored so that nothing is removed by mistake.
			if(e.character == SWT.DEL && e.stateMask == 0)
			{
				List<WatchList> selectedWatchLists = getListsFromSelection();
				List<WatchedVariable> selectedVariables = getExtendedVariablesFromSelection();
				
				if(selectedWatchLists.size() > 0 && selectedVariables.size() > 0)
				{
					// nothing is done
				}
				else if(selectedVariables.size() > 0)
				{
					/* Ask the user for confirmation before removing the variables */		
					MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
					mb.setText(ResourceMessages.RemoveVariables_LABEL);
					mb.setMessage(ResourceMessages.MSG_RemoveVariables + "\n"); //$NON-NLS-1$
					
					int response = mb.open();
					
					if(response == SWT.YES)
					{
						// Now we remove the selected variables
						
						for(WatchedVariable watchedVariable : selectedVariables)
						{
							// Each parent list id is collected once, so updateView refreshes each
							// affected list a single time.
							if(watchedVariable.getParent() instanceof WatchList
									&& !(lists.contains(((WatchList)watchedVariable.getParent()).getId())))
							{
								lists.add(((WatchList)watchedVariable.getParent()).getId());					
							}
						}
						// Remove the variables from model				
						VariableWatchLogicControl.getInstance().removeVariables(selectedVariables);
						
						// Update the view
						WatchViewController.getInstance().updateView(lists);		
					}
				}
				else if(selectedWatchLists.size() > 0)
				{
					List<WatchList> toRemove = new ArrayList<WatchList>();
					
					for(WatchList list : selectedWatchLists)
					{
						if(!(list.getVariables().isEmpty()))
						{
							toRemove.add(list);
						}
					}
					
					// Empty lists are removed without asking. The confirmation appears only when
					// at least one selected list still holds variables, but then every selected
					// list is removed if the user confirms.
					int response = SWT.YES;
					if(!toRemove.isEmpty())
					{
						MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
						mb.setText(ResourceMessages.RemoveWList_LABEL);
						mb.setMessage(ResourceMessages.MSG_RemoveWList + "\n"); //$NON-NLS-1$
						response = mb.open();
					}
					if(response == SWT.YES)
					{
						// Now we remove the selected lists
						Iterator<WatchList> listIter = selectedWatchLists.iterator();
						
						while(listIter.hasNext())
						{
							watchList = listIter.next();
							// Remove the list
							WatchViewController.getInstance().removeList(watchList);
						}
					}		
				}
			}	
		}
	}

	/**
	 * Creates the composite and picks the right viewer.
	 * 
	 * @param parent
	 */
	public void createPartControl(Composite parent) 
	{

	   registerPartListener();

	   // The viewer must exist before createActions and initializeToolBar run, because several
	   // actions receive this view and the selection listener in createViewer calls updateActions
	   // on the action fields.
	   super.setViewer(createViewer(parent));
      
	   // Actions are created after the viewer. A selection event fired before this point would
	   // reach updateActions while _removeVariables is still null.
	   createActions();	
	   super.initializeToolBar();
	   Viewer viewer = getViewer();
	   if (viewer != null)
	      createContextMenu(viewer.getControl());
		String helpId = getHelpContextId();
		if (helpId != null) 
		{
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpId);
		}
		if(viewer != null)
		{
		   getViewer().getControl().addKeyListener(new KeyAdapter()
		   {
		      public void keyPressed(KeyEvent e) 
		      {
		         WatchListView.this.handleKeyPressed(e);
		      }
		   });
		   if (getViewer() instanceof StructuredViewer) 
		   {
		      ((StructuredViewer)getViewer()).addDoubleClickListener(this);
		   }
		}

		// If a variable is still forced from an earlier session, the status is refreshed at once
		// so the status bar shows this when the view opens.
		if (isAnyVarBeingForced()) 
		{
			this.refreshStatus();
		}
		// Only a change to the variable-watch format preference refreshes the view. Every other
		// property change in the shared store is ignored.
		_formatPreferenceChangePropertyListener = event -> 
		{
			if (FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name().equals(event.getProperty())) 
			{
				WatchViewController.getInstance().refreshView();
			}
		};
		PlatformUI.getPreferenceStore().addPropertyChangeListener(_formatPreferenceChangePropertyListener);
	}

	/**
	 * Check whether any variable in the view is being forced
	 * @return true if any var. is forced, otherwise false
	 */
	private boolean isAnyVarBeingForced() 
	{
		List<WatchList> watchLists = VariableWatchLogicControl.getInstance().getLists();
		if (watchLists == null || watchLists.isEmpty()) 
		{
			return false;
		}
		for (WatchList watchList : watchLists) 
		{
			List<WatchedVariable> varList = watchList.getVariables();
			if (varsAreForced(varList)) 
			{
				return true;
			}
		}
		return false;
	}
	
	public void addStatusMessage(DebugStatusInformation info)
	{		
		// Messages that arrive after the view has been disposed or is not yet available are
		// dropped.
		if (!isAvailable()) 
		{
			return;
		}
		// The status bar exists only if messaging was enabled when the viewer was created.
		// Switching the static flag on later would reach null fields here.
		if(_isStatusMessagingEnabled)
		{
			_statusMessageView.setStatus(info);
			_statusMessageComposite.layout(true);
		}
	}
	
	/**
	 * Passes the focus request to the viewer's control and refreshes the view. 
	 */
	public void setFocus() 
	{
		_viewer.getControl().setFocus();
		// Each time the view gains focus, the controller rebuilds the view content.
		WatchViewController.getInstance().refreshView();
	}
}
