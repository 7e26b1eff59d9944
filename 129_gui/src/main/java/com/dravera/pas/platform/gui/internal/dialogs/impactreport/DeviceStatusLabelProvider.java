/*
 * Labels the sync status column of the impact report for one IDeviceStatus per row. Each row
 * resolves to one of three states, checked in the same order for text and icon: unreachable first,
 * then out of sync, otherwise in sync. Only unreachable devices get a tooltip, which shows the
 * timeout message with fixed placement and timing.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class DeviceStatusLabelProvider extends ColumnLabelProvider {

  @Override
  public String getToolTipText(final Object element) {
    IDeviceStatus model = (IDeviceStatus) element;
    // Devices that answered get null, meaning no tooltip appears.
    if (model.isUnableToContactDevice()) {
      return PASMessages.SynchCheckTimeoutDetailsGeneral_MESSAGE;
    }
    return null;
  }

  @Override
  public Point getToolTipShift(final Object object) {
    // Tooltip appears 5 pixels right of and below the cursor.
    return new Point(5, 5);
  }

  @Override
  public int getToolTipDisplayDelayTime(final Object object) {
    // Delay before showing, in milliseconds: half a second.
    return 500;
  }

  @Override
  public int getToolTipTimeDisplayed(final Object object) {
    // Tooltip stays for 5000 ms, that is five seconds.
    return 5000;
  }

  @Override
  public Image getImage(final Object element) {
    if (!(element instanceof IDeviceStatus)) {
      return null;
    }
    IDeviceStatus model = (IDeviceStatus) element;
    // Unreachability is checked before sync, so a device that cannot be contacted shows the error
    // icon even if its sync flag says in sync.
    if (model.isUnableToContactDevice()) {
      return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/eview16/error_tsk.gif"); 
    }
    if (!model.isDeviceInSync()) {
      return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/xcross.gif"); 
    }
    return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/tic.gif"); 
  }

  @Override
  public String getText(final Object element) {
    IDeviceStatus model = (IDeviceStatus) element;
    // Uses the same order of checks as getImage, so the text and the icon always name the same
    // state.
    if (model.isUnableToContactDevice()) {
      return PASMessages.CompareResult_Unknown;
    }
    if (!model.isDeviceInSync()) {
      return PASMessages.CompareResult_Diff;
    }
    return PASMessages.CompareResult_Match;
  }

}
