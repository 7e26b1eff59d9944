/*
 * Lets the user choose which kinds of variables (all, inputs only or outputs only) and which POU
 * instances of the project's instance tree the variable watch filter covers, and keeps these
 * choices in the workbench preference store. The constructor registers preference defaults. The
 * dialog area then reads the stored choices to preset three radio buttons and the check states of
 * a filtered checkbox tree. Select All and Deselect All check or uncheck every item and switch
 * each other's enabled state. On OK the checked nodes are collected as path strings and written
 * back as a count plus numbered keys, and static getters let other code read the saved settings
 * without opening the dialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.InstanceTreeFilter;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.editor.dialogs.CheckboxTreeSelector;
import com.dravera.pas.iec1131.gui.editor.dialogs.ITreeSelectorHandler;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog is its own tree selector handler, so unchecking a node in the tree can re-enable the
 * Select All button.
 */
public class FilterVariablesDialog extends PilzTitleAreaDialog implements
		ITreeSelectorHandler {
	private Button _inputButton;
	private Button _outputButton;
	private Button _allButton, _deselectAllButton, _selectAllButton;
	private CheckboxTreeSelector _treeSelector;

	/**
	 * The three variable keys mirror the radio buttons. ALL_POUS_SELECTED stores whether Select
	 * All was disabled when OK was pressed.
	 */
	private static final String ALL_VARS_SELECTED = "ALL_VARS_SELECTED";
	private static final String INPUT_VARS_SELECTED = "INPUT_VARS_SELECTED";
	private static final String ALL_POUS_SELECTED = "ALL_POUS_SELECTED";
	private static final String OUTPUT_VARS_SELECTED = "OUTPUT_VARS_SELECTED";

	/**
	 * NUMBER_POUS_SELECTED holds how many paths were saved, and each path sits under INSTANCE_PATH
	 * followed by its index. For example, two checked instances are stored as INSTANCE_PATH0 and
	 * INSTANCE_PATH1.
	 */
	private static final String NUMBER_POUS_SELECTED = "NUMBER_POUS_SELECTED";
	private static final String INSTANCE_PATH = "INSTANCE_PATH";

	/**
	 * This field is static, so the instance tree is built for the project passed to the most
	 * recent constructor call.
	 */
	private static IPasProject _pasProject;

	private static Logger logger = null;

	/**
	 * Get the logger
	 * 
	 * @return {@link Logger}
	 */
	public static Logger getLogger() {
		// Created lazily on the first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(FilterVariablesDialog.class);
		}
		return logger;
	}

	/**
	 * Constructor of the dialog
	 * 
	 * @param parent
	 *            parent shell containing the dialog
	 */
	public FilterVariablesDialog(Shell parent, IPasProject pasProject) {
		super(parent, ResourceMessages.Filters_TITLE);
		_pasProject = pasProject;
		// Defaults are registered here, before createPilzDialogArea reads the preferences, so that
		// a first opening shows All variables and a fully checked tree.
		initPreferences();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize() {
		// Fixed initial size in pixels: 500 wide and 575 high.
		return new Point(500, 575);
	}

	/**
	 * Creates the area for the content of the dialog.
	 */
	protected Control createPilzDialogArea(final Composite parent) {
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		layout.numColumns = 1;

		GridData layoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(layout);

		composite.setLayoutData(layoutData);

		// The radio group is built first. The tree group receives its stored check state only
		// after its buttons and listeners exist.
		createVariablesGroup(composite);

		// Read once and passed down, so the tree is either checked completely or restored from the
		// saved paths.
		boolean isAllPOUsAffected = isAllPOUsAffectedSelectedFromPref();

		createPouInstancesGroup(composite, isAllPOUsAffected);

		this.setMessage(ResourceMessages.MSG_Filters, IMessageProvider.INFORMATION);

		return composite;

	}

	/**
	 * The three radio buttons share one group, so SWT keeps them mutually exclusive. Each starts
	 * from its stored preference, which with the defaults selects only All.
	 */
	private void createVariablesGroup(final Composite composite) {
		boolean isAllVarSelected = isAllVarsCheckedFromPref();
		boolean isInputVarsSelected = isInputsVarsOnlyCheckedFromPref();
		boolean isOutputVarsSelected = isOutputsVarsOnlyCheckedFromPref();

		final Group group = new Group(composite, SWT.NONE);
		GridData groupGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		groupGridData.heightHint = 10;
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		group.setText(ResourceMessages.Variables_LABEL);
		group.setLayout(layout);

		_allButton = new Button(group, SWT.RADIO);
		_allButton.setLayoutData(new GridData());
		_allButton.setText(ResourceMessages.All_LABEL);
		_allButton.setEnabled(true);
		_allButton.setSelection(isAllVarSelected);

		_inputButton = new Button(group, SWT.RADIO);
		_inputButton.setLayoutData(new GridData());
		_inputButton.setText(ResourceMessages.VariablesInput_LABEL);
		_inputButton.setEnabled(true);
		_inputButton.setSelection(isInputVarsSelected);

		_outputButton = new Button(group, SWT.RADIO);
		_outputButton.setLayoutData(new GridData());
		_outputButton.setText(ResourceMessages.VariablesOutput_LABEL);
		_outputButton.setEnabled(true);
		_outputButton.setSelection(isOutputVarsSelected);
	}

	/**
	 * Builds a checkbox tree over the project's instance tree plus Select All and Deselect All
	 * buttons, then applies the saved check state as its last step.
	 */
	private void createPouInstancesGroup(final Composite outerGroup,
			final boolean isAllPOUsAffected) {

		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		gridData.heightHint = 230;

		Group blockInstancesGroup = new Group(outerGroup, SWT.NONE);
		blockInstancesGroup.setLayoutData(gridData);
		blockInstancesGroup.setLayout(GridLayoutFactory.fillDefaults()
				.create());
		blockInstancesGroup.setText(ResourceMessages.PouInstances_LABEL);

		_treeSelector = new CheckboxTreeSelector(blockInstancesGroup, this,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
						| SWT.FULL_SELECTION);

		_treeSelector.getViewer().setLabelProvider(
				new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(
				new TreeViewContentProvider());

		// The organiser builds the root instance node for the project. That node is both the
		// viewer input and the selector root.
		VariableWatchInstanceTreeOrganiser organiser = new VariableWatchInstanceTreeOrganiser();
		IPlatformInstanceTreeNode itRoot = organiser
				.getInstanceTree(_pasProject);
		_treeSelector.getViewer().setInput(itRoot);
		// A node rejected by any of these three viewer filters is not shown, so it can be neither
		// checked nor saved.
		_treeSelector.getViewer().addFilter(new InstanceTreeFilter());
		_treeSelector.getViewer().addFilter(new CertifiedAndHiddenFilter());
		_treeSelector.getViewer().addFilter(new ErrorFilter());
		_treeSelector.setRoot(itRoot);

		_treeSelector.addWidgets(-1);

		Composite group = new Composite(outerGroup, SWT.NONE);
		GridData groupGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		groupGridData.heightHint = 10;
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayoutData(groupGridData);
		group.setLayout(layout);

		_selectAllButton = new Button(group, SWT.PUSH);
		_selectAllButton.setLayoutData(new GridData());
		_selectAllButton.setText(ResourceMessages.SelectAll_LABEL);
		// Select All starts disabled when the saved setting says all POUs were selected, which
		// matches the fully checked tree applied below.
		_selectAllButton.setEnabled(!isAllPOUsAffectedSelectedFromPref());

		_deselectAllButton = new Button(group, SWT.PUSH);
		_deselectAllButton.setLayoutData(new GridData());
		_deselectAllButton.setText(ResourceMessages.DeselectAll_LABEL);
		_deselectAllButton.setEnabled(true);

		// Checks every item and then disables itself. That disabled state is what
		// saveFilterSettings stores as ALL_POUS_SELECTED.
		_selectAllButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Select All button is clicked in Filter variable dialog");
				((CheckboxTreeViewer) _treeSelector.getViewer()).setAllChecked(true); 
				_deselectAllButton.setEnabled(true);
				_selectAllButton.setEnabled(false);
			}
		});

		// Unchecks every item and re-enables Select All, so a later OK stores ALL_POUS_SELECTED as
		// false.
		_deselectAllButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
						"Deselect All button is clicked in Filter variable dialog");
				((CheckboxTreeViewer) _treeSelector.getViewer()).setAllChecked(false);
				_selectAllButton.setEnabled(true);
				_deselectAllButton.setEnabled(false);
			}
		});
		
		// A null set means no paths were saved, in which case setCheckedNodesOnOpening leaves
		// every item unchecked.
		HashSet<String> checkedTreePaths = getCheckedTreePathsFromPref();
		setTreeCheckState(checkedTreePaths, isAllPOUsAffected);

	}
	
	
	/**
	 * Either checks every item, or walks the tree from its top-level items and checks those whose
	 * path was saved.
	 */
	private void setTreeCheckState(HashSet<String> checkedTreePaths,
			boolean isAllPOUsAffected) {

		if (isAllPOUsAffected) {
			((CheckboxTreeViewer) _treeSelector.getViewer())
			.setAllChecked(true);
		} else {
			Tree tree = _treeSelector.getViewer().getTree();
			TreeItem[] treeItems = tree.getItems();
			setCheckedNodesOnOpening(treeItems, checkedTreePaths);
		}
	}

	/**
	 * Recurses into each item's child items. It checks an item when its node's path is in the
	 * saved set and never unchecks anything. Children are visited even when their parent has no
	 * node or is not checked.
	 */
	private void setCheckedNodesOnOpening(TreeItem[] treeItems,
			HashSet<String> checkedTreePaths) {

		if (null != checkedTreePaths) {
			for (int i = 0; i < treeItems.length; i++) {
				TreeItem treeItem = treeItems[i];
				IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem
						.getData();
				if (null != node) {
					String iPath = getCheckedPath(node);
					if (null!=iPath && checkedTreePaths.contains(iPath)) {
						treeItem.setChecked(true);
					} 
				}
				setCheckedNodesOnOpening(treeItem.getItems(), checkedTreePaths);
			}
		}
		
	}

	/**
	 * Method to be called when the ok button is pressed.
	 */
	@Override
	protected void okPressed() {

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Ok Button pressed on Filter variable dialog");
		
		
		// The checked paths are collected before super.okPressed, because the base dialog then
		// closes and its widgets are no longer usable.
		TreeItem[] tree = _treeSelector.getViewer().getTree().getItems();

		HashSet<String> selectedPaths = new HashSet<String>();
		setCheckedInstancePaths(tree,selectedPaths);

		saveFilterSettings(selectedPaths);

		super.okPressed();
	}

	/**
	 * Writes the radio states, the Select All flag and the paths. For example, paths {a, b} give
	 * NUMBER_POUS_SELECTED = 2, with a and b stored under INSTANCE_PATH0 and INSTANCE_PATH1 in the
	 * set's iteration order.
	 */
	private void saveFilterSettings(HashSet<String> selectedPaths) {

		IPreferenceStore prefStore = getPreferenceStore();

		prefStore.setValue(ALL_VARS_SELECTED, _allButton.getSelection());
		prefStore.setValue(INPUT_VARS_SELECTED, _inputButton.getSelection());
		prefStore.setValue(OUTPUT_VARS_SELECTED, _outputButton.getSelection());
		// True when Select All is disabled: after Select All was pressed, or when the dialog
		// opened in that state and no node was unchecked since.
		prefStore.setValue(ALL_POUS_SELECTED, !_selectAllButton.getEnabled());
		
		if (null != selectedPaths) {
			prefStore.setValue(NUMBER_POUS_SELECTED, selectedPaths.size());

			Integer count = 0;
			for (String path : selectedPaths) {
				prefStore.setValue(INSTANCE_PATH + count.toString(), path);
				count++;
			}
		} else {
			prefStore.setValue(NUMBER_POUS_SELECTED, 0);
		}
	}

	/**
	 * Walks the items depth first. It adds the path of each checked node and removes the path when
	 * an unchecked node has the same path, so for two nodes sharing a path the one visited later
	 * decides.
	 */
	private void setCheckedInstancePaths(TreeItem[] treeItems,
			HashSet<String> checkedInstancePaths) {

		for (int i = 0; i < treeItems.length; i++) {

			TreeItem treeItem = treeItems[i];
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem
					.getData();
			if (null != node) {
				String iPath = getCheckedPath(node);
				if (null!=iPath){
					if (treeItem.getChecked()) {
						checkedInstancePaths.add(iPath);
					} else if (null != checkedInstancePaths
							&& checkedInstancePaths.contains(iPath)) {
						checkedInstancePaths.remove(iPath);
					}
				}	
				
			}
			setCheckedInstancePaths(treeItem.getItems(), checkedInstancePaths);

		}
	}

	/**
	 * Uses the node's link as the key when it has one, otherwise its name. Saving and restoring
	 * both go through this method, so their keys match.
	 */
	private String getCheckedPath(IPlatformInstanceTreeNode node) {

		return node.getLink() == null ? node.getName() : node.getLink()
				.toString();
	}

	/**
	 * Returns the Set of instance paths to be filtered out which already saved in preference
	 * @return
	 */
	public static HashSet<String> getCheckedTreePathsFromPref() {
		
		// Returns null, not an empty set, when no count is stored or the count is zero. Otherwise
		// it returns a set read from the numbered keys.
		IPreferenceStore prefStore = getPreferenceStore();

		HashSet<String> pousSelected = null;
		if (prefStore.contains(NUMBER_POUS_SELECTED)) {
			Integer numPousSelected = prefStore.getInt(NUMBER_POUS_SELECTED);
			if (numPousSelected > 0) {
				pousSelected = new HashSet<String>();
				// Reads INSTANCE_PATH0 up to INSTANCE_PATH(n-1), so n = 3 reads three keys. Equal
				// stored values collapse into one set entry.
				for (int i = 0; i < numPousSelected; i++) {
					pousSelected.add(prefStore.getString(INSTANCE_PATH + i));
				}
				return pousSelected;
			}
		}
		return pousSelected;
	}

	/**
	 * Returns if all variables are selected to be filtered
	 * @return
	 */
	public static boolean isAllVarsCheckedFromPref() {

		IPreferenceStore prefStore = getPreferenceStore();

		// When nothing has been stored, this falls back to the default registered in
		// initPreferences.
		return prefStore.getBoolean(ALL_VARS_SELECTED);
	}

	/**
	 * Returns if Inputs variables only selected to be filtered
	 * @return
	 */
	public static boolean isInputsVarsOnlyCheckedFromPref() {

		IPreferenceStore prefStore = getPreferenceStore();

		return prefStore.getBoolean(INPUT_VARS_SELECTED);
	}

	/**
	 * Returns if outputs variables  only selected to be filtered
	 * @return
	 */
	public static boolean isOutputsVarsOnlyCheckedFromPref() {

		IPreferenceStore prefStore = getPreferenceStore();

		return prefStore.getBoolean(OUTPUT_VARS_SELECTED);
	}
	
	/**
	 * Returns if All POUs are selected to be affected by filter
	 * @return
	 */
	public static boolean isAllPOUsAffectedSelectedFromPref() {

		IPreferenceStore prefStore = getPreferenceStore();

		return prefStore.getBoolean(ALL_POUS_SELECTED);
	}

	private static IPreferenceStore getPreferenceStore() {

		// All settings share the workbench UI preference store and use the plain key constants
		// above.
		return PlatformUI.getPreferenceStore();
	}

	/**
	 * Defaults: only All variables is selected, all POUs are affected, and no paths are saved.
	 */
	private void initPreferences() {
		IPreferenceStore store = getPreferenceStore();
		store.setDefault(ALL_VARS_SELECTED, true);
		store.setDefault(INPUT_VARS_SELECTED, false);
		store.setDefault(OUTPUT_VARS_SELECTED,false);
		store.setDefault(ALL_POUS_SELECTED,true);
		store.setDefault(ALL_VARS_SELECTED, true);
		store.setDefault(NUMBER_POUS_SELECTED, 0);
	
	}

	/**
	 * Called by the tree selector when a check state changes. Unchecking any node re-enables
	 * Select All, while checking a node leaves both buttons unchanged.
	 */
	public void notifyNodeSelected(CheckStateChangedEvent event) {
		if(!event.getChecked()){
			_selectAllButton.setEnabled(true);
		}
		
	}

}
