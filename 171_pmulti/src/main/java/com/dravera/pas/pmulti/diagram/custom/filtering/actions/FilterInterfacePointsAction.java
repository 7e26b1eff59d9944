/*
 * Lets the user choose which interface points a diagram shows, through an action whose text names
 * the filter. Running it maps that text to a FilterInterfacePointsType, records the type's value
 * under FILTER_CPs, and has the current editor filter its interface points and relayout its page.
 * The standard diagram editor is tried before the PF editor. The inter-resource choice is refused
 * with an information dialog unless execution order display is on.
 */
package com.dravera.pas.pmulti.diagram.custom.filtering.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class FilterInterfacePointsAction extends Action {

    /**
     * @description
     * This enum serves to identify our Filter Interface Points types.
     * Its values are used to store in Preference store the
     * Filter output points type selected by the user.
     */
    public enum FilterInterfacePointsType {

        /**
         * Each constant holds the preference string, the shown label and the InterfaceCategory it
         * filters on. DEFAULT_FILTER has a null category. The connection-point and inter-resource
         * filters both use CONNECTION_POINTS, so the category alone cannot tell those two apart.
         */
        DEFAULT_FILTER("NO_FILTER",
                PASmultiMessages.FilterBlock_Label_noFilter, null),
        SHOW_HARDWARE_CP_FILTER("SHOW_HARDWARE_CP_FILTER",
                PASmultiMessages.FilterBlock_showHardwarePointFilter, InterfaceCategory.HARDWARE_POINTS),
        SHOW_CONNECTION_CP_FILTER("SHOW_CONNECTION_CP_FILTER",
                PASmultiMessages.FilterBlock_showConnectionPointFilter, InterfaceCategory.CONNECTION_POINTS),
        SHOW_INTER_RES_FILTER("SHOW_INTER_RES_FILTER",
                PASmultiMessages.FilterBlock_showInterResPointFilter, InterfaceCategory.CONNECTION_POINTS);

        private String _value;
        private String _label;
        private InterfaceCategory _iCategory;

        FilterInterfacePointsType(String value, String label, InterfaceCategory iCategory) {
            _value = value;
            _label = label;
            _iCategory = iCategory;
        }

        public String getLabel() {
            return _label;
        }

        public String getValue() {
            return _value;
        }

        public InterfaceCategory getInterfaceCategory() {
            return _iCategory;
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
            logger = PlatformCorePlugin.getLogger(FilterInterfacePointsAction.class);
        }
        return logger;
    }

    public FilterInterfacePointsAction(String type) {
        super(type, AS_RADIO_BUTTON);
    }

    /**
     * Lets callers give another JFace style, such as a check box, instead of the radio-button
     * default.
     */
    public FilterInterfacePointsAction(String type, int style) {
        super(type, style);
    }

    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Filtering Interface points in editor: " + getText());
        // The store is fetched up front but is written only after a filter is chosen; the early
        // return below leaves it untouched.
        IPreferenceStore prefStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
        FilterInterfacePointsType _selPreference;

        // Labels are compared case-insensitively in this order. Text matching none of the three,
        // including the no-filter label, falls through to DEFAULT_FILTER.
        if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_HARDWARE_CP_FILTER.getLabel())) {
            _selPreference = FilterInterfacePointsType.SHOW_HARDWARE_CP_FILTER;
        }
        else if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_CONNECTION_CP_FILTER.getLabel())) {
            _selPreference = FilterInterfacePointsType.SHOW_CONNECTION_CP_FILTER;
        }
        else if (getText().equalsIgnoreCase(FilterInterfacePointsType.SHOW_INTER_RES_FILTER.getLabel())) {
            // The inter-resource filter needs execution order to be shown. Otherwise the user is
            // told why, and the method returns before anything is stored or applied, so the
            // previous filter stays in effect.
            if (!PmultiGUIUtil.isShowExecutionOrderOn()) {
                MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                        getText(), PASmultiMessages.FilterBlock_showInterResPointFilterCheck);
                return;
            }
            else {
                _selPreference = FilterInterfacePointsType.SHOW_INTER_RES_FILTER;
            }
        }
		else {
			_selPreference = FilterInterfacePointsType.DEFAULT_FILTER;
		}

		// Storing the preference filter
		prefStore.setDefault(PMultiPreferencePage.FILTER_CPs, _selPreference.getValue());
		//Filter the interface points based on the selected preference
		apply(_selPreference);
	}

	/**
	 * Applies the filter to the standard editor when one is current, otherwise to the PF editor,
	 * otherwise does nothing. Both branches cast the diagram edit part to PageEditPart to relayout
	 * after filtering, so the editor's diagram edit part must be a PageEditPart.
	 */
	private void apply(FilterInterfacePointsType filterType) {
		// Get Current PMultiDiagramEditor
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		if (null == multiEditor) {
			PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getCurrent();
			if (null != pfEditor) {
				pfEditor.filterInterfacePoints(filterType);
				((PageEditPart) pfEditor.getDiagramEditPart()).relayout();
				// For the PF editor, all PF elements are redisplayed after the relayout.
				pfEditor.displayAllPfElements();
			}
		}
		else {
			multiEditor.filterInterfacePoints(filterType);
			((PageEditPart) multiEditor.getDiagramEditPart()).relayout();
		}
	}

	/**
	 * Adds no condition of its own; enablement is whatever state Action holds.
	 */
	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}
}
