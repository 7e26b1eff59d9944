package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.sspbuildsystem.model.Task;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Ethip Task Cycle Time</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipTaskCycleTimeImpl#getEthipCycleTime <em>Ethip Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipTaskCycleTimeImpl#getEthipTaskCycleTimeMin <em>Ethip Task Cycle Time Min</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipTaskCycleTimeImpl#getEthipTaskRPI <em>Ethip Task RPI</em>}</li>
 * </ul>
 */
public class EthipTaskCycleTimeImpl extends EObjectImpl implements EthipTaskCycleTime {
	/**
	 * The default value of the '{@link #getEthipTaskCycleTimeMin() <em>Ethip Task Cycle Time Min</em>}' attribute.
	 * @see #getEthipTaskCycleTimeMin()
	 */
	protected static final long ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEthipTaskCycleTimeMin() <em>Ethip Task Cycle Time Min</em>}' attribute.
	 * @see #getEthipTaskCycleTimeMin()
	 */
	protected long ethipTaskCycleTimeMin = ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getEthipTaskRPI() <em>Ethip Task RPI</em>}' attribute.
	 * @see #getEthipTaskRPI()
	 */
	protected static final long ETHIP_TASK_RPI_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEthipTaskRPI() <em>Ethip Task RPI</em>}' attribute.
	 * @see #getEthipTaskRPI()
	 */
	protected long ethipTaskRPI = ETHIP_TASK_RPI_EDEFAULT;

	protected EthipTaskCycleTimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipTaskCycleTimeClass;
	}

	/**
	 * Returns the cycle time of the first task of the containing runtime configuration.
	 */
	@Override
	public long getEthipCycleTime() {
		// The value is derived on each call, not stored. The container must be an
		// EthipRuntimeConfiguration whose tasks list is non-empty and starts with a Task. With no
		// container this throws NullPointerException, and with no tasks it throws
		// IndexOutOfBoundsException.
		return ((Task) ((EthipRuntimeConfiguration)eContainer).getTasks().get(0)).getCycleTime();
	}

	@Override
	public long getEthipTaskCycleTimeMin() {
		return ethipTaskCycleTimeMin;
	}

	@Override
	public void setEthipTaskCycleTimeMin(long newEthipTaskCycleTimeMin) {
		long oldEthipTaskCycleTimeMin = ethipTaskCycleTimeMin;
		ethipTaskCycleTimeMin = newEthipTaskCycleTimeMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEthipTaskCycleTimeMin, ethipTaskCycleTimeMin));
	}

	@Override
	public long getEthipTaskRPI() {
		return ethipTaskRPI;
	}

	@Override
	public void setEthipTaskRPI(long newEthipTaskRPI) {
		long oldEthipTaskRPI = ethipTaskRPI;
		ethipTaskRPI = newEthipTaskRPI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEthipTaskRPI, ethipTaskRPI));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Only IDs 0 and 1 are handled here, so Ethip Cycle Time has no case in the reflective
		// methods. Its reflective access is left to the superclass.
		switch (featureID) {
			case 0:
				return getEthipTaskCycleTimeMin();
			case 1:
				return getEthipTaskRPI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Unboxing casts: a null value throws here, and so does an Integer passed instead
				// of a Long.
				setEthipTaskCycleTimeMin((Long)newValue);
				return;
			case 1:
				setEthipTaskRPI((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEthipTaskCycleTimeMin(ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT);
				return;
			case 1:
				setEthipTaskRPI(ETHIP_TASK_RPI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A value of 0 is indistinguishable from unset, since the defaults are 0.
				return ethipTaskCycleTimeMin != ETHIP_TASK_CYCLE_TIME_MIN_EDEFAULT;
			case 1:
				return ethipTaskRPI != ETHIP_TASK_RPI_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (EthipTaskCycleTimeMin: ");
		result.append(ethipTaskCycleTimeMin);
		result.append(", EthipTaskRPI: ");
		result.append(ethipTaskRPI);
		result.append(')');
		return result.toString();
	}

} //EthipTaskCycleTimeImpl
