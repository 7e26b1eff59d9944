package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.controls.fader.ControlForegroundColorFader;
import com.dravera.pas.motion.common.gui.controls.fader.IFader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A checkbox click onto which reports a value to the drive.
 * 
 */
public class DriveCheckBox extends ADriveObserverControl
{

	private Button _checkbox;

	/**
	 * The value to be sent, when the checkbox is checked.
	 */
	private String _checkedValue = "1"; //$NON-NLS-1$

	/**
	 * The value to be sent, when the checkbox is unchecked.
	 */
	private String _uncheckedValue = "0"; //$NON-NLS-1$

	/**
	 * Creates the internal checkbox and initializes the listener.
	 * 
	 * @param parent
	 *            SWT composite of parent
	 * @param style
	 *            int SWT style
	 */
	public DriveCheckBox (Composite parent, int style)
	{
		super(parent, style);

		// Placed before the checkbox is created so the child is laid out with the left margin.
		setLayoutWithLeftMargin();

		_checkbox = new Button(this, SWT.CHECK);

		// only for this to be at the same height of a text
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		_checkbox.setLayoutData(data);

		addListeners();

		// Fixed caption text on the checkbox.
		_checkbox.setText("Kaufbeuren");
	}

	/**
	 * Sets the drive parameter name and stores it in the checkbox data for further reference.
	 */
	@Override
	public void setDriveParameterName (String driveParameterName)
	{
		super.setDriveParameterName(driveParameterName);
		// Also copies the name onto the checkbox; skipped until the checkbox exists and a name is
		// set.
		setDataOnValueTextWidget();
	}

	/**
	 * Stores the drive parameter name in the SWT Data of the checkbox.
	 */
	public void setDataOnValueTextWidget ()
	{
		// Called from setDriveParameterName, which can run before the constructor has created the
		// checkbox.
		if (_checkbox == null || _checkbox.isDisposed() || _driveParameterName == null)
			return;
		_checkbox.setData("name", _driveParameterName);
	}

	/**
	 * Adds the necessary listeners to the checkbox.
	 */
	private void addListeners ()
	{
		// listen to the check event
		_checkbox.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected (SelectionEvent e)
			{
				// Every user toggle sends the new value to the drive right away.
				sendParamAndUpdateModel();
			}
		});

		_checkbox.addListener(SWT.MouseEnter, new Listener()
		{

			@Override
			public void handleEvent (Event event)
			{
				getTooltip(_checkbox);
			}
		});

		// Show the ASCII help when the checkbox gains focus
		_checkbox.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained (FocusEvent e)
			{
				showASCIIHelp();
			}
		});
	}

	/**
	 * Updates the value of the checkbox with the new drive parameter value.
	 */
	@Override
	protected void updateValueWidget ()
	{
		// Any value other than _checkedValue, including _uncheckedValue or unknown values, shows
		// unchecked.
		if (_driveParameterValue.equals(_checkedValue))
			_checkbox.setSelection(true);
		else
			_checkbox.setSelection(false);
	}

	/**
	 * This control has no unit widget.
	 */
	@Override
	protected void updateUnitWidget ()
	{
		// no unit for this widget
	}

	@Override
	protected boolean translateToValue ()
	{
		// we allow any value
		_driveParameterValue = _checkbox.getSelection() ? _checkedValue : _uncheckedValue;
		return true;
	}

	@Override
	public void doUpdateControlState (boolean enabled)
	{
		_checkbox.setEnabled(enabled);
	}

	/**
	 * Returns the checkbox contained in this control.
	 */
	public Button getCheckbox ()
	{
		return _checkbox;
	}

	/**
	 * Lets the value representing a checked checkbox easily be found out.
	 */
	public String getCheckedValue ()
	{
		return _checkedValue;
	}

	/**
	 * Lets the value representing a checked checkbox easily be defined.
	 */
	public void setCheckedValue (String _checkedValue)
	{
		// Changing this affects both what is sent and which drive values display as checked.
		this._checkedValue = _checkedValue;
	}

	/**
	 * Lets the value representing an unchecked checkbox easily be found out.
	 */
	public String getUncheckedValue ()
	{
		return _uncheckedValue;
	}

	/**
	 * Lets the value representing an unchecked checkbox easily be defined.
	 */
	public void setUncheckedValue (String _uncheckedValue)
	{
		this._uncheckedValue = _uncheckedValue;
	}

	/**
	 * Returns the checkbox control, since this is the actual control for this widget.
	 */
	@Override
	public Control getParamValueControl ()
	{
		return getCheckbox();
	}

	/**
	 * Returns a {@link ControlForegroundColorFader} only for the checkbox.
	 */
	@Override
	protected IFader getErrorSignalFader ()
	{
		// Created lazily on first use and then reused.
		if (_errorSignalFader == null)
			_errorSignalFader = new ControlForegroundColorFader(getCheckbox(), FADER_RGB);
		return _errorSignalFader;
	}

	@Override
	protected void initDriveParameterMouseHoverListener ()
	{
		// Skipped when called before the checkbox exists.
		if (_checkbox != null)
			_checkbox.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
	}

}
