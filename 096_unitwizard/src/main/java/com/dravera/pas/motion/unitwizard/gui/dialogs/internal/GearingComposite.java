/*
 * Shows a titled group where the user picks how a Gearing model is geared (none, by turns or by
 * teeth) and enters integer motor and load values. Radio selections go through handleOption, which
 * enables the two text fields only for a non-none choice and writes the matching GearingType into
 * the current Gearing. The text fields are bound both ways to the Gearing's motor and load
 * attributes, with converters between string and integer. setGearing swaps the model, rebuilds the
 * bindings and syncs the radio buttons from its type. validate checks the fields only while
 * gearing is active.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.ControlBackgroundColorFader;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.IFader;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.signaler.InfoSignaler;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.logic.InputValidator;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.GearingType;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.swtdesigner.SWTResourceManager;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class GearingComposite extends Group implements IValidate {
	private DataBindingContext _bindingContext;
	private Text               _textMotor;
	private Text               _textLoad;
	private Button               _optionNone;
	private Button               _optionTurns;
	private Button               _optionTeeth;
	
	
	/**
	 * Model that the text bindings observe and that handleOption writes into; whenever it is
	 * replaced, initDataBindings has to run again or the fields stay bound to the old object.
	 */
	private Gearing _gearing;
	
	//region error signaling
	protected IFader            _errorSignalFader;
	protected InfoSignaler      _errorSignaler;
	protected static final String    ERROR_DECORATOR_IMAGE = "/resources/error_decorator.gif"; //$NON-NLS-1$
	/**
	 * Shared by all instances and loaded once by the first constructor call.
	 */
	protected static        Image _defaultErrorSignalImage;
	//endregion
	

	public GearingComposite(Composite parent, int style) {
		super(parent, style);
		setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_this_text")); //$NON-NLS-1$
		// With a null layout every child below is placed by absolute pixel bounds, so resizing one
		// widget means moving its neighbours by hand.
		setLayout(null);
		
		this._optionNone = new Button(this, SWT.RADIO);
		_optionNone.setBounds(8, 22, 127, 16);
		_optionNone.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleOption();
			}
		});
		// None starts selected, which matches the text fields being created disabled below.
		_optionNone.setSelection(true);
		_optionNone.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_optionNone_text")); //$NON-NLS-1$
		
		this._optionTurns = new Button(this, SWT.RADIO);
		_optionTurns.setBounds(8, 43, 127, 16);
		_optionTurns.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleOption();
			}
		});
		_optionTurns.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_optionTurns_text")); //$NON-NLS-1$
		
		this._optionTeeth = new Button(this, SWT.RADIO);
		_optionTeeth.setBounds(8, 64, 127, 16);
		_optionTeeth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleOption();
			}
		});
		_optionTeeth.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_optionTeeth_text")); //$NON-NLS-1$
		
		Label lblMotor = new Label(this, SWT.NONE);
		lblMotor.setBounds(8, 88, 56, 16);
		lblMotor.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_lblMotor_text")); //$NON-NLS-1$

		Label lblSeparatorMotor = new Label(this, SWT.NONE);
		lblSeparatorMotor.setBounds(70, 88, 3, 16);
		lblSeparatorMotor.setText(":");
		
		Label lblLoad = new Label(this, SWT.NONE);
		lblLoad.setBounds(80, 88, 55, 16);
		lblLoad.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearingComposite_lblLoad_text")); //$NON-NLS-1$
		
		this._textMotor = new Text(this, SWT.BORDER);
		_textMotor.setBounds(8, 107, 55, 23);
		// With JFace's default update policy, binding copies model values into the widget, so
		// these initial texts can be replaced by the Gearing's motor and load once
		// initDataBindings runs.
		_textMotor.setText("1"); //$NON-NLS-1$
		_textMotor.setEnabled(false);
		
		Label lblSeparatorLoad = new Label(this, SWT.NONE);
		lblSeparatorLoad.setBounds(70, 110, 3, 16);
		lblSeparatorLoad.setText(":");
		
		this._textLoad = new Text(this, SWT.BORDER);
		_textLoad.setBounds(80, 107, 55, 23);
		_textLoad.setText("2"); //$NON-NLS-1$
		_textLoad.setEnabled(false);
		
		_gearing = ModelFactory.eINSTANCE.createGearing(); // Default-Gearing bis setGearing() aufgerufen wird
		// Must run after both text fields and _gearing exist, because initDataBindings observes
		// all three.
		_bindingContext = initDataBindings();
		
		if (_defaultErrorSignalImage == null)
		{
			_defaultErrorSignalImage = SWTResourceManager.getImage(GearingComposite.class, ERROR_DECORATOR_IMAGE);
		}
	}
	
	/**
	 * Derives both field enablement and model type from the current radio state. The three checks
	 * are independent, and only the selected radio writes a type. If no radio is selected, the
	 * fields are enabled and the type is left unchanged. selectGearingSelection's default branch
	 * can produce that state.
	 */
	protected void handleOption() {
		boolean enable = true;
		if (_optionNone.getSelection()) {
			enable = false;
		}
		
		_textLoad.setEnabled(enable);
		_textMotor.setEnabled(enable);

		if (_optionNone.getSelection()) {
			_gearing.setGearingType(GearingType.NONE);
		}
		
		if (_optionTurns.getSelection()) {
			_gearing.setGearingType(GearingType.TURNS);
		}
		
		if (_optionTeeth.getSelection()) {
			_gearing.setGearingType(GearingType.TEETH);
		}
	}

	/**
	 * Order matters: the new model is stored first, then bindings are rebuilt so the fields show
	 * its values, and only then are the radios synced from its type.
	 */
	public void setGearing(Gearing gearing) {
		this._gearing = gearing;
		_bindingContext = initDataBindings();
		selectGearingSelection();
	}
	
	private void selectGearingSelection() {
		// SWT does not deselect sibling radio buttons when setSelection is called from code, so
		// all three are cleared first to leave exactly one selected.
		this._optionNone.setSelection(false);
		this._optionTeeth.setSelection(false);
		this._optionTurns.setSelection(false);
		
		switch (_gearing.getGearingType()) {
			case NONE:
				this._optionNone.setSelection(true);
				break;
			case TURNS:
				this._optionTurns.setSelection(true);
				break;
			case TEETH:
				this._optionTeeth.setSelection(true);
				break;
			default:
				break;
		}
		
		// Selection changes made from code fire no selection event, so handleOption is called
		// directly to update enablement and the model type.
		handleOption();
	}
	
	/**
	 * Starts a new red background fade and decorator only when no signal is running; an error
	 * raised during a running signal is dropped. Each signal gets a fresh fader and signaler tied
	 * to the given control.
	 */
	private void signalError(Control ctrl, String message) {
		if (_errorSignaler == null || !_errorSignaler.isSignaling()) {
			_errorSignalFader = new ControlBackgroundColorFader(ctrl, new RGB(255, 0, 0));
	
			_errorSignaler = new InfoSignaler();
			_errorSignaler.signal(ctrl, _defaultErrorSignalImage, message, _errorSignalFader);
		}
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public Button getOptionNone() {
		return _optionNone;
	}
	public Button getOptionTurns() {
		return _optionTurns;
	}
	public Button getOptionTeeth() {
		return _optionTeeth;
	}
	public Text getTextMotor() {
		return _textMotor;
	}
	public Text getTextLoad() {
		return _textLoad;
	}

	/**
	 * Returns true without checking when None is selected. Otherwise the motor field is checked
	 * first and the method returns at its first failure, so with both fields invalid only the
	 * motor field is flagged. The range 1 to 999999999 appears only in the message; the check
	 * itself is InputValidator.isPositiveInteger.
	 */
	@Override
	public boolean validate() {
		boolean ok = true;
		
		if (!_optionNone.getSelection()) {
			//nur text felder ueberpruefen
			String motorText = _textMotor.getText();
			ok = InputValidator.isPositiveInteger(motorText, false);
			
			if (!ok) {
				signalError(_textMotor, String.format(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_Error_invalid_value"), //$NON-NLS-1$
						1, 999999999));
				return ok;
			}
			
			String loadText = _textLoad.getText();
			ok = InputValidator.isPositiveInteger(loadText, false);
			
			if (!ok) {
				signalError(_textLoad, String.format(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_Error_invalid_value"), //$NON-NLS-1$
						1, 999999999));
				return ok;
			}
		}
		
		return ok;
	}
	/**
	 * Builds a fresh context for the current _gearing. Each Modify event converts the text to an
	 * integer and pushes it into the model, and model changes are converted back to text. This is
	 * why setGearing calls it again after replacing the model.
	 */
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue textMotorObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(_textMotor);
		IObservableValue _gearingGearingMotorObserveValue = EMFObservables.observeValue(_gearing, ModelPackage.Literals.GEARING__GEARING_MOTOR);
		UpdateValueStrategy textMotorToModelStrategy = new UpdateValueStrategy();
		textMotorToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy modelToTextMotorStrategy = new UpdateValueStrategy();
		modelToTextMotorStrategy.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(textMotorObserveTextObserveWidget, _gearingGearingMotorObserveValue, textMotorToModelStrategy, modelToTextMotorStrategy);
		IObservableValue textLoadObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(_textLoad);
		IObservableValue _gearingGearingLoadObserveValue = EMFObservables.observeValue(_gearing, ModelPackage.Literals.GEARING__GEARING_LOAD);
		UpdateValueStrategy textLoadToModelStrategy = new UpdateValueStrategy();
		textLoadToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy modelToTextLoadStrategy = new UpdateValueStrategy();
		modelToTextLoadStrategy.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(textLoadObserveTextObserveWidget, _gearingGearingLoadObserveValue, textLoadToModelStrategy, modelToTextLoadStrategy);
		return bindingContext;
	}
}
