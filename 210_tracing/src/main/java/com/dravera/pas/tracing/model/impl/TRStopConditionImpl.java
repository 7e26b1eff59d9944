package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRStopCondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TR Stop Condition</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.tracing.model.impl.TRStopConditionImpl#getNotOfStartCondition
 * <em>Not Of Start Condition</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TRStopConditionImpl extends TRConditionImpl implements TRStopCondition
{
	private static final long serialVersionUID= 1L;
	/**
	 * The default value of the '{@link #getNotOfStartCondition() <em>Not Of Start Condition</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNotOfStartCondition()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean NOT_OF_START_CONDITION_EDEFAULT= Boolean.TRUE;
	/**
	 * The cached value of the '{@link #getNotOfStartCondition() <em>Not Of Start Condition</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNotOfStartCondition()
	 * @generated
	 * @ordered
	 */
	protected Boolean notOfStartCondition= NOT_OF_START_CONDITION_EDEFAULT;

	/**
	 * @generated
	 */
	protected TRStopConditionImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_STOP_CONDITION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Boolean getNotOfStartCondition()
	{
		return notOfStartCondition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setNotOfStartCondition(final Boolean newNotOfStartCondition)
	{
		Boolean oldNotOfStartCondition= notOfStartCondition;
		notOfStartCondition= newNotOfStartCondition;
		if(eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET, 15,
							oldNotOfStartCondition, notOfStartCondition));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch(featureID)
		{
			case 15:
			return getNotOfStartCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch(featureID)
		{
			case 15:
			setNotOfStartCondition((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID)
	{
		switch(featureID)
		{
			case 15:
			setNotOfStartCondition(NOT_OF_START_CONDITION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID)
	{
		switch(featureID)
		{
			case 15:
			return NOT_OF_START_CONDITION_EDEFAULT == null ? notOfStartCondition != null
					: !NOT_OF_START_CONDITION_EDEFAULT.equals(notOfStartCondition);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString()
	{
		if(eIsProxy())
			return super.toString();

		final StringBuilder result= new StringBuilder(super.toString());
		result.append(" (notOfStartCondition: "); //$NON-NLS-1$
		result.append(notOfStartCondition);
		result.append(')');
		return result.toString();
	}

} //TRStopConditionImpl
