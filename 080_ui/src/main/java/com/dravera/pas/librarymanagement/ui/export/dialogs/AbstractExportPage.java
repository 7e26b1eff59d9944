/*
 * Shared base of the export wizard pages. Each page holds the export model it is given and offers
 * version and integer checks to its subclasses. Each page must write its fields into the model
 * through applyToModel.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.util.regex.Pattern;

import org.eclipse.jface.wizard.WizardPage;

/**
 * Base of the pages of the library element export wizard: each page shows a part of the export
 * model and writes what the user entered back into it when the wizard finishes.
 */
public abstract class AbstractExportPage extends WizardPage {

    /** A version of one to four numbers, such as 1.0 or 1.2.3. */
    private static final Pattern VERSION = Pattern.compile("\\d+(\\.\\d+){0,3}"); //$NON-NLS-1$

    private final ExportLibraryElementModel model;

    protected AbstractExportPage(ExportLibraryElementModel model, String pageName) {
        super(pageName);
        this.model = model;
    }

    /**
     * @return the export model the page shows
     */
    protected ExportLibraryElementModel getModel() {
        return model;
    }

    /**
     * @return true if the export is done by a CS user
     */
    protected boolean isCSMode() {
        return model.isCSMode();
    }

    /**
     * Writes the page's fields into the export model.
     */
    protected abstract void applyToModel();

    /**
     * @param text
     *            entered version
     * @return true if the text is a version of one to four numbers separated by dots
     */
    protected boolean isValidVersionText(String text) {
        // Surrounding blanks are ignored, so " 1.2 " passes. "1.2.3.4.5", "1." and "v1" fail
        // because the whole trimmed text must match.
        return text != null && VERSION.matcher(text.trim()).matches();
    }

    /**
     * @param text
     *            entered number
     * @return true if the text is a whole number that fits an int
     */
    protected boolean isValidInteger(String text) {
        // Null and padded text such as " 5" fail, since parseInt neither trims nor accepts null.
        // "2147483648" fails because it exceeds int.
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
