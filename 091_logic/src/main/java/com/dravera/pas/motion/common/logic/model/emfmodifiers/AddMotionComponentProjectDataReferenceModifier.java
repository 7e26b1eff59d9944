/*
 * Modifier that appends a motion component project data reference to the PMC's motion components
 * data list and names the PMC as the changed object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddMotionComponentProjectDataReferenceModifier extends AEMFModifier
{

    PMC _pmc;
    EObject _motionComponentProjectDataReference;

    public AddMotionComponentProjectDataReferenceModifier(PMC pmc, EObject motionComponentProjectDataReference)
    {
        _pmc = pmc;
        _motionComponentProjectDataReference = motionComponentProjectDataReference;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // Appends without checking for an existing entry, so the same reference can be listed
        // twice; the status is OK whenever no exception is thrown.
        _pmc.getMotionComponentsData().add(_motionComponentProjectDataReference);
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return ""; //$NON-NLS-1$
    }

    @Override
    public EObject getModifiableObject()
    {
        return _pmc;
    }

}
