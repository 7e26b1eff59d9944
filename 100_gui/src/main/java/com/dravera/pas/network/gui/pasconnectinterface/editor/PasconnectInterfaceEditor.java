/*
 * Presents a project's PASconnect interface variables in a sortable, filterable table, with a
 * settings section above it that switches the PASconnect sub-project on or off and picks the
 * exchange folder and PASconnect version. The editor reads and writes every setting through
 * PASconnectUtils straight away, so nothing is kept for a save step and the editor is never dirty.
 * init subscribes the editor to the workbench page and to each PasNotifier event type, and dispose
 * removes those same subscriptions. Events, part visibility and settings changes all end in
 * refresh, which moves work onto the UI thread and then redoes enablement, the checkbox state and
 * the table. Whether a control is enabled depends on the user's EDIT_FS_ST_PROJECT privilege,
 * whether the project is active, and the stored sub-project flag and version.
 */
package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceEditorLabelProvider;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.references.actions.CrossReferenceAction;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.part.EditorPart;

/**
 * Acts as an Eclipse editor part, as a PasNotifier event listener, as a page part listener that
 * refreshes when the editor becomes visible, and as the table's selection listener that feeds the
 * cross-reference action.
 */
public class PasconnectInterfaceEditor extends EditorPart implements IPasEventListener, IPartListener2, ISelectionChangedListener, IContextHelpProvider {

	/**
	 * Besides naming the editor, this id also names the table's context-menu manager in
	 * createContextMenu.
	 */
	public static final String ID = "com.dravera.pas.network.pasconnectinterface.editor";
	/**
	 * Activated in activateContext, but only when the site offers an IContextService.
	 */
	private static final String CONTEXT_ID = "com.dravera.pas.platform.pasconnectinterface.context";

	/**
	 * The ordinal of each constant is used as its table column index and is passed to the sorting
	 * listener, so reordering the constants reorders the columns and changes which column each
	 * sort applies to; widths are in pixels.
	 */
	private enum Column {

		PROGRAM_TYPE(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_ProgramType, 120),		
		VARIABLE(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_PiVariable, 400),
		DATA_TYPE(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_DataType, 120),
		DIRECTION(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_Direction, 120),
		MAPPED_EXTERNALLY(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_MappedExternally, 60);

		private final String _name;
		private final int _width;

		private Column(String name, int width) {
			_name = name;
			_width = width;
		}
	}

	/**
	 * init registers the editor for each of these event types and dispose unregisters it.
	 * handleEvent switches on the same literal strings, so a new constant needs a matching case;
	 * an event type with no case, such as the property update, is received and does nothing.
	 */
	private enum PasEventSpecifier {	
		EVENT_PROJECT_ACTIVATE("com.dravera.pas.platform.logic.project.activate"),
		EVENT_PROJECT_INACTIVEFINALISATION("com.dravera.pas.platform.logic.project.inactivefinalisation"),
		EVENT_PROJECT_CLOSE("com.dravera.pas.platform.logic.project.close"),
		EVENT_LINKS_REMOVED("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent"),	
		PASCONNECT_VARIABLE_ADDED("com.dravera.pas.network.pasconnectinterface.event.var.added"),	
		PASCONNECT_VARIABLE_REFACTORED("com.dravera.pas.network.pasconnectinterface.event.var.refactored"),	
		PASCONNECT_VARIABLE_REMOVED("com.dravera.pas.network.pasconnectinterface.event.var.removed"),	
		PASCONNECT_PROPERTY_UPDATE("com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent"),
		EVENT_USER_LOGGED_IN("com.dravera.pas.platform.logic.project.login"),
		BUILD_PERFORMED("com.dravera.pas.platform.logic.pasevent.postbuildevent");


		private final String _type;

		private PasEventSpecifier(String type) {
			_type = type;
		}
	}
	/**
	 * createToolbarActions turns each command id into a push button in the form heading;
	 * updateEnablementOfElements updates these items so their command enablement is re-evaluated.
	 */
	private static String[] FORM_HEADING_TOOLBAR_COMMAND_IDS = {
		"com.dravera.pas.network.gui.pasconnectinterface.add.variables",
		"com.dravera.pas.network.gui.pasconnectinterface.export.variables",
		"com.dravera.pas.network.gui.pasconnectinterface.launch.pasconnect"};

	private CrossReferenceAction _crossReferenceAction;
	private ManagedForm _managedForm;
	private FormToolkit _toolkit;
	private TableViewer _tableViewer;
	private Label _infoMessage;
	private Label _warningIconLabel;
	private Button _enablePasconnectInterface;
	private Label _exDirLocationLabel;
	private Text _exchangeDirectory;
	private Button _exchangeDirectoryButton;
	private Button _defaultDirBtn;
	private Text _filterText;
	private Table _table;
	private Section _settingsSection;
	private Section _tableSection;
	private Label _projectLabel;
	private Text _pasConnectProjectText;
	private Label _pasConnectVersionLabel;
	private Combo _pasConnectVersion;

	/**
	 * The first entry is the default: it is shown when no version is stored and is saved the first
	 * time the interface is enabled. Selecting "1.2.*" forces the default exchange folder.
	 */
	private static final String[] VERSION_TYPES = {"1.4.*","1.3.*","1.2.*"};
	/**
	 * Shared with every column's sorting listener; its mapped-externally cache is cleared on each
	 * internalRefresh so that column is recomputed.
	 */
	private PasconnectInterfaceEditorLabelProvider _tableLabelProvider;	

	/**
	 * Intentionally empty: every setting is persisted as soon as it changes, and isDirty returns
	 * false, so the workbench never asks for this.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		// No save operation needed
	}

	@Override
	public void doSaveAs() {
		// Save as not supported
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * setInput has to run before getProjectName and getPasProject, because both read the project
	 * from the editor input. getEditorInput casts, so any input that is not a
	 * PasconnectInterfaceEditorInput fails here with a ClassCastException.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(NLS.bind(PasconnectInterfaceMessages.PasconnectInterface_PasConnect_Title, getProjectName()));		 
		setTitleToolTip(getEditorInput().getToolTipText());
		IPasProject project = getPasProject();
		updateTitleImage(project.isActive());
		site.getPage().addPartListener(this);
		for(PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().addListener(this, pasEvent._type);
		}
	}

	/**
	 * Removes exactly the part listener and the per-event listeners that init added, before the
	 * base class tears the part down.
	 */
	@Override
	public void dispose() {
		getSite().getPage().removePartListener(this);
		for(PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().removeListener(this, pasEvent._type);
		}
		super.dispose();
	}

	private Object getProjectName() {
		return getPasProject().getName();
	}
	
	/**
	 * Builds the project's exchange file name; for a project named "Line1" this gives "Line1.XMI".
	 */
	private String getPASConnectfileName(){
		return new StringBuilder(getPasProject().getName()).append(".XMI").toString();		
	}

	private IPasProject getPasProject() {
		return getEditorInput().getPasProject();
	}

	/**
	 * Covariant override, so callers get the typed input without casting themselves.
	 */
	@Override
	public PasconnectInterfaceEditorInput getEditorInput() {
		return (PasconnectInterfaceEditorInput)super.getEditorInput();
	}
	/**
	 * PasNotifier events can arrive off the UI thread, where Display.getCurrent() returns null; in
	 * that case the image change is posted to the default display, and on the UI thread it is
	 * applied at once.
	 */
	private void updateTitleImage(final boolean active) {
		final Image titleImage = active ? PasconnectInterfaceImageUtils.getPasconnectInterfaceImage() : PasconnectInterfaceImageUtils.getInactiveEditorImage();
		if (Display.getCurrent() == null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					internalUpdateTitleImage(titleImage);
				}
			});
		} else {
			internalUpdateTitleImage(titleImage);
		}				
	}
	private void internalUpdateTitleImage(Image titleImage) {
		setTitleImage(titleImage);
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	/**
	 * Builds the form in an order the code relies on: the table section must exist before
	 * createContextMenu and createContextActions, which use _tableViewer. The final
	 * setEnablementAndExchangeDirectory call must come after all controls exist, because
	 * updateEnablementOfElements touches the filter, the table and the toolbar.
	 */
	@Override
	public void createPartControl(Composite parent) {
		_managedForm = new ManagedForm(parent);		
		_toolkit = _managedForm.getToolkit();
		ScrolledForm scrolledForm = _managedForm.getForm();
		_toolkit.decorateFormHeading(scrolledForm.getForm());
		scrolledForm.setText(NLS.bind(PasconnectInterfaceMessages.PasconnectInterface_Editor_Title, getProjectName()));
		Composite body = scrolledForm.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite overallComposite = _toolkit.createComposite(body, SWT.NONE);
		overallComposite.setLayout(new GridLayout(1, false));
		overallComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createSettingsSection(overallComposite);
		createTableSection(overallComposite);
		createToolbarActions(scrolledForm);
		activateContext();
		createContextMenu();
		createContextActions();
		setSelectAllGlobalActionHandler();
		IPasProject project = getPasProject();
		// The folder just read back from the project matches the stored one, so the following call
		// only updates the text field and the enablement; it writes nothing.
		String directory = PASconnectUtils.getPASconnectExchangeFolder(project);
		setEnablementAndExchangeDirectory(directory);		
		// reflow(true) recomputes the scrolled layout after the sections and toolbar have been
		// added.
		scrolledForm.reflow(true);	
	}	

	private void createSettingsSection(Composite overallComposite) {
		// Registering the section as a SectionPart makes it part of the managed form's lifecycle.
		_settingsSection = _toolkit.createSection(overallComposite, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		_settingsSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		_settingsSection.setText(PasconnectInterfaceMessages.PasconnectInterface_SettingsSectionTitle);
		SectionPart settingsSectionPart = new SectionPart(_settingsSection);
		_managedForm.addPart(settingsSectionPart);		

		Group settingsGroup = new Group(_settingsSection,1);
		settingsGroup.setBackground(_settingsSection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		settingsGroup.setLayout(new GridLayout());
		settingsGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		_settingsSection.setClient(settingsGroup);

		Composite settingsSectionContents = new Composite(settingsGroup, SWT.NONE);
		settingsSectionContents.setLayout(new GridLayout(2, false));
		settingsSectionContents.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		settingsSectionContents.setBackground(_settingsSection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		// Rows are added to the two-column grid in this order: info text, enable checkbox,
		// exchange folder row, then version and project name.
		createInformationField(settingsSectionContents);
		createActivateCheckbox(settingsSectionContents);
		createExchangeDirectoryGroup(settingsSectionContents);
		createPASconnectProjectName(settingsSectionContents);

	}

	private void createInformationField(Composite settingsSectionContents){
		Composite informationComposite = new Composite(settingsSectionContents, SWT.NONE);
		informationComposite.setLayout(new GridLayout(2,false));
		GridData informationLayoutData = new GridData(SWT.FILL,SWT.TOP,true,false);
		informationLayoutData.horizontalSpan=3;
		informationComposite.setLayoutData(informationLayoutData);
		informationComposite.setBackground(settingsSectionContents.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The icon label is left empty and sits at the top-left next to the message label, which
		// fills the remaining width.
		Image infoImage = JFaceResources.getImage("dialog_messasge_info_image");		
		Label image = _toolkit.createLabel(informationComposite, "", SWT.NONE);
		image.setImage(infoImage);
		image.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));		
		_infoMessage =_toolkit.createLabel(informationComposite,"",SWT.NONE);
		_infoMessage.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false));
		_infoMessage.setText(PasconnectInterfaceMessages.PasconnectInterface_InfoMessage);
	}

	/**
	 * The checkbox state is set from the stored sub-project flag before the listener is attached,
	 * so this setup does not trigger the handler.
	 */
	private void createActivateCheckbox(Composite settingsSectionContents) {
		GridData checkboxLayoutData = new GridData(SWT.BEGINNING, SWT.CENTER, false, true);
		GridLayout checkboxLayout = new GridLayout();
		checkboxLayout.marginLeft = 3;
		checkboxLayout.marginTop = 2;
		Composite wrapper = _toolkit.createComposite(settingsSectionContents);
		wrapper.setLayoutData(checkboxLayoutData);
		wrapper.setLayout(checkboxLayout);	
		_enablePasconnectInterface = _toolkit.createButton(wrapper, PasconnectInterfaceMessages.PasconnectInterface_CheckboxLabel, SWT.CHECK);
		_enablePasconnectInterface.setLayoutData(checkboxLayoutData);
		updateCheckbox();
		// The handler refers to _projectLabel, _pasConnectProjectText and the version controls,
		// which are created later in createPASconnectProjectName; this works because it only runs
		// on user clicks after construction is finished.
		_enablePasconnectInterface.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				boolean isSelected = _enablePasconnectInterface.getSelection();				
				// The message is chosen from the new state: an activation note when ticking, a
				// deletion warning when unticking.
				String message = isSelected ? Messages.PASCONNECT_MAPPING_ACTIVATE : Messages.PASCONNECT_MAPPING_DELETE;
				boolean showAgain = PlatformUI.getPreferenceStore().getBoolean("pasconnectInformationDialog");				
				IPasProject project = getPasProject();				
				// When the preference is true, the user has ticked "don't show again". No dialog
				// is shown then, but unchecking still deletes the exchange files.
				if(!showAgain || !isSelected){
					if(!isSelected){
						IMapper mapper = MapperFactory.getMapper(project);
						List<BaseMapping> pasConnectMappings = mapper.getPASConnectMappings();
						// The warning appears only when the preference is false and the project
						// has PASconnect mappings that are not all dummy mappings; otherwise the
						// untick goes ahead silently.
						if(!showAgain && !pasConnectMappings.isEmpty() && !PASconnectUtils.isOnlyDummyPasConnectMappings(pasConnectMappings)){
							MessageDialogWithToggle openDialog = new MessageDialogWithToggle(Display.getCurrent().getActiveShell(), "PAS4000", null, message, MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0, Messages.PASCONNECT_DONT_SHOW_MESSAGE, false);
							int option =openDialog.open();						
							// Return code 1 is the second button, Cancel; the checkbox is ticked
							// again and the method returns before any project setting or file is
							// touched.
							if(option == 1){
								_enablePasconnectInterface.setSelection(true);						
								return;
							}else{
								// The "don't show again" toggle is stored only when the user
								// confirms.
								PlatformUI.getPreferenceStore().setValue("pasconnectInformationDialog", openDialog.getToggleState());
							}
						}			
						// Uses the folder currently shown in the text field, and deletes before
						// the sub-project flag is cleared below.
						File exFolder = new File(_exchangeDirectory.getText());
						if(exFolder.exists()){
							deleteInputOutputPASConnectFiles(exFolder.toString());
						}
					}else{
						// When enabling, the information dialog appears only if a file exported by
						// PAS already exists for the project; its toggle is then stored the same
						// way as on disable.
						if(_table.getItems()!=null && PASconnectUtils.getFileExportedByPAS(project).exists()){
							MessageDialogWithToggle openDialog = new MessageDialogWithToggle(Display.getCurrent().getActiveShell(), "PAS4000", null, message, MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL }, 0, Messages.PASCONNECT_DONT_SHOW_MESSAGE, false);
							openDialog.open();		
							PlatformUI.getPreferenceStore().setValue("pasconnectInformationDialog", openDialog.getToggleState());							
						}
					}
				}
				// The project name field stays disabled in every case because it only displays the
				// name read from the build; the labels and the version combo follow the checkbox.
				_projectLabel.setEnabled(isSelected);
				_pasConnectProjectText.setEnabled(false);
				_pasConnectVersionLabel.setEnabled(isSelected);
				_pasConnectVersion.setEnabled(isSelected);
				if(!isSelected){
					_pasConnectProjectText.setText(PasconnectInterfaceMessages.PasconnectInterface_PASconnectProjectDefault_Text);
				}
				// The first time the interface is enabled with no stored version, "1.4.*"
				// (VERSION_TYPES[0]) is both shown and stored.
				if(isSelected && PASconnectUtils.getPASconnectVersion(project)==null){
					initialiseDefaultPASConnectVersion(project);					
				}
				// The flag is stored before the folder and version are read back, so
				// updateEnablementOfElements below sees the new state.
				PASconnectUtils.setPASconnectSubProject(project, _enablePasconnectInterface.getSelection());
				String directory = PASconnectUtils.getPASconnectExchangeFolder(project);
				String version = PASconnectUtils.getPASconnectVersion(project);				
				// For version "1.2.*", only the displayed path is replaced by the default folder;
				// unlike setEnablementAndExchangeDirectory, the stored folder is not changed here.
				if("1.2.*".equalsIgnoreCase(version)){
					directory = PASconnectUtils.DEFAULT_PASCONNECT_EXCHANGE_FOLDER;			
				}
				_exchangeDirectory.setText(directory);
				updateEnablementOfElements();
			}
		});
	}

	/**
	 * A six-column row: label, read-only path, Browse, Default and the warning icon.
	 */
	private void createExchangeDirectoryGroup(Composite settingsSectionContents) {		
		GridLayout checkboxLayout = new GridLayout(6,false);
		checkboxLayout.marginLeft = 3;
		Composite wrapper = _toolkit.createComposite(settingsSectionContents);
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));		
		wrapper.setLayout(checkboxLayout);
		_exDirLocationLabel = _toolkit.createLabel(wrapper, PasconnectInterfaceMessages.PasconnectInterface_ExDirLabel, SWT.NONE);
		_exDirLocationLabel.setLayoutData(new GridData(SWT.BEGINNING,SWT.CENTER,false,false));
		_exchangeDirectory = _toolkit.createText(wrapper, "", SWT.BORDER);
		// The path can be changed only through the Browse and Default buttons, both of which go
		// through setEnablementAndExchangeDirectory.
		_exchangeDirectory.setEditable(false);
		GridData gd = new GridData(SWT.FILL,SWT.CENTER,true,true);
		gd.widthHint=200;
		_exchangeDirectory.setLayoutData(gd);
		// The first path is set before the modify listener is attached; the listener uses
		// _warningIconLabel, which is not created until the end of this method.
		_exchangeDirectory.setText(PASconnectUtils.getPASconnectExchangeFolder(getPasProject()));
		// Runs on every text change, including programmatic setText calls, so the warning icon
		// stays in step with whichever path is shown.
		_exchangeDirectory.addModifyListener(new ModifyListener() {			
			@Override
			public void modifyText(ModifyEvent e) {
				checkIfDirectoryPathWithinAppData(_exchangeDirectory.getText());	
			}
		});

		_exchangeDirectoryButton = new Button(wrapper,SWT.NONE);		
		_exchangeDirectoryButton.addSelectionListener(new SelectionListener() {			

			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText(PASMessages.NewDialog_LABEL_BrowseForFolder);
				directoryChooser.setMessage(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);	
				directoryChooser.setFilterPath(_exchangeDirectory.getText());
				// open() returns null when the dialog is cancelled, and then the folder is left
				// unchanged.
				String directoryPath = directoryChooser.open();
				if (directoryPath != null) {
					setEnablementAndExchangeDirectory(directoryPath);
				}	
			}			

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {										
			}
		});
		_exchangeDirectoryButton.setText(PASMessages.NewDialog_LABEL_Browse);		
		_defaultDirBtn = new Button(wrapper,SWT.NONE);
		_defaultDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
		_defaultDirBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEnablementAndExchangeDirectory(PASconnectUtils.DEFAULT_PASCONNECT_EXCHANGE_FOLDER);
			}
		});		
		_warningIconLabel = new Label(wrapper,SWT.NONE);
		_warningIconLabel.setImage(JFaceResources.getImage("dialog_messasge_warning_image"));
		_warningIconLabel.setToolTipText(NLS.bind(PasconnectInterfaceMessages.PasconnectInterface_AppDataMessage, System.getProperty("user.home")));
		// Starts hidden; checkIfDirectoryPathWithinAppData shows it whenever the path leaves the
		// user's home folder.
		_warningIconLabel.setVisible(false);
		_warningIconLabel.setLayoutData(new GridData(SWT.BEGINNING,SWT.BEGINNING,false,false));
	}

	/**
	 * Deletes the project's XMI file in the folder and in its "PASconnect Output" subfolder; for
	 * folder "C:\x" and project "P" these are "C:\x\P.XMI" and "C:\x\PASconnect Output\P.XMI".
	 */
	private void deleteInputOutputPASConnectFiles(String baseDirectory) {		
		PASconnectUtils.deleteXMIFromExFolder(new StringBuilder(baseDirectory).append(File.separator).append(getPASConnectfileName()).toString());
		PASconnectUtils.deleteXMIFromExFolder(new StringBuilder(baseDirectory).append(File.separator).append("PASconnect Output").append(File.separator).append(getPASConnectfileName()).toString() );
	}

	/**
	 * The path is written to the project only when it differs, case-insensitively, from the stored
	 * one, so picking the same folder again changes only the display and the enablement.
	 */
	private void setEnablementAndExchangeDirectory(String directory) {
		_exchangeDirectory.setText(directory);
		if(!directory.equalsIgnoreCase(PASconnectUtils.getPASconnectExchangeFolder(getPasProject())))
			PASconnectUtils.setPASconnectExchangeFolder(getPasProject(), directory);
		updateEnablementOfElements();		
	}

	private void checkIfDirectoryPathWithinAppData(String newValue) {		
		String userFolderLC = System.getProperty("user.home").toLowerCase();
		if (!newValue.toLowerCase().startsWith(userFolderLC)) {
			_warningIconLabel.setVisible(true);			
		} else {
			_warningIconLabel.setVisible(false);	
		}
	}

	private void createPASconnectProjectName(Composite settingsSectionContents){
		Composite informationComposite = new Composite(settingsSectionContents, SWT.NONE);
		informationComposite.setLayout(new GridLayout(2,false));
		GridData informationLayoutData = new GridData(SWT.BEGINNING,SWT.TOP,false,false);
		informationLayoutData.horizontalSpan=2;
		informationComposite.setLayoutData(informationLayoutData);	
		_pasConnectVersionLabel = _toolkit.createLabel(informationComposite,PasconnectInterfaceMessages.PasconnectInterface_Dialog_Version,SWT.NONE);
		_pasConnectVersionLabel.setLayoutData(new GridData(SWT.BEGINNING,SWT.BEGINNING,false,false));		
		IPasProject project = getPasProject();		
		boolean isSubproject = PASconnectUtils.isPASconnectSubProject(project);
		_pasConnectVersion = new Combo(informationComposite,SWT.BORDER);
		_pasConnectVersion.setItems(VERSION_TYPES);
		String version = PASconnectUtils.getPASconnectVersion(project);
		String topmostItem = VERSION_TYPES[0];
		// When no version is stored, the first entry is displayed without being stored; it is
		// stored only when the interface is enabled.
		_pasConnectVersion.setText(version==null ? topmostItem : version);
		_pasConnectVersion.addSelectionListener(new VersionSelectionListener());
		GridData connectVersionGrid = new GridData(SWT.FILL,SWT.CENTER,true,false);
		connectVersionGrid.widthHint=350;
		_pasConnectVersion.setLayoutData(connectVersionGrid);		
		_projectLabel = _toolkit.createLabel(informationComposite,PasconnectInterfaceMessages.PasconnectInterface_PASconnectProject_Label,SWT.NONE);
		_projectLabel.setLayoutData(new GridData(SWT.BEGINNING,SWT.BEGINNING,false,false));
		_pasConnectProjectText = _toolkit.createText(informationComposite,PasconnectInterfaceMessages.PasconnectInterface_PASconnectProjectDefault_Text,SWT.BORDER);
		GridData txtGrid = new GridData(SWT.FILL,SWT.CENTER,true,false);
		txtGrid.widthHint=350;
		_pasConnectProjectText.setLayoutData(txtGrid);
		_projectLabel.setEnabled(isSubproject);
		_pasConnectProjectText.setEnabled(false);
		_pasConnectVersionLabel.setEnabled(isSubproject);
		// The version controls start enabled only for a PASconnect sub-project, the same rule the
		// checkbox handler applies later.
		_pasConnectVersion.setEnabled(isSubproject);	
		updatePASconnectProjectDetails();
	}

	/**
	 * Handles a version picked in the combo: when it differs from the stored one, a confirmation
	 * dialog is shown, and on acceptance the version is stored, the folder is adjusted, a rebuild
	 * is flagged and the table is refreshed.
	 */
	private class VersionSelectionListener extends SelectionAdapter{
		@Override
		public void widgetSelected(SelectionEvent e) {
			if(e.getSource() instanceof Combo){
				Combo combo =(Combo)e.getSource();
				// The item is read by selection index, so the value always comes from the list,
				// not from text typed into the combo.
				String version = combo.getItem(combo.getSelectionIndex());
				IPasProject project = getPasProject();
				String storedVersion = PASconnectUtils.getPASconnectVersion(project);
				// equalsIgnoreCase(null) is false, so a project with no stored version counts as a
				// change and gets the dialog.
				if(!version.equalsIgnoreCase(storedVersion)){
					// The 1.3-to-1.2 text is the fallback, so it is the one used when "1.2.*" is
					// chosen; the two checks below override it for the other versions.
					String versionMessage = PasconnectInterfaceMessages.PasconnectInterface_Dialog_Message1_3_to_1_2_1;
					if(version.equalsIgnoreCase("1.3.*")){
						versionMessage = PasconnectInterfaceMessages.PasconnectInterface_Dialog_Message1_2_1_to_1_3;
					}
					if(version.equalsIgnoreCase("1.4.*")){
						versionMessage = PasconnectInterfaceMessages.PasconnectInterface_Dialog_Message_to_1_4;
					}
					PasConnectMessageDialog openDialog = new PasConnectMessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", versionMessage);
					openDialog.setHelpAvailable(true);					
					int option =openDialog.open();						
					// Return code 1 counts as cancel: the combo goes back to the stored version
					// and nothing is saved.
					if(option == 1){
						combo.setText(storedVersion);			
						return;
					}
					PASconnectUtils.setPASconnectVersion(project, version);
					String directory = PASconnectUtils.getPASconnectExchangeFolder(project);
					// Same rule as in the checkbox handler: "1.2.*" uses the default exchange
					// folder. Here the folder is also stored, through
					// setEnablementAndExchangeDirectory.
					if(version.equalsIgnoreCase("1.2.*")){
						directory = PASconnectUtils.DEFAULT_PASCONNECT_EXCHANGE_FOLDER;			
					}
					setEnablementAndExchangeDirectory(directory);
					// Stores the current time on the project so that a rebuild is seen as
					// required, then refreshes the build-required icon in the menu.
					project.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
					MenuItemUtil.refreshBuildRequiredIcon();
					// Called directly rather than through refresh, because a selection event
					// already runs on the UI thread.
					internalRefresh(false);
				}
			}			
		}
	}

	/**
	 * Only for a sub-project: the first entry in the PASconnect project details is shown as the
	 * name, and an empty list shows the default text. For other projects the field is left as it
	 * is.
	 */
	private void updatePASconnectProjectDetails(){
		boolean isSubproject = PASconnectUtils.isPASconnectSubProject(getPasProject());
		if(isSubproject){
			List<String> details = PASconnectUtils.getPASconnectProjectDetails(getPasProject());
			if(details.isEmpty()){
				_pasConnectProjectText.setText(PasconnectInterfaceMessages.PasconnectInterface_PASconnectProjectDefault_Text);
			}else{
				String name = details.get(0);
				_pasConnectProjectText.setText(name);
			}
			_pasConnectProjectText.setEnabled(false);
		}		
	}

	private void createTableSection(Composite overallComposite) {
		_tableSection = _toolkit.createSection(overallComposite, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		_tableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_tableSection.setText(PasconnectInterfaceMessages.PasconnectInterface_TableSectionTitle);
		SectionPart tableSectionPart = new SectionPart(_tableSection);
		_managedForm.addPart(tableSectionPart);
		Composite tableSectionContents = new Composite(_tableSection, SWT.NONE);
		tableSectionContents.setLayout(new GridLayout());
		tableSectionContents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));		
		tableSectionContents.setBackground(_tableSection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_tableSection.setClient(tableSectionContents);		
		_filterText = _toolkit.createText(tableSectionContents, "");
		String filterMessage = new StringBuilder("<").append(PasconnectInterfaceMessages.PasconnectInterface_Editor_FilterMessage).append(">").toString();
		_filterText.setMessage(filterMessage);
		_filterText.setLayoutData(new GridData(SWT.FILL,SWT.BEGINNING,true,false));
		// The viewer filter reads _filterText, so refreshing the viewer on each key release
		// re-applies the filter as the user types.
		_filterText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				_tableViewer.refresh();
			}
		});
		_table = _toolkit.createTable(tableSectionContents,  SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.MULTI  | SWT.FULL_SELECTION);
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		_table.setLayout(new GridLayout());
		_tableLabelProvider = new PasconnectInterfaceEditorLabelProvider(getPasProject());
		_tableViewer = new TableViewer(_table);
		// The small height hint stops the table from asking for room for every row; grab(true,
		// true) then lets it fill the section.
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 10).applyTo(_table);
		for (Column column : Column.values()) {
			// The ordinal is used as the insertion index, so the columns appear in the enum's
			// declaration order.
			TableColumn tableColumn = new TableColumn(_table, 8, column.ordinal());
			if (column._name != null) {
				tableColumn.setText(column._name);
				tableColumn.setToolTipText(column._name);
			}
			tableColumn.setWidth(column._width);
			SelectionListener listener = new PasconnectInterfaceColumnSortingListener(_tableViewer, _tableLabelProvider, tableColumn, column.ordinal());
			tableColumn.addSelectionListener(listener);			
		}					
		_tableViewer.setContentProvider(new PasconnectInterfaceEditorContentProvider());
		_tableViewer.setLabelProvider(_tableLabelProvider);
		// The project is the viewer input, and the content provider derives the variable rows from
		// it.
		_tableViewer.setInput(getPasProject());	
		_tableViewer.addFilter(new PasconnectInterfaceTableTextFilter(_filterText));
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		// NO_RECREATE keeps the tooltip shell when moving between cells instead of rebuilding it
		// each time.
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);		
	}	

	private void createToolbarActions(ScrolledForm scrolledForm){
		IToolBarManager toolBarManager = scrolledForm.getToolBarManager();
		for (String commandId : FORM_HEADING_TOOLBAR_COMMAND_IDS) {
			// Each button is bound to a command id, so its handler and enablement come from the
			// workbench command framework.
			toolBarManager.add(new CommandContributionItem(new CommandContributionItemParameter(getSite(), null, commandId, CommandContributionItem.STYLE_PUSH)));
		}
		scrolledForm.updateToolBar();
	}

	private void createContextActions() {
		_crossReferenceAction = new CrossReferenceAction();
		// Registers this editor so that each selection change is passed to the cross-reference
		// action in selectionChanged.
		_tableViewer.addSelectionChangedListener(this);
	}

	private void activateContext(){
		IContextService contextService = (IContextService)getSite().getService(IContextService.class);
		if (contextService != null) {
			contextService.activateContext(CONTEXT_ID);
		}
	}

	private void createContextMenu() {
		MenuManager menuManager = new MenuManager(null, ID);
		// Other plug-ins can contribute their actions here
		menuManager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		_tableViewer.getTable().setMenu(menuManager.createContextMenu(_tableViewer.getTable()));
		// Registering the menu and making the viewer the site's selection provider let
		// contributions and other views see the table selection.
		getSite().registerContextMenu(menuManager, _tableViewer);
		getSite().setSelectionProvider(_tableViewer);		
	}

	private void setSelectAllGlobalActionHandler() {
		IActionBars bars = getEditorSite().getActionBars();
		bars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(),
				new Action() {

			@Override
			public void run() {
				// Table.selectAll selects the rows without notifying viewer listeners, so the
				// viewer's protected fireSelectionChanged is invoked by reflection to notify them.
				_tableViewer.getTable().selectAll();

				ISelection selection = _tableViewer.getSelection();
				try {
					Method method = Viewer.class.getDeclaredMethod("fireSelectionChanged",
							new Class[] { SelectionChangedEvent.class });
					method.setAccessible(true);
					method.invoke(_tableViewer, new SelectionChangedEvent(_tableViewer, selection));
				} catch (Exception e) {
					ExceptionLogger.logException(e);

					// If reflection fails, setting the same selection through the viewer still
					// reaches the selection listeners.
					_tableViewer.setSelection(selection);
				}
			}
		});
	}

	@Override
	public void setFocus() {
		_settingsSection.setFocus();
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Returns early when there is no editor site, before any widget is touched.
		if(getEditorSite() == null){
			return;
		}
		IPasProject pasProject = event.getProject();
		// Nothing is done in shadow mode or for projects hidden in the GUI.
		if(PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()){
			return;
		}
		String type = event.getType();
		switch(type){
		// Activation and deactivation events refresh the title image from this editor's own
		// project, whichever project sent the event.
		case "com.dravera.pas.platform.logic.project.activate":
			updateTitleImage(getPasProject().isActive());
			refresh();
			break;
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			updateTitleImage(getPasProject().isActive());
			refresh();
			break;
		case "com.dravera.pas.platform.logic.project.close":
			// Only a close of this editor's own project closes the editor, and it closes without a
			// save prompt.
			if(pasProject.equals(getPasProject())){
				getEditorSite().getPage().closeEditor(PasconnectInterfaceEditor.this, false);
			}
			break;
		case "com.dravera.pas.platform.logic.project.login":
			updateCheckbox();
			updateEnablementOfElements();
			break;
		case "com.dravera.pas.platform.logic.pasevent.postbuildevent":
			// Posted to the display because updatePASconnectProjectDetails sets widget text
			// directly; refresh does its own thread check.
			Display.getDefault().asyncExec(new Runnable(){
				@Override
				public void run(){
					updatePASconnectProjectDetails();
					refresh();
				}});
			break;
		case "com.dravera.pas.network.pasconnectinterface.event.var.removed":
			// After a removal the selection is cleared, because it may refer to variables that no
			// longer exist.
			refresh(true);
			break;
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
		case "com.dravera.pas.network.pasconnectinterface.event.var.added":
		case "com.dravera.pas.network.pasconnectinterface.event.var.refactored":
			refresh();
			break;
		}

	}

	@Override
	public void partActivated(IWorkbenchPartReference partRef) {		
	}

	@Override
	public void partBroughtToTop(IWorkbenchPartReference partRef) {	
	}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) {
	}

	@Override
	public void partDeactivated(IWorkbenchPartReference partRef) {		
	}

	@Override
	public void partOpened(IWorkbenchPartReference partRef) {		
	}

	@Override
	public void partHidden(IWorkbenchPartReference partRef) {		
	}

	/**
	 * internalRefresh skips the table while it is hidden, so refreshing when this editor becomes
	 * visible again picks up any changes made in the meantime.
	 */
	@Override
	public void partVisible(IWorkbenchPartReference partRef) {
		if (this.equals(partRef.getPart(false))) {
			refresh();
		}
	}

	@Override
	public void partInputChanged(IWorkbenchPartReference partRef) {		
	}

	private void refresh() {
		refresh(false);
	}

	/**
	 * Runs on the UI thread when already there, and otherwise posts the refresh to the default
	 * display.
	 */
	private void refresh(final boolean clearSelection) {
		if (Display.getCurrent() == null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					internalRefresh(clearSelection);
				}
			});
		} else {
			internalRefresh(clearSelection);
		}
	}	
	private void internalRefresh(boolean clearSelection) {
		Table table = _tableViewer.getTable();
		// Events can arrive after the widgets are disposed, so this check guards against that.
		if (table.isDisposed() == true) {
			return;
		}
		// Hidden tables are skipped entirely, and partVisible makes up for it later.
		if (table.isVisible()) {
			BusyIndicator.showBusy();
			// Redraw is turned off during the update, and the finally block restores it and the
			// busy cursor even if an exception is thrown.
			_tableViewer.getControl().setRedraw(false);
			try {
				if(clearSelection){
					_tableViewer.setSelection(StructuredSelection.EMPTY);
				}				
				updateEnablementOfElements();
				updateCheckbox();
				// The cache is cleared before the viewer refresh so the mapped-externally column
				// is recomputed from current data.
				_tableLabelProvider.clearMappedExternallyCache();
				_tableViewer.refresh();
			} finally {
				_tableViewer.getControl().setRedraw(true);
				BusyIndicator.showFree();
			}
		}
	}

	/**
	 * Finds the variable among the current table items by equals and selects the viewer element at
	 * that index, scrolling it into view. A variable that is filtered out or absent leaves the
	 * selection unchanged.
	 */
	public void selectVariableInTable(PasconnectInterfaceVar var){
		List<TableItem> tableItems = Arrays.asList(_tableViewer.getTable().getItems());
		int index = -1;
		for(TableItem tableItem : tableItems){
			if(tableItem.getData().equals(var)){
				index = tableItems.indexOf(tableItem);
				break;
			}
		}
		if(index!=-1){
			_tableViewer.setSelection(new StructuredSelection(_tableViewer.getElementAt(index)), true );
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Hands over the whole current selection, so multi-row selections reach the action as
		// well.
		_crossReferenceAction.setCrossReferenceObject(_tableViewer.getSelection());		
	}

	@Override
	public String getHelpID() {
		// The key used for context help in this editor.
		return "pasconnectinterfaceeditor";
	}
	/**
	 * The checkbox mirrors the stored sub-project flag, and the user can change it only with the
	 * EDIT_FS_ST_PROJECT privilege on an active project.
	 */
	private void updateCheckbox() {
		IPasProject project = getPasProject();
		_enablePasconnectInterface.setSelection(PASconnectUtils.isPASconnectSubProject(project));
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean hasPriveledge = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
		_enablePasconnectInterface.setEnabled(hasPriveledge && project.isActive());
	}

	private void updateEnablementOfElements() {
		IPasProject project = getPasProject();
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean hasPriveledge = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
		boolean isPasConnectSubProject = PASconnectUtils.isPASconnectSubProject(project);
		// The filter and the table are usable only when the user has the privilege, the project is
		// a PASconnect sub-project and the project is active.
		for(Control control : new Control[]{_filterText,_table}){
			control.setEnabled(hasPriveledge && isPasConnectSubProject && project.isActive());
		}
		// The folder and version controls are re-enabled here only for a sub-project with a stored
		// version; otherwise they keep their current state.
		if(isPasConnectSubProject){
			String storedVersion = PASconnectUtils.getPASconnectVersion(project);
			if(storedVersion !=null){
				for(Control control : new Control[]{_exchangeDirectory,_exchangeDirectoryButton,_defaultDirBtn,_exchangeDirectoryButton, _pasConnectVersion}){
					if(storedVersion.equalsIgnoreCase("1.2.*")){
						control.setEnabled(hasPriveledge && project.isActive());	
					}else{
						control.setEnabled(hasPriveledge && project.isActive());	
					}
				}
			}
		}
		// Updating each toolbar item re-evaluates the enablement of its command after the project
		// state has changed.
		for(IContributionItem item : _managedForm.getForm().getToolBarManager().getItems()){
			item.update();
		}
	}

	/**
	 * Keeps the combo and the stored project version in step on the default, VERSION_TYPES[0].
	 */
	private void initialiseDefaultPASConnectVersion(IPasProject project){
		_pasConnectVersion.setText(VERSION_TYPES[0]);
		PASconnectUtils.setPASconnectVersion(project, VERSION_TYPES[0]);
	}


}
