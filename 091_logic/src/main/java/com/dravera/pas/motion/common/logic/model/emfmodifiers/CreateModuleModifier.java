/*
 * Adds a new, empty module with a given name to a PMC as an undoable model change. modify returns
 * an error status and changes nothing when the name is null or blank, or when a module of the PMC
 * already has that name. Otherwise it creates the module through the model factory, links it into
 * the PMC's module list and places it in the PMC's resource. The PMC is reported as the modified
 * object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class CreateModuleModifier extends AEMFModifier {

   private PMC pmc;
   private String moduleName;

   public CreateModuleModifier(PMC pmc, String moduleName) {

      this.pmc = pmc;
      this.moduleName = moduleName;
   }

   @Override
   public IStatus modify() throws ExecutionException {

      if (moduleName == null || moduleName.isBlank()) {
         return Status.error("Failed to add module");
      }
      for (MotionDeviceModule module : pmc.getModules()) {
         // The match is exact and case-sensitive, so with a module named Axis present, axis is
         // still accepted.
         if (module.getModuleName().equals(moduleName)) {
            return Status.error("Can not add module: module with name " + moduleName + " already exists");
         }
      }
      MotionDeviceModule motionDeviceModule = ConfigurationModelFactory.eINSTANCE.createMotionDeviceModule();
      motionDeviceModule.setModuleName(moduleName);
      pmc.getModules().add(motionDeviceModule);
      // The project model refers to its modules without holding them: they are saved beside it,
      // in its file.
      pmc.eResource().getContents().add(motionDeviceModule);
      return Status.OK_STATUS;
   }

   @Override
   public String getDescriptionForUndoableStack() {

      return Messages.CreateModuleModifier_UndoableStackDescription;
   }

   @Override
   public EObject getModifiableObject() {

      return pmc;
   }
}
