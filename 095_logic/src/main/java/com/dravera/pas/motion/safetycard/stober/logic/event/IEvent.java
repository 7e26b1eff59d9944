package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * A representation of an event that may be sent to the STOBER server via an
 * {@link IEventSendManager}.
 *
 */
public interface IEvent {

  /**
   * @return the name of the property the event should be written to
   */
  public String getPropertyName();

  /**
   * @return the value that is written to the property name given by
   *         {@link #getPropertyName()}
   */
  public String getValue();

  /**
   * @return a name for this event matching its behaviour to be used in log files
   */
  public String getLogName();

  /**
   * Sets the event result. Use this in the {@link IEventSendManager} to separate the
   * mechanism to await and retrieve result values from the actual usages of it
   *
   * @param result the result to set for this event if it is not <code>null</code> (Note
   *          that this includes empty string results!)
   * @param timeout if <code>true</code>, interpret this result as the event sending
   *          session having failed to receive a result in time for this event
   */
  public void setEventResult(String result, boolean timeout);

  /**
   * @return the event result String received from the STOBER server when the event was
   *         reported to it
   */
  public String getResult();

  /**
   * @return the number of milliseconds an {@link IEventSendManager} should wait for
   *         incoming results for this event
   */
  public int getTimeoutMillis();

  /**
   * @return <code>true</code> if the event has either received a result from the STOBER
   *         server or has timed out
   */
  public boolean isFinished();

  /**
   * @return <code>true</code> if the event timed out before receiving a result from the
   *         STOBER server
   */
  public boolean isTimeout();
}
