/*
 * Models a page as a named element that owns a list of connections, a list of blocks and one
 * optional info object. All three are EMF containments, so each child gets this page as its
 * container. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs 1 to 3 onto the
 * typed getters and setInfo, and hand any other ID to the superclass. Replacing the info relinks
 * both objects before any change notification is dispatched.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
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
 * An implementation of the model object '<em><b>MPage</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageImpl#getBlocks <em>Blocks</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPageImpl#getInfo <em>Info</em>}</li>
 * </ul>
 *
 */
public class MPageImpl extends MNamedElementImpl implements MPage
{
  /**
   * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference list.
   * @see #getConnections()
   */
  protected EList<MConnection> connections;

  /**
   * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' containment reference list.
   * @see #getBlocks()
   */
  protected EList<MBlock> blocks;

  /**
   * The cached value of the '{@link #getInfo() <em>Info</em>}' containment reference.
   * @see #getInfo()
   */
  protected MPageInfo info;

  protected MPageImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MPAGE;
  }

  public EList<MConnection> getConnections()
  {
    // The list is created on first access, so this getter never returns null and later calls
    // return the same list. That list makes this page the container of each added connection under
    // feature 1.
    if (connections == null)
    {
      connections = new EObjectContainmentEList<MConnection>(MConnection.class, this, 1);
    }
    return connections;
  }

  public EList<MBlock> getBlocks()
  {
    if (blocks == null)
    {
      blocks = new EObjectContainmentEList<MBlock>(MBlock.class, this, 2);
    }
    return blocks;
  }

  public MPageInfo getInfo()
  {
    return info;
  }

  /**
   * Stores the value without touching container links and adds a SET notification for feature 3 to
   * msgs, starting the chain when msgs is null. The caller must dispatch the returned chain.
   */
  public NotificationChain basicSetInfo(MPageInfo newInfo, NotificationChain msgs)
  {
    MPageInfo oldInfo = info;
    info = newInfo;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldInfo, newInfo);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setInfo(MPageInfo newInfo)
  {
    // This is an identity test: passing the current object skips relinking and only sends a
    // notification whose old and new values are equal.
    if (newInfo != info)
    {
      NotificationChain msgs = null;
      // The old info is detached before the new one is attached. Their notifications gather in
      // msgs, so listeners hear of them only after the field has changed.
      if (info != null)
        msgs = ((InternalEObject)info).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
      if (newInfo != null)
        msgs = ((InternalEObject)newInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
      msgs = basicSetInfo(newInfo, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, newInfo, newInfo));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // EMF calls this when a child leaves this page, for example when it is added to another
    // container. The child is dropped from its list, or info is cleared to null.
    switch (featureID)
    {
      case 1:
        return ((InternalEList<?>)getConnections()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList<?>)getBlocks()).basicRemove(otherEnd, msgs);
      case 3:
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
        return getConnections();
      case 2:
        return getBlocks();
      case 3:
        return getInfo();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 1:
        getConnections().clear();
        getConnections().addAll((Collection<? extends MConnection>)newValue);
        return;
      case 2:
        getBlocks().clear();
        getBlocks().addAll((Collection<? extends MBlock>)newValue);
        return;
      case 3:
        setInfo((MPageInfo)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 1:
        getConnections().clear();
        return;
      case 2:
        getBlocks().clear();
        return;
      case 3:
        setInfo((MPageInfo)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    // Reads the fields rather than the getters, so no list is created here. A created but empty
    // list still counts as unset: eIsSet(1) stays false after getConnections() until a connection
    // is added.
    switch (featureID)
    {
      case 1:
        return connections != null && !connections.isEmpty();
      case 2:
        return blocks != null && !blocks.isEmpty();
      case 3:
        return info != null;
    }
    return super.eIsSet(featureID);
  }

} //MPageImpl
