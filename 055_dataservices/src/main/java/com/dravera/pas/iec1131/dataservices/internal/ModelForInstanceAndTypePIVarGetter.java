/*
 * Builds a platform instance tree (PIT) showing where a linked IEC 1131 variable sits in the
 * application. getModelForInstanceOrTypePIVar resolves the link, then takes the POU types of the
 * link's first element after the project element and of its last element, and passes both POUs to
 * getLIInstanceTreeForIEC1131. That method builds the top POU's tree from its AST node. It then
 * assembles an unnamed anchor folder over a project folder, which holds a globals folder built
 * from the tail POU's external-variable children and an application folder. The application folder
 * holds the emptied service root and a POUs folder containing the top POU's tree.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeWithoutArrayElemsBuilder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * this class is responsible for determining the model for a LinkInstance or a LinkType variable 
 * link .
 * 
 * This is needed when a user wants to know where the variable it is using, e.g. for writing values
 * in its designtime variables or for monitoring runtime variables , is located in the application.
 * 
 * description this package holds the various dataservices for IEC1131
 *
 */
public class ModelForInstanceAndTypePIVarGetter
{
    /**
     * Stays null until the first getLogger call fills it; all instances share it afterwards.
     */
    private static Logger _logger = null;
    
    /**
	 * Get a logger for this class.
	 */
	public static Logger getLogger()
	{
		if( _logger == null ) {
			_logger = PlatformCorePlugin.getLogger(ModelForInstanceAndTypePIVarGetter.class );
		}
		return _logger;
	}
	
    /**
     * getModelForInstancePIVar returns the PIT Model for a given LinkInstance or LinkType.
     * 
     * 
     * @param project
     *            the project in which to search for the given variable link.
     * @param variable
     *            the variable link for which to search the PIT
     * @return the root of the PIT, null if variable is not found or not a
     *         studio iec1131 pi variable
     */
    public IPlatformInstanceTreeNode getModelForInstanceOrTypePIVar(IPasProject project,
            Link variable)
    {
        // The guard keeps the message string from being built when trace output is off.
        if (getLogger().isTraceEnabled())
            getLogger().trace(
                    "calling getModelForInstancePIVar for : " + variable.toString());
        
        /* check the variable's first element to be the plc model. */
        LinkResult res = (new IEC1131DomainResolver()).resolve(project, variable);
        
        // A null interface means the link does not resolve to a model element in this project, so
        // the caller gets null as documented.
        if (res.getInterface() == null)
        {
            getLogger().error("Could not find node for : " + variable.toString());
            return null;
        }
        
        /* remove the project element from the link */
        String topPouType = variable.removeHead().getHead().getType();
        // Dropping the project element makes the next element the top POU, so for a link of
        // project, POU, instance and variable, the top type is the POU's type. The tail type is
        // the type of the link's last element.
        String tailPouType = variable.getTail().getType();
        
        Program topPou = ProjectNavigation.getPOUByName(project.getModel(), topPouType); 
        Program tailPou = ProjectNavigation.getPOUByName(project.getModel(), tailPouType); 
        
        // Both POUs are found by type name in the project model, so the tree is built for types
        // rather than for one concrete instance.
        IPlatformInstanceTreeNode root = getLIInstanceTreeForIEC1131(topPou,tailPou);
        return root;
    }

    /**
     * Null or empty names are ignored. The looked-up type is discarded, so any effect comes from
     * the library manager's lookup itself; the caller re-queries the AST node right after this
     * call.
     */
    private void populateLibElemUseTree(AstController astController , String typeName){
        if(typeName==null || typeName.isEmpty())
            return;
        astController.getLibManager().getTypeFromLibraryByName(typeName);
    }
    
    /**
     * Returns the unnamed anchor folder, or null when the top POU has no AST node even after the
     * library lookup, or when no tree can be built for it.
     */
    private IPlatformInstanceTreeNode getLIInstanceTreeForIEC1131(Program topPou, Program tailPou)
    {
        PElem topElem = AccessHalUtility.getInstance().getCorrrectAstNode(topPou);
        // With no AST node, the type is requested from the library by name and the lookup is tried
        // once more; a second null ends the build with null.
        if (topElem == null){
            populateLibElemUseTree(AstControllerFactory.getInstance().getAstController(topPou.getProject()), topPou.getName());
            topElem = AccessHalUtility.getInstance().getCorrrectAstNode(topPou);
            if(topElem==null){
                return null;
            }
        }
        
        // The top POU's tree is built before any folders, so a failure returns null without
        // leaving a partly built structure.
        IPlatformInstanceTreeNode elem = createFromITForType(topElem);
        
        if(elem==null)
            return null;
        
        // The anchor is what callers receive; the project folder below it is named after the PAS
        // project that owns the top POU.
        IPlatformInstanceTreeNode anchor = DeviceIndependentPITNodeFactory.createProjectFolderNode("");
        IPasProject prj=PlatformLogicPlugin.getProjectManager().getPasProject(topPou.getProject()); 
        IPlatformInstanceTreeNode root = DeviceIndependentPITNodeFactory.createProjectFolderNode(prj.getName());
        anchor.addChild(root);
        
        // add global variables instance tree...
        
        PElem tailElem = AccessHalUtility.getInstance().getCorrrectAstNode(tailPou);
        // The tail's instance tree is fetched through the top element's AST controller. The
        // globals folder is only considered when such a tree exists.
        IITNode itForTailElem = ((AstController) topElem.getAstControllerFor()).getDegeneratedInstanceTreeProxy().getITFor(tailElem,
                true);
        if (itForTailElem != null)
        {
            addGlobalsFromTailElem(root, itForTailElem);
        }
        
        // PIT for Application Object
        {
            
            // Globals were added to the project folder first, so they come before the application
            // folder among its children.
            IPlatformInstanceTreeNode appNode = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
            root.addChild(appNode);
            
            // The service root comes first in the application folder, ahead of the POUs folder.
            addEmptyMultiNode(appNode,topPou);
            IPlatformInstanceTreeNode pouFolder = DeviceIndependentPITNodeFactory.createPOUsFolderNode();
            appNode.addChild(pouFolder);
            pouFolder.addChild(elem);
            
        }
        
        return anchor;
    }
    
    /**
     * Only direct children whose AST node is a PExternalVariable are used. Each one gets its own
     * PIT, built with externals below POUs included. The globals folder is attached only if it
     * received at least one child; a null child list adds nothing.
     */
    private void addGlobalsFromTailElem(IPlatformInstanceTreeNode guiRoot, IITNode root)
    {
        IPlatformInstanceTreeNode globalFolder = DeviceIndependentPITNodeFactory.createGlobalNode();
        
        List<IITNode> directchildren = root.getChildren();
        if (directchildren != null)
        {
            for (IITNode directchild : directchildren)
            {
                if (directchild.getASTNode() instanceof PExternalVariable)
                {
                    ITPITreeWithoutArrayElemsBuilder iec1131PitBuilder = new ITPITreeWithoutArrayElemsBuilder(
                            directchild);
                    iec1131PitBuilder.setIncludeVarExternalsBelowPOUs(true);
                    directchild.apply(iec1131PitBuilder);
                    IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
                    globalFolder.addChild(gpitRoot);
                }
            }
            
            Collection<?> globalFolderChildren = globalFolder.getChildren();
            if (globalFolderChildren != null && !globalFolderChildren.isEmpty())
                guiRoot.addChild(globalFolder);
        }
    }
    
    /**
     * Climbs from the given node to its containing element and builds that element's degenerated
     * instance tree with the element's own AST controller. It then converts that tree into a PIT
     * without array elements and returns the PIT's root.
     */
    private IEC1131InstanceTreeNode createFromITForType(Node type)
    {
        PElem pouElem = Utilities.getContainingElem((Node) type);

        ITFromNodeBuilder pouITBuilder = new ITFromNodeBuilder((AstController) pouElem
                .getAstControllerFor());
        pouElem.apply(pouITBuilder);
        IITNode froot = pouITBuilder.getIT();
        
        ITPITreeWithoutArrayElemsBuilder iec1131PitBuilder = 
            new ITPITreeWithoutArrayElemsBuilder(froot);
        froot.apply(iec1131PitBuilder);
        
        IEC1131InstanceTreeNode fpitRoot = iec1131PitBuilder.getPITRoot();
        return fpitRoot;
    }
    
    /**
     * Nothing is added when the instance tree service is not registered or returns no root for the
     * given context.
     */
    private void addEmptyMultiNode(IPlatformInstanceTreeNode root , Object context){
      IInstanceTreeService service= (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName()); 
      if(service!=null){
          IPlatformInstanceTreeNode node = service.getRoot(context);
          if(node!=null){
            // The children are cleared in place, so only the bare root node is attached below the
            // application folder.
            node.getChildren().clear();
            root.addChild(node);
          }
      }
    }
}
