package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.gui.treehierarchy.TreeViewerWidget;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ExtensionVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.InOutVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.NonProgramOrGlobalFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.TempVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/*
 * This dialog is used to pick the boolean variable for an operand
 * of a trace rule condition comparison.
 */
public class AddTraceConditionVariableDialog extends PilzTitleAreaDialog {

	// Project the trace rule belongs to
	protected IPasProject _pasProject;
	// Instance tree selector
	protected TreeViewerWidget _treeSelector;
	// Trace rule being edited / modified
	protected final TraceRule _traceRule;
	// the number of levels of the instance tree to expand from the root node
	private final int DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL = 4;

	/**
	 * Created on first call to getLogger, not when the class loads.
	 */
	private static Logger logger = null;
	private TRComparison _traceComparison;
	// Used to choose the setter dependent on the operand
	private boolean _isLeftHandVariable;

	public AddTraceConditionVariableDialog(Shell shell, IPasProject pasProject, TRComparison trComparison, boolean isLeftHandVariable) {
		super(shell, Messages.TRAddTraceRuleConditionVariable);
		this._pasProject = pasProject;
		this._traceRule = trComparison.getTraceRule();
		this._traceComparison = trComparison;
		this._isLeftHandVariable = isLeftHandVariable;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// Create the container
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// The tree selector is laid out in this two-column container; the height hint of 370 keeps
		// the tree area usable.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;
		GridData containerGridData = new GridData(GridData.FILL_BOTH);
		containerGridData.heightHint = 370;
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(gridLayout);
		container.setLayoutData(containerGridData);

		// Build the instance tree of the project
		TRInstanceTreeOrganiser iTreeOrganiser = new TRInstanceTreeOrganiser();
		// Create the root of the IT
		IPlatformInstanceTreeNode itRoot = iTreeOrganiser.getInstanceTree(this._pasProject, "");
		// Without a root there is nothing to select; the dialog shows an empty container and
		// updatePage keeps the page incomplete because _treeSelector stays null.
		if (itRoot == null) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Platform instance tree root node not created");
			return container;
		}

		// Instance Tree Selector
		this._treeSelector = new TreeViewerWidget(container, itRoot, Messages.TRCondInstancePath);

		// Set up the filters
		Collection<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		// Together these filters hide entries that cannot be picked as an operand: erroneous,
		// temp, in-out, certified or hidden, extension variables, and anything outside programs or
		// globals.
		filters.add(new ErrorFilter());
		filters.add(new TempVariableFilter());
		filters.add(new InOutVariableFilter());
		filters.add(new CertifiedAndHiddenFilter());
		filters.add(new ExtensionVariableFilter());
		filters.add(new NonProgramOrGlobalFilter());
		this._treeSelector.setFilters(filters.toArray(new ViewerFilter[filters.size()]));

		// Display the tree alphabetically
		this._treeSelector.getViewer().setSorter(new InstanceTreeSorter());
		// The content provider is set after the sorter and before expanding, so expansion goes
		// through the lazy provider.
		this._treeSelector.getViewer().setContentProvider(new LazyLoadArrayTreeViewContentProvider());
		this._treeSelector.getViewer().expandToLevel(DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL);

		this._treeSelector.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Clears the widget's selected-node flag before updatePage checks the new
				// selection.
				_treeSelector.setSelectedNode(false);
				updatePage();
			}
		});

		setTitle(Messages.TRAddTraceRuleConditionVariable);

		return container;
	}

	/**
	 * Starts pessimistic: the page stays incomplete with the type error shown unless every check
	 * below passes.
	 */
	private void updatePage() {
		setPageComplete(false);
		setErrorMessage(Messages.TRAddTraceRuleConditionVariableTypeNotValid);

		// The tree selector is missing when no instance tree could be built
		if (this._treeSelector == null || this._treeSelector.getSelectedNodes() == null || this._treeSelector.getSelectedNodes().length != 1)
			return;

		IPlatformInstanceTreeNode selection = this._treeSelector.getSelectedNodes()[0];
		Object node = selection.getNode();
		if (!(node instanceof ITNode))
			return;

		// The user must select a leaf node
		@SuppressWarnings("unchecked")
		List<IITNode> childs = ((ITNode)node).getChildren();
		// A node with children is a structure or container, not a single variable, so it is
		// rejected.
		if (childs != null && !childs.isEmpty())
			return;

		// The user must select a boolean variable
		AstController astController = AstControllerFactory.getInstance().getAstController(this._pasProject.getModel());
		Node n = ((ITNode)node).getASTNode();
		// A node without an AST node skips the type check and is accepted as long as it is a leaf.
		if (n != null) {
			ITNodeTypeGetter typeGetter = new ITNodeTypeGetter (astController);
			n.apply(typeGetter);
			IType type = typeGetter.getNonElementaryType();
			if (!TypeRoleChecker.getInstance().isBool(type)) {
				return;
			}
		}

		setPageComplete(true);
		setErrorMessage(null);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Buttons exist only after the base call, so the initial page state is set here, which
		// disables OK until a valid pick.
		updatePage();
	}

	@Override
	protected void okPressed() {
		// Check that the user has selected a leaf node and not a
		// parent node from the instance tree
		if(this._treeSelector.getSelectedNodes().length != 1 ||
			(!(this._treeSelector.getSelectedNodes()[0] instanceof IEC1131InstanceTreeNode))) {
			super.okPressed();
			return;
		}

		// Use the controller of the project
		TRController trController = TRModelPlugin.getDefault().getTRController(this._pasProject);

		// Depending on the operand being edited use the correct setter
		if(this._isLeftHandVariable)	{
			// The left operand takes the Link itself while the right takes its string form, as
			// each controller setter requires.
			Link l = this._treeSelector.getSelectedNodes()[0].getLink();
			trController.setTRComparisonLeftHandOperand(this._traceComparison, l);
		}
		else {
			String l = this._treeSelector.getSelectedNodes()[0].getLink().toString();
			trController.setTRComparisonRightHandOperand(this._traceComparison, l);
		}

		// Closes directly instead of calling super.okPressed once the operand has been written.
		close();
	}

	/**
	 * Gets the logger of this dialog
	 *
	 * @return the singleton logger instance
	 */
	public static Logger getLogger() {
		if (logger == null) logger = PlatformCorePlugin.getLogger(AddTraceConditionVariableDialog.class);
		return logger;
	}
}
