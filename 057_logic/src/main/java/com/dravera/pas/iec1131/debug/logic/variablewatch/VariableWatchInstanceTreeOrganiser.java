package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.CrossDomainInstanceTreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import org.apache.log4j.Logger;

/**
 * Builds a reduced instance tree for the variable watch view out of the full device tree of a
 * project.
 */
public class VariableWatchInstanceTreeOrganiser {

	private static Logger _logger = null;
	/**
	 * Retrieves the static instance of the logger.
	 * 
	 * @return The Logger
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(VariableWatchInstanceTreeOrganiser.class);

		return _logger;
	}

	/**
	 * Creates a selectable instance tree which contains all the tasks of multi controller and
	 * the device tree of the passed pas project. Nested udle pous of the multi controller are shown.
	 * 
	 * @param project The PAS project from which the instance tree shall be retrieved.
	 * @return The selectable instance tree.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project) {
		return getInstanceTree(project, true);
	}

	/**
	 * Creates a selectable instance tree which contains all the tasks of multi controller and
	 * the device tree of the passed pas project.
	 * 
	 * @param project The PAS project from which the instance tree shall be retrieved.
	 * @param showNestedUDLEPOUsInMulti indicates whether also the nested udle pous of the multi controller shall be shown in the tree or not.
	 * @return The selectable instance tree; only an empty root if no device tree is available.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project, boolean showNestedUDLEPOUsInMulti) {
		CrossDomainInstanceTreeOrganiser debugTreeOrganiser = new CrossDomainInstanceTreeOrganiser();
		// The device tree is fetched with the flag off; a null result leaves the returned root
		// with no children.
		IPlatformInstanceTreeNode fullDeviceTree = debugTreeOrganiser.getInstanceTree(project, false);
		// The root is a nameless project folder that always exists, so callers never receive null
		// even without a device tree.
		IPlatformInstanceTreeNode newRoot = DeviceIndependentPITNodeFactory.createProjectFolderNode("");

		if (fullDeviceTree != null) {
			IPlatformInstanceTreeNode projectNode = DeviceIndependentPITNodeFactory.createProjectFolderNode(project.getName());
			newRoot.addChild(projectNode);

			IPlatformInstanceTreeNode globalFolder = DeviceIndependentPITNodeFactory.createGlobalNode();
			projectNode.addChild(globalFolder);
			IPlatformInstanceTreeNode applicationFolder = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
			projectNode.addChild(applicationFolder);
			IPlatformInstanceTreeNode iec1131Folder = DeviceIndependentPITNodeFactory.createPOUsFolderNode();
			// The POUs folder is built before being attached, so it can be filled by the builder
			// and then added only if it turned out non-empty.
			IPlatformInstanceTreeNode multiProgrammingRoot = null;

			IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
			if (service != null) {
				multiProgrammingRoot = service.getInstanceTree(showNestedUDLEPOUsInMulti);
			}
			
			//Copy needed hal tree nodes to this tree
			VariableWatchTreeBuilder vwITITBuilder = new VariableWatchTreeBuilder(globalFolder, iec1131Folder, multiProgrammingRoot);
			// The builder copies matching nodes into the global folder, the POUs folder and the
			// multi-programming root, so those three must exist before this call.
			fullDeviceTree.apply(vwITITBuilder);
			
			// An empty or missing multi-programming tree is left out rather than shown as an empty
			// folder; no service means no such node.
			if (multiProgrammingRoot != null  && multiProgrammingRoot.getChildren() != null && !multiProgrammingRoot.getChildren().isEmpty())
				applicationFolder.addChild(multiProgrammingRoot);

			// Same rule for the POUs folder: it is attached only if the builder put something in
			// it.
			if( iec1131Folder.getChildren() != null && !iec1131Folder.getChildren().isEmpty())
				applicationFolder.addChild(iec1131Folder);
		}

		return newRoot;
	}
}
