package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.HTMLPreviewer;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.util.Arrays;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * {@link WizardPage} class to display the report template preview.
 *
 */
public class ReportPreviewPage extends WizardPage {

    private HTMLPreviewer preview;
    private CCombo templateCombo;

    /**
     * Constructor for {@link ReportPreviewPage} class.
     * 
     * @param pageName
     *            : Name of the page
     * 
     */
    protected ReportPreviewPage(String pageName) {
        super(pageName);
        setTitle(Messages.ReportPreviewPage_Title_Name);
        setDescription(Messages.ReportPreviewPage_Message_Description);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage #createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {
        Composite composite;
        GridLayout layout;

        composite = new Composite(parent, SWT.NONE);
        // One column: the template selector row on top and the preview below it.
        layout = new GridLayout(1, true);
        layout.verticalSpacing = 15;
        composite.setLayout(layout);
        createReportTemplate(composite);
        createPreviewViewer(composite);
        addEventListeners();
        // Selects the default template a second time; createReportTemplate has already selected
        // it, so this repeats that selection.
        loadPreferences();
        Dialog.applyDialogFont(composite);
        setControl(composite);
    }

    /**
     * Creates the Report selection field group.
     * 
     * @param parent
     *            : Parent composite
     */
    private void createReportTemplate(Composite parent) {
        Label label;

        // Sorting in place puts the combo items in alphabetical order, so a selection index is
        // only meaningful against this sorted array.
        String[] templates = TemplateManager.getTemplateManager().getAllTemplateNames();
        Arrays.sort(templates);
        Composite composite;
        GridLayout layout;
        composite = new Composite(parent, SWT.NONE);
        layout = new GridLayout(2, false);
        layout.verticalSpacing = 15;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Label definition for "Report Template"
        label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
        label.setText(Messages.ReportPreviewPage_Label_SelectTemplate);
        // Combo box definition for "Report Templates"
        templateCombo = new CCombo(composite, SWT.FLAT | SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        templateCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        templateCombo.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        // Populate the templates. Default template is selected by default
        templateCombo.setItems(templates);
        String defaultTemplate = TemplateUtil.getDefaultTemplate().getName();
        // If the default template's name is not in the list, the index is -1, nothing is selected,
        // and createPreviewViewer fails on getItem(-1).
        templateCombo.select(Arrays.asList(templates).indexOf(defaultTemplate));
    }

    /**
     * Creates the preview viewer to preview the contents.
     * 
     * @param parent
     *            : Parent composite
     */
    private void createPreviewViewer(Composite parent) {
        // Must be created after createReportTemplate, because previewContents reads the current
        // combo selection.
        preview = new HTMLPreviewer(parent, SWT.NONE, false);
        preview.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_BOTH));
        // Prepare the initial / default content for the template
        preview.setTemplateReplacementExtn(new FreeMarkerReplacementExtn(false));
        preview.previewContents(getSelectedTemplate());
    }

    /**
     * Add the listeners to various controls in the UI.
     */
    private void addEventListeners() {
        // Update the preview when there is a change in the template
        templateCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent event) {
                updatePreview();
            }
        });
        preview.addProgressListener(new ProgressAdapter() {
            @Override
            public void completed(ProgressEvent event) {
                // the blocks sent before preview.html had loaded did not reach it
                updatePreview();
            }
        });

        // Each resize posts a call that fits the rendered content to the new preview size.
        preview.addControlListener(new ControlListener() {
            @Override
            public void controlResized(ControlEvent e) {
                resizePreview();
            }

            @Override
            public void controlMoved(ControlEvent e) {
            }
        });
    }

    /**
     * Asynchronously fits the previewed content to the preview area.
     */
    private void resizePreview() {
        // The script runs on a later UI event-loop turn, after the resize has been handled. The
        // short sleep blocks the UI thread while it waits.
        Display.getCurrent().asyncExec(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    // On interruption, go ahead and just execute....
                }
                String jsMethod = "fitContentToScreen()";
                // A false result only prints a console line; the preview stays as it is and no
                // error reaches the user.
                boolean result = preview.execute(jsMethod);
                if (!result) {
                    System.out.println("Failed to execute javascript method : " + jsMethod);
                }
            }
        });
    }

    @Override
    public boolean isPageComplete() {
        // The page counts as complete whenever any template is selected; the combo is read-only,
        // so the only way to get no selection is a missing default.
        if (templateCombo.getSelectionIndex() > -1) {
            return true;
        }
        return false;
    }

    /**
     * Retrieves the user selected template.
     * 
     * @return {@link ITemplate} instance of the selected template.
     */
    public ITemplate getSelectedTemplate() {
        int selectionIndex = templateCombo.getSelectionIndex();
        // getItem throws when the index is -1, so callers need a selected template first, which
        // isPageComplete checks.
        String template = templateCombo.getItem(selectionIndex);
        return TemplateManager.getTemplateManager().getTmplate(template);
    }

    /**
     * Selects the default template in the template combo.
     */
    private void loadPreferences() {
        String defaultTemplate = TemplateUtil.getDefaultTemplate().getName();
        templateCombo.select(Arrays.asList(templateCombo.getItems()).indexOf(defaultTemplate));
    }

    /**
     * Update the current template substituting the values.
     */
    private void updatePreview() {
        preview.previewContents(getSelectedTemplate());
    }

    public Double getPageContentHeight() {
        return getPageContentHeight(PrintConstants.Scale.CM);
    }

    private Double getPageContentHeight(PrintConstants.Scale scale) {
        // A null first argument and centimetres are what the public overload passes to
        // getBlockHeight.
        return preview.getBlockHeight(null, scale);
    }
}
