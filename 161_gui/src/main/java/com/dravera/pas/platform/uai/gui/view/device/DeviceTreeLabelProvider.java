/*
 * Labels a group with its name and, when the group has elements, a bracketed list of them.
 */
package com.dravera.pas.platform.uai.gui.view.device;

import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * A node of the device information tree: the group's name, and its elements as "name: value".
 */
public class DeviceTreeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Group) {
			Group group = (Group) element;
			// String.valueOf turns a missing name into the text null.
			StringBuilder text = new StringBuilder(String.valueOf(group.getName()));
			if (group.getElements() != null && !group.getElements().isEmpty()) {
				// Two spaces separate the name from the list, so a group Root command with
				// Communication unreachable reads "Root command  [Communication: unreachable]".
				text.append("  ["); //$NON-NLS-1$
				for (int i = 0; i < group.getElements().size(); i++) {
					Element field = (Element) group.getElements().get(i);
					if (i > 0) {
						text.append(", "); //$NON-NLS-1$
					}
					text.append(field.getName()).append(": ").append(field.getValue()); //$NON-NLS-1$
				}
				text.append(']');
			}
			return text.toString();
		}
		return super.getText(element);
	}
}
