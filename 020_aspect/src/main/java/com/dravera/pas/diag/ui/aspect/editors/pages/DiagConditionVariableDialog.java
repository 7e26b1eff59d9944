package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.TreeViewerWidget;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog shows the instance tree of the containing type and allows
 * a condition variable to be selected.
 */
public class DiagConditionVariableDialog extends PilzTitleAreaDialog
{
	/**
	 * The tree selector widget
	 */
	protected TreeViewerWidget _treeSelector;
	
	/**
	 * The PasProject
	 */
	protected IPasProject _pasProject;
	
	/**
	 * The default level to which the instance tree should be expanded initially
	 */
	private final int DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL = 4;
	
  private static Logger logger;

	/**
	 * The condition widget calling this dialog
	 */
  private final ConditionComposite _callbackWidget;
  
  /**
   * The diagnostic variable which was selected as a condition variable. Can be null.
   */
  private Link _diagnosticVar;
  
  /**
   * The link to the pou or program which contains the diagnostic variable
   */
  private Link _containingTypeLink;
	
	/**
	 * Creates the dialog.
	 * 
	 * @param parentShell  the parent shell
	 * @param pasProject  the current project
	 * @param parentWidget  the widget receiving the selected variable
	 * @param diagnosticVar  the currently selected variable, can be null
	 * @param containingTypeLink  the link to the containing pou or type
	 */
	public DiagConditionVariableDialog(Shell parentShell, IPasProject pasProject, ConditionComposite parentWidget,
	        Link diagnosticVar, Link containingTypeLink)
	{
		super(parentShell, AspectMessages.Diagnostic_Variable_Selection_Title);
		_pasProject = pasProject;
		_callbackWidget = parentWidget;
		_diagnosticVar = diagnosticVar;
		_containingTypeLink = containingTypeLink;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		// This height hint sets the initial dialog height, so the tree gets enough room.
		final int rowHeightHint = 370;


	    final int nbOfColumns = 2;
	    final GridLayout layout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	    layout.numColumns = nbOfColumns;
	    layout.verticalSpacing = 4;

	    final int gridDataStyle = GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL;
	    final GridData gridData = new GridData (gridDataStyle);
	    gridData.heightHint = rowHeightHint;

	    final Composite composite = new Composite(parent, SWT.NULL);
	    composite.setLayout(layout);
	    composite.setLayoutData(gridData);
		
		IPlatformInstanceTreeNode platformInstanceTreeRootNode = null;
		DiagInstanceTreeOrganiser instanceTreeOrganiser = new DiagInstanceTreeOrganiser(_pasProject);
		// Only IEC1131 and MULTI domains produce a tree. Any other domain leaves the root null,
		// and the dialog shows an empty area.
		Link.Domain domainContext = _containingTypeLink.getDomain();
		
		if(domainContext == Domain.IEC1131)
		{
		    // Fetch instance tree for a pou program
	        String pouName = _containingTypeLink.removeHead().getHead().getInstance();
	        Program pouOrProgram = ProjectNavigation.getPOUByName(_pasProject.getModel(), pouName);
	        platformInstanceTreeRootNode = instanceTreeOrganiser.getInstanceTree(pouOrProgram);
		}
		else if(domainContext == Domain.MULTI)
		{
            // Fetch instance tree for a MULTI type
            String multiTypeName = _containingTypeLink.removeHead().getHead().getInstance();
            // For MULTI types the same name is used both as instance and as type of the single
            // link element.
            Link multiTypeLink = new LinkBuilder(Domain.MULTI).add(multiTypeName, multiTypeName).toLink();
		    platformInstanceTreeRootNode = instanceTreeOrganiser.getMultiInstanceTree(multiTypeLink);
		    
		}
    	
    	if(platformInstanceTreeRootNode == null)
    	{
    		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
    				"Platform instance tree root node not created");
    		// The dialog stays empty here and _treeSelector remains null. updatePage then keeps
    		// the page incomplete.
    		return composite;
    	}
    	
    	_treeSelector = new TreeViewerWidget(composite, platformInstanceTreeRootNode, AspectMessages.Diagnostic_Variable_Selection_LabelAboveTree);
    	
		
		IVariableSelector variableSelector = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
		Collection<ViewerFilter> filters = variableSelector.getFiltersForAvailableDiagnosticVariables(_pasProject, _containingTypeLink);
		
		_treeSelector.setFilters(filters.toArray(new ViewerFilter[filters.size()]));
		_treeSelector.getViewer().setSorter(new InstanceTreeSorter());
		_treeSelector.getViewer().setContentProvider(new DiagLazyLoadArrayTreeViewContentProvider());	
		
		PlatformInstanceTreeNode nodeToSelect = null;
		if(_diagnosticVar != null)
		{
		    // Find a node having an equivalent link to the var for which the
		    // condition is created
		    List<Link> diagnosticVarElements = _diagnosticVar.getElementsAsList();
		    LinkBuilder linkBuilder = new LinkBuilder();
		    // Only the first three link elements are used to find the previous node. This assumes
		    // the stored link has at least three elements, otherwise get throws.
		    for(int i = 0; i < 3; i++)
		    {
                linkBuilder.add(diagnosticVarElements.get(i));
		    }
	        Link oldDataLink = linkBuilder.toLink();
		      
		    PITVisitorNodeFinderBasedOnLink nodeselector = new PITVisitorNodeFinderBasedOnLink(oldDataLink);
            platformInstanceTreeRootNode.apply(nodeselector);
            nodeToSelect = nodeselector.getFoundNode();
		}
		
		if(nodeToSelect != null)
		{
    		_treeSelector.getViewer().setSelection(new StructuredSelection(nodeToSelect));
    		_treeSelector.setSelectedNode(true);
    		
		}
		else
		{
		    // When there is no earlier selection, the tree opens four levels deep.
		    _treeSelector.getViewer().expandToLevel(DEFAULT_INSTANCE_TREE_EXPANSION_LEVEL);
		}
		
	    _treeSelector.addSelectionChangedListener(new ISelectionChangedListener() 
	    {
	    	public void selectionChanged(SelectionChangedEvent event) 
	    	{
	        	_treeSelector.setSelectedNode(true);
	            updatePage();
	    	}
	    });
		setTitle(AspectMessages.Diagnostic_Variable_Selection_Title);
		return composite;
	}
	
	/**
	 * Completes the page only if exactly one elementary variable is selected;
	 * structured and array variables are rejected.
	 */
	private void updatePage()
	{
	    // The dialog starts as invalid, and every early return below keeps it invalid with the
	    // error shown.
	    setPageComplete(false);
        setErrorMessage(AspectMessages.Diagnostic_Choose_Elementary_Variable);

	    
	    if(_treeSelector != null && _treeSelector.getSelectedNodes() != null && _treeSelector.getSelectedNodes().length == 1)
        {
            IPlatformInstanceTreeNode node = _treeSelector.getSelectedNodes()[0];
            
            Link nodeLink = node.getLink();
            if(nodeLink == null)
            {
                return;
            }
            
            // IEC1131 node
            if(node instanceof IEC1131InstanceTreeNode)
            {
                Object pitNode = node.getNode();
                if(pitNode instanceof ITNode)
                {
                    List<IITNode> children = ((ITNode)pitNode).getChildren();
                    // A node that has children is a structure, so it cannot serve as a condition
                    // variable.
                    if(children != null &&
                            !children.isEmpty())
                    {
                        // A structvariable has been selected. 
                        return;
                    }
                    
                    AstController astController = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
                    Node correspondingAstNode = ((ITNode)pitNode).getASTNode();
                    // If no AST node is present, the type check is skipped and the node is
                    // accepted as elementary.
                    if(correspondingAstNode != null)
                    {
                        ITNodeTypeGetter typeVisitor = new ITNodeTypeGetter(astController);
                        correspondingAstNode.apply(typeVisitor);
                        IType type = typeVisitor.getElementaryIType();
                        if(!Utilities.isElemType(type))
                        {
                            // A non-elementary variable has been selected. 
                            return;
                        }
                    }
                }
            }
            // MULTI node
            else if(node instanceof MultiInstanceTreeNode)
            {
                List<IPlatformInstanceTreeNode> children = node.getChildren();
                if(children != null &&
                        !children.isEmpty())
                {
                    // A structvariable has been selected. 
                    return;
                }

                Object nodeImpl = node.getNode();
                if(nodeImpl instanceof IMAbstractVariable)
                {
                    AIfaceDataType type = ((IMAbstractVariable)nodeImpl).getDatatype();
                    // Arrays have no tree children here, so they are rejected by their data type
                    // instead.
                    if(StructUtils.isAnonymousOrDDTArray(type))
                    {
                        // An array (DDT or anonymous) variable has been selected. 
                        return;
                    }
                }
            }
            setPageComplete(true);
            setErrorMessage(null);
            
        }
	}
	

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        super.createButtonsForButtonBar(parent);
        // The buttons must exist before setPageComplete can enable or disable OK. That is why
        // validation runs only after the button bar is built.
        updatePage();
    }
    

	@Override
		protected void okPressed() 
		{
		if (_treeSelector.getSelectedNodes().length == 1) 
		{
			IPlatformInstanceTreeNode selectedlinkNode = _treeSelector.getSelectedNodes()[0];
			Link selectedNodeLink = selectedlinkNode.getLink();
			// A variable reached through an extern variable is stored relative to VAR_GLOBAL. For
			// example, a link of the form domain/POU/var/field keeps var/field and gets VAR_GLOBAL
			// prefixed.
			if(anyAncestorIsExternVarNode(selectedlinkNode))
			{
			    // Remove the two leading link elements and address the variable as global
			    Link variableInstanceLink = selectedNodeLink.removeHead().removeHead();
			    LinkBuilder linkBuilder = new LinkBuilder(Domain.IEC1131);
			    linkBuilder.add("VAR_GLOBAL", "VAR_GLOBAL");
			    selectedNodeLink = linkBuilder.add(variableInstanceLink).toLink();
			}
		       
			_callbackWidget.updateConditionVariable(selectedNodeLink);
		}
		super.okPressed();
	}
	
	/**
	 *  This method returns true iff  some ancestor of the
	 *  given instance tree node is an external variable.
	 *  
	 *  @param node  The start node
	 *  @return true iff an ancestor is node of ITExternVarNode 
	 */
	private boolean anyAncestorIsExternVarNode(IPlatformInstanceTreeNode node)
    {
	    boolean externVarNodeFound = false;
	    boolean stop = false;
	    
	    // The walk stops at the first node that is not IEC1131, including the null parent above
	    // the root. So a MULTI node never counts as extern.
	    while(!stop)
	    {
	        // IEC1131 node
	        if(node instanceof IEC1131InstanceTreeNode)
	        {
	            Object pitNode = node.getNode();
	            if(pitNode instanceof ITExternVarNode)
	            {
	                externVarNodeFound = true;
	                stop = true;
	            }
	            else
	            {
	                node = node.getParent();
	            }
	        }
	        else
	        {
	            stop = true;
	        }
	       
	    }
	    return externVarNodeFound;
    }


    /**
     * @return the logger for the class
     */
    public static Logger getLogger()
    {
        // The logger is created lazily on first use. This is not synchronized, so concurrent first
        // calls may each create one.
        if (logger == null)
        {
            logger =  PlatformCorePlugin.getLogger(DiagConditionVariableDialog.class);
        }
        return logger;
    }

    @Override
    protected String getCompleteMessage() 
    {
        return AspectMessages.Diagnostic_Variable_Selection_OK;
    }
}
