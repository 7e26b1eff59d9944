/*
 * Turns a plain callback into an EMF modifier so a test can change a safety card with a lambda. An
 * instance holds the target card. modifySafetyCard wraps the callback in an anonymous AEMFModifier
 * whose modify runs doModify and reports OK, then applies it through EMFResourceModifier without
 * undo support. The static form builds a throwaway instance for a single call.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardTestingModifier
{
        /**
         * Reported as the modifiable object for every change this instance applies.
         */
        private final SafetyCard _safetyCard;

        public SafetyCardTestingModifier( SafetyCard safetycard )
        {
                _safetyCard = safetycard;
        }

        public void modifySafetyCard( final ISafetyCardTestingEMFModifier modifier )
                throws ExecutionException
        {
                final IEMFModifier emfModifier = new AEMFModifier()
                {

                        @Override
                        public IStatus modify()
                                throws ExecutionException
                        {
                                // An ExecutionException from the callback propagates out of
                                // modifySafetyCard; otherwise OK is returned whatever the callback
                                // changed.
                                modifier.doModify();
                                return Status.OK_STATUS;
                        }

                        @Override
                        public EObject getModifiableObject()
                        {
                                return _safetyCard;
                        }

                        @Override
                        public String getDescriptionForUndoableStack()
                        {
                                return null;
                        }
                };

                EMFResourceModifier.modifyWithoutUndoRedoSupport( emfModifier );
        }

        public static void modifySafetyCard( final SafetyCard safetyCard, final ISafetyCardTestingEMFModifier modifier )
                throws ExecutionException
        {
                new SafetyCardTestingModifier( safetyCard ).modifySafetyCard( modifier );
        }

}
