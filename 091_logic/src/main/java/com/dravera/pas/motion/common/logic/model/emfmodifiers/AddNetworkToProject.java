/*
 * Modifier that appends a network to a motion project's networks container, looking the container
 * up through a new NetworkResourceManager each time it runs.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.NetworkResourceManager;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddNetworkToProject extends AEMFModifier
{
    private NetworkNode network;
    private MotionProject project;

    public AddNetworkToProject(NetworkNode network, MotionProject project)
    {
        this.project = project;
        this.network = network;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus status = Status.OK_STATUS;
        NetworkResourceManager resManager = new NetworkResourceManager();
        NetworksContainer container = resManager.getNetworkContainer(project);
        // Without a container nothing changes and CANCEL_STATUS is returned instead of an error,
        // so callers see that no action was taken.
        if (container != null)
        {
            // No duplicate check is made before adding.
            container.getNetworks().add(network);
        }
        else
        {
            status = Status.CANCEL_STATUS;
        }
        return status;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Added_Network_To_Project;
    }

    @Override
    public EObject getModifiableObject()
    {
        // The project's model is fetched at call time, so this follows whatever model the project
        // holds at that moment.
        return project.getModel();
    }
}
