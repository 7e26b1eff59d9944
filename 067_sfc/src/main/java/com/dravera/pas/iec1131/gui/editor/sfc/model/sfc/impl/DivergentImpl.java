/*
 * Stores one divergent node of the chart: an id, a branch type, one input reference and an ordered
 * list of output references, none of which are contained. Values are read and written either
 * through the typed accessors or through EMF's reflective eGet, eSet, eUnset and eIsSet. Those
 * methods switch on the numbers 0 id, 1 branchType, 2 input and 3 outputs, which must stay equal
 * to SfcPackage's DIVERGENT constants. Setters send a notification only when eNotificationRequired
 * is true, so an object with no adapters fires nothing.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import java.util.Collection;
import java.util.Collections;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Divergent</b></em>'.
 */
public class DivergentImpl extends MinimalEObjectImpl.Container implements Divergent {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;
	/**
	 * eIsSet treats any branch type other than this default as set.
	 */
	protected static final BranchType BRANCH_TYPE_EDEFAULT = BranchType.ALTERNATIVE;

	protected BranchType branchType = BRANCH_TYPE_EDEFAULT;
	protected IWithMultipleConnections input;
	protected EList<IWithMultipleConnections> outputs;

	protected DivergentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.DIVERGENT;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
	}

	@Override
	public BranchType getBranchType() {
		return branchType;
	}

	@Override
	public void setBranchType(BranchType newBranchType) {
		BranchType oldBranchType = branchType;
		// null falls back to the default. For example, setBranchType(null) on a PARALLEL node
		// stores ALTERNATIVE and notifies the change from PARALLEL to ALTERNATIVE.
		branchType = newBranchType == null ? BRANCH_TYPE_EDEFAULT : newBranchType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBranchType, branchType));
		}
	}

	@Override
	public IWithMultipleConnections getInput() {
		// A proxy input is replaced in the field by its resolved object, and a RESOLVE
		// notification is sent only when resolution actually produced a different object.
		if (input != null && input.eIsProxy()) {
			InternalEObject oldInput = (InternalEObject) input;
			input = (IWithMultipleConnections) eResolveProxy(oldInput);
			if (input != oldInput) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldInput, input));
				}
			}
		}
		return input;
	}

	/**
	 * Returns the raw field without resolving proxies; eGet uses it when asked not to resolve.
	 */
	public IWithMultipleConnections basicGetInput() {
		return input;
	}

	@Override
	public void setInput(IWithMultipleConnections newInput) {
		IWithMultipleConnections oldInput = input;
		input = newInput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInput, input));
		}
	}

	@Override
	public EList<IWithMultipleConnections> getOutputs() {
		if (outputs == null) {
			// Created lazily on first use. It carries this object and feature 3, so list changes
			// are reported as changes to outputs.
			outputs = new EObjectResolvingEList<IWithMultipleConnections>(IWithMultipleConnections.class, this, 3);
		}
		return outputs;
	}


	@Override
	public EList<IWithMultipleConnections> getInputs() {
		// Builds a new one-element list on every call, not backed by the field, so adding to it
		// does not change the input. With no input, the list holds a single null.
		return new BasicEList<>(Collections.singletonList(getInput()));
	}

	@Override
	public void addInput(IWithMultipleConnections input) {
		// With only one input slot, adding replaces any existing input.
		setInput(input);
	}

	@Override
	public void addOutput(IWithMultipleConnections output) {
		getOutputs().add(output);
	}

	@Override
	public void addOutput(WithConnections output) {
		getOutputs().add(output);
	}

	@Override
	public void removeOutput(WithConnections output) {
		getOutputs().remove(output);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getBranchType();
		case 2:
			if (resolve) {
				return getInput();
			}
			return basicGetInput();
		case 3:
			return getOutputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		case 1:
			setBranchType((BranchType) newValue);
			return;
		case 2:
			setInput((IWithMultipleConnections) newValue);
			return;
		case 3:
			// A reflective set replaces the whole outputs list with the given collection.
			getOutputs().clear();
			getOutputs().addAll((Collection<? extends IWithMultipleConnections>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			setBranchType(BRANCH_TYPE_EDEFAULT);
			return;
		case 2:
			setInput((IWithMultipleConnections) null);
			return;
		case 3:
			getOutputs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Because the default is null, id counts as set exactly when it is non-null.
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return branchType != BRANCH_TYPE_EDEFAULT;
		case 2:
			return input != null;
		case 3:
			// An outputs list that was never created or is empty both count as unset.
			return outputs != null && !outputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a resolved node this gives the base text followed by, for example, (id: null,
		// branchType: Alternative), since BranchType prints its literal.
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", branchType: ");
		result.append(branchType);
		result.append(')');
		return result.toString();
	}
} //DivergentImpl
