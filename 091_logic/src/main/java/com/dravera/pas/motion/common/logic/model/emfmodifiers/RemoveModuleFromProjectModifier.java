package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class RemoveModuleFromProjectModifier
    extends AEMFModifier
{
    private PMC pmc;
    private MotionDeviceModule moduleToRemove;


    /**
     * Instantiates a new removes the module from project modifier.
     *
     * @param pmc the pmc
     * @param moduleToRemove the module to remove
     */
    public RemoveModuleFromProjectModifier(PMC pmc, MotionDeviceModule moduleToRemove)
    {
        this.pmc = pmc;
        this.moduleToRemove = moduleToRemove;
    }


    @Override /* {@inheritDoc} */
    public IStatus modify() throws ExecutionException
    {
        // If the module is not in the list, this does nothing and still returns OK.
        this.pmc.getModules().remove(this.moduleToRemove);
        // and from the project model's file, which holds it beside the model
        EcoreUtil.remove(this.moduleToRemove);
        return Status.OK_STATUS;
    }


    @Override /* {@inheritDoc} */
    public String getDescriptionForUndoableStack()
    {
        return Messages.RemoveModuleFromProjectModifier_UndoMessage;
    }


    @Override /* {@inheritDoc} */
    public EObject getModifiableObject()
    {
        return this.pmc;
    }

}
