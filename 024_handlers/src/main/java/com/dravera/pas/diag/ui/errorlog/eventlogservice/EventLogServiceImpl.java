/*
 * Manages one subscription at a time to a diagnostic server's event log over the runtime service.
 * subscribe resets state and sends the request, and the service later calls receive with responses
 * whose events are appended in order. hasOutstandingEvents tells whether more are due, and
 * listeners are notified after each handled response. All state is guarded by the instance lock,
 * while listener calls happen outside it.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes to the event log of a device's diagnostic server through the runtime's diagnostic
 * service, gathers the log events it sends and tells its listeners when events came in.
 */
public class EventLogServiceImpl implements IListener {

	/** The runtime's diagnostic service. */
	public static final int ID_SERVICE = 6;

	/**
	 * Outgoing message IDs; the EVENT_ IDs below are incoming and reuse the same numbers.
	 */
	public static final int MSG_SUBSCRIBE = 1;
	public static final int MSG_UNSUBSCRIBE = 2;

	public static final int EVENT_SUBSCRIBE_RESP = 1;
	public static final int EVENT_UNSUBSCRIBE_RESP = 2;
	public static final int EVENT_GET_LOG_EVENTS_RESP = 3;
	public static final int EVENT_NOTIFY_RESP = 4;

	/**
	 * JSON keys of the request and response contents.
	 */
	public static final String PARAM_DESTINATION_NAME = "para_destinationName"; //$NON-NLS-1$
	public static final String PARAM_NUMBER_OF_ELEMENTS = "para_numberOfElements"; //$NON-NLS-1$
	public static final String PARAM_RESP_STATUS = "para_resp_status"; //$NON-NLS-1$
	public static final String PARAM_RESP_TOTAL_NUMBER_OF_ELEMENTS = "para_resp_totalNumberOfElements"; //$NON-NLS-1$
	public static final String PARAM_RESP_EVENT_LIST = "para_resp_eventList"; //$NON-NLS-1$

	private static final Logger _logger = Logger.getLogger(EventLogServiceImpl.class);

	/**
	 * Copy-on-write, so receive can iterate the listeners without the lock while other threads add
	 * or remove them.
	 */
	private final List<IEventLogListener> _listeners = new CopyOnWriteArrayList<IEventLogListener>();
	/**
	 * Guarded by this; callers only ever see copies of it.
	 */
	private final List<EventLogEntry> _logEvents = new ArrayList<EventLogEntry>();

	private IService _service;
	private String _destinationName;
	/**
	 * Caps the expected count, because the server may report more events than were asked for.
	 */
	private int _numberOfElements;
	/** Number of events the subscription is still to deliver, -1 until the server said. */
	private long _expectedEvents = -1;
	private boolean _subscribed;

	public void addEventLogListener(IEventLogListener listener) {
		_listeners.add(listener);
	}

	public void removeEventLogListener(IEventLogListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * Subscribes to the event log of the given diagnostic server for at most numberOfElements
	 * events. A subscription that cannot be sent leaves no events outstanding.
	 */
	public synchronized void subscribe(String destinationName, int numberOfElements) {
		// A repeated subscribe drops the previous events and the expected count.
		_destinationName = destinationName;
		_numberOfElements = numberOfElements;
		_expectedEvents = -1;
		_logEvents.clear();
		try {
			_service = ServiceProvider.getInstance().getService(ID_SERVICE);
			JSONObject params = new JSONObject().put(PARAM_DESTINATION_NAME, destinationName)
					.put(PARAM_NUMBER_OF_ELEMENTS, numberOfElements);
			_subscribed = true;
			new ServiceErrorHandler(_service).sendMessage(new Message(MSG_SUBSCRIBE, params), this);
		} catch (ServiceException | RuntimeException e) {
			_logger.error("Event log subscription to " + destinationName + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
			_subscribed = false;
			_expectedEvents = 0;
		}
	}

	/**
	 * Ends the subscription and releases the service.
	 */
	public synchronized void unsubscribe() {
		// With no service, either subscribe never ran or an earlier unsubscribe already released
		// it, so a repeated call does nothing.
		if (_service == null) {
			return;
		}
		try {
			if (_subscribed) {
				JSONObject params = new JSONObject().put(PARAM_DESTINATION_NAME, _destinationName);
				_service.send(new Message(MSG_UNSUBSCRIBE, params));
			}
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		} finally {
			_subscribed = false;
			_service.release();
			_service = null;
		}
	}

	/**
	 * True while the subscription has not delivered all the events it was asked for.
	 */
	public synchronized boolean hasOutstandingEvents() {
		// -1 gives true; with 1 expected and 1 received it gives false; after a refusal the two
		// counts are equal, so it gives false.
		return _expectedEvents < 0 || _logEvents.size() < _expectedEvents;
	}

	/**
	 * The events received so far, oldest first.
	 */
	public synchronized Collection<EventLogEntry> getLogEvents() {
		// A copy, so callers can iterate it without holding the lock.
		return new ArrayList<EventLogEntry>(_logEvents);
	}

	@Override
	public void receive(IMessage message) {
		// Parsing and state changes happen under the lock; listeners are called after it is
		// released.
		synchronized (this) {
			try {
				JSONObject contents = new JSONObject(message.getContents());
				// A missing status counts as 0, which is success.
				int status = contents.optInt(PARAM_RESP_STATUS, 0);
				switch (message.getID()) {
				case EVENT_SUBSCRIBE_RESP:
				case EVENT_GET_LOG_EVENTS_RESP:
				case EVENT_NOTIFY_RESP:
					if (status != 0) {
						// the server refused: nothing more will come
						_expectedEvents = _logEvents.size();
						break;
					}
					if (contents.has(PARAM_RESP_TOTAL_NUMBER_OF_ELEMENTS)) {
						// For example, a total of 5000 with 1000 requested expects 1000; a
						// response without a total keeps the earlier expectation.
						_expectedEvents = Math.min(contents.getLong(PARAM_RESP_TOTAL_NUMBER_OF_ELEMENTS), _numberOfElements);
					}
					JSONArray eventList = contents.optJSONArray(PARAM_RESP_EVENT_LIST);
					if (eventList != null) {
						for (int i = 0; i < eventList.length(); i++) {
							// Events are appended in arrival order, with no check for duplicates.
							_logEvents.add(new EventLogEntry(eventList.getJSONObject(i)));
						}
					}
					break;
				case EVENT_UNSUBSCRIBE_RESP:
					_subscribed = false;
					break;
				default:
					_logger.debug("Event log: message " + message.getID() + " ignored"); //$NON-NLS-1$ //$NON-NLS-2$
					// Unknown IDs return before the listeners are called.
					return;
				}
			} catch (JSONException e) {
				// A malformed response is logged and no one is told, but any events added before
				// the bad element stay in the list.
				ExceptionLogger.logException(e);
				return;
			}
		}
		for (IEventLogListener listener : _listeners) {
			listener.messagesReceived();
		}
	}
}
