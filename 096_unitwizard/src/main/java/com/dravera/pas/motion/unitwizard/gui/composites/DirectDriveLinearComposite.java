/*
 * Builds the linear direct-drive wizard page: one integer input for the pole pair pitch, a note
 * label and a picture. The constructor creates the widgets, takes the linear-drive object from the
 * wizard data and binds the input text two-way to its POLE_PAIR_PITCH feature; getApplicationData
 * returns that object. The base class's empty handleScaling is used unchanged.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.swtdesigner.SWTResourceManager;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DirectDriveLinearComposite extends AUnitWizardComposite {
	private DataBindingContext m_bindingContext;

	private DirectDriveLinearApplication _data;

	private InputField inputField;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param data
	 */
	public DirectDriveLinearComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		// Overrides the UNKNOWN default from the base class, so getAppType reports
		// DIRECT_DRIVE_LINEAR.
		_appType = ApplicationTypes.DIRECT_DRIVE_LINEAR;

		// Not kept in a field, and it starts hidden below, so this class itself never shows it.
		Label lblNoteForLinear = new Label(this, SWT.WRAP);
		lblNoteForLinear.setBounds(69, 335, 391, 75);
		lblNoteForLinear.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_DirectDriveLinearComposite_lblNoteForLinear_text")); //$NON-NLS-1$
		lblNoteForLinear.setVisible(false);

		inputField = new InputField(this, SWT.NONE);
		inputField.getLabel().setText(
				UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_DirectDriveLinearComposite_inputPolePairPitchLabel_text")); //$NON-NLS-1$
		// Unlike the other pages' diameter fields this input is typed as INTEGER, matching the
		// integer converters in initDataBindings.
		inputField.setValidationType(IValidate.ValidationType.INTEGER);
		inputField.setBounds(26, 69, 146, 54);
		// Stores a string under the key "name" with SWT's setData, so other code can find this
		// widget by getData("name").
		inputField.setData("name", "INPUTPOLEPAIRPITCH");

		// Created after the input, so the picture lies beneath it where their areas overlap.
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(DirectDriveLinearComposite.class, "/resources/direct_linear_drive.png")); //$NON-NLS-1$
		label.setBounds(42, 30, 440, 325);

		// initDataBindings observes _data, so the assignment must precede it.
		_data = data.getApplicationData().getDirectDriveLinearApplication();
		m_bindingContext = initDataBindings();
	}

    protected void checkSubclass() {
    	return;
	}

	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// Modify events send each keystroke through StringToIntegerConverter into POLE_PAIR_PITCH;
		// model changes come back through IntegerToStringConverter.
		IObservableValue polePairPitchTextObservable = WidgetProperties.text(SWT.Modify).observe(inputField.getText());
		IObservableValue polePairPitchValueObservable = EMFObservables.observeValue(_data,
				ModelPackage.Literals.DIRECT_DRIVE_LINEAR_APPLICATION__POLE_PAIR_PITCH);
		UpdateValueStrategy toModelStrategy = new UpdateValueStrategy();
		toModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy toTargetStrategy = new UpdateValueStrategy();
		toTargetStrategy.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(polePairPitchTextObservable, polePairPitchValueObservable, toModelStrategy, toTargetStrategy);
		return bindingContext;
	}

	/**
	 * Returns the linear-drive object taken from the wizard data, the same one the binding writes
	 * into.
	 */
	public AApplicationData getApplicationData() {
		return _data;
	}
}
