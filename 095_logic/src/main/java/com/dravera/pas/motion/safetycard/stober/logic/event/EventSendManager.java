package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ini.FromPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Observable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The default implementation sends events to the STOBER server by writing an event into
 * the FromPASmotion.ini file and then waiting for answers in the EventResult section of
 * the WriteToPASmotion.ini file, which are reported through {@link #update(Observable, Object)}.
 * <p>
 * If an event is requested while another one is being sent, the request is rejected.
 */
public class EventSendManager implements IEventSendManager {

  /**
   * The STOBER project this event send manager has been created for.
   */
  private final StoberProjectManager _stoberProjectManager;

  /**
   * The contents of the FromPASmotion.ini file that is associated with
   * {@link #_stoberProjectManager}
   */
  private final FromPASmotion _fromPasMotion;

  /**
   * Lock for handling concurrency in methods relating to reading or writing events
   */
  private final Lock _eventLock = new ReentrantLock();

  /**
   * Lock for handling concurrency in methods relating to reading an event result
   */
  private final Lock _resultLock = new ReentrantLock();

  /**
   * Holds a matching result if one has been received, null otherwise.
   */
  private EventSendResult _matchingEventResult = null;

  /**
   * <code>true</code> if an event is currently being sent and the result has not yet
   * been written
   */
  private boolean _waitingForEventResult = false;

  /**
   * The event that is currently being sent (may be <code>null</code>!)
   */
  private IEvent _currentEvent = null;

  /**
   * The last result read from the INI file
   */
  private EventSendResult _lastResult;

  /**
   * If sending events is disabled, this value is <code>true</code>
   */
  private boolean _paused;

  public EventSendManager(StoberProjectManager stoberProjectManager) {
    _stoberProjectManager = stoberProjectManager;
    _fromPasMotion = stoberProjectManager.getProgramArguments().getFromPASmotion();
  }

  @Override
  public boolean sendEvent(IEvent event) {
    // A rejected event never becomes _currentEvent, so the finally block below is not reached for
    // it.
    if (!canSendEvent(event)) {
      return false;
    }
    try {
      // Only warns; a leftover result entry is not removed before the new event is written.
      checkCurrentEventResult();
      writeEvent();
      waitForEventResult();
      clearEvent();
    } finally {
      // Runs on every path, so the event always gets a result or a timeout flag and _currentEvent
      // is released for the next send.
      updateEvent();
      removeEvent();
    }
    return true;
  }

  private void checkCurrentEventResult() {
    WriteToPASmotion wtpm = _stoberProjectManager.getProgramArguments().getWriteToPASmotion();
    String currentEventResultValue = wtpm.get("EventResult", "Value");
    // A missing entry counts as blank, so no warning is logged for it.
    currentEventResultValue = currentEventResultValue == null ? "" : currentEventResultValue;
    if (!currentEventResultValue.isBlank()) {
      MotionLogger.logWarning("Trying to send event %s but there is already an event result entry; event result detection may be inaccurate"
          .formatted(_currentEvent.getLogName()));
    }
  }

  private void writeEvent() {
    // State is reset before the event is written, so a notification arriving right after the write
    // is compared with fresh state, not with an older result.
    _resultLock.lock();
    try {
      _lastResult = null;
      _matchingEventResult = null;
      _waitingForEventResult = true;
    } finally {
      _resultLock.unlock();
    }
    MotionLogger.logInfo("Writing event %s".formatted(_currentEvent.getLogName()), "com.dravera.pas.motion.safetycard.stober.logic");
    _fromPasMotion.writeEvent(_currentEvent.getPropertyName(), _currentEvent.getValue());
  }

  /**
   * Synchronized so notifyAll wakes the thread blocked in waitForEventResult, which waits on the
   * same monitor.
   */
  private synchronized void tryReadEventResult() {
    _resultLock.lock();
    try {
      if (!_waitingForEventResult) {
        return;
      }
      WriteToPASmotion toPasMotion = _stoberProjectManager.getProgramArguments().getWriteToPASmotion();
      String event = toPasMotion.get("EventResult", _currentEvent.getPropertyName());

      if (event == null) {
        return;
      }
      String result = toPasMotion.get("EventResult", "Value");
      if (result == null) {
        return;
      }
      EventSendResult eventResult = new EventSendResult(_currentEvent.getPropertyName(), event, result);

      // Repeated notifications with unchanged INI content are ignored.
      if (Objects.equals(_lastResult, eventResult)) {
        return;
      }
      _lastResult = eventResult;

      if (checkNewEventResult(eventResult)) {
        notifyAll();
      }
    } finally {
      _resultLock.unlock();
    }
  }

  private boolean checkNewEventResult(EventSendResult eventResult) {
    // A result counts only if both the property name and the value written for the current event
    // are echoed back.
    if (!_waitingForEventResult || !_currentEvent.getPropertyName().equals(eventResult.getName()) || !_currentEvent.getValue().equals(eventResult.getValue())) {
      return false;
    }
    _matchingEventResult = eventResult;
    _waitingForEventResult = false;
    return true;
  }

  private boolean canSendEvent(IEvent event) {

    _eventLock.lock();
    try {

      // Only one event at a time; a second caller is refused rather than queued.
      if (_currentEvent != null) {
        MotionLogger.logError("Did not accept event %s to send as there is currently another send event (%s) being handled".formatted(event.getLogName(), _currentEvent.getLogName()), "com.dravera.pas.motion.safetycard.stober.logic");
        return false;
      }

      if (_paused) {
        MotionLogger.logInfo("Event %s will not be sent because event sending is disabled".formatted(event.getLogName()), "com.dravera.pas.motion.safetycard.stober.logic");
        return false;
      }

      _currentEvent = event;
    } finally {
      _eventLock.unlock();
    }

    return true;
  }

  private void removeEvent() {
    _eventLock.lock();
    try {
      _currentEvent = null;
    } finally {
      _eventLock.unlock();
    }
  }

  /**
   * Loops because wait may return early; elapsed time is measured from start, so waiting ends once
   * the event's timeout has passed, e.g. 5000 ms for a save event. An interrupt is treated as a
   * timeout.
   */
  private synchronized void waitForEventResult() {
    Instant start = Instant.now();
    long durationMillis = 0;
    int timeoutMillis = _currentEvent.getTimeoutMillis();
    boolean timeout = false;
    while (!timeout && !eventResultReceived()) {
      try {
        // Wait for notify (i.e. on incoming event result, if it matches _currentEvent) or for timeout
        long waitTime = _currentEvent.getTimeoutMillis() - durationMillis;
        waitTime = (waitTime <= 0) ? waitTime : 1;
        wait(_currentEvent.getTimeoutMillis());
      } catch (InterruptedException e) {
        timeout = true;
        e.printStackTrace();
      }
      Instant stop = Instant.now();
      durationMillis = Duration.between(start, stop).toMillis();
      timeout = (timeout || (durationMillis >= timeoutMillis));
    }

    // Results arriving after this point are ignored by tryReadEventResult.
    _waitingForEventResult = false; // make sure to stop waiting

    String logMsg;
    if (timeout) {
      logMsg = "Timeout while waiting for event %s after %s ms".formatted(_currentEvent.getLogName(), durationMillis);
      MotionLogger.logError(logMsg, "com.dravera.pas.motion.safetycard.stober.logic");
    } else {
      logMsg = "Waited for event %s result %s ms".formatted(_currentEvent.getLogName(), durationMillis);
      MotionLogger.logInfo(logMsg, "com.dravera.pas.motion.safetycard.stober.logic");
    }
  }

  private boolean eventResultReceived() {
    _eventLock.lock();
    try {
      return _matchingEventResult != null;
    } finally {
      _eventLock.unlock();
    }
  }

  private void clearEvent() {
    MotionLogger.logInfo("Clearing event %s".formatted(_currentEvent.getLogName()), "com.dravera.pas.motion.safetycard.stober.logic");
    _fromPasMotion.clearEvent();
  }

  private void updateEvent() {

    String result = null;
    // Without a matching result, null is stored with timeout true, also when an earlier step
    // threw.
    boolean received = eventResultReceived();
    if (received) {
      result = _matchingEventResult.getResult();
    }
    _currentEvent.setEventResult(result, !received);
  }

  /**
   * Receives change notifications of the WriteToPASmotion.ini file and checks whether
   * they contain the result of the event currently being sent
   *
   * @param o the notifying object
   * @param arg expected to be the WriteToPASmotion object of this project
   */
  @Override
  public void update(Observable o, Object arg) {
    // A mismatch is only logged; the result is still read from this project's file.
    if (!_stoberProjectManager.getProgramArguments().getWriteToPASmotion().equals(arg)) {
      MotionLogger.logError("Internal error: event manager receives notifications for wrong INI", "com.dravera.pas.motion.safetycard.stober.logic");
    }
    tryReadEventResult();
  }

  @Override
  public boolean pauseSending(boolean pause) {
    boolean currentPauseValue;
    try {
      _eventLock.lock(); // maybe use different lock?
      currentPauseValue = _paused;
      _paused = pause;
    } finally {
      _eventLock.unlock(); // maybe use different lock?
    }
    // Returning the previous value lets a caller restore it after a temporary pause.
    return currentPauseValue;
  }

}
