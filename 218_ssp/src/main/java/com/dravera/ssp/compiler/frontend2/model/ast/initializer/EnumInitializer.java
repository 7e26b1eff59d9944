/*
 * Computes the initial value of an enumerated variable as the zero-based position of its value
 * among the enum type's symbols. With no initializer node, it searches the type's declaration for
 * the ENUMERATED_SPEC_INIT subtree and uses that subtree's second child. Otherwise the kind of the
 * initializer node decides which node holds the identifier. When no identifier matches, the index
 * keeps its starting value of 0, so the first enum value is the default.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * The ENUM Initializer initializes unit with default enum values
 */
public class EnumInitializer extends AInitializer {

	private static final long serialVersionUID14 = 6754801972287159050L;

	/**
	 * Zero-based position of the chosen value; getValue returns it boxed as an Integer.
	 */
	int index = 0;

	public EnumInitializer( Type enumType, Node initial ) {
		this.type = ETypeData.ENUM;
		if (enumType.getSymbol() != null) {
			this.name = enumType.getSymbol().getName();
		}

    // The first child of the type symbol's declaration node; only the SIMPLE_SPEC_INIT case uses
    // it.
    Node enumTypeNode = null;
    if (enumType.getSymbol() != null)
      enumTypeNode = enumType.getSymbol().getNode().getNode(0);

		if (initial == null) {
			initFromDeclaration(enumType);
		} else {
			switch (initial.getType()) {
			// A CONSTANT node leaves index at 0.
			case CONSTANT:
				break;
			case SIMPLE_SPEC_INIT:
				setIndexFromNode(enumType, enumTypeNode);
				break;
			// The identifier sits in the second child; the missing break lets the ENUMERATED_VALUE
			// case read it.
			case ENUMERATED_SPEC_INIT:
				initial = initial.getNode(1);
			case ENUMERATED_VALUE: // fall through
				setIndexFromNode(enumType, initial);
				break;
			default:
				throw new InternalCompilerException("Different node type for enumeration initializer expected");
			}
		}
	}

	private void setIndexFromNode(Type enumType, Node node) {

		// A null node leaves index unchanged.
		if (node != null) {
			// check node type
			if (enumType.getType() == 1005) {
				Collection<Symbol> symbolCollection = ((EnumType) enumType).getNamespace().getSymbols();

				String enumIdentifier = "";

				// An ENUMERATED_SPEC_INIT node keeps its identifier in its second child; any other
				// node is expected to carry it as its first data item.
				if (node.getType() == NodeType.ENUMERATED_SPEC_INIT) {
					node = node.getNode(1);
					if (node != null) {
						enumIdentifier = (String) node.getData(0);
					}
				} else {
					enumIdentifier = (String) node.getData(0);
				}

				if ((enumIdentifier != null) && !enumIdentifier.isEmpty()) {
					int i = 0;
					// The match is case-sensitive and counts in the namespace's iteration order;
					// for values RED, GREEN and BLUE, the identifier GREEN gives index 1, and an
					// unmatched name leaves index unchanged.
					for (Symbol symbol : symbolCollection) {
						if (symbol.getName().equals(enumIdentifier)) {
							index = i;
							return;
						}
						i++;
					}
				}
			} else {
				throw new InternalCompilerException("Enumeration type expected");
			}
		}
	}

	public EnumInitializer( Type type, LinkedHashMap<String, Node> nodes ) {

	}

	/**
	 * A type without a symbol leaves index at 0; a declaration node of any other kind throws.
	 */
	private void initFromDeclaration( Type enumType ) {
		Symbol symbol = enumType.getSymbol();
		if (symbol != null) {
			Node declarationNode = symbol.getNode();
			switch (declarationNode.getType()) {
			case ENUMERATED_TYPE_DECLARATION:
				Node enumSpecNode = findNodeOfType(declarationNode, NodeType.ENUMERATED_SPEC_INIT);
				if (enumSpecNode != null) {
					enumSpecNode = enumSpecNode.getNode(1);
					setIndexFromNode(enumType, enumSpecNode);
				} else {
					throw new InternalCompilerException("Enum initializer value not found");
				}
				break;
			default:
				throw new InternalCompilerException("Different node type expected for enum initialization");
			}
		}
	}

	/**
	 * Depth-first, pre-order search that returns the first node of the given kind, visiting
	 * children in list order.
	 */
	private Node findNodeOfType( Node node, NodeType type ) {
		if (node != null) {
			if (node.getType() == type) {
				return node;
			} else {
				for( Node subNode : node.getNodes() ) {
					Node result = findNodeOfType(subNode, type);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EnumInitializer [value=");
		builder.append(index);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public Number getValue() {
		return new Integer(index);
	}

}
