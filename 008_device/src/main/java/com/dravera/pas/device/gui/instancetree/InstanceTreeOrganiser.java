/*
 * Builds the instance tree for a device: a root named after the project's device container, one
 * device node, and under it the instance tree of each of the device's PLC resources, with task
 * nodes expanded by a deployment organiser. The public entry points (a device, a single resource,
 * or a refresh context) all lead into the three-argument getInstanceTree, whose two flags pick FS
 * resources, non-FS resources, or both. A device without resources yields null, and
 * getRefreshedTree then shows an error dialog naming the device. The sorter, content provider and
 * filters come from services looked up on each call, and each returns null when its service is
 * missing.
 */
package com.dravera.pas.device.gui.instancetree;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.deployment2.DeviceDeploymentTarget;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.logic.DeploymentInstanceTreeOrgananiser;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.DeviceInstanceTreeNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.gui.util.PlatformIconUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Platform Plug-in: Device
 * 
 */
public class InstanceTreeOrganiser implements ITreeOrganiser {

    /**
     * Creates the organizer root node
     * 
     * @param deviceName
     * @return
     */
    private IPlatformInstanceTreeNode createRootNode(String deviceName) {
        // The root carries no domain object and passes the container name as both of its text
        // arguments.
        Image image = PlatformIconUtil.getImage("/icons/full/device/plc.png");
        DeviceInstanceTreeNode rootNode = new DeviceInstanceTreeNode(null, deviceName, deviceName, image);
        return rootNode;
    }

    /**
     * Gets root node name
     * 
     * @param project
     * @return
     */
    private String getRootName(Project project) {
        DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(project);
        // A project without a device container gives an empty root name rather than null.
        return (deviceContainer == null) ? "" : deviceContainer.getName();
    }

    /**
     * Gets instance tree for the device.
     * 
     * @param device
     * @return IPlatformInstanceTreeNode
     */
    public IPlatformInstanceTreeNode getInstanceTree(Device device) {
        // The plain device view includes both FS and non-FS resources.
        IPlatformInstanceTreeNode rootNode = getInstanceTree(device, true, true);
        return rootNode;
    }

    /**
     * Returns null when the device has no resources, which callers treat as a deleted object. A
     * resource is kept only when its kind matches an enabled flag: with showFS true and showST
     * false, only resources whose isFS() is true are added. With both flags false the tree is
     * still returned, holding an empty device node.
     */
    public IPlatformInstanceTreeNode getInstanceTree(Device device, boolean showFS, boolean showST) {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);

        // get resources of device
        List<PLCResource> resources = DeploymentUtilities.getResources(pasProject, device.getName());
        if (!resources.isEmpty()) {
            IPlatformInstanceTreeNode root = createRootNode(getRootName(device.getProject()));
            IPlatformInstanceTreeNode deviceNode = createDeviceNode(device);
            DeploymentInstanceTreeOrgananiser deploymentOrg = new DeploymentInstanceTreeOrgananiser();

            for (PLCResource resource : resources) {
                if ((showFS && resource.isFS()) || (showST && !resource.isFS())) {
                    // get resources node in instance tree
                    IPlatformInstanceTreeNode resourceNode = resource.getInstanceTree(pasProject);
                    deviceNode.addChild(resourceNode);
                    // get tasks below instance tree node
                    for (IPlatformInstanceTreeNode resourceChild : resourceNode.getChildren()) {
                        // Only children whose node is a TaskImpl get their task children added;
                        // other resource children stay as the resource built them.
                        if (resourceChild.getNode() instanceof TaskImpl) {
                            deploymentOrg.addTaskChildren(pasProject, resourceChild, true);
                        }
                    }
                }
            }
            // The device node is attached after all resources are added, so the root always holds
            // exactly one child.
            root.addChild(deviceNode);
            return root;
        }
        return null;
    }

    /**
     * Create the node for device
     * 
     * @param device
     * @return an instance tree node
     */
    private static IPlatformInstanceTreeNode createDeviceNode(Device device) {
        // create data node
        Image image = DeploymentUtilities.getDeviceImage(device);
        // The device node is labelled by interface name, not by the container name the root uses,
        // and it carries the device as its domain object.
        String deviceName = device.getInterfaceName();
        DeviceInstanceTreeNode deviceNode = new DeviceInstanceTreeNode(device, deviceName, deviceName, image);
        return deviceNode;
    }

    /**
     * Gets Instance Tree for the resource in the context of the instance tree View
     * 
     * @param resource
     * @return
     */
    public IPlatformInstanceTreeNode getInstanceTree(PLCResource resource) {
        // The resource's device is cast through Object to DeviceDeploymentTarget to reach the
        // Device; any other target type throws ClassCastException.
        Device device = ((DeviceDeploymentTarget) (Object) resource.getDevice()).getDomainObject();
        boolean isFS = resource.isFS();
        // Only the resource's own kind is enabled, so the tree shows every resource of that kind
        // on the device, not just this one.
        IPlatformInstanceTreeNode rootNode = getInstanceTree(device, isFS, !isFS);
        return rootNode;
    }

    /**
     * Updates refreshed tree.
     * 
     * @param context
     * @return refreshed TreeNode
     */
    public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
        IPlatformInstanceTreeNode it = null;
        if (context instanceof Device) {
            it = getInstanceTree((Device) context);
        } else if (context instanceof PLCResource) {
            it = getInstanceTree((PLCResource) context);
        }
        // Null covers both an unsupported context type and a device without resources, and both
        // cases reach the dialog.
        if (it == null) {
            handleErrorConditions(context);
        }
        return it;
    }

    /**
     * For a context that is neither a Device nor a PLCResource, the message stays empty but the
     * dialog still opens. Its parent shell comes from Display.getCurrent(), so this relies on
     * being called on the UI thread.
     */
    public void handleErrorConditions(Object context) {
        String message = "";
        if (context instanceof Device) {
            Device device = (Device) context;
            message = NLS.bind(Messages.MSG_InstanceTree_ErrorDeletedObject, device.getName());
        } else if (context instanceof PLCResource) {
            PLCResource resource = (PLCResource) context;
            Device device = ((DeviceDeploymentTarget) (Object) resource.getDevice()).getDomainObject();
            message = NLS.bind(Messages.MSG_InstanceTree_ErrorDeletedObject, device.getName());
        }
        // The dialog is modal, has no image and offers a single OK button, which is the default at
        // index 0.
        MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, message,
                MessageDialog.ERROR, new String[] { Messages.Common_Message_Button_OK }, 0);
        errorDialog.open();
    }

    @Override
    public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
        // Returns null when no data service is registered.
        IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class
                .getName());
        if (service != null) {
            return service.getInstanceTreeSorter();
        }
        return null;
    }

    @Override
    public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
        // Returns null when no instance tree service is registered; otherwise the service picks
        // the filters for this root and context.
        IInstanceTreeService instanceTreeservice = (IInstanceTreeService) PASServicePlugin
                .getPASService(IInstanceTreeService.class.getName());
        if (instanceTreeservice != null) {
            return instanceTreeservice.getFilters(rootNode, contextObject);
        }
        return null;
    }

    @Override
    public IContentProvider getContentProvider() {
        // Returns null when no data service is registered.
        IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class
                .getName());
        if (service != null) {
            return service.getInstanceTreeContentProvider();
        }
        return null;
    }
}
