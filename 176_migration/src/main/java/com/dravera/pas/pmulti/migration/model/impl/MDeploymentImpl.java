/*
 * Holds one deployment record as an EMF model object, with an instance path, a device name and a
 * standard flag. Typed setters store the value and, when any adapter listens, send a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet map
 * MigrationPackage feature IDs onto those same accessors, so reflective and typed changes notify
 * listeners alike. IDs outside the three fall through to EObjectImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MDeploymentImpl extends EObjectImpl implements MDeployment {
  /**
   * Unlike the device name default, this one is not null, so eIsSet tests the path with equals and
   * a null path counts as set.
   */
  protected static final String INSTANCE_PATH_EDEFAULT = "";
  protected String instancePath = INSTANCE_PATH_EDEFAULT;
  protected static final String DEVICE_NAME_EDEFAULT = null;
  protected String deviceName = DEVICE_NAME_EDEFAULT;
  protected static final boolean STANDARD_EDEFAULT = false;
  protected boolean standard = STANDARD_EDEFAULT;
  /**
   * Protected, so only this package and subclasses can construct it; every field starts at its
   * EDEFAULT value.
   */
  protected MDeploymentImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MDEPLOYMENT;
  }
  
  public String getInstancePath()
  {
    return instancePath;
  }
  
  public void setInstancePath(String newInstancePath)
  {
    String oldInstancePath = instancePath;
    instancePath = newInstancePath;
    // The notification is built only when adapters are attached, and it is sent even if the new
    // value equals the old one.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MDEPLOYMENT__INSTANCE_PATH, oldInstancePath, instancePath));
  }
  
  public String getDeviceName()
  {
    return deviceName;
  }
  
  public void setDeviceName(String newDeviceName)
  {
    String oldDeviceName = deviceName;
    deviceName = newDeviceName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MDEPLOYMENT__DEVICE_NAME, oldDeviceName, deviceName));
  }
  
  public boolean isStandard()
  {
    return standard;
  }
  
  public void setStandard(boolean newStandard)
  {
    boolean oldStandard = standard;
    standard = newStandard;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MDEPLOYMENT__STANDARD, oldStandard, standard));
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MDEPLOYMENT__INSTANCE_PATH:
        return getInstancePath();
      case MigrationPackage.MDEPLOYMENT__DEVICE_NAME:
        return getDeviceName();
      case MigrationPackage.MDEPLOYMENT__STANDARD:
        // The primitive flag is autoboxed to Boolean for the Object result.
        return isStandard();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MDEPLOYMENT__INSTANCE_PATH:
        setInstancePath((String)newValue);
        return;
      case MigrationPackage.MDEPLOYMENT__DEVICE_NAME:
        setDeviceName((String)newValue);
        return;
      case MigrationPackage.MDEPLOYMENT__STANDARD:
        // Unboxing means newValue must be a non-null Boolean; null throws NullPointerException and
        // any other type throws ClassCastException.
        setStandard((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MDEPLOYMENT__INSTANCE_PATH:
        // Resetting goes through the setter, so listeners see the change back to the default like
        // any other set.
        setInstancePath(INSTANCE_PATH_EDEFAULT);
        return;
      case MigrationPackage.MDEPLOYMENT__DEVICE_NAME:
        setDeviceName(DEVICE_NAME_EDEFAULT);
        return;
      case MigrationPackage.MDEPLOYMENT__STANDARD:
        setStandard(STANDARD_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }
  
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MDEPLOYMENT__INSTANCE_PATH:
        // Example: with the path at its default, eIsSet is false; after setInstancePath(null) it
        // is true, because the non-null default is compared with equals.
        return INSTANCE_PATH_EDEFAULT == null ? instancePath != null : !INSTANCE_PATH_EDEFAULT.equals(instancePath);
      case MigrationPackage.MDEPLOYMENT__DEVICE_NAME:
        return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
      case MigrationPackage.MDEPLOYMENT__STANDARD:
        // The flag counts as set only while it is true.
        return standard != STANDARD_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }
  
  @Override
  public String toString()
  {
    // A proxy returns only the base description, without its attribute values.
    if (eIsProxy()) return super.toString();
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (instancePath: ");
    result.append(instancePath);
    result.append(", deviceName: ");
    result.append(deviceName);
    result.append(", standard: ");
    result.append(standard);
    result.append(')');
    return result.toString();
  }

} //MDeploymentImpl
