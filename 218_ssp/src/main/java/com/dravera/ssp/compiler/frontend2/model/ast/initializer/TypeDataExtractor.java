package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Extracts initializer data for types and symbols, merging the initializations
 * of redefined struct and array types into one element.
 *
 */
public class TypeDataExtractor implements IExtractorCallBack {

	AstRoot astRoot = null;
	
	/**
	 * Maps type names to initializers
	 */
	HashMap<String, AInitializer> initializers = new HashMap<String, AInitializer>();
	
	public TypeDataExtractor(AstRoot astRoot) {
		this.astRoot = astRoot;
	}

	/**
	 * Dispatches on the numeric type code; redefined types are resolved to the initializer of
	 * their base type.
	 */
	@Override
	public AInitializer extractTypeData(Type type, Node initNode) {
		AInitializer retVal = null;
		
		String typeName = null;
		if(type.getSymbol()!=null) {
			typeName = type.getSymbol().getName();
		}
		
		switch (type.getType()) {
		case 1005:
			// enum type
			retVal = createEnumInitializer(type, initNode);
			// typeName may be null here, and HashMap accepts a null key.
			initializers.put(typeName, retVal);
			break;

		case 1151:
			// struct type
			Node typeNode = astRoot.getTypeByName(typeName);
			if(typeNode!=null) {
				// find initialization node - may be hierarchical
				Node tempNode = findStructInitialization(typeNode);
				if(tempNode!=null) {
					// merge with outer node
					initNode = StructInitializer.mergeNodes(initNode, tempNode);
				}
				
				retVal = createStructInitializer(type, initNode);
				
				initializers.put(typeName, retVal);
			}else {
				// A struct type must have a type declaration node.
				throw new InternalCompilerException("Could not find struct type.");
			}
			break;

		case 1101:
			// array type
			retVal = createArrayInitializer(type, initNode);
			if(typeName!=null) {
				initializers.put(typeName, retVal);
			}
			
			break;
			
		case 1617:
			// redefined type
			retVal = extractRedefined((RedefinedType) type, initNode);
			break;

		case 1000:
			throw new InternalCompilerException("Unable to generate initializer data for an unknown type");

		default:
			retVal = createElementaryInitializer(type, initNode);
		}
		
		return retVal;

	}

	private Node findArrayInitialization(Node node) {
		// Returns the first ARRAY_INITIALIZATION node in depth-first order, or null if there is
		// none.
		Node retVal = findNode(NodeType.ARRAY_INITIALIZATION, node);
		return retVal;
	}

	private Node findNode(NodeType nodeType, Node node) {
		Node retVal = null;
		if(node!=null) {
			// if node is it use it
			if(node.getType()==nodeType) {
				retVal = node;
			}
			
			// search recursively in child nodes
			if(retVal==null) {
				LinkedList<Node> childNodes = node.getNodes();
				if(childNodes!=null) {
					Iterator<Node> iter = childNodes.iterator();
					// loop all child nodes until one contains the expected node
					while(iter.hasNext()&&retVal==null) {
						Node childNode = iter.next();
						if (childNode.getType() == nodeType) {
							retVal = childNode;
						} else {
							retVal = findNode(nodeType, childNode);
						}
					}
				}
			}
		} else {
			// The start node must not be null; null child nodes are not checked.
			throw new InternalCompilerException("Could not find start point node.");
		}
		
		return retVal;
	}

	/**
	 * find node that contains initialization of redefined type - traverse
	 * upwards and merge if necessary - return initializer of the base type of
	 * the redefined type
	 * 
	 * <br>
	 * example1:
	 * 
	 * <pre>
	 * TYPE MyEnum : (GG1 := 13, GG2, GG3 := 45); END_TYPE
	 * TYPE MyNewEnum : MyEnum := GG2; END_TYPE
	 * PROGRAM TypePrg VAR
	 * myVar : MyNewEnum;
	 * END_VAR END_PROGRAM
	 * </pre>
	 * 
	 * <br>
	 * example2:
	 * 
	 * <pre>
	 * TYPE MY_STRUCT : STRUCT
	 * 	x : INT;
	 * 	size : INT;
	 * 	a: INT;
	 * END_STRUCT
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT1 : MY_STRUCT
	 * 	(x := 11, 
	 * 	size := 22);
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT2 : MY_STRUCT1
	 * 	(x := 44);
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT3 : ARRAY[0..10] OF INT
	 * 	(10(11),2(12), 5(13));
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT4 : MY_STRUCT3
	 * 	(5(10), 5(11));
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT5 : MY_STRUCT3
	 * 	(2(5), 3(11));
	 * END_TYPE
	 * 
	 * TYPE MY_STRUCT6 : MY_STRUCT2
	 * 	(size := 5);
	 * END_TYPE
	 * 
	 * PROGRAM TypePrg
	 * VAR
	 * 	myVar : MY_STRUCT6;
	 * END_VAR
	 * </pre>
	 * 
	 * @param redefinedType the redefined type
	 * @param initNode the node to base initialization on
	 * @return the initializer of the base type
	 */
	private AInitializer extractRedefined(RedefinedType redefinedType, Node initNode) {
		AInitializer retVal = null;
		Type baseType = redefinedType.getBaseType();

		if(baseType!=null) {
			if(baseType.isElementary()||baseType.getType() == 1005) {
				// find the outer most init node
				Node typeInitNode = findTypeInitNode(redefinedType, initNode);

				if(baseType.getType() == 1005) {
					retVal = createEnumInitializer(baseType, typeInitNode);
				} else {
					retVal = createElementaryInitializer(baseType, typeInitNode);
				}
				
			} else if (baseType.getType() == 1151) {
	
				// find the outer most init node
				Type nextType = redefinedType;
				// Walks from the redefined type down its chain of referenced types, merging the
				// struct initializations of each declaration into initNode.
				do {
					Node typeNode = nextType.getSymbol().getNode();
					Node tempNode = findStructInitialization(typeNode);
					if(tempNode!=null) {
						// merge with outer node
						initNode = StructInitializer.mergeNodes(initNode, tempNode);
					}
					if(nextType.isRedefined()) {
						nextType = ((RedefinedType)nextType).getReferencedType();
					} else {
						nextType = null;
					}
				} while (nextType != null);
				
				retVal = createStructInitializer(baseType, initNode);
			} else if (baseType.getType() == 1101) {
				// May be null if the variable has no array initialization of its own.
				Node varInitNode = initNode != null ? findArrayInitialization(initNode) : null;
	
				// find the outer most init node
				Type nextType = redefinedType;
				do {
					Node typeNode = nextType.getSymbol().getNode();
					Node tempNode = findArrayInitialization(typeNode);
					if(tempNode!=null) {
						// merge with outer node
						varInitNode = ArrayInitializer.mergeNodes(varInitNode, tempNode);
					}
					if(nextType.isRedefined()) {
						nextType = ((RedefinedType)nextType).getReferencedType();
					} else {
						nextType = null;
					}
				} while (nextType != null);
	
				// If no level of the chain has an array initialization, varInitNode stays null.
				retVal = createArrayInitializer(baseType, varInitNode);

			}
		} else{
			throw new InternalCompilerException("Could not find base type.");
		}
		
		// Null when the base type is neither elementary, enum, struct nor array.
		return retVal;
	}

	private Node findTypeInitNode(Type type, Node initNode) {
		Node retVal = initNode;
		boolean initNodeNeverFound = true;
		
		// Searches the type chain only if initNode is null, or if it is not a CONSTANT and has
		// fewer than two children; otherwise initNode is used as it is.
		if(initNode==null||(initNode.getNodes().size() < 2 && initNode.getType()!=NodeType.CONSTANT)) {
			
			while( type!=null && initNodeNeverFound) {
				
				Type nextType = type;
				Symbol usage = type.getSymbol(); 
				Node varInitNode = usage.getNode();
				
				if(varInitNode != null) {
					if(varInitNode.getNodes().size() > 0) {
						Node varInitT = varInitNode.getNodes().get(0);
						if(varInitT == null) {
							throw new InternalCompilerException("Node parameter must not be null");
						} else if(varInitT.getNodes().size() > 1) {
							// The first declaration in the chain whose first child has at least
							// two children supplies its second grandchild as the init node.
							retVal = varInitT.getNode(1);
							initNodeNeverFound = false;
						}
					}
				}
				
				type = null;
				
				if(nextType.getType()==1617) {
					type = ((RedefinedType)nextType).getReferencedType();
				}
			}
		}
		
		return retVal;
	}

	/**
	 * Find the initialization of a struct type
	 * 
	 * @param typeNode the type declaration node
	 * @return the struct initialization node or null
	 */
	private Node findStructInitialization(Node typeNode) {
		Node retVal = null;
		// Looks for STRUCTURE_INITIALIZATION as the first child of the first child of a type or
		// element declaration; any other node yields null.
		if(typeNode.getType()==NodeType.STRUCTURE_TYPE_DECLARATION) {
			Node temp = typeNode.getNode(0);
			if(temp==null) {
				throw new InternalCompilerException("Could not find temp node.");
			}
			Node tempNode = temp.getNode(0);
			if((tempNode!=null)&&(tempNode.getType()==NodeType.STRUCTURE_INITIALIZATION)) {
				retVal = tempNode;
			}
		} else if (typeNode.getType()==NodeType.STRUCTURE_ELEMENT_DECLARATION) {
			Node temp = typeNode.getNode(0);
			if(temp==null) {
				throw new InternalCompilerException("Could not find temp node.");
			}
			Node tempNode = temp.getNode(0);
			if((tempNode!=null)&&(tempNode.getType()==NodeType.STRUCTURE_INITIALIZATION)) {
				retVal = tempNode;
			}
		}
		return retVal;
	}

	/** Create an array initializer.
	 * 
	 * @param type the array type
	 * @param varInitNode the init node
	 * @return the initializer
	 */
	private AInitializer createArrayInitializer(Type type, Node varInitNode) {
		ArrayInitializer retVal = new ArrayInitializer(type, varInitNode, this);
		return retVal;
	}

	/** Create an enum initializer.
	 * 
	 * @param baseType the enum type
	 * @param node the init node
	 * @return the initializer
	 */
	private static AInitializer createEnumInitializer(Type baseType, Node node) {
		return new EnumInitializer(baseType, node);
	}

	private static AInitializer createElementaryInitializer(Type baseType, Node node) {
		return new ElementaryInitializer(baseType, node);
	}


	private StructInitializer createStructInitializer(Type baseType,
			Node varInitNode) {
		return new StructInitializer((StructType) baseType, varInitNode, this);
	}

	/**
	 * Combines the initialization written at the variable with the one inside its declaration
	 * node, then extracts for the symbol's type.
	 */
	public AInitializer extractTypeData(Symbol usage, Node initNode) {
		if(usage==null)
			throw new InternalCompilerException("Null pointer");
		Node varNode = usage.getNode();
		if(varNode==null)
			throw new InternalCompilerException("Null pointer");
		
		Node resultInitNode = null;
		Node extractedInitNode = null;
		boolean workOnVarNode = false;
		
		NodeType varNodeType = varNode.getType();
		switch(varNodeType) {
			case ARRAY_VAR_DECLARATION:			
			case STRUCTURED_VAR_DECLARATION:
				break;
			case STRUCTURED_VAR_INIT_DECL:
			case ARRAY_VAR_INIT_DECL:
				// separate out second child
				extractedInitNode = varNode.getNode(1);
				workOnVarNode = true;
				break;				
				
			case ARRAY_TYPE_DECLARATION:
			case STRUCTURE_TYPE_DECLARATION:
				// separate out first child
				extractedInitNode = varNode.getNode(0);
				workOnVarNode = true;
				break;				
			 default:
			 	// initNode is already null here, so this assignment changes nothing.
			 	if(initNode==null)
			 		extractedInitNode = initNode;
		}
		
		if(extractedInitNode!=null&&initNode!=null) {
			if(workOnVarNode) {
				Type symbolType = null;
				symbolType = usage.getType();
				if(symbolType.getType()==1151) {				
					if(initNode.getType()==NodeType.INITIALIZED_STRUCTURE) {
						// initializer set explicitly: merge the inner nodes
						initNode = initNode.getNode(0);
						extractedInitNode = extractedInitNode.getNode(0);
					} 
					initNode = StructInitializer.mergeNodes(initNode, extractedInitNode);
				} else if(symbolType.getType()==1101) {
					if(initNode.getType()==NodeType.ARRAY_SPEC_INIT) {
						// initializer set explicitly: merge the inner nodes
						initNode = initNode.getNode(1);
						extractedInitNode = extractedInitNode.getNode(1);
					}
					initNode = ArrayInitializer.mergeNodes(initNode, extractedInitNode);
				} else {
					throw new InternalCompilerException("Unexpected initializer Type");
				}
			}
			resultInitNode = initNode;
		} else {
			// Without both sides, the variable's own node wins over the one taken from the
			// declaration.
			resultInitNode = initNode != null ? initNode : extractedInitNode;
		}

		return extractTypeData(usage.getType(), resultInitNode);
	}
}
