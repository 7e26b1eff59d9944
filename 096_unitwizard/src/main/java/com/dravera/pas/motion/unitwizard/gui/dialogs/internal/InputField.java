/*
 * Provides a labelled text input with a unit label that checks its content against a configurable
 * ValidationType and shows the wizard's output unit. It takes WizardData from its parent, which
 * has to be an AUnitWizardComposite. Outside design time it attaches a content adapter to that
 * data, so that any model notification refreshes the unit label and, if requested, hides the whole
 * field for degree units. validate checks integers or doubles against fixed ranges, flashes an
 * error signal and moves focus to the text on failure.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal;

import com.dravera.pas.motion.unitwizard.gui.composites.AUnitWizardComposite;
import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.ControlBackgroundColorFader;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.IFader;
import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader.signaler.InfoSignaler;
import com.dravera.pas.motion.unitwizard.logic.IValidate;
import com.dravera.pas.motion.unitwizard.logic.InputValidator;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.swtdesigner.SWTResourceManager;

import java.beans.Beans;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class InputField extends Composite implements IValidate {
	/**
	 * Used only to fill in the error message; the integer check itself is
	 * InputValidator.isPositiveInteger.
	 */
	protected static final int MAX_POSITIVE_INT= 999999999;
	protected static final int MIN_POSITIVE_INT = 1;
	
	/**
	 * Passed both to InputValidator.isDoubleInRange and into the error message, so the check and
	 * the message quote the same limits.
	 */
	private static final double MAX_DOUBLE_VALUE = 2147483.0;
	private static final double MIN_DOUBLE_VALUE = 0.001;
	
	private Text    _text;
	private Label   _label;
	private Label   _labelUnit;
	
	/**
	 * Wenn gesetzt, wird das Feld ausgeblendet, sobald die Ausgabeeinheit eine Grad-Einheit ist.
	 */
	private boolean           _deactivateForDegreeUnit = false;
	private ValidationType    _validationType          = ValidationType.NONE;
	private WizardData        _data                    ;
	
	//region error signaling
	protected IFader            _errorSignalFader;
	protected InfoSignaler      _errorSignaler;
	protected static final String    ERROR_DECORATOR_IMAGE = "/images/warning.gif"; //$NON-NLS-1$
	protected static        Image _defaultErrorSignalImage;
	/**
	 * Used as the grid's left margin, which reserves this many pixels left of the label, text and
	 * unit label.
	 */
	public static final int       WARNING_ICON_PIXELS = 8;
	//endregion

	
	public InputField(Composite parent, int style) {
		super(parent, style);
		
		// Two columns: the caption label spans both columns of the first row, and the text and
		// unit label share the second row.
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = WARNING_ICON_PIXELS;
		setLayout(gridLayout);
		
		_label = new Label(this, SWT.NONE);
		_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// "Lead" and "Unit" are placeholders. Outside design time refreshUnitLabel overwrites the
		// unit text right away, while the caption keeps "Lead" until a caller changes it through
		// getLabel.
		_label.setText("Lead"); //$NON-NLS-1$
		
		_text = new Text(this, SWT.BORDER);
		
		_labelUnit = new Label(this, SWT.NONE);
		_labelUnit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		_labelUnit.setText("Unit"); //$NON-NLS-1$
		
		// The cast runs even at design time, so any parent that is not an AUnitWizardComposite
		// throws ClassCastException here.
		_data = ((AUnitWizardComposite)parent).getWizardData();
		if (!Beans.isDesignTime()) {// im designer ist die echte Welt nicht verfügbar
			attachToModel();
			refreshUnitLabel();
		}
		
		if (_defaultErrorSignalImage == null)
		{
			_defaultErrorSignalImage = SWTResourceManager.getImage(InputField.class, ERROR_DECORATOR_IMAGE);
		}
		
		// One fader and one signaler per field, created once and reused for every error on this
		// text.
		_errorSignalFader = new ControlBackgroundColorFader(_text, new RGB(255, 0, 0));
		_errorSignaler = new InfoSignaler();
	}
	
	/**
	 * While a signal is still running, further errors are ignored rather than queued.
	 */
	protected void signalError(String message) {
		if (_errorSignaler == null || !_errorSignaler.isSignaling()) {
			_errorSignaler.signal(_text, _defaultErrorSignalImage, message, _errorSignalFader);
		}
	}
	
	/**
	 * Haengt sich an das Model, um bei Aenderungen das Einheiten-Label zu aktualisieren.
	 */
	private void attachToModel() {
		// An EContentAdapter also receives notifications from objects contained in the WizardData,
		// such as a changed output unit. Calling super keeps the adapter attached to newly added
		// children.
		EContentAdapter adapter = new EContentAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				
				refreshUnitLabel();
				
				//region Enablement-Verhalten im Fall von Deaktivierungen pruefen
				if (_deactivateForDegreeUnit) {
					// The flag is read at notification time, so setting it after construction
					// works, but visibility only changes on the next model notification.
					handleEnablement();
				}
				//endregion
			}
		};
		
		_data.eAdapters().add(adapter);
	}
	
	/**
	 * Blendet Feld und Labels aus, wenn die Ausgabeeinheit eine Grad-Einheit ist.
	 */
	protected void handleEnablement() {
		// A null unit leaves visibility as it is. The disposed check covers notifications that
		// arrive after the widgets are gone.
		Unit u = _data.getOutput().getUnit();
		if (u != null) {
			if (!_text.isDisposed()) {
				_text.setVisible(!u.isDegUnit());
				_labelUnit.setVisible(!u.isDegUnit());
				_label.setVisible(!u.isDegUnit());
			}
		}
	}

	/**
	 * Wraps the unit's external name in brackets, e.g. "mm" becomes "[mm]"; with no unit the label
	 * is cleared. An SWTException from a disposed label is swallowed.
	 */
	private void refreshUnitLabel() {
		try {
			Unit u = _data.getOutput().getUnit();
			
			if (u != null) {
				String luebben = u.getExternal();
				_labelUnit.setText("[" + luebben + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				_labelUnit.setText(""); //$NON-NLS-1$
			}
		} catch (SWTException e) {
			// Widget evtl. bereits disposed
		}
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public void setUnitVisible(boolean visible) {
		_labelUnit.setVisible(visible);
	}
	
	public boolean isUnitVisible() {
		return _labelUnit.getVisible();
	}
	
	public Text getText() {
		return _text;
	}
	public Label getLabel() {
		return _label;
	}
	public Label getUnitLabel() {
		return _labelUnit;
	}
	public ValidationType getValidationType() {
		return _validationType;
	}
	public void setValidationType(ValidationType validationType) {
		this._validationType = validationType;
	}
	public boolean isDeactivateForDegreeUnit() {
		return _deactivateForDegreeUnit;
	}
	public void setDeactivateForDegreeUnit(boolean deactivateForDegreeUnit) {
		this._deactivateForDegreeUnit = deactivateForDegreeUnit;
	}

	/**
	 * With NONE the result is always true. On failure the field is signalled and focused, so the
	 * user lands on the bad input.
	 */
	@Override
	public boolean validate() {
		boolean ok = true;
		
		String text = _text.getText();
		
		switch (_validationType) {
			case INTEGER:
				ok = InputValidator.isPositiveInteger(text, false);
				if (!ok) {
					signalError(String.format(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_Error_invalid_value"), //$NON-NLS-1$
							MIN_POSITIVE_INT, MAX_POSITIVE_INT));
					
					_text.setFocus();
				}
				break;
			case DOUBLE:
				ok = InputValidator.isDoubleInRange(text, MIN_DOUBLE_VALUE, MAX_DOUBLE_VALUE);
				if (!ok) {
					String msg = String.format(UnitWizardDialog.getRetriever().getResource("GRP_UNIT-WIZARD_Error_invalid_double_value"),
							 MIN_DOUBLE_VALUE, MAX_DOUBLE_VALUE);
					signalError(msg);
					
					_text.setFocus();
				}
				break;
			case NONE:
				break;
			default:
				break;
		}

		return ok;
	}
}
