/*
 * Modifier that installs a networks container on a PMC and then saves the PMC's resource through
 * the project manager singleton.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddNetworkContainerToPMCModifier extends AEMFModifier
{
    private PMC pmc;

    private NetworksContainer networkContainer;

    public AddNetworkContainerToPMCModifier(PMC pmc, NetworksContainer networkContainer)
    {
        this.pmc = pmc;
        this.networkContainer = networkContainer;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // Replaces whatever container the PMC held before; the save runs right after, so the saved
        // resource holds the new container.
        pmc.setNetworksContainer(networkContainer);
        MotionProjectManager.getInstance().saveResourceOf(pmc);

        // OK is returned whenever the save call does not throw; nothing from the save is checked
        // here.
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Added_Network_Container;
    }

    @Override
    public EObject getModifiableObject()
    {
        return pmc;
    }
}
