package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.common.logic.listeners.AbstractConnectionListener;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.function.Consumer;

/**
 * Listener helper that can be used to observe different online state changes for the safety card.
 * It serves as the base for an observer on the online state/connection state of the drive and safety card.
 */
public class OnlineStatusListenerHelper
{
    private AbstractConnectionListener _connectionListener;
    private SafetyCard _safetyCard;

    public OnlineStatusListenerHelper(SafetyCard safetyCard)
    {
        this._safetyCard = safetyCard;
    }

    /**
     * The card model is taken from the controller once, at construction time.
     */
    public OnlineStatusListenerHelper(IBaseComponentController controller)
    {
        this._safetyCard = controller.getCardController().getSafetyCardModel();
    }

    /**
     * Adds a listener to the drive device onto the safety card onlinestate
     * @param connectionStateChangedRef Method reference to be called when the drive state is changed.
     */
    public void attachListenerToDriveOnlineState(Consumer<ConnectionState> connectionStateChangedRef)
    {
        MotionDevice motionDevice = getMotionDevice();
        this._connectionListener = new AbstractConnectionListener() {
            public void setStatus(ConnectionState status)
            {
                connectionStateChangedRef.accept(status);
            }
        };

        // When no drive is associated with the card, the listener is created but never observes
        // anything.
        if (motionDevice != null)
            this._connectionListener.observeDeviceConnectionState(motionDevice);
    }

    public void onDestroyUIControls()
    {
        if(this._connectionListener != null)
        {
            // The drive is looked up again here, so it may differ from, or be null compared with,
            // the one observed at attach time.
            MotionDevice motionDevice = getMotionDevice();
            this._connectionListener.stopObserving(motionDevice);
        }
    }

    private MotionDevice getMotionDevice()
    {
        return SafetyCardProjectManager.getInstance().getAssociatedDriveForSafetyCard(this._safetyCard);
    }
}
