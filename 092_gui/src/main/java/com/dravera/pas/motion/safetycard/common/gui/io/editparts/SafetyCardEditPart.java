package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.BlockSelectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.WorkspaceEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.WorkspaceFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * This class represents a {@link SafetyCard} in the GEF editor.
 * 
 *
 */
public class SafetyCardEditPart extends AMotionEditPart {
	/** {@link SafetyCard} instance */
	private final SafetyCard _safetyCard;
	
	/** {@link Workspace} instance */
	private final Workspace _workspace;
	
	/** Assigned {@link IFigure} */
	private IFigure _workspaceFigure;
	
	/**
	 * Creates an instance of this class
	 * 
	 * @param workspace {@link Workspace} instance
	 * @param safetyCard {@link SafetyCard} instance
	 * @param theme {@link ITheme} instance. Is responsible for specifying how the elements are presented in this {@link EditPart}
	 */
	public SafetyCardEditPart(final Workspace workspace, final SafetyCard safetyCard, final ITheme theme) {
		super(theme);
		
		_safetyCard = safetyCard;
		_workspace = workspace;
	}
	
	@Override
	protected IFigure createFigure() {
		// The figure is created lazily by GEF and kept in a field; it is only set once this method
		// has run.
		_workspaceFigure = new WorkspaceFigure(getTheme(), _workspace);
		
		return _workspaceFigure;
	}
	
	@Override
	public Workspace getWorkspace() {
		return _workspace;
	}
	
	@Override
	protected void createEditPolicies() {
		// Both policies share the same workspace instance that supplies the placeholder children
		// below.
		installEditPolicy(LayoutEditPolicy.LAYOUT_ROLE, new WorkspaceEditPolicy(_workspace, _safetyCard));
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new BlockSelectionEditPolicy(true));
	}
	
	/**
	 * Delivers {@link PlaceHolderBlock} instances which are available in the workspace
	 * 
	 * @return A {@link PlaceHolderBlock} instance
	 */
	public List<PlaceHolderBlock> getSafetyFunctionPlaceholderBlocks() {
		return _workspace.getBlockPlaceHolders();
	}
	
	/**
	 * Delivers {@link PlaceHolderBlock} instances which are available in the workspace
	 * 
	 * @return A {@link PlaceHolderBlock} instance
	 */
	public List<PlaceHolderBlock> getIOPlaceholderBlocks() {
		// Inputs are listed before outputs; a fresh list is built on each call, so callers may
		// modify it without touching the workspace.
		List<PlaceHolderBlock> ioPlaceHolders = new ArrayList<PlaceHolderBlock>();
		
		ioPlaceHolders.addAll(_workspace.getInputPlaceHolders());
		ioPlaceHolders.addAll(_workspace.getOutputPlaceHolders());
		
		return ioPlaceHolders;
	}
	
	@Override
	protected List<Object> getModelChildren() {
		List<Object> children = new ArrayList<Object>();
		
		// Placeholders come first, then placed IOs, then functions; GEF creates child parts in
		// this order.
		children.addAll(_workspace.getAllPlaceHolders());
		
		final List<? extends SafetyCardIO> ios = _safetyCard.getSafetyCardIOConfigs().getIos();
		for (SafetyCardIO io : ios) {
			// IOs without a location are not placed on the diagram and get no edit part.
			if (io.getLocation() != null) {
				children.add(io);
			}
		}
		
		
		List<Function> safetyFunctionList = _safetyCard.getFunctionsContainer().getFunctions();
		
		children.addAll(safetyFunctionList);
		
		return children;
	}
	
	@Override
	public boolean isSelectable() {
		// The card itself is the diagram background and cannot be selected; only its blocks can.
		return false;
	}
	
	@Override
	public Object getModel() {
		return _safetyCard;
	}
	
	@Override
	public List<EObject> getModelObjectsToObserve() {
		// Changes inside these three containers are what trigger a refresh of this part.
		List<EObject> observedObjectsList = new ArrayList<>();
		observedObjectsList.add(_safetyCard.getConnectionsContainer());
		observedObjectsList.add(_safetyCard.getFunctionsContainer());
		observedObjectsList.add(_safetyCard.getSafetyCardIOConfigs());
		return observedObjectsList;
	}

	@Override
	public String getTooltipText() {
		// not needed here
		return null;
	}

	@Override
	public Message getTitleAreaDefaultMessage() {
		// An empty information message, so the title area shows no text for the card itself.
		return new Message("", IMessageProvider.INFORMATION);
	}

	@Override
	protected Location getLocation() {
		// not applicable
		return null;
	}
}
