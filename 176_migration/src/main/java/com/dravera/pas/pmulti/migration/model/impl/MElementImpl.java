/*
 * Bare EMF model object with no attributes of its own; it only reports MELEMENT as its class, so
 * all reflective feature access falls through to EObjectImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MElementImpl extends EObjectImpl implements MElement {
  protected MElementImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MELEMENT;
  }

} //MElementImpl
