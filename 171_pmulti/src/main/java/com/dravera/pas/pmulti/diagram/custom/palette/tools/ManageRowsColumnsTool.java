package com.dravera.pas.pmulti.diagram.custom.palette.tools;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.diagram.custom.properties.RowsAndColumnsDialog;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.MousePositionLayer;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * Custom Tool for managing(insert,remove) rows and columns
 * 
 *
 */
public class ManageRowsColumnsTool extends AbstractTool {

	private static final Logger _logger =  PlatformCorePlugin.getUserActionsLogger();
	
	/**
	 * Type of tool
	 */
	private final ManageRowsColumnsToolType _type;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            type of tool
	 */
	public ManageRowsColumnsTool(ManageRowsColumnsToolType type) {
		super();
		_type = type;
	}

	/**
	 * @see AbstractTool#handleMove()
	 * 
	 */
	@Override
	protected boolean handleMove() {

		Point mouseLocation = getCurrentInput().getMouseLocation();

		Page page = PmultiDiagramEditor.getCurrent().getPage();
		// The position indicator appears only when the page can be edited; returning false
		// otherwise leaves the move unhandled.
		if (MultiUtils.isChildOfWritableProject(page) && !MultiModelUtils.checkProtection(page)) {
			// Get the mouse position layer
			MousePositionLayer mousePositionLayer = getMousePositionLayer();
			// Set the mouse position layer visible
			mousePositionLayer.setVisible(true);
			// Update its parameters
			mousePositionLayer.updateParameters(new Point(mouseLocation.x, mouseLocation.y), _type);
			return true;
		}
		return false;
	}

	/**
	 * @see AbstractTool#handleButtonUp(int)
	 * 
	 */
	@Override
	protected boolean handleButtonUp(int button) {
		// Return if middle(pressed button is 2) or right(pressed button is 3) click
		if (button != 1) {
			return false;
		}

		Page page = PmultiDiagramEditor.getCurrent().getPage();
		// Unlike handleMove, a click also requires user authorisation before anything changes.
		if (MultiUtils.isChildOfWritableProject(page) && MultiUtils.isUserAuthorised() && !MultiModelUtils.checkProtection(page)) {
			// Get the mouse position layer
			MousePositionLayer mousePositionLayer = getMousePositionLayer();
			// Get the row and column selected
			Point point = mousePositionLayer.getRowAndColumnSelected();
			
			// Logs the clicked cell before the switch, so an INSERT_MULTIPLE dialog that is later
			// cancelled is still logged.
			_logger.log(Level.toLevel("USER_ACTION"), new StringBuilder("User ").append(_type).append(" at ").append(point).toString());
			
			Point toUpdate;
			switch (_type) {
			case INSERT_SINGLE_ROW:
				// Manage a row; Hence, send the x as 1 and y as 0
				toUpdate = new Point(1, 0);
				// Row operations fix x to 1 and keep only the clicked row, so the column clicked
				// does not matter.
				point = new Point(1, point.y);
				break;
			case INSERT_SINGLE_COLUMN:
				// Manage a column; Hence, send x as 0 and y as 1
				toUpdate = new Point(0, 1);
				// Column operations fix y to 0 and keep only the clicked column.
				point = new Point(point.x, 0);
				break;
			case INSERT_MULTIPLE:
				// Manage multiple rows and columns; Hence, ask for number of rows and columns to insert
				RowsAndColumnsDialog dialog = new RowsAndColumnsDialog(getCurrentViewer().getControl().getShell());
				toUpdate = dialog.open();
				// Cancelling the dialog gives null; it also stops only when both counts are zero
				// or less, so 3 rows and 0 columns still proceeds.
				if (toUpdate == null || toUpdate.x <= 0 && toUpdate.y <= 0) {
					return false;
				}
				break;
			case REMOVE_SINGLE_ROW:
				// Manage a row; Hence, send the x as 1 and y as 0
				toUpdate = new Point(1, 0);
				point = new Point(1, point.y);
				break;
			case REMOVE_SINGLE_COLUMN:
				// Manage a column; Hence, send x as 0 and y as 1
				toUpdate = new Point(0, 1);
				point = new Point(point.x, 0);
				break;
			default:
				return false;
			}
			UpdateRowsAndColsCommand updateRowsAndColsComm = null;
			if (_type == ManageRowsColumnsToolType.INSERT_MULTIPLE) {
				// Multiple insertion runs as two separate commands, rows first and then columns,
				// so each is its own undo step. Example: a click at (4, 2) with 3 rows and 2
				// columns inserts 3 rows at row 2, then 2 columns at column 4.
				updateRowsAndColsComm = runUpdateCommand(new Point(1, point.y), new Point(toUpdate.x, 0));
				// Columns are inserted only if the row insertion succeeded.
				if(updateRowsAndColsComm.status){
					updateRowsAndColsComm = runUpdateCommand(new Point(point.x, 0), new Point(0, toUpdate.y));	
				}
			} else {
				updateRowsAndColsComm = runUpdateCommand(point, toUpdate);
			}
			// For INSERT_MULTIPLE this checks only the last command run; if the row insertion
			// failed, that is the row command.
			if (updateRowsAndColsComm.status) {
				PmultiGUIUtil.refreshCurrentMultiEditor();
				PageEditPart.getCurrent().forceRouting();
				// Highlights using the requested counts in toUpdate, not the clicked position.
				mousePositionLayer.highlightAdded(toUpdate);
			}
			// Returns true even when the update failed, because the click was still handled by
			// this tool.
			return true;
		}
		return false;
	}

	/**
	 * Method to run Update row columns command on the current diagram
	 * 
	 * @param point
	 *            contains the value of the row/Column selected
	 * @param toUpdate
	 *            contains the number of rows/columns to add or remove
	 * @return UpdateRowsAndColsCommand
	 */
	private UpdateRowsAndColsCommand runUpdateCommand(Point point, Point toUpdate) {
		PageEditPart pageEditPart = PageEditPart.getCurrent();
		TransactionalEditingDomain editingDomain = pageEditPart.getEditingDomain();
		// The new command has no affected files; it is attached to the diagram command stack's
		// undo context below, so it appears in the editor's undo history.
		UpdateRowsAndColsCommand updateRowsAndColsComm = new UpdateRowsAndColsCommand(editingDomain,
				"UpdateRowsAndColsCommand", null, toUpdate, point, pageEditPart); //$NON-NLS-1$
		IUndoContext undoContext = PmultiDiagramEditor.getCurrent().getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
		updateRowsAndColsComm.addContext(undoContext);
		// Run the command if it can be executed
		if (updateRowsAndColsComm.canExecute()) {
			// Refresh is turned off during the model change and turned back on afterwards, even
			// when execution throws an ExecutionException. A runtime exception would skip
			// enableRefresh.
			pageEditPart.disableRefresh();
			try {
				OperationHistoryFactory.getOperationHistory().execute(updateRowsAndColsComm, new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			pageEditPart.enableRefresh();
		}
		return updateRowsAndColsComm;
	}

	/**
	 * @see AbstractTool#handleViewerExited()
	 * 
	 */
	@Override
	protected boolean handleViewerExited() {
		// This can throw a NullPointerException if no diagram editor is current, because
		// getMousePositionLayer returns null in that case.
		getMousePositionLayer().setVisible(false);
		return true;
	}

	/**
	 * @see AbstractTool#getCommandName()
	 * 
	 */
	@Override
	protected String getCommandName() {
		// Returning null means this tool never builds a GEF command; changes go through the
		// operation history instead.
		return null;
	}

	/**
	 * @return The mouse position layer
	 */
	private MousePositionLayer getMousePositionLayer() {
		// Returns null when no diagram editor is current; callers use the result without checking
		// for that.
		MousePositionLayer mpl = null;
		if (PmultiDiagramEditor.getCurrent() != null) {
			mpl = PmultiDiagramEditor.getCurrent().getMousePositionLayer();
		}
		return mpl;
	}

	/**
	 * enum class for type of tools
	 *
	 */
	public enum ManageRowsColumnsToolType {
		
		/**
		 * Insert a single row.
		 */
		INSERT_SINGLE_ROW(PASmultiMessages.ManageRowsCols_InsSRL,
				PASmultiMessages.ManageRowsCols_InsSRD, "addrow.gif"),

		/**
		 * Insert a single column.
		 */
		INSERT_SINGLE_COLUMN(PASmultiMessages.ManageRowsCols_InsSCL,
				PASmultiMessages.ManageRowsCols_InsSCD, "addcolumn.gif"),

		/**
		 * Insert multiple rows and/or multiple columns wherever clicked.
		 */
		INSERT_MULTIPLE(PASmultiMessages.ManageRowsCols_InsML,
				PASmultiMessages.ManageRowsCols_InsMD, "addrowscolumns.gif"),

		/**
		 * Remove a single row.
		 */
		REMOVE_SINGLE_ROW(PASmultiMessages.ManageRowsCols_RemSRL,
				PASmultiMessages.ManageRowsCols_RemSRD, "removerow.gif"),

		/**
		 * Remove a single column.
		 */
		REMOVE_SINGLE_COLUMN(PASmultiMessages.ManageRowsCols_RemSCL,
				PASmultiMessages.ManageRowsCols_RemSCD, "removecolumn.gif");

		/**
		 * Label describing this object.
		 */
		private String label = ""; //$NON-NLS-1$

		/**
		 * Further description.
		 */
		private String description = ""; //$NON-NLS-1$

		/**
		 * Path to the icon (can be different for each enum value).
		 */
		private String iconPath;

		/**
		 * Image descriptor for the palette tool, created on first request.
		 */
		public ImageDescriptor imageDescriptor = null;

		/**
		 * Constructor
		 * 
		 * @param label
		 *            Short label representation
		 * @param description
		 *            Further description
		 * @param iconPath
		 *            String representing the path to the icon
		 */
		ManageRowsColumnsToolType(String label, String description, String iconPath) {
			this.label = label;
			this.description = description;
			this.iconPath = iconPath;
		}

		/**
		 * @return The name as shown e.g. in context menus
		 */
		public String getLabel() {
			return label;
		}

		/**
		 * @return Further description (e.g. for tooltips)
		 */
		public String getDescription() {
			return description;
		}

		/**
		 * @return The image descriptor of the icon
		 */
		public ImageDescriptor getImageDescriptor() {
			// Check if the image descriptor is already created
			if (imageDescriptor != null) {
				return imageDescriptor;
			}

			// Create the folder path of the icon
			final String path = new StringBuilder("icons/pf_and_menus/").append(iconPath).toString(); //$NON-NLS-1$

			// Load the image from the bundle
			imageDescriptor = ImageDescriptor
					.createFromImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(path));

			return imageDescriptor;
		}

	}

	/**
	 * Inner class used for updating rows and columns
	 */
	private final class UpdateRowsAndColsCommand extends AbstractTransactionalCommand {
		private final Point toUpdate;
		private final Point point;
		private final PageEditPart pageEditPart;
		private AbstractTransactionalCommand modelLevelCommand;
		/**
		 * Set by doExecuteWithResult; the caller reads it after execution to decide whether to
		 * continue and refresh.
		 */
		private boolean status = false;

		/**
		 * @param editingDomain
		 *            the editing domain of the page
		 * @param label
		 *            the command label
		 * @param affectedFiles
		 *            the files affected by the command
		 * @param toUpdate
		 *            the number of rows/columns to add or remove
		 * @param point
		 *            the row/column selected
		 * @param pageEditPart
		 *            the edit part of the page to update
		 */
		private UpdateRowsAndColsCommand(TransactionalEditingDomain editingDomain, String label, List affectedFiles,
				Point toUpdate, Point point, PageEditPart pageEditPart) {
			super(editingDomain, label, affectedFiles);
			this.toUpdate = toUpdate;
			this.point = point;
			this.pageEditPart = pageEditPart;
		}

		/**
		 * @see AbstractTransactionalCommand#doExecuteWithResult(IProgressMonitor,IAdaptable)
		 */
		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			NewRowsAndColumnsUpdater updateModel = new NewRowsAndColumnsUpdater(pageEditPart.getPage());

			org.eclipse.swt.graphics.Point swtPoint = new org.eclipse.swt.graphics.Point(point.x, point.y);
			// This also passes the outer tool's _type, so for INSERT_MULTIPLE both row and column
			// commands use that same type.
			status = updateModel.updateRowsAndColumns(pageEditPart, swtPoint, toUpdate.x, toUpdate.y, _type);

			// A failed update is still reported as OK to the history; the failure shows only
			// through status and the message.
			if (!status && (updateModel.getMessage() != null)) {
				PlatformMessageHandler.getInstance().showMessage(pageEditPart, updateModel.getMessage());
			}
			// Kept so that undo and redo can replay the model changes; when it is null, undo and
			// redo do nothing and report OK.
			modelLevelCommand = updateModel.getModelLevelCommand();
			return CommandResult.newOKCommandResult();
		}

		@Override
		protected IStatus doUndo(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			if (modelLevelCommand != null) {
				IStatus status = modelLevelCommand.undo(new NullProgressMonitor(), null);
				return status;
			}

			return Status.OK_STATUS;
		}

		@Override
		protected IStatus doRedo(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			if (modelLevelCommand != null) {
				IStatus status = modelLevelCommand.redo(new NullProgressMonitor(), null);
				return status;
			}
			return Status.OK_STATUS;
		}

	}

}
