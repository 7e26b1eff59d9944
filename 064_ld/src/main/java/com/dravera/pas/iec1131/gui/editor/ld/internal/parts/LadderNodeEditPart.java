/*
 * Controls one ladder-diagram node in a GEF editor: it builds the node's figure from the proxy's
 * underlying model object, keeps that figure in step with the model, and opens in-place editors on
 * its labels. Each visual refresh runs a fresh FigureUpdater switch over the model. For call
 * symbols, that switch measures socket and assignment text, stores the widest values in this
 * part's fields, and sizes the figure from them. A direct-edit request is routed by model type to
 * an editor whose setter builds a command from the edited text. Sockets become anchor child parts,
 * inputs before outputs, and a note becomes a child drawn on a separate layer.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompareVarSetterCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.JMPLabelCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.VarNameCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CallInstructionFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ISocketFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderGraphicalNodeEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderNodeChildLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.IdablePartsCollectorSwitch;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * Controller for the ProxyNode elements of the model.
 * </p>
 *
 */
public class LadderNodeEditPart extends WithConnectionsEditPart {

	/**
	 * Supplies the figure for each model object in createFigure.
	 */
	private FigureFactory _figureMapper = ConfigurationInjection.injectFigureFactory();
	/**
	 * Cached in createFigure so that the editing and sizing code can reach the concrete figure
	 * subclass without calling getFigure.
	 */
	private IFigure _figure;
	
	/**
	 * Set only while a call symbol is refreshed, to the widest input-socket identifier; for other
	 * node types it stays 0.
	 */
	private int _inputsWidth;
	/**
	 * Widest text among the variables wired to input sockets, never below
	 * InterfaceFigure.DEFAULT_PRIME_LABEL_WIDTH once a call symbol has been refreshed.
	 * getFigureWidth reads it, so it must be updated first.
	 */
	private int _maxVarInputSize;
	private int _maxVarOutputSize;
	
	
	/**
	 * Pushes model values into the figure by type dispatch. Each case compares the model text with
	 * the shown text and only sets it when they differ. It also rebinds labels to the current
	 * model objects, because updateModel can swap in a new proxy.
	 */
	private class FigureUpdater<T> extends LldSwitch<EObject> {
		private InvisibleRectangleFigure _irf;
		private ProxyNode _proxyNode;
		
		public FigureUpdater(InvisibleRectangleFigure iFigure, ProxyNode proxyNode) {
			super();
			_irf = iFigure;
			_proxyNode = proxyNode;
		}

		@Override
		public EObject caseCallSymbol(CallSymbol object) {
			// Only CallInstructionFigure may reach this case; a named call symbol keeps its
			// instance-variable label, while a plain function hides it.
			CallInstructionFigure figure = (CallInstructionFigure)_irf;
			if(!(object instanceof NamedCallSymbol)) {
				figure.hideVarLabel();
			}
			// Keeps the previous widths so the margin figure is rebuilt only when an assignment
			// width actually changes.
			int curMaxVarInputSize = _maxVarInputSize;
			int curMaxVarOutputSize = _maxVarOutputSize;
			SizeInfo inputsSizeInfo =  getMaximumSizeInfo(_proxyNode.getInputSockets(), InterfaceFigure.SocketType.INPUT);
			SizeInfo outputsSizeInfo = getMaximumSizeInfo(_proxyNode.getOutputSockets(), InterfaceFigure.SocketType.OUTPUT);
			// If no input is wired to a prime input, assignmentMaxSize stays -1 and the default
			// label width wins.
			_maxVarInputSize = Math.max(inputsSizeInfo.assignmentMaxSize, InterfaceFigure.DEFAULT_PRIME_LABEL_WIDTH);
			_maxVarOutputSize = Math.max(outputsSizeInfo.assignmentMaxSize, InterfaceFigure.DEFAULT_PRIME_LABEL_WIDTH);
			if(curMaxVarInputSize != _maxVarInputSize ||
					curMaxVarOutputSize != _maxVarOutputSize) {
				// Four pixels of padding are added on each side around the widest assignment text.
				figure.recreateMarginFigure(_maxVarInputSize+4,_maxVarOutputSize+4);
			}
			if(isDifferent(object.getType().getName(), figure.getTypeLabel().getText())) {
				figure.setName(object.getType().getName());
				figure.getTypeLabel().setModelObject((IWithID) object, LadderNodeEditPart.this);
			}
			
			// The icon depends on the project the object belongs to, so the project is looked up
			// again on every refresh.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(object);
			if(hasIconChanged(project,figure)) {
				figure.setIcon(project, object.getType().getName());
			}
			// These widths must be stored before getFigureWidth runs, which reads the margin
			// fields updated above.
			setInputWidth(inputsSizeInfo.interfaceNameMaxSize);
			setOutputWidth(outputsSizeInfo.interfaceNameMaxSize);
			int totalFigureWidth = getFigureWidth(object, inputsSizeInfo.interfaceNameMaxSize, outputsSizeInfo.interfaceNameMaxSize);
			figure.setWidth(totalFigureWidth);
			int totalFigureHeight = getFigureHeight(_proxyNode);
			figure.setHeight(totalFigureHeight);
			// Delegates to the superclass case, so the switch's own result decides whether further
			// cases also run for this object.
			return super.caseCallSymbol(object);
		}
		
		private boolean hasIconChanged(IPasProject project,
				CallInstructionFigure figure) {
			// A figure without an icon always needs one set. Otherwise the icon counts as changed
			// only when a non-null icon is found that is a different instance from the current
			// one.
			if(figure.getLabel().getIcon() == null)
				return true;
			
			Image newIcon = figure.getLargeIconForPOU(project, figure.getTypeLabel().getText());
			
			if((newIcon != null) && (newIcon != figure.getLabel().getIcon())) {
				return true;
			}
			return false;
		}

		@Override
		public EObject caseIWithVarName(IWithVarName object) {
			// Reads the name of the referenced variable. The label is then bound to that variable
			// object rather than to the node, so coloring by variable id reaches it.
			String varName = object.getVarName().getName();
			if(isDifferent(varName,_irf.getVarName())) {
				_irf.setVarName(varName);
			}
			_irf.getLabel().setModelObject((IWithID) object.getVarName(), LadderNodeEditPart.this);
			if(_irf.getMiddleFigure() != null) {
				_irf.getMiddleFigure().setModelObject(object, LadderNodeEditPart.this);
			};
			return object;
		}

		@Override
		public EObject caseIWithTwoVars(IWithTwoVars object) {
			// Both names come from the compare node; the top label shows the first variable and
			// the bottom label shows the second.
			String topLabel = object.getFirstVar().getName();
			String bottomLabel = object.getSecondVar().getName();
			if(isDifferent(topLabel,_irf.getVarName())) {
				_irf.setVarName(topLabel);
			}
			CompareContactFigure figure = (CompareContactFigure) _irf;
			if(isDifferent(bottomLabel,figure.getBottomVarName())) {
				figure.setBottomVarName(bottomLabel);
			}
			_irf.getLabel().setModelObject((IWithID) object.getFirstVar(), LadderNodeEditPart.this);
			((CompareContactFigure)_irf).getBottomLabel().setModelObject((IWithID) object.getSecondVar(), LadderNodeEditPart.this);
			((CompareContactFigure)_irf).getMiddleFigure().setModelObject((IWithID) object, LadderNodeEditPart.this);
			return object;
		}
		
		@Override
		public EObject caseIWithLabelName(IWithLabelName object) {
			// Jump-style nodes show their target label text in the var-name slot of the figure.
			String label = object.getLabel().getName();
		    String current = _irf.getVarName();
			if(isDifferent(label,current)) {
				_irf.setVarName(label);
			}
			_irf.getMiddleFigure().setModelObject((IWithID) object, LadderNodeEditPart.this);
			return object;
		}

		@Override
		public EObject caseReturn(Return object) {
			_irf.getMiddleFigure().setModelObject((IWithID) object, LadderNodeEditPart.this);
			return object;
		}
		
		/**
		 * Null-tolerant string compare. A null model value counts as equal to a null or "<....>"
		 * display, so an unnamed variable showing the placeholder is not rewritten. Example:
		 * isDifferent(null, "<....>") is false, and isDifferent("x", null) is true.
		 */
		private boolean isDifferent(String newValue, String currentValue){
			if(newValue == null) {
				if(currentValue != null && !currentValue.equals("<....>")) {
					return true;
				}
				return false;
			}else if(currentValue == null) {
				if(newValue != null) {
					return true;
				}
				return false;
			}else {
				return !newValue.equals(currentValue);
			}
		}
	}
	
	public int getInputsWidth() {
		return _inputsWidth;
	}
	
	/**
	 * Only FigureUpdater calls this, during a call-symbol refresh.
	 */
	private void setInputWidth(int inputWidth) {
		this._inputsWidth = inputWidth;
	}
	
	public int getOutputsWidth() {
		return _outputWidth;
	}
	
	public void setOutputWidth(int outputWidth) {
		this._outputWidth = outputWidth;
	}
	
	private int _outputWidth;
	
	/**
	 * Held only for the duration of updateFigure and cleared afterwards.
	 */
	private FigureUpdater<EObject> _figureUpdater;

	
	public int get_maxVarInputSize() {
		return _maxVarInputSize;
	}

	public int get_maxVarOutputSize() {
		return _maxVarOutputSize;
	}

	public LadderNodeEditPart(ProxyNode model) {
		super(model);
	}
	
	public ProxyNode getModel() {
		return (ProxyNode)super.getModel();
	}
	
	
	@Override
	protected IFigure createFigure() {
		// The figure is chosen from the wrapped model object, not from the proxy itself.
		_figure = _figureMapper.createFigure(getModel().getModel());
		// Only InvisibleRectangleFigure subclasses are given the viewer; other figures are
		// returned unchanged.
		if(_figure instanceof InvisibleRectangleFigure) {
			((InvisibleRectangleFigure)_figure).setViewer(this.getViewer());
		}
		return _figure;
	}
	
	@Override
	public boolean isSelectable() {
		// Power and ground rails can never be selected; every other node can.
		if(getModel().getModel() instanceof GroundRail || getModel().getModel() instanceof PowerRail) {
			return false;
		}
		return true;
	}
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy("DirectEditPolicy",new LadderDirectEditPolicy());
		// Stays null when the wrapped object is not an INode, and the graphical node policy
		// receives that null.
		INode node = null;
		if (getModel().getModel() instanceof INode) {
			node = (INode) getModel().getModel();
		}
		installEditPolicy("GraphicalNodeEditPolicy",new LadderGraphicalNodeEditPolicy(node));
		installEditPolicy("ComponentEditPolicy",new LadderComponentEditPolicy());
		installEditPolicy("LayoutEditPolicy", new LadderNodeChildLayoutEditPolicy());
		
	}
	
	@Override
	public void performRequest(Request req) {
		EObject object = (EObject)getModel().getModel();
		// Nothing happens for objects that LadderUtility rejects or when this part is protected,
		// so even a plain selection never opens an editor.
		if (!LadderUtility.isAllowed(object)
				|| LadderUtility.isProtected(this))
			return;
		if (req instanceof SelectionRequest) {
			// A selection request is turned into a direct-edit request placed at the current
			// cursor, with viewport scrolling removed, so clicking a node edits the label under
			// the pointer.
			DirectEditRequest der = new DirectEditRequest();
			Point location = GEFUtils.getCursorPositionWithoutViewport((GraphicalViewer)getViewer());
			der.setLocation(location);
			req = der;
		}
		
		if(req.getType() == "direct edit") {
			if(req instanceof DirectEditRequest && ((DirectEditRequest) req).getLocation()==null) {
				// With no location given, the edit is anchored at the top center of the figure,
				// translated to absolute coordinates on a copy, so the figure's own bounds are not
				// moved.
				Rectangle figureLocation = _figure.getBounds().getCopy();
				Point figureLocationTopCenter = figureLocation.getTop();
				_figure.translateToAbsolute(figureLocationTopCenter);
				((DirectEditRequest)req).setLocation(figureLocationTopCenter);
			}
			// After editing starts, the parent is cast to RungEditPart and highlighted, so this
			// part is assumed to live inside a rung.
			performDirectEditing(req);
			((RungEditPart)this.getParent()).highlight(true);
		}
	}
	
	private boolean isFunction(Object o) {
		if(o instanceof CallSymbol && !(o instanceof NamedCallSymbol)) {
			return true;
		}
		return false;
	}
	
	
	private void performDirectEditing(Request req) {
		// figure out what type the model is
		Object modelObj = getModel().getModel();
		// Plain call symbols are tested first. After that, the first matching interface wins in
		// the order shown, and a model that matches none is ignored.
		if(isFunction(modelObj)){
			processRequestForFuncNode(req, getTextSetter(), (CallSymbol) modelObj);
		}
		else if(modelObj instanceof IWithVarName) {
			processRequestForOneLabelNode(req, getTextSetter());
		}
		else if(modelObj instanceof IWithTwoVars) {
			processRequestForCompareNode(req);
		}
		else if(modelObj instanceof IWithLabelName) {
			processRequestForJMPNode(req, getSetterForJMPNode());
		}
	}
	
	
    private void processRequestForFuncNode(Request req, AbstractLadderDirectEditManager.ITextSetter setterForJMPNode, CallSymbol func) {
		// Only edits started by a key press are forwarded; mouse edits on a function node do
		// nothing.
		if (!LadderUtility.isDirectEditViaKeypress(req))return;
		boolean multipleInputs = func.getInputSockets().size()>1;
		boolean multipleOutputs = func.getOutputSockets().size()>1;
		if(multipleInputs || multipleOutputs) {
			// Picks the socket at index 1, so the second socket is edited, and inputs are
			// preferred. Example: 3 inputs and 1 output gives the second input; 1 input and 2
			// outputs gives the second output.
			ISocket socket1 = multipleInputs ? func.getInputSockets().get(1) : func.getOutputSockets().get(1);
			
			EditPart editPart = GEFUtils.findEditPart(getViewer(), socket1);
			// The request is passed on only when the socket's edit part is an anchor part, which
			// then opens its own editor.
			if(editPart instanceof AnchorEditPart) {
				editPart.performRequest(req);
			}
		}
	}

	
	private void processRequestForJMPNode(Request req, AbstractLadderDirectEditManager.ITextSetter setter) {
		String initialLabelText = getInitialText();
		Label label = ((InvisibleRectangleFigure)_figure).getLabel();
		// The editor opens only when the request location lies within the label. The typed key,
		// taken from the "key" extended data, seeds the editor.
		if (LadderUtility.isWithinFigure(req, label)){
			initialLabelText = resetDefaultBeforeEditing(initialLabelText);
 			JmpLabelEditManager manager = new JmpLabelEditManager(this,new LadderCellEditorLocator(label),initialLabelText);
 			manager.setSetter(setter);
 			manager.setKeypressEditChar((String)req.getExtendedData().get("key"));
			manager.show();
		}
	}
    
	/**
	 * Same flow as the jump editor but uses VarNameEditManager, and the text is read only once the
	 * location check passes.
	 */
	private void processRequestForOneLabelNode(Request req, AbstractLadderDirectEditManager.ITextSetter setter) {
		Label label = ((InvisibleRectangleFigure)_figure).getLabel();
		if (LadderUtility.isWithinFigure(req, label)){
			String initialLabelText = getInitialText();
			initialLabelText = resetDefaultBeforeEditing(initialLabelText);
			 VarNameEditManager manager = new VarNameEditManager(this,new LadderCellEditorLocator(label),initialLabelText);
			 manager.setSetter(setter);
			 manager.setKeypressEditChar((String)req.getExtendedData().get("key"));
			 manager.show();
		}
	}
	
	private void processRequestForCompareNode(Request req) {
		// Holds the id of the variable label the request targets; it may be null, and then
		// isBottomVarID and isTopVarID both return false.
		String idOfVarToEdit = (String) req.getExtendedData().get("LabelIdKey");
		Label topLabel = ((CompareContactFigure)getFigure()).getLabel();
		Label bottomLabel = ((CompareContactFigure)getFigure()).getBottomLabel();
		if(LadderUtility.isDirectEditViaKeypress(req)) {
			// A key press edits the top variable unless the id names the second variable.
			boolean isTopVar = true;
			if(idOfVarToEdit != null) {
				isTopVar = !isBottomVarID(idOfVarToEdit);
			}
			Label label = isTopVar ? topLabel : bottomLabel;
			doCompareEditRequest(req,isTopVar,label);
		}else {
			// For mouse requests the bottom label is tested first, by position or id. If neither
			// label matches, no editor opens.
			if (LadderUtility.isWithinFigure(req, bottomLabel) || isBottomVarID(idOfVarToEdit)){
				doCompareEditRequest(req, false, bottomLabel);
			}else if (LadderUtility.isWithinFigure(req, topLabel) || isTopVarID(idOfVarToEdit)) {
				doCompareEditRequest(req, true, topLabel);
			}
		}
	}
	
	private void doCompareEditRequest(Request req, boolean isTopVar, Label label) {
		String initialLabelText = label.getText();
		initialLabelText = resetDefaultBeforeEditing(initialLabelText);
		 // The compare setter is given the top/bottom flag so that the command updates the
		 // matching variable.
		 VarNameEditManager manager = new VarNameEditManager(this,new LadderCellEditorLocator(label),initialLabelText);
		 manager.setCompareSetter(getCompareSetter());
		 manager.setIsTopLabel(isTopVar);
		 manager.setKeypressEditChar((String)req.getExtendedData().get("key"));
		 manager.show();
	}

	private boolean isBottomVarID(String id) {
		// The id match ignores case and is made against the second variable of the live model on
		// each call.
		return ((IWithTwoVars)getModel().getModel()).getSecondVar().getId().equalsIgnoreCase(id);
	}
	private boolean isTopVarID(String id) {
		return ((IWithTwoVars)getModel().getModel()).getFirstVar().getId().equalsIgnoreCase(id);
	}
	
	private String getInitialText() {
		Label label = ((InvisibleRectangleFigure)_figure).getLabel();
	    return label.getText();
	}
	
	/**
	 * The setter reads the model when createCommand runs, so the command targets whatever object
	 * the proxy wraps at commit time.
	 */
	private AbstractLadderDirectEditManager.ITextSetter getTextSetter() {
		AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter() {
			public ICommand createCommand(String value) {
				IWithVarName symbol = (IWithVarName)getModel().getModel();
				return new VarNameCommand(symbol,value);
			}
		};
		return setter;
	}
	
	private AbstractLadderDirectEditManager.ICompareLabelSetter getCompareSetter() {
		AbstractLadderDirectEditManager.ICompareLabelSetter setter = new AbstractLadderDirectEditManager.ICompareLabelSetter() {
			public ICommand createCommand(String value, boolean topLabel) {
				IWithTwoVars compareNode = (IWithTwoVars)getModel().getModel();
				return new CompareVarSetterCommand(compareNode,value,topLabel);
			}
		};
		return setter;
	}
	
	private AbstractLadderDirectEditManager.ITextSetter getSetterForJMPNode() {
		AbstractLadderDirectEditManager.ITextSetter setter = new AbstractLadderDirectEditManager.ITextSetter() {
			public ICommand createCommand(String value) {
				IWithLabelName symbol = (IWithLabelName)getModel().getModel();
				return new JMPLabelCommand(symbol,value);
			}
		};
		return setter;
	}

	private int getFigureHeight(ProxyNode _proxyNode) {
		// Height follows the taller socket column. Example: 3 inputs and 1 output gives 19 + 54 +
		// 20 = 93 pixels plus the height of a bold "W". The unary plus on the first term has no
		// effect.
		int numSockets = Math.max(_proxyNode.getInputSockets().size(), _proxyNode.getOutputSockets().size());
		int totalHeight = 
				+ 13 + 6
				+ (18 * numSockets) + ((numSockets-1) * 10)
				+ TextUtilities.INSTANCE.getStringExtents("W", SWTConstants.SMALL_FONT_BOLD).height;
		return totalHeight;
	}
	
	private int getFigureWidth(CallSymbol cs, int inputsMaxWidth, int outputsMaxWidth) {
		
		int typeNameWidth = TextUtilities.INSTANCE.getStringExtents(cs.getType().getName(), SWTConstants.SMALL_FONT_BOLD).width;
		
		// The inner box holds both identifier columns plus 62 pixels. Example: 30 + 50 + 40 + 12 =
		// 132; with a type-name width of 150 it becomes 150 + 62 = 212.
		int innerRectangleWidth = inputsMaxWidth + 50 + outputsMaxWidth + 12; 
		if(innerRectangleWidth < typeNameWidth) {
			innerRectangleWidth = typeNameWidth + 50 + 12;
		}
		
		// Each margin adds 11 pixels to its assignment width. Example: 40 and 40 with an inner
		// width of 132 gives 51 + 51 + 132 = 234.
		int symbolWidth = 
				_maxVarInputSize+6+5
				+ _maxVarOutputSize+6+5
				+ innerRectangleWidth;
		
		// A named call symbol is widened to fit its instance name if that is wider; an empty or
		// null name leaves the symbol width.
		if(cs instanceof NamedCallSymbol) {
			String varName = ((NamedCallSymbol)cs).getVarName().getName();
			if(varName == null || varName.isEmpty()) {
				return symbolWidth;
			}
			
			int varNameWidth = TextUtilities.INSTANCE.getStringExtents(varName, SWTConstants.SMALL_FONT_BOLD).width;
			return Math.max(varNameWidth, symbolWidth);
		}
		
		return symbolWidth;
	}
	
	@Override
	public void decorateAndFancify(Map<String,ColoringInfo> allColoringInfo) {
		if(getModel().getModel() instanceof IWithID) {
			IWithID withId = (IWithID) getModel().getModel();
			// Collects every id-carrying part reachable from the model. Each part is colored from
			// the entry with its id, and a missing entry passes null, which the decorators treat
			// as no coloring.
			IdablePartsCollectorSwitch<IWithID> s = new IdablePartsCollectorSwitch<IWithID>();
			s.doSwitch(withId);
			if (s.getIdableParts()!= null){
				for (IWithID w:s.getIdableParts()) {
					ColoringInfo c = allColoringInfo.get(w.getId());
					applyColoringInfo(w,c);
				}
			}
			// The collector is disposed once all parts are colored.
			s.dispose();
			s = null;
		}
		
	}
	
	private void applyColoringInfo(IWithID withId, ColoringInfo cInfo) {
		// Parts whose container is this node, matched by id ignoring case, color individual
		// labels. Anything else recolors the whole figure from the underline color, falling back
		// to NO_ERROR_COLOR.
		if (withId.eContainer() instanceof INode && ((INode)withId.eContainer()).getId().equalsIgnoreCase(getModelId())) {
			if(withId.eContainer() instanceof CallSymbol) {
				decorateCallSymbolType(cInfo, (WithName)withId);
			}else {
			decorateLabel(cInfo, (WithName)withId);
			}
		}else {
			setForegroundColor(cInfo!=null ? cInfo.getUnderlineColor() : null);
			// A jump keeps its label in the no-error color even when the figure takes another
			// color.
			if (withId instanceof Jmp) {
				((InvisibleRectangleFigure)getFigure()).getLabel().setForegroundColor(SWTConstants.NO_ERROR_COLOR);
			}
		}
	}
	
	private void decorateCallSymbolType(ColoringInfo cInfo, WithName withId) {
		IWithID modelObject = (IWithID) getModel().getModel();
		if(modelObject instanceof CallSymbol) {
			// A part whose id equals the call's type id colors the type label. For a named call
			// any other part is treated as the instance-variable label.
			if(((CallSymbol)modelObject).getType().getId().equals(withId.getId())) {
				CallInstructionFigure figure = (CallInstructionFigure) getFigure();
				figure.getTypeLabel().setForegroundColor(cInfo != null ? cInfo.getFgColor() : null);
				figure.getTypeLabel().setUnderLineProperty(cInfo != null ? cInfo.getUnderlineColor() : null);
			}else if (modelObject instanceof NamedCallSymbol){
				decorateLabel(cInfo, withId);
			}
		}
	}
	
	private void setForegroundColor(Color fgColor) {
		IFigure figure = getFigure();
		figure.setForegroundColor(fgColor == null ? SWTConstants.NO_ERROR_COLOR : fgColor);
	}
	
	private void decorateLabel(ColoringInfo colorInfo, WithName withId) {
		IWithID modelObject = (IWithID) getModel().getModel();
		if(modelObject instanceof IWithTwoVars) {					
			CompareContactFigure figure = (CompareContactFigure) getFigure();
			IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;
			// The top label is colored only when the id matches the first variable; any other id
			// colors the bottom label.
			if(twoVarInput.getFirstVar().getId().equals(withId.getId())) {
				ULabel label = figure.getLabel();					
				label.setProperties(colorInfo);
			}else {
				ULabel label = figure.getBottomLabel();
				label.setProperties(colorInfo);
			}
		}else if(modelObject instanceof IWithVarName) {
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
			ULabel label = figure.getLabel();					
			label.setProperties(colorInfo);
		}
		else if(modelObject instanceof IWithLabelName) {
			InvisibleRectangleFigure figure = (InvisibleRectangleFigure) getFigure();
			ULabel label = figure.getLabel();					
			label.setProperties(colorInfo);
		}
		
	}
	
	public String getModelId() {
		if(getModel().getModel() instanceof INode) {
			INode node = ((INode)getModel().getModel());
			return node.getId();
		}
		// Non-node models return the empty string, which the id comparison in applyColoringInfo
		// then uses.
		return "";
	}
	
	private void updateFigure(InvisibleRectangleFigure irf) {
		// A new updater is built per refresh with the current proxy, because updateModel may have
		// replaced it.
		_figureUpdater = new FigureUpdater<EObject>(irf, this.getModel());
		_figureUpdater.doSwitch((EObject) getModel().getModel());
		_figureUpdater = null;
	}
	
	private boolean containsSockets()
	{
		return getFigure() instanceof ISocketFigure;
	}
	
	protected List getModelSourceConnections() {
		List connections = new ArrayList();
		// When the figure holds sockets, connections belong to the anchor children and the node
		// reports none. Otherwise one connection is made from each output socket to each socket it
		// is connected to.
		if (containsSockets() == false)
		{
			for (Iterator i = getModel().getOutputSockets().iterator(); i.hasNext(); )
			{
				ProxySocket source = (ProxySocket) i.next();
				for (Iterator j = source.getConnectedSockets().iterator(); j.hasNext(); )
				{
					ProxySocket s = (ProxySocket)j.next();
					connections.add(new Connection(source, s));
				}
			}
			return connections;
		}
		return connections;
	}
	
	protected List getModelTargetConnections() {
		List connections = new ArrayList();
		// Mirrors getModelSourceConnections: one connection into each input socket from each
		// socket connected to it.
		if (containsSockets() == false)
		{
			for (Iterator i = getModel().getInputSockets().iterator(); i.hasNext(); )
			{
				ProxySocket target = (ProxySocket)i.next();
				for (Iterator j = target.getConnectedSockets().iterator(); j.hasNext(); )
				{
					ProxySocket s = (ProxySocket) j.next();
					connections.add(new Connection(s, target));
				}
			}
			return connections;
		}
		return connections;
	}
	
	@Override
	protected List getModelChildren() {
		List children = new ArrayList();
		Object m = getModel().getModel();
		
		if (containsSockets())
		{
			// Sockets are listed inputs first and then outputs, and the note comes last.
			// addChildVisual relies on this order to turn a child index into an output slot.
			children.addAll(getAllSockets(getModel()));
		}
		if(m instanceof INode) {
			if(((INode)m).getNote() != null) {
				children.add(((INode)m).getNote());
			}
		}
		 
		return children;
	}
	
	private List<ProxySocket> getAllSockets(ProxyNode model){
		List<ProxySocket> inputs = model.getInputSockets();
		List<ProxySocket> outputs = model.getOutputSockets();
		
		List<ProxySocket> sockets =  new ArrayList<ProxySocket>(inputs.size()+outputs.size());
		sockets.addAll(inputs);
		sockets.addAll(outputs);
		return sockets;
	}
	
	@Override
	protected EditPart createChild(Object model) {
		//Initial Creation
		if(model instanceof Note) {
			return new NoteEditPart((Note) model);
		}
		AnchorEditPart child = null;
		//must be a port
		CallSymbol cs = (CallSymbol) getModel().getModel();
		ProxySocket socket = (ProxySocket) model;
		if(socket.getModel() instanceof InputSocket) {
			// Every anchor in a column gets the widest identifier of that column, so their labels
			// line up.
			int maxTextSize = getMaximumParameterTextSize(cs.getInputSockets());
			child = new InputAnchorEditPart((ProxySocket) model, null);
			child.setLabelWidth(maxTextSize);
		}else if (socket.getModel() instanceof OutputSocket){
			int maxTextSize = getMaximumParameterTextSize(cs.getOutputSockets());
			child = new OutputAnchorEditPart((ProxySocket) model, null);
			child.setLabelWidth(maxTextSize);
		}
		
		return child;
	}
	
	protected void addChildVisual(EditPart childEditPart, int index)
	{
		if(childEditPart instanceof NoteEditPart) {
			IFigure child = ((NoteEditPart)childEditPart).getFigure();
			// Notes are added to the "Notes Layer" and not to the node figure, so the node's
			// socket layout does not include them.
			getLayer("Notes Layer").add(child);
		}else {
			addChildVisual((AnchorEditPart)childEditPart, index);
		}
	}
	
	protected void addChildVisual(AnchorEditPart anchorEditPart, int index)
	{	
		//port
		if (containsSockets())
		{
			ISocketFigure containerFigure =
				(ISocketFigure)getFigure();
			
			if (anchorEditPart instanceof InputAnchorEditPart) {
				containerFigure.addInputSocket(((AnchorEditPart) anchorEditPart).getFigure(), index);
			}
			else if (anchorEditPart instanceof OutputAnchorEditPart) {
				// Output slots are counted from zero after the inputs. Example: with 2 inputs, an
				// output at child index 3 goes to output slot 1.
				int numberOfInputSockets = (int)getModelChildren().stream().filter(o -> o instanceof ProxySocket && ((ProxySocket)o).isInputProxySocket()).count();
				
				containerFigure.addOutputSocket(((AnchorEditPart) anchorEditPart).getFigure(), index-numberOfInputSockets);
			}
		}
	}
	
	protected void removeChildVisual(EditPart childEditPart)
	{
		if(childEditPart instanceof NoteEditPart) {
			IFigure child = ((NoteEditPart)childEditPart).getFigure();
			getLayer("Notes Layer").remove(child);
		}else {
			removeChildVisual((AnchorEditPart)childEditPart);
		}
	}
	
	protected void removeChildVisual(AnchorEditPart anchorEditPage)
	{
		if (containsSockets())
		{
			ISocketFigure containerFigure =
				(ISocketFigure)getFigure();
			// Removal is by figure, so no index math is needed here.
			containerFigure.removeSocket(((AnchorEditPart) anchorEditPage).getFigure());
		}
	}
	
	/**
	 * @param model
	 * This is the proxy for a functionSymbolFigure with a varname
	 * All ports must be copied not only the varName
	 */
	public void updateModel(ProxyModel model) {
		//Find instances and update their models
		updateChildren(getChildren(), (ProxyNode)model);
		// Anchor children are moved to the new proxy's sockets before the superclass takes the new
		// model.
		super.updateModel(model);
	}
	
	private void updateChildren(List children, ProxyNode model) {
		Iterator i = children.iterator();
		
		List<ProxySocket> allSockets = getAllSockets(model);
		
		while(i.hasNext()) {
			Object childEditPart = i.next();
			if(childEditPart instanceof AnchorEditPart) {
				AnchorEditPart anchorEP = (AnchorEditPart) childEditPart;
				ProxySocket old = anchorEP.getModel();
				// Maps each new proxy socket by its underlying model object. An anchor whose old
				// model object is no longer there keeps its old proxy.
				Map<PLadderObject,ProxySocket> mapWithNewSockets = ProxyModelUtil.mapOfSockets(allSockets);
				if(mapWithNewSockets.containsKey(old.getModel())) {
					ProxySocket newProxy = mapWithNewSockets.get(old.getModel());
					anchorEP.updateModel(newProxy);
				}
			}
		}
	}
	
	protected void refreshVisuals()
	{
		if (getFigure() instanceof InvisibleRectangleFigure)
		{
			// Only InvisibleRectangleFigure figures are synced from the model; coloring runs for
			// every figure.
			updateFigure((InvisibleRectangleFigure)getFigure());
		}
		decorateLadderEditor();
	}


	protected void refreshChildren() {
		// The superclass refresh runs first, and GEFUtils then refreshes each child.
		super.refreshChildren();
		GEFUtils.refreshChildren(this);
	}
	
	private int getMaximumParameterTextSize(List<? extends ISocket> sockets)
	{
		// Returns 0 for an empty list.
		int width = 0;
		for (Iterator i = sockets.iterator(); i.hasNext(); )
		{
			ISocket socket = (ISocket)i.next();
			width = Math.max(width,TextUtilities.INSTANCE.getStringExtents(socket.getSocketIdentifier().getName(), SWTConstants.SMALL_FONT_BOLD).width);
		}
		return width;
	}
	
	private SizeInfo getMaximumSizeInfo(List<? extends ProxySocket> sockets, InterfaceFigure.SocketType socketType)
	{
		ParamAndAssignmentWidthGetter widthGetter = new ParamAndAssignmentWidthGetter();
		// Each socket is measured by the input or output case according to socketType.
		sockets.forEach(socketType == InterfaceFigure.SocketType.INPUT ? s -> widthGetter.caseInputSocket((ProxySocket)s) : s-> widthGetter.caseOutputSocket(s));
		return widthGetter.sizeInfo;
	}
	
	private class SizeInfo{
		/**
		 * A value of -1 means nothing was measured: no sockets, or no prime variable wired in.
		 */
		int interfaceNameMaxSize = -1;
		int assignmentMaxSize = -1;
	}
	
	private class ParamAndAssignmentWidthGetter{
		SizeInfo sizeInfo = new SizeInfo();
		
		public void caseInputSocket(ProxySocket s) {
			InputSocket is = (InputSocket) s.getModel();
			sizeInfo.interfaceNameMaxSize = Math.max(sizeInfo.interfaceNameMaxSize, TextUtilities.INSTANCE.getStringExtents(is.getSocketIdentifier().getName(), SWTConstants.SMALL_FONT_BOLD).width);
			// Only the first connected output is examined, and it counts only when it belongs to a
			// PrimeInput. An unnamed variable is measured as the "<....>" placeholder.
			if(is.getOutputs().isEmpty()) {
				return;
			}
			if(!(((OutputSocket)is.getOutputs().get(0)).getParent() instanceof PrimeInput)) {
				return;
			}
			PrimeInput primeInput = (PrimeInput) ((OutputSocket)is.getOutputs().get(0)).getParent();
			int thisWidth = getTextWidthWithDefault(primeInput.getVarName().getName(), "<....>");
			sizeInfo.assignmentMaxSize = Math.max(sizeInfo.assignmentMaxSize, thisWidth);
		}
		
		public void caseOutputSocket(ProxySocket s) {
			OutputSocket os = (OutputSocket) s.getModel();
			sizeInfo.interfaceNameMaxSize = Math.max(sizeInfo.interfaceNameMaxSize, TextUtilities.INSTANCE.getStringExtents(os.getSocketIdentifier().getName(), SWTConstants.SMALL_FONT_BOLD).width);
			// Output counterpart: the first connected input counts only when its parent is a
			// PrimeOutput.
			if(os.getInputs().isEmpty()) {
				return;
			}
			if(!(((InputSocket)os.getInputs().get(0)).getParent() instanceof PrimeOutput)) {
				return;
			}
			PrimeOutput primeOutput = (PrimeOutput) ((InputSocket)os.getInputs().get(0)).getParent();
			int thisWidth = getTextWidthWithDefault(primeOutput.getVarName().getName(), "<....>");
			sizeInfo.assignmentMaxSize = Math.max(sizeInfo.assignmentMaxSize, thisWidth);
		}
		
		private int getTextWidthWithDefault(String s, String def) {
			if(s == null || s.isEmpty()) {
				s = def;
			}
			return TextUtilities.INSTANCE.getStringExtents(s,SWTConstants.SMALL_FONT_BOLD).width;
		}
	}
	
	public DragTracker getDragTracker(Request request) {
		return new DragEditPartsTracker(this){
			
			// Walks up from the source part. It counts as a move once some ancestor that is a
			// child of the target, or any ancestor when the target is a WithConnectionsEditPart,
			// is selected. Reaching the target or the root yields false.
			protected boolean isMove() {
				EditPart source = getSourceEditPart();
				EditPart target = getTargetEditPart();
				while (source != target && source != null) {
					if (source.getParent() == getTargetEditPart() ||
							target instanceof WithConnectionsEditPart) {
						if(source.getSelected() != SELECTED_NONE)
							return true;
					}
					source = source.getParent();
				}
				return false;
			}
		};
	}
	
	public boolean hasNote() {
		// Reports whether any child part is a note part.
		return this.getChildren().stream().anyMatch(c -> c instanceof NoteEditPart);
	}
	
	public Optional<NoteEditPart> getNoteEditPart(){
		// Returns the first note part among the children, or an empty Optional when there is none.
		return this.getChildren().stream().filter(c -> c instanceof NoteEditPart).findFirst();
	}
}
