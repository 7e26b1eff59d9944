/*
 * Builds the application folder of an instance tree, reusing InstanceTreeOrganiser but keeping
 * only top-level nodes that are not DDTs. populateApplicationFolderNode turns the given root into
 * a mini tree, moves the children for which isDDT is false into a new POUs folder, and attaches
 * that folder only when it has children. addInstanceTreeServiceToNode is overridden with an empty
 * body, so no service is added to these nodes.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class TRInstanceTreeOrganiser extends InstanceTreeOrganiser
{
    @Override
    protected void populateApplicationFolderNode(IPlatformInstanceTreeNode applicationFolder, IITNode itRootNode,
            AstController astCtrlr)
    {
        IEC1131InstanceTreeNode pitRoot = buildMiniPITTreeForNode(itRootNode);
        // Build POU folder
        if (itRootNode != null && itRootNode.getChildren() != null)
        {
            IPlatformInstanceTreeNode iec1131Folder = collectPOUs(pitRoot);
            if (iec1131Folder.getChildren() != null && !iec1131Folder.getChildren().isEmpty())
            {
                applicationFolder.addChild(iec1131Folder);
            }
        }
    }
    
    protected IPlatformInstanceTreeNode collectPOUs(IEC1131InstanceTreeNode pitRoot)
    {
        IPlatformInstanceTreeNode iec1131Folder = DeviceIndependentPITNodeFactory.createPOUsFolderNode();

        if (pitRoot.getChildren() != null)
        {
            for (IPlatformInstanceTreeNode child : pitRoot.getChildren())
            {
                // Only direct children of the mini root are tested; nested nodes are not checked.
                if (!isDDT(child))
                {
                    iec1131Folder.addChild(child);
                }
            }
            return iec1131Folder;
        }
        // Returns the folder even when the root has no children, so callers get an empty folder
        // and never null.
        return iec1131Folder;
    }
    
    @Override
    protected void addInstanceTreeServiceToNode(IPlatformInstanceTreeNode root, Object context)
    {
        // doNothing() but intentionally override the addInstanceTreeServiceToNode with null body.
        // Here no InstanceTreeService shall be added for POU and its recursive children nodes.
    }
}
