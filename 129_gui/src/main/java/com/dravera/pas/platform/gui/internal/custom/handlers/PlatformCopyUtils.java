package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Utilities to aid copy/paste in project tree views
 *
 */
public class PlatformCopyUtils {

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformCopyUtils.class);
        }
        return logger;
    }

    /**
     * Get the list of nodes that are actually selected for copy.<br>
     * In most cases, this is the same as the user selection.<br>
     * The exception is structural folders where the children are actually being selected for copy.
     * @param selection the user selection
     * @return the list of nodes that are actually selected for copy
     */
    public static List<PBaseObject> getSelectedNodesForCopy(IStructuredSelection selection) {
        // The user's selection is returned as-is unless its first element is a PObject whose type
        // is a structural folder.
        List<PBaseObject> selectedNodes = selection.toList();

        if (selection.getFirstElement() instanceof PObject) {
            PObject selectedPObject = (PObject) selection.getFirstElement();
            String type = selectedPObject.getObjectType();

            List<PBaseObject> onlyChildrenOfSelectedNodes = new ArrayList<PBaseObject>();

            // only allow copying of immediate children if in structural folders
            if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
                for (PBaseObject selectedNode : selectedNodes) {
                    List<PBaseObject> children = selectedNode.getChildren();
                    for (PBaseObject child : children) {
                        onlyChildrenOfSelectedNodes.add(child);
                    }
                }
                selectedNodes = onlyChildrenOfSelectedNodes;
            }
        }
        return selectedNodes;
    }

    public static boolean canPasteSelection(List<PBaseObject> selectedNodes, String parentObjectType) {
        // An empty list is always pasteable; elements that are not PBaseObject are skipped, while
        // a PBaseObject that is not a PObject has no known type and rejects the paste.
        for (Object objectBeingPasted : selectedNodes) {
            if (objectBeingPasted instanceof PBaseObject) {
                // reject the whole paste if any of the objects being pasted are invalid
                String objectType = (objectBeingPasted instanceof PObject)
                        ? ((PObject)objectBeingPasted).getObjectType() : null;
                if (!canPasteObject(selectedNodes, parentObjectType, objectType)) {
                    return false;
                }
            }
        }

        // valid - assume we will have no problems pasting the selection
        return true;
    }

    /**
     * Check whether an object is valid to paste in this target parent.
     *
     * @param nodesBeingPasted all nodes being pasted
     * @param parentObjectType type of the target parent
     * @param newObjectType type of the object being pasted
     * @return true if the object may be pasted
     */
    private static boolean canPasteObject(List<PBaseObject> nodesBeingPasted, String parentObjectType,
            String newObjectType) {
        // abort the entire paste operation as we don't know what we are pasting
        if (newObjectType == null) {
            return false;
        }

        // check if it's legal to paste this object under the target
        if (!MetaDataReader.INSTANCE.canBeParent(newObjectType, parentObjectType)) {
            return false;
        }

        // The whole paste is rejected if more than one node is being pasted and this type allows
        // one instance per parent, even when the other nodes are of different types; instances
        // already under the parent are not counted.
        if (MetaDataReader.INSTANCE.isOneInstancePerParent(newObjectType) &&
                nodesBeingPasted.size() > 1) {
            // only one instance of this type is allowed per parent
            return false;
        }

        return true;
    }
}
