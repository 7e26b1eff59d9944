/*
 * Holds the model state of a GroundRail element: two lazily created containment lists of input and
 * output sockets, and one optional contained Note with no back reference on the note's side.
 * setNote moves the note between owners in a fixed order and sends every resulting notification in
 * one dispatch. The reflective methods switch on feature IDs 1 to 3 and pass any other ID to
 * PLadderObjectImpl.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>GroundRail</b></em>'.
 */
public class GroundRailImpl extends PLadderObjectImpl implements GroundRail {
	/**
	 * Null until the getter first runs; eIsSet checks the field so it never forces creation.
	 */
	protected EList<InputSocket> inputSockets;
	protected EList<OutputSocket> outputSockets;
	protected Note note;

	protected GroundRailImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.GROUND_RAIL;
	}

	@Override
	public EList<InputSocket> getInputSockets() {
		if (inputSockets == null) {
			// Feature 1 here, with inverse feature 3 on the socket, which for InputSocket is its
			// parent; adding or removing a socket updates that link on the socket.
			inputSockets = new EObjectContainmentWithInverseEList<InputSocket>(InputSocket.class, this, 1, 3);
		}
		return inputSockets;
	}

	@Override
	public EList<OutputSocket> getOutputSockets() {
		if (outputSockets == null) {
			outputSockets = new EObjectContainmentWithInverseEList<OutputSocket>(OutputSocket.class, this, 2, 3);
		}
		return outputSockets;
	}

	@Override
	public Note getNote() {
		return note;
	}

	/**
	 * Sets the field and queues the SET notification without touching the note itself; setNote and
	 * eInverseRemove each handle the other side before calling it.
	 */
	public NotificationChain basicSetNote(Note newNote, NotificationChain msgs) {
		Note oldNote = note;
		note = newNote;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldNote, newNote);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setNote(Note newNote) {
		// Compared by identity: passing the same Note again makes no change and only fires a SET
		// with equal old and new values when listeners exist.
		if (newNote != note) {
			NotificationChain msgs = null;
			if (note != null) {
				// With no opposite on the note, the link is signalled by EOPPOSITE_FEATURE_BASE -
				// 3; the old note gives up this container before the new note joins it and leaves
				// any earlier container.
				msgs = ((InternalEObject) note).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			if (newNote != null) {
				msgs = ((InternalEObject) newNote).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			// Notifications from the detach and attach are already on msgs; this appends the field
			// change, and the single dispatch delivers them in order.
			msgs = basicSetNote(newNote, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newNote, newNote));
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getInputSockets()).basicAdd(otherEnd, msgs);
		case 2:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getOutputSockets()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList<?>) getInputSockets()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList<?>) getOutputSockets()).basicRemove(otherEnd, msgs);
		case 3:
			// Reached when the held note leaves this rail; only the field is cleared, since the
			// note has already let go.
			return basicSetNote(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getInputSockets();
		case 2:
			return getOutputSockets();
		case 3:
			return getNote();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			getInputSockets().clear();
			getInputSockets().addAll((Collection<? extends InputSocket>) newValue);
			return;
		case 2:
			getOutputSockets().clear();
			getOutputSockets().addAll((Collection<? extends OutputSocket>) newValue);
			return;
		case 3:
			setNote((Note) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// The lists are emptied rather than dropped, and the note is cleared through setNote so it
		// also loses its container link.
		switch (featureID) {
		case 1:
			getInputSockets().clear();
			return;
		case 2:
			getOutputSockets().clear();
			return;
		case 3:
			setNote((Note) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The lists are tested through their fields, not the getters, so checking never creates
		// them; an empty list is reported as unset.
		switch (featureID) {
		case 1:
			return inputSockets != null && !inputSockets.isEmpty();
		case 2:
			return outputSockets != null && !outputSockets.isEmpty();
		case 3:
			return note != null;
		}
		return super.eIsSet(featureID);
	}
} //GroundRailImpl
