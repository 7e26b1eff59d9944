/*
 * Builds a tabbed property section that shows, for the selected project, whether project key
 * binding is on, the key itself, a red validation message and a button that opens an SD card
 * binding dialog. setInput loads the project and its stored key state into the widgets. The combo
 * and text listeners write changes back through ProjectKeyManager, re-validate the key and mark
 * the project as needing a rebuild. Whether the widgets are enabled depends on the project being
 * active and on a feature permission, checked again in handleEvent for two event types.
 * createControls must run before setInput, because setInput writes into the widgets that
 * createControls makes.
 */
package com.dravera.pas.network.gui.bind2pool.properties;

import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.logic.bind2pool.BindProjectToDeviceProjectKeyValidator;
import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.network.online.download.BindProjectToDeviceSdCardDialog;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.gui.internal.properties.PASAbstractPropertySection;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Date;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed property section to add/edit protection features and project key for
 * bind project to device.
 */
public class BindProjectSecuritySection extends PASAbstractPropertySection {
	/**
	 * The combo with the options.
	 */
	private Combo _enableBindProjectToDevice;

	/**
	 * The combo item strings.
	 */
	private final String[] comboItems = { Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_ON, //
			Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_OFF };

	/**
	 * The text field to set/modify project key for the project.
	 */
	private Text _projectKeyField;

	/**
	 * The message label for error messages.
	 */
	private Label _errorMessage;

	/**
	 * The currently selected project.
	 */
	private IPasProject _project;

	/**
	 * Button to configure the bind to SD card.
	 */
	private Button _configureBind2SDButton;

	/**
	 * Calls the superclass first, then adapts the parent to the form toolkit's look and gives it a
	 * one-column grid that holds a single composite for both groups.
	 */
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		final FormToolkit formToolkit = new FormToolkit(parent.getDisplay());
		formToolkit.adapt(parent);

		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		parent.setLayout(new GridLayout());

		final Composite propertiesComposite = formToolkit.createComposite(parent, SWT.NONE);
		formToolkit.adapt(propertiesComposite);
		formToolkit.paintBordersFor(propertiesComposite);
		propertiesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		propertiesComposite.setLayout(new GridLayout(1, false));

		// Fields read by the listeners and by setInput are assigned inside this call, so it has to
		// finish before any input arrives.
		createPropertiesSection(formToolkit, propertiesComposite);
	}

	/**
	 * Construct UI elements for
	 * <ol>
	 * <li>Configuration of Bind project to device features.</li>
	 * <li>Configuration of Bind project to SD card.</li>
	 * </ol>
	 * 
	 * @param formToolkit
	 *            FormToolkit
	 * @param propertiesComposite
	 *            Composite
	 * 
	 */
	private void createPropertiesSection(final FormToolkit formToolkit, final Composite propertiesComposite) {
		// GROUP BIND TO POOL
		final Group bindProjectToDeviceGroup = new Group(propertiesComposite, SWT.NONE);
		// Three equal columns: each label takes one column, and the combo and the SD card button
		// span the other two, so every row fills the group.
		bindProjectToDeviceGroup.setLayout(new GridLayout(3, true));
		bindProjectToDeviceGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		bindProjectToDeviceGroup.setText(Messages.BIND_TO_POOL_LABEL);
		bindProjectToDeviceGroup.setBackground(propertiesComposite.getBackground());

		formToolkit.createLabel(bindProjectToDeviceGroup, Messages.BIND_TO_POOL_ENABLE_PROJECT_KEY_LABEL);

		this._enableBindProjectToDevice = new Combo(bindProjectToDeviceGroup, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER);
		this._enableBindProjectToDevice.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false, 2, SWT.NONE));
		this._enableBindProjectToDevice.setItems(this.comboItems);
		// The enabled state is never stored in a field; it is read back by comparing the combo
		// text with comboItems[0], the ON entry.
		this._enableBindProjectToDevice.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				final boolean bindProjectKeyEnabled = BindProjectSecuritySection.this._enableBindProjectToDevice.getText()
						.equals(BindProjectSecuritySection.this.comboItems[0]);

				// The flag is persisted before setErrorMessage runs, because setErrorMessage
				// checks isProjectKeyEnabled; switching to OFF therefore clears the message
				// straight away.
				ProjectKeyManager.setProjectKeyEnabled(BindProjectSecuritySection.this._project, bindProjectKeyEnabled);

				BindProjectSecuritySection.this._projectKeyField.setEnabled(bindProjectKeyEnabled);
				BindProjectSecuritySection.this._errorMessage.setEnabled(bindProjectKeyEnabled);

				// Validates the stored key, not the text in the field, then refreshes the network
				// markers and marks the project for rebuild, since the protection setting changed.
				setErrorMessage(ProjectKeyManager.getProjectKey(BindProjectSecuritySection.this._project));
				NetworkMarkerUtil.revalidateAllNetworkMarkers(BindProjectSecuritySection.this._project);
				setBuildRequired();
			}

			public void widgetDefaultSelected(final SelectionEvent e) {
				// not needed
			}
		});

		// Index 1 is the OFF entry, so the key field below starts disabled until setInput loads
		// the real state.
		this._enableBindProjectToDevice.select(1);

		formToolkit.createLabel(bindProjectToDeviceGroup, Messages.BIND_TO_POOL_PROJECT_KEY_LABEL);

		this._projectKeyField = new Text(bindProjectToDeviceGroup, SWT.SINGLE | SWT.BORDER);
		this._projectKeyField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		this._projectKeyField
				.setEnabled(this._enableBindProjectToDevice.getText().equals(this.comboItems[0]));
		// Keys longer than 32 characters cannot be typed into the field; shorter keys are still
		// checked by setErrorMessage.
		this._projectKeyField.setTextLimit(32);
		this._projectKeyField.addModifyListener(new ModifyListener() {

			public void modifyText(final ModifyEvent e) {
				// Edits are ignored while binding is OFF, so the stored key is neither changed nor
				// validated then.
				if (BindProjectSecuritySection.this._enableBindProjectToDevice.getText().equals(
						BindProjectSecuritySection.this.comboItems[0])) {

					final Text projectKeyField = (Text) e.getSource();
					final String projectKey = projectKeyField.getText();

					final String projectKeySetting = ProjectKeyManager
							.getProjectKey(BindProjectSecuritySection.this._project);

					// Writing to the field from setInput also fires this listener, but because the
					// text equals the stored key, nothing is saved and no rebuild is requested;
					// only a real edit saves the key and marks the build.
					if (!projectKey.equals(projectKeySetting)) {
						setErrorMessage(projectKey);
						ProjectKeyManager.setProjectKey(BindProjectSecuritySection.this._project, projectKey);
						setBuildRequired();
					}
				}
			}
		});

		// The label fills the third column of the key row and shows text only when setErrorMessage
		// finds an invalid key.
		this._errorMessage = new Label(bindProjectToDeviceGroup, SWT.READ_ONLY);
		this._errorMessage.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this._errorMessage.setForeground(this._errorMessage.getDisplay().getSystemColor(SWT.COLOR_RED));
		this._errorMessage.setBackground(bindProjectToDeviceGroup.getBackground());
		this._errorMessage.setText(""); //$NON-NLS-1$

		// GROUP BIND TO SD CARD
		final Group bindtoSDGroup = new Group(propertiesComposite, SWT.NONE);
		bindtoSDGroup.setLayout(new GridLayout(3, true));
		bindtoSDGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		bindtoSDGroup.setText(Messages.BIND_TO_SD_CARD_PROP_LABEL);
		bindtoSDGroup.setBackground(propertiesComposite.getBackground());

		formToolkit.createLabel(bindtoSDGroup, Messages.BIND_TO_SD_CARD_LABEL);
		this._configureBind2SDButton = formToolkit.createButton(bindtoSDGroup,
				Messages.BIND_TO_SD_CARD_CONFIGURE_LABEL, SWT.NONE);
		this._configureBind2SDButton.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false, 2, SWT.NONE));
		this._configureBind2SDButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(final SelectionEvent e) {
				// not needed
			}

			public void widgetSelected(final SelectionEvent e) {

				// Reads the section's current selection instead of _project, and opens the dialog
				// only when that selection is a tree selection whose first element is taken to be
				// an IPasProject.
				final ISelection selection = BindProjectSecuritySection.this.getSelection();
				if (selection instanceof TreeSelection) {
					final IPasProject pasProject = (IPasProject) ((TreeSelection) selection).getFirstElement();

					final BindProjectToDeviceSdCardDialog bindToSdDialog = new BindProjectToDeviceSdCardDialog(Display
							.getDefault().getActiveShell(), Messages.BIND_TO_SD_CARD_DIALOG_TITLE, pasProject, false);

					// The dialog is created before it is opened, and the final false argument is
					// passed as given.
					bindToSdDialog.create();
					bindToSdDialog.open();
				}
			}
		});
	}

	/**
	 * Sign the project as dirty.
	 */
	protected void setBuildRequired() {
		// Stores the current time in milliseconds as a string; a new timestamp is written on every
		// change, even when the project was already marked.
		this._project.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, //
				Long.toString(new Date().getTime()));

		// The icon refresh is posted to the UI thread to run later, so the caller does not wait
		// for it.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				MenuItemUtil.refreshBuildRequiredIcon();
			}
		});
	}

	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		// Other selection types leave the previous project and widget state as they were, but
		// super.setInput still runs for all selections.
		if (selection instanceof StructuredSelection) {
			this._project = (IPasProject) ((StructuredSelection) selection).getFirstElement();

			final String existingProjectKey = ProjectKeyManager.getProjectKey(this._project);

			// Markers are revalidated only when binding is ON; with binding OFF they are left as
			// they are.
			if (ProjectKeyManager.isProjectKeyEnabled(this._project)) {
				this._enableBindProjectToDevice.select(0);
				this._projectKeyField.setEnabled(true);

				NetworkMarkerUtil.revalidateAllNetworkMarkers(this._project);
			} else {
				this._enableBindProjectToDevice.select(1);
				this._projectKeyField.setEnabled(false);
			}

			// Setting the text fires the modify listener, but it saves nothing because the value
			// equals the stored key.
			this._projectKeyField.setText(existingProjectKey);
			setErrorMessage(existingProjectKey);
			// Runs last, so its permission check decides the final enabled state of the key field:
			// enabled only when the project is allowed to be edited and binding is ON.
			setEnabledOnButtons();
		}

		super.setInput(part, selection);
	}

	/**
	 * Set if buttons should be enabled or not.
	 */
	private void setEnabledOnButtons() {
		// Looks up the authentication service by its interface name and uses it to check the
		// feature permission below.
		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class.getName());

		// Both conditions must hold: an active project whose feature check fails still leaves the
		// combo, the key field and the SD card button disabled.
		final boolean enable = this._project.isActive()
				&& authenticationService.evaluateFeatureExpression(this._project, "EDIT_FS_ST_PROJECT", //$NON-NLS-1$
						false);

		this._enableBindProjectToDevice.setEnabled(enable);
		this._projectKeyField.setEnabled(enable
				&& ProjectKeyManager.isProjectKeyEnabled(this._project));
		this._configureBind2SDButton.setEnabled(enable);
	}

	/**
	 * Set the error message.
	 * 
	 * @param projectKey
	 *            String
	 */
	private void setErrorMessage(final String projectKey) {
		String errorMessage = ""; //$NON-NLS-1$
		// The message appears only when binding is ON and the key fails validation; otherwise the
		// label is cleared to an empty string.
		if (ProjectKeyManager.isProjectKeyEnabled(this._project)
				&& !BindProjectToDeviceProjectKeyValidator.isValidProjectKey(projectKey)) {
			errorMessage = Messages.BIND_TO_POOL_INVALID_PROJECT_KEY;
		}
		this._errorMessage.setText(errorMessage);
	}

	public Control getControl() {
		return null;
	}


	/**
	 * Re-applies the permission check when either of the two event types arrives; this uses
	 * _project, so setInput must already have set a project.
	 */
	public void handleEvent(final IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.login") //$NON-NLS-1$
				|| event.getType().equals("com.dravera.pas.platform.usermanagement.save")) { //$NON-NLS-1$
			setEnabledOnButtons();
		}
	}
}
