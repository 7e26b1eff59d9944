package com.dravera.pas.motion.safetycard.common.gui.listeners;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * A selection listener that refreshes the project manager tree when a
 * selection takes place.
 */
public class SafetyCardTreeSelectionListener implements SelectionListener
{

    /**
     * {@inheritDoc}
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
        // not relevant
    }

    /**
     * {@inheritDoc}
     */
    public void widgetSelected(SelectionEvent e)
    {
        // Every selection refreshes the whole project manager tree, whatever item was chosen.
        GUIUtils.refreshProjectManagerTree();
    }
}
