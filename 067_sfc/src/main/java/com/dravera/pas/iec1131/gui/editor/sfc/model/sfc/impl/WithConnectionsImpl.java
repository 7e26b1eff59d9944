/*
 * Base chart node with an id and exactly one input and one output neighbour, both plain cross
 * references rather than contained objects. The getters resolve a proxy neighbour on access, store
 * the resolved object and report the change with a RESOLVE notification. The basicGet variants
 * return the raw field and back reflective reads made with resolve set to false. The list-shaped
 * getters and the add methods adapt the single fields to a list-style API, so adding always
 * replaces. Subclasses number their own features from 3 upward.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import java.util.Collections;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>WithConnections</b></em>'.
 */
public class WithConnectionsImpl extends MinimalEObjectImpl.Container implements WithConnections {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;
	/**
	 * Not contained: setting this never changes the neighbour's container, and the neighbour may
	 * remain a proxy until getInput resolves it.
	 */
	protected IWithMultipleConnections input;
	protected IWithMultipleConnections output;

	protected WithConnectionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.WITH_CONNECTIONS;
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
	public IWithMultipleConnections getInput() {
		if (input != null && input.eIsProxy()) {
			InternalEObject oldInput = (InternalEObject) input;
			// eResolveProxy returns the loaded object, or the same proxy when it cannot resolve
			// it.
			input = (IWithMultipleConnections) eResolveProxy(oldInput);
			// A notification is sent only when resolution yields a different object; an unresolved
			// proxy stays in the field silently.
			if (input != oldInput) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldInput, input));
				}
			}
		}
		return input;
	}

	public IWithMultipleConnections basicGetInput() {
		return input;
	}

	@Override
	public void setInput(IWithMultipleConnections newInput) {
		IWithMultipleConnections oldInput = input;
		// Unlike the contained assignment, no inverse call is made here; only this node's field
		// and its listeners are affected.
		input = newInput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInput, input));
		}
	}

	@Override
	public IWithMultipleConnections getOutput() {
		if (output != null && output.eIsProxy()) {
			InternalEObject oldOutput = (InternalEObject) output;
			output = (IWithMultipleConnections) eResolveProxy(oldOutput);
			if (output != oldOutput) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldOutput, output));
				}
			}
		}
		return output;
	}

	public IWithMultipleConnections basicGetOutput() {
		return output;
	}

	@Override
	public void setOutput(IWithMultipleConnections newOutput) {
		IWithMultipleConnections oldOutput = output;
		output = newOutput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOutput, output));
		}
	}

	@Override
	public EList<IWithMultipleConnections> getOutputs() {
		// A new list is built on every call, so adding to or removing from the returned list
		// leaves the output field unchanged.
		return new BasicEList<>(Collections.singletonList(getOutput()));
	}

	@Override
	public EList<IWithMultipleConnections> getInputs() {
		return new BasicEList<>(Collections.singletonList(getInput()));
	}

	@Override
	public void addInput(IWithMultipleConnections input) {
		// Only one input is held, so a second addInput replaces the first rather than appending to
		// it.
		setInput(input);
	}

	@Override
	public void addOutput(IWithMultipleConnections output) {
		setOutput(output);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			// With resolve false, the stored reference is returned as is, possibly a proxy, and
			// nothing is loaded.
			if (resolve) {
				return getInput();
			}
			return basicGetInput();
		case 2:
			if (resolve) {
				return getOutput();
			}
			return basicGetOutput();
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
			setInput((IWithMultipleConnections) newValue);
			return;
		case 2:
			setOutput((IWithMultipleConnections) newValue);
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
			setInput((IWithMultipleConnections) null);
			return;
		case 2:
			setOutput((IWithMultipleConnections) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			// Unset means null, since a reference has no other default.
			return input != null;
		case 2:
			return output != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}
} //WithConnectionsImpl
