/*
 * An AEMFModifier that sets a fixed axis ID on one axis-related element. The constructor only
 * captures the element and the ID; the change happens when the modification framework calls
 * modify.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AxisRelatedElementAxisIDModifier extends AEMFModifier
{

    private IAxisRelatedElement _axisRelatedElement;
    private int _axisID;

    public AxisRelatedElementAxisIDModifier(IAxisRelatedElement axisRelatedElement, int axisID)
    {
        _axisRelatedElement = axisRelatedElement;
        _axisID = axisID;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // There is no range check, so any int, including a negative one, goes straight to
        // setAxisID.
        _axisRelatedElement.setAxisID(_axisID);
        return Status.OK_STATUS;
    }

    public String getDescriptionForUndoableStack()
    {
        return ""; //$NON-NLS-1$
    }

    public EObject getModifiableObject()
    {
        return _axisRelatedElement;
    }
}
