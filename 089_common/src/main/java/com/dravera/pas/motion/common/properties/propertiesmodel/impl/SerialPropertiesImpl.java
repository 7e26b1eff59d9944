/*
 * Runtime object holding three serial settings: port and baud rate as strings, and flow control as
 * the enum. Each setter stores the new value and, only when observers are attached, sends a change
 * notification. The notification carries the feature id along with the old and new values. The
 * reflective eGet, eSet, eUnset and eIsSet map the same ids 0, 1 and 2 to these accessors,
 * matching the feature order in the package. Any other id is passed to the base class.
 */
package com.dravera.pas.motion.common.properties.propertiesmodel.impl;

import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SerialPropertiesImpl extends EObjectImpl
  implements SerialProperties
{
  /**
   * With a null default, the serial port and baud rate start out unset.
   */
  protected static final String SERIAL_PORT_EDEFAULT = null;

  protected String serialPort = SERIAL_PORT_EDEFAULT;

  protected static final String BAUD_RATE_EDEFAULT = null;

  protected String baudRate = BAUD_RATE_EDEFAULT;

  /**
   * The setter maps null to NONE, so the flowControl field is never null.
   */
  protected static final FlowControl FLOW_CONTROL_EDEFAULT = FlowControl.NONE;

  protected FlowControl flowControl = FLOW_CONTROL_EDEFAULT;

  protected SerialPropertiesImpl()
  {
  }

  protected EClass eStaticClass()
  {
    // Ties instances to the SerialProperties metadata created by the package.
    return PropertiesModelPackage.Literals.SERIAL_PROPERTIES;
  }

  public String getSerialPort()
  {
    return this.serialPort;
  }

  public void setSerialPort(String newSerialPort)
  {
    String oldSerialPort = this.serialPort;
    this.serialPort = newSerialPort;
    // Type 1 is the EMF SET notification, and 0 is the serialPort feature id; the old value is
    // read before assignment so observers receive both values.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this, 1, 0, oldSerialPort, this.serialPort));
  }

  public String getBaudRate()
  {
    return this.baudRate;
  }

  public void setBaudRate(String newBaudRate)
  {
    String oldBaudRate = this.baudRate;
    this.baudRate = newBaudRate;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this, 1, 1, oldBaudRate, this.baudRate));
  }

  public FlowControl getFlowControl()
  {
    return this.flowControl;
  }

  public void setFlowControl(FlowControl newFlowControl)
  {
    FlowControl oldFlowControl = this.flowControl;
    // Null becomes NONE. For example, calling setFlowControl(null) while holding RTSCTS stores
    // NONE and notifies RTSCTS to NONE.
    this.flowControl = ((newFlowControl == null) ? FLOW_CONTROL_EDEFAULT : newFlowControl);
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this, 1, 2, oldFlowControl, this.flowControl));
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID) {
    case 0:
      return getSerialPort();
    case 1:
      return getBaudRate();
    case 2:
      return getFlowControl();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID) {
    case 0:
      // Casts without checks; a value of the wrong type throws ClassCastException.
      setSerialPort((String)newValue);
      return;
    case 1:
      setBaudRate((String)newValue);
      return;
    case 2:
      setFlowControl((FlowControl)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID) {
    case 0:
      // Unset goes through the setters, so observers are still notified when a value returns to
      // its default.
      setSerialPort(SERIAL_PORT_EDEFAULT);
      return;
    case 1:
      setBaudRate(BAUD_RATE_EDEFAULT);
      return;
    case 2:
      setFlowControl(FLOW_CONTROL_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID) {
    case 0:
      // Because the default is null, any non-null value counts as set, including an empty string.
      return SERIAL_PORT_EDEFAULT == null ? this.serialPort != null : !SERIAL_PORT_EDEFAULT.equals(this.serialPort);
    case 1:
      return BAUD_RATE_EDEFAULT == null ? this.baudRate != null : !BAUD_RATE_EDEFAULT.equals(this.baudRate);
    case 2:
      // Flow control counts as set only when it differs from NONE, so explicitly choosing NONE
      // reads as unset.
      return this.flowControl != FLOW_CONTROL_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  public String toString()
  {
    // A proxy prints only the base description, without its field values.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (serialPort: ");
    result.append(this.serialPort);
    result.append(", baudRate: ");
    result.append(this.baudRate);
    result.append(", flowControl: ");
    result.append(this.flowControl);
    result.append(')');
    return result.toString();
  }
}
