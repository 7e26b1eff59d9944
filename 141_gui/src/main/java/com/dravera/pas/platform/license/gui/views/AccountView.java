/*
 * Shows the active project's license account in an editor: project name, a build notice, a
 * BalanceSheetTable tree of the ProjectLicense, a SummaryComposite, and transfer, license and
 * view-certificate buttons. The constructor registers the view as an Observer of the
 * LicenseManager observable for the project, and dispose removes it again. createPartControl
 * builds the composites, then the buttons, sizes the scrolled composite and calls updateView. Each
 * notification while the content is alive runs updateView on the UI thread, which reloads the
 * tree, the summary and the button states. Button enablement depends on the "LICENCE_PROJECT"
 * feature expression and on whether the project is already licensed.
 */
package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.license.gui.dialogs.TransferPASUnitsDialog;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.util.BalanceSheetTable;
import com.dravera.pas.platform.license.gui.views.composites.SummaryComposite;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

public class AccountView extends EditorPart implements Observer {

    /** ID of this editor */
    public static final String ID = "com.dravera.pas.platform.license.gui.views.accountView";//NON-NLS-1$

    private Composite tableComposite;
    private FormToolkit _toolkit;
    private BalanceSheetTable _table;
    private SummaryComposite _conclusionComp;
    private Composite _parentComposite;
    private ScrolledComposite _scrolledComposite;
    /**
     * Captured once, when the instance is created, from the then-active project; every
     * LicenseManager lookup here uses it, and a null project gives an empty project name label.
     */
    private IPasProject _project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	private Button _licenseBtn;
	private Button _licenseCertificateBtn;
	private Button _transferBtn;

    public AccountView() {
        // Paired with deleteObserver in dispose, which must use the same _project so that it
        // reaches the same observable.
        LicenseManager.getInstance(_project).getObservable().addObserver(this);
    }

    /**
     * This method is called in order to create the control of this EditorPart
     * 
     * @param parent {@link Composite}
     */
    @Override
    public void createPartControl(Composite parent) {
        // create the composites and buttons
        this.setupFormComposites(parent);
        // Built after the form composites, because the button row is a child of _parentComposite
        // and so appears below the section and the summary.
        this.createButtons();

        // The minimum width is fixed here from the initial layout; updateView later recomputes
        // only the minimum height.
        Point pt = _parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        _scrolledComposite.setContent(_parentComposite);
        _scrolledComposite.setExpandHorizontal(true);
        _scrolledComposite.setExpandVertical(true);
        _scrolledComposite.setMinWidth(pt.x);
        _scrolledComposite.setMinHeight(pt.y);

        // Fills the tree and sets the button states, which resets the enablement chosen in
        // createButtons.
        this.updateView();
    }

    /**
     * This method is used in order to delegate the focus to this EditorPart
     */
    @Override
    public void setFocus() {
        // Focus goes to the account table.
        _table.setFocus();
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
        // nothing to do here
    }

    @Override
    public void doSaveAs() {
        // not allowed for this editor
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Accepts any input; none of it is read elsewhere in this class.
        super.setSite(site);
        super.setInput(input);
    }

    @Override
    public boolean isDirty() {
        // The editor holds no unsaved state, so it is never dirty and never saved.
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

	@Override
	public void dispose() {
        LicenseManager.getInstance(_project).getObservable().deleteObserver(this);
        tableComposite.dispose();
        _parentComposite.dispose();
        _scrolledComposite.dispose();
        _toolkit.dispose();
        super.dispose();
    }

	private void setupFormComposites(Composite parent)
    {
                
        _toolkit = new FormToolkit(parent.getDisplay());
        
        // create the scroll composite
        _scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

        // create composite
        _parentComposite = new Composite(_scrolledComposite, SWT.NONE);
        _parentComposite.setLayoutData(new GridData());
        _parentComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        _parentComposite.setLayout(new GridLayout());

		// Titled section with a description line; the table composite becomes its client.
		Section section = _toolkit.createSection(_parentComposite,
				Section.DESCRIPTION | Section.TITLE_BAR | Section.EXPANDED);

		section.setText(Messages.ProjectValueView_ProjectAccount_LABEL);
		section.setDescription(Messages.ProjectValueView_ProjectAccountDescription_LABEL);
		section.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		section.setLayout(new GridLayout());

        tableComposite = new Composite(section, SWT.NONE);
        tableComposite.setLayout(new GridLayout());
        tableComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        tableComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

        // Two-column grid: label on the left, project name on the right.
        Composite projectDetails = _toolkit.createComposite (tableComposite, SWT.NONE);
        projectDetails.setLayout(new GridLayout(2, false));

        _toolkit.createLabel(projectDetails, Messages.ProjectValueView_ProjectName_LABEL);
        String projectNameValue = ""; //$NON-NLS-1$
        if (this._project != null) {
            projectNameValue = this._project.getName();
        }
        _toolkit.createLabel(projectDetails, projectNameValue);

		Composite buildNoticeComposite = _toolkit.createComposite(tableComposite);
		buildNoticeComposite.setLayout(new GridLayout(2, false));
		
		Label buildNoticeIcon = new Label (buildNoticeComposite, SWT.NONE);
		// Image looked up by key in the JFace image registry.
		buildNoticeIcon.setImage (JFaceResources.getImage("dialog_messasge_info_image"));
		Label buildNotice = new Label (buildNoticeComposite, SWT.NONE);
		buildNotice.setText(Messages.ProjectValueView_ProjectBuildRequired_LABEL);

        // The same ProjectLicense goes to the table and the summary at creation; updateView later
        // gives the tree the latest license.
        ProjectLicense projectCatalogue = LicenseManager.getInstance(this._project).getProjectLicense();

        // create table
		_table = new BalanceSheetTable(tableComposite, projectCatalogue);
        _table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1));
        // Setting the client makes the section lay out and show tableComposite under its title.
        section.setClient (tableComposite);
        
        // create conclusion
        _conclusionComp = new SummaryComposite(_parentComposite, SWT.NONE, projectCatalogue, this._project);
                     
    }

	private void createButtons() {
		// Evaluates "LICENCE_PROJECT" for the project, with false passed as the last argument.
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean allowLicenseFunctionality = authenticationService
				.evaluateFeatureExpression(this._project, "LICENCE_PROJECT",
						false);

        Composite buttonComp = new Composite(_parentComposite, SWT.NONE);
        buttonComp.setLayout(new GridLayout(3, false));
        buttonComp.setLayoutData(new GridData());
        buttonComp.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		_transferBtn = new Button(buttonComp, SWT.NONE);
		_transferBtn.setText(Messages.ProjectValueView_TransferButton_CAPTION);
		GridData data = new GridData();
		_transferBtn.setLayoutData(data);
		// The transfer button follows the feature check here; the license button starts enabled;
		// updateLicenseButtonEnabled sets both when updateView runs.
		_transferBtn.setEnabled(allowLicenseFunctionality);
		_transferBtn.addSelectionListener(new TransferListener());

        _licenseBtn = new Button(buttonComp, SWT.NONE);
        _licenseBtn.setText(Messages.ProjectValueView_LicenseButton_CAPTION);
        data = new GridData();
        _licenseBtn.setLayoutData(data);
		_licenseBtn.addSelectionListener(new LicenseButtonListener());

        _licenseCertificateBtn = new Button(buttonComp, SWT.NONE);
        _licenseCertificateBtn.setText(Messages.ProjectValueView_ViewLicenseCertButton_CAPTION);
        data = new GridData();
        _licenseCertificateBtn.setLayoutData(data);

        ProjectLicense projectLicense = LicenseManager.getInstance(_project).getProjectLicense();
        // The certificate can be viewed only for a licensed project.
        _licenseCertificateBtn.setEnabled(projectLicense.isIsLicensed());
        _licenseCertificateBtn.addSelectionListener(new ViewLicenseCertificateListener());
	}

	private void updateLicenseButtonEnabled() {
		boolean enabled = false;
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isSelectionAllowed = authenticationService
				.evaluateFeatureExpression(this._project, "LICENCE_PROJECT",
						false);
		boolean isProjectLicensed = LicenseManager.getInstance(_project)
				.getProjectLicense().isIsLicensed();
		// Feature allowed and project unlicensed enables transfer and license; once licensed, both
		// are disabled and only the certificate button is enabled, and with the feature denied
		// only the certificate state varies.
		if (isSelectionAllowed && !isProjectLicensed) {
			enabled = true;
		} else {
			enabled = false;
		}
        _transferBtn.setEnabled(enabled);
	    _licenseBtn.setEnabled(enabled);
		_licenseCertificateBtn.setEnabled(isProjectLicensed);
		
	}

    public void updateView() {

        // syncExec runs the redraw on the workbench UI thread and blocks the caller until it
        // finishes, so widgets are touched only on that thread.
        Display display = PlatformUI.getWorkbench().getDisplay();
        Runnable redraw = new Runnable() {
            @Override
            public void run() {

                ProjectLicense latestProjectLicense = LicenseManager.getInstance(_project).getProjectLicense();
                TreeViewer treeViewer = _table.getTreeViewer();
                // Replacing the input rebuilds the tree from the current license; expandAll then
                // opens every level.
                treeViewer.setInput(latestProjectLicense);
                treeViewer.expandAll();
                // adjust the look'n'feel of the tree
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(treeViewer.getTree());

                // expand scrollable composite
                Point pt = _parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                // Only the minimum height follows the refreshed content, so the scrollbars match
                // the new tree size.
                _scrolledComposite.setMinHeight(pt.y);
                _scrolledComposite.redraw();
                
                // update the summary page
                _conclusionComp.updateSummary();
				updateLicenseButtonEnabled();
                PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
            }
        };

        display.syncExec(redraw);
    }

    // ==============================================================================//
    // INTERFACE METHODS - Observer //
    // ==============================================================================//
    @Override
    public void update(Observable observable, Object data) {
        
        // Notifications that arrive after the content is disposed are ignored, so updateView does
        // not touch dead widgets.
        if(!_parentComposite.isDisposed()){
            this.updateView();
        }
    }

    /**
     * @title TransferListener
     * @description This class launches the "Transfer PAS units" dialog
     */
    class TransferListener implements SelectionListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            TransferPASUnitsDialog transferUnitsDialog = new TransferPASUnitsDialog(shell);
            // open blocks until the dialog closes; only an OK result refreshes the summary here.
            int returnCode = transferUnitsDialog.open();
            // If it was successful, update the summary
            if (returnCode == Dialog.OK)
            {
                _conclusionComp.updateSummary();
            }
        }

    }

    /**
     * @title LicenseButtonListener
     * @description This class lauches the license process
     */
    class LicenseButtonListener implements SelectionListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            // Create a LicenseHandler object with the parameter true
            LicenseHandler licenseHandler = new LicenseHandler(true);
            // we start the license process
            licenseHandler.doLicense();
            // Redraw the view
			_parentComposite.redraw();
        }

    }

    /**
	 * @title ViewLicenseCertificateListener
	 * @description This class opens the latest license certificate if there was
	 *              any.
	 */
    static class ViewLicenseCertificateListener implements SelectionListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent e)
        {
            // Nothing to do here
        }

        @Override
		public void widgetSelected(SelectionEvent e) {
			LicenseReportManager.getLicenseManger()
					.openLatestLicenseCertificate();
		}
    }

}
