/*
 * EMF modifier that stores a safe parameter under a parameter name in a safety function's safety
 * parameter map. The key arrives as a SafetyParameterNames constant and is turned into its name
 * string only when modify runs.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class TestSafetyParameterModifier extends AEMFModifier
{
        private final SafeParameter _sparam;
        private final SafetyFunction _function;
        private final SafetyParameterNames _key;

        public TestSafetyParameterModifier( SafetyFunction function, SafetyParameterNames key, SafeParameter sparam )
        {
                _sparam = sparam;
                _function = function;
                _key = key;
        }

        @Override
        public IStatus modify()
        {
                // put replaces any parameter already stored under the same name, so applying this
                // twice with the same key keeps only the later parameter.
                _function.getSafetyParametersContainer().getSafetyParameters().put( _key.getParamName(), _sparam );
                return Status.OK_STATUS;
        }

        @Override
        public String getDescriptionForUndoableStack()
        {
                return null;
        }

        @Override
        public EObject getModifiableObject()
        {
                // Reports the function, not the parameter, as the object being changed.
                return _function;
        }
}
