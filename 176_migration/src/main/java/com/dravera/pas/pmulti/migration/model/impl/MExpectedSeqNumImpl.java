/*
 * Pairs a sequence number string, an end-block flag and an instance path with a contained list of
 * interface decorations. Attribute setters store the value and notify attached adapters with the
 * old and new values. The list is created lazily on first read and owns its elements, so adding a
 * decoration makes this object its container. Reflective eGet, eSet, eUnset and eIsSet map
 * MigrationPackage feature IDs onto the typed accessors, and eInverseRemove keeps the list in step
 * when a contained decoration is removed from the other side.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class MExpectedSeqNumImpl extends EObjectImpl implements MExpectedSeqNum {
  protected static final String EXE_SEQ_NUM_EDEFAULT = null;
  protected String exeSeqNum = EXE_SEQ_NUM_EDEFAULT;
  protected static final boolean END_BLOCK_EDEFAULT = false;
  protected boolean endBlock = END_BLOCK_EDEFAULT;
  /**
   * Stays null until getInterfaces is first called, so code in this class must go through the
   * getter or check for null.
   */
  protected EList<MInterfaceDecoration> interfaces;
  /**
   * Unlike the path default in MDeploymentImpl, this one is null, so eIsSet counts any non-null
   * path, including an empty one, as set.
   */
  protected static final String INSTANCE_PATH_EDEFAULT = null;
  protected String instancePath = INSTANCE_PATH_EDEFAULT;
  protected MExpectedSeqNumImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MEXPECTED_SEQ_NUM;
  }
  
  public String getExeSeqNum()
  {
    return exeSeqNum;
  }
  
  public void setExeSeqNum(String newExeSeqNum)
  {
    String oldExeSeqNum = exeSeqNum;
    exeSeqNum = newExeSeqNum;
    // Built only when adapters listen; a notification is sent even when the value is unchanged.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM, oldExeSeqNum, exeSeqNum));
  }
  
  public boolean isEndBlock()
  {
    return endBlock;
  }
  
  public void setEndBlock(boolean newEndBlock)
  {
    boolean oldEndBlock = endBlock;
    endBlock = newEndBlock;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK, oldEndBlock, endBlock));
  }
  
  public EList<MInterfaceDecoration> getInterfaces()
  {
    if (interfaces == null)
    {
      // The containment list records this object and the INTERFACES feature ID, so adding a
      // decoration sets its container here and fires ADD notifications to listeners.
      interfaces = new EObjectContainmentEList<MInterfaceDecoration>(MInterfaceDecoration.class, this, MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES);
    }
    return interfaces;
  }
  
  public String getInstancePath()
  {
    return instancePath;
  }
  
  public void setInstancePath(String newInstancePath)
  {
    String oldInstancePath = instancePath;
    instancePath = newInstancePath;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH, oldInstancePath, instancePath));
  }
  
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES:
        // Called when a decoration leaves this containment from its own side, for example when it
        // is moved to another container; basicRemove drops it from the list without sending the
        // inverse call back.
        return ((InternalEList<?>)getInterfaces()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM:
        return getExeSeqNum();
      case MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK:
        return isEndBlock();
      case MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES:
        // Returns the live list, creating it if needed, not a copy.
        return getInterfaces();
      case MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH:
        return getInstancePath();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM:
        setExeSeqNum((String)newValue);
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK:
        setEndBlock((Boolean)newValue);
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES:
        // Clearing first makes eSet a replacement: the old decorations lose this container and the
        // elements of newValue are added in their order. newValue must be a Collection of
        // MInterfaceDecoration, otherwise the cast or the add fails.
        getInterfaces().clear();
        getInterfaces().addAll((Collection<? extends MInterfaceDecoration>)newValue);
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH:
        setInstancePath((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM:
        setExeSeqNum(EXE_SEQ_NUM_EDEFAULT);
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK:
        setEndBlock(END_BLOCK_EDEFAULT);
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES:
        // Unsetting the list empties it rather than setting the field back to null.
        getInterfaces().clear();
        return;
      case MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH:
        setInstancePath(INSTANCE_PATH_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }
  
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM:
        return EXE_SEQ_NUM_EDEFAULT == null ? exeSeqNum != null : !EXE_SEQ_NUM_EDEFAULT.equals(exeSeqNum);
      case MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK:
        return endBlock != END_BLOCK_EDEFAULT;
      case MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES:
        // The null check avoids creating the list just to ask; an allocated but empty list also
        // counts as unset.
        return interfaces != null && !interfaces.isEmpty();
      case MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH:
        return INSTANCE_PATH_EDEFAULT == null ? instancePath != null : !INSTANCE_PATH_EDEFAULT.equals(instancePath);
    }
    return super.eIsSet(featureID);
  }
  
  @Override
  public String toString()
  {
    // A proxy returns only the base description; the interface list is never printed here, only
    // the three attributes.
    if (eIsProxy()) return super.toString();
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (exeSeqNum: ");
    result.append(exeSeqNum);
    result.append(", endBlock: ");
    result.append(endBlock);
    result.append(", instancePath: ");
    result.append(instancePath);
    result.append(')');
    return result.toString();
  }

} // MExpectedSeqNumImpl
