/*
 * Orders preference pages by giving the seven listed page IDs the fixed categories 0 to 6, where
 * lower categories sort first. Every other contribution keeps the inherited category.
 */
package com.dravera.pas.platform.gui.internal;

import org.eclipse.ui.internal.dialogs.WorkbenchPreferenceNode;
import org.eclipse.ui.model.ContributionComparator;
import org.eclipse.ui.model.IComparableContribution;

public class PreferencesComparator extends ContributionComparator {

	String generalPreferencePage_ID = "com.dravera.pas.preferences.toolsuite";
	String multiProgrammingPreferencePage_ID = "com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences";
	String iec1131programmingPreferencePage_ID = "com.dravera.pas.iec1131.gui.texteditor.TextEditorPreferences";
	String pssuModultEditorPreferencePage_ID = "com.dravera.pas.hwconfig.diagram.page1";
	String projectReportPreferencePage_ID = "com.dravera.pas.preferences.projectreport";
	String partListPreferencePage_ID = "com.dravera.pas.hwconifg.report.customize.billOfMaterials";
	String problemsExportLocation_ID = "com.dravera.pas.platform.gui.internal.view.problems.problemsexportlocation";

	public PreferencesComparator() {
		super();
	}

	@Override
	public int category(IComparableContribution c) {
		// Only workbench preference nodes carry an ID to match; other contributions go straight to
		// the inherited category.
		if(c instanceof WorkbenchPreferenceNode){
			String id = ((WorkbenchPreferenceNode)c).getId();
			// For example, a node with ID com.dravera.pas.preferences.projectreport gets 4 and so
			// sorts after the node that gets 3. An ID that matches none of the list falls through
			// to the inherited category.
			if(generalPreferencePage_ID.equals(id)){
				return 0;
			}else if(multiProgrammingPreferencePage_ID.equals(id)){
				return 1;
			}else if(iec1131programmingPreferencePage_ID.equals(id)){
				return 2;
			}else if(pssuModultEditorPreferencePage_ID.equals(id)){
				return 3;
			}else if(projectReportPreferencePage_ID.equals(id)){
				return 4;
			}else if(partListPreferencePage_ID.equals(id)){
				return 5;
			}else if(problemsExportLocation_ID.equals(id)){
				return 6;
			}
			return super.category(c);
		}
		return super.category(c);
	}

}
