/*
 * Extends the named element model with one extra text attribute, a safety type. Its setter stores
 * the value and notifies attached adapters with the old and new values. The reflective methods
 * handle only that attribute's feature ID and pass every other ID to MNamedElementImpl, so
 * inherited features keep working.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MNamedSafeElement;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MNamedSafeElementImpl extends MNamedElementImpl implements MNamedSafeElement {
  /**
   * Null default: a fresh element reports the safety type as unset, and any non-null value, even
   * an empty one, counts as set.
   */
  protected static final String SAFETY_TYPE_EDEFAULT = null;
  protected String safetyType = SAFETY_TYPE_EDEFAULT;
  protected MNamedSafeElementImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MNAMED_SAFE_ELEMENT;
  }
  
  public String getSafetyType()
  {
    return safetyType;
  }
  
  public void setSafetyType(String newSafetyType)
  {
    String oldSafetyType = safetyType;
    safetyType = newSafetyType;
    // Notifies only when adapters are attached, without comparing the old and new values.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MNAMED_SAFE_ELEMENT__SAFETY_TYPE, oldSafetyType, safetyType));
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_SAFE_ELEMENT__SAFETY_TYPE:
        return getSafetyType();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_SAFE_ELEMENT__SAFETY_TYPE:
        setSafetyType((String)newValue);
        return;
    }
    // Other feature IDs, including inherited ones, are handled by the superclass.
    super.eSet(featureID, newValue);
  }
  
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_SAFE_ELEMENT__SAFETY_TYPE:
        setSafetyType(SAFETY_TYPE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }
  
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_SAFE_ELEMENT__SAFETY_TYPE:
        return SAFETY_TYPE_EDEFAULT == null ? safetyType != null : !SAFETY_TYPE_EDEFAULT.equals(safetyType);
    }
    return super.eIsSet(featureID);
  }
  
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();
    
    // The superclass text comes first, and the safety type is appended after it in parentheses.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (safetyType: ");
    result.append(safetyType);
    result.append(')');
    return result.toString();
  }

} //MNamedSafeElementImpl
