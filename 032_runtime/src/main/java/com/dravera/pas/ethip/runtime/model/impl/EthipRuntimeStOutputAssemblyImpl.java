/*
 * Holds the settings of one output assembly as an EMF model object: an instance number (default
 * 1), an endianness string (default "little"), a list of module references, a reference to a
 * consumption object, and a use-status-word flag (default true). Each typed setter writes its
 * field and then, if anything is listening, sends a SET notification carrying feature IDs 0 to 4.
 * Those IDs are also the cases of the reflective eGet, eSet, eUnset and eIsSet switches, which
 * delegate to the typed accessors, so the numbering must stay the same across all of them. The
 * module list is created lazily, and the consumption reference is resolved from a proxy on read.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Ethip Runtime St Output Assembly</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeStOutputAssemblyImpl#getInstanceNumber <em>Instance Number</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeStOutputAssemblyImpl#getEndianess <em>Endianess</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeStOutputAssemblyImpl#getModuleList <em>Module List</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeStOutputAssemblyImpl#getConsumption <em>Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRuntimeStOutputAssemblyImpl#isUseStatusWord <em>Use Status Word</em>}</li>
 * </ul>
 */
public class EthipRuntimeStOutputAssemblyImpl extends EObjectImpl implements EthipRuntimeStOutputAssembly {
	/**
	 * The default value of the '{@link #getInstanceNumber() <em>Instance Number</em>}' attribute.
	 * @see #getInstanceNumber()
	 */
	protected static final int INSTANCE_NUMBER_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getInstanceNumber() <em>Instance Number</em>}' attribute.
	 * @see #getInstanceNumber()
	 */
	protected int instanceNumber = INSTANCE_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndianess() <em>Endianess</em>}' attribute.
	 * @see #getEndianess()
	 */
	protected static final String ENDIANESS_EDEFAULT = "little";

	/**
	 * The cached value of the '{@link #getEndianess() <em>Endianess</em>}' attribute.
	 * @see #getEndianess()
	 */
	protected String endianess = ENDIANESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModuleList() <em>Module List</em>}' reference list.
	 * @see #getModuleList()
	 */
	protected EList<EthipRuntimeModule> moduleList;

	/**
	 * The cached value of the '{@link #getConsumption() <em>Consumption</em>}' reference.
	 * @see #getConsumption()
	 */
	protected EthipConsumption consumption;

	/**
	 * The default value of the '{@link #isUseStatusWord() <em>Use Status Word</em>}' attribute.
	 * @see #isUseStatusWord()
	 */
	protected static final boolean USE_STATUS_WORD_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUseStatusWord() <em>Use Status Word</em>}' attribute.
	 * @see #isUseStatusWord()
	 */
	protected boolean useStatusWord = USE_STATUS_WORD_EDEFAULT;

	/**
	 * Callers obtain instances through RuntimeFactoryImpl.createEthipRuntimeStOutputAssembly; a
	 * new object has default attributes, no module list yet and no consumption.
	 */
	protected EthipRuntimeStOutputAssemblyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipRuntimeStOutputAssemblyClass;
	}

	@Override
	public int getInstanceNumber() {
		return instanceNumber;
	}

	@Override
	public void setInstanceNumber(int newInstanceNumber) {
		// Captures the previous value first, because the notification reports old and new
		// together; an unchanged value is still announced.
		int oldInstanceNumber = instanceNumber;
		instanceNumber = newInstanceNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldInstanceNumber, instanceNumber));
	}

	@Override
	public String getEndianess() {
		return endianess;
	}

	@Override
	public void setEndianess(String newEndianess) {
		// No validation is done: null or any string is accepted, and only the exact string
		// "little" counts as the default in eIsSet.
		String oldEndianess = endianess;
		endianess = newEndianess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEndianess, endianess));
	}

	@Override
	public EList<EthipRuntimeModule> getModuleList() {
		// Until this first call the field is null; callers must go through this getter rather than
		// the field to get a usable list.
		if (moduleList == null) {
			// The owner and feature ID 2 given here are what the list uses when it notifies about
			// added or removed modules; the modules are referenced, not contained.
			moduleList = new EObjectResolvingEList<EthipRuntimeModule>(EthipRuntimeModule.class, this, 2);
		}
		return moduleList;
	}

	@Override
	public EthipConsumption getConsumption() {
		// A stored proxy is swapped for the resolved object on the first read, so later reads skip
		// resolution.
		if (consumption != null && consumption.eIsProxy()) {
			InternalEObject oldConsumption = (InternalEObject)consumption;
			consumption = (EthipConsumption)eResolveProxy(oldConsumption);
			// A RESOLVE notification goes out only when resolution produced a different object; a
			// proxy that resolves to itself is left as it is.
			if (consumption != oldConsumption) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldConsumption, consumption));
			}
		}
		return consumption;
	}

	/**
	 * Returns the stored reference without resolving it; this is the path eGet takes when resolve
	 * is false.
	 */
	public EthipConsumption basicGetConsumption() {
		return consumption;
	}

	@Override
	public void setConsumption(EthipConsumption newConsumption) {
		EthipConsumption oldConsumption = consumption;
		consumption = newConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConsumption, consumption));
	}

	@Override
	public boolean isUseStatusWord() {
		return useStatusWord;
	}

	@Override
	public void setUseStatusWord(boolean newUseStatusWord) {
		boolean oldUseStatusWord = useStatusWord;
		useStatusWord = newUseStatusWord;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUseStatusWord, useStatusWord));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInstanceNumber();
			case 1:
				return getEndianess();
			case 2:
				return getModuleList();
			case 3:
				// The resolve argument selects between the resolving getter and the raw field, so
				// a reflective caller can avoid loading the target.
				if (resolve) return getConsumption();
				return basicGetConsumption();
			case 4:
				return isUseStatusWord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The boxed Integer is unboxed, so passing null or a non-Integer value raises an
				// exception before anything changes.
				setInstanceNumber((Integer)newValue);
				return;
			case 1:
				setEndianess((String)newValue);
				return;
			case 2:
				// Replaces the contents in place: clear, then addAll, so the same list instance
				// remains owned by this object.
				getModuleList().clear();
				getModuleList().addAll((Collection<? extends EthipRuntimeModule>)newValue);
				return;
			case 3:
				setConsumption((EthipConsumption)newValue);
				return;
			case 4:
				setUseStatusWord((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Each case resets through the typed setter, so listeners see the change back to
				// 1, "little", an empty list, null, or true.
				setInstanceNumber(INSTANCE_NUMBER_EDEFAULT);
				return;
			case 1:
				setEndianess(ENDIANESS_EDEFAULT);
				return;
			case 2:
				getModuleList().clear();
				return;
			case 3:
				setConsumption((EthipConsumption)null);
				return;
			case 4:
				setUseStatusWord(USE_STATUS_WORD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Compares against the default, so a stored 1 is indistinguishable from never
				// having been set.
				return instanceNumber != INSTANCE_NUMBER_EDEFAULT;
			case 1:
				// The non-null default selects the equals branch: a null endianness counts as set,
				// and "little" counts as unset.
				return ENDIANESS_EDEFAULT == null ? endianess != null : !ENDIANESS_EDEFAULT.equals(endianess);
			case 2:
				return moduleList != null && !moduleList.isEmpty();
			case 3:
				// Checks the field directly without resolving, so a proxy that has not been
				// resolved still counts as set.
				return consumption != null;
			case 4:
				return useStatusWord != USE_STATUS_WORD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For a new object this yields the base text followed by " (instanceNumber: 1, endianess:
		// little, useStatusWord: true)"; the module list and consumption are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceNumber: ");
		result.append(instanceNumber);
		result.append(", endianess: ");
		result.append(endianess);
		result.append(", useStatusWord: ");
		result.append(useStatusWord);
		result.append(')');
		return result.toString();
	}

} //EthipRuntimeStOutputAssemblyImpl
