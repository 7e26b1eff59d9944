/*
 * Supplies the project view's labels and icons through the same shared adapter factory of the
 * plug-in that the content provider uses.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.iec1131.gui.Activator;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * The labels and icons of the POU and data type containers, their folders, the POUs, data types
 * and global variables in the project view.
 */
public class IEC1131NavigatorLabelProvider extends AdapterFactoryLabelProvider {

	public IEC1131NavigatorLabelProvider() {
		super(Activator.getDefault().getAdapterFactory());
	}
}
