package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRObject;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TR Object</b></em>'.
 */
public class TRObjectImpl extends PVersionObjectImpl implements TRObject
{
  /**
	 * Implementation for serialization interface
	 */
	private static final long serialVersionUID = 1L;

  /**
   * Only subclasses and the factory create instances, because the constructor is protected.
   */
  protected TRObjectImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // This is the EClass that the reflective eGet and eSet dispatch is resolved against.
    return TRModelPackage.Literals.TR_OBJECT;
  }

} //TRObjectImpl
