package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project License</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.license.model.ProjectLicense#isIsLicensed <em>Is Licensed</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.model.ProjectLicense#getProjectCredit <em>Project Credit</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.model.ProjectLicense#getCatalogue <em>Catalogue</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.license.model.LicensePackage#getProjectLicense()
 * @model
 * @generated
 */
public interface ProjectLicense extends PBaseObject
{
  /**
   * Returns the value of the '<em><b>Is Licensed</b></em>' attribute.
   * The default value is <code>"false"</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Is Licensed</em>' attribute.
   * @see #setIsLicensed(boolean)
   * @see com.dravera.pas.platform.license.model.LicensePackage#getProjectLicense_IsLicensed()
   * @model required="true"
   * @generated
   */
  boolean isIsLicensed();

  /**
   * Sets the value of the '{@link com.dravera.pas.platform.license.model.ProjectLicense#isIsLicensed <em>Is Licensed</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Is Licensed</em>' attribute.
   * @see #isIsLicensed()
   * @generated
   */
  void setIsLicensed(boolean value);

  /**
   * Returns the value of the '<em><b>Project Credit</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Project Credit</em>' containment reference.
   * @see #setProjectCredit(PASunit)
   * @see com.dravera.pas.platform.license.model.LicensePackage#getProjectLicense_ProjectCredit()
   * @model containment="true" required="true"
   * @generated
   */
  PASunit getProjectCredit();

  /**
   * Sets the value of the '{@link com.dravera.pas.platform.license.model.ProjectLicense#getProjectCredit <em>Project Credit</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Project Credit</em>' containment reference.
   * @see #getProjectCredit()
   * @generated
   */
  void setProjectCredit(PASunit value);

  /**
   * Returns the value of the '<em><b>Catalogue</b></em>' containment reference list.
   * The list contents are of type {@link com.dravera.pas.platform.cost.model.ChargeableItem}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Catalogue</em>' containment reference list.
   * @see com.dravera.pas.platform.license.model.LicensePackage#getProjectLicense_Catalogue()
   * @model containment="true"
   * @generated
   */
  EList<ChargeableItem> getCatalogue();

} // ProjectLicense
