/*
 * Preference page that lists saved credentials in a table with project name, user name, masked
 * password and a delete column, plus a filter box and sortable headers. createContents builds the
 * widgets and hooks up three pieces: a project-name filter fed from the text box, a comparator
 * driven by header clicks, and a delete editing support on the fourth column. It then loads the
 * rows through setTableInput. The filter box shows a gray hint while empty, and the key listener
 * that feeds the filter is attached only while the hint is cleared. The Default and Apply buttons
 * are hidden.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.usermanagement.CredentialManagerModel;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;

import java.util.ArrayList;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Class to display the credential table .
 * 
 */
public class CredentialManager extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

  public static final boolean SAVE_CREDENTIAL_BYDEFAULT = false;

  private Table savedCredentialTable;

  private FilterCredentialsbyProjectName _filterCredentialsbyProjectName;

  /**
   * Shared by the viewer and the header sort listener; it is assigned later in createContents,
   * before any header click can read it.
   */
  private ViewerComparatorCredentialsTable cmparator;

  /**
   * Built with a reference to this page as well as the viewer.
   */
  private EditingSuppotPasswordsTableDeleteButton _deleteButtonEditingSupport;

  /**
   * Constructor 
   * Initializing preference page style
   */
  public CredentialManager() {
    super(FieldEditorPreferencePage.GRID);
    setDescription(UserManagementGUIMessages.CREDENTIAL_MANAGER_DESCRIPTION);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createContents(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createContents(Composite parent) {
    // create composite which holds all the widgets
    Composite composite = new Composite(parent, SWT.NONE);
    // set layout
    GridLayout gridLayout = new GridLayout();
    gridLayout.verticalSpacing = 11;
    gridLayout.horizontalSpacing = 12;
    gridLayout.numColumns = 1;
    composite.setLayout(gridLayout);
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // The box starts out holding the hint text. The focus listener treats that exact text as
    // meaning no search has been entered.
    final Text filterText = new Text(composite, SWT.BORDER | SWT.SINGLE);
    filterText.setText(UserManagementGUIMessages.CREDENTIAL_MANAGER_FILTER_TEXT);
    filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
    final GridData filterTextData = new GridData(GridData.FILL_HORIZONTAL);
    filterTextData.grabExcessHorizontalSpace = false;
    filterTextData.horizontalSpan = 1;
    filterText.setLayoutData(filterTextData);

    // SINGLE allows one selected row, and FULL_SELECTION highlights the whole row.
    savedCredentialTable =
        new Table(composite, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
    savedCredentialTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    savedCredentialTable.setHeaderVisible(true);

    // create the table columns
    TableColumn selectButtonColumn = new TableColumn(savedCredentialTable, SWT.LEFT);
    selectButtonColumn.setText(UserManagementGUIMessages.CREDENTIALTABLE_PROJECTNAME_COLUMNTEXT);
    selectButtonColumn.setWidth(180);

    TableColumn adapterNameColumn = new TableColumn(savedCredentialTable, SWT.LEFT);
    adapterNameColumn.setText(UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT);
    adapterNameColumn.setWidth(180);

    TableColumn adapterTypeColumn = new TableColumn(savedCredentialTable, SWT.LEFT);
    adapterTypeColumn.setText(UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT);
    adapterTypeColumn.setWidth(140);

    // for cell editor
    TableColumn deletebuttonColumn = new TableColumn(savedCredentialTable, SWT.CENTER);
    // The empty header marks the delete column; the loop that adds sort listeners skips columns
    // whose text is empty.
    deletebuttonColumn.setText("");
    deletebuttonColumn.setWidth(23);

    final TableViewer passwordTableViewer = new TableViewer(savedCredentialTable);

    // Only the delete column gets a TableViewerColumn, so it is the only column with editing
    // support.
    TableViewerColumn deleteButtonColumn = new TableViewerColumn(passwordTableViewer, deletebuttonColumn);
    _deleteButtonEditingSupport = new EditingSuppotPasswordsTableDeleteButton(passwordTableViewer, this);
    deleteButtonColumn.setEditingSupport(_deleteButtonEditingSupport);

    // Create filter and attach it to table viewer
    _filterCredentialsbyProjectName = new FilterCredentialsbyProjectName();
    passwordTableViewer.addFilter(_filterCredentialsbyProjectName);

    // Create key listener
    final KeyListener keyListener = new KeyAdapter() {

      @Override
      public void keyReleased(KeyEvent ke) {
        // Every key release copies the current text into the filter, and the refresh re-runs the
        // filter on each row.
        _filterCredentialsbyProjectName.setSearchText(filterText.getText());
        passwordTableViewer.refresh();
      }
    };

    FocusListener focusListener = new FocusListener() {

      @Override
      public void focusLost(FocusEvent e) {
        // When focus leaves an empty box, the hint comes back and the key listener is removed, so
        // the hint text is never sent as a search.
        if (filterText.getText().equals("")) {
          filterText.setText(UserManagementGUIMessages.CREDENTIAL_MANAGER_FILTER_TEXT);
          filterText
              .setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
          filterText.removeKeyListener(keyListener);
        }
      }

      @Override
      public void focusGained(FocusEvent e) {
        // On the first focus while the hint shows, the listener is attached, the box is cleared
        // and the filter is reset to the cleared text.
        if (filterText.getText().equals(UserManagementGUIMessages.CREDENTIAL_MANAGER_FILTER_TEXT)) {
          filterText.addKeyListener(keyListener);
          filterText.setText("");
          filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
          // set the filter
          _filterCredentialsbyProjectName.setSearchText(filterText.getText());
          // refresh the table
          passwordTableViewer.refresh();
        }
      }
    };

    filterText.addFocusListener(focusListener);

    // TableColumn listener to sort data
    Listener sortListener = new Listener() {

      public void handleEvent(Event e) {
        // Columns are identified by their header text. The project column passes 1 and the user
        // name column passes 2 to the comparator; the header arrow then copies the comparator's
        // direction.
        TableColumn column = (TableColumn) e.widget;
        savedCredentialTable.setSortColumn(column);
        if (column.getText().equals(UserManagementGUIMessages.CREDENTIALTABLE_PROJECTNAME_COLUMNTEXT)) {
          cmparator.setColumn(1);
          savedCredentialTable.setSortDirection(cmparator.getDirection());
          passwordTableViewer.refresh();
        }
        else if (column.getText().equals(UserManagementGUIMessages.USERTABLE_USERNAME_COLUMNTEXT)) {
          cmparator.setColumn(2);
          savedCredentialTable.setSortDirection(cmparator.getDirection());
          passwordTableViewer.refresh();
        }
      }
    };

    // set listener to all columns other than the delete button and password columns
    for (TableColumn column : savedCredentialTable.getColumns()) {
      // Only the project and user name columns become sortable; the delete column (empty text) and
      // the password column are left out.
      if (!column.getText().equals("")) {
        if (!column.getText().equals(UserManagementGUIMessages.USERTABLE_PASSWORD_COLUMNTEXT)) {
          column.addListener(SWT.Selection, sortListener);
        }
      }
    }

    // Created after the sort listener, which is safe because the listener reads the field only
    // when a header is clicked.
    cmparator = new ViewerComparatorCredentialsTable();
    passwordTableViewer.setComparator(cmparator);

    // set content provider and label provider for view
    passwordTableViewer.setContentProvider(new CredentialManagerContentProvider());
    passwordTableViewer.setLabelProvider(new CredentialManagerLabelProvider());

    setTableInput(passwordTableViewer);

    PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(savedCredentialTable);

    // hide the default and apply button of preference page
    noDefaultAndApplyButton();

    return composite;
  }

  /**
   * set the table input
   */
  public void setTableInput(TableViewer adapterTableViewer) {
    // Each call loads the saved credentials from the logged-in user manager, copies them into a
    // new list and replaces the viewer input with it.
    ArrayList<CredentialManagerModel> passwords = new ArrayList<CredentialManagerModel>();
    ProjectUserLoggedInManager projectUserLoggedInManager =
        PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
    passwords.addAll(projectUserLoggedInManager.loadSavedCredentialsPref());
    adapterTableViewer.setInput(passwords);
  }

  @Override
  public void createFieldEditors() {
    // empty implementation
  }

  @Override
  public void init(IWorkbench workbench) {
    // empty implementation
  }

  @Override
  public boolean performOk() {
    // Returns true so the dialog may close; the page itself stores nothing on OK.
    return true;
  }

  /**
   * Restores the default values.
   */
  @Override
  protected void performDefaults() {
    super.performDefaults();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.PreferencePage#dispose()
   */
  @Override
  public void dispose() {
    // The parent is disposed first, then the references to the filter and the editing support are
    // dropped.
    super.dispose();
    _filterCredentialsbyProjectName = null;
    _deleteButtonEditingSupport = null;
  }
}
