/*
 * Creates the nodes of the PASconnect variable tree: two folder nodes with fixed icons and, for
 * any existing tree node, a detached copy.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class PITNodeFactory {

    public static IPlatformInstanceTreeNode createProjectFolderNode(String name) {
        return new InstanceTreeTFolderNode(name, "top_project.gif");

    }

    public static IPlatformInstanceTreeNode createPOUsFolderNode() {
        return new InstanceTreeTFolderNode(Messages.POUS_FOLDER, "POUContainer.gif");
    }

	public static IPlatformInstanceTreeNode createNode(IPlatformInstanceTreeNode node) {
	
		// Only the name, image, link and label are copied. The copy has no parent or children, so
		// the caller must set its parent before comparing or attaching it.
		PasConnectPlatfromITNode pasConnectPlatfromITNode = new PasConnectPlatfromITNode();
		pasConnectPlatfromITNode.setName(node.getName());
		pasConnectPlatfromITNode.setImage(node.getImage());
		pasConnectPlatfromITNode.setLink(node.getLink());
		pasConnectPlatfromITNode.setLabel(node.getLabel());
		return pasConnectPlatfromITNode;
		
	}

}
