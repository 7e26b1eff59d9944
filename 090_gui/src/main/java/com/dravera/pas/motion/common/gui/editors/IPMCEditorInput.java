package com.dravera.pas.motion.common.gui.editors;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorInput;

/**
 * Input interface for the motion editors.
 *
 */
public interface IPMCEditorInput extends IEditorInput
{

   /**
    * Getter for MotionProject.
    *
    * @return returns the MotionProject.
    */
   public MotionProject getMotionProject();

   /**
    * Getter for the undoContext.
    *
    * @return returns the undoContext.
    */
   public IUndoContext getUndoContext();

   /**
    * Getter for the model object.
    *
    * @return the model object of interest.
    */
   public EObject getModelObject();
}
