package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelPackage.Literals;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl.Container;

/**
 * An implementation of the model object '<em><b>Diagnostics</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isDeviceError <em>Device Error</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isModulbusError <em>Modulbus Error</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isStSnpError <em>St Snp Error</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isFsSnpError <em>Fs Snp Error</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isDeviceWarning <em>Device Warning</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isFsForcingActive <em>Fs Forcing Active</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.DiagnosticsImpl#isStForcingActive <em>St Forcing Active</em>}</li>
 * </ul>
 */
public class DiagnosticsImpl extends Container implements Diagnostics
{
  /**
   * The default value of the '{@link #isDeviceError() <em>Device Error</em>}' attribute.
   * @see #isDeviceError()
   */
  protected static final boolean deviceErrorEDefault = false;

  /**
   * The cached value of the '{@link #isDeviceError() <em>Device Error</em>}' attribute.
   * @see #isDeviceError()
   */
  protected boolean deviceError = deviceErrorEDefault;

  /**
   * The default value of the '{@link #isModulbusError() <em>Modulbus Error</em>}' attribute.
   * @see #isModulbusError()
   */
  protected static final boolean modulbusErrorEDefault = false;

  /**
   * The cached value of the '{@link #isModulbusError() <em>Modulbus Error</em>}' attribute.
   * @see #isModulbusError()
   */
  protected boolean modulbusError = modulbusErrorEDefault;

  /**
   * The default value of the '{@link #isStSnpError() <em>St Snp Error</em>}' attribute.
   * @see #isStSnpError()
   */
  protected static final boolean stSnpErrorEDefault = false;

  /**
   * The cached value of the '{@link #isStSnpError() <em>St Snp Error</em>}' attribute.
   * @see #isStSnpError()
   */
  protected boolean stSnpError = stSnpErrorEDefault;

  /**
   * The default value of the '{@link #isFsSnpError() <em>Fs Snp Error</em>}' attribute.
   * @see #isFsSnpError()
   */
  protected static final boolean fsSnpErrorEDefault = false;

  /**
   * The cached value of the '{@link #isFsSnpError() <em>Fs Snp Error</em>}' attribute.
   * @see #isFsSnpError()
   */
  protected boolean fsSnpError = fsSnpErrorEDefault;

  /**
   * The default value of the '{@link #isDeviceWarning() <em>Device Warning</em>}' attribute.
   * @see #isDeviceWarning()
   */
  protected static final boolean deviceWarningEDefault = false;

  /**
   * The cached value of the '{@link #isDeviceWarning() <em>Device Warning</em>}' attribute.
   * @see #isDeviceWarning()
   */
  protected boolean deviceWarning = deviceWarningEDefault;

  /**
   * The default value of the '{@link #isFsForcingActive() <em>Fs Forcing Active</em>}' attribute.
   * @see #isFsForcingActive()
   */
  protected static final boolean fsForcingActiveEDefault = false;

  /**
   * The cached value of the '{@link #isFsForcingActive() <em>Fs Forcing Active</em>}' attribute.
   * @see #isFsForcingActive()
   */
  protected boolean fsForcingActive = fsForcingActiveEDefault;

  /**
   * The default value of the '{@link #isStForcingActive() <em>St Forcing Active</em>}' attribute.
   * @see #isStForcingActive()
   */
  protected static final boolean stForcingActiveEDefault = false;

  /**
   * The cached value of the '{@link #isStForcingActive() <em>St Forcing Active</em>}' attribute.
   * @see #isStForcingActive()
   */
  protected boolean stForcingActive = stForcingActiveEDefault;

  /**
   * Protected, so other code obtains instances through the model factory; every flag starts false.
   */
  protected DiagnosticsImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // Ties this object to the DIAGNOSTICS class in the model package; reflective access and the
    // feature IDs used below resolve against it.
    return Literals.DIAGNOSTICS;
  }

  @Override
  public boolean isDeviceError()
  {
    return deviceError;
  }

  /**
   * Assigns first and notifies second, so listeners read the new value from the object. A
   * notification is sent even when the value does not change, with old and new equal.
   */
  @Override
  public void setDeviceError(boolean newDeviceError)
  {
    // The previous value is kept only to report it in the SET notification.
    boolean oldDeviceError = deviceError;
    deviceError = newDeviceError;
    // Skips building the notification when no adapter is attached, so a plain set costs only the
    // assignment.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeviceError, deviceError));
  }

  @Override
  public boolean isModulbusError()
  {
    return modulbusError;
  }

  @Override
  public void setModulbusError(boolean newModulbusError)
  {
    boolean oldModulbusError = modulbusError;
    modulbusError = newModulbusError;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldModulbusError, modulbusError));
  }

  @Override
  public boolean isStSnpError()
  {
    return stSnpError;
  }

  @Override
  public void setStSnpError(boolean newStSnpError)
  {
    boolean oldStSnpError = stSnpError;
    stSnpError = newStSnpError;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStSnpError, stSnpError));
  }

  @Override
  public boolean isFsSnpError()
  {
    return fsSnpError;
  }

  @Override
  public void setFsSnpError(boolean newFsSnpError)
  {
    boolean oldFsSnpError = fsSnpError;
    fsSnpError = newFsSnpError;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFsSnpError, fsSnpError));
  }

  @Override
  public boolean isDeviceWarning()
  {
    return deviceWarning;
  }

  @Override
  public void setDeviceWarning(boolean newDeviceWarning)
  {
    boolean oldDeviceWarning = deviceWarning;
    deviceWarning = newDeviceWarning;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDeviceWarning, deviceWarning));
  }

  @Override
  public boolean isFsForcingActive()
  {
    return fsForcingActive;
  }

  @Override
  public void setFsForcingActive(boolean newFsForcingActive)
  {
    boolean oldFsForcingActive = fsForcingActive;
    fsForcingActive = newFsForcingActive;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldFsForcingActive, fsForcingActive));
  }

  @Override
  public boolean isStForcingActive()
  {
    return stForcingActive;
  }

  @Override
  public void setStForcingActive(boolean newStForcingActive)
  {
    boolean oldStForcingActive = stForcingActive;
    stForcingActive = newStForcingActive;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStForcingActive, stForcingActive));
  }

  // Feature IDs 0..6 follow the attribute order above.
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    // Boolean results are autoboxed here, so reflective callers always receive a Boolean and never
    // null for IDs 0 to 6.
    switch (featureID)
    {
      case 0:
        return isDeviceError();
      case 1:
        return isModulbusError();
      case 2:
        return isStSnpError();
      case 3:
        return isFsSnpError();
      case 4:
        return isDeviceWarning();
      case 5:
        return isFsForcingActive();
      case 6:
        return isStForcingActive();
    }
    // IDs outside 0 to 6 go to the superclass, which handles any feature this class does not
    // declare.
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    // Each case goes through the typed setter so reflective writes raise the same notifications as
    // direct calls.
    switch (featureID)
    {
      case 0:
        // The cast and unboxing throw ClassCastException for a non-Boolean value and
        // NullPointerException for null, before the field changes.
        setDeviceError((Boolean)newValue);
        return;
      case 1:
        setModulbusError((Boolean)newValue);
        return;
      case 2:
        setStSnpError((Boolean)newValue);
        return;
      case 3:
        setFsSnpError((Boolean)newValue);
        return;
      case 4:
        setDeviceWarning((Boolean)newValue);
        return;
      case 5:
        setFsForcingActive((Boolean)newValue);
        return;
      case 6:
        setStForcingActive((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    // Unsetting writes the default (false) back through the setter, so listeners see an ordinary
    // SET notification rather than an UNSET one.
    switch (featureID)
    {
      case 0:
        setDeviceError(deviceErrorEDefault);
        return;
      case 1:
        setModulbusError(modulbusErrorEDefault);
        return;
      case 2:
        setStSnpError(stSnpErrorEDefault);
        return;
      case 3:
        setFsSnpError(fsSnpErrorEDefault);
        return;
      case 4:
        setDeviceWarning(deviceWarningEDefault);
        return;
      case 5:
        setFsForcingActive(fsForcingActiveEDefault);
        return;
      case 6:
        setStForcingActive(stForcingActiveEDefault);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    // A flag counts as set only while it differs from its default. Explicitly setting false
    // therefore reads as unset, and serialisers that rely on eIsSet omit it.
    switch (featureID)
    {
      case 0:
        return deviceError != deviceErrorEDefault;
      case 1:
        return modulbusError != modulbusErrorEDefault;
      case 2:
        return stSnpError != stSnpErrorEDefault;
      case 3:
        return fsSnpError != fsSnpErrorEDefault;
      case 4:
        return deviceWarning != deviceWarningEDefault;
      case 5:
        return fsForcingActive != fsForcingActiveEDefault;
      case 6:
        return stForcingActive != stForcingActiveEDefault;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy only holds a reference to an unresolved object, so its local flag fields would be
    // meaningless and are left out.
    if (eIsProxy())
      return super.toString();

    // Output looks like "...DiagnosticsImpl@1a2b (deviceError: true, modulbusError: false, ...)"
    // with all seven flags in declaration order.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (deviceError: ");
    result.append(deviceError);
    result.append(", modulbusError: ");
    result.append(modulbusError);
    result.append(", stSnpError: ");
    result.append(stSnpError);
    result.append(", fsSnpError: ");
    result.append(fsSnpError);
    result.append(", deviceWarning: ");
    result.append(deviceWarning);
    result.append(", fsForcingActive: ");
    result.append(fsForcingActive);
    result.append(", stForcingActive: ");
    result.append(stForcingActive);
    result.append(')');
    return result.toString();
  }

} //DiagnosticsImpl
