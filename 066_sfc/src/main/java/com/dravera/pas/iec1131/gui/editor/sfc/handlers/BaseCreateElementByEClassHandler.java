package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Generic Handler implementation which creates a creation request for the SFC object type given by
 * {@link #getObjectEClass()}.
 */
public abstract class BaseCreateElementByEClassHandler extends BaseCommandRequestHandler
{

   @Override
   public Request createRequest()
   {
      // A CreateRequest carries its factory, letting edit policies read the object type before
      // they create anything.
      CreateRequest createRequest = new CreateRequest();
      createRequest.setFactory(new SFCCreationByEClassFactory(getObjectEClass()));
      return createRequest;
   }

   /**
    * @return The EClass of the SFC object to be created.
    */
   abstract protected EClass getObjectEClass();

}
