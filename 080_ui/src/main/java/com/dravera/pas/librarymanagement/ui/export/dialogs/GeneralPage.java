/*
 * Builds the wizard's first page, where every edit refreshes a read-only preview of the element
 * file path and the wizard's button state. isPageComplete checks the fields in a fixed order and
 * shows the first error. applyToModel then creates the library element in the model from the POU
 * and the fields, and getElementpath gives callers the chosen directory. The controls must be
 * built before any of these run, since they all read the text widgets.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * First page of the export wizard: type, name, version and manufacturer of the library element,
 * and the directory the element file is written to.
 */
public class GeneralPage extends AbstractExportPage {

    private Text _nameText;
    private Text _versionText;
    private Text _manufacturerText;
    private Text _directoryText;
    private Text _pathText;

    public GeneralPage(ExportLibraryElementModel exportLibraryElementModel) {
        super(exportLibraryElementModel, "Library Element's General Page");
        setTitle(Messages.GeneralPage_SUBTITLE);
    }

    @Override
    public void createControl(Composite parent) {
        final Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 16;
        layout.numColumns = 3;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Every editable field shares this listener: it recomputes the path preview and makes the
        // wizard ask isPageComplete again, so errors show while typing. It reads _pathText, which
        // is created last, so each field gets its first text before the listener is added; a
        // setText after that would fire it while _pathText is still null.
        final ModifyListener update = e -> {
            _pathText.setText(getElementFilePath());
            getWizard().getContainer().updateButtons();
        };

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_Type_Label);
        Text typeText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        typeText.setLayoutData(createFieldData(2));
        // The type comes from the model and cannot be edited on this page.
        typeText.setText(getModel().getElementType().getLiteral());

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_Name_Label);
        _nameText = new Text(composite, SWT.BORDER);
        _nameText.setLayoutData(createFieldData(2));
        // Starts from the POU's display name. The edited value later becomes the tool interface
        // name and description, never the element name.
        _nameText.setText(getModel().getProgram().getDisplayName());
        _nameText.addModifyListener(update);

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_Version_Label);
        _versionText = new Text(composite, SWT.BORDER);
        _versionText.setLayoutData(createFieldData(2));
        _versionText.setText("1.0"); //$NON-NLS-1$
        _versionText.addModifyListener(update);

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_Manufacturer_Label);
        _manufacturerText = new Text(composite, SWT.BORDER);
        _manufacturerText.setLayoutData(createFieldData(2));
        // Only CS users export under the default manufacturer.
        if (isCSMode()) {
            // Other users start with an empty field, which isPageComplete reports as an error
            // until they enter a manufacturer of their own.
            _manufacturerText.setText(Messages.GeneralPage_Manufacturer_Default);
        }
        _manufacturerText.addModifyListener(update);

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_ExportDirectory_Label);
        _directoryText = new Text(composite, SWT.BORDER);
        _directoryText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _directoryText.setText(System.getProperty("user.home")); //$NON-NLS-1$
        _directoryText.addModifyListener(update);
        Button browseButton = new Button(composite, SWT.PUSH);
        browseButton.setText(Messages.ExportWizard_Ellipsis);
        browseButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                DirectoryDialog dialog = new DirectoryDialog(getShell());
                dialog.setFilterPath(_directoryText.getText());
                String selected = dialog.open();
                // A null result means the dialog was cancelled, so the field keeps its text.
                if (selected != null) {
                    _directoryText.setText(selected);
                }
            }
        });

        new Label(composite, SWT.NONE).setText(Messages.GeneralPage_Path_Label);
        _pathText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        _pathText.setLayoutData(createFieldData(2));
        // Filled once here; after that only the shared listener updates it.
        _pathText.setText(getElementFilePath());

        setControl(composite);
    }

    private GridData createFieldData(int columns) {
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = columns;
        return gridData;
    }

    @Override
    public boolean isPageComplete() {
        // The checks stop at the first failure, so with an empty name and version "x" only the
        // name error shows. When all checks pass, the message is cleared.
        String error = null;
        String manufacturer = _manufacturerText.getText().trim();
        if (_nameText.getText().trim().isEmpty()) {
            error = Messages.ExportWizard_ERROR_Empty_Descriptive_Name;
        } else if (!isValidVersionText(_versionText.getText())) {
            error = Messages.ExportWizard_ERROR_Invalid_Version;
        } else if (manufacturer.isEmpty()) {
            error = Messages.ExportWizard_ERROR_Empty_Manufacturer;
        } else if (!isCSMode() && manufacturer.equalsIgnoreCase(Messages.GeneralPage_Manufacturer_Default)) {
            error = Messages.ExportWizard_ERROR_Reserved_Manufacturer;
        } else if (!new File(_directoryText.getText()).isDirectory()) {
            error = Messages.ExportWizard_ERROR_Invalid_Dir_Path;
        }
        setMessage(error, error == null ? IMessageProvider.NONE : IMessageProvider.ERROR);
        return error == null;
    }

    /**
     * Creates the library element that is exported, from the POU and the page's fields.
     */
    @Override
    protected void applyToModel() {
        // Type and element name always come from the POU, so the name field changes only the tool
        // interface name and the description.
        final String pouName = getModel().getProgram().getDisplayName();
        final String name = _nameText.getText().trim();

        LibraryElement elem = LibraryManagementFactory.eINSTANCE.createLibraryElement();
        elem.setType(pouName);
        elem.setElementName(pouName);
        elem.setElementType(getModel().getElementType());
        elem.setToolInterfaceName(name);
        elem.setDescription(name);
        elem.setVersion(_versionText.getText().trim());
        elem.setManufacturerName(_manufacturerText.getText().trim());
        elem.setFsChecksum(getModel().getDisplayChecksum());
        // The multi page, when there is one, decides whether the element is shown in the palette.
        elem.setPaletteVisibility(PaletteVisibility.ALWAYS);
        // MultiPage.applyToModel reads this element back from the model, so this method must run
        // before it.
        getModel().setLibraryElement(elem);
    }

    /**
     * @return the directory the element file is written to
     */
    public IPath getElementpath() {
        return new Path(_directoryText.getText());
    }

    private String getElementFilePath() {
        // A throwaway element, never stored in the model, gets only the POU name and the trimmed
        // version. It is passed with the directory field to makeElementZipPath to build the
        // preview.
        LibraryElement nameOnly = LibraryManagementFactory.eINSTANCE.createLibraryElement();
        nameOnly.setElementName(getModel().getProgram().getDisplayName());
        nameOnly.setVersion(_versionText.getText().trim());
        return getModel().makeElementZipPath(nameOnly, getElementpath()).toOSString();
    }
}
