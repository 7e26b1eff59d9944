/*
 * Implements the configuration model object with a lazily created module containment, two cycle
 * time attributes with defaults, and a contained diagnostic group. The setters store the value
 * and, when listeners exist, send a SET notification carrying the old and the new value. The
 * reflective eGet, eSet, eUnset and eIsSet route each feature id from the package to these
 * accessors. Every other id falls back to the inherited implementation. eInverseRemove lets a
 * contained child detach itself without calling back into it.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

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
 * An implementation of the model object '<em><b>ProfinetConfiguration</b></em>'.
 */
public class ProfinetConfigurationImpl extends ChildSideOfReferenceImpl implements ProfinetConfiguration {
	private static final long serialVersionUID = 1L;

	protected EList<IProfinetModule> modules;

	protected static final String CYCLETIME_EDEFAULT = ""; //$NON-NLS-1$

	protected String cycletime = CYCLETIME_EDEFAULT;

	/**
	 * Because the default is true, a new configuration calculates its cycle time, and eIsSet
	 * reports the flag as set only after it is switched to false.
	 */
	protected static final boolean CYCLE_TIME_AUTO_CALCULATED_EDEFAULT = true;

	protected boolean cycleTimeAutoCalculated = CYCLE_TIME_AUTO_CALCULATED_EDEFAULT;

	protected ProfinetDiagnosticGroup diagnosticGroup;

	protected ProfinetConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_CONFIGURATION;
	}

	@Override
	public EList<IProfinetModule> getModules() {
		if (modules == null) {
			// This is a containment list, so adding a module here removes it from any previous
			// container and makes this configuration its container. The feature id tags the list's
			// notifications.
			modules = new EObjectContainmentEList<IProfinetModule>(IProfinetModule.class, this, ProfinetPackage.PROFINET_CONFIGURATION__MODULES);
		}
		return modules;
	}

	@Override
	public String getCycletime() {
		return cycletime;
	}

	@Override
	public void setCycletime(String newCycletime) {
		String oldCycletime = cycletime;
		cycletime = newCycletime;
		// The check skips building a notification when nothing listens; the value changes either
		// way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME, oldCycletime, cycletime));
	}

	@Override
	public boolean isCycleTimeAutoCalculated() {
		return cycleTimeAutoCalculated;
	}

	@Override
	public void setCycleTimeAutoCalculated(boolean newCycleTimeAutoCalculated) {
		boolean oldCycleTimeAutoCalculated = cycleTimeAutoCalculated;
		cycleTimeAutoCalculated = newCycleTimeAutoCalculated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED, oldCycleTimeAutoCalculated, cycleTimeAutoCalculated));
	}

	@Override
	public ProfinetDiagnosticGroup getDiagnosticGroup() {
		return diagnosticGroup;
	}

	/**
	 * Only swaps the field and queues a notification on the chain. It does not update the
	 * container of either group, which is left to the caller or the inverse-remove path. The
	 * caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDiagnosticGroup(ProfinetDiagnosticGroup newDiagnosticGroup, NotificationChain msgs) {
		ProfinetDiagnosticGroup oldDiagnosticGroup = diagnosticGroup;
		diagnosticGroup = newDiagnosticGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, oldDiagnosticGroup, newDiagnosticGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDiagnosticGroup(ProfinetDiagnosticGroup newDiagnosticGroup) {
		// The comparison is by reference: assigning the group already held skips the container
		// updates and sends a notification whose old and new values are the same.
		if (newDiagnosticGroup != diagnosticGroup) {
			NotificationChain msgs = null;
			if (diagnosticGroup != null)
				msgs = ((InternalEObject)diagnosticGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, null, msgs);
			if (newDiagnosticGroup != null)
				msgs = ((InternalEObject)newDiagnosticGroup).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, null, msgs);
			msgs = basicSetDiagnosticGroup(newDiagnosticGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, newDiagnosticGroup, newDiagnosticGroup));
	}

	/**
	 * The parent of a configuration is the parent side of reference it is linked to (the device's
	 * configuration container), as for the other device configurations; the configuration itself
	 * lies in its own resource.
	 */
	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null) {
			return getParentLink();
		}
		return super.getParent();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				// Runs when a contained module or group moves elsewhere. basicRemove and
				// basicSetDiagnosticGroup change only this side, so the removal does not call back
				// into the child.
				return ((InternalEList<?>)getModules()).basicRemove(otherEnd, msgs);
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return basicSetDiagnosticGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				return getModules();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				return getCycletime();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				return isCycleTimeAutoCalculated();
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return getDiagnosticGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				// Replaces the whole list: it is cleared first, then every module from the
				// collection is added in order, so each module's slot becomes its new position.
				getModules().clear();
				getModules().addAll((Collection<? extends IProfinetModule>)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				setCycletime((String)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				setCycleTimeAutoCalculated((Boolean)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				setDiagnosticGroup((ProfinetDiagnosticGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				// Unsetting empties the modules or restores the defaults, after which eIsSet is
				// false for that feature.
				getModules().clear();
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				setCycletime(CYCLETIME_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				setCycleTimeAutoCalculated(CYCLE_TIME_AUTO_CALCULATED_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				setDiagnosticGroup((ProfinetDiagnosticGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				// An untouched or empty list counts as unset. Checking the field directly keeps
				// eIsSet from creating the list.
				return modules != null && !modules.isEmpty();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				// With a non-null default only the second branch applies: the text counts as set
				// when it differs from the default, so storing the default again reads as unset.
				return CYCLETIME_EDEFAULT == null ? cycletime != null : !CYCLETIME_EDEFAULT.equals(cycletime);
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				return cycleTimeAutoCalculated != CYCLE_TIME_AUTO_CALCULATED_EDEFAULT;
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return diagnosticGroup != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise the two attribute values are appended,
		// while the modules and the diagnostic group are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (cycletime: "); //$NON-NLS-1$
		result.append(cycletime);
		result.append(", cycleTimeAutoCalculated: "); //$NON-NLS-1$
		result.append(cycleTimeAutoCalculated);
		result.append(')');
		return result.toString();
	}

} //ProfinetConfigurationImpl
