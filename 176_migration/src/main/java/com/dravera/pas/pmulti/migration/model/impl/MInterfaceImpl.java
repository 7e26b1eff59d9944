/*
 * Holds three attributes of a migration-model interface: a type string, a category string and a
 * negated flag. Each setter stores the new value first. Only when some adapter is listening does
 * it then send a SET notification that carries both the old and the new value. The reflective
 * eGet, eSet, eUnset and eIsSet methods switch on the feature ID. They handle these three features
 * and pass every other ID to MNamedSafeElementImpl, so a subclass puts its own cases in front of
 * these.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A connection point of a block: its data type, its category and whether it is negated.
 */
public class MInterfaceImpl extends MNamedSafeElementImpl implements MInterface
{
  /**
   * These defaults are what eUnset restores and what eIsSet compares against. A null type or
   * category and a false negated therefore count as unset.
   */
  protected static final String TYPE_EDEFAULT = null;
  protected String type = TYPE_EDEFAULT;
  protected static final String CATEGORY_EDEFAULT = null;
  protected String category = CATEGORY_EDEFAULT;
  protected static final boolean NEGATED_EDEFAULT = false;
  protected boolean negated = NEGATED_EDEFAULT;

  protected MInterfaceImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MINTERFACE;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String newType)
  {
    // The old value is captured before the assignment so the notification can report both values.
    // Reading it afterwards would send the new value twice.
    String oldType = type;
    type = newType;
    // eNotificationRequired is false when no adapter is attached or delivery is turned off, so no
    // notification object is built in that case.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE__TYPE, oldType, type));
  }

  public String getCategory()
  {
    return category;
  }

  public void setCategory(String newCategory)
  {
    String oldCategory = category;
    category = newCategory;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE__CATEGORY, oldCategory, category));
  }

  public boolean isNegated()
  {
    return negated;
  }

  public void setNegated(boolean newNegated)
  {
    boolean oldNegated = negated;
    negated = newNegated;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE__NEGATED, oldNegated, negated));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE__TYPE:
        return getType();
      case MigrationPackage.MINTERFACE__CATEGORY:
        return getCategory();
      case MigrationPackage.MINTERFACE__NEGATED:
        // The primitive boolean is boxed to Boolean because eGet returns Object.
        return isNegated();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE__TYPE:
        setType((String)newValue);
        return;
      case MigrationPackage.MINTERFACE__CATEGORY:
        setCategory((String)newValue);
        return;
      case MigrationPackage.MINTERFACE__NEGATED:
        // The value must be a Boolean. A null value fails on unboxing with a NullPointerException,
        // and any other type fails the cast with a ClassCastException.
        setNegated(((Boolean)newValue));
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE__TYPE:
        // Unsetting goes through the setter, so it notifies listeners just as a normal set does.
        setType(TYPE_EDEFAULT);
        return;
      case MigrationPackage.MINTERFACE__CATEGORY:
        setCategory(CATEGORY_EDEFAULT);
        return;
      case MigrationPackage.MINTERFACE__NEGATED:
        setNegated(NEGATED_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE__TYPE:
        // With a null default this reduces to type != null, so any non-null type counts as set
        // whatever its content.
        return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
      case MigrationPackage.MINTERFACE__CATEGORY:
        return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
      case MigrationPackage.MINTERFACE__NEGATED:
        return negated != NEGATED_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // For an unresolved proxy only the superclass text is printed, without these attribute values.
    if (eIsProxy()) return super.toString();

    // Example: type BOOL, category null and negated false append " (type: BOOL, category: null,
    // negated: false)" after the superclass text.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (type: ");
    result.append(type);
    result.append(", category: ");
    result.append(category);
    result.append(", negated: ");
    result.append(negated);
    result.append(')');
    return result.toString();
  }

} //MInterfaceImpl
