/*
 * Builds the fixed folder nodes of the instance tree: each static method returns a new
 * GUIITFolderNode, pairing a label from ResourceMessages with an image key, so repeated calls
 * never share a node.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class DeviceIndependentPITNodeFactory {
	public static IPlatformInstanceTreeNode createGlobalNode() {
		return new GUIITFolderNode(ResourceMessages.GLOBAL_VARIABLES,
                "images.global_editor.gif");

	}
	
	/**
	 * Uses the same image key as the application folder.
	 */
	public static IPlatformInstanceTreeNode createDataTypeFolderNode() {
		return new GUIITFolderNode(ResourceMessages.TYPES_FOLDER, "images.application.gif");
	}
	
	/**
	 * The only factory whose label comes from the caller instead of ResourceMessages.
	 */
	public static IPlatformInstanceTreeNode createProjectFolderNode(String name) {
		return new GUIITFolderNode(name, 
				"images.top_project.gif");
	}
	
	public static IPlatformInstanceTreeNode createApplicationFolderNode() {
		return new GUIITFolderNode(ResourceMessages.INSTANCE_TREE_Application_Node,
				"images.application.gif");
	}
	
    public static IPlatformInstanceTreeNode createPOUsFolderNode() {
    	return new GUIITFolderNode(ResourceMessages.POUS_FOLDER,
                "images.POUContainer.gif");

   }
}
