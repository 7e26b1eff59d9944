package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * An editing support for the matches in the {@link MatchedAutoMappingListWizardPage}. Supports editing the match
 * {@link MatchedAutoMapping}, if more than 1 matches exist.
 */
public class MatchedAutoMappingEditingSupport extends EditingSupport {

    /**
     * A cell editor which automatically opens the drop down list and closes it, after a selection was performed.
     */
    protected static class AutoDropComboBoxViewerCellEditor extends ComboBoxViewerCellEditor {

        /**
         * @param parent
         *            not <code>null</code>
         */
        protected AutoDropComboBoxViewerCellEditor(Composite parent) {
            // Read-only keeps the combo to the offered matches; free text cannot be entered.
            super(parent, SWT.READ_ONLY);
            setActivationStyle(DROP_DOWN_ON_MOUSE_ACTIVATION);
        }

        @Override
        protected Control createControl(Composite parent) {
            // The selection listener needs the combo that super.createControl creates, so it is
            // added only after that call.
            final Control control = super.createControl(parent);
            getViewer().getCCombo().addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // end the editing session once the drop down list is closed after a selection
                    if (!getViewer().getCCombo().getListVisible()) {
                        focusLost();
                    }
                }
            });
            return control;
        }
    }

    /**
     * One editor per row, created lazily and reused, so the combo keeps its input; entries are
     * never removed for as long as this support exists.
     */
    private Map<MatchedAutoMapping, AutoDropComboBoxViewerCellEditor> cellEditors = new HashMap<MatchedAutoMapping, AutoDropComboBoxViewerCellEditor>();

    /**
     * Create a new editing support for the specified viewer.
     * 
     * @param viewer
     *            not <code>null</code>
     */
    public MatchedAutoMappingEditingSupport(ColumnViewer viewer) {
        super(viewer);
    }

    /**
     * Returns null for rows with fewer than 2 matches, so such cells cannot be edited even though
     * canEdit is true.
     */
    @Override
    protected CellEditor getCellEditor(Object element) {
        if (element instanceof MatchedAutoMapping) {
            MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
            AutoDropComboBoxViewerCellEditor cellEditor = cellEditors.get(matchedAutoMapping);
            // The editor input is the copy taken when the editor is first created; later changes
            // to the row's matches are not seen by a cached editor.
            List<NamedVariable> matches = matchedAutoMapping.getMatches();
            if (cellEditor == null && matches.size() > 1) {
                // Assumes the viewer's control is a Composite, which holds for the table viewer
                // this page uses.
                Composite control = (Composite) getViewer().getControl();
                cellEditor = new AutoDropComboBoxViewerCellEditor(control);
                cellEditor.setContentProvider(ArrayContentProvider.getInstance());
                cellEditor.setLabelProvider(new LabelProvider() {
                    @Override
                    public String getText(Object element) {
                        if (element instanceof NamedVariable) {
                            return ((NamedVariable) element).getName();
                        }
                        return super.getText(element);
                    }
                });
                cellEditor.setInput(matches);
                cellEditors.put(matchedAutoMapping, cellEditor);
            }
            return cellEditor;
        }
        return null;
    }

    @Override
    protected boolean canEdit(Object element) {
        // everything is editable; a cell editor is only provided if there are at least 2 options
        return true;
    }

    @Override
    protected Object getValue(Object element) {
        if (element instanceof MatchedAutoMapping) {
            MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
            return matchedAutoMapping.getMatch();
        }
        return null;
    }

    @Override
    protected void setValue(Object element, Object value) {
        // Ignores a null or foreign value, so the match cannot be cleared through the editor.
        if (element instanceof MatchedAutoMapping && value instanceof NamedVariable) {
            MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
            NamedVariable match = matchedAutoMapping.getMatch();
            // perform an update only, if the selection is really different
            if (match != value) {
                matchedAutoMapping.setMatch((NamedVariable) value);
                getViewer().refresh(element);
            }
        }
    }
}
