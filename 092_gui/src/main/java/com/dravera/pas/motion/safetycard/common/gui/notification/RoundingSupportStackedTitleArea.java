/*
 * Title area made of two children stacked in a StackLayout, only one visible at a time: a
 * ParameterMapTitleArea for ordinary messages, and a rounding row. The rounding row holds an icon,
 * a message, two radio buttons, two read-only value fields and an OK button.
 * displayRoundingOptions fills the two values, enables only those the rule accepts, brings the row
 * to the top and stores the Observer. OK sends the chosen value to that observer and switches
 * back. Each ITitleArea display method first brings the basic area back to the top and then
 * delegates to it.
 */
package com.dravera.pas.motion.safetycard.common.gui.notification;

import com.dravera.pas.motion.common.gui.composites.notification.StatusIconProvider;
import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;

import java.math.BigInteger;
import java.util.Observer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This is a {@link Composite} containing {@link TitleArea} and additionally used
 * to show the results of the RoundingSupport in case the rule is violated by a changed
 * value.
 * 
 *
 */
public class RoundingSupportStackedTitleArea extends Composite implements ITitleArea
{

	private Label _statusImgLbl;

	private Label _roundingMessageLbl;
	
	private TitleArea _basicTitleArea;

	private StackLayout _stackLayout;

	private StatusIconProvider _statusImgProvider = new StatusIconProvider();
	
	private Composite _roundingChoicesTitleArea;

	private Text _lowerOptionTxt;

	private Button _higherOptionBtn;

	private Text _higherOptionTxt;

	/**
	 * Replaced on each displayRoundingOptions call; it is told the selected value when OK is
	 * pressed.
	 */
	private Observer _observingField;

	private Button _lowerOptionBtn;

	public RoundingSupportStackedTitleArea(Composite parent, String defaultMsg, EObject model)
	{
		super(parent, SWT.NONE);

		createContents(defaultMsg, model);
	}

	private void createContents(String defaultMsg, EObject model)
	{
		// Zero margins let whichever child is on top fill the whole composite.
		_stackLayout = new StackLayout();
		_stackLayout.marginHeight = 0;
		_stackLayout.marginWidth = 0;
		setLayout(_stackLayout);
		
		GridData stackAreaGD = new GridData(SWT.FILL, SWT.TOP, true, false);
		stackAreaGD.verticalIndent = 0;
		setLayoutData(stackAreaGD);
		
		// The basic area is one line high and uses the selection-specific multiple-errors text.
		_basicTitleArea = new ParameterMapTitleArea(this, 1, defaultMsg, Messages.SafetyCard_Title_Area_Multiple_Errors_Selection, model);
		_roundingChoicesTitleArea = createRoundingChoicesComposite();
		
		// The basic area is visible until rounding options are requested.
		setStackTopControl(_basicTitleArea);
	}

	private Composite createRoundingChoicesComposite() {
		// Sizes are given for 96 DPI and scaled. At 144 DPI the factor is 1.5, so 15 becomes 23
		// (22.5 rounded) and 400 becomes 600.
		final int ONE_LINE_HEIGHT = scaleForDPI(15);
		final int MINIMUM_WIDTH = scaleForDPI(400);

		Composite roundingChoicesTitleArea = new Composite(this, SWT.NONE);

		// Seven columns put all seven children in one row: icon, message, lower radio, lower
		// value, higher radio, higher value and OK.
		GridLayout roundingAreaGL = new GridLayout(7,false);
		roundingAreaGL.marginHeight = 0;
		roundingAreaGL.marginWidth = 0;
		roundingChoicesTitleArea.setLayout(roundingAreaGL);

		GridData roundingAreaGD = new GridData(SWT.FILL, SWT.TOP, true, false);
		roundingChoicesTitleArea.setLayoutData(roundingAreaGD);

		_statusImgLbl = new Label(roundingChoicesTitleArea, SWT.NONE);
		_statusImgLbl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		_statusImgLbl.setImage(_statusImgProvider.getIcon(3));

		_roundingMessageLbl = new Label(roundingChoicesTitleArea, SWT.WRAP);
		GridData statusLblGD = new GridData(SWT.FILL, SWT.CENTER, false, false);
		statusLblGD.widthHint = MINIMUM_WIDTH;
		statusLblGD.heightHint = ONE_LINE_HEIGHT;
		_roundingMessageLbl.setText(""); //$NON-NLS-1$
		_roundingMessageLbl.setLayoutData(statusLblGD);

		GridData gridDataTextFields = new GridData(SWT.LEFT, SWT.CENTER, false, false);
	    gridDataTextFields.widthHint=70;
		_lowerOptionBtn = new Button(roundingChoicesTitleArea, SWT.RADIO);
		_lowerOptionBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		_lowerOptionTxt = new Text(roundingChoicesTitleArea, SWT.BORDER);
		_lowerOptionTxt.setLayoutData(gridDataTextFields);
		// The field is disabled so the value cannot be typed. The paint listener fills the whole
		// field with the valid-background colour and draws the text at offset 3,2 itself.
		_lowerOptionTxt.setEnabled(false);
		_lowerOptionTxt.addListener(SWT.Paint, event -> {
			String text = _lowerOptionTxt.getText();
			Rectangle bounds = _lowerOptionTxt.getBounds();
			event.gc.setBackground(GUIUtils.VALIDATION_VALID_BACKGROUND_COLOR);
			event.gc.fillRectangle(0,0,bounds.width,bounds.height);
			event.gc.drawText(text, 3,2);
		} );
		
		_higherOptionBtn = new Button(roundingChoicesTitleArea, SWT.RADIO);
		_higherOptionBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		_higherOptionTxt = new Text(roundingChoicesTitleArea, SWT.BORDER);
		_higherOptionTxt.setLayoutData(gridDataTextFields);
		// Disabled and custom-painted exactly like the lower value field.
		_higherOptionTxt.setEnabled(false);
		_higherOptionTxt.addListener(SWT.Paint, event -> {
			String text = _higherOptionTxt.getText();
			Rectangle bounds = _higherOptionTxt.getBounds();
			event.gc.setBackground(GUIUtils.VALIDATION_VALID_BACKGROUND_COLOR);
			event.gc.fillRectangle(0,0,bounds.width,bounds.height);

			event.gc.drawText(text, 3,2);
		} );
		
		Button OKBtn = new Button(roundingChoicesTitleArea, SWT.PUSH);
		OKBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		OKBtn.setText(JFaceResources.getString("ok")); //$NON-NLS-1$
		OKBtn.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// With neither radio selected, OK does nothing and the rounding row stays visible.
				if(! (_higherOptionBtn.getSelection() ||_lowerOptionBtn.getSelection()) )
					return;				
				// The observer gets a null Observable and the selected value as a String.
				_observingField.update(null,(Object)getSelectedValue());
				setStackTopControl(_basicTitleArea);
			}
		});
		return roundingChoicesTitleArea;
	}
	
	private int scaleForDPI(int pixelSize)
	{
		// Must run on the UI thread, where Display.getCurrent returns the display. The factor is
		// horizontal DPI divided by 96.
		float scaleFactor = Display.getCurrent().getDPI().x / 96f;
		return Math.round(pixelSize * scaleFactor);
	}

	public void displayRoundingOptions(String parameterName, String lowerOption, String higherOption, Observer observingField, IRule rule)
	{
		// Both options are parsed as BigInteger, so they must be integer strings. A non-integer
		// throws NumberFormatException before any widget is changed.
		boolean enabledLower = rule.checkRule(new BigInteger(lowerOption));
		boolean enabledHigher = rule.checkRule(new BigInteger(higherOption));
		_lowerOptionTxt.setText(lowerOption);
		_lowerOptionBtn.setEnabled(enabledLower);
		// A previous selection survives only if its option still passes the rule. For example, a
		// selected lower option that now fails is deselected, leaving OK inert until the user
		// picks again.
		_lowerOptionBtn.setSelection(enabledLower && _lowerOptionBtn.getSelection());
		_higherOptionTxt.setText(higherOption);
		_higherOptionBtn.setEnabled(enabledHigher);
		_higherOptionBtn.setSelection(enabledHigher && _higherOptionBtn.getSelection());
		_roundingMessageLbl.setText(buildRoundingMessage(parameterName));
		
		setStackTopControl(_roundingChoicesTitleArea);
		// The observer is stored after the row is shown. It is not used until OK is pressed.
		_observingField = observingField;
	}

	public String getSelectedValue()
	{
		// Lower is returned unless higher is selected; OK guarantees that one of the two is
		// selected.
		String selectedValue = _lowerOptionTxt.getText();
		if(_higherOptionBtn.getSelection())
		{
			selectedValue = _higherOptionTxt.getText();
		}
		
		return selectedValue;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#displayDefaultMessage()
	 */
	@Override
	public void displayDefaultMessage()
	{
		setStackTopControl(_basicTitleArea);
		_basicTitleArea.displayDefaultMessage();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#displayInformation(java.lang.String)
	 */
	@Override
	public void displayInformation(String info)
	{
		setStackTopControl(_basicTitleArea);
		_basicTitleArea.displayInformation(info);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#displayWarning(java.lang.String)
	 */
	@Override
	public void displayWarning(String warning)
	{
		setStackTopControl(_basicTitleArea);
		_basicTitleArea.displayWarning(warning);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#displayError(java.lang.String)
	 */
	@Override
	public void displayError(String error)
	{
		setStackTopControl(_basicTitleArea);
		_basicTitleArea.displayError(error);
	}

	/**
	 * Sets the given control to the top of the stack layout.
	 * (makes the given control visible)
	 * 
	 * @param topControl the control to set to top
	 */
	private void setStackTopControl(Control topControl)
	{
		// After changing topControl the composite must be laid out again to show the new child.
		// redraw repaints the area.
		_stackLayout.topControl = topControl;
		redraw();
		layout();
	}

	private String buildRoundingMessage(String parameterName)
	{
		// Inserts the parameter name into the localized rounding message.
		return ResourceStringFormatter.formatResource(Messages.SelectedRoundingOptionValue, parameterName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#isDisposed()
	 */
	@Override
	public boolean isDisposed()
	{
		// Reports the widget's own disposal state.
		return super.isDisposed();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.titlearea.ITitleArea#setSecondaryMessage(java.lang.String)
	 */
	@Override
	public void setSecondaryMessage(String secondaryMessage)
	{
		// Guarded so that calls after the basic area is disposed are ignored.
		if(_basicTitleArea != null && !_basicTitleArea.isDisposed())
		{
			_basicTitleArea.setSecondaryMessage(secondaryMessage);
		}
		
	}
}
