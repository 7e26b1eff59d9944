/*
 * Radio menu action that switches one powerflow displayer to a value format. When run, it sets the
 * format on the displayer if the displayer is formattable and feeds the current value back in so
 * that it is shown in the new format. Then, if asked, it refreshes the graphical view holding the
 * displayer. Its text comes from the format.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Changes the format of one displayer of the power flow view and shows its value again in it.
 */
public class ChangeDisplayerFormat extends Action {

    /**
     * The displayer whose format changes; only displayers that also implement IFormattableDisplay
     * are affected.
     */
    private AADisplayer _displayer;

    private FormatTypes _format;

    /**
     * The view instance refreshed after the change; it is null when the textual view's constructor
     * is used.
     */
    private APowerflowVWInstance _pfInstance;

    /** Whether the edit parts of a graphical (LD, SFC) view are refreshed after the change. */
    private boolean _refresh;

    /**
     * Constructor for a displayer of the textual view, which redraws itself.
     */
    public ChangeDisplayerFormat(AADisplayer displayer, FormatTypes format) {
        this(displayer, format, null, false);
    }

    /**
     * Constructor.
     *
     * @param refresh whether the edit parts of the graphical view of the instance are refreshed
     */
    public ChangeDisplayerFormat(AADisplayer displayer, FormatTypes format, APowerflowVWInstance pfInstance, boolean refresh) {
        // Starts with an empty text because the label is resolved from the format in the next
        // step.
        super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
        setText(getLabel(format));
        setEnabled(true);
        _displayer = displayer;
        _format = format;
        _pfInstance = pfInstance;
        _refresh = refresh;
    }

    private static String getLabel(FormatTypes format) {
        // Formats that have no label here give an empty menu text.
        switch (format) {
            case BIN:
                return ResourceMessages.BINFormat_LABEL;
            case BOOL:
                return ResourceMessages.BOOLFormat_LABEL;
            case DEC:
                return ResourceMessages.DECFormat_LABEL;
            case HEX:
                return ResourceMessages.HEXFormat_LABEL;
            case OCT:
                return ResourceMessages.OCTFormat_LABEL;
            case DATE:
                return ResourceMessages.DATEFormat_LABEL;
            case DATEANDTIME:
                return ResourceMessages.DATEANDTIMEFormat_LABEL;
            case TIME:
                return ResourceMessages.TIMEFormat_LABEL;
            case TIMEOFDAY:
                return ResourceMessages.TIMEOFDAYFormat_LABEL;
            default:
                return ""; //$NON-NLS-1$
        }
    }

    /**
     * @see Action#run()
     */
    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                "Change format of a display element to " + _format + " is clicked on powerflow view");
        super.run();
        // Displayers that are not formattable are left untouched, and only the log entry is
        // written.
        if (!(_displayer instanceof IFormattableDisplay)) {
            return;
        }
        IFormattableDisplay display = (IFormattableDisplay) _displayer;
        display.setFormat(_format);
        // The value is set again so that it is shown in the new format at once.
        AFormattableValue value = display.getValue();
        // When there is no value yet, or its raw value is null, nothing is set again and only the
        // format changes.
        if (value != null && value.getValue() != null) {
            _displayer.setValue(value.getValue());
        }
        if (_refresh) {
            // LD and SFC instances refresh the contents of their edit part viewer, any other
            // instance refreshes its view, and a null instance does nothing even when refresh is
            // true.
            if (_pfInstance instanceof PowerflowVWInstanceLD) {
                ((PowerflowVWInstanceLD) _pfInstance).getEditPartViewer().getContents().refresh();
            } else if (_pfInstance instanceof PowerflowVWInstanceSFC) {
                ((PowerflowVWInstanceSFC) _pfInstance).getEditPartViewer().getContents().refresh();
            } else if (_pfInstance != null) {
                _pfInstance.refreshView();
            }
        }
    }

    public FormatTypes getFormat() {
        return _format;
    }
}
