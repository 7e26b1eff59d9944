/*
 * Lists unit accounts from the account manager in a checkbox table and keeps exactly one of them
 * checked as the active account. It stores that account's unique ID in the workbench preference
 * store under "DEFAULT_PAS_UNIT_ACCOUNT", and it keeps the name and units column widths under keys
 * built from the class name. The constructor loads the accounts into a container and then builds
 * the table. createTable wires the providers, restores the widths, checks the stored account and
 * registers the check listener. updateTableContents reloads the data and repeats the selection,
 * and each change of active account refreshes the contributing status bar widgets.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.views.PASUnitAccountContainer;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class PASAccountUnitTable extends Composite
{

    /**
     * Viewer that owns the SWT table; its input is always the current _accountContainer.
     */
    private CheckboxTableViewer _checkboxTableViewer;
    private PASUnitAccountContainer _accountContainer;
    /**
     * Compared by reference in onCheckStateChanged, so the status bar is refreshed only when a
     * different account object becomes active; it starts as null, so the first check always
     * refreshes.
     */
    private PASUnitAccount lastSelectedAccount = null;
    private TableColumn accountNameColumn = null;
    private TableColumn accountValueColumn = null;

    /**
     * Preference keys built from the runtime class's simple name, so for this class the key is
     * "PASAccountUnitTableNAME"; a subclass would read and write different keys.
     */
    private String NAME = this.getClass().getSimpleName() + "NAME";//NON-NLS-1$
    private String VALUE = this.getClass().getSimpleName() + "VALUE";//NON-NLS-1$

    /**
     * Default widths in pixels; createTable overwrites them with any persisted non-zero width.
     */
    private int BalanceSheetTable_NAME = 250;
    private int BalanceSheetTable_VALUE = 150;

    /**
     * Creates a new {@link PASAccountUnitTable}.
     * 
     * @param parent a composite
     */
    public PASAccountUnitTable(Composite parent)
    {
        super(parent, SWT.NONE);
        // The container must exist before createTable, because createTable passes it to setInput.
        _accountContainer = this.getLicencseData();
        this.createTable();

    }

    /**
     * Builds a fresh container on each call, so updateTableContents replaces the data rather than
     * adding to it; an empty account list leaves the container without any added accounts.
     */
    private PASUnitAccountContainer getLicencseData()
    {
        PASUnitAccountContainer container = new PASUnitAccountContainer();
        PASunitsAccountManager manager = PASunitsAccountManager.getInstance();

        List<PASUnitAccount> accounts = manager.getPASUnitAccounts(true);
        if (!accounts.isEmpty())
        {
            container.addLicenseAccounts(accounts);
        }
        return container;
    }

    private void createTable()
    {
        FillLayout compositeLayout = new FillLayout();
        this.setLayout(compositeLayout);

        // SWT.CHECK gives each row a checkbox; SWT.MULTI lets several rows be selected, but
        // onCheckStateChanged still keeps only one row checked.
        int style = SWT.CHECK | SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL
                | SWT.HIDE_SELECTION;
        _checkboxTableViewer = CheckboxTableViewer.newCheckList(this, style);

        this.accountNameColumn = new TableColumn(_checkboxTableViewer.getTable(), SWT.NONE);
        this.accountNameColumn.setText(Messages.PASUnitTable_LicenseAccount_Column_LABEL);
        String persistedValue = PlatformUI.getPreferenceStore().getString(NAME);
        // An empty preference, meaning nothing was ever stored, maps to 0, which keeps the default
        // width; a stored "320" gives 320, while Integer.valueOf throws NumberFormatException for
        // a non-numeric string.
        int savedWidth = Integer.valueOf(persistedValue.isEmpty() ? "0" : persistedValue);//NON-NLS-1$

        BalanceSheetTable_NAME = savedWidth == 0 ? BalanceSheetTable_NAME : savedWidth;
        accountNameColumn.setWidth(BalanceSheetTable_NAME);

        TableColumn accountTypeColumn = new TableColumn(_checkboxTableViewer.getTable(), SWT.NONE);
        accountTypeColumn.setText(Messages.PASUnitTable_Type_Column_LABEL);
        accountTypeColumn.setWidth(100);

        this.accountValueColumn = new TableColumn(_checkboxTableViewer.getTable(), SWT.NONE);
        accountValueColumn.setText(Messages.PASUnitTable_AvailableUnits_Column_LABEL);
        persistedValue = PlatformUI.getPreferenceStore().getString(VALUE);
        savedWidth = Integer.valueOf(persistedValue.isEmpty() ? "0" : persistedValue);//NON-NLS-1$
        BalanceSheetTable_VALUE = savedWidth == 0 ? BalanceSheetTable_VALUE : savedWidth;
        accountValueColumn.setWidth(BalanceSheetTable_VALUE);

        TableColumn serialValueColumn = new TableColumn(_checkboxTableViewer.getTable(), SWT.NONE);
        serialValueColumn.setText(Messages.PASUnitTable_Serial_Number_Column_LABEL);
        serialValueColumn.setWidth(100);

        // set label provider
        _checkboxTableViewer.setLabelProvider(new PASAccountUnitLabelProvider());

        // set ContentProvider
        _checkboxTableViewer.setContentProvider(new PASUnitsTableContentProvider());

        // Set after both providers are installed, because the viewer uses them to create the rows
        // from the container.
        _checkboxTableViewer.setInput(_accountContainer);

        _checkboxTableViewer.getTable().setLinesVisible(true);
        _checkboxTableViewer.getTable().setHeaderVisible(true);
        // Saving the widths when the table is disposed lets the next instance restore them in
        // createTable.
        _checkboxTableViewer.getTable().addDisposeListener(new DisposeListener()
        {

            @Override
            public void widgetDisposed(DisposeEvent e)
            {
                PlatformUI.getPreferenceStore().setValue(NAME, accountNameColumn.getWidth());
                PlatformUI.getPreferenceStore().setValue(VALUE, accountValueColumn.getWidth());
            }
        });
        
        // Must run after setInput, because it reads the table items that setInput creates.
        this.selectActivePASunitAccount();
        _checkboxTableViewer.addCheckStateListener(new ICheckStateListener()
        {
            @Override
            public void checkStateChanged(CheckStateChangedEvent e)
            {
                PASAccountUnitTable.this.onCheckStateChanged(e);
            }
        });

        // add the listener to adjust the look'n'feel of the table
        _checkboxTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

    }

    /**
     * Returns true at the first account whose remaining-days value is non-null; it returns false
     * for a null list, an empty list or a list with no such account.
     */
    private boolean isThereATimeLimitedLicense()
    {
        boolean thereIsATimeLimitedLicense = false;
        // get all accounts
        List<PASUnitAccount> accounts = this._accountContainer.getLicenseAccounts();
        // Iterate through list of accounts to find time-limited license account

        if (accounts != null)
        {
            for (PASUnitAccount account : accounts)
            {
                String remainingDays = account.getRemainingNumberOfDaysUntilDeactivation();
                // if it has a value, then we found account whose credits are from time limited license.
                if (remainingDays != null)
                {
                    thereIsATimeLimitedLicense = true;
                    break;
                }
            }
        }
        return thereIsATimeLimitedLicense;
    }

    /**
     * Checks the stored active pas account, or the first one if none was selected before.
     */
    private void selectActivePASunitAccount()
    {
        TableItem item = null;
        PASUnitAccount account = null;
        
        // Same key that onCheckStateChanged writes when the user checks an account.
        String activeAccountID = PlatformUI.getPreferenceStore().getString("DEFAULT_PAS_UNIT_ACCOUNT");

        if(!activeAccountID.isEmpty())
        {
            int count = _checkboxTableViewer.getTable().getItemCount();
            
            // With exactly one row, that row is checked whatever the stored ID is. Otherwise the
            // rows are searched for a case-insensitive ID match, and if none matches, no row is
            // checked; with zero rows the loop does not run.
            if (count != 1)
            {
                for (int i = 0; i < count; i++)
                {        
                    item = _checkboxTableViewer.getTable().getItem(i);
                    if (item.getData() instanceof PASUnitAccount)
                    {                    
                        account = (PASUnitAccount) item.getData();                    
                        String accountID = account.getUniqueID();                    
                        if(accountID.equalsIgnoreCase(activeAccountID))
                        {
                            item.setChecked(true);
                            break;
                        }                
                    }
                }
            }
            else
            {
                item = _checkboxTableViewer.getTable().getItem(0);
                if (item.getData() instanceof PASUnitAccount)
                {
                    item.setChecked(true);
                }
            }
        }
        else
        {
            // No stored ID: the first row is checked and its ID is stored as the active account;
            // with no rows nothing changes.
            int count = _checkboxTableViewer.getTable().getItemCount();

            if (count >= 1)
            {
                item = _checkboxTableViewer.getTable().getItem(0);
                item.setChecked(true);
                account = (PASUnitAccount) item.getData();
                PlatformUI.getPreferenceStore().setValue("DEFAULT_PAS_UNIT_ACCOUNT", account.getUniqueID());
            }
        }
    }

    /**
     * Select only one account item as active account i.e ticked.
     */
    private void onCheckStateChanged(CheckStateChangedEvent e)
    {
        // 1. Ensure that all of the account are ticked/unticked except the one which was ticked.
        CheckboxTableViewer source = (CheckboxTableViewer) e.getSource();
        // Reached both when a row is ticked and when it is unticked. With A checked, ticking B
        // unchecks A and B, stores B's ID and rechecks B; unticking B then finds nothing checked
        // and rechecks B, so the active row cannot be cleared by clicking it.
        Object data = e.getElement();

        // 2. Active only one account he selected account and all others are deactivated.
        if (data instanceof PASUnitAccount)
        {

            // 2.1 uncheck all the accounts currently checked
            Object[] elements;
            for (int length = (elements = source.getCheckedElements()).length, i = 0; i < length; i++)
            {
                Object item = elements[i];
                source.setChecked(item, false);
            }

            // 2.2 Set selected account (acount in focus) as currently selected account which will later be checked and thus active.
            String uniqueID = ((PASUnitAccount) data).getUniqueID();
            PlatformUI.getPreferenceStore().setValue("DEFAULT_PAS_UNIT_ACCOUNT", uniqueID);

            source.setChecked(data, true);

            // Reference comparison: rechecking the same account object does not refresh the status
            // bar.
            if (lastSelectedAccount != (PASUnitAccount) data)
            {
                lastSelectedAccount = (PASUnitAccount) data;
                updateStatusBar();
            }
        }
    }

    private void updateStatusBar()
    {
        // Lets status bar widgets pick up the newly active account.
        PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
    }

    // ==============================================================================//
    // PUBLIC METHODS //
    // ==============================================================================//

    public void updateTableContents()
    {
        // The preference keeps the active ID across the reload, so selectActivePASunitAccount
        // checks the same account again if it still exists; the status bar is refreshed even when
        // the account is unchanged.
        this._accountContainer = this.getLicencseData();
        this._checkboxTableViewer.setInput(this._accountContainer);

        this.selectActivePASunitAccount();
        this.updateStatusBar();
    }

}
