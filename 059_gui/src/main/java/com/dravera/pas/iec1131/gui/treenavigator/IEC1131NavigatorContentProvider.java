/*
 * Supplies the project view's tree content from the plug-in's shared adapter factory, cutting the
 * tree off at POUs.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The POU and data type containers of a project in the project view: their folders, POUs and data
 * types, from the item providers of the IEC 61131-3 model. POUs, data types and global variables
 * are leaves.
 */
public class IEC1131NavigatorContentProvider extends AdapterFactoryContentProvider {

	public IEC1131NavigatorContentProvider() {
		super(Activator.getDefault().getAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object object) {
		// A POU gets no children without its item provider being asked, and hasChildren agrees, so
		// no expand arrow appears.
		return object instanceof POU ? new Object[0] : super.getChildren(object);
	}

	@Override
	public boolean hasChildren(Object object) {
		return !(object instanceof POU) && super.hasChildren(object);
	}
}
