/*
 * Implements the EMF model object for a placed block: plain attributes for grid position and
 * library version, four string-to-string maps, two owned lists of interfaces, and two owned single
 * references to a block type and an info object. Typed getters and setters hold the state, and the
 * reflective eGet, eSet, eUnset and eIsSet switch on the MigrationPackage feature ids and route to
 * them, passing unknown ids to MNamedSafeElementImpl. Each change fires an EMF notification when
 * adapters are listening.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A block placed on a page: its grid position, parameters, library version, per-instance author,
 * comment and modification date, its interfaces, its type and its info.
 */
public class MBlockImpl extends MNamedSafeElementImpl implements MBlock
{
  /**
   * The default 0 is both the start value and the value eIsSet reports as unset, so a block at x =
   * 0 looks the same as one whose x was never set; Y_EDEFAULT works the same way.
   */
  protected static final int X_EDEFAULT = 0;
  protected int x = X_EDEFAULT;
  protected static final int Y_EDEFAULT = 0;
  protected int y = Y_EDEFAULT;
  /**
   * Stays null until getParameters first runs; eIsSet reads the field directly, so asking whether
   * it is set never creates the map.
   */
  protected EMap<String, String> parameters;
  protected static final String LIBRARY_VERSION_EDEFAULT = null;
  protected String libraryVersion = LIBRARY_VERSION_EDEFAULT;
  /**
   * Like parameters, the instance author, comment and modification date maps are created lazily
   * with this block as owner and their own feature id.
   */
  protected EMap<String, String> instanceAuthor;
  /**
   * Containment lists: an interface added here gets this block as its container, and removing it
   * from the list detaches it.
   */
  protected EList<MInterface> inputs;
  protected EList<MInterface> outputs;
  /**
   * The block type and info are owned single references, changed through the basicSet and set
   * pairs below.
   */
  protected MBlockType blockType;
  protected EMap<String, String> instanceComment;
  protected MInfo info;
  protected EMap<String, String> instanceModificationDate;

  protected MBlockImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MBLOCK;
  }

  public int getX()
  {
    return x;
  }

  /**
   * No comparison is made, so setting the same value again still notifies; setY and
   * setLibraryVersion behave the same way.
   */
  public void setX(int newX)
  {
    int oldX = x;
    x = newX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__X, oldX, x));
  }

  public int getY()
  {
    return y;
  }

  public void setY(int newY)
  {
    int oldY = y;
    y = newY;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__Y, oldY, y));
  }

  public EMap<String, String> getParameters()
  {
    if (parameters == null)
    {
      // The entries are EStringToStringMapEntryImpl objects owned by this block under
      // MBLOCK__PARAMETERS, so the map takes part in containment and notification like a list
      // feature.
      parameters = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, MigrationPackage.MBLOCK__PARAMETERS);
    }
    return parameters;
  }

  public String getLibraryVersion()
  {
    return libraryVersion;
  }

  public void setLibraryVersion(String newLibraryVersion)
  {
    String oldLibraryVersion = libraryVersion;
    libraryVersion = newLibraryVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__LIBRARY_VERSION, oldLibraryVersion, libraryVersion));
  }

  public EMap<String, String> getInstanceAuthor()
  {
    if (instanceAuthor == null)
    {
      instanceAuthor = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, MigrationPackage.MBLOCK__INSTANCE_AUTHOR);
    }
    return instanceAuthor;
  }

  public EList<MInterface> getInputs()
  {
    if (inputs == null)
    {
      inputs = new EObjectContainmentEList<MInterface>(MInterface.class, this, MigrationPackage.MBLOCK__INPUTS);
    }
    return inputs;
  }

  public EList<MInterface> getOutputs()
  {
    if (outputs == null)
    {
      outputs = new EObjectContainmentEList<MInterface>(MInterface.class, this, MigrationPackage.MBLOCK__OUTPUTS);
    }
    return outputs;
  }

  public MBlockType getBlockType()
  {
    return blockType;
  }

  /**
   * Only swaps the field and adds a SET notification to msgs, or makes it the chain when msgs is
   * null; it leaves both objects' containers alone, so other callers should go through
   * setBlockType.
   */
  public NotificationChain basicSetBlockType(MBlockType newBlockType, NotificationChain msgs)
  {
    MBlockType oldBlockType = blockType;
    blockType = newBlockType;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__BLOCK_TYPE, oldBlockType, newBlockType);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setBlockType(MBlockType newBlockType)
  {
    // The old type is detached from this block, then the new one attached, then the field set,
    // with all notifications collected in one chain and dispatched together; setting the same type
    // again changes nothing but still fires a SET notification with equal old and new values.
    if (newBlockType != blockType)
    {
      NotificationChain msgs = null;
      if (blockType != null)
        msgs = ((InternalEObject)blockType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MBLOCK__BLOCK_TYPE, null, msgs);
      if (newBlockType != null)
        msgs = ((InternalEObject)newBlockType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MBLOCK__BLOCK_TYPE, null, msgs);
      msgs = basicSetBlockType(newBlockType, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__BLOCK_TYPE, newBlockType, newBlockType));
  }

  public EMap<String, String> getInstanceComment()
  {
    if (instanceComment == null)
    {
      instanceComment = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, MigrationPackage.MBLOCK__INSTANCE_COMMENT);
    }
    return instanceComment;
  }

  public MInfo getInfo()
  {
    return info;
  }

  public NotificationChain basicSetInfo(MInfo newInfo, NotificationChain msgs)
  {
    MInfo oldInfo = info;
    info = newInfo;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__INFO, oldInfo, newInfo);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Follows the same detach, attach, set and dispatch order as setBlockType, for the owned info
   * object.
   */
  public void setInfo(MInfo newInfo)
  {
    if (newInfo != info)
    {
      NotificationChain msgs = null;
      if (info != null)
        msgs = ((InternalEObject)info).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MBLOCK__INFO, null, msgs);
      if (newInfo != null)
        msgs = ((InternalEObject)newInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MBLOCK__INFO, null, msgs);
      msgs = basicSetInfo(newInfo, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MBLOCK__INFO, newInfo, newInfo));
  }

  public EMap<String, String> getInstanceModificationDate()
  {
    if (instanceModificationDate == null)
    {
      instanceModificationDate = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE);
    }
    return instanceModificationDate;
  }

  /**
   * Runs when a contained object leaves this block: list and map features drop the entry, while
   * the single references are cleared through basicSet without another inverse call.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK__PARAMETERS:
        return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MBLOCK__INSTANCE_AUTHOR:
        return ((InternalEList<?>)getInstanceAuthor()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MBLOCK__INPUTS:
        return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MBLOCK__OUTPUTS:
        return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MBLOCK__BLOCK_TYPE:
        return basicSetBlockType(null, msgs);
      case MigrationPackage.MBLOCK__INSTANCE_COMMENT:
        return ((InternalEList<?>)getInstanceComment()).basicRemove(otherEnd, msgs);
      case MigrationPackage.MBLOCK__INFO:
        return basicSetInfo(null, msgs);
      case MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE:
        return ((InternalEList<?>)getInstanceModificationDate()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * For the map features coreType picks the form: true returns the EMap itself, false its
   * java.util.Map view from map().
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK__X:
        return getX();
      case MigrationPackage.MBLOCK__Y:
        return getY();
      case MigrationPackage.MBLOCK__PARAMETERS:
        if (coreType) return getParameters();
        else return getParameters().map();
      case MigrationPackage.MBLOCK__LIBRARY_VERSION:
        return getLibraryVersion();
      case MigrationPackage.MBLOCK__INSTANCE_AUTHOR:
        if (coreType) return getInstanceAuthor();
        else return getInstanceAuthor().map();
      case MigrationPackage.MBLOCK__INPUTS:
        return getInputs();
      case MigrationPackage.MBLOCK__OUTPUTS:
        return getOutputs();
      case MigrationPackage.MBLOCK__BLOCK_TYPE:
        return getBlockType();
      case MigrationPackage.MBLOCK__INSTANCE_COMMENT:
        if (coreType) return getInstanceComment();
        else return getInstanceComment().map();
      case MigrationPackage.MBLOCK__INFO:
        return getInfo();
      case MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE:
        if (coreType) return getInstanceModificationDate();
        else return getInstanceModificationDate().map();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * List features are replaced wholesale, cleared and then filled from the given collection, so
   * newValue must be a collection of MInterface; map features hand the value to the EMap's
   * Setting.set.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK__X:
        setX(((Integer)newValue));
        return;
      case MigrationPackage.MBLOCK__Y:
        setY(((Integer)newValue));
        return;
      case MigrationPackage.MBLOCK__PARAMETERS:
        ((EStructuralFeature.Setting)getParameters()).set(newValue);
        return;
      case MigrationPackage.MBLOCK__LIBRARY_VERSION:
        setLibraryVersion((String)newValue);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_AUTHOR:
        ((EStructuralFeature.Setting)getInstanceAuthor()).set(newValue);
        return;
      case MigrationPackage.MBLOCK__INPUTS:
        getInputs().clear();
        getInputs().addAll((Collection<? extends MInterface>)newValue);
        return;
      case MigrationPackage.MBLOCK__OUTPUTS:
        getOutputs().clear();
        getOutputs().addAll((Collection<? extends MInterface>)newValue);
        return;
      case MigrationPackage.MBLOCK__BLOCK_TYPE:
        setBlockType((MBlockType)newValue);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_COMMENT:
        ((EStructuralFeature.Setting)getInstanceComment()).set(newValue);
        return;
      case MigrationPackage.MBLOCK__INFO:
        setInfo((MInfo)newValue);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE:
        ((EStructuralFeature.Setting)getInstanceModificationDate()).set(newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Resets each feature to what eIsSet treats as unset: defaults for attributes, empty maps and
   * lists, and null references, which for the owned references also detaches the old object.
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK__X:
        setX(X_EDEFAULT);
        return;
      case MigrationPackage.MBLOCK__Y:
        setY(Y_EDEFAULT);
        return;
      case MigrationPackage.MBLOCK__PARAMETERS:
        getParameters().clear();
        return;
      case MigrationPackage.MBLOCK__LIBRARY_VERSION:
        setLibraryVersion(LIBRARY_VERSION_EDEFAULT);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_AUTHOR:
        getInstanceAuthor().clear();
        return;
      case MigrationPackage.MBLOCK__INPUTS:
        getInputs().clear();
        return;
      case MigrationPackage.MBLOCK__OUTPUTS:
        getOutputs().clear();
        return;
      case MigrationPackage.MBLOCK__BLOCK_TYPE:
        setBlockType((MBlockType)null);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_COMMENT:
        getInstanceComment().clear();
        return;
      case MigrationPackage.MBLOCK__INFO:
        setInfo((MInfo)null);
        return;
      case MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE:
        getInstanceModificationDate().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Lists and maps count as set only when non-null and non-empty, so parameters with one entry is
   * set, and after clear() it reads the same as a map never created.
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MBLOCK__X:
        return x != X_EDEFAULT;
      case MigrationPackage.MBLOCK__Y:
        return y != Y_EDEFAULT;
      case MigrationPackage.MBLOCK__PARAMETERS:
        return parameters != null && !parameters.isEmpty();
      case MigrationPackage.MBLOCK__LIBRARY_VERSION:
        // LIBRARY_VERSION_EDEFAULT is null, so this reduces to libraryVersion != null.
        return LIBRARY_VERSION_EDEFAULT == null ? libraryVersion != null : !LIBRARY_VERSION_EDEFAULT.equals(libraryVersion);
      case MigrationPackage.MBLOCK__INSTANCE_AUTHOR:
        return instanceAuthor != null && !instanceAuthor.isEmpty();
      case MigrationPackage.MBLOCK__INPUTS:
        return inputs != null && !inputs.isEmpty();
      case MigrationPackage.MBLOCK__OUTPUTS:
        return outputs != null && !outputs.isEmpty();
      case MigrationPackage.MBLOCK__BLOCK_TYPE:
        return blockType != null;
      case MigrationPackage.MBLOCK__INSTANCE_COMMENT:
        return instanceComment != null && !instanceComment.isEmpty();
      case MigrationPackage.MBLOCK__INFO:
        return info != null;
      case MigrationPackage.MBLOCK__INSTANCE_MODIFICATION_DATE:
        return instanceModificationDate != null && !instanceModificationDate.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * Lists only the plain attributes after the base text, for example " (x: 2, y: 5,
   * libraryVersion: null)"; maps, lists and references are left out, and a proxy shows only the
   * base form.
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (x: ");
    result.append(x);
    result.append(", y: ");
    result.append(y);
    result.append(", libraryVersion: ");
    result.append(libraryVersion);
    result.append(')');
    return result.toString();
  }

} //MBlockImpl
