/*
 * Implements the EMF object for a block type, adding a category and a numeric type id to the named
 * element it extends, with typed accessors, reflective feature switches that pass unknown ids to
 * MNamedElementImpl, and change notifications.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The type of a block: its category and its type id.
 */
public class MBlockTypeImpl extends MNamedElementImpl implements MBlockType
{
  /**
   * COMPONENT is both the start value and the value eIsSet treats as unset.
   */
  protected static final MCategory CATEGORY_EDEFAULT = MCategory.COMPONENT;
  protected MCategory category = CATEGORY_EDEFAULT;
  protected static final int TYPE_ID_EDEFAULT = 0;
  protected int typeId = TYPE_ID_EDEFAULT;

  protected MBlockTypeImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MBLOCK_TYPE;
  }

  public MCategory getCategory()
  {
    return category;
  }

  public void setCategory(MCategory newCategory)
  {
    MCategory oldCategory = category;
    // A null category is stored as COMPONENT, so the field is never null; setCategory(null) on a
    // type with another category switches it to COMPONENT, and the notification carries COMPONENT,
    // not null.
    category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK_TYPE__CATEGORY, oldCategory, category));
  }

  public int getTypeId()
  {
    return typeId;
  }

  /**
   * A type id of 0 equals TYPE_ID_EDEFAULT, so eIsSet reports it unset even when it was set on
   * purpose.
   */
  public void setTypeId(int newTypeId)
  {
    int oldTypeId = typeId;
    typeId = newTypeId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK_TYPE__TYPE_ID, oldTypeId, typeId));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK_TYPE__CATEGORY:
        return getCategory();
      case MigrationPackage.MBLOCK_TYPE__TYPE_ID:
        return getTypeId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * The TYPE_ID value is unboxed, so newValue must be a non-null Integer there; a null category is
   * handled by setCategory.
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK_TYPE__CATEGORY:
        setCategory((MCategory)newValue);
        return;
      case MigrationPackage.MBLOCK_TYPE__TYPE_ID:
        setTypeId(((Integer)newValue));
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK_TYPE__CATEGORY:
        setCategory(CATEGORY_EDEFAULT);
        return;
      case MigrationPackage.MBLOCK_TYPE__TYPE_ID:
        setTypeId(TYPE_ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK_TYPE__CATEGORY:
        // Enum literals are compared by identity, so a type whose category is COMPONENT reports
        // the category as unset.
        return category != CATEGORY_EDEFAULT;
      case MigrationPackage.MBLOCK_TYPE__TYPE_ID:
        return typeId != TYPE_ID_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Appends the category and type id after the base text, so a type id of 7 shows as "typeId: 7".
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (category: ");
    result.append(category);
    result.append(", typeId: ");
    result.append(typeId);
    result.append(')');
    return result.toString();
  }

} //MBlockTypeImpl
