package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.IThemeablePart;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.ASafetyFunctionEditorCommand;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.ISafetyCommandListener;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import java.util.List;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * This class is abstract super class for Safety Card edit parts. It is
 * responsible for observing changes in EMF objects which act as model for this
 * edit part and for rendering this edit part on the workspace.
 */
public abstract class AMotionEditPart extends AbstractGraphicalEditPart implements IThemeablePart, ISafetyCommandListener {

	private final ITheme _theme;
	private Label _figureToolTip;
	private MotionEditPartAdapter _adapter;


	/**
	 * Creates new instance
	 */
	protected AMotionEditPart(ITheme theme) {
		_theme = theme;
		_figureToolTip = new Label();
		_adapter = new MotionEditPartAdapter();
	}


	@Override
	public ITheme getTheme() {
		return _theme;
	}

	@Override
	public void activate() {
		// Adapters are attached only on the first activation, so calling activate() again does not
		// register the same adapter twice; refresh() still runs every time.
		if (!isActive()) {
			List<EObject> modelObjectList = getModelObjectsToObserve();
			for (EObject eObject : modelObjectList) {
				eObject.eAdapters().add(_adapter);
			}
		}
		refresh();
		super.activate();
	}


	@Override
	public void deactivate() {
		// Detach while still active, before super.deactivate() clears the flag; otherwise the
		// isActive() guard would skip the removal and the model would keep a reference to this
		// part.
		if (isActive()) {
			List<EObject> modelObjectList = getModelObjectsToObserve();
			for (EObject eObject : modelObjectList) {
				eObject.eAdapters().remove(_adapter);
			}
		}
		super.deactivate();
	}


	/**
	 * Collects the objects to be observed for changes
	 *
	 * @return A list of objects to observe
	 */
	protected abstract List<EObject> getModelObjectsToObserve();


	/**
	 * @return the location of the Safety Function on the diagram.
	 */
	protected abstract Location getLocation();


	protected abstract Workspace getWorkspace();


	protected Rectangle createRectangle(GEFUtil.PlaceHolderType type) {
		// getLocation() is passed straight through, so subclasses that return null here depend on
		// the workspace accepting a null location.
		Point xy = getWorkspace().getXYCoordinates(type, getLocation());
		return GEFUtil.createRectangle(type, xy.x, xy.y);
	}


	/**
	 * @param message Message
	 */
	public void displayTitleAreaMessage(Message message) {
		String messageText = message.getMessage();
		// 1 = info, 2 = warning, 3 = error
		switch (message.getMessageType()) {
		case 1:
			displayTitleAreaInfoMessage(messageText);
			break;
		case 2:
			displayTitleAreaWarningMessage(messageText);
			break;
		case 3:
			displayTitleAreaErrorMessage(messageText);
			break;
		default:
			break;
		}
	}


	/**
	 * @param info Information
	 */
	public void displayTitleAreaInfoMessage(String info) {
		TitleArea titleArea = getTitleArea();
		if (titleArea != null) {
			titleArea.displayInformation(info);
		}
	}


	/**
	 * @param error Error
	 */
	public void displayTitleAreaErrorMessage(String error) {
		TitleArea titleArea = getTitleArea();
		if (titleArea != null) {
			titleArea.displayError(error);
		}
	}


	/**
	 * @param warning Warning
	 */
	public void displayTitleAreaWarningMessage(String warning) {
		TitleArea titleArea = getTitleArea();
		if (titleArea != null) {
			titleArea.displayWarning(warning);
		}
	}


	/**
	 * @return The title area or null
	 */
	private TitleArea getTitleArea() {
		// Stays null when the component cannot supply a title area; the error is logged, not
		// rethrown, and callers skip the display on null.
		TitleArea titleArea = null;
		IOComponent component = GEFUtil.getIOComponent();
		try {
			titleArea = component.getTitleArea();
		} catch (Exception e) {
			MotionLogger.logError(e);
		}
		return titleArea;
	}


	/**
	 * Updates tooltip figure Usually should be called from
	 * {#link {@link #refreshVisuals()}
	 */
	protected void updateToolTipFigure() {
		// update tooltip
		// Do we have something to show in tooltip?
		if (getTooltipText() != null && getTooltipText().length() > 0) {
			// The shared tooltip label is attached only once. An empty or null text leaves the
			// previous tooltip in place instead of clearing it.
			if (getFigure().getToolTip() == null) {
				getFigure().setToolTip(_figureToolTip);
			}
			_figureToolTip.setText(getTooltipText());
		}
	}

	/**
	 * Gets the palette viewer from the edit part viewer
	 *
	 * @return the palette viewer or null
	 */
	private PaletteViewer getPaletteViewer() {
		// Null while the part has no viewer or edit domain; selectPaletteTool passes that null
		// through unchanged.
		PaletteViewer viewer = null;
		EditPartViewer editPartViewer = getViewer();
		if (editPartViewer != null) {
			EditDomain editDomain = editPartViewer.getEditDomain();
			if (editDomain != null) {
				viewer = editDomain.getPaletteViewer();
			}
		}
		return viewer;
	}


	/**
	 * Activates the corresponding tool in the palette, based on specified
	 * tooltype
	 *
	 * @param type Should implement Tooltype
	 */
	public void selectPaletteTool(PaletteUtil.Tooltype type) {
		PaletteUtil.activateToolInPalette(getPaletteViewer(), type);
	}


	public abstract Message getTitleAreaDefaultMessage();


	public abstract String getTooltipText();


	/**
	 * Class used to observe the EMF model objects which need to be observed for
	 * changes
	 */
	private class MotionEditPartAdapter extends EContentAdapter {

		@Override
		@SuppressWarnings("incomplete-switch")
		public void notifyChanged(final Notification notification) {
			// Notifications that arrive while the part is not in a viewer (or has left the diagram,
			// whose viewer GEF then cannot find) are ignored, but super
			// still runs so the content adapter keeps tracking child objects.
			if (getParent() != null && getViewer() != null) {
				switch (notification.getEventType()) {
				case Notification.SET:
				case Notification.REMOVE:
				case Notification.REMOVE_MANY:
				case Notification.ADD:
				case Notification.ADD_MANY:
					// A newly added Function is refreshed at once on the calling thread so it
					// appears without waiting; every matching event also queues an asynchronous
					// refresh on the display thread.
					if (notification.getNewValue() instanceof Function && notification.getEventType() == Notification.ADD) {
						refresh();
					}
					// (unless the part has left the diagram by then, as its model has)
					GUIUtils.getDisplay().asyncExec(() -> {
						if (AMotionEditPart.this.isActive()) {
							AMotionEditPart.this.refresh();
						}
					});
					break;
				}
			}
			// EContentAdapter's own handling attaches this adapter to added children and detaches
			// it from removed ones, so it must run for every event type.
			super.notifyChanged(notification);
		}
	}

	
	/**
	 * Determines if the specified {#link {@link AbstractGraphicalEditPart
	 * editPart}is located on the same Safety Card page as this editpart
	 *
	 * @param editPart The editpart to check with.
	 * @return <code>true</code> if the specified {@link AbstractGraphicalEditPart
	 *         EditPart) is located on the same page as current {@link Workspace}
	 */
	public boolean isPartOnSameWorkspacePage(AbstractGraphicalEditPart editPart) {
		boolean isSamePage = false;
		Workspace workspace = getWorkspace();
		// Without a workspace the parts are always reported as being on different pages.
		if (workspace != null) {
			Rectangle b1 = getFigure().getBounds();
			Rectangle b2 = editPart.getFigure().getBounds();
			isSamePage = workspace.isEditPartOnTheSamePage(b1, b2);
		}
		return isSamePage;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Command getCommand(Request request) {
		Command command = super.getCommand(request);
		// Editor commands report their results back through handleMessageUpdate on this part.
		if (command instanceof ASafetyFunctionEditorCommand) {
			((ASafetyFunctionEditorCommand) command).setListener(this);
		}
		return command;
	}


	@Override
	public void handleMessageUpdate(Message message) {
		if (message != null) {
			// The title area is not null-checked here, unlike in getTitleArea().
			GEFUtil.getIOComponent().getTitleArea().setMessage(message);
		}
	}
}
