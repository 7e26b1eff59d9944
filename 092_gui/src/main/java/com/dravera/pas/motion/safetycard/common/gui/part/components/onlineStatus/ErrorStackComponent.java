/*
 * Shows a safety card's error stack in an eleven-column table, lets the user fetch it again from
 * the device and export the table as comma-separated text. A fetch starts from the Refresh button,
 * from the container's RequiresRefresh flag turning true, or from focusGained, and runs an ESTACK
 * mission through the card's associated drive under a progress dialog. The error stack container
 * is the shared state: the viewer shows its entry list, and a listener on it refreshes the viewer
 * on the UI thread after each change. The "only active errors" checkbox picks the command variant,
 * the drive's connection state enables the three controls, and rows flagged active get a
 * highlight. addContents must run before retrieval or export, because both use its widgets; the
 * listeners it registers on the model are removed on dispose or in destroyUIControls.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.device.DeviceWrapperFactory;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MissionHelper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack.ErrorClassColumnLabelProvider;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack.ErrorStackTableViewerComparator;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack.ErrorTimeColumnLabelProvider;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack.SimpleErrorStackColumnLabelProvider;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.mission.SafetyCardDisMission;
import com.dravera.pas.motion.safetycard.common.logic.parser.ErrorStackCardXMLParser;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.DisPackageImpl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Binds the widgets to one card's error stack container through two EMF listeners; widget fields
 * stay null until addContents runs.
 */
public class ErrorStackComponent extends ABaseSafetyCardComponent {

	/**
	 * Read once in the constructor; when null, addErrorStack gives the table no input and
	 * registers no container listener.
	 */
	private ErrorStackContainer _errorStackContainerModel;
	private Table _errorStackTable;

	private Button _refreshButton;
	private Button _saveButton;
	private TableViewer _errorStackTableViewer;
	private SafetyCardStatComponent _statComponent;
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;
	/**
	 * Built with the shell active at construction time and reused for every retrieval.
	 */
	private ProgressMonitorDialog _progressMonitorDialog = new ProgressMonitorDialog(GUIUtils.getActiveShell());
	/**
	 * Non-null only while registered on the container; the add and remove methods keep this true,
	 * so the adapter is never registered twice.
	 */
	private ShouldRefreshAdapter _refreshAdapter;
	private Button _showActiveErrorsCheckbox;
	/**
	 * Set on each retrieval from the card's information and used as the prefix of the default
	 * export file name.
	 */
	private String serialNumber;

	private static final Image REFRESH_IMAGE = ResourceManager
			.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/refresh.gif"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Image SAVE_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", //$NON-NLS-1$
			"images/save.png"); //$NON-NLS-1$

	/** Values for active error color in hex **/
	private static final int activeErrColor_r = 0xFF;
	private static final int activeErrColor_g = 0x83;
	private static final int activeErrColor_b = 0x08;
	/** Color for active errors */
	private static final Color ACTIVE_ERR_COLOR = new Color(GUIUtils.getDisplay(), activeErrColor_r, activeErrColor_g,
			activeErrColor_b);
	/** Column sorter */
	private ErrorStackTableViewerComparator _viewerComparator;

	/**
	 * Needs a controller whose model is a SafetyCard; the cast fails otherwise.
	 */
	public ErrorStackComponent(IBaseComponentController controller) {
		super(controller);
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(controller);
		_errorStackContainerModel = ((SafetyCard) controller.getModel()).getErrorStackContainer();
	}

	/**
	 * Removes the refresh adapter and the online-state listener before the base teardown, so model
	 * changes no longer start retrievals or touch disposed widgets.
	 */
	@Override
	protected void destroyUIControls() {
		removeRefreshAdapter();
		_onlineStatusListenerHelper.onDestroyUIControls();
		super.destroyUIControls();
	}

	/**
	 * May be called off the UI thread, so the widget updates are posted with asyncExec. Each
	 * control is enabled only in the CONNECTED state and is skipped when not yet built or already
	 * disposed. The value set here replaces the permission-based state set in addContents.
	 */
	public void connectionStateChanged(final ConnectionState state) {
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (_saveButton != null && !_saveButton.isDisposed()) {
					_saveButton.setEnabled(state.getState() == ConnectionState.State.CONNECTED);
				}

				if (_refreshButton != null && !_refreshButton.isDisposed()) {
					_refreshButton.setEnabled(state.getState() == ConnectionState.State.CONNECTED);
				}

				if (_showActiveErrorsCheckbox != null && !_showActiveErrorsCheckbox.isDisposed()) {
					_showActiveErrorsCheckbox.setEnabled(state.getState() == ConnectionState.State.CONNECTED);
				}
			}
		});
	}

	/**
	 * Builds a two-column strip holding the title, which is formatted from the long name. It then
	 * subscribes connectionStateChanged so the buttons follow the drive's online state; all other
	 * controls live in the contents area.
	 */
	@Override
	public void initTitleArea(boolean needsTitleArea) {
		Composite container = new Composite(getControl(), SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(LayoutUtils.getFillHorizontalOnly());

		String title = ResourceStringFormatter.formatResource(Messages.Component_Configuration, getLongName());
		_titleArea = new TitleArea(container, 1, title);
		addTitleAreaUi(container);
		_onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::connectionStateChanged);
	}

	private void addTitleAreaUi(Composite container) {
		// all controls are on contents area
	}

	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.ERROR_STACK;
	}

	@Override
	public Image getIcon() {
		Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", //$NON-NLS-1$
				"images/general/error_stack_with_error.png");
		return image;
	}

	/**
	 * Lays out the checkbox, Refresh and Save in a three-column row, then the table below it. It
	 * also registers the refresh adapter and ties that adapter's removal to the component
	 * composite's disposal.
	 */
	@Override
	public void addContents(Composite container) {
		Composite titleAreaUiContainer = new Composite(container, SWT.NONE);

		GridLayout gridLayout = new GridLayout(3, false);
		titleAreaUiContainer.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		titleAreaUiContainer.setLayoutData(gridData);

		_showActiveErrorsCheckbox = new Button(titleAreaUiContainer, SWT.CHECK);
		_showActiveErrorsCheckbox.setText(
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_ShowOnlyActiveErrors);
		GridData checkboxGridData = new GridData(SWT.RIGHT, SWT.CENTER, true, false);
		_showActiveErrorsCheckbox.setLayoutData(checkboxGridData);
		// Checked by default, so a first retrieval asks for active errors only.
		_showActiveErrorsCheckbox.setSelection(true);

		_refreshButton = new Button(titleAreaUiContainer, SWT.PUSH);
		_refreshButton.setText(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Refresh);
		_refreshButton.setImage(REFRESH_IMAGE);
		GridData buttonGridData = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		_refreshButton.setLayoutData(buttonGridData);

		// The initial enabled state comes from the ErrorStack permission only; connection changes
		// later override it.
		_refreshButton.setEnabled(
				SafetyCardPermissions.ErrorStack.hasPermission(_controller.getCardController().getSafetyCardModel()));
		_refreshButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retrieveErrorStack();
			}
		});

		_saveButton = new Button(titleAreaUiContainer, SWT.PUSH);
		_saveButton.setText(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Save);
		_saveButton.setImage(SAVE_IMAGE);
		GridData buttonSaveGridData = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		_saveButton.setLayoutData(buttonSaveGridData);

		_saveButton.setEnabled(
				SafetyCardPermissions.ErrorStack.hasPermission(_controller.getCardController().getSafetyCardModel()));
		_saveButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveErrorStackContent();
			}
		});

		// The table is built first so the viewer and container listener exist before the refresh
		// adapter can trigger a retrieval.
		createErrorStackComposite(container);
		addRefreshAdapterIfNotAlreadyExists();
		_componentComposite.addDisposeListener(createRefreshAdapterDisposeListener());
	}

	/**
	 * The null check keeps repeated addContents calls from stacking adapters, each of which would
	 * start its own retrieval.
	 */
	private void addRefreshAdapterIfNotAlreadyExists() {
		SafetyCard card = (SafetyCard) _controller.getModel();
		List<Adapter> eStackAdapters = card.getErrorStackContainer().eAdapters();

		if (_refreshAdapter == null) {
			_refreshAdapter = new ShouldRefreshAdapter();
			eStackAdapters.add(_refreshAdapter);
		}
	}

	private DisposeListener createRefreshAdapterDisposeListener() {
		return new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				removeRefreshAdapter();
			}
		};
	}

	/**
	 * Clearing the field lets addRefreshAdapterIfNotAlreadyExists register a fresh adapter later;
	 * a second call does nothing.
	 */
	private void removeRefreshAdapter() {
		if (_refreshAdapter != null) {
			ErrorStackContainer eStackContainer = ((SafetyCard) _controller.getModel()).getErrorStackContainer();
			eStackContainer.eAdapters().remove(_refreshAdapter);
			_refreshAdapter = null;
		}
	}

	/**
	 * Does nothing without the ErrorStack permission. Otherwise the work is posted to the UI
	 * thread, since it reads the checkbox and opens a dialog, and the method can be reached from a
	 * model notification.
	 */
	private void retrieveErrorStack() {
		if (SafetyCardPermissions.ErrorStack.hasPermission(_controller.getCardController().getSafetyCardModel())) {

			GUIUtils.getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					try {
						int communicationTimeOut = 30000;
						// The final timeout is twice the communication timeout: 30000 gives 60000,
						// and both go to the mission.
						int finalTimeOut = 2 * communicationTimeOut;

						/** Use the right command based on active flag */
						String estackParam = ""; //$NON-NLS-1$
						// Example: when checked, the parser gets the prefixed form of "ESTACK ACT"
						// and the mission sends "ESTACK ACT\r"; when unchecked, it is "ESTACK" and
						// "ESTACK\r".
						if (_showActiveErrorsCheckbox.getSelection()) {
							estackParam = " ACT"; //$NON-NLS-1$
						}

						String commandPrefix = SafetyCardCommandUtil
								.prefixSafetyCardCommand("ESTACK" + estackParam); //$NON-NLS-1$

						SafetyCard safetyCard = _controller.getCardController().getSafetyCardModel();
						// Recorded here so a later export can name its file after this card.
						serialNumber = safetyCard.getInformation().getSerialNumber();
						ErrorStackCardXMLParser errorStackCardXMLParser = new ErrorStackCardXMLParser(safetyCard,
								commandPrefix);

						final SafetyCardDisMission errorStackDiskMission = new SafetyCardDisMission(safetyCard,
								"ESTACK" + estackParam + "\r", //$NON-NLS-1$ //$NON-NLS-2$
								errorStackCardXMLParser, //
								communicationTimeOut, //
								finalTimeOut);

						// run mission
						MotionDevice motionDevice = SafetyCardProjectManager.getInstance()
								.getAssociatedDriveForSafetyCard(safetyCard);
						// The mission runs through a device wrapper for the drive that the project
						// associates with this card.
						final IRawDevice rawDevice = DeviceWrapperFactory.getInstance()
								.createDeviceWrapper(motionDevice);

						// fork=true runs the runnable on a worker thread while the dialog keeps
						// the UI responsive; cancelable=true shows a Cancel button.
						_progressMonitorDialog.run(true, true, new IRunnableWithProgress() {
							@Override
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
								MissionHelper missionHelper = new MissionHelper(rawDevice);
								SimpleMissionListener listener = missionHelper.runDeviceMission(errorStackDiskMission);

								monitor.beginTask(
										com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack,
										IProgressMonitor.UNKNOWN);
								monitor.setTaskName(
										com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Retrieving);

								// Blocks until the mission ends. Any end type other than END_OK
								// shows one error box.
								PMCMissionEvent event = missionHelper.waitAndCleanUp(listener);
								if (event.getEventType() != PMCMissionEvent.PMCMissionEventType.END_OK) {
									// Posted back to the UI thread because this runnable runs on
									// the dialog's worker thread.
									GUIUtils.getDisplay().asyncExec(() -> {
										MotionMessageBox.showMessage(
												com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Error,
												SWT.ICON_ERROR);
									});
								}
							}
						});
					} catch (InvocationTargetException | InterruptedException e) {
						// Failures of the dialog run are only logged; the user sees no message for
						// them.
						MotionLogger.logError(e);
					}
				}
			});
		}
	}

	/**
	 * Asks for a target file and writes the header plus the table's text; a cancelled dialog
	 * writes nothing.
	 */
	public void saveErrorStackContent() {

		FileDialog dialog = new FileDialog(GUIUtils.getActiveShell().getShell(), SWT.SAVE);
		dialog.setFilterExtensions(ICommConstants.SAVE_ERRORSTACK_TEXT_FILE_TYPES);
		// The first filter name shows the first extension in parentheses, so names pair by index
		// with SAVE_ERRORSTACK_TEXT_FILE_TYPES; the second name labels the all-files filter.
		dialog.setFilterNames(new String[] { Messages.ErrorStackComponent_ExportCSV_SaveDialog_FileType + " (" //$NON-NLS-1$
				+ ICommConstants.SAVE_ERRORSTACK_TEXT_FILE_TYPES[0] + ")", //$NON-NLS-1$
				com.dravera.pas.motion.common.gui.internal.resources.Messages.AllFiles_FilterText }); 
		// The default name is the serial number, an underscore, then the current local time in the
		// pattern yyyyMMdd_HHmm.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmm"); //$NON-NLS-1$
		dialog.setFileName(serialNumber + "_" + dateFormat.format(new Date())); //$NON-NLS-1$
		// With overwrite set, SWT asks the user to confirm before replacing an existing file.
		dialog.setOverwrite(true);

		String fileSelected = dialog.open();

		if (fileSelected != null) {
			// The header is written as convertTableToString writes rows: cells joined with ", ",
			// ended with "\n". It lists Error, Time, Offset and so on in column order, so its
			// column count must follow the table's 11 columns.
			String content = "ErrorCode, Time, Offset, Index, Description, Instance, Param1, Param2, Param3, Param4, Axis\n" //$NON-NLS-1$
					+ convertTableToString(_errorStackTable);

			try {
				// Rows come from widget text, so the file follows the table's current sort order
				// and still includes the hidden Axis column. An IOException is shown in a dialog
				// with its localized message.
				FileHelper.getInstance().saveFile(fileSelected, content);
			} catch (IOException e) {
				MessageDialog.openError(GUIUtils.getActiveShell().getShell(),
						Messages.ErrorStackComponent_ExportCSV_ErrorMsg_DialogTitle,
						Messages.ErrorStackComponent_ExportCSV_ErrorMsg_DialogText + "\n\n" + e.getLocalizedMessage()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Adds a bordered strip with a fixed height hint of 60 holding the stat component. The child
	 * is also kept in a field, so focusGained and focusLost can forward to it.
	 */
	@Override
	public void addBottomArea(Composite parentComposite) {
		Composite bottomComposite = new Composite(parentComposite, SWT.BORDER);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gridData.heightHint = 60;
		GridLayout statusAndProgressGridLayout = new GridLayout(1, false);
		bottomComposite.setLayout(statusAndProgressGridLayout);
		bottomComposite.setLayoutData(gridData);

		_statComponent = new SafetyCardStatComponent(_controller, bottomComposite, this);
		addChildComponent(_statComponent);
	}

	/**
	 * Fills both directions and grabs spare space, so the table takes the rest of the contents
	 * area.
	 */
	private void createErrorStackComposite(Composite contentArea) {
		GridData gridData = new GridData(); // Page data

		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		Composite compositeErrorStack = new Composite(contentArea, SWT.NONE);
		compositeErrorStack.setLayoutData(gridData);

		GridLayout compositeErrorStackPageGridLayout = new GridLayout(1, false);
		compositeErrorStack.setLayout(compositeErrorStackPageGridLayout);

		addErrorStack(compositeErrorStack);
	}

	private void addErrorStack(Composite compositeErrorStack) {

		_errorStackTableViewer = new TableViewer(compositeErrorStack, SWT.FULL_SELECTION);
		// An empty table tooltip together with ColumnViewerToolTipSupport lets each column's label
		// provider supply per-cell tooltips.
		_errorStackTableViewer.getTable().setToolTipText(""); //$NON-NLS-1$
		ColumnViewerToolTipSupport.enableFor(_errorStackTableViewer);
		_errorStackTableViewer.setContentProvider(ArrayContentProvider.getInstance());
		_errorStackTable = _errorStackTableViewer.getTable();
		// EraseItem fires before an item's background is drawn, so the highlight lands under the
		// cell text.
		_errorStackTable.addListener(SWT.EraseItem, event -> {
			drawActiveRowBackgroundColors(event);

		});
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 200;
		gridData.heightHint = 200;

		_errorStackTable.setLayoutData(gridData);
		_errorStackTable.setHeaderVisible(true);
		_errorStackTable.setLinesVisible(true);

		// The order of these columns fixes the getText indices used by the export and must match
		// its header.
		TableViewerColumn colErrorclass = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Error_Class, 100);
		colErrorclass.setLabelProvider(new ErrorClassColumnLabelProvider(colErrorclass));

		TableViewerColumn colErrorTime = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Time, 100);
		colErrorTime.setLabelProvider(new ErrorTimeColumnLabelProvider(colErrorTime));
		

		TableViewerColumn colOffset = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Offset, 100);
		colOffset.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_OFFSET, colOffset));

		TableViewerColumn colIndex = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Index, 100);
		colIndex.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_INDEX, colIndex));

		TableViewerColumn colMsg = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Description, 400);
		colMsg.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_DESCRIPTION, colMsg));

		TableViewerColumn colInstance = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Instance, 100);
		colInstance.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_INSTANCE, colInstance));

		TableViewerColumn colParam1 = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Param1, 100);
		colParam1.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_PARAMETER_1, colParam1));

		TableViewerColumn colParam2 = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Param2, 100);
		colParam2.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_PARAMETER_2, colParam2));

		TableViewerColumn colParam3 = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Param3, 100);
		colParam3.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_PARAMETER_3, colParam3));

		TableViewerColumn colParam4 = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Param4, 100);
		colParam4.setLabelProvider(
				new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_PARAMETER_4, colParam4));

		TableViewerColumn colAxis = createTableViewerCol(_errorStackTableViewer,
				com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Error_Stack_Axis, 100);
		// On firmware that is not multi-axis, the Axis column is hidden with zero width and locked
		// rather than removed, so the column count stays at eleven.
		if (!SafetyCardConfigUtil
				.isFirmwareMultiAxisCapable(getController().getCardController().getSafetyCardModel())) {
			colAxis.getColumn().setWidth(0);
			colAxis.getColumn().setResizable(false);
		}
		colAxis.setLabelProvider(new SimpleErrorStackColumnLabelProvider(SafetyParameterNames.ERROR_STACK_AXIS, colAxis));

		// The comparator is bound to the time column; header clicks handled in
		// createTableViewerCol turn it on or off.
		_viewerComparator = new ErrorStackTableViewerComparator(colErrorTime);
		_errorStackTableViewer.setComparator(_viewerComparator);

		if (_errorStackContainerModel != null) {
			// The viewer shows the container's entry list directly and is refreshed once so it
			// shows entries already present.
			_errorStackTableViewer.setInput(_errorStackContainerModel.getErrorStackEntries());

			updateErrorStackEntries();

			// This listener is removed again when the table is disposed.
			final ErrorStackContainerListener containerListener = new ErrorStackContainerListener();
			_errorStackContainerModel.eAdapters().add(containerListener);
			// Removing the listener on table disposal stops notifications from refreshing a
			// disposed viewer.
			_errorStackTable.addDisposeListener(e -> _errorStackContainerModel.eAdapters().remove(containerListener));
		}
	}

	/**
	 * Creates a resizable column with the given title and width, plus a header-click handler that
	 * drives sorting.
	 */
	private TableViewerColumn createTableViewerCol(TableViewer tableViewer, String title, int width) {
		final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);

		final TableColumn col = tableViewerColumn.getColumn();

		col.setText(title);
		col.setWidth(width);
		col.setResizable(true);
		col.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (_viewerComparator != null) {
					// Columns that isErrorCol accepts turn sorting on and show the comparator's
					// direction arrow on this header. Any other column turns the comparator off
					// and clears the arrow.
					boolean active = _viewerComparator.isErrorCol(tableViewerColumn);

					_viewerComparator.setActive(active);

					int dir;
					TableColumn sortCol;
					if (active) {
						dir = _viewerComparator.getDirection();
						sortCol = col;
					} else {
						dir = SWT.NONE;
						sortCol = null;
					}

					_errorStackTable.setSortDirection(dir);
					_errorStackTable.setSortColumn(sortCol);

					// refresh(false) re-sorts the rows without recomputing their labels.
					_errorStackTableViewer.refresh(false);
				}
			}
		});

		return tableViewerColumn;
	}

	/**
	 * Paints rows whose entry has a true IS_ACTIVE parameter; other items keep the default
	 * background.
	 */
	private void drawActiveRowBackgroundColors(Event event) {
		boolean dataIsEStackEntry = event.item != null && event.item.getData() != null
				&& event.item.getData() instanceof ErrorStackEntry;

		/** Retrieve is active flag from data object */
		if (dataIsEStackEntry) {
			ErrorStackEntry estackEntry = (ErrorStackEntry) event.item.getData();
			SafetyParametersContainer container = estackEntry.getSafetyParametersContainer();
			Map<String, SafeParameter> safeMap = container.getSafetyParameters().map();
			// parseBoolean is true only for "true" in any letter case, so null or any other text
			// leaves the row unpainted.
			String isActiveString = getEStackValueFromModel(safeMap, SafetyParameterNames.ERROR_STACK_IS_ACTIVE);

			boolean isActive = Boolean.parseBoolean(isActiveString);

			/** Paint active errors with orange background */
			if (isActive) {
				event.gc.setBackground(ACTIVE_ERR_COLOR);
				// The fill starts at the item's origin and spans the table's client width, so the
				// whole row is covered across all columns.
				event.gc.fillRectangle(event.x, event.y, _errorStackTable.getClientArea().width,
						_errorStackTable.getClientArea().height);
			}

		}
	}

	/**
	 * Called asynchronously, so the table may already be disposed by the time it runs.
	 */
	private void updateErrorStackEntries() {
		if (!_errorStackTable.isDisposed()) {
			_errorStackTableViewer.refresh();
		}
	}

	/**
	 * Joins each row's cells with ", " and ends the row with "\n". For example, two rows give two
	 * lines, each with ten separators across eleven cells; an empty table gives "".
	 */
	private String convertTableToString(Table table) {

		StringBuilder sb = new StringBuilder();
		for (TableItem item : table.getItems()) {

			for (int column = 0; column < table.getColumnCount(); ++column) {
				sb.append(item.getText(column));
				if (column < table.getColumnCount() - 1) {
					sb.append(", "); //$NON-NLS-1$
				}
			}

			sb.append("\n"); //$NON-NLS-1$
		}

		return sb.toString();
	}

	/**
	 * Looks the parameter up by the enum's parameter name before converting it to its value.
	 */
	private String getEStackValueFromModel(Map<String, SafeParameter> safeParamMap,
			SafetyParameterNames parameterNames) {
		return SafetyCardConfigUtil.getParameterValue(safeParamMap.get(parameterNames.getParamName()));
	}

	/**
	 * ShouldRefreshAdapter normally clears the flag as soon as it turns true. A flag still true
	 * here, for example one set while the adapter was not registered, starts one retrieval and is
	 * then cleared.
	 */
	@Override
	public void focusGained() {
		super.focusGained();
		if (_statComponent != null) {
			_statComponent.focusGained();
		}
		if (_errorStackContainerModel.isRequiresRefresh()) {
			retrieveErrorStack();
			_errorStackContainerModel.setRequiresRefresh(false);
		}

	}

	@Override
	public void focusLost() {
		super.focusLost();
		if (_statComponent != null) {
			_statComponent.focusLost();
		}
	}

	/**
	 * As a plain AdapterImpl it hears only the container's own notifications, not those of its
	 * entries, and answers each one with a viewer refresh.
	 */
	private class ErrorStackContainerListener extends AdapterImpl {

		public ErrorStackContainerListener() {
		}

		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);

			// Posted to the UI thread because notifications can arrive from the mission's worker
			// thread.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					updateErrorStackEntries();
				}
			});
		}
	}

	/**
	 * Starts a retrieval when the container's RequiresRefresh attribute changes; other
	 * notifications are ignored.
	 */
	private class ShouldRefreshAdapter extends EContentAdapter {
		@Override
		public void notifyChanged(Notification notif) {

			String requiresRefreshName = DisPackageImpl.eINSTANCE.getErrorStackContainer_RequiresRefresh().getName();
			// make sure this is the RequiresRefresh attribute
			if (notif.getFeature() instanceof EAttributeImpl) {
				EAttributeImpl attrib = (EAttributeImpl) notif.getFeature();
				// Compares against the name of the RequiresRefresh feature, so changes to other
				// attributes fall through.
				if (attrib.getName() == requiresRefreshName) {
					//
					// act only if the value changed from false to true
					//
					if (notif.getNewBooleanValue() == true && notif.getOldBooleanValue() == false) {
						SafetyCard card = (SafetyCard) _controller.getModel();
						super.notifyChanged(notif);
						retrieveErrorStack();
						card.getErrorStackContainer().setRequiresRefresh(false);
					}
				}
			}
		}
	}

}
