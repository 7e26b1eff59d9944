package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Model class for a comparison of two operands within a trace condition.
 */
public class TRComparisonImpl extends TRObjectImpl implements TRComparison
{
	private static final long	serialVersionUID = 1L;
	
	/**
	 * The default value of the '{@link #getCompareOperator() <em>Compare Operator</em>}' attribute.
	 * @see #getCompareOperator()
	 * @generated
	 * @ordered
	 */
	protected static final CompareOperator COMPARE_OPERATOR_EDEFAULT = CompareOperator.EQ;

	/**
	* The cached value of the '{@link #getCompareOperator() <em>Compare Operator</em>}' attribute.
	* @see #getCompareOperator()
	* @generated
	* @ordered
	*/
	protected CompareOperator compareOperator = COMPARE_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean TYPE_EDEFAULT = Boolean.FALSE;

	/**
	* The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	* @see #getType()
	* @generated
	* @ordered
	*/
	protected Boolean type = TYPE_EDEFAULT;

	/**
	* The cached value of the '{@link #getLeftHandOperand() <em>Left Hand Operand</em>}' containment reference.
	* @see #getLeftHandOperand()
	* @generated
	* @ordered
	*/
	protected TROperand leftHandOperand;

	/**
	* The cached value of the '{@link #getRightHandOperand() <em>Right Hand Operand</em>}' containment reference.
	* @see #getRightHandOperand()
	* @generated
	* @ordered
	*/
	protected TROperand rightHandOperand;

	
	protected TRComparisonImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_COMPARISON;
	}

	@Override
	public TROperand getLeftHandOperand()
	{
		return leftHandOperand;
	}

	public NotificationChain basicSetLeftHandOperand(TROperand newLeftHandOperand, NotificationChain msgs)
	{
		TROperand oldLeftHandOperand = leftHandOperand;
		leftHandOperand = newLeftHandOperand;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND, oldLeftHandOperand, newLeftHandOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLeftHandOperand(TROperand newLeftHandOperand)
	{
		if (newLeftHandOperand != leftHandOperand)
		{
			NotificationChain msgs = null;
			if (leftHandOperand != null) msgs = ((InternalEObject) leftHandOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND, null, msgs);
			if (newLeftHandOperand != null) msgs = ((InternalEObject) newLeftHandOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND, null, msgs);
			msgs = basicSetLeftHandOperand(newLeftHandOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND, newLeftHandOperand, newLeftHandOperand));
	}

	@Override
	public TROperand getRightHandOperand()
	{
		return rightHandOperand;
	}

	public NotificationChain basicSetRightHandOperand(TROperand newRightHandOperand, NotificationChain msgs)
	{
		TROperand oldRightHandOperand = rightHandOperand;
		rightHandOperand = newRightHandOperand;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND, oldRightHandOperand, newRightHandOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRightHandOperand(TROperand newRightHandOperand)
	{
		if (newRightHandOperand != rightHandOperand)
		{
			NotificationChain msgs = null;
			if (rightHandOperand != null) msgs = ((InternalEObject) rightHandOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND, null, msgs);
			if (newRightHandOperand != null) msgs = ((InternalEObject) newRightHandOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND, null, msgs);
			msgs = basicSetRightHandOperand(newRightHandOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND, newRightHandOperand, newRightHandOperand));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND:
			return basicSetLeftHandOperand(null, msgs);
		case TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND:
			return basicSetRightHandOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public CompareOperator getCompareOperator()
	{
		return compareOperator;
	}

	@Override
	public void setCompareOperator(CompareOperator newCompareOperator)
	{
		CompareOperator oldCompareOperator = compareOperator;
		compareOperator = newCompareOperator == null ? COMPARE_OPERATOR_EDEFAULT : newCompareOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__COMPARE_OPERATOR, oldCompareOperator, compareOperator));
	}

	@Override
	public Boolean getType()
	{
		return type;
	}

	@Override
	public void setType(Boolean newType)
	{
		Boolean oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_COMPARISON__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TRModelPackage.TR_COMPARISON__COMPARE_OPERATOR:
			return getCompareOperator();
		case TRModelPackage.TR_COMPARISON__TYPE:
			return getType();
		case TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND:
			return getLeftHandOperand();
		case TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND:
			return getRightHandOperand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TRModelPackage.TR_COMPARISON__COMPARE_OPERATOR:
			setCompareOperator((CompareOperator)newValue);
			return;
		case TRModelPackage.TR_COMPARISON__TYPE:
			setType((Boolean)newValue);
			return;
		case TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND:
			setLeftHandOperand((TROperand)newValue);
			return;
		case TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND:
			setRightHandOperand((TROperand)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TRModelPackage.TR_COMPARISON__COMPARE_OPERATOR:
			setCompareOperator(COMPARE_OPERATOR_EDEFAULT);
			return;
		case TRModelPackage.TR_COMPARISON__TYPE:
			setType(TYPE_EDEFAULT);
			return;
		case TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND:
			setLeftHandOperand((TROperand)null);
			return;
		case TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND:
			setRightHandOperand((TROperand)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TRModelPackage.TR_COMPARISON__COMPARE_OPERATOR:
			return compareOperator != COMPARE_OPERATOR_EDEFAULT;
		case TRModelPackage.TR_COMPARISON__TYPE:
			return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		case TRModelPackage.TR_COMPARISON__LEFT_HAND_OPERAND:
			return leftHandOperand != null;
		case TRModelPackage.TR_COMPARISON__RIGHT_HAND_OPERAND:
			return rightHandOperand != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (compareOperator: ");
		result.append(compareOperator);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

	@Override
	public TraceRule getTraceRule()
	{
		if ((eContainer != null) && (eContainer.eContainer() instanceof TraceRule))
		{
			return (TraceRule)eContainer.eContainer();
		}
		else
		{
			return null;
		}
	}

	public EList<PBaseObject> getChildren()
	{
		EList<TROperand> ops = new BasicEList<TROperand>();
		ops.add(getLeftHandOperand());
		ops.add(getRightHandOperand());

		EList<PBaseObject> allObjects = new BasicEList<PBaseObject>();
		for (TROperand op: ops)
		{
			allObjects.add(op);
		}
		return allObjects;
	}
}
