/*
 * Drives online polling for a safety card component while a drive connection is live. The
 * constructor registers connectionStateChanged with an OnlineStatusListenerHelper, so connecting
 * starts polling and closing stops it. Focus changes also start or stop polling. Parsers are
 * gathered from this component and its child components whose controllers implement
 * IOnlineController, then handed to the card's IOnlineDeviceManager. Subclasses supply
 * resetOnlineData to clear shown values after polling stops.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineController;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineDeviceManager;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AOnlineCardComponent extends ABaseSafetyCardComponent
{
  private OnlineStatusListenerHelper _onlineStatusListenerHelper;
  /**
   * Parsers collected by initParsers, filled once and reused for later polling starts.
   */
  private ArrayList<AParser> _parsers;

  protected AOnlineCardComponent(IBaseComponentController componentController)
  {
    super(componentController);
    _onlineStatusListenerHelper = new OnlineStatusListenerHelper(componentController);
    _parsers = new ArrayList<>();
    // Registered last, after the helper and parser list exist, so a state callback never finds
    // them unset.
    _onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);
  }

  private void startPolling()
  {
    initParsers();
    // When no online controller yields parsers, polling is not started and the list stays empty,
    // so initParsers will search again on the next start.
    if (!_parsers.isEmpty())
    {
      AParser[] parsersArray = _parsers.toArray(new AParser[_parsers.size()]);
      this.getDeviceManager().startPolling(parsersArray);
    }
  }

  private void initParsers()
  {
    // Only runs while the list is empty, so repeated connects or focus gains do not add the same
    // parsers twice.
    if (_parsers.isEmpty())
    {
      List<ABaseSafetyCardComponent> components = new ArrayList<>(getChildComponents());
      // The component itself is checked alongside its children, so its own controller can also
      // contribute parsers.
      components.add(this);
      List<ABaseSafetyCardComponent> onlineComponents = components.stream().filter(item -> item.getController() instanceof IOnlineController).collect(Collectors.toList());
      onlineComponents.stream().forEach(item -> this._parsers.addAll(Arrays.asList(((IOnlineController) item.getController()).getParsersForOnlinePolling())));
    }
  }

  @Override
  protected void destroyUIControls()
  {
    _onlineStatusListenerHelper.onDestroyUIControls();
    super.destroyUIControls();
  }

  public void connectionStateChanged(ConnectionState connectionState)
  {
    // Only CLOSED and CONNECTED trigger work; every other state is ignored.
    if (connectionState.getState() == ConnectionState.State.CLOSED)
    {
      this.handleDisconnect();
    }
    else
    {
      // Polling starts only while the SWT control exists and is not disposed.
      if (connectionState.getState() == ConnectionState.State.CONNECTED && this.getControl() != null && !this.getControl().isDisposed())
      {
        this.handleConnect();
      }
    }

  }

  protected void handleConnect()
  {
    this.startPolling();
  }

  protected void handleDisconnect()
  {
    this.getDeviceManager().stopPolling();
    this.resetOnlineData();
  }

  protected abstract void resetOnlineData();

  private IOnlineDeviceManager getDeviceManager()
  {
    // Stays null when the component has no controller.
    IOnlineDeviceManager onlineDeviceManager = null;

    IBaseComponentController baseComponentController = this.getController();
    if (baseComponentController != null)
    {
      SafetyCardPartController safetyCardPartController = baseComponentController.getCardController();
      onlineDeviceManager = safetyCardPartController.getOnlineDeviceManager();
    }
    return onlineDeviceManager;
  }

  @Override
  public void focusGained()
  {
    super.focusGained();
    this.startPollingOnFocusGained();
  }

  protected void startPollingOnFocusGained()
  {
    // Polling starts on focus only if the device is already online; otherwise the CONNECTED
    // callback starts it later.
    if (getDeviceManager().isOnline())
    {
      this.startPolling();
    }
  }

  @Override
  public void focusLost()
  {
    super.focusLost();
    this.stopPollingOnFocusLost();
    // Online data is reset on focus loss even when the device was offline and no polling was
    // stopped.
    this.resetOnlineData();
  }

  protected void stopPollingOnFocusLost()
  {
    SafetyCardPartController safetyCardPartController = this.getController().getCardController();
    IOnlineDeviceManager onlineDeviceManager = safetyCardPartController.getOnlineDeviceManager();

    if (onlineDeviceManager.isOnline())
    {
      onlineDeviceManager.stopPolling();
    }
  }
}
