package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CAN Bus</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCanAddress <em>Can Address</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan1Baudrate <em>Can1 Baudrate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan1CycleTime <em>Can1 Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan1Mode <em>Can1 Mode</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getAdditionalCANportBaudrate <em>Additional CA Nport Baudrate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan2CycleTime <em>Can2 Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan3CycleTime <em>Can3 Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#getCan4CycleTime <em>Can4 Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.CANBusImpl#isChanged <em>Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CANBusImpl extends EObjectImpl implements CANBus
{
	/**
	 * The default value of the '{@link #getCanAddress() <em>Can Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String CAN_ADDRESS_EDEFAULT = "1";

	/**
	 * The cached value of the '{@link #getCanAddress() <em>Can Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCanAddress()
	 * @generated
	 * @ordered
	 */
	protected String canAddress = CAN_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan1Baudrate() <em>Can1 Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1Baudrate()
	 * @generated
	 * @ordered
	 */
	protected static final String CAN1_BAUDRATE_EDEFAULT = "500";

	/**
	 * The cached value of the '{@link #getCan1Baudrate() <em>Can1 Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1Baudrate()
	 * @generated
	 * @ordered
	 */
	protected String can1Baudrate = CAN1_BAUDRATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan1CycleTime() <em>Can1 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1CycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final String CAN1_CYCLE_TIME_EDEFAULT = "4";

	/**
	 * The cached value of the '{@link #getCan1CycleTime() <em>Can1 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1CycleTime()
	 * @generated
	 * @ordered
	 */
	protected String can1CycleTime = CAN1_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan1Mode() <em>Can1 Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1Mode()
	 * @generated
	 * @ordered
	 */
	protected static final Integer CAN1_MODE_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getCan1Mode() <em>Can1 Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan1Mode()
	 * @generated
	 * @ordered
	 */
	protected Integer can1Mode = CAN1_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdditionalCANportBaudrate() <em>Additional CA Nport Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalCANportBaudrate()
	 * @generated
	 * @ordered
	 */
	protected static final Integer ADDITIONAL_CA_NPORT_BAUDRATE_EDEFAULT = new Integer(1);

	/**
	 * The cached value of the '{@link #getAdditionalCANportBaudrate() <em>Additional CA Nport Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalCANportBaudrate()
	 * @generated
	 * @ordered
	 */
	protected Integer additionalCANportBaudrate = ADDITIONAL_CA_NPORT_BAUDRATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan2CycleTime() <em>Can2 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan2CycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final Integer CAN2_CYCLE_TIME_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getCan2CycleTime() <em>Can2 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan2CycleTime()
	 * @generated
	 * @ordered
	 */
	protected Integer can2CycleTime = CAN2_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan3CycleTime() <em>Can3 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan3CycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final Integer CAN3_CYCLE_TIME_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getCan3CycleTime() <em>Can3 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan3CycleTime()
	 * @generated
	 * @ordered
	 */
	protected Integer can3CycleTime = CAN3_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCan4CycleTime() <em>Can4 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan4CycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final Integer CAN4_CYCLE_TIME_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getCan4CycleTime() <em>Can4 Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCan4CycleTime()
	 * @generated
	 * @ordered
	 */
	protected Integer can4CycleTime = CAN4_CYCLE_TIME_EDEFAULT;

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

	protected CANBusImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return BasiccontrollerconfigurationPackage.Literals.CAN_BUS;
	}

	@Override
	public String getCanAddress()
	{
		return canAddress;
	}

	@Override
	public void setCanAddress(String newCanAddress)
	{
		String oldCanAddress = canAddress;
		canAddress = newCanAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN_ADDRESS, oldCanAddress, canAddress));
	}

	@Override
	public String getCan1Baudrate()
	{
		return can1Baudrate;
	}

	@Override
	public void setCan1Baudrate(String newCan1Baudrate)
	{
		String oldCan1Baudrate = can1Baudrate;
		can1Baudrate = newCan1Baudrate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_BAUDRATE, oldCan1Baudrate, can1Baudrate));
	}

	@Override
	public String getCan1CycleTime()
	{
		return can1CycleTime;
	}

	@Override
	public void setCan1CycleTime(String newCan1CycleTime)
	{
		String oldCan1CycleTime = can1CycleTime;
		can1CycleTime = newCan1CycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_CYCLE_TIME, oldCan1CycleTime, can1CycleTime));
	}

	@Override
	public Integer getCan1Mode()
	{
		return can1Mode;
	}

	@Override
	public void setCan1Mode(Integer newCan1Mode)
	{
		Integer oldCan1Mode = can1Mode;
		can1Mode = newCan1Mode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_MODE, oldCan1Mode, can1Mode));
	}

	@Override
	public Integer getAdditionalCANportBaudrate()
	{
		return additionalCANportBaudrate;
	}

	@Override
	public void setAdditionalCANportBaudrate(Integer newAdditionalCANportBaudrate)
	{
		Integer oldAdditionalCANportBaudrate = additionalCANportBaudrate;
		additionalCANportBaudrate = newAdditionalCANportBaudrate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE, oldAdditionalCANportBaudrate, additionalCANportBaudrate));
	}

	@Override
	public Integer getCan2CycleTime()
	{
		return can2CycleTime;
	}

	@Override
	public void setCan2CycleTime(Integer newCan2CycleTime)
	{
		Integer oldCan2CycleTime = can2CycleTime;
		can2CycleTime = newCan2CycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN2_CYCLE_TIME, oldCan2CycleTime, can2CycleTime));
	}

	@Override
	public Integer getCan3CycleTime()
	{
		return can3CycleTime;
	}

	@Override
	public void setCan3CycleTime(Integer newCan3CycleTime)
	{
		Integer oldCan3CycleTime = can3CycleTime;
		can3CycleTime = newCan3CycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN3_CYCLE_TIME, oldCan3CycleTime, can3CycleTime));
	}

	@Override
	public Integer getCan4CycleTime()
	{
		return can4CycleTime;
	}

	@Override
	public void setCan4CycleTime(Integer newCan4CycleTime)
	{
		Integer oldCan4CycleTime = can4CycleTime;
		can4CycleTime = newCan4CycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CAN4_CYCLE_TIME, oldCan4CycleTime, can4CycleTime));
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
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.CAN_BUS__CHANGED, oldChanged, changed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN_ADDRESS:
				return getCanAddress();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_BAUDRATE:
				return getCan1Baudrate();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_CYCLE_TIME:
				return getCan1CycleTime();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_MODE:
				return getCan1Mode();
			case BasiccontrollerconfigurationPackage.CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE:
				return getAdditionalCANportBaudrate();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN2_CYCLE_TIME:
				return getCan2CycleTime();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN3_CYCLE_TIME:
				return getCan3CycleTime();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN4_CYCLE_TIME:
				return getCan4CycleTime();
			case BasiccontrollerconfigurationPackage.CAN_BUS__CHANGED:
				return isChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN_ADDRESS:
				setCanAddress((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_BAUDRATE:
				setCan1Baudrate((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_CYCLE_TIME:
				setCan1CycleTime((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_MODE:
				setCan1Mode((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE:
				setAdditionalCANportBaudrate((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN2_CYCLE_TIME:
				setCan2CycleTime((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN3_CYCLE_TIME:
				setCan3CycleTime((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN4_CYCLE_TIME:
				setCan4CycleTime((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CHANGED:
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
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN_ADDRESS:
				setCanAddress(CAN_ADDRESS_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_BAUDRATE:
				setCan1Baudrate(CAN1_BAUDRATE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_CYCLE_TIME:
				setCan1CycleTime(CAN1_CYCLE_TIME_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_MODE:
				setCan1Mode(CAN1_MODE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE:
				setAdditionalCANportBaudrate(ADDITIONAL_CA_NPORT_BAUDRATE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN2_CYCLE_TIME:
				setCan2CycleTime(CAN2_CYCLE_TIME_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN3_CYCLE_TIME:
				setCan3CycleTime(CAN3_CYCLE_TIME_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN4_CYCLE_TIME:
				setCan4CycleTime(CAN4_CYCLE_TIME_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.CAN_BUS__CHANGED:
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
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN_ADDRESS:
				return CAN_ADDRESS_EDEFAULT == null ? canAddress != null : !CAN_ADDRESS_EDEFAULT.equals(canAddress);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_BAUDRATE:
				return CAN1_BAUDRATE_EDEFAULT == null ? can1Baudrate != null : !CAN1_BAUDRATE_EDEFAULT.equals(can1Baudrate);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_CYCLE_TIME:
				return CAN1_CYCLE_TIME_EDEFAULT == null ? can1CycleTime != null : !CAN1_CYCLE_TIME_EDEFAULT.equals(can1CycleTime);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN1_MODE:
				return CAN1_MODE_EDEFAULT == null ? can1Mode != null : !CAN1_MODE_EDEFAULT.equals(can1Mode);
			case BasiccontrollerconfigurationPackage.CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE:
				return ADDITIONAL_CA_NPORT_BAUDRATE_EDEFAULT == null ? additionalCANportBaudrate != null : !ADDITIONAL_CA_NPORT_BAUDRATE_EDEFAULT.equals(additionalCANportBaudrate);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN2_CYCLE_TIME:
				return CAN2_CYCLE_TIME_EDEFAULT == null ? can2CycleTime != null : !CAN2_CYCLE_TIME_EDEFAULT.equals(can2CycleTime);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN3_CYCLE_TIME:
				return CAN3_CYCLE_TIME_EDEFAULT == null ? can3CycleTime != null : !CAN3_CYCLE_TIME_EDEFAULT.equals(can3CycleTime);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CAN4_CYCLE_TIME:
				return CAN4_CYCLE_TIME_EDEFAULT == null ? can4CycleTime != null : !CAN4_CYCLE_TIME_EDEFAULT.equals(can4CycleTime);
			case BasiccontrollerconfigurationPackage.CAN_BUS__CHANGED:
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
		result.append(" (canAddress: ");
		result.append(canAddress);
		result.append(", can1Baudrate: ");
		result.append(can1Baudrate);
		result.append(", can1CycleTime: ");
		result.append(can1CycleTime);
		result.append(", can1Mode: ");
		result.append(can1Mode);
		result.append(", additionalCANportBaudrate: ");
		result.append(additionalCANportBaudrate);
		result.append(", can2CycleTime: ");
		result.append(can2CycleTime);
		result.append(", can3CycleTime: ");
		result.append(can3CycleTime);
		result.append(", can4CycleTime: ");
		result.append(can4CycleTime);
		result.append(", changed: ");
		result.append(changed);
		result.append(')');
		return result.toString();
	}

} //CANBusImpl
