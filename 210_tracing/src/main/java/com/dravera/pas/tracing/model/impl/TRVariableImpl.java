package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRVariable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TR Variable</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.tracing.model.impl.TRVariableImpl#getVarLink <em>Var Link</em>}</li>
 * </ul>
 *
 * @generated NOT
 */
public class TRVariableImpl extends TRObjectImpl implements TRVariable
{
	private static final long serialVersionUID= 1L;
	/**
	 * The default value of the '{@link #getVarLink() <em>Var Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarLink()
	 * @generated NOT
	 * @ordered
	 */
	protected static final Link VAR_LINK_EDEFAULT= null;
	/**
	 * The cached value of the '{@link #getVarLink() <em>Var Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarLink()
	 * @generated
	 * @ordered
	 */
	protected Link varLink= VAR_LINK_EDEFAULT;

	/**
	 * @generated
	 */
	protected TRVariableImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return TRModelPackage.Literals.TR_VARIABLE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Link getVarLink()
	{
		return varLink;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setVarLink(final Link newVarLink)
	{
		Link oldVarLink= varLink;
		varLink= newVarLink;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldVarLink, varLink));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch(featureID)
		{
			case 11:
			return getVarLink();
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
			case 11:
			setVarLink((Link)newValue);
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
			case 11:
			setVarLink(VAR_LINK_EDEFAULT);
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
			case 11:
			return VAR_LINK_EDEFAULT == null ? varLink != null
					: !VAR_LINK_EDEFAULT.equals(varLink);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String toString()
	{
		if(eIsProxy() || varLink == null)
			return super.toString();

		return varLink.toString();
	}

} //TRVariableImpl
