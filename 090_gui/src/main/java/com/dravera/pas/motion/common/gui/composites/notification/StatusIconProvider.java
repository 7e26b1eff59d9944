/*
 * Maps a numeric message type to a status icon, looked up by path in the plugin's shared image
 * registry; TitleArea uses it to choose the icon shown beside its status text.
 */
package com.dravera.pas.motion.common.gui.composites.notification;

import com.dravera.pas.motion.common.gui.Activator;

import org.eclipse.swt.graphics.Image;

public class StatusIconProvider
{

  public Image getIcon(int messageType)
  {
    Image image = Activator.getDefault().getImageRegistry().get("/images/icons/status/message_info.gif");

    // 1 = information, 2 = warning, 3 = error
    switch (messageType)
    {
      case 1:
        image = Activator.getDefault().getImageRegistry().get("/images/icons/status/message_info.gif");
        break;
      case 2:
        image = Activator.getDefault().getImageRegistry().get("/images/icons/status/message_warning.gif");
        break;
      case 3:
        image = Activator.getDefault().getImageRegistry().get("/images/icons/status/message_error.gif");
        break;
      // Any other type, for example 0 or 4, gives null, so an image label set from it shows no
      // icon.
      default:
        image = null;
        break;
    }

    return image;
  }
}
