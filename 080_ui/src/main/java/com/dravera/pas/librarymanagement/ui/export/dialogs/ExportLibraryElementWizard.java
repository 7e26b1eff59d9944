package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportResult;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * The wizard class for exporting a library element.
 */
public class ExportLibraryElementWizard extends Wizard {

    private static final Logger _LOGGER = PlatformCorePlugin.getUserActionsLogger();
    private final ExportLibraryElementModel _model;
    private final GeneralPage _introPage;
    private final DetailsPage _detailsPage;
    private final MultiPage _multiPage;

    /**
     * Constructor with program as input
     *
     * @param program
     */
    public ExportLibraryElementWizard(Program program) {
        setWindowTitle(Messages.ExportWizard_TITLE);
        _model = new ExportLibraryElementModel(program);
        // CS mode is decided once when the wizard is built, from the global library management
        // mode, and every page reads it from the shared model.
        _model.setCSMode(LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser);
        _introPage = new GeneralPage(_model);
        _detailsPage = new DetailsPage(_model);
        // Type definitions have no multi page; a null here means the page is neither added nor
        // applied.
        _multiPage = !(program instanceof TypeDefinitions) ? new MultiPage(_model) : null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages() {
        addPage(_introPage);
        addPage(_detailsPage);
        if (_multiPage != null) {
            addPage(_multiPage);
        }
    }

    @Override
    public boolean performFinish() {
        // Logged at the custom USER_ACTION level of the user-actions logger.
        _LOGGER.log(Level.toLevel("USER_ACTION"), "Finish button is pressed on Export Library Element Dialog");

        // Apply the data from the pages to the model
        _introPage.applyToModel();
        _detailsPage.applyToModel();
        if (_multiPage != null) {
            _multiPage.applyToModel();
        }

        IPath elementpath = _introPage.getElementpath();
        IPath exportLibPath = getModel().makeElementZipPath(elementpath);
        // If the user declines to overwrite, nothing is written, yet the wizard still closes.
        if (askForOverwriteConfirmation(exportLibPath)) {
            ExportResult exportResult = null;
            boolean writeFailed = false;
            try {
                // An exception is logged and, like a returned unsuccessful result, shown to the
                // user in an error box.
                exportResult = getModel().writeElement(elementpath);
            } catch (Exception e) {
                _LOGGER.log(Level.toLevel("USER_ACTION"), "Cannot export element - ", e);
                writeFailed = true;
            }
            if (writeFailed || (exportResult != null && !exportResult.isSuccessful())) {
                Shell shell = getShell();
                MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
                messageBox.setText(Messages.ExportLibraryElement_ERROR_TITLE);
                messageBox.setMessage(Messages.ExportLibraryElement_ERROR_SaveError);
                messageBox.open();
            }
        }
        // Always returns true, so the wizard closes whatever the outcome of the export.
        return true;
    }

    /**
     * Checks if the file exists already and asks for user confirmation if user wants to overwrite the file.
     *
     * @param exportLibPath the full path of the export library element file.
     * @return true if the file does not exist or if user wants to overwrite the existing file, false otherwise.
     */
    private boolean askForOverwriteConfirmation(IPath exportLibPath) {
        File libararyFile = exportLibPath.toFile();
        if (libararyFile.exists()) {
            Shell shell = getShell();
            return MessageDialog.openQuestion(shell, Messages.ExportLibraryElement_ERROR_TITLE,
                    NLS.bind(Messages.ExportLibraryElement_WARNING_ConfirmOverwrite, libararyFile.getName()));
        } else {
            return true;
        }
    }

    /**
     * Get the Model
     *
     * @return the export model
     */
    public ExportLibraryElementModel getModel() {
        return _model;
    }
}
