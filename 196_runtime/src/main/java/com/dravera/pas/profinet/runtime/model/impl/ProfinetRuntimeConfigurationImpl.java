/*
 * Holds one runtime configuration: three contained child objects (generic configuration, task
 * cycle time, diagnostics), a list of module references, and single references to consumption and
 * production. They are reached through typed accessors and through the reflective
 * eGet/eSet/eUnset/eIsSet switches, which own feature ids 18 to 23 and pass any other id to the
 * superclass. For the three contained children, each setter keeps the child's container link in
 * step with the field. It detaches the old child, attaches the new one, writes the field, and then
 * dispatches the collected notifications as one chain. Getters resolve proxies lazily on first
 * read.
 */
package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.model.ProfinetTaskCycleTime;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Profinet Runtime Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getRioGenericConfiguration <em>Rio Generic Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getProfinetTaskCycleTime <em>Profinet Task Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getDiagnostics <em>Diagnostics</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getModuleList <em>Module List</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getConsumption <em>Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRuntimeConfigurationImpl#getProduction <em>Production</em>}</li>
 * </ul>
 * </p>
 */
public class ProfinetRuntimeConfigurationImpl extends SSPEndPointSystemEntityImpl implements ProfinetRuntimeConfiguration {
	/**
	 * The cached value of the '{@link #getRioGenericConfiguration() <em>Rio Generic Configuration</em>}' containment reference.
	 * @see #getRioGenericConfiguration()
	 */
	protected ProfinetRioGenericConfiguration rioGenericConfiguration;

	/**
	 * The cached value of the '{@link #getProfinetTaskCycleTime() <em>Profinet Task Cycle Time</em>}' containment reference.
	 * @see #getProfinetTaskCycleTime()
	 */
	protected ProfinetTaskCycleTime profinetTaskCycleTime;

	/**
	 * The cached value of the '{@link #getDiagnostics() <em>Diagnostics</em>}' containment reference.
	 * @see #getDiagnostics()
	 */
	protected Diagnostics diagnostics;

	/**
	 * The cached value of the '{@link #getModuleList() <em>Module List</em>}' reference list.
	 * @see #getModuleList()
	 */
	protected EList<ProfinetRuntimeModule> moduleList;

	/**
	 * The cached value of the '{@link #getConsumption() <em>Consumption</em>}' reference.
	 * @see #getConsumption()
	 */
	protected ProfinetConsumption consumption;

	/**
	 * The cached value of the '{@link #getProduction() <em>Production</em>}' reference.
	 * @see #getProduction()
	 */
	protected ProfinetProduction production;

	protected ProfinetRuntimeConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFINET_RUNTIME_CONFIGURATION;
	}

	// Inverse feature ids passed to eInverseAdd/eInverseRemove are -1 - featureId.
	public ProfinetRioGenericConfiguration getRioGenericConfiguration() {
		// A proxy stands in for an object that is not loaded yet; resolution is tried only when
		// the cached child is a proxy, so an ordinary read is just a field return.
		if (rioGenericConfiguration != null && rioGenericConfiguration.eIsProxy()) {
			InternalEObject oldRioGenericConfiguration = (InternalEObject)rioGenericConfiguration;
			// eResolveProxy may hand back the same proxy when it cannot be resolved, in which case
			// the identity check below skips all container bookkeeping and no notification is
			// sent.
			rioGenericConfiguration = (ProfinetRioGenericConfiguration)eResolveProxy(oldRioGenericConfiguration);
			if (rioGenericConfiguration != oldRioGenericConfiguration) {
				InternalEObject newRioGenericConfiguration = (InternalEObject)rioGenericConfiguration;
				// The proxy is detached first; -19 is the inverse id for feature 18, so the proxy
				// is told it no longer has this object as container.
				NotificationChain msgs = oldRioGenericConfiguration.eInverseRemove(this, -19, null, null);
				// The resolved object is adopted only when it has no container yet, so an object
				// already held by another owner is not taken from it.
				if (newRioGenericConfiguration.eInternalContainer() == null) {
					msgs = newRioGenericConfiguration.eInverseAdd(this, -19, null, msgs);
				}
				// The inverse calls only gather notifications; dispatching here sends them once
				// both ends are updated.
				if (msgs != null) msgs.dispatch();
				// RESOLVE rather than SET tells listeners the value is the same logical object,
				// now loaded, with the old proxy and the new real instance as old and new values.
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldRioGenericConfiguration, rioGenericConfiguration));
			}
		}
		return rioGenericConfiguration;
	}

	/**
	 * Returns the raw field without resolving proxies; eGet uses it when resolve is false.
	 */
	public ProfinetRioGenericConfiguration basicGetRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	/**
	 * Writes only this side and leaves the child's container link alone;
	 * setRioGenericConfiguration and eInverseRemove call it after, or instead of, the inverse
	 * step.
	 */
	public NotificationChain basicSetRioGenericConfiguration(ProfinetRioGenericConfiguration newRioGenericConfiguration, NotificationChain msgs) {
		ProfinetRioGenericConfiguration oldRioGenericConfiguration = rioGenericConfiguration;
		rioGenericConfiguration = newRioGenericConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldRioGenericConfiguration, newRioGenericConfiguration);
			// The notification joins the caller's chain so one dispatch covers the whole change;
			// when no chain is passed in, this notification starts the chain.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRioGenericConfiguration(ProfinetRioGenericConfiguration newRioGenericConfiguration) {
		// If the same object is set again, nothing is detached or attached, but listeners still
		// receive a SET notification whose old and new values are equal.
		if (newRioGenericConfiguration != rioGenericConfiguration) {
			NotificationChain msgs = null;
			if (rioGenericConfiguration != null)
				msgs = ((InternalEObject)rioGenericConfiguration).eInverseRemove(this, -19, null, msgs);
			if (newRioGenericConfiguration != null)
				msgs = ((InternalEObject)newRioGenericConfiguration).eInverseAdd(this, -19, null, msgs);
			// The field is written after the inverse calls, so its SET notification follows theirs
			// in the chain.
			msgs = basicSetRioGenericConfiguration(newRioGenericConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newRioGenericConfiguration, newRioGenericConfiguration));
	}

	/**
	 * Same proxy handling as getRioGenericConfiguration, for feature 19 with inverse id -20.
	 */
	public ProfinetTaskCycleTime getProfinetTaskCycleTime() {
		if (profinetTaskCycleTime != null && profinetTaskCycleTime.eIsProxy()) {
			InternalEObject oldProfinetTaskCycleTime = (InternalEObject)profinetTaskCycleTime;
			profinetTaskCycleTime = (ProfinetTaskCycleTime)eResolveProxy(oldProfinetTaskCycleTime);
			if (profinetTaskCycleTime != oldProfinetTaskCycleTime) {
				InternalEObject newProfinetTaskCycleTime = (InternalEObject)profinetTaskCycleTime;
				NotificationChain msgs = oldProfinetTaskCycleTime.eInverseRemove(this, -20, null, null);
				if (newProfinetTaskCycleTime.eInternalContainer() == null) {
					msgs = newProfinetTaskCycleTime.eInverseAdd(this, -20, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldProfinetTaskCycleTime, profinetTaskCycleTime));
			}
		}
		return profinetTaskCycleTime;
	}

	public ProfinetTaskCycleTime basicGetProfinetTaskCycleTime() {
		return profinetTaskCycleTime;
	}

	public NotificationChain basicSetProfinetTaskCycleTime(ProfinetTaskCycleTime newProfinetTaskCycleTime, NotificationChain msgs) {
		ProfinetTaskCycleTime oldProfinetTaskCycleTime = profinetTaskCycleTime;
		profinetTaskCycleTime = newProfinetTaskCycleTime;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldProfinetTaskCycleTime, newProfinetTaskCycleTime);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, write and dispatch order as setRioGenericConfiguration, for feature 19.
	 */
	public void setProfinetTaskCycleTime(ProfinetTaskCycleTime newProfinetTaskCycleTime) {
		if (newProfinetTaskCycleTime != profinetTaskCycleTime) {
			NotificationChain msgs = null;
			if (profinetTaskCycleTime != null)
				msgs = ((InternalEObject)profinetTaskCycleTime).eInverseRemove(this, -20, null, msgs);
			if (newProfinetTaskCycleTime != null)
				msgs = ((InternalEObject)newProfinetTaskCycleTime).eInverseAdd(this, -20, null, msgs);
			msgs = basicSetProfinetTaskCycleTime(newProfinetTaskCycleTime, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newProfinetTaskCycleTime, newProfinetTaskCycleTime));
	}

	/**
	 * Same proxy handling as the other contained children, for feature 20 with inverse id -21.
	 */
	public Diagnostics getDiagnostics() {
		if (diagnostics != null && diagnostics.eIsProxy()) {
			InternalEObject oldDiagnostics = (InternalEObject)diagnostics;
			diagnostics = (Diagnostics)eResolveProxy(oldDiagnostics);
			if (diagnostics != oldDiagnostics) {
				InternalEObject newDiagnostics = (InternalEObject)diagnostics;
				NotificationChain msgs = oldDiagnostics.eInverseRemove(this, -21, null, null);
				if (newDiagnostics.eInternalContainer() == null) {
					msgs = newDiagnostics.eInverseAdd(this, -21, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldDiagnostics, diagnostics));
			}
		}
		return diagnostics;
	}

	public Diagnostics basicGetDiagnostics() {
		return diagnostics;
	}

	public NotificationChain basicSetDiagnostics(Diagnostics newDiagnostics, NotificationChain msgs) {
		Diagnostics oldDiagnostics = diagnostics;
		diagnostics = newDiagnostics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldDiagnostics, newDiagnostics);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, write and dispatch order as setRioGenericConfiguration, for feature 20.
	 */
	public void setDiagnostics(Diagnostics newDiagnostics) {
		if (newDiagnostics != diagnostics) {
			NotificationChain msgs = null;
			if (diagnostics != null)
				msgs = ((InternalEObject)diagnostics).eInverseRemove(this, -21, null, msgs);
			if (newDiagnostics != null)
				msgs = ((InternalEObject)newDiagnostics).eInverseAdd(this, -21, null, msgs);
			msgs = basicSetDiagnostics(newDiagnostics, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newDiagnostics, newDiagnostics));
	}

	/**
	 * The list is created on first access, so the field stays null until then. It resolves proxies
	 * on read but has no containment or inverse side, so adding a module does not change that
	 * module's container.
	 */
	public EList<ProfinetRuntimeModule> getModuleList() {
		if (moduleList == null) {
			moduleList = new EObjectResolvingEList<ProfinetRuntimeModule>(ProfinetRuntimeModule.class, this, 21);
		}
		return moduleList;
	}

	/**
	 * Consumption is a plain reference: resolving a proxy only replaces the field and sends
	 * RESOLVE, with no container bookkeeping.
	 */
	public ProfinetConsumption getConsumption() {
		if (consumption != null && consumption.eIsProxy()) {
			InternalEObject oldConsumption = (InternalEObject)consumption;
			consumption = (ProfinetConsumption)eResolveProxy(oldConsumption);
			if (consumption != oldConsumption) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22, oldConsumption, consumption));
			}
		}
		return consumption;
	}

	public ProfinetConsumption basicGetConsumption() {
		return consumption;
	}

	/**
	 * There is no identity check, so a SET notification is sent even when the value is unchanged;
	 * old and new are then equal.
	 */
	public void setConsumption(ProfinetConsumption newConsumption) {
		ProfinetConsumption oldConsumption = consumption;
		consumption = newConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldConsumption, consumption));
	}

	/**
	 * Same plain-reference proxy handling as getConsumption, for feature 23.
	 */
	public ProfinetProduction getProduction() {
		if (production != null && production.eIsProxy()) {
			InternalEObject oldProduction = (InternalEObject)production;
			production = (ProfinetProduction)eResolveProxy(oldProduction);
			if (production != oldProduction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 23, oldProduction, production));
			}
		}
		return production;
	}

	public ProfinetProduction basicGetProduction() {
		return production;
	}

	/**
	 * Like setConsumption, this notifies on every call, including when the value is unchanged.
	 */
	public void setProduction(ProfinetProduction newProduction) {
		ProfinetProduction oldProduction = production;
		production = newProduction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldProduction, production));
	}

	/**
	 * A contained child calls this when it is detached or moved. Only the three containment ids
	 * are handled here, and basicSet is used so the child is not called back, which would start
	 * the exchange again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				return basicSetRioGenericConfiguration(null, msgs);
			case 19:
				return basicSetProfinetTaskCycleTime(null, msgs);
			case 20:
				return basicSetDiagnostics(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve chooses between the proxy-resolving getters and the basicGet methods; for example,
	 * eGet(22, false, true) returns the raw consumption field even if it is a proxy. The module
	 * list is returned the same way in both cases.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				if (resolve) return getRioGenericConfiguration();
				return basicGetRioGenericConfiguration();
			case 19:
				if (resolve) return getProfinetTaskCycleTime();
				return basicGetProfinetTaskCycleTime();
			case 20:
				if (resolve) return getDiagnostics();
				return basicGetDiagnostics();
			case 21:
				return getModuleList();
			case 22:
				if (resolve) return getConsumption();
				return basicGetConsumption();
			case 23:
				if (resolve) return getProduction();
				return basicGetProduction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				setRioGenericConfiguration((ProfinetRioGenericConfiguration)newValue);
				return;
			case 19:
				setProfinetTaskCycleTime((ProfinetTaskCycleTime)newValue);
				return;
			case 20:
				setDiagnostics((Diagnostics)newValue);
				return;
			// The list is replaced in place: it is cleared, then filled from newValue, which must
			// be a Collection of modules, so the list object itself stays the same.
			case 21:
				getModuleList().clear();
				getModuleList().addAll((Collection<? extends ProfinetRuntimeModule>)newValue);
				return;
			case 22:
				setConsumption((ProfinetConsumption)newValue);
				return;
			case 23:
				setProduction((ProfinetProduction)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a contained child goes through its public setter with null, so the old child also
	 * loses this object as container.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				setRioGenericConfiguration((ProfinetRioGenericConfiguration)null);
				return;
			case 19:
				setProfinetTaskCycleTime((ProfinetTaskCycleTime)null);
				return;
			case 20:
				setDiagnostics((Diagnostics)null);
				return;
			// The list is emptied rather than nulled, so eIsSet reports it unset through the
			// isEmpty check.
			case 21:
				getModuleList().clear();
				return;
			case 22:
				setConsumption((ProfinetConsumption)null);
				return;
			case 23:
				setProduction((ProfinetProduction)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Single references count as set when non-null. The list counts only when it exists and has
	 * elements, so a list created by getModuleList and left empty reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				return rioGenericConfiguration != null;
			case 19:
				return profinetTaskCycleTime != null;
			case 20:
				return diagnostics != null;
			case 21:
				return moduleList != null && !moduleList.isEmpty();
			case 22:
				return consumption != null;
			case 23:
				return production != null;
		}
		return super.eIsSet(featureID);
	}

} //ProfinetRuntimeConfigurationImpl
