/*
 * Orders the nodes of the PASconnect instance tree viewer. It sorts only IEC 1131 entries that sit
 * under the POUs folder or under a task, and treats every other pair as equal.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class PasconnectInstanceTreeSorter extends ViewerSorter {

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        PlatformInstanceTreeNode pNode = (PlatformInstanceTreeNode) e1;
        // The parent test is made on e1 alone. The domain test requires IEC1131 links on both
        // elements.
        if (pNode.getParent() instanceof PlatformInstanceTreeNode
                && ((((PlatformInstanceTreeNode) (pNode.getParent())).getLabel().equals(Messages.POUS_FOLDER))
                        || (((PlatformInstanceTreeNode) (pNode.getParent())).getNode() instanceof TaskImpl))
                && is1131Domain(e1) && is1131Domain(e2)) {
            // The order ignores case: "Main" comes before "pump".
            return ((PlatformInstanceTreeNode) e1).getName().toLowerCase()
                    .compareTo(((PlatformInstanceTreeNode) e2).getName().toLowerCase());
        } else {
            return 0;
        }

    }

    private boolean is1131Domain(Object node) {
        if (node instanceof PlatformInstanceTreeNode) {
            if (((PlatformInstanceTreeNode) node).getLink().getDomain() == Link.Domain.IEC1131) {
                return true;
            } else {
                return false;
            }
        }
        // Objects that are not tree nodes count as outside the IEC 1131 domain.
        return false;
    }
}
