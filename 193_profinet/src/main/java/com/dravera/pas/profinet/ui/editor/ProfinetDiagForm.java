/*
 * Shows the device-based diagnostics settings of a Profinet configuration as one master checkbox
 * and seven dependent checkboxes, each bound to one diagnostic element of the model.
 * createFormContent builds the widget tree with SwtBuilder, attaches one toggle listener per
 * checkbox, copies the model into the checkboxes through updateElements, and then enables or
 * disables the page depending on whether the project is active. A click flips the matching model
 * element through ProfinetEditUtil, asserts that the model really changed, and calls
 * updateElements again, so the model stays the source of truth for the checkboxes. The seven
 * dependent checkboxes are enabled only while the master diagnostic is enabled in the model, and
 * setFocusToWidget scrolls to and focuses the checkbox of a given diagnostic.
 */
package com.dravera.pas.profinet.ui.editor;

import static com.dravera.pas.device.utils.ui.SwtBuilder.CENTER;
import static com.dravera.pas.device.utils.ui.SwtBuilder.FILL;
import static com.dravera.pas.device.utils.ui.SwtBuilder.NUMCOLUMNS;
import static com.dravera.pas.device.utils.ui.SwtBuilder.PACK;
import static com.dravera.pas.device.utils.ui.SwtBuilder.TYPE;
import static com.dravera.pas.device.utils.ui.SwtBuilder.layout;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.utils.ui.SwtBuilder;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Form page for the device based diagnostics settings.
 *
 */
public class ProfinetDiagForm extends FormPage implements Observer {

	/**
	 * Every model read in this page goes through this editor's getProfinetConfiguration, so the
	 * checkboxes always reflect the editor's current configuration.
	 */
	private ProfinetEditor _profinetEditor;

	/**
	 * Identity hash of this page instance, used as the tag bucket for SwtBuilder so that dispose
	 * can remove exactly the tags this page registered.
	 */
	private final Integer _idBucket = hashCode();
	
	/**
	 * Two-column grid composite tagged as Diagnostics that holds the checkbox group and the
	 * dependent checkbox column.
	 */
	protected Composite _configurationDetailsSectionComposite = null;
	
	private Text _configByteStringText;
	private Button _activateDiag;
	private Button _deviceError;

	private Button _moduleBusError;

	private Button _fssnError;

	private Button _stsnError;

	private Button _deviceWarning;

	private Button _fsForce;

	private Button _stForce;
	
	/**
	 * Keyed by tag name, holds all eight checkboxes including the master one;
	 * activateGUIComponents walks its values to switch the whole page between editable and
	 * read-only.
	 */
	private Map<String, Control> _manageEnabledComponents = new HashMap<String, Control>();
	
	// Button Listeners
	private SelectionListener _activateDiagButtonListener;
	private SelectionListener _deviceErrorButtonListener;
	private SelectionListener _moduleBusErrorButtonListener;
	private SelectionListener _fssnErrorButtonListener;
	private SelectionListener _stsnErrorButtonListener;
	private SelectionListener _deviceWarningButtonListener;
	private SelectionListener _fsForceButtonListener;
	private SelectionListener _stForceButtonListener;

	/**
	 * Starts true and is only changed by activateGUIComponents; isEditable() reports the last
	 * state set there.
	 */
	private boolean isEditable = true;

	/**
	 * Constructor
	 *
	 * @param editor
	 * @param id
	 * @param title
	 */
	public ProfinetDiagForm(FormEditor editor, String id, String title) {
		super(editor, id, title);

		// The constructor accepts any FormEditor but casts it, so this page can only be added to a
		// ProfinetEditor; any other editor type throws ClassCastException here.
		_profinetEditor = (ProfinetEditor) editor;

		// Initialize Button Listeners
		_activateDiagButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE);
		// Each listener is bound to one diagnostic and created once, so disableCheckboxListeners
		// can remove the very instance that enableCheckboxListeners added.
		_deviceErrorButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.ERR_MSG_FOR_DEVICE);
		_moduleBusErrorButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS);
		_fssnErrorButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.ERR_ON_FS_SN_P);
		_stsnErrorButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.ERR_ON_ST_SN_P);
		_deviceWarningButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.WARN_MSG_FOR_DEVICE);
		_fsForceButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.FORCING_ON_FS);
		_stForceButtonListener = new ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum.FORCING_ON_ST);
	}
	/**
	 * Generate controls (widgets) and events
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// Layout for the group holding the master checkbox; fill makes the children take the full
		// width of the vertical row.
		RowLayout mainCheckboxRow = new RowLayout(SWT.VERTICAL);
		mainCheckboxRow.marginTop = 5;
		mainCheckboxRow.marginLeft = 10;
		mainCheckboxRow.marginHeight = 0;
		mainCheckboxRow.marginWidth = 0;
		mainCheckboxRow.fill = true;
		
		// Layout for the dependent checkboxes, indented by 15 instead of 10 so they read as
		// subordinate to the master checkbox.
		RowLayout otherCheckboxesRow = new RowLayout(SWT.VERTICAL);
		otherCheckboxesRow.marginBottom = 5;
		otherCheckboxesRow.marginTop = 4;
		otherCheckboxesRow.marginRight = 5;
		otherCheckboxesRow.marginLeft = 15;
		otherCheckboxesRow.marginHeight = 0;
		otherCheckboxesRow.marginWidth = 0;
		otherCheckboxesRow.fill = true;
		
		Composite body = managedForm.getForm().getBody();
		body.setLayout(new FillLayout());

		// Passing the bucket id ties every tag set through this builder to this page instance for
		// later cleanup in dispose.
		SwtBuilder builder = new SwtBuilder(managedForm, _idBucket);
		// The outermost composite is kept in a final local because the paint listener at the end
		// of this method refers to it.
		final Composite overall = (Composite)builder.add(Composite.class, body,
		    layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(true)), CENTER(false));
		builder.add(Composite.class, layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));

		builder.add(Composite.class, layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));

		builder.add(Composite.class, layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));

		builder.add(Section.class, Messages.Profinet_Label_DevBasedDiags, Section.TITLE_BAR);


		_configurationDetailsSectionComposite = (Composite) builder.add(Composite.class, layout(GridLayout.class, NUMCOLUMNS(2)), ProfinetUiTags.Diagnostics);

		builder.add(Group.class, SWT.NULL, mainCheckboxRow);
		// The master checkbox gets its initial state from the model before any listener is
		// attached.
		_activateDiag = (Button) builder.add(Button.class, SWT.CHECK, Messages.Profinet_Button_ActivateDiag, ProfinetUiTags.ActivateDiagnostics);
		_activateDiag.setSelection(isDiagActivated());

		builder.add(Composite.class, SWT.NULL, otherCheckboxesRow);
		// All seven dependent checkboxes share the Diagnostic tag; they are told apart only
		// through the map filled below and the map built in populateLabelToDiagnosticMap.
		_deviceError = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_DeviceError, ProfinetUiTags.Diagnostic);
		_moduleBusError = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_ModuleBusError, ProfinetUiTags.Diagnostic);
		_fssnError = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_FSSNError, ProfinetUiTags.Diagnostic);
		_stsnError = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_STSNError, ProfinetUiTags.Diagnostic);
		_deviceWarning = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_DeviceWarning, ProfinetUiTags.Diagnostic);
		_fsForce = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_FSForce, ProfinetUiTags.Diagnostic);
		_stForce = (Button) builder.add(Button.class, SWT.CHECK, Messages.ProfinetDiag_Button_STForce, ProfinetUiTags.Diagnostic);

		// Registering under distinct tag names lets activateGUIComponents reach each of the eight
		// checkboxes individually.
		_manageEnabledComponents.put(ProfinetUiTags.ActivateDiag.toString(), _activateDiag);
		_manageEnabledComponents.put(ProfinetUiTags.DeviceError.toString(), _deviceError);
		_manageEnabledComponents.put(ProfinetUiTags.ModuleBusError.toString(), _moduleBusError);
		_manageEnabledComponents.put(ProfinetUiTags.FssnError.toString(), _fssnError);
		_manageEnabledComponents.put(ProfinetUiTags.StsnError.toString(), _stsnError);
		_manageEnabledComponents.put(ProfinetUiTags.DeviceWarning.toString(), _deviceWarning);
		_manageEnabledComponents.put(ProfinetUiTags.FsForce.toString(), _fsForce);
		_manageEnabledComponents.put(ProfinetUiTags.StForce.toString(), _stForce);

		builder.end();
		// Listeners are attached only after all eight buttons exist, because
		// enableCheckboxListeners dereferences every checkbox field.
		enableCheckboxListeners();
		builder.end();

		builder.end();
		builder.end();
		builder.end();
		builder.end();
		builder.end();
			
		managedForm.getMessageManager().addMessage(_configByteStringText, "", null, IMessageProvider.INFORMATION);
        // removeMessage is used because the message specified in the addMessage is shown as a default message when
        // comp is selected within page.
        // remove form message manager showing text fields as default value.
        managedForm.getMessageManager().removeAllMessages();
		
		// Syncs every checkbox selection from the model and sets the dependent checkboxes' enabled
		// state from the master diagnostic.
		updateElements();

		// The page is editable only if the owning project is active and the editor allows its
		// input to be active. With true, all eight are enabled and updateElements then disables
		// the seven dependents again if the master is off; with false, all eight are disabled.
		if (PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration()).isActive() &&
		        _profinetEditor.isFormEditorInputAllowedToBeActive()) {
			activateGUIComponents(true);
		} else {
			activateGUIComponents(false);
		}
		// The scroll rate of the enclosing ScrolledForm is reapplied on every paint of the outer
		// composite.
		overall.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				DeviceUiUtils.setScrollRateOnFirstParentOfClass(overall, ScrolledForm.class);
			}
		});
	}
	
	/**
	 * return boolean
	 * @return isEditable
	 */
	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * Must stay paired with disableCheckboxListeners; updateElements removes and re-adds these
	 * same listener instances around each sync.
	 */
	private void enableCheckboxListeners() {
		_activateDiag.addSelectionListener(_activateDiagButtonListener);
		_deviceError.addSelectionListener(_deviceErrorButtonListener);
		_moduleBusError.addSelectionListener(_moduleBusErrorButtonListener);
		_fssnError.addSelectionListener(_fssnErrorButtonListener);
		_stsnError.addSelectionListener(_stsnErrorButtonListener);
		_deviceWarning.addSelectionListener(_deviceWarningButtonListener);
		_fsForce.addSelectionListener(_fsForceButtonListener);
		_stForce.addSelectionListener(_stForceButtonListener);
	}

	/**
	 * Removes the exact instances added in enableCheckboxListeners, so the sync in updateElements
	 * writes the checkboxes without running any toggle listener.
	 */
	private void disableCheckboxListeners() {
		_activateDiag.removeSelectionListener(_activateDiagButtonListener);
		_deviceError.removeSelectionListener(_deviceErrorButtonListener);
		_moduleBusError.removeSelectionListener(_moduleBusErrorButtonListener);
		_fssnError.removeSelectionListener(_fssnErrorButtonListener);
		_stsnError.removeSelectionListener(_stsnErrorButtonListener);
		_deviceWarning.removeSelectionListener(_deviceWarningButtonListener);
		_fsForce.removeSelectionListener(_fsForceButtonListener);
		_stForce.removeSelectionListener(_stForceButtonListener);
	}

	/**
	 * A selection listener which enables or disables diagnostics
	 */
	private class ActivateCheckboxSelectionListener implements SelectionListener {

		/**
		 * The diagnostic this listener toggles; its value locates the element in the diagnostics
		 * collection and its literal names it for ProfinetEditUtil.
		 */
		private ProfinetDiagnosticEnum _diagEnum;

		public ActivateCheckboxSelectionListener(ProfinetDiagnosticEnum diagEnum) {
			_diagEnum = diagEnum;
		}

		/**
		 * Default selection events are ignored; only a normal selection toggles the model.
		 */
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			
			// The new value is derived from the model, not from the checkbox, and then inverted.
			// Example: model false, so true is requested; re-reading gives true, false XOR true
			// passes. If the edit leaves it false, false XOR false fails the assertion.
			ProfinetDiagnosticElement element = (ProfinetDiagnosticElement) getProfinetConfiguration().getDiagnosticGroup().getProfinetDiagnostics().get(_diagEnum.getValue());
			boolean currentModelStatus = element.isEnabled();

			ProfinetEditUtil.setProfinetDiagnostic(getProfinetConfiguration(), _diagEnum.getLiteral(), !currentModelStatus);
			
			boolean updatedStatus = ((ProfinetDiagnosticElement) getProfinetConfiguration().getDiagnosticGroup().getProfinetDiagnostics().get(_diagEnum.getValue())).isEnabled();
			// The status of the button may change only in the GUI and not in the
			// model!
			Assert.isTrue(currentModelStatus ^ updatedStatus);

			// Re-syncs the checkboxes from the model; toggling the master diagnostic also enables
			// or disables the seven dependents here.
			updateElements();
		}
	}
	
	/**
	 * Return whether the diagnostic is activated
	 * @return isActivated
	 */
	private boolean isDiagActivated() {
		// Same lookup as getModelStatus for the master diagnostic; used only to set the master
		// checkbox's initial selection.
		return ((ProfinetDiagnosticElement) getProfinetConfiguration().getDiagnosticGroup().getProfinetDiagnostics().get(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE.getValue())).isEnabled();
	}

	/**
	 * Observer callback with no effect; the checkboxes are synced only through updateElements.
	 */
	@Override
	public void update(Observable o, Object arg) {
	}

	/**
	 *
	 * @return profinetModel
	 */
	public ProfinetConfiguration getProfinetConfiguration() {
		return _profinetEditor.getProfinetConfiguration();
	}

	/**
	 * Update the such that GUI is in sync with model If new element are added in
	 * model they are to be added here.
	 */
	public void updateElements() {
		// Listeners are detached while the checkboxes are written, so the sync only changes the
		// GUI and never goes through the toggle path that writes the model.
		disableCheckboxListeners();
		
		// update GUI components with values of model. Checkbox selection/check
		// status is to be updated
		if (_activateDiag.getSelection() != getModelStatus(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE)) {
			_activateDiag.setSelection(getModelStatus(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE));
		}
		if (_deviceError.getSelection() != getModelStatus(ProfinetDiagnosticEnum.ERR_MSG_FOR_DEVICE)) {
			_deviceError.setSelection(getModelStatus(ProfinetDiagnosticEnum.ERR_MSG_FOR_DEVICE));
		}
		if (_moduleBusError.getSelection() != getModelStatus(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS)) {
			_moduleBusError.setSelection(getModelStatus(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS));
		}
		if (_fssnError.getSelection() != getModelStatus(ProfinetDiagnosticEnum.ERR_ON_FS_SN_P)) {
			_fssnError.setSelection(getModelStatus(ProfinetDiagnosticEnum.ERR_ON_FS_SN_P));
		}
		if (_stsnError.getSelection() != getModelStatus(ProfinetDiagnosticEnum.ERR_ON_ST_SN_P)) {
			_stsnError.setSelection(getModelStatus(ProfinetDiagnosticEnum.ERR_ON_ST_SN_P));
		}
		if (_deviceWarning.getSelection() != getModelStatus(ProfinetDiagnosticEnum.WARN_MSG_FOR_DEVICE)) {
			_deviceWarning.setSelection(getModelStatus(ProfinetDiagnosticEnum.WARN_MSG_FOR_DEVICE));
		}
		if (_fsForce.getSelection() != getModelStatus(ProfinetDiagnosticEnum.FORCING_ON_FS)) {
			_fsForce.setSelection(getModelStatus(ProfinetDiagnosticEnum.FORCING_ON_FS));
		}
		if (_stForce.getSelection() != getModelStatus(ProfinetDiagnosticEnum.FORCING_ON_ST)) {
			_stForce.setSelection(getModelStatus(ProfinetDiagnosticEnum.FORCING_ON_ST));
		}

		enableCheckboxListeners();
		
		// Derived from the model, not from the master checkbox. Example: master disabled in the
		// model gives false, so all seven dependents are greyed out while the master checkbox
		// itself keeps its current enabled state.
		boolean enabled = false;
		// When activate diag is ticked, then enable all other diag checkbox
		if (getModelStatus(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE)) {
			enabled = true;
		}
		_deviceError.setEnabled(enabled);
		_moduleBusError.setEnabled(enabled);
		_fssnError.setEnabled(enabled);
		_stsnError.setEnabled(enabled);
		_deviceWarning.setEnabled(enabled);
		_fsForce.setEnabled(enabled);
		_stForce.setEnabled(enabled);
	}

	/**
	 *
	 * @param buttonId
	 * @return status of specified button from the Model
	 */
	private boolean getModelStatus(ProfinetDiagnosticEnum buttonId) {
		// Expects the element for this diagnostic to exist and to be a ProfinetDiagnosticElement;
		// otherwise the cast or lookup fails.
		return ((ProfinetDiagnosticElement) getProfinetConfiguration().getDiagnosticGroup().getProfinetDiagnostics().get(buttonId.getValue())).isEnabled();
	}

	/**
	 * Enables or disables the managed components. When the project is active you
	 * can edit the view otherwise view is set as readonly.
	 */
	public void activateGUIComponents(boolean isActive) {
		// Recorded before the controls change, so isEditable() reflects the requested state even
		// when some controls are skipped.
		isEditable = isActive;
		for (Control guiComponentControler : _manageEnabledComponents.values()) {
			// Must have been disposed...
			if (guiComponentControler == null || guiComponentControler.isDisposed()) {
				continue;
			}
			guiComponentControler.setEnabled(isActive);
		}

		// Only on activation: the loop just enabled all eight, so updateElements disables the
		// seven dependents again when the master diagnostic is off. On deactivation, every
		// checkbox simply stays disabled.
		if (isActive) {
			updateElements();
		}
	}

	@Override
	public void dispose() {
		// After the page is disposed, all ProfinetUiTags registered under this page's bucket are
		// removed.
		super.dispose();
		Tag.untagAll(_idBucket, ProfinetUiTags.class);
	}

	protected void setFocusToWidget(Object property) {

		
		// A null or empty-string property means there is nothing to focus, so the method returns
		// without building the map.
		if (property == null || "".equals(property)) {
			return;
		}
		// The map is rebuilt on every call from the current checkbox fields.
		Map<ProfinetDiagnosticEnum, Button> labelToDiagnosticMap = populateLabelToDiagnosticMap();

		// shows the control, if it is within an overall scrolled form
		if(property instanceof ProfinetDiagnosticEnum) {
			Button button = labelToDiagnosticMap.get(property);
			DeviceUiUtils.showWithinOverallScrolledForm(button);
			// The checkbox is scrolled into view first and then focused, so the focused control is
			// visible.
			button.forceFocus();
		}
		labelToDiagnosticMap.clear();
	}
	

	private Map<ProfinetDiagnosticEnum, Button> populateLabelToDiagnosticMap() {
		// Maps each of the eight diagnostics to the checkbox that shows it, in the same pairing
		// that the constructor uses for the listeners.
		Map<ProfinetDiagnosticEnum, Button> labelToDiagnosticMap = new HashMap<ProfinetDiagnosticEnum, Button>();

		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE, _activateDiag);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.ERR_MSG_FOR_DEVICE, _deviceError);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS, _moduleBusError);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.ERR_ON_FS_SN_P, _fssnError);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.ERR_ON_ST_SN_P, _stsnError);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.WARN_MSG_FOR_DEVICE, _deviceWarning);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.FORCING_ON_FS, _fsForce);
		labelToDiagnosticMap.put(ProfinetDiagnosticEnum.FORCING_ON_ST, _stForce);

		return labelToDiagnosticMap;
		

	}
}
