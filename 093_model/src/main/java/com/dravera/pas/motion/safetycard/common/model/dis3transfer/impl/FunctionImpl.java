/*
 * Models a function through its type and name strings, three owned child objects (config, inputs
 * and outputs) and two position strings, col and row. The attribute setters overwrite the field
 * and notify listeners. The three child setters keep the containment link consistent on both
 * sides. Each one detaches the old child, attaches the new child, stores it, and then sends all
 * resulting notifications together. eInverseRemove is the path EMF takes when a child moves
 * elsewhere, and it clears the matching field without further callbacks. The reflective methods
 * map Dis3transferPackage feature IDs onto these accessors.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Function</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getConfig <em>Config</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getInputs <em>Inputs</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getCol <em>Col</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionImpl#getRow <em>Row</em>}</li>
 * </ul>
 */
public class FunctionImpl extends MinimalEObjectImpl.Container implements Function {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfig() <em>Config</em>}' containment reference.
	 * @see #getConfig()
	 */
	protected FunctionConfig config;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference.
	 * @see #getInputs()
	 */
	protected FunctionInputs inputs;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference.
	 * @see #getOutputs()
	 */
	protected FunctionOutputs outputs;

	/**
	 * The default value of the '{@link #getCol() <em>Col</em>}' attribute.
	 * @see #getCol()
	 */
	protected static final String COL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCol() <em>Col</em>}' attribute.
	 * @see #getCol()
	 */
	protected String col = COL_EDEFAULT;

	/**
	 * The default value of the '{@link #getRow() <em>Row</em>}' attribute.
	 * @see #getRow()
	 */
	protected static final String ROW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRow() <em>Row</em>}' attribute.
	 * @see #getRow()
	 */
	protected String row = ROW_EDEFAULT;

	protected FunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs handled in the switch statements below must belong to the FUNCTION class
		// returned here.
		return Dis3transferPackage.Literals.FUNCTION;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		// Same store-then-notify pattern as every plain attribute setter in this class: the old
		// value is captured first so the notification can carry both values.
		type = newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__TYPE, oldType, type));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__NAME, oldName, name));
		}
	}

	@Override
	public FunctionConfig getConfig() {
		return config;
	}

	/**
	 * Stores the new config without touching the container link of either child; setConfig and
	 * eInverseRemove take care of that. If listeners exist, the SET notification is appended to
	 * msgs, or becomes the chain when msgs is null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetConfig(FunctionConfig newConfig, NotificationChain msgs) {
		FunctionConfig oldConfig = config;
		config = newConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__CONFIG, oldConfig, newConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setConfig(FunctionConfig newConfig) {
		// If the same instance is passed again, the links are left unchanged and only a touch
		// notification is sent, with equal old and new values.
		if (newConfig != config) {
			NotificationChain msgs = null;
			// The old config drops its container link first. EOPPOSITE_FEATURE_BASE minus the
			// feature ID is how EMF identifies a containment link that has no explicit opposite
			// feature.
			if (config != null)
				msgs = ((InternalEObject)config).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__CONFIG, null, msgs);
			// eInverseAdd makes this object the container of the new config and takes it out of
			// any container it had before.
			if (newConfig != null)
				msgs = ((InternalEObject)newConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__CONFIG, null, msgs);
			// The field is assigned last, so both inverse steps see the old state, and all their
			// notifications share one chain.
			msgs = basicSetConfig(newConfig, msgs);
			// A single dispatch at the end means listeners see only the finished state. For
			// example, replacing config A with B sends the notifications collected from A, from B
			// and from this SET in one batch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__CONFIG, newConfig, newConfig));
	}

	@Override
	public FunctionInputs getInputs() {
		return inputs;
	}

	/**
	 * Like basicSetConfig, but for inputs: only the field and its notification are handled, and
	 * the container links are left to the caller.
	 */
	public NotificationChain basicSetInputs(FunctionInputs newInputs, NotificationChain msgs) {
		FunctionInputs oldInputs = inputs;
		inputs = newInputs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__INPUTS, oldInputs, newInputs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInputs(FunctionInputs newInputs) {
		// Follows the same detach, attach, store and dispatch order as setConfig, applied to the
		// inputs child.
		if (newInputs != inputs) {
			NotificationChain msgs = null;
			if (inputs != null)
				msgs = ((InternalEObject)inputs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__INPUTS, null, msgs);
			if (newInputs != null)
				msgs = ((InternalEObject)newInputs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__INPUTS, null, msgs);
			msgs = basicSetInputs(newInputs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__INPUTS, newInputs, newInputs));
	}

	@Override
	public FunctionOutputs getOutputs() {
		return outputs;
	}

	/**
	 * Like basicSetConfig, but for outputs: only the field and its notification are handled, and
	 * the container links are left to the caller.
	 */
	public NotificationChain basicSetOutputs(FunctionOutputs newOutputs, NotificationChain msgs) {
		FunctionOutputs oldOutputs = outputs;
		outputs = newOutputs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__OUTPUTS, oldOutputs, newOutputs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOutputs(FunctionOutputs newOutputs) {
		// Follows the same detach, attach, store and dispatch order as setConfig, applied to the
		// outputs child.
		if (newOutputs != outputs) {
			NotificationChain msgs = null;
			if (outputs != null)
				msgs = ((InternalEObject)outputs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__OUTPUTS, null, msgs);
			if (newOutputs != null)
				msgs = ((InternalEObject)newOutputs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.FUNCTION__OUTPUTS, null, msgs);
			msgs = basicSetOutputs(newOutputs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__OUTPUTS, newOutputs, newOutputs));
	}

	@Override
	public String getCol() {
		// Unlike type and name, col and row default to null, so a new function reports them as
		// unset until a value is assigned.
		return col;
	}

	@Override
	public void setCol(String newCol) {
		String oldCol = col;
		col = newCol;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__COL, oldCol, col));
		}
	}

	@Override
	public String getRow() {
		return row;
	}

	@Override
	public void setRow(String newRow) {
		String oldRow = row;
		row = newRow;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.FUNCTION__ROW, oldRow, row));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a child leaves this object, for example when another container adopts it.
		// Only the field is cleared here, because the child side is already being handled, and the
		// returned chain carries the SET notification.
		switch (featureID) {
			case Dis3transferPackage.FUNCTION__CONFIG:
				return basicSetConfig(null, msgs);
			case Dis3transferPackage.FUNCTION__INPUTS:
				return basicSetInputs(null, msgs);
			case Dis3transferPackage.FUNCTION__OUTPUTS:
				return basicSetOutputs(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION__TYPE:
				return getType();
			case Dis3transferPackage.FUNCTION__NAME:
				return getName();
			case Dis3transferPackage.FUNCTION__CONFIG:
				return getConfig();
			case Dis3transferPackage.FUNCTION__INPUTS:
				return getInputs();
			case Dis3transferPackage.FUNCTION__OUTPUTS:
				return getOutputs();
			case Dis3transferPackage.FUNCTION__COL:
				return getCol();
			case Dis3transferPackage.FUNCTION__ROW:
				return getRow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION__TYPE:
				setType((String)newValue);
				return;
			case Dis3transferPackage.FUNCTION__NAME:
				setName((String)newValue);
				return;
			case Dis3transferPackage.FUNCTION__CONFIG:
				// A value of the wrong type fails the cast with a ClassCastException before any
				// links change.
				setConfig((FunctionConfig)newValue);
				return;
			case Dis3transferPackage.FUNCTION__INPUTS:
				setInputs((FunctionInputs)newValue);
				return;
			case Dis3transferPackage.FUNCTION__OUTPUTS:
				setOutputs((FunctionOutputs)newValue);
				return;
			case Dis3transferPackage.FUNCTION__COL:
				setCol((String)newValue);
				return;
			case Dis3transferPackage.FUNCTION__ROW:
				setRow((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case Dis3transferPackage.FUNCTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case Dis3transferPackage.FUNCTION__CONFIG:
				// Unsetting a child goes through the full setter with null, so the old child's
				// container link is cleared as well as the field.
				setConfig((FunctionConfig)null);
				return;
			case Dis3transferPackage.FUNCTION__INPUTS:
				setInputs((FunctionInputs)null);
				return;
			case Dis3transferPackage.FUNCTION__OUTPUTS:
				setOutputs((FunctionOutputs)null);
				return;
			case Dis3transferPackage.FUNCTION__COL:
				// Resets col to its null default rather than to an empty string.
				setCol(COL_EDEFAULT);
				return;
			case Dis3transferPackage.FUNCTION__ROW:
				setRow(ROW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case Dis3transferPackage.FUNCTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case Dis3transferPackage.FUNCTION__CONFIG:
				// A child reference counts as set whenever it is non-null, since it has no default
				// to compare against.
				return config != null;
			case Dis3transferPackage.FUNCTION__INPUTS:
				return inputs != null;
			case Dis3transferPackage.FUNCTION__OUTPUTS:
				return outputs != null;
			case Dis3transferPackage.FUNCTION__COL:
				// Because COL_EDEFAULT is null, this reduces to col != null, so an empty string
				// still counts as set.
				return COL_EDEFAULT == null ? col != null : !COL_EDEFAULT.equals(col);
			case Dis3transferPackage.FUNCTION__ROW:
				return ROW_EDEFAULT == null ? row != null : !ROW_EDEFAULT.equals(row);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text and skips the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// Only the four string attributes are printed. Config, inputs and outputs are left out, so
		// printing never walks into the child objects.
		result.append(" (type: ");
		result.append(type);
		result.append(", name: ");
		result.append(name);
		result.append(", col: ");
		result.append(col);
		result.append(", row: ");
		result.append(row);
		result.append(')');
		return result.toString();
	}

} // FunctionImpl
