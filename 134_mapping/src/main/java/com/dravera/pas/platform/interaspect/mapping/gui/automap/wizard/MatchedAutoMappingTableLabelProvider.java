/*
 * Supplies the cell text and icons for a table of MatchedAutoMapping rows. Column 1 shows the
 * source name, column 2 the target, and column 3 the chosen match with a status icon. Column 0
 * gets neither text nor image, and elements of any other type get nothing.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Table label provider for matched auto mappings
 * 
 */
public class MatchedAutoMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		if (element instanceof MatchedAutoMapping) {
			if (columnIndex == 3) {
				MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
				List<NamedVariable> matches = matchedAutoMapping.getMatches();
				// The rules are checked in order: more than one candidate with the row unchecked
				// shows the info icon, and no candidates shows the error icon. Anything else shows
				// the ok icon, which covers exactly one candidate or several with the row checked;
				// for example, 2 matches unchecked gives info and 2 matches checked gives ok.
				if (matches.size() > 1 && matchedAutoMapping.isChecked() == false) {
					image = JFaceResources.getImage(org.eclipse.jface.dialogs.Dialog.DLG_IMG_MESSAGE_INFO);
				} else if (matches.isEmpty()) {
					image = JFaceResources.getImage(org.eclipse.jface.dialogs.Dialog.DLG_IMG_MESSAGE_ERROR);
				} else {
					image = Activator.getDefault().getImageFromRegistry("icons/full/ok.png");
				}
			}
		}
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String columnText = null;
		if (element instanceof MatchedAutoMapping) {
			MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
			switch (columnIndex) {
			case 0:
				break;
			case 1:
				columnText = matchedAutoMapping.getAutoMapping().getSource().getName();
				break;
			case 2:
				columnText = matchedAutoMapping.getAutoMapping().getTarget();
				break;
			case 3: {
				// A null match shows the no-match text whatever the candidate list holds.
				NamedVariable match = matchedAutoMapping.getMatch();
				columnText = (match == null) ? PluginTexts.MatchedAutoMappingListWizardPage_NoMatchText : match
						.getName();
			}
			}
		}
		return columnText;
	}

}
