/*
 * Shows two checksums for the program behind a selected aspect block, in a two-column property
 * table. The selection may be a diagram edit part or a block instance. Either way the aspect
 * block's POU is taken as a Program, its CRCs are computed, and the table is rebuilt with one
 * code-CRC row and one hierarchical-CRC row. setInput and refresh both run this path, so the
 * checksums are recomputed each time the section is given input or refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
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
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Displays POU CRC and Hier CRC in a
 * tabular format
 */
public class PouCRCSection extends AbstractSection {
	
	
	
	private Table table;
	/**
	 * Static, so the last program shown is shared by every instance of this section.
	 */
	private static Program _program;
	/**
	 * Two headers, property and value. createControls makes one centred column per entry and then
	 * sizes columns 0 and 1, so the array must keep at least two entries.
	 */
	public static final String[] COLUMNS = new String[] { 
	
		ResourceMessages.Property_Column_Property, 
		ResourceMessages.Property_Column_Value, 
		
	
    };

	TableEditor editor = null;

	POU _pou = null;
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData _data = new FormData();
		// Attached at 0% on the left and 100% on the right, the table spans the full width. There
		// is no bottom attachment, so its height follows its rows.
		_data.left = new FormAttachment(0, 0);
		_data.right = new FormAttachment(100, 0);
		_data.top = new FormAttachment(0, 0);
		table = getWidgetFactory().createTable(composite, SWT.FULL_SELECTION);
		table.setLayoutData(_data);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		for (int i = 0; i < COLUMNS.length; i++) {
			
			TableColumn _tblCol = new TableColumn(table, SWT.CENTER);
			_tblCol.setText(COLUMNS[i]);
		}
		
		table.getColumn(0).setWidth(200);
		table.getColumn(1).setWidth(200);
		
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		updateInput(selection);
	}
	
	
	/**
	 * The selection must be an IStructuredSelection. Any other first element, or a block without a
	 * POU, leaves the table as it was.
	 */
	private void updateInput(ISelection selection){
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if (input instanceof AspectBlockEditPart) {
			final EObject eObject = ((Node) ((AspectBlockEditPart) input)
					.getModel()).getElement();
			if (eObject instanceof AspectBlock) {
				AspectBlock block = (AspectBlock) eObject;
				if (block.getPOU() != null) {
					// The POU is cast to Program without a type check, so this path expects an
					// aspect block's POU to be a program.
					Program program = (Program) block.getPOU();
					populatePropertySection(program);
				}
			}
		} else if(input instanceof TBlockInstance)
	    	if (((TBlockInstance) input).getAbstractBlock() instanceof AspectBlock) {
	            AspectBlock block = (AspectBlock) ((TBlockInstance) input).getAbstractBlock();
	            if (block.getPOU() != null) {
	                Program program = (Program) block.getPOU();
	                populatePropertySection(program);
	            }
	    	}
	}
	
	private void populatePropertySection(Program program){
		_program = program;
		IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(program);
		// Emptying the table first means each call replaces the two rows instead of appending to
		// them, so the check below always passes.
		table.removeAll();
		if (table.getItemCount() == 0) {
			TableItem item = new TableItem(table, SWT.NONE);
			// With false, the label goes with the code CRC. The second row uses true, paired with
			// the hierarchical CRC.
			item.setText(new String[] {IEC1131TEDUtils.getChecksumLabel(_program, false), crc.getCodeCrcForDisplay()});
			item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { IEC1131TEDUtils.getChecksumLabel(_program, true), crc.getHierCrcForDisplay() });
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// Re-reads the stored selection so the checksums reflect edits made since setInput.
		ISelection selection = getSelection();
		updateInput(selection);
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
