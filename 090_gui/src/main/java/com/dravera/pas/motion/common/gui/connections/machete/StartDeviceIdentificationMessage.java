package com.dravera.pas.motion.common.gui.connections.machete;

import com.dravera.pas.motion.common.gui.connections.synch.AnimatedImageComposite;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog is showed after pressing the ping button prompting the user to activate then notify the identification
 * action on the corresponding machine.
 */
public class StartDeviceIdentificationMessage extends Dialog
{

	private AnimatedImageComposite _animatedImage;

	/**
	 * Modal prompt shown before a ping. It animates a blinking LED image so the user knows to
	 * watch the device.
	 */
	public StartDeviceIdentificationMessage(Shell parentShell)
	{
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{

		Composite mainComposite = (Composite) super.createDialogArea(parent);
		Label message = new Label(mainComposite, SWT.NONE);
		message.setText(Messages.MachetePingMessageObserveLED);

		// Create the animated image composite
		String[] imagePaths = { "/images/BlinkOff.png", "/images/BlinkOn.png" }; //$NON-NLS-1$ //$NON-NLS-2$
		_animatedImage = new AnimatedImageComposite(mainComposite, imagePaths);

		// Get layout data that will center the animation in the parent composite
		GridData centeredGridData = LayoutUtils.getFillCenterGrabBothGridData();

		// Set the layout data to the animated image
		_animatedImage.setLayoutData(centeredGridData);

		// Set frame rate and start the animation
		_animatedImage.setFrameRate(1000);
		_animatedImage.animate();

		// Dispose the composite handler in order to dispose animation composite on dispose of the dialog
		mainComposite.addDisposeListener(new AnimationCompDisposer());

		return mainComposite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// OK is the only button, so the dialog can only be acknowledged.
		createButton(parent, IDialogConstants.OK_ID, Messages.OK, true);

	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(Messages.PASDriveEditorName);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize()
	{
		return new Point(450, 300);
	}

	/**
	 * This class is responsible for disposing the animation composite, which is a custom composite.
	 * */
	private class AnimationCompDisposer implements DisposeListener
	{

		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			// Dispose the animation
			if (_animatedImage != null && !_animatedImage.isDisposed())
			{
				_animatedImage.dispose();
			}

		}

	}
}
