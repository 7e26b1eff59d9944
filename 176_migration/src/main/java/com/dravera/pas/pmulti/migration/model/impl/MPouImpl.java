/*
 * Models a named element with one optional string attribute, varSection, whose default is null.
 * The reflective methods route feature ID 1 to the getter and setter and pass other IDs to the
 * superclass. toString appends the value after the superclass text.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MPou</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.migration.model.impl.MPouImpl#getVarSection <em>Var Section</em>}</li>
 * </ul>
 *
 */
public class MPouImpl extends MNamedElementImpl implements MPou
{
  /**
   * The default value of the '{@link #getVarSection() <em>Var Section</em>}' attribute.
   * @see #getVarSection()
   */
  protected static final String VAR_SECTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getVarSection() <em>Var Section</em>}' attribute.
   * @see #getVarSection()
   */
  protected String varSection = VAR_SECTION_EDEFAULT;

  protected MPouImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MPOU;
  }

  public String getVarSection()
  {
    return varSection;
  }

  public void setVarSection(String newVarSection)
  {
    String oldVarSection = varSection;
    varSection = newVarSection;
    // There is no equality check, so a SET notification for feature 1 goes out whenever listeners
    // need one, even if the new value equals the old.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVarSection, varSection));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 1:
        return getVarSection();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 1:
        setVarSection((String)newValue);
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
        // Unsetting stores null, the default, so eIsSet(1) then reports false.
        setVarSection(VAR_SECTION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 1:
        // With a null default this reduces to varSection != null, so any non-null string counts as
        // set.
        return VAR_SECTION_EDEFAULT == null ? varSection != null : !VAR_SECTION_EDEFAULT.equals(varSection);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy prints only the superclass text, without the attribute value.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (varSection: ");
    // StringBuffer appends a null value as the text null.
    result.append(varSection);
    result.append(')');
    return result.toString();
  }

} //MPouImpl
