/*
 * Builds initializer components from the AST. For each top-level node, createComponent collects
 * the declared variable symbols of a function, function block, program or resource into a
 * DeclarationComponent. assignInitializerNodes attaches the first initializer subtree found under
 * each symbol's declaration, and applyInitializerOverlay then runs the component's overlay with a
 * fresh TypeDataExtractor. generateVarConfigInitializer treats a configuration's instance-specific
 * initializations separately: it resolves each entry's path against the instance tree, merges
 * entries that share a qualified name, and records the paths for getVarConfig. All components
 * share the components map, and symbolCache memoizes symbol lookups per AST node.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ExtractTreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class takes the AST and extracts all datatype initializations directly
 * from the AST nodes.
 */
public class InitValueExtractor {
	private final Logger logger = Logger.getLogger(InitValueExtractor.class);
	
	/**
	 * Source of the top-level nodes and of the type, POU and configuration lookups used
	 * throughout.
	 */
	AstRoot astRoot = null;
	/**
	 * Keys are POU names, "__resource" plus a resource name, or the INSTANCE_CONFIGURATION
	 * template name.
	 */
	HashMap<String, DeclarationComponent> components = new HashMap<String, DeclarationComponent>();
	/**
	 * Programs whose names appear here are registered as PSEUDO_POU instead of PROGRAM.
	 */
	private final ArrayList<String> pseudoPouNames;
	
	protected boolean initialized = false;
	// Paths for variables / instances from initializations in CONFIGURATION or RESOURCE 
	private ArrayList<ArrayList<String>> varConfigPaths = new ArrayList<ArrayList<String>>();

	/**
	 * Holds the result of getSymbolsRecursively for each searched node, so every node is scanned
	 * at most once; later AST changes are not seen.
	 */
	private HashMap<Node, List<Symbol>> symbolCache = new HashMap<Node, List<Symbol>>();
	
	public InitValueExtractor(AstRoot astRoot, ArrayList<String> pseudoPouNames) {
		this.astRoot = astRoot;
		this.pseudoPouNames = pseudoPouNames;
	}
		
	/**
	 * Does nothing when astRoot is null or initialized is true. createComponent returns null for
	 * data type and configuration nodes, so those are skipped here; resources are already finished
	 * inside createComponent.
	 */
	public void generatePouInitializer() {		
		if (astRoot != null && !initialized) {
			
			for (Node node: astRoot.getNodes()) {
				DeclarationComponent comp = createComponent(node);
				if (comp != null) {				
					assignInitializerNodes(comp);				
					applyInitializerOverlay(comp);
				}
			}		
			logComponents();
		}
	}
	
	/**
	 * The node must be a CONFIGURATION_DECLARATION, otherwise this throws. When it has no
	 * INSTANCE_SPECIFIC_INITIALIZATIONS child, comp is null and only an empty component is
	 * registered.
	 */
	public void generateVarConfigInitializer(Node astNode, TreeNode<InstanceTreeData> instanceTree) {
		
		// Check node type
		if (astNode.getType() != NodeType.CONFIGURATION_DECLARATION) {
			throw new InternalCompilerException("Expected node of type 'CONFIGURATION_DECLARATION'");
		}
				
		// Create a VarConfigComponent 
		VarConfigComponent comp = createVarConfigComponent(astNode, instanceTree);
		if (comp != null) {	
			
			// Extract instance nodes
			ExtractTreeNode extractTreeNodeVisitor = new ExtractTreeNode(true);
			InstanceTreeWalker itw = new InstanceTreeWalker();
			itw.assignAction(extractTreeNodeVisitor);
			
			// Sort out double entries
			List<VarConfigEntry> varConfigEntries = comp.getVarConfigEntries();
			// Insertion order is kept, so the first entry for a name stays in place and later
			// duplicates are merged into it.
			LinkedHashMap<String, VarConfigEntry> entryMap = new LinkedHashMap<String, VarConfigEntry>();
			for (VarConfigEntry varConfigEntry : varConfigEntries) {
				// For example, path [RES1, prog1] and variable x give "RES1.prog1.x".
				String qualifiedName = buildQualifiedName(varConfigEntry.getInstancePath(), varConfigEntry.getVariableName());
				if (entryMap.containsKey(qualifiedName)) {
					VarConfigEntry oldEntry = entryMap.get(qualifiedName);
					
					// We have to merge the two nodes into one
					
					// Create Init node merger
					VarConfigInitNodeMerger initNodeMerger = new VarConfigInitNodeMerger();
					
					// Set missing initializer nodes
					Node typeNode = null;
					// The type node stays null when the base type carries no named symbol.
					if (oldEntry.getBaseVariableType().getSymbol() != null && oldEntry.getBaseVariableType().getSymbol().getName()!= null) {
						String typeName = oldEntry.getBaseVariableType().getSymbol().getName();
						 typeNode = astRoot.getTypeByName(typeName);
					}					
					
					initNodeMerger.setTypeInit(typeNode);					
					initNodeMerger.setPouInit(oldEntry.getBaseVarPouInit());

					
					Node workNode = null;
					// Don't use the walkInitializers method if no structure access values are present
					if (varConfigEntry.getStructureAccessElements() == null || varConfigEntry.getStructureAccessElements().isEmpty()) {
						workNode = initNodeMerger.mergeInitializers(oldEntry.getInitializerNode(), varConfigEntry.getInitializerNode());
					} else {
						Type mergeType = oldEntry.getBaseVariableType();					
						workNode = initNodeMerger.walkInitializers(oldEntry.getInitializerNode(), varConfigEntry.getInitializerNode(), varConfigEntry.getStructureAccessElements(), mergeType);
					}
					
					if (workNode == null) {
						throw new InternalCompilerException("Node merging failed");
					}
					
					isInitializerNode(workNode);
					
					// Write back the new initializer node
					oldEntry.setInitializerNode(workNode);
					
				} else {					
					// Check, if there is a structure access operator involved
					if (varConfigEntry.getStructureAccessElements() != null && !varConfigEntry.getStructureAccessElements().isEmpty()) {
						VarConfigInitNodeMerger initNodeMerger = new VarConfigInitNodeMerger();
												
						// Find type node
						Node typeNode = null;
						if (varConfigEntry.getBaseVariableType().getSymbol() != null && varConfigEntry.getBaseVariableType().getSymbol().getName()!= null) {
							String typeName = varConfigEntry.getBaseVariableType().getSymbol().getName();
							 typeNode = astRoot.getTypeByName(typeName);
						}
							
						initNodeMerger.setTypeInit(typeNode);					
						initNodeMerger.setPouInit(varConfigEntry.getBaseVarPouInit());
						
						// Create the new initializer nodes
						Node workNode = initNodeMerger.createInitializers(varConfigEntry.getInitializerNode(), varConfigEntry.getStructureAccessElements(), varConfigEntry.getBaseVariableType());
						varConfigEntry.setStructureAccessElements(null);
						
						isInitializerNode(workNode);
						
						// Write the new nodes back
						varConfigEntry.setInitializerNode(workNode);						
					}
					// Get instance node (only instance leaf is needed)
					extractTreeNodeVisitor.setInstancePath(varConfigEntry.getInstancePath());
					itw.walkNode(instanceTree);
					TreeNode<InstanceTreeData> itn = extractTreeNodeVisitor.getLookupNode();
					
					if (itn == null) {
						throw new InternalCompilerException("instance tree node not found");
					}
					
					String pouName = itn.getNodeData().getTypeName();
					// When no POU has the instance's type name, the variable is searched in the
					// configuration instead.
					Node ln = astRoot.getPou(pouName);
					if (ln == null) {
						ln = astRoot.getConfiguration();
					}
					
					// Try to look up the symbol
					Symbol symbolByName = findSymbolByName(varConfigEntry.getVariableName(), ln);
					varConfigEntry.setSymbol(symbolByName);
					
					entryMap.put(qualifiedName, varConfigEntry);
				}				
			}
			// Replaces the collected entries with the deduplicated ones, in first-seen order.
			comp.getVarConfigEntries().clear();
			comp.getVarConfigEntries().addAll(entryMap.values());
			
			// Built VarConfigList			
			for (VarConfigEntry configEntry : entryMap.values()) {				
				// Every element except the second goes into the path. For example, [RES1, prog1,
				// fb1] with variable x gives [RES1, fb1, x]. Paths accumulate across calls.
				ArrayList<String> varConfig = new ArrayList<String>();
				int i = 0;
				for (String s : configEntry.getInstancePath()) {
					if (i != 1) {
						// filter out second part of instance path
						varConfig.add(s);
					}
					i++;
				}				
				varConfig.add(configEntry.getVariableName());				
				varConfigPaths.add(varConfig);
			} 			
			applyInitializerOverlay(comp);
		}
	}
	
	/**
	 * True only for INITIALIZED_STRUCTURE, SIMPLE_SPEC_INIT and ARRAY_SPEC_INIT.
	 */
	private boolean isInitializerNode(Node node) {
		
		if (node.getType() == NodeType.INITIALIZED_STRUCTURE || node.getType() == NodeType.SIMPLE_SPEC_INIT
				|| node.getType() == NodeType.ARRAY_SPEC_INIT) {
			return true;
		}
		
		return false;
	}

	/**
	 * Each path element is followed by a dot. An empty path yields just the variable name.
	 */
	private String buildQualifiedName(LinkedList<String> instancePath, String variableName) {
		StringBuilder sb = new StringBuilder();
		for (String element : instancePath) {
			sb.append(element);
			sb.append(".");
		}
		sb.append(variableName);
		return sb.toString();
	}

	/**
	 * Returns the first symbol whose name equals varName exactly, or null for a null node or no
	 * match.
	 */
	private Symbol findSymbolByName(String varName, Node n) {
		
		if (n != null) {
			if (!symbolCache.containsKey(n)) {
				List<Symbol> symbolsRecursively = n.getSymbolsRecursively();
				symbolCache.put(n, symbolsRecursively);
			}
			
			for (Symbol s : symbolCache.get(n)) {
				if (s.getName().equals(varName)) {
					return s;
				}
			}			
		}
		return null; 
	}

	public HashMap<String, DeclarationComponent> getComponents(){
		return components;
	}
	
	/**
	 * A null component is ignored, and each call builds a new TypeDataExtractor.
	 */
	private void applyInitializerOverlay(DeclarationComponent comp) {
		if (comp != null) {			
			comp.doInitializerOverlay(new TypeDataExtractor(astRoot));			
		}		
	}

	/**
	 * At debug level only, logs each component and then each symbol name, followed by a marker for
	 * whether the initializer map has an entry under that name.
	 */
	private void logComponents() {		
		if (logger.isDebugEnabled()) {
			for (DeclarationComponent comp : components.values()) {

				logger.debug(comp.getTemplateType().pouName + ": " + comp.getTemplateName());
				
				HashMap<?, ?> initializerMap = comp.getInitializerMap();
				for (DeclarationComponent.InitializedSymbol symbol : comp.getAstSymbols()) {
					logger.debug(symbol.getSymbol().getName());
					Object initData = initializerMap.get(symbol.getSymbol().getName());
					if (initData != null) {
						logger.debug("--->InitData");
					} else {
						logger.debug("---");
					}
				}	
			}	
		}
	}

	/**
	 * Every symbol must have a declaration node, otherwise this throws. Symbols without an
	 * initializer get no entry in the component.
	 */
	private void assignInitializerNodes(DeclarationComponent comp) {
		if (comp == null) {
			return;
		}
		
		for (DeclarationComponent.InitializedSymbol s : comp.getAstSymbols()) {
			Node initNode = s.getSymbol().getNode();
			if (initNode == null) {
				throw new InternalCompilerException("Missing node in Symboldeclaration: " + s.getSymbol().getName());
			}
			Node valueNode = findInitializerNode(initNode);
			if (valueNode != null) {
				comp.setInitializerNode(s.getSymbol().getName(), valueNode);
			}
		}		
	}
	
	/**
	 * Searches the children depth-first in order, and the first hit ends the search. Structure,
	 * array and constant initializations are returned as they are. ENUMERATED_SPEC_INIT yields its
	 * second child and stops there even if that child is null. Any other node is searched
	 * recursively.
	 */
	private Node findInitializerNode(Node startNode) {
		Node resultNode = null;
		if (startNode != null) {
			Collection<Node> nodes = startNode.getNodes();
			for (Node node : nodes) {
				
				NodeType type = node.getType();
				if (type == NodeType.STRUCTURE_INITIALIZATION || type == NodeType.ARRAY_INITIALIZATION || type == NodeType.CONSTANT) {
					resultNode = node;
					break;
				} else if (type == NodeType.ENUMERATED_SPEC_INIT) {
					resultNode = node.getNode(1);
					break;
				} else {				
					Node n = findInitializerNode(node);
					if (n != null) {
						resultNode = n;	
						break;
					} 
				}
			}
		}
		return resultNode;
	}

	/**
	 * Functions and function blocks are stored with put, which replaces an earlier component of
	 * the same name, while programs and resources go through registerComponent, which throws on
	 * duplicates. Data types yield null, configurations process their resources and yield null,
	 * and any other node type throws.
	 */
	private DeclarationComponent createComponent(Node astNode) {
		DeclarationComponent resultComponent = null;		
			
		LinkedList<Symbol> declSymbs = null;
		switch (astNode.getType()) {
		case FUNCTION_DECLARATION:
			// Functions are registered with PouTypeEnum.FUNCTION_BLOCK, and their return symbol
			// comes first in the symbol list.
			Symbol symbol = astNode.getSymbol(0);
			if (symbol != null) {
				String name = symbol.getName();
				// Functions get an additional symbol for their return value
				Symbol returnSymbol = createReturnSymbol(astNode);
				resultComponent = new DeclarationComponent(name, PouTypeEnum.FUNCTION_BLOCK);				
				components.put(name, resultComponent);
				declSymbs = collectVarSymbols(astNode);
				declSymbs.addFirst(returnSymbol);
				resultComponent.setAstSymbols(declSymbs);
			} else {
				throw new InternalCompilerException("Could not find function name symbol.");
			}
			break;
		case FUNCTION_BLOCK_DECLARATION:
			symbol = astNode.getSymbol(0);
			if (symbol != null) {
				String name = symbol.getName();
				resultComponent = new DeclarationComponent(name, PouTypeEnum.FUNCTION_BLOCK);				
				components.put(name, resultComponent);				
				declSymbs = collectVarSymbols(astNode);
				resultComponent.setAstSymbols(declSymbs);
			} else {
				throw new InternalCompilerException("Could not find function_block name symbol.");
			}
			break;
		case PROGRAM_DECLARATION:
			symbol = astNode.getSymbol(0);
			if (symbol != null) {
				String name = symbol.getName();
				PouTypeEnum pouType = PouTypeEnum.PROGRAM;				
				// Pseudo POUs differ from programs only in the template type passed to the
				// component.
				if (pseudoPouNames.contains(name)) {					
					pouType = PouTypeEnum.PSEUDO_POU;
				}
				resultComponent = new DeclarationComponent(name, pouType);			
				registerComponent(name, resultComponent);				
				declSymbs = collectVarSymbols(astNode);				
				resultComponent.setAstSymbols(declSymbs);
			} else {
				throw new InternalCompilerException("Could not find program name symbol.");
			}			
			break;
		case DATA_TYPE_DECLARATION:
			break;
		case CONFIGURATION_DECLARATION:
			// walk the resources for global section
			LinkedList<Node> nodes = astNode.getNodes();
			// Only RESOURCE_DECLARATION children are handled; each is given its initializer nodes
			// and overlaid at once, and other children are ignored.
			for (Node node : nodes) {
				switch (node.getType()) {					
				case RESOURCE_DECLARATION:					
					declSymbs = collectVarSymbols(node);
					symbol = node.getSymbol(0);
					if (symbol != null) {
						String name = symbol.getName();
						resultComponent = new DeclarationComponent(name, PouTypeEnum.SOFTWARE_CONFIGURATION);
						resultComponent.setAstSymbols(declSymbs);
						// Resources use the key prefix "__resource" so they cannot clash with a
						// POU of the same name. Each resource is processed here, so none is
						// returned.
						registerComponent("__resource" + name, resultComponent);
						assignInitializerNodes(resultComponent);
						applyInitializerOverlay(resultComponent);
						resultComponent = null;
					} else {
						throw new InternalCompilerException("Could not find symbol.");
					}
					break;					
				}
			}			
			break;
		default:
			throw new InternalCompilerException("Unexpected node type");
		}
		
		return resultComponent;
	}
	
	/**
	 * Each INSTANCE_SPECIFIC_INITIALIZATIONS child creates a new component and replaces the map
	 * entry, so the last one is kept and returned. When there is none, an empty component is
	 * registered and null is returned.
	 */
	private VarConfigComponent createVarConfigComponent(Node astNode, TreeNode<InstanceTreeData> instanceTree) {
		VarConfigComponent resultComponent = null;		
		
		switch (astNode.getType()) {
		case CONFIGURATION_DECLARATION:
			
			// Go through the instance specific initializations					
			LinkedList<Node> nodes = astNode.getNodes();
			for (Node node : nodes) {
				switch (node.getType()) {
					case INSTANCE_SPECIFIC_INITIALIZATIONS:
						resultComponent = new VarConfigComponent();						
						collectVarConfigEntries(node, resultComponent, instanceTree);
						components.put(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), resultComponent);
					break;
				}
			}
			if (!components.containsKey(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())) {
				components.put(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), new VarConfigComponent());
			}
			break;		
		default:
			throw new InternalCompilerException("Unexpected node type");
		}
		
		return resultComponent;
	}

	/**
	 * Every child must be INSTANCE_SPECIFIC_INIT, otherwise this throws. The initializer is the
	 * first child of a LOCATED_VAR_SPEC_INIT subnode; the last such subnode wins, and with none
	 * the initializer stays unset.
	 */
	private void collectVarConfigEntries(Node node, VarConfigComponent resultComponent, TreeNode<InstanceTreeData> instanceTree) {
		LinkedList<Node> nodes;
		nodes = node.getNodes();
		for (Node initNode : nodes) {
			if (initNode.getType() == NodeType.INSTANCE_SPECIFIC_INIT) {
				VarConfigEntry entry = buildVarConfigEntry(initNode.getData(), instanceTree);
				resultComponent.getVarConfigEntries().add(entry);
				
				// Get initialization
				for (Node subNode : initNode.getNodes()) {
					switch (subNode.getType()) {
						case LOCATED_VAR_SPEC_INIT:
							entry.setInitializerNode(subNode.getNode(0));
							break;
					}
				}				
			} else {				
				throw new InternalCompilerException("Expected node type 'INSTANCE_SPECIFIC_INIT'");
			}
		}
	}
	
	/**
	 * Element 0 is a resource, matched by type name among the tree's children. Element 1 is a
	 * program instance three levels below the resource node, or else a configuration variable.
	 * Further elements follow child instances until one names a variable of the current instance's
	 * POU. Any elements after the variable become structure access elements. For example, [RES1,
	 * prog1, fb1, x, a] gives path [RES1, prog1, fb1], variable x and access [a].
	 */
	private VarConfigEntry buildVarConfigEntry(LinkedList<Object> dataList, TreeNode<InstanceTreeData> lookupNode) {
		VarConfigEntry entry = new VarConfigEntry();		
		boolean varFound = false;
		TreeNode<InstanceTreeData> res = lookupNode;
						
		entry.setInstancePath(new LinkedList<String>());
		
		for (int i = 0; i < dataList.size(); i++) {					
			if (i == 0) {
				// Find Resource name, this should be the first element
				String resourceName = (String) dataList.get(i);
				
				// Find child which matches resource name
				TreeNode<InstanceTreeData> child = findChildByTypeName(resourceName, res);
				if (child != null) {
					res = child;
				} else {
					throw new InternalCompilerException(String.format("Could not find resource '%s'", resourceName));
				}
				entry.getInstancePath().add(resourceName);
			} else if (i == 1){
				// Find instance name, this should be the second element
				String instanceName = (String) dataList.get(i);
				
				// Find descendant which matches instance name
				TreeNode<InstanceTreeData> grandChild = findDescendantByInstanceName(instanceName, res);
				if (grandChild != null) {
					res = grandChild;
					entry.getInstancePath().add(instanceName);
				} else {
					Symbol symbol = findSymbolByName(instanceName, astRoot.getConfiguration());					
					if (symbol != null) {
						// VarName has been found
						varFound = true;
						// Has to be the last element
						entry.setVariableName(instanceName);
						
						// The POU initializer
						Node pouInitializer = null;
						// The POU initializer is the declaration node's second child, and only
						// when that node has at least two children.
						if ((symbol.getNode() != null) && (symbol.getNode().getNodes().size() >= 2)) {
							pouInitializer = symbol.getNode().getNode(1);
						}
						entry.setBaseVarPouInit(pouInitializer);
						
						Type type = symbol.getType();                        
	                    entry.setBaseVariableType(type);
					} else {
						throw new InternalCompilerException(String.format("Could not find variable or POU instance '%s'", instanceName));
					}
				}				
			} else if (varFound == false){
				String instanceName = (String) dataList.get(i);
				TreeNode<InstanceTreeData> child = findChildByInstanceName(instanceName, res);
				if (child != null) {
					res = child;
					entry.getInstancePath().add(instanceName);
				} else {
					// The instance was not found, therefore this should be a varName					
					
					InstanceTreeData nodeData = res.getNodeData();
					String typeName = nodeData.getTypeName();
					Node pou = astRoot.getPou(typeName);
					Symbol symbol = findSymbolByName(instanceName, pou);
					if (symbol != null) {
						// VarName has been found
						varFound = true;
						// Has to be the last element
						entry.setVariableName(instanceName);
						
						// The POU initializer
						Node pouInitializer = null;
						if ((symbol.getNode() != null) && (symbol.getNode().getNodes().size() >= 2)) {
							pouInitializer = symbol.getNode().getNode(1);
						}
						entry.setBaseVarPouInit(pouInitializer);
						
						Type type = symbol.getType();						
                        entry.setBaseVariableType(type);
					} else {
						throw new InternalCompilerException(String.format("Could not find variable or POU instance '%s'", instanceName));
					}
				}				
			} else {
				if (entry.getStructureAccessElements() == null) {
					entry.setStructureAccessElements(new LinkedList<Object>());
				}
				entry.getStructureAccessElements().add(dataList.get(i));
			}
		}		
		
		return entry;
	}

	/**
	 * Returns the first direct child whose type name matches, or null.
	 */
	private TreeNode<InstanceTreeData> findChildByTypeName(String resourceName,
			TreeNode<InstanceTreeData> instanceTree) {
		LinkedList<TreeNode<InstanceTreeData>> children = instanceTree.getNodes();
		TreeNode<InstanceTreeData> result = null;
		for (TreeNode<InstanceTreeData> child : children) {
			InstanceTreeData data = child.getNodeData();
			if (data.getTypeName().equals(resourceName)) {
				result = child;
				break;
			}
		}
		return result;
	}

	/**
	 * Checks only nodes three levels below resourceNode, through child and then instance, and
	 * returns the first whose instance name matches, or null.
	 */
	private TreeNode<InstanceTreeData> findDescendantByInstanceName(String instanceName, TreeNode<InstanceTreeData> resourceNode) {
		TreeNode<InstanceTreeData> result = null;
		LinkedList<TreeNode<InstanceTreeData>> io_store_Children = resourceNode.getNodes();
		for (TreeNode<InstanceTreeData> child : io_store_Children) {
			LinkedList<TreeNode<InstanceTreeData>> programInstances = child.getNodes();
			for (TreeNode<InstanceTreeData> instance : programInstances) {
				LinkedList<TreeNode<InstanceTreeData>> programInstancesTypes = instance.getNodes();
				for (TreeNode<InstanceTreeData> type : programInstancesTypes) {
					InstanceTreeData instData = type.getNodeData();
					if (instData.getInstanceName().equals(instanceName)) {
						result = type;
						break;
					}
				}
				if (result != null) {
					break;
				}
			}
			if (result != null) {
				break;
			}
		}		
		return result;
	}
	
	/**
	 * Returns the first direct child whose instance name matches, or null.
	 */
	private TreeNode<InstanceTreeData> findChildByInstanceName(String instanceName, TreeNode<InstanceTreeData> instanceTree) {
		LinkedList<TreeNode<InstanceTreeData>> children = instanceTree.getNodes();
		TreeNode<InstanceTreeData> result = null;
		for (TreeNode<InstanceTreeData> child : children) {
			InstanceTreeData data = child.getNodeData();
			if (data.getInstanceName().equals(instanceName)) {
				result = child;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Copies the function's name symbol and gives it the function's return type, so the cast
	 * requires a FunctionType. It then attaches a synthetic VAR1_INIT_DECL with a VAR1_LIST
	 * holding the symbol and a SIMPLE_SPEC_INIT whose specification carries the return type. This
	 * lets the return value be handled like a declared variable.
	 */
	private Symbol createReturnSymbol(Node functionDeclNode) {		
		
		Symbol symbol = functionDeclNode.getSymbol(0);		
		Symbol resultSymbol = null;
		if (symbol != null) {
			Symbol source = functionDeclNode.getSymbol(0);
			if (source != null) {
				resultSymbol = new Symbol(source);
			} else {
				throw new InternalCompilerException("Could not find symbol.");
			}
			// setze Type der Return Variable
			resultSymbol.setType(((FunctionType)resultSymbol.getType()).getReturnType());
			resultSymbol.setSymbolClass(1007);
			
			// Neuen Knoten und Typ anlegen
			Node decl = new Node(NodeType.VAR1_INIT_DECL);
			Node list = new Node(NodeType.VAR1_LIST);
			Node impl = new Node(NodeType.SIMPLE_SPEC_INIT);
			decl.addNode(list);
			decl.addNode(impl);
			// Symbol an die Liste anhängen
			list.addSymbol(resultSymbol);
			
			Node type = new Node(NodeType.SIMPLE_SPECIFICATION);
			impl.addNode(type);
			type.addData(resultSymbol.getType());
			
			// Copies the return type from the specification node onto SIMPLE_SPEC_INIT as well.
			Node node = impl.getNode(0);
			if (node != null) {
				impl.addData(node.getData(0));
			} else {
				throw new InternalCompilerException("Could not find temp node.");
			}			
			
			resultSymbol.setNode(decl);
		}
		return resultSymbol;
	}
		
	/**
	 * Searches in the AST and collects all Variable Declaration symbols.
	 */
	private LinkedList<Symbol> collectVarSymbols(Node astNode) {
		LinkedList<Node> childNodes = astNode.getNodes();
		LinkedList<Symbol> declSymbs = new LinkedList<Symbol>();
		// Only direct children of the four declaration-section types contribute; their symbols are
		// gathered recursively, in child order.
		for(Node childNode : childNodes) {
			NodeType type = childNode.getType();
			switch(type) {
				case IO_VAR_DECLARATIONS:
				case OTHER_VAR_DECLARATIONS:
				case GLOBAL_VAR_DECLARATIONS:	
				case FUNCTION_VAR_DECLS:
					declSymbs.addAll(childNode.getSymbolsRecursively());					
					break;					
			}
		}
		
		return declSymbs;
	}

	/**
	 * Returns the live list, which grows with each generateVarConfigInitializer call.
	 */
	public ArrayList<ArrayList<String>> getVarConfig() {
		return varConfigPaths;
	}
	
	/**
	 * Creates an Entry for the components HashMap and checks if the DeclarationComponent already exist. 
	 * If it exists an exception is thrown.
	 */
	private void registerComponent(String name, DeclarationComponent resultComponent) {
		if (!components.containsKey(name)) {
			components.put(name, resultComponent);
		} else {
			throw new InternalCompilerException("DeclarationComponent \"" + name + "\" is already in the List.");
		}
	}


}
