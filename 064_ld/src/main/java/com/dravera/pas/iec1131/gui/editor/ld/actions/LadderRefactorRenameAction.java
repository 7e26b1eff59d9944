/*
 * Enables and runs a rename refactoring for a variable shown on a ladder diagram element.
 * isEnabled resolves the selected edit part to a model object and checks that the clicked text
 * matches its label. It then finds the matching node in the POU's syntax tree and rejects
 * constants, nodes that RefactorRenameUtils refuses, and users without the required feature. run
 * derives a logic type from that node, fills a RenameInfo, checks the rename rules and opens the
 * inherited rename wizard. isEnabled stores _modelObj, textNode and _idable in fields that run
 * reads, so it must have been called before run.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameUtils;
import com.dravera.pas.iec1131.gui.refactoring.actions.RenameRules;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Class to adapt the GEF Rename Action for Ladder Logic
 * Currently only Variables are allowed for renaming in 
 * textual logic
 * 
 */
public class LadderRefactorRenameAction extends RefactorRenameAction {

	/**
	 * Indicates if this action is enabled.
	 * MethodSpecification: 
	 */
	public boolean isEnabled() {
		// This is recomputed on every enablement check because run() reads this field instead of
		// resolving the selection again.
		_modelObj = getModelObject();
		
		// The text must match the element's label, ignoring case. A null label means nothing
		// matched, so equalsIgnoreCase returns false and the action is disabled. Dotted
		// (qualified) text and empty text are refused as well.
		if (!text.equalsIgnoreCase(getLabel(_modelObj)) 
				|| text.contains(".") || text.equals(""))
			return false;
		
		// As a side effect this also stores the project's AST controller in astCtrl.
		textNode = getTextNodefromLadderModel();
		if(textNode == null)
			return false;
		// This searches the found node again for the same variable ID and reassigns _idable, which
		// getVariableReference reads later.
		_idable = getIdable(textNode);
		
		// A literal constant operand has no name to rename.
		if(_idable instanceof AOperandIdable) {
			POperand op = ((AOperandIdable)_idable).getOperand();
			if (op instanceof AConstantOperand)
				return false;
		}
		if(!RefactorRenameUtils.canEnable(_ladderEditor.getPou(), textNode))
			return false;
		
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_ladderEditor.getPou(),
				"EDIT_FS_ST_PROJECT", false);
		
		return isEnable;
	}	
	
	/**
	 * Returns Model Object of the EditPart
	 * 
	 * MethodSpecification: 
	 * @return Model Object of the EditPart
	 */
	private IWithID getModelObject() {
		IWithID withID = null;
			
		if (_editPart instanceof LadderNodeEditPart) {
			withID = (IWithID) _editPart.getModel().getModel();
			// A two-variable element has a CompareContactFigure. If the clicked text equals the
			// bottom label, the second variable is chosen; otherwise the first.
			if(withID instanceof IWithTwoVars) {
				CompareContactFigure fig = (CompareContactFigure) _editPart.getFigure();
				if(fig.getBottomLabel().getText().equals(text))
					withID = ((IWithTwoVars)withID).getSecondVar();
				else 
					withID = ((IWithTwoVars)withID).getFirstVar();
				
			}
		} else if (_editPart instanceof AnchorEditPart) { 
			withID = (IWithID) _editPart.getModel().getModel();
			
			// For a connector anchor, the element on the far side of the connection is used. An
			// input socket maps to the parent of its first output, and an output socket to the
			// parent of its first input, so the socket needs at least one connection.
			if(withID instanceof InputSocket) 
				withID = ((OutputSocket)((InputSocket)withID).getOutputs().get(0)).getParent();
			else if(withID instanceof OutputSocket)
				withID = ((InputSocket)((OutputSocket)withID).getInputs().get(0)).getParent();		
		} 
		
		// The result is null when the edit part is neither kind, so getLabel returns null and
		// isEnabled disables the action.
		return withID;
	}
	
	/**
	 * Creates the AST Element for the selected TextNode
	 * 
	 * MethodSpecification: 
	 * @return AST Element for the selected TextNode
	 */
	private TextNode getTextNodefromLadderModel() {
		// The project is found from the model object and the AST controller from the project
		// model. The POU's element is looked up by the POU's ID and then searched for the
		// variable.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_modelObj);
		this.astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());	
		PElem pelem = astCtrl.getElemById(_ladderEditor.getPou().getId());	
		
		return (TextNode) getIdable(pelem);
	}
	
	/**
	 * Returns the actual AST element
	 * 
	 * MethodSpecification: 
	 * @param pelem
	 * @return Actual AST element
	 */
	private PIdable getIdable(TextNode pelem) {
		// getVarId supplies the ID: the name's ID for WithName, the variable name's ID for
		// IWithVarName, and null for any other kind.
		GetIdableByNodeID visitor = new GetIdableByNodeID(getVarId(_modelObj));
		pelem.apply(visitor);
		_idable = (PIdable) visitor.getFoundNode();			
		return _idable;
	}
	
	/**
	 * Creates the setup for the LogicType, if the selected Object 
	 * is of logicType Variable 
	 * 
	 * MethodSpecification: 
	 */
	private void setUpLogicType() {
		PVariableReference varRef = getVariableReference();
		
		if (varRef != null) {
			// The type starts as L1131_VARIABLE and changes only if the walk reaches an
			// AUserDefinedVariable.
			LogicTypeGetter g = new LogicTypeGetter();

			// The declared variable is visited when the reference has one; otherwise the reference
			// itself is walked.
			if (varRef.getVariable() != null)
				varRef.getVariable().apply(g);
			else
				varRef.apply(g);
			// When varRef is null this line is never reached and logicType keeps its earlier
			// value, which is null initially.
			this.logicType = g.getType();
		}
	}
	
	/**
	 * Returns the corresponding VariableReference to the idable
	 * 
	 * MethodSpecification: 
	 * @return VariableReference 
	 */
	private PVariableReference getVariableReference() {	
		PVariableReference varRef = null;

		// Only a variable operand or a variable-reference idable yields a reference. Constants,
		// other operands and other idable kinds give null.
		if (_idable instanceof AOperandIdable) {
			POperand op = ((AOperandIdable) _idable).getOperand();

			if (op instanceof AVariableOperand) {
				varRef = ((AVariableOperand) op).getVariableReference();
			}
		} else if (_idable instanceof AVarRefIdable) {
			varRef = ((AVarRefIdable) _idable).getVariableReference();
		}

		return varRef;
	}
	
	/**
	 * This visitor classifies a variable. A user-defined variable whose type is a function block
	 * POU becomes a POU instance, any other user-defined variable becomes a user-defined variable,
	 * and everything else stays L1131_VARIABLE.
	 */
	private class LogicTypeGetter extends DepthFirstAdapter {
		private LogicTypes _type = LogicTypes.L1131_VARIABLE;

		public LogicTypeGetter() {
		}

		public LogicTypes getType() {
			return _type;
		}
		
		@Override
		public void caseAUserDefinedVariable(
				AUserDefinedVariable node)
		{

			if (node.getType() instanceof AFunctionblockPou) {
				_type = LogicTypes.L1131_POUINSTANCE;
			} else {
				_type = LogicTypes.L1131_USERDEFINEDVARIABLE;
			}
			// Setting the inherited stop flag ends the walk at the first user-defined variable.
			_stopVisiting = true;
		}
	};
	
	/**
	 * A single RenameInfo serves the action instance and is refilled by setupRenaming on each run.
	 */
	private RenameInfo info = new RenameInfo();
	private LadderEditor _ladderEditor;
	private LogicTypes logicType = null;
	private TextNode textNode = null;
	/**
	 * This holds the clicked label text, which isEnabled checks and which becomes the old name.
	 */
	private String text = null;
	private AstController astCtrl = null;
	private PIdable _idable = null;
	private WithConnectionsEditPart _editPart;
	private IWithID _modelObj;
	private static Logger logger = null;
	

	/**
	 * The logger is created on the first call and shared afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LadderRefactorRenameAction.class);
		}
		return logger;
	}	

	public LadderRefactorRenameAction(GraphicalEditPart part, String text) {
		super();
		// The part must be a WithConnectionsEditPart, or this cast throws a ClassCastException.
		_editPart = (WithConnectionsEditPart)part;
		_ladderEditor = LadderUtility.getLadderEditor(part);
		this.text = text;
	}
	
	public void run(IWithID obj) {
		// The order matters because setupRenaming copies logicType into info, so the type must be
		// computed first.
		setUpLogicType();
		setupRenaming();

		// Check with Renaming Rules and start the Renaming
		RenameRules rules = new RenameRules();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
		// The rules check uses the textNode that isEnabled found.
		boolean allowRefactor = rules.performRenameRules(pasProject, textNode, text);

		// start renaming by opening rename wizard
		setInfo(info);		
		// The wizard opens only when the rules allow it, because && short-circuits. After the
		// wizard succeeds, the undo and redo entries for the editor's undo context are flushed,
		// and the context itself is kept.
		if (allowRefactor && super.openRenameWizard()) {
			OperationHistoryFactory.getOperationHistory().dispose(
					_ladderEditor.getUndoContext(), true, true, false);
		}
	}
	
	/**
	 * Starts the renaming for the current model object
	 * 
	 * MethodSpecification: 
	 */
	public void run() {
		// _modelObj comes from the most recent isEnabled call.
		run(_modelObj);
	}	
	
	private POU getPOU() {
		POU pou = _ladderEditor.getPou();
		return pou;
	}

	/**
	 * Inserts all necessary elements for renaming into the RenameInfo-Class
	 * 
	 * MethodSpecification: 
	 */
	private void setupRenaming() {
		// The old and new names start out identical.
		info.setOldName(text);
		info.setNewName(text);
		info.setType(logicType);
		info.setPou(getPOU());
		info.setSection(EditorSections.CODE_SECTION);
		PVariableReference varRef = getVariableReference();
		info.setNode(parseApplicableNode(varRef));	
	}
	
	/**
	 * Returns the label of the corresponding EditPart
	 * 
	 * MethodSpecification: 
	 * @param idable
	 * @return label of the labeled object 
	 */
	private String getLabel(IWithID idable) {
		String label = null;
		if (_modelObj instanceof WithName) {
			label = ((WithName) _modelObj).getName();
		} else if (_modelObj instanceof IWithVarName) {
			label = ((IWithVarName) _modelObj).getVarName().getName();
		} else if (_modelObj instanceof IWithTwoVars){
			// For a two-variable element, the argument's ID is compared with each variable's ID.
			// If neither matches, the label stays null.
			if(((IWithTwoVars) _modelObj).getFirstVar().getId().equals(idable.getId())) 
				label = ((IWithTwoVars) _modelObj).getFirstVar().getName();
			else if (((IWithTwoVars) _modelObj).getSecondVar().getId().equals(idable.getId()))
				label = ((IWithTwoVars) _modelObj).getSecondVar().getName();
		}
		return label;
	}
	
	/**
	 * Returns the ID for the Idable
	 * 
	 * @param idable
	 * @return ID for that Idable
	 */
	private String getVarId(IWithID idable) {
		// The ID is taken from _modelObj, not from the argument.
		String id = null;
		if (_modelObj instanceof WithName) {
			id = ((WithName) _modelObj).getId();
		} else if (_modelObj instanceof IWithVarName) {
			id = ((IWithVarName) _modelObj).getVarName().getId();
		} 
		return id;
	}	
}
