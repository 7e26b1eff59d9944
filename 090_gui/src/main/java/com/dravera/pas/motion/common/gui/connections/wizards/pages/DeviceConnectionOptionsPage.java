package com.dravera.pas.motion.common.gui.connections.wizards.pages;

import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.IObservableConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.DeviceConnectionWizard;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * This class represents the {@link DeviceConnectionOptionsPage} as part of the
 * {@link DeviceConnectionWizard}.
 *
 *
 */
public class DeviceConnectionOptionsPage extends AConnectionSettingsOptionsPage
{

	/**
	 * Constructor for this {@link DeviceConnectionOptionsPage} class.
	 *
	 * @param pageName
	 *            {@link String} name of the wizard page
	 * @param wizard
	 *            {@link AMotionConnectionWizard} motion connection wizard that
	 *            calls this page
	 */
	public DeviceConnectionOptionsPage(	final String pageName, final AMotionConnectionWizard wizard )
	{
		super( pageName, wizard );
	}

	@Override
	protected void createSettingsComposites()
	{
		// If the wizard is not set yet, no composites are created.
		final DeviceConnectionWizard wizard = (DeviceConnectionWizard) getWizard();
		if (wizard != null)
		{
			final MotionDevice mDevice = wizard.getDevice();

			// Create the composite representing the History settings and add it to the display group
			_historySettingsComposite = new HistoryConnectionSettingsComposite( _displayGroup, this );

			// Create the composite representing the Ethernet settings and add it to the display group
			_ethernetSettingsComposite = new EthernetSettingsComposite( _displayGroup, this, false );

			// Create the composite representing the serial settings and add it to the display group
	        final MotionDeviceWrapper device = new MotionDeviceWrapper( mDevice );
	        // The serial settings composite is built for this device's type, so the serial options
	        // depend on the device being connected.
	        final DeviceType type = device.getDeviceType();
			_serialSettingsComposite = new SerialSettingsComposite( _displayGroup, this, type );
		}
	}

	@Override
	public String getNextPageName()
	{
		return DeviceConnectionWizard.NETWORK_PAGE_NAME;
	}

	@Override
	public boolean isPageComplete()
	{
		// Completion is delegated to whichever composite is currently on top of the stack layout.
		// Every control placed in that stack must implement
		// IObservableConnectionSettingsComposite, or this cast fails.
		boolean isPageComplete = false;

		// Get the top Observable Connection Settings Composite
		final IObservableConnectionSettingsComposite displayedComposite = (IObservableConnectionSettingsComposite) _connectionCompProvider.getDisplayStackLayout().topControl;

		// Ask the displayedComposite if it is complete and return the result
		isPageComplete = displayedComposite.isCompositeComplete();
		return isPageComplete;
	}

	@Override
	public boolean canFlipToNextPage()
	{
		// Moving to the network page is allowed only when the displayed settings are complete.
		boolean canFlip = false;
		// Use the isPageComplete() to determine if we can flip to the next page, since it should be complete in order to
		// advance to the next page
        canFlip = isPageComplete();
        return canFlip;
	}

	@Override
	public AConnectionSettingsOptionsPage.ConnectionButtonType getDefaultConnectionButton()
	{
		// The history settings are shown first by default.
		return AConnectionSettingsOptionsPage.ConnectionButtonType.HISTORY;
	}

}
