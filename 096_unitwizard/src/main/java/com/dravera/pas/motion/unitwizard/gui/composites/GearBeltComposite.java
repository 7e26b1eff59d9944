/*
 * Builds the wizard page for a belt application: a gearing editor, an integer field for teeth per
 * turn, an integer tooth field and a decimal length field, drawn over a belt picture and bound to
 * the GearBeltApplication in the shared WizardData. The constructor places everything at fixed
 * pixel bounds, with two ":" labels drawn between the tooth and length fields. It then fetches the
 * model object, hands its gearing to the gearing editor and binds the three inputs last, once
 * _data is set. The tooth fields convert text to integers and the length field converts text to a
 * float; the page has no scaling combo and does not override handleScaling.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.GearingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.FloatToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToFloatConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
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

public class GearBeltComposite extends AUnitWizardComposite {
    private DataBindingContext m_bindingContext;
	private InputField inputTeethTurn;
	private InputField inputTeeth;
	private InputField inputLength;
	private GearBeltApplication _data;

	/**
	 * Create the composite.
	 */
	public GearBeltComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		
		_appType = ApplicationTypes.GEARBELT;
		
		// A literal colon drawn between the tooth field and the length field; its text is fixed
		// and not looked up through the resource retriever.
		Label labelColon1 = new Label(this, SWT.NONE);
		labelColon1.setBounds(346, 310, 10, 16);
		labelColon1.setText(":"); //$NON-NLS-1$
		
		inputLength = new InputField(this, SWT.NONE);
		inputLength.setValidationType(IValidate.ValidationType.DOUBLE);
		inputLength.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearBeltComposite_inputLengthLabel_text"));
		inputLength.setBounds(364, 310, 146, 60);
		
		Label labelColon2 = new Label(this, SWT.NONE);
		// A second colon label at nearly the same x position but lower down and larger, 68 by 38
		// against 10 by 16.
		labelColon2.setText(":");
		labelColon2.setBounds(346, 335, 68, 38);
		
		inputTeeth = new InputField(this, SWT.NONE);
		inputTeeth.setValidationType(IValidate.ValidationType.INTEGER);
		inputTeeth.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearBeltComposite_inputTeethLabel_text"));
		// The tooth fields hide their unit part, while the length field keeps its default unit
		// display.
		inputTeeth.setUnitVisible(false);
		inputTeeth.setBounds(250, 310, 136, 60);
		
		inputTeethTurn = new InputField(this, SWT.NONE);
		// Resizes the field's own label inside the InputField to 135 pixels wide before its text
		// is set.
		inputTeethTurn.getLabel().setBounds(10, 0, 135, 13);
		inputTeethTurn.setValidationType(IValidate.ValidationType.INTEGER);
		inputTeethTurn.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearBeltComposite_inputTeethTurnLabel_text"));
		inputTeethTurn.setUnitVisible(false);
		// This field sits near the top at y 114, apart from the tooth and length pair at y 310.
		inputTeethTurn.setBounds(220, 114, 184, 47);
		
		GearingComposite gearingComposite = new GearingComposite(this, SWT.NONE);
		gearingComposite.setBounds(10, 10, 169, 140);
		
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(GearBeltComposite.class, "/resources/gear_belt.png"));
		// Created after the fields, colon labels and gearing editor, so SWT keeps the picture
		// beneath any of them it overlaps.
		label.setBounds(83, 100, 578, 277);
		
		// Must precede initDataBindings, which observes _data; the same object is returned by
		// getApplicationData.
		_data = data.getApplicationData().getGearBeltApplication();
		gearingComposite.setGearing(_data.getGearing());
		
		// Traversal runs gearing, teeth per turn, teeth, length; the colon labels and picture are
		// left out.
		setTabList(new Control[]{gearingComposite, inputTeethTurn, inputTeeth, inputLength});
		m_bindingContext = initDataBindings();
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// SWT.Modify pushes each keystroke through StringToIntegerConverter into TEETH_TURN, and
		// model changes return through IntegerToStringConverter.
		IObservableValue inputTeethTurngetTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputTeethTurn.getText());
		IObservableValue _dataTeethTurnObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT_APPLICATION__TEETH_TURN);
		UpdateValueStrategy teethTurnToModelStrategy = new UpdateValueStrategy();
		teethTurnToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy teethTurnToWidgetStrategy = new UpdateValueStrategy();
		IntegerToStringConverter teethTurnIntegerToString = new IntegerToStringConverter();
		teethTurnToWidgetStrategy.setConverter(teethTurnIntegerToString);
		bindingContext.bindValue(inputTeethTurngetTextObserveTextObserveWidget, _dataTeethTurnObserveValue, teethTurnToModelStrategy, teethTurnToWidgetStrategy);
		// The second integer binding pairs inputTeeth with the TEETH feature, using the same
		// converter pair.
		IObservableValue inputTeethgetTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputTeeth.getText());
		IObservableValue _dataTeethObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT_APPLICATION__TEETH);
		UpdateValueStrategy teethToModelStrategy = new UpdateValueStrategy();
		teethToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy teethToWidgetStrategy = new UpdateValueStrategy();
		IntegerToStringConverter teethIntegerToString = new IntegerToStringConverter();
		teethToWidgetStrategy.setConverter(teethIntegerToString);
		bindingContext.bindValue(inputTeethgetTextObserveTextObserveWidget, _dataTeethObserveValue, teethToModelStrategy, teethToWidgetStrategy);
		IObservableValue inputLengthgetTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputLength.getText());
		// Length is the only decimal value here, bound to the LENGTH feature.
		IObservableValue _dataLengthObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT_APPLICATION__LENGTH);
		UpdateValueStrategy lengthToModelStrategy = new UpdateValueStrategy();
		// The length field is validated as DOUBLE, while the model side converts the text to a
		// float.
		lengthToModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy lengthToWidgetStrategy = new UpdateValueStrategy();
		FloatToStringConverter lengthFloatToString = new FloatToStringConverter();
		lengthToWidgetStrategy.setConverter(lengthFloatToString);
		bindingContext.bindValue(inputLengthgetTextObserveTextObserveWidget, _dataLengthObserveValue, lengthToModelStrategy, lengthToWidgetStrategy);
		return bindingContext;
	}

	@Override
	public AApplicationData getApplicationData() {
		// Returns the GearBeltApplication fetched in the constructor, the object all three
		// bindings edit.
		return _data;
	}
}
