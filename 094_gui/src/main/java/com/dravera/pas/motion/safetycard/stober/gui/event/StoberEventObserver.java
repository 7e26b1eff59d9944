/*
 * Reacts to observed INI updates that carry a WriteToPASmotion. It reads the "Event" entry under a
 * key name derived from the project's manager. Only when that value differs from the one seen
 * before does it ask EventHandlerFactory for a handler and run it. While the handler runs, event
 * sending is paused through the injected send manager and then put back. The last handler and the
 * last and current event strings are kept as state between calls.
 */
package com.dravera.pas.motion.safetycard.stober.gui.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.gui.tool.TFSLaunchManager;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventHandlerFactory;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventResetHandler;
import com.dravera.pas.motion.safetycard.stober.logic.event.GlobalEventTypeNameUtil;
import com.dravera.pas.motion.safetycard.stober.logic.event.IEventHandler;
import com.dravera.pas.motion.safetycard.stober.logic.event.IEventSendManager;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Gets notified when something changed in the INI file. Based on the event received, an
 * appropriate event handler is created.
 *
 */
public class StoberEventObserver implements Observer {

    private final IEventSendManager _eventSendManager;

    /**
     * Instantiates a new stober event observer.
     *
     */
    public StoberEventObserver(IEventSendManager eventSendManager) {
        _eventSendManager = eventSendManager;
    }

    /** The handler of the last event. */
    private IEventHandler _lastEventHandler = null;

    /** The previously received event. */
    private String _lastEvent = "";
    /** The currently received event. */
    private String _currentEvent = "";

    /**
     * Any other argument is ignored, so only notifications carrying a WriteToPASmotion lead to
     * handling.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof WriteToPASmotion) {
            handleUpdate((WriteToPASmotion) arg);
        }
    }

    /**
     * Handles a changed event by passing it to the matching event handler.
     *
     * @param writeToPASmotion
     *                             used for new event evaluation
     */
    protected void handleUpdate(WriteToPASmotion writeToPASmotion) {
        // Nothing happens when the event text is unchanged, for example when a second update still
        // reads the same event.
        if (updateCurrentEvent(writeToPASmotion)) {
            IEventHandler newEventHandler = EventHandlerFactory.getHandlerForEvent(_currentEvent);
            if (newEventHandler != null) {
                // The warning fires only when a previous handler exists and neither it nor the new
                // one is a reset handler, i.e. two non-reset events arrived without a reset
                // between them.
                if (!(newEventHandler instanceof EventResetHandler)
                        && !(_lastEventHandler instanceof EventResetHandler) && _lastEventHandler != null) {
                    MotionLogger.logWarning(
                            "New Stober global event %s received but previous event %s was not reset".formatted(_currentEvent, _lastEvent));
                }
                // The value returned by pauseSending(true) is handed back in the finally block, so
                // the pause setting is restored after handling even if handleEvent throws.
                boolean eventSendPaused = _eventSendManager.pauseSending(true);
                try {
                    newEventHandler.handleEvent(writeToPASmotion, _currentEvent);
                } finally {
                    _eventSendManager.pauseSending(eventSendPaused);
                }
            } else {
                MotionLogger.logError("Stober event handler factory return no event handler.",
                        "com.dravera.pas.motion.safetycard.stober.logic");
            }
            // This is stored even when null, so after a missing handler the next event never
            // triggers the "not reset" warning.
            _lastEventHandler = newEventHandler;
        }
    }

    /**
     * Shifts the current event into _lastEvent, reads the new one and reports whether it changed.
     * A null read becomes "", so a missing entry right after startup compares equal to the initial
     * "" and returns false.
     */
    protected boolean updateCurrentEvent(WriteToPASmotion writeToPASmotion) {
        _lastEvent = _currentEvent;
        StoberProjectManager spm = TFSLaunchManager.getInstance()
                .getStoberProjectManager(writeToPASmotion.getProjectID());
        String event = writeToPASmotion.get("Event",
                GlobalEventTypeNameUtil.getInstance().getGlobalEventTypeName(spm));
        _currentEvent = event != null ? event : "";
        return !Objects.equals(_lastEvent, _currentEvent);

    }
}
