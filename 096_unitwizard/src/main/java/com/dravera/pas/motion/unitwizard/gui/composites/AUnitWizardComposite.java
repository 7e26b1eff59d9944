package com.dravera.pas.motion.unitwizard.gui.composites;

import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base for the per-application pages; each subclass sets _appType and binds its own model object
 * taken from the shared WizardData.
 */
public abstract class AUnitWizardComposite extends Composite {

	protected WizardData _wizardData;

	public AUnitWizardComposite(Composite parent, int style, WizardData data) {
		super(parent, style);
		this._wizardData = data;
	}
	
	/**
	 * SWT throws on subclassing Composite unless checkSubclass is overridden to do nothing.
	 */
	protected void checkSubclass() {
		return;
	}

    /**
     * Internal flag to check the type of the application. At initialisising every instance will be set to UNKNOWN. After initialisation the
     * specific subinstances will refer to a special type. Use getAppType() to access this field.
     */
    protected ApplicationTypes _appType = ApplicationTypes.UNKNOWN;

	/**
	 * Validates all direct children that implement IValidate and stops at the first one that fails.
	 * @return true if all validatable children are valid
	 */
	public boolean validate() {
		boolean b = true;

		// Only direct children are checked; validatable widgets nested inside child composites
		// count only if their parent itself implements IValidate.
		for (Control c : this.getChildren()) {
			if (c instanceof IValidate) {
				b = ((IValidate) c).validate();
				// Stops at the first failure, so later children are not validated. With no
				// validatable children the result is true.
				if (b == false)
					return b;
			}
		}

		return b;
	}
	
	/*
	 * JUST OVERWRITE THESE METHODS IF NEEDED.
	 */
	
	/**
	 * Adapts the composite to the given unit, e.g. shows or hides the scaling widget. Does nothing by default.
	 * @param u the selected unit, may be null
	 */
    public void handleScaling(Unit u) {
    	return;
    }
    
    /**
     * @return the data of the configuration
     */
    public abstract AApplicationData getApplicationData();

	/**
	 * @return the appType
	 */
	public ApplicationTypes getAppType() {
		return _appType;
	}

	/**
	 * @return the wizardData
	 */
	public WizardData getWizardData() {
		return _wizardData;
	}
}
