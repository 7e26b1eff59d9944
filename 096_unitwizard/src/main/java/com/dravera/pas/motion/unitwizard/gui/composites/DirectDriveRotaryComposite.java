/*
 * Builds the rotary direct-drive wizard page: a radius input, a scaling combo and a picture. The
 * constructor creates the widgets, takes the rotary-drive object from the wizard data and binds
 * the radius text and the scaling combo two-way to its RADIUS and SCALING features. handleScaling
 * shows the scaling combo only for degree units, and getApplicationData returns the object the
 * bindings write into.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.ScalingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.FloatToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToFloatConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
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

public class DirectDriveRotaryComposite extends AUnitWizardComposite {
	private DataBindingContext m_bindingContext;

	private DirectDriveRotaryApplication _data;
	private InputField inputRelevantRadius;

	private ScalingComposite scalingComposite;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param data
	 */
	public DirectDriveRotaryComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);

		// Overrides the UNKNOWN default from the base class, so getAppType reports
		// DIRECT_DRIVE_ROTARY.
		_appType = ApplicationTypes.DIRECT_DRIVE_ROTARY;

		inputRelevantRadius = new InputField(this, SWT.NONE);
		inputRelevantRadius.setValidationType(IValidate.ValidationType.DOUBLE);
		inputRelevantRadius.getLabel().setText(
				UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_DirectDriveRotaryComposite_inputRelevantRadiusLabel_text")); //$NON-NLS-1$
		inputRelevantRadius.setBounds(10, 110, 168, 60);
		// Turns on InputField's degree-unit deactivation option for the radius field.
		inputRelevantRadius.setDeactivateForDegreeUnit(true);

		// Created after the radius input, so the picture lies beneath any widget made before it.
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(DirectDriveRotaryComposite.class, "/resources/direct_rotary_drive.png")); //$NON-NLS-1$
		label.setBounds(174, 36, 412, 329);

		// Must exist before initDataBindings, which observes its combo; its area at y 2 to 50
		// overlaps the picture starting at y 36 and, being created later, sits beneath it there.
		scalingComposite = new ScalingComposite(this, SWT.NONE);
		scalingComposite.setBounds(470, 2, 157, 48);

		// initDataBindings reads _data, so this assignment has to come before it.
		_data = data.getApplicationData().getDirectDriveRotary();
		m_bindingContext = initDataBindings();
	}

    /**
     * For example a unit whose isDegUnit() is true shows the combo; any other unit, or null, hides
     * it, and the null check returns early so isDegUnit is never called on null.
     */
    public void handleScaling(Unit u) {
    	if (u == null) {
    		scalingComposite.setVisible(false);
    		return;
    	}
		if (u.isDegUnit())
			scalingComposite.setVisible(true);
		else
			scalingComposite.setVisible(false);
    }

    protected void checkSubclass() {
    	return;
	}

	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// Modify events send each keystroke through StringToFloatConverter into RADIUS; model
		// changes return through FloatToStringConverter.
		IObservableValue radiusTextObservable = WidgetProperties.text(SWT.Modify).observe(inputRelevantRadius.getText());
		IObservableValue radiusValueObservable = EMFObservables.observeValue(_data, ModelPackage.Literals.DIRECT_DRIVE_ROTARY_APPLICATION__RADIUS);
		UpdateValueStrategy toModelStrategy = new UpdateValueStrategy();
		toModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy toTargetStrategy = new UpdateValueStrategy();
		toTargetStrategy.setConverter(new FloatToStringConverter());
		bindingContext.bindValue(radiusTextObservable, radiusValueObservable, toModelStrategy, toTargetStrategy);

		// The combo text is converted by StringToIntegerConverter before it is written to SCALING,
		// and back by IntegerToStringConverter.
		IObservableValue scalingComboObservable = WidgetProperties.text().observe(scalingComposite.getComboScaling());
		IObservableValue scalingValueObservable = EMFObservables.observeValue(_data, ModelPackage.Literals.DIRECT_DRIVE_ROTARY_APPLICATION__SCALING);
		UpdateValueStrategy toModelStrategy2 = new UpdateValueStrategy();
		toModelStrategy2.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy toTargetStrategy2 = new UpdateValueStrategy();
		toTargetStrategy2.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(scalingComboObservable, scalingValueObservable, toModelStrategy2, toTargetStrategy2);

		return bindingContext;
	}
	
    /**
     * Returns the rotary-drive object from the wizard data, so values entered here are already in
     * that shared model.
     */
    public AApplicationData getApplicationData() {
		return _data;
	}
}
