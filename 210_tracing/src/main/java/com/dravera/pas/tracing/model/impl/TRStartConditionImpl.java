package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRStartCondition;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TR Start Condition</b></em>'.
 *
 * @generated
 */
public class TRStartConditionImpl extends TRConditionImpl implements TRStartCondition
{
	private static final long serialVersionUID= 1L;

	/**
	 * @generated
	 */
	protected TRStartConditionImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_START_CONDITION;
	}

} //TRStartConditionImpl
