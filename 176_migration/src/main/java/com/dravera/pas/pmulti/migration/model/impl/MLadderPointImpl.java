/*
 * Adds an integer row to the type, category and negated features inherited from MInterfaceImpl.
 * The setter notifies listeners with the old and the new row. The reflective methods answer only
 * the row feature ID themselves and hand every other ID to MInterfaceImpl, which serves its own
 * three features before passing the rest further up.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An input or output of a component page, on its row.
 */
public class MLadderPointImpl extends MInterfaceImpl implements MLadderPoint
{
  /**
   * With a default of 0, eIsSet reports the row as set for any nonzero value, negative ones
   * included. eUnset puts it back to 0 through setRow, which also notifies.
   */
  protected static final int ROW_EDEFAULT = 0;
  protected int row = ROW_EDEFAULT;

  protected MLadderPointImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MLADDER_POINT;
  }

  public int getRow()
  {
    return row;
  }

  public void setRow(int newRow)
  {
    int oldRow = row;
    row = newRow;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MLADDER_POINT__ROW, oldRow, row));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MLADDER_POINT__ROW:
        return getRow();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MLADDER_POINT__ROW:
        // A null value fails here when it is unboxed to int.
        setRow(((Integer)newValue));
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MLADDER_POINT__ROW:
        setRow(ROW_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MLADDER_POINT__ROW:
        return row != ROW_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    // The row part follows the whole superclass text, for example "... (type: BOOL, category:
    // null, negated: false) (row: 3)".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (row: ");
    result.append(row);
    result.append(')');
    return result.toString();
  }

} //MLadderPointImpl
