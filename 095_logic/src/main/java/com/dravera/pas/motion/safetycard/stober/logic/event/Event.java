package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * Implementation of IEvent that may be used as the implementation for specific events
 *
 */
public class Event implements IEvent {

  /**
   * The property name the event should be written to
   */
  private final String _propertyName;

  /**
   * The value that should be written to the property
   */
  private final String _value;

  /**
   * Name of the event to be used in log files.
   */
  private final String _logName;

  /**
   * "null" if no result has been received yet
   */
  private String _result = null;

  /**
   * "true" if result was set through a timeout
   */
  private boolean _timeout = false;

  /**
   * The number of milliseconds after which this event times out
   */
  private int _timeoutMillis;

  public Event(String eventLogName, String eventPropertyName, String eventValue, int timeoutMillis) {
    _logName = eventLogName;
    _propertyName = eventPropertyName;
    _value = eventValue;
    _timeoutMillis = timeoutMillis;
  }

  @Override
  public String getPropertyName() {
    return _propertyName;
  }

  @Override
  public String getValue() {
    return _value;
  }

  @Override
  public String getLogName() {
    return _logName;
  }

  @Override
  public void setEventResult(String result, boolean timeout) {
    // Both values are overwritten, so a later call replaces an earlier result or timeout flag.
    _result = result;
    _timeout = timeout;
  }

  @Override
  public String getResult() {
    return _result;
  }

  @Override
  public int getTimeoutMillis() {
    return _timeoutMillis;
  }

  @Override
  public boolean isFinished() {
    // Only a null result without timeout counts as unfinished; an empty-string result already
    // finishes the event.
    if (_result == null && !_timeout) {
      return false;
    }
    return true;
  }

  @Override
  public boolean isTimeout() {
    return _timeout;
  }

}
