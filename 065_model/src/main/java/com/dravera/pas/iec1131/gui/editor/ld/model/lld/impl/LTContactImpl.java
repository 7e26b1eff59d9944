/*
 * Implements an EMF model object for a contact element that has the same five features and the
 * same behaviour as LEContactImpl, differing only in the metaclass it reports. It contains two
 * ordered socket lists plus a note and two variables. Attaching any child makes this object its
 * container, and detaching it clears that link, with notifications sent when listeners are
 * present. The reflective eGet, eSet, eUnset and eIsSet dispatch IDs 1 to 5 to the typed accessors
 * and defer all others to PLadderObjectImpl. IDs 4 and 5 map to 0 and 1 of IWithTwoVars.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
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
 * An implementation of the model object '<em><b>LT Contact</b></em>'.
 */
public class LTContactImpl extends PLadderObjectImpl implements LTContact {
  // Feature IDs: 1 input sockets, 2 output sockets, 3 note, 4 first var, 5 second var.

  /** The cached value of the '{@link #getInputSockets() <em>Input Sockets</em>}' containment reference list. */
  protected EList<InputSocket> inputSockets;

  /**
   * The cached value of the '{@link #getOutputSockets() <em>Output Sockets</em>}' containment reference list.
   *
   * @see #getOutputSockets()
   */
  protected EList<OutputSocket> outputSockets;

  /** The cached value of the '{@link #getNote() <em>Note</em>}' containment reference. */
  protected Note note;

  /** The cached value of the '{@link #getFirstVar() <em>First Var</em>}' containment reference. */
  protected WithName firstVar;

  /** The cached value of the '{@link #getSecondVar() <em>Second Var</em>}' containment reference. */
  protected WithName secondVar;

  /**
   * Nothing is allocated here. The lists come into being on first read, and the single references
   * begin as null.
   */
  protected LTContactImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Reports LT_CONTACT. This is the only line where this class differs from LEContactImpl.
    return LldPackage.Literals.LT_CONTACT;
  }

  @Override
  public EList<InputSocket> getInputSockets() {
    // Lazy creation. eIsSet inspects the field directly, so merely querying never builds an empty
    // list.
    if (this.inputSockets == null) {
      // Feature ID 1 is this list's feature. The value 3 names the back reference in each
      // InputSocket, which the list sets on add and clears on remove.
      this.inputSockets = new EObjectContainmentWithInverseEList<>(InputSocket.class, this,
          1, 3);
    }
    return this.inputSockets;
  }

  @Override
  public EList<OutputSocket> getOutputSockets() {
    if (this.outputSockets == null) {
      // Built the same way as the input list, under feature 2 and with back-reference ID 3 in each
      // OutputSocket.
      this.outputSockets = new EObjectContainmentWithInverseEList<>(OutputSocket.class, this,
          2, 3);
    }
    return this.outputSockets;
  }

  @Override
  public Note getNote() {
    return this.note;
  }

  /**
   * Stores the note without changing its container pointer. If listeners are attached, it chains a
   * SET notification onto msgs, or starts a chain when msgs is null. Dispatching is the caller's
   * job.
   */
  public NotificationChain basicSetNote(final Note newNote, NotificationChain msgs) {
    final Note oldNote = this.note;
    this.note = newNote;
    if (eNotificationRequired()) {
      final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          3, oldNote, newNote);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setNote(final Note newNote) {
    // Uses identity comparison, so only a different instance triggers the container handover.
    if (newNote != this.note) {
      NotificationChain msgs = null;
      if (this.note != null) {
        // Releases the old note. The negative offset from EOPPOSITE_FEATURE_BASE marks containment
        // through feature 3, which has no declared opposite.
        msgs = ((InternalEObject) this.note).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3,
            null, msgs);
      }
      if (newNote != null) {
        // Claims the new note. EMF first removes it from any previous container, and those
        // notifications are merged into msgs.
        msgs = ((InternalEObject) newNote).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null,
            msgs);
      }
      // The assignment comes after both inverse calls so that one dispatch delivers every
      // collected notification.
      msgs = basicSetNote(newNote, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      // Reassigning the current note still notifies, with equal old and new values.
      eNotify(new ENotificationImpl(this, Notification.SET, 3, newNote, newNote));
    }
  }

  @Override
  public WithName getFirstVar() {
    return this.firstVar;
  }

  /**
   * Works the same as basicSetNote, for feature 4.
   */
  public NotificationChain basicSetFirstVar(final WithName newFirstVar, NotificationChain msgs) {
    final WithName oldFirstVar = this.firstVar;
    this.firstVar = newFirstVar;
    if (eNotificationRequired()) {
      final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          4, oldFirstVar, newFirstVar);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setFirstVar(final WithName newFirstVar) {
    // Has the same structure as setNote, with EOPPOSITE_FEATURE_BASE - 4.
    if (newFirstVar != this.firstVar) {
      NotificationChain msgs = null;
      if (this.firstVar != null) {
        msgs = ((InternalEObject) this.firstVar).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE - 4, null, msgs);
      }
      if (newFirstVar != null) {
        msgs = ((InternalEObject) newFirstVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4,
            null, msgs);
      }
      msgs = basicSetFirstVar(newFirstVar, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4, newFirstVar, newFirstVar));
    }
  }

  @Override
  public WithName getSecondVar() {
    return this.secondVar;
  }

  public NotificationChain basicSetSecondVar(final WithName newSecondVar, NotificationChain msgs) {
    final WithName oldSecondVar = this.secondVar;
    this.secondVar = newSecondVar;
    if (eNotificationRequired()) {
      final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          5, oldSecondVar, newSecondVar);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setSecondVar(final WithName newSecondVar) {
    // Has the same structure as setNote, with EOPPOSITE_FEATURE_BASE - 5.
    if (newSecondVar != this.secondVar) {
      NotificationChain msgs = null;
      if (this.secondVar != null) {
        msgs = ((InternalEObject) this.secondVar).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE - 5, null, msgs);
      }
      if (newSecondVar != null) {
        msgs = ((InternalEObject) newSecondVar).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE - 5, null, msgs);
      }
      msgs = basicSetSecondVar(newSecondVar, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5, newSecondVar, newSecondVar));
    }
  }

  @Override
  public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    // A socket naming this object as its container arrives here. basicAdd adds it to the list
    // without calling back into the socket, which would otherwise loop.
    switch (featureID) {
    case 1:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getInputSockets()).basicAdd(otherEnd, msgs);
    case 2:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getOutputSockets()).basicAdd(otherEnd, msgs);
    default:
      return super.eInverseAdd(otherEnd, featureID, msgs);
    }
  }

  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    // Runs when a child departs. The child is taken out of its list, or the field is nulled
    // through the basic setter, with no call back into the child.
    switch (featureID) {
    case 1:
      return ((InternalEList<?>) getInputSockets()).basicRemove(otherEnd, msgs);
    case 2:
      return ((InternalEList<?>) getOutputSockets()).basicRemove(otherEnd, msgs);
    case 3:
      return basicSetNote(null, msgs);
    case 4:
      return basicSetFirstVar(null, msgs);
    case 5:
      return basicSetSecondVar(null, msgs);
    default:
      return super.eInverseRemove(otherEnd, featureID, msgs);
    }
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    // For IDs 1 to 5 the resolve and coreType flags play no part. The lists are returned as the
    // live fields.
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
    default:
      return super.eGet(featureID, resolve, coreType);
    }
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
    case 1:
      // Expects a collection of sockets. Clearing first detaches every current socket. For
      // example, eSet(2, [x]) on [y, z] detaches y and z and then adopts x.
      getInputSockets().clear();
      getInputSockets().addAll((Collection<? extends InputSocket>) newValue);
      return;
    case 2:
      getOutputSockets().clear();
      getOutputSockets().addAll((Collection<? extends OutputSocket>) newValue);
      return;
    case 3:
      // Routed through the setters so that container handover and notifications behave as in a
      // direct call.
      setNote((Note) newValue);
      return;
    case 4:
      setFirstVar((WithName) newValue);
      return;
    case 5:
      setSecondVar((WithName) newValue);
      return;
    default:
      super.eSet(featureID, newValue);
      return;
    }
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
    case 1:
      // For lists, unsetting means emptying, and the getter creates the list if needed. For
      // references it means setting null.
      getInputSockets().clear();
      return;
    case 2:
      getOutputSockets().clear();
      return;
    case 3:
      setNote((Note) null);
      return;
    case 4:
      setFirstVar((WithName) null);
      return;
    case 5:
      setSecondVar((WithName) null);
      return;
    default:
      super.eUnset(featureID);
      return;
    }
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
    case 1:
      // An existing but empty list is reported as unset, the same as a missing one.
      return this.inputSockets != null && !this.inputSockets.isEmpty();
    case 2:
      return this.outputSockets != null && !this.outputSockets.isEmpty();
    case 3:
      return this.note != null;
    case 4:
      return this.firstVar != null;
    case 5:
      return this.secondVar != null;
    default:
      return super.eIsSet(featureID);
    }
  }

  // IWithTwoVars feature IDs: 0 first var, 1 second var.
  @Override
  public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
    // Translates IDs 4 and 5 into IWithTwoVars IDs 0 and 1. Other IDs yield -1 for that interface,
    // and all other base classes are delegated.
    if (baseClass == IWithTwoVars.class) {
      switch (derivedFeatureID) {
      case 4:
        return 0;
      case 5:
        return 1;
      default:
        return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
    // Performs the reverse lookup, from interface IDs 0 and 1 back to 4 and 5, with -1 for
    // anything else.
    if (baseClass == IWithTwoVars.class) {
      switch (baseFeatureID) {
      case 0:
        return 4;
      case 1:
        return 5;
      default:
        return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

} //LTContactImpl
