package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Saves the given {@link EObject} object with the resource of the object.
 * 
 */
public class SaveEMFObjectWithResourceModifier
    extends AEMFModifier
{
    private EObject eObject;


    /**
     * Instantiates a new save EMF object with resource modifier.
     * 
     * @param eObject the e object
     */
    public SaveEMFObjectWithResourceModifier(EObject eObject)
    {
        this.eObject = eObject;
    }


    @Override
    public IStatus modify() throws ExecutionException
    {
        // Saves the whole resource that contains the object, not only the object itself.
        EMFUtils.saveResource(eObject.eResource());
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.SaveEMFObjectWithResourceModifier_Save;
    }


    @Override
    public EObject getModifiableObject()
    {
        return eObject;
    }

}
