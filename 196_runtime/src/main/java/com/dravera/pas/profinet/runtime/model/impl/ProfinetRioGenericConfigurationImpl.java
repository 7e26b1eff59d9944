/*
 * Holds one configuration object: a contained list of document translation entries, a long cycle
 * time ticker and at most one contained data flow mapping. The typed accessors keep the state, and
 * the reflective eGet, eSet, eUnset and eIsSet methods map feature IDs 6, 7 and 8 onto them,
 * passing any other ID to the superclass. Changing the mapping goes through eInverseRemove and
 * eInverseAdd so the old and new objects' container links stay in step with the field. The
 * resulting notifications are gathered in a NotificationChain and dispatched once at the end.
 */
package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;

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
 * An implementation of the model object '<em><b>Rio Generic Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRioGenericConfigurationImpl#getDocumentTranslationList <em>Document Translation List</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRioGenericConfigurationImpl#getCycleTimeTicker <em>Cycle Time Ticker</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetRioGenericConfigurationImpl#getDataFlowMapping <em>Data Flow Mapping</em>}</li>
 * </ul>
 */
public class ProfinetRioGenericConfigurationImpl extends PObjectImpl implements ProfinetRioGenericConfiguration {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDocumentTranslationList() <em>Document Translation List</em>}' containment reference list.
	 * @see #getDocumentTranslationList()
	 */
	protected EList<ProfinetDocumentTranslationEntry> documentTranslationList;

	/**
	 * The default value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 * @see #getCycleTimeTicker()
	 */
	protected static final long CYCLE_TIME_TICKER_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCycleTimeTicker() <em>Cycle Time Ticker</em>}' attribute.
	 * @see #getCycleTimeTicker()
	 */
	protected long cycleTimeTicker = CYCLE_TIME_TICKER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataFlowMapping() <em>Data Flow Mapping</em>}' containment reference.
	 * @see #getDataFlowMapping()
	 */
	protected ProfinetDataFlowMapping dataFlowMapping;

	protected ProfinetRioGenericConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.RIO_GENERIC_CONFIGURATION;
	}

	@Override
	public EList<ProfinetDocumentTranslationEntry> getDocumentTranslationList() {
		if (documentTranslationList == null) {
			// The list is created on first access. Because it is a containment list with feature
			// ID 6, adding an entry makes this object the entry's container, and eInverseRemove
			// case 6 is the path back when an entry leaves.
			documentTranslationList = new EObjectContainmentEList.Resolving<ProfinetDocumentTranslationEntry>(ProfinetDocumentTranslationEntry.class, this, 6);
		}
		return documentTranslationList;
	}

	@Override
	public long getCycleTimeTicker() {
		return cycleTimeTicker;
	}

	@Override
	public void setCycleTimeTicker(long newCycleTimeTicker) {
		// The old value is captured before assignment so that the SET event, sent only when
		// adapters are listening, carries both the old and new ticker.
		long oldCycleTimeTicker = cycleTimeTicker;
		cycleTimeTicker = newCycleTimeTicker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCycleTimeTicker, cycleTimeTicker));
	}

	@Override
	public ProfinetDataFlowMapping getDataFlowMapping() {
		// A stored proxy is resolved lazily. If resolution returns a different object, the proxy's
		// inverse link is dropped. The resolved object is attached only if it has no container
		// yet, and listeners then receive a RESOLVE event rather than a SET.
		if (dataFlowMapping != null && dataFlowMapping.eIsProxy()) {
			InternalEObject oldDataFlowMapping = (InternalEObject)dataFlowMapping;
			dataFlowMapping = (ProfinetDataFlowMapping)eResolveProxy(oldDataFlowMapping);
			if (dataFlowMapping != oldDataFlowMapping) {
				InternalEObject newDataFlowMapping = (InternalEObject)dataFlowMapping;
				// EOPPOSITE_FEATURE_BASE minus 8 tells the other end that the link is this
				// object's containment feature 8 and not a named opposite reference.
				NotificationChain msgs =  oldDataFlowMapping.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, null);
				if (newDataFlowMapping.eInternalContainer() == null) {
					msgs =  newDataFlowMapping.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldDataFlowMapping, dataFlowMapping));
			}
		}
		return dataFlowMapping;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy. eGet uses it when resolve is
	 * false.
	 */
	public ProfinetDataFlowMapping basicGetDataFlowMapping() {
		return dataFlowMapping;
	}

	/**
	 * Assigns the field without touching the other end's container link and adds the SET event to
	 * the chain instead of firing it. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDataFlowMapping(ProfinetDataFlowMapping newDataFlowMapping, NotificationChain msgs) {
		ProfinetDataFlowMapping oldDataFlowMapping = dataFlowMapping;
		dataFlowMapping = newDataFlowMapping;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldDataFlowMapping, newDataFlowMapping);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataFlowMapping(ProfinetDataFlowMapping newDataFlowMapping) {
		// The old mapping is detached before the new one is attached. Then the field is set, and
		// every queued event goes out in a single dispatch.
		if (newDataFlowMapping != dataFlowMapping) {
			NotificationChain msgs = null;
			if (dataFlowMapping != null)
				msgs = ((InternalEObject)dataFlowMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newDataFlowMapping != null)
				msgs = ((InternalEObject)newDataFlowMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetDataFlowMapping(newDataFlowMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newDataFlowMapping, newDataFlowMapping));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6: // documentTranslationList
				// basicRemove drops the entry without calling back into the entry, because the
				// entry is already leaving this container.
				return ((InternalEList<?>)getDocumentTranslationList()).basicRemove(otherEnd, msgs);
			case 8: // dataFlowMapping
				// The contained mapping is being moved or removed elsewhere, so only the field is
				// cleared. A second inverse call here would loop.
				return basicSetDataFlowMapping(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6: // documentTranslationList
				return getDocumentTranslationList();
			case 7: // cycleTimeTicker
				return getCycleTimeTicker();
			case 8: // dataFlowMapping
				if (resolve) return getDataFlowMapping();
				return basicGetDataFlowMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6: // documentTranslationList
				// Clearing first detaches every current entry. newValue must be a Collection, or
				// the unchecked cast fails at addAll.
				getDocumentTranslationList().clear();
				getDocumentTranslationList().addAll((Collection<? extends ProfinetDocumentTranslationEntry>)newValue);
				return;
			case 7: // cycleTimeTicker
				// A null newValue throws NullPointerException when it is unboxed to long.
				setCycleTimeTicker((Long)newValue);
				return;
			case 8: // dataFlowMapping
				setDataFlowMapping((ProfinetDataFlowMapping)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6: // documentTranslationList
				getDocumentTranslationList().clear();
				return;
			case 7: // cycleTimeTicker
				setCycleTimeTicker(CYCLE_TIME_TICKER_EDEFAULT);
				return;
			case 8: // dataFlowMapping
				// Unsetting routes through setDataFlowMapping so the removed mapping loses its
				// container link too.
				setDataFlowMapping((ProfinetDataFlowMapping)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6: // documentTranslationList
				// The field is read directly so that the check does not create an empty list. An
				// empty list counts as unset.
				return documentTranslationList != null && !documentTranslationList.isEmpty();
			case 7: // cycleTimeTicker
				// A ticker of exactly 0 reports as unset, the same as one never assigned.
				return cycleTimeTicker != CYCLE_TIME_TICKER_EDEFAULT;
			case 8: // dataFlowMapping
				return dataFlowMapping != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Only the ticker is printed. The contained list and mapping are left out of the text.
		result.append(" (cycleTimeTicker: ");
		result.append(cycleTimeTicker);
		result.append(')');
		return result.toString();
	}

} //ProfinetRioGenericConfigurationImpl
