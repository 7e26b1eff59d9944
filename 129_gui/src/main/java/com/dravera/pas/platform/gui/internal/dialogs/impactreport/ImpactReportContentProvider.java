/*
 * Supplies the impact report table rows from the device list given at construction, ignoring
 * whatever input the viewer is given. dispose and inputChanged do nothing.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ImpactReportContentProvider implements IStructuredContentProvider {

  private List<IDeviceStatus> _data;

  public ImpactReportContentProvider(final List<IDeviceStatus> deviceList) {
    _data = deviceList;
  }

  @Override
  public void dispose() {
  }

  @Override
  public Object[] getElements(final Object inputElement) {
    // Each call copies the list's current contents into a new array, so a refresh shows the list
    // as it is at that moment.
    return _data.toArray();
  }

  @Override
  public void inputChanged(final Viewer v, final Object oldInput, final Object newInput) {
  }

}
