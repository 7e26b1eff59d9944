/*
 * Builds and drives a form page that edits a project's internal user database: a group table with
 * one column per privilege, a user table, and three password policy fields, each inside a
 * collapsible section of one sash. Both tables are JFace viewers fed from the project database,
 * ordered by comparators, narrowed by filter text and edited in place by editing-support objects
 * that share this page's feedback form, managed form and password error map. Add and delete change
 * the database without saving and only mark a section dirty. doSave writes the resource and
 * reloads the fields. createFormContent must run before the other public methods.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzHighlightTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.action.UserManagementDeleteAction;
import com.dravera.pas.platform.usermanagement.gui.action.UserManagementSelectAllAction;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.launch.UserManagementEditorSelection;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;
import com.dravera.pas.platform.usermanagement.privilege.control.UserAccessController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * 
 * The InternalUserDefinedEditor class provide a UI where we can define or manage
 * users, groups and password policy
 */
public class InternalUserDefinedEditor extends FormPage {

	/**
	 * The logger for the user actions
	 */
	private static Logger _logger = PlatformCorePlugin.getUserActionsLogger();

	// Page ID for the user management editor
	public static final String ID = "com.dravera.pas.platform.gui.usermanagement.editor.InternalUserDefinedEditor"; //$NON-NLS-1$

	// UI components of the editor file
	private Section _usersSection;
	private Section _usersGroupsSection;
	private Section _passwordPolicySection;

	// Section parts of the section ui components
	private SectionPart _usersSectionPart;
	private SectionPart _usersGroupsSectionPart;
	private SectionPart _passwordPolicySectionPart;

	// Database of the users and its Groups for the project
	private ProjectUserManagement _projectDatabase;

	// Pas project for which UI components are created in the editor file
	private IPasProject _pasProject;

	// Filters for group and user table
	private FilterGroupTablebyGroupName _filterGroupTablebyGroupName;
	private FilterUserTablebyGroupNameUserName _filterUserTablebyGroupNameUserName;

	// Comparatores for group and user table
	private ViewerComparatorUserTable viewerComparatorUserTable;
	private ViewerComparatorGroupTable viewerComparatorGroupTable;
	// Group table column index mapping
	private static Map<TableColumn, Integer> columnIndexmappingGroup = new HashMap<TableColumn, Integer>();

	// Table viewers for the group and user tables
	private TableViewer _userGroupTableViewer;
	private TableViewer _userTableViewer;
	// Buttons in the dialog
	private Button _addUserGroupButton;
	private Button _deleteUserGroupButton;
	private Button _buttonAddUser;
	private Button _buttonDeleteUser;
	// Text fields in the dialog
	private Text _userGroupsfilterText;
	private Text _usersfilterText;
	private Text _minPasswordLength;
	private Text _minNumberCount;
	private Text _minSpecialCharCount;

	// Feedback for errors in the editor file
	private Form _feedbackForm;
	private IManagedForm _managedForm;

	/**
	 * Table row under the last mouse-down in either table, or null when the press hit empty space.
	 * The MouseDown listeners of both context menus write it, and their MenuDetect listeners read
	 * it to cancel the menu when it is null.
	 */
	private TableItem clickOnItem = null;

	/**
	 * User behind the last user-table row pressed with the mouse. It keeps its old value when a
	 * press hits empty space or a non-user row, and the user-table MenuDetect listener compares it
	 * with the logged-in user.
	 */
	private DefinedUser user = null;

	// Action group for deletion and select all actions on group table
	private UserManagementDeleteAction _deleteActionGroup;
	private UserManagementSelectAllAction _selectAllActionGroup;

	// Action group for deletion and select all actions on user table
	private UserManagementDeleteAction _deleteActionUser;
	private UserManagementSelectAllAction _selectAllActionUser;

	// Edit support for the group name column, which is used to create the
	// combo box to select the group name from the dropdown list for a user
	private EditingSuppotInternalGroupsTableGroupName _groupNameEditingSupport;

	// Contains error texts and their associated users (if any). If a user does
	// not appear in this map, there is no error. Else, there is an error and the
	// error message to display will be the associated one in the map
	private HashMap<PObject, String> _errorMapForPasswordPolicy = new HashMap<PObject, String>();

	// the command IDs associated with the Form Heading toolbar items, e.g. 
	// import/export icons
	private static String[] FORM_HEADING_TOOLBAR_COMMAND_IDS = { 
		       "com.dravera.pas.platform.usermanagement.gui.export", 
		       "com.dravera.pas.platform.usermanagement.gui.import"}; 
	
	/**
	 * Classpath location of the error icon shown on a password policy warning label.
	 */
	public static final String IMESSAGEERROR_ICON = "/icons/iMessageProviderErrorIcon.png";
	/**
	 * Loaded when the instance is created, before the constructor body runs, and reused by the
	 * warning label of each password policy field.
	 */
	private Image IMESSAGEERROR_ICON_IMG = new Image(Display.getDefault(), InternalUserDefinedEditor.this.getClass()
			.getResourceAsStream(IMESSAGEERROR_ICON));
	
	/**
	 * Contruct the InternalUserDefinedEditor with the editor and its associated
	 * Pas Project
	 * 
	 * @param editor
	 * @param pasProject
	 */
	public InternalUserDefinedEditor(UserManagementEditor editor, IPasProject pasProject) {
		// Registers the page under ID with the editor title. The project database is resolved here
		// and again in updateEditorFields and reloadFromFile, so this field can later point to a
		// newer object.
		super(editor, ID, UserManagementGUIMessages.EDITOR_COMPOSITE_TITLETEXT);
		this._pasProject = pasProject;
		this._projectDatabase = ProjectUserManagementController.getProjectDatabase(this._pasProject);
	}

	/**
	 * Builds the page in this order: a header with a feedback form, a sash holding the group, user
	 * and password policy sections, the heading toolbar, and finally enablement and table input.
	 * The section order is required because createUsersSection hands the user viewer to the
	 * group-name editing support that createUserGroupsSection creates.
	 */
	protected void createFormContent(IManagedForm managedForm) {

		// Stored first because each section registers its SectionPart with this managed form, and
		// the editing supports receive it for error messages.
		this._managedForm = managedForm;
		super.createFormContent(managedForm);
		
		final FormToolkit toolkit = managedForm.getToolkit();
		final ScrolledForm scrolledForm = managedForm.getForm();
		scrolledForm.setAlwaysShowScrollBars(false);
		scrolledForm
				.setMinWidth(70);
		scrolledForm
				.setText(UserManagementGUIMessages.EDITOR_COMPOSITE_TITLETEXT
						+ ": " + this._pasProject.getName()); //$NON-NLS-1$
		// Decorates the heading, where the toolbar items added below and the form-level error
		// messages set elsewhere on this page appear.
		toolkit.decorateFormHeading(scrolledForm.getForm());

		final Composite body = scrolledForm.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final Composite overallComposite = toolkit.createComposite(body,
				SWT.NONE);
		overallComposite.setLayout(new GridLayout(1, false));
		overallComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final Composite header = toolkit.createComposite(overallComposite,
				SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(1).applyTo(header);
		GridDataFactory.fillDefaults().span(2, 1).grab(true, false).hint(100, 30).applyTo(header);
		// A separate small form in the header that carries the detailed error text. The editing
		// supports and password fields write to it, while the scrolled form itself only gets a
		// general error message.
		_feedbackForm = toolkit.createForm(header);
		GridDataFactory.fillDefaults().grab(true, true).hint(100, 30)
				.applyTo(_feedbackForm);
		
		final SashForm overallSash = new SashForm(overallComposite, SWT.HORIZONTAL | SWT.VERTICAL);
		overallSash.setLayout(new GridLayout());
		overallSash.setBackground(overallSash.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		GridData gdata = new GridData(GridData.FILL, SWT.FILL, true, true);
		// Preferred size hint for the sash holding the three sections; grabbing in both directions
		// lets it grow beyond that.
		gdata.widthHint = 925;
		gdata.heightHint = 500;
		overallSash.setLayoutData(gdata);
		
		// create form heading (toolbar) items, e.g. import/export 
		createToolbarActions(scrolledForm);    
		
		
        // create the GUI
		createUserGroupsSection(overallSash, toolkit);
		// Must follow createUserGroupsSection, because it calls setUserTableViewer on the
		// group-name editing support created there, which would still be null otherwise.
		createUsersSection(overallSash, toolkit);
		createSettingsSection(overallSash, toolkit);

		
		// Runs last because it enables the buttons, filter fields, password fields and delete
		// actions of all three sections and sets both table inputs.
		updateEditorFields(this._pasProject.isActive());
		// Recomputes the scrolled form layout now that all sections exist; the flag asks for
		// cached sizes to be flushed.
		scrolledForm.reflow(true);
	}

	/**
	 * Create the form heading (toolbar) items, e.g. the import/export buttons
	 * @param scrolledForm the form where the items should be added
	 */
    private void createToolbarActions(
  		  final ScrolledForm scrolledForm) {

 	  // Adds one push button per command ID to the form heading toolbar. The IDs come from
 	  // FORM_HEADING_TOOLBAR_COMMAND_IDS, so adding a command there adds a button here.
 	  final IToolBarManager toolBarManager = scrolledForm
  		  										.getToolBarManager(); 
 	  // create a separate item (button) for each Command ID configured
		  for(String commandId : FORM_HEADING_TOOLBAR_COMMAND_IDS) { 
 			// A null item ID is passed, so the item is identified only by its command. The page
 			// site serves as the service locator used to resolve the command.
 			toolBarManager.add(new CommandContributionItem( 
 					new CommandContributionItemParameter( 
 							this.getSite(), // IServiceLocator 
  							null, // id 
                             commandId, // command id 
                             CommandContributionItem.STYLE_PUSH 
 							)) 
 							); 
 		} 

 	  
 	  // inform the form that the toolbar has changed (has new items) 
   	  scrolledForm.updateToolBar(); 
    } 
    
  	/**
  	 * Enables or disables the editor controls and reloads the table inputs
  	 *
  	 * @param isActive
  	 */
	public void updateEditorFields(boolean isActive) {
		// Re-fetches the database on each call, so that enablement and table inputs reflect the
		// current object, for example after doSave.
		this._projectDatabase = ProjectUserManagementController.getProjectDatabase(this._pasProject);
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		// The USER_MANAGEMENT feature expression is evaluated for this project with false as the
		// fallback. Editing is allowed only when that feature holds and the project is active.
		boolean isEnable = authenticationService.evaluateFeatureExpression(this._pasProject, "USER_MANAGEMENT", false);
		boolean isEnabled = isActive && isEnable;
		
		this._addUserGroupButton.setEnabled(isEnabled);
		this._deleteUserGroupButton.setEnabled(isEnabled);
		this._deleteActionGroup.setEnabled(isEnabled);
	

		this._buttonAddUser.setEnabled(isEnabled);
		this._buttonDeleteUser.setEnabled(isEnabled);
		this._deleteActionUser.setEnabled(isEnabled);
		
		this._userGroupsfilterText.setEnabled(isEnabled);
		this._userGroupsfilterText.setEditable(isEnabled);
		this._usersfilterText.setEditable(isEnabled);
		this._usersfilterText.setEnabled(isEnabled);
		// Only the enabled state is set for the password fields, while the two filter fields also
		// get their editable flag.
		this._minPasswordLength.setEnabled(isEnabled);
		this._minNumberCount.setEnabled(isEnabled);
		this._minSpecialCharCount.setEnabled(isEnabled);
		// Table inputs are reset on every call, so changes made to the database since the last
		// call appear in both tables.
		setGroupTableInput();
		setUsersTableInput();
		// A new context menu is built and installed on each call. When editing is disabled, the
		// menu has no items.
		addGroupTableContextMenu(this._userGroupTableViewer.getTable(), isEnabled);
		addUserTableContextMenu(this._userTableViewer.getTable(), isEnabled);
		
	}
	/**
	 * Create the UI components Group section, group table, add and delete
	 * buttons and the listeners respectively
	 *
	 * @param overallSash
	 * @param toolkit
	 */
	private void createUserGroupsSection(SashForm overallSash, FormToolkit toolkit) {

		// Each section starts expanded with a twistie. Its expansion listener redistributes the
		// sash weights over the three sections.
		this._usersGroupsSection = toolkit.createSection(overallSash,
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED
						| ExpandableComposite.CLIENT_INDENT);
		this._usersGroupsSection.setText(UserManagementGUIMessages.GROUPSECTION_TEXT);
		this._usersGroupsSection.setLayout(new GridLayout());
		this._usersGroupsSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		addExpansionListener(this._usersGroupsSection, overallSash);
		
		// The SectionPart lets markDirty on this section flag the managed form, and so the editor,
		// as dirty. doSave later refreshes it.
		_usersGroupsSectionPart = new SectionPart(this._usersGroupsSection);
		this._managedForm.addPart(_usersGroupsSectionPart);

		Group usersGroup = new Group(this._usersGroupsSection, 1);
		usersGroup.setBackground(this._usersGroupsSection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		usersGroup.setLayout(new GridLayout());
		usersGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		this._usersGroupsSection.setClient(usersGroup);

		final Composite usersGroupsSectionComposite = toolkit.createComposite(
				usersGroup, SWT.NONE);
		// Two columns with zero margins: the filter field and table on the left, and the add and
		// delete buttons on the right.
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutZero();
		gridLayout.numColumns = 2;
		usersGroupsSectionComposite.setLayout(gridLayout);
		
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, false, true);
		usersGroupsSectionComposite.setLayoutData(gdata);

		final Composite tableComposite = toolkit.createComposite(
				usersGroupsSectionComposite, SWT.NONE);
		tableComposite.setLayout(new GridLayout());
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// Starts as grey placeholder text. The focus listener below swaps it for an empty black
		// field and attaches the key listener, then restores it when focus leaves an empty field.
		this._userGroupsfilterText = toolkit.createText(tableComposite,"", SWT.BORDER | SWT.SINGLE);
		this._userGroupsfilterText.setText(UserManagementGUIMessages.GROUPTABLE_FILTERTEXT);
		this._userGroupsfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		
		GridData filterTextData = new GridData(GridData.FILL_HORIZONTAL);
		filterTextData.grabExcessHorizontalSpace = false;
		filterTextData.horizontalSpan = 1;
		this._userGroupsfilterText.setLayoutData(filterTextData);

		// MULTI allows several groups to be selected for a single delete, and FULL_SELECTION
		// highlights whole rows.
		final Table table = toolkit.createTable(tableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		// Both listeners receive every EraseItem event of the table, in the order they are added.
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		table.addListener(SWT.EraseItem, new PilzHighlightTableListener());

		// create table viewer for the group table
		this._userGroupTableViewer = new TableViewer(table);
		// Enables cell-by-cell keyboard navigation and the editor activation rules of
		// addKeyboardNavigation for this viewer.
		addKeyboardNavigation(this._userGroupTableViewer);
		// privilege columns are identified by their privilege number
		String[] columnNames = { "", UserManagementGUIMessages.GROUPTABLE_GROUPNAME_COLUMNTEXT, Integer.toString(1001),
				Integer.toString(1002), Integer.toString(1003),
				Integer.toString(1004), Integer.toString(1005), Integer.toString(1006), Integer.toString(1007), UserManagementGUIMessages.GROUPTABLE_COMMENT_COLUMNTEXT };
		
		// Tool tips line up with columnNames by index: entries 2 to 8 describe the privilege
		// columns 1001 to 1007. Index 9, the comment column, has no entry and is never read,
		// because only privilege columns set a tool tip.
		String[] columnTTips = { "", "",
				UserManagementGUIMessages.GROUP_READPROJECT_PRIVILEGE,
				UserManagementGUIMessages.GROUP_NONSAFETYRELATED_PRIVILEGE,
				UserManagementGUIMessages.GROUP_APPLICATIONPARAMETERS_PRIVILEGE,
				UserManagementGUIMessages.GROUP_SAFETYRELATED_PRIVILEGE,
				UserManagementGUIMessages.GROUP_PROTECTBLOCKs_PRIVILEGE,
				UserManagementGUIMessages.GROUP_DOWNLOAD_PRIVILEGE,
				UserManagementGUIMessages.GROUP_USER_MANAGEMENT_PRIVILEGE};
		
		// Each column's role is chosen by its header text: group name, comment, the blank first
		// column, or otherwise a privilege number parsed from the text.
		for (int i = 0; i < columnNames.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			// Wide, resizable column that shows the group name and is edited in place.
			if (columnNames[i].equals(UserManagementGUIMessages.GROUPTABLE_GROUPNAME_COLUMNTEXT)) {
				column.setWidth(230);
				column.setText(columnNames[i]);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userGroupTableViewer, column);
				// Kept in _groupNameEditingSupport because createUsersSection later hands it the
				// user viewer.
				this._groupNameEditingSupport = new EditingSuppotInternalGroupsTableGroupName(
						this._userGroupTableViewer, this._pasProject,
						this._feedbackForm, this._managedForm,
						this._usersGroupsSectionPart,
						this._errorMapForPasswordPolicy);
				tableViewerColumn.setEditingSupport(this._groupNameEditingSupport);
			}
			else if (columnNames[i].equals(UserManagementGUIMessages.GROUPTABLE_COMMENT_COLUMNTEXT)) {
				// Comment column, wide and resizable, with its own editing support. It has no
				// image, so the sort wiring below attaches no listener to it.
				column.setWidth(360);
				column.setText(columnNames[i]);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userGroupTableViewer, column);
				tableViewerColumn.setEditingSupport(new EditingSuppotInternalGroupsTableComments(
						this._userGroupTableViewer, this._pasProject,
						this._feedbackForm, this._managedForm,
						this._usersGroupsSectionPart,
						this._errorMapForPasswordPolicy));
			}
			else if (columnNames[i].equals("")) {
				// Narrow fixed first column with no header text and no editing support. It gets
				// neither an image nor a sort listener.
				column.setWidth(40);
				column.setResizable(false);
				column.setText(columnNames[i]);
			}
			else {
				// Privilege column. The header text holds the privilege number, and each number
				// from 1001 to 1007 selects its own editing-support class.
				int columnPrivilege = Integer.parseInt(columnNames[i]);
				switch (columnPrivilege) {
				case 1001:
					TableViewerColumn tableViewerColumn = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeRead(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				case 1002:
					TableViewerColumn tableViewerColumn2 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn2
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeNonSafety(
									this._userGroupTableViewer,
									this._pasProject, this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				case 1003:
					TableViewerColumn tableViewerColumn3 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn3
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeAP(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				case 1004:
					TableViewerColumn tableViewerColumn4 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn4
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeSafety(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				case 1005:					
					TableViewerColumn tableViewerColumn5 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn5
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegePB(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;	
				case 1006:					
					TableViewerColumn tableViewerColumn6 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn6
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeDownload(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				case 1007:					
					TableViewerColumn tableViewerColumn7 = new TableViewerColumn(
							this._userGroupTableViewer, column);
					tableViewerColumn7
							.setEditingSupport(new EditingSuppotInternalGroupsTablePrivilegeUserManagement(
									this._userGroupTableViewer, this._pasProject,
									this._usersGroupsSectionPart,
									this._errorMapForPasswordPolicy,
									this._feedbackForm, this._managedForm));
					break;
				}
				// i - 1 to get the correct matching of the image
				column.setWidth(30);
				// Icons are numbered from 1. For i = 2, the column of privilege 1001, the file
				// /icons/1.png is loaded; for i = 8 it is /icons/7.png.
				column.setImage(new Image(Display.getDefault(), this.getClass().getResourceAsStream("/icons/" + (i-1) + ".png"))); //$NON-NLS-1$
				column.setResizable(false);
				// No text is set on privilege columns, so the tool tip is their only description.
				// The sort wiring below recognises them by their image.
				column.setToolTipText(columnTTips[i]); 
			}
			// Records each column's creation index, 0 to 9, so the sort listener can pass a
			// privilege column's index to the comparator. The map is static and keyed by the
			// column widget.
			columnIndexmappingGroup.put(column, i);
		}
		// Packs the table to the preferred size of its columns.
		table.pack();

		// set the button composite on the group section
		Composite buttonComposite = toolkit
				.createComposite(usersGroupsSectionComposite);
		buttonComposite.setLayout(new GridLayout());
		addGroupSectionButtons(toolkit, buttonComposite);

		// Clicking the group name header sorts by column 1 and shows the comparator's direction as
		// the header's sort arrow. Clicking a privilege header sorts by that column's index from
		// the map but leaves the table's sort column and arrow unchanged.
		Listener sortListener = new Listener() {
			public void handleEvent(Event e) {
				// determine new sort column and direction
				TableColumn sortColumn = (TableColumn) e.widget;

				if (sortColumn.getText().equals(UserManagementGUIMessages.GROUPTABLE_GROUPNAME_COLUMNTEXT)) {
					InternalUserDefinedEditor.this.viewerComparatorGroupTable.setColumn(1);
					table.setSortColumn(sortColumn);
					table.setSortDirection(InternalUserDefinedEditor.this.viewerComparatorGroupTable.getDirection());	
					InternalUserDefinedEditor.this._userGroupTableViewer.refresh();
				}
				else {
					// Privilege columns map to 2 to 8, so they pass this check. Index 0 or 1 would
					// not reach the comparator.
					if (columnIndexmappingGroup.get(sortColumn) > 1) {
						InternalUserDefinedEditor.this.viewerComparatorGroupTable.setColumn(columnIndexmappingGroup.get(sortColumn));
						InternalUserDefinedEditor.this._userGroupTableViewer.refresh();
					}
				}

			}
		};
		// Only the group name column and the columns with an image, which are the privilege
		// columns, get the sort listener. The blank and comment columns do not.
		for (TableColumn column : table.getColumns()) {
			if (column.getText().equals(UserManagementGUIMessages.GROUPTABLE_GROUPNAME_COLUMNTEXT)) {
				column.addListener(SWT.Selection, sortListener);
			}
			else if (column.getImage() != null) {
				column.addListener(SWT.Selection, sortListener);
			}
		}

		// The comparator field must be set before any header click reaches the sort listener,
		// which reads it on each click.
		this.viewerComparatorGroupTable = new ViewerComparatorGroupTable();
		this._userGroupTableViewer.setComparator(this.viewerComparatorGroupTable);
		this._userGroupTableViewer.setContentProvider(new InternalGroupsTableContentProvider());
		this._userGroupTableViewer.setLabelProvider(new InternalGroupsTableLabelProvider(this._userGroupTableViewer,
				this._pasProject));
		// Whenever the first selected element is a group, recomputes the shared error map for that
		// selection and updates the feedback and form messages. No user name is passed here.
		this._userGroupTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object selection = (((IStructuredSelection) InternalUserDefinedEditor.this._userGroupTableViewer.getSelection()).getFirstElement());
				if (selection instanceof UserGroup) {
					UserManagementUtils.setValidationErrorMapAndFeedBack(
							InternalUserDefinedEditor.this._errorMapForPasswordPolicy,
							InternalUserDefinedEditor.this._userGroupTableViewer, InternalUserDefinedEditor.this._pasProject,
							selection, InternalUserDefinedEditor.this._feedbackForm,
							InternalUserDefinedEditor.this._managedForm, null);
				}
			}
		});
		
		// Filter for the group name
		KeyListener keyListener = new KeyAdapter() {
			// Each key release copies the field text into the group filter and refreshes the
			// table, so the table narrows as the user types.
			public void keyReleased(KeyEvent ke) {
				_filterGroupTablebyGroupName.setSearchText(_userGroupsfilterText.getText());
				_userGroupTableViewer.refresh();
			}
		};

		// The key listener is attached only when the placeholder is cleared on focus, and removed
		// only when focus leaves an empty field. A field left holding real filter text therefore
		// keeps its single listener.
		FocusListener focusListener = new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				
				if (InternalUserDefinedEditor.this._userGroupsfilterText.getText().equals(UserManagementGUIMessages.GROUPTABLE_FILTERTEXT)) {
					InternalUserDefinedEditor.this._userGroupsfilterText.addKeyListener(keyListener);
					InternalUserDefinedEditor.this._userGroupsfilterText.setText("");
					InternalUserDefinedEditor.this._userGroupsfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
					// Resets the filter to the now empty text so all groups show again.
					_filterGroupTablebyGroupName.setSearchText(InternalUserDefinedEditor.this._userGroupsfilterText.getText());
					_userGroupTableViewer.refresh();
				}	
			}

			@Override
			public void focusLost(FocusEvent e) {
				
				if (InternalUserDefinedEditor.this._userGroupsfilterText.getText().equals("")) {
					// An empty field gets its grey placeholder back. The filter already holds the
					// empty text, so the table stays unfiltered.
					InternalUserDefinedEditor.this._userGroupsfilterText.setText(UserManagementGUIMessages.GROUPTABLE_FILTERTEXT);
					InternalUserDefinedEditor.this._userGroupsfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
					InternalUserDefinedEditor.this._userGroupsfilterText.removeKeyListener(keyListener);
				}					
			}
		};
		this._userGroupsfilterText.addFocusListener(focusListener);
		
		// The listeners above read _filterGroupTablebyGroupName only when they fire, so creating
		// it here, after them, is enough.
		this._filterGroupTablebyGroupName = new FilterGroupTablebyGroupName();
		this._userGroupTableViewer.addFilter(this._filterGroupTablebyGroupName);
		// Select-all and delete actions for the group table. The delete action receives true here
		// and false for the user table, and updateEditorFields enables or disables it together
		// with the buttons.
		this._selectAllActionGroup = new UserManagementSelectAllAction(this._userGroupTableViewer, this);
		this._deleteActionGroup = new UserManagementDeleteAction(this, true);
	}
	
	/**
	 * Installs a focus-cell manager that draws the focused cell, together with a column editor
	 * activation strategy, on the viewer.
	 */
	private void addKeyboardNavigation(TableViewer viewer) {
		
		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(viewer, new FocusCellOwnerDrawHighlighter(viewer));
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(viewer) {
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				// Cell editors open on tab traversal, on a mouse click that selects a cell, on
				// Enter, and when started from code. No other key press opens an editor.
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL 
						|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION
						|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && event.keyCode == SWT.CR)
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC;
			}
		};

		// Binds the focus manager and the activation strategy to the viewer, with the feature
		// flags given as the literal 32.
		TableViewerEditor.create(viewer, focusCellManager, actSupport, 32); 
	}

	/**
	 * Set the group tableviewer input
	 */
	private void setGroupTableInput() {
		// Hands the database's current group list to the viewer, which rebuilds its rows through
		// the content provider, filter and comparator.
		this._userGroupTableViewer.setInput(this._projectDatabase.getProjectInternalDatabase().getUserGroup());
	}

	/**
	 * Add the add and delete buttons below the group table viewer
	 * 
	 * @param toolkit
	 * @param buttonComposite
	 */
	private void addGroupSectionButtons(FormToolkit toolkit,
			Composite buttonComposite) {
		this._addUserGroupButton = toolkit.createButton(buttonComposite,
				UserManagementGUIMessages.GROUPTABLE_ADDBUTTON_TEXT, SWT.NONE);
		this._addUserGroupButton
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		this._addUserGroupButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// After an add, focus goes back to the table so keyboard navigation continues
				// there rather than on the button.
				addToGroupTable();
				_userGroupTableViewer.getTable().forceFocus();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		this._deleteUserGroupButton = toolkit
				.createButton(buttonComposite,
						UserManagementGUIMessages.GROUPTABLE_DELBUTTON_TEXT,
						SWT.NONE);
		this._deleteUserGroupButton
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		this._deleteUserGroupButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteFromGroupTable();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}

	

	/**
	 * Items and mouse listeners are added only when editing is enabled. The menu itself is always
	 * replaced, so a disabled page shows an empty menu.
	 */
	private void addGroupTableContextMenu(final Table table, boolean isEnabled) {
		
		Menu contextMenu = new Menu(table);
		table.setMenu(contextMenu);
		
		if (isEnabled) {
			
			MenuItem mItem1 = new MenuItem(contextMenu, SWT.PUSH);
			mItem1.setText(UserManagementGUIMessages.GROUPTABLE_ADDBUTTON_TEXT);
			mItem1.addListener(SWT.Selection, event -> {addToGroupTable();});
			
			MenuItem mItem2 = new MenuItem(contextMenu, SWT.PUSH);
			mItem2.setText(UserManagementGUIMessages.GROUPTABLE_DELBUTTON_TEXT);
			mItem2.addListener(SWT.Selection, event -> {deleteFromGroupTable();});
			
			MenuItem mItem3 = new MenuItem(contextMenu, SWT.PUSH);
			mItem3.setText(UserManagementGUIMessages.TABLE_CONTEXTMENU_SELECTALL_TEXT);
			mItem3.addListener(SWT.Selection, event -> {selectAll(table);});

			// Remembers which row, if any, the mouse went down on, before the context menu is
			// detected.
			table.addListener(SWT.MouseDown, new Listener() {

				@Override
				public void handleEvent(Event event) {
					Point pt = new Point(event.x, event.y);
					clickOnItem = table.getItem(pt);
				}
			});

			// Cancels the context menu when the last press hit empty table space, so the menu only
			// opens over a row.
			table.addListener(SWT.MenuDetect, new Listener() {

				@Override
				public void handleEvent(Event event) {
					if (clickOnItem == null) {
						event.doit = false;
					}
				}
			});
			
		}
	}


	/**
	 * Adds a new group to the group table and selects it
	 */
	private void addToGroupTable() {
		// The controller returns a message string. Only the too-many-groups message stops the add;
		// any other result lets it proceed.
		String message = UserGroupController
				.validateMaxNumGroups(this._projectDatabase);
		if (message.equals(UserManagementMessages.USERMANAGEMENT_USERGROUP_TOO_MANY)) {
			UserManagementUtils.displayErrorDialog(message);
		} else {
			UserGroupController ugc = new UserGroupController();
			// Creates an empty group under a fresh name picked from the database and adds it
			// without saving.
			UserGroup group = ugc.createEmptyUserGroup(this._projectDatabase,
					UserManagementUtils
							.findNewUserGroupName(this._projectDatabase));

			// The input is reloaded before selecting; otherwise the viewer would not yet have a
			// row for the new group.
			setGroupTableInput();
			// Looks up a user by the new group's name. When one exists, that user is assigned the
			// new group without saving.
			DefinedUser user = UserController.searchUserForGroup(
					this._projectDatabase, group.getName());
			if (user != null) {
				UserController control = new UserController();
				control.setUsersUserGroupNoSave(this._pasProject, user, group);
			}
			String userName = user != null ? user.getName() : null;
			// Selects and reveals the element in the last row of the sorted and filtered table.
			// setSelection also runs the group selection listener, which updates the feedback.
			if (this._userGroupTableViewer.getTable().getItemCount() > 0) {
				this._userGroupTableViewer.setSelection(new StructuredSelection(
						this._userGroupTableViewer.getElementAt(this._userGroupTableViewer
								.getTable().getItemCount() - 1)), true);
			}
			else {
				// With no rows to select, the error map is still recomputed for the group viewer.
				UserManagementUtils.setValidationErrorMap(this._errorMapForPasswordPolicy, 
						this._userGroupTableViewer, this._pasProject, userName);
			}
			
			// The user table's error state is recomputed as well, since a user may just have been
			// assigned the new group.
			UserManagementUtils.setValidationErrorMap(this._errorMapForPasswordPolicy, 
					this._userTableViewer, this._pasProject, userName);
			this._userTableViewer.refresh();
			// Marks only the group section dirty; nothing is written until doSave.
			this._usersGroupsSectionPart.markDirty();
			this._userGroupTableViewer.refresh();
		}
	}

	/**
	 * Deletes the selected groups from the group table and selects the
	 * neighbouring entry afterwards
	 */
	public void deleteFromGroupTable() {

		// Handles one group or several groups; a selection that contains anything other than
		// groups is ignored. Afterwards a row near the old selection is selected again.
		UserGroupController ugc = new UserGroupController();

		IStructuredSelection selection = (IStructuredSelection) this._userGroupTableViewer
				.getSelection();
		// Stays -1 when nothing is deleted, which later leads to the clear-messages branch.
		int selectionAfterDelete = -1;

		if (selection.size() != 0) {

			if ((selection.size() == 1)
					&& (selection.getFirstElement() instanceof UserGroup)) {

				UserGroup group = (UserGroup) selection.getFirstElement();

				// validateDelete returns a message. Only the cannot-delete-privilege message
				// blocks a single delete, which then stops with an error dialog and leaves the
				// table and selection untouched.
				String msg = UserGroupController.validateDelete(
						this._projectDatabase, group, group.getName());
				
				if (msg
						.equals(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_DELETE_PRIVILEGE)) {
					UserManagementUtils.displayErrorDialog(msg);
					return;
				}
				
				// save position of selection for refresh
				selectionAfterDelete = this._userGroupTableViewer.getTable().getSelectionIndex();

				ugc.deleteUserGroupNoSave(this._pasProject,
						this._projectDatabase.getProjectInternalDatabase(), group);

				this.setGroupTableInput();

			} else if (selection.size() > 1) {

				// A mixed selection returns before anything is deleted or refreshed.
				for (Object item : selection.toList()) {
					if (!(item instanceof UserGroup)) {
						return;
					}
				}

				// save position of selection for refresh
				selectionAfterDelete = this._userGroupTableViewer.getTable().getSelectionIndex();					
				
				for (Object element : selection.toList()) {
					UserGroup group = (UserGroup) element;
					
					String msg = UserGroupController.validateDelete(
							this._projectDatabase, group, group.getName());
					// Each group is checked on its own. A rejected group raises its own dialog,
					// and the others are still deleted.
					if (msg.equals(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_DELETE_PRIVILEGE)) {

						UserManagementUtils.displayErrorDialog(msg);
					}
					else {
						ugc.deleteUserGroupNoSave(this._pasProject,
								this._projectDatabase.getProjectInternalDatabase(),
								(UserGroup) element);
					}
				}

				this.setGroupTableInput();
			}

			// Keeps the saved index if that row still exists, else takes the new last row.
			// Example: with five rows and index 4 selected and deleted, four rows remain; 4 is not
			// below 4, so index 3 is selected. An empty table gives -1.
			int itemIndex = (selectionAfterDelete < this._userGroupTableViewer.getTable().getItemCount())
					? selectionAfterDelete
					: (this._userGroupTableViewer.getTable().getItemCount() - 1);

			if (itemIndex != -1) {
				this._userGroupTableViewer.setSelection(new StructuredSelection(this._userGroupTableViewer
						.getElementAt(itemIndex)), true);
			} else {
				// Nothing is left to select, so the feedback text is cleared, and the form message
				// too when the user table is also empty.
				this._feedbackForm.setMessage("", SWT.NONE);
				if(this._userTableViewer.getTable().getItemCount() == 0) {
					this._managedForm.getForm().setMessage("", SWT.NONE);
				}
			}
			
			// Recomputes the user table's error map without a particular user name, then refreshes
			// both tables before marking the group section dirty.
			UserManagementUtils.setValidationErrorMap(this._errorMapForPasswordPolicy, 
					this._userTableViewer, this._pasProject, null);
			this._userTableViewer.refresh();
			this._userGroupTableViewer.refresh();
			this._usersGroupsSectionPart.markDirty();
		}
	}

	/**
	 * Create the UI components Users section, user table, add and delete
	 * buttons and the listeners respectively
	 *
	 * @param overallSash
	 * @param toolkit
	 */
	private void createUsersSection(SashForm overallSash, FormToolkit toolkit) {

		// Builds the user section the same way as the group section: a placeholder filter field, a
		// multi-selection table, add and delete buttons, sorting, filtering, and the select-all
		// and delete actions. Each user column has its own editing support.
		this._usersSection = toolkit.createSection(overallSash,
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED
						| ExpandableComposite.CLIENT_INDENT);
		this._usersSection.setText(UserManagementGUIMessages.USERSECTION_TEXT);
		this._usersSection.setLayout(new GridLayout());
		this._usersSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		addExpansionListener(this._usersSection, overallSash);
		
		this._usersSectionPart = new SectionPart(this._usersSection);
		this._managedForm.addPart(_usersSectionPart);
		
		Group groupFieldGroup = new Group(this._usersSection, 1);
		groupFieldGroup.setBackground(this._usersSection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		groupFieldGroup.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		groupFieldGroup.setLayout(new GridLayout());

		this._usersSection.setClient(groupFieldGroup);
		
		Composite usersSectionComposite = toolkit.createComposite(groupFieldGroup, SWT.NONE);
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutZero();
		gridLayout.numColumns = 2;
		usersSectionComposite.setLayout(gridLayout);
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, false, true);
		usersSectionComposite.setLayoutData(gdata);

		final Composite forTableComposite = toolkit.createComposite(
				usersSectionComposite, SWT.NONE);
		forTableComposite.setLayout(new GridLayout());
		forTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		this._usersfilterText = toolkit.createText(forTableComposite, "", SWT.BORDER | SWT.SINGLE);
		this._usersfilterText.setText(UserManagementGUIMessages.USERTABLE_FILTERTEXT);
		this._usersfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		
		GridData filterTextData = new GridData(GridData.FILL_HORIZONTAL);
		filterTextData.grabExcessHorizontalSpace = false;
		filterTextData.horizontalSpan = 1;
		this._usersfilterText.setLayoutData(filterTextData);

		final Table table = toolkit.createTable(forTableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		table.addListener(SWT.EraseItem, new PilzHighlightTableListener());
		
		// create table viewer for the users table
		this._userTableViewer = new TableViewer(table);
		// Gives the group table's group-name editing support access to the user table; this is why
		// the group section must be built first.
		this._groupNameEditingSupport.setUserTableViewer(this._userTableViewer);
		addKeyboardNavigation(this._userTableViewer);
		// Column order matters, because the index stored with setData below is the position in
		// this array.
		String[] columnNames = { "", UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT,
				UserManagementGUIMessages.USERTABLE_USERGROUP_COLUMNTEXT,
				UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT,
				UserManagementGUIMessages.USERTABLE_CONFIRMPASSWORD_COLUMNTEXT };
		for (int i = 0; i < columnNames.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			if (columnNames[i].equals(UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT)) {
				column.setWidth(235);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userTableViewer, column);

				tableViewerColumn
						.setEditingSupport(new EditingSuppotInternalUsersTableUserName(this._userTableViewer, this._pasProject,
								this._feedbackForm, this._managedForm,
								this._usersSectionPart, this._errorMapForPasswordPolicy));

			} else if (columnNames[i]
					.equals(UserManagementGUIMessages.USERTABLE_USERGROUP_COLUMNTEXT)) {
				column.setWidth(215);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userTableViewer, column);
				tableViewerColumn
						.setEditingSupport(new EditingSuppotInternalUsersTableGroupName(
								this._userTableViewer, this._pasProject,
								this._projectDatabase, this._feedbackForm,
								this._managedForm, this._usersSectionPart,
								this._errorMapForPasswordPolicy));

			} else if (columnNames[i]
					.equals(UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT)) {
				column.setWidth(155);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userTableViewer, column);
				tableViewerColumn
						.setEditingSupport(new EditingSuppotInternalUsersTablePwd(
								this._userTableViewer, this._pasProject,
								this._feedbackForm, this._managedForm,
								this._usersSectionPart,
								this._errorMapForPasswordPolicy));

			} else if (columnNames[i]
					.equals(UserManagementGUIMessages.USERTABLE_CONFIRMPASSWORD_COLUMNTEXT)) {
				column.setWidth(155);
				column.setResizable(true);
				TableViewerColumn tableViewerColumn = new TableViewerColumn(
						this._userTableViewer, column);
				tableViewerColumn
						.setEditingSupport(new EditingSuppotInternalUsersTablePwdConfirm(
								this._userTableViewer, this._pasProject,
								this._feedbackForm, this._managedForm,
								this._usersSectionPart,
								this._errorMapForPasswordPolicy));

				// prevent to shrink the Confirm column to 0
				column.addControlListener(new ControlListener() {

					@Override
					public void controlMoved(ControlEvent e) {
					}

					@Override
					public void controlResized(ControlEvent e) {

						// Any resize that would leave the column under 20 pixels wide is pushed
						// back to 20.
						if (column.getWidth() < 20) {
							column.setWidth(20);
						}
					}
				});
			} else if (columnNames[i].equals("")) {
				// Blank first column, fixed at 50 pixels, with no editing support and no sort
				// listener.
				column.setWidth(50);
				column.setResizable(false);
			}

			// set the text also for the columns with images
			column.setText(columnNames[i]);
			// save the creation index for the sorting procedure
			column.setData(i);
		}

		// Zero-width filler column at the end of the table
		TableColumn column = new TableColumn(table, SWT.NONE);
		// Zero-width, fixed filler after the five columns. Its empty text keeps the sort wiring
		// below from attaching a listener to it.
		column.setWidth(0);
		column.setResizable(false);

		Listener sortListener = new Listener() {
			public void handleEvent(Event e) {
				// determine new sort column and direction
				TableColumn sortColumn = (TableColumn) e.widget;
				// The clicked header becomes the sort column before the branch. Only the user name
				// branch (column 1) and the user group branch (column 2) set the comparator and
				// the sort arrow.
				table.setSortColumn(sortColumn);
				if (sortColumn.getText().equals(UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT)) {
					InternalUserDefinedEditor.this.viewerComparatorUserTable.setColumn(1);
					table.setSortDirection(InternalUserDefinedEditor.this.viewerComparatorUserTable.getDirection());
					InternalUserDefinedEditor.this._userTableViewer.refresh();
				}
				else if (sortColumn.getText().equals(UserManagementGUIMessages.USERTABLE_USERGROUP_COLUMNTEXT)) {
					InternalUserDefinedEditor.this.viewerComparatorUserTable.setColumn(2);
					table.setSortDirection(InternalUserDefinedEditor.this.viewerComparatorUserTable.getDirection());
					InternalUserDefinedEditor.this._userTableViewer.refresh();
				}
			}
		};
		for (TableColumn tablecolumn : table.getColumns()) {
			// Sorting is wired only to columns with text other than the two password columns,
			// which leaves user name and user group; the blank and filler columns have empty text.
			if (!tablecolumn.getText().equals("") && !tablecolumn.getText().equals(UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT) 
					&& !tablecolumn.getText().equals(UserManagementGUIMessages.USERTABLE_CONFIRMPASSWORD_COLUMNTEXT)) {
				tablecolumn.addListener(SWT.Selection, sortListener);
			}
		}

		// set the buttons composite on the users section
		Composite buttonComposite = toolkit.createComposite(usersSectionComposite);
		buttonComposite.setLayout(new GridLayout());
		addUserSectionButtons(toolkit, buttonComposite);

		this.viewerComparatorUserTable = new ViewerComparatorUserTable();
		this._userTableViewer.setComparator(this.viewerComparatorUserTable);

		this._userTableViewer.setContentProvider(new InternalUsersTableContentProvider());
		this._userTableViewer.setLabelProvider(new InternalUsersTableLabelProvider(this._userTableViewer, this._pasProject));
		// On selecting a user, the delete button is disabled for the user logged into this
		// project; otherwise it is enabled under the same feature-and-active rule as in
		// updateEditorFields. The error map and feedback are then updated for that user.
		this._userTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object selection = (((IStructuredSelection) InternalUserDefinedEditor.this._userTableViewer.getSelection()).getFirstElement());
				if (selection instanceof DefinedUser) {
					
					DefinedUser definedUser = (DefinedUser) selection;
					
					ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
					String userName = projectUserLoggedInManager.get(InternalUserDefinedEditor.this._pasProject);
					if(definedUser.getName().equals(userName)) {
						InternalUserDefinedEditor.this._buttonDeleteUser.setEnabled(false);
					}
					else {
						IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
						boolean isEnable = authenticationService.evaluateFeatureExpression(InternalUserDefinedEditor.this._pasProject, "USER_MANAGEMENT", false);
						InternalUserDefinedEditor.this._buttonDeleteUser.setEnabled(isEnable && (InternalUserDefinedEditor.this._pasProject.isActive()));
					} 
					
					UserManagementUtils.setValidationErrorMapAndFeedBack(
							InternalUserDefinedEditor.this._errorMapForPasswordPolicy,
							InternalUserDefinedEditor.this._userTableViewer, InternalUserDefinedEditor.this._pasProject,
							selection, InternalUserDefinedEditor.this._feedbackForm, InternalUserDefinedEditor.this._managedForm,
							definedUser.getName());
				}
			}
		});
	
		// Filter for the username
		KeyListener keyListener = new KeyAdapter() {
			// Mirrors the group filter: each key release copies the text into the user filter and
			// refreshes the table.
			public void keyReleased(KeyEvent ke) {		
				_filterUserTablebyGroupNameUserName.setSearchText(_usersfilterText.getText());
				_userTableViewer.refresh();
			}
		};

		// Same placeholder handling as the group filter field, so the key listener exists only
		// while the field holds real text.
		FocusListener focusListener = new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				
				if (InternalUserDefinedEditor.this._usersfilterText.getText().equals(UserManagementGUIMessages.USERTABLE_FILTERTEXT)) {
					InternalUserDefinedEditor.this._usersfilterText.addKeyListener(keyListener);
					InternalUserDefinedEditor.this._usersfilterText.setText("");
					InternalUserDefinedEditor.this._usersfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
					_filterUserTablebyGroupNameUserName.setSearchText(InternalUserDefinedEditor.this._usersfilterText.getText());
					_userTableViewer.refresh();
				}	
			}
			@Override
			public void focusLost(FocusEvent e) {
				
				if (InternalUserDefinedEditor.this._usersfilterText.getText().equals("")) {
					InternalUserDefinedEditor.this._usersfilterText.setText(UserManagementGUIMessages.USERTABLE_FILTERTEXT);
					InternalUserDefinedEditor.this._usersfilterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
					InternalUserDefinedEditor.this._usersfilterText.removeKeyListener(keyListener);
				}					
			}
		};
		this._usersfilterText.addFocusListener(focusListener);	

		this._filterUserTablebyGroupNameUserName = new FilterUserTablebyGroupNameUserName();
		this._userTableViewer.addFilter(this._filterUserTablebyGroupNameUserName);
		
		// Actions for the user table; the false passed to the delete action distinguishes it from
		// the group one.
		this._selectAllActionUser = new UserManagementSelectAllAction(this._userTableViewer, this);
		this._deleteActionUser = new UserManagementDeleteAction(this, false);
	}

	/**
	 * Create the UI components Settings section --> Password policy section,
	 * its composite, label and text fields respectively
	 *
	 * @param overallSash
	 * @param toolkit
	 */
	private void createSettingsSection(SashForm overallSash,
			FormToolkit toolkit) {

		// Builds the password policy section with one row per setting, each made of a label, a
		// field and a hidden warning, and fills the fields from the stored policy.
		this._passwordPolicySection = toolkit.createSection(overallSash,
				ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED
						| ExpandableComposite.CLIENT_INDENT);
		this._passwordPolicySection.setText(UserManagementGUIMessages.PASSWORDPOLICYSECTION_TEXT);
		this._passwordPolicySection.setLayout(new GridLayout());
		this._passwordPolicySection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		addExpansionListener(this._passwordPolicySection, overallSash);
		
		this._passwordPolicySectionPart = new SectionPart(this._passwordPolicySection);
		this._managedForm.addPart(this._passwordPolicySectionPart);

		Group passwordGroup = new Group(this._passwordPolicySection, 1);
		passwordGroup.setBackground(this._passwordPolicySection.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		passwordGroup.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		passwordGroup.setLayout(new GridLayout(2, true));

		this._passwordPolicySection.setClient(passwordGroup);
		Composite passwordSectionComposite = toolkit
				.createComposite(passwordGroup, SWT.NONE);
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutZero();
		// Three equal-width columns hold, per row, the label, the text field and the warning label
		// created by createPasswordPolicyEntry.
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = true;
		passwordSectionComposite.setLayout(gridLayout);
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, false);
		// Rows appear in creation order: minimum number count, then minimum special character
		// count, then minimum length.
		passwordSectionComposite.setLayoutData(gdata);
		
		// Evaluate Password Policy
		PasswordPolicy passPolicy = PasswordPolicyController.getPasswordPolicy(this._projectDatabase);


		// Password Policy - Min Number Count
		this._minNumberCount = createPasswordPolicyEntry(toolkit, passwordSectionComposite,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_INVALID_ENTRY, passPolicy.getMinNumberCount(), gdata);				

		// Password Policy - Min Special Char Count
		this._minSpecialCharCount = createPasswordPolicyEntry(toolkit, passwordSectionComposite,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_INVALID_ENTRY, passPolicy.getMinSpecialCharCount(), gdata);				
		
		// Password Policy - Min Password Length
		this._minPasswordLength = createPasswordPolicyEntry(toolkit, passwordSectionComposite,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH,
				UserManagementGUIMessages.PASSWORDPOLICYGROUP_INVALID_ENTRY, passPolicy.getMinLength(), gdata);			
	}

	/**
	 * Creates one policy row and returns its text field. textlabel is shown as the label and also
	 * identifies which policy value the field edits, so each later check compares it with the
	 * three label messages. The listeners validate each change, store accepted values through
	 * PasswordPolicyController, and restore the stored value on focus loss when the entry was not
	 * accepted.
	 */
	private Text createPasswordPolicyEntry(FormToolkit toolkit, Composite parent, String textlabel, String warningLabel, int initValue, Object data) {
		
		toolkit.createLabel(parent, textlabel);

		// The initial value is set before the modify listener exists, so building the row neither
		// validates the value nor marks the section dirty.
		final Text textField = toolkit.createText(parent, String.valueOf(initValue), SWT.BORDER);
		textField.setLayoutData(data);
		// Typed input is capped at four characters.
		textField.setTextLimit(4);

		// The warning label stays hidden until a change is rejected. Its text is the invalid-entry
		// message given by the caller.
		final Label warning = toolkit.createLabel(parent, warningLabel);
		warning.setVisible(false);
		warning.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		warning.setLayoutData(data);

		textField.addModifyListener(new ModifyListener() {

			// textbox value change listener

			public void modifyText(ModifyEvent e) {
				String textFieldValue = textField.getText();
				// Only an all-digit string is parsed, so signs, spaces and the empty string go to
				// the invalid branch. Four typed digits fit easily in an int.
				if (!textFieldValue.isEmpty() && textFieldValue.matches("\\d+")) {
					int value = Integer.parseInt(textFieldValue);
					// The accepted range is 0 to 127. For example, 128 shows the warning, while 12
					// goes on to the policy checks.
					if (value >= 0 && value <= 127) {
						warning.setVisible(false);
						warning.setImage(null);
						textField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
						// Old messages are cleared first, so an error from the checks below
						// replaces them rather than adding to them.
						InternalUserDefinedEditor.this._managedForm.getForm().setMessage("", SWT.NONE);
						InternalUserDefinedEditor.this._feedbackForm.setMessage("", SWT.NONE);
						
						// Asks the controller whether this value, for the field named by
						// textlabel, makes the minimum length too small; the three label messages
						// let it tell the fields apart. Only when it does not is a value stored.
						boolean minPasswordLengthTooSmall = PasswordPolicyController.minPasswordLengthTooSmall(
								InternalUserDefinedEditor.this._projectDatabase, textlabel, value,
								UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH,
								UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT,
								UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT);
						
						if (!minPasswordLengthTooSmall) {
							// The minimum length is stored as soon as this check passes, while the
							// two count fields also need the too-many check below.
							if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH)) {
								PasswordPolicyController.setPasswordPolicyMinLength(
										InternalUserDefinedEditor.this._pasProject, InternalUserDefinedEditor.this._projectDatabase,
										textField.getText());
							}
							if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT)) {
								// The flag is true in the number-count branch and false in the
								// special-character branch. When the check fails, the value is not
								// stored and the error message names the field.
								if (!PasswordPolicyController.policyContainsTooManyNumbersAndSpecialChars(
										InternalUserDefinedEditor.this._projectDatabase, value, true)) {
									PasswordPolicyController.setPasswordPolicyMinNumberCount(
											InternalUserDefinedEditor.this._pasProject,
											InternalUserDefinedEditor.this._projectDatabase, textField.getText());
								} else {
									String errorMessage = NLS.bind(
											UserManagementGUIMessages.PASSWORDPOLICYGROUP_NUMBER_AND_SPECIAL_CHAR_COUNT_TOO_HIGH,
											textlabel);
									displayErrorMessage(errorMessage);

								}
							}
							if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT)) {
								if (!PasswordPolicyController.policyContainsTooManyNumbersAndSpecialChars(
										InternalUserDefinedEditor.this._projectDatabase, value, false)) {
									PasswordPolicyController.setPasswordPolicySpecialCharacters(
											InternalUserDefinedEditor.this._pasProject,
											InternalUserDefinedEditor.this._projectDatabase, textField.getText());
								} else {
									String errorMessage = NLS.bind(
											UserManagementGUIMessages.PASSWORDPOLICYGROUP_NUMBER_AND_SPECIAL_CHAR_COUNT_TOO_HIGH,
											textlabel);
									displayErrorMessage(errorMessage);

								}
							}
						} else {
							// A too-small minimum length blocks the value of whichever field
							// changed from being stored.
							String errorMessage = NLS.bind(
									UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH_TOO_SMALL,
									textlabel);
							displayErrorMessage(errorMessage);
						}

						// Runs after every in-range change, stored or not, so users whose
						// passwords now pass or fail the policy get their error map entries and
						// feedback updated.
						UserManagementUtils.reevaluateUsersInErrorFollowingPolicyUpdate(InternalUserDefinedEditor.this._errorMapForPasswordPolicy, 
								InternalUserDefinedEditor.this._userTableViewer, InternalUserDefinedEditor.this._pasProject, InternalUserDefinedEditor.this._feedbackForm,
								InternalUserDefinedEditor.this._managedForm);

					} else {
						// Out of range: shows the warning icon and red text, sets a general error
						// on the form, and puts the detailed message, bound by
						// getPassowrdPolicyError, on the feedback form.
						warning.setVisible(true);
						warning.setImage(InternalUserDefinedEditor.this.IMESSAGEERROR_ICON_IMG);
						textField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));

						String newwarningLabel = getPassowrdPolicyError(warningLabel, textlabel);
						InternalUserDefinedEditor.this._managedForm.getForm().setMessage(
								UserManagementGUIMessages.EDITOR_COMPOSITE_GENERAL_ERROR_MSG, IMessageProvider.ERROR);
						InternalUserDefinedEditor.this._feedbackForm.setMessage(newwarningLabel, IMessageProvider.ERROR);

					}
				} else {
					// Empty or non-digit input is handled the same way as an out-of-range number.
					warning.setVisible(true);
					warning.setImage(InternalUserDefinedEditor.this.IMESSAGEERROR_ICON_IMG);
					textField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
					String newwarningLabel = getPassowrdPolicyError(warningLabel, textlabel);
					InternalUserDefinedEditor.this._managedForm.getForm().setMessage(
							UserManagementGUIMessages.EDITOR_COMPOSITE_GENERAL_ERROR_MSG, IMessageProvider.ERROR);
					InternalUserDefinedEditor.this._feedbackForm.setMessage(newwarningLabel, IMessageProvider.ERROR);
				}
				// Marks the section dirty on every change, valid or not, including changes made by
				// setText from code.
				InternalUserDefinedEditor.this._passwordPolicySectionPart.markDirty();
			}

			// Shows the warning state for a rejected combination, with the given message on the
			// feedback form and a general error on the managed form.
			private void displayErrorMessage(String errorMessage) {
				warning.setVisible(true);
				warning.setImage(InternalUserDefinedEditor.this.IMESSAGEERROR_ICON_IMG);
				textField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
				InternalUserDefinedEditor.this._managedForm.getForm().setMessage(
						UserManagementGUIMessages.EDITOR_COMPOSITE_GENERAL_ERROR_MSG, IMessageProvider.ERROR);
				InternalUserDefinedEditor.this._feedbackForm.setMessage(errorMessage, IMessageProvider.ERROR);
			}
		});

		// When the field loses focus holding an entry that was not stored, the stored policy value
		// is written back.
		textField.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				String textFieldValue = textField.getText();

				if (!textFieldValue.isEmpty() && textFieldValue.matches("\\d+")) {
					int valueAsNumber = Integer.parseInt(textFieldValue);
					if (valueAsNumber >= 0 && valueAsNumber <= 127) {
						// An in-range number with a visible warning was rejected by the policy
						// checks, so it is replaced. Without a warning it was already stored and
						// stays.
						if (warning.isVisible()) {
							// setText fires the modify listener again, so the restored value is
							// rechecked, and the warning is hidden when it passes.
							setTextField(textlabel, textField);
						}
					} else {
						setTextField(textlabel, textField);
					}
				}
				else {
					// Empty or non-digit text is replaced by the stored value and shown in black.
					setTextField(textlabel, textField);
					textField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
				}
			}

			public void focusGained(FocusEvent e) {

				// nothing

			}
		});
		
		return textField;
	}
	
	/**
	 * Builds the detail message for an invalid entry. The default bound is 127; the count fields
	 * instead get the room the minimum length leaves after the other count. Example: a minimum
	 * length of 10 and a special count of 3 give 7 for the number count field.
	 */
	private String getPassowrdPolicyError(String warningLabel, String textlabel) {
		String newwarningLabel = NLS.bind(warningLabel, 127);
		PasswordPolicy passPolicy = PasswordPolicyController.getPasswordPolicy(this._projectDatabase);
		// Password Policy - Min Number Count
		if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT)) {

			newwarningLabel = NLS.bind(warningLabel,
					passPolicy.getMinLength() - passPolicy.getMinSpecialCharCount());

		} else if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT)) {
			newwarningLabel = NLS.bind(warningLabel,
					passPolicy.getMinLength() - passPolicy.getMinNumberCount());

		}
		return newwarningLabel;
	}
	
	/**
	 * Writes the stored policy value that matches textlabel into the field. The call raises the
	 * field's modify listener, which revalidates the value and marks the section dirty.
	 */
	private void setTextField(String textlabel, Text textField) {
		PasswordPolicy passPolicy = PasswordPolicyController.getPasswordPolicy(this._projectDatabase);
		if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH)) {
			textField.setText(String.valueOf(passPolicy.getMinLength()));
		}
		
		if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT)) {
			textField.setText(String.valueOf(passPolicy.getMinNumberCount()));
		}
		
		if (textlabel.equalsIgnoreCase(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT)) {
			textField.setText(String.valueOf(passPolicy.getMinSpecialCharCount()));
		}
	}
	
	/**
	 * Set the user tableviewer input
	 */
	private void setUsersTableInput() {
		// Hands the database's user list to the viewer, which rebuilds its rows through its
		// content provider, filter and comparator.
		this._userTableViewer.setInput(this._projectDatabase.getProjectInternalDatabase().getUsers());
	}

	/**
	 * Add the add and delete buttons below the user table viewer
	 * 
	 * @param toolkit
	 * @param buttonComposite
	 */
	private void addUserSectionButtons(FormToolkit toolkit,
			Composite buttonComposite) {
		this._buttonAddUser = toolkit.createButton(buttonComposite,
				UserManagementGUIMessages.USERTABLE_ADDBUTTON_TEXT, SWT.NONE);
		this._buttonAddUser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		this._buttonAddUser.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Focus returns to the table after an add, so keyboard editing can continue there.
				addToUserTable();
				_userTableViewer.getTable().forceFocus();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		this._buttonDeleteUser = toolkit
				.createButton(buttonComposite,
						UserManagementGUIMessages.USERTABLE_DELBUTTON_TEXT,
						SWT.NONE);
		this._buttonDeleteUser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		this._buttonDeleteUser.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteFromUserTable();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
	

	/**
	 * Builds the user context menu like the group one, but also disables its delete item when the
	 * user under the last mouse press is the one logged into this project.
	 */
	private void addUserTableContextMenu(final Table table, boolean isEnabled) {
		Menu contextMenu = new Menu(table);
		table.setMenu(contextMenu);
		
		if (isEnabled) {
			MenuItem mItem1 = new MenuItem(contextMenu, SWT.PUSH);
			mItem1.setText(UserManagementGUIMessages.USERTABLE_ADDBUTTON_TEXT);
			mItem1.addListener(SWT.Selection, event -> {addToUserTable();});
			
			final MenuItem mItem2 = new MenuItem(contextMenu, SWT.PUSH);
			mItem2.setText(UserManagementGUIMessages.USERTABLE_DELBUTTON_TEXT);
			mItem2.addListener(SWT.Selection, event -> {deleteFromUserTable();});

			MenuItem mItem3 = new MenuItem(contextMenu, SWT.PUSH);
			mItem3.setText(UserManagementGUIMessages.TABLE_CONTEXTMENU_SELECTALL_TEXT);
			mItem3.addListener(SWT.Selection, event -> {selectAll(table);});

			table.addListener(SWT.MouseDown, new Listener() {

				@Override
				public void handleEvent(Event event) {
					Point pt = new Point(event.x, event.y);
					clickOnItem = table.getItem(pt);
					// A press on a non-user row or on empty space leaves user unchanged; a press
					// on empty space instead cancels the menu through clickOnItem.
					if (clickOnItem != null) {
						if (clickOnItem.getData() instanceof DefinedUser) {
							user = (DefinedUser) clickOnItem.getData();
						}
					}
				}
			});

			table.addListener(SWT.MenuDetect, new Listener() {

				@Override
				public void handleEvent(Event event) {
					// The delete item is re-enabled on each opening, then disabled only when the
					// remembered user has the logged-in name. A null logged-in name keeps it
					// enabled.
					mItem2.setEnabled(true);
					
					ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
					String userName = projectUserLoggedInManager.get(InternalUserDefinedEditor.this._pasProject);
					if(InternalUserDefinedEditor.this.user != null && userName != null && userName.equals(InternalUserDefinedEditor.this.user.getName())) {
						mItem2.setEnabled(false);
					}
					
					if (clickOnItem == null) {
						event.doit = false;
					}
				}
			});
		}
	}

	/**
	 * Adds a new user to the user table and selects it
	 */
	private void addToUserTable() {
		// Only the too-many-users message stops the add. Otherwise the new user is created empty
		// under a fresh name and added without saving.
		String message = UserController.validateMaxNumUsers(this._projectDatabase);
		if (message.equals(UserManagementMessages.USERMANAGEMENT_USERS_TOO_MANY)) {
			 UserManagementUtils.displayErrorDialog(message);
		} else {
			UserController uc = new UserController();
			DefinedUser newUser = uc.createEmptyUser(this._projectDatabase, UserManagementUtils.findNewUserName(this._projectDatabase));
			setUsersTableInput();
			
			// Selects and reveals the last row of the sorted, filtered table, then checks an empty
			// password against the policy for the new user's name.
			if (this._userTableViewer.getTable().getItemCount() > 0) {
				this._userTableViewer.setSelection(new StructuredSelection(this._userTableViewer.getElementAt(this._userTableViewer
						.getTable().getItemCount() - 1)), true);
				
				String errorMessage = PasswordPolicyController.validatePassword(this._projectDatabase, "", newUser.getName()); //$NON-NLS-1$
				// An empty result means the empty password satisfies the policy; otherwise the
				// message is stored under the new user in the shared error map.
				if (errorMessage.isEmpty()) {
					this._errorMapForPasswordPolicy.remove(newUser.getName());
				}
				else {
					this._errorMapForPasswordPolicy.put(newUser, errorMessage);
				}
				
				// Recomputes the user table's error state, passing the new user's name.
				UserManagementUtils.setValidationErrorMap(this._errorMapForPasswordPolicy, 
						this._userTableViewer, this._pasProject, newUser.getName());
			}
			
			// Only the user section is marked dirty; the user is saved with doSave.
			this._usersSectionPart.markDirty();
			this._userTableViewer.refresh();
		}
	}

	/**
	 * Focuses the group table, then selects and reveals the group with the given name. An unknown
	 * name changes nothing.
	 */
	void setGroupSelection(String groupName) {
		UserGroup selectedGroup = UserGroupController.searchForUserGroup(this._projectDatabase, groupName);
		if (selectedGroup != null) {
			// focus the group table
			this._userGroupTableViewer.getTable().setFocus();

			this._userGroupTableViewer.setSelection(new StructuredSelection(selectedGroup), true);
		}
	}

	/**
	 * Works like setGroupSelection, for the user table.
	 */
	void setUserSelection(String userName) {
		DefinedUser selectedUser = UserController.searchForUser(this._projectDatabase, userName);
		if (selectedUser != null) {
			// focus the user table
			this._userTableViewer.getTable().setFocus();
			this._userTableViewer.setSelection(new StructuredSelection(selectedUser), true);
		}
	}
	
	/**
	 * 
	 * Update the usermanagement editor selection when the user change the
	 * selection in the project explorer
	 * depending on user's selection on Project explorer for a field which exist in the 
	 * UserManagement editor it will notify the editor and the selection is shown in the editor window
	 * 
	 * @param umEditorSelection
	 */
	public void updateSelection(UserManagementEditorSelection umEditorSelection) {

		// Routes a selection made outside the editor. Groups and users are selected in their
		// tables, while the three password policy types focus the matching field with the caret
		// after its last character.
		switch (umEditorSelection.type()) {
		case Group:
			setGroupSelection(umEditorSelection.value());
			break;
		case User:
			setUserSelection(umEditorSelection.value());
			break;
		case MinLength:
			this._minPasswordLength.setFocus();
			this._minPasswordLength.setSelection(this._minPasswordLength.getText().length());
			break;
		case MinNumCount:
			this._minNumberCount.setFocus();
			this._minNumberCount.setSelection(this._minNumberCount.getText().length());
			break;
		case MinSpecialChar:
			this._minSpecialCharCount.setFocus();
			this._minSpecialCharCount.setSelection(this._minSpecialCharCount.getText().length());
			break;
		default:
			// nothing
		}
	}

	/**
	 * Deletes the selected users from the user table and selects the
	 * neighbouring entry afterwards. The logged in user cannot be deleted.
	 */
	public void deleteFromUserTable() {

		// Deletes one user or several users like deleteFromGroupTable, with one extra rule: the
		// user logged into this project is never deleted, and trying raises an error dialog that
		// names it.
		UserController uc = new UserController();

		IStructuredSelection selection = (IStructuredSelection) this._userTableViewer
				.getSelection();
		int selectionAfterDelete = -1;

		if (selection.size() != 0) {

			// The logged-in user's name is read once, before any deletion.
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			String userName = projectUserLoggedInManager.get(this._pasProject);
		
			if ((selection.size() == 1)
					&& (selection.getFirstElement() instanceof DefinedUser)) {
				
				DefinedUser user = (DefinedUser) selection.getFirstElement();

				String msg = UserController.validateDelete(this._projectDatabase,
						user, user.getName());

				// The logged-in check comes before the privilege check, so for that user only the
				// name dialog is shown.
				if(userName.equals(user.getName())) {
					
					String errormessage = NLS.bind(UserManagementGUIMessages.USERMANAGEMENT_EDITOR_UNABLE_TO_DELETE, userName);
					UserManagementUtils.displayErrorDialog(errormessage);
					return;
				}
				if (msg.equals(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_DELETE_PRIVILEGE)) {
					UserManagementUtils.displayErrorDialog(msg);
					return;
				}
				
				// save position of selection for refresh
				selectionAfterDelete = this._userTableViewer.getTable().getSelectionIndex();
				
				uc.deleteUserNoSave(this._pasProject, this._projectDatabase,
						(DefinedUser) selection.getFirstElement());
				// Drops the deleted user's error entry so no stale message remains for it.
				this._errorMapForPasswordPolicy.remove(user);
				this.setUsersTableInput();
				
			} else if (selection.size() > 1) {

				// Any non-user element cancels the whole multi-delete before anything changes.
				for (Object item : selection.toList()) {
					if (!(item instanceof DefinedUser)) {
						return;
					}
				}
				
				// save position of selection for refresh
				selectionAfterDelete = this._userTableViewer.getTable().getSelectionIndex();					
				
				for (Object element : selection.toList()) {
					DefinedUser user = (DefinedUser) element;
					
					String msg = UserController.validateDelete(this._projectDatabase,
							user, user.getName());
					// For each user, the logged-in user and users rejected by validateDelete each
					// raise a dialog and are kept; every other user is deleted.
					if(userName.equals(user.getName())) {
						
						String errormessage = NLS.bind(UserManagementGUIMessages.USERMANAGEMENT_EDITOR_UNABLE_TO_DELETE, userName);
						UserManagementUtils.displayErrorDialog(errormessage);
					}
					else if (msg.equals(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_DELETE_PRIVILEGE)) {
						UserManagementUtils.displayErrorDialog(msg);
					}
					else {
						uc.deleteUserNoSave(this._pasProject, this._projectDatabase,
								(DefinedUser) element);
					}
				}

				this.setUsersTableInput();
			}

			//set new selection
			int itemIndex = (selectionAfterDelete < this._userTableViewer.getTable()
					.getItemCount()) ? selectionAfterDelete
					: (this._userTableViewer.getTable().getItemCount() - 1);
			// Same index rule as in deleteFromGroupTable: the saved index if that row still
			// exists, else the last row, or -1 for an empty table. -1 clears the feedback and,
			// when no groups are left, the form message.
			if (itemIndex != -1) {
				this._userTableViewer.setSelection(new StructuredSelection(this._userTableViewer
						.getElementAt(itemIndex)), true);
			} else {
				this._feedbackForm.setMessage("", SWT.NONE);	
				if(this._userGroupTableViewer.getTable().getItemCount() == 0) {
					this._managedForm.getForm().setMessage("", SWT.NONE);
				}
			}

			// Recomputes the group table's error state with the logged-in name, then refreshes
			// both tables before marking the user section dirty.
			UserManagementUtils.setValidationErrorMap(this._errorMapForPasswordPolicy, 
					this._userGroupTableViewer, this._pasProject, userName);
			this._userGroupTableViewer.refresh();
			this._userTableViewer.refresh();
			this._usersSectionPart.markDirty();
		}
	}

	/**
	 * Selects every row of the widget. The viewers read their selection from the widget, so a
	 * delete that follows sees all rows.
	 */
	public void selectAll(Table table) {
		table.setSelection(table.getItems());
	}

	/**
	 * Adjusts the weights of the sash when a section is expanded or
	 * collapsed: expanded sections share the available space, collapsed
	 * sections keep only a small part of it.
	 */
	private void addExpansionListener(final Section section, final SashForm overallSash) {
		// Maps each of the eight expanded or collapsed combinations of the three sections to sash
		// weights, ordered groups, users, password policy. Each branch tests a different
		// combination, so exactly one setWeights call runs.
		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				if ((!InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
						&& (!InternalUserDefinedEditor.this._usersSection.isExpanded())
						&& (!InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
					// All sections collapsed gives the same weights as only the password section
					// open.
					overallSash.setWeights(new int[] { 5, 5, 90 });
				} else {
					if ((InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						overallSash.setWeights(new int[] { 90, 5, 5 });
					}
					if ((InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						// With groups and users open and the password policy closed, the weights
						// are 50, 45 and 5, so the two tables share almost all the height.
						overallSash.setWeights(new int[] { 50, 45, 5 });
					}
					if ((InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						overallSash.setWeights(new int[] { 50, 5, 45 });
					}
					if ((!InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						overallSash.setWeights(new int[] { 5, 90, 5 });
					}
					if ((!InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						overallSash.setWeights(new int[] { 5, 50, 45 });
					}
					if ((!InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (!InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						overallSash.setWeights(new int[] { 5, 5, 90 });
					}
					if ((InternalUserDefinedEditor.this._usersGroupsSection.isExpanded())
							&& (InternalUserDefinedEditor.this._usersSection.isExpanded())
							&& (InternalUserDefinedEditor.this._passwordPolicySection.isExpanded())) {
						// With all three open, the sections share the space about equally.
						overallSash.setWeights(new int[] { 33, 34, 33 });
					}
				}
			}
		});
	}

	/**
	 * Clears the shared error map, disposes the three sections and drops references before the
	 * form page disposes itself.
	 */
	@Override
	public void dispose() {

		this._errorMapForPasswordPolicy.clear();

		this._usersSection.dispose();
		this._usersGroupsSection.dispose();
		this._passwordPolicySection.dispose();

		this._projectDatabase = null;
		this._filterGroupTablebyGroupName = null;
		this._filterUserTablebyGroupNameUserName = null;
		this._userGroupTableViewer = null;
		this._userTableViewer = null;
		this._groupNameEditingSupport = null;
		super.dispose();
	}

	/**
	 * Writes the database resource, announces the save for this project through PasNotifier,
	 * reapplies access levels and then rebuilds the page state.
	 */
	public void doSave(IProgressMonitor monitor) {
		PlatformLogicPlugin.getProjectManager().saveResourceOf(this._projectDatabase);
		PasEvent saveEvent = new PasEvent("com.dravera.pas.platform.usermanagement.save", this._pasProject);
		PasNotifier.getInstance().sendEvent(saveEvent);
		UserAccessController.setAccessLevel(this._pasProject);
		// Re-fetches the database and table inputs and reapplies enablement, since access levels
		// may have changed.
		this.updateEditorFields(this._pasProject.isActive());
		this._managedForm.getForm().setMessage("", SWT.NONE);
		this._feedbackForm.setMessage("", SWT.NONE);
		// Refreshing the section parts clears their dirty flags, so the editor is no longer dirty;
		// the messages were cleared just before.
		this._usersSectionPart.refresh();
		this._usersGroupsSectionPart.refresh();
		this._passwordPolicySectionPart.refresh();
		PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(this._pasProject);
	}
	
	/**
	 * Discards unsaved changes. It unloads the database resource, fetches the database again,
	 * refills both tables and the password fields, and rebinds the logged-in user to the reloaded
	 * database.
	 */
	public void reloadFromFile() {
		_logger.log(Level.toLevel("USER_ACTION"), "Reverting and reloading the database file ");
		
		this._projectDatabase.eResource().unload();
		this._projectDatabase = ProjectUserManagementController.getProjectDatabase(this._pasProject);
		
		this.setGroupTableInput();
		this.setUsersTableInput();
		// setPasswordPolicyFields raises each field's modify listener, which revalidates the
		// values and marks the password section dirty again.
		this.setPasswordPolicyFields();
		
		ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
		// The user is looked up by the cached name in the reloaded database and stored as the
		// logged-in user. The lookup result is stored as is, even when no user matches.
		String cashedUserName = projectUserLoggedInManager.getCashedName(this._pasProject);
		DefinedUser definedUser = UserController.searchForUser(this._projectDatabase, cashedUserName);
		projectUserLoggedInManager.put(this._pasProject, definedUser);
	}

	/**
	 * Accessors for the actions and viewers created with the two table sections. They return null
	 * before createFormContent has run.
	 */
	protected UserManagementDeleteAction getDeleteActionGroup() {
		return this._deleteActionGroup;
	}

	protected UserManagementSelectAllAction getSelectAllActionGroup() {
		return this._selectAllActionGroup;
	}

	protected UserManagementDeleteAction getDeleteActionUser() {
		return this._deleteActionUser;
	}

	protected UserManagementSelectAllAction getSelectAllActionUser() {
		return this._selectAllActionUser;
	}
	
	protected TableViewer getUserTableViewer() {
		return this._userTableViewer;
	}
	
	protected TableViewer getGroupTableViewer() {
		return this._userGroupTableViewer;
	}
	
	/**
	 * Writes the stored policy into the three fields. Each setText raises that field's modify
	 * listener, so the values are revalidated and the section is marked dirty.
	 */
	public void setPasswordPolicyFields() {
		this._minPasswordLength.setText(String.valueOf(this._projectDatabase.getPasswordPolicy().getMinLength()));
		this._minNumberCount.setText(String.valueOf(this._projectDatabase.getPasswordPolicy().getMinNumberCount()));
		this._minSpecialCharCount.setText(String.valueOf(this._projectDatabase.getPasswordPolicy().getMinSpecialCharCount()));
	}
	
	/**
	 * Reloads every section from the database. refresh clears a part's dirty flag, so markDirty
	 * must follow it to keep the editor dirty for the pending changes.
	 */
	public void refreshAllSections() {
		this.setGroupTableInput();
		this._usersGroupsSectionPart.refresh();
		this._usersGroupsSectionPart.markDirty();
		
		this.setUsersTableInput();
		this._usersSectionPart.refresh();
		this._usersSectionPart.markDirty();
		
		this.setPasswordPolicyFields();		
		this._passwordPolicySectionPart.refresh();
		this._passwordPolicySectionPart.markDirty();
	}
}
