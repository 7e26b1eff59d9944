/*
 * Holds a pasted device, the copied configuration children and an optional replaced device.
 * pasteDeviceChildren hands each child copy, in list order, to
 * DeviceCopyAndPasteService.pasteChildIntoParent. The config containers of the pasted device and,
 * when there is one, of the replaced device are looked up once and passed along with every child.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.logic.operation.copyandpaste.DeviceCopyAndPasteService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.emf.common.util.EList;

/**
 * Pastes the copies of a copied device's configurations (hardware configuration, fieldbus
 * configurations...) into the pasted device: each goes to the domain that provides its paste
 * through the device copy and paste service. When the pasted device replaces a device, the
 * replaced device's configurations are handed on to the domains with it.
 */
public class DeviceCopyAndPasteChildren
{
   private final Device _pastedDevice;

   private final EList<ChildSideOfReference> _childrenCopies;

   private final Device _overwrittenDevice;

   /**
    * @param pastedDevice the device the configurations are pasted into
    * @param childrenCopies the copies of the copied device's configurations
    * @param overwrittenDevice the in-memory copy of the device the pasted one replaces, or null
    */
   public DeviceCopyAndPasteChildren(Device pastedDevice, EList<ChildSideOfReference> childrenCopies, Device overwrittenDevice)
   {
      _pastedDevice = pastedDevice;
      _childrenCopies = childrenCopies;
      _overwrittenDevice = overwrittenDevice;
   }

   public void pasteDeviceChildren()
   {
      // The device's config container must be a ParentSideOfReference; otherwise the cast throws
      // before any child is pasted.
      ParentSideOfReference pastedPsor = (ParentSideOfReference) _pastedDevice.getDeviceConfigContainer();
      // With no replaced device, the service gets null as its third argument for every child.
      ParentSideOfReference overwrittenPsor = _overwrittenDevice == null ? null
            : (ParentSideOfReference) _overwrittenDevice.getDeviceConfigContainer();
      for (ChildSideOfReference csor : _childrenCopies)
      {
         DeviceCopyAndPasteService.getInstance().pasteChildIntoParent(pastedPsor, csor, overwrittenPsor);
      }
   }
}
