/*
 * Holds the state of a scanner input assembly, the adapter's output, in the EMF model: a
 * contained, lazily created module list and a status word flag that defaults to false. The setter
 * notifies listeners with a SET, and the reflective eGet, eSet, eUnset and eIsSet map EthipPackage
 * feature IDs onto these members and pass all other IDs to EthipAssemblyImpl. Unlike the input
 * assembly it has no valid bit and keeps the inherited header byte count.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StOutputAssembly;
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
 * An implementation of the model object '<em><b>StOutputAssembly</b></em>'.
 */
public class StOutputAssemblyImpl extends EthipAssemblyImpl implements StOutputAssembly {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until getOutputModuleList first runs; eIsSet treats null and empty alike.
	 */
	protected EList<EthipModule> outputModuleList;

	protected static final boolean USE_STATUS_WORD_EDEFAULT = false;

	protected boolean useStatusWord = USE_STATUS_WORD_EDEFAULT;

	protected StOutputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ST_OUTPUT_ASSEMBLY;
	}

	@Override
	public EList<EthipModule> getOutputModuleList() {
		// Modules added to this list get this assembly as container and leave any container they
		// had before.
		if (outputModuleList == null) {
			outputModuleList = new EObjectContainmentEList<EthipModule>(EthipModule.class, this, EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST);
		}
		return outputModuleList;
	}

	@Override
	public boolean isUseStatusWord() {
		return useStatusWord;
	}

	@Override
	public void setUseStatusWord(boolean newUseStatusWord) {
		boolean oldUseStatusWord = useStatusWord;
		useStatusWord = newUseStatusWord;
		// Sent only when an adapter listens; old and new values are sent even when they are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EthipPackage.ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD, oldUseStatusWord, useStatusWord));
	}

	@Override
	protected EList<EthipModule> getModules() {
		// The inherited module handling works on this list for output assemblies.
		return getOutputModuleList();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST:
				// A module moved to another container is dropped here without a call back into it;
				// the status word is a plain attribute and needs no inverse case.
				return ((InternalEList<?>)getOutputModuleList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST:
				return getOutputModuleList();
			case EthipPackage.ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD:
				return isUseStatusWord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST:
				getOutputModuleList().clear();
				// Replaces the list content with the given collection after clearing it.
				getOutputModuleList().addAll((Collection<? extends EthipModule>)newValue);
				return;
			case EthipPackage.ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD:
				setUseStatusWord((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST:
				getOutputModuleList().clear();
				return;
			case EthipPackage.ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD:
				// Back to the default false, which also sends a notification.
				setUseStatusWord(USE_STATUS_WORD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EthipPackage.ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST:
				return outputModuleList != null && !outputModuleList.isEmpty();
			case EthipPackage.ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD:
				// Counts as set only when true, since the default is false.
				return useStatusWord != USE_STATUS_WORD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, since its fields are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (useStatusWord: "); //$NON-NLS-1$
		result.append(useStatusWord);
		result.append(')');
		return result.toString();
	}

} //StOutputAssemblyImpl
