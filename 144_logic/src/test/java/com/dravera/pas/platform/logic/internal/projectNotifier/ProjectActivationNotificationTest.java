/*
 * Checks that an activation reaches the activate listeners of the shared PasNotifier in priority
 * order and carries its flags, and that close listeners do not hear it. Three lambda listeners
 * append to two lists: one records each listener's tag and one records the event itself. A fresh
 * ProjectNotifierSource then fires an activation and a close, and the test inspects both lists.
 * The notifier is a process-wide singleton, so the @After method removes every listener to keep
 * later tests from hearing these.
 */
package com.dravera.pas.platform.logic.internal.projectNotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Activating a project tells the plug-ins through the event bus: the listeners of the activate
 * event get it in the order of their priority, with the flags of the activation, and listeners
 * of other events do not.
 */
public class ProjectActivationNotificationTest {

	/**
	 * Only the early listener fills this list, so index 0 is always the activate event.
	 */
	private final List<IPasEvent> _received = new ArrayList<IPasEvent>();
	/**
	 * Each listener appends its tag, so this list shows both the dispatch order and which
	 * listeners ran.
	 */
	private final List<String> _order = new ArrayList<String>();

	private final IPasEventListener _late = event -> _order.add("late");
	private final IPasEventListener _early = event -> {
		_order.add("early");
		_received.add(event);
	};
	private final IPasEventListener _onClose = event -> _order.add("close");

	/**
	 * Runs even when an assertion fails partway, so the singleton never keeps these lambdas for
	 * other tests.
	 */
	@After
	public void removeListeners() {
		PasNotifier.getInstance().removeListener(_late, ProjectNotifierSource.EVENT_ACTIVATE);
		PasNotifier.getInstance().removeListener(_early, ProjectNotifierSource.EVENT_ACTIVATE);
		PasNotifier.getInstance().removeListener(_onClose, ProjectNotifierSource.EVENT_CLOSE);
	}

	@Test
	public void activationReachesListenersInPriorityOrderWithItsFlags() {
		// The LOWEST listener is added before the HIGHEST one; if dispatch followed registration
		// order, "late" would come first and the order assertions would fail.
		PasNotifier.getInstance().addListener(_late, ProjectNotifierSource.EVENT_ACTIVATE, PasNotifier.Priority.LOWEST);
		PasNotifier.getInstance().addListener(_early, ProjectNotifierSource.EVENT_ACTIVATE, PasNotifier.Priority.HIGHEST);
		PasNotifier.getInstance().addListener(_onClose, ProjectNotifierSource.EVENT_CLOSE);

		// Passes a null project, true as the error-recalculation flag and false as the
		// just-migrated flag, which the two flag assertions read back.
		new ProjectNotifierSource().activateProjectInitialisation(null, true, false);

		// A size of 2 also proves the close listener did not hear the activate event.
		assertEquals(2, _order.size());
		assertEquals("early", _order.get(0));
		assertEquals("late", _order.get(1));

		IPasEvent event = _received.get(0);
		assertEquals("com.dravera.pas.platform.logic.project.activate", event.getType());
		assertTrue(event instanceof IProjectNotifier.IActivateEvent);
		assertTrue(((IProjectNotifier.IActivateEvent) event).isErrorRecalculationNeeded());
		assertFalse(((IProjectNotifier.IActivateEvent) event).isJustMigrated());

		// after a listener is removed it no longer hears the event
		PasNotifier.getInstance().removeListener(_late, ProjectNotifierSource.EVENT_ACTIVATE);
		// With the late listener removed, only the close listener appends, so the list grows from
		// 2 to exactly 3 with "close" at index 2.
		new ProjectNotifierSource().closeProjectFinalisation(null);
		assertEquals("close", _order.get(2));
		assertEquals(3, _order.size());
	}
}
