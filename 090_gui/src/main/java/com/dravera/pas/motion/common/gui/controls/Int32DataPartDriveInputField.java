package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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

/**
 * <p>This control is table cell editor text box which consist of label, value
 * textbox and unit label width drive tooltip.</p>
 */
public class Int32DataPartDriveInputField extends AInt32DataPartEditDriveObserverControl {

	/**
	 * Each instance owns its own toolkit; a dispose listener on this composite releases it, so it
	 * lives exactly as long as the field.
	 */
	private final FormToolkit _toolkit = new FormToolkit(Display.getCurrent());
	private Text _value;
	private Label _unit;
	private Label _label;
	
	/**
	 * Character which will be appended to a non-empty value that doesn't contain it yet.
	 * Digits are never appended.
	 */
	private char _appendChar = '1';

	/**
	 * Modifier used to limit displayed text
	 */
	private int _unitLabelLimit = -1;
	
    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public Int32DataPartDriveInputField(Composite parent, int style) {
        // This constructor always binds to BYTE_0 and creates label, value and unit
        // unconditionally, so none of the three fields is null afterwards.
        super(parent, style, AInt32DataPartEditDriveObserverControl.DriveInt32ValByteIndex.BYTE_0);
        this.addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// Releases the toolkit created for this instance once the composite itself is
				// disposed.
				_toolkit.dispose();
				
			}
		});
        _toolkit.adapt(this);
        _toolkit.paintBordersFor(this);
        setLayoutWithLeftMargin();
        
        // The blank texts reserve initial width before any real label or value is set.
        _label = _toolkit.createLabel(this, "     ", SWT.NONE);
        GridData lblGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        _label.setLayoutData(lblGD);
        
        _value = _toolkit.createText(this, "         ", SWT.LEFT);
        lblGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        _value.setLayoutData(lblGD);
        // Limits typed input to 50 characters.
        _value.setTextLimit(50);
        
        _unit = _toolkit.createLabel(this, "      ", SWT.NONE);
        lblGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        _unit.setLayoutData(lblGD);
        _unit.setToolTipText("");

        addListeners();
    }

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param labelText
	 * @param unitText
	 * @param unitLabelType
	 * @param dpName
	 * @param dataPartIndex
	 */
	public Int32DataPartDriveInputField(Composite parent, int style, String labelText, String unitText,
			UnitLabelType unitLabelType, String dpName, IInt32DataPartIndex dataPartIndex) {

		this(parent, style, labelText, unitText, unitLabelType, dpName, dataPartIndex, -1);
	}

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param labelText
	 * @param unitText
	 * @param unitLabelType
	 * @param dpName
	 * @param dataPartIndex
	 * @param unitLabelWidthHint
	 */
	public Int32DataPartDriveInputField(Composite parent, int style, String labelText, String unitText,
			UnitLabelType unitLabelType, String dpName, IInt32DataPartIndex dataPartIndex, int unitLabelWidthHint) {

		// The unit label type must be set before the check below, which reads _unitLabelType to
		// decide whether a unit label is created.
		super(parent, style, dataPartIndex);
		setUnitLabelType(unitLabelType);

		this.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				_toolkit.dispose();

			}
		});
		_toolkit.adapt(this);
		_toolkit.paintBordersFor(this);
		setLayoutWithLeftMargin();

		// With a null or empty label text no label is created and _label stays null, so later code
		// must check it.
		if (labelText != null && !labelText.isEmpty()) {
			_label = _toolkit.createLabel(this, labelText, SWT.NONE);
			GridData lblGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			lblGD.horizontalSpan = 2;
			_label.setLayoutData(lblGD);
		}

		// The value text is the only widget this constructor always creates.
		_value = _toolkit.createText(this, "", SWT.LEFT);
		GridData textGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		_value.setLayoutData(textGD);

		boolean unitLabel = false;
		if (_unitLabelType != null && !_unitLabelType.equals(UnitLabelType.NONE)) {
			unitLabel = true;
		}

		// A unit label is created if the type is not NONE, or, failing that, if a non-empty unit
		// text is given; otherwise _unit stays null.
		if (!unitLabel && unitText != null && !unitText.isEmpty()) {
			unitLabel = true;
		}

		if (unitLabel) {
			// A null unit text becomes empty so that setUnitLabelText can compare texts without a
			// null check.
			if (unitText == null) {
				unitText = "";
			}
			_unit = _toolkit.createLabel(this, unitText, SWT.NONE);
			GridData unitLabelGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			// A hint of -1 leaves the width to the layout; setUnitLabelText may replace it with a
			// computed width.
			unitLabelGridData.widthHint = unitLabelWidthHint;
			_unit.setLayoutData(unitLabelGridData);
			setUnitLabelText(unitText);
		}

		// Runs after _value exists, so the parameter name is stored on the text widget at once.
		setDriveParameterName(dpName);
		// Listeners are added last because _label and _unit may be null, and only existing widgets
		// get a listener.
		addListeners();
	}

	/**
	 * Create the composite with the given width hint for the unit label.
	 * 
	 * @param parent
	 * @param style
	 * @param labelText
	 * @param unitText
	 * @param dpName
	 * @param unitLblWidthHint
	 * @param dataPartIndex
	 */
	public Int32DataPartDriveInputField(Composite parent, int style, String labelText, String unitText, String dpName,
			int unitLblWidthHint, IInt32DataPartIndex dataPartIndex) {

		this(parent, style, labelText, unitText, UnitLabelType.NONE, dpName, dataPartIndex);
		// Runs after the delegated constructor, so it overrides any width set while the unit label
		// was created; it does nothing if no unit label exists.
		adjustGridLayoutDataOfUnitLabel(unitLblWidthHint);
	}

	/**
	 * Create the composite bound to the given tab controller.
	 * 
	 * @param parent
	 * @param style
	 * @param labelText
	 * @param unitText
	 * @param dpName
	 * @param controller
	 * @param dataPartIndex
	 */
	public Int32DataPartDriveInputField(Composite parent, int style, String labelText, String unitText, String dpName,
			MotionEditorTabController controller, IInt32DataPartIndex dataPartIndex) {

		this(parent, style, labelText, unitText, UnitLabelType.NONE, dpName, dataPartIndex);
		setMotionEditorTabController(controller);
	}

    @Override
    public void setDriveParameterName(String driveParameterName){
        super.setDriveParameterName(driveParameterName);
        // Keeps the "name" data on the text widget in step with the current parameter name.
        setDataOnValueTextWidget();
    }
	
    /**
	 * This method will be called to update the data value on the _valueText widget.
	 * On this way the data will be bound with the associated widget.
	 */
	private void setDataOnValueTextWidget(){
		// Also called from the superclass constructor path, before _value is created, so null must
		// be tolerated.
		if(_value !=null && !_value.isDisposed()){
			if(_driveParameterName != null){
				_value.setData("name", _driveParameterName); //$NON-NLS-1$
			}
		}
	}

/**
     * This method adds the valueListener to the GUI-Controls
     */
    private void addListeners()
    {
    	_value.addListener(SWT.MouseEnter, new Listener() {

			@Override
			public void handleEvent(Event event) {
				getTooltip(_value);
			}
    	});
    	
        _value.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                // Losing focus and pressing Return both commit the entered value.
                sendParamAndUpdateModel();
            }
            
            @Override
			public void focusGained(FocusEvent e) {
				showASCIIHelp();
			}
        });

        _value.addTraverseListener(new TraverseListener()
        {
            @Override
            public void keyTraversed(TraverseEvent e)
            {
                if (e.detail == SWT.TRAVERSE_RETURN)
                {
                    sendParamAndUpdateModel();
                }
            }
        });

        _value.addModifyListener(new ModifyListener()
        {
            @Override
            public void modifyText(ModifyEvent ev)
            {
            	// Every edit is written straight to the model only while offline; online, values
            	// are sent on commit.
            	if (_motionEditorTabController != null)
            	{
            		if (!_motionEditorTabController.isOnline())
                    { // offline mode
                        // A failed translation resets the text through updateValueWidget, which
                        // fires this listener again.
                        translateToValue();

                        // Writes only when the value differs from the model, which also stops the
                        // reset above from looping on writes.
                        boolean hasChanged = !_driveParameterValue.equals(getValueFromModel());

                        if (hasChanged)
                        {
                            try
                            {
                                _motionEditorTabController.setDriveParamater(_driveParameterName, _driveParameterValue);
                            }
                            catch (ExecutionException e)
                            {
                                String errMsg = ResourceStringFormatter.formatResource(
                                    Messages.ERR_UPDATING_PARAMETER,
                                    _driveParameterName);

                                Int32DataPartDriveInputField.this.showErrorMessage(errMsg);

                                MotionLogger.logError(e);
                            }
                        }
                    }
            	}
            }
        });

        if (_label != null)
        {
            // Clicking the label or unit moves focus to the parent composite, so a pending edit in
            // the text box loses focus and is committed.
            _label.addListener(SWT.MouseDown, new MouseDownFocusListener());
        }
        if (_unit != null)
        {
    		_unit.addListener(SWT.MouseDown, new MouseDownFocusListener());   			
        }
    }

    /**
     * Sets the character appended at the end of the textbox content,
     * if the content is not empty and does not contain this character.
     * Digits are never appended.
     */
    public void appendChar(char appendChar) {
    	_appendChar = appendChar;
    }

    
    
    @Override
	protected void updateValueWidget() {

		ExtDataType dataPart = readDataPart();

		switch (dataPart.getValidationInfo()) {

		case OK:
		case UNDEFINED:
			_value.setText(dataPart.toString());
			
			// Digits are never appended, since they would change the number itself.
			if (!Character.isDigit(_appendChar)) {
				// Appends only to non-empty text without the character, so repeated refreshes do
				// not stack it; e.g. "12" with '%' shows "12%".
				if (!_value.getText().equals("") && !_value.getText().contains(_appendChar+"")) {
					_value.setText(_value.getText() + _appendChar);
				}
			}
			
			break;

		case INVALID:
			// Shows an explanatory message in place of a value when the data part cannot be
			// edited.
			_value.setText(String.format(Messages.Int32DataPartDriveEditControl_CanNotEditValue, _driveParameterName,
					_driveParameterValue));
			break;

		default:
			// should not occur!
			MotionLogger.logWarning(String.format("Unhandled switch case in '%s'", toString())); //$NON-NLS-1$
			_value.setText(Messages.Int32DataPartDriveEditControl_ErrorText);
			break;
		}
	}

    @Override
	protected void updateUnitWidget() {
    	if (_unit != null && !_unit.isDisposed()) {
	    	String label = getUnitLabelProvider().getLabel();
	
	    	// A limit of -1 means no limit; a longer label is cut and gets a tooltip.
	    	if (_unitLabelLimit != -1 && label.length() > _unitLabelLimit) {
	    		adjustForUnitLabelLimit(label);
	    	} else {
	    		if (!_unit.getText().equals(label)) {
	    			_unit.setText(label);
	    		}
	    	}
    	}
	}
    
    /**
     * Set a limit for the text displayed in the unit label. A postfix is added in case the limit is 
     * smaller than the original text, e.g. limit=3, input="1234", displayed="123...]".
     * @param lim the number of characters to display, -1 for no limit.
     */
    public void setUnitLabelLimit(int lim){
    	_unitLabelLimit = lim;
    }
	
    
    
    
    /**
     * <p>Adjust the label text of the {@link #_unit} according 
     * to the given value <code>unitLabelLimt</code> from
     * the {@link #getUnitLabelProvider()}.</p>
     * 
     * @param unitLabelText
     */
    private void adjustForUnitLabelLimit(String unitLabelText) {
    	if (_unitLabelLimit != -1 && unitLabelText.length() > _unitLabelLimit) {
    		
        	// Keeps the first _unitLabelLimit characters; e.g. limit 3 and "1234" give "123...]".
        	StringBuilder adjustedUnitText = new StringBuilder(unitLabelText.substring(0, _unitLabelLimit));
    		adjustedUnitText.append("...]");
    		
    		// The text and the full-length tooltip are set only when the text changes, avoiding
    		// needless redraws.
    		if (_unit != null && !_unit.getText().equals(adjustedUnitText.toString())) {
    			_unit.setText(adjustedUnitText.toString());
    			_unit.setToolTipText(unitLabelText);
    		}
    	}
    }

	/**
     * <p>This method sets the width hint in the {@link GridData} of the unit label.</p>
     * 
     * @param unitLblWidthHint
     */
	private void adjustGridLayoutDataOfUnitLabel(final int unitLblWidthHint) {
		
		if (_unit != null && _unit.getLayoutData() instanceof GridData) {
			GridData gd = (GridData) _unit.getLayoutData();
			gd.widthHint = unitLblWidthHint;
		}
	}


	
	/**
	 * Returns false if writing fails or throws; the widget is then reset to the stored value.
	 */
	@Override
	protected boolean translateToValue() {
		boolean result = false;

		try {
			result = writeDataPart(_value.getText());
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

		if (!result) {
			signalError(String
					.format(Messages.Int32DataPartDriveEditControl_translate2ValueError, _value.getText()));
			updateValueWidget(); // reset the changes
		}
		return result;
	}


	public Text getValue() {
		return _value;
	}

	public Label getLabel() {
		return _label;
	}

    public void setUnitLabelText(String labelText) {
       // Requires a unit label; calling this when none was created throws a NullPointerException.
       String currentText =  _unit.getText();
        _unit.setText(labelText);
        // Width is recomputed only when the text really changed, since it lays out the whole
        // parent.
        if (!currentText.equals(labelText)) {
        	updateLabelWidth(_unit);
        }
    }

    public void setUnitLabelBounds(int x, int y, int x1, int y1) {
        _unit.setBounds(x, y, x1, y1);
    }

    public void setUnitLabelBackground(Color background) {
        _unit.setBackground(background);
    }

    public Label getUnitLabel() {
        return _unit;
    }
    
    /**
	 * Set the _unitLabel width. This will be trigged whenever the label text change.
	 * This will be adjust that new label text is fully visible without hiding some characters. 
	 */
	private void updateLabelWidth(Label label) {
		
		int width = calculatePrefferedWidthOfLabel(label);
		
		Object data = label.getLayoutData();
		if(data instanceof GridData){
			GridData gridData = (GridData) data;
			gridData.widthHint = width;
			label.setLayoutData(gridData);
			
			//force re-calculation
			label.getParent().layout();
		}
	}
	
	/**
	 * Calculate the preffered width of the given label
	 * @return the width for the label
	 */
	private int calculatePrefferedWidthOfLabel(Label label){
		
		int width = 0;
		// The GC is needed only for font metrics and must be disposed, as done below.
		GC gc = new GC(label);
		FontMetrics fm = gc.getFontMetrics();
		int charWidth = fm.getAverageCharWidth();
		// Reserves at least about 8 average characters; e.g. with a 7-pixel average width the hint
		// passed is 56.
		int minChars = 8;

		// resize unit label
		width = label.computeSize(minChars * charWidth, SWT.DEFAULT).x;
		
		gc.dispose();
		
		return width;
	}

	@Override
	public void doUpdateControlState(boolean enabled) {
		Text value = getValue();
		if (!value.isDisposed()) {
			value.setEnabled(enabled);
		}
	}

	public void setLabelVisibility(boolean visible) {
		if(_label != null){
			_label.setVisible(visible);
		}
	}

	public void getLabelVisibility() {
		if(_label != null){
			_label.isVisible();
		}
	}

	public void setUnitVisibility(boolean visible) {
		if(_unit != null){
			_unit.setVisible(visible);	
		}
	}

	public void getUnitVisibility() {
		if(_unit != null){
			_unit.isVisible();	
		}
	}
	
	@Override
	public Control getParamValueControl() {
		return getValue();
	}

	@Override
	protected void initDriveParameterMouseHoverListener() {
		if(_value != null){
			_value.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
		}
	}

	
	public void setOverallBackground(Color background) {
		this.setBackground(background);
	
		if (_unit != null) {
			_unit.setBackground(background);
		}
		if (_label != null) {
			_label.setBackground(background);
		}
	}
	
	/**
	 * Moves focus to the clicked control's parent, used for label and unit clicks.
	 */
	protected static class MouseDownFocusListener implements Listener {
		
		public void handleEvent(Event event) {
			
			Control mouseDownControl = (Control) event.widget;
			if (mouseDownControl != null && mouseDownControl.getParent() != null) {
				mouseDownControl.getParent().setFocus();
			}
				
			
		}
	}
}
