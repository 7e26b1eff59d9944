/*
 * Builds the page that decides whether the element goes into the palette and, if so, which
 * interface points and icons it gets. createControl reads the compatibility verdict and the
 * variable list from the model. In the table, input rows carry combos that write the chosen point
 * type straight into those Variable objects. applyToModel later turns every variable that has a
 * point type into an attach point of the element that GeneralPage created. Unchecking the palette
 * box disables the table and the icon fields, and the page then counts as complete whatever they
 * hold.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel.MultiCompatibility;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel.Variable;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Page for the graphical use of the library element: whether it is shown in the palette, its
 * interface points and its icons.
 */
public class MultiPage extends AbstractExportPage {

    /** Point types an input can be given; outputs keep the type their declaration gives. */
    private static final PointType[] INPUT_POINT_TYPES = {PointType.IN_CONNECTION_POINT, PointType.IN_PARAMETER_POINT};

    private Button _showInMultiButton;
    private Table _pointsTable;
    private Text _icon16Text;
    private Text _icon24Text;
    /**
     * Variables from the model. The input combos change their pointType in place, and applyToModel
     * reads them back from here.
     */
    private List<Variable> _vars;
    private MultiCompatibility _compatibility;

    public MultiPage(ExportLibraryElementModel exportLibraryElementModel) {
        super(exportLibraryElementModel, "Library Element's Multi Page");
        setTitle(Messages.MultiPage_SUBTITLE);
    }

    @Override
    public void createControl(Composite parent) {
        // Both are read only when the controls are built, so the model must have them ready before
        // the page is shown.
        _compatibility = getModel().getMultiCompatibility();
        _vars = getModel().getVars();

        final Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(3, false);
        layout.verticalSpacing = 10;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        _showInMultiButton = new Button(composite, SWT.CHECK);
        _showInMultiButton.setText(Messages.MultiPage_ShowInMulti_Label);
        GridData gridData = new GridData();
        gridData.horizontalSpan = 3;
        _showInMultiButton.setLayoutData(gridData);
        // Any verdict other than Okay leaves the box unchecked and disabled, so the user cannot
        // choose the palette and applyToModel writes NEVER.
        boolean compatible = _compatibility == MultiCompatibility.Okay;
        _showInMultiButton.setSelection(compatible);
        _showInMultiButton.setEnabled(compatible);
        _showInMultiButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateEnablement();
                getWizard().getContainer().updateButtons();
            }
        });

        _pointsTable = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
        _pointsTable.setHeaderVisible(true);
        _pointsTable.setLinesVisible(true);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = 3;
        _pointsTable.setLayoutData(gridData);
        TableColumn pointColumn = new TableColumn(_pointsTable, SWT.NONE);
        pointColumn.setText(Messages.MultiPage_InterfacePoint_Col);
        pointColumn.setWidth(250);
        TableColumn typeColumn = new TableColumn(_pointsTable, SWT.NONE);
        typeColumn.setText(Messages.MultiPage_PointType_Col);
        typeColumn.setWidth(250);
        for (final Variable var : _vars) {
            // Variables with no point type, or marked extendedVar, get no row. applyToModel still
            // creates points for extendedVar ones that have a type, and those keep the type their
            // declaration gives.
            if (var.pointType == null || var.extendedVar) {
                continue;
            }
            final TableItem item = new TableItem(_pointsTable, SWT.NONE);
            item.setText(0, var.path);
            item.setText(1, getPointTypeText(var.pointType));
            if (var.pointType == PointType.IN_CONNECTION_POINT || var.pointType == PointType.IN_PARAMETER_POINT) {
                // inputs are connection points or parameter points, as the user chooses
                final CCombo combo = new CCombo(_pointsTable, SWT.READ_ONLY);
                for (PointType pointType : INPUT_POINT_TYPES) {
                    combo.add(getPointTypeText(pointType));
                }
                // The combo index follows INPUT_POINT_TYPES: a parameter point selects entry 1 and
                // a connection point selects entry 0.
                combo.select(var.pointType == PointType.IN_PARAMETER_POINT ? 1 : 0);
                combo.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        // Writes the chosen type into the shared Variable and copies the combo
                        // text into the cell underneath.
                        var.pointType = INPUT_POINT_TYPES[combo.getSelectionIndex()];
                        item.setText(1, combo.getText());
                    }
                });
                TableEditor editor = new TableEditor(_pointsTable);
                editor.grabHorizontal = true;
                // Lays the combo over the point type cell and stretches it to the column's width.
                editor.setEditor(combo, item, 1);
            }
        }

        _icon16Text = createIconRow(composite, Messages.MultiPage_IconLocation16_Label);
        _icon24Text = createIconRow(composite, Messages.MultiPage_IconLocation24_Label);

        // Only these two verdicts come with a warning; any other verdict that is not Okay just
        // disables the box.
        if (_compatibility == MultiCompatibility.HasInputOutputVars) {
            setMessage(Messages.MultiPage_WARNING_HasInputOutputVars, IMessageProvider.WARNING);
        } else if (_compatibility == MultiCompatibility.HasMultiDimensionalArrays) {
            setMessage(Messages.MultiPage_WARNING_HasMultiDimensionalArrays, IMessageProvider.WARNING);
        }
        // Called after both icon rows exist, because it enables or disables them.
        updateEnablement();
        setControl(composite);
    }

    private Text createIconRow(Composite composite, String label) {
        new Label(composite, SWT.NONE).setText(label);
        final Text text = new Text(composite, SWT.BORDER);
        text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Each edit runs isPageComplete again, so a wrong icon path is reported at once.
        text.addModifyListener(e -> getWizard().getContainer().updateButtons());
        Button importButton = new Button(composite, SWT.PUSH);
        importButton.setText(Messages.MultiPage_ImportButton_Label);
        importButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
                // A single filter entry covers all four extensions, so files of any of these kinds
                // show together.
                dialog.setFilterExtensions(new String[] {"*.png;*.gif;*.bmp;*.jpg"}); //$NON-NLS-1$
                String selected = dialog.open();
                if (selected != null) {
                    text.setText(selected);
                }
            }
        });
        return text;
    }

    private void updateEnablement() {
        boolean show = _showInMultiButton.getSelection();
        _pointsTable.setEnabled(show);
        _icon16Text.setEnabled(show);
        _icon24Text.setEnabled(show);
    }

    private String getPointTypeText(PointType pointType) {
        switch (pointType) {
        case IN_CONNECTION_POINT:
            return Messages.MultiPage_PointType_InConnectionPoint;
        case IN_PARAMETER_POINT:
            return Messages.MultiPage_PointType_InParameterPoint;
        case IN_HARDWARE_POINT:
            return Messages.MultiPage_PointType_InHardwarePoint;
        case OUT_HARDWARE_POINT:
            return Messages.MultiPage_PointType_OutHardwarePoint;
        // Any type other than the four named ones, OUT_CONNECTION_POINT included, gets the output
        // connection point text.
        default:
            return Messages.MultiPage_PointType_OutConnectionPoint;
        }
    }

    @Override
    public boolean isPageComplete() {
        // With the box unchecked, the icon fields are disabled and ignored, so wrong paths in them
        // do not block the wizard.
        if (!_showInMultiButton.getSelection()) {
            return true;
        }
        // an icon given must exist
        if (!_icon16Text.getText().isEmpty() && !new File(_icon16Text.getText()).isFile()) {
            setMessage(Messages.MultiPage_ERROR_SmallIconLocation, IMessageProvider.ERROR);
            return false;
        }
        if (!_icon24Text.getText().isEmpty() && !new File(_icon24Text.getText()).isFile()) {
            setMessage(Messages.MultiPage_ERROR_LargeIconLocation, IMessageProvider.ERROR);
            return false;
        }
        setMessage(null);
        return true;
    }

    /**
     * Writes the palette visibility, the interface points and the icons into the library element.
     */
    @Override
    protected void applyToModel() {
        // The element comes from GeneralPage.applyToModel, which must run first. The ALWAYS
        // visibility it set is overwritten here.
        final LibraryElement elem = getModel().getLibraryElement();
        boolean show = _showInMultiButton.getSelection();
        elem.setPaletteVisibility(show ? PaletteVisibility.ALWAYS : PaletteVisibility.NEVER);
        if (!show) {
            // With the box unchecked, no attach points or icons are set.
            return;
        }
        for (Variable var : _vars) {
            if (var.pointType != null) {
                // Each point is created with the variable's current type, which for inputs is the
                // choice made in the combo.
                getModel().createAttachPoint(elem, var, var.pointType);
            }
        }
        if (!_icon16Text.getText().isEmpty()) {
            // Icon paths are stored on the model, not on the element.
            getModel().setElementIcon16x16Path(new Path(_icon16Text.getText()));
        }
        if (!_icon24Text.getText().isEmpty()) {
            getModel().setElementIcon24x24Path(new Path(_icon24Text.getText()));
        }
    }
}
