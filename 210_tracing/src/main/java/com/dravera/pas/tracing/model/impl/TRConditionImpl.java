package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Model class to handle conditions for trace events.
 */
public abstract class TRConditionImpl extends TRObjectImpl implements TRCondition
{
	private static final long	serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getFirstTRComparison() <em>First TR Comparison</em>}' containment reference.
	 * @see #getFirstTRComparison()
	 * @generated
	 * @ordered
	 */
	protected TRComparison	firstTRComparison;

	/**
	 * The cached value of the '{@link #getSecondTRComparison() <em>Second TR Comparison</em>}' containment reference.
	 * @see #getSecondTRComparison()
	 * @generated
	 * @ordered
	 */
	protected TRComparison	secondTRComparison;

	/**
	 * The default value of the '{@link #getComplexCompare() <em>Complex Compare</em>}' attribute.
	 * @see #getComplexCompare()
	 * @generated
	 * @ordered
	 */
	protected static final ComplexCompareOp COMPLEX_COMPARE_EDEFAULT = ComplexCompareOp.NONE;

	/**
	 * The cached value of the '{@link #getComplexCompare() <em>Complex Compare</em>}' attribute.
	 * @see #getComplexCompare()
	 * @generated
	 * @ordered
	 */
	protected ComplexCompareOp complexCompare = COMPLEX_COMPARE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNotCondition() <em>Not Condition</em>}' attribute.
	 * @see #getNotCondition()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean NOT_CONDITION_EDEFAULT = Boolean.FALSE;

	/**
	 * The cached value of the '{@link #getNotCondition() <em>Not Condition</em>}' attribute.
	 * @see #getNotCondition()
	 * @generated
	 * @ordered
	 */
	protected Boolean notCondition = NOT_CONDITION_EDEFAULT;

	protected TRConditionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_CONDITION;
	}

	@Override
	public TRComparison getFirstTRComparison()
	{
		return firstTRComparison;
	}

	public NotificationChain basicSetFirstTRComparison(TRComparison newFirstTRComparison, NotificationChain msgs)
	{
		TRComparison oldFirstTRComparison = firstTRComparison;
		firstTRComparison = newFirstTRComparison;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON, oldFirstTRComparison, newFirstTRComparison);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFirstTRComparison(TRComparison newFirstTRComparison)
	{
		if (newFirstTRComparison != firstTRComparison)
		{
			NotificationChain msgs = null;
			if (firstTRComparison != null)
				msgs = ((InternalEObject)firstTRComparison).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON, null, msgs);
			if (newFirstTRComparison != null)
				msgs = ((InternalEObject)newFirstTRComparison).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON, null, msgs);
			msgs = basicSetFirstTRComparison(newFirstTRComparison, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON, newFirstTRComparison, newFirstTRComparison));
	}

	@Override
	public TRComparison getSecondTRComparison()
	{
		return secondTRComparison;
	}

	public NotificationChain basicSetSecondTRComparison(TRComparison newSecondTRComparison, NotificationChain msgs)
	{
		TRComparison oldSecondTRComparison = secondTRComparison;
		secondTRComparison = newSecondTRComparison;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON, oldSecondTRComparison, newSecondTRComparison);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSecondTRComparison(TRComparison newSecondTRComparison)
	{
		if (newSecondTRComparison != secondTRComparison)
		{
			NotificationChain msgs = null;
			if (secondTRComparison != null)
				msgs = ((InternalEObject)secondTRComparison).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON, null, msgs);
			if (newSecondTRComparison != null)
				msgs = ((InternalEObject)newSecondTRComparison).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON, null, msgs);
			msgs = basicSetSecondTRComparison(newSecondTRComparison, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON, newSecondTRComparison, newSecondTRComparison));
	}

	@Override
	public ComplexCompareOp getComplexCompare()
	{
		return complexCompare;
	}

	@Override
	public void setComplexCompare(ComplexCompareOp newComplexCompare)
	{
		ComplexCompareOp oldComplexCompare = complexCompare;
		complexCompare = newComplexCompare == null ? COMPLEX_COMPARE_EDEFAULT : newComplexCompare;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__COMPLEX_COMPARE, oldComplexCompare, complexCompare));
	}

	@Override
	public Boolean getNotCondition()
	{
		return notCondition;
	}

	@Override
	public void setNotCondition(Boolean newNotCondition)
	{
		Boolean oldNotCondition = notCondition;
		notCondition = newNotCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TRModelPackage.TR_CONDITION__NOT_CONDITION, oldNotCondition, notCondition));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON:
				return basicSetFirstTRComparison(null, msgs);
			case TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON:
				return basicSetSecondTRComparison(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON:
				return getFirstTRComparison();
			case TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON:
				return getSecondTRComparison();
			case TRModelPackage.TR_CONDITION__COMPLEX_COMPARE:
				return getComplexCompare();
			case TRModelPackage.TR_CONDITION__NOT_CONDITION:
				return getNotCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON:
				setFirstTRComparison((TRComparison)newValue);
				return;
			case TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON:
				setSecondTRComparison((TRComparison)newValue);
				return;
			case TRModelPackage.TR_CONDITION__COMPLEX_COMPARE:
				setComplexCompare((ComplexCompareOp)newValue);
				return;
			case TRModelPackage.TR_CONDITION__NOT_CONDITION:
				setNotCondition((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON:
				setFirstTRComparison((TRComparison)null);
				return;
			case TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON:
				setSecondTRComparison((TRComparison)null);
				return;
			case TRModelPackage.TR_CONDITION__COMPLEX_COMPARE:
				setComplexCompare(COMPLEX_COMPARE_EDEFAULT);
				return;
			case TRModelPackage.TR_CONDITION__NOT_CONDITION:
				setNotCondition(NOT_CONDITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case TRModelPackage.TR_CONDITION__FIRST_TR_COMPARISON:
				return firstTRComparison != null;
			case TRModelPackage.TR_CONDITION__SECOND_TR_COMPARISON:
				return secondTRComparison != null;
			case TRModelPackage.TR_CONDITION__COMPLEX_COMPARE:
				return complexCompare != COMPLEX_COMPARE_EDEFAULT;
			case TRModelPackage.TR_CONDITION__NOT_CONDITION:
				return NOT_CONDITION_EDEFAULT == null ? notCondition != null : !NOT_CONDITION_EDEFAULT.equals(notCondition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (complexCompare: ");
		result.append(complexCompare);
		result.append(", notCondition: ");
		result.append(notCondition);
		result.append(')');
		return result.toString();
	}

	@Override
	public TraceRule getParent()
	{
		if (eContainer instanceof TraceRule)
		{
			return (TraceRule) eContainer;

		}
		else
		{
			return null;
		}
	}

	public EList<PBaseObject> getChildren()
	{
		EList<TRComparison> comps = new BasicEList<TRComparison>();
		comps.add(getFirstTRComparison());
		comps.add(getSecondTRComparison());

		EList<PBaseObject> allObjects = new BasicEList<PBaseObject>();
		for (TRComparison comp: comps)
		{
			allObjects.add(comp);
		}
		return allObjects;
	}

} // TRConditionImpl
