/*
 * Builds the wizard page for a leadscrew application: a gearing editor and one decimal lead field
 * drawn over a leadscrew picture, editing the LeadscrewApplication taken from the shared
 * WizardData. The constructor places the widgets, fetches the model object and passes its gearing
 * to the gearing editor. Only after that does it bind the lead field to the model's float lead
 * feature, because the binding observes _data.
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
import com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication;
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

public class LeadscrewComposite extends AUnitWizardComposite {
    private DataBindingContext m_bindingContext;
	private InputField inputLead;
	/**
	 * Unlike the other pages' private model fields, this one is protected, so subclasses can reach
	 * the leadscrew model directly.
	 */
	protected LeadscrewApplication _data;

	/**
	 * Create the composite.
	 */
	public LeadscrewComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		
		_appType = ApplicationTypes.LEADSCREW;
		
		inputLead = new InputField(this, SWT.NONE);
		inputLead.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_LeadscrewComposite_inputLeadLabel_text"));
		// The label text is set before the validation type here; the field still accepts decimal
		// input for a float model value.
		inputLead.setValidationType(IValidate.ValidationType.DOUBLE);
		inputLead.setBounds(207, 66, 146, 51);
		
		GearingComposite gearingComposite = new GearingComposite(this, SWT.NONE);
		// The gearing editor is narrower on this page, 143 pixels wide instead of 169.
		gearingComposite.setBounds(10, 10, 143, 140);
		
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(LeadscrewComposite.class, "/resources/leadscrew.png"));
		// Created after the lead field and gearing editor, so SWT draws the picture beneath them
		// where they overlap.
		label.setBounds(10, 36, 538, 305);
		
		// Must be set before initDataBindings, which observes _data for the lead binding.
		_data = data.getApplicationData().getLeadScrew();
		gearingComposite.setGearing(_data.getGearing());
		
		// Only two stops in keyboard traversal: gearing, then lead.
		setTabList(new Control[]{gearingComposite, inputLead});
		m_bindingContext = initDataBindings();
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// SWT.Modify sends each keystroke through StringToFloatConverter into the LEAD feature,
		// and model changes return as text through FloatToStringConverter.
		IObservableValue inputLeadgetTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputLead.getText());
		IObservableValue _dataLeadObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.LEADSCREW_APPLICATION__LEAD);
		UpdateValueStrategy leadToModelStrategy = new UpdateValueStrategy();
		leadToModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy leadToWidgetStrategy = new UpdateValueStrategy();
		FloatToStringConverter leadFloatToString = new FloatToStringConverter();
		leadToWidgetStrategy.setConverter(leadFloatToString);
		bindingContext.bindValue(inputLeadgetTextObserveTextObserveWidget, _dataLeadObserveValue, leadToModelStrategy, leadToWidgetStrategy);
		return bindingContext;
	}

	@Override
	public AApplicationData getApplicationData() {
		// Returns the LeadscrewApplication fetched in the constructor, the object the lead binding
		// writes into.
		return _data;
	}
}
