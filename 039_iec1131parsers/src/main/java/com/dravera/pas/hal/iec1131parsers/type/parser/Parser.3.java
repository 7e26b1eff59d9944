package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Table-driven LR parser for type declarations. Each reduction method pops the nodes of its
 * right-hand side with topNodes and returns a one-element list holding the node that replaces
 * them.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Parser {

	// Raw list of parse-stack entries that topNodes pops from.
	protected ArrayList parseStack;
	ErrorRecovery errorRecovery = new ErrorRecovery(this);

	private Lexer lexer;

	// Starts over an empty list and stays bound to it, since the field is final.
	final ListIterator tokenIterator = new LinkedList().listIterator();
	private int currentPosition;
	private int columnNo;
	private Token currentToken;

	// Action kinds read from the action table; the four values must stay distinct.
	static final int ACTION_ERROR = 0;
	static final int ACTION_SHIFT = 1;
	static final int ACTION_REDUCE = 2;
	static final int ACTION_ACCEPT = 3;

	// Defaults to TYPE, so the VAR-only check in isVarOperatorContinuation stays off unless this
	// is changed.
	private ParserType parserType = ParserType.TYPE;

	// While this is null, isVarOperatorContinuation returns false.
	private Token lastToken = null;

	// The tables are static, so every Parser instance shares one set of tables.
	static int[][][] actionTable;

	static int[][][] gotoTable;

	static String[] literals;

	static int[] productionLengths;

	/**
	 * In a VAR parser, tells whether a function start token is followed by a
	 * conversion identifier or an arithmetic operator.
	 */
	private boolean isVarOperatorContinuation() throws LexerException,
			IOException {
		// With the default parserType of TYPE this always returns false. It is true only for a VAR
		// parser whose previous token was a function start and whose next token is a conversion
		// identifier or one of + - * / MOD.
		if (parserType.equals(ParserType.VAR) && lastToken != null
				&& lastToken instanceof TTkStartFunction
				&& (lexer.peek() instanceof TTkConvIdentifier
						|| lexer.peek() instanceof TTkAdd
						|| lexer.peek() instanceof TTkMul
						|| lexer.peek() instanceof TTkMod
						|| lexer.peek() instanceof TTkSub
						|| lexer.peek() instanceof TTkDiv)) {
			return true;
		}

		return false;
	}

	// Pops nothing from the stack. It builds an aspect holding one type section whose lists are
	// all null, so neither the section nor the aspect gets a position from its lists.
	ArrayList typeAspect() {
		ArrayList ret = new ArrayList();
		// PAspect
		LinkedList /* <PAspectElem> */elem___ = null;
		LinkedList /* <TextNode> */nl___ = null;
		// PTypeSection base
		LinkedList tn1___ = null;
		List ld___ = null;
		List sema___ = null;
		LinkedList typ___ = null;
		ATypeSection objB = new ATypeSection(tn1___, ld___, sema___, typ___);
		if (tn1___ != null && tn1___.size() > 0) {
			objB.setPos(((TextNode) tn1___.get(0)).getPos());
			objB.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (typ___ != null && typ___.size() > 0) {
			objB.setPosEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getPosEnd());
			objB.setLineEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getLineEnd());
		}

		// create typesElem from TypeSection
		ATypesElem typesElemSection = new ATypesElem(objB);
		// The wrapper copies the section's extent, so both nodes report the same position.
		typesElemSection.setPos(objB.getPos());
		typesElemSection.setLine(objB.getLine());
		typesElemSection.setPosEnd(objB.getPosEnd());
		typesElemSection.setLineEnd(objB.getLineEnd());
		if (typesElemSection != null) {
			if (elem___ == null) {
				// Created lazily, so the aspect always gets a one-element list here.
				elem___ = new LinkedList();
			}
			elem___.add(typesElemSection);
		}

		AAspect obj = new AAspect(elem___, nl___);

		if (elem___ != null && elem___.size() > 0) {
			obj.setPos(((TextNode) elem___.get(0)).getPos());
			obj.setLine(((TextNode) elem___.get(0)).getLine());
		}
		if (nl___ != null && nl___.size() > 0) {
			obj.setPosEnd(((TextNode) nl___.get(nl___.size() - 1)).getPosEnd());
			obj.setLineEnd(((TextNode) nl___.get(nl___.size() - 1))
					.getLineEnd());
		}
		ret.add(obj);
		return ret;
	}

	// Pops one symbol, whose first node must be a LinkedList; anything else throws
	// ClassCastException at the cast below.
	ArrayList typeSectionAspect() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		// PAspect
		LinkedList /* <PAspectElem> */elem___ = null;
		LinkedList /* <TextNode> */nl___ = null;
		// PTypeSection base
		LinkedList tn1___ = null;
		// ld___ and sema___ are never filled in this method and reach the section as null.
		List ld___ = null;
		List sema___ = null;
		LinkedList typ___ = null;
		LinkedList tmpList;
		ATypeSection objB;
		ATypesElem typesElemSection;

		tmpList = (LinkedList) t.get(0);
		if (tmpList != null) {
			if (tn1___ == null) {
				// The popped list itself becomes the section's list, with no copy made, so both
				// refer to the same list.
				tn1___ = tmpList; // create new
			} else {
				tn1___.addAll(tmpList); // append
			}
		}

		// ld___, sema___ and typ___ are still null here, so the end position is never taken from
		// typ___.
		objB = new ATypeSection(tn1___, ld___, sema___, typ___);

		if (tn1___ != null && tn1___.size() > 0) {
			objB.setPos(((TextNode) tn1___.get(0)).getPos());
			objB.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (typ___ != null && typ___.size() > 0) {
			objB.setPosEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getPosEnd());
			objB.setLineEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getLineEnd());
		}

		// create typesElem from TypeSection
		typesElemSection = new ATypesElem(objB);
		typesElemSection.setPos(objB.getPos());
		typesElemSection.setLine(objB.getLine());
		typesElemSection.setPosEnd(objB.getPosEnd());
		typesElemSection.setLineEnd(objB.getLineEnd());
		if (typesElemSection != null) {
			if (elem___ == null) {
				elem___ = new LinkedList();
			}
			elem___.add(typesElemSection);
		}

		PAspect obj = new AAspect(elem___, nl___);

		if (elem___ != null && elem___.size() > 0) {
			obj.setPos(((TextNode) elem___.get(0)).getPos());
			obj.setLine(((TextNode) elem___.get(0)).getLine());
		}
		if (nl___ != null && nl___.size() > 0) {
			obj.setPosEnd(((TextNode) nl___.get(nl___.size() - 1)).getPosEnd());
			obj.setLineEnd(((TextNode) nl___.get(nl___.size() - 1))
					.getLineEnd());
		}

		// A single node from the stack replaces the extent taken from the element list.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// A block with no elements. tn1___ stays null, so the extent comes only from the opening
	// symbol t and the closing nl.
	ArrayList typeBlock() {
		ArrayList ret = new ArrayList();
		// nodes are popped last symbol first
		ArrayList nl = topNodes();
		ArrayList t = topNodes();

		// PTypeBlock base
		LinkedList tn1___ = null;
		PTypeBlock obj = new ATypeBlock(tn1___);
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPos(((TextNode) tn1___.get(0)).getPos());
			obj.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPosEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getPosEnd());
			obj.setLineEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getLineEnd());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Pops three symbols in reverse source order: the closing nl, the element list cb, then the
	// opening t.
	ArrayList typeBlockWithElems() {
		ArrayList ret = new ArrayList();
		// nodes are popped last symbol first
		ArrayList nl = topNodes();
		ArrayList cb = topNodes();
		ArrayList t = topNodes();

		// PTypeBlock base
		LinkedList tn1___ = null;
		LinkedList tmpList;

		// cb must hold a LinkedList of elements; the block takes that list as it is.
		tmpList = (LinkedList) cb.get(0);
		if (tmpList != null) {
			if (tn1___ == null) {
				tn1___ = tmpList; // create new
			} else {
				tn1___.addAll(tmpList); // append
			}
		}

		PTypeBlock obj = new ATypeBlock(tn1___);
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPos(((TextNode) tn1___.get(0)).getPos());
			obj.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPosEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getPosEnd());
			obj.setLineEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getLineEnd());
		}

		// These assignments run after the element-based ones on purpose, so the block spans its
		// opening and closing tokens and not only its elements.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// The popped declaration is passed through unchanged. obj is t.get(0) itself, so the two
	// blocks below copy its extent onto itself.
	ArrayList typeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		PTypeDecl obj = (PTypeDecl) (t.get(0));

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList arrayTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		// Must be a PArrayType; any other node throws ClassCastException.
		PArrayType base = (PArrayType) (t.get(0));
		// wrap the array type in a type declaration with the same extent
		PTypeDecl obj = new AArrayTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		// t.get(0) is base here, so this sets the same values again.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList structureTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		PStructureType base = (PStructureType) (t.get(0));
		// wrap the structure type in a type declaration with the same extent
		PTypeDecl obj = new AStructureTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList stringTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PStringType base = (PStringType) (t.get(0));
		// wrap the string type in a type declaration with the same extent
		PTypeDecl obj = new AStringTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Builds exactly what stringTypeDecl builds: an AStringTypeDecl with the popped string type's
	// extent.
	ArrayList stringTypeDeclVariant() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PStringType base = (PStringType) (t.get(0));
		// wrap the string type in a type declaration with the same extent
		PTypeDecl obj = new AStringTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList simpleTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PSimpleType base = (PSimpleType) (t.get(0));
		// wrap the simple type in a type declaration with the same extent
		PTypeDecl obj = new ASimpleTypeDecl(base);

		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList subrangeTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PSubrangeType base = (PSubrangeType) (t.get(0));
		// wrap the subrange type in a type declaration with the same extent
		PTypeDecl obj = new ASubrangeTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList enumeratedTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PEnumeratedType base = (PEnumeratedType) (t.get(0));
		// wrap the enumerated type in a type declaration with the same extent
		PTypeDecl obj = new AEnumeratedTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList userTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PUserType base = (PUserType) (t.get(0));
		// wrap the user type in a type declaration with the same extent
		PTypeDecl obj = new AUserTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Pops four symbols in reverse source order: identifier, separator, type reference, trailing
	// nl. The separator is dropped and the default assignment is null.
	ArrayList userType() {
		ArrayList ret = new ArrayList();
		// nl___
		ArrayList nl = topNodes();
		// TypeRef
		ArrayList ref = topNodes();
		// separator, not kept
		topNodes();
		// TkIdentifier
		ArrayList ti = topNodes();
		// The identifier must be a single TTkIdentifier node; a list in this slot fails the cast.
		TTkIdentifier tiO = (TTkIdentifier) ti.get(0);
		PTypeReference refO = (PTypeReference) ref.get(0);
		PUserType usrT = new AUserType(tiO, refO, null);
		usrT.setPos(tiO.getPos());
		usrT.setLine(tiO.getLine());
		// The end starts at the identifier. It moves to nl's end only when nl's first node is a
		// single node and not a list.
		usrT.setPosEnd(tiO.getPosEnd());
		usrT.setLineEnd(tiO.getLineEnd());

		if (!(ti.get(0) instanceof LinkedList)) {
			usrT.setPos(((TextNode) ti.get(0)).getPos());
			usrT.setLine(((TextNode) ti.get(0)).getLine());
		}

		// If nl holds a list, the extent still ends at the identifier.
		if (!(nl.get(0) instanceof LinkedList)) {
			usrT.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			usrT.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(usrT);
		return ret;
	}

	// Same as userType with a default assignment between the type reference and nl, so five
	// symbols are popped.
	ArrayList userTypeWithDefault() {
		ArrayList ret = new ArrayList();
		// nl___
		ArrayList nl = topNodes();
		// pDefaultAssignment
		ArrayList pDefaultAssignment = topNodes();
		// TypeRef
		ArrayList ref = topNodes();
		// separator, not kept
		topNodes();
		// TkIdentifier
		ArrayList ti = topNodes();
		TTkIdentifier tiO = (TTkIdentifier) ti.get(0);
		PTypeReference refO = (PTypeReference) ref.get(0);
		// The symbol popped just after nl must be a PDefaultAssignment, or the cast throws.
		PDefaultAssignment defA = (PDefaultAssignment) pDefaultAssignment.get(0);
		PUserType usrT = new AUserType(tiO, refO, defA);
		usrT.setPos(tiO.getPos());
		usrT.setLine(tiO.getLine());
		// The end starts at the default assignment. nl's end replaces it below when nl's first
		// node is a single node.
		usrT.setPosEnd(defA.getPosEnd());
		usrT.setLineEnd(defA.getLineEnd());

		if (!(ti.get(0) instanceof LinkedList)) {
			usrT.setPos(((TextNode) ti.get(0)).getPos());
			usrT.setLine(((TextNode) ti.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			usrT.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			usrT.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(usrT);
		return ret;
	}

}
