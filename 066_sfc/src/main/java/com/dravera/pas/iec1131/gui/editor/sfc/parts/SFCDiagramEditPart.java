package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SFCDiagramFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.layout.ILayoutDataProvider;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCDiagramOrderedChildCollector;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerLocationProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * The EditPart equivalent for a {@link SFCDiagram} model object.
 * It will have several children within which graphically represent the
 * children of the model object (Transitions and Steps). It is also associated
 * with the main figure (a {@link SFCDiagramFigure}).
 */
public class SFCDiagramEditPart
 extends AbstractGraphicalEditPart
 implements IOverviewRulerLocationProvider, ILayoutDataProvider {

	/**
	 * The {@link SFCEditor} to which this SFCDiagramEditPart belongs.
	 */
	private SFCEditor _sfcEditor;

	/**
	 * The adapter that will receive notifications about changes to the
	 * SFC model.
	 */
	private SFCDiagramAdapter _adapter;

	/**
	 * A predicate that tests whether a step name, without its first character,
	 * represents an integer number.
	 */
	private class IsWithinIntegerRangePredicate implements Predicate<String> {
	    public boolean test( String stepName ) {
	        try {
	            // The regex filter upstream guarantees a leading S and digits only, so parsing
	            // fails here only when the number exceeds the int range, e.g. "S99999999999".
	            Integer.parseInt( stepName.substring( 1 ) );
	            return true;
	        }
	        catch( NumberFormatException e ) {
	            // Do nothing, as the predicate returns false when not numeric
	        }
	        return false;
	    }
	}

	/**
	 * Determines whether the view should
	 * automatically track and reveal the currently active step.
	 */
	private boolean _revealActiveStep = false;

	/**
	 * Flag to determine if this EditPart is containing the online
	 * variant of the Sfc model.
	 */
	private Boolean _isPfEditPart;

	/**
	 * Coloring Information for the power flow process.
	 */
	private Map<String, List<ColoringInfo>> _powerflowFancifyInfo;

	/**
	 * Creates an instance of {@link SFCDiagramEditPart}.
	 * @param network The {@link SFCDiagram} model object to which this will
	 * be associated.
	 */
	public SFCDiagramEditPart(SFCDiagram network) {
		// The adapter is created once here so activate and deactivate add and remove the same
		// instance.
		setModel(network);
		_adapter = new SFCDiagramAdapter();
	}

	@Override
	protected IFigure createFigure() {
		return new SFCDiagramFigure(this);
	}

	@Override
	protected List<IWithMultipleConnections> getModelChildren() {
		SFCDiagram network = getModel();
		Collection<IWithMultipleConnections> children = buildOrderedChildren(network);
		return new ArrayList<>(children);
	}

	/**
	 * Builds a list of the children in the network. This will be in the correct order
	 * to display the children according to the order of our {@link SfcDepthFirstIterator}
	 * @param network
	 * @return The list of children which should be displayed under the {@link SFCDiagram}
	 */
	private Collection<IWithMultipleConnections> buildOrderedChildren(SFCDiagram network) {
		SFCDiagramOrderedChildCollector<IWithMultipleConnections> collector =
				new SFCDiagramOrderedChildCollector<>();
		// The flag passed as false and visitOnce decide traversal; the collector's order becomes
		// the order of child edit parts.
		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(network, false);
		iter.visitOnce(collector);
		return collector.getOrderedChildren();
	}

	@Override
	protected EditPart createChild(Object model) {
		if( model instanceof Step ) {
		    // Power flow (online) variant, so create the online step edit part.
		    if( isPfEditPart() ) {
		        return new StepEditPartOnline( (Step) model );
		    }
            else if (children != null && _sfcEditor != null) {

                // Offline steps only: an empty name is replaced by the next free "S<number>"
                // before the edit part is built.
                int maxStepNum = identifyLastStepNameNum();
                String newStepName = generateNewStepName(maxStepNum);

                // Only an empty, non-null name is replaced; a null name is left as is, unlike
                // transitions below.
                if(model!= null && ((Step) model).getAssignment() != null &&
                        ((Step) model).getAssignment().getName() != null &&
                        ((Step) model).getAssignment().getName().isEmpty()) {
                    WithName value = ((Step) model).getAssignment();
                    value.setName(newStepName);
                    ((Step) model).setAssignment(value);
                }
            }
            return new StepEditPartOffline((Step) model);
		}
		else if( model instanceof Transition ) {
            // A transition whose name is null or empty defaults to the condition "TRUE".
            if(children != null && _sfcEditor != null && ((Transition) model).getAssignment() !=
                    null && (((Transition) model).getAssignment().getName() == null ||
                    ((Transition) model).getAssignment().getName().isEmpty())) {
                    WithName value = ((Transition) model).getAssignment();
                    value.setName(Boolean.TRUE.toString().toUpperCase());
                    ((Transition) model).setAssignment(value);
            }
			return new TransitionEditPart( (Transition) model );
		}
		else if( model instanceof Jump ) {
			return new JumpEditPart( (Jump) model );
		}
		else if( model instanceof Divergent ) {
			return new DivergentEditPart( (Divergent)model );
		}
		else if( model instanceof Convergent ) {
			return new ConvergentEditPart( (Convergent) model );
		}
		// Any model type outside these five cannot be shown under a diagram.
		throw new IllegalArgumentException( "Unsupported model type: " + model );
	}

	@Override
	protected void createEditPolicies() {
		// No edit policies for the diagram itself
	}

	@Override
	public SFCDiagram getModel() {
		return (SFCDiagram)super.getModel();
	}

	@Override
	public void activate() {
		if( !isActive() ) {
		    if (!isPfEditPart()) {
		    	// The editor is taken from the edit domain only in offline mode; in power flow
		    	// mode _sfcEditor stays null, so children get no default names.
		    	_sfcEditor = (SFCEditor) ((DefaultEditDomain) getViewer().getEditDomain()).getEditorPart();
			    _sfcEditor.getOverviewRulerHandler().setRulerLocationProvider(this);
		    }
		    // Registered only on the inactive-to-active transition so repeated activate calls do
		    // not add the adapter twice.
		    getModel().eAdapters().add( _adapter );
		}
        super.activate();
	}

	@Override
	public void deactivate(){
		if( isActive() ) {
			// Removed before super.deactivate so no notification reaches an inactive edit part.
			getModel().eAdapters().remove( _adapter );
		}
		super.deactivate();
	}

	/**
	 * An {@link Adapter} that listens for changes to the {@link SFCDiagram} model: <br>
	 * <ul>
	 * 	<li>When children are added or removed, calls {@link SFCDiagramEditPart#refreshChildren()}.</li>
	 * </ul>
	 */
	private class SFCDiagramAdapter implements Adapter {
		@Override
		public void notifyChanged(Notification notification) {
		    // Feature 1 of SFCDiagram is the one whose changes trigger a full child refresh; all
		    // other features are ignored.
		    switch( notification.getFeatureID( SFCDiagram.class ) ) {
		    	case 1:
		    		refreshChildren();
	                break;
		    	default:
		    		break;
		    }
		}

		@Override
		public Notifier getTarget() {
			return getModel();
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type.equals(SFCDiagram.class);
		}
	}

	/**
	 * Sets whether or not the view should follow active steps and reveal them
	 * as they become active
	 * @param follow
	 *            Whether or not active steps should be tracked
	 */
	public void setFollowActiveSteps(boolean follow) {
		_revealActiveStep = follow;
	}

	/**
	 * Checks whether or not the view is currently following active steps and
	 * revealing them as they become active
	 * @return Whether active steps are being revealed or not
	 */
	public boolean isFollowingActiveSteps() {
		return _revealActiveStep;
	}

	@Override
	public Rectangle getAnnotationsAreaBounds() {
		// In power flow mode there is no editor reference, so null is returned.
		if (!isPfEditPart()) {
			Control c = _sfcEditor.getGraphicalViewer().getControl();
			if (c instanceof FigureCanvas) {
				ScrollBar vScrollbar = ((FigureCanvas) c).getVerticalBar();
				if (vScrollbar != null) {
					return new Rectangle(vScrollbar.getThumbTrackBounds());
			    }
			}
		}
		return null;
	}

	@Override
	public double getYRatioOffset(Object markerInfo) {
		if (markerInfo instanceof String) {
			String sfcElementId = (String)markerInfo;
			Optional<EditPart> sfcEditPart = SFCUIUtilities.getEditPartRelatedToID(sfcElementId, getModel(),
					     (GraphicalViewer)getViewer());
			if (sfcEditPart.isPresent()) {
				int mainFigureHeight = getFigure().getBounds().height;
				EditPart editPart = sfcEditPart.get();
				// The element's top is given as a fraction of the diagram height, e.g. y 300 in a
				// figure 1200 high gives 0.25.
				return (double) ((AbstractGraphicalEditPart) editPart).getFigure().getBounds().y / mainFigureHeight;
			}
			else {
				// 0 means the id was a string but no matching edit part was found; -1 below means
				// the marker was not a string id.
				return 0;
			}
		}
		return -1;
	}

	@Override
	public EObject getSourceNode() {
		return SfcModelUtil.getSourceNode(getModel());
	}

	@Override
	public Map<EObject, Dimension> getChildSizes() {
		Map<EObject, Dimension> sizes = new HashMap<>();
		for(Object child : getChildren()) {
			// Every child is assumed to be a graphical edit part whose model is an EObject.
			AbstractGraphicalEditPart ep = (AbstractGraphicalEditPart)child;
			Dimension size = ep.getFigure().getPreferredSize();
			sizes.put((EObject)ep.getModel(), size);
		}
		return sizes;
	}

	@Override
	public IFigure getAssociatedFigure(EObject node) {
		Object associatedEditPart = getViewer().getEditPartRegistry().get(node);
		return associatedEditPart instanceof GraphicalEditPart ? ((GraphicalEditPart)associatedEditPart).getFigure() : null;
	}

	/**
	 * Checks if its main figure contains the online variant of the
	 * Sfc model.
	 * @return True if the main figure contains the online sfc model
	 * and false otherwise.
	 */
	public boolean isPfEditPart() {
        if (_isPfEditPart == null) {
            // Read once from the model and cached; later changes to the model's pf mode are not
            // picked up.
            _isPfEditPart = getModel().getPfMode();
        }
        return _isPfEditPart;
	}

	/**
	 * Determines the highest step-number by scanning through all {@link Step} elements in
	 * the diagram. Steps identified as numbers are only those conforming to the regex
	 * (?i:^S)[\\d]+$. The identified step numbers should fit within an integer - if this
	 * is not the case, numbers exceeding the integer range are ignored.
	 *
	 * @return The highest current step number, or -1 if no valid step number was identified.
	 */
	private int identifyLastStepNameNum() {

	    Collection<Step> stepsInDiagram = SfcModelUtil.getChildrenOfType(getModel(),Step.class);

        // Matches names like "S12" or "s7", case-insensitive on the leading letter.
        Predicate<Step> stepWithSNumberCondition = ( s ) -> { return ( s.getAssignment() != null &&
            s.getAssignment().getName() != null &&
            s.getAssignment().getName().matches("(?i:^S)[\\d]+$")); };


        Predicate<String> isWithinIntegerRangePredicate = new IsWithinIntegerRangePredicate();

        OptionalInt optionalMaxStepNum = stepsInDiagram.stream()
                .filter(stepWithSNumberCondition)
                .map(( s ) -> s.getAssignment().getName())
                .filter(isWithinIntegerRangePredicate)
                .mapToInt((s) -> Integer.parseInt(s.substring(1)))
                .max();

        // -1 when no step has a numeric name, which generateNewStepName turns into "S1".
        return optionalMaxStepNum.orElse(-1);
	}

	/**
	 * Generates a new step name depending on the maximum step-num.
	 *
	 * @param maxStepNum The highest existing step-num (or -1, signalling that no valid number was found).
	 * For 2147483647 the name "S2147483647" is returned instead of overflowing.
	 * @return The new step name to be assigned.
	 */
	private String generateNewStepName(int maxStepNum) {

	    // Incrementing Integer.MAX_VALUE would overflow into the negative range
	    if(maxStepNum == Integer.MAX_VALUE) {
	        return "S2147483647";
	    }

	    // Example: a max of 4 gives "S5"; a max of -1 gives "S0", rewritten to "S1" below.
	    maxStepNum += 1;

	    String requiredStepName = "S" + maxStepNum;

	    // Numbering starts at 1, so an existing "S0" or no numbered step both produce "S1".
	    if(requiredStepName.toLowerCase().equals("s0")) {
	        requiredStepName = "S1";
	    }
	    return requiredStepName;
	}

	/**
	 * @return The {@link SFCEditor} containing this editpart, or <code>null</code> if not available.
	 */
	public SFCEditor getSfcEditor() {
		return _sfcEditor;
	}

    public void setPfFancifyInfo(Map<String, List<ColoringInfo>> colouringMap) {
        _powerflowFancifyInfo = colouringMap;
    }

    protected Map<String, List<ColoringInfo>> getPfFancifyInfo() {
        return _powerflowFancifyInfo;
    }

}
