package com.dravera.pas.motion.common.gui.connections.wizards.pages;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observer;

/**
 * This Interface should be used by any Motion Connection {@link WizardPage}.
 * It is expected that all Wizard Pages with Connections will be able to provide
 * the Connection Wizard parent with the ConnectionSettings. The implementation
 * of how and when to set and return the ConnectionSettings is up to the Pages.
 * 
 *  
 */
public interface IConnectionSettingsWizardPage extends Observer
{
    /**
     * Determine the ConnectionSettings for the Motion Device and return it to
     * the requesting object.
     * 
     * @return ConnectionSettings the connection settings.
     */
    ConnectionSettings getConnectionDetails();
    
    /**
     * Set the default message for the page.
     */
    void setPageDefaultMessage();
}
