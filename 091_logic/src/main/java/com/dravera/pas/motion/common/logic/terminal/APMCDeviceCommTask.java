package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkRedirector;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * <p>
 * This communication task class offers useful things to run a task on a
 * {@link PMCDevice}.
 * </p>
 */
abstract public class APMCDeviceCommTask extends ACommunicationTask {

  /** The motion device to send the data to */
  private MotionDevice device;

  /**
   * Replaced with a new redirector each time the device changes, so it always matches the current
   * device.
   */
  protected PrimoNetworkRedirector _primoNetworkRedirector;

  /**
   * Constructor.
   * 
   * @param device
   *          The motion device to send the data to
   */
  public APMCDeviceCommTask(MotionDevice device) {
    setDevice(device);
  }

  /**
   * @return the device
   */
  public MotionDevice getDevice() {
    return device;
  }

  /**
   * @param device
   *          the device to set
   */
  public void setDevice(MotionDevice device) {
    this.device = device;
    this._primoNetworkRedirector = new PrimoNetworkRedirector(this.device);
  }

  /**
   * Checks whether the given device is the device of this task.
   * 
   * @return true if both devices are non-null and the same instance
   */
  public boolean isCurrentDevice(MotionDevice device) {
    // Compares identity, not equals, so an equal but separate device instance gives false.
    if ((this.device != null) && (device != null) && (this.device == device)) return true;
    return false;
  }

  @Override
  protected void initCommDelayInformant() {
      // Without both a controller and a device, this falls back to the base default informant.
      if ((this._controller!=null)&&(this.getDevice()!=null)) {
          this.setCommDelayInformant(new PMCdeviceCommDelayInformant(new PMCDevice(this.getDevice()),this._controller.getConnectionSettings()));
      } else {
          super.initCommDelayInformant();
      }
  }
  
  public static String getStripedResponse(String fullResponse, String startDelimiter, String stopDelimiter) {
    String stripedResponse = "";
    // Returns an empty string, not null, when either delimiter is missing. The result runs from
    // the first start delimiter through the first stop delimiter after it; for example
    // "xx<a>1<b>yy" with "<a>" and "<b>" gives "<a>1<b>".
    int startIndex = fullResponse.indexOf(startDelimiter);
    if(startIndex >= 0) {
      String substring = fullResponse.substring(startIndex);
      int stopIndex = substring.indexOf(stopDelimiter);
      if(stopIndex >= 0) {
        stripedResponse = substring.substring(0, stopIndex + stopDelimiter.length());
      }
    }
    return stripedResponse;
  }
  
  
}
