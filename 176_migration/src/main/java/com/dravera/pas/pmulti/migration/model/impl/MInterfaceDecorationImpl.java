/*
 * Models one interface decoration: a path plus two flags, interRes and loopBack. Setters store the
 * value and send a SET notification with the old and new values when adapters listen, and the
 * reflective eGet, eSet, eUnset and eIsSet methods dispatch MigrationPackage feature IDs to those
 * accessors. Instances can be held in the containment list of MExpectedSeqNumImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MInterfaceDecorationImpl extends EObjectImpl implements MInterfaceDecoration {
  /**
   * The path default is not null, so eIsSet tests it with equals and a null path is reported as
   * set.
   */
  protected static final String PATH_EDEFAULT = "";
  protected String path = PATH_EDEFAULT;
  protected static final boolean INTER_RES_EDEFAULT = false;
  /**
   * Both flags default to false, so eIsSet is true only while a flag is true.
   */
  protected boolean interRes = INTER_RES_EDEFAULT;
  protected static final boolean LOOP_BACK_EDEFAULT = false;
  protected boolean loopBack = LOOP_BACK_EDEFAULT;
  protected MInterfaceDecorationImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MINTERFACE_DECORATION;
  }
  
  public String getPath()
  {
    return path;
  }
  
  public void setPath(String newPath)
  {
    String oldPath = path;
    path = newPath;
    // Built only when adapters listen, and sent even when the path did not change.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE_DECORATION__PATH, oldPath, path));
  }
  
  public boolean isInterRes()
  {
    return interRes;
  }
  
  public void setInterRes(boolean newInterRes)
  {
    boolean oldInterRes = interRes;
    interRes = newInterRes;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE_DECORATION__INTER_RES, oldInterRes, interRes));
  }
  
  public boolean isLoopBack()
  {
    return loopBack;
  }
  
  public void setLoopBack(boolean newLoopBack)
  {
    boolean oldLoopBack = loopBack;
    loopBack = newLoopBack;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK, oldLoopBack, loopBack));
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE_DECORATION__PATH:
        return getPath();
      case MigrationPackage.MINTERFACE_DECORATION__INTER_RES:
        // Boolean results are autoboxed for the Object return.
        return isInterRes();
      case MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK:
        return isLoopBack();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE_DECORATION__PATH:
        setPath((String)newValue);
        return;
      case MigrationPackage.MINTERFACE_DECORATION__INTER_RES:
        // newValue must be a non-null Boolean; unboxing null throws NullPointerException.
        setInterRes((Boolean)newValue);
        return;
      case MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK:
        setLoopBack((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE_DECORATION__PATH:
        // Resetting uses the setter, so listeners see the return to the default.
        setPath(PATH_EDEFAULT);
        return;
      case MigrationPackage.MINTERFACE_DECORATION__INTER_RES:
        setInterRes(INTER_RES_EDEFAULT);
        return;
      case MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK:
        setLoopBack(LOOP_BACK_EDEFAULT);
        return;
    }
    // IDs not listed here go to EObjectImpl.
    super.eUnset(featureID);
  }
  
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINTERFACE_DECORATION__PATH:
        // Example: setPath(null) gives true, while eUnset puts the path back to its default and
        // gives false.
        return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
      case MigrationPackage.MINTERFACE_DECORATION__INTER_RES:
        return interRes != INTER_RES_EDEFAULT;
      case MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK:
        return loopBack != LOOP_BACK_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }
  
  @Override
  public String toString()
  {
    // A proxy prints only the base description.
    if (eIsProxy()) return super.toString();
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (path: ");
    result.append(path);
    result.append(", interRes: ");
    result.append(interRes);
    result.append(", loopBack: ");
    result.append(loopBack);
    result.append(')');
    return result.toString();
  }

} //MInterfaceDecorationImpl
