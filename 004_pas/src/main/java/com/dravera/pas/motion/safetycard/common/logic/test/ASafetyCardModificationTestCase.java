/*
 * Base for JUnit tests that change safety card parameters through a component controller. setUp
 * builds a fresh motion project holding a safety card and a drive. It copies the card's serial and
 * order numbers into new online data for the drive and gives the drive the card's device ID. It
 * then wraps the card in a SafetyCardPartController held in _cardController. The assert helpers
 * read a parameter, write a value derived from it and check that the read-back differs, or check
 * that an unknown feature ID is rejected.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetDISOnlineDataModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.test.TestCaseWithLogging;
import com.dravera.pas.motion.common.logic.test.TestRack;
import com.dravera.pas.motion.common.logic.test.TestUtil;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DIS3OnlineData;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;

/**
 * A test cases that use {@link SafetyCard}s
 *
 */
@SuppressWarnings("nls")
public abstract class ASafetyCardModificationTestCase extends TestCaseWithLogging implements INumericStringTestConstants {
	/**
	 * These fields are rebuilt by setUp before every test, so each subclass test starts from fresh
	 * objects.
	 */
	protected MotionProject _motionProject;
	protected SafetyCard _scard;
	protected MotionDevice _drive;
	protected SafetyCardPartController _cardController;

	/*
	 * (non-Javadoc)
	 *
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		/*
		 * Create ProjectWrapper
		 */
		_motionProject = TestUtil.createMotionProject();
		_scard = SafetyCardTestUtil.createSafetyCard(_motionProject, "1222255", "testSafetyCard"); //$NON-NLS-1$ //$NON-NLS-2$
		// Create Drive

		MotionDeviceFactory factory = new MotionDeviceFactory();
		_drive = factory.createMotionDevice(_motionProject, "Drive", TestRack.DRIVE_TYPE, TestRack.PRIMO_IP_ADDRESS); //$NON-NLS-1$
		DIS3OnlineData onlineData = ConfigurationModelFactory.eINSTANCE.createDIS3OnlineData();
		onlineData.setSerialNo(_scard.getInformation().getSerialNumber());
		onlineData.setArtNo(_scard.getInformation().getOrderNumber());
		// The modifier is built here but applied two lines later, without undo/redo support, after
		// the drive's device ID has been set.
		IEMFModifier modifier = new SetDISOnlineDataModifier(_drive.getDriveMotionCapability(), onlineData);
		TestUtil.setDeviceID(_drive, _scard.getInformation().getDeviceid());
		EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		_cardController = new SafetyCardPartController(_scard, null);

	}

	/**
	 * Negates the current value, so true is written as false and false as true; the assertion
	 * fails if the next read still equals the first value, and a null value throws when it is
	 * unboxed for the negation.
	 */
	protected void assertSetGetBooleanParameter(ASafetyComponentController controller, int emfFeatureID) throws ExecutionException, FeatureIDDoesNotExistException {
		Boolean parameterValue = (Boolean) controller.getParameter(emfFeatureID);
		controller.setParameter(emfFeatureID, !parameterValue);
		assertFalse(parameterValue.equals(controller.getParameter(emfFeatureID)));
	}

	/**
	 * Appends the digit 1, e.g. "42" becomes "421", so a value that was numeric stays numeric
	 * while still differing from the original.
	 */
	protected void assertSetGetNumericStringParameter(ASafetyComponentController controller, int emfFeatureID) throws ExecutionException, FeatureIDDoesNotExistException {

		String parameterValue = (String) controller.getParameter(emfFeatureID);
		controller.setParameter(emfFeatureID, parameterValue + "1");
		assertFalse(parameterValue.equals(controller.getParameter(emfFeatureID)));
	}

	/**
	 * Same check as above, but appends a non-numeric suffix, so it suits parameters not restricted
	 * to digits.
	 */
	protected void assertSetGetStringParameter(ASafetyComponentController controller, int emfFeatureID) throws ExecutionException, FeatureIDDoesNotExistException {
		String parameterValue = (String) controller.getParameter(emfFeatureID);
		controller.setParameter(emfFeatureID, parameterValue + "Auf Gehts");
		assertFalse(parameterValue.equals(controller.getParameter(emfFeatureID)));

	}

	/**
	 * Fails if setParameter throws nothing or throws another exception than
	 * FeatureIDDoesNotExistException.
	 */
	protected void assertFeatureIDDoesNotExistException(ASafetyComponentController controller) throws ExecutionException {
		// Feature ID 1000000 is expected to be unknown to the controller. fail throws an Error
		// rather than an Exception, so the catch below does not swallow it and the test still
		// fails.
		try {
			controller.setParameter(1000000, "aaa");
			fail("FeatureIDDoesNotExistException expected");
		} catch (Exception e) {
			assertTrue(e instanceof FeatureIDDoesNotExistException);
		}

	}

}
