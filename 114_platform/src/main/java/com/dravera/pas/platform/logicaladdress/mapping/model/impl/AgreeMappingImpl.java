package com.dravera.pas.platform.logicaladdress.mapping.model.impl;

import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Agree Mapping</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl#getStandard
 * <em>Standard</em>}</li>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl#getSafe <em>Safe</em>}</li>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl#getFsOut <em>Fs Out</em>}</li>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.impl.AgreeMappingImpl#getLed <em>Led</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AgreeMappingImpl extends EObjectImpl implements AgreeMapping
{
	/**
	 * The default value of the '{@link #getStandard() <em>Standard</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getStandard()
	 * @generated
	 * @ordered
	 */
	protected static final Link STANDARD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandard() <em>Standard</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getStandard()
	 * @generated
	 * @ordered
	 */
	protected Link standard = STANDARD_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafe() <em>Safe</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getSafe()
	 * @generated
	 * @ordered
	 */
	protected static final Link SAFE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSafe() <em>Safe</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getSafe()
	 * @generated
	 * @ordered
	 */
	protected Link safe = SAFE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsOut() <em>Fs Out</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getFsOut()
	 * @generated
	 * @ordered
	 */
	protected static final Link FS_OUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFsOut() <em>Fs Out</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getFsOut()
	 * @generated
	 * @ordered
	 */
	protected Link fsOut = FS_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLed() <em>Led</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getLed()
	 * @generated
	 * @ordered
	 */
	protected static final Link LED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLed() <em>Led</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getLed()
	 * @generated
	 * @ordered
	 */
	protected Link led = LED_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected AgreeMappingImpl()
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
		return MappingPackage.Literals.AGREE_MAPPING;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public EList<Link> getLinks()
	{
		EList<Link> links = new BasicEList<Link>(3);
		links.add(getStandard());
		links.add(getSafe());
		links.add(getFsOut());
		return links;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getStandard()
	{
		return standard;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setStandard(Link newStandard)
	{
		Link oldStandard = standard;
		standard = newStandard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.AGREE_MAPPING__STANDARD, oldStandard,
					standard));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getSafe()
	{
		return safe;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSafe(Link newSafe)
	{
		Link oldSafe = safe;
		safe = newSafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.AGREE_MAPPING__SAFE, oldSafe, safe));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getFsOut()
	{
		return fsOut;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setFsOut(Link newFsOut)
	{
		Link oldFsOut = fsOut;
		fsOut = newFsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.AGREE_MAPPING__FS_OUT, oldFsOut, fsOut));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Link getLed()
	{
		return led;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setLed(Link newLed)
	{
		Link oldLed = led;
		led = newLed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.AGREE_MAPPING__LED, oldLed, led));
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
			case MappingPackage.AGREE_MAPPING__LINKS:
				return getLinks();
			case MappingPackage.AGREE_MAPPING__STANDARD:
				return getStandard();
			case MappingPackage.AGREE_MAPPING__SAFE:
				return getSafe();
			case MappingPackage.AGREE_MAPPING__FS_OUT:
				return getFsOut();
			case MappingPackage.AGREE_MAPPING__LED:
				return getLed();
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
			case MappingPackage.AGREE_MAPPING__STANDARD:
				setStandard((Link) newValue);
				return;
			case MappingPackage.AGREE_MAPPING__SAFE:
				setSafe((Link) newValue);
				return;
			case MappingPackage.AGREE_MAPPING__FS_OUT:
				setFsOut((Link) newValue);
				return;
			case MappingPackage.AGREE_MAPPING__LED:
				setLed((Link) newValue);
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
			case MappingPackage.AGREE_MAPPING__STANDARD:
				setStandard(STANDARD_EDEFAULT);
				return;
			case MappingPackage.AGREE_MAPPING__SAFE:
				setSafe(SAFE_EDEFAULT);
				return;
			case MappingPackage.AGREE_MAPPING__FS_OUT:
				setFsOut(FS_OUT_EDEFAULT);
				return;
			case MappingPackage.AGREE_MAPPING__LED:
				setLed(LED_EDEFAULT);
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
			case MappingPackage.AGREE_MAPPING__LINKS:
				return !getLinks().isEmpty();
			case MappingPackage.AGREE_MAPPING__STANDARD:
				return STANDARD_EDEFAULT == null ? standard != null : !STANDARD_EDEFAULT.equals(standard);
			case MappingPackage.AGREE_MAPPING__SAFE:
				return SAFE_EDEFAULT == null ? safe != null : !SAFE_EDEFAULT.equals(safe);
			case MappingPackage.AGREE_MAPPING__FS_OUT:
				return FS_OUT_EDEFAULT == null ? fsOut != null : !FS_OUT_EDEFAULT.equals(fsOut);
			case MappingPackage.AGREE_MAPPING__LED:
				return LED_EDEFAULT == null ? led != null : !LED_EDEFAULT.equals(led);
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
		result.append(" (standard: ");
		result.append(standard);
		result.append(", safe: ");
		result.append(safe);
		result.append(", fsOut: ");
		result.append(fsOut);
		result.append(", led: ");
		result.append(led);
		result.append(')');
		return result.toString();
	}

} // AgreeMappingImpl
