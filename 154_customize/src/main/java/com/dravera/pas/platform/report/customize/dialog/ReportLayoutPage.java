package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This page gives the user to provide the Report Location and Report Type.
 *
 */
public class ReportLayoutPage extends WizardPage {

    /**
     * Location text, browse button and report-type combo fill the three columns of the page grid
     * in creation order; inserting a control before them shifts every later one into the next
     * cell.
     */
    private Text reportLocTxt;
    private Button browseBtn;
    private CCombo templateCombo;
    private CCombo reportTypeCombo;
    private static final String PAS_PROJECT_DIRECTORY_NAME = "PASmotionSafetyConfigurator";
    /**
     * Keys are enum constant names, which are also the combo items, so getReportType maps the
     * visible item straight back to its constant.
     */
    private final Map<String, ReportType> reportTypes = new HashMap<>(ReportType.values().length);
    private final java.nio.file.Path userProfilePath;

    /**
     * Constructor for {@link ReportLayoutPage} class.
     * 
     * @param pageName
     *            : Name of the page
     * 
     */
    protected ReportLayoutPage(final String pageName) {
        super(pageName);
        setTitle(Messages.ReportLayoutPage_Title_Name);
        setDescription(Messages.ReportLayoutPage_Message_Description);
        // Base path for the warning in validateLocation; a chosen directory outside this tree
        // still completes the page but shows a warning.
        userProfilePath = java.nio.file.Path.of(FileDirectoryUtilities.getUserDirectory());
    }

    @Override
    public void createControl(final Composite parent) {
        Composite composite;
        GridLayout layout;

        composite = new Composite(parent, SWT.NONE);
        // Three columns: label, text and button for the location row; the report-type combo spans
        // the last two.
        layout = new GridLayout(3, false);
        layout.verticalSpacing = 15;
        composite.setLayout(layout);
        createReportLocation(composite);
        createReportType(composite);
        addListeners();
        // Runs after addListeners and after both rows exist, because it writes the text field and
        // calls validateLocation, which sets the page message and completion state.
        loadPreferences();
        Dialog.applyDialogFont(composite);
        setControl(composite);
    }

    /**
     * Creates the Report Location field group.
     * 
     * @param parent
     *            : Parent composite
     */
    private void createReportLocation(final Composite parent) {
        Label label;

        // Label definition for "Report Location"
        label = new Label(parent, SWT.NONE);
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
        label.setText(Messages.ReportLayoutPage_Label_ReportLocation);
        // Text box definition for "Report Location"
        reportLocTxt = new Text(parent, SWT.BORDER);
        reportLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Button definition for "Report Location Browser"
        browseBtn = new Button(parent, SWT.PUSH);
        browseBtn.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
        browseBtn.setText(Messages.ReportLayoutPage_Button_Browse);
    }

    /**
     * Creates the Report Type field group.
     * 
     * @param parent
     *            : Parent composite
     */
    private void createReportType(final Composite parent) {
        Label label;

        // Fills the map that getReportType reads, so this must run before any call to
        // getReportType.
        for (ReportType reportType : ReportType.values()) {
            reportTypes.put(reportType.name(), reportType);
        }
        // Items are sorted by name, so a combo index matches no enum ordinal; always look items up
        // by name.
        String[] reportTypeValues = reportTypes.keySet().toArray(new String[reportTypes.size()]);
        Arrays.sort(reportTypeValues);
        // Label definition for "Report Type"
        label = new Label(parent, SWT.NONE);
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
        label.setText(Messages.ReportLayoutPage_Label_ReportType);
        // Combo box definition for "Report Type"
        reportTypeCombo = new CCombo(parent, SWT.FLAT | SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        reportTypeCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        reportTypeCombo.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        reportTypeCombo.setItems(reportTypeValues);
        // If no constant is named "PDF", indexOf gives -1, nothing is selected and getReportType
        // then fails on getItem(-1).
        reportTypeCombo.select(Arrays.asList(reportTypeValues).indexOf("PDF"));
        // Report type is fixed to PDF.
        reportTypeCombo.setEnabled(false);
    }

    @Override
    public void setPageComplete(boolean complete) {
        super.setPageComplete(complete);
        if (complete) {
            // Clear the error messages.
            setMessage(null, IMessageProvider.NONE);
        }
    }

    /**
     * Add event listeners to various UI controls.
     */
    private void addListeners() {
        // Validation runs on every key release, so the page state follows each edit of the path.
        reportLocTxt.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(final KeyEvent e) {
                validateLocation();
            }
        });

        browseBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                openDirectoryChooser(reportLocTxt.getText());
            }

            private void openDirectoryChooser(String location) {
                DirectoryDialog directoryDialog = new DirectoryDialog(getShell(), SWT.SINGLE);
                // The dialog opens at the typed location only when it is an existing directory;
                // otherwise it uses its own default start folder.
                if (location != null && !location.isEmpty()) {
                    File dirLocation = new File(location);
                    if (dirLocation.exists() && dirLocation.isDirectory()) {
                        directoryDialog.setFilterPath(dirLocation.getAbsolutePath());
                    }
                }
                String selectedDir = directoryDialog.open();
                // Null means the dialog was cancelled, and the current text and page state are
                // kept.
                if (selectedDir == null) {
                    return;
                }
                reportLocTxt.setText(selectedDir);
                validateLocation();
            }
        });
    }

    /**
     * Validates if the provided report location is valid or not. Sets appropriate error messages to be shown if not
     * valid.
     */
    private void validateLocation() {
        String reportLocation = reportLocTxt.getText();
        // Check if the directory exist
        File reportDir = new File(reportLocation);
        // An empty string also fails here, so an empty field marks the page incomplete with the
        // error message.
        if (!reportDir.isDirectory() || !reportDir.exists()) {
            setPageComplete(false);
            setMessage(Messages.ReportLayoutPage_Message_ErrorMessage, IMessageProvider.ERROR);
        } else {
            setPageComplete(true);
            // Both paths are absolute, and Path.startsWith compares whole name elements, so
            // "C:\Users\ab" does not count as inside "C:\Users\a".
            java.nio.file.Path dirPath = java.nio.file.Path.of(reportDir.getAbsolutePath());
            if (!dirPath.startsWith(userProfilePath)) {
                setMessage(Messages.ReportLayoutPage_Message_WarningUserDir, IMessageProvider.WARNING);
            }
        }
    }

    /**
     * Load saved preferences and initialize the input field locations.
     */
    private void loadPreferences() {
        // An empty string means no location is stored, in which case a folder under My Documents
        // is used.
        String defaultLocation =
                PlatformUI.getPreferenceStore().getString("REPORT_OUTPUT_LOCATION");
        if (defaultLocation.isEmpty()) {
            File pasDirectory = null;
            // Get the user's "My Documents" folder location
            String myDocs = Windows.getMyDocumentsDir();
            // If My Documents cannot be found, defaultLocation stays empty and validateLocation
            // shows the error.
            if (myDocs != null && !myDocs.isEmpty()) {
                pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
                // The result of mkdirs is ignored; if creation fails, the path is still filled in
                // and validateLocation reports it as not a directory.
                if (!pasDirectory.exists()) {
                    pasDirectory.mkdirs();
                }
            }
            if (pasDirectory != null) {
                defaultLocation = pasDirectory.getAbsolutePath();
            }
        }
        reportLocTxt.setText(defaultLocation);
        validateLocation();
    }

    /**
     * Retrieves the selected report location in which the report needs to be generated.
     * 
     * @return The system absolute location of the Report.
     */
    public String getReportLocation() {
        return reportLocTxt.getText();
    }

    /**
     * Retrieves the selected report template in which the report needs to be generated.
     * 
     * @return {@link ITemplate} instance containing details about the selected template.
     * @see com.dravera.pas.platform.report.templates.utils.TemplateUtil#getDefaultTemplate()
     */
    public ITemplate getTemplate() {
        // templateCombo is never created on this page, so this call cannot succeed here; the
        // template is chosen on ReportPreviewPage.
        String template = templateCombo.getItem(templateCombo.getSelectionIndex());
        return TemplateManager.getTemplateManager().getTmplate(template);
    }

    /**
     * Retrieves the selected report type (extension) in which the report needs to be generated.
     * 
     * @return One of the enums defined in {@link ReportType} describing the type of report.
     */
    public ReportType getReportType() {
        return reportTypes.get(reportTypeCombo.getItem(reportTypeCombo.getSelectionIndex()));
    }

    public PrintConstants.PageProperty getPageProperty() {
        PrintConstants.Orientation orientation = PrintConstants.Orientation.Portrait;
        PrintConstants.PaperSize paperSize = PrintConstants.PaperSize.A4;
        // The constant name is built from paper size and the first letter of the orientation, for
        // example "A4" + 'P' gives "A4P"; valueOf throws if no PageProperty has that name.
        return PrintConstants.PageProperty.valueOf((paperSize.name() + orientation.name().charAt(0))
                .toUpperCase());
    }

    public PrintConstants.PaperMargin getPaperMargin() {
        return PrintConstants.PaperMargin.Short;
    }
}
