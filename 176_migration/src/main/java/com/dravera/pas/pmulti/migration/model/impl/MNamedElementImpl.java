/*
 * Gives a migration-model element a single name string on top of MElementImpl. setName stores the
 * name and, when an adapter is listening, sends a SET notification with the old and new name.
 * eGet, eSet, eUnset and eIsSet serve the name feature ID and hand all other IDs to MElementImpl.
 * A subclass that overrides these methods handles its own IDs first and falls back here.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MNamedElement;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The name shared by pages, blocks, block types, POUs, projects and devices.
 */
public class MNamedElementImpl extends MElementImpl implements MNamedElement
{
  /**
   * With a null default, a name counts as set exactly when it is non-null. eUnset sets it back to
   * null through setName, so that also notifies.
   */
  protected static final String NAME_EDEFAULT = null;
  protected String name = NAME_EDEFAULT;

  protected MNamedElementImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MNAMED_ELEMENT;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String newName)
  {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MNAMED_ELEMENT__NAME, oldName, name));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_ELEMENT__NAME:
        return getName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_ELEMENT__NAME:
        // Any non-String value fails this cast with a ClassCastException. A null value is accepted
        // and clears the name.
        setName((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_ELEMENT__NAME:
        setName(NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MNAMED_ELEMENT__NAME:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    // Example: the name Stop1 appends " (name: Stop1)" after the superclass text, and a null name
    // prints as "(name: null)".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (name: ");
    result.append(name);
    result.append(')');
    return result.toString();
  }

} //MNamedElementImpl
