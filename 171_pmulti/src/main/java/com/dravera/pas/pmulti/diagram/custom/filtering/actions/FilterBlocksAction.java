/*
 * Lets the user pick one block filter through a radio-style action. Running it turns the action's
 * text into a FilterBlocksType, saves that type's value in the plugin preference store under
 * FILTER_BLOCKS, and applies it to whichever editor is current. The standard diagram editor is
 * tried first and the PF editor only when none is current. Afterwards, the navigation bar of a
 * page edit part is refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.action.Action;

public class FilterBlocksAction extends Action {

    /**
     * @description
     * This enum serves to identify our Filter Blocks types.
     * Its values are used to store in Preference store the
     * Filter Blocks type selected by the user.
     */
    public enum FilterBlocksType {

        /**
         * Each constant pairs the string saved in the preference store with the label shown to the
         * user; run() matches the action text against the label, never the value.
         */
        DEFAULT_FILTER("NO_FILTER",
                PASmultiMessages.FilterBlock_Label_noFilter),
        FS_COMP_FILTER("FS_COMP_FILTER",
                PASmultiMessages.FilterBlock_Label_safeFilter),
        ST_COMP_FILTER("ST_COMP_FILTER",
                PASmultiMessages.FilterBlock_Label_standardFilter);

        private String value = null;
        private String label = null;

        FilterBlocksType(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Case-insensitive linear search over the constants; a value that matches none, including
         * null, falls back to DEFAULT_FILTER instead of failing, so "fs_comp_filter" yields
         * FS_COMP_FILTER and "xyz" yields DEFAULT_FILTER.
         */
        public static FilterBlocksType getFilterTypeByValue(String value) {
            for (int i = 0; i < FilterBlocksType.values().length; i++) {
                if (FilterBlocksType.values()[i].getValue().equalsIgnoreCase(value)) {
                    return FilterBlocksType.values()[i];
                }
            }
            return DEFAULT_FILTER;
        }

        /**
         * Same lookup by label, with the same DEFAULT_FILTER fallback, so an action whose text
         * matches no label stores and applies the no-filter type.
         */
        public static FilterBlocksType getFilterTypeByLabel(String label) {
            for (int i = 0; i < FilterBlocksType.values().length; i++) {
                if (FilterBlocksType.values()[i].getLabel().equalsIgnoreCase(label)) {
                    return FilterBlocksType.values()[i];
                }
            }
            return DEFAULT_FILTER;
        }
    }

    /**
     * Created on the first getLogger() call and reused after that.
     */
    private static Logger logger = null;

    /**
     * @return the logger
     */
    public static Logger getLogger() {
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(FilterBlocksAction.class);
        }
        return logger;
    }

    /**
     * The type argument becomes the action text returned by getText(), so it must equal one of the
     * enum labels for run() to pick that filter.
     */
    public FilterBlocksAction(String type) {
        super(type, AS_RADIO_BUTTON);
    }

    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Filtering blocks in editor: " + getText());
        FilterBlocksType selPreference = FilterBlocksType.getFilterTypeByLabel(getText());
        // The preference is written before apply, so it is saved even when no editor is current
        // and nothing gets filtered.
        PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().
                setValue(PMultiPreferencePage.FILTER_BLOCKS, selPreference.getValue());

        apply(selPreference);
    }

    private void apply(FilterBlocksType filterType) {
        // Get Current PMultiDiagramEditor
        PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
        DiagramEditPart diagramEP = null;
        // The standard editor takes priority; the PF editor is consulted only when no standard
        // editor is current, and if neither is, no filtering happens.
        if (null != multiEditor) {
            multiEditor.filterBlocks(filterType);
            diagramEP = multiEditor.getDiagramEditPart();
        }
        else {
            //Get Current PmultiPFDiagramEditor
            PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
            if (null != pfEditor) {
                pfEditor.filterBlocks(filterType);
                // Only the PF editor also redisplays all its PF elements after filtering.
                pfEditor.displayAllPfElements();
                diagramEP = pfEditor.getDiagramEditPart();
            }
        }
        if (null != diagramEP) {
            // Only page edit parts have a navigation bar to refresh; any other diagram edit part
            // is left as is.
            if (diagramEP instanceof PageEditPart) {
                ((PageEditPart) diagramEP).refreshNavigationBar();
            }
        }
    }
}
