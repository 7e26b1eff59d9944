package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineDeviceManager;
import com.dravera.pas.motion.safetycard.common.logic.parser.StatCardXMLParser;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardStatController;
import com.dravera.pas.motion.safetycard.common.model.dis.LEDColor;
import com.dravera.pas.motion.safetycard.common.model.dis.Led;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardOnlineStatus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Composite to display the current online status of the safety card.
 */
public class OnlineStatusComposite extends Composite {

    /**
     * Static images shared by all instances. Their lifetime belongs to ResourceManager, so this
     * composite never disposes them.
     */
    private static final Image LED_GRAY = ResourceManager.getPluginImage(
            "com.dravera.pas.motion.safetycard.common.gui", "/images/LightEmittingDiodeImages/gray.png");
    private static final Image LED_GREEN = ResourceManager.getPluginImage(
            "com.dravera.pas.motion.safetycard.common.gui",
            "/images/LightEmittingDiodeImages/green.png");
    private static final Image LED_YELLOW = ResourceManager.getPluginImage(
            "com.dravera.pas.motion.safetycard.common.gui",
            "/images/LightEmittingDiodeImages/yellow.png");
    private static final Image LED_RED = ResourceManager.getPluginImage(
            "com.dravera.pas.motion.safetycard.common.gui", "/images/LightEmittingDiodeImages/red.png");
    private static final Image LED_BLUE = ResourceManager.getPluginImage(
            "com.dravera.pas.motion.safetycard.common.gui", "/images/LightEmittingDiodeImages/blue.png");

    private CLabel _statLED;
    private CLabel _stofsLED;

    private Label _lblStoFs;
    private Label _lblStat;
    private Label _lblTextualStatus;
    private Label _lblTextualStatusValue;

    private OnlineStatus _currentState;
    /**
     * A single thread drives the blinking; it is shut down when the widget is disposed.
     */
    private ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);
    private boolean _lastBlink = false;
    private SafetyCardStatController _sCardStatController;

    /**
     * Interval of the LED animation in milliseconds
     */
    private static final int BLINK_RATE = 500;

    /**
     * Runs on the executor thread. syncExec moves the widget work onto the UI thread and blocks
     * until it completes, so ticks never overlap.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                @Override
                public void run() {
                    animateLEDS();
                }
            });
        }
    };

    /**
     * Create the composite.
     * 
     * @param parent
     *            The parent composite.
     * @param style
     *            The style. 
     * @param statController
     *             Reference to the safety card stat controller instance
     */
    public OnlineStatusComposite(Composite parent, int style, SafetyCardStatController statController) {
        super(parent, style);
        // Six columns: STAT label and LED, STO/FS label and LED, status label and value, all in
        // one row.
        GridLayout gridLayout = new GridLayout(6, false);

        setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
        setLayout(gridLayout);

        _lblStat = new Label(this, SWT.RIGHT);
        _lblStat.setText("STAT");

        // Raw SWT constants: 131072 is SWT.RIGHT and 1024 is SWT.BOTTOM.
        GridData gridDataLabel1 = new GridData(131072, 1024, false, false);
        gridDataLabel1.widthHint = 50;
        _lblStat.setLayoutData(gridDataLabel1);

        _statLED = new CLabel(this, SWT.LEFT);
        _statLED.setImage(LED_GRAY);

        GridData gridDataLED1 = new GridData(131072, 1024, false, false);
        _statLED.setLayoutData(gridDataLED1);

        _lblStoFs = new Label(this, SWT.RIGHT);
        _lblStoFs.setText("STO/FS");

        GridData gridDataLabel2 = new GridData(131072, 1024, false, false);
        gridDataLabel2.widthHint = 60;
        _lblStoFs.setLayoutData(gridDataLabel2);

        _stofsLED = new CLabel(this, SWT.LEFT);
        _stofsLED.setImage(LED_GRAY);

        GridData gridDataLED2 = new GridData(131072, 1024, false, false);
        _stofsLED.setLayoutData(gridDataLED2);

        _lblTextualStatus = new Label(this, SWT.RIGHT);
        _lblTextualStatus.setText(Messages.SafetyCardStatus);

        GridData gridDataLabel3 = new GridData(131072, 1024, false, false);
        gridDataLabel3.widthHint = 100;
        _lblTextualStatus.setLayoutData(gridDataLabel3);

        _lblTextualStatusValue = new Label(this, SWT.LEFT);
        GUIUtils.setControlFontStyle(_lblTextualStatusValue, SWT.BOLD);

        GridData gridDataLabel4 = new GridData(SWT.FILL, SWT.BOTTOM, true, false);

        _lblTextualStatusValue.setLayoutData(gridDataLabel4);
        
        _sCardStatController = statController;
        // Holds the model's status object; later updates arrive through setCurrentState.
        _currentState =  _sCardStatController.getCardController().getSafetyCardModel().getOnlineStatus();

        // Ticks start here, before the dispose listener is added, so the first tick runs
        // BLINK_RATE ms after construction.
        start();
        addListeners();

    }

    /**
     * Adds standard listeners to this composite
     */
    private void addListeners() {

        this.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                // shutdownNow interrupts the scheduled task, so no further ticks touch the
                // disposed labels.
                executorService.shutdownNow();
            }
        });

    }

    /**
     * Sets the current online state
     * 
     * @param currentState
     */
    public synchronized void setCurrentState(OnlineStatus currentState) {
        // Synchronized because the UI thread reads the state during animation while other threads
        // may set it.
        this._currentState = currentState;
    }

    /**
     * Gets the current online state
     * 
     * @return The current online status
     */
    public synchronized OnlineStatus getCurrentStatus() {
        return _currentState;
    }

    /**
     * Starts the LED animation task
     */
    public void start() {
        // The first tick comes after one interval, then every 500 ms; the blink phase toggles on
        // each tick, giving a 1 s on/off cycle.
        executorService.scheduleAtFixedRate(task, BLINK_RATE, BLINK_RATE, TimeUnit.MILLISECONDS);
    }

    /**
     * Calls the updated and paint method to paint current state
     */
    private void animateLEDS() {

        if (getCurrentStatus() != null) {
            OnlineStatus status = getCurrentStatus();
            // The phase toggles on every tick, even when no LED blinks, so all blinking LEDs stay
            // in step.
            _lastBlink = !_lastBlink;

            // Connection is checked first: a disconnected card shows power-off even if polling has
            // stopped.
            if (_sCardStatController.isSafetyCardConnected()) {
                if (hasPollingStopedOrTerminated()) {
                    setNotPollingState();
                } else {
                    String state = status.getStatusValue();
                    // A null status value leaves the LEDs and text as they were.
                    if (state != null) {
                        updateLEDState(state);
                    }
                }
            } else {
                setPowerOffState();
            }
        }
    }

    /**
     * Sets silent state, i.e. no polling has started or polling has stopped
     */
    private void setNotPollingState() {

        if (_statLED != null  && _stofsLED != null
                && _lblTextualStatusValue != null && !_lblTextualStatusValue.isDisposed()) {
            setLedState(false, LEDColor.GREY, _statLED);
            setLedState(false, LEDColor.GREY, _stofsLED);
            _lblTextualStatusValue.setText(Messages.SafetyCardStatusValue_NOTPOLLING);
        }

    }

    /**
     * Checks if polling task has stopped or terminated
     * 
     * @return true, if there is no polling task or it is paused or terminated
     */
    private boolean hasPollingStopedOrTerminated() {

        // Defaults to true, so a missing polling task counts as not polling.
        boolean hasPollingStoppedOrTerminated = true;

        SafetyCardPartController cardController = _sCardStatController.getCardController();
        IOnlineDeviceManager onlineDeviceManager = cardController.getOnlineDeviceManager();

        IPollingTask pollingTask = onlineDeviceManager.getPollingTask();

        if (pollingTask != null) {
            hasPollingStoppedOrTerminated = pollingTask.isTerminate() || pollingTask.isPollingPause();
        }

        return hasPollingStoppedOrTerminated;

    }

    /**
     * Updates LED states based on current polling state
     * 
     * @param state
     *            hex value of the current command response
     */
    private void updateLEDState(String state) {

        Led leftLed = StatCardXMLParser.getLedStat(state);
        Led rightLed = StatCardXMLParser.getLedStoFs(state);
        SafetyCardOnlineStatus onlineState = StatCardXMLParser.parseHexForOnlineStatusValue(state);

        // If either LED cannot be parsed, nothing is updated, the text included.
        if (leftLed != null && rightLed != null) {

            boolean leftBlinking = leftLed.isBlinking();
            boolean rightBlinking = rightLed.isBlinking();
            setLedState(leftBlinking, leftLed.getColor(), _statLED);
            setLedState(rightBlinking, rightLed.getColor(), _stofsLED);

            if (_lblTextualStatusValue != null && !_lblTextualStatusValue.isDisposed()) {
                _lblTextualStatusValue.setText(SafetyCardLEDStateUtil.getTextualState(onlineState));
            }

        }
    }

    /**
     * Sets shut down state, i.e. safety card is physically not connected
     */
    private void setPowerOffState() {

        if (_statLED != null && _stofsLED != null
                && _lblTextualStatusValue != null && !_lblTextualStatusValue.isDisposed()) {
            setLedState(false, LEDColor.GREY, _statLED);
            setLedState(false, LEDColor.GREY, _stofsLED);
            _lblTextualStatusValue.setText(Messages.SafetyCardStatusValue_POWEROFF);
        }

    }

    /**
     * Updates the LED state by setting its image based on current parameter
     * 
     * @param isBlinking
     *            whether LED should blink or not
     * @param led
     *            Color parameter of LED
     * @param ledControl
     *            LED control to update
     */
    private void setLedState(boolean isBlinking, LEDColor led, CLabel ledControl) {

        Image imageForLED = getImageForLED(led);

        // overwrite image in case it should blink
        if (isBlinking) {

            // A blinking LED shows its color on one phase and grey on the other.
            if (!_lastBlink) {

                // overwrite image with grey color
                imageForLED = getImageForLED(LEDColor.GREY);
            }

        }

        setLEDImage(ledControl, imageForLED);
    }

    /**
     * Sets correct image to given LED, if not the same like going to be set
     * 
     * @param ledControl
     *            LED control where image should be set
     * @param imageForLED
     *            Image to set
     */
    private void setLEDImage(CLabel ledControl, Image imageForLED) {

        if (ledControl != null && !ledControl.isDisposed()) {
            // Check if new image differs from current image, to avoid unnecessary SWT repaint
            // calls!
            if (ledControl.getImage() != imageForLED) {
                ledControl.setImage(imageForLED);

            }
        }
    }

    /**
     * Gets the suitable LED image for the given color.
     * 
     * @param led
     *            the LED color
     * @return the LED image
     */
    protected Image getImageForLED(LEDColor led) {

        // Stays null for an unsupported color, and setLEDImage then clears the LED image.
        Image image = null;

        switch (led) {

            case GREY: {
                image = LED_GRAY;
                break;
            }

            case RED: {
                image = LED_RED;
                break;
            }

            case GREEN: {
                image = LED_GREEN;
                break;
            }

            case YELLOW: {
                image = LED_YELLOW;
                break;
            }

            case BLUE: {
                image = LED_BLUE;
                break;
            }

            default: {
                MotionLogger.logError(new Exception("LED not supported"));
                break;
            }
        }

        return image;
    }
}
