/*
 * Writes a fixed boolean into one SafeBoolean. Both the target and the value are captured at
 * construction. If the target is null, modify() returns CANCEL_STATUS and changes nothing.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier for SafeBoolean values.
 */
public class SafeBooleanModifier extends AEMFModifier {

    private final SafeBoolean _safeBoolean;
    private final boolean _newValue;

    public SafeBooleanModifier(SafeBoolean sb, boolean newValue) {
        _safeBoolean = sb;
        _newValue = newValue;
    }

    @Override
    public IStatus modify() throws ExecutionException {
        IStatus result = Status.OK_STATUS;
        if (_safeBoolean != null) {
            _safeBoolean.setValue(_newValue);
        } else {
            // A null target is reported as a cancel rather than thrown.
            result = Status.CANCEL_STATUS;
        }
        return result;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        // Reads as, for example, "Setting <name> to true", built from the parameter's name and the
        // new value.
        return "Setting " + _safeBoolean.getName() + " to " + _newValue;
    }

    @Override
    public EObject getModifiableObject() {
        return _safeBoolean;
    }

}
