package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MPage Info</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageInfoImpl#getRows <em>Rows</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageInfoImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageInfoImpl#getDistance <em>Distance</em>}</li>
 * </ul>
 *
 */
public class MPageInfoImpl extends MInfoImpl implements MPageInfo
{
  /**
   * The default value of the '{@link #getRows() <em>Rows</em>}' attribute.
   * @see #getRows()
   */
  protected static final int ROWS_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getRows() <em>Rows</em>}' attribute.
   * @see #getRows()
   */
  protected int rows = ROWS_EDEFAULT;

  /**
   * The default value of the '{@link #getColumns() <em>Columns</em>}' attribute.
   * @see #getColumns()
   */
  protected static final int COLUMNS_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute.
   * @see #getColumns()
   */
  protected int columns = COLUMNS_EDEFAULT;

  /**
   * The default value of the '{@link #getDistance() <em>Distance</em>}' attribute.
   * @see #getDistance()
   */
  protected static final int DISTANCE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDistance() <em>Distance</em>}' attribute.
   * @see #getDistance()
   */
  protected int distance = DISTANCE_EDEFAULT;

  /**
   * Protected so instances come from the package's factory.
   */
  protected MPageInfoImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MPAGE_INFO;
  }

  public int getRows()
  {
    return rows;
  }

  /**
   * Any int is accepted, including zero and negatives; no range is enforced.
   */
  public void setRows(int newRows)
  {
    int oldRows = rows;
    rows = newRows;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRows, rows));
  }

  public int getColumns()
  {
    return columns;
  }

  public void setColumns(int newColumns)
  {
    int oldColumns = columns;
    columns = newColumns;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldColumns, columns));
  }

  public int getDistance()
  {
    return distance;
  }

  public void setDistance(int newDistance)
  {
    int oldDistance = distance;
    distance = newDistance;
    // Feature ID 7 is distance; the old value is sent even when it equals the new one.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDistance, distance));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 5:
        return getRows();
      case 6:
        return getColumns();
      case 7:
        return getDistance();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 5:
        // Unboxing fails with a NullPointerException if newValue is null, so callers must pass an
        // Integer.
        setRows((Integer)newValue);
        return;
      case 6:
        setColumns((Integer)newValue);
        return;
      case 7:
        setDistance((Integer)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 5:
        // Unsetting restores the default of 0, after which eIsSet reports false.
        setRows(ROWS_EDEFAULT);
        return;
      case 6:
        setColumns(COLUMNS_EDEFAULT);
        return;
      case 7:
        setDistance(DISTANCE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 5:
        // A value explicitly set to 0 cannot be told apart from an unset one.
        return rows != ROWS_EDEFAULT;
      case 6:
        return columns != COLUMNS_EDEFAULT;
      case 7:
        return distance != DISTANCE_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy has no loaded attribute values, so only the inherited text is shown.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (rows: ");
    result.append(rows);
    result.append(", columns: ");
    result.append(columns);
    result.append(", distance: ");
    result.append(distance);
    result.append(')');
    return result.toString();
  }

} //MPageInfoImpl
