/*
 * Binds a radio button to a drive parameter value: selecting it sends the fixed
 * _sendValueWhenSelected through translateToValue and sendParamAndUpdateModel. A model update
 * selects the button when the model value equals that same string. The selection state also
 * enables or disables the registered dependent controls. Hovering over a selected button shows
 * ASCII help for the parameter.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.ascii.ASCIIHelper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DriveRadioButton extends ADriveObserverControl
{

	private Button _radionButton;
	/**
	 * The one value this button stands for; it is sent on selection and compared against the
	 * model.
	 */
	public String _sendValueWhenSelected;

	// //////////////////////////////////////////////////////////////////////////
	// constructors
	// ////////////////////////////////////////////////////////////////////////

	public DriveRadioButton(Composite parent, int style, String dpName, String value)
	{
		super(parent, style);
		// The container is a child of parent, not of this control, and holds the button.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, true));
		// Set before the tooltip on the button reads _driveParameterName.
		setDriveParameterName(dpName);
		container.setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));

		_sendValueWhenSelected = value;

		// the radio button instantiation
		_radionButton = new Button(container, SWT.RADIO);
		_radionButton.setToolTipText(_driveParameterName);
		addListeners();
	}

	// //////////////////////////////////////////////////////////////////////////
	// listeners
	// //////////////////////////////////////////////////////////////////////

	private void addListeners()
	{
		_radionButton.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if (_radionButton != null && !_radionButton.isDisposed())
				{
					// SWT also fires selection on the radio that is being deselected; only the
					// selected one sends, while both update their dependents.
					if (_radionButton.getSelection())
					{
						sendParamAndUpdateModel();
					}

					updateDependantControls(_radionButton.getSelection());

				}

				super.widgetSelected(e);
			}

		});
		_radionButton.addMouseTrackListener(new MouseTrackAdapter()
		{
			@Override
			public void mouseHover(MouseEvent e)
			{
				if (!_radionButton.isDisposed())
				{
					if (_radionButton.getSelection())
					{
						// Help is shown only when the button is selected.
						ASCIIHelper.showHelp(_driveParameterName);
					}
				}
			}
		});
	}

	protected void updateDependantControls(boolean newEnabledState)
	{
		// Null or disposed controls are skipped, and setEnabled is called only when the state
		// differs.
		for (Control control : _radioStateDependantControls)
		{
			if (control != null && !control.isDisposed())
			{
				if (control.getEnabled() != newEnabledState)
				{
					control.setEnabled(newEnabledState);
				}
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// accessor & mutator methods
	// //////////////////////////////////////////////////////////////////////

	@Override
	public Control getParamValueControl()
	{
		return (Control) this._radionButton;
	}

	@Override
	protected void updateValueWidget()
	{
		String valueFromModel = getValueFromModel();

		// Exact, case-sensitive match, e.g. model "1" with value "1" selects the button and "01"
		// does not.
		boolean controlState = valueFromModel.equals(_sendValueWhenSelected);
		_radionButton.setSelection(controlState);
		updateDependantControls(_radionButton.getSelection());
	}

	@Override
	protected void updateUnitWidget()
	{
		// nothing to do for the radio button
	}

	@Override
	protected boolean translateToValue()
	{
		// Always sends the fixed value, whatever the current selection.
		_driveParameterValue = _sendValueWhenSelected;

		return true;
	}

	// //////////////////////////////////////////////////////////////////////////
	// operations
	// //////////////////////////////////////////////////////////////////////
	@Override
	protected void initDriveParameterMouseHoverListener()
	{

	}

	@Override
	protected void doUpdateControlState(boolean enabled)
	{
	}

	public void addDependantControl(Control control)
	{
		_radioStateDependantControls.add(control);
	}

	public void setText(String text)
	{
		_radionButton.setText(text);
	}

	public void setBackgroundColor(int color)
	{
		_radionButton.setBackground(GUIUtils.getColour(color));
	}

	public Control getButton()
	{
		return _radionButton;
	}

	/**
	 * Field initializers run before the constructor body, so the list exists when addListeners
	 * registers handlers that use it.
	 */
	public ArrayList<Control> _radioStateDependantControls = new ArrayList<Control>();
}
