/*
 * Turns a variable reference from the power-flow view into its FQVN display string. It builds a
 * link from the reference against the instance tree root, checks that the link leads to a node in
 * that tree, and only then asks the shared link resolver service to format the link for the
 * project.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * From the PVariableReference get the FQVN string
 */
public class RCFqvnGetter implements IFqvnGetter
{
  
    /** The root of the PIT structure **/
    private IPlatformInstanceTreeNode _pitRoot ;
    
    /** The Pasproject reference */
    private IPasProject _project = null;
 
    /** 
     * Ctor
     * @param root the root of the PIT structure
     * @param iPasProject the project
     */
    public RCFqvnGetter(IPlatformInstanceTreeNode root,IPasProject iPasProject)
    {
        _pitRoot = root;
        _project = iPasProject;
    }

    /**
     * Returns null when no root was given or when the link matches no tree node, so callers must
     * handle null.
     */
    public String getFQVN(PVariableReference varRef)
    {
        // Checked first because both the link lookup and the node search start from the root.
        if(_pitRoot == null)
            return null;
        
        String fqvn = null;
        Link link = LinkFromASTNodesUtility.getLinkForVarReference(_pitRoot,varRef, true);
        IPlatformInstanceTreeNode pitNode = PITUtils.findNodeBasedOnLink(_pitRoot, link);
        // The found node is never used itself; finding it only decides whether formatting happens,
        // so a link outside this tree yields null.
        if (pitNode!=null){
        LinkResolverService service = LinkResolverService.getInstance();
         fqvn = service.getDisplayableFormat(_project, ILinkResolver.DisplayFormat.FQVN, link);
        }                          
        return fqvn; 
    }
        
}
