/*
 * Replaces all drive parameters of a drive capability with copies of a given parameter list, as an
 * undoable model change.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DriveParameterListCopyModifier extends AEMFModifier {

   private final List<DriveParameter> sourceParameters;
   private final DriveMotionCapability destination;

   public DriveParameterListCopyModifier(final List<DriveParameter> sourceParameters,
         final DriveMotionCapability destination) {
      this.destination = destination;
      this.sourceParameters = sourceParameters;
   }

   @Override
   public IStatus modify() throws ExecutionException {

      // clear destination
      this.destination.getDriveParameters().clear();
      // copy and insert the copies anyway
      @SuppressWarnings("unchecked")
      Collection<DriveParameter> newParameters = (Collection<DriveParameter>) EcoreUtil.copyAll(this.sourceParameters);
      // copyAll makes deep copies in the source order, so the destination owns its own parameters
      // and later edits to one list leave the other alone. An empty source leaves the destination
      // empty.
      this.destination.getDriveParameters().addAll(newParameters);

      return Status.OK_STATUS;
   }

   @Override
   public String getDescriptionForUndoableStack() {
      // This description is a fixed literal, not a message from the resource bundle.
      return "Copy all DriveParameters from one device to another."; //$NON-NLS-1$
   }

   @Override
   public EObject getModifiableObject() {
      return this.destination;
   }

}
