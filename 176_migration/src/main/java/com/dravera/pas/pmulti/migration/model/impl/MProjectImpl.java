/*
 * Models a project as a named element that owns five containment lists (programs, pous,
 * components, deployments and devices) plus one optional MInfo object. Lists are created on first
 * access. The reflective methods map feature IDs 1 to 5 onto the lists and 6 onto the info, and
 * pass any other ID to the superclass. Changing the info goes through setInfo, which keeps
 * container links in step and dispatches the collected notifications last. eInverseRemove lets EMF
 * withdraw a child from whichever list or slot holds it.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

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
 * An implementation of the model object '<em><b>MProject</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getPrograms <em>Programs</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getPous <em>Pous</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getComponents <em>Components</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getDeployments <em>Deployments</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getDevices <em>Devices</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProjectImpl#getInfo <em>Info</em>}</li>
 * </ul>
 *
 */
public class MProjectImpl extends MNamedElementImpl implements MProject
{
  /**
   * The cached value of the '{@link #getPrograms() <em>Programs</em>}' containment reference list.
   * @see #getPrograms()
   */
  protected EList<MProgram> programs;

  /**
   * The cached value of the '{@link #getPous() <em>Pous</em>}' containment reference list.
   * @see #getPous()
   */
  protected EList<MPou> pous;

  /**
   * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
   * @see #getComponents()
   */
  protected EList<MComponent> components;

  /**
   * The cached value of the '{@link #getDeployments() <em>Deployments</em>}' containment reference list.
   * @see #getDeployments()
   */
  protected EList<MDeployment> deployments;

  /**
   * The cached value of the '{@link #getDevices() <em>Devices</em>}' containment reference list.
   * @see #getDevices()
   */
  protected EList<MDevice> devices;

  /**
   * The cached value of the '{@link #getInfo() <em>Info</em>}' containment reference.
   * @see #getInfo()
   */
  protected MInfo info;

  protected MProjectImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MPROJECT;
  }

  public EList<MProgram> getPrograms()
  {
    if (programs == null)
    {
      // The list is never null after this point. It makes the project the container of each added
      // program under feature 1, and a program added here leaves any container it had before.
      programs = new EObjectContainmentEList<MProgram>(MProgram.class, this, 1);
    }
    return programs;
  }

  public EList<MPou> getPous()
  {
    if (pous == null)
    {
      // Uses the same lazy pattern with feature ID 2. This is the ID the list reports in its
      // notifications and inverse calls, and it matches case 2 in the reflective methods below.
      pous = new EObjectContainmentEList<MPou>(MPou.class, this, 2);
    }
    return pous;
  }

  public EList<MComponent> getComponents()
  {
    if (components == null)
    {
      components = new EObjectContainmentEList<MComponent>(MComponent.class, this, 3);
    }
    return components;
  }

  public EList<MDeployment> getDeployments()
  {
    if (deployments == null)
    {
      deployments = new EObjectContainmentEList<MDeployment>(MDeployment.class, this, 4);
    }
    return deployments;
  }

  public EList<MDevice> getDevices()
  {
    if (devices == null)
    {
      devices = new EObjectContainmentEList<MDevice>(MDevice.class, this, 5);
    }
    return devices;
  }

  public MInfo getInfo()
  {
    return info;
  }

  /**
   * Sets the field and queues a SET notification for feature 6 into msgs, creating the chain if
   * msgs is null. It leaves container links alone, so it serves as the last step of setInfo and as
   * the whole of the detach case in eInverseRemove.
   */
  public NotificationChain basicSetInfo(MInfo newInfo, NotificationChain msgs)
  {
    MInfo oldInfo = info;
    info = newInfo;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldInfo, newInfo);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setInfo(MInfo newInfo)
  {
    // Compares identity. Re-setting the current MInfo skips relinking and just emits a SET
    // notification carrying the same object as old and new value.
    if (newInfo != info)
    {
      NotificationChain msgs = null;
      // The old info gives up this project as container before the new info takes it. For example,
      // replacing A with B queues any notifications from detaching A and attaching B, plus the SET
      // event from basicSetInfo, and all are dispatched together at the end.
      if (info != null)
        msgs = ((InternalEObject)info).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      if (newInfo != null)
        msgs = ((InternalEObject)newInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      msgs = basicSetInfo(newInfo, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, newInfo, newInfo));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // Reached when a child moves out of this project. IDs 1 to 5 drop it from its list without a
    // further inverse call, and ID 6 clears info to null.
    switch (featureID)
    {
      case 1:
        return ((InternalEList<?>)getPrograms()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList<?>)getPous()).basicRemove(otherEnd, msgs);
      case 3:
        return ((InternalEList<?>)getComponents()).basicRemove(otherEnd, msgs);
      case 4:
        return ((InternalEList<?>)getDeployments()).basicRemove(otherEnd, msgs);
      case 5:
        return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
      case 6:
        return basicSetInfo(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 1:
        return getPrograms();
      case 2:
        return getPous();
      case 3:
        return getComponents();
      case 4:
        return getDeployments();
      case 5:
        return getDevices();
      case 6:
        return getInfo();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    // List features are replaced in two steps, clear then addAll, so listeners may see a removal
    // followed by an addition. newValue must be a Collection of the list's element type, and ID 6
    // goes through setInfo so container links stay consistent.
    switch (featureID)
    {
      case 1:
        getPrograms().clear();
        getPrograms().addAll((Collection<? extends MProgram>)newValue);
        return;
      case 2:
        getPous().clear();
        getPous().addAll((Collection<? extends MPou>)newValue);
        return;
      case 3:
        getComponents().clear();
        getComponents().addAll((Collection<? extends MComponent>)newValue);
        return;
      case 4:
        getDeployments().clear();
        getDeployments().addAll((Collection<? extends MDeployment>)newValue);
        return;
      case 5:
        getDevices().clear();
        getDevices().addAll((Collection<? extends MDevice>)newValue);
        return;
      case 6:
        setInfo((MInfo)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    // Unsetting a list empties it but keeps the list object. Unsetting info calls setInfo(null),
    // which detaches the current MInfo.
    switch (featureID)
    {
      case 1:
        getPrograms().clear();
        return;
      case 2:
        getPous().clear();
        return;
      case 3:
        getComponents().clear();
        return;
      case 4:
        getDeployments().clear();
        return;
      case 5:
        getDevices().clear();
        return;
      case 6:
        setInfo((MInfo)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    // Fields are read directly, so no list is created. For example, a project with one device and
    // nothing else answers true for 5 and false for 1 to 4 and 6.
    switch (featureID)
    {
      case 1:
        return programs != null && !programs.isEmpty();
      case 2:
        return pous != null && !pous.isEmpty();
      case 3:
        return components != null && !components.isEmpty();
      case 4:
        return deployments != null && !deployments.isEmpty();
      case 5:
        return devices != null && !devices.isEmpty();
      case 6:
        return info != null;
    }
    return super.eIsSet(featureID);
  }

} //MProjectImpl
