/*
 * Base for the EtherNet/IP assemblies: it holds an instance number and an endianness text as
 * notifying EMF attributes, and works out the free byte count from the concrete class's module
 * list and header size. Subclasses supply getModules and may override getHeaderBytes, and
 * getBytesRemaining then looks up each module's size in the static configuration provider. The
 * reflective eGet, eSet, eUnset and eIsSet switch on the package's feature IDs and pass any other
 * ID to the platform base class.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import org.eclipse.emf.common.util.EList;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>EthipAssembly</b></em>'.
 */
public abstract class EthipAssemblyImpl extends PObjectImpl implements EthipAssembly {
	private static final long serialVersionUID = 1L;

	/**
	 * The bytes an assembly holds.
	 */
	public static final int MAX_ASSEMBLY_BYTES = 508;

	/**
	 * The defaults below are what eUnset restores and what eIsSet compares against, so a field
	 * that equals its default counts as unset.
	 */
	protected static final int INSTANCE_NBR_EDEFAULT = 0;

	protected int instanceNbr = INSTANCE_NBR_EDEFAULT;

	protected static final String ENDIANESS_EDEFAULT = "little";

	protected String endianess = ENDIANESS_EDEFAULT;

	/**
	 * This is only the starting value of the cache below. It matches MAX_ASSEMBLY_BYTES, so an
	 * assembly that was never asked for its free bytes shows the full 508 in toString.
	 */
	protected static final int BYTES_REMAINING_EDEFAULT = 508;

	protected int bytesRemaining = BYTES_REMAINING_EDEFAULT;

	protected EthipAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_ASSEMBLY;
	}

	@Override
	public int getInstanceNbr() {
		return instanceNbr;
	}

	@Override
	public void setInstanceNbr(int newInstanceNbr) {
		int oldInstanceNbr = instanceNbr;
		instanceNbr = newInstanceNbr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_ASSEMBLY__INSTANCE_NBR, oldInstanceNbr, instanceNbr));
	}

	@Override
	public String getEndianess() {
		return endianess;
	}

	@Override
	public void setEndianess(String newEndianess) {
		String oldEndianess = endianess;
		endianess = newEndianess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ETHIP_ASSEMBLY__ENDIANESS, oldEndianess, endianess));
	}

	/**
	 * Returns the bytes of the assembly that its header and modules leave free, of the 508 an
	 * assembly holds.
	 */
	@Override
	public int getBytesRemaining() {
		// Worked example: with the default header of 0 and two modules whose configs give 4 and 8
		// bytes, remaining goes 508, then 504, then 496. Nothing clamps the result, so modules
		// larger than the room left give a negative count.
		int remaining = MAX_ASSEMBLY_BYTES - getHeaderBytes();
		for (EthipModule module : getModules()) {
			remaining -= StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).getByteSize();
		}
		// The result is cached in the field so that toString can print it; within this class only
		// toString reads the field.
		bytesRemaining = remaining;
		return bytesRemaining;
	}

	/**
	 * The modules of the assembly.
	 */
	protected abstract EList<EthipModule> getModules();

	/**
	 * The bytes the assembly's header takes.
	 */
	protected int getHeaderBytes() {
		// There is no header by default; a subclass that reserves bytes ahead of its modules
		// overrides this so they are taken off before the modules are counted.
		return 0;
	}

	@Override
	public void setBytesRemaining(int newBytesRemaining) {
		// can't set this value directly: it is counted from the modules
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ETHIP_ASSEMBLY__INSTANCE_NBR:
				return getInstanceNbr();
			case EthipPackage.ETHIP_ASSEMBLY__ENDIANESS:
				return getEndianess();
			case EthipPackage.ETHIP_ASSEMBLY__BYTES_REMAINING:
				// Reflective reads also recompute the count, so they always match the current
				// modules.
				return getBytesRemaining();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ETHIP_ASSEMBLY__INSTANCE_NBR:
				setInstanceNbr((Integer)newValue);
				return;
			case EthipPackage.ETHIP_ASSEMBLY__ENDIANESS:
				setEndianess((String)newValue);
				return;
			case EthipPackage.ETHIP_ASSEMBLY__BYTES_REMAINING:
				// This goes to the no-op setter, so a reflective write of this feature changes
				// nothing.
				setBytesRemaining((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_ASSEMBLY__INSTANCE_NBR:
				setInstanceNbr(INSTANCE_NBR_EDEFAULT);
				return;
			case EthipPackage.ETHIP_ASSEMBLY__ENDIANESS:
				setEndianess(ENDIANESS_EDEFAULT);
				return;
			case EthipPackage.ETHIP_ASSEMBLY__BYTES_REMAINING:
				setBytesRemaining(BYTES_REMAINING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ETHIP_ASSEMBLY__INSTANCE_NBR:
				return instanceNbr != INSTANCE_NBR_EDEFAULT;
			case EthipPackage.ETHIP_ASSEMBLY__ENDIANESS:
				return ENDIANESS_EDEFAULT == null ? endianess != null : !ENDIANESS_EDEFAULT.equals(endianess);
			case EthipPackage.ETHIP_ASSEMBLY__BYTES_REMAINING:
				// The count is derived, so it is never reported as set, whatever its value.
				return false;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (instanceNbr: "); //$NON-NLS-1$
		result.append(instanceNbr);
		result.append(", endianess: "); //$NON-NLS-1$
		result.append(endianess);
		result.append(", bytesRemaining: "); //$NON-NLS-1$
		// This prints the cached count, which is only as fresh as the last getBytesRemaining call.
		result.append(bytesRemaining);
		result.append(')');
		return result.toString();
	}

} //EthipAssemblyImpl
