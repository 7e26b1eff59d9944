package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.visitors.DateAndTimeLiteralValueInMSGetter;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateStateEvaluator;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertex;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertexValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.LogicGraphGenerator;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.RungColoringEvaluationIterator;
import com.dravera.pas.iec1131.debug.logic.common.ConstantInSubscriptChecker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.Graph;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * This class is the controller to perform operations required to highlight ladder rungs using
 * a sequential live debugging solution, based on the results of monitoring variables which comprise each rung.
 * 
 * It goes through iterative steps in order to perform this processing. Firstly, logical gate vertices are populated based
 * upon a graph/tree for each ladder rung (using an iterator on the ladder diagram). Secondly, initial values are established for the graph vertices
 * using the original AST model of the IEC 1131 program. Finally, in order to evaluate a ladder rung (and update the colors of the corresponding ladder nodes), 
 * a traversal must be performed for the underlying graph using a configured {@link RungColoringEvaluationIterator}.
 */
public class RCController {
	
	/**
	 * 
	 * This enumerated type specifies the colouring style which should be applied to ladder nodes.
	 *
	 */
	public enum NODE_COLOURING_STYLE {
		
		WINPRO_HYBRID_STYLE,
		POWERFLOW_STYLE; 
	}
	
	
	/* The AST of the debuggable SOURCE code (this object is also common to the ladder diagram) */
	private ACodeSection _ldCodeSection;
	/* The FQVN getter which can be used to provide a FQVN for a supplied AST variable reference node */
	private IFqvnGetter _fqvnGetter;
	/* The ladder diagram (model) which will be the target for ladder node colouring */
	private LadderDiagram _ladderDiagram;
	/* The rung colouring iterator */
	private RungColoringEvaluationIterator _rcIter;
	/* The mapping of ladder rungs to their directed graph objects */
	private Map<Rung, DirectedGraph<GateVertex, RCEdge>> _rungToGraphMap;
	/* 
	 * There can be multiple gate vertices with the same FQVN. For each variable watch response
	 * the FQVN must be mapped (and once mapped, the corresponding value object updated). So it is hence
	 * necessary to map multiple gate vertices for each FQVN
	 */
	private Map<String, Set<GateVertex>> _fqvnToVerticesMap;
	/* The AST controller */
	private IAstController _astCtrl;
	/* This element monitors the style which will be applied to the nodes in the ladder diagram */
	private static NODE_COLOURING_STYLE _nodeColouringStyle;
	/* Specifies whether or not this powerflow instance has been terminated */
	public boolean _powerflowTerminated;

	/**
	 * This creates the new rung colouring controller using the specified ladder diagram (graphical model/UI) and
	 * the AST root node for the debuggable code sections
	 * 
	 * @param ladderDiagram The LD UI model
	 * @param codeSection The AST root model
	 */
	public RCController(LadderDiagram ladderDiagram, ACodeSection codeSection) {
		// The style field is static, so constructing any controller resets the style for every
		// instance back to WinPRO/Hybrid, overriding an earlier call to setNodeColouringStyle.
		_nodeColouringStyle = NODE_COLOURING_STYLE.WINPRO_HYBRID_STYLE; /* default color model style is WinPRO/Hybrid */
		_powerflowTerminated = false;
		_ladderDiagram = ladderDiagram;
		_ldCodeSection = codeSection;
		// A LinkedHashMap keeps rungs in insertion order, so evaluateAllRungs visits them in the
		// ladder's rung order.
		_rungToGraphMap = new LinkedHashMap<Rung, DirectedGraph<GateVertex,RCEdge>>();
		_fqvnToVerticesMap = new HashMap<String, Set<GateVertex>>();
		// The code section must be non-null here; it is dereferenced immediately.
		_astCtrl = _ldCodeSection.getAstControllerFor();
	}

	/**
	 * This method has the effect of changing the underlying color model to use when coloring ladder nodes (leaders/coils)
	 * 
	 * @param style The color model style to apply (e.g. WinPRO style)
	 */
	public static void setNodeColouringStyle(NODE_COLOURING_STYLE style) {
		// This changes the style for all controllers, but it only affects graphs built by later
		// calls to populateLogicalGates, because the style is passed to the generator at
		// construction.
		_nodeColouringStyle = style;
	}
	
	/**
	 * This method returns the node colouring style to use for the nodes in this ladder diagram.
	 * 
	 * By default, this value is initially set to {@link NODE_COLOURING_STYLE#WINPRO_HYBRID_STYLE}.
	 * 
	 * @return The node colouring style to apply to ladder nodes/leaders.
	 */
	public static NODE_COLOURING_STYLE getNodeColouringStyle() {
		return _nodeColouringStyle;
	}
	
	
	/**
	 * The FQVN getter must be set before populateLogicalGates; without it every variable yields a
	 * null FQVN and each rung with a variable is dropped from highlighting.
	 */
	public void setFqvnGetter(IFqvnGetter fqvnGetter) {
		_fqvnGetter = fqvnGetter;
	}

	public Map<Rung, DirectedGraph<GateVertex, RCEdge>> getRungToGraphMap() {
		return _rungToGraphMap;
	}
	
	/* --------------------
	 * ITERATIVE FUNCTIONS
	 * -------------------- */
	
	/**
	 * This method populates the underlying collection containing a directed rung/graph to logical gate mapping
	 * with a logic tree / graph for each rung.
	 */
	public void populateLogicalGates() {
		// One generator is reused across rungs and reset per rung, so the style is fixed for the
		// whole population pass.
		final LogicGraphGenerator<PLadderObject> lgg = new LogicGraphGenerator<PLadderObject>(_nodeColouringStyle);
		
		EList<Rung> rungs = _ladderDiagram.getRungsExcludingComments();
		
		for (Rung r : rungs) {
			
			// Reset before visiting so the graph built for this rung contains no vertices from the
			// previous rung.
			lgg.reset(r);
			
			/* Create the path depth first iterator and apply the logical gate graph generator */
			PathDepthFirstIterator iter = new PathDepthFirstIterator(r);
			iter.visitOnce(lgg);
			DirectedGraph<GateVertex,RCEdge> g = lgg.getGraph();
			
			try {
				// A rung is added to the map only if every dynamic vertex initialises; a rung that
				// fails is never tracked, and evaluateRung rejects it.
				initialiseGateVertexValues(r, g);
				_rungToGraphMap.put(r, g);
			} catch (IllegalStateException e) {

				// Vertices registered under an FQVN before the failure must be removed first,
				// otherwise later watch updates would reach vertices of an untracked rung and
				// evaluateRung would throw for it.
				clearOutRedundantVerticesFromMap(g);  
				// This must run after the FQVN cleanup, because the cleanup walks the graph's
				// vertices.
				deleteAllVertices(g);
				g = null;
				ExceptionLogger.logException(e);
				
				/* if an exception occurs, then the rung is not mappable for highlighting and is not highlighted */
				
			}
			
		}

	}
	
	/**
	 * This method will evaluate every rung in the ladder diagram and set the edge states correctly 
	 * for representing flow through the ladder rung.
	 * 
	 * @param updateUI If <code>true</code>, then the color of each ladder node/edge will be indicated as it is touched by the 
	 * {@link RungColoringEvaluationIterator}. If <code>false</code>, this will not be indicated on the associated diagram UI.
	 */
	public void evaluateAllRungs(boolean updateUI) {
		
		/* iterate through every rung -> assumes that the call to populateLogicalGates() has been made, otherwise
		 * the graph model will have 0 elements */
		for (Rung r : _rungToGraphMap.keySet()) {
			// Only rungs that initialised successfully are in the map, so this never throws for an
			// unknown rung.
			evaluateRung(r, updateUI);
		}
		
	}
	
	
	/**
	 * This method will evaluate the specified ladder rung, updating the edge/vertex colors for representing flow through the ladder rung.
	 * 
	 * @param r The rung for which colors should be refreshed
	 * @param updateUI If <code>true</code>, then the color of each ladder node/edge will be indicated as it is touched by the 
	 * {@link RungColoringEvaluationIterator}. If <code>false</code>, this will not be indicated on the associated diagram UI.
	 * 
	 * @throws IllegalArgumentException If the specified rung is not found to be assiciated with a directed graph within the 
	 * underlying map.
	 */
	public void evaluateRung(Rung r, boolean updateUI) throws IllegalArgumentException {

		// Rungs whose initialisation failed, and every rung after dispose, take this path.
		if (!_rungToGraphMap.containsKey(r)) {
			throw new IllegalArgumentException("The rung specified is not being tracked by" +
					"the rung colouring controller, it may contain variables which cannot be vari-watched or have corruptions within.");
		}
		
		DirectedGraph<GateVertex, RCEdge> g = _rungToGraphMap.get(r);
		
		// The first vertex with no incoming edges is taken as the start; if the graph has none,
		// null is passed to the iterator.
		GateVertex srcVertex = findGraphSource(g);
		// A new iterator is created per evaluation, so the field holds only the most recently
		// evaluated rung's iterator.
		_rcIter = new RungColoringEvaluationIterator(srcVertex, g, updateUI);
		_rcIter.apply();
	}	
	

	
	
	public void updateValuesASync(final WatchedValues values, final EditPart editPart) {
		
		// The update and the refresh run later on the SWT UI thread, so vertex values are only
		// mutated there; the caller returns at once.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				updateValues(values);
				/* refresh the specified UI on the main Display thread */
				if (editPart != null) {
					editPart.refresh();
				}
			}
		});
	}
	
	/**
	 * This method will update all/some gate vertices, based on the variable watch response object supplied to the method.
	 * <p>
	 * The corresponding gate vertices are looked up through the FQVN of the source AST variable reference from which they were derived.
	 * The values of the associated {@link GateVertex} objects are updated with the most recently received values,
	 * and the affected rungs are re-evaluated.
	 *  
	 * @param values A configured/update set of variable watch values.
	 */
	public void updateValues(WatchedValues values) {
		
		// A null map means dispose has run; queued asyncExec updates arriving after dispose end
		// here.
		if (_fqvnToVerticesMap == null || _fqvnToVerticesMap.isEmpty()) {
			return; /* no values/vertices have been set */
		}
		
		Set<Rung> rungsAffected = new HashSet<Rung>();
		
		// The values collection itself is assumed to be non-null.
		if (values.getValues().isEmpty()) {
			return; /* no values/vertices have been returned */
		}
		
		for (WatchedValue wv : values.getValues()) {
			String fqvn = wv.getFullyQualifiedVariableName();

			boolean valueUpdated;

			if (_fqvnToVerticesMap.containsKey(fqvn)) {
				
				Set<GateVertex> gateVertices = _fqvnToVerticesMap.get(fqvn);

				for (GateVertex gv : gateVertices) {
					AValue val = wv.getValue();
					valueUpdated = false;
					for (GateVertexValue gvv : gv.getValues()) {
						// Only numeric runtime values are applied; a non-numeric value leaves the
						// vertex value unchanged and does not mark the rung for re-evaluation. The
						// FQVN check matters because a vertex can hold several values, e.g. both
						// operands of a comparison.
						if (gvv.getFqvn() != null && gvv.getFqvn().equals(fqvn) && val.getRuntimeValue() instanceof Number) {
							gvv.setValue((Number) val.getRuntimeValue());
							valueUpdated = true;
						}
					}
					if (valueUpdated) {
						/* each rung may only require evaluation once (duplicate vertices may have same FQVN) */
						rungsAffected.add(gv.getRung());
					}
				}

			}
		}

		// Collecting into a set means a rung is evaluated once per update even when several of its
		// vertices changed; e.g. three changed vertices on one rung trigger one evaluation, not
		// three.
		if (!rungsAffected.isEmpty()) {
			/* 
			 * if modifications were made, evaluate the corresponding rungs
			 */
			for (Rung r : rungsAffected) {
				// The UI is always updated here, unlike evaluateAllRungs, where the caller
				// chooses.
				evaluateRung(r, true);
			}
		}
		
	}
	
	/* ---------------------
	 * VARIABLE & CONSTANT
	 * GETTERS AND CHECKERS
	 * --------------------*/
	
	
	/**
	 * 
	 * The gate vertex initialisation method is used to link a {@link GateVertex} object with the
	 * corresponding internal ladder model element. 
	 * <p>
	 * Firstly, given a dynamic vertex which has already been populated with a {@link INode} (containing a link to an internal
	 * node), the corresponding AST ladder node is retrieved. 
	 * <p>
	 * Then, using the {@link VariableRefAndConstantGetter}, this node is searched for variable references and constants, and this information
	 * is stored within the gate vertex object for the specified node. If no variables are found, then the gate state is evaluated
	 * from the literal operands, the vertex is set to open or closed accordingly and its gate type is set to static.
	 * Using this algorithm, multiple literals can be included in the literal evaluation.
	 * 
	 * @param rung The ladder diagram (UI model) Rung which will be used for variable substition through the AST
	 * @param g A directed graph containing all gate vertices to be initialised
	 * 
	 * @throws IllegalStateException If an invalid ladder rung could not be found based on the supplied rung (number)
	 */
	private void initialiseGateVertexValues(Rung rung, DirectedGraph<GateVertex, RCEdge> g) throws IllegalStateException, IllegalArgumentException {

		// The AST is searched by rung position, so the ladder model's rung number must match the
		// zero-based order of rungs in the AST.
		FindRungVisitor frv = new FindRungVisitor(rung.getNumber());
		_ldCodeSection.apply(frv);

		ALDRung astRung = frv.getRung();
		GateStateEvaluator<INode> gateEval = new GateStateEvaluator<INode>();
		Collection<GateVertex> gateVertices = g.getVertices();
		
		if (astRung == null) {
			throw new IllegalStateException("The specified rung could not be found in the AST.");
		}
		
		LDGetNodeByLDNodeID idVisitor = new LDGetNodeByLDNodeID();
		VariableRefAndConstantGetter vcg = new VariableRefAndConstantGetter();
		
		for (GateVertex v : gateVertices) {
			
			// Only dynamic vertices wrap a ladder node that needs AST values; other vertices are
			// left as generated.
			if (!v.isDynamic()) {
				continue; /* do not need to initialise linear nodes in the graph */
			}
			
			/* for the current ladder node/object which has been wrapped inside the vertex */
			INode node = v.getINode();
			
			/* get the corresponding ladder node */
			idVisitor.setIDToFind(node.getId());
			// One ID visitor is reused for every vertex, with only the ID changed before each
			// search.
			astRung.apply(idVisitor);
			
			PLDNode pNode = idVisitor.getFoundNode();
			/* if the node is not found, then invalid state */
			if (pNode == null) {
				throw new IllegalStateException("The ladder node could not be found in the AST " +
						"(corresponding PLadderObject: " + node + ").");
			}
			
			/* from the corresponding node in the AST */
			vcg.reset(); /* ensure that (some) attributes are initially reset */
			pNode.apply(vcg);
			List<RCNodeValue> nodeValues = vcg.getNodeValues();
			
			
			// Every dynamic node must yield at least one variable or constant; otherwise the whole
			// rung is abandoned.
			if (nodeValues == null || nodeValues.isEmpty()) {
				throw new IllegalStateException("Could not determine constant value or variable reference for PLadderObject: " + node + ").");
			}
			
			boolean containsVariable = false;
			boolean undefinedNode = false;
			
			for (RCNodeValue nv : nodeValues) {
				
				switch (nv.getValueType()) {
				case VARIABLE:
					containsVariable = true;
					try {
						// An IllegalArgumentException means the variable is unsupported: the
						// vertex was already marked undefined and the rung is still kept. An
						// IllegalStateException propagates instead and drops the whole rung.
						handleVariable(v, node, nv);
					} catch (IllegalArgumentException e) {
						undefinedNode = true;
					}
					break;
				case CONSTANT:
					handleConstant(v, node, nv);
					break;
				default:
					break;
				}
				
				// After an unsupported variable, the remaining operands are skipped, so the vertex
				// may hold only part of its values.
				if (undefinedNode) {
					/* If the node is undefined/not supported, then do not continue initialising values */
					break;
				}
				
				
			}
			
			// A node with only literal operands is evaluated once here and fixed as static. A node
			// with an unsupported variable still counts as containing a variable, so it keeps the
			// undefined state set by handleUndefined.
			if (!containsVariable) {
				gateEval.resetWithValues(v.getValues());
				gateEval.doSwitch(node);
				boolean evaluatedGateState = gateEval.getEvaluatedGateState();
				v.setInitialGateState(evaluatedGateState);
				// The initial state and the current open state are set from the same evaluation,
				// so a static gate starts consistent.
				v.setGateOpen(evaluatedGateState, true);
				v.setGateType(GateVertex.GateType.STATIC_WITH_LITERAL_OPERAND);
			}
			
		}
		

	}
	
	
	
	private void handleVariable(GateVertex v, INode node, RCNodeValue nv) throws IllegalStateException, IllegalArgumentException {

		PVariableReference varRef = (PVariableReference) nv.getValue();
		
		if (varRef == null) {
			throw new IllegalStateException("Could not find a variable reference for a value assigned to a ladder node on a rung, " +
			"so rung highlighting cannot be performed for that rung. (Ladder object: " + node + ").");
		}
		
		// The checks run in this order, and each one marks the vertex undefined before throwing,
		// so the caller keeps the rung but stops filling this vertex.
		if (!DebugLogicUtilities.isValidPowerflowVariable(varRef)) {
			handleUndefined(v);
			throw new IllegalArgumentException("A variable which is not supported by variable watch was present on the rung, " +
					"so rung highlighting cannot be performed (Ladder object: " + node + ").");
		}

		if (isVarRefOfAggregateType(varRef, _astCtrl)) {
			handleUndefined(v);
			throw new IllegalArgumentException("A variable which is an array/struct/ddt type is included in (Ladder object: " + node + ")." +
					" Rung colouring cannot be performed for this variable.");
		}
		

		if (isArrayRefWithNonConstantIndex(varRef)) {
			handleUndefined(v);
			throw new IllegalArgumentException("An array indexed variable which has a variable used as an index is included in (Ladder object: " + node + ")." +
					" Rung colouring cannot be performed for this variable.");
		}
		
		// A missing getter and an unresolvable name both throw IllegalStateException, which drops
		// the whole rung rather than marking one vertex.
		String fqvn = _fqvnGetter != null ? _fqvnGetter.getFQVN(varRef) : null;
		
		if (fqvn == null) {
			throw new IllegalStateException("Could not evaluate the fully qualified variable name for a variable associated " +
					"with a contact / compare operation (Ladder object: " + node + ").");
		}
		
		GateVertexValue gvv = new GateVertexValue();
		gvv.setFqvn(fqvn);
		
		/* find the type for the variable, if the var ref type cannot be determined, then cannot highlight */
		VariableRefTypeRetriever varRefTypeGetter = new VariableRefTypeRetriever(_astCtrl);
		varRef.apply(varRefTypeGetter);
		IType type = varRefTypeGetter.getType();
		if (type == null) {
			handleUndefined(v);
			throw new IllegalArgumentException("A type could not be determined for a variable reference in (Ladder object: " + node + ")." +
				" Rung colouring cannot be performed for this variable.");						
		}
		
		gvv.setSimpleDataType(getRCSimpleDataType(type));
		
		// The values list is created lazily, so a vertex can receive both variable and constant
		// entries in operand order.
		List<GateVertexValue> gvvList = v.getValues();
		if (gvvList == null) {
			gvvList = new ArrayList<GateVertexValue>();
			v.setValues(gvvList);
		}
		gvvList.add(gvv);

		// One FQVN maps to every vertex reading it; the LinkedHashSet ignores a duplicate add when
		// a node uses the same variable twice.
		if (!_fqvnToVerticesMap.containsKey(fqvn)) {
			Set<GateVertex> gvs = new LinkedHashSet<GateVertex>();
			gvs.add(v);
			_fqvnToVerticesMap.put(fqvn, gvs);
		} else {
			_fqvnToVerticesMap.get(fqvn).add(v);
		}

	}
	
	
	private void handleUndefined(GateVertex v) {
		v.setUndefined();
		v.setGateType(GateVertex.GateType.STATIC_WITH_LITERAL_OPERAND);
	}
	
	private RCSimpleDataType getRCSimpleDataType(IType type) {
		// Only REAL and LREAL are distinguished; every other type, including integers and times,
		// maps to OTHER.
		if (type instanceof ElementaryRealType) {
			return RCSimpleDataType.REAL;
		} else if (type instanceof ElementaryLRealType) {
			return RCSimpleDataType.LREAL;
		}
		return RCSimpleDataType.OTHER;
	}
	
	private void handleConstant(GateVertex v, INode node, RCNodeValue nv) throws IllegalStateException {
		
		// Constants arrive as BigInteger or a decimal value, or as 1 or 0 for booleans, so the
		// cast to Number holds for values built by the getter below.
		Number constantValue = (Number) nv.getValue();
		
		if (constantValue == null) {
			throw new IllegalStateException("Could not find the constant value assigned to a ladder node on a rung, " +
			"so rung highlighting cannot be performed for that rung. (Ladder object: " + node + ").");
		}
		
		GateVertexValue gvv = new GateVertexValue();
		gvv.setValue(constantValue);
		gvv.setSimpleDataType(nv.getSimpleDataType());
		List<GateVertexValue> gvvList = v.getValues();
		if (gvvList == null) {
			gvvList = new ArrayList<GateVertexValue>();
			v.setValues(gvvList);
		}
		gvvList.add(gvv);
	}
	

	
	private boolean isVarRefOfAggregateType(PVariableReference node, IAstController ast) {
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(ast);
		node.apply(vrtr);
		IType varType = vrtr.getType();
		
		/* find the type for the variable, then check whether it resolves to an aggregate type */
		if (varType != null) {
			UserDefinedResolver udtr = new UserDefinedResolver(ast);
			varType.recogniseType(udtr);
			// A type that resolves to any aggregate (array, struct or user-defined) counts as
			// aggregate; an unresolvable type returns false here and is rejected later in
			// handleVariable.
			if (udtr.getAggregateType() != null)
				return true;
		}
		
		return false;
	}
	
	
	private boolean isArrayRefWithNonConstantIndex(PVariableReference varRef) {
		
		// Only array references are checked; e.g. a[3] passes and a[i] is rejected.
		if (varRef instanceof AArrayVariableReference) {
			ConstantInSubscriptChecker checker = new ConstantInSubscriptChecker();
			varRef.apply(checker);
			return checker.foundNonConstantArrayIndex();
		}
		
		return false;
	}
	

	
	/* -------------------
	 * EDGE/NODE GETTERS
	 * ------------------- */

	/**
	 * This method attempts to find the edge corresponding to the specified source and target nodes.
	 * <p>
	 * These nodes are typically returned from a powerflow data source.
	 * 
	 * @param srcParentNode The source node for the desidered {@link RCEdge}
	 * @param trgParentNode The target node for the desidered {@link RCEdge}
	 * @return an edge between the diagram source and target ({@link INode}s), if found to exist, otherwise
	 * <code>null</code>
	 */
	public RCEdge findEdgeFromNodes(INode srcParentNode, INode trgParentNode) {
		
		Rung rung = LadderModelUtil.getRung(srcParentNode);
		
		// After dispose, lookups return null instead of reaching the cleared maps.
		if (rung != null && !_powerflowTerminated) {
			DirectedGraph<GateVertex, RCEdge> g = _rungToGraphMap.get(rung);
			
			if (g != null) {
				
				for (GateVertex gv : g.getVertices()) {
					// The search is linear over the rung's vertices, and the edge of the first
					// matching source and target pair is returned.
					if (gv.getINode().equals(srcParentNode)) {
						for (GateVertex successor : g.getSuccessors(gv)) {
							if (successor.getINode().equals(trgParentNode)) {
								return g.findEdge(gv, successor);
							}
						}
					}
				}
				
			}
		}
		
		return null;
	}	
	
	
	/**
	 * This method attempts to find a gate vertex mapped to the specified ladder node.
	 * <p>
	 * These nodes are typically returned from a powerflow data source.
	 * 
	 * @param node The node for the desidered {@link GateVertex}
	 * @return a configured gate vertex for the specified node if found, otherwise
	 * <code>null</code>
	 */
	public GateVertex findVertexFromNode(INode node) {
		
		Rung rung = LadderModelUtil.getRung(node);
		
		if (rung != null && !_powerflowTerminated) {
			DirectedGraph<GateVertex, RCEdge> g = _rungToGraphMap.get(rung);
			
			if (g != null) {
				
				for (GateVertex gv : g.getVertices()) {
					if (gv.getINode().equals(node)) {
						return gv;
					}
				}
			}
		}
		
		return null;
	}	
	
	
	/* ---------------
	 * INTERNAL LOGIC
	 * --------------- */
	
	private void clearOutRedundantVerticesFromMap(Graph<GateVertex, RCEdge> redundantGraph) {
		
		// Only dynamic vertices with an FQVN were ever registered, so only those are removed;
		// emptied sets are left in the map.
		for (GateVertex v : redundantGraph.getVertices()) {
			if (v.isDynamic()) {
				List<GateVertexValue> values = v.getValues();
				if (values != null && !values.isEmpty()) {
					for (GateVertexValue gvv : values) {
						String fqvn = gvv.getFqvn();
						if (fqvn != null) {
							Set<GateVertex> vertices = _fqvnToVerticesMap.get(fqvn);
							if (vertices != null && !vertices.isEmpty()) {
								vertices.remove(v);
							}
						}
					}
				}
			}
		}	
	}
	
	private void deleteAllVertices(DirectedGraph<GateVertex, RCEdge> g) {
		// The vertices are copied first, because removing them while iterating the graph's live
		// collection could fail.
		Collection<GateVertex> gateVertices = new ArrayList<GateVertex>(g.getVertices());
		for (GateVertex v : gateVertices) {
			g.removeVertex(v);
		}
		gateVertices.clear();
		gateVertices = null;
	}

	private GateVertex findGraphSource(Graph<GateVertex, RCEdge> g) {
		Collection<GateVertex> vertices = g.getVertices();
		for (GateVertex v : vertices) {
			/* if a vertex has no incoming edges, then it is a source */
			if (g.inDegree(v) == 0) {
				// Iteration order is the graph's own; with several sources, whichever comes first
				// is used.
				return v;
			}
		}
		return null;
	}
	
	public void dispose() {
		// The flag is set before the maps are cleared and set to null, so the finder methods
		// short-circuit instead of touching null fields.
		_powerflowTerminated =true;
		_fqvnToVerticesMap.clear();
		_rungToGraphMap.clear();
		_ladderDiagram = null;
		_ldCodeSection = null;
		// updateValues checks for this null map; evaluateRung would throw NullPointerException if
		// it were called directly after this.
		_fqvnToVerticesMap = null;
		_rungToGraphMap = null;
		_astCtrl = null;
	}
	
	private class FindRungVisitor extends DepthFirstAdapter {
		
		ALDRung _rung;
		int _rungIndexToFind;
		int _currentRungIndex;
		
		public FindRungVisitor(int rungIndex) {
			_rungIndexToFind = rungIndex;
			// This starts at -1 so that the first rung visited gets index 0.
			_currentRungIndex  = -1;
		}
		
		ALDRung getRung() {
			return _rung;
		}

		@Override
		public void caseALDRung(ALDRung node) {
			_currentRungIndex++;
			if (_currentRungIndex == _rungIndexToFind) {
				_rung = node;
				// The stop flag halts further rung visits, so a later rung cannot overwrite the
				// match.
				_stopVisiting = true;
			}
			super.caseALDRung(node);
		}

		
	}
	
	private class VariableRefAndConstantGetter extends DepthFirstAdapter {
		
		private List<RCNodeValue> _nodeValues;
		private LiteralValueGetter _literalValueGetter = new LiteralValueGetter();
		private DateAndTimeLiteralValueInMSGetter _dtGetter;
		
		List<RCNodeValue> getNodeValues() {
			return _nodeValues;
		}
		
		public void reset() {
			_nodeValues = null;
			_literalValueGetter.reset();
		}
		
		private void processVariableNode(PVariableReference node) {
			if (_nodeValues == null) {
				_nodeValues = new ArrayList<RCNodeValue>();
			}
			_nodeValues.add(new RCNodeValue(node, RCNodeValue.ValueType.VARIABLE));
		}
		
		/**
		 * The comparison cases visit only the two operands, so operand order is kept in the values
		 * list: first operand, then second.
		 */
		public void caseAEqLDNode(AEqLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);
		}
		
		public void caseANeLDNode(ANeLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);			
		}
		
		public void caseAGtLDNode(AGtLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);
		}
		
		public void caseALtLDNode(ALtLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);
		}
		
		public void caseAGeLDNode(AGeLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);
		}
		
		public void caseALeLDNode(ALeLDNode node) {
			PIdable firstOp = node.getFirstOperand();
			PIdable secondOp = node.getSecondOperand();
			firstOp.apply(this);
			secondOp.apply(this);
		}
		
		/**
		 * Each reference kind is recorded as a whole and not descended into, so identifiers inside
		 * array subscripts are not collected as separate variables.
		 */
		public void caseAVariableReference(AVariableReference node) {
			processVariableNode(node);
		}
		

		@Override
		public void caseASubVariableReference(ASubVariableReference node) {
			processVariableNode(node);
		}

		@Override
		public void caseAArrayVariableReference(AArrayVariableReference node) {
			processVariableNode(node);
		}

		public void caseAParamVariableReference(AParamVariableReference node) {
			processVariableNode(node);
		}
		
		public void caseANumericConstant(ANumericConstant node) {
			// A fresh getter is created for each constant so that a value from an earlier literal
			// cannot leak into this one.
			_literalValueGetter = new LiteralValueGetter();
			node.apply(_literalValueGetter);
			BigInteger numericValue = _literalValueGetter.getLiteralNumericValue();
			// Integer values take priority; decimal values additionally carry the REAL/LREAL type
			// needed to compare floating-point values correctly.
			if (numericValue != null) {
				if (_nodeValues == null) {
					_nodeValues = new ArrayList<RCNodeValue>();
				}
				_nodeValues.add(new RCNodeValue(numericValue, RCNodeValue.ValueType.CONSTANT));
			} else if (_literalValueGetter.getLiteralDecimalValue() != null) {
				if (_nodeValues == null) {
					_nodeValues = new ArrayList<RCNodeValue>();
				}
				RCNodeValue nv = new RCNodeValue(_literalValueGetter.getLiteralDecimalValue(), RCNodeValue.ValueType.CONSTANT);
				
				nv.setSimpleDataType(getRCSimpleDataType(node.getType()));
				_nodeValues.add(nv);
			}
		}
		
		public void caseATimeConstant(ATimeConstant node) {
			_dtGetter = new DateAndTimeLiteralValueInMSGetter();
			node.apply(_dtGetter);
			// Time literals are stored as milliseconds, so they compare numerically with TIME
			// variables; e.g. a literal of 2 seconds becomes 2000.
			BigInteger timeValue = _dtGetter.getValue();
			if (timeValue != null) {
				if (_nodeValues == null) {
					_nodeValues = new ArrayList<RCNodeValue>();
				}
				_nodeValues.add(new RCNodeValue(timeValue, RCNodeValue.ValueType.CONSTANT));
			}
		}
		
		public void caseABooleanConstant(ABooleanConstant node) {
			BoolValueGetter bvg = new BoolValueGetter();
			if (node.getBool() != null) {
				node.getBool().apply(bvg);
				if (bvg.getBooleanValue() != null) {
					if (_nodeValues == null) {
						_nodeValues = new ArrayList<RCNodeValue>();
					}
					// Booleans are stored as 1 or 0 so they go through the same Number-based gate
					// evaluation as numeric values.
					Number n = bvg.getBooleanValue().booleanValue() ? 1 : 0;
					_nodeValues.add(new RCNodeValue(n, RCNodeValue.ValueType.CONSTANT));
				}
			}
		}
		
	    /**
	     * 
	     * The boolean value getter extracts a boolean value from a 'bool' element - specifically a literal boolean value.
	     * <p>
	     * It is not searching variables which would return a boolean, but can be used to differentiate between boolean literals and 
	     * variable references. 
	     * 
	     *
	     */
	    private class BoolValueGetter extends AnalysisAdapter {
		
	    	private Boolean _boolValue;
	    	
	    	Boolean getBooleanValue() {
	    		return _boolValue;
	    	}
	    	
			public void caseABoolLiteral(ABoolLiteral node) {
				String boolText = node.getValue().getText().trim();
				if (!boolText.isEmpty()) {
					// The text must parse as an integer; only 1 gives true, any other number gives
					// false, and non-numeric text throws NumberFormatException.
					_boolValue = Integer.valueOf(boolText) == 1;
				}
			}
			
			
			public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
				_boolValue = false;
			}
			
			public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
				_boolValue = true;
			}			
			
		}
	}
	
}
