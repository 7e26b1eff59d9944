/*
 * Provides an SWT listener whose handler ignores every event and leaves it unchanged.
 */
package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class IPAddressErrorListener implements Listener
{
    @Override
    public void handleEvent(Event e)
    {
        // do nothing
    }
}
