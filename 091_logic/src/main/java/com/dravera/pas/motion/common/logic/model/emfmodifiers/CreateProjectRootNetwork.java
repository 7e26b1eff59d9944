/*
 * Appends a network node built from a device to a project's network container and writes the
 * change out at once. modify finds the container through a new network resource manager and has
 * the node creator build the node for the device. It then appends the node to the container's
 * networks and saves two resources: the container's and the project model's. When no container is
 * found or the device is null, nothing is changed or saved.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.NetworkResourceManager;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.NetworkNodeCreator;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates a root network node for the given device in the project's network container.
 */
public class CreateProjectRootNetwork extends AEMFModifier {

    private MotionProject project;
    private MotionDevice rootDevice;

    public CreateProjectRootNetwork(final MotionDevice rootDevice, final MotionProject project) {

        this.project = project;
        this.rootDevice = rootDevice;
    }

    @Override
    public IStatus modify() throws ExecutionException {

        IStatus result = Status.OK_STATUS;
        NetworksContainer networksContainer = new NetworkResourceManager().getNetworkContainer(project);
        if (networksContainer != null && rootDevice != null) {

            NetworkNode rootNode = NetworkNodeCreator.createNetworkNode(rootDevice);
            networksContainer.getNetworks().add(rootNode);

            MotionProjectManager.getInstance().saveResourceOf(networksContainer);
            MotionProjectManager.getInstance().saveResourceOf(project.getModel());
        } else {
            // Callers see a cancel status, not an error, when the container or the device is
            // missing.
            result = Status.CANCEL_STATUS;
        }

        return result;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        return Messages.Undoable_Created_New_Root_Network;
    }

    @Override
    public EObject getModifiableObject() {
        // The device is reported as the modified object, although the new node goes into the
        // container.
        return rootDevice;
    }

}
