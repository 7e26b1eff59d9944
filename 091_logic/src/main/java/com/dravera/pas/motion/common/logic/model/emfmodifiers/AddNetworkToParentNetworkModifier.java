/*
 * Modifier that nests one network under another and then makes sure every device in the nested
 * network that has no EMF resource is registered in a project model. The child list gains the sub
 * network at most once, and the sub network's parent is set either way. Devices are gathered by
 * NetworkInspectorUtils, and each missing one is added by running AddMotionDeviceToPMCModifier
 * through EMFResourceModifier.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class AddNetworkToParentNetworkModifier extends AEMFModifier
{
    private NetworkNode subNetwork;
    private NetworkNode parentNetwork;

    public AddNetworkToParentNetworkModifier(NetworkNode subNetwork, NetworkNode parentNetwork)
    {
        this.subNetwork = subNetwork;
        this.parentNetwork = parentNetwork;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus status = Status.OK_STATUS;
        // Both networks are required; a missing one is logged and thrown as an ExecutionException
        // before anything changes.
        if (parentNetwork == null || subNetwork == null)
        {
            ExecutionException e = new ExecutionException("A network was null"); //$NON-NLS-1$
            MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e)); //$NON-NLS-1$
            throw e;
        }

        EList<NetworkNode> childNetworks = parentNetwork.getChildNetworkNodes();
        // The contains check keeps repeated calls from listing the same sub network twice.
        if (!childNetworks.contains(subNetwork))
        {
            childNetworks.add(subNetwork);
        }
        subNetwork.setParent(parentNetwork);

        // Add devices of the sub network that have no resource yet to the project model
        NetworkInspectorUtils networkUtils = new NetworkInspectorUtils();
        MotionDevice[] all = networkUtils.getAllDevices(subNetwork);
        // With no devices, or a null array, only the link is made and OK is returned.
        if (all == null || all.length <= 0)
        {
            return status;
        }

        for (MotionDevice device : all)
        {
            if (device != null)
            {
                // Only devices without a resource are handled; devices that already belong to a
                // resource are skipped.
                if (device.eResource() == null)
                {
                    MotionProjectManager.getInstance();
                    // The project is looked up from the sub network first, and from the device
                    // only when that gives null.
                    MotionProject project = MotionProjectManager.getMotionProject(subNetwork);
                    if (project == null)
                    {
                        project = MotionProjectManager.getMotionProject(device);
                    }
                    if (project == null)
                    {
                        // Throwing here leaves the network link and any devices added in earlier
                        // iterations in place.
                        throw new ExecutionException(
                                "Found a dangling MotionDevice. Tried to add to a project, but could not get a reference to one."); //$NON-NLS-1$
                    }
                    // only add the device if the project model has no matching device
                    boolean isDeviceMissingInProjectModel = networkUtils.getMatchingDeviceInProjectModel(project, device) == null;
                    if (isDeviceMissingInProjectModel)
                    {
                        // Each missing device gets its own AddMotionDeviceToPMCModifier, whose
                        // modify also saves the device and the PMC.
                        EMFResourceModifier.modify(new AddMotionDeviceToPMCModifier(project, device), null);
                    }
                }
            }
        }

        return status;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Added_Network_To_Parent;
    }

    @Override
    public EObject getModifiableObject()
    {
        return parentNetwork;
    }
}
