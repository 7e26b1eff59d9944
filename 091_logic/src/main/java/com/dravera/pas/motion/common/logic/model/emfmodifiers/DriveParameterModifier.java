package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.DriveParameterUtils;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets a named drive parameter, adding it when absent, then notifies the device's observers.
 */
public class DriveParameterModifier extends AEMFModifier {

   protected String _parameterName;
   protected String _parameterValue;
   protected DriveParamaterSaveType _parameterSaveType = DriveParamaterSaveType.NORMAL;
   protected DriveMotionCapability _dmc;
   private boolean saveResource = false;
   private MotionDevice device;
   private boolean useSortedIndex = false;

   /**
    * A new parameter is added sorted to the DMC if useSortedAddIndex is set, otherwise appended.
    *
    * @param parameterName the drive parameter name
    * @param parameterValue the drive parameter value
    * @param parameterSaveType Normal, comment or default off
    * @param dmc the dmc
    * @param device the device, to inform its observers
    * @param useSortedAddIndex whether a new parameter is inserted at its sorted position
    */
   public DriveParameterModifier(final String parameterName,
                                 final String parameterValue,
                                 final DriveParamaterSaveType parameterSaveType,
                                 final DriveMotionCapability dmc,
                                 MotionDevice device,
                                 final boolean useSortedAddIndex) {
      this._parameterName = parameterName;
      this._parameterValue = parameterValue;
      this._parameterSaveType = parameterSaveType;
      this._dmc = dmc;
      this.saveResource = false;
      this.device = device;
      this.useSortedIndex = useSortedAddIndex;
   }

   /**
    * A new parameter is appended to the DMC.
    *
    * @param parameterName the drive parameter name
    * @param parameterValue the drive parameter value
    * @param parameterSaveType Normal, comment or default off
    * @param dmc the dmc
    * @param device the device, to inform its observers
    */
   public DriveParameterModifier(final String parameterName,
                                 final String parameterValue,
                                 final DriveParamaterSaveType parameterSaveType,
                                 final DriveMotionCapability dmc,
                                 MotionDevice device) {

      this(parameterName, parameterValue, parameterSaveType, dmc, device, false);
   }

   @Override
   public IStatus modify() throws ExecutionException {
      // Only enforced when assertions are enabled; otherwise a null capability fails in the call
      // below.
      assert this._dmc != null;

      // A false result means no existing parameter was updated, and the parameter is created
      // further down.
      boolean changed = DriveParameterUtils.setDriveParameter(this._dmc,
            this._parameterName,
            this._parameterValue,
            this._parameterSaveType);

      System.err.println("Setting " + _parameterName + " to " + _parameterValue);

      // Runs on every call, after the value is set and before any new parameter is added.
      DriveParameterUtils.setDefaultDriveParameterOff(this._dmc, this.device);

      // parameter was not set -> add it
      if (!changed) {
         //create a new Parameter
         DriveParameter p = ConfigurationModelFactory.eINSTANCE.createDriveParameter();
         p.setCommandValue(this._parameterValue);
         p.setCommandText(this._parameterName);
         p.setSaveType(this._parameterSaveType);
         EList<DriveParameter> params = this._dmc.getDriveParameters();

         // Sorted insertion needs the list in order already to place the parameter correctly;
         // otherwise it is appended at the end.
         if (useSortedIndex) {
            int addIndex = DriveParameterUtils.getAddIndex(this._parameterName, params);
            params.add(addIndex, p);
         } else {
            params.add(p);
         }
      }

      // The constructors always set this to false, so this modifier never saves the resource
      // itself.
      if (this.saveResource) {
         EMFUtils.saveResource(this._dmc.eResource());
      }

      //Notify observers that something on the drive changed
      MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(this.device);

      return Status.OK_STATUS;
   }

   @Override
   public String getDescriptionForUndoableStack() {
      return Messages.Undoable_Set_Drive_Parameter + " '" + this._parameterName + "'";
   }

   @Override
   public EObject getModifiableObject() {
      return this._dmc;
   }
}
