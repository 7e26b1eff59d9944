/*
 * Label provider for the first impact report column. It shows the device name of a device status,
 * and the empty string for other elements or a missing name.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * First column of the impact report: the name of the device.
 */
public class DeviceNameLabelProvider extends ColumnLabelProvider {

  @Override
  public String getText(final Object element) {
    if (!(element instanceof IDeviceStatus)) {
      return ""; //$NON-NLS-1$
    }
    String name = ((IDeviceStatus) element).getDeviceName();
    return name == null ? "" : name; //$NON-NLS-1$
  }
}
