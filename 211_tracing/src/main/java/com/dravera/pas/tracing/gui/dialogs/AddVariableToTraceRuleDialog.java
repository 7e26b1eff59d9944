/*
 * Shows the project's instance tree as a checkbox tree so the user can pick variables and add them
 * to a TRACE rule. The dialog has two modes: built from a list of links, it shows a combo for
 * choosing or typing a rule name, and the tree is limited to those links and pre-checked. Built
 * from a trace rule, it shows no combo and opens the tree to a fixed depth. Every check change or
 * combo edit runs updatePage, which enables OK only for a valid rule name and at most 500 distinct
 * variables. okPressed then creates the rule if needed and passes the checked links to
 * TRController; both methods use VariablePredicate to decide which checked nodes count as
 * variables.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.AType;
import com.dravera.pas.iec1131.gui.editor.dialogs.CheckboxTreeSelector;
import com.dravera.pas.iec1131.gui.editor.dialogs.ITreeSelectorHandler;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.gui.treehierarchy.LinkPathFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ExtensionVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.InOutVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.NonProgramOrGlobalFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.TempVariableFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TraceRuleValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Dialog for adding variables to TRACE Rules
 */

@SuppressWarnings("restriction")
public class AddVariableToTraceRuleDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler {

    private CheckboxTreeSelector _treeSelector;
    /**
     * Expansion depth passed to addWidgets in trace rule mode; links mode passes -1 instead.
     */
    private static final int DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL = 4;
    protected IPasProject _pasProject;
    /**
     * Non-null only in links mode, where it filters the tree, drives the pre-checking and supplies
     * the node to select; it must not be empty because its last element is read.
     */
    private final List<Link> _variables;
    /**
     * Null means links mode, which is the mode that shows the rule-name combo; otherwise names the
     * rule that variables are added to.
     */
    private final TraceRule _traceRule;
    /**
     * Created only when _traceRule is null, and read by updatePage and okPressed only in that
     * case.
     */
    private Combo _traceRuleCombo;

    /**
     * Created on first use by getLogger.
     */
    private static Logger logger = null;
    /**
     * Applies to the union of the checked variables and the variables already in the target rule,
     * counted without duplicates.
     */
    private static final int MAX_TRACE_VARS = 500;


    /**
     * Links mode: the rule is chosen later in the combo, so _traceRule stays null.
     */
    public AddVariableToTraceRuleDialog(Shell parent, IPasProject project, List<Link> links) {
        super(parent, Messages.TRAddTraceVariable);
        _pasProject = project;
        _variables = links;
        _traceRule = null;
    }


    /**
     * Constructor.
     *
     * @param parent the parent shell
     * @param project the project
     * @param traceRule specified trace rule
     */
    public AddVariableToTraceRuleDialog(Shell parent, IPasProject project, TraceRule traceRule) {
        super(parent, Messages.TRAddTraceVariable);
        _pasProject = project;
        _variables = null;
        _traceRule = traceRule;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createPilzDialogArea(Composite parent) {

    	GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        gridLayout.numColumns = 1;
        gridLayout.verticalSpacing = 4;

        GridData gridData = new GridData(GridData.FILL_BOTH);
        // Fixes the preferred height of the panel at 370 pixels so the tree has room to show its
        // rows.
        gridData.heightHint = 370;

        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);

        TRInstanceTreeOrganiser organiser = new TRInstanceTreeOrganiser();
        IPlatformInstanceTreeNode itRoot = organiser.getInstanceTree(_pasProject,"");

        // With no tree root the panel is returned empty, and _treeSelector stays null, which
        // updatePage checks for.
        if (itRoot == null) {
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Platform instance tree root node not created");
            return mainPanel;
        }

        // if not in adding variables mode, add list widgets
        if (_traceRule == null) {
            // Added before the tree so the rule combo appears above it in the one-column grid.
            addChooseListWidgets(mainPanel);
        }

        Label label = new Label(mainPanel, SWT.NONE);
        label.setText(Messages.TRInstancePath);

        CheckboxTreeViewer cbViewer = new CheckboxTreeViewer(mainPanel,
                SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

        _treeSelector = new CheckboxTreeSelector(mainPanel, this, 2, true, cbViewer);
        _treeSelector.setIncludeChildren(true);
        _treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
        _treeSelector.getViewer().setContentProvider(new LazyLoadArrayTreeViewContentProvider());


        _treeSelector.getViewer().setInput(itRoot);

        // Add filters to tree to ensure only suitable nodes can be selected
        _treeSelector.getViewer().addFilter(new ErrorFilter());
        _treeSelector.getViewer().addFilter(new TempVariableFilter());
        _treeSelector.getViewer().addFilter(new InOutVariableFilter());
        _treeSelector.getViewer().addFilter(new CertifiedAndHiddenFilter());
        _treeSelector.getViewer().addFilter(new ExtensionVariableFilter());
        _treeSelector.getViewer().addFilter(new NonProgramOrGlobalFilter());

        if (_variables != null) {
	        // In links mode this filter also limits the tree to the paths of the given links.
	        _treeSelector.getViewer().addFilter(new LinkPathFilter(_variables));
        }

        _treeSelector.getViewer().setSorter(new InstanceTreeSorter());

        _treeSelector.setRoot(itRoot);

        if (_variables != null) {
	        // After the whole tree is checked, the last given link is selected if it is still
	        // visible after filtering; findSingleTreeItem returns null when it is not.
	        _treeSelector.addWidgets(-1);

            // Check the whole tree and select the last given variable
            // Checking the whole subtree of each top-level item marks every given link at once.
            for (TreeItem root : cbViewer.getTree().getItems()) {
                cbViewer.setSubtreeChecked(root.getData(), true);
            }
            TreeItem itemInTree = _treeSelector.findSingleTreeItem(_variables.get(_variables.size() - 1));
            if (itemInTree != null) {
            	_treeSelector.selectNode(itemInTree);
            }

        } else {
            _treeSelector.addWidgets(DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL);
        }

        setTitle(Messages.TRAddTraceVariable);

        return mainPanel;
    }

    /**
     * Starts from the failing state and clears it only at the end, so any early return leaves OK
     * disabled with the latest error message. For example, a rule already holding 480 variables
     * plus 30 checked links, 5 of them already in the rule, gives 505 distinct links, and the
     * message reports the limit 500 and an excess of 5.
     */
    private void updatePage() {
        setPageComplete(false);
        setErrorMessage(Messages.TRSelectVariableErrorMessage);

        // dialog area was not built because the instance tree is missing
        if (_treeSelector == null) {
            // Happens when the dialog area returned early because the instance tree was missing.
            return;
        }

        // if not in adding variables mode
        if (_traceRule == null) {
            // In links mode a rule name is required before any variable checks run.
            if (_traceRuleCombo.getText().isEmpty()) {
                setErrorMessage(Messages.TRSelectRuleErrorMessage);
                return;
            }
            final String validationResult = TraceRuleValidator.validateName(_traceRuleCombo.getText(), _pasProject, true);
            if (validationResult != null) {
                setErrorMessage(validationResult);
                return;
            }
        }

        // If no node is checked, the page stays incomplete with the select-variable message.
        if ((_treeSelector.getCheckedNodes() != null) && (_treeSelector.getCheckedNodes().length > 0)) {

            // A HashSet, so a link that is both checked and already in the rule is counted once
            // against the limit.
            Collection<Link> selectedItems = new HashSet<Link>();
            Arrays.stream(_treeSelector.getCheckedNodes()).filter(new VariablePredicate())
                    .forEach(i -> selectedItems.add(((IEC1131InstanceTreeNode) i).getLink()));

            List<TRVariable> ruleVariables = new ArrayList<TRVariable>();
            if (_traceRule == null) {
                TRController trController = TRModelPlugin.getDefault().getTRController(_pasProject);
                // A typed name that matches no existing rule leaves ruleVariables empty, because
                // okPressed will create that rule.
                Optional<TraceRule> trOpt = trController.getTraceRuleByName(_traceRuleCombo.getText());
                if (trOpt.isPresent()) {
                    ruleVariables = trOpt.get().getTrVariables();
                }
            } else {
                ruleVariables = _traceRule.getTrVariables();
            }
            ruleVariables.stream().forEach(v -> selectedItems.add(v.getVarLink()));

            if (selectedItems.size() > MAX_TRACE_VARS) {
                setErrorMessage(NLS.bind(Messages.TR_MAX_VARIABLES, MAX_TRACE_VARS, selectedItems.size() - MAX_TRACE_VARS));
                return;
            }

            setPageComplete(true);
            setErrorMessage(null);
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // Runs the first validation once the button bar exists, so the dialog opens in the correct
        // enabled or disabled state.
        updatePage();
    }

    @Override
    protected void okPressed() {
        Collection<Link> selectedItems = new ArrayList<>();
        Arrays.stream(_treeSelector.getCheckedNodes()).filter(new VariablePredicate())
                .forEach(i -> selectedItems.add(((IEC1131InstanceTreeNode) i).getLink()));

        if (!selectedItems.isEmpty()) {
            TRController trController = TRModelPlugin.getDefault().getTRController(_pasProject);
            if (_traceRule == null) {
                Optional<TraceRule> rule = trController.getTraceRuleByName(_traceRuleCombo.getText());
                // A name not found in the combo list is treated as a new rule: it is created, and
                // the project view is refreshed so it appears there.
                if (!rule.isPresent()) {
                    trController.createTraceRule(_traceRuleCombo.getText());
                    // Trigger the viewer refresh if a new TRACE rule is being added
                    final CommonViewer viewer = ProjectViewManager.getCommonViewer();
                    viewer.refresh();
                }
            }
            // The target is the combo text in links mode, or the given rule's name otherwise.
            trController.addTraceVariables(selectedItems, _traceRule == null ? _traceRuleCombo.getText() : _traceRule.getName());
        }
        // The dialog closes even when no checked node passed the predicate, and in that case
        // nothing is added.
        super.okPressed();
    }

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AddVariableToTraceRuleDialog.class);
        }
        return logger;
    }


    /**
     * Add combo boxes for choosing from a list of potential TraceRules
     */
    private void addChooseListWidgets(Composite mainPanel) {
        Label name_lbl = new Label(mainPanel, SWT.NONE);
        name_lbl.setText(Messages.ChooseRule_LABEL);

        GridData listLabelGrid = new GridData(GridData.FILL_HORIZONTAL);
        listLabelGrid.horizontalSpan = 2;
        name_lbl.setLayoutData(listLabelGrid);

        // DROP_DOWN lets the user type a name that is not in the list, which okPressed then
        // creates as a new rule.
        _traceRuleCombo = new Combo(mainPanel, SWT.DROP_DOWN);

        GridData listGrid = new GridData(GridData.FILL_HORIZONTAL);
        listGrid.horizontalSpan = 2;
        _traceRuleCombo.setLayoutData(listGrid);
        _traceRuleCombo.setEnabled(true);

        final TRController controller = TRModelPlugin.getDefault().getTRController(_pasProject);
        Collection<String> ruleNames = new ArrayList<String>();
        controller.getAllTraceRules().forEach(r -> ruleNames.add(r.getName()));

        // Names are added in natural string order.
        ruleNames.stream().sorted().forEach((String ruleName) -> _traceRuleCombo.add(ruleName));

        // Preselects the first rule; when there are no rules the combo text stays empty and
        // updatePage reports that a rule must be chosen.
        _traceRuleCombo.select(0);

        // Revalidates on every edit of the rule name, including each typed character.
        _traceRuleCombo.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                updatePage();
            }
        });
    }

    /**
     * Called by the tree selector when a check state changes.
     */
    @Override
    public void notifyNodeSelected(CheckStateChangedEvent event) {
        updatePage();
    }

    /**
     * Accepts only instance tree nodes that stand for traceable variables; it is shared by
     * updatePage and okPressed so both count the same links.
     */
    private class VariablePredicate implements Predicate<Object> {
        @Override
        public boolean test(Object o) {
            if (o instanceof IEC1131InstanceTreeNode) {
                boolean include = true;
                IEC1131InstanceTreeNode treeNode = (IEC1131InstanceTreeNode) o;
                Object node = treeNode.getNode();
                // Finds the type of the node's AST node by applying an ITNodeTypeGetter to it.
                AstController astController = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
                if (node instanceof ITNode) {
                    ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter(astController);
                    ((ITNode) node).getASTNode().apply(itTypeGetter);
                    // Nodes whose type cannot be resolved, or that have no link, are never traced.
                    if ((itTypeGetter.getIType() == null) || (treeNode.getLink() == null)) {
                        include = false;
                    } else if ((Object) itTypeGetter.getIType() instanceof AArrayType) {
                        // An array-typed node counts only when its link is an array element, so
                        // whole arrays are left out.
                        include = treeNode.getLink().isArrayElement();
                    } else if (!((Object) itTypeGetter.getIType() instanceof AType)) {
                        // Any other type that is not an AType is excluded; nodes that are not
                        // ITNode keep include as true.
                        include = false;
                    }
                }
                return include;
            }
            // Objects that are not IEC1131 instance tree nodes are never counted.
            return false;
        }
    }
}
