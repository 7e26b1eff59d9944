/*
 * Builds the initial value of an elementary variable as a Number together with its ETypeData kind.
 * Without a node the value is the kind's default. A CONSTANT node supplies the value from a
 * numeric literal. A SIMPLE_SPEC_INIT node supplies the data type in its first child and an
 * optional literal in its second. mapTypeData turns the AST type into an ETypeData by type code or
 * by type name, and marks the initializer failsafe when the type is.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.Literal;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;

/**
 * An elementary data initializer holds the initial value of an elementary
 * type as a Number.
 */
public class ElementaryInitializer extends AInitializer {

	private static final long serialVersionUID = 5642597861708338587L;

	private Number value;
	/**
	 * Set only inside mapTypeData, so it stays false when initDefault picks FB_PTR or ACCUMULATOR
	 * without calling it.
	 */
	private boolean failsafe = false;

	/**
	 * If the node is not null, initialize the object from the ast node.
	 * otherwise init it from it's declaration.
	 */
	public ElementaryInitializer(Type type, Node node) {
		
		if (node == null){
			initDefault(type);
		} else {
			initFromNode(type, node);
		}
	}

	private void initFromNode(Type type, Node node) {
		switch (node.getType()) {
		case CONSTANT:
			initValueFromLiteral(node);
			// For CONSTANT the kind comes from the declared type passed in, not from anything in
			// the node.
			this.type = mapTypeData(type);
			
			break;
		case SIMPLE_SPEC_INIT:
			initFromSimpleSpec(node);
			break;
		default:
			throw new InternalCompilerException("Elementary Initializer expects a node of type CONSTANT");
		}
	}

	@Override
	public Number getValue() {
		return this.value;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ElementaryInitializer [value=");
		builder.append(value);
		builder.append(", type=");
		builder.append(type);
		builder.append("]");
		return builder.toString();
	}

	private void initValueFromLiteral(Node node) {
		// get value node
		Object dataNode = node.getData(0);

		// The first data item is cast to Literal and then to NumericLiteral, so a data item of
		// another class throws ClassCastException.
		if (dataNode != null) {
			// get subtype
			switch (((Literal) dataNode).getSubtype()) {
			case 1150:
			case 1175:
				// TODO: handle strings
				throw new InternalCompilerException("String functionality not implemented yet");
			default:
				value = ((NumericLiteral) dataNode).getValue();
			}
		} else {
			throw new InternalCompilerException("Could not find object.");
		}
	}

	private void initFromSimpleSpec(Node node) {
		Node simpleSpecNode = node.getNode(0);
		if (simpleSpecNode != null) {
			Type dataType = (Type) simpleSpecNode.getData(0);
			if (dataType != null) {
				this.type = mapTypeData(dataType); // sets type

				Node valueNode = node.getNode(1);
				// The literal is used only when the node has exactly two children; with one child,
				// or a null second child, the default for dataType applies.
				if (node.getNodes().size() == 2 && valueNode != null) {
					initValueFromLiteral(valueNode);
				} else {
					initDefault(dataType);
				} 
			} else {
				throw new InternalCompilerException("Could not find data type.");
			}
		} else {
			throw new InternalCompilerException("Could not find simple specification.");
		}

	}

	/**
	 * initializes the element according to its default value
	 */
	private void initDefault(Type dataType) {
		// POU and accumulator types are checked before mapTypeData, so their names never reach
		// ETypeData.valueOf.
		if (dataType.isPou()){
			type = ETypeData.FB_PTR;
		} else if (dataType.isAccu()){
			type = ETypeData.ACCUMULATOR;
		} else {
			type = mapTypeData(dataType);
		}
		
		if (type != null) {
			value = type.getDefaultValueObject();
		}
	}

	private ETypeData mapTypeData(Type dataType) {
		String dataTypeName;
		// A redefined type is mapped by its base type's name, so a type MY_INT derived from INT
		// maps as INT.
		if (dataType.isRedefined()) {
			dataTypeName = ((RedefinedType) dataType).getBaseTypeSymbol().getName();
		} else {
			dataTypeName = dataType.getSymbol().getName();
		}

		// The first four characters are cut off whatever they are, so a failsafe type named
		// SAFEINT maps by the name INT.
		if (dataType.isFailsafe()) {
			dataTypeName = dataTypeName.substring("safe".length());
			failsafe = true;
		}

		// The switch is on the type code, not the name; the three listed codes map directly, and
		// all other codes go by name, with TOD and DT accepted as short aliases.
		switch (dataType.getType()) {
		case 1156: {
			return ETypeData.TIME_OF_DAY;
		}
		case 1110: {
			return ETypeData.DATE_AND_TIME;
		}
		case 1128: {
			return ETypeData.FB_PTR;
		}
		default: {
			if (dataTypeName.equalsIgnoreCase("TOD")) {
				return ETypeData.TIME_OF_DAY;
			}
			if (dataTypeName.equalsIgnoreCase("DT")) {
				return ETypeData.DATE_AND_TIME;
			}
			// valueOf is case-sensitive and throws IllegalArgumentException when no constant has
			// exactly this name.
			return ETypeData.valueOf(dataTypeName);
		}
		}
	}

	@Override
	public boolean isFailsafe() {
		return this.failsafe;
	}

}
