/*
 * Implements the EMF object for a connection, holding two string attributes, the left and right
 * side, on top of MElementImpl. Typed accessors fire notifications, and the reflective switches
 * route these two feature ids to them and pass every other id to MElementImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A connection of a page between the interfaces its two sides name.
 */
public class MConnectionImpl extends MElementImpl implements MConnection
{
  /**
   * Both sides default to null, which is also what eUnset restores and what eIsSet treats as
   * unset.
   */
  protected static final String LEFT_SIDE_EDEFAULT = null;
  protected String leftSide = LEFT_SIDE_EDEFAULT;
  protected static final String RIGHT_SIDE_EDEFAULT = null;
  protected String rightSide = RIGHT_SIDE_EDEFAULT;

  protected MConnectionImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MCONNECTION;
  }

  public String getLeftSide()
  {
    return leftSide;
  }

  /**
   * No equality check is made, so setting the same string again still fires a SET notification;
   * setRightSide works the same way.
   */
  public void setLeftSide(String newLeftSide)
  {
    String oldLeftSide = leftSide;
    leftSide = newLeftSide;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MCONNECTION__LEFT_SIDE, oldLeftSide, leftSide));
  }

  public String getRightSide()
  {
    return rightSide;
  }

  public void setRightSide(String newRightSide)
  {
    String oldRightSide = rightSide;
    rightSide = newRightSide;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MCONNECTION__RIGHT_SIDE, oldRightSide, rightSide));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MCONNECTION__LEFT_SIDE:
        return getLeftSide();
      case MigrationPackage.MCONNECTION__RIGHT_SIDE:
        return getRightSide();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MCONNECTION__LEFT_SIDE:
        // newValue must be a String or null, since it is cast before the setter runs.
        setLeftSide((String)newValue);
        return;
      case MigrationPackage.MCONNECTION__RIGHT_SIDE:
        setRightSide((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MCONNECTION__LEFT_SIDE:
        setLeftSide(LEFT_SIDE_EDEFAULT);
        return;
      case MigrationPackage.MCONNECTION__RIGHT_SIDE:
        setRightSide(RIGHT_SIDE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MCONNECTION__LEFT_SIDE:
        // With a null default this is simply leftSide != null, so any non-null string counts as
        // set.
        return LEFT_SIDE_EDEFAULT == null ? leftSide != null : !LEFT_SIDE_EDEFAULT.equals(leftSide);
      case MigrationPackage.MCONNECTION__RIGHT_SIDE:
        return RIGHT_SIDE_EDEFAULT == null ? rightSide != null : !RIGHT_SIDE_EDEFAULT.equals(rightSide);
    }
    return super.eIsSet(featureID);
  }

  /**
   * Appends both sides after the base text, so a connection with only the left side "a" shows "
   * (leftSide: a, rightSide: null)"; a proxy shows only the base form.
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (leftSide: ");
    result.append(leftSide);
    result.append(", rightSide: ");
    result.append(rightSide);
    result.append(')');
    return result.toString();
  }

} //MConnectionImpl
