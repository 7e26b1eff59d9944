/*
 * Models a program as a page that also owns three containment lists: expectedSeqNums, and two
 * lists of MInterfaceDecoration named expectedLoopBacks and expectedInterRes. These lists use
 * feature IDs 4 to 6. Every reflective method here handles those IDs and passes 1 to 3 and any
 * others to MPageImpl, so the inherited connections, blocks and info stay reachable by ID. Each
 * list is created lazily on first access.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MProgram</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProgramImpl#getExpectedSeqNums <em>Expected Seq Nums</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProgramImpl#getExpectedLoopBacks <em>Expected Loop Backs</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MProgramImpl#getExpectedInterRes <em>Expected Inter Res</em>}</li>
 * </ul>
 *
 */
public class MProgramImpl extends MPageImpl implements MProgram
{
  /**
   * The cached value of the '{@link #getExpectedSeqNums() <em>Expected Seq Nums</em>}' containment reference list.
   * @see #getExpectedSeqNums()
   */
  protected EList<MExpectedSeqNum> expectedSeqNums;

  /**
   * The cached value of the '{@link #getExpectedLoopBacks() <em>Expected Loop Backs</em>}' containment reference list.
   * @see #getExpectedLoopBacks()
   */
  protected EList<MInterfaceDecoration> expectedLoopBacks;

  /**
   * The cached value of the '{@link #getExpectedInterRes() <em>Expected Inter Res</em>}' containment reference list.
   * @see #getExpectedInterRes()
   */
  protected EList<MInterfaceDecoration> expectedInterRes;

  protected MProgramImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MPROGRAM;
  }

  public EList<MExpectedSeqNum> getExpectedSeqNums()
  {
    // Created on first use, so it is never null. IDs 1 to 3 are answered by MPageImpl through
    // super, which is why this list uses 4.
    if (expectedSeqNums == null)
    {
      expectedSeqNums = new EObjectContainmentEList<MExpectedSeqNum>(MExpectedSeqNum.class, this, 4);
    }
    return expectedSeqNums;
  }

  public EList<MInterfaceDecoration> getExpectedLoopBacks()
  {
    if (expectedLoopBacks == null)
    {
      // Both decoration lists hold the same element type, so only the feature ID tells their
      // containment apart: 5 here and 6 for expectedInterRes.
      expectedLoopBacks = new EObjectContainmentEList<MInterfaceDecoration>(MInterfaceDecoration.class, this, 5);
    }
    return expectedLoopBacks;
  }

  public EList<MInterfaceDecoration> getExpectedInterRes()
  {
    if (expectedInterRes == null)
    {
      expectedInterRes = new EObjectContainmentEList<MInterfaceDecoration>(MInterfaceDecoration.class, this, 6);
    }
    return expectedInterRes;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // EMF calls this when a child leaves the program. IDs 4 to 6 remove it from the matching list,
    // while a connection, block or info leaving arrives with 1 to 3 and is handled by MPageImpl.
    switch (featureID)
    {
      case 4:
        return ((InternalEList<?>)getExpectedSeqNums()).basicRemove(otherEnd, msgs);
      case 5:
        return ((InternalEList<?>)getExpectedLoopBacks()).basicRemove(otherEnd, msgs);
      case 6:
        return ((InternalEList<?>)getExpectedInterRes()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 4:
        return getExpectedSeqNums();
      case 5:
        return getExpectedLoopBacks();
      case 6:
        return getExpectedInterRes();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    // Each list is replaced wholesale: cleared, then filled from newValue, which must be a
    // Collection of the element type. For example, eSet(5, List.of(a, b)) leaves expectedLoopBacks
    // holding exactly a and b, with this program as their container.
    switch (featureID)
    {
      case 4:
        getExpectedSeqNums().clear();
        getExpectedSeqNums().addAll((Collection<? extends MExpectedSeqNum>)newValue);
        return;
      case 5:
        getExpectedLoopBacks().clear();
        getExpectedLoopBacks().addAll((Collection<? extends MInterfaceDecoration>)newValue);
        return;
      case 6:
        getExpectedInterRes().clear();
        getExpectedInterRes().addAll((Collection<? extends MInterfaceDecoration>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    // Unset means empty: the list object is kept and cleared, and eIsSet then reports false for
    // that ID.
    switch (featureID)
    {
      case 4:
        getExpectedSeqNums().clear();
        return;
      case 5:
        getExpectedLoopBacks().clear();
        return;
      case 6:
        getExpectedInterRes().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    // Tests the fields, not the getters, so an untouched program reports all three features unset
    // without creating any list.
    switch (featureID)
    {
      case 4:
        return expectedSeqNums != null && !expectedSeqNums.isEmpty();
      case 5:
        return expectedLoopBacks != null && !expectedLoopBacks.isEmpty();
      case 6:
        return expectedInterRes != null && !expectedInterRes.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //MProgramImpl
