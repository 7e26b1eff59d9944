/*
 * Builds the wizard page for a nip-rolls application: a gearing sub-panel, a picture and one
 * diameter input, each placed at fixed pixel positions. The constructor creates the widgets and
 * takes the nip-rolls record from the wizard data. It then hands that record's gearing to the
 * sub-panel and binds the diameter text to the record's diameter attribute. getApplicationData
 * returns that same record, so edits made on the page land directly in the shared wizard model.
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
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication;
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

public class NipRollsComposite extends AUnitWizardComposite {
    /**
     * Kept for the life of the page; it holds the one diameter binding created by
     * initDataBindings.
     */
    private DataBindingContext m_bindingContext;

    private NipRollsApplication _data;

    private InputField inputDiameter;

    public NipRollsComposite(Composite parent, int style, WizardData data) {
        super(parent, style, data);
        // Set only after super returns, so code in the base constructor cannot rely on this value.
        _appType = ApplicationTypes.NIPROLS;

        this.inputDiameter = new InputField(this, SWT.NONE);
        this.inputDiameter.setValidationType(IValidate.ValidationType.DOUBLE);
        this.inputDiameter.getLabel().setText(
                UnitWizardDialog.getRetriever().getResource(
                        "GRP_UNIT-WIZARD_ConveyorComposite_inputDiameterLabel_text"));
        // Fixed pixel bounds that place the field inside the picture's rectangle: the picture
        // spans x 57..616 and y 142..390, and the field spans x 331..477 and y 308..372.
        this.inputDiameter.setBounds(331, 308, 146, 64);

        GearingComposite gearingComposite = new GearingComposite(
                this,
                SWT.NONE);
        gearingComposite.setBounds(10, 10, 169, 140);

        Label imageLabel = new Label(this, SWT.NONE);
        imageLabel.setImage(SWTResourceManager.getImage(NipRollsComposite.class, "/resources/nip_rolls.png"));
        imageLabel.setBounds(57, 142, 559, 248);

        // Must be assigned before setGearing and initDataBindings, which both read it; if it were
        // assigned later, getGearing would be called on null.
        this._data = data.getApplicationData().getNipRollsApplication();

        gearingComposite.setGearing(this._data.getGearing());

        // Tab order is the gearing panel first, then the diameter field; the picture label is not
        // in the list.
        this.setTabList(new Control[]{gearingComposite, this.inputDiameter});

        this.m_bindingContext = initDataBindings();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.widgets.Composite#checkSubclass()
     */
    @Override
    protected void checkSubclass() {
        // Do nothing
    }

    /**
     * Binds the input fields with the model.
     * 
     * @return Binding context.
     */
    protected DataBindingContext initDataBindings() {
        DataBindingContext bindingContext =
                new DataBindingContext();
        // SWT.Modify pushes every keystroke toward the model, not only changes made when focus
        // leaves the field.
        IObservableValue inputDiametergetTextObserveTextObserveWidget = WidgetProperties
                .text(SWT.Modify).observe(this.inputDiameter.getText());
        IObservableValue _dataDiameterObserveValue = EMFObservables
                .observeValue(this._data, ModelPackage.Literals.NIP_ROLLS_APPLICATION__DIAMETER);
        // Widget-to-model direction: the text is parsed to a Float before it is written to the
        // diameter attribute; the second strategy formats the stored Float back into text.
        UpdateValueStrategy diameterParseStrategy = new UpdateValueStrategy();
        diameterParseStrategy.setConverter(new StringToFloatConverter());
        UpdateValueStrategy diameterFormatStrategy = new UpdateValueStrategy();
        diameterFormatStrategy.setConverter(new FloatToStringConverter());
        // Arguments are widget, model, widget-to-model strategy and model-to-widget strategy. By
        // default the binding first copies the model value into the field, so the field shows the
        // stored diameter when the page opens.
        bindingContext.bindValue(
            inputDiametergetTextObserveTextObserveWidget,
            _dataDiameterObserveValue, diameterParseStrategy,
            diameterFormatStrategy);
        return bindingContext;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.motion.unitwizard.gui.composites.
     * AUnitWizardComposite#getApplicationData()
     */
    @Override
    public AApplicationData getApplicationData() {
        // Returns the live model object that the binding writes into.
        return this._data;
    }
}
