/*
 * Supplies the icon and text for each cell of the validation results table, one row per
 * ValidatedMapping, with column indexes 0 to 3 in the dialog's order: result, source, target,
 * mapping type. Both methods rank a ValidationResult the same way: a passing result shows its
 * warning first, then its information, then plain success, while a failing one shows its error.
 * Elements that are not ValidatedMapping get no image and no text.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * {@link ITableLabelProvider} for the table of {@link ValidatedMapping}s shown in the
 * mapping results dialog.
 * 
 *
 */
public class MappingResultsLabelProvider extends LabelProvider implements ITableLabelProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        // Only the first column carries an icon; every other column, and any other element type,
        // yields null.
        Image result = null;
        if (element instanceof ValidatedMapping) {
            if (columnIndex == 0) {
                ValidatedMapping mapping = (ValidatedMapping) element;
                ValidationResult validationResult = mapping.getValidationResult();

                Activator activator = Activator.getDefault();

                // A null result is treated like a failed one and gets the error icon, whereas
                // getColumnText leaves the text null in that case.
                if (validationResult != null && validationResult.isResult()) {
                    // Warning outranks information: a passing result with both strings set shows
                    // the warning icon.
                    if (validationResult.getWarningString() != null) {
                        result = activator.getImageFromRegistry("icons/full/warning.gif");
                    } else {
                        if (validationResult.getInformationString() != null) {
                            result = JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_INFO);
                        } else {
                            result = activator.getImageFromRegistry("icons/full/ok.png");
                        }
                    }
                } else {
                    result = activator.getImageFromRegistry("icons/full/error.gif");
                }
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
        // Column indexes outside 0 to 3 fall through the switch and return null.
        String result = null;
        if (element instanceof ValidatedMapping) {
            ValidatedMapping mapping = (ValidatedMapping) element;
            switch (columnIndex) {
                case 0:
                    ValidationResult validationResult = mapping.getValidationResult();
                    if (validationResult != null) {
                        // For a passing result the text follows the same order as the icon:
                        // warning, then information, then the generic success text.
                        if (validationResult.isResult()) {
                            if (validationResult.getWarningString() != null) {
                                result = validationResult.getWarningString();
                            } else {
                                if (validationResult.getInformationString() != null) {
                                    result = validationResult.getInformationString();
                                } else {
                                    result = PluginTexts.MappingResultsDialog_Success;
                                }
                            }
                        } else {
                            // A failing result shows its error string.
                            result = validationResult.getErrorString();
                        }
                    }
                    break;
                case 1:
                    // AGREE mappings carry two left-hand variables joined by a comma, e.g. left
                    // "A" and FS-only "B" give "A,B"; a null on either side is written as the text
                    // null instead of throwing.
                    if (mapping.getMapping().getType() == MappingType.AGREE) {
                        result = new StringBuilder(String.valueOf(mapping.getMapping().getLeft()))
                                .append(",").append(mapping.getMapping().getAgreeLeftFS()).toString();
                    } else {
                        result = mapping.getMapping().getLeft();
                    }
                    break;
                case 2:
                    result = mapping.getMapping().getRight();
                    break;
                case 3:
                    MappingType mappingType = mapping.getMapping().getType();
                    // A mapping without a type shows a placeholder text instead of calling
                    // getDisplayName on null.
                    result = mappingType == null ? PluginTexts.ValidatedMapping_MappingTypeNotFound : mappingType.getDisplayName();
                    break;
            }
        }
        return result;
    }
}
