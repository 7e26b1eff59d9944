package com.dravera.pas.motion.safetycard.stober.logic.event;

import java.util.Objects;

/**
 * Representation of a result expected when sending an {@link IEvent} to STOBER server.
 *
 */
public class EventSendResult {

  /**
   * Name of the event result
   */
  private final String _name;

  /**
   * Value of the event result
   */
  private final String _value;

  /**
   * Result of the event result
   */
  private final String _result;

  public EventSendResult(String name, String value, String result) {
    _name = name;
    _value = value;
    _result = result;
  }

  /**
   * @return the _name
   */
  public String getName() {
    return _name;
  }

  /**
   * @return the _value
   */
  public String getValue() {
    return _value;
  }

  /**
   * @return the _result
   */
  public String getResult() {
    return _result;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal results hash alike.
    return Objects.hash(_name, _result, _value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison, so a subclass instance never equals a base instance.
    if (getClass() != obj.getClass())
      return false;
    EventSendResult other = (EventSendResult) obj;
    // Null-safe comparison of all three fields lets tryReadEventResult detect an unchanged INI
    // entry.
    if (Objects.equals(_name, other._name) && Objects.equals(_result, other._result) && Objects.equals(_value, other._value)) {
      return true;
    }
    return false;
  }
}
