/*
 * Backs the copy-paste dialog for a single device. It supplies images and detail text for the
 * source device, and for a target device that is set later through setTargetDevice. It also
 * proposes a name that does not clash and validates the names the user types. The dialog reports
 * the user's choice through userSelection, which overwrites the stored name and selection; the
 * caller then reads them with getNewDeviceName and getUserSelection. Name validation runs the
 * naming-convention, length and device-specific rules in that order and stops at the first
 * failure.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.dialog.validation.CommonNamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.stream.Collectors;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;

/**
 * A call back implementation to show the naming validation, source project and
 * destination project
 *
 */
public class DevicePasteCallBack implements ICopyPasteDialogCallback
{
   /**
    * Holds the name given to the constructor until userSelection replaces it with the name the
    * user chose.
    */
   private String _deviceName;

   private Project _destProject;

   private Device _srcDevice;

   /**
    * Null until setTargetDevice is called, yet getDestinationImage and getDestAllDetails both read
    * it.
    */
   private Device _targetDevice;

   private UserSelection _userSelection;

   private int _count;

   /**
    * @param deviceName
    *           the initial device name
    * @param destProject
    *           the destination project
    * @param srcDevice
    *           the source device
    * @param count
    *           the number of devices to be pasted
    */
   public DevicePasteCallBack(final String deviceName, final Project destProject, final Device srcDevice, int count)
   {
      _deviceName = deviceName;
      _destProject = destProject;
      _srcDevice = srcDevice;
      _count = count;
   }

   @Override
   public Image getSourceImage()
   {
      return imageSelector(_srcDevice);
   }

   @Override
   public Image getDestinationImage()
   {
      return imageSelector(_targetDevice);
   }

   @Override
   public String getDefaultName()
   {
      // Starts from the source device's name and avoids every device name already in the
      // destination project, so the proposal does not clash there.
      return NamingObjectsUtil.getNewNameForConflictingNamedObj(_srcDevice.getName(), DeviceModelUtils.getDevicesFromProject(_destProject).stream()
            .map(e -> e.getName()).collect(Collectors.toList()), 63);
   }

   @Override
   public IStatus validateNewName(String name)
   {
      IStatus validatedStatus;

      // first check if the name is conform to the PAS naming convention
      CommonNamingValidationRule srValidation = new CommonNamingValidationRule(_destProject);

      validatedStatus = srValidation.validate(name);

      if (!validatedStatus.isOK())
      {
         return validatedStatus;
      }

      // check the length of the string
      CommonValidationRule validationRule = new CommonValidationRule();

      validatedStatus = validationRule.validate(name);

      if (!validatedStatus.isOK())
      {
         return validatedStatus;
      }
      else
      {
         // The last rule depends on the source device's order number; both rule variants are built
         // with the source device's name.
         if (is1131withHyphen())
         {
            PASPCNameValidationRule pasPCNameValidationRule = new PASPCNameValidationRule(_srcDevice.getName());
            validatedStatus = pasPCNameValidationRule.validate(name);
         }
         else
         {
            DeviceNameValidationRule nameValidationRule = new DeviceNameValidationRule(_srcDevice.getName());
            validatedStatus = nameValidationRule.validate(name);
         }
      }

      return validatedStatus;
   }

   @Override
   public int totalObjectsToBePasted()
   {
      return _count;
   }

   @Override
   public boolean userSelection(UserSelection selection, String objectName)
   {
      _deviceName = objectName;
      _userSelection = selection;

      // Always returns false; the method only records the chosen name and selection for the caller
      // to read back.
      return false;
   }

   public String getNewDeviceName()
   {
      return _deviceName;
   }

   /**
    * Check if a 1131 device affected, as special validation desired for them
    * 
    * @return true if 1131 device present
    */
   private boolean is1131withHyphen()
   {
      IDDFService _ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

      // Either check being true for the source order number selects the PC naming rule in
      // validateNewName.
      return _ddfService.isPC(_srcDevice.getOrderNo()) || _ddfService.isPMIDevice(_srcDevice.getOrderNo());
   }

   public UserSelection getUserSelection()
   {
      return _userSelection;
   }

   private Image imageSelector(Device device)
   {
      return ContainerEditPlugin.INSTANCE.getDeviceImage(device);
   }

   public void setTargetDevice(Device targetDevice)
   {
      this._targetDevice = targetDevice;
   }

   @Override
   public boolean isReplaceEnable()
   {
      // Replace is offered only when pasting into a different project; pasting within the source
      // device's own project gives false.
      return _srcDevice.getProject().equals(_destProject) ? false : true;
   }
   
   @Override
   public String getSrcAllDetails()
   {
      return getDetails(_srcDevice);
   }

   @Override
   public String getDestAllDetails()
   {
      return getDetails(_targetDevice);
   }
   
   private String getDetails(final Device device)
   {
      String deviceCheckSum = DeviceCommonDomainUtils.formatChecksumAsHex(device);
      // Both a null and an empty checksum are shown as the "--" placeholder.
      if(deviceCheckSum == null || deviceCheckSum.isEmpty())
      {
         deviceCheckSum = "--"; //$NON-NLS-1$
      }
      
      IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
      // Fails with an assertion error if no IDDF service is registered, before any device field is
      // read.
      Assert.isNotNull(ddfService);
      String orderNo = device.getOrderNo();
      String version = ddfService.getFirmwareVersion(orderNo, device.getReleaseCycleNumber());
      
      // Builds four newline-separated lines: project name, checksum, order number and firmware
      // version; a null order number or version prints as an empty string.
      return new StringBuilder(String.valueOf(PASMessages.CopyPaste_Project_Name)).append(": ").append(device.getProject().getName()).append("\n")
          .append(Platform.getResourceString(ContainerEditPlugin.getPlugin().getBundle(),  "%_UI_Device_checksum_feature")).append(" ").append(deviceCheckSum).append("\n")
          .append(Messages.Device_Order_No_LABEL).append(" ").append(orderNo != null ? orderNo : "").append("\n")
          .append(Messages.Device_Version_LABEL).append(" ").append(version != null ? version : "").toString();
   }
}
