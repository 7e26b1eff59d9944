/*
 * Holds one string operand and exposes it through typed accessors and through EMF's reflective
 * eGet, eSet, eUnset and eIsSet. These map feature ID 11 to operand and hand every other ID to
 * TRObjectImpl.
 */
package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TROperand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TR Operand</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.tracing.model.impl.TROperandImpl#getOperand <em>Operand</em>}</li>
 * </ul>
 * </p>
 */
public class TROperandImpl extends TRObjectImpl implements TROperand
{
  /**
	 * Implementation for serialization interface
	 */
	private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getOperand() <em>Operand</em>}'
   * attribute.
   * @see #getOperand()
   */
  protected static final String OPERAND_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getOperand() <em>Operand</em>}'
   * attribute.
   * @see #getOperand()
   */
  protected String operand = OPERAND_EDEFAULT;

  protected TROperandImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return TRModelPackage.Literals.TR_OPERAND;
  }

  @Override
  public String getOperand()
  {
    return operand;
  }

  @Override
  public void setOperand(String newOperand)
  {
    String oldOperand = operand;
    operand = newOperand;
    // A SET notification carrying the old and new values is built only when adapters are
    // listening.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          11, oldOperand, operand));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 11:
        return getOperand();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 11:
        setOperand((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 11:
        setOperand(OPERAND_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 11:
        // With a null default this reduces to operand != null. An empty string counts as set, and
        // eUnset restores null.
        return OPERAND_EDEFAULT == null ? operand != null : !OPERAND_EDEFAULT
            .equals(operand);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // Proxies print only the inherited text.
    if (eIsProxy())
      return super.toString();

    // For operand "x", the result ends in " (operand: x)". A null operand prints as null.
    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (operand: ");//$NON-NLS-1$
    result.append(operand);
    result.append(')');
    return result.toString();
  }

} //TROperandImpl
