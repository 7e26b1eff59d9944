/*
 * Checks that assertFeatureIDDoesNotExistException fails for a controller whose setParameter
 * accepts every feature ID silently. The helper's AssertionFailedError ends the test normally, and
 * if the helper returns instead, the test reaches fail.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import static org.junit.Assert.fail;

import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;

import junit.framework.AssertionFailedError;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

/**
 * The card tests' helper that expects a controller to refuse an unknown feature ID.
 */
public class ASafetyCardModificationTestCaseTest {

	@Test
	public void aControllerThatAcceptsAnUnknownFeatureIDFailsTheCheck() throws Exception {
		// The controller is built with null, a no-op setParameter, a null model and a fixed name,
		// so nothing it does can raise the error the helper expects.
		ASafetyComponentController accepting = new ASafetyComponentController(null) {
			@Override
			public void setParameter(int emfFeatureID, Object value) {
				// takes every feature ID
			}

			@Override
			public EObject getModel() {
				return null;
			}

			@Override
			public String getName() {
				return "accepting";
			}
		};
		try {
			// An empty anonymous subclass provides an instance on which the helper can be called.
			new ASafetyCardModificationTestCase() {
			}.assertFeatureIDDoesNotExistException(accepting);
		} catch (AssertionFailedError expected) {
			return;
		}
		fail("an accepted unknown feature ID passed the check");
	}
}
