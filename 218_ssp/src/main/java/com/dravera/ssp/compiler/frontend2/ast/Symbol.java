/*
 * Stores one symbol-table entry: an interned name, its declaring node, its type, and its storage
 * attributes. The attributes are the symbol class, edge, retain and direction codes (all Token
 * constants), plus location, channel, extension, constant and persistent flags. The nested
 * comparator orders symbols by a fixed rank of their symbol class, falling back to the symbol's
 * type when the class is not listed. toString renders the name and type followed by each attribute
 * that differs from the default the constructor sets.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Symbol of the symbol table.
 */
public class Symbol implements Serializable {

	/**
	 * Each enum's first constant (UNSPECIFIED or ANY) is the value the name constructor assigns,
	 * and toString leaves that value out of its output.
	 */
	public enum Location { UNSPECIFIED, INPUT, OUTPUT, MEMORY }
	public enum Channel { ANY, A, B }
	public enum Extension { UNSPECIFIED, EXTENDED, EXTENSION }
	
	/**
	 * Sorts symbols by symbol class, highest rank first.
	 */
	public static class SymbolClassComparator implements Comparator<Symbol> {
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public int compare(Symbol lhs, Symbol rhs) {
			// A null operand fails at once here, before rank reads any field, so the comparator
			// never treats null as a rank.
			if (lhs == null || rhs == null) {
				throw new NullPointerException();
			}
			// Subtracting the left rank from the right one sorts in descending order. For example,
			// lhs VAR_TEMP (4) against rhs VAR_INPUT (7) gives 7 - 4 = 3, so the input sorts
			// first. Ranks lie between 1 and 9, so the subtraction cannot overflow. Symbols with
			// equal rank compare as 0.
			return rank(rhs.symbolClass, rhs.getType()) - rank(lhs.symbolClass, lhs.getType());
		}
		
		/**
		 * Sort ranking for symbols.
		 * @param symbolClass		Symbol class to be assigned
		 * @param type				Pointer to the symbols type
		 * @return					Rank
		 */
		private int rank(int symbolClass, Type type) {
			int ret;
			// In this ranking VAR_OUTPUT (6) sits above VAR_IN_OUT (5). Any class not listed falls
			// to the default branch, which ranks by type instead.
			switch (symbolClass) {
				case Token.TOKEN_1007:
					ret = 9;
					break;
				case Token.VAR_EXTERNAL:
					ret = 8;
					break;
				case Token.VAR_INPUT:
					ret = 7;
					break;
				case Token.VAR_IN_OUT:
					ret = 5;
					break;
				case Token.VAR_OUTPUT:
					ret = 6;
					break;
				case Token.VAR_TEMP:
					ret = 4;
					break;
				case Token.ACCUMULATOR:
					ret = 1;
					break;
				default:
					// The default branch reads type, so a symbol reaching it needs a non-null
					// type. Function types rank 2, a type whose own symbol is named __accumulator
					// in any letter case ranks 1 like ACCUMULATOR, and everything else ranks 3.
					if (type instanceof FunctionType) {
						ret = 2;
					} else if (type.getSymbol()!=null && type.getSymbol().getName().equalsIgnoreCase("__accumulator")) {
						ret = 1;
					} else {
						ret = 3;
					}
					break;
			}
			return ret;
		}
		
	}
	
	private static final long serialVersionUID = 5314836798207380349L;

	private String name;
	private Node node;
	private Type type;
	/**
	 * These int attributes hold Token constants, and Token.UNKNOWN means unset. toString skips any
	 * of them that is still UNKNOWN.
	 */
	private int edgeState;
	private int retainState;
	private int symbolClass;
	private boolean constant;
	private Location location;
	private boolean persistent;
	private Channel channel;
	private int direction;
	private Extension extension;
	/**
	 * Read by toString only when extension is EXTENSION; it then names the symbol this one
	 * extends.
	 */
	private Symbol extendedVariable;
	
	/**
	 * Constructor.
	 * @param name				Name of the symbol
	 */
	public Symbol(String name) {
		super();
		// Both this constructor and setName intern the name, so every stored name has passed
		// through StringCache.intern.
		this.name = StringCache.intern(name);
		this.edgeState 			= Token.UNKNOWN;
		this.retainState 		= Token.UNKNOWN;
		this.symbolClass 		= Token.UNKNOWN;
		this.location 			= Location.UNSPECIFIED;
		this.extension 			= Extension.UNSPECIFIED;
		this.direction 			= Token.UNKNOWN;
		this.channel 			= Channel.ANY;
		this.persistent 		= false;
		this.constant 			= false;
		this.extendedVariable 	= null;
		this.node 				= null;
		this.type 				= null;
	}
	
	/**
	 * Copy constructor.
	 * @param copy				Symbol to be copied
	 */
	public Symbol(Symbol copy) {
		// The copy is shallow: node, type and extendedVariable are shared with the source. The
		// name needs no re-interning because it was already interned when set.
		this.channel 			= copy.getChannel();
		this.constant 			= copy.isConstant();
		this.direction 			= copy.getDirection();
		this.edgeState 			= copy.getEdgeState();
		this.extendedVariable 	= copy.getExtendedVariable();
		this.extension 			= copy.getExtension();
		this.location 			= copy.getLocation();
		this.name 				= copy.getName();
		this.node 				= copy.getNode();
		this.persistent 		= copy.isPersistent();
		this.retainState 		= copy.getRetainState();
		this.symbolClass 		= copy.getSymbolClass();
		this.type 				= copy.getType();
	}
	
	/**
	 * Name setter.
	 * @param name				Name to be assigned
	 */
	public void setName(String name) {
		this.name = StringCache.intern(name);
	}

	/**
	 * Name getter.
	 * @return					Name
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Node setter.
	 * @param node				Node to be assigned
	 */
	public void setNode(Node node) {
		this.node = node;
	}
	
	/**
	 * Node getter.
	 * @return					Node
	 */
	public Node getNode() {
		return this.node;
	}
	
	/**
	 * Type setter.
	 * @param type				Type to be assigned
	 */
	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Type getter.
	 * @return					Type
	 */
	public Type getType() {
		return this.type;
	}

	/**
	 * Assigns an edge state.
	 * @param edgeState			Edge state: R_EDGE, F_EDGE, UNKNOWN, ...
	 */
	public void setEdgeState(int edgeState) {
		this.edgeState = edgeState;
	}

	/**
	 * @return the edgeState, either R_EDGE, F_EDGE, or UNKNOWN
	 */
	public int getEdgeState() {
		return this.edgeState;
	}

	public void setRetainState(int retainState) {
		this.retainState = retainState;
	}

	public int getRetainState() {
		return this.retainState;
	}

	public void setSymbolClass(int symbolClass) {
		this.symbolClass = symbolClass;
	}

	public int getSymbolClass() {
		return this.symbolClass;
	}

	public void setConstant(boolean constant) {
		this.constant = constant;
	}

	public boolean isConstant() {
		return this.constant;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return this.location;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public boolean isPersistent() {
		return this.persistent;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public Channel getChannel() {
		return this.channel;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getDirection() {
		return this.direction;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

	public Extension getExtension() {
		return this.extension;
	}

	public void setExtendedVariable(Symbol extendedVariable) {
		this.extendedVariable = extendedVariable;
	}

	public Symbol getExtendedVariable() {
		return this.extendedVariable;
	}
	
	@Override
	public String toString() {
		// The output starts with the name, the type and the symbol-class token, then adds
		// "/"-separated flags. For example, a constant VAR_INPUT symbol x of type INT gives "x
		// (INT) VAR_INPUT/CONSTANT".
		String ret = this.name + " (" + this.type + ") ";
		ret += new Token(this.symbolClass);
		if (this.constant) {
			ret += "/" + new Token(Token.CONSTANT);
		}
		if (this.location != Location.UNSPECIFIED) {
			ret += "/" + this.location;
		}
		if (this.edgeState != Token.UNKNOWN) {
			ret += "/" + new Token(this.edgeState);
		}
		if (this.retainState != Token.UNKNOWN) {
			ret += "/" + new Token(this.retainState);
		}
		if (this.persistent) {
			ret += "/" + new Token(Token.PERSISTENT);
		}
		if (this.channel != Channel.ANY) { 
			ret += "/" + this.channel;
		}
		if (this.direction != Token.UNKNOWN) {
			ret += "/" + new Token(this.direction);
		}
		if (this.extension != Extension.UNSPECIFIED) {
			ret += "/" + this.extension;
			// An EXTENSION symbol also appends its extended variable's name, so that reference
			// must be set before toString is called.
			if (this.extension==Extension.EXTENSION) {
				ret += "-"+this.extendedVariable.getName();
			}
		}
		return ret;
	}

}
