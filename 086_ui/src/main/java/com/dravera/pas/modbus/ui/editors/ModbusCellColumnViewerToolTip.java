/*
 * Shows each connection's marker messages as a tooltip on the connection table and lets the user
 * copy them. `shouldCreateToolTip` asks `displayToolTip`, which hit-tests the cursor and loads the
 * messages into `_mapMsg`, and `createToolTipContentArea` then builds one icon and text row per
 * message from that map. When the table is selected, a hint line and an `AllListeners` instance
 * are added. A mouse press on the tooltip or F8 sets `_readyToCopy`, after which Ctrl+C on the
 * tooltip shell copies every message to the clipboard. Each new tooltip decision removes the old
 * listeners, which also clears the copy-ready flag.
 */
package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.provider.ConnectionTableLabelProvider;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * A ModbusCellColumnViewerToolTip is a ToolTip for the connection table of the Modbus editor, showing the marker
 * messages of a connection.
 *
 */
public class ModbusCellColumnViewerToolTip extends ColumnViewerToolTipSupport {

	private ModbusFormEditor _page;
	private TableViewer _viewer;
	private Map<Integer, List<String>> _mapMsg;
	private AllListeners _allListeners;
	private boolean _readyToCopy;
	private boolean _isTableSelected;

	protected ModbusCellColumnViewerToolTip(ColumnViewer viewer, ModbusFormEditor page) {
		// `NO_RECREATE` keeps the existing tooltip while the mouse stays in the area that
		// triggered it. The cast means only a `TableViewer` is accepted.
		super(viewer, ToolTip.NO_RECREATE, false);
		_viewer = (TableViewer) viewer;
		_page = page;
	}

	private boolean displayToolTip(Event event) {
		// the tooltip is displayed only near the left edge, over the column with index 1
		if (event.x < 20) {
			final ViewerCell cell = _viewer.getCell(new Point(event.x, event.y));
			if (cell != null && cell.getColumnIndex() == 1) {
				// `_mapMsg` is overwritten on every hit over column 1, and later content building
				// and copying read it, so they use the last cell tested. The cell element must be
				// a `Connection`. The map keys are marker severities, which `getImage` turns into
				// icons.
				_mapMsg = ConnectionTableLabelProvider.getAllMarkerMessages(((Connection) cell.getElement()).getId(),
						_page.getModbusConfiguration());

				// tooltip will be shown only if project is active and marker not empty
				if (_page.isProjectActiveAndModbusSupported() && !_mapMsg.isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean shouldCreateToolTip(Event event) {

		if (displayToolTip(event)) {

			// The tooltip stays open on mouse presses, so a press can reach the listeners that
			// switch it into copy mode.
			setHideOnMouseDown(false);
			// Listeners from a previous tooltip are detached before the new one builds its own.
			// Doing the same on the false branch means leaving the area also resets the copy-ready
			// flag.
			if (_allListeners != null) {
				_allListeners.removeListener();
			}
			return true;
		}

		if (_allListeners != null) {
			_allListeners.removeListener();
		}

		return false;
	}

	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {

		Composite main = new Composite(parent, 1);
		main.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		main.setLayout(new RowLayout());

		Composite body = new Composite(main, SWT.BORDER);
		body.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		body.setLayout(new GridLayout(1, false));

		Composite grid = new Composite(body, SWT.NONE);
		grid.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		grid.setLayout(new GridLayout(2, false));

		// fill layout
		for (Map.Entry<Integer, List<String>> e : _mapMsg.entrySet()) {
			for (String msg : e.getValue()) {
				Label l = new Label(grid, SWT.LEFT);
				
				Image i = getImage(e.getKey());
				l.setImage(i);

				// no focus on image
				l.setTouchEnabled(false);

				GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
				// the max visible width of a line in the tooltip is 300 pixels
				data.widthHint = 300;
				Text text = new Text(grid, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
				text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
				text.setText(msg);
				// Disabled text cannot take focus or a selection, so copying goes through
				// `copyToolTip` instead.
				text.setEnabled(false);
				text.setLayoutData(data);
			}
		}

		
		// The hint and the activation listeners appear only when `setTableSelected(true)` was
		// called beforehand.
		if (_isTableSelected) {
			createActivableTooltip(main, body, grid);
		}

		body.getShell().addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// `stateMask` must equal exactly Ctrl, so Ctrl+Shift+C does nothing. Nothing is
				// copied until a mouse press or F8 has set `_readyToCopy`.
				if (e.stateMask == SWT.CTRL && e.keyCode == 'c') {
					if (_readyToCopy) {
						copyToolTip();
						}
				}
			}
		});

		return parent;
	}

	private void createActivableTooltip(Composite main, Composite body, Composite grid) {
		Label separator = new Label(body, SWT.HORIZONTAL | SWT.SEPARATOR);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		separator.setForeground(ColorConstants.gray);

		Text text = new Text(body, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.RIGHT);
		text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		text.setForeground(ColorConstants.gray);
		text.setText(Messages.ModbusConnectionDetailsPage_F8_ToActivateTooltip);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// `addListener` stores the new instance in `_allListeners`, which lets the next
		// `shouldCreateToolTip` call remove it.
		new AllListeners(main, body, grid, text).addListener();
	}

	/**
	 * Maps a marker severity to a workbench shared image. Warning gives the warning icon, error
	 * gives the error icon, and any other value, including info, gives the info icon.
	 */
	private Image getImage(int severity) {
		String imageName = "IMG_OBJS_ERROR_TSK";
		switch (severity) {
		case IMarker.SEVERITY_WARNING:
			imageName = "IMG_OBJS_WARN_TSK";
			break;
		case IMarker.SEVERITY_ERROR:
			imageName = "IMG_OBJS_ERROR_TSK";
			break;
		default:
			imageName = "IMG_OBJS_INFO_TSK";
			break;
		}
		return PlatformUI.getWorkbench().getSharedImages().getImage(imageName);
	}

	/**
	 * Listens on the table and on the tooltip composites for mouse presses and F8, then restyles
	 * the tooltip into its copy-ready state.
	 */
	private class AllListeners implements KeyListener, MouseListener {

		private Composite _main;
		private Composite _body;
		private Composite _grid;
		private Text _text;

		public AllListeners(Composite main, Composite body, Composite grid, Text text) {
			_main = main;
			_body = body;
			_grid = grid;
			_text = text;
		}

		@Override
		public void mouseDoubleClick(MouseEvent e) {
		}

		@Override
		public void mouseDown(MouseEvent e) {
			afterGainingFocus();
		}

		@Override
		public void mouseUp(MouseEvent e) {
		}

		@Override
		public void keyPressed(KeyEvent e) {
			// This listener is also attached to the table, so F8 works there without moving the
			// mouse onto the tooltip.
			if (e.keyCode == SWT.F8) {
				afterGainingFocus();
			}
		}

		private void afterGainingFocus() {
			// Once the tooltip has closed its widgets are disposed, so the listener detaches
			// itself instead of restyling them.
			if (_main.isDisposed() || _text.isDisposed()) {
				removeListener();
				return;
			}
			_main.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			_text.setForeground(ColorConstants.darkGreen);
			_text.setText(Messages.CopyAction_ModbusTable_MENU_Copy);
			_readyToCopy = true;
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}

	    private void addListener() {
	        // Registering on the table lets F8 reach this listener while focus stays in the table.
	        _viewer.getTable().addKeyListener(this);
	        _grid.addMouseListener(this);
	        _body.addMouseListener(this);
	        _grid.addKeyListener(this);
	        _body.addKeyListener(this);
	        _allListeners = this;
	    }

	    private void removeListener() {
	    	// The table listener is removed unconditionally. The tooltip composites are handled
	    	// only if they are not disposed, because SWT throws on listener calls to disposed
	    	// widgets.
	    	_viewer.getTable().removeKeyListener(this);

	    	if (!_grid.isDisposed()) {
				_grid.removeMouseListener(this);
				_grid.removeKeyListener(this);
			}
			
			if (!_body.isDisposed()) {
				_body.removeMouseListener(this);
				_body.removeKeyListener(this);          
			}
			
			// Clearing the flag means a new tooltip must be activated again before Ctrl+C copies
			// anything.
			if (_readyToCopy) {
      			_readyToCopy = false;
      		}

	    	_allListeners = null;
	    }
	}

	public boolean isReadyToCopy() {
		return _readyToCopy;
	}

	public boolean isTableSelected() {
		return _isTableSelected;
	}

	public void setReadyToCopy(boolean isReadyToCopy) {
		_readyToCopy = isReadyToCopy;
	}

	public void setTableSelected(boolean isTableSelected) {
		this._isTableSelected = isTableSelected;
	}

	/**
	 * Joins every message in map iteration order, each followed by CRLF; for example, messages "A"
	 * and "B" give "A\r\nB\r\n". A tooltip decision must have filled `_mapMsg` before this is
	 * called.
	 */
	public String getAllMessages() {
		StringBuilder sb = new StringBuilder();

		_mapMsg.forEach((k, v) -> v.forEach(e -> sb.append(e).append("\r\n")));

		return sb.toString();
	}

	public void copyToolTip() {

		// The copy runs only on a UI thread, where `Display.getCurrent()` is non-null, and does
		// nothing elsewhere. The clipboard is disposed right away because it holds OS resources.
		if (Display.getCurrent() != null) {
			Clipboard clipboard = new Clipboard(Display.getCurrent());
			clipboard.clearContents();
			clipboard.setContents(new Object[] { getAllMessages() }, new Transfer[] { TextTransfer.getInstance() });
			clipboard.dispose();
		}
	}
}
