package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * <p>
 * Observes a {@link MotionDevice} and translates changes of its {@link CommMode} into a
 * {@link ConnectionState}. Base class of the connection listeners.
 * </p>
 */
public abstract class AbstractConnectionListener implements ConnectionListener, Observer
{

   /**
    * Starts as CLOSED so that the first observed CONNECTED or ROUTED mode counts as a change and
    * is reported.
    */
   private State currentState = ConnectionState.State.CLOSED;

   private MotionModelObservationManager observationManager;

   public AbstractConnectionListener()
   {
      super();
      observationManager = new MotionModelObservationManager();
   }

   /**
    * Adds an observer to the given {@link MotionDevice} to listen to it's {@link CommMode} changes.
    * 
    * @param motionDevice
    *           {@link MotionDevice} to add the observer to listen
    * @return {@link ConnectionState} that reflects the current connection state of the observed
    *         {@link MotionDevice}
    */
   public ConnectionState observeDeviceConnectionState(MotionDevice motionDevice)
   {
      // A null device gives a CLOSED state and registers no observer.
      ConnectionState state = new ConnectionState();
      state.setState(State.CLOSED);
      if (motionDevice != null)
      {
         addDeviceObserver(motionDevice);
         state = AbstractConnectionListener.convertCommModeToConnectionState(motionDevice.getCommunicationMode());
      }
      // The current state is updated here without calling setStatus, because the caller gets the
      // state directly as the return value.
      currentState = state.getState();
      return state;
   }

   public void stopObserving(MotionDevice motionDevice)
   {
      // Only removes the manager's observer for this device; currentState keeps its last value.
      observationManager.removeObserver(motionDevice);
   }

   private void addDeviceObserver(MotionDevice device)
   {
      List<MotionDevice> list = new ArrayList<MotionDevice>();
      list.add(device);

      observationManager.addObserver(this, list);
   }

   @Override
   public void update(Observable o, Object arg)
   {
      // Notifications with any argument other than a MotionDevice are ignored.
      if (arg instanceof MotionDevice)
      {
         MotionDevice device = (MotionDevice) arg;
         ConnectionState state = AbstractConnectionListener.convertCommModeToConnectionState(device.getCommunicationMode());
         // setStatus is called only on a real transition, so repeated notifications with the same
         // mode do not report a duplicate state.
         if (state.getState() != currentState)
         {
            currentState = state.getState();
            setStatus(state);
         }
      }
   }

   /**
    * @param communicationMode
    *           {@link CommMode} to be translated into {@link ConnectionState}
    * @return {@link ConnectionState} reflecting the current {@link CommMode} translated into a state
    */
   public static ConnectionState convertCommModeToConnectionState(CommMode communicationMode)
   {
      ConnectionState state = new ConnectionState();
      // A null mode throws a NullPointerException from the switch on the enum. ROUTED counts as
      // CONNECTED, and any other mode counts as CLOSED.
      switch (communicationMode) {
      case DISCONNECTED:
         state.setState(State.CLOSED);
         break;
      case CONNECTED:
         state.setState(State.CONNECTED);
         break;
      case ROUTED:
         state.setState(State.CONNECTED);
         break;
      default:
         state.setState(State.CLOSED);
         break;
      }
      return state;
   }
}
