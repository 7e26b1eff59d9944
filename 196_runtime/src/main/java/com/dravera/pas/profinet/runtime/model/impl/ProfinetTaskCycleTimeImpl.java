package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetTaskCycleTime;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Profinet Task Cycle Time</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetTaskCycleTimeImpl#getProfinetTaskCycleTimeMin <em>Profinet Task Cycle Time Min</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetTaskCycleTimeImpl#getProfinetTaskRPI <em>Profinet Task RPI</em>}</li>
 * </ul>
 * </p>
 */
public class ProfinetTaskCycleTimeImpl extends MinimalEObjectImpl.Container implements ProfinetTaskCycleTime {
	/**
	 * The default value of the '{@link #getProfinetTaskCycleTimeMin() <em>Profinet Task Cycle Time Min</em>}' attribute.
	 * @see #getProfinetTaskCycleTimeMin()
	 */
	protected static final long PROFINET_TASK_CYCLE_TIME_MIN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getProfinetTaskCycleTimeMin() <em>Profinet Task Cycle Time Min</em>}' attribute.
	 * @see #getProfinetTaskCycleTimeMin()
	 */
	protected long profinetTaskCycleTimeMin = PROFINET_TASK_CYCLE_TIME_MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getProfinetTaskRPI() <em>Profinet Task RPI</em>}' attribute.
	 * @see #getProfinetTaskRPI()
	 */
	protected static final long PROFINET_TASK_RPI_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getProfinetTaskRPI() <em>Profinet Task RPI</em>}' attribute.
	 * @see #getProfinetTaskRPI()
	 */
	protected long profinetTaskRPI = PROFINET_TASK_RPI_EDEFAULT;

	/**
	 * Protected, so instances are built through the model factory rather than directly.
	 */
	protected ProfinetTaskCycleTimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFINET_TASK_CYCLE_TIME;
	}

	public long getProfinetTaskCycleTimeMin() {
		return profinetTaskCycleTimeMin;
	}

	public void setProfinetTaskCycleTimeMin(long newProfinetTaskCycleTimeMin) {
		long oldProfinetTaskCycleTimeMin = profinetTaskCycleTimeMin;
		profinetTaskCycleTimeMin = newProfinetTaskCycleTimeMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProfinetTaskCycleTimeMin, profinetTaskCycleTimeMin));
	}

	public long getProfinetTaskRPI() {
		return profinetTaskRPI;
	}

	public void setProfinetTaskRPI(long newProfinetTaskRPI) {
		long oldProfinetTaskRPI = profinetTaskRPI;
		profinetTaskRPI = newProfinetTaskRPI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProfinetTaskRPI, profinetTaskRPI));
	}

	/**
	 * Derived value with no body here; any call throws, and eGet does not route to it.
	 */
	public long getProfinetCycleTime() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProfinetTaskCycleTimeMin();
			case 1:
				return getProfinetTaskRPI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Unboxing fails with a NullPointerException when newValue is null; eUnset is the
				// way to clear.
				setProfinetTaskCycleTimeMin((Long)newValue);
				return;
			case 1:
				setProfinetTaskRPI((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset restores 0, which eIsSet then reads as not set.
				setProfinetTaskCycleTimeMin(PROFINET_TASK_CYCLE_TIME_MIN_EDEFAULT);
				return;
			case 1:
				setProfinetTaskRPI(PROFINET_TASK_RPI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An explicitly set 0 is not distinguishable from the default and is reported as
				// unset, so it is not persisted.
				return profinetTaskCycleTimeMin != PROFINET_TASK_CYCLE_TIME_MIN_EDEFAULT;
			case 1:
				// Same rule for the RPI: 0 counts as unset.
				return profinetTaskRPI != PROFINET_TASK_RPI_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded values to print.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Labels start with an upper-case letter and differ from the field names; anything parsing
		// this text depends on that exact form.
		result.append(" (ProfinetTaskCycleTimeMin: ");
		result.append(profinetTaskCycleTimeMin);
		result.append(", ProfinetTaskRPI: ");
		result.append(profinetTaskRPI);
		result.append(')');
		return result.toString();
	}

} //ProfinetTaskCycleTimeImpl
