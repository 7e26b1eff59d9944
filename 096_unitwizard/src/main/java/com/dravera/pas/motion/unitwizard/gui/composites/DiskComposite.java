/*
 * Builds the wizard page for a disk application: a gearing editor, a radius input and a scaling
 * combo drawn over a disk picture, all editing the DiskApplication held in the shared WizardData.
 * The constructor places each widget at fixed pixel bounds and fetches the disk model object. It
 * then hands that object's gearing to the gearing editor, and only after that binds the widgets to
 * the model, because the bindings observe _data. The radius text converts to and from a float
 * model feature, while the scaling combo text goes to a plain Java property. handleScaling shows
 * the scaling combo only for degree units.
 */
package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.GearingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.InputField;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.ScalingComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.FloatToStringConverter;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter.StringToFloatConverter;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.DiskApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.swtdesigner.SWTResourceManager;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.beans.typed.PojoProperties;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class DiskComposite extends AUnitWizardComposite  {
    private DataBindingContext m_bindingContext;
	private InputField inputRadius;
    private ScalingComposite scalingComposite;
    private DiskApplication _data;

	/**
	 * Create the composite.
	 */
	public DiskComposite(Composite parent, int style, WizardData data) {
		super(parent, style, data);
		// _appType is inherited from the base class and tags this page as the disk application
		// type.
		_appType = ApplicationTypes.DISK;
		
		inputRadius = new InputField(this, SWT.NONE);
		// Accepts decimal text; the binding in initDataBindings turns that text into a float for
		// the model.
		inputRadius.setValidationType(IValidate.ValidationType.DOUBLE);
		inputRadius.getLabel().setText(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_DiskComposite_inputRadiusLabel_text"));
		inputRadius.setBounds(372, 118, 146, 59);
		// Among these pages only the radius field sets this flag, and handleScaling reacts to the
		// same isDegUnit distinction for the scaling combo.
		inputRadius.setDeactivateForDegreeUnit(true);
		
		GearingComposite gearingComposite = new GearingComposite(this, SWT.NONE);
		gearingComposite.setBounds(10, 10, 169, 140);
		
		Label label = new Label(this, SWT.NONE);
		label.setImage(SWTResourceManager.getImage(DiskComposite.class, "/resources/disk.png"));
		// The picture is created after the radius field and gearing editor, so in SWT's sibling
		// order it lies beneath the widgets it overlaps, such as the radius field at 372,118.
		label.setBounds(30, 91, 482, 291);
		
		scalingComposite = new ScalingComposite(this, SWT.NONE);
		scalingComposite.setBounds(372, 10, 166, 49);
		
		// Keyboard traversal runs gearing, radius, scaling; the picture label is left out.
		setTabList(new Control[]{gearingComposite, inputRadius, scalingComposite});
		
		// Must come before initDataBindings, which observes _data; getApplicationData later
		// returns this same object.
		_data = data.getApplicationData().getDiskApplication();
		
		gearingComposite.setGearing(_data.getGearing());
		
		m_bindingContext = initDataBindings();
	}

	@Override
	public void handleScaling(Unit u) {
		// A null unit hides the combo, a degree unit shows it, and any other unit hides it.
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
	
	@Override
	public AApplicationData getApplicationData() {
		return _data;
	}
	
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		// SWT.Modify fires on every keystroke, so StringToFloatConverter pushes the radius to the
		// model as the user types, and FloatToStringConverter carries model values back into the
		// text.
		IObservableValue inputRadiusgetTextObserveTextObserveWidget = WidgetProperties.text(SWT.Modify).observe(this.inputRadius.getText());
		IObservableValue _dataRadiusObserveValue = EMFObservables.observeValue(_data, ModelPackage.Literals.DISK_APPLICATION__RADIUS);
		UpdateValueStrategy radiusToModelStrategy = new UpdateValueStrategy();
		radiusToModelStrategy.setConverter(new StringToFloatConverter());
		UpdateValueStrategy radiusToWidgetStrategy = new UpdateValueStrategy();
		FloatToStringConverter radiusFloatToString = new FloatToStringConverter();
		radiusToWidgetStrategy.setConverter(radiusFloatToString);
		bindingContext.bindValue(inputRadiusgetTextObserveTextObserveWidget, _dataRadiusObserveValue, radiusToModelStrategy, radiusToWidgetStrategy);
		IObservableValue scalingCompositegetComboScalingObserveTextObserveWidget = WidgetProperties.text().observe(this.scalingComposite.getComboScaling());
		// Observed as a Java property named scaling rather than through an EMF feature like the
		// radius.
		IObservableValue _dataScalingObserveValue = PojoProperties.value(DiskApplication.class, "scaling").observe(_data); //$NON-NLS-1$
		// Null strategies leave both directions to the binding context's default update
		// strategies, with no converter set here.
		bindingContext.bindValue(scalingCompositegetComboScalingObserveTextObserveWidget, _dataScalingObserveValue, null, null);
		return bindingContext;
	}
}
