package com.dravera.pas.platform.license.model.impl;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project License</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl#isIsLicensed <em>Is Licensed</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl#getProjectCredit <em>Project Credit</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.model.impl.ProjectLicenseImpl#getCatalogue <em>Catalogue</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectLicenseImpl extends PBaseObjectImpl implements ProjectLicense
{
	private static final long serialVersionUID = 1L;

/**
   * The default value of the '{@link #isIsLicensed() <em>Is Licensed</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isIsLicensed()
   * @generated
   * @ordered
   */
  protected static final boolean IS_LICENSED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isIsLicensed() <em>Is Licensed</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isIsLicensed()
   * @generated
   * @ordered
   */
  protected boolean isLicensed = IS_LICENSED_EDEFAULT;

  /**
   * The cached value of the '{@link #getProjectCredit() <em>Project Credit</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProjectCredit()
   * @generated
   * @ordered
   */
  protected PASunit projectCredit;

  /**
   * The cached value of the '{@link #getCatalogue() <em>Catalogue</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCatalogue()
   * @generated
   * @ordered
   */
  protected EList<ChargeableItem> catalogue;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ProjectLicenseImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return LicensePackage.Literals.PROJECT_LICENSE;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public boolean isIsLicensed()
  {
    return isLicensed;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setIsLicensed(boolean newIsLicensed)
  {
    boolean oldIsLicensed = isLicensed;
    isLicensed = newIsLicensed;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__IS_LICENSED, oldIsLicensed, isLicensed));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PASunit getProjectCredit()
  {
    return projectCredit;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetProjectCredit(PASunit newProjectCredit, NotificationChain msgs)
  {
    Object msgsObj = msgs;
    PASunit oldProjectCredit = projectCredit;
    projectCredit = newProjectCredit;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, oldProjectCredit, newProjectCredit);
      if (msgsObj == null)
      {
        msgsObj = notification;
      }
      else
      {
        ((NotificationChain)msgsObj).add(notification);
      }
    }
    return (NotificationChain)msgsObj;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void setProjectCredit(PASunit newProjectCredit)
  {
    if (newProjectCredit != projectCredit)
    {
      NotificationChain msgs = null;
      if (projectCredit != null)
        msgs = ((InternalEObject)projectCredit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, null, msgs);
      if (newProjectCredit != null)
        msgs = ((InternalEObject)newProjectCredit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, null, msgs);
      msgs = basicSetProjectCredit(newProjectCredit, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT, newProjectCredit, newProjectCredit));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<ChargeableItem> getCatalogue()
  {
    if (catalogue == null)
    {
      catalogue = new EObjectContainmentEList<ChargeableItem>(ChargeableItem.class, this, LicensePackage.PROJECT_LICENSE__CATALOGUE);
    }
    return catalogue;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
        return basicSetProjectCredit(null, msgs);
      case LicensePackage.PROJECT_LICENSE__CATALOGUE:
        return ((InternalEList<?>)getCatalogue()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
        return isIsLicensed();
      case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
        return getProjectCredit();
      case LicensePackage.PROJECT_LICENSE__CATALOGUE:
        return getCatalogue();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
        setIsLicensed((Boolean)newValue);
        return;
      case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
        setProjectCredit((PASunit)newValue);
        return;
      case LicensePackage.PROJECT_LICENSE__CATALOGUE:
        getCatalogue().clear();
        getCatalogue().addAll((Collection<? extends ChargeableItem>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
        setIsLicensed(IS_LICENSED_EDEFAULT);
        return;
      case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
        setProjectCredit((PASunit)null);
        return;
      case LicensePackage.PROJECT_LICENSE__CATALOGUE:
        getCatalogue().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case LicensePackage.PROJECT_LICENSE__IS_LICENSED:
        return isLicensed != IS_LICENSED_EDEFAULT;
      case LicensePackage.PROJECT_LICENSE__PROJECT_CREDIT:
        return projectCredit != null;
      case LicensePackage.PROJECT_LICENSE__CATALOGUE:
        return catalogue != null && !catalogue.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (isLicensed: ");
    result.append(isLicensed);
    result.append(')');
    return result.toString();
  }

} //ProjectLicenseImpl
