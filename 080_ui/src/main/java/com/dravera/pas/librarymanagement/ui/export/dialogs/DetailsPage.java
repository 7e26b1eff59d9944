/*
 * Wizard page that shows and edits a library element's details before export. createControl builds
 * a two-column label and field grid whose rows depend on CS mode: outside it only minimum
 * firmware, checksum and minimum PAS version appear, all read-only, and the CS-only fields stay
 * null. Modify listeners validate the edited text and refresh the wizard buttons, which in turn
 * ask isPageComplete. applyToModel then copies field values into the model's LibraryElement, using
 * fixed values outside CS mode. The validators share the page message: each one sets an error or
 * clears the message.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page for details and version related information
 */
public class DetailsPage extends AbstractExportPage {

    private Text _pasUnitText;
    private Combo _libElemLocCombo;
    private Text _minFirmwareVersionText;
    private Text _safetyStateText;
    private Text _customerExclusiveText;
    private Text _resourceAssignmentRestrictionText;
    private Text _fsChecksumText;
    private Text _minPASVersionText;

    public DetailsPage(ExportLibraryElementModel exportLibraryElementModel) {
        super(exportLibraryElementModel, "Library Element's Details Page");
        setTitle(Messages.DetailsPage_SUBTITLE);
        setDescription(Messages.DetailsPage_DESC);
    }

    @Override
    public void createControl(Composite parent) {

        // Read once; the set of controls created depends on it, and the CS-only fields are only
        // touched later when CS mode is checked again.
        boolean csMode = isCSMode();

        final Composite composite = new Composite(parent, SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 16;
        // Each row is a label followed by its field, so creation order fixes the row order.
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));


        GridData gridData;

        if (csMode) {
            // Element Value
            final Label elementValueLabel;
            elementValueLabel = new Label(composite, SWT.NONE);
            elementValueLabel.setText(Messages.DetailsPage_ElementValue_Label);

            // Inside this block csMode is true, so the field is editable with a border.
            _pasUnitText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            _pasUnitText.setLayoutData(gridData);
            // Nine digits keep any accepted value at or below 999999999, inside int range
            // (2147483647), so Integer.parseInt in applyToModel cannot overflow.
            _pasUnitText.setTextLimit(9);
            // Type definitions and function literals get a fixed value of 0 and a disabled field;
            // a program that is not a TypeDefinitions is cast to Program for the type check.
            if (getModel().getProgram() instanceof TypeDefinitions
                    || ((Program) getModel().getProgram()).getType() == ProgramType.FUNCTION_LITERAL) {
                _pasUnitText.setText("0");
                _pasUnitText.setEnabled(false);
            } else {
                // only digits and control characters are accepted
                _pasUnitText.addVerifyListener(e -> {
                    final char ch = e.character;
                    // Rejects any typed character that is not a digit or a control character such
                    // as backspace, and beeps instead.
                    e.doit = Character.isDigit(ch) || Character.isISOControl(ch);
                    if (!e.doit) {
                        e.display.beep();
                    }
                });

                _pasUnitText.addModifyListener(new ModifyListener() {
                    @Override
                    public void modifyText(ModifyEvent e) {
                        // Validates on every change and then refreshes the buttons so Next and
                        // Finish follow isPageComplete.
                        validateElementValue(_pasUnitText.getText());
                        getWizard().getContainer().updateButtons();
                    }
                });
            }
        }

        // Element Location
        if (csMode) {
            // Element Location
            final Label elemLocationLabel;
            elemLocationLabel = new Label(composite, SWT.NONE);
            elemLocationLabel.setText(Messages.DetailsPage_ElementLocation_Label);

            _libElemLocCombo = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 233;
            _libElemLocCombo.setLayoutData(gridData);
            // The five standard locations are listed first; by default index 0, the first of them,
            // is selected.
            List<ElementLocationType> elemLocationList = getElementLocations();
            elemLocationList.forEach(e -> _libElemLocCombo.add(e.getLiteral()));
            int index = 0;
            boolean typeDefinition = getModel().getProgram() instanceof TypeDefinitions ? true : false;
            // Type definitions get one extra item, selected and locked by disabling the combo.
            if (typeDefinition) {
                _libElemLocCombo.add(ElementLocationType.PILZ_DERIVED_DATA_TYPES.getLiteral());
                index = _libElemLocCombo.getItemCount() - 1;
            }

            _libElemLocCombo.select(index);
            _libElemLocCombo.setEnabled(!typeDefinition);
        }

        // Minimum Firmware
        final Label minFirmwareLabel;
        minFirmwareLabel = new Label(composite, SWT.NONE);
        minFirmwareLabel.setText(Messages.DetailsPage_MinFirmware_Label);

        // Read-only; the value comes from the model.
        _minFirmwareVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        _minFirmwareVersionText.setText(getModel().getMinFirmwareVersion());
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        _minFirmwareVersionText.setLayoutData(gridData);

        if (csMode) {
            // Only added in CS mode, where this text is validated on change.
            _minFirmwareVersionText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    validateFirmwareVersion();
                    getWizard().getContainer().updateButtons();
                }
            });
        }

        // Functional Safety Checksum
        final Label checksumLabel;
        checksumLabel = new Label(composite, SWT.NONE);
        checksumLabel.setText(Messages.DetailsPage_Checksum_Label);

        _fsChecksumText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        _fsChecksumText.setLayoutData(gridData);
        // Shows the checksum computed by the model; an empty checksum keeps the page incomplete.
        _fsChecksumText.setText(getModel().getDisplayChecksum());

        // Safety State
        if (csMode) {
            // Safety State
            final Label safetyStateLabel;
            safetyStateLabel = new Label(composite, SWT.NONE);
            safetyStateLabel.setText(Messages.DetailsPage_SafetyState_Label);

            _safetyStateText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            _safetyStateText.setLayoutData(gridData);
            // Safety state is derived from the program and shown read-only.
            _safetyStateText.setText(LibraryElementUtils.getSafetyType(getModel().getProgram()));

            // Customer Exclusive property
            final Label customerExclusive;
            customerExclusive = new Label(composite, SWT.NONE);
            customerExclusive.setText(Messages.DetailsPage_CustomerExclusive_Label);
            _customerExclusiveText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            _customerExclusiveText.setLayoutData(gridData);
            // No validation here; any text, including empty, is accepted and only the buttons are
            // refreshed.
            _customerExclusiveText.addModifyListener(new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    getWizard().getContainer().updateButtons();
                }
            });

            // Deployment Restriction
            final Label deploymentRestrictionsLabel;
            deploymentRestrictionsLabel = new Label(composite, SWT.NONE);
            deploymentRestrictionsLabel.setText(Messages.DetailsPage_DeploymentRestrictions_Label);

            _resourceAssignmentRestrictionText = new Text(composite, csMode ? SWT.BORDER : SWT.BORDER | SWT.READ_ONLY);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
            gridData.widthHint = 250;
            _resourceAssignmentRestrictionText.setLayoutData(gridData);
            // Default restriction text; for type definitions it is cleared and disabled, and an
            // empty restriction passes validateDeploymentRestrictions.
            _resourceAssignmentRestrictionText.setText("PSSu PLC");

            if (getModel().getProgram() instanceof TypeDefinitions) {
                _resourceAssignmentRestrictionText.setText("");
                _resourceAssignmentRestrictionText.setEnabled(false);
            } else {
                _resourceAssignmentRestrictionText.addModifyListener(new ModifyListener() {
                    @Override
                    public void modifyText(ModifyEvent e) {
                        validateDeploymentRestrictions();
                        getWizard().getContainer().updateButtons();
                    }
                });
            }
        }

        // Minimum required PAS version
        final Label minPASVersionLabel;
        minPASVersionLabel = new Label(composite, SWT.NONE);
        minPASVersionLabel.setText(Messages.DetailsPage_MinPASVersion_Label);

        _minPASVersionText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
        _minPASVersionText.setEditable(false);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING, GridData.VERTICAL_ALIGN_BEGINNING, false, false);
        gridData.widthHint = 250;
        _minPASVersionText.setLayoutData(gridData);
        _minPASVersionText.setText(getModel().getMinPASVersion());

        setControl(composite);
    }

    @Override
    public boolean isPageComplete() {
        // In CS mode the three validators run in order and the || stops at the first failure, so
        // that validator's error message stays on the page; if all pass, the last one clears the
        // message.
        if (isCSMode() && (!validateElementValue(_pasUnitText.getText()) || !validateDeploymentRestrictions() || !validateFirmwareVersion())) {
            return false;
        }

        // After validation, the firmware, checksum and (in CS mode) element value fields must also
        // be non-empty.
        if (allFieldsPopulated()) {
            return true;
        }

        return false;
    }

    @Override
    protected void applyToModel() {
        final LibraryElement elem = getModel().getLibraryElement();

        boolean csMode = isCSMode();

        elem.setSafetyState(LibraryElementUtils.getSafetyType(getModel().getProgram()));
        elem.setFsChecksum(getModel().getDisplayChecksum());
        elem.setMinFirmwareVersion(_minFirmwareVersionText.getText());
        elem.setUsedEditors(getModel().getUsedEditors());
        elem.setMinPASVersion(_minPASVersionText.getText());
        if (csMode) {
            elem.setElementlocation(_libElemLocCombo.getText());
            // The location type is looked up from the literal shown in the combo, matching the
            // literals added in createControl.
            elem.setElementLocationType(ElementLocationType.get(_libElemLocCombo.getText()));
            elem.setDeploymentRestriction(_resourceAssignmentRestrictionText.getText());
            elem.setCustomerExclusive(_customerExclusiveText.getText());
            // Empty text would make parseInt throw; isPageComplete rejects that case through
            // allFieldsPopulated, and the verify listener allows digits only.
            elem.setValue(Integer.parseInt(_pasUnitText.getText()));
        } else {
            // Outside CS mode the CS-only fields do not exist, so fixed values are stored: the
            // user-defined location, no restriction, value 0 and no customer-exclusive text.
            elem.setElementlocation(Messages.DetailsPage_ElementLocation_UserDefinedBlock);
            elem.setElementLocationType(ElementLocationType.USER_DEFINED);
            elem.setDeploymentRestriction("");
            elem.setValue(0);
            elem.setCustomerExclusive("");
        }

    }

    /**
     * List order sets the combo's item order and so the default selection at index 0.
     */
    private List<ElementLocationType> getElementLocations() {
        List<ElementLocationType> elementLocationTypeList = new ArrayList<>();
        elementLocationTypeList.add(ElementLocationType.HARDWARE_RELATED_BLOCKS);
        elementLocationTypeList.add(ElementLocationType.GENERAL_FS_BLOCKS);
        elementLocationTypeList.add(ElementLocationType.GENERAL_ST_BLOCKS);
        elementLocationTypeList.add(ElementLocationType.PRESS_BLOCKS);
        elementLocationTypeList.add(ElementLocationType.BURNER_MANAGEMENT_BLOCKS);
        return elementLocationTypeList;

    }

    private boolean allFieldsPopulated() {
        if (_minFirmwareVersionText.getText().isEmpty() || _fsChecksumText.getText().isEmpty()) {
            return false;
        } else if (getModel().isCSMode() && _pasUnitText.getText().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * This validates if the input for deployment restrictions is correct
     */
    private boolean validateDeploymentRestrictions() {
        String deploymentRestrictions = _resourceAssignmentRestrictionText.getText();

        // An empty restriction is allowed; non-empty text must pass the model's product-type
        // check.
        if (!deploymentRestrictions.isEmpty() && !getModel().isValidDeploymentProductTypes(deploymentRestrictions)) {
            // Removes the '&' mnemonic marker so the label reads as plain text in front of the
            // error.
            setMessage(Messages.DetailsPage_DeploymentRestrictions_Label.replaceAll("&", "")
                    + " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR);
            return false;
        }

        // Clearing on success also removes any error that another validator set earlier.
        setMessage(null);
        return true;
    }

    /**
     * This validates if the minimum firmware version input is correct
     */
    private boolean validateFirmwareVersion() {
        if (!isValidVersionText(_minFirmwareVersionText.getText())) {
            setMessage(Messages.DetailsPage_MinFirmware_Label.replaceAll("&", "")
                    + " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR);
            return false;
        } else {
            setMessage(null);
            return true;
        }
    }

    /**
     * This validates if the element value input is correct
     */
    private boolean validateElementValue(String elementValue) {
        // Uses isValidInteger on the raw text; with a nine-character limit and digit-only input, a
        // valid value fits in int.
        if (!isValidInteger(elementValue)) {
            setMessage(Messages.DetailsPage_ElementValue_Label.replaceAll("&", "")
                    + " " + Messages.ExportWizard_ERROR_Invalid_Value, IMessageProvider.ERROR);
            return false;
        } else {
            setMessage(null);
            return true;
        }
    }
}
