package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides properties view composite for Tracing StorageOptionType
 * attributes. {@link StorageOptionType} of a trace rule. The values displayed
 * and controlled on this composite are the storage option type and the
 * reserved amount.
 */
public class StorageOptionComposite implements FocusListener, KeyListener {

	//Error message Label
	private Label _errorMsgLabel;
	protected final String EMPTY_STRING = ""; //$NON-NLS-1$

	// TRController and TraceRule objects
	private TraceRule _traceRule;
	private Text _storageValue;

	private TRController _trController;

	/**
	 * Default constructor
	 * 
	 * @param propertiesComposite
	 * @param traceRule
	 * @param errorMsgLabel
	 */
	public StorageOptionComposite(Composite propertiesComposite,
			TraceRule traceRule, Label errorMsgLabel) {
		this._traceRule = traceRule;
		this._errorMsgLabel = errorMsgLabel;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getProjectByName(_traceRule.getProject().getName());
		this._trController = TRModelPlugin.getDefault().getTRController(
				pasProject);

		createStorageComposite(propertiesComposite);
	}

	/**
	 * The method is used to update trRules storageOptionType and Tracing
	 * variables from the composite instantiated. The storage option types are
	 * "shared" and "reserved".
	 * 
	 * @param propertiesComposite
	 */
	private void createStorageComposite(Composite propertiesComposite) {

		// create label and combo box
		Label propertyNameLabel = new Label(propertiesComposite, SWT.NONE);
		propertyNameLabel.setBackground(propertiesComposite.getBackground());
		propertyNameLabel.setText(Messages.TRStorageOption);

		final Combo storageCombo = new Combo(propertiesComposite,
				SWT.READ_ONLY);
		if (storageCombo != null) {

			storageCombo.add(StorageOptionType.SHARED.name());
			storageCombo.add(StorageOptionType.RESERVED.name());
		}

		// Items are added in enum order so the stored option's value selects the matching entry:
		// SHARED at 0, RESERVED at 1.
		storageCombo.select(_traceRule.getStorageOption().getValue());

		storageCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.widget instanceof Combo) {
					String value = ((Combo) e.widget).getText();
					if (StorageOptionType.get(value) != null) {
						setStorageOptionType(StorageOptionType.get(value));
						updateComposite(StorageOptionType.get(value));
					}

				}
			}
		});

		_storageValue = new Text(propertiesComposite, SWT.BORDER);
		_storageValue.setLayoutData(new GridData(60, 14));

		_storageValue.setMessage(Messages.TRSetValue);

		updateComposite(_traceRule.getStorageOption());
		_storageValue.addFocusListener(this);
		_storageValue.addKeyListener(this);
	}

	/**
	 * This method updates the composite with Changes from selected
	 * {@link StorageOptionType}
	 * 
	 * @param storageOptionType
	 */
	private void updateComposite(StorageOptionType storageOptionType) {

		// SHARED (0) hides the amount field; RESERVED (1) shows it filled with the stored amount.
		switch (storageOptionType.getValue()) {
		case 0:
			_storageValue.setVisible(false);
			break;
		case 1:
			_storageValue.setText(String
					.valueOf(_traceRule.getReservedAmount()));
			_storageValue.setVisible(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		// The current text is checked against the range 1 to 600 here, so only a value inside it
		// is parsed and stored.
		if (TRController.isValueInExpectedRange(_storageValue.getText(), 1, 600)) {
			// The model is written only when the text differs from the stored amount, avoiding
			// redundant model changes on every focus loss.
			if (!_storageValue.getText().equals(
					String.valueOf(_traceRule.getReservedAmount()))) {
				_trController.setTRReservedAmount(_traceRule,
						Integer.valueOf(_storageValue.getText()));
			}
		} else {
			// Restore old value if input is unacceptable
			_storageValue.setText(String.valueOf(_traceRule.getReservedAmount())); 
			getErrorMsgLabel(SWT.COLOR_BLACK).setText(""); //$NON-NLS-1$
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {

		// Validation runs on every key release, so the error label always reflects the current
		// text; the allowed range is 1 to 600 inclusive.
		boolean isReservedAmountValid = TRController
				.isValueInExpectedRange(_storageValue.getText(),
						1,
						600);

		if (!isReservedAmountValid) {
			String errorMessage = NLS.bind(Messages.TRValidationErrorMessage,
					String.valueOf(1),
					String.valueOf(600));

			getErrorMsgLabel(SWT.COLOR_RED).setText(errorMessage);
		} else {
			getErrorMsgLabel(SWT.COLOR_BLACK).setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * The method is used to return the Label, which display an error message.
	 */
	private Label getErrorMsgLabel(int Color) {
		// Fetching the label also recolours it, red for an error and black otherwise.
		_errorMsgLabel.setForeground(_storageValue.getDisplay()
				.getSystemColor(Color));
		return _errorMsgLabel;
	}

	/**
	 * The method is used to set the storage option type to the TraceRule
	 * 
	 * @param storageOptionType
	 */
	private void setStorageOptionType(StorageOptionType storageOptionType) {

		switch (storageOptionType.getValue()) {

		// Switching to SHARED resets the amount to 0; switching to RESERVED starts at 1, the
		// smallest value the field accepts.
		case 0:
			_trController.setTRStorageOptionType(_traceRule,
					StorageOptionType.SHARED);
			_trController.setTRReservedAmount(_traceRule, 0);
			break;

		case 1:
			_trController.setTRStorageOptionType(_traceRule,
					StorageOptionType.RESERVED);
			_trController.setTRReservedAmount(_traceRule, 1);
			break;

		default:
			break;
		}
	}
}
