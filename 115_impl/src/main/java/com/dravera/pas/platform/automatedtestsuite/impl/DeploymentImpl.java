/*
 * Models a Deployment that holds three single-valued containment references, an IO mapping, a
 * resource mapping and an aspect mapping, under feature IDs 0, 1 and 2. Each public setter first
 * detaches the old child with eInverseRemove, then attaches the new one with eInverseAdd. It then
 * stores the field through the matching basicSet method and dispatches all the queued
 * notifications together. The reflective eGet, eSet, eUnset and eIsSet methods route a feature ID
 * to the typed accessors. eInverseRemove clears a field when the child side ends the link, and IDs
 * other than 0 to 2 go to the superclass.
 */
package com.dravera.pas.platform.automatedtestsuite.impl;

import com.dravera.pas.platform.automatedtestsuite.AspectMapping;
import com.dravera.pas.platform.automatedtestsuite.AutomatedtestsuitePackage;
import com.dravera.pas.platform.automatedtestsuite.Deployment;
import com.dravera.pas.platform.automatedtestsuite.IOMapping;
import com.dravera.pas.platform.automatedtestsuite.ResMapping;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Deployment</b></em>'.
 *
 * <p>The following features are implemented (feature IDs 0, 1 and 2):
 *
 * <ul>
 *   <li>{@link
 *       com.dravera.pas.platform.automatedtestsuite.impl.DeploymentImpl#getIoMapping <em>Io
 *       Mapping</em>}
 *   <li>{@link
 *       com.dravera.pas.platform.automatedtestsuite.impl.DeploymentImpl#getResMapping <em>Res
 *       Mapping</em>}
 *   <li>{@link
 *       com.dravera.pas.platform.automatedtestsuite.impl.DeploymentImpl#getAspectMapping <em>Aspect
 *       Mapping</em>}
 * </ul>
 */
public class DeploymentImpl extends EObjectImpl implements Deployment {
  /** The cached value of the '{@link #getIoMapping() <em>Io Mapping</em>}' containment reference.
   *
   * @see #getIoMapping()
   */
  protected IOMapping ioMapping;

  /** The cached value of the '{@link #getResMapping() <em>Res Mapping</em>}' containment reference.
   *
   * @see #getResMapping()
   */
  protected ResMapping resMapping;

  /** The cached value of the '{@link #getAspectMapping() <em>Aspect Mapping</em>}' containment reference.
   *
   * @see #getAspectMapping()
   */
  protected AspectMapping aspectMapping;

  /**
   * All three fields start null, so a new instance reports every feature as unset through eIsSet.
   */
  protected DeploymentImpl() {}

  @Override
  protected EClass eStaticClass() {
    // The feature IDs 0, 1 and 2 used in the reflective methods below are read against this
    // metaclass literal.
    return AutomatedtestsuitePackage.Literals.DEPLOYMENT;
  }

  @Override
  public IOMapping getIoMapping() {
    return ioMapping;
  }

  /**
   * Stores the value without touching the child's side of the link. If notification is required,
   * the SET event becomes the chain head when msgs is null, or is appended otherwise. With no
   * listeners, msgs comes back unchanged and may be null. The caller must dispatch the returned
   * chain.
   */
  public NotificationChain basicSetIoMapping(IOMapping newIoMapping, NotificationChain msgs) {
    IOMapping oldIoMapping = ioMapping;
    ioMapping = newIoMapping;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this, Notification.SET, 0, oldIoMapping, newIoMapping);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setIoMapping(IOMapping newIoMapping) {
    // Compares by identity. Passing the instance already held skips the inverse calls entirely,
    // but a SET event whose old and new values are equal is still sent when listeners exist.
    if (newIoMapping != ioMapping) {
      NotificationChain msgs = null;
      // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child which container feature of
      // this object held it. The old child is detached before the new one is attached.
      if (ioMapping != null)
        msgs = ((InternalEObject) ioMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
      if (newIoMapping != null)
        msgs = ((InternalEObject) newIoMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
      // The field is assigned last so its notification joins the same chain as any raised by the
      // inverse calls.
      msgs = basicSetIoMapping(newIoMapping, msgs);
      if (msgs != null) {
        // A single dispatch fires every queued event after all the state changes are done.
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, newIoMapping, newIoMapping));
  }

  @Override
  public ResMapping getResMapping() {
    return resMapping;
  }

  public NotificationChain basicSetResMapping(ResMapping newResMapping, NotificationChain msgs) {
    ResMapping oldResMapping = resMapping;
    resMapping = newResMapping;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this, Notification.SET, 1, oldResMapping, newResMapping);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setResMapping(ResMapping newResMapping) {
    // Follows the same detach, attach, store and dispatch order as setIoMapping, using feature ID
    // 1.
    if (newResMapping != resMapping) {
      NotificationChain msgs = null;
      if (resMapping != null)
        msgs = ((InternalEObject) resMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
      if (newResMapping != null)
        msgs = ((InternalEObject) newResMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
      msgs = basicSetResMapping(newResMapping, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, newResMapping, newResMapping));
  }

  @Override
  public AspectMapping getAspectMapping() {
    return aspectMapping;
  }

  public NotificationChain basicSetAspectMapping(AspectMapping newAspectMapping, NotificationChain msgs) {
    AspectMapping oldAspectMapping = aspectMapping;
    aspectMapping = newAspectMapping;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this, Notification.SET, 2, oldAspectMapping, newAspectMapping);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setAspectMapping(AspectMapping newAspectMapping) {
    // Follows the same order again with feature ID 2. Passing null only detaches the current child
    // and fires one SET event.
    if (newAspectMapping != aspectMapping) {
      NotificationChain msgs = null;
      if (aspectMapping != null)
        msgs = ((InternalEObject) aspectMapping).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
      if (newAspectMapping != null)
        msgs = ((InternalEObject) newAspectMapping).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
      msgs = basicSetAspectMapping(newAspectMapping, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, newAspectMapping, newAspectMapping));
  }

  /**
   * Reached when a contained child ends the link from its side. Clearing through basicSet avoids
   * calling back into the child, so the two sides never recurse into each other.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case 0:
      return basicSetIoMapping(null, msgs);
    case 1:
      return basicSetResMapping(null, msgs);
    case 2:
      return basicSetAspectMapping(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // The resolve and coreType flags have no effect on these three features, which return the
    // stored field as is.
    switch (featureID) {
    case 0:
      return getIoMapping();
    case 1:
      return getResMapping();
    case 2:
      return getAspectMapping();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    // The cast throws ClassCastException if newValue does not match the feature's type. A null
    // value passes the cast and clears the reference.
    switch (featureID) {
    case 0:
      setIoMapping((IOMapping) newValue);
      return;
    case 1:
      setResMapping((ResMapping) newValue);
      return;
    case 2:
      setAspectMapping((AspectMapping) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Unsetting goes through the public setter, so the old child is still detached and listeners
    // get a SET event to null.
    switch (featureID) {
    case 0:
      setIoMapping((IOMapping) null);
      return;
    case 1:
      setResMapping((ResMapping) null);
      return;
    case 2:
      setAspectMapping((AspectMapping) null);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    // A feature counts as set exactly when its field is non-null, so setting null and unsetting
    // cannot be told apart.
    switch (featureID) {
    case 0:
      return ioMapping != null;
    case 1:
      return resMapping != null;
    case 2:
      return aspectMapping != null;
    }
    return super.eIsSet(featureID);
  }
} // DeploymentImpl
