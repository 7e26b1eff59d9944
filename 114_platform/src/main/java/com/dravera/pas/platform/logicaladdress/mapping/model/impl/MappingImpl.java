package com.dravera.pas.platform.logicaladdress.mapping.model.impl;

import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Mapping</b></em>'. <!-- end-user-doc --> <!--
 * begin-user-doc --> The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl#getOne <em>One</em>}</li>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl#getTwo <em>Two</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MappingImpl extends EObjectImpl implements Mapping
{
	/**
	 * The default value of the '{@link #getOne() <em>One</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getOne()
	 * @generated
	 * @ordered
	 */
	protected static final Link ONE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOne() <em>One</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getOne()
	 * @generated
	 * @ordered
	 */
	protected Link one = ONE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTwo() <em>Two</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getTwo()
	 * @generated
	 * @ordered
	 */
	protected static final Link TWO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTwo() <em>Two</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getTwo()
	 * @generated
	 * @ordered
	 */
	protected Link two = TWO_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MappingImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return MappingPackage.Literals.MAPPING;
	}

	/**
	 * A list cache of the attribute '{@link com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping#getLinks()}'.
	 */
	private EList<Link> _links = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public EList<Link> getLinks()
	{
		if (_links == null)
		{
			_links = new BasicEList<Link>(2);
			_links.add(getOne());
			_links.add(getTwo());
		}
		return _links;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getOne()
	{
		return one;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public void setOne(Link newOne)
	{
		Link oldOne = one;
		one = newOne;
		_links = null;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__ONE, oldOne, one));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getTwo()
	{
		return two;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public void setTwo(Link newTwo)
	{
		Link oldTwo = two;
		two = newTwo;
		_links = null;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING__TWO, oldTwo, two));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case MappingPackage.MAPPING__LINKS:
				return getLinks();
			case MappingPackage.MAPPING__ONE:
				return getOne();
			case MappingPackage.MAPPING__TWO:
				return getTwo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case MappingPackage.MAPPING__ONE:
				setOne((Link) newValue);
				return;
			case MappingPackage.MAPPING__TWO:
				setTwo((Link) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case MappingPackage.MAPPING__ONE:
				setOne(ONE_EDEFAULT);
				return;
			case MappingPackage.MAPPING__TWO:
				setTwo(TWO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case MappingPackage.MAPPING__LINKS:
				return !getLinks().isEmpty();
			case MappingPackage.MAPPING__ONE:
				return ONE_EDEFAULT == null ? one != null : !ONE_EDEFAULT.equals(one);
			case MappingPackage.MAPPING__TWO:
				return TWO_EDEFAULT == null ? two != null : !TWO_EDEFAULT.equals(two);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (one: ");
		result.append(one);
		result.append(", two: ");
		result.append(two);
		result.append(')');
		return result.toString();
	}

} // MappingImpl
