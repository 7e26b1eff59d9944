/*
 * Creates the GEF edit part for a model object passed in by the viewer. Only three model types are
 * mapped, the diagram, primary connections and association connections, each wrapped in its
 * matching edit part; any other object raises an IllegalArgumentException.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.factory;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.AssociationConnection;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.AssociationConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.PrimaryConnection;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.PrimaryConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.SFCDiagramEditPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * This class is used to create editparts assiciated to the 
 * sfc model objects.
 */
public class SFCEditPartFactory implements EditPartFactory {

      /**
       * Constructor
       *
       */
      public SFCEditPartFactory()
      {
          super();
      }
      
      /*
       *  @see EditPartFactory#createEditPart(EditPart, Object)
       */
       public EditPart createEditPart(EditPart context_p, Object model_p) 
       {
           if(model_p instanceof SFCDiagram)
           {
               return new SFCDiagramEditPart((SFCDiagram)model_p);
           }
           else if(model_p instanceof PrimaryConnection)
           {
               return new PrimaryConnectionEditPart((PrimaryConnection)model_p);
           }
           else if(model_p instanceof AssociationConnection)
           {
               return new AssociationConnectionEditPart((AssociationConnection)model_p);
           }
           // No null is returned for an unknown model, so an unsupported object fails immediately
           // with its string form in the exception message.
           throw new IllegalArgumentException("Unsupported model type: " + model_p);
       }
       
   
}
