/*
 * Shows the event log of the active project's local device in a table. On creation it builds the
 * columns, shows the events the service already holds, registers as listener and subscribes on a
 * background thread. Each received response makes the view reload a fresh copy of the events on
 * the UI thread. Dispose stops the notifications and ends the subscription, which also releases
 * the service.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.IEventLogListener;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * The diagnostic error log: the event log of the local device of the active project, newest
 * events as the diagnostic server sends them.
 */
public class DiagnosticErrorLogView extends ViewPart implements IEventLogListener {

	public static final String ID = "com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView"; //$NON-NLS-1$

	/** The most events the view asks for. */
	public static final int MAX_EVENTS = 1000;

	/**
	 * COLUMNS and WIDTHS are parallel arrays of equal length, and their order must match the
	 * column indices handled in getColumnText.
	 */
	private static final String[] COLUMNS = { "No.", "Date/Time", "Priority", "Text", "DID", "State", "Device", "Location" };
	private static final int[] WIDTHS = { 50, 150, 80, 300, 120, 80, 120, 200 };

	private TableViewer _viewer;

	/**
	 * Each view owns its own service instance, so its subscription and events belong to this view
	 * alone.
	 */
	private final EventLogServiceImpl _eventLogService = new EventLogServiceImpl();

	@Override
	public void createPartControl(Composite parent) {
		_viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(_viewer.getTable(), SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
		}
		_viewer.getTable().setHeaderVisible(true);
		_viewer.getTable().setLinesVisible(true);
		_viewer.setContentProvider(ArrayContentProvider.getInstance());
		_viewer.setLabelProvider(new EventLogLabelProvider());
		// getLogEvents returns a copy, so the table never shares the list the service keeps adding
		// to.
		_viewer.setInput(_eventLogService.getLogEvents());

		// The listener is registered before subscribing so that no response arriving after the
		// subscribe goes unnoticed.
		_eventLogService.addEventLogListener(this);
		final String destination = getDestinationName();
		// Without an active project no subscription is made, and the table stays empty.
		if (destination != null) {
			// subscribe is synchronized and sends a message, so it runs off the UI thread.
			new Thread(new Runnable() {
				public void run() {
					_eventLogService.subscribe(destination, MAX_EVENTS);
				}
			}, "Diagnostic event log").start(); //$NON-NLS-1$
		}
	}

	/**
	 * The diagnostic server of the local device in the active project, null without one.
	 */
	private static String getDestinationName() {
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Project project = projectManager == null ? null : projectManager.getActiveProject();
		if (project == null) {
			return null;
		}
		// For a project "P" and local device "D" the result is "prj::P.entity:D.myDsrv".
		return new StringBuilder("prj::").append(project.getName()).append(".entity:") //$NON-NLS-1$ //$NON-NLS-2$
				.append(RuntimeUtils.getLocalDeviceName()).append(".myDsrv").toString(); //$NON-NLS-1$
	}

	@Override
	public void messagesReceived() {
		// This is called from the service's receive on whatever thread delivered the message,
		// before or after the control exists, so the viewer and display are checked first.
		Display display = _viewer == null ? null : _viewer.getControl().getDisplay();
		if (display == null || display.isDisposed()) {
			return;
		}
		display.asyncExec(new Runnable() {
			public void run() {
				// The view may be closed between posting and running, so disposal is checked again
				// on the UI thread.
				if (!_viewer.getControl().isDisposed()) {
					_viewer.setInput(_eventLogService.getLogEvents());
				}
			}
		});
	}

	@Override
	public void setFocus() {
		_viewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		// The listener is removed first so no notification reaches a disposed view; unsubscribe
		// then returns at once when no subscription was ever made.
		_eventLogService.removeEventLogListener(this);
		_eventLogService.unsubscribe();
		super.dispose();
	}

	private static class EventLogLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Elements are always EventLogEntry, since the input comes only from getLogEvents.
			EventLogEntry entry = (EventLogEntry) element;
			switch (columnIndex) {
			case 0:
				return String.valueOf(entry.getElementId());
			case 1:
				// A missing time is null in the entry and shows as an empty cell.
				return entry.getDateTime() == null ? "" //$NON-NLS-1$
						: LocalDateTimeConverter.instance().convertToLocalTime(entry.getDateTime());
			case 2:
				return entry.getPriority();
			case 3:
				return entry.getElementText();
			case 4:
				return entry.getDidHRN();
			case 5:
				return entry.getStateText();
			case 6:
				return entry.getLocationData().getDeviceName();
			// Index 7 and any higher index show the location description.
			default:
				return entry.getLocationData().getLocation();
			}
		}
	}
}
