package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SFCCreationFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.requests.CreationFactory;

/**
 * Creation factory that returns new SFC objects of the type specified by the eClass, using its instance class
 * as the object type.
 *
 */
public class SFCCreationByEClassFactory implements CreationFactory
{

  private EClass _eClass;

  public SFCCreationByEClassFactory(EClass eClass)
  {
    _eClass = eClass;
  }

  @Override
  public Object getNewObject()
  {
    // A new object is built on every call, so each request execution inserts a fresh element.
    return SFCCreationFactory.create(_eClass);
  }

  @Override
  public Object getObjectType()
  {
    // GEF compares this class when deciding whether a part accepts the creation.
    return _eClass.getInstanceClass();
  }

}
