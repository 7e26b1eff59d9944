/*
 * Editor input that wraps one model object. Equality and hashing go by the object's identity, so
 * two inputs for the same object match, and each input keeps one undo context built from that
 * object.
 */
package com.dravera.pas.motion.common.gui.editors;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of an editor of one model object of a motion project. Two inputs of the same object
 * are equal, so the workbench finds the editor already open on it; the editor's changes are undone
 * in the object's own undo context.
 */
public class MotionEditorInput implements IPMCEditorInput
{
   /**
    * Compared by reference in equals, so two equal but distinct model objects give distinct
    * inputs.
    */
   protected final EObject _modelObject;

   private final IUndoContext _undoContext;

   public MotionEditorInput(EObject modelObject)
   {
      _modelObject = modelObject;
      // Built once and kept, so every call of getUndoContext returns the same context.
      _undoContext = new ObjectUndoContext(modelObject);
   }

   @Override
   public EObject getModelObject()
   {
      return _modelObject;
   }

   @Override
   public IUndoContext getUndoContext()
   {
      return _undoContext;
   }

   @Override
   public MotionProject getMotionProject()
   {
      // Resolved from the model object on each call; nothing is cached here.
      return MotionProjectManager.getMotionProject(_modelObject);
   }

   @Override
   public boolean exists()
   {
      // false keeps the input out of the workbench's list of recently opened editors.
      return false;
   }

   @Override
   public ImageDescriptor getImageDescriptor()
   {
      return null;
   }

   @Override
   public String getName()
   {
      // Uses the object's toString, or the text "null" when the object is null.
      return String.valueOf(_modelObject);
   }

   @Override
   public IPersistableElement getPersistable()
   {
      // With no persistable element, the editor is not restored when the workbench restarts.
      return null;
   }

   @Override
   public String getToolTipText()
   {
      return getName();
   }

   @Override
   public <T> T getAdapter(Class<T> adapter)
   {
      // Adapts only to types the model object itself is an instance of; asking for EObject returns
      // the object, while any unrelated type gives null.
      return adapter.isInstance(_modelObject) ? adapter.cast(_modelObject) : null;
   }

   @Override
   public boolean equals(Object obj)
   {
      return obj instanceof MotionEditorInput && ((MotionEditorInput) obj)._modelObject == _modelObject;
   }

   @Override
   public int hashCode()
   {
      // The identity hash pairs with the reference comparison in equals.
      return System.identityHashCode(_modelObject);
   }
}
