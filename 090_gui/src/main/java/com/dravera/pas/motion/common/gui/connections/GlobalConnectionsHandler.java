package com.dravera.pas.motion.common.gui.connections;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.swt.widgets.TrayItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This class represents a global communication handler that registers itself
 * as global parser with the core logic and refreshes the project manager tree
 * whenever the state of a connection changes. It can also notify the user
 * with a balloon tip when a connection has been closed for an unknown reason.
 *
 */
public class GlobalConnectionsHandler implements IParser
{
  
  // Class Fields  
  /**
   * Static Field
   */
  private static GlobalConnectionsHandler _handlerInstance;
  
  /**
   * the expiry time of the tray ballon tip tool
   * in milliseconds 
   */
  private static final int TRAY_BALLONTIP_EXPIRY_TIME = 10000;
  
  // Constructors
  
  /**
   * a private constructor
   * due to Singleton patter
   */
  private GlobalConnectionsHandler()
  {
    // Registering in the constructor ties the single instance to the core logic for the lifetime
    // of the application.
    MotionCoreLogic.getInstance().registerGlobalCommLogicParser(this);
  }
  
  /**
   * @return instance of the global handler
   */
  public static GlobalConnectionsHandler getInstance()
  {
    if(_handlerInstance == null)
    {
      _handlerInstance = new GlobalConnectionsHandler();
    }
    
    return _handlerInstance;
  }
  
  /**
   * creates a tool tip object and set the message to show
   * to the user, the corresponding tray item is disposed
   * after an expiry time of 10 seconds
   * 
   * @param message - message to display
   */
  private void showBalloonMessage(String message)
  {
    // Without a running workbench there is no active shell or display to host the balloon.
    if (PlatformUI.isWorkbenchRunning()) 
    {
      Shell shell = GUIUtils.getActiveShell();
      ToolTip tip = new ToolTip(shell, SWT.BALLOON | SWT.ICON_ERROR);
      tip.setMessage(message);
      Tray tray = GUIUtils.getDisplay().getSystemTray();
      
      if (tray != null) 
      {
          TrayItem item = new TrayItem(tray, SWT.NONE);
          
          final Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.common.application", "icons/Icon16x16.png"); //$NON-NLS-1$ //$NON-NLS-2$
          item.setImage(image);
          tip.setText(Messages.ConnectionClosed_ErrorHeading);
          item.setToolTip(tip);
          tip.setAutoHide(true);
          tip.setVisible(true);
          // The tray item is removed after TRAY_BALLONTIP_EXPIRY_TIME, 10000 ms, so each
          // notification does not leave an icon behind in the system tray.
          CloseSystemTrayThread thread = new CloseSystemTrayThread(item);
          thread.start();
      }
  }
  }
  
  /**
   * To generates a ballon tool tip for a motion device 
   * @param motionDevice
   * @return
   */
  private String generateToolTipMessage(MotionDevice motionDevice){
    String message = ResourceStringFormatter.formatResource(Messages.ConnectionClosed_TheDevice, motionDevice.getName());
    return message;
  }
  
  
  /**
   * if a connection has been gracefully closed(by user) no tool tip message
   * will be created or issued, otherwise a balloon tip with the error message shows up
   * 
   * @param cs
   */
  private void showBalloonTipIfConnectionClosedUngracefully(ConnectionState cs)
  {
    // A balloon appears only for a closed connection that was not closed gracefully; other states
    // are ignored.
    if ((cs.getState() == ConnectionState.State.CLOSED) && !cs.isClosedGracefully()) 
    {
        String connectionErrorMessage = getClosedConnectionErrorMessage(cs);
        showBalloonMessage(connectionErrorMessage);
    }
  }
  
  /**
   * Returns null for a gracefully closed state; otherwise it names the device when the state
   * carries a MotionDevice, or falls back to a generic text.
   */
  private String getClosedConnectionErrorMessage(ConnectionState state){
    String errorMessage = null;
    if(!state.isClosedGracefully()){
      Object motionDeviceObject = state.getObject();
      if((motionDeviceObject != null) && (motionDeviceObject instanceof MotionDevice)){
        MotionDevice motionDevice = (MotionDevice) motionDeviceObject;
        errorMessage = generateToolTipMessage(motionDevice);
      }
      else{
        errorMessage = Messages.ConnectionBalloonTipUnkownConnectionDroppedLabel;
      }
    }
    
    return errorMessage;
  }
  
  /**
   * To close the corresponding balloon tip
   * @param trayItem
   */
  private void closeballonTip(final TrayItem trayItem){
    // Runs on the UI thread because SWT widgets may only be disposed there, and the caller is a
    // background thread.
    GUIUtils.getDisplay().asyncExec(new Runnable()
    {
      public void run()
      {
        //Dispose the tray item again
        if (!trayItem.isDisposed()) 
        {
          trayItem.dispose();
        }
      }
    });
  }
  
  
  /**
   * a thread that closes the corresponding
   * tray item when expired
   *
   */
  private class CloseSystemTrayThread extends Thread
  {
    TrayItem _trayItem;
    
    public CloseSystemTrayThread(TrayItem trayItem)
    {
      _trayItem = trayItem;
    }

    public void run()
    {
      try
      {
        Thread.sleep(TRAY_BALLONTIP_EXPIRY_TIME);
        closeballonTip(_trayItem);
      }
      catch (InterruptedException e)
      {
        MotionLogger.logError(e);
      }
    }
  }

  @Override
  public void parseData(String data)
  {
    // do nothing
  }
  

  /**
   * Any state change refreshes the tree; the refresh is posted to the UI thread because status
   * updates can come from communication threads.
   */
  public void setStatus(final ConnectionState state)
  {
    GUIUtils.getDisplay().asyncExec(new Runnable(){
      @Override
      public void run()
      {
        GUIUtils.refreshProjectManagerTree();
        showBalloonTipIfConnectionClosedUngracefully(state);
      }});
  }
}
