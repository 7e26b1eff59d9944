/*
 * Builds the belt-application wizard page: a gearing editor, two diameter inputs, a scaling combo,
 * a note and a picture, all placed at fixed pixel bounds. The constructor creates the widgets,
 * takes the belt model object from the wizard data, hands its gearing to the gearing editor and
 * finally binds the diameter texts and the scaling combo to model features with two-way data
 * binding. handleScaling shows the scaling combo only for degree units, and getApplicationData
 * returns the same belt object the bindings write into.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.GearingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.ScalingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.FloatToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.IntegerToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToFloatConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToIntegerConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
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

public class BeltComposite extends AUnitWizardComposite {
	/**
	 * Holds the context returned by initDataBindings, which owns the three value bindings of this
	 * page.
	 */
	private DataBindingContext m_bindingContext;

	/**
	 * Model data of the belt application.
	 */
	protected BeltApplication _data;

	private InputField inputDiameter1;
	private InputField inputDiameter2;

	private GearingComposite gearingComposite;
	private ScalingComposite scalingComposite;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 * @param data
	 */
	public BeltComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);

		// Replaces the UNKNOWN default from the base class, so getAppType reports BELT for this
		// page.
		_appType = ApplicationTypes.BELT;

		// Created before the picture label; SWT puts each new child beneath its earlier siblings,
		// so this note, whose area overlaps the picture, is drawn on top of it.
		Label lblNoteNo = new Label(this, SWT.WRAP);
		lblNoteNo.setBounds(184, 300, 453, 56);
		lblNoteNo.setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_BeltComposite_lblNoteNo_text")); //$NON-NLS-1$

		inputDiameter2 = new InputField(this, SWT.NONE);
		inputDiameter2.setValidationType(IValidate.ValidationType.DOUBLE);
		inputDiameter2.getLabel().setText(
				UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_BeltComposite_inputDiameter2Label_text")); //$NON-NLS-1$
		inputDiameter2.setUnitVisible(false);
		inputDiameter2.setBounds(446, 90, 136, 50);

		gearingComposite = new GearingComposite(this, SWT.NONE);
		gearingComposite.setBounds(10, 10, 169, 140);

		inputDiameter1 = new InputField(this, SWT.NONE);
		inputDiameter1.setValidationType(IValidate.ValidationType.DOUBLE);
		inputDiameter1.getLabel().setText(
				UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_BeltComposite_inputDiameter1Label_text")); //$NON-NLS-1$
		inputDiameter1.setUnitVisible(false);
		inputDiameter1.setBounds(223, 90, 136, 50);

		// Created after the inputs and the gearing editor, so the picture spanning x 20 to 619 and
		// y 48 to 396 lies beneath them instead of covering them.
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(BeltComposite.class, "/resources/belt.png")); //$NON-NLS-1$
		label.setBounds(20, 48, 599, 348);

		// setGearing and initDataBindings below both read _data, so they must stay after this
		// assignment.
		_data = data.getApplicationData().getBeltApplication();
		gearingComposite.setGearing(_data.getGearing());

		// Must exist before initDataBindings, which observes its combo.
		scalingComposite = new ScalingComposite(this, SWT.NONE);
		scalingComposite.setBounds(446, 0, 160, 42);
		// Tab order is gearing, first diameter, second diameter, scaling; the labels are left out,
		// so tabbing skips them.
		setTabList(new Control[] { gearingComposite, inputDiameter1, inputDiameter2, scalingComposite });
		m_bindingContext = initDataBindings();
	}

    /**
     * For example a unit whose isDegUnit() is true shows the combo, while any other unit or null
     * hides it; null returns early so isDegUnit is never called on it.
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

    /**
     * Empty body, so SWT's subclass check does not reject this Composite subclass.
     */
    protected void checkSubclass() {
    	return;
	}

	/**
	 * Each binding joins one widget text to one belt feature: text goes through a string converter
	 * into the model, and model values come back through the reverse converter. Listening on
	 * Modify pushes each keystroke, not only focus loss.
	 */
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue diameter1TextObservable = WidgetProperties.text(SWT.Modify).observe(inputDiameter1.getText());
		IObservableValue diameterValueObservable = EMFObservables.observeValue(_data, ModelPackage.Literals.BELT_APPLICATION__DIAMETER);
		UpdateValueStrategy toModelStrategy = new UpdateValueStrategy();
		toModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy toTargetStrategy = new UpdateValueStrategy();
		toTargetStrategy.setConverter(new FloatToStringConverter());
		bindingContext.bindValue(diameter1TextObservable, diameterValueObservable, toModelStrategy, toTargetStrategy);

		// The second diameter field is bound to the DIAMETER1 feature, while the first field above
		// is bound to DIAMETER.
		IObservableValue diameter2TextObservable = WidgetProperties.text(SWT.Modify).observe(inputDiameter2.getText());
		IObservableValue diameter1ValueObservable = EMFObservables.observeValue(_data,ModelPackage.Literals.BELT_APPLICATION__DIAMETER1);
		UpdateValueStrategy toModelStrategy2 = new UpdateValueStrategy();
		toModelStrategy2.setConverter(new StringToFloatConverter());
		UpdateValueStrategy toTargetStrategy2 = new UpdateValueStrategy();
		toTargetStrategy2.setConverter(new FloatToStringConverter());
		bindingContext.bindValue(diameter2TextObservable, diameter1ValueObservable, toModelStrategy2, toTargetStrategy2);

		// The combo text reaches SCALING through StringToIntegerConverter.
		IObservableValue scalingComboObservable = WidgetProperties.text().observe(scalingComposite.getComboScaling());
		IObservableValue scalingValueObservable = EMFObservables.observeValue(_data, ModelPackage.Literals.BELT_APPLICATION__SCALING);
		UpdateValueStrategy toModelStrategy3 = new UpdateValueStrategy();
		toModelStrategy3.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy toTargetStrategy3 = new UpdateValueStrategy();
		toTargetStrategy3.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(scalingComboObservable, scalingValueObservable, toModelStrategy3, toTargetStrategy3);

		return bindingContext;
	}
	
	/**
	 * Returns the belt object taken from the wizard data, so values typed here are already in that
	 * shared model.
	 */
	public AApplicationData getApplicationData() {
		return _data;
	}
}
