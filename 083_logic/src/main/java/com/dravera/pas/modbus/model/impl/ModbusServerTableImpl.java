/*
 * Holds the settings of a Modbus server table as an EMF model object: an automatic update flag, an
 * update rate value and six optional ModbusServerRange children, each kept in its own containment
 * slot. Every setter stores the value and, when listeners are attached, sends an EMF SET
 * notification. The range setters first move the child out of its old container and into this
 * table, then send that notification. The reflective eGet, eSet, eUnset and eIsSet switch on
 * ModbusPackage feature ids so generic EMF code reaches the same getters and setters, and any
 * other id is passed to PObjectImpl. eInverseRemove is the callback EMF uses when a range child is
 * taken away, so it and the public setters both go through the basicSet methods.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ModbusServerTable</b></em>'.
 */
public class ModbusServerTableImpl extends PObjectImpl implements ModbusServerTable {
	private static final long serialVersionUID = 1L;

	/**
	 * Default for autoUpdateRateEnabled: eUnset writes it back and eIsSet compares against it, so
	 * a flag explicitly set to false still reads as not set.
	 */
	protected static final boolean AUTO_UPDATE_RATE_ENABLED_EDEFAULT = false;

	protected boolean autoUpdateRateEnabled = AUTO_UPDATE_RATE_ENABLED_EDEFAULT;

	/**
	 * Default update rate of 0, used the same way: eIsSet returns false whenever the value equals
	 * it, for example right after setUpdateRateValue(0).
	 */
	protected static final int UPDATE_RATE_VALUE_EDEFAULT = 0;

	/**
	 * No range check is applied anywhere in this class, so any int, negative values included, is
	 * stored as given.
	 */
	protected int updateRateValue = UPDATE_RATE_VALUE_EDEFAULT;

	/**
	 * The six range fields are containment slots that start null; change each one only through its
	 * set or basicSet method so the field and the child's container link stay in step.
	 */
	protected ModbusServerRange modbusServerRange0Read;

	protected ModbusServerRange modbusServerRange0Write;

	protected ModbusServerRange modbusServerRange1Read;

	protected ModbusServerRange modbusServerRange3Read;

	protected ModbusServerRange modbusServerRange4Read;

	protected ModbusServerRange modbusServerRange4Write;

	/**
	 * Protected, so only this package or subclasses create instances; every feature starts at its
	 * default, so a new table reports all of them unset.
	 */
	protected ModbusServerTableImpl() {
		super();
	}

	/**
	 * Ties this object to the MODBUS_SERVER_TABLE class in ModbusPackage, against which EMF
	 * resolves the feature ids used in the reflective switches below.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_SERVER_TABLE;
	}

	@Override
	public boolean isAutoUpdateRateEnabled() {
		return autoUpdateRateEnabled;
	}

	/**
	 * Notifies on every call, even when the new flag equals the old one; the notification object
	 * is built only when eNotificationRequired reports that someone is listening.
	 */
	@Override
	public void setAutoUpdateRateEnabled(boolean newValue) {
		boolean oldAutoUpdateRateEnabled = autoUpdateRateEnabled;
		autoUpdateRateEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED, oldAutoUpdateRateEnabled, autoUpdateRateEnabled));
	}

	@Override
	public int getUpdateRateValue() {
		return updateRateValue;
	}

	/**
	 * Same store-then-notify pattern as the flag, carrying old and new values; the rate is neither
	 * validated nor clamped.
	 */
	@Override
	public void setUpdateRateValue(int newValue) {
		int oldUpdateRateValue = updateRateValue;
		updateRateValue = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE, oldUpdateRateValue, updateRateValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange0Read() {
		return modbusServerRange0Read;
	}

	/**
	 * Swaps the field without touching the child's container link and adds a SET notification to
	 * msgs, creating the chain when msgs is null. It is the low-level step shared by
	 * setModbusServerRange0Read and eInverseRemove; called alone, it leaves the old child still
	 * naming this table as its container.
	 */
	public NotificationChain basicSetModbusServerRange0Read(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange0Read = modbusServerRange0Read;
		modbusServerRange0Read = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ, oldModbusServerRange0Read, newValue);
			// The first notification becomes the chain itself and later ones are added to it, so
			// one dispatch delivers them all in order.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		// The caller must dispatch the returned chain, or listeners never hear of the change.
		return msgs;
	}

	/**
	 * Replaces the contained range in a fixed order: detach the old child, attach the new one,
	 * then store the field and dispatch everything collected.
	 */
	@Override
	public void setModbusServerRange0Read(ModbusServerRange newValue) {
		// Identity comparison, so an equal but distinct range object still takes the full replace
		// path; passing the same instance skips all containment work, and listeners still get a
		// SET whose old and new values are equal.
		if (newValue != modbusServerRange0Read) {
			NotificationChain msgs = null;
			// The negative id, EOPPOSITE_FEATURE_BASE minus the feature id, marks a containment
			// with no opposite reference, so eInverseRemove on the old child clears that child's
			// container.
			if (modbusServerRange0Read != null)
				msgs = ((InternalEObject)modbusServerRange0Read).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ, null, msgs);
			// eInverseAdd with the same id makes this table the new child's container, after first
			// removing the child from any container it had; that removal can call back into the
			// old container's eInverseRemove.
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ, null, msgs);
			// The field changes last, and its notification joins the chain after any notifications
			// from the detach and attach steps.
			msgs = basicSetModbusServerRange0Read(newValue, msgs);
			// The chain is null when nobody listens and the inverse steps produced nothing, hence
			// the check.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ, newValue, newValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange0Write() {
		return modbusServerRange0Write;
	}

	/**
	 * Low-level swap for the RANGE0_WRITE slot, with the same contract as
	 * basicSetModbusServerRange0Read: the field is replaced, the child's container is untouched,
	 * and the caller dispatches the chain.
	 */
	public NotificationChain basicSetModbusServerRange0Write(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange0Write = modbusServerRange0Write;
		modbusServerRange0Write = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE, oldModbusServerRange0Write, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, store and dispatch order as setModbusServerRange0Read, applied to the
	 * RANGE0_WRITE slot.
	 */
	@Override
	public void setModbusServerRange0Write(ModbusServerRange newValue) {
		if (newValue != modbusServerRange0Write) {
			NotificationChain msgs = null;
			if (modbusServerRange0Write != null)
				msgs = ((InternalEObject)modbusServerRange0Write).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE, null, msgs);
			msgs = basicSetModbusServerRange0Write(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE, newValue, newValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange1Read() {
		return modbusServerRange1Read;
	}

	/**
	 * Low-level swap for the RANGE1_READ slot, used by its setter and by eInverseRemove.
	 */
	public NotificationChain basicSetModbusServerRange1Read(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange1Read = modbusServerRange1Read;
		modbusServerRange1Read = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ, oldModbusServerRange1Read, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Full containment replace for the RANGE1_READ slot, in the same order as the other range
	 * setters.
	 */
	@Override
	public void setModbusServerRange1Read(ModbusServerRange newValue) {
		if (newValue != modbusServerRange1Read) {
			NotificationChain msgs = null;
			if (modbusServerRange1Read != null)
				msgs = ((InternalEObject)modbusServerRange1Read).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ, null, msgs);
			msgs = basicSetModbusServerRange1Read(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ, newValue, newValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange3Read() {
		return modbusServerRange3Read;
	}

	/**
	 * Low-level swap for the RANGE3_READ slot; the caller must dispatch what it returns.
	 */
	public NotificationChain basicSetModbusServerRange3Read(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange3Read = modbusServerRange3Read;
		modbusServerRange3Read = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ, oldModbusServerRange3Read, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Full containment replace for the RANGE3_READ slot.
	 */
	@Override
	public void setModbusServerRange3Read(ModbusServerRange newValue) {
		if (newValue != modbusServerRange3Read) {
			NotificationChain msgs = null;
			if (modbusServerRange3Read != null)
				msgs = ((InternalEObject)modbusServerRange3Read).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ, null, msgs);
			msgs = basicSetModbusServerRange3Read(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ, newValue, newValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange4Read() {
		return modbusServerRange4Read;
	}

	/**
	 * Low-level swap for the RANGE4_READ slot, used by its setter and by eInverseRemove.
	 */
	public NotificationChain basicSetModbusServerRange4Read(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange4Read = modbusServerRange4Read;
		modbusServerRange4Read = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ, oldModbusServerRange4Read, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Full containment replace for the RANGE4_READ slot.
	 */
	@Override
	public void setModbusServerRange4Read(ModbusServerRange newValue) {
		if (newValue != modbusServerRange4Read) {
			NotificationChain msgs = null;
			if (modbusServerRange4Read != null)
				msgs = ((InternalEObject)modbusServerRange4Read).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ, null, msgs);
			msgs = basicSetModbusServerRange4Read(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ, newValue, newValue));
	}

	@Override
	public ModbusServerRange getModbusServerRange4Write() {
		return modbusServerRange4Write;
	}

	/**
	 * Low-level swap for the RANGE4_WRITE slot; the caller must dispatch what it returns.
	 */
	public NotificationChain basicSetModbusServerRange4Write(ModbusServerRange newValue, NotificationChain msgs) {
		ModbusServerRange oldModbusServerRange4Write = modbusServerRange4Write;
		modbusServerRange4Write = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE, oldModbusServerRange4Write, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Full containment replace for the RANGE4_WRITE slot.
	 */
	@Override
	public void setModbusServerRange4Write(ModbusServerRange newValue) {
		if (newValue != modbusServerRange4Write) {
			NotificationChain msgs = null;
			if (modbusServerRange4Write != null)
				msgs = ((InternalEObject)modbusServerRange4Write).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE, null, msgs);
			msgs = basicSetModbusServerRange4Write(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE, newValue, newValue));
	}

	/**
	 * EMF calls this on the old container when a range child is moved elsewhere, passing the plain
	 * slot id; the matching basicSet clears only the field. Example: setModbusServerRange0Write(A)
	 * while A sits in range0Read makes A.eInverseAdd call back here with RANGE0_READ, so
	 * range0Read becomes null before range0Write is set to A.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ:
				return basicSetModbusServerRange0Read(null, msgs);
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE:
				return basicSetModbusServerRange0Write(null, msgs);
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ:
				return basicSetModbusServerRange1Read(null, msgs);
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ:
				return basicSetModbusServerRange3Read(null, msgs);
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ:
				return basicSetModbusServerRange4Read(null, msgs);
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE:
				return basicSetModbusServerRange4Write(null, msgs);
		}
		// Ids not owned by this class go to PObjectImpl, which keeps inherited features working.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Maps each feature id to its getter; the boolean and int come back boxed, and resolve and
	 * coreType are not consulted for these features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED:
				return isAutoUpdateRateEnabled();
			case ModbusPackage.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE:
				return getUpdateRateValue();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ:
				return getModbusServerRange0Read();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE:
				return getModbusServerRange0Write();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ:
				return getModbusServerRange1Read();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ:
				return getModbusServerRange3Read();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ:
				return getModbusServerRange4Read();
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE:
				return getModbusServerRange4Write();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type before calling the setter, so null for the flag or the
	 * rate throws NullPointerException on unboxing, and a value of the wrong type throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED:
				setAutoUpdateRateEnabled((Boolean)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE:
				setUpdateRateValue((Integer)newValue);
				return;
			// Range features go through the public setters, so reflective writes get the same
			// containment handling and notifications as direct calls.
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ:
				setModbusServerRange0Read((ModbusServerRange)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE:
				setModbusServerRange0Write((ModbusServerRange)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ:
				setModbusServerRange1Read((ModbusServerRange)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ:
				setModbusServerRange3Read((ModbusServerRange)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ:
				setModbusServerRange4Read((ModbusServerRange)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE:
				setModbusServerRange4Write((ModbusServerRange)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the setters, so listeners are notified and any removed range child
	 * has its container cleared.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED:
				setAutoUpdateRateEnabled(AUTO_UPDATE_RATE_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE:
				setUpdateRateValue(UPDATE_RATE_VALUE_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ:
				setModbusServerRange0Read((ModbusServerRange)null);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE:
				setModbusServerRange0Write((ModbusServerRange)null);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ:
				setModbusServerRange1Read((ModbusServerRange)null);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ:
				setModbusServerRange3Read((ModbusServerRange)null);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ:
				setModbusServerRange4Read((ModbusServerRange)null);
				return;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE:
				setModbusServerRange4Write((ModbusServerRange)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default or, for ranges, holds a child;
	 * a rate of 0 or a false flag therefore reads as unset even if assigned explicitly.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED:
				return autoUpdateRateEnabled != AUTO_UPDATE_RATE_ENABLED_EDEFAULT;
			case ModbusPackage.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE:
				return updateRateValue != UPDATE_RATE_VALUE_EDEFAULT;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ:
				return modbusServerRange0Read != null;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE:
				return modbusServerRange0Write != null;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ:
				return modbusServerRange1Read != null;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ:
				return modbusServerRange3Read != null;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ:
				return modbusServerRange4Read != null;
			case ModbusPackage.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE:
				return modbusServerRange4Write != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited text; otherwise the two plain attributes are appended, as
	 * in " (autoUpdateRateEnabled: true, updateRateValue: 500)", and the range children are left
	 * out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (autoUpdateRateEnabled: "); //$NON-NLS-1$
		result.append(autoUpdateRateEnabled);
		result.append(", updateRateValue: "); //$NON-NLS-1$
		result.append(updateRateValue);
		result.append(')');
		return result.toString();
	}

} //ModbusServerTableImpl
