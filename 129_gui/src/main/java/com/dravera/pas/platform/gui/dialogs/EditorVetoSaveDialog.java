/*
 * Shows a title-area dialog that tells the user, with an error-level message, which editors
 * stopped the project from saving. Each of those editors becomes one row in a single-column tree.
 * The constructor keeps the editor list, and createDialogArea builds the layout and then calls
 * createTableArea, which reads that list.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

/**
 * The dialog used to provide the user information on what editors have prevented the project from
 * saving.
 * 
 */
public class EditorVetoSaveDialog extends TitleAreaDialog
{
    private Shell _parent;
    /**
     * Fixed pixel width of the single tree column. Longer rows are reached through the tree's
     * horizontal scroll bar.
     */
    private static final int _editorColumnWidth = 300;

    /**
     * Editors to list, one tree row each. The list is kept by reference, so its contents when the
     * dialog area is built decide the rows.
     */
    private List<IEditorPart> _editorsWithErrors;

    public EditorVetoSaveDialog(Shell parent, List<IEditorPart> editorsWithErrors, int dialogType)
    {
        super(parent);
        _parent = parent;
        _editorsWithErrors = editorsWithErrors;
        setTitle(PASMessages.DefaultDialogHeader_TITLE);
    }

    @Override
    protected void createButtonsForButtonBar(Composite composite)
    {
        // Replaces the default OK and Cancel pair, so Cancel is the only button shown.
        createButton(composite, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(PASMessages.DefaultDialogHeader_TITLE);
    }

    @Override
    protected Control createDialogArea(Composite composite)
    {
        Composite mainComposite = new Composite(composite, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        mainComposite.setLayout(gridLayout);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        mainComposite.setLayout(gridLayout);
        mainComposite.setLayoutData(gridData);

        // The ERROR type makes the title area show the message with the error icon.
        setMessage(PASMessages.Veto_Save_In_Editor_Dialog_MESSAGE, IMessageProvider.ERROR);

        createTableArea(mainComposite);

        return mainComposite;
    }

    /**
     * Creates the tree listing the editors with errors.
     * 
     * @param mainComposite
     */
    public void createTableArea(Composite mainComposite)
    {
        Composite treeComposite = new Composite(mainComposite, SWT.NONE);
        GridLayout tableCompositeGL = new GridLayout();
        treeComposite.setLayout(tableCompositeGL);
        GridData treeCompositeGD = new GridData(GridData.FILL_BOTH);
        treeCompositeGD.grabExcessHorizontalSpace = true;
        // The 150-pixel height hint keeps the tree area at a set height, and extra rows scroll
        // vertically.
        treeCompositeGD.heightHint = 150;
        treeComposite.setLayoutData(treeCompositeGD);

        Tree tree = new Tree(treeComposite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        tree.setHeaderVisible(true);

        GridData treeGD = new GridData(GridData.FILL_BOTH);
        treeGD.grabExcessHorizontalSpace = true;
        tree.setLayoutData(treeGD);

        // Style 0 gives a plain column. Because no text is ever set, its visible header stays
        // empty.
        TreeColumn editorTableColumn = new TreeColumn(tree, 0);
        editorTableColumn.setMoveable(true);
        editorTableColumn.setWidth(_editorColumnWidth);

        for (IEditorPart editorPart : _editorsWithErrors)
        {
            // Items are added straight under the tree, so the list stays flat with no child rows.
            TreeItem treeItem = new TreeItem(tree, 0);

            // Each row is the title, two spaces, then the tooltip in brackets. For example, title
            // "Main" and tooltip "T" give "Main  [T]".
            treeItem.setText(editorPart.getTitle() + "  [" + editorPart.getTitleToolTip() + "]");
        }
    }
}
