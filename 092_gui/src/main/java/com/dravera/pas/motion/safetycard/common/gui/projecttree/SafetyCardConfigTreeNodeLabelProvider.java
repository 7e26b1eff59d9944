/*
 * Labels SafetyCard nodes in the project tree navigator with the card icon from the plugin's image
 * registry and the name from the card's information. Both appear only in the main column. Other
 * elements get no image and empty text. The listener, state and init hooks are empty, so the
 * provider holds no state of its own.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Provides the text and icon of the safety card configurations in the project tree.
 */
public class SafetyCardConfigTreeNodeLabelProvider implements ITableLabelProvider, ICommonLabelProvider {

	@Override
	public Image getImage(Object element) {
		if (element instanceof SafetyCard) {
			// The image comes from the shared registry, so this provider neither creates nor owns
			// it.
			return Activator.getDefault().getImageRegistry().get(Activator.ICON_SF_CARD);
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		// A card without information, or with a null name, shows as empty text instead of failing.
		if (element instanceof SafetyCard && ((SafetyCard) element).getInformation() != null) {
			String name = ((SafetyCard) element).getInformation().getName();
			return name != null ? name : "";
		}
		return "";
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Columns other than the main one get no icon here and empty text in getColumnText.
		return columnIndex == ProjectTreeCommonNavigator.MAIN_COLUMN_INDEX ? getImage(element) : null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		return columnIndex == ProjectTreeCommonNavigator.MAIN_COLUMN_INDEX ? getText(element) : "";
	}

	@Override
	public String getDescription(Object anElement) {
		return null;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning true makes the viewer relabel an element after a change to any of its
		// properties.
		return true;
	}

	@Override
	public void init(ICommonContentExtensionSite aConfig) {
	}

	@Override
	public void restoreState(IMemento aMemento) {
	}

	@Override
	public void saveState(IMemento aMemento) {
	}
}
