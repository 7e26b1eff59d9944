package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.testsupport.EquinoxPreferences;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Runs in a JVM of its own on a display: builds the tree selector's widgets, as the variable
 * dialogs do, once with the auto-completion preference on and once with it off, and tells whether
 * the path text box got its completion. Prints one "[selector] " line per build.
 */
public class TreeSelectorProbe {

	public static void main(String[] args) {
		try {
			Display display = new Display();
			// JFace's default font data, which it sets from the display's events: the workbench has
			// run them long before a dialog opens
			PreferenceConverter.getFontDataArrayDefaultDefault();
			while (display.readAndDispatch()) {
			}
			EquinoxPreferences.start();
			EquinoxPreferences.useForUserInterface("org.eclipse.ui.workbench");
			// the plug-in of the selector's fonts, as the platform creates it
			new Activator();
			for (boolean autoCompletion : new boolean[] { true, false }) {
				PlatformUI.getPreferenceStore().setValue(WorkbenchPreferencePage1.AUTO_COMPLETION, autoCompletion);
				Shell shell = new Shell(display);
				shell.setLayout(new GridLayout());
				TreeSelector selector = new TreeSelector(shell, null, 1);
				PlatformInstanceTreeNode root = new PlatformInstanceTreeNode(null);
				root.addChild(new PlatformInstanceTreeNode(null));
				selector.setRoot(root);
				selector.addWidgets(-1);
				System.out.println("[selector] auto-completion " + autoCompletion + ": path completion "
						+ (selector._cpAdapter != null));
				shell.dispose();
			}
			display.dispose();
		} catch (Throwable t) {
			t.printStackTrace();
			System.out.println("[selector] failed: " + t);
		} finally {
			System.exit(0);
		}
	}
}
