package com.dravera.pas.motion.common.gui.connections.wizards.pages;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.TerminalConnectionWizard;

/**
 * This represents the connection options page in the Terminal Connection Wizard.
 * 
 * 
 */
public class TerminalConnectionSettingsOptionsPage extends AConnectionSettingsOptionsPage
{

	/**
	 * Constructor for a {@link TerminalConnectionSettingsOptionsPage}.
	 * 
	 * @param pageName
	 *            The name of the page in the wizard.
	 * @param wizard
	 *            The {@link AMotionConnectionWizard} that hosts this page.
	 * 
	 */
	public TerminalConnectionSettingsOptionsPage(	final String pageName,
													final AMotionConnectionWizard wizard )
	{
		super( pageName, wizard );
	}

	@Override
	protected void createSettingsComposites()
	{
		// If the wizard is not set yet, no composites are created.
		final TerminalConnectionWizard wizard = (TerminalConnectionWizard) getWizard();
		if (wizard != null)
		{
			// Create the composite representing the History settings and add it to the display group
			_historySettingsComposite = new HistoryConnectionSettingsComposite( _displayGroup, this );

			// Create the composite representing the Ethernet settings and add it to the display group
			_ethernetSettingsComposite = new EthernetSettingsComposite( _displayGroup, this, false );
			// Show the scan button on the Ethernet settings composite.
			_ethernetSettingsComposite.setShowScanButton(true);

			// Create the composite representing the serial settings and add it to the display group
			_serialSettingsComposite = new SerialSettingsComposite( _displayGroup, this );

			// Show the default composite
			_connectionCompProvider.updateDisplayedConnectionComposite(
				_historyBtn ,
				_historySettingsComposite,
				_ethernetSettingsComposite,
				_serialSettingsComposite
			);
		}
	}

}
