/*
 * Shows the project's instance tree as a checkbox tree under a list-name combo, and turns the
 * checked nodes into WatchedVariables added to the named WatchList. The tree is narrowed by viewer
 * filters, optionally by the given links, and pre-expanded or pre-checked depending on the links
 * and on a leaf count. Every combo edit and every check change runs verifyComplete, which calls
 * getStatusMessage to set the status text and to enable or disable OK. The checked-node cache, the
 * static last-list name and the per-list size cache are shared by these paths. okPressed then
 * creates the list if it is missing, fills it, drops repeated links and brings up the watch list
 * view.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchableVariableFilter;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.editor.dialogs.CheckboxTreeSelector;
import com.dravera.pas.iec1131.gui.editor.dialogs.ITreeSelectorHandler;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.gui.treehierarchy.LinkPathFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorLeafCollector;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that lets the user add WatchedVariables to an existing or new WatchList
 * by checking nodes of the instance tree.
 */
public class AddVariableDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler {

    /**
     * Status message handling.
     */
    private enum StatusMessage
    {
        /**
         * Each constant pairs a message with an IMessageProvider severity, and ERROR constants
         * disable OK in verifyComplete. ILLEGAL_LIST_NAME starts with no text and gets the
         * validator's error text when it is used. Enum constants are single shared instances, so
         * setMessage changes the text for every dialog that later reads them.
         */
        EMPTY_LIST_NAME(ResourceMessages.SelectList_LABEL, IMessageProvider.ERROR),
        ILLEGAL_LIST_NAME("", IMessageProvider.ERROR),
        DUPLICATE_LIST_NAME(ResourceMessages.MSG_ListAlreadyExists, IMessageProvider.ERROR),
        SELECT_INSTANCE_LEAF(ResourceMessages.SelectInstanceLeaf_LABEL, IMessageProvider.ERROR),
        /**
         * getStatusMessage replaces this initial joined text with the bound label alone before
         * returning it.
         */
        SELECTION_TOO_LARGE(ResourceMessages.SelectionTooLarge_LABEL + "\n" + PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.ERROR),
        CLICK_OK_TO_FINISH(PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION);

        /**
         * Not final because setMessage rewrites it while the status is being checked.
         */
        private String _message;

        private int _status;

        private StatusMessage(String message, int status)
        {
            this._message = message;
            this._status = status;
        }

        private String getMessage()
        {
            return _message;
        }

        private int getStatus()
        {
            return _status;
        }

        private void setMessage(String message)
        {
            this._message = message;
        }

        /**
         * Only ERROR counts as an error, so CLICK_OK_TO_FINISH, which is INFORMATION, leaves OK
         * enabled.
         */
        private boolean isError()
        {
            if(_status == IMessageProvider.ERROR)
            {
                return true;
            }

            return false;
        }
    }

    /**
     * Null in the whole-tree constructor. When it is non-empty, a LinkPathFilter narrows the tree
     * and getCheckNodesAsList keeps only nodes at or below one of these links.
     */
    private List<Link> _links;

    // settings

    private WatchList _destinationList = null;

    /**
     * Set only by the fixed-destination constructor; when non-null the combo offers just this name
     * and is disabled.
     */
    private String _destinationListName;

    // naming

    private static String _lastList = "";

    /**
     * Judges typed list names; the modify listener stores a name in _lastList only when it passes
     * this check.
     */
    private final StandardNameValidation _nameValidation;

    // widgets

    private Combo _listCmb;


    /**
     * Stays null when the instance tree root is null, because createPilzDialogArea returns early;
     * getCheckNodesAsList checks for this.
     */
    private CheckboxTreeSelector _treeSelector;

    /**
     * Only the whole-tree constructor clears it, which makes the tree open to level 4 when there
     * are no excess variables.
     */
    private boolean _expandAll = true;

    private boolean _applyFilter = true;

    private boolean _showNestedUDLEPOUsInMulti = false;

    /**
     * Read by hasExcessVariables while the dialog area is built, so it has effect only if set
     * before the dialog is opened.
     */
    private boolean _forceExcessVariablesBehaviour = false;

    /**
     * Empty until first computed. notifyNodeSelected recomputes it on every check change, while
     * getStatusMessage and okPressed fill it only if it is still empty, e.g. when the user pressed
     * OK on pre-checked nodes alone.
     */
    private Optional<List<IPlatformInstanceTreeNode>> _checkedNodes = Optional.empty();

    private IPasProject _pasProject;
    
    /**
     * Caches the counted-variable total per list name so that typing in the combo does not recount
     * a list on each keystroke; this class only adds entries.
     */
    private Map<String, Integer> varlistSizesMap = new  HashMap<>();
    
    /**
     * Count recorded for a name that has no list yet.
     */
    private static final Integer NO_VALUES = 0;
    
    /**
     * Creates the dialog for the whole instance tree of the project.
     * 
     * @param parent
     *            the Dialog Parent shell
     * @param project
     *            PAS Project the list belongs to
     */
    public AddVariableDialog(Shell parent, IPasProject project) {
        super(parent, ResourceMessages.AddVariable_LABEL);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _nameValidation = new StandardNameValidation();
        _pasProject = project;
        // Without links there is no link filter and no pre-checking, and this flag makes the tree
        // open to level 4.
        _expandAll = false;
    }
    
    
    /**
     * Constructor for a fixed destination list, e.g. a list of an imported DDT
     * 
     * @param parent
     *            the Dialog Parent shell
     * @param ddtListName
     *            the name for the list
     * @param project
     *            PAS Project the list belongs to
     * @param links
     *            The links whose variables are offered
     */
    public AddVariableDialog(Shell parent, String ddtListName, IPasProject project, List<Link> links) {
        super(parent, ResourceMessages.AddVariable_LABEL);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _nameValidation = new StandardNameValidation();
        _destinationListName = ddtListName;
        // May be null when no list has this name; okPressed then skips clearing and no node is
        // pre-checked.
        _destinationList = VariableWatchLogicControl.getInstance().getNamedWList(_destinationListName);
        _pasProject = project;
        // okPressed reads _links.get(0) whenever _destinationList is set, so with an existing list
        // this constructor needs at least one link.
        _links = links;
    }

    /**
     * Opens the dialog, creating a WatchList or adding to an existing one.
     * 
     * @param parent
     *            the parent shell of the dialog
     * @param links
     *            the links whose variables are offered
     * @param project
     *            PAS Project the list belongs to
     */
    public AddVariableDialog(Shell parent, List<Link> links, IPasProject project) 
    {
        super(parent, ResourceMessages.AddVariable_LABEL);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _nameValidation = new StandardNameValidation();
        _links = links;
        _pasProject = project;
    }

    /**
     * Opens the dialog, creating a WatchList or adding to an existing one. User can select array groups, which
     * means that all array members are watched.
     * 
     * @param parent
     *            the parent shell of the dialog
     * @param links
     *            the links whose variables are offered
     * @param project
     *            PAS Project the list belongs to
     * @param applyFilter
     *            flag indicating whether the watched interface variable filter is applied
     * @param showNestedUDLEPOUsInMulti
     *            flag passed on when building the instance tree
     */
    public AddVariableDialog(Shell parent, List<Link> links, IPasProject project, boolean applyFilter, boolean showNestedUDLEPOUsInMulti)
    {
        // Takes the plain link constructor's setup, then overrides the two defaults that are
        // otherwise true and false.
        this(parent, links, project);
        _applyFilter = applyFilter;
        _showNestedUDLEPOUsInMulti = showNestedUDLEPOUsInMulti;
    }

    /**
     * The hierarchy is to be shown
     * 
     */
    @Override
    protected Control createPilzDialogArea(Composite parent)
    {

        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        // Two columns, and every label and the combo span both.
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 4;

        GridData gridData = new GridData(GridData.FILL_BOTH);
        // Sets the initial height; FILL_BOTH together with SWT.RESIZE lets the tree grow when the
        // shell is resized.
        gridData.heightHint = 370;

        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);

        // + wlist name label and combo

        addChooseListWidgets(mainPanel);

        // choose instance path label

        Label iPath_lbl = new Label(mainPanel, SWT.NONE);
        iPath_lbl.setText(ResourceMessages.ChooseInstancePath_LABEL);
        GridData iPathLabelGridData = new GridData();
        iPathLabelGridData.horizontalAlignment = SWT.FILL;
        iPathLabelGridData.horizontalSpan = 2;
        iPathLabelGridData.verticalIndent = 6;

        iPath_lbl.setLayoutData(iPathLabelGridData);

        VariableWatchInstanceTreeOrganiser org1 = new VariableWatchInstanceTreeOrganiser();
        // Builds a fresh tree root for the project on every open.
        IPlatformInstanceTreeNode itRoot =  org1.getInstanceTree(_pasProject, _showNestedUDLEPOUsInMulti);
        if(itRoot == null)
        {
            // With no root there is no tree. Validation then finds no checked nodes and reports
            // SELECT_INSTANCE_LEAF, which keeps OK disabled.
            return mainPanel;
        }
        CheckboxTreeViewer cbViewer = new CheckboxTreeViewer(mainPanel, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        // Passes this dialog as handler, so check changes reach notifyNodeSelected.
        _treeSelector = new CheckboxTreeSelector(mainPanel, this, 2, true, cbViewer);
        
        if (_links != null && !_links.isEmpty())
        {
            _treeSelector.getViewer().addFilter(new LinkPathFilter(_links));
        }
        
        _treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
        _treeSelector.getViewer().setContentProvider(new LazyLoadArrayTreeViewContentProvider());
        _treeSelector.getViewer().setInput(itRoot);
        
        _treeSelector.getViewer().addFilter(new CertifiedAndHiddenFilter());
        _treeSelector.getViewer().addFilter(new ErrorFilter());
        _treeSelector.getViewer().addFilter(new WatchableVariableFilter());

        IVariableWatchService service = (IVariableWatchService) PASServicePlugin
                .getPASService(IVariableWatchService.class.getName());

        if(_applyFilter)
        {
            // The watched-interface filter comes from the variable watch service and is added only
            // when _applyFilter is set.
            _treeSelector.getViewer().addFilter(service.createWatchedInterfaceVariableFilter(_pasProject));
        }
        _treeSelector.getViewer().setSorter(new InstanceTreeSorter());
        _treeSelector.setRoot(itRoot);
        int expandToLevel   = -1;
        // Counts leaves through the viewer's current input and filters, so it must run after
        // setInput and after every addFilter above.
        boolean excessVariables = hasExcessVariables();
        if(excessVariables)
        {
            Link link = _links.get(0);
            // Target depth is the link's element count after its head is removed, plus 1 for a
            // global variable or 3 otherwise. A non-global link whose path has 4 elements leaves
            // 3, giving level 6; a global link of 2 elements gives 1 + 1 = 2.
            int offset = link.isGlobalVariable() ? 1 : 3;
            expandToLevel = link.removeHead().getElementsAsList().size() + offset;
        }
        else if (!_expandAll)
        {
            expandToLevel = 4;
        }
        // If neither case applies, -1 is passed unchanged.
        _treeSelector.addWidgets(expandToLevel);
        
        if(_destinationList != null)
        {
            // A fixed destination list marks its nodes through selectNodeForPowerFlow, and
            // link-based pre-checking is skipped.
            _treeSelector.selectNodeForPowerFlow(_destinationList);
        }
        else if(!excessVariables && _links != null)
        {
            // Pre-checking is skipped when the tree was expanded for excess variables; a single
            // link checks its one matching tree item, if found.
            if(_links.size() == 1)
            {
                TreeItem treeItem = _treeSelector.findSingleTreeItem(_links.get(0));
                if(treeItem != null)
                {
                    _treeSelector.selectNode(treeItem);
                }
            }
            else if(_links.size() >= 1 && checkIfMultiOnlyLinks())
            {
                // Reached only with two or more links, and only if all are MULTI links; mixed
                // domains leave nothing pre-checked.
                for(int i = 0; i< _links.size(); i++)
                {
                    TreeItem treeItem = _treeSelector.findSingleTreeItem(_links.get(i));
                    if(treeItem != null)
                    {
                        _treeSelector.selectNode(treeItem);
                    }
                }
            }
        }

        return mainPanel;
    }

    /**
     * Checks whether the filtered tree of a single link holds more than 500 leaves
     * @return true if there are more than 500 leaves or the behaviour is forced
     */
    private boolean hasExcessVariables() 
    {
        // The forced flag wins before any counting, and it also works with several links or none.
        if(_forceExcessVariablesBehaviour)
        {
            return true;
        }
        // Only a single link is counted; any other link count returns false.
        if(_links != null && _links.size() == 1)
        {
        IPlatformInstanceTreeNode itRoot = (IPlatformInstanceTreeNode) _treeSelector.getViewer().getInput();    
        List<IPITFilter> filters = new ArrayList<>();
        ViewerFilter[] viewerFilters = _treeSelector.getViewer().getFilters();
        for (int i = 0; i < viewerFilters.length; i++)
        {
            // Only viewer filters that also implement IPITFilter are passed on, so the count
            // follows the tree as those filters show it.
            if((Object) viewerFilters[i] instanceof IPITFilter)
            {
                filters.add((IPITFilter) (Object) viewerFilters[i]);
            }
        }
        PITVisitorLeafCollector leafGetter = new PITVisitorLeafCollector(filters);
        // A limit of 501, one above the threshold, is enough for the greater-than-500 test below.
        leafGetter.setStopAtLeafCount(501);

        itRoot.apply(leafGetter);
        if (leafGetter.getLeafCounter() > 500)
        {
            return true;
        }
        else
        {
            return false;
        }
        }
        else
        {
            return false;
        }


    }

    /**
     * Check if only multi variables are part of the links
     * @return true if every link belongs to the MULTI domain
     */
    private boolean checkIfMultiOnlyLinks()
    {
        // Stops at the first non-MULTI link; an empty list would yield true.
        boolean multiOnly = true;
        for (Link link : _links)
        {
            if(link.getDomain() != Link.Domain.MULTI)
            {
                multiOnly = false;
                break;
            }
        }
        return multiOnly;
    }

    /**
     * Adds the checked nodes of the hierarchy to the selected WatchList,<BR>
     * shows them in the watch list view and closes the dialog
     * 
     */
    @Override
    protected void okPressed()
    {
        // clear old list if it exists
        if(_destinationList != null)
        {
            // With a fixed destination the list is cleared against the tree root and the first
            // link first, so OK replaces its contents instead of appending.
            VariableWatchLogicControl.getInstance().clearVariableList(_treeSelector.getRoot(), _destinationList, _links.get(0));
        }

        List<WatchedVariable> vars = new ArrayList<>();

        // Fills the cache if no check change ever happened.
        if(!_checkedNodes.isPresent())
        {
            _checkedNodes = Optional.of(getWatchableCheckedNodes());
        }
        
        // The list named _lastList must exist before addWVToList adds to it by that name.
        createListIfDoesntExist();

        for (IPlatformInstanceTreeNode node : _checkedNodes.get())
        {
            // Each checked node may yield several variables, e.g. a MULTI link or an array group.
            List<WatchedVariable> varToAdd = createWatchVariables(node);
            vars.addAll(varToAdd);
        }

        // add variable to the list
        VariableWatchLogicControl.getInstance().addWVToList(_lastList, vars);
        // Gathers the ids of WatchLists that hold the added variables after the add, each id once
        // in order of first appearance.
        List<String> affectedLists = new ArrayList<>();
        if(!vars.isEmpty() )
        {
            for (WatchedVariable curVar : vars)
            {
                PBaseObject parent = curVar.getParent();
                if(parent instanceof WatchList)
                {
                    if(!affectedLists.contains(parent.getId()))
                    {
                        affectedLists.add(parent.getId());
                    }
                }
            }
            if(!affectedLists.isEmpty())
            {
                // Only the first affected list is cleaned of repeated links.
                removeDuplicatedExtensionVariablesforDDTElement(affectedLists.get(0), vars);
                // The view is opened and the selection made only when the first variable's parent
                // is a WatchList.
                if(vars.get(0).getParent() instanceof WatchList )
                {
                    // open the watch list view if it is not visible
                    if(WatchViewController.getInstance().getView() == null || !WatchViewController.getInstance().getView().isVisible())
                    {
                        try
                        {
                            // Opens the watch list view by its view id when the controller has no
                            // view or the view is hidden; a failure to open is logged.
                            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
                        }
                        catch (PartInitException e)
                        {
                            ExceptionLogger.logException(e);
                        }
                    }
                    WatchList list = VariableWatchLogicControl.getInstance().getNamedWList(_lastList);
                    // Selects the new variables in the list named _lastList.
                    WatchViewController.getInstance().getView().selectVariable(list, vars);
                }
                WatchViewController.getInstance().updateView(affectedLists);
            }
        }

        // Closes the dialog with the OK return code after all list updates.
        super.okPressed();
    }

    private void createListIfDoesntExist()
    {
    	 // Matches the list name exactly and case-sensitively, so a name differing only in case
    	 // creates a new list.
    	 if(!VariableWatchLogicControl.getInstance().getLists().stream().anyMatch(l -> l.getListName().equals(_lastList)))
         {
         	VariableWatchLogicControl.getInstance().newList(_lastList);
         }
	}


	/**
	 * Keeps the first variable for each Link, using Link equality, and removes every later one
	 * from the list. For links A, B, A the third variable is removed. The vars argument itself is
	 * left unchanged.
	 */
	private void removeDuplicatedExtensionVariablesforDDTElement(String listID, List<WatchedVariable> vars)
    {
        WatchList list = VariableWatchLogicControl.getInstance().getWListByID(listID);
        HashSet<Link> uniqueList = new HashSet<>();
        for (WatchedVariable vwVar : vars)
        {
            if(uniqueList.contains(vwVar.getLink()))
            {
                VariableWatchLogicControl.getInstance().removeVariableFromList(vwVar,list);
            }
            else
            {
                uniqueList.add(vwVar.getLink());
            }
        }

    }

    

    private List<IPlatformInstanceTreeNode> getWatchableCheckedNodes()
    {
        // Copies the insertion-ordered set into a list, then drops nodes whose checked parent
        // already covers them.
        List<IPlatformInstanceTreeNode> checkedNodes = new ArrayList<>(getCheckNodesAsList());
        checkedNodes = removeDuplicateChildren(checkedNodes);
        return checkedNodes;
    }

    private HashSet<IPlatformInstanceTreeNode> getCheckNodesAsList()
    {
        if(_treeSelector == null)
        {
            // No tree was built, so there is nothing checked.
            return new LinkedHashSet<>();
        }
        List<Object> checkedNodes = Arrays.asList(_treeSelector.getCheckedNodes());
        LinkedHashSet<IPlatformInstanceTreeNode> filteredNodes = new LinkedHashSet<>();
        for (Object node : checkedNodes)
        {

            // Only instance-tree nodes that carry a model node count; other checked objects are
            // ignored.
            if (node instanceof IPlatformInstanceTreeNode && ((IPlatformInstanceTreeNode) node).getNode() != null)
            {

                IPlatformInstanceTreeNode itNode = (IPlatformInstanceTreeNode) node;
                if(_links != null)
                {
                    
                    for (Iterator<Link> iterator = _links.iterator(); iterator.hasNext();)
                    {
                        Link link = iterator.next();
                        Link itLink = itNode.getLink();
                        // With links, a node is kept if its link equals any given link or lies
                        // below one; the set stores it once even if several links match.
                        if(itLink != null && (itLink.startsWith(link) || link.equals(itLink)))
                        {
                            filteredNodes.add(itNode);
                        }
                    }
                }
				IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
				// An array group node contributes its children. With links it is also kept itself
				// when its link matched above, while without links only the children are added and
				// any other node is added itself.
				if (((node instanceof IEC1131ArrayGroupTreeNode) || service.isArrayGroupNode((IPlatformInstanceTreeNode) node))
						&& (((IPlatformInstanceTreeNode) node).getChildren() != null)) {
                    filteredNodes.addAll(((IPlatformInstanceTreeNode) node).getChildren());
                }
                else if (_links == null)
                {
                    filteredNodes.add((IPlatformInstanceTreeNode) node);
                }
            }
        }
        return filteredNodes;
    }

    /**
     * Remove all duplicate children of the selected nodes if the parent is selected
     * @param checkedNodes
     */
    private List<IPlatformInstanceTreeNode> removeDuplicateChildren(List<IPlatformInstanceTreeNode> checkedNodes)
    {
        VarContextGetter vcg = new VarContextGetter();
        List<IPlatformInstanceTreeNode> filteredNodes = new ArrayList<>();
        ArrayList<IPlatformInstanceTreeNode> exsionVars = new ArrayList<>(0);
        ArrayList<IPlatformInstanceTreeNode> extedVars = new ArrayList<>(0);
        for (IPlatformInstanceTreeNode node : checkedNodes)
        {
            // The effective parent of an array element is the variable that owns the group, so the
            // group level is skipped when judging coverage.
            IPlatformInstanceTreeNode parentNode = node.getParent();
            IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
            if(parentNode != null )
            {
            	if((parentNode instanceof IEC1131ArrayGroupTreeNode) || service.isArrayGroupNode(parentNode))
            	{
            		parentNode = parentNode.getParent();
            	}
            }
            // A node is dropped when its effective parent is also checked, since the parent
            // already covers it; a node with no parent is always dropped. If struct S and its
            // member S.a are both checked, only S stays.
            if(parentNode != null && !checkedNodes.contains(parentNode))
            {
                // Nodes backed by an ITNode are sorted by their AST node into exsionVars or
                // extedVars for the pass below; all kept nodes are added either way.
                if(node.getNode() instanceof ITNode)
                {
                    TextNode childAstNode = (TextNode)((ITNode)node.getNode()).getASTNode();
                    if(vcg.isExtensionVariable(childAstNode))
                    {
                        exsionVars.add(node);
                    }
                    else if(vcg.isExtendedVariable(childAstNode))
                    {
                        extedVars.add(node);
                    }
                }
                filteredNodes.add(node);
            }

        }
        //remove the first extension variable that belongs to a selected extended variable
        for (IPlatformInstanceTreeNode extenedVar : extedVars)
        {
            // For each kept extended variable, the first kept node in exsionVars whose AST
            // extension variable equals that variable's AST node is removed; the break limits this
            // to one node per extended variable.
            PVariable exAstNode = (PVariable)((ITNode)extenedVar.getNode()).getASTNode();
            for (IPlatformInstanceTreeNode exsionVar : exsionVars)
            {
                PVariable exsionAstNode = (PVariable)((ITNode)exsionVar.getNode()).getASTNode();
                if(exsionAstNode.getExtensionVariable().equals(exAstNode))
                {
                    filteredNodes.remove(exsionVar);
                    break;
                }
            }
        }
        return filteredNodes;

    }

    /**
     * Sets the status message of the dialog & activates/deactivates the <code>OK</code>
     * button
     * 
     * @param listName
     *            name of the list being watched
     */
    private void verifyComplete(String listName)
    {
       
            // Needs the OK button to exist, which is why createButtonsForButtonBar calls it only
            // after super has made the buttons.
            getStatusMessage(listName).ifPresent(sm -> 
            {
                this.getButton(IDialogConstants.OK_ID).setEnabled(!sm.isError());

                setMessage(sm.getMessage(), sm.getStatus());
            });
    }

    private Integer getNumVarsinList(WatchList myList, String listName) 
    {
        
        // A name with no list counts as 0 and records 0, so once it exists the cached 0 is reused
        // for the rest of this dialog.
        Integer numVars = NO_VALUES;
         if(myList != null)
         {
             if(varlistSizesMap.get(listName) == null)
             {
                 // Counts a list once per name and reuses the result afterwards.
                 numVars = calculateNumVars(myList);
                 varlistSizesMap.put(listName,numVars);
             }
             else
             {
               numVars = varlistSizesMap.get(listName);
             }
         }
         else
         {
             varlistSizesMap.put(listName,numVars);
         }
        return numVars;
    }

    /**
     * Counts the in-sync variables of elementary type in the list, nested ones included.
     * 
     * @param myList
     * @return the number of counted variables
     */
    private int calculateNumVars(WatchList myList)
    {
        // Counts only variables that are in sync and of elementary type, nested ones included, so
        // a struct adds its elementary members and not itself.
        if(myList == null)
        {
            return 0;
        }
        int numVarInList = 0;
        List<WatchedVariable> nestedVars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForList(myList);
        if(nestedVars != null)
        {
            for (WatchedVariable oVar : nestedVars)
            {
                if(!oVar.isOutOfSync() && DatatypeUtilities.isElementryType(oVar.getType()))
                {
                    numVarInList++;
                }
            }
            return numVarInList;
        }
        return numVarInList;
    }

    /**
     * Verify the selected WatchList and the selected nodes.<BR>
     * Return an object containing the proper status message & message type.<BR>
     * <UL>
     * Verifies:
     * <LI>List name (empty, valid)
     * <LI>Selected nodes (not empty, not more than the list can take)
     * </UL>
     * 
     * @param listName
     *            Name of the List
     * @return An Optional<StatusMessage> object
     */
    private Optional<StatusMessage> getStatusMessage(String listName)
    {
        // check list name

        if(listName.isEmpty())
        {
            // The checks run in a fixed order: empty name, illegal name, empty selection and then
            // capacity. The first failing check decides the message.
            return Optional.of(StatusMessage.EMPTY_LIST_NAME);
        }

        if(!_nameValidation.isValid(listName))
        {
            // Copies the validator's current error text into the shared constant before it is
            // returned.
            StatusMessage.ILLEGAL_LIST_NAME.setMessage(_nameValidation.getErrorText());
            return Optional.of(StatusMessage.ILLEGAL_LIST_NAME);
        }

        for (WatchList list : VariableWatchLogicControl.getInstance().getLists())
        {
            if((listName.compareToIgnoreCase(list.getListName()) == 0))
            {
                break;
            }
        }
        // check node
        WatchList myList = getWatchListbyName(listName);
        
        int numVarInList = getNumVarsinList(myList,listName);
        
        if(!_checkedNodes.isPresent())
        {
            // Fills the cache if no check change has happened yet, as on the first call from
            // createButtonsForButtonBar.
            _checkedNodes = Optional.of(getWatchableCheckedNodes());
        }
        
        if(_checkedNodes.get().isEmpty())
        {
            return Optional.of(StatusMessage.SELECT_INSTANCE_LEAF);
        }

        int excessNodesSelected = checkExcessNodesSelected(_checkedNodes.get(), numVarInList);
        
        if(excessNodesSelected > 0)
        {
            // Binds the number of excess leaves into the label and replaces the constant's text.
            String selectionTooLargeMessage = NLS.bind(ResourceMessages.SelectionTooLarge_LABEL, excessNodesSelected);
            StatusMessage.SELECTION_TOO_LARGE.setMessage(selectionTooLargeMessage);
            return Optional.of(StatusMessage.SELECTION_TOO_LARGE);
        }

        return Optional.of(StatusMessage.CLICK_OK_TO_FINISH);

    }

    /**
     * Calculate by how many leaves the selection exceeds the free space of a list of 500 variables
     * @param checkedNodeList
     * @param numvar
     * @return the number of excess leaves, 0 if the selection fits
     */
    private int checkExcessNodesSelected(List<IPlatformInstanceTreeNode> checkedNodeList, int numvar)
    {
        // A list takes 500 counted variables at most. With 480 in the list and 30 leaves selected,
        // 20 places are free and 10 is returned; a selection that fits returns 0.
        int leafCounter = DebugGUIUtilities.getNumberOfLeafs(checkedNodeList);
        int availableWatchListSpaces = 500 - numvar;
        int maxNodesExceed = leafCounter - availableWatchListSpaces;
        return Math.max(maxNodesExceed, 0);

    }

    /**
     * Return the watchlist with a given name
     * @param listName
     * @return the list, or null if there is none
     */
    private WatchList getWatchListbyName(String listName)
    {
        WatchList list = null;
        for (WatchList curList : VariableWatchLogicControl.getInstance().getLists())
        {
            // Exact, case-sensitive match; the first list with the name is returned.
            if(curList.getListName().equals(listName))
            {
                list = curList;
                break;
            }
        }
        return list;
    }

    /**
     * Creates the list of WatchedVariables that belong to the list node.
     * 
     * @param selectedNode
     *            A node of the hierarchy the list will be linked to
     * @return A list of WatchedVariable objects
     */
    private List<WatchedVariable> createWatchVariables(IPlatformInstanceTreeNode selectedNode)
    {
        // A node without a link, or a MULTI link without variables, gives an empty list.
        if(selectedNode.getLink() != null)
        {
        	// Non-MULTI links go through the logic control with the node and its link, and the two
        	// other arguments are null.
        	if(selectedNode.getLink().getDomain() != Link.Domain.MULTI)
        	{
        		 return VariableWatchLogicControl.getInstance().createWatchedVariablesNew(selectedNode, null, selectedNode.getLink(), null);
        	}
        	else
        	{
        		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
						.getPASService(IVariableWatchService.class.getName());
        		List<PBaseObject> multiList = service.createWatchedVariable(selectedNode.getLink());
                if(multiList != null)
                {
                	List<WatchedVariable> vars = new ArrayList<>();
                	for (PBaseObject listItem : multiList)
					{
                		// Each service item is cast, so an item that is not a WatchedVariable
                		// throws ClassCastException.
                		vars.add((WatchedVariable)listItem);
					}
                    return vars;
                }
        	}
        }
            
        return new ArrayList<>();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Runs the first validation for the preset combo text and any pre-checked nodes, so OK
        // starts enabled or disabled to match.
        super.createButtonsForButtonBar(parent);
        verifyComplete(_listCmb.getText());

    }

    /**
     * Creates the combo for the list name.
     * 
     * @param mainPanel
     *            the parent composite
     */
    private void addChooseListWidgets(Composite mainPanel)
    {

        // label

        Label name_lbl = new Label(mainPanel, SWT.NONE);
        name_lbl.setText(ResourceMessages.ChooseList_LABEL);
        GridData listLabelGrid = new GridData(GridData.FILL_HORIZONTAL);
        listLabelGrid.horizontalSpan = 2;
        name_lbl.setLayoutData(listLabelGrid);

        // combo

        _listCmb = new Combo(mainPanel, SWT.DROP_DOWN);
        // DROP_DOWN keeps the combo editable, so a new list name can be typed; okPressed creates
        // that list.
        GridData listGrid = new GridData(GridData.FILL_HORIZONTAL);
        listGrid.horizontalSpan = 2;
        _listCmb.setLayoutData(listGrid);

        if(_destinationListName == null) //Adding to list directly
        {
            _listCmb.setEnabled(true);
            for (WatchList list : VariableWatchLogicControl.getInstance().getLists())
            {
            	// Power-flow lists are not offered as destinations.
            	if(!list.isIsPowerflow())
            	{
            		_listCmb.add(list.getListName());
            	}
            }
        }
        else
        {
            _listCmb.add(_destinationListName);
            // A fixed destination is the only entry and cannot be changed.
            _listCmb.setEnabled(false);

        }

        // The static last name is reused across dialogs if it appears in the combo. Otherwise the
        // first entry is selected and remembered; an empty combo leaves the text empty, which
        // validation reports as EMPTY_LIST_NAME.
        if(!_lastList.isEmpty() && (_listCmb.indexOf(_lastList) != -1))
        {
            _listCmb.setText(_lastList);
        }
        else
        {
            _listCmb.select(0);
            _lastList = _listCmb.getText();
        }

        // The listeners are added after the initial text is set, so that setup does not run
        // verifyComplete before the OK button exists.
        _listCmb.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // Picking an entry from the drop-down always updates the remembered name.
                _lastList = _listCmb.getText();
                verifyComplete(_lastList);
            }
        });

        _listCmb.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e)
            {
                verifyComplete(_listCmb.getText());

                // Only a valid typed name replaces _lastList, so an invalid name leaves the
                // previous valid one.
                if(_nameValidation.isValid(_listCmb.getText()))
                {
                    _lastList = _listCmb.getText();
                }
            }
        });

    }

    @Override
    public void notifyNodeSelected(CheckStateChangedEvent event)
    {
        // Recomputes the checked-node cache on every check change before validating.
        _checkedNodes = Optional.of(getWatchableCheckedNodes());
        // verify
        verifyComplete(_listCmb.getText());
    }

    /**
     * Forces the behaviour used when more than 500 variables are offered,
     * i.e. the tree is expanded down to the link.
     * @param performExcessVariablesBehaviour
     */
    public void forceExcessVariablesBehaviour(boolean performExcessVariablesBehaviour)
    {
        // Takes effect only when set before the dialog area is created.
        this._forceExcessVariablesBehaviour = performExcessVariablesBehaviour;
    }
}
