/*
 * Collects, for each visited variable declaration, an initial value for every leaf of the
 * variable's expanded instance tree. Each variable case method hands its node to
 * collectVariableInitialValues, which resolves each leaf in three tiers. First come explicit
 * initial values found under the declaration, then defaults declared on the type, then the default
 * of the leaf's simple or elementary type. Type defaults include array element types and the
 * variables of function blocks, which are read by a nested collector. Results are stored per
 * variable in visit order and also by dotted leaf path, and reset empties both so an instance can
 * be reused.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITLeafGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class VariableInitialValuesCollector extends DepthFirstAdapter {
	private final AstController controller;
	/**
	 * Keyed by a leaf path split at its dots, for example [Inst, Sub, X]; a later leaf with the
	 * same path replaces the earlier value node.
	 */
	private final HashMap<List<String>, Node> initialValuesByName; 
	/**
	 * Linked so variables come out in the order the traversal visited them; each list holds one
	 * entry per leaf that received a value.
	 */
	private final LinkedHashMap<PVariable, ArrayList<ITInitialValueObject>> initialValuesByVariable;
	private HashMap<List<String>, Node> cachedInitialValues = null;
	
	public VariableInitialValuesCollector(AstController controller) {
		this.controller = controller;
		this.initialValuesByName = new HashMap<List<String>, Node>();
		this.initialValuesByVariable = new LinkedHashMap<PVariable, ArrayList<ITInitialValueObject>>();
	}
	
	/**
	 * A variable whose getType() is null gets no entry at all, so getInitialValue returns null for
	 * it rather than an empty list.
	 */
	private void collectVariableInitialValues(final PVariable node) {
		IType iTypeEntry = node.getType();
		
		if(iTypeEntry != null) {
			//Entfaltungsbaum erzeugen für die Initialisierung einer Instanzvariable, um auf deren Basistypen und Defaultwerte später zuzugreifen
			IITNode head = controller.getDegeneratedInstanceTreeProxy().getITFor(node, true, false);		
			// The leaves come back in a TreeMap keyed by path string, so they are resolved, and
			// appended to the variable's list, in sorted key order.
			ITLeafGetter leafGetter = new ITLeafGetter(head);
			head.apply(leafGetter);
			TreeMap<String, IITNode> leafnodes = leafGetter.getLeafNodesMap();
			// This must happen before any addInitialValue call, which fetches this list and
			// appends to it without checking for null.
			initialValuesByVariable.put(node, new ArrayList<ITInitialValueObject>());
			
			//für alle im AST ausgewiesenen Selektoren, darunter versucht INITIAL_VALUES Definitionen zu finden
			InitialValuesRecogniser initialValuesRecogniser = new InitialValuesRecogniser(controller);
			// A fresh recogniser per variable keeps the selector paths of one declaration from
			// matching leaves of another.
			node.apply(initialValuesRecogniser);
			//alle Blattknoten durchlaufen und schauen, ob eine Initialisierung existiert
			for(Iterator<Entry<String, IITNode>> ittree = leafnodes.entrySet().iterator(); ittree.hasNext();) {
				boolean match = false;
				Entry<String, IITNode> iterTree = ittree.next();
				IITNode iteratedLeafNode = iterTree.getValue();
			
				//Suche für die Blattfaltungen in den lokalen Initialwerte-Suchbäumen
				List<String> bestPath = null;
				for(Iterator<List<String>> itSelPath = initialValuesRecogniser.getInitialValues().keySet().iterator(); itSelPath.hasNext();) {
					List<String> initialValuePath = itSelPath.next();
					// Matching is case-insensitive and by suffix: a leaf key such as "Inst.Sub.X"
					// matches a recognised path [Sub, X], since arrayToString gives ".Sub.X". The
					// longest matching path wins, so "Inst.Sub.X" takes [Sub, X] over [X]; a short
					// path can still match several leaves.
					if(iterTree.getKey().toLowerCase().endsWith(arrayToString(initialValuePath).toLowerCase())
							&& (bestPath == null || initialValuePath.size() > bestPath.size())) {
						bestPath = initialValuePath;
					}
				}
				// Only a leaf with no explicit initial value falls through to the type defaults
				// below.
				if(bestPath != null) {
					addInitialValue(node, iteratedLeafNode, initialValuesRecogniser.getInitialValues().get(bestPath), iterTree.getKey());
					match = true;
				}
				if(!match) {
					
					// The list is rebuilt for every unmatched leaf and starts empty. The type's
					// own defaults come first, followed by those of array element types or
					// function block variables, and the first suffix match in that order wins
					// rather than the longest.
					List<HashMap<List<String>, Node>> defaultValues = getInitialValuesFromTypes(new ArrayList<HashMap<List<String>, Node>>(), node.getType());
					if(defaultValues.size() > 0) {
						for(HashMap<List<String>, Node> iterDefaultvalues : defaultValues) {
							for(Iterator<Entry<List<String>, Node>> itSel = iterDefaultvalues.entrySet().iterator(); itSel.hasNext();) {
								Entry<List<String>,Node> entry = itSel.next();
								if(!entry.getKey().isEmpty()) {
									// Upper-casing both sides makes this test case-insensitive,
									// the same as the lower-cased test above. Within one HashMap
									// the order in which matching keys are tried is not fixed.
									if(iterTree.getKey().toUpperCase().endsWith(arrayToString(entry.getKey()).toUpperCase())) {
										addInitialValue(node, iteratedLeafNode, entry.getValue(), iterTree.getKey());
										match = true;
										break; //for
									}									
								}	
							}
							// Leaves the loop over maps as well, so a map earlier in the list
							// takes precedence over later ones.
							if(match) break;
						}
					}
					if(!match) {
						// Last tier: the type's own initial value from
						// SimpleTypeInitialValueRecogniser, else the elementary type's default
						// from DefaultValuesFactory. If neither is available, the leaf gets no
						// entry.
						SimpleTypeInitialValueRecogniser visitor = new SimpleTypeInitialValueRecogniser(controller);
						ITNodeTypeGetter typeVisitor = new ITNodeTypeGetter(controller);
							// For an array leaf the type is read from the nearest non-array
							// ancestor, climbing through the first parent at each step; a leaf
							// that is not an array node uses its own AST node.
							if(iteratedLeafNode instanceof ITArrayNode) {
								IITNode parent = iteratedLeafNode;
								while(parent instanceof ITArrayNode) {
									parent = parent.getParents().iterator().next();
								}
								parent.getASTNode().apply(typeVisitor);
								typeVisitor.getIType().recogniseType(new TypeRecogniseVisitor(visitor));
								if(visitor.getInitialValue() != null) {
									addInitialValue(node, iteratedLeafNode, visitor.getInitialValue(), iterTree.getKey());
								} else {
									if(typeVisitor.getElementaryIType() != null) {
										addInitialValue(node, iteratedLeafNode, DefaultValuesFactory.getDefaultValueFor(typeVisitor.getElementaryIType()), iterTree.getKey());
									}
								}
							} else {
								iteratedLeafNode.getASTNode().apply(typeVisitor);
								typeVisitor.getIType().recogniseType(new TypeRecogniseVisitor(visitor));
								if(visitor.getInitialValue() != null) {
									addInitialValue(node, iteratedLeafNode, visitor.getInitialValue(), iterTree.getKey());
								} else {
									if(typeVisitor.getElementaryIType() != null) {
										addInitialValue(node, iteratedLeafNode, DefaultValuesFactory.getDefaultValueFor(typeVisitor.getElementaryIType()), iterTree.getKey());
									}
								}
							}
						} 
					}
				}
			}
		}


	/**
	 * The head argument receives the leaf node, and match receives its full path key. The value is
	 * recorded both in the variable's list and in the by-name map under the path split at dots.
	 */
	private void addInitialValue(final PVariable pVariable, final IITNode head, final Node atomicLeafNode, final String match) {
		ArrayList<ITInitialValueObject> initialValueMap = initialValuesByVariable.get(pVariable);
		initialValueMap.add(new ITInitialValueObject(head, match, atomicLeafNode));
		initialValuesByVariable.put(pVariable, initialValueMap);
		initialValuesByName.put(tokenizeName(match), atomicLeafNode); 
		
	}

	/**
	 * Appends one map per type level to the given list and returns that same list. Array types add
	 * their element type's defaults only when the array specification names a user type. Function
	 * block types add every variable path the nested collector resolved.
	 */
	public List<HashMap<List<String>, Node>> getInitialValuesFromTypes(final List<HashMap<List<String>, Node>> defaulleafnodes, final IType iType) {
		//Versuche Defaults aus Standardtypen (MAPS) herauszufinden
		TypeInitialValueRecogniser typeInitialValueRecogniser = new TypeInitialValueRecogniser(controller);
		iType.recogniseType(new TypeRecogniseVisitor(typeInitialValueRecogniser));
		defaulleafnodes.add(typeInitialValueRecogniser.getInitialValues());
		if(iType instanceof AArrayType) {
			if(((AArrayType) iType).getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification) {
				if(((AArrayType) iType).getType() != null) {
					// Recurses on the element type, so nested user-typed arrays contribute one map
					// per level.
					getInitialValuesFromTypes(defaulleafnodes, ((AArrayType) iType).getType());		
				}
			}			 
		} else if(iType instanceof AFunctionblockPou) {
			// A separate collector keeps the function block's results out of this one's maps; only
			// its by-name map is merged into the list.
			VariableInitialValuesCollector initialValuesCollector = new VariableInitialValuesCollector(controller);
			iType.recogniseType(new TypeRecogniseVisitor(initialValuesCollector));
			defaulleafnodes.add(initialValuesCollector.getInitialValuesByName());
		}
		return defaulleafnodes;
	}
	
	
	/**
	 * Read by the enclosing collector in getInitialValuesFromTypes.
	 */
	private HashMap<List<String>, Node> getInitialValuesByName() {
		return initialValuesByName;
	}


	/**
	 * Each element is prefixed with a dot, so [Sub, X] gives ".Sub.X". The leading dot makes a
	 * suffix match start at a segment boundary, so ".Sub.X" matches "Inst.Sub.X" but not
	 * "Inst.MySub.X".
	 */
	public String arrayToString(final List<String> array) {
		String result = "";
		if(!array.isEmpty()) {
				for(Iterator<String> iter = array.iterator(); iter.hasNext();) {
				result += "." + iter.next();
				}
			return result;
		}
		return result;
	}
	
	/**
	 * StringTokenizer drops empty tokens, so "Inst..Sub.X" and ".Inst.Sub.X" both give [Inst, Sub,
	 * X].
	 */
	private List<String> tokenizeName(final String name) {
		StringTokenizer tokenizer = new StringTokenizer(name, ".");
		List<String> result = new ArrayList<String>(); 
		while(tokenizer.hasMoreTokens()) {
			result.add(tokenizer.nextToken());
		}
		return result;
	}

	/**
	 * Returns the live map, not a copy, so later visits and reset change what the caller holds.
	 */
	public LinkedHashMap<PVariable,ArrayList<ITInitialValueObject>> getInitialValues() {
		return initialValuesByVariable;
	}

	/**
	 * Returns null when the variable was never visited or had no type; a visited variable whose
	 * leaves all went unresolved yields an empty list.
	 */
	public ArrayList<ITInitialValueObject> getInitialValue(final PVariable pVariableKey) {
		if(initialValuesByVariable.containsKey(pVariableKey)) return initialValuesByVariable.get(pVariableKey);
		else return null;
	}

	/**
	 * Overriding a case method replaces the adapter's default descent, so this visitor does not
	 * walk into a variable's children; collectVariableInitialValues applies its own recognisers to
	 * the node instead.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAByteVariable(AByteVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseADateVariable(ADateVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseADintVariable(ADintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseADwordVariable(ADwordVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseASintVariable(ASintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseATimeVariable(ATimeVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseATodVariable(ATodVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAUintVariable(AUintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		collectVariableInitialValues(node);
	}
	
	@Override
	public void caseAWordVariable(AWordVariable node) {
		collectVariableInitialValues(node);
	}
	
	//Safe
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		collectVariableInitialValues(node);
	}
	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		collectVariableInitialValues(node);
	}

	/**
	 * Subrange and enum variables go through the same collection path as the elementary ones.
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		collectVariableInitialValues(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		collectVariableInitialValues(node);
	}
	
	/**
	 * Clears the maps in place, so a map obtained earlier from getInitialValues is emptied as
	 * well.
	 */
	public void reset() {
		if(cachedInitialValues != null) cachedInitialValues.clear();
		if(initialValuesByName != null) initialValuesByName.clear();
		if(initialValuesByVariable != null) initialValuesByVariable.clear();
	}
}
