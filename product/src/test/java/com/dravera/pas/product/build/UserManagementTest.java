package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Tools > User Management on a new project: Add Group twice, each new group's name typed into its
 * cell and its privileges ticked, Add User with its group and password, Save; then the program is
 * started again, the project activated and User Management opened: the groups with their
 * privileges and the user in its group are there, and the given groups keep their names.
 */
public class UserManagementTest {

	private static final String PREFIX = "[user management] ";

	private static final String NAME = "Cell4";

	@Test
	public void twoNewGroupsAndAUserAreSavedAndKeptAfterARestart() throws Exception {
		File work = Files.createTempDirectory("pas-users").toFile();
		new File(work, "projects").mkdirs();
		String[] bundles = { "com.dravera.pas.platform.gui", "com.dravera.pas.platform.usermanagement.gui",
			"com.dravera.pas.platform.usermanagement.logic.controllers", "com.dravera.pas.platform.usermanagement" };
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertEquals(String.valueOf(out), "exit: 0", out.get(out.size() - 1));
		List<String> again = ProgramProbe.run(PREFIX, InProgram.class, work, bundles);
		assertTrue(String.valueOf(again), again.contains("groups: FS_UserGroup, ST_UserGroup, Operators 1001 1002, Maintenance 1003 1006"));
		assertTrue(String.valueOf(again), again.contains("user: Op_1 in Operators"));
		assertEquals(String.valueOf(again), "exit: 0", again.get(again.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			boolean reopen = new File(work, "projects/" + NAME).isDirectory();
			if (reopen) {
				NewProjectTest.InProgram.reopen(window, NAME);
			} else {
				NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
				NewProjectTest.InProgram.waitFor(display, 120, () -> {
					IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
					return p != null && NAME.equals(p.getName()) ? p : null;
				});
			}
			// Tools > User Management
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.platform.usermanagement.gui.openUserManagement"));
			UserManagementEditor editor = NewProjectTest.InProgram.waitFor(display, 60,
				() -> window.getActivePage().getActiveEditor() instanceof UserManagementEditor ? (UserManagementEditor) window.getActivePage().getActiveEditor() : null);
			Composite form = NewProjectTest.InProgram.waitFor(display, 60, () -> editor.getInternalEditor().getPartControl() instanceof Composite
				&& tables((Composite) editor.getInternalEditor().getPartControl(), new ArrayList<>()).size() == 2
					? (Composite) editor.getInternalEditor().getPartControl() : null);
			display.syncExec(() -> {
				List<Table> tables = tables(form, new ArrayList<>());
				Table groups = tables.get(0);
				Table users = tables.get(1);
				if (!reopen) {
					press(form, UserManagementGUIMessages.GROUPTABLE_ADDBUTTON_TEXT);
					press(form, UserManagementGUIMessages.GROUPTABLE_ADDBUTTON_TEXT);
					Object operators = groups.getItem(2).getData();
					Object maintenance = groups.getItem(3).getData();
					// the name cell is opened, then ctrl+A selects all rows of the table: the name goes to the edited row
					Control name = edit(groups, operators, 1);
					groups.selectAll();
					type(name, "Operators");
					type(edit(groups, maintenance, 1), "Maintenance");
					edit(groups, operators, 2); // a check box cell toggles its privilege
					edit(groups, operators, 3);
					edit(groups, maintenance, 4);
					edit(groups, maintenance, 7);
					press(form, UserManagementGUIMessages.USERTABLE_ADDBUTTON_TEXT);
					Object user = users.getItem(1).getData();
					type(edit(users, user, 1), "Op_1");
					CCombo group = (CCombo) edit(users, user, 2);
					group.select(group.indexOf("Operators"));
					group.notifyListeners(SWT.DefaultSelection, new Event());
					type(edit(users, user, 3), "Oper1234");
					type(edit(users, user, 4), "Oper1234");
					NewProjectTest.InProgram.execute(window, "org.eclipse.ui.file.save");
					System.out.println(PREFIX + "dirty after save: " + editor.isDirty());
					return;
				}
				// the groups as the editor's project database holds them, and the user table's row
				StringBuilder shown = new StringBuilder();
				for (TableItem item : groups.getItems()) {
					UserGroup group = (UserGroup) item.getData();
					shown.append(shown.length() > 0 ? ", " : "").append(item.getText(1));
					for (int privilege = 1001; privilege <= 1007 && !group.getName().endsWith("_UserGroup"); privilege++) {
						shown.append(PrivilegeController.doesPrivilegeExistInGroup(group, privilege) ? " " + privilege : "");
					}
				}
				System.out.println(PREFIX + "groups: " + shown);
				System.out.println(PREFIX + "user: " + users.getItem(1).getText(1) + " in " + users.getItem(1).getText(2));
			});
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** The cell's editor as a click on the cell opens it: the editor's control, if it has one. */
		private static Control edit(Table table, Object element, int column) {
			// JFace keeps a column's viewer column under this key (ViewerColumn.COLUMN_VIEWER_KEY)
			((ViewerColumn) table.getColumn(column).getData("org.eclipse.jface.columnViewer")).getViewer().editElement(element, column);
			for (Control c : table.getChildren()) {
				if (c.isVisible()) {
					return c;
				}
			}
			return null;
		}

		/** Types the text into the cell's text editor and presses Enter. */
		private static void type(Control editor, String text) {
			((Text) editor).setText(text);
			editor.notifyListeners(SWT.DefaultSelection, new Event());
		}

		private static void press(Composite composite, String text) {
			NewProjectTest.InProgram.button(composite, text).notifyListeners(SWT.Selection, new Event());
		}

		private static List<Table> tables(Composite composite, List<Table> tables) {
			for (Control c : composite.getChildren()) {
				if (c instanceof Table) {
					tables.add((Table) c);
				} else if (c instanceof Composite) {
					tables((Composite) c, tables);
				}
			}
			return tables;
		}
	}
}
