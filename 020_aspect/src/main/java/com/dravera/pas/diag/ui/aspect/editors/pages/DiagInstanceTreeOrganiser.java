/*
 * Builds instance trees for the diagnostic pages, with each tree hanging below project folder
 * nodes named after the project held since construction. getInstanceTree asks the project's AST
 * controller for the degenerated instance tree of a text node and converts it with
 * buildMiniPITTreeForNode. It then places the result under project, application and POUs folder
 * nodes. getMultiInstanceTree resolves a link to an interface and, if one is found, hangs that
 * interface's tree under project and application folders, with a separate path for component block
 * types. Both methods return the outermost anchor node, not the node that holds the content.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeWithoutArrayElemsBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.IWithRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.instancetree.ProjectOrganizerStrategy;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.List;

/**
 * This class is a proxy project folder.
 * It'll construct diagnostic specific text node roots under {@link DiagnosticTablePage} editor.
 *
 */
public class DiagInstanceTreeOrganiser extends InstanceTreeOrganiser
{
	/**
	 * Its model selects the AST controller and its name labels both project folder nodes; it is
	 * set only in the constructor.
	 */
	private IPasProject _pasProject;
	
	public DiagInstanceTreeOrganiser(IPasProject pasProject)
	{
		this._pasProject = pasProject;
	}
	
	/**
	 * Overrides super class methods to give IEC1131 nodes of specific structure.
	 * @return Instance tree structure with diagnostic specific project organisation.
	 */
	@Override
	public IPlatformInstanceTreeNode getInstanceTree(TextNode astNode)
	{
		// The controller is looked up again on every call, so it always belongs to the current
		// model of the project.
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
		// Two project folder nodes with the same name are stacked, giving mainRoot > guiRoot >
		// application folder > POUs folder > POU tree; mainRoot is the one returned.
		IPlatformInstanceTreeNode mainRoot = DeviceIndependentPITNodeFactory.createProjectFolderNode(_pasProject.getName());
		IPlatformInstanceTreeNode guiRoot = DeviceIndependentPITNodeFactory.createProjectFolderNode(_pasProject.getName());
		mainRoot.addChild(guiRoot);
		IPlatformInstanceTreeNode applicationFolder = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
		guiRoot.addChild(applicationFolder);
		IPlatformInstanceTreeNode iec1131ProgrammingNode = DeviceIndependentPITNodeFactory.createPOUsFolderNode();
        applicationFolder.addChild(iec1131ProgrammingNode);
        // The degenerated tree for the text node is not attached as it is; it is first converted
        // to IEC1131 tree nodes below.
        IITNode pouRoot = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(astNode, true);
        IEC1131InstanceTreeNode pouPITRoot=buildMiniPITTreeForNode(pouRoot);
        iec1131ProgrammingNode.addChild(pouPITRoot);
        return mainRoot;
	}
	
	
	/**
    * Builds the IEC1131 instance tree below the given node, including VAR_EXTERNALs below POUs.
    */
   protected IEC1131InstanceTreeNode buildMiniPITTreeForNode( IITNode directchild) 
   {
      // The builder gets the node it starts from and is then applied to that same node as a
      // visitor.
      ITPITreeWithoutArrayElemsBuilder iec1131PitBuilder = new ITPITreeWithoutArrayElemsBuilder(directchild);
      // This must be set before apply runs, because it decides whether external variables show up
      // below POUs in the tree that is built.
      iec1131PitBuilder.setIncludeVarExternalsBelowPOUs(true);
      directchild.apply(iec1131PitBuilder);
      // The root only exists after apply has walked the tree, so this read must follow the apply
      // call.
      IEC1131InstanceTreeNode gpitRoot=((IWithRoot)iec1131PitBuilder).getPITRoot();
      return gpitRoot;
   }
	
	/**
	 * Get IM interface instance tree. We dont have to consider project organisation node here, as for a
	 * multi inteface the accurate diagnostic instance node is added by default
	 * 
	 * @param multiTypeLink Link to multi type
	 */
	public IPlatformInstanceTreeNode getMultiInstanceTree(Link multiTypeLink)
	{
		// Same skeleton as getInstanceTree (anchor > project folder > application folder), but
		// without a POUs folder, because the interface tree goes straight under the application
		// node.
		IPlatformInstanceTreeNode rootAnchor = DeviceIndependentPITNodeFactory.createProjectFolderNode(_pasProject.getName());
		IPlatformInstanceTreeNode rootMain = DeviceIndependentPITNodeFactory.createProjectFolderNode(_pasProject.getName());
		IPlatformInstanceTreeNode appNode = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
		
		rootAnchor.addChild(rootMain);
		rootMain.addChild(appNode);
		
        // The link is resolved against this project; when the result has no interface, the
        // skeleton is returned with an empty application folder.
        LinkResult linkResult = LinkResolverService.getInstance().resolve(_pasProject, multiTypeLink);

        IMInterface resultInterface = linkResult.getInterface();
        
        if (resultInterface != null)
        {
        	IPlatformInstanceTreeNode multiRootNode = null;
        	// The service is looked up before the type check, but only the non component block
        	// branch uses it.
        	IInstanceTreeService multiInstanceTreeService = (IInstanceTreeService)PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
        	
        	if(resultInterface instanceof ComponentBlockType)
        	{
        		ComponentBlockType cbType = (ComponentBlockType) resultInterface;
        		// The block type gives its own node without children; those are borrowed below
        		// from the instance tree of the wrapped object's page.
        		IPlatformInstanceTreeNode cbInstanceTree = cbType.getInstanceTreeNodeNoChildren();
        		
        		// this is the rather strange way to get the children below the mro folder (behaviour code etc.)
        		IPlatformInstanceTreeNode childrenInstanceTree = (IPlatformInstanceTreeNode)cbType.getWrappedObject().getPage().getInstanceTree();
        		List<IPlatformInstanceTreeNode> descendents = childrenInstanceTree.getChildren();
        		
        		// If the page tree reports null children, the block node stays without children
        		// but is still added.
        		if(descendents != null)
        		{
        			cbInstanceTree.addChildren(descendents);
        		}
        		
        		// The block node is wrapped in a fresh multi root, so both branches end with a
        		// single multiRootNode that goes directly below appNode.
        		multiRootNode = new ProjectOrganizerStrategy().createMultiRoot();
        		multiRootNode.addChild(cbInstanceTree);
        	}
        	else
        	{
        		// For any interface that is not a component block type, the instance tree service
        		// supplies the whole root.
        		multiRootNode = multiInstanceTreeService.getRoot(resultInterface);
        	}
        	
        	appNode.addChild(multiRootNode);
        }
		
		// The anchor is returned even when link resolution found nothing.
		return rootAnchor;
	}
}
