/*
 * Lets the user rename one trace rule. The constructor records the rule's current name and
 * resolves its project. The text field keeps the trimmed entry in new_name and revalidates it on
 * every change, showing TraceRuleValidator's error as the dialog's error message. Confirming
 * applies the new name through the trace controller of the rule's project. It then refreshes the
 * matching editor title, the active property sheet and the project navigator so the new name shows
 * everywhere. getResult returns the last entered name.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TraceRuleValidator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Rename trace rule
 */
public class RenameTraceRuleDialog extends PilzTitleAreaDialog
{
    /**
     * Current candidate name. It starts as the rule's name and is updated, trimmed, by the modify
     * listener. Keeping it in a field lets okPressed still use it after super.okPressed() has run,
     * and lets getResult return it without the text widget.
     */
    private String                new_name;
    /**
     * Name at construction time; it is used only in the user-action log entry.
     */
    private String                _oldName;
    private TraceRule             _selectedTraceRule;
    private static Logger         logger                        = null;
    /**
     * Project of the rule, looked up once in the constructor and passed to the validator as
     * context for every name check.
     */
    IPasProject                   _pasProject                   = null;

    /**
     * @return Logger
     */
    public static Logger getLogger()
    {
        // Created on the first call and cached in the static field for all later calls.
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(RenameTraceRuleDialog.class);
        }
        return logger;
    }

    /**
     * Constructor
     * 
     * @param parent
     * @param selectedTraceRule
     */
    public RenameTraceRuleDialog(Shell parent, TraceRule selectedTraceRule)
    {
        super(parent, com.dravera.pas.tracing.gui.Messages.RenameTR_LABEL);
        new_name = selectedTraceRule.getName();
        _oldName = selectedTraceRule.getName();
        _selectedTraceRule = selectedTraceRule;
        _pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_selectedTraceRule);
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed()
    {
        // log the user action
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
                "Ok is pressed on Rename Tracing Rule dialog, old name = " //$NON-NLS-1$
                        + _oldName + ", new name  = " + new_name); //$NON-NLS-1$

        // The base dialog handling runs before the rename; nothing after this line touches this
        // dialog's widgets, only fields and global views.
        super.okPressed();
        // The controller comes from a lookup of the project by the rule's project name, separate
        // from the _pasProject used for validation.
        IPasProject projectByName = PlatformLogicPlugin.getProjectManager()
                                                          .getProjectByName(_selectedTraceRule.getProject()
                                                                                              .getName());

        TRController trController = TRModelPlugin.getDefault().getTRController(projectByName);
        // Applies the new name to the rule through the project's controller.
        trController.setTRName(_selectedTraceRule, new_name);
        TracingRulesUtils.getRightEditorAndUpdateTitle(_selectedTraceRule);
        TabbedPropertySheetPage _propertySheetPage = EditorLinkUtil.getActivePropertySheet();
        // The property sheet is updated only when one is active and its control is not disposed;
        // its labels are updated before the refresh.
        if (_propertySheetPage != null && !_propertySheetPage.getControl().isDisposed())
        {
            _propertySheetPage.labelProviderChanged(null);
            _propertySheetPage.refresh();
        }

        // Refreshes the project navigator so the tree shows the renamed rule.
        CommonViewer viewer = ProjectViewManager.getCommonViewer();
        viewer.refresh();
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */

    protected void createButtonsForButtonBar(Composite parent)
    {
        // The check runs only after the base buttons exist, so the initial name is judged before
        // the user types anything.
        super.createButtonsForButtonBar(parent);
        // validate the initial name; OK stays disabled while it is invalid
        verifyName(new_name);
    }

    /**
     * Creates the dialog area holding the name field.
     */
    protected Control createPilzDialogArea(Composite parent)
    {
        // Two columns: the label, then the text field filling the rest of the row; the panel asks
        // for a height of 150 pixels.
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        gridLayout.numColumns = 2;

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 150;

        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);

        Label name_lbl = new Label(mainPanel, SWT.NONE);
        name_lbl.setText(Messages.RenameDialog_TRName);

        final Text name_txt = new Text(mainPanel, SWT.BORDER);
        name_txt.setText(new_name);
        name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        name_txt.addModifyListener(new ModifyListener()
        {
            @Override
            public void modifyText(ModifyEvent e)
            {
                // Input is trimmed before it is stored and validated, so "  Rule1 " is checked and
                // saved as "Rule1"; the initial name from the rule is used untrimmed.
                new_name = name_txt.getText().trim();
                // validate the entered name; OK stays disabled while it is invalid
                verifyName(new_name);
            }
        });
        setTitle(Messages.Rename_LABEL);
        return mainPanel;
    }

    // Validate the name; OK is enabled only if the validator reports no error.
    protected void verifyName(String name)
    {
        // The page is marked incomplete first, so a failing or throwing check never leaves an
        // earlier positive state; only a null result from the validator marks it complete again.
        setPageComplete(false);
        String errorString = TraceRuleValidator.validateName(name, _pasProject);

        if (errorString == null)
        {
            setPageComplete(true);
        }
        // Also called with null, which clears an earlier error once the name passes.
        setErrorMessage(errorString);
    }

    /**
     * the name which user entered
     * 
     * @return String
     */
    public String getResult()
    {
        // Returns the trimmed text last entered, or the rule's original name if the field was
        // never edited.
        return new_name;
    }

}
