/*
 * Holds an EtherNet/IP adapter configuration: cycle-time settings, a product-default flag, and two
 * containment lists of standard input and output assemblies. Several values are derived rather
 * than stored: the cycle-time text, the product code and name taken from the owning device's order
 * number and name, and a configured state read from which assembly lists are non-empty. The device
 * is found by walking from the parent link to its container, so those derived values are empty or
 * zero until the configuration sits under a device. The reflective methods route each feature ID
 * to these accessors, and eInverseRemove keeps the containment bookkeeping.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EthipConfiguration</b></em>'.
 */
public class EthipConfigurationImpl extends ChildSideOfReferenceImpl implements EthipConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * The cycle time text while the cycle time is calculated.
	 */
	public static final String AUTO_CYCLE_TIME = "Auto"; //$NON-NLS-1$

	/**
	 * Automatic calculation is on by default, so getCycletime returns the Auto text until it is
	 * switched off.
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * This fixed cycle time is used while automatic calculation is off. It stays stored while auto
	 * is on, so switching auto off brings back the last value that was set.
	 */
	protected static final int CONFIG_CYCLE_TIME_EDEFAULT = 100;

	protected int configCycleTime = CONFIG_CYCLE_TIME_EDEFAULT;

	/**
	 * Both lists are created lazily by their getters and the fields stay null until first use, so
	 * read them through the getters; eIsSet treats null as empty.
	 */
	protected EList<StInputAssembly> stInputAssemblyList;

	protected EList<StOutputAssembly> stOutputAssemblyList;

	/**
	 * When true, the product name is the device name; otherwise it is the order number.
	 */
	protected static final boolean PRODUCT_DEFAULT_EDEFAULT = true;

	protected boolean productDefault = PRODUCT_DEFAULT_EDEFAULT;

	protected EthipConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_CONFIGURATION;
	}

	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	@Override
	public int getConfigCycleTime() {
		return configCycleTime;
	}

	@Override
	public void setConfigCycleTime(int newConfigCycleTime) {
		int oldConfigCycleTime = configCycleTime;
		configCycleTime = newConfigCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME, oldConfigCycleTime, configCycleTime));
	}

	@Override
	public EList<StInputAssembly> getStInputAssemblyList() {
		if (stInputAssemblyList == null) {
			// This is a containment list: adding an assembly here makes this configuration its
			// container and removes it from any containment list that held it before.
			stInputAssemblyList = new EObjectContainmentEList<StInputAssembly>(StInputAssembly.class, this, EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
		}
		return stInputAssemblyList;
	}

	@Override
	public EList<StOutputAssembly> getStOutputAssemblyList() {
		if (stOutputAssemblyList == null) {
			stOutputAssemblyList = new EObjectContainmentEList<StOutputAssembly>(StOutputAssembly.class, this, EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
		}
		return stOutputAssemblyList;
	}

	@Override
	public boolean isProductDefault() {
		return productDefault;
	}

	@Override
	public void setProductDefault(boolean newProductDefault) {
		boolean oldProductDefault = productDefault;
		productDefault = newProductDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_CONFIGURATION__PRODUCT_DEFAULT, oldProductDefault, productDefault));
	}

	@Override
	public String getCycletime() {
		// Gives either the Auto text or the fixed time as decimal text; for example, 100 becomes
		// "100".
		return isAutoCalcCycleTimeEnabled() ? AUTO_CYCLE_TIME : String.valueOf(getConfigCycleTime());
	}

	@Override
	public int getProductCode() {
		Device device = getDevice();
		// Keeps only the digits of the order number; a missing device or order number gives an
		// empty string.
		String digits = device == null || device.getOrderNo() == null ? "" : device.getOrderNo().replaceAll("[^0-9]", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// At most the first nine digits are parsed, which always fits an int. For example, order
		// number "AB-12-345" gives 12345, "1234567890123" gives 123456789, and no digits at all
		// gives 0.
		return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
	}

	@Override
	public String getProductName() {
		Device device = getDevice();
		if (device == null) {
			return ""; //$NON-NLS-1$
		}
		// Either text may be null on the device; both cases fall back to an empty string below.
		String name = isProductDefault() ? device.getName() : device.getOrderNo();
		return name == null ? "" : name; //$NON-NLS-1$
	}

	@Override
	public EthipConfiguredState getConfiguredState() {
		// The two emptiness flags map to the state: both filled gives CONFIGURED, only inputs
		// gives OUTPUT_ASSEMBLY_NOT_CONFIGURED, only outputs gives INPUT_ASSEMBLY_NOT_CONFIGURED,
		// and neither gives NOT_CONFIGURED. Calling the getters creates empty lists if none exist
		// yet.
		boolean inputAssembly = !getStInputAssemblyList().isEmpty();
		boolean outputAssembly = !getStOutputAssemblyList().isEmpty();
		if (inputAssembly && outputAssembly) {
			return EthipConfiguredState.CONFIGURED;
		}
		if (inputAssembly) {
			return EthipConfiguredState.OUTPUT_ASSEMBLY_NOT_CONFIGURED;
		}
		return outputAssembly ? EthipConfiguredState.INPUT_ASSEMBLY_NOT_CONFIGURED : EthipConfiguredState.NOT_CONFIGURED;
	}

	/**
	 * The parent of a configuration is the parent side of reference it is linked to (the device's
	 * configuration container), as for the other device configurations; the configuration itself
	 * lies in its own resource.
	 */
	@Override
	public PBaseObject getParent() {
		// The parent link takes priority over the containment parent; the superclass parent is
		// used only when no link is set.
		if (getParentLink() != null) {
			return getParentLink();
		}
		return super.getParent();
	}

	/**
	 * The device holding this configuration (through its parent side of reference), or null.
	 */
	private Device getDevice() {
		// This goes through getParent, so the link-first rule decides which container is checked;
		// anything other than a Device there gives null.
		if (getParent() != null && getParent().eContainer() instanceof Device) {
			return (Device) getParent().eContainer();
		}
		return null;
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				// This runs when a contained input assembly moves to another container, so it
				// leaves this list without a second inverse call back to it.
				return ((InternalEList<?>)getStInputAssemblyList()).basicRemove(otherEnd, msgs);
			case EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				return ((InternalEList<?>)getStOutputAssemblyList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED:
				return isAutoCalcCycleTimeEnabled();
			case EthipPackage.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME:
				return getConfigCycleTime();
			case EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				return getStInputAssemblyList();
			case EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				return getStOutputAssemblyList();
			case EthipPackage.ETHIP_CONFIGURATION__PRODUCT_DEFAULT:
				return isProductDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled((Boolean)newValue);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME:
				setConfigCycleTime((Integer)newValue);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				// A reflective write replaces the whole list: it clears first, then adds the given
				// collection in order; a value that is not a collection fails the cast.
				getStInputAssemblyList().clear();
				getStInputAssemblyList().addAll((Collection<? extends StInputAssembly>)newValue);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				getStOutputAssemblyList().clear();
				getStOutputAssemblyList().addAll((Collection<? extends StOutputAssembly>)newValue);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__PRODUCT_DEFAULT:
				setProductDefault((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME:
				setConfigCycleTime(CONFIG_CYCLE_TIME_EDEFAULT);
				return;
			case EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				// Unsetting a list only empties it; the list object itself is kept.
				getStInputAssemblyList().clear();
				return;
			case EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				getStOutputAssemblyList().clear();
				return;
			case EthipPackage.ETHIP_CONFIGURATION__PRODUCT_DEFAULT:
				setProductDefault(PRODUCT_DEFAULT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED:
				return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
			case EthipPackage.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME:
				return configCycleTime != CONFIG_CYCLE_TIME_EDEFAULT;
			case EthipPackage.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST:
				// A list that was never created and an empty list both count as unset.
				return stInputAssemblyList != null && !stInputAssemblyList.isEmpty();
			case EthipPackage.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST:
				return stOutputAssemblyList != null && !stOutputAssemblyList.isEmpty();
			case EthipPackage.ETHIP_CONFIGURATION__PRODUCT_DEFAULT:
				return productDefault != PRODUCT_DEFAULT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (autoCalcCycleTimeEnabled: "); //$NON-NLS-1$
		result.append(autoCalcCycleTimeEnabled);
		result.append(", configCycleTime: "); //$NON-NLS-1$
		result.append(configCycleTime);
		result.append(", productDefault: "); //$NON-NLS-1$
		result.append(productDefault);
		result.append(')');
		// Only the three plain attributes are printed; the assembly lists are left out.
		return result.toString();
	}

} //EthipConfigurationImpl
