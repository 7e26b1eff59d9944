/*
 * Holds the state of a scanner output assembly, the adapter's input, in the EMF model: a contained
 * module list, a run/idle header flag and one contained valid bit variable. Each setter stores the
 * new value and, when adapters listen, sends a SET notification. The reflective eGet, eSet, eUnset
 * and eIsSet map EthipPackage feature IDs onto these accessors and hand unknown IDs to
 * EthipAssemblyImpl. Both the module list and the valid bit are containment features, so putting
 * an object into either takes it out of its former container, and eInverseRemove clears them when
 * a child moves elsewhere.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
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
 * An implementation of the model object '<em><b>StInputAssembly</b></em>'.
 */
public class StInputAssemblyImpl extends EthipAssemblyImpl implements StInputAssembly {
	private static final long serialVersionUID = 1L;

	/**
	 * Created lazily by getInputModuleList; while it is still null, eIsSet reports the feature
	 * like an empty list.
	 */
	protected EList<EthipModule> inputModuleList;

	protected static final boolean RUN_IDLE_HEADER_EDEFAULT = false;

	protected boolean runIdleHeader = RUN_IDLE_HEADER_EDEFAULT;

	/**
	 * Contained, not merely referenced: setValidbit makes this assembly the valid bit's container,
	 * and null means the assembly has none.
	 */
	protected EthipIMVariableExtension validbit;

	protected StInputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ST_INPUT_ASSEMBLY;
	}

	@Override
	public EList<EthipModule> getInputModuleList() {
		// Lazy creation spares unused assemblies a list object; the containment list makes this
		// assembly the container of every module added and uses this feature ID in its
		// notifications.
		if (inputModuleList == null) {
			inputModuleList = new EObjectContainmentEList<EthipModule>(EthipModule.class, this, EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST);
		}
		return inputModuleList;
	}

	@Override
	public boolean isRunIdleHeader() {
		return runIdleHeader;
	}

	@Override
	public void setRunIdleHeader(boolean newRunIdleHeader) {
		boolean oldRunIdleHeader = runIdleHeader;
		runIdleHeader = newRunIdleHeader;
		// eNotificationRequired is false when no adapter listens, so the notification object is
		// built only when someone will receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER, oldRunIdleHeader, runIdleHeader));
	}

	@Override
	public EthipIMVariableExtension getValidbit() {
		return validbit;
	}

	/**
	 * Changes only this side, with no inverse add or remove, so callers that need the containment
	 * kept consistent go through setValidbit; the SET notification is appended to msgs, or becomes
	 * the chain when msgs is null, and the caller dispatches it.
	 */
	public NotificationChain basicSetValidbit(EthipIMVariableExtension newValidbit, NotificationChain msgs) {
		EthipIMVariableExtension oldValidbit = validbit;
		validbit = newValidbit;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT, oldValidbit, newValidbit);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValidbit(EthipIMVariableExtension newValidbit) {
		// The same object, including null replaced by null, skips the container handling and only
		// sends a touch notification whose old and new values are equal.
		if (newValidbit != validbit) {
			NotificationChain msgs = null;
			// The old valid bit is detached first and the new one attached next, which also takes
			// it out of any former container; the negative ID built from EOPPOSITE_FEATURE_BASE
			// marks a containment without a declared opposite.
			if (validbit != null)
				msgs = ((InternalEObject)validbit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT, null, msgs);
			if (newValidbit != null)
				msgs = ((InternalEObject)newValidbit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT, null, msgs);
			msgs = basicSetValidbit(newValidbit, msgs);
			// All notifications collected by the three steps go out together, after the field
			// already holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT, newValidbit, newValidbit));
	}

	@Override
	protected EList<EthipModule> getModules() {
		// The inherited module handling of EthipAssemblyImpl works on the input module list for
		// this kind of assembly.
		return getInputModuleList();
	}

	/**
	 * The adapter's input data starts with a 4 byte header.
	 */
	@Override
	protected int getHeaderBytes() {
		return 4;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST:
				// Called when a module moves into another container; basicRemove drops it from the
				// list without calling back into the module.
				return ((InternalEList<?>)getInputModuleList()).basicRemove(otherEnd, msgs);
			case EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT:
				// The valid bit has left this assembly, so only the field is cleared and no
				// inverse call goes back to it.
				return basicSetValidbit(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST:
				return getInputModuleList();
			case EthipPackage.ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER:
				return isRunIdleHeader();
			case EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT:
				return getValidbit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST:
				getInputModuleList().clear();
				// Replaces the whole content: the list is cleared, then filled from the given
				// value, which must be a Collection.
				getInputModuleList().addAll((Collection<? extends EthipModule>)newValue);
				return;
			case EthipPackage.ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER:
				setRunIdleHeader((Boolean)newValue);
				return;
			case EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT:
				setValidbit((EthipIMVariableExtension)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST:
				getInputModuleList().clear();
				return;
			case EthipPackage.ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER:
				setRunIdleHeader(RUN_IDLE_HEADER_EDEFAULT);
				return;
			case EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT:
				// Unsetting goes through setValidbit, so the old valid bit is detached and
				// listeners are told.
				setValidbit((EthipIMVariableExtension)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST:
				// An empty list counts as unset, so a cleared list and one never created look the
				// same, for example when EMF decides what to save.
				return inputModuleList != null && !inputModuleList.isEmpty();
			case EthipPackage.ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER:
				return runIdleHeader != RUN_IDLE_HEADER_EDEFAULT;
			case EthipPackage.ST_INPUT_ASSEMBLY__VALIDBIT:
				return validbit != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, since its own fields are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (runIdleHeader: "); //$NON-NLS-1$
		result.append(runIdleHeader);
		result.append(')');
		return result.toString();
	}

} //StInputAssemblyImpl
