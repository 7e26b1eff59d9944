/*
 * Builds the wizard page for a two-gear belt application: two integer tooth-count fields, a
 * gearing editor and a scaling combo drawn over a belt picture, all editing the
 * GearBelt2Application taken from the shared WizardData. The constructor lays out the widgets at
 * fixed pixel bounds and fetches the model object. It gives that object's gearing to the gearing
 * editor, creates the scaling composite, and binds every field last, once _data is set. All three
 * bindings, the scaling combo included, convert between text and integers in both directions.
 * handleScaling shows the scaling combo only when the current unit is a degree unit.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.GearingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.ScalingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class GearBelt2Composite extends AUnitWizardComposite {
	private DataBindingContext m_bindingContext;
	private InputField inputTeeth2;
	private InputField inputTeeth1;
    private ScalingComposite scalingComposite;
    private GearBelt2Application _data;

	/**
	 * Create the composite.
	 */
	public GearBelt2Composite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		
		// Tags this page with the GEARBELT2 application type through the inherited field.
		_appType = ApplicationTypes.GEARBELT2;
		
		inputTeeth2 = new InputField(this, SWT.NONE);
		// Tooth counts accept whole numbers only, matching the integer converters used in
		// initDataBindings.
		inputTeeth2.setValidationType(IValidate.ValidationType.INTEGER);
		inputTeeth2.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearBelt2Composite_inputTeeth2Label_text"));
		// Hides the unit part of the field, so only the label and the number show.
		inputTeeth2.setUnitVisible(false);
		inputTeeth2.setBounds(471, 119, 136, 48);
		
		inputTeeth1 = new InputField(this, SWT.NONE);
		inputTeeth1.setValidationType(IValidate.ValidationType.INTEGER);
		inputTeeth1.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_GearBelt2Composite_inputTeeth1Label_text"));
		inputTeeth1.setUnitVisible(false);
		// This field sits left of inputTeeth2, at x 255 against 471, which is why it comes first
		// in the tab list.
		inputTeeth1.setBounds(255, 119, 136, 48);
		
		GearingComposite gearingComposite = new GearingComposite(this, SWT.NONE);
		gearingComposite.setBounds(10, 10, 169, 140);
		
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(GearBelt2Composite.class, "/resources/gear_belt2.png"));
		// Created after both tooth fields and the gearing editor, so SWT keeps it beneath those
		// overlapping widgets.
		label.setBounds(54, 137, 536, 259);
		
		// _data is set here, before initDataBindings runs, because every binding below observes
		// it.
		_data = data.getApplicationData().getGearBelt2Application();
		
		gearingComposite.setGearing(_data.getGearing());
		
		scalingComposite = new ScalingComposite(this, SWT.NONE);
		// Positions the combo inside the scaling composite, at 74,7 relative to that composite,
		// before the composite itself is placed.
		scalingComposite.getComboScaling().setBounds(74, 7, 71, 32);
		scalingComposite.setBounds(471, 10, 176, 48);
		
		// Tab order follows the screen from left to right: gearing, left teeth field, right teeth
		// field, then scaling.
		setTabList(new Control[]{gearingComposite, inputTeeth1, inputTeeth2, scalingComposite});
		m_bindingContext = initDataBindings();

	}
	
	@Override
	public void handleScaling(Unit u) {
		// Same rule as the disk page: hidden for a null unit or a non-degree unit, visible only
		// when isDegUnit is true.
		if (u == null) {
			this.scalingComposite.setVisible(false);
		} else {
			if (u.isDegUnit()) {
				this.scalingComposite.setVisible(true);
			} else {
				this.scalingComposite.setVisible(false);
			}
		}
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue inputTeeth1getTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputTeeth1.getText());
		// The left field inputTeeth1 edits the TEETH feature; the right field inputTeeth2 edits
		// TEETH1 further down.
		IObservableValue _dataTeethObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT2_APPLICATION__TEETH);
		UpdateValueStrategy teeth1ToModelStrategy = new UpdateValueStrategy();
		// SWT.Modify makes each keystroke pass through StringToIntegerConverter into the model,
		// and model values return as text through IntegerToStringConverter.
		teeth1ToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy teeth1ToWidgetStrategy = new UpdateValueStrategy();
		IntegerToStringConverter teeth1IntegerToString = new IntegerToStringConverter();
		teeth1ToWidgetStrategy.setConverter(teeth1IntegerToString);
		bindingContext.bindValue(inputTeeth1getTextObserveTextObserveWidget, _dataTeethObserveValue, teeth1ToModelStrategy, teeth1ToWidgetStrategy);
		IObservableValue inputTeeth2getTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputTeeth2.getText());
		// inputTeeth2 is paired with the TEETH1 feature, so the numeric suffixes of widget and
		// feature do not line up.
		IObservableValue _dataTeeth1ObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT2_APPLICATION__TEETH1);
		UpdateValueStrategy teeth2ToModelStrategy = new UpdateValueStrategy();
		teeth2ToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy teeth2ToWidgetStrategy = new UpdateValueStrategy();
		IntegerToStringConverter teeth2IntegerToString = new IntegerToStringConverter();
		teeth2ToWidgetStrategy.setConverter(teeth2IntegerToString);
		bindingContext.bindValue(inputTeeth2getTextObserveTextObserveWidget, _dataTeeth1ObserveValue, teeth2ToModelStrategy, teeth2ToWidgetStrategy);
		IObservableValue scalingCompositegetComboScalingObserveTextObserveWidget = WidgetProperties.text().observe(this.scalingComposite.getComboScaling());
		// Unlike the disk page, scaling here is an EMF feature, observed like the tooth counts, so
		// model changes also refresh the combo.
		IObservableValue _dataScalingObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.GEAR_BELT2_APPLICATION__SCALING);
		UpdateValueStrategy scalingToModelStrategy = new UpdateValueStrategy();
		// The combo text is treated as an integer in both directions, using the same converter
		// pair as the tooth fields.
		scalingToModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy scalingToWidgetStrategy = new UpdateValueStrategy();
		IntegerToStringConverter scalingIntegerToString = new IntegerToStringConverter();
		scalingToWidgetStrategy.setConverter(scalingIntegerToString);
		bindingContext.bindValue(scalingCompositegetComboScalingObserveTextObserveWidget, _dataScalingObserveValue, scalingToModelStrategy, scalingToWidgetStrategy);
		return bindingContext;
	}

	@Override
	public AApplicationData getApplicationData() {
		// Returns the GearBelt2Application fetched in the constructor, the same object the
		// bindings write into.
		return _data;
	}
}
