/*
 * Implements the NE contact element as an EMF object with five structural features: two
 * containment lists of input and output sockets and three single containment references (a note
 * and two named variables). Each single reference uses a setter that detaches the old child,
 * attaches the new one and then records the change, batching all notifications into one chain that
 * is dispatched once at the end. The reflective eGet, eSet, eUnset, eIsSet and inverse methods all
 * dispatch on the same feature IDs 1 to 5 and defer any other ID to PLadderObjectImpl. The two
 * variable features are also exposed under IWithTwoVars's own feature numbering through the
 * base/derived ID mapping.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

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
 * An implementation of the model object '<em><b>NE Contact</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getInputSockets <em>Input Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getOutputSockets <em>Output Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getNote <em>Note</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getFirstVar <em>First Var</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getSecondVar <em>Second Var</em>}</li>
 * </ul>
 * </p>
 */
public class NEContactImpl extends PLadderObjectImpl implements NEContact {
	/**
	 * The cached value of the '{@link #getInputSockets() <em>Input Sockets</em>}' containment reference list.
	 * @see #getInputSockets()
	 */
	protected EList<InputSocket> inputSockets;

	/**
	 * The cached value of the '{@link #getOutputSockets() <em>Output Sockets</em>}' containment reference list.
	 * @see #getOutputSockets()
	 */
	protected EList<OutputSocket> outputSockets;

	/**
	 * The cached value of the '{@link #getNote() <em>Note</em>}' containment reference.
	 * @see #getNote()
	 */
	protected Note note;

	/**
	 * The cached value of the '{@link #getFirstVar() <em>First Var</em>}' containment reference.
	 * @see #getFirstVar()
	 */
	protected WithName firstVar;

	/**
	 * The cached value of the '{@link #getSecondVar() <em>Second Var</em>}' containment reference.
	 * @see #getSecondVar()
	 */
	protected WithName secondVar;

	/**
	 * Constructor is protected, so outside this package and its subclasses instances come from the
	 * package factory's createNEContact.
	 */
	protected NEContactImpl() {
		super();
	}

	/**
	 * Ties this class to its metaclass in the package; the feature IDs used throughout must match
	 * that metaclass's feature order.
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.NE_CONTACT;
	}

	/**
	 * The list is created lazily on first access, so the field can be null, which is why eIsSet
	 * checks for null before testing emptiness.
	 */
	public EList<InputSocket> getInputSockets() {
		if (inputSockets == null) {
			// The list acts as feature 1 of this object and, on every add or remove, updates
			// feature 3 on the socket so the socket's back-reference stays consistent with
			// membership here.
			inputSockets = new EObjectContainmentWithInverseEList<InputSocket>(InputSocket.class, this, 1, 3);
		}
		return inputSockets;
	}

	public EList<OutputSocket> getOutputSockets() {
		if (outputSockets == null) {
			// Same as the input list, but registered as feature 2; output sockets also use their
			// own feature 3 as the back-reference.
			outputSockets = new EObjectContainmentWithInverseEList<OutputSocket>(OutputSocket.class, this, 2, 3);
		}
		return outputSockets;
	}

	public Note getNote() {
		return note;
	}

	/**
	 * Only swaps the field and queues a SET notification for feature 3; it does no inverse
	 * bookkeeping, so callers that use it directly must already have detached or attached the
	 * child themselves, as setNote and eInverseRemove do.
	 */
	public NotificationChain basicSetNote(Note newNote, NotificationChain msgs) {
		Note oldNote = note;
		note = newNote;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldNote, newNote);
			// Starts a new chain when none was passed in, otherwise appends, so a single dispatch
			// can deliver several related changes together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * A setter for a containment: reassigning the same note does not reattach it, only emits a
	 * touch notification whose old and new values are equal.
	 */
	public void setNote(Note newNote) {
		if (newNote != note) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for a containment with
			// no opposite feature, telling the old child it is leaving this container through
			// feature 3.
			if (note != null)
				msgs = ((InternalEObject)note).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			// Attaching the new note through eInverseAdd also removes it from any previous
			// container, so a note held elsewhere is moved rather than shared.
			if (newNote != null)
				msgs = ((InternalEObject)newNote).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetNote(newNote, msgs);
			// Dispatch happens only after the field is updated, so listeners see the object in its
			// final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newNote, newNote));
	}

	public WithName getFirstVar() {
		return firstVar;
	}

	/**
	 * Same pattern as basicSetNote for feature 4; setFirstVar below does the detach and attach
	 * steps in the same order as setNote.
	 */
	public NotificationChain basicSetFirstVar(WithName newFirstVar, NotificationChain msgs) {
		WithName oldFirstVar = firstVar;
		firstVar = newFirstVar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldFirstVar, newFirstVar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFirstVar(WithName newFirstVar) {
		if (newFirstVar != firstVar) {
			NotificationChain msgs = null;
			if (firstVar != null)
				msgs = ((InternalEObject)firstVar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newFirstVar != null)
				msgs = ((InternalEObject)newFirstVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetFirstVar(newFirstVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newFirstVar, newFirstVar));
	}

	public WithName getSecondVar() {
		return secondVar;
	}

	/**
	 * Same pattern for feature 5; setSecondVar mirrors setNote with ID 5.
	 */
	public NotificationChain basicSetSecondVar(WithName newSecondVar, NotificationChain msgs) {
		WithName oldSecondVar = secondVar;
		secondVar = newSecondVar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldSecondVar, newSecondVar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecondVar(WithName newSecondVar) {
		if (newSecondVar != secondVar) {
			NotificationChain msgs = null;
			if (secondVar != null)
				msgs = ((InternalEObject)secondVar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newSecondVar != null)
				msgs = ((InternalEObject)newSecondVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetSecondVar(newSecondVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newSecondVar, newSecondVar));
	}

	/**
	 * Called when a socket is added from its own side; the list's basicAdd inserts it without
	 * calling back into the socket, avoiding an endless loop of inverse updates.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getInputSockets()).basicAdd(otherEnd, msgs);
			case 2:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOutputSockets()).basicAdd(otherEnd, msgs);
		}
		// Single references have no case here because they have no opposite; any other ID,
		// including those inherited, is handled by the superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when a child is being taken from this container, for example when it is moved to
	 * another element; lists drop the member, single references are simply cleared to null.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getInputSockets()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getOutputSockets()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetNote(null, msgs);
			case 4:
				return basicSetFirstVar(null, msgs);
			case 5:
				return basicSetSecondVar(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags are ignored for these features because containment children
	 * are returned directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getInputSockets();
			case 2:
				return getOutputSockets();
			case 3:
				return getNote();
			case 4:
				return getFirstVar();
			case 5:
				return getSecondVar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For list features the incoming collection replaces the whole contents: the list is cleared
	 * before the new members are added.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				getInputSockets().clear();
				getInputSockets().addAll((Collection<? extends InputSocket>)newValue);
				return;
			case 2:
				getOutputSockets().clear();
				getOutputSockets().addAll((Collection<? extends OutputSocket>)newValue);
				return;
			case 3:
				setNote((Note)newValue);
				return;
			case 4:
				setFirstVar((WithName)newValue);
				return;
			case 5:
				setSecondVar((WithName)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a list empties it but keeps the list object; unsetting a reference goes through
	 * the normal setter, so the old child is detached and notifications fire.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getInputSockets().clear();
				return;
			case 2:
				getOutputSockets().clear();
				return;
			case 3:
				setNote((Note)null);
				return;
			case 4:
				setFirstVar((WithName)null);
				return;
			case 5:
				setSecondVar((WithName)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// An empty list counts as not set, the same state eUnset leaves behind.
				return inputSockets != null && !inputSockets.isEmpty();
			case 2:
				return outputSockets != null && !outputSockets.isEmpty();
			case 3:
				return note != null;
			case 4:
				return firstVar != null;
			case 5:
				return secondVar != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature IDs into IWithTwoVars's numbering, so code written against
	 * that interface can find firstVar as 0 and secondVar as 1; other IDs are not members of that
	 * interface and give -1.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IWithTwoVars.class) {
			switch (derivedFeatureID) {
				case 4: return 0;
				case 5: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * The reverse of the mapping above: IWithTwoVars feature 0 becomes 4 and 1 becomes 5 here, and
	 * any other base ID gives -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IWithTwoVars.class) {
			switch (baseFeatureID) {
				case 0: return 4;
				case 1: return 5;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

}
