/*
 * Writes a new value, given as a string, into one SafeInteger. If the target or the value is null,
 * modify() returns CANCEL_STATUS and leaves the parameter untouched. Otherwise it stores the
 * string through setValue and returns OK.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafeIntegerModifier extends AEMFModifier {

    private final SafeInteger _safeInteger;
    /**
     * Kept as a String because SafeInteger's setValue takes the value in text form.
     */
    private final String _newValue;

    public SafeIntegerModifier(SafeInteger si, String newValue) {
        _safeInteger = si;
        _newValue = newValue;
    }

    @Override
    public IStatus modify() throws ExecutionException {
        IStatus result = Status.OK_STATUS;
        if (_safeInteger != null && _newValue != null) {
            _safeInteger.setValue(_newValue);
        } else {
            result = Status.CANCEL_STATUS;
        }
        return result;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        // Reads as, for example, "Setting <name> to 5" when the new value is "5".
        return "Setting " + _safeInteger.getName() + " to " + _newValue;
    }

    @Override
    public EObject getModifiableObject() {
        return _safeInteger;
    }

}
