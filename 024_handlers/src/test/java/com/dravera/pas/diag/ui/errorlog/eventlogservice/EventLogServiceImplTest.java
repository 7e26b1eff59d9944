/*
 * Checks the event log service without a runtime by calling receive directly with built messages.
 * One test checks that one notification stores an entry, tells the listener and ends the wait. The
 * other checks that a refusal ends the wait with no events.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EventLogServiceImplTest {

	/** The diagnostic server's notification with one event tells the listeners and ends the wait. */
	@Test
	public void listenersAreToldOfAReceivedEntry() throws Exception {
		EventLogServiceImpl service = new EventLogServiceImpl();
		final List<String> told = new ArrayList<String>();
		service.addEventLogListener(new IEventLogListener() {
			public void messagesReceived() {
				told.add("received");
			}
		});
		// No subscribe has run, so the expected count is still -1 and events count as outstanding.
		assertTrue(service.hasOutstandingEvents());

		JSONObject event = new JSONObject().put("Id", 7).put("DateTime", "2024-01-02T03:04:05Z").put("PriorTxt", "Error")
				.put("PriorNumb", 2).put("Txt", "Emergency stop").put("HRNDID", "DID1").put("ScopeNumb", 1)
				.put("StateNumb", 3).put("LocatDevName", "PLC1").put("LocatAddr", "I0.1");
		// A total of 1 with one event means 1 received is not fewer than 1 expected, so nothing is
		// outstanding afterwards.
		JSONObject notify = new JSONObject().put("para_resp_status", 0).put("para_resp_totalNumberOfElements", 1)
				.put("para_resp_eventList", new JSONArray().put(event));
		service.receive(new Message(EventLogServiceImpl.EVENT_NOTIFY_RESP, notify));

		// One response gives exactly one notification, however many events it carries.
		assertEquals(1, told.size());
		assertFalse(service.hasOutstandingEvents());
		EventLogEntry entry = service.getLogEvents().iterator().next();
		assertEquals(7, entry.getElementId());
		assertEquals(2, entry.getPriorityNumber());
		assertEquals("Emergency stop", entry.getElementText());
		assertEquals("PLC1", entry.getLocationData().getDeviceName());
		// LocatAddr is read back as the physical location.
		assertEquals("I0.1", entry.getLocationData().getPhysicalLocation());
	}

	/** A refused subscription leaves nothing outstanding, so a waiting caller goes on. */
	@Test
	public void refusedSubscriptionEndsTheWait() throws Exception {
		EventLogServiceImpl service = new EventLogServiceImpl();
		// Status 5 is non-zero, so the expected count becomes the 0 events held, and even a
		// service that never subscribed stops waiting.
		service.receive(new Message(EventLogServiceImpl.EVENT_SUBSCRIBE_RESP, new JSONObject().put("para_resp_status", 5)));
		assertFalse(service.hasOutstandingEvents());
		assertTrue(service.getLogEvents().isEmpty());
	}
}
