/*
 * Reads the current selection and builds one clipboard bean per selected device. Each bean holds
 * the device's project name, its name, its id and the copyable flag from MetaDataReader. The list
 * of beans then goes to the project manager's clipboard.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Copies the devices selected in the project view: the clipboard gets a {@link DeviceCopyPasteBean}
 * for each, by which the device paste finds it again in its project.
 */
public class DeviceCopyHandler extends AbstractHandler
{
   @Override
   public Object execute(ExecutionEvent event) throws ExecutionException
   {
      ISelection selection = HandlerUtil.getCurrentSelection(event);
      // A selection that is not structured copies nothing and leaves the clipboard as it is.
      if (!(selection instanceof IStructuredSelection))
      {
         return null;
      }
      List<DeviceCopyPasteBean> beans = new ArrayList<DeviceCopyPasteBean>();
      for (Object element : ((IStructuredSelection) selection).toList())
      {
         // Other selected elements are skipped: selecting two devices and a folder yields two
         // beans.
         if (element instanceof Device)
         {
            Device device = (Device) element;
            beans.add(new DeviceCopyPasteBean(PlatformLogicPlugin.getProjectManager().getPasProject(device).getName(),
                  device.getName(), device.getId(), MetaDataReader.INSTANCE.canBeCopied(device.getObjectType())));
         }
      }
      // The clipboard is replaced only when at least one device was selected, so a selection
      // without devices keeps the earlier clipboard content.
      if (!beans.isEmpty())
      {
         PlatformLogicPlugin.getProjectManager().setClipboard(beans);
      }
      return null;
   }
}
