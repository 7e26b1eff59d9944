/*
 * Builds the wizard page for a rack-and-pinion application: a gearing sub-panel, a picture, two
 * colon labels and three inputs for teeth per turn, teeth and length, all at fixed pixel
 * positions. The constructor creates the widgets and takes the rack-and-pinion record from the
 * wizard data. It passes that record's gearing to the sub-panel, then binds each input's text to
 * one attribute of the record. Length is converted as a Float, and both teeth counts are converted
 * as Integer in each direction. getApplicationData returns the same record the bindings write
 * into.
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
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication;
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

public class RackAndPinionComposite extends AUnitWizardComposite {
    /**
     * Holds the three bindings created by initDataBindings for as long as the page exists.
     */
    private DataBindingContext m_bindingContext;

    private RackAndPinionApplication _data;

    private InputField inputLength;

    private InputField inputTeeth;

    private InputField inputTeethTurn;

    public RackAndPinionComposite(Composite parent, int style, WizardData data) {
        super(parent, style, data);
        // Set only after super returns, so code in the base constructor cannot rely on this value.
        _appType = ApplicationTypes.RACK_AND_PINION;

        // Plain colon text drawn at x 463, at y 300 and y 325, in the same row band as the input
        // fields.
        Label label = new Label(this, SWT.NONE);
        label.setBounds(463, 300, 11, 16);
        label.setText(":");

        Label label_1 = new Label(this, SWT.NONE);
        label_1.setText(":");
        label_1.setBounds(463, 325, 11, 16);

        this.inputLength = new InputField(this, SWT.NONE);
        // Decimal validation for length, while both teeth fields use integer validation to match
        // the Integer converters bound to them.
        this.inputLength.setValidationType(IValidate.ValidationType.DOUBLE);
        this.inputLength.getLabel().setText(
                UnitWizardDialog.getRetriever().getResource(
                        "GRP_UNIT-WIZARD_GearBeltComposite_inputLengthLabel_text"));
        this.inputLength.setBounds(462, 300, 146, 53);

        this.inputTeeth = new InputField(this, SWT.NONE);
        this.inputTeeth.setValidationType(IValidate.ValidationType.INTEGER);
        this.inputTeeth.getLabel().setText(
                UnitWizardDialog.getRetriever().getResource(
                        "GRP_UNIT-WIZARD_GearBelt2Composite_inputTeeth1Label_text"));
        // Teeth is a count, so the field's unit part is hidden; teeth per turn does the same
        // further down.
        this.inputTeeth.setUnitVisible(false);
        this.inputTeeth.setBounds(366, 300, 136, 53);

        this.inputTeethTurn = new InputField(this, SWT.NONE);
        // Places the inner label at x 10 with size 124 by 13 within the field, before its text is
        // set on the next step.
        this.inputTeethTurn.getLabel().setBounds(10, 0, 124, 13);
        this.inputTeethTurn.setValidationType(IValidate.ValidationType.INTEGER);
        this.inputTeethTurn.getLabel().setText(
                UnitWizardDialog.getRetriever().getResource(
                        "GRP_UNIT-WIZARD_GearBeltComposite_inputTeethTurnLabel_text"));
        this.inputTeethTurn.setUnitVisible(false);
        // The three inputs share the row from y 300 to 353. From left to right they are teeth per
        // turn at x 210, teeth at x 366 and length at x 462, which is also the tab order set
        // below.
        this.inputTeethTurn.setBounds(210, 300, 150, 53);

        GearingComposite gearingComposite = new GearingComposite(
                this,
                SWT.NONE);
        gearingComposite.setBounds(10, 10, 169, 140);

        Label imageLabel = new Label(this, SWT.NONE);
        imageLabel.setImage(SWTResourceManager.getImage(RackAndPinionComposite.class, "/resources/rack_pinion.png"));
        imageLabel.setBounds(31, 60, 556, 305);

        // Must be assigned before setGearing and initDataBindings, which both read it; if it were
        // assigned later, getGearing would be called on null.
        this._data = data.getApplicationData().getRackAndPinionApplication();

        gearingComposite.setGearing(this._data.getGearing());

        // Tab order runs gearing panel, teeth per turn, teeth, length; labels and the picture are
        // not in the list.
        this.setTabList(new Control[]{gearingComposite, this.inputTeethTurn,
                this.inputTeeth, this.inputLength});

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
        IObservableValue inputLengthgetTextObserveTextObserveWidget = WidgetProperties
                .text(SWT.Modify).observe(this.inputLength.getText());
        IObservableValue _dataLengthObserveValue = EMFObservables
                .observeValue(this._data, ModelPackage.Literals.RACK_AND_PINION_APPLICATION__LENGTH);
        // Widget-to-model direction parses the length text to a Float; the format strategy turns
        // the stored Float back into text for display.
        UpdateValueStrategy lengthParseStrategy = new UpdateValueStrategy();
        lengthParseStrategy.setConverter(new StringToFloatConverter());
        UpdateValueStrategy lengthFormatStrategy = new UpdateValueStrategy();
        lengthFormatStrategy.setConverter(new FloatToStringConverter());
        bindingContext.bindValue(
            inputLengthgetTextObserveTextObserveWidget,
            _dataLengthObserveValue, lengthParseStrategy,
            lengthFormatStrategy);
        // Teeth follows the same pattern as length, but with Integer converters in both
        // directions.
        IObservableValue inputTeethgetTextObserveTextObserveWidget = WidgetProperties
                .text(SWT.Modify).observe(this.inputTeeth.getText());
        IObservableValue _dataTeethObserveValue = EMFObservables
                .observeValue(this._data, ModelPackage.Literals.RACK_AND_PINION_APPLICATION__TEETH);
        UpdateValueStrategy teethParseStrategy = new UpdateValueStrategy();
        teethParseStrategy.setConverter(new StringToIntegerConverter());
        UpdateValueStrategy teethFormatStrategy = new UpdateValueStrategy();
        teethFormatStrategy.setConverter(new IntegerToStringConverter());
        bindingContext.bindValue(
            inputTeethgetTextObserveTextObserveWidget,
            _dataTeethObserveValue, teethParseStrategy,
            teethFormatStrategy);
        // Teeth per turn is bound to its own attribute, again with Integer parse and format
        // converters.
        IObservableValue inputTeethTurngetTextObserveTextObserveWidget = WidgetProperties
                .text(SWT.Modify).observe(this.inputTeethTurn.getText());
        IObservableValue _dataTeethTurnObserveValue = EMFObservables
                .observeValue(this._data, ModelPackage.Literals.RACK_AND_PINION_APPLICATION__TEETH_TURN);
        UpdateValueStrategy teethTurnParseStrategy =
                new UpdateValueStrategy();
        teethTurnParseStrategy
                .setConverter(new StringToIntegerConverter());
        UpdateValueStrategy teethTurnFormatStrategy =
                new UpdateValueStrategy();
        teethTurnFormatStrategy
                .setConverter(new IntegerToStringConverter());
        // By default each bindValue first copies the model value into its widget, so all three
        // fields show the stored values when the page is built.
        bindingContext
                .bindValue(inputTeethTurngetTextObserveTextObserveWidget,
                    _dataTeethTurnObserveValue,
                    teethTurnParseStrategy, teethTurnFormatStrategy);
        // The returned context owns all three bindings, and disposing it detaches them.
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
        // Returns the live model object that the three bindings write into.
        return this._data;
    }
}
