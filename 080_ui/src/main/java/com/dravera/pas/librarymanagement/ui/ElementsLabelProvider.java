/*
 * Builds a library element's label from its type, version and tool interface name, leaving out the
 * parts that are empty or null; other objects get the default label.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.LibraryElement;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a library element by its type name and version, with the name the tool shows for it
 * when it has one.
 */
public class ElementsLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof LibraryElement) {
			LibraryElement libraryElement = (LibraryElement) element;
			StringBuilder text = new StringBuilder(libraryElement.getType());
			if (libraryElement.getVersion() != null && !libraryElement.getVersion().isEmpty()) {
				text.append(' ').append(libraryElement.getVersion());
			}
			String toolName = libraryElement.getToolInterfaceName();
			// The tool name is skipped when it equals the type: type FS_Valve, version 1.2 and
			// tool name Safety valve give FS_Valve 1.2 - Safety valve, while a tool name of
			// FS_Valve gives FS_Valve 1.2.
			if (toolName != null && !toolName.isEmpty() && !toolName.equals(libraryElement.getType())) {
				text.append(" - ").append(toolName); //$NON-NLS-1$
			}
			return text.toString();
		}
		return super.getText(element);
	}
}
