/*
 * Builds a flat initializer for an array type: the dimensions come from the ArrayType, and the
 * elements are kept as InitContainers, each pairing a repeat count with an element initializer
 * produced by the extractor callback. Initializer nodes from a declaration and from the array's
 * type definition are combined by mergeNodes, which aligns both element lists position by position
 * using their repeat counts. Where both lists supply a position, the lower node's value wins, and
 * nested array or structure initializers are merged recursively. fillElements then turns the
 * merged node into containers and appends one default run for every position not explicitly
 * initialized.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ArrayInitializer extends AInitializer {

	private static final long serialVersionUID = 8374895836954510621L;
	/**
	 * One Range per dimension, in the order the ArrayType reports them; its element product gives
	 * the total element count.
	 */
	List<Range> dimensions;
	/**
	 * Runs of elements in array order: explicit entries first, then at most one trailing run of
	 * default values.
	 */
	private List<InitContainer> initElements;

	public ArrayInitializer(Type startSymbolType , Node initNode, IExtractorCallBack extractor) {
		this.type = ETypeData.ARRAY;
		dimensions = new ArrayList<Range>();
		this.initElements = new ArrayList<InitContainer>();
		// A redefined type is resolved to its base because fillElements casts the type to
		// ArrayType.
		if (startSymbolType.isRedefined()) {
			startSymbolType = ((RedefinedType)startSymbolType).getBaseType();
			if (startSymbolType == null) {
				throw new InternalCompilerException("Could not find type");
			}
		}
		Symbol typeSymbol = startSymbolType.getSymbol();
		
		if (typeSymbol != null) {
			this.name = StringCache.intern(typeSymbol.getName());
			Node typeSymbolInitNode = typeSymbol.getNode().getNode(0);
			
			if (typeSymbolInitNode != null) {
				switch (typeSymbolInitNode.getType()) {
				// ARRAY_SPEC_INIT keeps only child 1, which holds the initialization list;
				// ARRAY_INITIALIZATION is used as is, and any other node type is rejected.
				case ARRAY_SPEC_INIT:
					typeSymbolInitNode = typeSymbolInitNode.getNode(1);
					break;

				case ARRAY_INITIALIZATION:					
					break;
				default:
					throw new InternalCompilerException("unexpected node type");
				}
			}
			
			if (initNode != null) {
				switch (initNode.getType()) {
				case ARRAY_SPEC_INIT:
					initNode = initNode.getNode(1);
					break;

				case ARRAY_INITIALIZATION:					
					break;
				default:
					throw new InternalCompilerException("unexpected node type");
				}
			}
			
			// initNode is passed as the lower node, so explicitly given element values take
			// precedence over the defaults in the type definition.
			Node mergedNode = ArrayInitializer.mergeNodes(initNode,typeSymbolInitNode);
			this.fillElements(startSymbolType, mergedNode, extractor);
		} else {
			// Without a type symbol there are no type defaults to merge, so the given node is used
			// alone.
			this.fillElements(startSymbolType, initNode, extractor);
		}
	}

	public List<Range> getDimensions() {
		return (this.dimensions);
	}

	private void initFromSymbol(Symbol symbol, Node initNode,IExtractorCallBack extractor) {
		Type symbolType = symbol.getType();
		this.fillElements(symbolType, initNode,extractor);
	}

	/**
	 * Converts one initializer node into containers, calling the extractor once per written
	 * element run with that element's inner value node.
	 */
	private void fillElements(Type symbolType, Node initNode, IExtractorCallBack extractor) {
		Node arrayInitNode = null;
		long initCount = 0;

		if (initNode != null) {
			switch (initNode.getType()) {
			case ARRAY_SPEC_INIT:
				arrayInitNode = initNode.getNode(1);
				break;

			case ARRAY_INITIALIZATION:
				arrayInitNode = initNode;
				break;

			default:
				throw new InternalCompilerException("Unexpected node type");
			}
		}

		// The cast requires an array type; any other type throws ClassCastException here.
		ArrayType type = (ArrayType)symbolType;
		int numDims = type.getNumDims();
		for (int counter = 0; counter < numDims; counter++) {
			Range dim = type.getDim(counter);
			this.dimensions.add(dim);
		}
		
		long maximumAmount = ArrayIndexHandler.getElements(this.dimensions);

		Type baseType = type.getBase();

		if (arrayInitNode != null) {
			for (Node element : arrayInitNode.getNodes()) {
				Node elementNode = element.getNode(0);
				// The repeat comes from the element's first data item and defaults to 1; for
				// example, elements [2(5), 7] in a 5-element array give containers (2, 5) and (1,
				// 7) with initCount 3.
				long repeat = repeatCount(element);
				initCount += repeatCount(element);
				AInitializer init = extractor.extractTypeData(
						baseType, getInitializerNode(elementNode));
				InitContainer initContainer = new InitContainer(repeat, init);
				this.getInitElements().add(initContainer);

			}
		}

		// Elements without explicit initializer get the base type's default
		long remaining = maximumAmount - initCount;
		// Continuing the example, 5 - 3 = 2 positions remain and get one default container with
		// repeat 2; if the explicit runs reach or exceed the total, no remainder is added.
		if(remaining > 0){
		InitContainer initContainer = createRemainder(baseType, remaining, extractor);
		this.getInitElements().add(initContainer);		
		}
	}


	/**
	 * Both optional nodes under keys "1" and "2" must be ARRAY_INITIALIZATION, and the symbol type
	 * must be 1101; node1 is merged as the lower node, so its values win over node2's.
	 */
	public ArrayInitializer(Symbol symbol, LinkedHashMap<String, Node> initNodes, TypeDataExtractor extractor) {//for initializing local symbols
		this.type = ETypeData.ARRAY;
		Node initNode = null;
		Type symbolType = symbol.getType();
		if (initNodes != null) {
			Node node1 = initNodes.get("1");
			Node node2 = initNodes.get("2");

			if (((node1 != null) && (node1.getType() != NodeType.ARRAY_INITIALIZATION))
					|| ((node2 != null) && (node2.getType() != NodeType.ARRAY_INITIALIZATION))||(symbolType.getType()!=1101)) {
				throw new InternalCompilerException(
						"Expected node type ARRAY_INITIALIZATION");
			}
			initNode = mergeNodes(node1, node2);
		}
		
		// The symbol's declaration must start with an ARRAY_SPEC_INIT node, otherwise construction
		// fails.
		Node startNode = symbol.getNode().getNode(0);
		if (startNode != null && startNode.getType() == NodeType.ARRAY_SPEC_INIT) {
			
			Object object = startNode.getData(0);
			if (object instanceof ArrayType) {
				ArrayType dataArrayType = (ArrayType)object;
				if (dataArrayType.getSymbol() != null) {
					Node dataArraySpecNode = dataArrayType.getSymbol().getNode().getNode(0);
					if (dataArraySpecNode == null) {
						throw new InternalCompilerException("Could not find temp node.");
					}

					// If the declared array type has its own symbol, that type's initialization
					// list is merged underneath, with the key-based result as the lower node.
					initNode = ArrayInitializer.mergeNodes(initNode,dataArraySpecNode.getNode(1));
				}
			}

			this.initFromSymbol(symbol,initNode,extractor);
		} else {
			throw new InternalCompilerException("Expected node of type 'ARRAY_SPEC_INIT'");
		}

	}

	/**
	 * A null side returns the other side unchanged; both sides must have the same node type, and
	 * only ARRAY_INITIALIZATION pairs produce a merged node, while other equal types return null.
	 * Example: lower [3(A)] and top [B, 4(C)] give [A, 2(A), 2(C)], because positions 0..2 take A
	 * and the tail of C beyond position 3 is copied.
	 */
	public static Node mergeNodes(Node lower, Node top) {
		Node ret = null;

		if (lower == null || top == null) {
			ret = (lower == null ? top : lower);
		} else {
			NodeType nodeType = lower.getType();
			if (nodeType != top.getType()) {
				throw new InternalCompilerException(
						"Only nodes of the same type can be merged");
			}
			if (nodeType == NodeType.ARRAY_INITIALIZATION) {
				ret = new Node(NodeType.ARRAY_INITIALIZATION);
				int topIdx = 0;
				int currentIdx = 0;
				LinkedList<Node> topNodes = top.getNodes();

				for (Node lowerNode : lower.getNodes()) {
					Node lowerInitNode = lowerNode.getNode(0);

					int lowerRepeat = repeatCount(lowerNode);

					while (currentIdx < lowerRepeat) {
						// Looks up the top element at absolute position topIdx + currentIdx,
						// splitting a top run if that position falls inside it.
						Node topNode = elementAt(topNodes, topIdx + currentIdx);
						if (topNode == null) {
							// Top has no more positions, so the rest of the lower run is emitted
							// unchanged.
							Node mergeRet = repeatedElement(
									lowerRepeat - currentIdx, lowerNode);
							ret.addNode(mergeRet);
							currentIdx = lowerRepeat;

						} else {
							int topNodeCount = repeatCount(topNode);

							int repeats;
							// A top run longer than the lower run's remainder is cut to that
							// remainder, so the merged output never covers more positions than the
							// lower run.
							if (topNodeCount > lowerRepeat - currentIdx) {
								topNode = repeatedElement(lowerRepeat
										- currentIdx, topNode);
								repeats = lowerRepeat - currentIdx;
								currentIdx = lowerRepeat;
							} else {
								repeats = topNodeCount;
								currentIdx += topNodeCount;
							}

							// We now have both nodes, we now try to merge them.

							Node topInitNode = topNode.getNode(0);
							Node mergedInitNode = null;
							if (lowerInitNode == null || topInitNode == null) {
								// If only one side has an initializer, that side is used; if
								// neither has, the lower element node itself is used.
								mergedInitNode = lowerInitNode == null ? (topInitNode == null ? lowerNode
										: topInitNode)
										: lowerInitNode;

							} else {
								Node lowerStart = lowerInitNode.getNode(0);
								Node topStart = topInitNode.getNode(0);
								if (lowerStart != null && topStart != null) {
									NodeType subTypeCheck = lowerStart.getType();
									if (topStart.getType() != subTypeCheck) {
										throw new InternalCompilerException(
												"Different initializer nodes");
									}

									if (subTypeCheck == NodeType.ARRAY_INITIALIZATION) {
										mergedInitNode = ArrayInitializer.mergeNodes(
												lowerStart, topStart);
									} else if (subTypeCheck == NodeType.STRUCTURE_INITIALIZATION) {
										mergedInitNode = StructInitializer.mergeNodes(
												lowerStart, topStart);
									} else {
										// For plain values the lower initializer wins. If either
										// side's inner node is null, mergedInitNode stays null and
										// the exception below is thrown.
										mergedInitNode = lowerInitNode;
									}

								}
							}
							
							Node wrappedNode = wrapElement(mergedInitNode);
							if (wrappedNode == null) {
								throw new InternalCompilerException(
										"Missing initializer data");
							}

							// The merged element is given the repeat count of the aligned span, so
							// the output covers exactly the positions consumed.
							if (repeats != repeatCount(wrappedNode)) {
								wrappedNode = repeatedElement(repeats,
										wrappedNode);
							}

							ret.addNode(wrappedNode);
						}
					}

					// Advances the top position by the lower run's length, so each lower run lines
					// up with the same positions in top.
					topIdx += lowerRepeat;
					currentIdx = 0;
				}

				// Now we just add the remaining initializer nodes from the
				// upper
				// tree
				List<Node> copyTail = copyInitializerNodes(top.getNodes(),
						topIdx);
				for (Node copyNode : copyTail) {
					ret.addNode(copyNode);
				}
			}

		}

		return (ret);

	}

	/**
	 * Normalizes a merged node into the ARRAY_INITIAL_ELEMENTS shape that repeatCount and
	 * getNode(0) expect. A bare ARRAY_INITIAL_ELEMENT is wrapped once, a value node is wrapped
	 * twice, and null stays null.
	 */
	private static Node wrapElement(Node mergedInitNode) {
		Node ret = null;

		if (mergedInitNode != null) {
			switch (mergedInitNode.getType()) {

			case ARRAY_INITIAL_ELEMENT:
				break;

			case ARRAY_INITIAL_ELEMENTS:
				ret = mergedInitNode;
				break;

			case ARRAY_INITIALIZATION:
			case STRUCTURE_INITIALIZATION:
			case ENUMERATED_VALUE:
			case CONSTANT:
				Node arrayInit = new 	Node(NodeType.ARRAY_INITIAL_ELEMENT);
				arrayInit.addNode(mergedInitNode);
				mergedInitNode = arrayInit;
				break;

			default:
				throw new InternalCompilerException("Unexpected node type");
			}

			if (ret == null) {
				ret = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
				ret.addNode(mergedInitNode);
			}
		}
		return (ret);
	}

	/**
	 * Returns the elements that start at position maximum or later. A run straddling that position
	 * is cut to its tail; for example, a run of 4 starting at 1 with maximum 3 yields a run of 2.
	 * Raising maximum by each added run keeps it equal to currentIdx, so every later run is added
	 * whole.
	 */
	public static List<Node> copyInitializerNodes(List<Node> src, int maximum) {
		if (src == null) {
			return (Collections.<Node> emptyList());
		}
		List<Node> ret = new ArrayList<Node>();
		int currentIdx = 0;
		for (Node node : src) {
			int repeat = repeatCount(node);
			if (maximum == currentIdx) {
				ret.add(node);
				maximum += repeat;
			} else if (maximum < currentIdx + repeat) {
				int diff = (currentIdx + repeat) - maximum;
				ret.add(repeatedElement(diff, node));
				maximum += diff;
			}

			currentIdx += repeat;

		}

		return (ret);
	}

	/**
	 * Copies only the first child; the repeat is stored only when it is above 1, so repeatCount
	 * reads a missing count as 1.
	 */
	private static Node repeatedElement(int repeat, Node newNode) {
		Node element = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
		Node data = newNode.getNode(0);
		if (data != null) {
			element.addNode(data);
		}

		if (repeat > 1) {
			element.addData(new BigDecimal(repeat));
		}

		return (element);
	}

	/**
	 * Returns null past the end of the list, the node itself when a run starts exactly at the
	 * position, or a new node holding the rest of the run otherwise.
	 */
	private static Node elementAt(LinkedList<Node> topNodes, int maximum) {
		int currentIdx = 0;
		if (topNodes != null) {
			for (Node node : topNodes) {
				int repeat = repeatCount(node);
				if (maximum == currentIdx) {
					return (node);
				} else if (maximum < currentIdx + repeat) {
					return (repeatedElement(((currentIdx + repeat) - maximum),
							node));
				}

				currentIdx += repeat;
			}
		}

		return (null);
	}

	private InitContainer createRemainder(Type baseType,long remaining, IExtractorCallBack extractor) {        
		long repeat = remaining;
		// A null node asks the extractor for the base type's default initializer.
		AInitializer init = extractor.extractTypeData(baseType, (Node) null);

		InitContainer ret = new InitContainer(repeat, init);

		return (ret);
	}

	private Node getInitializerNode(Node element) {
		if (element != null) {
			return (element.getNode(0));
		}

		return (null);
	}

	/**
	 * Missing or empty data means a single element; otherwise the first data item must be a
	 * BigDecimal.
	 */
	private static int repeatCount(Node element) {
		if (element.getData() == null || element.getData().isEmpty()) {
			return (1);
		}
		BigDecimal decimal = (BigDecimal) element.getData(0);
		return (decimal.intValue());
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("ArrayInitializer [" + "\n");
		for (InitContainer container : this.getInitElements()) {
			builder.append("R:" + container.getRepeat() + ", V:"
					+ container.getData().toString());
			builder.append("\n");
		}

		builder.append("]");

		return builder.toString();
	}

	/**
	 * Replaces the list that fillElements appends to; getInitElements returns that list itself,
	 * not a copy.
	 */
	public void setInitElements(LinkedList<InitContainer> initElements) {
		this.initElements = initElements;
	}

	public List<InitContainer> getInitElements() {
		return this.initElements;
	}

	/**
	 * As a non-static inner class, each container holds a reference to its enclosing
	 * ArrayInitializer, which is serialized along with it.
	 */
	public class InitContainer implements Serializable {
		private static final long serialVersionUID = -3287943442621066761L;

		private long repeat;
		private AInitializer data;
		public InitContainer(long repeat, AInitializer data) {
			this.repeat = 1;
			this.data = null;
			this.setData(data);
			this.setRepeat(repeat);
		}

		public void setRepeat(long repeat) {
			this.repeat = repeat;
		}

		public long getRepeat() {
			return this.repeat;
		}

		public void setData(AInitializer data) {
			this.data = data;
		}

		public AInitializer getData() {
			return this.data;
		}
	}

}
