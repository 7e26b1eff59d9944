/*
 * Builds an SWT popup menu on the cell editor's control: three fixed items that call the cell
 * editor's cut, copy and paste, followed by the custom actions in the order they were added. Each
 * call of getEditorMenu builds a new menu from the lists as they are at that moment. Actions must
 * therefore be added before the menu is built; ones added later appear only in menus built
 * afterwards.
 */
package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * The context menu of a cell editor of the ladder editor: cut, copy and paste of the cell
 * editor's text, and the actions added to it (each after a separator when asked for). Items are
 * enabled as the cell editor allows the operation when the menu opens.
 */
public class CellEditorMenuHandler {

	private final CellEditor _cellEditor;
	/**
	 * The two lists run in parallel: the flag at index i belongs to the action at index i.
	 * addCustomMenuAction is the only place that appends to them, and it always appends to both.
	 */
	private final List<IAction> _customActions = new ArrayList<IAction>();
	private final List<Boolean> _separators = new ArrayList<Boolean>();

	public CellEditorMenuHandler(CellEditor cellEditor) {
		_cellEditor = cellEditor;
	}

	/**
	 * @param action the action shown below the text operations
	 * @param separatorBefore whether a separator comes before it
	 */
	public void addCustomMenuAction(IAction action, boolean separatorBefore) {
		_customActions.add(action);
		_separators.add(Boolean.valueOf(separatorBefore));
	}

	public Menu getEditorMenu() {
		final Menu menu = new Menu(_cellEditor.getControl());
		final MenuItem cut = addItem(menu, ResourceMessages.Ladder_Cut_Action, new Runnable() {
			@Override
			public void run() {
				_cellEditor.performCut();
			}
		});
		final MenuItem copy = addItem(menu, ResourceMessages.Ladder_Copy_Action, new Runnable() {
			@Override
			public void run() {
				_cellEditor.performCopy();
			}
		});
		final MenuItem paste = addItem(menu, ResourceMessages.Ladder_Paste_Action, new Runnable() {
			@Override
			public void run() {
				_cellEditor.performPaste();
			}
		});
		for (int i = 0; i < _customActions.size(); i++) {
			final IAction action = _customActions.get(i);
			// A separator is added only for actions registered with true. Two actions added with
			// false therefore sit next to each other.
			if (_separators.get(i).booleanValue()) {
				new MenuItem(menu, SWT.SEPARATOR);
			}
			MenuItem item = addItem(menu, action.getText(), new Runnable() {
				@Override
				public void run() {
					action.run();
				}
			});
			// A custom action's enabled state is read once, while the menu is built. Unlike cut,
			// copy and paste, it is not re-read when the menu is shown again.
			item.setEnabled(action.isEnabled());
		}
		// Cut, copy and paste are re-enabled on every opening, because what the cell editor allows
		// can differ from one opening to the next, e.g. copy with and without selected text.
		menu.addListener(SWT.Show, e -> {
			cut.setEnabled(_cellEditor.isCutEnabled());
			copy.setEnabled(_cellEditor.isCopyEnabled());
			paste.setEnabled(_cellEditor.isPasteEnabled());
		});
		return menu;
	}

	private static MenuItem addItem(Menu menu, String text, final Runnable run) {
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		// A null label becomes an empty string, since SWT's setText rejects null. An action
		// without text thus gives a blank item instead of an exception.
		item.setText(text == null ? "" : text); //$NON-NLS-1$
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				run.run();
			}
		});
		return item;
	}
}
