/*
 * Checks two rules of MotionModelObservationManager. An observer may call
 * stopObserveringEverything from its own update, and after that call a change reaches no observer.
 * Registering the same observer twice for an object still gives one update per change.
 */
package com.dravera.pas.motion.common.logic.observe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;
import java.util.Observer;

import org.junit.Test;

/**
 * The safety card editor observes the card's parts and, on a change, stops observing them all and
 * observes them anew (as an imported configuration replaces them): stopping is safe from the
 * observers' own update, and afterwards a change reaches no observer.
 */
public class MotionModelObservationManagerTest {

	@Test
	public void observersMayStopObservingWhileObservingStops() {
		MotionModelObservationManager manager = new MotionModelObservationManager();
		MotionDevice first = ConfigurationModelFactory.eINSTANCE.createMotionDevice();
		MotionDevice second = ConfigurationModelFactory.eINSTANCE.createMotionDevice();
		// A one-element array lets the lambda record the update, since captured locals must be
		// effectively final.
		boolean[] updated = { false };
		manager.addObserver((observable, changed) -> {
			updated[0] = true;
			// The observer stops all observation from inside its own update, which is the
			// re-entrant case under test.
			manager.stopObserveringEverything();
		}, List.of(first, second));

		manager.stopObserveringEverything();
		first.setName("Drive1");
		// Observation was stopped before the name changed, so the observer must not have run.
		assertFalse(updated[0]);
	}

	@Test
	public void everyObserverOfAnObjectIsUpdatedOnce() {
		MotionModelObservationManager manager = new MotionModelObservationManager();
		MotionDevice drive = ConfigurationModelFactory.eINSTANCE.createMotionDevice();
		int[] updates = { 0, 0 };
		// The observer is kept in a variable so that the very same instance can be registered a
		// second time.
		Observer tab = (observable, changed) -> updates[0]++;
		manager.addObserver(tab, List.of(drive));
		manager.addObserver((observable, changed) -> updates[1]++, List.of(drive));
		// the properties page registers again on every selection of the same object
		manager.addObserver(tab, List.of(drive));

		drive.setName("Drive1");
		// A count of 1 rather than 2 shows the repeated registration of the same observer was not
		// added again.
		assertEquals(1, updates[0]);
		assertEquals(1, updates[1]);
	}
}
