package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Ethernet</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.EthernetImpl#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.EthernetImpl#getSubNetMask <em>Sub Net Mask</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.EthernetImpl#getDefaultGateway <em>Default Gateway</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.EthernetImpl#isChanged <em>Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EthernetImpl extends EObjectImpl implements Ethernet
{
	/**
	 * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String IP_ADDRESS_EDEFAULT = "192.168.1.100";

	/**
	 * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIpAddress()
	 * @generated
	 * @ordered
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubNetMask() <em>Sub Net Mask</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubNetMask()
	 * @generated
	 * @ordered
	 */
	protected static final String SUB_NET_MASK_EDEFAULT = "255.255.255.0";

	/**
	 * The cached value of the '{@link #getSubNetMask() <em>Sub Net Mask</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubNetMask()
	 * @generated
	 * @ordered
	 */
	protected String subNetMask = SUB_NET_MASK_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultGateway() <em>Default Gateway</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultGateway()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_GATEWAY_EDEFAULT = "192.168.1.1";

	/**
	 * The cached value of the '{@link #getDefaultGateway() <em>Default Gateway</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultGateway()
	 * @generated
	 * @ordered
	 */
	protected String defaultGateway = DEFAULT_GATEWAY_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	protected EthernetImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return BasiccontrollerconfigurationPackage.Literals.ETHERNET;
	}

	@Override
	public String getIpAddress()
	{
		return ipAddress;
	}

	@Override
	public void setIpAddress(String newIpAddress)
	{
		String oldIpAddress = ipAddress;
		ipAddress = newIpAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.ETHERNET__IP_ADDRESS, oldIpAddress, ipAddress));
	}

	@Override
	public String getSubNetMask()
	{
		return subNetMask;
	}

	@Override
	public void setSubNetMask(String newSubNetMask)
	{
		String oldSubNetMask = subNetMask;
		subNetMask = newSubNetMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.ETHERNET__SUB_NET_MASK, oldSubNetMask, subNetMask));
	}

	@Override
	public String getDefaultGateway()
	{
		return defaultGateway;
	}

	@Override
	public void setDefaultGateway(String newDefaultGateway)
	{
		String oldDefaultGateway = defaultGateway;
		defaultGateway = newDefaultGateway;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.ETHERNET__DEFAULT_GATEWAY, oldDefaultGateway, defaultGateway));
	}

	@Override
	public boolean isChanged()
	{
		return changed;
	}

	@Override
	public void setChanged(boolean newChanged)
	{
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.ETHERNET__CHANGED, oldChanged, changed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.ETHERNET__IP_ADDRESS:
				return getIpAddress();
			case BasiccontrollerconfigurationPackage.ETHERNET__SUB_NET_MASK:
				return getSubNetMask();
			case BasiccontrollerconfigurationPackage.ETHERNET__DEFAULT_GATEWAY:
				return getDefaultGateway();
			case BasiccontrollerconfigurationPackage.ETHERNET__CHANGED:
				return isChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.ETHERNET__IP_ADDRESS:
				setIpAddress((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__SUB_NET_MASK:
				setSubNetMask((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__DEFAULT_GATEWAY:
				setDefaultGateway((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__CHANGED:
				setChanged((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.ETHERNET__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__SUB_NET_MASK:
				setSubNetMask(SUB_NET_MASK_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__DEFAULT_GATEWAY:
				setDefaultGateway(DEFAULT_GATEWAY_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.ETHERNET__CHANGED:
				setChanged(CHANGED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.ETHERNET__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case BasiccontrollerconfigurationPackage.ETHERNET__SUB_NET_MASK:
				return SUB_NET_MASK_EDEFAULT == null ? subNetMask != null : !SUB_NET_MASK_EDEFAULT.equals(subNetMask);
			case BasiccontrollerconfigurationPackage.ETHERNET__DEFAULT_GATEWAY:
				return DEFAULT_GATEWAY_EDEFAULT == null ? defaultGateway != null : !DEFAULT_GATEWAY_EDEFAULT.equals(defaultGateway);
			case BasiccontrollerconfigurationPackage.ETHERNET__CHANGED:
				return changed != CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ipAddress: ");
		result.append(ipAddress);
		result.append(", subNetMask: ");
		result.append(subNetMask);
		result.append(", defaultGateway: ");
		result.append(defaultGateway);
		result.append(", changed: ");
		result.append(changed);
		result.append(')');
		return result.toString();
	}

} //EthernetImpl
