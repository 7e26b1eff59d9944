/*
 * Builds a labelled numeric input: an optional label, a text field and an optional unit label, all
 * created through a FormToolkit that is disposed with the control. Typed keys are filtered by a
 * TextAndNumberVerifyListener and a NumberOnlyListener, and a rejected printable character raises
 * an error signal. Losing focus or pressing Return calls the inherited sendParamAndUpdateModel.
 * While a tab controller is set and reports offline, every text change is written straight to the
 * controller. The constructor must create the text field before setDriveParameterName and
 * addListeners run, because both act on the widgets that exist at that point.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DriveInputField extends ADriveObserverControl
{
	/**
	 * Created in addListeners, so the decimal-place and alpha setters work only after the
	 * constructor has finished; isCharactersAllowed still checks it for null.
	 */
	private TextAndNumberVerifyListener _verifylistener;
	/**
	 * Passed to the verify listener as the maximum number of decimal places until
	 * setMaxDecimalPlacesAllowed replaces it.
	 */
	private static final int DEFAULT_MAX_DECIMAL_PLACES = 1;

	// ////////////////////////////////////////////////////////////////////////
	// instance variables
	// //////////////////////////////////////////////////////////////////////

	private final FormToolkit _toolkit = new FormToolkit(Display.getCurrent());
	private final Text _value;
	private Label _unit;
	private Label _label;
	/**
	 * -1 means no limit; otherwise a longer unit label is cut to this many characters plus "...]",
	 * e.g. limit 5 and "[mm/s^2]" gives "[mm/s...]".
	 */
	private int _unitLabelLimit = -1;

	// ////////////////////////////////////////////////////////////////////////
	// constructors
	// //////////////////////////////////////////////////////////////////////

	public DriveInputField(Composite parent, int style)
	{
		// The whitespace strings are non-empty, so both the label and the unit label are created;
		// the style passed on is 0.
		this(parent, 0, "     ", "    ", "    "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public DriveInputField(Composite parent, int style, String labelText, String unitText, String dpName)
	{
		super(parent, style);
		// The toolkit belongs to this instance, so it is disposed together with the composite.
		addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				_toolkit.dispose();
			}
		});
		_toolkit.adapt(this);
		_toolkit.paintBordersFor(this);
		setLayoutWithLeftMargin();

		// The label spans two grid columns and exists only for non-empty text, so _label may stay
		// null.
		if (labelText != null && !labelText.isEmpty())
		{
			_label = _toolkit.createLabel(this, labelText, SWT.NONE);
			_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		}

		// Text widget limited to 50 characters; it must exist before setDriveParameterName below
		// so the name can be attached to it.
		_value = _toolkit.createText(this, "", SWT.LEFT); //$NON-NLS-1$
		_value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		_value.setTextLimit(50);

		// Without unit text _unit stays null, which is why the visibility and background methods
		// check it.
		if (unitText != null && !unitText.isEmpty())
		{
			_unit = _toolkit.createLabel(this, unitText, SWT.NONE);
			_unit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			_unit.setToolTipText(""); //$NON-NLS-1$
		}

		// Runs after the widgets exist; addListeners attaches mouse-down listeners only to the
		// label and unit label that were actually created.
		setDriveParameterName(dpName);
		addListeners();
	}

	public DriveInputField(Composite parent, int style, String labelText, String unitText, String dpName, int unitLblWidthHint)
	{
		this(parent, style, labelText, unitText, dpName);
		// Needs a unit label, since _unit is dereferenced to change its width hint.
		adjustGridLayoutDataOfUnitLabel(unitLblWidthHint);
	}

	public DriveInputField(Composite parent, int style, String labelText, String unitText, String dpName, MotionEditorTabController controller)
	{
		this(parent, style, labelText, unitText, dpName);
		setMotionEditorTabController(controller);
	}

	@Override
	public void setDriveParameterName(String driveParameterName)
	{
		super.setDriveParameterName(driveParameterName);
		// Re-tags the text widget each time the name changes.
		setDataOnValueTextWidget();
	}

	private void setDataOnValueTextWidget()
	{
		// The null check covers a call made before _value has been assigned.
		if (_value != null && !_value.isDisposed() && _driveParameterName != null)
		{
			_value.setData("name", _driveParameterName); //$NON-NLS-1$
		}

	}

	// ////////////////////////////////////////////////////////////////////////
	// listeners
	// //////////////////////////////////////////////////////////////////////

	private void addListeners()
	{
		_verifylistener = new TextAndNumberVerifyListener(this, DEFAULT_MAX_DECIMAL_PLACES);
		_value.addVerifyListener(_verifylistener);
		_value.addListener(SWT.MouseEnter, new Listener()
		{
			public void handleEvent(Event event)
			{
				// The tooltip is fetched on each mouse entry, and only while _showTooltip is set.
				if (_showTooltip)
					getTooltip(_value);
			}
		});
		_value.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				sendParamAndUpdateModel();
			}

			@Override
			public void focusGained(FocusEvent e)
			{
				showASCIIHelp();
			}
		});

		
		_value.addTraverseListener(new TraverseListener()
		{
			public void keyTraversed(TraverseEvent e)
			{
				// Return commits the value like focus loss does; other traversal keys are ignored.
				if (e.detail == SWT.TRAVERSE_RETURN)
					sendParamAndUpdateModel();

			}
		});
		
		
		_value.addKeyListener(new NumberOnlyListener(true){
			
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				// Filtering applies only to an enabled field that does not allow letters; after
				// NumberOnlyListener has decided doit, a rejected printable character triggers the
				// error, while rejected control keys stay silent.
				if(_value.isEnabled())
					if (!isCharactersAllowed())
					{
						
						super.keyPressed(keyEvent);
						
						if(isAsciiPrintable(keyEvent.character))
						{
							if(!keyEvent.doit)
								signalError(Messages.ADriveObserverControl_Char_Not_Allowed);
						}
					}
			}
			
		});
	
		
		_value.addModifyListener(new ModifyListener()
		{

			public void modifyText(ModifyEvent ev)
			{

				// Offline only: each edit is pushed immediately, while online edits wait for focus
				// loss or Return.
				if (_motionEditorTabController != null && !_motionEditorTabController.isOnline())
				{
					
					translateToValue();
					
					// Case-insensitive comparison; it also stops the setText in updateValueWidget,
					// which fires this listener, from sending the model's own value back.
					boolean hasChanged = !_driveParameterValue.equalsIgnoreCase(getValueFromModel());

					if (hasChanged)
					{
						try
						{
							_motionEditorTabController.setDriveParamater(_driveParameterName, _driveParameterValue);
						}
						catch (ExecutionException e)
						{
							// On failure the typed text stays in _driveParameterValue; the error
							// is shown and logged.
							String errMsg = ResourceStringFormatter.formatResource(Messages.ERR_UPDATING_PARAMETER, _driveParameterName);
							showErrorMessage(errMsg);
							MotionLogger.logError(e);
						}
					}
				}

			}

		});

		if (_label != null)
		{
			// A click on the label or the unit moves focus to the clicked widget's parent
			// composite.
			_label.addListener(SWT.MouseDown, new MouseDownFocusListener());
		}

		if (_unit != null)
		{
			_unit.addListener(SWT.MouseDown, new MouseDownFocusListener());
		}

	}
	

	@Override
	protected void updateValueWidget()
	{
		// SWT fires the modify listener for this setText as well.
		_value.setText(_driveParameterValue);
	}

	@Override
	protected void updateUnitWidget()
	{
		if (_unit != null && !_unit.isDisposed())
		{
			String label = getUnitLabelProvider().getLabel();
			// Text is only replaced when it differs, which avoids needless updates.
			if ((_unitLabelLimit != -1) && (label.length() > _unitLabelLimit))
			{
				adjustForUnitLabelLimit(label);
			}
			else
			{
				if (!_unit.getText().equals(label))
					_unit.setText(label);
			}
		}
	}

	public void setUnitLabelLimit(int lim)
	{
		_unitLabelLimit = lim;
	}

	private void adjustForUnitLabelLimit(String unitLabelText)
	{
		if ((_unitLabelLimit != -1) && (unitLabelText.length() > _unitLabelLimit))
		{
			StringBuilder adjustedUnitText = new StringBuilder(unitLabelText.substring(0, _unitLabelLimit));
			adjustedUnitText.append("...]"); //$NON-NLS-1$
			if (_unit != null)
			{
				if (!_unit.getText().equals(adjustedUnitText.toString()))
				{
					_unit.setText(adjustedUnitText.toString());
					// The full, untruncated label becomes the tooltip.
					_unit.setToolTipText(unitLabelText);
				}
			}
		}
	}

	private void adjustGridLayoutDataOfUnitLabel(int unitLblWidthHint)
	{
		// The new width hint takes effect on the parent's next layout.
		if (_unit.getLayoutData() instanceof GridData)
		{
			GridData gd = ((GridData) _unit.getLayoutData());
			gd.widthHint = unitLblWidthHint;
		}
	}



	@Override
	protected boolean translateToValue()
	{
		// Copies the raw text unchanged and always reports success.
		_driveParameterValue = _value.getText();
		return true;
	}

	// ////////////////////////////////////////////////////////////////////////
	// accessor & mutator methods
	// //////////////////////////////////////////////////////////////////////

	public Text getValue()
	{
		return _value;
	}

	public Label getLabel()
	{
		return _label;
	}

	public void setUnitLabelText(String labelText)
	{
		// Needs a unit label; the width is recomputed only when the text actually changes.
		String currentText = _unit.getText();
		_unit.setText(labelText);
		if (!currentText.equals(labelText))
			updateLabelWidth(_unit);
	}

	public void setUnitLabelBounds(int x, int y, int width, int height)
	{
		_unit.setBounds(x, y, width, height);
	}

	public void setMaxDecimalPlacesAllowed(int max)
	{
		_verifylistener.setMaxDecimalChars(max);
	}

	public void setUnitLabelBackground(Color background)
	{
		_unit.setBackground(background);
	}

	public Label getUnitLabel()
	{
		return _unit;
	}

	private void updateLabelWidth(Label label)
	{
		// Stores the computed width as the grid width hint and lays out the parent again so the
		// change shows.
		int width = calculatePrefferedWidthOfLabel(label);
		Object data = label.getLayoutData();
		if (data instanceof GridData)
		{
			GridData gridData = (GridData) data;
			gridData.widthHint = width;
			label.setLayoutData(gridData);
			label.getParent().layout();
		}
	}

	/**
	 * Calculate the prefferred width of a label.
	 * 
	 * @param label
	 *          the label of which the width is to be calculated
	 * @return the prefferred width of the label
	 */
	private int calculatePrefferedWidthOfLabel(Label label)
	{
		int width = 0;
		// The GC holds a native resource and is disposed before returning.
		GC gc = new GC(label);
		FontMetrics fm = gc.getFontMetrics();
		int charWidth = fm.getAverageCharWidth();
		// Size computed for a width hint of eight average characters, e.g. 7 px per character
		// gives a hint of 56.
		width = label.computeSize(charWidth * 8, SWT.DEFAULT).x;
		gc.dispose();
		return width;
	}

	@Override
	public void doUpdateControlState(boolean enabled)
	{
		Text value = getValue();
		if (!value.isDisposed())
		{
			value.setEnabled(enabled);
		}
	}

	public void setLabelVisibility(boolean visible)
	{
		// Needs a label, since _label is not null-checked here.
		_label.setVisible(visible);
	}

	public void getLabelVisibility()
	{
		_label.isVisible();
	}

	public void setUnitVisibility(boolean visible)
	{
		if (_unit != null)
			_unit.setVisible(visible);
	}

	public void getUnitVisibility()
	{
		if (_unit != null)
			_unit.isVisible();
	}

	@Override
	public Control getParamValueControl()
	{
		return getValue();
	}

	@Override
	protected void initDriveParameterMouseHoverListener()
	{
		if (_value != null)
		{
			// The hover listener captures the parameter name at registration; later renames do not
			// reach it.
			_value.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
		}
	}

	/**
	 * Shared by the label and the unit label so that clicking either one moves focus away from
	 * their own widget.
	 */
	protected static class MouseDownFocusListener implements Listener
	{
		public void handleEvent(Event event)
		{
			Control mouseDownControl = (Control) event.widget;
			if (mouseDownControl != null && mouseDownControl.getParent() != null)
			{
				mouseDownControl.getParent().setFocus();
			}

		}
	}

	/**
	 * Set the overall background of the panel and its components.
	 * 
	 * @param background
	 *          set the background of the panel and individual components
	 */
	public void setOverallBackground(Color background)
	{
		setBackground(background);
		if (_unit != null)
			_unit.setBackground(background);
		if (_label != null)
			_label.setBackground(background);
	}

	public boolean isCharactersAllowed()
	{
		// False while the verify listener does not exist.
		boolean charAllowed =false;
				
				if(_verifylistener != null)
					charAllowed =	_verifylistener.areAlphaCharactersPermitted();
		
				return charAllowed;
				
	}

	public void setAlphaValuesAllowed(boolean charactersAllowed) {
		 _verifylistener.setAlphaCharactersAllowed(charactersAllowed);
	}
}
