package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.tracing.model.ITraceVarContainer;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Model object holding a containment list of trace variables.
 */
public class ITraceVarContainerImpl extends MinimalEObjectImpl.Container implements ITraceVarContainer
{
	/**
	* The cached value of the '{@link #getTrVariables() <em>Tr Variables</em>}' containment reference list.
	* @see #getTrVariables()
	* @generated
	* @ordered
	*/
	protected EList<TRVariable> trVariables;

	protected ITraceVarContainerImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.ITRACE_VAR_CONTAINER;
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<TRVariable> getTrVariables()
	{
		if (trVariables == null)
		{
			trVariables = new EObjectContainmentEList.Resolving(TRVariable.class, this, TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES);
		}
		return trVariables;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES:
			return ((InternalEList<?>)getTrVariables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES:
			return getTrVariables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES:
			getTrVariables().clear();
			getTrVariables().addAll((Collection<? extends TRVariable>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES:
			getTrVariables().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TRModelPackage.ITRACE_VAR_CONTAINER__TR_VARIABLES:
			return trVariables != null && !trVariables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
