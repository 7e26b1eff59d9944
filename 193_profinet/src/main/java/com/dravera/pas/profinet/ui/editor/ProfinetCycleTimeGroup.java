package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.utils.ui.ErrorManagerMultiPage;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The CycleTimeGroup encapsulates a set of GUI widgets and validation of cycle time. These GUI widgets include:
 * <ul>
 * <li>Text field and label for cycle time</li>
 * <li>Checkbox to enable calculation of cycle time automatically</li>
 * </ul>
 * <p>
 * This class shall perform
 * <ul>
 * <li>Display of required GUI widgets</li>
 * <li>Validation of changes done to the GUI</li>
 * <li>Defaulting values as appropriate</li>
 * <li>Mapping trigger of GUI events to appropriate commands on the underlying model</li>
 * <li>Refreshing the GUI from the model</li>
 * </ul>
 * <b>Note: Do not instantiate this class without a {@link ProfinetForm}!</b>
 */
public class ProfinetCycleTimeGroup {

	/**
	 * Shows and edits the cycle time of the configuration; the literal "Auto" stands for an
	 * automatically calculated value.
	 */
	private Text _cycleTimeText;
	private Button _cycleTimeAutoCheck;

	private ErrorManagerMultiPage _errorManager;
	private ProfinetForm _parentForm;

	/** The name of the {@value #TAG_NAME} when tagging widget data */
	private final static String TAG_NAME = "name";
	/** The value of the tag {@value #TAG_CYCLE_TIME} when tagging widget data */
	private final static String TAG_CYCLE_TIME = "cycleTimeRange";

	/**
	 * Set once in the constructor and used whenever the stored cycle time is empty or "Auto".
	 */
	private final String _defaultCycleTime;

	/** Listens for updates on the Cycle Time text field */
	private final CycleTimeModifyListener _cycleTimeModifyListener = new CycleTimeModifyListener();

	/** Listens for focus out events on the Cycle Time text field */
	private final CycleFocusListener _cycleTimeFocusListener = new CycleFocusListener();

	/** Listens for enter key on the Cycle Time text field */
	private final ReturnKeyListener _cycleTimeReturnKeyListener = new ReturnKeyListener();

	/** Listens for selection of the auto set widget */
	private final CheckboxSelectionListener _cycleAutoSelectionListener = new CheckboxSelectionListener();

	/**
	 * Constructor
	 * 
	 * @param parentForm the {@link ProfinetForm} managing display of this group
	 */
	public ProfinetCycleTimeGroup(ProfinetForm parentForm) {
		_parentForm = parentForm;

		/* The default cycle time is taken from the DDF via the order no and release of the device */
		Device device = ProfinetModelUtils.getDevice(_parentForm.getProfinetConfiguration());

		// The device must be found for the configuration, otherwise this throws during
		// construction.
		_defaultCycleTime = String.valueOf(ProfinetDDFUtils.getEntityCycletimeDefault(device.getOrderNo(), device.getReleaseCycleNumber()));

	}

	/**
	 * Creates the GUI form area
	 * 
	 * @param errorManager {@link ErrorManagerMultiPage} used to manage error and warning messages on this multipage editor
	 * 
	 * @param toolkit the toolkit used to create the cycle time components
	 * 
	 * @param cycletimeComposite the composite to hold the cycle time components
	 * 
	 * @return the map of form components created
	 */
	public Map<String, Control> createCycleTimeGroup(ErrorManagerMultiPage errorManager, FormToolkit toolkit, Composite cycletimeComposite) {

		Map<String, Control> mapOfGUIComponents = new HashMap<String, Control>();

		_errorManager = errorManager;

		Composite cycleTimeTextComposite = toolkit.createComposite(cycletimeComposite);
		GridLayout cycleTimeGridLayout = new GridLayout(2, false);
		cycleTimeTextComposite.setLayout(cycleTimeGridLayout);

		/* The Cycle Time check box */
		_cycleTimeAutoCheck = toolkit.createButton(cycleTimeTextComposite, Messages.ProfinetCalculateAutomatically, SWT.CHECK);
		GridData timeoutEnabledBtnGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeoutEnabledBtnGD.horizontalSpan = 2;
		_cycleTimeAutoCheck.setLayoutData(timeoutEnabledBtnGD);

		toolkit.createLabel(cycleTimeTextComposite, Messages.ProfinetCycleTime, SWT.NONE);
		_cycleTimeText = toolkit.createText(cycleTimeTextComposite, _parentForm.getProfinetConfiguration().getCycletime(), SWT.BORDER);
		GridData cycleTimeTextLayoutData = new GridData();
		cycleTimeTextLayoutData.widthHint = 40;
		_cycleTimeText.setLayoutData(cycleTimeTextLayoutData);
		// At most 6 characters can be typed, e.g. "999999".
		_cycleTimeText.setTextLimit(6);

		/* The data be used to identify the widgets when testing the UI form */
		_cycleTimeText.setData(ProfinetUiTags.CycleTime.toString());

		Tag tag = ProfinetUiTags.CycleTimeCheck;
		tag.tag(0, _cycleTimeAutoCheck);
		_cycleTimeAutoCheck.setData(TAG_NAME, Tag.getTagName(tag));

		tag = ProfinetUiTags.CycleTime;
		tag.tag(0, _cycleTimeText);
		_cycleTimeText.setData(TAG_NAME, Tag.getTagName(tag));

		/*
		 * Determine if the text box should be enabled or not depending on whether or not auto calculate is selected
		 */
		boolean autoCalcSelected = _parentForm.getProfinetConfiguration().isCycleTimeAutoCalculated();
		// The text is disabled while auto calculation is selected so only one source sets the
		// cycle time.
		_cycleTimeAutoCheck.setSelection(autoCalcSelected);
		_cycleTimeText.setEnabled(!autoCalcSelected);

		/* Add all listeners */
		addCycleTimeListeners();

		/*
		 * Finally return the created GUI components by their tags
		 */
		mapOfGUIComponents.put(ProfinetUiTags.CycleTime.toString(), _cycleTimeText);
		mapOfGUIComponents.put(ProfinetUiTags.CycleTimeCheck.toString(), _cycleTimeAutoCheck);

		return mapOfGUIComponents;

	}

	/**
	 * Listener for changes to the auto calculate checkbox
	 */
	private class CheckboxSelectionListener implements SelectionListener {

		@Override
		public void widgetSelected(SelectionEvent e) {

			// Only toggles the flag in the model; the text is updated later through
			// refreshCycleTime.
			ProfinetEditUtil.setIsCycleTimeAutoCalculated(_parentForm.getProfinetConfiguration(), _cycleTimeAutoCheck.getSelection());

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}
	}

	/**
	 * Listener for enter key when in the cycle time text box
	 */
	private class ReturnKeyListener implements KeyListener {

		@Override
		public void keyReleased(KeyEvent e) {

		}

		@Override
		public void keyPressed(KeyEvent e) {

			// Both the keypad Enter and the main Return key commit the value.
			if (e.keyCode == SWT.KEYPAD_CR || e.character == '\r') {
				updateCycleTimePostEdit();
			}

		}

	}

	/**
	 * Listener for changes in cycle time text
	 */
	private class CycleTimeModifyListener implements ModifyListener {

		@Override
		public void modifyText(ModifyEvent e) {

			if (e.getSource() instanceof Text) {

				Text sourceCycleTimeText = (Text) e.getSource();
				String cycleTimeUserInput = sourceCycleTimeText.getText();

				/* Highlight the field depending on changes modified or not */
				if (!((ProfinetConfiguration) _parentForm.getProfinetConfiguration()).getCycletime().equalsIgnoreCase(cycleTimeUserInput)) {
					sourceCycleTimeText.setBackground(
							DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
				} else {
					sourceCycleTimeText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
				}

				// Validation runs on every keystroke but the model is not changed; committing only
				// happens on Enter or focus loss.
				if (!isValidCycleTime(cycleTimeUserInput)) {
					/* Show the invalid cycle time in red. */
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));

					/* Flag the error on the caption bar */
					_errorManager.removeErrorMessages();
					_errorManager.addMessage(_parentForm.getEditor().getActivePageInstance().getId(), IMessageProvider.ERROR,
							getInvalidCycleTimeMessage(cycleTimeUserInput));
				} else {
					/* Reset the text color of the cycle time. */
					sourceCycleTimeText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
					_errorManager.removeErrorMessages();
					_errorManager.updateWarningMessage(_parentForm.getEditor().getActivePageInstance().getId());
				}

			}

		}

	}

	/**
	 * Listener for focus out event on the cycle time text box
	 */
	private class CycleFocusListener implements FocusListener {

		@Override
		public void focusLost(FocusEvent e) {
			updateCycleTimePostEdit();
		}

		@Override
		public void focusGained(FocusEvent e) {

			/* Update the buttons and menu state of the form on gaining focus */
			_parentForm.updateButtonsAndMenuState();

		}
	}

	/**
	 * Updates the cycle time on the model if the entered value is valid, otherwise restores the model value or sets the default
	 */
	private void updateCycleTimePostEdit() {

		// Clears the modified highlight because the value is now committed or reverted.
		_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));

		if (!isValidCycleTime(_cycleTimeText.getText())) {

			// An invalid entry reverts to the stored value only when that value is a real number;
			// if it is empty or "Auto", the default cycle time is written to the model.
			if (!(_parentForm.getProfinetConfiguration().getCycletime().equalsIgnoreCase("Auto"))
					&& !"".equals(_parentForm.getProfinetConfiguration().getCycletime())) {
				/* The text field is invalid, reset the value in the text box */
				_cycleTimeText.setText((_parentForm.getProfinetConfiguration().getCycletime()));
			} else {
				setCycleTimeValueCommand(_parentForm.getProfinetConfiguration(), _defaultCycleTime);
			}

		} else {
			// A valid, unchanged value issues no command, so no empty undo entry is created.
			if (!_cycleTimeText.getText().equals(_parentForm.getProfinetConfiguration().getCycletime())) {
				setCycleTimeValueCommand(_parentForm.getProfinetConfiguration(), _cycleTimeText.getText());
			}

		}

	}

	/**
	 * Refreshes the cycle time values displayed on the form
	 */
	public void refreshCycleTime() {

		// Listeners are removed while setText runs so the refresh does not trigger modify handling
		// or write back to the model.
		removeCycleTimeListeners();
		/* Check to see if the cycle time is already a result of auto calculate */
		if (_parentForm.getProfinetConfiguration().isCycleTimeAutoCalculated()) {

			/* Show that the cycle time is calculated automatically */
			_cycleTimeText.setText("Auto");
			_cycleTimeText.setEnabled(false);
			_cycleTimeAutoCheck.setSelection(true);

		} else {
			/* We have a defaulting issue, so check to see if we have a value or not */
			if (("".equals(_parentForm.getProfinetConfiguration().getCycletime()))
					|| (_parentForm.getProfinetConfiguration().getCycletime().equalsIgnoreCase("Auto"))) {
				// An empty or "Auto" value with auto calculation off shows the device default
				// instead.
				_cycleTimeText.setText(_defaultCycleTime);
			} else {
				_cycleTimeText.setText(_parentForm.getProfinetConfiguration().getCycletime());
			}

			_cycleTimeText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));

			/* Remove the error message from the error manager */
			_errorManager.removeMessage(_parentForm.getEditor().getActivePageInstance().getId(), IMessageProvider.ERROR);

			_cycleTimeText.setEnabled(true);
			_cycleTimeAutoCheck.setSelection(false);

		}

		_cycleTimeText.setBackground(_cycleTimeText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		addCycleTimeListeners();

	}

	private void addCycleTimeListeners() {
		_cycleTimeText.addModifyListener(_cycleTimeModifyListener);
		_cycleTimeText.addKeyListener(_cycleTimeReturnKeyListener);
		_cycleTimeText.addFocusListener(_cycleTimeFocusListener);
		_cycleTimeAutoCheck.addSelectionListener(_cycleAutoSelectionListener);

	}

	private void removeCycleTimeListeners() {
		_cycleTimeText.removeModifyListener(_cycleTimeModifyListener);
		_cycleTimeText.removeKeyListener(_cycleTimeReturnKeyListener);
		_cycleTimeText.removeFocusListener(_cycleTimeFocusListener);
		_cycleTimeAutoCheck.removeSelectionListener(_cycleAutoSelectionListener);

	}

	private void setCycleTimeValueCommand(ProfinetConfiguration profinetConfiguration, String value) {

		// Typing "Auto" in any case only switches on auto calculation; the stored cycle time
		// string is left as it is.
		if (value.equalsIgnoreCase("Auto")) {
			/* Just set a boolean to true if auto is entered */
			ProfinetEditUtil.setIsCycleTimeAutoCalculated(profinetConfiguration, true);
		} else {
			/* Set the new cycle time value */
			ProfinetEditUtil.setCycleTime(profinetConfiguration, value);
		}

	}

	/**
	 * Performs the validation on the cycle time text passed in
	 * 
	 * @param cycleTime the cycle time to be validated/checked
	 * 
	 * @return true if execution state is valid or false if cycle time is invalid
	 */
	private boolean isValidCycleTime(String cycleTime) {

		/* Run the validation on the input of the cycle time's */
		List<BaseValidator.ValidationResult> results = ProfinetPreEventValidationUtils.canSetCycleTime(_parentForm.getProfinetConfiguration(), cycleTime);

		/* first check for success */
		if (ProfinetPreEventValidationUtils.isValidResult(results)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Get the invalid cycletime message
	 * 
	 * @param cycleTime the cycle time to be validated/checked
	 * 
	 * @return the first error message of the validation
	 */
	private String getInvalidCycleTimeMessage(String cycleTime) {

		/* Run the validation on the input of the cycle time's */
		List<BaseValidator.ValidationResult> results = ProfinetPreEventValidationUtils.canSetCycleTime(_parentForm.getProfinetConfiguration(), cycleTime);

		/* Get the first error message to display in the caption bar */
		return ProfinetPreEventValidationUtils.getFirstMessage(results, BaseValidator.Severity.error);

	}

	/**
	 * Returns the created cycle time text box
	 * 
	 * @return the cycle time text box
	 */
	protected Text getCycleTimeText() {
		return _cycleTimeText;
	}

	/**
	 * Returns the created cycle time check box
	 * 
	 * @return the cycle time check box
	 */
	protected Button getCycleTimeAutoButton() {
		return _cycleTimeAutoCheck;
	}

}
