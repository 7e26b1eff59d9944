/*
 * Builds the conveyor-application wizard page: a gearing editor, one diameter input and a picture
 * at fixed pixel bounds. The constructor takes the conveyor object from the wizard data, gives its
 * gearing to the gearing editor and binds the diameter text two-way to the model's DIAMETER
 * feature; getApplicationData returns that same object.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.GearingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.FloatToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToFloatConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class ConveyorComposite extends AUnitWizardComposite {
	private DataBindingContext m_bindingContext;

	private ConveyorApplication _data;
	private InputField inputDiameter;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param data
	 */
	public ConveyorComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		// Overrides the UNKNOWN default from the base class, so getAppType reports CONVEYOR.
		_appType = ApplicationTypes.CONVEYOR;

		inputDiameter = new InputField(this, SWT.NONE);
		inputDiameter.setValidationType(IValidate.ValidationType.DOUBLE);
		inputDiameter.getLabel().setText(
				UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_ConveyorComposite_inputDiameterLabel_text")); //$NON-NLS-1$

		inputDiameter.setBounds(206, 106, 146, 46);

		// Kept only as a local; after setGearing below this class never touches it again.
		GearingComposite gearingComposite = new GearingComposite(this, SWT.NONE);
		gearingComposite.setBounds(10, 10, 169, 140);

		// Created after the input and gearing editor, so this picture lies beneath them in SWT's
		// stacking order although their areas overlap.
		Label label_1 = new Label(this, SWT.NONE);
		label_1.setImage(SWTResourceManager.getImage(ConveyorComposite.class, "/resources/conveyor.png")); //$NON-NLS-1$
		label_1.setBounds(36, 96, 557, 248);

		// setGearing and initDataBindings both read _data, so this assignment has to come first.
		_data = data.getApplicationData().getConveyorApplication();
		gearingComposite.setGearing(_data.getGearing());
		// Tabbing moves from the gearing editor to the diameter field; the picture is skipped.
		setTabList(new Control[] { gearingComposite, inputDiameter });
		m_bindingContext = initDataBindings();
	}

    protected void checkSubclass() {
    	return;
	}

	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// Modify events push every keystroke through StringToFloatConverter into DIAMETER, and
		// model changes return through FloatToStringConverter.
		IObservableValue diameterTextObservable = WidgetProperties.text(SWT.Modify).observe(inputDiameter.getText());
		IObservableValue diameterValueObservable = EMFObservables.observeValue(_data,
				ModelPackage.Literals.CONVEYOR_APPLICATION__DIAMETER);
		UpdateValueStrategy toModelStrategy = new UpdateValueStrategy();
		toModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy toTargetStrategy = new UpdateValueStrategy();
		toTargetStrategy.setConverter(new FloatToStringConverter());
		bindingContext.bindValue(diameterTextObservable, diameterValueObservable, toModelStrategy, toTargetStrategy);
		return bindingContext;
	}
	
	public AApplicationData getApplicationData() {
		return _data;
	}
}
