/*
 * Removes a network node from whichever list holds it within its motion project. The project is
 * looked up through the MotionProjectManager singleton. A node without a parent is removed from
 * the project's network container. A child node is removed from its parent's child list. CANCEL is
 * returned when no project or model is found, or when the node is not in the chosen list.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.NetworkResourceManager;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This modifier removes the given {@link NetworkNode} from the {@link MotionProject} which contains the network.
 * 
 */
public class RemoveNetworkFromProject
    extends AEMFModifier
{
    /**
     * This node is both the thing removed and the modifiable object.
     */
    private NetworkNode node;


    /**
     * Instantiates a new removes the the {@link NetworkNode} from the project which contains it.
     *
     * @param node the node which wants to be delete
     */
    public RemoveNetworkFromProject(NetworkNode node)
    {
        this.node = node;
    }


    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus modifyStatus;

        // A new resource manager is created on each call and used only to reach the network
        // container of a top-level node.
        NetworkResourceManager mgr = new NetworkResourceManager();
        MotionProjectManager manager = MotionProjectManager.getInstance();
        MotionProject motionProject = manager.getMotionProject(node);
        // Without a project or without a loaded model there is nothing to remove from, so the
        // method skips to CANCEL.
        if (motionProject != null && (motionProject.getModel() != null))
        {
            boolean success = false;
            // The parent decides which list holds the node: null means a top-level network,
            // otherwise the node sits in the parent's child list.
            NetworkNode parent = node.getParent();
            if (parent == null)
            {
                // remove returns false when the node is not in the container's networks, which
                // then gives CANCEL instead of OK.
                success = mgr.getNetworkContainer(motionProject).getNetworks().remove(node);
            }
            else
            {
                // The node is removed only from its direct parent's child list.
                success = parent.getChildNetworkNodes().remove(node);
            }

            if (success)
            {
                modifyStatus = Status.OK_STATUS;
            }
            else
            {
                // CANCEL rather than an error status is used when nothing was removed.
                modifyStatus = Status.CANCEL_STATUS;
            }
        }
        else
        {
            modifyStatus = Status.CANCEL_STATUS;
        }
        return modifyStatus;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Removed_Network_Node;
    }


    @Override
    public EObject getModifiableObject()
    {
        // The node itself is returned, not the list it was removed from.
        return node;
    }

}
