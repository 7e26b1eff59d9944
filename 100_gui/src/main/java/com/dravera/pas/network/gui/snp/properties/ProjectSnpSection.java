/*
 * Builds a tabbed property section that shows a project's Safety Net protocol settings: a version
 * label, one of two wait time groups chosen by SNP version, a button that opens the optimisation
 * mode dialog, and the SHB cycle time and max delay fields. createControls must run before
 * setInput, because setInput writes into widgets that createControls creates. setInput reads
 * values from the project through the FsSafetyNetp helpers. It sets enablement from project
 * activity and the "EDIT_FS_ST_PROJECT" feature expression, and handleEvent re-checks that after a
 * login or user-management save. While the section is shown, an adapter on the project's network
 * container schedules refresh on the UI thread, and refresh reloads the SHB and delay fields.
 */
package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.online.download.SnpModeSelectionDialog;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.gui.internal.properties.PASAbstractPropertySection;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the Safety Net protocol settings of a project.
 */
public class ProjectSnpSection extends PASAbstractPropertySection {
	public static final String WAITTIME_ID = "WAITTIME"; //$NON-NLS-1$
	
	public static final String CYCLETIME_ID = "CYCLETIME"; //$NON-NLS-1$
	
	public static final String MAXDELAY_ID = "MAXDELAY"; //$NON-NLS-1$

	/**
	 * Check box that switches the stored wait time between "Auto" and a number; its selection
	 * listener is attached in setInput, not here.
	 */
	private Button _autoTimeButton;
	
	/**
	 * Check box for automatic SHB cycle time; setInputForFSHBText clears and disables it for
	 * PASconnect sub-projects.
	 */
	private Button _fs_SHBautoTimeButton;

	/**
	 * Project taken from the last StructuredSelection given to setInput; null until then, yet the
	 * listeners, setEnabledOnButtons and refresh all read it.
	 */
	private IPasProject _pasProject;

	private ProjectSnpSectionText _waitText;

	/**
	 * Editable wait time group, shown for every SNP version except V1.
	 */
	private Group _buttons;

	private Label _sNpVersionLabe2text;
	
	/**
	 * Shared layout data swapped onto whichever wait time group is visible.
	 */
	private GridData _gridDataVisible;
	
	/**
	 * Has exclude set, so a group given this layout data takes no space in the parent's layout.
	 */
	private GridData _gridDataInvisible;

	/**
	 * Group with only a fixed wait time text, shown only for SNP V1.
	 */
	private Group _snpVersionButtons;

	private Group _snpModeButtons;

	private Button _configureSnpModeButton;

	/**
	 * Result of the EDIT_FS_ST_PROJECT feature check; false until setInput or a login/save event
	 * evaluates it, and it gates every editable field.
	 */
	private boolean isEditEnable = false;

	private ProjectSnpSectionText _sHBTText;

	private ProjectSnpSectionText _maxSNPDelayText;

	private Label _fs_SHBautoTimeMsgLabel;
	
	/**
	 * Network container of the current project, captured at the end of setInput; aboutToBeShown
	 * and aboutToBeHidden attach and detach pageAdapter on it.
	 */
	private NetworkContainer networkContainer = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {

		super.createControls(parent, aTabbedPropertySheetPage);
		
		// Initial Composite
		FormToolkit formToolkit = new FormToolkit(parent.getDisplay());
		formToolkit.adapt(parent);
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		parent.setLayout(new GridLayout());
		Composite propertiesComposite = formToolkit.createComposite(parent, 0);
		formToolkit.adapt(propertiesComposite);
		formToolkit.paintBordersFor(propertiesComposite);
		propertiesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		propertiesComposite.setLayout(new GridLayout(2, false));

		// createSection replaces the two-column layout set just above with a single column, so the
		// groups stack vertically.
		createSection(formToolkit, propertiesComposite);
	}

	/**
	 * Creates the section.
	 *
	 * @param formToolkit the form toolkit
	 * @param snpModeComposite the snp mode composite
	 */
	private void createSection(FormToolkit formToolkit, Composite snpModeComposite) {

		// *****************************
		// Grid Group label
		// *****************************
		snpModeComposite.setLayout(new GridLayout(1, true));
		formToolkit.adapt(snpModeComposite);
		formToolkit.paintBordersFor(snpModeComposite);

		// Protocol Version Label
		Group versionGroup = new Group(snpModeComposite, SWT.NONE);
		versionGroup.setLayout(new GridLayout(2, true));
		versionGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		versionGroup.setText(Messages.SAFETY_NET_PROTOCOL_VERSION);
		versionGroup.setBackground(snpModeComposite.getBackground());

		// *****************************
		// Fs Safety Wait Time Text
		// *****************************
		_sNpVersionLabe2text = new Label(versionGroup,SWT.WRAP);
		_sNpVersionLabe2text.setBackground(snpModeComposite.getBackground());
		// Both layout data objects are created once and then swapped between the two wait time
		// groups in setInput.
		_gridDataVisible = new GridData(GridData.FILL_HORIZONTAL);
		_gridDataInvisible = new GridData(GridData.FILL_HORIZONTAL);
		_gridDataInvisible.exclude = true;
		_buttons = new Group(snpModeComposite,SWT.NONE);
		_buttons.setLayout(new GridLayout(2, false));
		_buttons.setLayoutData(_gridDataVisible);
		_buttons.setText(Messages.SAFETY_NET_PROTOCOL_WAIT_TIME_BOX_HEADER);
		_buttons.setBackground(snpModeComposite.getBackground());

		// Button "AutomaticCalculate" AutoTime
		_autoTimeButton = formToolkit.createButton(_buttons, Messages.CALCULATE_AUTOMATICALLY, SWT.CHECK);
		GridData textLayoutData = new GridData(SWT.LEFT, SWT.BEGINNING, true, false, 2, 1);
		// The check box spans both columns, so the wait time field added next and its message
		// label share the row below; its max length of 60000 becomes a 5-character limit in
		// ProjectSnpSectionText.
		_autoTimeButton.setLayoutData(textLayoutData);

		// Fs waitTimeText
		_waitText = new FsWaitTimeText(_buttons, 60000);

		// *****************************
		// Wait time group shown for SNP V1
		// *****************************
		_snpVersionButtons = new Group(snpModeComposite,SWT.NONE);
		_snpVersionButtons.setLayout(new GridLayout(1, true));
		_snpVersionButtons.setLayoutData(_gridDataVisible);
		_snpVersionButtons.setText(Messages.SAFETY_NET_PROTOCOL_WAIT_TIME_BOX_HEADER);
		_snpVersionButtons.setBackground(snpModeComposite.getBackground());

		Label sNpVersionLabe2textm = new Label(_snpVersionButtons, 1048576);
		sNpVersionLabe2textm
				.setText(Messages.SAFETY_NET_PROTOCOL_WAIT_TIME_MS);
		sNpVersionLabe2textm.setBackground(snpModeComposite.getBackground());

		// SNP optimization group
		_snpModeButtons = new Group (snpModeComposite, SWT.NONE);
		// Three columns: the label takes one and the configure button spans the other two.
		_snpModeButtons.setLayout(new GridLayout(3, true));
		_snpModeButtons.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_snpModeButtons.setText(Messages.SNP_OPTIMISATION_DIALOG_TITLE);
		_snpModeButtons.setBackground(snpModeComposite.getBackground());
		formToolkit.createLabel(_snpModeButtons, Messages.SNP_OPTIMISATION_PROP_LABEL);

		// Configure button
		_configureSnpModeButton = formToolkit.createButton(_snpModeButtons, Messages.BIND_TO_SD_CARD_CONFIGURE_LABEL, SWT.NONE);
		_configureSnpModeButton.setLayoutData(new GridData(SWT.NONE, SWT.NONE, true, false, 2,0));
		// Opens the mode selection dialog for the project that is the first element of the current
		// tree selection.
		_configureSnpModeButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				ISelection selection = getSelection();
				// Selections that are not a TreeSelection are ignored, and the first element is
				// assumed to be an IPasProject.
				if(selection instanceof TreeSelection){
					IPasProject pasProject = (IPasProject) ((TreeSelection)selection).getFirstElement();
					SnpModeSelectionDialog bindToSdDialog = new SnpModeSelectionDialog(Display.getDefault().getActiveShell(), Messages.SNP_OPTIMISATION_DIALOG_TITLE, pasProject, false);
					// The dialog is created before it is opened.
					bindToSdDialog.create();
					bindToSdDialog.open();
				}
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do
				
			}
		});
		//Safety HBT Cycle Time
		Group fs_SHBbuttons = new Group(snpModeComposite,SWT.NONE );
		// Two columns: the auto check box and its gray message label fill the first row, the SHB
		// text and its message label the second, then the delay composite.
		fs_SHBbuttons.setLayout(new GridLayout(2, false));
		fs_SHBbuttons.setLayoutData( new GridData(GridData.FILL_HORIZONTAL));
		fs_SHBbuttons.setText(com.dravera.pas.network.logic.resources.Messages.SHB_CYCLETIME_LABEL_TEXT);
		fs_SHBbuttons.setBackground(snpModeComposite.getBackground());


		_fs_SHBautoTimeButton = formToolkit.createButton(fs_SHBbuttons, Messages.CALCULATE_CYCLETIME_AUTOMATICALLY, SWT.CHECK); 

		_fs_SHBautoTimeMsgLabel= new Label(fs_SHBbuttons,8 );
		// Gray label that shows the PASconnect note set in setInputForFSHBText.
		_fs_SHBautoTimeMsgLabel.setForeground(fs_SHBbuttons.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		_fs_SHBautoTimeMsgLabel.setBackground(fs_SHBbuttons.getBackground());

		// Fs SHB Text
		_sHBTText = new SafetyHBTText(fs_SHBbuttons, 30000);

		// Nested three-column row holding the max delay label, text field and message label; the
		// limit of 2000 allows 4 characters.
		Composite shbPropsComposite2 = new Composite(fs_SHBbuttons,SWT.NONE );
		shbPropsComposite2.setLayout(new GridLayout(3, false));
		shbPropsComposite2.setLayoutData( new GridData(GridData.FILL_HORIZONTAL));
		shbPropsComposite2.setBackground(snpModeComposite.getBackground());
		Label maxSNPDelayLable = new Label(shbPropsComposite2, SWT.NONE);
		maxSNPDelayLable.setText(com.dravera.pas.network.logic.resources.Messages.SHB_MAXDELAY_LABEL_TEXT);
		maxSNPDelayLable.setBackground(shbPropsComposite2.getBackground());
		_maxSNPDelayText = new MaxTransDelayText(shbPropsComposite2, 2000);
	}
	
	/**
	 * Enables the configure button only when _pasProject is active and the feature check passes,
	 * so it needs setInput to have set _pasProject first.
	 */
	private void setEnabledOnButtons() {
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
		.getPASService(IAuthenticationService.class.getName());
		boolean enable = ((_pasProject.isActive())
				&& authenticationService.evaluateFeatureExpression(_pasProject,
						"EDIT_FS_ST_PROJECT", false));

		_configureSnpModeButton.setEnabled(enable);
	}
	
	/**
	 * callback to provide the input for the property section.
	 *
	 * @param part property sheet page part
	 * @param selection currently active selection
	 * @category CALLBACK
	 */
	@SuppressWarnings("nls")
	public void setInput(IWorkbenchPart part, ISelection selection) {

		// Any other kind of selection leaves the section and its fields unchanged.
		if (selection instanceof StructuredSelection) {
			_pasProject = (IPasProject) ((StructuredSelection) selection).getFirstElement();
			// Text fields get the project and its network container before any values are loaded
			// into them.
			setProjectSnpSectionText(_pasProject);

			boolean enabled = _pasProject.isActive();
			
			/**
			 * SafetyNetp Protocol Version in Composite
			 */
			final String compatibilityVersion = _pasProject
					.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION);
			// Both version branches below overwrite this text with the SNP version number, so the
			// compatibility version is replaced.
			_sNpVersionLabe2text.setText(Messages.SAFETY_NET_DESCRIPTION
					+ compatibilityVersion);
			
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			// Kept in a field because the listeners, setInputForFSHBText and
			// setInputForMaxDelayText read it later.
			isEditEnable = authenticationService.evaluateFeatureExpression(_pasProject,"EDIT_FS_ST_PROJECT",false);

			final String fsNETpWaitTime = FsSafetyNetpUtil
					.getFsNETpWaitTime(_pasProject);
			
			//set Button Auto Value
			_autoTimeButton.setEnabled(enabled && isEditEnable);
			// A stored value of "Auto" ticks the check box; any other value leaves it clear.
			_autoTimeButton.setSelection(fsNETpWaitTime.equals("Auto"));
			_autoTimeButton.addSelectionListener(new SelectionListener() {

				// Ticking writes "Auto" into the field; clearing writes 14. Either way the field
				// text is then saved to the project, so unticking stores "14".
				public void widgetSelected(SelectionEvent e) {
					boolean buttonSelection = _autoTimeButton.getSelection();
					if (buttonSelection) {
						_waitText.get_textField().setText("Auto");
					} else {
						_waitText.get_textField()
								.setText(String.valueOf(14));
					}
					FsSafetyNetpUtil.setFsNETpWaitTime(_pasProject, _waitText.get_textField().getText());
					
					// do not present error message in the info filed if Auto option is selected
					_waitText.setInfoMsg("");
					
					// The field becomes editable only when Auto is off and editing is allowed;
					// project activity is not re-checked here.
					_waitText.get_textField().setEnabled(!buttonSelection && isEditEnable);

				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
			
			//setText on Textfield
			_waitText.get_textField().setEnabled(!fsNETpWaitTime.equals("Auto") && enabled && isEditEnable);
			_waitText.get_textField().setText(fsNETpWaitTime);
			_waitText.setInfoMsg("");


			int snpVersion = SNpVersionsManager
					.getCurrentSNpVersion(_pasProject);
			// SNP V1 shows the fixed wait time group, other versions the editable one
			if (snpVersion == SNpVersionsManager.SNPV1.intValue()) {
				// Swapping in the excluded layout data removes the hidden group from the layout;
				// setVisible alone would leave an empty gap.
				_buttons.setLayoutData(_gridDataInvisible);
				_snpVersionButtons.setLayoutData(_gridDataVisible);
				_buttons.setVisible(false);
				_snpVersionButtons.setVisible(true);
				_sNpVersionLabe2text.setText(Messages.SAFETY_NET_DESCRIPTION
						+ snpVersion);
			} else {
				_buttons.setLayoutData(_gridDataVisible);
				_snpVersionButtons.setLayoutData(_gridDataInvisible);
				_buttons.setVisible(true);
				_snpVersionButtons.setVisible(false);
				_sNpVersionLabe2text.setText(Messages.SAFETY_NET_DESCRIPTION
						+ snpVersion);
			}

			// Lays out the parent with changed and all set to true, so the exclude swap and the
			// new label text are applied at once.
			_buttons.getParent().layout(true, true);

			/*
			 * Fs Safety High Bandwidth Transmission Cycle Time
			 */

			boolean e_Enabled = enabled && isEditEnable;
			// setInputForFSHBText, called below, recomputes this field's enablement from the auto
			// flag and PASconnect state.
			_sHBTText.get_textField().setEnabled(e_Enabled);

			// -----------------------------------------------------------------------------------
			// Fs Safety HBT 'auto value
			// -----------------------------------------------------------------------------------
			boolean isSHB_AutoCycleTimeEnabled = FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(_pasProject);
			_fs_SHBautoTimeButton.setSelection(isSHB_AutoCycleTimeEnabled);
			_fs_SHBautoTimeButton.addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					boolean buttonSelection = _fs_SHBautoTimeButton.getSelection();
					// Stores the flag first, then reloads the field, so it shows "Auto" or the
					// numeric value and its enablement matches.
					FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto(_pasProject, buttonSelection);
					setInputForFSHBText(_pasProject);
					
					// mark the project as requiring a rebuild
					_pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
					MenuItemUtil.refreshBuildRequiredIcon();
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

			// -----------------------------------------------------------------------------------
			// Fs Safety HBT CycleTime
			// -----------------------------------------------------------------------------------
			// Set the inputs for the 'input field' MAX delay and Cycle Time
			setInputForFSHBText(_pasProject);

			//-------------------------------------------------------------------------------------
			// Max trans Delay
			// ----------------------------------------------------------------------------------
			setInputForMaxDelayText(_pasProject);

			// super.setInput runs only for active projects.
			if (enabled) {
				super.setInput(part, selection);
			}
			setEnabledOnButtons();
			// Captured last; aboutToBeShown adds pageAdapter to this container only if it is not
			// already registered.
			networkContainer = NetworkGroupUtils.getNetworkContainer(_pasProject);
		} 
		
	}
	
	/**
	 * Passes the project to the text fields of this section.
	 *
	 * @param project the selected project
	 */
	private void setProjectSnpSectionText(IPasProject project) {
		_waitText.set_project(project);
		_sHBTText.set_project(project);
		_maxSNPDelayText.set_project(project);
	}

	/**
	 * Updates the SHB cycle time controls from the project.
	 *
	 * @param pasProject the project
	 */
	private void setInputForFSHBText(IPasProject pasProject) {

		// Editing needs both an active project and the feature permission.
		boolean enable = pasProject.isActive() && isEditEnable;
		boolean isPASConnectEnabled = PASconnectUtils.isPASconnectSubProject(pasProject);
		// True only for PASconnect sub-projects whose version label equals "1.2.*", ignoring case;
		// false for every other project.
		boolean isVersion1_2_1 = !isPASConnectEnabled ? false : "1.2.*".equalsIgnoreCase(PASconnectUtils.getPASconnectVersionLabel(pasProject));
		boolean isAutoSelected = false;
		String shbText = null;

		isAutoSelected = FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(pasProject);
		// The field shows "Auto" when the auto flag is set, and otherwise the stored cycle time as
		// text.
		shbText = FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(pasProject) ? "Auto" : FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAsString(pasProject);
		
		_fs_SHBautoTimeButton.setSelection(isAutoSelected);
		_fs_SHBautoTimeButton.setEnabled( ! isPASConnectEnabled && enable);
		
		_sHBTText.get_textField().setText(shbText);
		
		// For PASconnect sub-projects the auto option does not apply: the check box is cleared and
		// disabled, and a stored auto flag is reset to false in the project.
		if(isPASConnectEnabled){
			if( ! isVersion1_2_1){
				if(shbText.equalsIgnoreCase("Auto")){ //$NON-NLS-1$
					// Because auto is turned off, "Auto" is replaced by the computed auto value so
					// that a number is shown.
					shbText = String.valueOf(FsSafetyNetpHBTController.getFsNETpSHBCycleTimeAutoValue(pasProject));
				}
				_sHBTText.get_textField().setText(shbText);
			}
			_fs_SHBautoTimeButton.setSelection(false);
			if (FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto(pasProject)){
				FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto(pasProject, false);
			}
			
			// For a "1.2.*" project the field stays disabled even with permission; the info
			// message appears whenever the field ends up disabled, including when permission is
			// missing.
			_sHBTText.get_textField().setEditable( enable &&  (! isVersion1_2_1));
			_sHBTText.get_textField().setEnabled( enable &&  (! isVersion1_2_1) );
			String message = _sHBTText.get_textField().isEnabled() ? "" : Messages.DISABLED_PASCONNECT_1_2;
			_sHBTText.setInfoMsg(message);
			_fs_SHBautoTimeMsgLabel.setText(Messages.DISABLED_PASCONNECT);
			
		}else{
			// For other projects the field is editable only when auto is off, and both message
			// labels are cleared.
			_sHBTText.get_textField().setEditable(	enable && ( ! isAutoSelected));
			_sHBTText.get_textField().setEnabled(	enable && ( ! isAutoSelected));
			_sHBTText.setInfoMsg("");
			_fs_SHBautoTimeMsgLabel.setText("");
		}
	}
	
	/**
	 * Updates the max transmission delay controls from the project.
	 *
	 * @param pasProject the project
	 */
	private void setInputForMaxDelayText(IPasProject pasProject) {
		
		boolean enable = pasProject.isActive()  && isEditEnable;
		boolean isPASConnectEnabled = PASconnectUtils.isPASconnectSubProject(pasProject);
		// The value is read from _pasProject, while the PASconnect checks below use the parameter.
		String maxTransmission= FsSafetyNetpHBTController.getFsNETpSHBMaxDelayAsString(_pasProject);
		_maxSNPDelayText.get_textField().setText(maxTransmission);

		if(isPASConnectEnabled){
			// Uses the same "1.2.*" rule as the SHB field: such projects get a disabled field and
			// the PASconnect 1.2 message.
			boolean isVersion1_2_1 = "1.2.*".equalsIgnoreCase(PASconnectUtils.getPASconnectVersionLabel(pasProject));

			_maxSNPDelayText.get_textField().setEditable(	enable &&  (! isVersion1_2_1));
			_maxSNPDelayText.get_textField().setEnabled(	enable &&  (! isVersion1_2_1) );
			String message = _maxSNPDelayText.get_textField().isEnabled() ? "" : Messages.DISABLED_PASCONNECT_1_2;
			_maxSNPDelayText.setInfoMsg(message);
		}else{
			_maxSNPDelayText.get_textField().setEditable(enable);
			_maxSNPDelayText.get_textField().setEnabled(enable);
			_maxSNPDelayText.setInfoMsg("");
		}
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.internal.properties.IPASPropertySection#getControl()
	 */
	public Control getControl() {

		return null;
	}

	/**
	 * Reacts only to project login and user-management save events, re-evaluating permission for
	 * the event's project and refreshing the dependent controls.
	 */
	public void handleEvent(IPasEvent event) {
		String type = event.getType();

		if (type.equals("com.dravera.pas.platform.logic.project.login")
				|| type.equals("com.dravera.pas.platform.usermanagement.save")) {

			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
			.getPASService(IAuthenticationService.class.getName());
			isEditEnable = authenticationService.evaluateFeatureExpression(event.getProject(), "EDIT_FS_ST_PROJECT", false);
			// Only the wait time check box is updated here; the wait time field keeps its earlier
			// enablement.
			_autoTimeButton.setEnabled(event.getProject().isActive() && isEditEnable);

			setInputForFSHBText(event.getProject());
			setInputForMaxDelayText(event.getProject());
			// setEnabledOnButtons reads _pasProject, not the event's project.
			setEnabledOnButtons();
		}

		
	}
	
	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		// The contains check keeps the adapter from being added twice when the section is shown
		// repeatedly.
		if(networkContainer != null && !networkContainer.eAdapters().contains(pageAdapter)){
			networkContainer.eAdapters().add(pageAdapter);
		}
	}
	
	@Override
	public void aboutToBeHidden() {
		super.aboutToBeHidden();
		if(networkContainer != null){
			networkContainer.eAdapters().remove(pageAdapter);
		}
	}
	
	/**
	 * Listens to the network container and defers refresh to the UI thread through asyncExec,
	 * because widgets may only be touched there.
	 */
	private final AdapterImpl pageAdapter = new AdapterImpl(){

		/**
		 * notifies the page if the model was changed
		 *
		 * @param msg callback msg
		 * @category CALLBACK
		 */
		public void notifyChanged(final Notification msg) {
			super.notifyChanged(msg);
			// Skips notifications once the adapter has been removed in aboutToBeHidden.
			if( networkContainer != null && networkContainer.eAdapters().contains(pageAdapter)){
				final IWorkbenchPart part = getPart();
				if  (part != null) {
					final IWorkbenchPartSite site = part.getSite();
					if (site != null) {
						Display display = (Display) site.getShell().getDisplay();
						display.asyncExec(new Runnable() {
							public void run() {
								refresh();
							}
						});
					}
				}
			}
		}
	};
	
	// Update Fs_SHB fields
	public void refresh() {

		// Skips the reload while either field has focus, so model notifications do not overwrite
		// what the user is typing.
		if ( (! _sHBTText.get_textField().isFocusControl()) && (! _maxSNPDelayText.get_textField().isFocusControl()) ){
			setInputForFSHBText(_pasProject);
			setInputForMaxDelayText(_pasProject);
		}
	}
	
	// select the text control of Fs_SafetyHBT cycletime 
	public void setFocusOnShbCycleTime(){
		// Guards against a field that is not yet created or already disposed; selectAll lets typed
		// input replace the whole value.
		if(_sHBTText != null && _sHBTText.get_textField() != null && ! _sHBTText.get_textField().isDisposed()){
			_sHBTText.get_textField().setFocus();
			_sHBTText.get_textField().selectAll();
		}
	}
	
}
