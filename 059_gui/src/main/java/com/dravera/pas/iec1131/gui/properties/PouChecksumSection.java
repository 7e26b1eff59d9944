/*
 * Shows the two display values (getCodeCrcForDisplay and getHierCrcForDisplay) of a CRC computed
 * for a program, as rows of a two-column table in a tabbed property page. createControls builds
 * the table once; setInput and refresh then resolve a program from the selection or workbench part
 * and rebuild the rows through populatePropertySection. The last program shown is kept in a static
 * field shared by every instance of the section.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PouChecksumSection extends AbstractPropertySection
{
    private Table				table;
    /**
     * Static, so each call of populatePropertySection overwrites it for all open sections; the row
     * labels are read from it.
     */
    private static Program	_program;
    public static final String[]	COLUMNS	= { ResourceMessages.Property_Column_Property, ResourceMessages.Property_Column_Value };

    TableEditor editor = null;
    @Override
    public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
        super.createControls(parent, aTabbedPropertySheetPage);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        FormData _data = new FormData();
        _data.left = new FormAttachment(0, 0);
        _data.right = new FormAttachment(100, 0);
        _data.top = new FormAttachment(0, 0);
        // Full-row selection; the table is attached to the top, left and right of the flat
        // composite, with no bottom attachment.
        table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
        table.setLayoutData(_data);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        for (int i = 0; i < COLUMNS.length; i++)
        {
            TableColumn _tblCol = new TableColumn(table, SWT.CENTER);
            _tblCol.setText(COLUMNS[i]);
        }
        // Both columns are fixed at 200 pixels; getColumn(1) needs COLUMNS to hold at least two
        // entries.
        table.getColumn(0).setWidth(200);
        table.getColumn(1).setWidth(200);
        table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }

    @Override
    public void setInput(IWorkbenchPart part, ISelection selection)
    {
        super.setInput(part, selection);
        final IStructuredSelection _selection = (IStructuredSelection) selection;
        final Object selectedObject = _selection.getFirstElement();
        if (selectedObject instanceof Program)
        {
            final Program program = (Program) selectedObject;
            populatePropertySection(program);
        }
        else
        {
            // Any selection that is not a Program takes the program from the part's POU adapter,
            // cast to Program.
            final Program program = (Program)part.getAdapter(POU.class);
            populatePropertySection(program);
        }
    }

    private void populatePropertySection(Program _program)
    {
        PouChecksumSection._program = _program;
        // The CRC is computed before the table is cleared, and both rows read from this one
        // result.
        final IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(_program);
        table.removeAll();
        // Right after removeAll the count is zero, so the two rows are rebuilt on each call.
        if (table.getItemCount() == 0)
        {
            TableItem _tblItem = new TableItem(table, SWT.NONE);
            // The label call with false names the row for the code value; the one with true names
            // the row for the Hier value.
            _tblItem.setText(new String[] { IEC1131TEDUtils.getChecksumLabel(PouChecksumSection._program, false), crc.getCodeCrcForDisplay() });
            
            _tblItem = new TableItem(table, SWT.NONE);
            _tblItem.setText(new String[] { IEC1131TEDUtils.getChecksumLabel(PouChecksumSection._program, true), crc.getHierCrcForDisplay() });
        }
    }

    @Override
    public void refresh()
    {
        // Unlike setInput, refresh also looks inside graphical edit parts and adapts them to
        // Program; when no program is found, the table keeps its previous rows.
        final ISelection selection = getSelection();
        final Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
        Program program = null;
        if (selectedObject instanceof Program)
        {
            program = (Program) selectedObject;
        }
        else if (selectedObject instanceof AbstractGraphicalEditPart)
        {
            AbstractGraphicalEditPart graphicalPart = (AbstractGraphicalEditPart) selectedObject;
            Object eObjObject = graphicalPart.getAdapter(Program.class);
            if (eObjObject instanceof Program)
            {
                program = (Program) eObjObject;
            }
        }
        if (program != null)
        {
            populatePropertySection(program);
        }
    }
}
