/*
 * Recursive-descent parser that turns source documents into an AstRoot of Node trees and enters
 * declared symbols into namespaces as it goes. Parsing runs in two passes: parseDocument reads a
 * document's declaration text and stores a ParserState snapshot under the document name, and
 * parseDocumentBody later resumes from that snapshot to parse the IL or ST code text and append it
 * to the same POU node. The parse methods inspect currentToken, consume tokens through nextToken
 * or expect, and choose between alternatives by lookahead with saveState/restoreState or
 * peekUntil. Symbols go either into the innermost namespace on namespaceStack or into the shared
 * builtin namespace kept in ResolveData, which also collects all declared symbols, call records
 * and function types with placeholder return types. After a body is parsed, hidden variable
 * declarations are appended for edge inputs, called non-standard functions and IL accumulators.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Namespace;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.PouNode;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.InitValueExtractor;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ConfigurationType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionBlockType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ProgramType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ResourceType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.TaskType;
import com.dravera.ssp.compiler.frontend2.parser.parser.RetainInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;

/**
 * The entry points parseDeclarationOnly, splittedParse and splittedParseConfigOnly each create a
 * fresh namespaceStack holding one global namespace and a fresh builtin namespace, and register
 * the builtin types before reading any document. parseCode does not reset anything: it continues
 * from the ParserState snapshots, namespaces and AST left by a previous declaration pass, so it
 * must run after parseDeclarationOnly.
 */
public class Parser {

    private final Logger logger = Logger.getLogger(InitValueExtractor.class);

    /**
     * Snapshots keyed by document name. parseDocument writes one at the end of each declaration
     * part (scanner, saved tokens, namespace stack, edge variables, called functions, accumulator
     * counters), and parseDocumentBody reads it back to continue with that document's code text.
     */
    private HashMap<String, ParserState> parserStates = new HashMap<>();

    private Scanner scanner;
    /**
     * The lookahead token. Parse methods decide on it and leave it on the first token after what
     * they consumed, so the caller sees the token that follows the construct.
     */
    private Token currentToken;
    /**
     * Stack of token copies pushed by saveState and popped by restoreState, paired with the
     * scanner's save and restore. Declaration blocks push an entry just before their closing token
     * without popping it, so parseIlInstructionList can later rewind to that point.
     */
    private LinkedList<Token> savedTokens;

    /**
     * Scopes for symbols declared with namespace kind 1; the head is the innermost one. Struct,
     * function, function block and program declarations push their type's namespace while their
     * declarations are parsed and pop it afterwards.
     */
    private LinkedList<Namespace> namespaceStack;

    private boolean channelAActive;

    /**
     * Type of the document being parsed; it selects IL or ST body parsing, and DECLARATION_ONLY
     * makes function block and program declarations skip their body.
     */
    private EDocumentType documentType = null;
    /**
     * Switches the dialect: extra builtin types, empty VAR blocks, the 1205 persistence token,
     * extension declarations and a different dispatch for VAR blocks in many methods.
     */
    private final boolean extendedMode;
    /**
     * When false, nextToken and peekUntil discard tokens of type 1002. IL parsing sets it to true
     * because the IL grammar methods consume 1002 tokens as the Line_break of their grammar
     * comments.
     */
    private boolean skipWhitespace;

    /**
     * When true, the constructor appends the internal diagitem document and nextToken keeps tokens
     * inside channel-A-only regions; when false those regions are dropped from the token stream.
     */
    private final boolean includeDiagItem;

    /**
     * Documents read by parseDeclarationOnly and parseCode; the splitted entry points take their
     * own collection instead.
     */
    private final LinkedList<ISourceDocument> documents;

    /**
     * Maps each POU name to the protection state of the document that declared it; filled while
     * declaration parts are parsed.
     */
    private HashMap<String, EProtectionState> protectionStates = new HashMap<>();
    private ArrayList<String> protectedPouNames = new ArrayList<>();

    /**
     * Symbols from edge declarations of the current POU. declareEdgeVariables turns each into two
     * hidden variables after the body and then clears the list.
     */
    private ArrayList<Symbol> edgeVariables;
    /**
     * Names of non-standard functions called in the current POU. The set drops repeated calls and
     * keeps first-call order; declareCalledFunctionInstances adds one instance variable per name
     * and clears it.
     */
    private LinkedHashSet<String> calledFunctions = new LinkedHashSet<>();

    /**
     * Number of hidden accumulator variables the current IL body needs; raised to the deepest
     * parenthesis nesting seen and once more by parseIlInstructionList when any instruction has
     * content.
     */
    private int requiredAccus = 0;
    /**
     * Current nesting depth of parenthesised IL expressions, incremented on entry and decremented
     * on exit so requiredAccus can keep the maximum.
     */
    private int accuDepth = 0;

    /**
     * Data handed to later stages through getResolveData: the builtin namespace, every symbol
     * created by declareSymbol, one FunctionData per call site and the function types whose return
     * type is a placeholder.
     */
    private ResolveData resolveData = new ResolveData();

    /**
     * Tree being built; besides the POU nodes it also receives type declaration nodes through
     * addTypeNode.
     */
    AstRoot astRoot = null;

    /**
     * Copies the document list, so appending the internal diagitem document leaves the caller's
     * list unchanged. The ResolveData lists are created here, while its builtin namespace is
     * created by each entry point.
     */
    public Parser(List<ISourceDocument> documents, boolean includeDiagItem, boolean extendedMode) {
        resolveData.set_functionData(new LinkedList<>());
        resolveData.set_complexFunctionTypes(new LinkedList<>());
        resolveData.set_allSymbols(new LinkedList<>());

        this.savedTokens = new LinkedList<>();
        this.extendedMode = extendedMode;
        this.includeDiagItem = includeDiagItem;
        this.skipWhitespace = false;
        this.documents = new LinkedList<>(documents);

        if (this.includeDiagItem) {
            String type = "";

            // The internal document gets its DIAGITEM and DIAGID type text only in extended mode.
            if (this.extendedMode) {
                type = "TYPE\n    DIAGITEM: STRUCT\n        Value: BOOL;\n        Enabled: BOOL;\n        " +
                        "InstanceId: DIAGID;\n    END_STRUCT;\n\n    DIAGID: ARRAY [0..7] OF BYTE;\nEND_TYPE\n";
            }

            // The internal document is appended last and typed TYPE, so it is parsed after the
            // caller's documents and no protection state is recorded for it.
            TextDocument diagDocument = new TextDocument("diagitem.internal", EDocumentType.TYPE, type);
            this.documents.add(diagDocument);
        }
    }

    public ResolveData getResolveData() {
        return resolveData;
    }

    /**
     * Replaces the whole resolve data object; the lists created in the constructor go with the old
     * object.
     */
    public void setReolveData(ResolveData resolveData) {
        this.resolveData = resolveData;
    }

    private void handlePragma() {
        Pragma p = (Pragma) currentToken;

        if (p.getName().equalsIgnoreCase("channelAonly")) {
            if (p.getValue().equalsIgnoreCase("start")) {
                this.channelAActive = true;
            } else if (p.getValue().equalsIgnoreCase("end")) {
                this.channelAActive = false;
            } else {
                throw new InternalCompilerException(
                    String.format("[%04d:%03d] invalid pragma value: %s", currentToken.getLineNo(), currentToken.getColumn(), p.getValue()));
            }
        }
    }

    private void nextToken() {
        boolean ignoreToken;

        do {
            do {
                currentToken = scanner.nextToken();
            } while (!skipWhitespace && currentToken.getType() == 1002);

            ignoreToken = false;

            if (currentToken.getType() == 1006) {
                handlePragma();
                ignoreToken = true;
            }

            if (!includeDiagItem) {
                if (this.channelAActive) {
                    ignoreToken = true;
                }
            }
        } while (ignoreToken);
    }

    /**
     * Pushes a copy of the current token and asks the scanner to save its position; restoreState
     * undoes the most recent call, so lookahead code must pair them.
     */
    private void saveState() {
        scanner.save();
        savedTokens.push(currentToken.copy());
    }

    /**
     * Rewinds to the latest saveState: the scanner goes back and currentToken becomes the saved
     * copy, so tokens read in between are read again by the next nextToken.
     */
    private void restoreState() {
        scanner.restore();
        currentToken = savedTokens.pop();
    }

    private boolean peekUntil(int stopType1, int stopType2) {
        saveState();

        Token localToken = currentToken;
        int type = localToken.getType();
        // The current token is tested before any read, so a stop type equal to it ends the scan at
        // once; 1002 tokens are skipped inside the loop only when skipWhitespace is off.
        while (type != stopType1 && type != stopType2 && type != 1001) {
            do {
                localToken = scanner.nextToken();
                type = localToken.getType();
            } while (!skipWhitespace && localToken.getType() == 1002);
        }

        restoreState();

        // False covers both stopping at stopType2 and reaching 1001 without finding either stop
        // type.
        return (localToken.getType() == stopType1);
    }

    private void expect(int type) {
        if (type == currentToken.getType()) {
            nextToken();
            return;
        }

        Token expected = new Token(type);
        String msg = String.format("[%04d:%03d] Expected Token '%s' (got '%s')", currentToken.getLineNo(), currentToken.getColumn(),
            expected.toString(), currentToken.toString());
        throw new InternalCompilerException(msg);
    }

    /**
     * Discards tokens up to and including the given type. If 1001 comes first the final expect
     * throws, so the type must occur before it; used to step over bodies of DECLARATION_ONLY
     * documents.
     */
    private void skipUntilType(int type) {
        while (currentToken.getType() != 1001 && currentToken.getType() != type) {
            nextToken();
        }
        expect(type);
    }

    /**
     * Creates a symbol and adds it to a namespace. Symbol class 1167 yields an ExternalSymbol and
     * 1008 a ProgramConfigSymbol, which parseProgramConfiguration relies on when it casts the
     * result. The parent node is stored on the symbol, and the symbol is also appended to
     * ResolveData's list of all symbols.
     */
    private Symbol declareSymbol(String name, int symbolClass, int namespaceType, Node parent) {
        Namespace ns = null;

        // Kind 1 targets the innermost scope and is used for variables, struct elements, tasks and
        // access names; any other value targets the builtin namespace, used for POUs, resources,
        // configurations and TYPE declarations so later documents can resolve them by name.
        if (namespaceType == 1) {
            ns = namespaceStack.peek();
        } else {
            ns = resolveData.get_ffbptNamespace();
        }

        Symbol symbol = null;

        switch (symbolClass) {
        case 1167:
            symbol = new ExternalSymbol(name);
            break;
        case 1008:
            symbol = new ProgramConfigSymbol(name);
            break;
        default:
            symbol = new Symbol(name);
            break;
        }

        symbol.setSymbolClass(symbolClass);
        symbol.setChannel(channelAActive ? Symbol.Channel.A : Symbol.Channel.ANY);
        symbol.setNode(parent);
        ns.add(symbol);

        resolveData.get_allSymbols().add(symbol);

        return symbol;
    }

    /**
     * Searches only the builtin namespace, which holds the registered builtin types and everything
     * declared with namespace kind 2.
     */
    Symbol findBuiltinSymbol(String name) {
        return resolveData.get_ffbptNamespace().find(name);
    }

    // -------------------- literals --------------------

    private Node parseSubrange() {
        // <signed int> .. <signed int>

        Node subRange = new Node(NodeType.SUBRANGE);

        // Both bounds must be numeric literal tokens; each is cut to a long, so 0..7 yields
        // Range(0, 7) and a fractional bound loses its fraction.
        long low = ((NumericLiteral) currentToken).getValue().longValue();
        expect(1003);

        expect(1402);

        long high = ((NumericLiteral) currentToken).getValue().longValue();
        expect(1003);

        // The Range is stored as data[0] so callers such as parseArraySpecification can read it
        // back with getData(0).
        Range range = new Range(low, high);

        subRange.addData(range);

        return subRange;
    }

    // -------------------- specifications --------------------

    private Type resolveType(String name) {
        // Maps a type name to a Type object. A builtin-namespace symbol with a non-placeholder
        // type hands back that same shared Type; an unknown name, or a symbol whose type is only a
        // 1000 placeholder, gives a fresh Type(1000) carrying a new symbol of that name. For
        // example, a STRUCT type declared in an earlier TYPE document resolves to its StructType,
        // while an undeclared MYTYPE yields a new placeholder named MYTYPE.
        Symbol symbol = findBuiltinSymbol(name);
        Type type;

        if (symbol == null) {
            type = new Type(1000);

            symbol = new Symbol(name);
            type.setSymbol(symbol);
        } else if (symbol.getType() == null || symbol.getType().getType() != 1000) {
            type = symbol.getType();
        } else {
            type = new Type(1000);

            symbol = new Symbol(name);
            type.setSymbol(symbol);
        }

        // Types 1143 and 1134 are refused with the ANY_REAL message even though
        // registerBuiltinTypes registers them, so they can be named in source only to get this
        // error.
        if (type.getType() == 1143 || type.getType() == 1134) {
            throw new InternalCompilerException("ANY_REAL is not supported on a FS resource.");
        }

        return type;
    }

    /**
     * Returns a node whose data[0] is the type: a new ArrayType with one Range per dimension and a
     * resolved base type, or, for a plain name, the resolved named type. For ARRAY [0..7, 1..3] OF
     * BYTE the ArrayType receives the dimensions (0,7) and (1,3) and the node gets two SUBRANGE
     * children.
     */
    private Node parseArraySpecification() {
        // array_spec_init : "ARRAY" "[" subrange "," subrange "," ... "]" OF simple_spec_init

        Node arraySpec = new Node(NodeType.ARRAY_SPECIFICATION);

        switch (currentToken.getType()) {
        case 1101:
            ArrayType type = new ArrayType();
            expect(1101);

            expect(91);

            boolean firstDimension = true;
            // At least one dimension is required; every further dimension must be preceded by a 44
            // token.
            do {
                if (!firstDimension) {
                    expect(44);
                }
                firstDimension = false;
                Node subRange = parseSubrange();

                Range range = (Range) subRange.getData(0);
                type.addDim(range);

                arraySpec.addNode(subRange);
            } while (currentToken.getType() == 44);

            expect(93);

            expect(1137);

            // The base type token is cast to Identifier and consumed with nextToken rather than
            // expect, so its token code is not checked here.
            String typeName = ((Identifier) currentToken).getName();
            Type baseType = resolveType(typeName);
            type.setBase(baseType);

            nextToken();

            // The ArrayType is stored after its base is set; parseArraySpecInit, parseArrayVarDecl
            // and parseVarSpec read it back as data[0].
            arraySpec.addData(type);
            break;
        default:
            // simple_spec

            String name = ((Identifier) currentToken).getName();
            // For a plain name the type is resolved first and the 1004 check follows, so a
            // non-identifier token fails at the cast before the expect can report it.
            arraySpec.addData(resolveType(name));

            expect(1004);
            break;
        }

        return arraySpec;
    }

    // -------------------- initializations --------------------

    private Node parseStructureElementInit() {
        // structure_element_name ":=" value
        // structure_element_name ":=" array_initialization
        // structure_element_name ":=" structure_initialization

        Node structureElemntInit = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);

        // The element name is data[0]; the single child holds the value, chosen by its first
        // token: 1003 constant, 1004 enumerated value, 40 nested structure initialization, 91
        // array initialization. Any other first token aborts with "invalid constant".
        String name = ((Identifier) currentToken).getName();
        structureElemntInit.addData(name);
        expect(1004);

        expect(1400);

        switch (currentToken.getType()) {
        case 1003: {
            Node constant = parseConstant();
            structureElemntInit.addNode(constant);
            break;
        }
        case 1004: {
            Node enumeratedValue = parseEnumeratedValue();
            structureElemntInit.addNode(enumeratedValue);
            break;
        }
        case 40: {
            Node structureInitialization = parseStructureInit();
            structureElemntInit.addNode(structureInitialization);
            break;
        }
        case 91: {
            Node arrayInitialization = parseArrayInitialization();
            structureElemntInit.addNode(arrayInitialization);
            break;
        }
        default:
            throw new InternalCompilerException(String.format("[%04d:%03d] %s", currentToken.getLineNo(), currentToken.getColumn(), "invalid constant"));
        }

        return structureElemntInit;
    }

    /**
     * Reads a parenthesised, comma-separated list of element initializations, one child per
     * element. At least one element is required, so an empty pair of parentheses fails inside
     * parseStructureElementInit.
     */
    private Node parseStructureInit() {
        // "(" structure_element_init_list ")"
        // structure_element_init_list : structure_element_initialization {"," structure_element_initialization}

        Node structureInit = new Node(NodeType.STRUCTURE_INITIALIZATION);

        expect(40);

        boolean first = true;
        do {
            if (!first) {
                expect(44);
            }
            first = false;

            Node structureElemntInit = parseStructureElementInit();
            structureInit.addNode(structureElemntInit);
        } while (currentToken.getType() == 44);

        expect(41);

        return structureInit;
    }

    /**
     * Offers the same four alternatives as a structure element value; the 40 and 91 branches
     * recurse through parseStructureInit and parseArrayInitialization, so initializers can nest to
     * any depth.
     */
    private Node parseArrayInitialElement() {
        // unsigned_int '(' array_initial_element ')'
        // array_initial_element : constant | enumerated_value | structure_initialization | array_initialization}

        Node arrayInitialElement = new Node(NodeType.ARRAY_INITIAL_ELEMENT);

        switch (currentToken.getType()) {
        case 1003: {
            Node constant = parseConstant();
            arrayInitialElement.addNode(constant);
            break;
        }
        case 1004: {
            Node enumeratedValue = parseEnumeratedValue();
            arrayInitialElement.addNode(enumeratedValue);
            break;
        }
        case 40: {
            Node structureInitialization = parseStructureInit();
            arrayInitialElement.addNode(structureInitialization);
            break;
        }
        case 91: {
            Node arrayInitialization = parseArrayInitialization();
            arrayInitialElement.addNode(arrayInitialization);
            break;
        }
        default:
            throw new InternalCompilerException(String.format("[%04d:%03d] %s", currentToken.getLineNo(), currentToken.getColumn(), "invalid array initial element"));
        }
        return arrayInitialElement;
    }

    /**
     * Tells a repeated element such as 3(0) from a single element: a 1003 literal followed by 40
     * is a repeat count. The count goes to data[0] as a BigDecimal and the element to the only
     * child; 3() stores the count with no child, and a literal not followed by 40 is parsed as an
     * ordinary element.
     */
    private Node parseArrayInitialElements() {
        // array_initial_element | integer(array_initial_element)

        Node arrayInitialElements = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);

        if (currentToken.getType() == 1003) {
            saveState();
            nextToken();
            if (currentToken.getType() == 40) {
                // Rewinding here brings back the literal, so its value can be read before both
                // tokens are consumed by the expects that follow.
                restoreState();
                BigDecimal count = ((NumericLiteral) currentToken).getValue();
                arrayInitialElements.addData(count);

                expect(1003);

                expect(40);

                if (currentToken.getType() != 41) {
                    Node arrayInitialElement = parseArrayInitialElement();
                    arrayInitialElements.addNode(arrayInitialElement);
                }

                expect(41);
            } else {
                restoreState();

                Node arrayInitialElement = parseArrayInitialElement();
                arrayInitialElements.addNode(arrayInitialElement);
            }
        } else {
            Node arrayInitialElement = parseArrayInitialElement();
            arrayInitialElements.addNode(arrayInitialElement);
        }

        return arrayInitialElements;
    }

    /**
     * Reads a bracketed, comma-separated list; each entry becomes an ARRAY_INITIAL_ELEMENTS child,
     * so [1, 2, 3(0)] gives three children, the last one carrying a repeat count.
     */
    private Node parseArrayInitialization() {
        // "[" array_initial_element_list "]"
        // array_initial_element_list : array_initial_elements {, array_initial_elements}

        Node arrayInitialization = new Node(NodeType.ARRAY_INITIALIZATION);

        expect(91);

        boolean first = true;
        do {
            if (!first) {
                expect(44);
            }
            first = false;
            Node arrayInitialElements = parseArrayInitialElements();
            arrayInitialization.addNode(arrayInitialElements);
        } while (currentToken.getType() == 44);

        expect(93);

        return arrayInitialization;
    }

    /**
     * Child 0 is the array specification and data[0] repeats its type, the same layout the other
     * *_SPEC_INIT nodes use, so declaration parsers read the type from data[0] of whichever init
     * node they got. An initialization list after 1400 becomes child 1.
     */
    private Node parseArraySpecInit() {
        // array_spec_init : "ARRAY" "[" subrange "," subrange "," ... "]" OF simple_spec_init [":=" array_initialization]
        // array_initialization : "[" array_initial_element_list "]"

        Node arraySpecInit = new Node(NodeType.ARRAY_SPEC_INIT);

        Node arraySpec = parseArraySpecification();

        arraySpecInit.addNode(arraySpec);

        Node node = arraySpecInit.getNode(0);
        if (node != null) {
            Type data = (Type) node.getData(0);
            arraySpecInit.addData(data);

            if (currentToken.getType() == 1400) {
                nextToken();
                Node arrayInitialization = parseArrayInitialization();
                arraySpecInit.addNode(arrayInitialization);
            }
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return arraySpecInit;
    }

    // -------------------- declarations --------------------
    private Node parseEnumeratedSpecification() {
        // enumerated_specification : "(" enumerated_value_list ")" | enumerated_type_name
        // enumerated_type_name : derived_type_name
        // enumerated_value_list : enumerated_value {"," enumerated_value}

        Node enumeratedSpecification = new Node(NodeType.ENUMERATED_SPECIFICATION);

        // A 40 token starts an inline value list and produces a new EnumType in data[0]; otherwise
        // the text is a named enumeration type and data[0] is the resolved type.
        if (currentToken.getType() == 40) {

            EnumType enumType = new EnumType();
            enumeratedSpecification.addData(enumType);

            // Consumes the opening token; the value loop that follows needs at least one value and
            // separates values by 44.
            nextToken();
            boolean firstEnumeratedValue = true;
            do {
                if (!firstEnumeratedValue) {
                    expect(44);
                }
                firstEnumeratedValue = false;

                // "(" enumerated_value_list ")"
                Node enumeratedValue = parseEnumeratedValue();
                enumeratedSpecification.addNode(enumeratedValue);
            } while (currentToken.getType() == 44);

            // After all values are read, each one is registered in the EnumType's own namespace so
            // later lookups can find the values through the type.
            StringBuilder completeName = new StringBuilder();
            LinkedList<Node> valueNodes = enumeratedSpecification.getNodes();
            for (Node valueNode : valueNodes) {
                completeName.setLength(0);
                if (valueNode.getType() == NodeType.ENUMERATED_VALUE) {
                    int paramCount = valueNode.getNumData();

                    String eValue = (String) valueNode.getData(0);

                    completeName.append(eValue);

                    // A value written with a 35 part is registered as both parts joined by #, e.g.
                    // COLOR#RED; a bare value is registered as written, e.g. RED.
                    if (paramCount > 1) {
                        completeName.append("#");

                        String eType = (String) valueNode.getData(1);
                        completeName.append(eType);
                    }

                    Symbol enumeratedValueSymbol = new Symbol(completeName.toString());

                    Token unknown = new Token(1160);
                    Symbol enumeratedTypeName = new Symbol(unknown.toString());

                    // Each value symbol gets a Type(1160) whose symbol is named after the
                    // printable form of token 1160, not the EnumType being built.
                    Type userType = new Type(1160);
                    userType.setSymbol(enumeratedTypeName);
                    enumeratedValueSymbol.setType(userType);

                    enumType.getNamespace().add(enumeratedValueSymbol);
                }
            }

            expect(41);
        } else {
            String name = ((Identifier) currentToken).getName();
            enumeratedSpecification.addData(resolveType(name));

            expect(1004);
        }

        return enumeratedSpecification;
    }

    /**
     * Stores one or two names: data[0] is the first identifier and data[1] the identifier after a
     * 35 token when present. For COLOR#RED data[0] is COLOR and data[1] is RED; a bare RED stores
     * only RED, so callers use getNumData to tell the forms apart.
     */
    private Node parseEnumeratedValue() {
        // enumerated_value : [enumerated_type_name#]enumerated value_name

        Node enumeratedValue = new Node(NodeType.ENUMERATED_VALUE);

        String name = ((Identifier) currentToken).getName();
        enumeratedValue.addData(name);

        expect(1004);

        if (currentToken.getType() == 35) {
            nextToken();

            name = ((Identifier) currentToken).getName();
            enumeratedValue.addData(name);

            expect(1004);
        }

        return enumeratedValue;
    }

    // -------------------- complex Datatypes --------------------

    private Node parseStructureElementDeclaration() {
        // structure_element_name ":" spec_init

        Node structureElementDeclaration = new Node(NodeType.STRUCTURE_ELEMENT_DECLARATION);

        // The element symbol uses class 1151 and namespace kind 1, so it lands in the StructType
        // namespace that parseStructureSpecification pushed before calling here.
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1151, 1, structureElementDeclaration);

        expect(1004);
        structureElementDeclaration.addSymbol(symbol);

        expect(58);

        Node initNode;
        // The spec-init kind is chosen by lookahead; both simple and string kinds go to
        // parseSimpleSpecInit here, and kinds outside the listed cases abort with the element's
        // line and column.
        NodeType initType = peekSpecInitType();
        switch (initType) {
        case SIMPLE_SPEC_INIT:
        case STRING_SPEC_INIT:
            initNode = parseSimpleSpecInit();
            break;
        case SUBRANGE_SPEC_INIT:
            initNode = parseSubrangeSpecInit();
            break;
        case ENUMERATED_SPEC_INIT:
            initNode = parseEnumeratedSpecInit();
            break;
        case ARRAY_SPEC_INIT:
            initNode = parseArraySpecInit();
            break;
        case INITIALIZED_STRUCTURE:
            initNode = parseInitializedStructure();
            break;
        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid structure element declaration", currentToken.getLineNo(), currentToken.getColumn()));
        }
        structureElementDeclaration.addNode(initNode);

        // The element's type is whatever data[0] the chosen init node carries, so every branch
        // above must store its type there.
        Node node = structureElementDeclaration.getNode(0);
        if (node != null) {
            Type type = (Type) node.getData(0);
            symbol.setType(type);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return structureElementDeclaration;
    }

    /**
     * With the 1151 keyword, builds a new StructType whose namespace collects the element symbols;
     * otherwise reads a named structure type with an optional 1400 initialization. In both cases
     * data[0] is the type.
     */
    private Node parseStructureSpecification() {
        // structure_specification : "STRUCT" structure_element_declaration ";" {structure_element_declaration ";"} "END_STRUCT"
        // structure_specification : initialized_structure

        Node structureSpecification = new Node(NodeType.STRUCTURE_SPECIFICATION);

        switch (currentToken.getType()) {

        case 1151: {
            expect(1151);

            StructType type = new StructType();
            // The struct namespace is pushed before the elements are read and popped before the
            // closing keyword is consumed, so element symbols never leak into the enclosing scope.
            namespaceStack.push(type.getNamespace());
            // At least one element is required, each terminated by 59; the loop ends once the
            // token after a 59 is 1120.
            do {
                Node structureElementDeclaration = parseStructureElementDeclaration();
                structureSpecification.addNode(structureElementDeclaration);
                expect(59);
            } while (currentToken.getType() != 1120);
            namespaceStack.pop();

            expect(1120);

            structureSpecification.addData(type);

            break;
        }
        default: {
            // simple_spec

            String name = ((Identifier) currentToken).getName();
            // The named form resolves the type before checking the 1004 token; a following 1400
            // adds the structure initialization as the only child.
            structureSpecification.addData(resolveType(name));

            expect(1004);

            // initialized_structure

            if (currentToken.getType() == 1400) {
                nextToken();

                Node structureInit = parseStructureInit();
                structureSpecification.addNode(structureInit);
            }
        }
        }

        return structureSpecification;
    }

    /**
     * Resolves the name of the current token, stores the type as data[0] and consumes the token
     * without checking its code.
     */
    private Node parseSimpleSpecification() {
        // simple_spec_init : simple_specification [":=" constant]
        // simple_specification : elementary_type_name | simple_type_name
        // simple_type_name : derived_type_name

        Node simpleSpecification = new Node(NodeType.SIMPLE_SPECIFICATION);

        String name = ((Identifier) currentToken).getName();
        simpleSpecification.addData(resolveType(name));

        nextToken();

        return simpleSpecification;
    }

    /**
     * Classifies the specification that starts at currentToken without consuming it. 1150 and 1175
     * mean string, 1101 array, 1151 structure and 40 an inline enumeration; for any other token a
     * one-token lookahead decides: a following 40 makes it a subrange specification such as INT
     * (0..10), anything else a simple one.
     */
    private NodeType peekSpecificationType() {
        NodeType nodeType;

        switch (currentToken.getType()) {
        case 1150:
        case 1175: {
            nodeType = NodeType.STRING_SPECIFICATION;
            break;
        }
        case 1101: {
            nodeType = NodeType.ARRAY_SPECIFICATION;
            break;
        }
        case 1151: {
            nodeType = NodeType.STRUCTURE_SPECIFICATION;
            break;
        }
        case 40: {
            nodeType = NodeType.ENUMERATED_SPECIFICATION;
            break;
        }
        default: {
            saveState();

            // The lookahead is undone by the restoreState below, so the caller starts parsing at
            // the same token.
            nextToken();
            switch (currentToken.getType()) {
            case 40:
                nodeType = NodeType.SUBRANGE_SPECIFICATION;
                break;
            default:
                nodeType = NodeType.SIMPLE_SPECIFICATION;
                break;
            }

            restoreState();
        }
        }
        return nodeType;
    }

    /**
     * Child 0 is the subrange specification and data[0] repeats its type; an initial value after
     * 1400 is stored as data[1] as a BigDecimal, so INT (0..10) := 5 gives data [type, 5].
     */
    private Node parseSubrangeSpecInit() {
        // subrange_spec_init : subrange_specification [":=" signed_int]
        // subrange_specification : integer_type_name"(" subrange")" | subrange_type_name
        // integer_type_name : signed_integer_type_name | unsigned_integer_type_name
        // signed_integer_type_name : "SINT" | "INT" | "DINT" | "LINT"
        // unsigned_integer_type_name : "USINT" | "UINT" | "UDINT" |"LINT"
        // subrange_type_name : derived_type_name
        // derived_type_name : identifier

        Node subrangeSpecInit = new Node(NodeType.SUBRANGE_SPEC_INIT);
        // subrange_specification

        Node subrangeSpec = parseSubrangeSpecification();
        subrangeSpecInit.addNode(subrangeSpec);

        Node nodeZero = subrangeSpecInit.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            subrangeSpecInit.addData(type);

            if (currentToken.getType() == 1400) {
                nextToken();

                BigDecimal value = ((NumericLiteral) currentToken).getValue();
                subrangeSpecInit.addData(value);

                expect(1003);
            }
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return subrangeSpecInit;
    }

    /**
     * Only 1003 tokens are accepted; the token object itself is stored as data[0], so consumers
     * read value and literal details from it. Any other token aborts with "invalid constant".
     */
    private Node parseConstant() {
        // numeric_literal	: integer_literal | real_literal
        // integer_literal : [ integer_type_name # ] signed_integer | binary_integer | octal_integer | hex_integer
        // real_literal : [ real_type_name # ] signed_real_number=[+-][0-9]*.[0-9]*
        // constant_literal : numeric_literal | character_string_literal | time_literal | bit_string_literal | boolean_literal
        // constant : constant_literal | numeric_literal | character_string | bit_string_literal | bit_string_literal

        Node constant = new Node(NodeType.CONSTANT);
        switch (currentToken.getType()) {
        case 1003:
            constant.addData(currentToken);
            expect(1003);
            break;
        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid constant", currentToken.getLineNo(), currentToken.getColumn()));
        }
        return constant;
    }

    /**
     * Child 0 is the simple specification and data[0] repeats its type; a constant after 1400
     * becomes child 1, so the presence of an initial value is shown by the number of children.
     */
    private Node parseSimpleSpecInit() {
        // simple_spec_init : simple_specification [":=" constant]
        // simple_specification : elementary_type_name | simple_type_name
        // constant : numeric_literal | character_string | time_literal | bit_string_literal | boolean_literal
        // boolean_literal : "BOOL#"(1 | 0) | "TRUE" | "FALSE"
        // bit_string_literal : [/WORD|DWORD|LWORD)#] integer
        // numeric_literal : integer_literal | real_literal
        // integer_literal : [integer_type_name#] signed_integer | binary_integer | octal_integer | hex_integer
        // real_literal : [real_type_name #] signed_real_number=[+-][0-9]*.[0-9]*
        // signed_integer :[+-]?integer
        // integer :digit{['_']digit}
        // digit : 0 | 1 | 2 | 3 | 4 | 5 | 6 | 7 | 8 | 9

        Node simpleSpecInit = new Node(NodeType.SIMPLE_SPEC_INIT);
        // simple_specification

        Node simpleSpec = parseSimpleSpecification();
        simpleSpecInit.addNode(simpleSpec);

        Node nodeZero = simpleSpecInit.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            simpleSpecInit.addData(type);

            if (currentToken.getType() == 1400) {
                nextToken();

                // constant
                Node constant = parseConstant();
                simpleSpecInit.addNode(constant);
            }
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return simpleSpecInit;
    }

    /**
     * Child 0 is the enumerated specification and data[0] its type, which is an EnumType for an
     * inline list; an initial value after 1400 becomes child 1 as an ENUMERATED_VALUE node.
     */
    private Node parseEnumeratedSpecInit() {
        // enumerated_spec_init : enumerated_specification [":=" enumerated_value]
        // enumerated_specification : "(" enumerated_value_list ")" | enumerated_type_name
        // enumerated_type_name : derived_type_name
        // derived_type_name : identifier
        // enumerated_value_list : enumerated_value {"," enumerated_value}
        // enumerated_value : [enumerated_type_name#]enumerated value_name
        // enumerated_type_name : derived_type_name

        Node enumeratedSpecInit = new Node(NodeType.ENUMERATED_SPEC_INIT);
        Node enumeratedSpec = parseEnumeratedSpecification();

        enumeratedSpecInit.addNode(enumeratedSpec);

        Node nodeZero = enumeratedSpecInit.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            enumeratedSpecInit.addData(type);

            if (currentToken.getType() == 1400) {
                nextToken();
                Node enumeratedValue = parseEnumeratedValue();
                enumeratedSpecInit.addNode(enumeratedValue);
            }
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }
        return enumeratedSpecInit;
    }

    /**
     * Classifies a spec with optional initializer without consuming tokens. 1150/1175 mean string,
     * 1101 array, 1151 initialized structure and 40 enumeration. For a name, the next token
     * decides: 40 means subrange; 1400 looks one token further, where 40 means structure init, 91
     * array init, 1003 simple and 1004 enumeration; anything else is simple.
     */
    private NodeType peekSpecInitType() {
        NodeType nodeType;

        switch (currentToken.getType()) {
        case 1150:
        case 1175: {
            nodeType = NodeType.STRING_SPEC_INIT;
            break;
        }
        case 1101: {
            nodeType = NodeType.ARRAY_SPEC_INIT;
            break;
        }
        case 1151: {
            nodeType = NodeType.INITIALIZED_STRUCTURE;
            break;
        }
        case 40: {
            nodeType = NodeType.ENUMERATED_SPEC_INIT;
            break;
        }
        default: {
            saveState();

            nextToken();
            switch (currentToken.getType()) {
            case 40:
                nodeType = NodeType.SUBRANGE_SPEC_INIT;
                break;
            // Two tokens are read past the name in this branch; a single restoreState below
            // rewinds both because they follow one save point.
            case 1400: {
                nextToken();
                switch (currentToken.getType()) {
                case 40:
                    nodeType = NodeType.INITIALIZED_STRUCTURE;
                    break;
                case 91:
                    nodeType = NodeType.ARRAY_SPEC_INIT;
                    break;
                case 1003:
                    nodeType = NodeType.SIMPLE_SPEC_INIT;
                    break;
                case 1004:
                    nodeType = NodeType.ENUMERATED_SPEC_INIT;
                    break;
                // A 1400 followed by any token other than the four listed aborts the declaration.
                default:
                    throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid initialized specification", currentToken.getLineNo(),
                            currentToken.getColumn()));
                }
                break;
            }
            default:
                nodeType = NodeType.SIMPLE_SPEC_INIT;
                break;
            }

            restoreState();
        }
        }
        return nodeType;
    }

    // -------------------- string specifications --------------------

    private Node parseSingleByteStringSpec() {
        // single_byte_string_spec : "STRING" ["[" integer "]"] [":=" single_byte_character_string]

        Node singleByteStringSpec = new Node(NodeType.SINGLE_BYTE_STRING_SPEC);

        // Data[0] is the type: a new StringType of length n for STRING[n], or the registered
        // builtin for an unsized STRING. A string literal after 1400 is stored as data[1]; the
        // literal token is cast to StringLiteral, so any other token fails with a cast error.
        expect(1150);

        if (currentToken.getType() == 91) {
            expect(91);

            // The length literal is cut to a long, so STRING[20] yields length 20.
            StringType stringType = new StringType(1150);
            long value = ((NumericLiteral) currentToken).getValue().longValue();
            stringType.setLength(value);
            singleByteStringSpec.addData(stringType);

            expect(1003);

            expect(93);
        } else {
            // unsized string
            String name = new Token(1150).toString();
            // The unsized form resolves the builtin registered under the printable form of
            // Token(1150), which addBuiltinStringType created with length 128.
            singleByteStringSpec.addData(resolveType(name));
        }

        if (currentToken.getType() == 1400) {
            nextToken();
            StringLiteral str = (StringLiteral) currentToken;
            String data = str.getValue();
            singleByteStringSpec.addData(data);

            nextToken();
        }

        return singleByteStringSpec;
    }

    /**
     * Same layout as the single-byte form with token 1175: data[0] a sized StringType or the
     * builtin of length 128, data[1] the optional initial literal.
     */
    private Node parseDoubleByteStringSpec() {
        // double_byte_string_spec : "WSTRING" ["[" integer "]"][":=" double_byte_character_string]

        Node doubleByteStringSpec = new Node(NodeType.DOUBLE_BYTE_STRING_SPEC);

        expect(1175);

        if (currentToken.getType() == 91) {
            expect(91);

            StringType stringType = new StringType(1175);
            long value = ((NumericLiteral) currentToken).getValue().longValue();
            stringType.setLength(value);
            doubleByteStringSpec.addData(stringType);

            expect(1003);

            expect(93);
        } else {
            // unsized string
            String name = new Token(1175).toString();
            doubleByteStringSpec.addData(resolveType(name));
        }

        if (currentToken.getType() == 1400) {
            nextToken();
            StringLiteral str = (StringLiteral) currentToken;
            String data = str.getValue();
            doubleByteStringSpec.addData(data);
            nextToken();
        }

        return doubleByteStringSpec;
    }

    /**
     * Wraps the single- or double-byte form as child 0 and copies its type to data[0].
     */
    private Node parseStringSpecification() {
        // string_specification : single_byte_string_spec | double_byte_string_spec

        Node stringSpecification = new Node(NodeType.STRING_SPECIFICATION);
        switch (currentToken.getType()) {
        case 1150: {
            Node singleByteStringSpec = parseSingleByteStringSpec();
            stringSpecification.addNode(singleByteStringSpec);
            break;
        }
        case 1175: {
            Node doubleByteStringSpec = parseDoubleByteStringSpec();
            stringSpecification.addNode(doubleByteStringSpec);
            break;
        }
        // For any other token no child is added, so the check below aborts with "Could not find
        // sub node."
        default:
            break;
        }

        Node nodeZero = stringSpecification.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            stringSpecification.addData(type);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return stringSpecification;
    }

    /**
     * The inner string specs already consume their own 1400 initializers, so this node only adds
     * the type in data[0] around child 0.
     */
    private Node parseStringSpecInit() {
        // string_spec_init: string_specification [":=" character_string]

        Node stringSpecInit = new Node(NodeType.STRING_SPEC_INIT);

        // string_specification
        Node stringSpec = parseStringSpecification();
        stringSpecInit.addNode(stringSpec);

        Node nodeZero = stringSpecInit.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            stringSpecInit.addData(type);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        return stringSpecInit;
    }

    // Start Level 1: Statement simple_specification

    private Node parseArrayTypeDeclaration() {
        // array_type_declaration : type_name ":" array_spec_init

        Node arrayTypeDeclaration = new Node(NodeType.ARRAY_TYPE_DECLARATION);

        // The type name is declared with class 1159 in the builtin namespace, so later documents
        // and resolveType can find it.
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, arrayTypeDeclaration);
        expect(1004);

        arrayTypeDeclaration.addSymbol(symbol);

        expect(58);
        // array_spec_init

        Token typeNameToken = currentToken;
        Node arraySpecInit = parseArraySpecInit();
        arrayTypeDeclaration.addNode(arraySpecInit);

        Node nodeZero = arrayTypeDeclaration.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            Type typeInfoType;

            // When the text after the colon starts with 1101 the symbol gets the ArrayType itself;
            // otherwise the declaration names another type and the symbol gets a new placeholder
            // named after that type, e.g. MYARR : OTHERARR := [...] gives a placeholder named
            // OTHERARR.
            if (typeNameToken.getType() != 1101) {
                String name = ((Identifier) typeNameToken).getName();
                typeInfoType = new Type(1000);
                Symbol s = new Symbol(name);
                typeInfoType.setSymbol(s);
            } else {
                typeInfoType = type;
            }

            symbol.setType(typeInfoType);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        astRoot.addTypeNode(arrayTypeDeclaration);

        return arrayTypeDeclaration;
    }

    /**
     * Declares the name with class 1159 in the builtin namespace and records the declaration on
     * astRoot through addTypeNode.
     */
    private Node parseStructureTypeDeclaration() {
        // structure_type_declaration : type_name ":" structure_specification

        Node structureTypeDeclaration = new Node(NodeType.STRUCTURE_TYPE_DECLARATION);
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, structureTypeDeclaration);

        expect(1004);
        structureTypeDeclaration.addSymbol(symbol);

        expect(58);
        // structure_specification

        Token typeNameToken = currentToken;
        Node structureSpecInit = parseStructureSpecification();
        structureTypeDeclaration.addNode(structureSpecInit);

        Node nodeZero = structureTypeDeclaration.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            Type typeInfoType;

            // A 1151 start gives the symbol the new StructType; a named structure with an
            // initialization gives it a placeholder named after the referenced type instead.
            if (typeNameToken.getType() != 1151) {
                String name = ((Identifier) typeNameToken).getName();
                typeInfoType = new Type(1000);
                Symbol s = new Symbol(name);
                typeInfoType.setSymbol(s);
            } else {
                typeInfoType = type;
            }

            symbol.setType(typeInfoType);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        astRoot.addTypeNode(structureTypeDeclaration);

        return structureTypeDeclaration;
    }

    /**
     * Requires currentToken to be exactly a StringLiteral, compared by class with a fresh
     * instance, and stores its value as data[0]; the token is not consumed here.
     */
    private Node parseCharacterString() {
        Node characterString = new Node(NodeType.CHARACTER_STRING);

        StringLiteral stringLiteral = new StringLiteral();
        if (currentToken.getClass() != stringLiteral.getClass()) {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid character string", currentToken.getLineNo(), currentToken.getColumn()));
        }

        characterString.addData(((StringLiteral) currentToken).getValue());
        return characterString;
    }

    /**
     * Handles T : STRING[n] or WSTRING[n] with an optional initial string; the symbol is declared
     * with class 1159 in the builtin namespace.
     */
    private Node parseStringTypeDeclaration() {

        Node stringTypeDeclaration = new Node(NodeType.STRING_TYPE_DECLARATION);

        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, stringTypeDeclaration);

        expect(1004);
        stringTypeDeclaration.addSymbol(symbol);

        expect(58);

        // Token 1150 or 1175 picks the StringType variant; anything else aborts with "invalid
        // string type".
        switch (currentToken.getType()) {
        case 1150:
        case 1175: {
            StringType stringType = new StringType(currentToken.getType());
            nextToken();

            if (currentToken.getType() == 91) {
                nextToken();
                // The symbol gets the StringType before the length is read; the length set below
                // lands on the same object.
                symbol.setType(stringType);
                long value = ((NumericLiteral) currentToken).getValue().longValue();
                stringType.setLength(value);
                expect(1003);
                expect(93);
            } else {
                // unsized string
                String name = new Token(stringType.getType()).toString();
                // Unsized strings reuse the builtin string type (length 128) instead of the
                // StringType built above.
                symbol.setType(resolveType(name));
            }

            if (currentToken.getType() == 1400) {
                nextToken();
                Node characterString = parseCharacterString();
                stringTypeDeclaration.addNode(characterString);
            }

            // Only string declarations that pass the switch are recorded on astRoot.
            astRoot.addTypeNode(stringTypeDeclaration);
            break;
        }
        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid string type", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return stringTypeDeclaration;
    }

    private Node parseEnumeratedTypeDeclaration() {
        // enumerated_type_declaration : enumerated_type_name ":" enumerated_spec_init

        Node enumeratedTypeDeclaration = new Node(NodeType.ENUMERATED_TYPE_DECLARATION);

        // Declares the name in the builtin namespace; its type is the EnumType for an inline list,
        // or the resolved type when another enumeration is named.
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, enumeratedTypeDeclaration);
        expect(1004);

        enumeratedTypeDeclaration.addSymbol(symbol);

        expect(58);
        // enumerated_spec_init

        Node enumeratedSpecInit = parseEnumeratedSpecInit();
        enumeratedTypeDeclaration.addNode(enumeratedSpecInit);

        Node nodeZero = enumeratedTypeDeclaration.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            symbol.setType(type);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        astRoot.addTypeNode(enumeratedTypeDeclaration);

        return enumeratedTypeDeclaration;
    }

    /**
     * Handles aliases such as MYINT : INT, declared with class 1159 in the builtin namespace.
     */
    private Node parseSimpleTypeDeclaration() {
        // simple_type_declaration : simple_type_name ":" simple_spec_init

        Node simpleTypeDeclaration = new Node(NodeType.SIMPLE_TYPE_DECLARATION);

        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, simpleTypeDeclaration);
        expect(1004);

        simpleTypeDeclaration.addSymbol(symbol);

        expect(58);

        // The written type name is kept before parsing, because the resolved type may carry a
        // different symbol than the text.
        String simpleTypeName = ((Identifier) currentToken).getName();
        // simple_spec_init

        Node simpleSpecInit = parseSimpleSpecInit();
        simpleTypeDeclaration.addNode(simpleSpecInit);

        Node nodeZero = simpleTypeDeclaration.getNode(0);
        if (nodeZero == null) {
            throw new InternalCompilerException("Could not find sub node.");
        }

        Type type = (Type) nodeZero.getData(0);

        if (type != null) {
            // The resolved type is kept only when it is elementary and its symbol has the written
            // name (ignoring case), e.g. MYINT : INT can share INT's Type. Otherwise the alias
            // gets a placeholder named after the written type, e.g. MYT : OTHERT gives a
            // placeholder named OTHERT.
            if (!type.isElementary() || !type.getSymbol().getName().equalsIgnoreCase(simpleTypeName)) {
                type = new Type(1000);
                Symbol s = new Symbol(simpleTypeName);
                type.setSymbol(s);
            }

            symbol.setType(type);
        } else {
            throw new InternalCompilerException("Could not find node type.");
        }

        astRoot.addTypeNode(simpleTypeDeclaration);

        return simpleTypeDeclaration;
    }

    /**
     * Handles T : INT (0..100) [:= n]; the symbol gets the type in data[0] of the subrange spec
     * init, which is the resolved base type.
     */
    private Node parseSubrangeTypeDeclaration() {
        // subrange_type_declaration : subrange_type_name ":" subrange_spec_init

        Node subrangeTypeDeclaration = new Node(NodeType.SUBRANGE_TYPE_DECLARATION);

        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, subrangeTypeDeclaration);
        expect(1004);

        subrangeTypeDeclaration.addSymbol(symbol);

        expect(58);
        // subrange_spec_init

        Node subrangeSpecInit = parseSubrangeSpecInit();
        subrangeTypeDeclaration.addNode(subrangeSpecInit);

        Node nodeZero = subrangeTypeDeclaration.getNode(0);
        if (nodeZero != null) {
            Type type = (Type) nodeZero.getData(0);
            symbol.setType(type);
        } else {
            throw new InternalCompilerException("Could not find sub node.");
        }

        astRoot.addTypeNode(subrangeTypeDeclaration);

        return subrangeTypeDeclaration;
    }

    // End Level 1: Statement simple_specification
    private Node parseSingleElementTypeDeclaration() {
        // single_element_type_declaration : array_type_declaration | structure_type_declaration | string_type_declaration | simple_type_declaration
        // | subrange_type_declaration | enumerated_type_declaration

        Node singleElementTypeDeclaration = new Node(NodeType.SINGLE_ELEMENT_TYPE_DECLARATION);

        // Skips name and 58 to look at the specification, then rewinds so the chosen parser reads
        // the whole declaration including the name. A 40 right after the colon means an inline
        // enumeration; otherwise the token after the type name decides: 40 means subrange,
        // anything else a simple alias.
        saveState();

        expect(1004);
        expect(58);

        switch (currentToken.getType()) {
        case 40: // restore State because we need to process the complete statement
            restoreState();

            // enumerated_type_declaration
            Node enumeratedTypeDeclaration = parseEnumeratedTypeDeclaration();
            singleElementTypeDeclaration.addNode(enumeratedTypeDeclaration);
            break;
        default:

            // A second token is read after the same save point; every branch below restores, so
            // both lookahead reads are undone before parsing starts.
            nextToken();

            switch (currentToken.getType()) {
            case 40:
                // subrange_type_declaration
                restoreState();

                Node subrangeTypeDeclaration = parseSubrangeTypeDeclaration();
                singleElementTypeDeclaration.addNode(subrangeTypeDeclaration);
                break;
            default:
                // simple_type_declaration
                restoreState();

                Node simpleTypeDeclaration = parseSimpleTypeDeclaration();
                singleElementTypeDeclaration.addNode(simpleTypeDeclaration);
                break;
            }

            break;
        }
        return singleElementTypeDeclaration;
    }

    /**
     * Looks past name and colon to classify the specification, then restores so the chosen parser
     * sees the name again. Array, initialized structure and string specs get their own parser; the
     * rest, including simple, subrange and enumerated specs, go through
     * parseSingleElementTypeDeclaration, which looks ahead again.
     */
    private Node parseTypeDeclaration() {
        // type_declaration : single_element_type_declaration | array_type_declaration | structure_type_declaration
        // Start Level 1: Statement simple_specification

        Node typeDeclaration = new Node(NodeType.TYPE_DECLARATION);

        saveState();

        expect(1004);
        expect(58);

        NodeType specInitType = peekSpecInitType();
        switch (specInitType) {
        case ARRAY_SPEC_INIT: {
            restoreState();
            Node arrayTypeDeclaration = parseArrayTypeDeclaration();
            typeDeclaration.addNode(arrayTypeDeclaration);
            break;
        }
        case INITIALIZED_STRUCTURE: {
            restoreState();
            Node structureTypeDeclaration = parseStructureTypeDeclaration();
            typeDeclaration.addNode(structureTypeDeclaration);
            break;
        }
        case STRING_SPEC_INIT: {
            restoreState();
            Node stringTypeDeclaration = parseStringTypeDeclaration();
            typeDeclaration.addNode(stringTypeDeclaration);
            break;
        }
        default: {
            restoreState();
            Node singleElementTypeDeclaration = parseSingleElementTypeDeclaration();
            typeDeclaration.addNode(singleElementTypeDeclaration);
            break;
        }
        }
        // End Level 1: Statement simple_specification
        return typeDeclaration;
    }

    // -------------------- program declaration --------------------

    private PouNode parseDataTypeDeclaration() {
        // "TYPE" {type_declaration ";"} "END_TYPE"

        PouNode dataTypeDeclaration = new PouNode(NodeType.DATA_TYPE_DECLARATION);

        // Reads declarations until 1122, each terminated by 59; an empty TYPE block is accepted
        // because the loop tests before parsing.
        expect(1159);

        if (logger.isDebugEnabled()) {
            logger.debug("-> Processing type declaration");
        }

        while (currentToken.getType() != 1122) {
            Node typeDeclaration = parseTypeDeclaration();
            dataTypeDeclaration.addNode(typeDeclaration);

            expect(59);
        }

        expect(1122);

        return dataTypeDeclaration;
    }

    /**
     * Reads a comma-separated name list. With declare set, each name is entered into the innermost
     * namespace with class 1000 and attached to the list node; without it the names are only
     * consumed, which lookahead passes use so that rewinding does not leave duplicate symbols
     * behind.
     */
    private Node parseVarList(boolean declare) {
        // variable_list : variable , ...

        Node list = new Node(NodeType.VAR1_LIST);

        boolean firstVariable = true;
        do {
            if (!firstVariable) {
                expect(44);
            }
            firstVariable = false;

            if (declare) {
                Symbol localSymbol = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, list);
                list.addSymbol(localSymbol);
            }
            expect(1004);
        } while (currentToken.getType() == 44);

        return list;
    }

    /**
     * Stores the current token's identifier name as data[0] and advances without checking the
     * token code.
     */
    private Node parseExtension() {
        Node extension = new Node(NodeType.EXTENSION);

        String extensionString = ((Identifier) currentToken).getName();
        extension.addData(extensionString);

        nextToken();

        return extension;
    }

    /**
     * Declares a variable that refers to another variable: it gets Extension.EXTENSION and
     * Location.INPUT, then the extension name after 1202, and after 1137 the name of the extended
     * variable.
     */
    private Node parseExtensionVarDeclaration() {
        Node extensionDeclaration = new Node(NodeType.EXTENSION_VAR_DECLARATION);
        Symbol extensionVar = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, extensionDeclaration);

        extensionVar.setExtension(Symbol.Extension.EXTENSION);
        extensionVar.setLocation(Symbol.Location.INPUT);

        expect(1004);
        extensionDeclaration.addSymbol(extensionVar);

        expect(1202);

        Node extension = parseExtension();
        extensionDeclaration.addNode(extension);

        expect(1137);

        String extendedVariableName = ((Identifier) currentToken).getName();
        // The extended variable is recorded as a bare symbol holding just the name;
        // resolveExtendedVariables later replaces it with the matching located symbol from the
        // same block.
        extensionVar.setExtendedVariable(new Symbol(extendedVariableName));

        expect(1004);

        expect(58);

        Node var_spec = parseVarSpec();
        extensionDeclaration.addNode(var_spec);

        // Child 0 is the extension node, so the type comes from child 1, the var spec.
        Node node = extensionDeclaration.getNode(1);
        if (node != null) {
            Type type = (Type) node.getData(0);
            extensionVar.setType(type);
        } else {
            throw new InternalCompilerException("Could not find child Node.");
        }

        return extensionDeclaration;
    }

    /**
     * Applies one Type to every symbol in the list, typically from getSymbolsRecursively on a
     * declaration node, so A, B, C : INT share the same Type object.
     */
    private void setSymbolsType(LinkedList<Symbol> symbols, Type type) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setType(type);
        }
    }

    private void setSymbolsClass(LinkedList<Symbol> symbols, int symbolClass) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setSymbolClass(symbolClass);
        }
    }

    private void setSymbolsEdgeState(LinkedList<Symbol> symbols, int edgeState) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setEdgeState(edgeState);
        }
    }

    /**
     * Copies both retain state and persistence to each symbol; a fresh RetainInfo supplies the
     * values used for blocks without retain tokens.
     */
    private void applyRetainInfo(LinkedList<Symbol> symbols, RetainInfo ri) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setRetainState(ri.getRetainState());
            symbol.setPersistent(ri.isPersistent());
        }
    }

    private void setSymbolsConstant(LinkedList<Symbol> symbols, boolean constant) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setConstant(constant);
        }
    }

    private void setSymbolsNode(LinkedList<Symbol> symbols, Node node) {
        ListIterator<Symbol> it = symbols.listIterator();

        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setNode(node);
        }
    }

    /**
     * Child 0 is the name list and child 1 the array spec init; all declared names get the array
     * type.
     */
    private Node parseArrayVarInitDecl() {
        // var_list : array_spec_init

        Node arrayVarInitDecla = new Node(NodeType.ARRAY_VAR_INIT_DECL);

        Node varList = parseVarList(true);
        arrayVarInitDecla.addNode(varList);

        expect(58);

        Node arraySpecInit = parseArraySpecInit();
        arrayVarInitDecla.addNode(arraySpecInit);

        Node nodeOne = arrayVarInitDecla.getNode(1);
        if (nodeOne != null) {
            Type type = (Type) nodeOne.getData(0);
            setSymbolsType(arrayVarInitDecla.getSymbolsRecursively(), type);

            Node nodeZero = arrayVarInitDecla.getNode(0);
            if (nodeZero != null) {
                // The symbols' node is moved from the name list to this declaration node, so a
                // symbol points at the node that holds both its names and its initializer.
                LinkedList<Symbol> nodeLocals = nodeZero.getSymbolsRecursively();
                setSymbolsNode(nodeLocals, arrayVarInitDecla);
            }
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return arrayVarInitDecla;
    }

    /**
     * Child 0 is the name list and child 1 the simple, subrange or enumerated spec init chosen by
     * lookahead; other kinds abort. All names get the type from data[0] of child 1 and point to
     * this node.
     */
    private Node parseVar1InitDecl() {
        // var1_init_decl : var1_list ":" (spec_init | subrange_spec_init | enumerated_spec_init)
        // spec_init : (simple_spec_init | array_spec_init | initialized_structure)

        Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);

        Node varList = parseVarList(true);
        var1InitDecl.addNode(varList);

        expect(58);

        NodeType specInitType = peekSpecInitType();
        switch (specInitType) {

        case SIMPLE_SPEC_INIT: {
            Node simpleSpecInit = parseSimpleSpecInit();
            var1InitDecl.addNode(simpleSpecInit);
            break;
        }
        case SUBRANGE_SPEC_INIT: {
            Node subrangeSpecInit = parseSubrangeSpecInit();
            var1InitDecl.addNode(subrangeSpecInit);
            break;
        }
        case ENUMERATED_SPEC_INIT: {
            Node enumeratedSpecInit = parseEnumeratedSpecInit();
            var1InitDecl.addNode(enumeratedSpecInit);
            break;
        }
        default: {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid initialized variable specification", currentToken.getLineNo(),
                    currentToken.getColumn()));
        }
        }

        Node varListNode = var1InitDecl.getNode(0);
        Node typeNode = var1InitDecl.getNode(1);

        if (varListNode != null && typeNode != null) {
            Type type = (Type) typeNode.getData(0);
            setSymbolsType(varListNode.getSymbolsRecursively(), type);
            setSymbolsNode(varListNode.getSymbolsRecursively(), var1InitDecl);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return var1InitDecl;
    }

    /**
     * Data[0] is the resolved structure type; an initialization after 1400 becomes the only child.
     */
    private Node parseInitializedStructure() {
        // structure_type_name ":=" structure_initialization

        Node initializedStructure = new Node(NodeType.INITIALIZED_STRUCTURE);

        // structure_type_name
        String simpleTypeName = ((Identifier) currentToken).getName();
        initializedStructure.addData(resolveType(simpleTypeName));

        expect(1004);

        // structure_initialization

        if (currentToken.getType() == 1400) {
            nextToken();

            Node structureInit = parseStructureInit();
            initializedStructure.addNode(structureInit);
        }

        return initializedStructure;
    }

    /**
     * Same layout as the other declarations: child 0 names, child 1 the initialized structure,
     * names typed from data[0] of child 1.
     */
    private Node parseStructuredVarInitDecl() {
        // var_list : initialized_structure.

        Node structuredVarInitDecl = new Node(NodeType.STRUCTURED_VAR_INIT_DECL);

        Node varList = parseVarList(true);
        structuredVarInitDecl.addNode(varList);

        expect(58);

        Node initializedStructure = parseInitializedStructure();
        structuredVarInitDecl.addNode(initializedStructure);

        Node varListNode = structuredVarInitDecl.getNode(0);
        Node typeNode = structuredVarInitDecl.getNode(1);
        Type type;
        if (varListNode != null && typeNode != null) {
            type = (Type) typeNode.getData(0);
            setSymbolsType(varListNode.getSymbolsRecursively(), type);
            setSymbolsNode(varListNode.getSymbolsRecursively(), structuredVarInitDecl);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return structuredVarInitDecl;
    }

    /**
     * Runs a lookahead pass over names and colon with declaration switched off, classifies the
     * spec, then restores and lets the chosen parser read the declaration again with symbols
     * declared. String, array and initialized structure specs have their own parsers; the rest go
     * to parseVar1InitDecl.
     */
    private Node parseVarInitDecl() {
        // var_init_decl : var1_init_decl | array_var_init_decl | structured_var_init_decl | string_var_decl

        Node varInitDecl = new Node(NodeType.VAR_INIT_DECL);

        saveState();
        parseVarList(false);
        expect(58);

        NodeType specInitType = peekSpecInitType();
        switch (specInitType) {
        case STRING_SPEC_INIT: {
            restoreState();

            Node stringVarDecl = parseStringVarDecl();
            varInitDecl.addNode(stringVarDecl);
            break;
        }
        case ARRAY_SPEC_INIT: {
            restoreState();

            Node arrayVarInitDecl = parseArrayVarInitDecl();
            varInitDecl.addNode(arrayVarInitDecl);
            break;
        }
        case INITIALIZED_STRUCTURE: {
            restoreState();

            Node structuredVarInitDecl = parseStructuredVarInitDecl();
            varInitDecl.addNode(structuredVarInitDecl);
            break;
        }
        default: {
            restoreState();

            Node var1InitDecl = parseVar1InitDecl();
            varInitDecl.addNode(var1InitDecl);
            break;
        }
        }

        return varInitDecl;
    }

    /**
     * Child 0 is the name list. Every declared name is added to edgeVariables, typed from the
     * builtin symbol named by the type keyword, and given the code of the token after the type as
     * edge state. The type must be token 1103, or 1500 in extended mode; otherwise it aborts.
     */
    private Node parseEdgeDeclaration() {
        // var1_list ":" type_name edge_keyword

        Node edgeDeclaration = new Node(NodeType.EDGE_DECLARATION);

        // variable_list
        Node varList = parseVarList(true);
        edgeDeclaration.addNode(varList);

        expect(58);

        // The type token is cast to Keyword and looked up among the builtins; a missing builtin
        // aborts only after the names were added to edgeVariables.
        Symbol symbol = findBuiltinSymbol(((Keyword) currentToken).getName());

        Node n0 = edgeDeclaration.getNode(0);

        if (n0 == null) {
            throw new InternalCompilerException("Could not find child node.");
        }

        LinkedList<Symbol> locals = n0.getSymbolsRecursively();

        if (locals != null) {
            for (Symbol localSymbol : locals) {
                edgeVariables.add(localSymbol);
            }

            if (symbol == null) {
                throw new InternalCompilerException("Could not find symbol.");
            }

            setSymbolsType(locals, symbol.getType());

            if (currentToken.getType() == 1103 || (extendedMode && currentToken.getType() == 1500)) {

                nextToken();
                // The edge state stored is the token code of the word after the type, read here
                // after stepping past the type.
                setSymbolsEdgeState(locals, currentToken.getType());
            } else {
                String msg = String.format("[%1$04d:%2$03d] invalid edge declaration", currentToken.getLineNo(), currentToken.getColumn());
                throw new InternalCompilerException(msg);
            }
        }

        // Consumes the edge word whose code was just stored.
        nextToken();

        return edgeDeclaration;
    }

    /**
     * A declaration containing token 1146 or 1129 before its 59 is treated as an edge declaration;
     * anything else as an ordinary initialized declaration. Symbols found under the chosen child
     * get class 1169.
     */
    private Node parseInputDeclaration() {
        // edge_declaration | var_init_decl

        Node inputDeclaration = new Node(NodeType.INPUT_DECLARATION);

        if (peekUntil(1146, 59) || peekUntil(1129, 59)) {
            Node edgeDeclaration = parseEdgeDeclaration();
            inputDeclaration.addNode(edgeDeclaration);
        } else {
            Node varInitDecl = parseVarInitDecl();
            inputDeclaration.addNode(varInitDecl);
        }

        Node n0 = inputDeclaration.getNode(0);
        if (n0 != null) {
            LinkedList<Symbol> symbols = n0.getSymbolsRecursively();
            setSymbolsClass(symbols, 1169);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }
        return inputDeclaration;
    }

    /**
     * Reads optional retain and persistence tokens into a RetainInfo. In extended mode 1205 is
     * accepted before 1145 when a 1145 occurs before the next 58, and also right after 1145, so
     * both orders set persistence. A 1145 or 1136 token becomes the retain state; without one the
     * defaults of a new RetainInfo remain.
     */
    private RetainInfo parseRetainInfo() {
        RetainInfo info = new RetainInfo();

        if (extendedMode && peekUntil(1145, 58)) {
            if (currentToken.getType() == 1205) {
                expect(1205);
                info.setPersistent(true);
            }
        }

        if (currentToken.getType() == 1145 || currentToken.getType() == 1136) {
            info.setRetainState(currentToken.getType());
            nextToken();

            if (extendedMode && info.getRetainState() == 1145) {
                if (currentToken.getType() == 1205) {
                    expect(1205);
                    info.setPersistent(true);
                }
            }
        }

        return info;
    }

    /**
     * Only 1145 or 1205 right after the block keyword trigger retain parsing here; the resulting
     * info is applied to all input symbols after the block is read. Extended mode accepts an empty
     * block; otherwise at least one declaration is required.
     */
    private Node parseInputDeclarations() {
        // "VAR_INPUT" ["RETAIN" | "NON_RETAIN"] edge_declaration ";" { edge_declaration ";" | var_init_decl ";" } "END_VAR"

        Node inputDeclarations = new Node(NodeType.INPUT_DECLARATIONS);

        expect(1169);

        RetainInfo parsedRetainInfo = null;
        switch (currentToken.getType()) {
        case 1145:
        case 1205:
            parsedRetainInfo = parseRetainInfo();
            break;
        default:
            break;
        }

        if (parsedRetainInfo == null) {
            parsedRetainInfo = new RetainInfo();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node inputDeclaration = parseInputDeclaration();
                inputDeclarations.addNode(inputDeclaration);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        LinkedList<Symbol> symbols = inputDeclarations.getSymbolsRecursively();
        applyRetainInfo(symbols, parsedRetainInfo);

        // This save point is never popped by the declaration parsers: it leaves a restore point
        // just before the closing token for parseIlInstructionList, and each later block pushes a
        // newer one.
        saveState();
        expect(1123);

        return inputDeclarations;
    }

    /**
     * Same layout as input blocks, but class 1171 and retain info are applied after each
     * declaration rather than once for the whole block.
     */
    private Node parseOutputDeclarations() {
        // "VAR_OUTPUT" ["RETAIN" | "NON_RETAIN"] var_init_decl ";" {var_init_decl ";"} "END_VAR"

        Node outputDeclarations = new Node(NodeType.OUTPUT_DECLARATIONS);

        LinkedList<Symbol> symbols;

        expect(1171);

        RetainInfo parsedRetainInfo = null;
        switch (currentToken.getType()) {
        case 1145:
        case 1205:
            parsedRetainInfo = parseRetainInfo();
            break;
        default:
            break;
        }

        if (parsedRetainInfo == null) {
            parsedRetainInfo = new RetainInfo();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node varInitDecl = parseVarInitDecl();
                outputDeclarations.addNode(varInitDecl);

                symbols = varInitDecl.getSymbolsRecursively();
                setSymbolsClass(symbols, 1171);
                applyRetainInfo(symbols, parsedRetainInfo);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        saveState();
        expect(1123);

        return outputDeclarations;
    }

    /**
     * Declares each function block instance name with class 1000 in the innermost scope; names are
     * separated by 44 and at least one is required.
     */
    private Node parseFbNameList() {
        // fb_name "," fb_name_list

        Node fbName = new Node(NodeType.FB_NAME_LIST);

        boolean firstFunctionBlockVar = true;
        do {
            if (!firstFunctionBlockVar) {
                expect(44);
            }
            firstFunctionBlockVar = false;

            Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, fbName);
            fbName.addSymbol(symbol);

            expect(1004);
        } while (currentToken.getType() == 44);

        return fbName;
    }

    /**
     * All instance names get the type resolved from the name after the colon; a structure
     * initialization after 1400 becomes child 1.
     */
    private Node parseFbNameDecl() {
        // fb_name : fb_name_list ":" function_block_type_name [":=" structure_initialization]

        Node fbNameDecl = new Node(NodeType.FB_NAME_DECL);

        Node fbNameList = parseFbNameList();
        fbNameDecl.addNode(fbNameList);

        expect(58);

        Node n0 = fbNameDecl.getNode(0);
        if (n0 != null) {
            LinkedList<Symbol> symbols = n0.getSymbolsRecursively();
            String typeName = ((Identifier) currentToken).getName();
            Type type = resolveType(typeName);
            setSymbolsType(symbols, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        expect(1004);

        if (currentToken.getType() == 1400) {
            nextToken();

            Node structureInit = parseStructureInit();
            fbNameDecl.addNode(structureInit);
        }

        return fbNameDecl;
    }

    /**
     * A declaration with a 1400 token before its 59 is taken as a function block instance with
     * initializer; otherwise as a temporary-style declaration. All symbols under the chosen child
     * get class 1170.
     */
    private Node parseVarDeclaration() {
        // fb_name_decl | temp_var_decl

        Node localDeclaration = new Node(NodeType.VAR_DECLARATION);

        if (peekUntil(1400, 59)) {
            // fb_name_decl
            Node fbNameDecl = parseFbNameDecl();
            localDeclaration.addNode(fbNameDecl);
        } else {
            // temp_var_decl
            Node tempVarDecl = parseTempVarDecl();
            localDeclaration.addNode(tempVarDecl);
        }

        Node n0 = localDeclaration.getNode(0);
        if (n0 != null) {
            LinkedList<Symbol> symbols = n0.getSymbolsRecursively();
            setSymbolsClass(symbols, 1170);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }
        return localDeclaration;
    }

    /**
     * Class 1170 is set again for the whole block after reading, so symbols under each declaration
     * end up with it whichever path created them.
     */
    private Node parseInputOutputDeclarations() {
        // var_declaration ";" {var_declaration ";"} "END_VAR"

        Node inputOutputDeclarations = new Node(NodeType.INPUT_OUTPUT_DECLARATIONS);

        expect(1170);

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node localDeclaration = parseVarDeclaration();
                inputOutputDeclarations.addNode(localDeclaration);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        LinkedList<Symbol> symbols = inputOutputDeclarations.getSymbolsRecursively();
        setSymbolsClass(symbols, 1170);

        saveState();
        expect(1123);

        return inputOutputDeclarations;
    }

    /**
     * Dispatches on 1169, 1170 or 1171; any other token returns an empty node without consuming
     * anything.
     */
    private Node parseIoVarDeclarations() {
        // input_declarations | inputOutputDeclarations | output_declarations

        Node ioVarDeclarations = new Node(NodeType.IO_VAR_DECLARATIONS);

        switch (currentToken.getType()) {
        case 1169: {
            Node inputDeclarations = parseInputDeclarations();
            ioVarDeclarations.addNode(inputDeclarations);
            break;
        }
        case 1170: {
            Node inputOutputDeclarations = parseInputOutputDeclarations();
            ioVarDeclarations.addNode(inputOutputDeclarations);
            break;
        }
        case 1171: {
            Node outputDeclarations = parseOutputDeclarations();
            ioVarDeclarations.addNode(outputDeclarations);
            break;
        }
        default:
            break;
        }

        return ioVarDeclarations;
    }

    /**
     * Same lookahead-then-reparse scheme as parseVarInitDecl, used for function-local VAR blocks.
     */
    private Node parseVar2InitDecl() {
        // var2_init_decl : var2_list ":" (spec_init | subrange_spec_init | enumerated_spec_init)
        // spec_init : simple_spec_init | array_spec_init | initialized_structure

        Node var2InitDecl = new Node(NodeType.VAR2_INIT_DECL);

        saveState();
        parseVarList(false);
        expect(58);

        NodeType specInitType = peekSpecInitType();
        switch (specInitType) {
        case STRING_SPEC_INIT: {
            restoreState();

            Node stringVarDecl = parseStringVarDecl();
            var2InitDecl.addNode(stringVarDecl);
            break;
        }
        case ARRAY_SPEC_INIT: {
            restoreState();

            Node arrayVarInit = parseArrayVarInitDecl();
            var2InitDecl.addNode(arrayVarInit);
            break;
        }
        case INITIALIZED_STRUCTURE: {
            restoreState();

            Node structuredVarInit = parseStructuredVarInitDecl();
            var2InitDecl.addNode(structuredVarInit);
            break;
        }
        default: {
            restoreState();

            Node var1InitDecl = parseVar1InitDecl();
            var2InitDecl.addNode(var1InitDecl);
            break;
        }
        }

        return var2InitDecl;
    }

    /**
     * A 1106 token right after the keyword marks the whole block constant. All symbols get class
     * 1172, the same class parseTempVarDecl uses.
     */
    private Node parseFunctionVarDecls() {
        // "VAR" constant ["RETAIN" | "NON_RETAIN"] var2_init_decl ";" {var2_init_decl ";"} "END_VAR"
        // var2_init_decl : var2_list ":" (spec_init | subrange_spec_init | enumerated_spec_init)

        Node functionVarDecls = new Node(NodeType.FUNCTION_VAR_DECLS);

        expect(1164);

        boolean constant = false;

        if (currentToken.getType() == 1106) {
            constant = true;
            nextToken();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {

                Node n = parseVar2InitDecl();
                functionVarDecls.addNode(n);

                expect(59);

            } while (currentToken.getType() != 1123);
        }

        LinkedList<Symbol> symbols = functionVarDecls.getSymbolsRecursively();
        setSymbolsClass(symbols, 1172);
        setSymbolsConstant(symbols, constant);

        saveState();
        expect(1123);

        return functionVarDecls;
    }

    /**
     * An identifier followed by 35 is an enumerated value and any other identifier a variable;
     * every other start token is read as a constant, so only 1003 literals pass.
     */
    private Node parseIlOperand() {
        // constant | [option_byte][ 2#ddd{d|_}] | [option_integer] [16#h{h|_}] | (enumerated_value|variable){[x]}

        Node il_operand = new Node(NodeType.IL_OPERAND);

        if (currentToken.getType() == 1004) {
            saveState();
            nextToken();
            if (currentToken.getType() == 35) {
                restoreState();

                Node enumeratedValue = parseEnumeratedValue();
                il_operand.addNode(enumeratedValue);
            } else {
                restoreState();

                Node variable = parseVariable();
                il_operand.addNode(variable);
            }
        } else {
            // constant
            Node constant = parseConstant();
            il_operand.addNode(constant);
        }
        return il_operand;
    }

    /**
     * Reads one or more operands separated by 44.
     */
    private Node parseIlOperandList() {
        // il_operand {, il_operand }

        Node il_operandList = new Node(NodeType.IL_OPERAND_LIST);

        boolean first = true;
        do {
            if (!first) {
                expect(44);
            }
            first = false;

            // il_operand
            Node il_operand = parseIlOperand();
            il_operandList.addNode(il_operand);

        } while (currentToken.getType() == 44);

        return il_operandList;
    }

    /**
     * An identifier here is a call by name: a FunctionData with the channel flag is recorded in
     * ResolveData and stored as data[0], and operands up to the 1002 token become a list child.
     * Otherwise the operator's token code is data[0] and at most one operand follows.
     */
    private Node parseIlSimpleOperation() {
        // il_simple_operator [il_operand]

        Node simpleOperation = new Node(NodeType.IL_SIMPLE_OPERATION);

        // il_simple_operator

        if (currentToken.getType() == 1004) {
            FunctionData existingFunctionData = new FunctionData();
            existingFunctionData.setName(((Identifier) currentToken).getName());
            existingFunctionData.setChannelAOnly(channelAActive);

            resolveData.get_functionData().add(existingFunctionData);
            simpleOperation.addData(existingFunctionData);

            expect(1004);

            // A 1002 token right after the operator means the instruction has no operand.
            if (currentToken.getType() != 1002) {
                Node il_operandList = parseIlOperandList();
                simpleOperation.addNode(il_operandList);
            }
        } else {
            simpleOperation.addData(currentToken.getType());

            nextToken();

            if (currentToken.getType() != 1002) {
                Node il_operand = parseIlOperand();
                simpleOperation.addNode(il_operand);
            }
        }
        return simpleOperation;
    }

    /**
     * Used for instructions nested inside parentheses. A 40 before the 1002 token means a formal
     * call when the line starts with a name, or a nested expression otherwise; without it the line
     * is a simple operation. One or more 1002 tokens must follow.
     */
    private Node parseIlSimpleInstruction() {

        // il_simple_operation Line_break | il_expression Line_break | il_formal_function_call Line_break

        Node simpleInstruction = new Node(NodeType.IL_SIMPLE_INSTRUCTION);

        if (currentToken.getType() == 1004) {
            if (peekUntil(40, 1002)) {

                // il_formal_function_call Line_break
                Node formalFunctionCall = parseIlFormalFunctionCall();
                simpleInstruction.addNode(formalFunctionCall);
            } else {

                // il_simple_operation Line_break
                Node simpleOperation = parseIlSimpleOperation();
                simpleInstruction.addNode(simpleOperation);
            }
        } else {
            if (peekUntil(40, 1002)) {

                // il_expression Line_break
                Node expression = parseIlExpression();
                simpleInstruction.addNode(expression);
            } else {
                // il_simple_operation Line_break
                Node simpleOperation = parseIlSimpleOperation();
                simpleInstruction.addNode(simpleOperation);
            }
        }

        // Line_break

        do {
            expect(1002);
        } while (currentToken.getType() == 1002);

        return simpleInstruction;
    }

    /**
     * Reads instructions until the 41 token that closes the enclosing parenthesis; at least one
     * instruction is read, so callers check for 41 first.
     */
    private Node parseSimpleInstrList() {
        // il_simple_instruction {il_simple_instruction}

        Node simpleInstrList = new Node(NodeType.SIMPLE_INSTR_LIST);

        do {
            Node simpleInstruction = parseIlSimpleInstruction();
            simpleInstrList.addNode(simpleInstruction);
        } while (currentToken.getType() != 41);

        return simpleInstrList;
    }

    /**
     * Data[0] is the operator code; an operand on the opening line becomes a child, followed by
     * the nested instruction list. Depth is counted so requiredAccus ends as the deepest nesting:
     * AND( containing OR( reaches depth 2.
     */
    private Node parseIlExpression() {
        // il_expr_operator "(" [ il_operand ] Line_break {Line_break} [ il_simple_instr_list] ")"
        // Attention: Expressions can be nested!

        Node ilExpression = new Node(NodeType.IL_EXPRESSION);

        accuDepth++;

        // il_expr_operator

        ilExpression.addData(currentToken.getType());
        nextToken();

        expect(40);

        // il_operand

        if (currentToken.getType() != 1002) {
            Node il_operand = parseIlOperand();
            ilExpression.addNode(il_operand);
        }

        // Line_break

        do {
            expect(1002);
        } while (currentToken.getType() == 1002);

        // il_simple_instr_list

        if (currentToken.getType() != 41) {
            Node simpleInstrList = parseSimpleInstrList();
            ilExpression.addNode(simpleInstrList);
        }

        expect(41);

        // The maximum is taken before decrementing, so the depth of this expression including its
        // nested ones is recorded.
        if (requiredAccus < accuDepth) {
            requiredAccus = accuDepth;
        }
        accuDepth--;

        return ilExpression;
    }

    /**
     * Accepts only 1315, 1316 or 1317; data[0] is the jump code and data[1] the label name.
     */
    private Node parseIlJumpOperation() {
        // "JC" label | "JCN" label | "JMP" label
        // label : identifier

        Node ilJumpOperation = new Node(NodeType.IL_JUMP_OPERATION);

        switch (currentToken.getType()) {
        case 1315:
        case 1316:
        case 1317:

            ilJumpOperation.addData(currentToken.getType());
            nextToken();

            // label

            String label = ((Identifier) currentToken).getName();
            ilJumpOperation.addData(label);
            expect(1004);

            break;
        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid jump operation", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return ilJumpOperation;
    }

    /**
     * Data[0] is the parameter's identifier token. A value starting with 40 counts one level of
     * accumulator nesting like parseIlExpression and reads a nested instruction list; otherwise a
     * single operand follows.
     */
    private Node parseIlParamAssignment() {
        // identifier ":=" (il_operand │ il_expression)

        Node ilParamAssign = new Node(NodeType.IL_PARAM_ASSIGNMENT);

        ilParamAssign.addData(currentToken);

        expect(1004);

        expect(1400);

        // il_operand | il_expression

        if (currentToken.getType() == 40) {
            // il_expression

            accuDepth++;

            do {
                expect(1002);
            } while (currentToken.getType() == 1002);

            Node il_simple_instr_list = parseSimpleInstrList();
            ilParamAssign.addNode(il_simple_instr_list);

            if (requiredAccus < accuDepth) {
                requiredAccus = accuDepth;
            }
            accuDepth--;

            expect(41);
        } else {
            Node il_operand = parseIlOperand();
            ilParamAssign.addNode(il_operand);
        }

        return ilParamAssign;
    }

    /**
     * With a leading name, data[0] holds it and an expression after 1400 becomes the child; a name
     * without 1400 stores only the name. Without a leading name the whole parameter is an
     * expression child.
     */
    private Node parseParam1Assignment() {
        // identifier ":=" expression | non_formal_variable_list
        // non_formal_variable_list : expression { "," expression }

        Node param1Assignment = new Node(NodeType.PARAM1_ASSIGNMENT);

        if (currentToken.getType() == 1004) {
            // parameter name

            String identifierName = ((Identifier) currentToken).getName();
            param1Assignment.addData(identifierName);

            expect(1004);

            if (currentToken.getType() == 1400) {
                expect(1400);

                // expression

                Node expression = parseExpression();
                param1Assignment.addNode(expression);
            }
        } else {
            Node expression = parseExpression();
            param1Assignment.addNode(expression);
        }

        return param1Assignment;
    }

    /**
     * Positional parameter: a single expression child and no name data.
     */
    private Node parseParam1AssignmentShort() {
        // non_formal_variable_list : expression { "," expression }

        Node param1Assignment = new Node(NodeType.PARAM1_ASSIGNMENT);

        // expression

        Node expression = parseExpression();
        param1Assignment.addNode(expression);

        return param1Assignment;
    }

    /**
     * A leading 1325 token is stored as data[0] and shifts the name to data[1]; the target
     * variable after 1401 becomes the child.
     */
    private Node parseParam2Assignment() {
        // [NOT] identifier "=>" variable | non_formal_variable_list
        // non_formal_variable_list : variable { "," variable }

        Node param2Assignment = new Node(NodeType.PARAM2_ASSIGNMENT);

        // NOT

        if (currentToken.getType() == 1325) {
            param2Assignment.addData(currentToken.getType());

            nextToken();
        }

        // identifier

        String identifierName = ((Identifier) currentToken).getName();
        param2Assignment.addData(identifierName);

        expect(1004);

        if (currentToken.getType() == 1401) {
            expect(1401);

            // variable

            Node variable = parseVariable();
            param2Assignment.addNode(variable);
        }

        return param2Assignment;
    }

    /**
     * After a name, the next token decides: 1400 named input, 1401 output, 40, 41, 44 or 46 a
     * positional expression that starts with the name, anything else aborts. A leading 1325 is an
     * output assignment, and other starts are positional expressions.
     */
    private Node parseParamAssignment() {
        // variable_list | identifier ":=" (expression | non_formal_variable_list) | [ "NOT" ] identifier "=>" variable

        Node paramAssignment = new Node(NodeType.PARAM_ASSIGNMENT);

        switch (currentToken.getType()) {
        case 1004:

            // Only one token is looked at; each branch restores so the chosen parser starts again
            // at the name.
            saveState();
            nextToken();

            switch (currentToken.getType()) {
            case 1400: {
                restoreState();

                // identifier ":=" expression
                Node param1Assignment = parseParam1Assignment();
                paramAssignment.addNode(param1Assignment);
                break;
            }
            case 1401: {
                restoreState();

                // identifier "=>" variable
                Node param2Assignment = parseParam2Assignment();
                paramAssignment.addNode(param2Assignment);
                break;
            }
            case 40:
            case 41:
            case 44:
            case 46: {
                restoreState();

                // non_formal_variable_list(short paramAssignment)
                Node param1Assignment = parseParam1AssignmentShort();
                paramAssignment.addNode(param1Assignment);
                break;
            }
            default: {
                throw new InternalCompilerException(
                        String.format("[%1$04d:%2$03d] invalid parameter assignment", currentToken.getLineNo(), currentToken.getColumn()));
            }
            }

            break;
        case 1325: {
            // [ "NOT" ] identifier "=>" variable
            Node param2Assignment = parseParam2Assignment();
            paramAssignment.addNode(param2Assignment);
            break;
        }
        default: {
            // non_formal_variable_list(short paramAssignment)

            Node param1Assignment = parseParam1AssignmentShort();
            paramAssignment.addNode(param1Assignment);
            break;
        }
        }

        return paramAssignment;
    }

    /**
     * Records a FunctionData (name and channel flag) in ResolveData and as data[0]; each parameter
     * becomes a child. Parameters are read until 41, and a 44 between them is consumed when
     * present.
     */
    private Node parseFunctionInvocation() {
        // identifier "(" [param_assignment { "," param_assignment }]  ")"
        // param_assignment : variable_list | identifier ":=" (expression | non_formal_variable_list) | [ "NOT" ] identifier "=>" variable
        // variable_list : variable , ...

        Node functionInvocation = new Node(NodeType.FUNCTION_INVOCATION);

        FunctionData existingFunctionData = new FunctionData();
        existingFunctionData.setName(((Identifier) currentToken).getName());
        existingFunctionData.setChannelAOnly(channelAActive);
        resolveData.get_functionData().add(existingFunctionData);
        functionInvocation.addData(existingFunctionData);

        expect(1004);

        expect(40);

        // Names the matcher does not treat as standard are collected for
        // declareCalledFunctionInstances.
        if (!StandardFunctionMatcher.isStandardFunction(existingFunctionData.getName())) {
            calledFunctions.add(existingFunctionData.getName());
        }

        while (currentToken.getType() != 41) {
            Node paramAssignment = parseParamAssignment();
            functionInvocation.addNode(paramAssignment);

            if (currentToken.getType() == 44) {
                nextToken();
            }
        }

        expect(41);

        return functionInvocation;
    }

    /**
     * Parentheses return the inner expression node itself, with no wrapper. After a name, 35 means
     * enumerated value, 40 a function call and anything else a variable; all other tokens must be
     * constants.
     */
    private Node parsePrimaryExpression() {
        // enumerated_value | constant | variable | function_invocation | "(" expression ")"
        // function_invocation:subprogram_call
        // subprogram_call : subprogram_identifier "(" [param_assignment {"," param_assignment }] ")"
        // param_assignment : variable_list | identifier ":=" (expression | non_formal_variable_list) | [ "NOT" ] identifier "=>" variable
        // variable_list : variable , ...
        // Attention! Here are the precedences of term.primary_expression are realized.

        Node node;

        switch (currentToken.getType()) {
        case 40:
            nextToken();
            node = parseExpression();
            expect(41);

            break;
        case 1004:
            saveState();
            nextToken();
            switch (currentToken.getType()) {
            case 35: {
                restoreState();

                // enumerated_value
                node = parseEnumeratedValue();
                break;
            }
            case 40: {
                restoreState();

                // function_invocation
                node = parseFunctionInvocation();
                break;
            }
            default: {
                restoreState();

                // variable
                node = parseVariable();
                break;
            }
            }

            break;
        default:
            // constant
            node = parseConstant();
            break;
        }
        return node;
    }

    /**
     * A leading 45 or 1325 token is stored as data[0] and consumed; the primary expression becomes
     * the only child, so a node without data has no unary operator.
     */
    private Node parseUnaryExpression() {
        // [unary_operator] primary_expression
        // unary_operator ("-" | "NOT")

        Node unaryExpression = new Node(NodeType.UNARY_EXPRESSION);

        switch (currentToken.getType()) {
        case 45:
        case 1325:
            unaryExpression.addData(currentToken.getType());
            nextToken();

            // primary_expression

            break;

        // For a negative NumericLiteral with an explicit sign on a 1004 token, the value is turned
        // positive and 45 is recorded instead, so -5 becomes operator 45 applied to 5.
        case 1004:
            if (NumericLiteral.class == currentToken.getClass()) {
                NumericLiteral nl = (NumericLiteral) currentToken;
                if (nl.hasExplicitSign() && nl.getValue().doubleValue() < 0) {
                    nl.setValue(nl.getValue().multiply(new BigDecimal(-1.0)));
                    unaryExpression.addData(45);
                }
            }
            break;

        default:
            break;
        }

        Node node = parsePrimaryExpression();
        unaryExpression.addNode(node);

        return unaryExpression;
    }

    /**
     * Builds one flat node for operands joined by 1406: operands are children and operators are
     * data in source order. With no 1406 the unary node is returned unchanged, so no
     * POWER_EXPRESSION node exists for a lone operand.
     */
    private Node parsePowerExpression() {
        // power_expression : unary_expression ** unary_expression

        Node powerExpression = null;

        boolean last_iteration = false;
        do {
            // unary_expression
            Node node = parseUnaryExpression();

            switch (currentToken.getType()) {
            case 1406:
                if (powerExpression == null) {
                    powerExpression = new Node(NodeType.POWER_EXPRESSION);
                }

                powerExpression.addNode(node);

                powerExpression.addData(currentToken.getType());
                nextToken();

                break;
            default:
                // The last operand is appended here; a chain of n operands gives n children and
                // n-1 operator codes.
                if (powerExpression == null) {
                    powerExpression = node;
                } else {
                    powerExpression.addNode(node);
                }
                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return powerExpression;
    }

    /**
     * Same flat scheme for 42, 47 and 1322 over power expressions; a lone operand is returned
     * without a TERM wrapper.
     */
    private Node parseTerm() {
        // term : power_expression (("*" | "/" | "MOD") power_expression)
        // /=≙ Divide
        // MOD≙ modulo function

        Node term = null;

        boolean last_iteration = false;
        do {
            // power_expression
            Node node = parsePowerExpression();

            switch (currentToken.getType()) {
            case 42:
            case 47:
            case 1322:
                if (term == null) {
                    term = new Node(NodeType.TERM);
                }

                term.addNode(node);

                term.addData(currentToken.getType());
                nextToken();

                break;
            default:
                if (term == null) {
                    term = node;
                } else {
                    term.addNode(node);
                }

                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return term;
    }

    /**
     * Same flat scheme for 45 and 43 over terms. A 1003 literal directly after a term also counts
     * as an operator, because the scanner delivers "X -1" as X followed by the signed literal -1.
     */
    private Node parseAddExpression() {
        // add_operator term
        // add_operator : "+" | "-"
        // a signed number directly following a term is taken as an addition or subtraction

        Node add_expression = null;

        boolean last_iteration = false;
        do {
            // term

            Node term = parseTerm();

            switch (currentToken.getType()) {
            case 45:
            case 43:
                if (add_expression == null) {
                    add_expression = new Node(NodeType.ADD_EXPRESSION);
                }

                add_expression.addNode(term);

                add_expression.addData(currentToken.getType());
                nextToken();

                break;
            // The literal is not consumed: its sign is moved into the operator list and the next
            // iteration parses it as the next term. For X -1 the value becomes 1 and 45 is
            // recorded, giving operands X and 1 with operator 45; +2 records 43.
            case 1003:
                if (add_expression == null) {
                    add_expression = new Node(NodeType.ADD_EXPRESSION);
                }

                add_expression.addNode(term);

                if (NumericLiteral.class == currentToken.getClass()) {
                    NumericLiteral nl = (NumericLiteral) currentToken;
                    if (nl.hasExplicitSign()) {
                        if (nl.getValue().doubleValue() < 0) {
                            nl.setValue(nl.getValue().multiply(new BigDecimal(-1.0)));
                            add_expression.addData(45);
                        } else {
                            add_expression.addData(43);
                        }
                    }
                }
                break;
            default:
                if (add_expression == null) {
                    add_expression = term;
                } else {
                    add_expression.addNode(term);
                }

                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return add_expression;
    }

    /**
     * Same flat scheme for 62, 60, 1403 and 1404 over additive expressions, so A < B < C becomes
     * one node with three children.
     */
    private Node parseEquExpression() {
        // equ_expression : add_expression [ (">" | "<" | ">=" | "<=" ) add_expression]
        // equ_operator ("<=" | ">=" | "<" | ">")

        Node equ_expression = null;

        boolean last_iteration = false;
        do {
            // add_expression

            Node add_expression = parseAddExpression();

            switch (currentToken.getType()) {
            case 62:
            case 60:
            case 1403:
            case 1404:
                if (equ_expression == null) {
                    equ_expression = new Node(NodeType.EQU_EXPRESSION);
                }

                equ_expression.addNode(add_expression);

                equ_expression.addData(currentToken.getType());
                // Consumes exactly the operator just recorded.
                expect(currentToken.getType());

                break;
            default:
                if (equ_expression == null) {
                    equ_expression = add_expression;
                } else {
                    equ_expression.addNode(add_expression);
                }
                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return equ_expression;
    }

    /**
     * Same flat scheme for 61 and 1405 over the relational level.
     */
    private Node parseComparison() {
        // comparison : ["="|"<>"]

        Node comparison = null;

        boolean last_iteration = false;
        do {
            // equ_expression

            Node equ_expression = parseEquExpression();

            switch (currentToken.getType()) {
            case 61:
            case 1405:
                if (comparison == null) {
                    comparison = new Node(NodeType.COMPARISON);
                }

                comparison.addNode(equ_expression);

                comparison.addData(currentToken.getType());
                expect(currentToken.getType());

                break;
            default:
                if (comparison == null) {
                    comparison = equ_expression;
                } else {
                    comparison.addNode(equ_expression);
                }
                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return comparison;
    }

    /**
     * Same flat scheme for 1302 and 38 over comparisons; both codes are kept as data so consumers
     * can tell them apart.
     */
    private Node parseAndExpression() {
        // and_expression : comparison(("&"|"AND")comparison)

        Node and_expression = null;

        boolean last_iteration = false;
        do {
            // comparison

            Node comparison = parseComparison();

            switch (currentToken.getType()) {
            case 1302:
            case 38:
                if (and_expression == null) {
                    and_expression = new Node(NodeType.AND_EXPRESSION);
                }

                and_expression.addNode(comparison);

                and_expression.addData(currentToken.getType());
                expect(currentToken.getType());

                break;
            default:
                if (and_expression == null) {
                    and_expression = comparison;
                } else {
                    and_expression.addNode(comparison);
                }

                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return and_expression;
    }

    /**
     * Same flat scheme for 1340 over AND expressions.
     */
    private Node parseXorExpression() {
        // xor_expression : and_expression(XOR and_expression)

        Node xor_expression = null;

        boolean last_iteration = false;
        do {
            // and_expression

            Node and_expression = parseAndExpression();

            switch (currentToken.getType()) {
            case 1340:
                if (xor_expression == null) {
                    xor_expression = new Node(NodeType.XOR_EXPRESSION);
                }

                xor_expression.addNode(and_expression);

                xor_expression.addData(currentToken.getType());
                expect(1340);

                break;
            default:
                if (xor_expression == null) {
                    xor_expression = and_expression;
                } else {
                    xor_expression.addNode(and_expression);
                }
                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return xor_expression;
    }

    /**
     * Top of the precedence chain: 1326 over XOR, XOR over AND, AND over comparison and so on down
     * to primary expressions. A lone operand at any level is passed up unwrapped, so A alone
     * parses to the primary node with no EXPRESSION around it.
     */
    private Node parseExpression() {
        // expression : xor_expression(OR xor_expression)
        // OR : "OR"

        Node expression = null;

        boolean last_iteration = false;
        do {
            // xor_expression

            Node xor_expression = parseXorExpression();

            switch (currentToken.getType()) {
            case 1326:
                if (expression == null) {
                    expression = new Node(NodeType.EXPRESSION);
                }

                expression.addNode(xor_expression);

                expression.addData(currentToken.getType());
                expect(1326);

                break;
            default:
                if (expression == null) {
                    expression = xor_expression;
                } else {
                    expression.addNode(xor_expression);
                }
                last_iteration = true;
                break;
            }
        } while (!last_iteration);

        return expression;
    }

    /**
     * Wraps one index expression as the only child.
     */
    private Node parseSubscript() {
        // subscript : expression

        Node subscript = new Node(NodeType.SUBSCRIPT);

        // expression

        Node expression = parseExpression();
        subscript.addNode(expression);

        return subscript;
    }

    /**
     * One SUBSCRIPT child per index, so [I, J] gives two children.
     */
    private Node parseSubscriptList() {
        // "[" subscript_list "]" {, subscript_list }
        // subscript_list : subscript { , subscript }

        Node subscriptList = new Node(NodeType.SUBSCRIPT_LIST);
        expect(91);

        boolean firstSubscript = true;
        do {
            if (!firstSubscript) {
                expect(44);
            }
            firstSubscript = false;

            // subscript
            Node subscript = parseSubscript();
            subscriptList.addNode(subscript);
        } while (currentToken.getType() == 44);

        expect(93);

        return subscriptList;
    }

    /**
     * Data holds identifier names and 46 markers in source order; bracketed index lists become
     * children. For A.B[1] the data is A, 46, B and there is one subscript-list child. The loop
     * ends at the first token that is neither 46 nor 91 after an optional name.
     */
    private Node parseSymbolicVariable() {
        // ((identifier | direct_variable) {(subscript_list| record_subbariable_list)})
        // record_subbariable_list : { . subbariable }
        // subbariable : subbariable_list | direct_variable
        // subbariable_list : { . subbariable }

        // identifier{ . subbariable }{subscript_list| record_subbariable_list}

        Node symbolicVariable = new Node(NodeType.SYMBOLIC_VARIABLE);

        // multi-element variables
        boolean last_iteration = false;
        do {
            // A name is read only when the current token is 1004, so a 46 followed by a non-name
            // leaves just the marker.
            if (currentToken.getType() == 1004) {
                // identifier
                String identifierName = ((Identifier) currentToken).getName();
                symbolicVariable.addData(identifierName);
                expect(1004);
            }
            switch (currentToken.getType()) {
            case 46: {
                symbolicVariable.addData(46);
                nextToken();

                // subscript_list| record_subbariable_list

                break;
            }
            case 91: {
                // subscript_list
                Node subscriptList = parseSubscriptList();
                symbolicVariable.addNode(subscriptList);

                break;
            }
            default:
                last_iteration = true;
                break;
            }

        } while (!last_iteration);

        return symbolicVariable;
    }

    /**
     * A 37 start parses a direct variable and stores that node as data[0], not as a child; a
     * symbolic variable becomes child 0, so consumers check both places.
     */
    private Node parseVariable() {
        // direct_variable | symbolic_variable

        Node variable = new Node(NodeType.VARIABLE);

        if (currentToken.getType() == 37) {
            // direct_variable
            Node directVariable = parseDirectVariable();
            variable.addData(directVariable);
        } else {
            // symbolic_variable
            Node symbolicVariable = parseSymbolicVariable();
            variable.addNode(symbolicVariable);
        }
        return variable;
    }

    /**
     * Data[0] is the identifier token of the output parameter and the target variable is the only
     * child; a leading 1325 token is consumed before it.
     */
    private Node parseIlParamOutAssignment() {
        // [ "NOT" ] identifier "=>" variable

        Node ilParamOutAssignment = new Node(NodeType.IL_PARAM_OUT_ASSIGNMENT);

        // [ "NOT" ]

        if (currentToken.getType() == 1325) {
            nextToken();
        }

        // identifier "=>"

        ilParamOutAssignment.addData(currentToken);

        expect(1004);
        expect(1401);

        Node variable = parseVariable();
        ilParamOutAssignment.addNode(variable);

        return ilParamOutAssignment;
    }

    /**
     * A 1400 before the end of the line means an input assignment, otherwise an output assignment.
     */
    private Node parseIlParamInstruction() {
        // il_param_assignment | il_param_out_assignment
        // il_param_assignment : identifier ":=" (il_operand | il_expression)
        // il_param_out_assignment : [ "NOT" ] identifier "=>" variable

        Node ilParamInstruction = new Node(NodeType.IL_PARAM_INSTRUCTION);

        // il_param_assignment | il_param_out_assignment

        if (peekUntil(1400, 1002)) {
            Node ilParamAssignment = parseIlParamAssignment();
            ilParamInstruction.addNode(ilParamAssignment);
        } else {
            Node ilParamOutAssignment = parseIlParamOutAssignment();
            ilParamInstruction.addNode(ilParamOutAssignment);
        }
        return ilParamInstruction;
    }

    /**
     * After each parameter, a 44 token continues the list after one or more line breaks; without
     * it the list ends after the line breaks that must follow the last parameter.
     */
    private Node parseIlParamList() {
        // il_param_instruction {"," Line_break il_param_instruction} Line_break

        Node ilParamList = new Node(NodeType.IL_PARAM_LIST);

        while (true) {
            // il_param_instruction
            Node ilParamInstruction = parseIlParamInstruction();
            ilParamList.addNode(ilParamInstruction);

            if (currentToken.getType() != 44) {
                // Line_break
                do {
                    expect(1002);
                } while (currentToken.getType() == 1002);

                return ilParamList;
            }

            nextToken();

            // Line_break
            do {
                expect(1002);
            } while (currentToken.getType() == 1002);
        }
    }

    /**
     * The call keyword is skipped without being stored; data[0] is the instance name. A 40 with a
     * line break right after it starts a parameter list, otherwise an operand list on the same
     * line; empty parentheses give no child.
     */
    private Node parseIlFbCall() {
        // ( "CAL" | "CALC" | "CALCN"), identifier ["("[Line_break][{Line_break} (il_param_list | il_operand_list)]")"]

        Node ilFbCall = new Node(NodeType.IL_FB_CALL);

        nextToken();

        // identifier

        String identifier = ((Identifier) currentToken).getName();
        ilFbCall.addData(identifier);

        expect(1004);

        if (currentToken.getType() == 40) {
            nextToken();

            if (currentToken.getType() == 1002) {
                // Line_break
                do {
                    expect(1002);
                } while (currentToken.getType() == 1002);

                // il_param_list
                if (currentToken.getType() != 41) {
                    Node ilParamList = parseIlParamList();
                    ilFbCall.addNode(ilParamList);
                }
            } else if (currentToken.getType() != 41) {
                // il_operand_list
                Node il_operandList = parseIlOperandList();
                ilFbCall.addNode(il_operandList);
            }

            expect(41);
        }

        return ilFbCall;
    }

    /**
     * Records the call in ResolveData like parseFunctionInvocation and also collects non-standard
     * callee names. A line break must follow the 40, and the parameter list is optional before the
     * closing 41.
     */
    private Node parseIlFormalFunctionCall() {
        // identifier "("Line_break {Line_break} [(il_param_list)]")"

        Node ilFormalFunctionCall = new Node(NodeType.IL_FORMAL_FUNCTION_CALL);

        // identifier

        FunctionData existingFunctionData = new FunctionData();
        existingFunctionData.setName(((Identifier) currentToken).getName());
        existingFunctionData.setChannelAOnly(channelAActive);

        resolveData.get_functionData().add(existingFunctionData);
        ilFormalFunctionCall.addData(existingFunctionData);

        expect(1004);

        expect(40);

        // {Line_break}

        do {
            expect(1002);
        } while (currentToken.getType() == 1002);

        if (!StandardFunctionMatcher.isStandardFunction(existingFunctionData.getName())) {
            calledFunctions.add(existingFunctionData.getName());
        }

        // [(il_param_list)]

        if (currentToken.getType() != 41) {
            Node ilParamList = parseIlParamList();
            ilFormalFunctionCall.addNode(ilParamList);
        }

        expect(41);

        return ilFormalFunctionCall;
    }

    /**
     * Accepts only 1332, 1333 or 1334 and stores the code as data[0].
     */
    private Node parseIlReturnOperator() {

        // "RET" | "RETC" | "RETCN"

        Node ilReturnOperator = new Node(NodeType.IL_RETURN_OPERATOR);

        switch (currentToken.getType()) {
        case 1332:
        case 1333:
        case 1334:
            ilReturnOperator.addData(currentToken.getType());
            nextToken();
            break;

        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid return operator", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return ilReturnOperator;
    }

    /**
     * An optional label is consumed without being stored. The line then holds a call or simple
     * operation (starting with a name), a jump, a function block call, a return, a parenthesised
     * expression or a simple operation; a line that is just 1002 tokens yields an instruction with
     * no children. One or more 1002 tokens must end it.
     */
    private Node parseIlInstruction(int endToken) {
        // [il_return_operator | il_jump_operation | il_expression | il_fb_call | il_formal_funct_call]LINE_BREAK
        // [label:] il_simple_operation LINE_BREAK

        Node ilInstruction = new Node(NodeType.IL_INSTRUCTION);

        // [label:]

        if (peekUntil(58, 1002)) {

            // label

            expect(1004);

            // ":"

            expect(58);
        }

        if (currentToken.getType() == 1004) {
            if (peekUntil(40, 1002)) {
                // il_formal_function_call LINE_BREAK
                Node ilFormalFunctionCall = parseIlFormalFunctionCall();
                ilInstruction.addNode(ilFormalFunctionCall);
            } else {
                // il_simple_operation LINE_BREAK
                Node ilSimpleOperation = parseIlSimpleOperation();
                ilInstruction.addNode(ilSimpleOperation);
            }

        } else {
            if (currentToken.getType() == 1315 || currentToken.getType() == 1316 || currentToken.getType() == 1317) {
                // il_jump_operation LINE_BREAK
                Node ilJumpOperation = parseIlJumpOperation();
                ilInstruction.addNode(ilJumpOperation);

            } else if (currentToken.getType() == 1304 || currentToken.getType() == 1305
                    || currentToken.getType() == 1306) {
                // il_fb_call LINE_BREAK
                Node ilFbCall = parseIlFbCall();
                ilInstruction.addNode(ilFbCall);

            } else if (currentToken.getType() == 1332 || currentToken.getType() == 1333
                    || currentToken.getType() == 1334) {
                // il_return_operator LINE_BREAK
                Node ilReturnOperator = parseIlReturnOperator();
                ilInstruction.addNode(ilReturnOperator);
            } else {
                // Any other start with a 40 before the end of the line is an expression such as
                // AND(; without it the line is a simple operation unless it is empty.
                if (peekUntil(40, 1002)) {
                    // il_expression LINE_BREAK
                    Node ilExpression = parseIlExpression();
                    ilInstruction.addNode(ilExpression);
                } else {
                    if (currentToken.getType() != 1002) {
                        // il_simple_operation LINE_BREAK
                        Node il_operation = parseIlSimpleOperation();
                        ilInstruction.addNode(il_operation);
                    }
                }

            }
        }

        // LINE_BREAK

        do {
            expect(1002);
        } while (currentToken.getType() == 1002);

        return ilInstruction;
    }

    /**
     * Switches to keeping 1002 tokens, rewinds to the last save point left by the declaration pass
     * and reads forward from there, then collects instructions until expectEnd. The flag is reset
     * afterwards so later declaration parsing drops 1002 tokens again.
     */
    private Node parseIlInstructionList(int expectEnd) {
        // {il_instruction}

        Node ilInstruction_list = new Node(NodeType.INSTRUCTION_LIST);

        skipWhitespace = true;
        restoreState();
        nextToken();

        while (currentToken.getType() != expectEnd) {
            Node ilInstruction = parseIlInstruction(expectEnd);
            ilInstruction_list.addNode(ilInstruction);
        }

        skipWhitespace = false;

        // A body with at least one non-empty instruction needs one more accumulator than its
        // deepest nesting: plain LD/ST lines give 1, a body with one AND( level gives 2, so
        // declareAccuVariables creates __accu0 and __accu1.
        boolean useAcc = false;

        LinkedList<Node> ilInstructions = ilInstruction_list.getNodes();
        for (Node ilInstruction : ilInstructions) {
            if (!ilInstruction.getNodes().isEmpty()) {
                useAcc = true;
                break;
            }
        }

        if (useAcc) {
            requiredAccus++;
        }

        return ilInstruction_list;
    }

    /**
     * IL documents read an instruction list and ST documents a statement list, both up to 1115;
     * other document types abort.
     */
    private Node parseFunctionBody() {
        // il_instruction_list | statement_list

        Node body = new Node(NodeType.FUNCTION_BODY);

        switch (documentType) {
        case IL_DOCUMENT:
            body.addNode(parseIlInstructionList(1115));
            break;
        case ST_DOCUMENT:
            Node statementList = parseStatementListUntil(1115);
            body.addNode(statementList);
            break;
        default:
            String msg = String.format("[%1$04d:%2$03d] language not implemented yet", currentToken.getLineNo(), currentToken.getColumn());
            throw new InternalCompilerException(msg);
        }

        return body;
    }

    /**
     * Reads the header and declaration part; the body is parsed later by parseFunctionBodyInto.
     * The function symbol goes into the builtin namespace with class 1127 and a FunctionType
     * holding the resolved return type.
     */
    private PouNode parseFunctionDeclaration() {
        // FUNCTION identifier : data type name {io_var_declarations} function_var_decls statements END_FUNCTION
        // FUNCTION identifier : data type nameio_var_declarations other_var_declarations END_FUNCTION

        PouNode functionDeclaration = new PouNode(NodeType.FUNCTION_DECLARATION);

        expect(1127);

        // identifier

        Symbol functionSymbol = declareSymbol(((Identifier) currentToken).getName(), 1127, 2, functionDeclaration);

        if (logger.isDebugEnabled()) {
            logger.debug("-> Processing function: " + functionSymbol.getName());
        }

        // The node is set again after declareSymbol already stored it; both refer to the same
        // PouNode.
        functionSymbol.setNode(functionDeclaration);
        expect(1004);

        functionDeclaration.addSymbol(functionSymbol);

        expect(58);

        FunctionType type = new FunctionType();
        String returnTypeName = ((Identifier) currentToken).getName();
        Type returnType = resolveType(returnTypeName);
        type.setReturnType(returnType);
        type.setSymbol(functionSymbol);
        functionSymbol.setType(type);

        // A placeholder return type (code 1000) is queued in ResolveData's complex function types,
        // as the inline comment says.
        if (type.getReturnType().getType() == 1000) {
            // store for later resolving
            resolveData.get_complexFunctionTypes().add(type);
        }

        // The save point is taken while the return type is current; when no declaration block
        // follows, this is where parseIlInstructionList rewinds to.
        saveState();
        nextToken();

        // Function variables land in the function type's namespace; only io blocks and 1164 blocks
        // are accepted, and the loop stops at the first other token.
        namespaceStack.push(type.getNamespace());

        boolean namespaceBusy = true;
        while (namespaceBusy) {

            switch (currentToken.getType()) {

            case 1169:
            case 1170:
            case 1171:
                // io_var_declarations

                Node ioVarDeclarations = parseIoVarDeclarations();
                functionDeclaration.addNode(ioVarDeclarations);
                break;
            case 1164:
                Node functionVarDecls = parseFunctionVarDecls();
                functionDeclaration.addNode(functionVarDecls);
                break;
            default:
                namespaceBusy = false;
                break;
            }
        }

        // Popping here leaves the global namespace on top when the body's hidden variables are
        // declared later.
        namespaceStack.pop();

        return functionDeclaration;
    }

    /**
     * Parses the body, consumes 1115, then appends hidden declarations for called functions, edge
     * inputs and accumulators, each as its own OTHER_VAR_DECLARATIONS child after the body.
     */
    private void parseFunctionBodyInto(Node functionDeclaration) {
        Node body = parseFunctionBody();
        functionDeclaration.addNode(body);
        expect(1115);

        declareCalledFunctionInstances(functionDeclaration);
        declareEdgeVariables(functionDeclaration);
        declareAccuVariables(functionDeclaration);

    }

    // -------------------- FB declaration --------------------

    private PouNode parseFunctionBlockDeclaration() {
        // "FUNCTION_BLOCK" identifier {other_var_declarations} (function_block_body) "END_FUNCTION_BLOCK"
        // function_block_body:standard_function_block_body
        // standard_function_block_body : statement_list

        PouNode fbDeclaration = new PouNode(NodeType.FUNCTION_BLOCK_DECLARATION);

        // Reads the header and declaration blocks; the body follows later via
        // parseFunctionBlockBodyInto. The symbol is declared with class 1128 in the builtin
        // namespace with a FunctionBlockType.
        expect(1128);

        Symbol functionBlockSymbol = declareSymbol(((Identifier) currentToken).getName(), 1128, 2, fbDeclaration);

        if (logger.isDebugEnabled()) {
            logger.debug("-> Processing function block: " + functionBlockSymbol.getName());
        }

        functionBlockSymbol.setNode(fbDeclaration);

        // Save point at the name, used by parseIlInstructionList when no declaration block
        // follows.
        saveState();
        expect(1004);

        fbDeclaration.addSymbol(functionBlockSymbol);

        FunctionBlockType type = new FunctionBlockType();
        type.setSymbol(functionBlockSymbol);
        functionBlockSymbol.setType(type);

        // io blocks and 1164, 1167, 1172 blocks are read into the block's namespace until another
        // token appears.
        namespaceStack.push(type.getNamespace());

        boolean busy = true;

        while (busy) {

            switch (currentToken.getType()) {

            case 1169:
            case 1170:
            case 1171:
                // io_var_declarations

                Node ioVarDeclarations = parseIoVarDeclarations();
                fbDeclaration.addNode(ioVarDeclarations);
                break;
            case 1164:
            case 1167:
            case 1172:
                // other_var_declarations

                Node otherVarDeclarations = parseOtherVarDeclarations();
                fbDeclaration.addNode(otherVarDeclarations);
                break;
            default:
                busy = false;
                break;
            }
        }

        namespaceStack.pop();

        // DECLARATION_ONLY documents skip everything through 1116, so no body nodes or hidden
        // variables are produced for them.
        if (documentType == EDocumentType.DECLARATION_ONLY) {
            skipUntilType(1116);
        }

        return fbDeclaration;
    }

    /**
     * Same order as parseFunctionBodyInto with 1116 as the end token.
     */
    private void parseFunctionBlockBodyInto(Node fbDeclaration) {
        Node body = parseFunctionBlockBody(1116);
        fbDeclaration.addNode(body);
        expect(1116);

        declareCalledFunctionInstances(fbDeclaration);
        declareEdgeVariables(fbDeclaration);
        declareAccuVariables(fbDeclaration);
    }

    // -------------------- configuration declaration --------------------

    private Node parseExternalDeclaration() {
        // The symbol uses class 1167, so declareSymbol creates an ExternalSymbol; its type is
        // data[0] of the specification child.
        Node externalDeclaration = new Node(NodeType.EXTERNAL_DECLARATION);

        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1167, 1, externalDeclaration);

        expect(1004);
        externalDeclaration.addSymbol(symbol);

        expect(58);

        NodeType specType = peekSpecificationType();
        switch (specType) {
        case SIMPLE_SPECIFICATION: {
            Node simpleSpecification = parseSimpleSpecification();
            externalDeclaration.addNode(simpleSpecification);
            break;
        }
        case SUBRANGE_SPECIFICATION: {
            Node subrangeSpecification = parseSubrangeSpecification();
            externalDeclaration.addNode(subrangeSpecification);
            break;
        }
        case ENUMERATED_SPECIFICATION: {
            Node enumeratedSpecification = parseEnumeratedSpecification();
            externalDeclaration.addNode(enumeratedSpecification);
            break;
        }
        case ARRAY_SPECIFICATION: {
            Node arraySpecification = parseArraySpecification();
            externalDeclaration.addNode(arraySpecification);
            break;
        }
        case STRUCTURE_SPECIFICATION: {
            Node structureSpecification = parseArraySpecification();
            externalDeclaration.addNode(structureSpecification);
            break;
        }
        // String specifications are parsed as strings only in extended mode; otherwise the keyword
        // is read as a simple type name.
        case STRING_SPECIFICATION:
            if (extendedMode) {
                Node specification = parseStringSpecification();
                externalDeclaration.addNode(specification);
            } else {
                Node simpleSpecification = parseSimpleSpecification();
                externalDeclaration.addNode(simpleSpecification);
            }
            break;
        default: {
            throw new InternalCompilerException(
                    String.format("[%1$04d:%2$03d] invalid external declaration", currentToken.getLineNo(), currentToken.getColumn()));
        }
        }

        Node node = externalDeclaration.getNode(0);
        if (node != null) {
            Type type = (Type) node.getData(0);
            symbol.setType(type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return externalDeclaration;
    }

    /**
     * A 1106 after the keyword marks every external in the block constant; extended mode accepts
     * an empty block.
     */
    private Node parseExternalVarDeclarations() {
        // "VAR_EXTERNAL" ["CONSTANT"] external_declaration ";" {external_declaration ";"} "END_VAR"

        Node externalVarDeclarations = new Node(NodeType.EXTERNAL_VAR_DECLARATIONS);

        expect(1167);

        boolean constant = false;

        if (currentToken.getType() == 1106) {
            constant = true;
            nextToken();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node externalDeclaration = parseExternalDeclaration();
                setSymbolsConstant(externalDeclaration.getSymbolsRecursively(), constant);
                externalVarDeclarations.addNode(externalDeclaration);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        saveState();
        expect(1123);

        return externalVarDeclarations;
    }

    /**
     * Classifies the specification by lookahead, parses it as child 0 and copies its data[0] type
     * to this node's data[0].
     */
    private Node parseVarSpec() {
        // simple_specification | subrange_specification | enumerated_specification | array_specification | structure_specification |
        // initialized_structure | string_specification
        // structure_specification: structure_type_name -> initialized_structure: structure_type_name [":=" structure_initialization]

        Node varSpec = new Node(NodeType.VAR_SPEC);

        NodeType specType = peekSpecificationType();
        switch (specType) {
        case SIMPLE_SPECIFICATION: {
            Node simpleSpecification = parseSimpleSpecification();
            varSpec.addNode(simpleSpecification);
            break;
        }
        case SUBRANGE_SPECIFICATION: {
            Node subrangeSpecification = parseSubrangeSpecification();
            varSpec.addNode(subrangeSpecification);
            break;
        }
        case ENUMERATED_SPECIFICATION: {
            Node enumeratedSpecification = parseEnumeratedSpecification();
            varSpec.addNode(enumeratedSpecification);
            break;
        }
        case ARRAY_SPECIFICATION: {
            Node arraySpecification = parseArraySpecification();
            varSpec.addNode(arraySpecification);
            break;
        }
        case STRUCTURE_SPECIFICATION: {
            Node structureSpecification = parseStructureSpecification();
            varSpec.addNode(structureSpecification);
            break;
        }
        case STRING_SPECIFICATION: {
            Node stringSpecification = parseStringSpecification();
            varSpec.addNode(stringSpecification);
            break;
        }
        default: {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid variable declaration", currentToken.getLineNo(), currentToken.getColumn()));
        }
        }

        Node node = varSpec.getNode(0);
        if (node != null) {
            varSpec.addData(node.getData(0));
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return varSpec;
    }

    /**
     * Reads the location prefix letter I, Q or M (case-insensitive) into Location INPUT, OUTPUT or
     * MEMORY stored as data[0]; a 42 token must follow. Any other letter aborts with "invalid
     * location".
     */
    private Node parseIncomplLocation() {
        // "AT" "%" ( "I" | "Q" | "M" ) "*"

        Node incomplLocation = new Node(NodeType.INCOMPL_LOCATION);

        expect(1102);
        expect(37);

        Identifier varPrefix = (Identifier) currentToken;
        Symbol.Location location;

        if (varPrefix.getName().equalsIgnoreCase("I")) {
            location = Symbol.Location.INPUT;
        } else if (varPrefix.getName().equalsIgnoreCase("Q")) {
            location = Symbol.Location.OUTPUT;
        } else if (varPrefix.getName().equalsIgnoreCase("M")) {
            location = Symbol.Location.MEMORY;
        } else {
            final String msg = "[%1$04d:%2$03d] invalid location";
            throw new InternalCompilerException(String.format(msg, currentToken.getLineNo(), currentToken.getColumn()));
        }
        nextToken();

        expect(42);

        incomplLocation.addData(location);

        return incomplLocation;
    }

    /**
     * Consumes 1173, then one or more extension names separated by 44.
     */
    private Node parseExtensionDecl() {
        // extension {, extension}

        Node extensionDecl = new Node(NodeType.EXTENSION_DECL);

        expect(1173);

        boolean firstExtension = true;
        do {
            if (!firstExtension) {
                expect(44);
            }
            firstExtension = false;

            Node extension = parseExtension();
            extensionDecl.addNode(extension);

        } while (currentToken.getType() == 44);

        return extensionDecl;
    }

    /**
     * Declares the variable with class 1164. Its children are an optional extension list, the
     * incomplete location and the var spec, so positions shift by one when extensions are present.
     * A variable with extensions is marked EXTENDED so resolveExtendedVariables can match it.
     */
    private Node parseIncomplLocatedVarDecl() {
        // variable_name "AT" "%" ( "I" | "Q" | "M" ) "*" ":" var_spec

        Node incomplLocatedVarDecl = new Node(NodeType.INCOMPL_LOCATED_VAR_DECL);

        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1164, 1, incomplLocatedVarDecl);
        expect(1004);
        incomplLocatedVarDecl.addSymbol(symbol);

        // extension_decl
        if (extendedMode && currentToken.getType() == 1173) {
            Node extensionDecl = parseExtensionDecl();
            incomplLocatedVarDecl.addNode(extensionDecl);
            symbol.setExtension(Symbol.Extension.EXTENDED);
        }

        Node incomplLocation = parseIncomplLocation();
        symbol.setLocation((Symbol.Location) incomplLocation.getData(0));
        incomplLocatedVarDecl.addNode(incomplLocation);

        expect(58);

        Node varSpec = parseVarSpec();
        Type type = (Type) varSpec.getData(0);
        symbol.setType(type);
        incomplLocatedVarDecl.addNode(varSpec);

        return incomplLocatedVarDecl;
    }

    private Node parseIncomplLocatedVarDecls() {
        // "VAR" ["RETAIN" | "NON_RETAIN"] incompl_located_var_decl ";" {incompl_located_var_decl ";"} "END_VAR"

        Node incompleteLocatedDeclarations = new Node(NodeType.INCOMPL_LOCATED_VAR_DECLARATIONS);

        expect(1164);

        RetainInfo parsedRetainInfo = null;
        // Retain tokens are read only outside extended mode, and only there is the info applied to
        // the block's symbols.
        if (!extendedMode) {
            parsedRetainInfo = parseRetainInfo();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node locatedVarDecl = parseIncomplLocatedVarDecl();
                incompleteLocatedDeclarations.addNode(locatedVarDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        if (!extendedMode) {
            LinkedList<Symbol> symbols = incompleteLocatedDeclarations.getSymbolsRecursively();
            applyRetainInfo(symbols, parsedRetainInfo);
        }

        saveState();
        expect(1123);

        return incompleteLocatedDeclarations;
    }

    /**
     * The node type comes from the parameter (1145 or 1205 gives RETENTATIVE, otherwise
     * NON_RETENTATIVE), while the RetainInfo applied to symbols comes from the tokens actually
     * present.
     */
    private Node parseVarDeclsWithRetain(int retainType) {
        // "VAR" ["RETAIN" | "NON_RETAIN"] var_init_decl ";" {var_init_decl ";"} "END_VAR"

        Node varDecls = new Node(retainType != 1145 && retainType != 1205 ? NodeType.NON_RETENTATIVE_VAR_DECLS
                : NodeType.RETENTATIVE_VAR_DECLARATIONS);

        expect(1164);

        RetainInfo parsedRetainInfo;
        if (currentToken.getType() != 1145 && currentToken.getType() != 1205 && currentToken.getType() != 1136) {
            parsedRetainInfo = new RetainInfo();
        } else {
            parsedRetainInfo = parseRetainInfo();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node varInitDecl = parseVarInitDecl();
                varDecls.addNode(varInitDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        LinkedList<Symbol> symbols = varDecls.getSymbolsRecursively();
        setSymbolsClass(symbols, 1164);
        applyRetainInfo(symbols, parsedRetainInfo);

        saveState();
        expect(1123);

        return varDecls;
    }

    private Node parseRetentativeVarDecls() {
        return parseVarDeclsWithRetain(1145);
    }

    private Node parseNonRetentativeVarDecls() {
        return parseVarDeclsWithRetain(1136);
    }

    /**
     * Links each extension variable to its extended variable. Only direct children of the block
     * are examined, so both declarations must be in the same VAR block, in any order. Names are
     * matched ignoring case, and the bare placeholder symbol is replaced by the located symbol.
     */
    private void resolveExtendedVariables(LinkedList<Node> nodes) {
        LinkedList<Symbol> extensions = new LinkedList<>();
        LinkedList<Symbol> externalLocatedVars = new LinkedList<>();

        // extract information from nodes

        ListIterator<Node> it = nodes.listIterator();
        while (it.hasNext()) {
            Node node = it.next();
            Symbol symbol = null;

            switch (node.getType()) {
            case EXTENSION_VAR_DECLARATION:
                symbol = node.getSymbol(0);
                extensions.add(symbol);
                break;

            case INCOMPL_LOCATED_VAR_DECL:
                symbol = node.getSymbol(0);

                if (symbol != null) {
                    if (symbol.getExtension() == Symbol.Extension.EXTENDED) {
                        externalLocatedVars.add(symbol);
                    }
                }
                break;
            default:
            }

        }

        // resolve extensions

        ListIterator<Symbol> extensionsIterator = extensions.listIterator();
        while (extensionsIterator.hasNext()) {
            Symbol extension = extensionsIterator.next();

            ListIterator<Symbol> locatedVariablesIterator = externalLocatedVars.listIterator();
            while (locatedVariablesIterator.hasNext()) {
                Symbol locatedVariable = locatedVariablesIterator.next();

                // The inner break stops at the first match, so with duplicate names the earlier
                // declaration wins.
                if (extension.getExtendedVariable().getName().equalsIgnoreCase(locatedVariable.getName())) {
                    extension.setExtendedVariable(locatedVariable);
                    break;
                }
            }

            if (extension.getExtendedVariable() == null) {
                throw new InternalCompilerException("cannot resolve extended symbol: " + extension.getName());
            }

        }
    }

    /**
     * Outside extended mode: an optional 1106 constant marker, then at least one ordinary
     * declaration. Extended mode accepts 1145 and 1205 in either order or 1106, allows an empty
     * block, and chooses per declaration between extension, incomplete located and ordinary
     * declarations.
     */
    private Node parseVarDeclarations() {
        // "VAR" ["CONSTANT"| "RETAIN" | "NON_RETAIN" | var_init_decl ";" {var_init_decl ";"}"END_VAR"

        Node varDeclarations = new Node(NodeType.VAR_DECLARATIONS);

        expect(1164);

        RetainInfo parsedRetainInfo = new RetainInfo();
        boolean constant = false;

        if (extendedMode) {
            switch (currentToken.getType()) {
            case 1145:
                parsedRetainInfo.setRetainState(1145);
                nextToken();
                if (currentToken.getType() == 1205) {
                    parsedRetainInfo.setPersistent(true);
                    nextToken();
                }
                break;
            case 1205:
                parsedRetainInfo.setPersistent(true);
                nextToken();
                if (currentToken.getType() == 1145) {
                    parsedRetainInfo.setRetainState(1145);
                    nextToken();
                }
                break;
            case 1106:
                constant = true;
                nextToken();
                break;
            default:
                break;
            }

            while (currentToken.getType() != 1123) {
                Node varDecl;
                // A 1202 before the colon marks an extension declaration, and a 42 before the
                // colon an AT %x* location.
                if (peekUntil(1202, 58)) {
                    varDecl = parseExtensionVarDeclaration();
                } else if (peekUntil(42, 58)) {
                    varDecl = parseIncomplLocatedVarDecl();
                } else {
                    varDecl = parseVarInitDecl();
                }

                varDeclarations.addNode(varDecl);
                expect(59);
            }
        } else {
            if (currentToken.getType() == 1106) {
                constant = true;
                nextToken();
            }

            do {
                Node varInitDecl = parseVarInitDecl();
                varDeclarations.addNode(varInitDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        // Class, retain state and constant flag are set for the whole block after reading, then
        // extensions are linked.
        LinkedList<Symbol> symbols = varDeclarations.getSymbolsRecursively();
        setSymbolsClass(symbols, 1164);
        applyRetainInfo(symbols, parsedRetainInfo);
        setSymbolsConstant(symbols, constant);

        resolveExtendedVariables(varDeclarations.getNodes());

        saveState();
        expect(1123);

        return varDeclarations;
    }

    // -------------------- Program Access Decls --------------------

    private Node parseProgramAccessDecl() {
        // access_name ":" symbolic_variable ":" non_generic_type_name ["READ_WRITE" | "READ_ONLY"]

        Node programAccessDecl = new Node(NodeType.PROGRAM_ACCESS_DECL);

        // Declares the access name with class 1165. Child 0 is the accessed variable, the symbol's
        // type is resolved from the type name, and a 1142 or 1141 token after it is stored as the
        // direction.
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1165, 1, programAccessDecl);

        expect(1004);
        programAccessDecl.addSymbol(symbol);

        expect(58);

        Node symbolicVariable = parseSymbolicVariable();
        programAccessDecl.addNode(symbolicVariable);

        expect(58);

        String nonGenericTypeName = ((Identifier) currentToken).getName();
        Type nonGenericType = resolveType(nonGenericTypeName);
        symbol.setType(nonGenericType);

        nextToken();

        if (currentToken.getType() == 1142 || currentToken.getType() == 1141) {
            symbol.setDirection(currentToken.getType());
            nextToken();
        }

        return programAccessDecl;
    }

    /**
     * One or more access declarations terminated by 59; extended mode allows an empty block.
     */
    private Node parseProgramAccessDecls() {
        // "VAR_ACCESS" program_access_decl ";" {program_access_decl ";"} "END_VAR"

        Node programAccessDeclarations = new Node(NodeType.PROGRAM_ACCESS_DECLS);

        expect(1165);

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node programAccessDecl = parseProgramAccessDecl();
                programAccessDeclarations.addNode(programAccessDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        saveState();
        expect(1123);

        return programAccessDeclarations;
    }

    // -------------------- locations --------------------

    private Node parseDirectVariable() {
        // "%" location_prefix size_prefix unsigned_int

        Node directVariable = new Node(NodeType.DIRECT_VARIABLE);

        // Splits a token such as QW12 after the 37 into location, size and address: first letter
        // I, Q or M gives the location, an optional B, W, D, L or X is stored as a Character, and
        // the rest is parsed as a BigDecimal. %QW12 gives OUTPUT, 'W', 12; %I5 gives INPUT, 5.
        expect(37);

        String identifierName = ((Identifier) currentToken).getName().toUpperCase();

        Symbol.Location location;

        char firstCharacter = identifierName.charAt(0);

        switch (firstCharacter) {
        case 'I':
            location = Symbol.Location.INPUT;
            break;
        case 'Q':
            location = Symbol.Location.OUTPUT;
            break;
        case 'M':
            location = Symbol.Location.MEMORY;
            break;
        default:
            final String msg = "[%1$04d:%2$03d] invalid location prefix";
            String errorMessage = String.format(msg, currentToken.getLineNo(), currentToken.getColumn());
            throw new InternalCompilerException(errorMessage);
        }

        directVariable.addData(location);

        // Text after the size letter that is not a number makes the BigDecimal constructor throw
        // NumberFormatException; a one-letter name throws at charAt.
        String remaining = identifierName.substring(1);

        char secondCharacter = remaining.charAt(0);

        switch (secondCharacter) {
        case 'B':
        case 'W':
        case 'D':
        case 'L':
        case 'X':
            directVariable.addData(secondCharacter);
            remaining = remaining.substring(1);
            break;
        default:
            break;
        }

        BigDecimal value = new BigDecimal(remaining);
        directVariable.addData(value);

        nextToken();

        // Further address parts, each a 46 token followed by a number, are appended as
        // BigDecimals, so I, X, 0, 46, 1 tokens give INPUT, 'X', 0, 1.
        while (currentToken.getType() == 46) {
            // next chunk

            nextToken();
            value = ((NumericLiteral) currentToken).getValue();
            directVariable.addData(value);

            expect(1003);
        }

        return directVariable;
    }

    /**
     * The DIRECT_VARIABLE becomes the only child and its location enum is copied to data[0] for
     * quick access.
     */
    private Node parseLocation() {
        // "AT" direct_variable

        Node location = new Node(NodeType.LOCATION);

        expect(1102);

        Node directVariable = parseDirectVariable();
        location.addNode(directVariable);

        Node node = location.getNode(0);
        if (node != null) {
            location.addData(node.getData(0));
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return location;
    }

    /**
     * Array and string specs are recognised by their first token; other forms go through
     * peekSpecInitType, where an initialized structure is accepted only in extended mode. The
     * chosen child's type is copied to data[0].
     */
    private Node parseLocatedVarSpecInit() {
        // spec_init : simple_spec_init | subrange_spec_init | enumerated_spec_init | array_spec_init | initialized_structure |
        // single_byte_string_spec | double_byte_string_spec
        Node locatedVarSpecInit = new Node(NodeType.LOCATED_VAR_SPEC_INIT);

        Type type;

        switch (currentToken.getType()) {
        case 1101: {
            Node arraySpecInit = parseArraySpecInit();
            locatedVarSpecInit.addNode(arraySpecInit);
            break;
        }
        case 1175:
        case 1150: {
            Node stringSpecInit = parseStringSpecInit();
            locatedVarSpecInit.addNode(stringSpecInit);
            break;
        }
        default: {
            NodeType specInitType = peekSpecInitType();
            switch (specInitType) {
            case SIMPLE_SPEC_INIT: {
                Node simpleSpecInit = parseSimpleSpecInit();
                locatedVarSpecInit.addNode(simpleSpecInit);
                break;
            }
            case SUBRANGE_SPEC_INIT: {
                Node subrangeSpecInit = parseSubrangeSpecInit();
                locatedVarSpecInit.addNode(subrangeSpecInit);
                break;
            }
            case ENUMERATED_SPEC_INIT: {
                Node enumeratedSpecInit = parseEnumeratedSpecInit();
                locatedVarSpecInit.addNode(enumeratedSpecInit);
                break;
            }
            case ARRAY_SPEC_INIT: {
                Node arraySpecInit = parseArraySpecInit();
                locatedVarSpecInit.addNode(arraySpecInit);
                break;
            }
            default: {
                // initialized_structure
                if (extendedMode && specInitType == NodeType.INITIALIZED_STRUCTURE) {
                    Node initializedStructure = parseInitializedStructure();
                    locatedVarSpecInit.addNode(initializedStructure);
                    break;
                }

                String msg = "[%1$04d:%2$03d] invalid initialized located variable specification";
                throw new InternalCompilerException(String.format(msg, currentToken.getLineNo(), currentToken.getColumn()));
            }
            }
        }
        }

        Node node = locatedVarSpecInit.getNode(0);
        if (node != null) {
            type = (Type) node.getData(0);
            locatedVarSpecInit.addData(type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return locatedVarSpecInit;
    }

    /**
     * The name is optional: a declaration starting with the location declares nothing, and the
     * location and type are then only in the child nodes.
     */
    private Node parseLocatedVarDecl() {
        // [variable_name] location ":" located_var_spec_init

        Node locatedVarDecl = new Node(NodeType.LOCATED_VAR_DECL);

        Symbol symbol = null;

        // [variable_name]

        if (currentToken.getType() == 1004) {
            symbol = declareSymbol(((Identifier) currentToken).getName(), 1164, 1, locatedVarDecl);
            expect(1004);
            locatedVarDecl.addSymbol(symbol);
        }

        // location

        Node location = parseLocation();
        locatedVarDecl.addNode(location);

        if (symbol != null) {
            symbol.setLocation((Symbol.Location) location.getData(0));
        }

        expect(58);

        // located_var_spec_init

        Node locatedVarSpecInit = parseLocatedVarSpecInit();
        locatedVarDecl.addNode(locatedVarSpecInit);

        if (symbol != null) {
            Type type = (Type) locatedVarSpecInit.getData(0);
            symbol.setType(type);
        }

        return locatedVarDecl;
    }

    /**
     * A 1106 marker or retain tokens may follow the keyword, not both. Class 1164, retain,
     * persistence and the constant flag are then applied to every symbol of the block.
     */
    private Node parseLocatedVarDecls() {
        // "VAR" ["CONSTANT"| "RETAIN" | "NON_RETAIN"] located_var_decl ";" {located_var_decl ";"} "END_VAR"

        Node locatedVarDecls = new Node(NodeType.LOCATED_VAR_DECLARATIONS);

        expect(1164);

        boolean constant = false;

        RetainInfo parsedRetainInfo = new RetainInfo();

        if (currentToken.getType() == 1106) {
            expect(1106);
            constant = true;
        } else if (currentToken.getType() == 1145 || currentToken.getType() == 1205
                || currentToken.getType() == 1136) {

            parsedRetainInfo = parseRetainInfo();
        }

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                Node localVarDecl = parseLocatedVarDecl();
                locatedVarDecls.addNode(localVarDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        ListIterator<Symbol> it = locatedVarDecls.getSymbolsRecursively().listIterator();
        while (it.hasNext()) {
            Symbol symbol = it.next();
            symbol.setSymbolClass(1164);

            symbol.setRetainState(parsedRetainInfo.getRetainState());
            symbol.setPersistent(parsedRetainInfo.isPersistent());
            symbol.setConstant(constant);
        }

        saveState();
        expect(1123);

        return locatedVarDecls;
    }

    /**
     * Child 0 names, child 1 the array specification; all names get the type from data[0] of child
     * 1.
     */
    private Node parseArrayVarDecl() {
        // var_list: array_specification

        Node arrayVarDecl = new Node(NodeType.ARRAY_VAR_DECLARATION);

        // var_list

        Node variableList = parseVarList(true);
        arrayVarDecl.addNode(variableList);

        expect(58);

        // array specification

        Node arraySpecification = parseArraySpecification();
        arrayVarDecl.addNode(arraySpecification);

        Node node1 = arrayVarDecl.getNode(1);
        Node node0 = arrayVarDecl.getNode(0);

        Type type;

        if (node1 != null) {
            type = (Type) node1.getData(0);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        if (node0 != null) {
            LinkedList<Symbol> symbols = node0.getSymbolsRecursively();
            setSymbolsType(symbols, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return arrayVarDecl;
    }

    /**
     * Child 0 names, child 1 the single-byte string spec; names get its data[0] type, a sized
     * StringType or the builtin.
     */
    private Node parseSingleByteStringVarDecl() {
        // var_list: single_byte_string_spec

        Node singleByteStringVarDecl = new Node(NodeType.SINGLE_BYTE_STRING_VAR_DECLARATION);

        // var_list

        Node variableList = parseVarList(true);
        singleByteStringVarDecl.addNode(variableList);

        expect(58);

        // single_byte_string_spec

        Node singleByteStringSpec = parseSingleByteStringSpec();
        singleByteStringVarDecl.addNode(singleByteStringSpec);

        Node node1 = singleByteStringVarDecl.getNode(1);
        Node node0 = singleByteStringVarDecl.getNode(0);

        Type type;

        if (node1 != null) {
            type = (Type) node1.getData(0);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        if (node0 != null) {
            LinkedList<Symbol> symbols = node0.getSymbolsRecursively();
            setSymbolsType(symbols, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return singleByteStringVarDecl;
    }

    /**
     * Same as the single-byte form with the double-byte spec.
     */
    private Node parseDoubleByteStringVarDecl() {
        // var_list: double_byte_string_spec

        Node doubleByteStringVarDecl = new Node(NodeType.DOUBLE_BYTE_STRING_VAR_DECLARATION);

        // var_list

        Node variableList = parseVarList(true);
        doubleByteStringVarDecl.addNode(variableList);

        expect(58);

        // double_byte_string_spec

        Node doubleByteStringSpec = parseDoubleByteStringSpec();
        doubleByteStringVarDecl.addNode(doubleByteStringSpec);

        Node node1 = doubleByteStringVarDecl.getNode(1);
        Node node0 = doubleByteStringVarDecl.getNode(0);

        Type type;

        if (node1 != null) {
            type = (Type) node1.getData(0);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        if (node0 != null) {
            LinkedList<Symbol> symbols = node0.getSymbolsRecursively();
            setSymbolsType(symbols, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        return doubleByteStringVarDecl;
    }

    /**
     * A 1150 token before the end of the declaration selects the single-byte form; everything else
     * is treated as double-byte.
     */
    private Node parseStringVarDecl() {
        // single_byte_string_var_decl | double_byte_string_var_decl

        Node stringVarDecl = new Node(NodeType.STRING_VAR_DECLARATION);

        if (peekUntil(1150, 59)) {

            // single_byte_string_var_decl

            Node singleByteStringVarDecl = parseSingleByteStringVarDecl();
            stringVarDecl.addNode(singleByteStringVarDecl);
        } else {
            // double_byte_string_var_decl

            Node doubleByteStringVarDecl = parseDoubleByteStringVarDecl();
            stringVarDecl.addNode(doubleByteStringVarDecl);
        }
        return stringVarDecl;
    }

    /**
     * A 1402 before the end of the declaration means an inline range such as INT (0..10): the type
     * keyword is resolved into data[0] and the SUBRANGE becomes the child. Otherwise the name of a
     * declared subrange type is resolved.
     */
    private Node parseSubrangeSpecification() {
        // type_name | integer_type_name\"("subrange")"
        // type_name : simple_type_name | subrange_type_name | enumerated_type_name | array_type_name | structure_type_name | string_type_name |
        // reference_type_name

        Node subrangeSpec = new Node(NodeType.SUBRANGE_SPECIFICATION);

        if (peekUntil(1402, 59)) {
            // integer_type_name\"("subrange")"

            String name = ((Keyword) currentToken).getName();
            subrangeSpec.addData(resolveType(name));
            nextToken();

            expect(40);

            Node subrange = parseSubrange();
            subrangeSpec.addNode(subrange);

            expect(41);

        } else {
            // subrange_type_name
            // type_name : simple_type_name | subrange_type_name | enumerated_type_name

            String name = ((Identifier) currentToken).getName();
            subrangeSpec.addData(resolveType(name));

            nextToken();
        }
        return subrangeSpec;
    }

    // -------------------- variable declarations --------------------

    private Node parseVar1Declaration() {
        // var1_list ":" (simple_specification | subrange_specification | enumerated_specification)

        Node var1Decl = new Node(NodeType.VAR1_DECLARATION);

        // var1_list

        Node variableList = parseVarList(true);
        // Child 0 names, child 1 a simple, subrange or enumerated specification chosen by
        // lookahead; other kinds abort. Names get the type from data[0] of child 1.
        var1Decl.addNode(variableList);

        expect(58);

        // simple_specification | subrange_specification | enumerated_specification
        NodeType specType = peekSpecificationType();
        switch (specType) {
        case SIMPLE_SPECIFICATION: {
            Node simpleSpecification = parseSimpleSpecification();
            var1Decl.addNode(simpleSpecification);
            break;
        }
        case SUBRANGE_SPECIFICATION: {
            Node subrangeSpecification = parseSubrangeSpecification();
            var1Decl.addNode(subrangeSpecification);
            break;
        }
        case ENUMERATED_SPECIFICATION: {
            Node enumeratedSpecification = parseEnumeratedSpecification();
            var1Decl.addNode(enumeratedSpecification);
            break;
        }
        default: {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid variable declaration", currentToken.getLineNo(), currentToken.getColumn()));
        }
        }

        Node node1 = var1Decl.getNode(1);
        Node node0 = var1Decl.getNode(0);

        Type type;

        if (node1 != null) {
            type = (Type) node1.getData(0);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        if (node0 != null) {
            LinkedList<Symbol> symbols = node0.getSymbolsRecursively();
            setSymbolsType(symbols, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }
        return var1Decl;
    }

    /**
     * Child 0 names; the names are typed directly from the structure type name, which is consumed
     * afterwards and not kept as a child.
     */
    private Node parseStructuredVarDecl() {
        // var1_list ":" structure_type_name
        // structure_type_name ::= derived_type_name
        // derived_type_name  ::= <single_element_type_name> | <array_type_name> | <structure_type_name> | <string_type_name>
        // single_element_type_name ::= <simple_type_name> | <subrange_type_name> | <enumerated_type_name> | reference_type_name

        Node structuredVarDecl = new Node(NodeType.STRUCTURED_VAR_DECLARATION);

        // var1_list

        Node var1List = parseVarList(true);
        structuredVarDecl.addNode(var1List);

        expect(58);

        // structure_type_name

        Node node = structuredVarDecl.getNode(0);

        if (node != null) {
            LinkedList<Symbol> locals = node.getSymbolsRecursively();
            String simpleTypeName = ((Identifier) currentToken).getName();
            Type type = resolveType(simpleTypeName);
            setSymbolsType(locals, type);
        } else {
            throw new InternalCompilerException("Could not find child node.");
        }

        expect(1004);

        return structuredVarDecl;
    }

    private Node parseTempVarDecl() {
        // var1_declaration | array_var_declaration | structured_var_declaration | string_var_declaration

        Node tempVarDecl = new Node(NodeType.TEMP_VAR_DECL);

        // Lookahead pass without declaring names, then restore and re-parse with the parser chosen
        // from the specification kind; all symbols get class 1172.
        saveState();
        parseVarList(false);
        expect(58);

        NodeType specType = peekSpecificationType();
        switch (specType) {
        case STRING_SPECIFICATION: {
            restoreState();

            Node stringVarDecl = parseStringVarDecl();
            tempVarDecl.addNode(stringVarDecl);
            break;
        }
        case ARRAY_SPECIFICATION: {
            restoreState();

            Node arrayVarDecl = parseArrayVarDecl();
            tempVarDecl.addNode(arrayVarDecl);
            break;
        }
        case STRUCTURE_SPECIFICATION: {
            restoreState();

            Node structuredVarDecl = parseStructuredVarDecl();
            tempVarDecl.addNode(structuredVarDecl);
            break;
        }
        default: {
            restoreState();

            Node var1Decl = parseVar1Declaration();
            tempVarDecl.addNode(var1Decl);
            break;
        }
        }

        LinkedList<Symbol> symbols = tempVarDecl.getSymbolsRecursively();
        setSymbolsClass(symbols, 1172);

        return tempVarDecl;
    }

    // -------------------- VarTemps --------------------

    private Node parseTempVarDecls() {
        // "VAR_TEMP" temp_var_decl ";" {temp_var_decl ";"} "END_VAR"

        Node tempVarDecls = new Node(NodeType.TEMP_VAR_DECLS);

        // Extended mode allows an empty block and reads initialized declarations; otherwise at
        // least one temp declaration is required. All symbols get class 1172.
        expect(1172);

        boolean busy = true;

        if (extendedMode && currentToken.getType() == 1123) {
            busy = false;
        }

        if (busy) {
            do {
                Node varDecl;
                if (extendedMode) {
                    varDecl = parseVarInitDecl();
                } else {
                    varDecl = parseTempVarDecl();

                }
                tempVarDecls.addNode(varDecl);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        LinkedList<Symbol> symbols = tempVarDecls.getSymbolsRecursively();
        setSymbolsClass(symbols, 1172);

        saveState();
        expect(1123);

        return tempVarDecls;
    }

    /**
     * Parses the other var declarations that may occur in function block and program declarations.
     * 
     * @return other var declarations
     */
    private Node parseOtherVarDeclarations() {
        // retentative_var_decls | non_retentative_var_decls | var_declarations | external_var_declarations | temp_var_decls |
        // incompl_located_var_decls

        Node otherVarDeclarations = new Node(NodeType.OTHER_VAR_DECLARATIONS);

        // Extended mode chooses by the block keyword: 1167 externals, 1172 temporaries, anything
        // else a VAR block handled by parseVarDeclarations.
        if (extendedMode) {
            switch (currentToken.getType()) {
            case 1167: {
                Node externalVarDeclarations = parseExternalVarDeclarations();
                otherVarDeclarations.addNode(externalVarDeclarations);

                break;
            }
            case 1172: {
                Node tempVarDecls = parseTempVarDecls();
                otherVarDeclarations.addNode(tempVarDecls);

                break;
            }
            default: {
                Node varDeclarations = parseVarDeclarations();
                otherVarDeclarations.addNode(varDeclarations);

                break;
            }
            }

        } else {
            switch (currentToken.getType()) {
            case 1167: {
                Node externalVarDeclarations = parseExternalVarDeclarations();
                otherVarDeclarations.addNode(externalVarDeclarations);

                break;
            }
            case 1172: {
                Node tempVarDecls = parseTempVarDecls();
                otherVarDeclarations.addNode(tempVarDecls);

                break;
            }
            default: {
                // Outside extended mode, a 42 before the first colon marks an incomplete located
                // block; otherwise the token after the VAR keyword chooses retentative,
                // non-retentative or plain declarations.
                if (peekUntil(42, 58)) {
                    Node incomplLocatedVarDecls = parseIncomplLocatedVarDecls();
                    otherVarDeclarations.addNode(incomplLocatedVarDecls);
                } else {
                    saveState();
                    expect(1164);

                    // Each branch restores, so the chosen parser reads the VAR keyword itself.
                    switch (currentToken.getType()) {
                    case 1145:
                    case 1205:
                        restoreState();
                        Node retentativeVarDecls = parseRetentativeVarDecls();
                        otherVarDeclarations.addNode(retentativeVarDecls);
                        break;
                    case 1136:
                        restoreState();
                        Node nonRetentativeVarDecls = parseNonRetentativeVarDecls();
                        otherVarDeclarations.addNode(nonRetentativeVarDecls);
                        break;
                    default:
                        restoreState();
                        Node varDecls = parseVarDeclarations();
                        otherVarDeclarations.addNode(varDecls);
                        break;
                    }
                }
            }
            }
        }

        return otherVarDeclarations;
    }

    /**
     * Data[0] is the instance name, each parameter a child; a 44 between parameters is consumed
     * when present.
     */
    private Node parseFbInvocation() {
        // identifier_name "(" [param_assignment {, param_assignment}] ")"
        // param_assignment : variable_list | identifier ":=" (expression | non_formal_variable_list) | [ "NOT" ] identifier "=>" variable
        // variable_list : variable , ...

        Node fbInvocationNode = new Node(NodeType.FB_INVOCATION);

        fbInvocationNode.addData(((Identifier) currentToken).getName());

        expect(1004);

        expect(40);

        while (currentToken.getType() != 41) {
            Node paramAssignment = parseParamAssignment();
            fbInvocationNode.addNode(paramAssignment);

            if (currentToken.getType() == 44) {
                nextToken();
            }
        }

        expect(41);

        return fbInvocationNode;
    }

    /**
     * 1007 is stored as data[0]; a name starts a function block call that becomes the child.
     * Anything else aborts.
     */
    private Node parseSubprogramControlStatement() {
        // fb_invocation | return

        Node subprogramControlStatementNode = new Node(NodeType.SUBPROGRAM_CONTROL_STATEMENT);
        switch (currentToken.getType()) {
        case 1007:
            // return
            subprogramControlStatementNode.addData(currentToken.getType());
            expect(1007);
            break;
        case 1004:
            // fb_invocation
            Node fbInvocationNode = parseFbInvocation();
            subprogramControlStatementNode.addNode(fbInvocationNode);
            break;

        default:
            throw new InternalCompilerException(
                    String.format("[%1$04d:%2$03d] invalid program control statement", currentToken.getLineNo(), currentToken.getColumn()));

        }
        return subprogramControlStatementNode;
    }

    /**
     * Children are condition and statement list for IF, then one pair per ELSIF, then an optional
     * ELSE list, so an odd number of children means an ELSE branch is present.
     */
    private Node parseIfStatement() {
        // "IF" expression "THEN" statement_list {"ELSIF" expression "THEN" statement_list} ["ELSE" statement_list] "END_IF"

        Node ifStatement = new Node(NodeType.IF_STATEMENT);

        expect(1612);

        // expression

        Node expression = parseExpression();
        ifStatement.addNode(expression);

        expect(1614);

        // statement_list

        Node statementList = parseStatementList();
        ifStatement.addNode(statementList);

        // Each ELSIF adds its condition and list as two more children.
        while (currentToken.getType() == 1604) {
            nextToken();

            // expression

            expression = parseExpression();
            ifStatement.addNode(expression);

            expect(1614);

            // statement_list

            statementList = parseStatementList();
            ifStatement.addNode(statementList);
        }

        if (currentToken.getType() == 1603) {
            nextToken();

            // statement_list

            statementList = parseStatementList();
            ifStatement.addNode(statementList);
        }

        expect(1607);

        return ifStatement;
    }

    /**
     * A number followed by 1402 is a range such as 1..5 stored as a child; a lone number is stored
     * as data[0] as a long; a name is an enumerated value child.
     */
    private Node parseCaseListElement() {
        // subrange | signed_int | enumerated_value
        // signed_int :[+-]?integer
        // enumerated_value : [enumerated_type_name#] enumerated value_name

        Node caseListElement = new Node(NodeType.CASE_LIST_ELEMENT);

        switch (currentToken.getType()) {
        case 1003: {
            saveState();
            nextToken();

            if (currentToken.getType() == 1402) {
                restoreState();

                // subrange
                Node subrange = parseSubrange();
                caseListElement.addNode(subrange);
            } else {
                restoreState();

                // signed integer
                long value = ((NumericLiteral) currentToken).getValue().longValue();
                caseListElement.addData(value);
                expect(1003);
            }

            break;
        }
        case 1004: {
            // enumerated_value
            Node enumeratedValue = parseEnumeratedValue();
            caseListElement.addNode(enumeratedValue);
            break;
        }
        default:
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid case list element", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return caseListElement;
    }

    /**
     * One or more labels separated by 44, one child each.
     */
    private Node parseCaseList() {
        // case_list_element {"," case_list_element}
        // case_list_element : subrange | signed_int | enumerated_value

        Node caseList = new Node(NodeType.CASE_LIST);

        boolean first = true;
        do {
            if (!first) {
                expect(44);
            }
            first = false;

            // case_list_element

            Node caseListElement = parseCaseListElement();
            caseList.addNode(caseListElement);

        } while (currentToken.getType() == 44);

        return caseList;
    }

    /**
     * Child 0 the label list, child 1 the statements; parseCaseStatementList decides where the
     * statements end.
     */
    private Node parseCaseElement() {
        // case_list ":" statement_list
        // case_list : case_list_element {"," case_list_element}
        // case_list_element : subrange | signed_int | enumerated_value

        Node caseElement = new Node(NodeType.CASE_ELEMENT);

        // case_list

        Node caseList = parseCaseList();
        caseElement.addNode(caseList);

        expect(58);

        // statement_list

        Node statementList = parseCaseStatementList();
        caseElement.addNode(statementList);

        return caseElement;
    }

    /**
     * Children are the selector expression, one child per case element and, when 1603 appears, a
     * final statement list for the else branch. The element loop runs at least once and stops at
     * 1603 or 1605.
     */
    private Node parseCaseStatement() {
        // "CASE" expression "OF" case_element {case_element} ["ELSE" statement_list] "END_CASE"
        // case_element : case_list ":" statement_list
        // case_list : case_list_element {"," case_list_element}
        // case_list_element : subrange | signed_int | enumerated_value

        Node caseStatement = new Node(NodeType.CASE_STATEMENT);

        expect(1601);

        // expression

        Node expression = parseExpression();
        caseStatement.addNode(expression);

        expect(1137);

        boolean busy = true;
        do {
            Node caseElement = parseCaseElement();
            caseStatement.addNode(caseElement);

            if (currentToken.getType() == 1603 || currentToken.getType() == 1605) {
                busy = false;
            }
        } while (busy);

        if (currentToken.getType() == 1603) {
            nextToken();

            // statement_list

            Node statementList = parseCaseStatementList();
            caseStatement.addNode(statementList);
        }

        expect(1605);

        return caseStatement;
    }

    /**
     * 1612 starts an IF and 1601 a CASE; anything else aborts.
     */
    private Node parseSelectionStatement() {
        // if_statement | case_statement

        Node selectionStatement = new Node(NodeType.SELECTION_STATEMENT);

        switch (currentToken.getType()) {
        case 1612: {
            // if_statement
            Node ifStatement = parseIfStatement();
            selectionStatement.addNode(ifStatement);
            break;
        }
        case 1601: {
            // case_statement
            Node caseStatement = parseCaseStatement();
            selectionStatement.addNode(caseStatement);
            break;
        }
        default: {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid selection statement", currentToken.getLineNo(), currentToken.getColumn()));
        }
        }

        return selectionStatement;
    }

    /**
     * Two expressions, plus a third when a 1600 token follows the second, so the child count shows
     * whether a step is given.
     */
    private Node parseForList() {
        // expression "TO" expression ["BY" expression]

        Node forList = new Node(NodeType.FOR_LIST);

        // expression

        Node expression = parseExpression();
        forList.addNode(expression);

        expect(1155);

        // expression

        expression = parseExpression();
        forList.addNode(expression);

        if (currentToken.getType() == 1600) {
            nextToken();

            // expression

            expression = parseExpression();
            forList.addNode(expression);
        }

        return forList;
    }

    /**
     * Data[0] is the control variable name and the children are the range list and the body; the
     * body list stops at 1606.
     */
    private Node parseForStatement() {
        // "FOR" control_variable ":=" for_list "DO" statement_list "END_FOR"

        Node forStatement = new Node(NodeType.FOR_STATEMENT);

        expect(1611);

        // control_variable

        String controlVariable = ((Identifier) currentToken).getName();
        forStatement.addData(controlVariable);

        expect(1004);

        expect(1400);

        // for_list

        Node forList = parseForList();
        forStatement.addNode(forList);

        expect(1602);

        // statement_list

        Node statementList = parseForStatementList();
        forStatement.addNode(statementList);

        expect(1606);

        return forStatement;
    }

    /**
     * Child 0 the condition, child 1 the body, read until 1609.
     */
    private Node parseWhileStatement() {
        // "WHILE" expression "DO" statement_list "END_WHILE"

        Node whileStatement = new Node(NodeType.WHILE_STATEMENT);

        expect(1616);

        // expression

        Node expression = parseExpression();
        whileStatement.addNode(expression);

        expect(1602);

        // statement_list

        Node statementList = parseWhileStatementList();
        whileStatement.addNode(statementList);

        expect(1609);

        return whileStatement;
    }

    /**
     * Child 0 the body, child 1 the condition; the body list stops at 1615.
     */
    private Node parseRepeatStatement() {
        // "REPEAT" statement_list "UNTIL" expression "END_REPEAT"

        Node repeatStatement = new Node(NodeType.REPEAT_STATEMENT);

        expect(1613);

        // statement_list

        Node statementList = parseRepeatStatementList();
        repeatStatement.addNode(statementList);

        expect(1615);

        // expression

        Node expression = parseExpression();
        repeatStatement.addNode(expression);

        expect(1608);

        return repeatStatement;
    }

    /**
     * Produces an empty EXIT_STATEMENT node after consuming 1610.
     */
    private Node parseExitStatement() {
        // "EXIT"

        Node exitStatement = new Node(NodeType.EXIT_STATEMENT);

        expect(1610);

        return exitStatement;
    }

    /**
     * Dispatches on 1611, 1616, 1613 and 1610; anything else aborts.
     */
    private Node parseIterationStatement() {
        // for_statement | while_statement | repeat_statement | exit_statement

        Node iterationStatement = new Node(NodeType.ITERATION_STATEMENT);

        switch (currentToken.getType()) {
        case 1611: {
            // for_statement
            Node forStatement = parseForStatement();
            iterationStatement.addNode(forStatement);
            break;
        }
        case 1616: {
            // while_statement
            Node whileStatement = parseWhileStatement();
            iterationStatement.addNode(whileStatement);
            break;
        }
        case 1613: {
            // repeat_statement

            Node repeatStatement = parseRepeatStatement();
            iterationStatement.addNode(repeatStatement);
            break;
        }
        case 1610: {
            // exit_statement

            Node exitStatement = parseExitStatement();
            iterationStatement.addNode(exitStatement);
            break;
        }
        default: {
            throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid iteration statement", currentToken.getLineNo(), currentToken.getColumn()));
        }
        }

        return iterationStatement;
    }

    /**
     * Child 0 the target variable, child 1 the assigned expression.
     */
    private Node parseAssignmentStatement() {
        // variable ":=" expression

        Node assignmentStatement = new Node(NodeType.ASSIGNMENT_STATEMENT);

        // variable

        Node variable = parseVariable();
        assignmentStatement.addNode(variable);

        expect(1400);

        // expression

        Node expression = parseExpression();
        assignmentStatement.addNode(expression);

        return assignmentStatement;
    }

    /**
     * Dispatches on the first token. A 59 yields an empty STATEMENT node without consuming it, so
     * stray semicolons are accepted. For a name, the token after it decides: 40 means a call,
     * anything else an assignment.
     */
    private Node parseStatement() {
        // assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement | ε

        Node statement = new Node(NodeType.STATEMENT);

        switch (currentToken.getType()) {

        case 1007: {
            // subprogram_control_statement
            Node subprogramControlStatement = parseSubprogramControlStatement();
            statement.addNode(subprogramControlStatement);
            break;
        }
        case 1612:
        case 1601: {
            // selection_statement

            Node selectionStatement = parseSelectionStatement();
            statement.addNode(selectionStatement);
            break;
        }
        case 37: {
            // assigment_statement
            Node assignmentStatement = parseAssignmentStatement();
            statement.addNode(assignmentStatement);
            break;
        }
        case 1611:
        case 1616:
        case 1613:
        case 1610: {
            // iteration_statement

            Node iterationStatement = parseIterationStatement();
            statement.addNode(iterationStatement);
            break;
        }
        case 59: {
            // ε
            break;
        }
        default: {
            // The expect consumes the name during the look; both branches restore so the chosen
            // parser sees it again.
            saveState();
            expect(1004);
            if (currentToken.getType() == 40) {
                // subprogram_control_statement
                restoreState();

                Node subprogramControlStatement = parseSubprogramControlStatement();
                statement.addNode(subprogramControlStatement);
            } else {
                // assigment_statement
                restoreState();

                Node assignmentStatement = parseAssignmentStatement();
                statement.addNode(assignmentStatement);
            }
            break;
        }
        }

        return statement;
    }

    /**
     * Reads statements until 1604, 1603 or 1607, the tokens that can close a THEN, ELSIF or ELSE
     * branch, or until a statement is not followed by 59; the caller's expect then checks what
     * stopped it.
     */
    private Node parseStatementList() {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        boolean busy = true;
        int type = currentToken.getType();

        while (busy) {
            if (type == 1604 || type == 1603 || type == 1607) {
                busy = false;
            } else {
                // statement

                Node statement = parseStatement();
                statementList.addNode(statement);

                if (currentToken.getType() == 59) {
                    expect(59);
                } else {
                    busy = false;
                }
            }
            type = currentToken.getType();
        }

        return statementList;
    }

    // Other: for loops

    private Node parseForStatementList() {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        // Like parseStatementList but ends only at 1606, so nested IF or CASE keywords inside the
        // FOR body do not end it.
        boolean busy = true;
        int type = currentToken.getType();

        while (busy) {
            if (type == 1606) {
                busy = false;
            } else {
                // statement

                Node statement = parseStatement();
                statementList.addNode(statement);

                if (currentToken.getType() == 59) {
                    expect(59);
                } else {
                    busy = false;
                }
            }
            type = currentToken.getType();
        }

        return statementList;

    }

    // Other: repeat loops
    private Node parseRepeatStatementList() {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        // Ends at 1615, which precedes the REPEAT condition, or at a statement without a following
        // 59.
        boolean busy = true;
        int type = currentToken.getType();

        while (busy) {
            if (type == 1615) {
                busy = false;
            } else {
                // statement

                Node statement = parseStatement();
                statementList.addNode(statement);

                if (currentToken.getType() == 59) {
                    expect(59);
                } else {
                    busy = false;
                }
            }
            type = currentToken.getType();
        }

        return statementList;
    }

    // Other: while loops

    private Node parseWhileStatementList() {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        // Ends at 1609 or at a statement without a following 59.
        boolean busy = true;
        int type = currentToken.getType();

        while (busy) {
            if (type == 1609) {
                busy = false;
            } else {
                // statement

                Node statement = parseStatement();
                statementList.addNode(statement);

                if (currentToken.getType() == 59) {
                    expect(59);
                } else {
                    busy = false;
                }
            }
            type = currentToken.getType();
        }

        return statementList;
    }

    // Other CASE OF

    private Node parseCaseStatementList() {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        // Case statements carry no terminator of their own, so the list also ends where the next
        // label begins: after a 59, a numeric literal, or a name followed by 44 or 58, starts the
        // next element. In "1: X := 1; 2: Y := 2;" the 2 stops the first list; in "RED: ...;
        // GREEN, BLUE: ..." the GREEN followed by 44 does.
        int type = currentToken.getType();

        while (type != 1605 && type != 1603) {
            // statement

            Node statement = parseStatement();
            statementList.addNode(statement);

            if (currentToken.getType() != 59) {
                break;
            }
            expect(59);

            type = currentToken.getType();

            // a number starts the label of the next case element
            if (currentToken instanceof NumericLiteral) {
                break;
            }
            // Other non-name tokens cannot be labels here, so parsing continues with the next
            // statement.
            if (type != 1004) {
                continue;
            }

            // an identifier followed by "," or ":" is the label of the next case element
            saveState();
            nextToken();
            // A name followed by 1400 is an assignment and keeps the list going.
            boolean nextCaseLabel = currentToken.getType() == 44 || currentToken.getType() == 58;
            restoreState();

            if (nextCaseLabel) {
                break;
            }
        }
        return statementList;
    }

    /**
     * Generic list that stops only at the given end token or at a statement not followed by 59;
     * used for whole POU bodies.
     */
    private Node parseStatementListUntil(int type) {
        // {statement;}
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node statementList = new Node(NodeType.STATEMENT_LIST);

        boolean busy = true;
        int localType = currentToken.getType();

        while (busy) {
            if (localType == type) {
                busy = false;
            } else {
                // statement

                Node statement = parseStatement();
                statementList.addNode(statement);

                if (currentToken.getType() == 59) {
                    expect(59);
                } else {
                    busy = false;
                }
            }
            localType = currentToken.getType();
        }

        return statementList;

    }

    /**
     * IL documents read an instruction list and ST documents a statement list up to expectEnd;
     * other document types abort.
     */
    private Node parseFunctionBlockBody(int expectEnd) {
        // {statement;} | instruction_list
        // statement : assignment_statement | fb_invocation | subprogram_control_statement | selection_statement | iteration_statement

        Node body = new Node(NodeType.FUNCTION_BLOCK_BODY);

        switch (documentType) {
        case IL_DOCUMENT:
            Node ilInstructionList = parseIlInstructionList(expectEnd);
            body.addNode(ilInstructionList);
            break;
        case ST_DOCUMENT:
            Node statementList = parseStatementListUntil(expectEnd);
            body.addNode(statementList);
            break;
        default:
            String msg = String.format("[%1$04d:%2$03d] language not implemented yet", currentToken.getLineNo(), currentToken.getColumn());
            throw new InternalCompilerException(msg);
        }

        return body;

    }

    /**
     * @return the PouNode for the program declaration
     */
    private PouNode parseProgramDeclaration() {
        // "PROGRAM" program_type_name {io_var_declarations | other_var_declarations} function_block_body "END_PROGRAM"

        PouNode program = new PouNode(NodeType.PROGRAM_DECLARATION);

        // Reads the program header and declaration blocks; the body follows later via
        // parseProgramBodyInto. The program symbol goes into the builtin namespace with class 1140
        // and a ProgramType.
        expect(1140);

        // program_type_name

        Symbol programSymbol = declareSymbol(((Identifier) currentToken).getName(), 1140, 2, program);

        if (logger.isDebugEnabled()) {
            logger.debug("-> Processing program: " + programSymbol.getName());
        }

        // remember program node in symbol
        programSymbol.setNode(program);

        // Save point at the name for parseIlInstructionList when no declaration block follows.
        saveState();
        expect(1004);

        program.addSymbol(programSymbol);

        ProgramType type = new ProgramType();
        type.setSymbol(programSymbol);
        programSymbol.setType(type);

        namespaceStack.push(type.getNamespace());

        // Extended mode accepts io blocks and 1164, 1167, 1172 blocks; outside it, 1165 access
        // blocks and fully located VAR blocks are also recognised.
        if (extendedMode) {
            boolean busy = true;
            while (busy) {

                switch (currentToken.getType()) {
                case 1169:
                case 1170:
                case 1171:
                    // io_var_declarations

                    Node ioVarDeclarations = parseIoVarDeclarations();
                    program.addNode(ioVarDeclarations);
                    break;
                case 1164:
                case 1167:
                case 1172:
                    // other_var_declarations

                    Node otherVarDeclarations = parseOtherVarDeclarations();
                    program.addNode(otherVarDeclarations);
                    break;
                default:
                    busy = false;
                    break;
                }
            }
        } else {
            boolean busy = true;
            while (busy) {

                switch (currentToken.getType()) {
                case 1164:
                    // A VAR block that contains 1102 before its 1123 but no 42 is a block of fully
                    // located variables; a 42 means incomplete locations, which
                    // parseOtherVarDeclarations handles.
                    if (peekUntil(1102, 1123) && !peekUntil(42, 1123)) {
                        // located_var_declarations

                        Node locatedVarDecls = parseLocatedVarDecls();
                        program.addNode(locatedVarDecls);
                    } else {
                        // other_var_declarations

                        Node otherVarDeclarations = parseOtherVarDeclarations();
                        program.addNode(otherVarDeclarations);
                    }
                    break;
                case 1165:
                    // program_access_decls

                    Node programAccessDecls = parseProgramAccessDecls();
                    program.addNode(programAccessDecls);
                    break;
                case 1167:
                case 1172:
                    // other_var_declarations

                    Node otherVarDeclarations = parseOtherVarDeclarations();
                    program.addNode(otherVarDeclarations);
                    break;
                case 1169:
                case 1170:
                case 1171:
                    // io_var_declarations

                    Node ioVarDeclarations = parseIoVarDeclarations();
                    program.addNode(ioVarDeclarations);
                    break;
                default:
                    busy = false;
                    break;
                }
            }
        }

        namespaceStack.pop();

        // DECLARATION_ONLY documents skip everything through 1117.
        if (documentType == EDocumentType.DECLARATION_ONLY) {
            skipUntilType(1117);
        }

        return program;
    }

    /**
     * Same order as parseFunctionBodyInto with 1117 as the end token.
     */
    private void parseProgramBodyInto(Node program) {
        Node functionBlockBody = parseFunctionBlockBody(1117);
        program.addNode(functionBlockBody);

        expect(1117);

        declareCalledFunctionInstances(program);
        declareEdgeVariables(program);
        declareAccuVariables(program);
    }

    /**
     * For each edge input, declares two hidden variables named by prefixing __m and __q, so START
     * yields __mSTART and __qSTART. They copy retain state and persistence from the input, which
     * parseInputDeclarations applied before this runs. All of them get class 1164 and are not
     * constant, and the list is cleared for the next POU.
     */
    private void declareEdgeVariables(Node pouNode) {

        if (edgeVariables.isEmpty()) {
            return;
        }

        Node otherDeclarations = new Node(NodeType.OTHER_VAR_DECLARATIONS);
        Node varDeclarations = new Node(NodeType.VAR_DECLARATIONS);
        otherDeclarations.addNode(varDeclarations);
        pouNode.addNode(otherDeclarations);

        for (Symbol tmpSymbol : edgeVariables) {
            String varBaseName = tmpSymbol.getName();

            Node varInitDecl = new Node(NodeType.VAR_INIT_DECL);
            varDeclarations.addNode(varInitDecl);

            Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
            varInitDecl.addNode(var1InitDecl);

            Node varList = new Node(NodeType.VAR1_LIST);

            Node simple_spec_init = new Node(NodeType.SIMPLE_SPEC_INIT);
            var1InitDecl.addNode(varList);
            var1InitDecl.addNode(simple_spec_init);

            // The prefixed names are entered through declareSymbol with kind 1, so they land in
            // the namespace on top of namespaceStack at this point.
            String varNameMemoryBase = "__m" + varBaseName;
            Symbol localSymbol;
            localSymbol = declareSymbol(varNameMemoryBase, 1000, 1, var1InitDecl);
            localSymbol.setPersistent(tmpSymbol.isPersistent());
            localSymbol.setRetainState(tmpSymbol.getRetainState());
            varList.addSymbol(localSymbol);

            String varNameQBase = "__q" + varBaseName;
            localSymbol = declareSymbol(varNameQBase, 1000, 1, var1InitDecl);
            localSymbol.setPersistent(tmpSymbol.isPersistent());
            localSymbol.setRetainState(tmpSymbol.getRetainState());
            varList.addSymbol(localSymbol);

            Node simple_specification = new Node(NodeType.SIMPLE_SPECIFICATION);
            simple_spec_init.addNode(simple_specification);
            // The hidden variables are typed by resolving the name bool through the builtin
            // namespace.
            simple_specification.addData(resolveType("bool"));

            Node node = simple_spec_init.getNode(0);

            if (node != null) {
                Type type = (Type) node.getData(0);
                simple_spec_init.addData(type);
            } else {
                throw new InternalCompilerException("Could not find child node.");
            }

            Node n0 = var1InitDecl.getNode(0);
            Node n1 = var1InitDecl.getNode(1);
            Type type;

            if (n0 != null && n1 != null) {
                type = (Type) n1.getData(0);
                setSymbolsType(n0.getSymbolsRecursively(), type);
            } else {
                throw new InternalCompilerException("Could not find child node.");
            }

        }

        boolean constant = false;
        LinkedList<Symbol> symbols = varDeclarations.getSymbolsRecursively();
        setSymbolsClass(symbols, 1164);
        setSymbolsConstant(symbols, constant);

        edgeVariables.clear();

    }

    // -------------------- resource declaration --------------------

    private Node parseGlobalVarList() {
        // global_var_name [, global_var_name]...
        // global_var_name : identifier

        Node globalVarList = new Node(NodeType.GLOBAL_VAR_LIST);

        // Declares each name with class 1168 in the innermost scope; names are separated by 44.
        boolean busy = true;

        do {
            Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1168, 1, globalVarList);
            expect(1004);
            globalVarList.addSymbol(symbol);

            if (currentToken.getType() != 44) {
                busy = false;
            } else {
                nextToken();
            }
        } while (busy);

        return globalVarList;
    }

    /**
     * Three forms: a bare location starting with 1102, a name followed by 1102, or a name list.
     * Only the named located form sets the symbol's location, taken from the direct variable under
     * the LOCATION child.
     */
    private Node parseGlobalVarSpec() {
        // location | [global_var_name :] [RETAIN|NON_RETAIN] location_and_type_spec

        Node globalVarSpec = new Node(NodeType.GLOBAL_VAR_SPEC);

        if (currentToken.getType() == 1102) {
            // location

            Node location = parseLocation();
            globalVarSpec.addNode(location);
        } else {
            // [global_var_name :] [RETAIN | NON_RETAIN] location_and_type_spec

            if (currentToken.getType() == 1004) {
                // One token of lookahead after the name separates name-with-location from a name
                // list.
                saveState();
                nextToken();
                if (currentToken.getType() == 1102) {
                    restoreState();

                    // global_var_name : location

                    // global_var_name
                    Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1168, 1, globalVarSpec);
                    expect(1004);
                    globalVarSpec.addSymbol(symbol);

                    // location
                    Node location = parseLocation();
                    globalVarSpec.addNode(location);

                    Node node = globalVarSpec.getNode(0);
                    if (node != null) {
                        Node varLocation = node.getNode(0);
                        if (varLocation != null) {
                            Symbol.Location location1 = (Symbol.Location) varLocation.getData(0);
                            symbol.setLocation(location1);
                        } else {
                            throw new InternalCompilerException("Could not find child node.");
                        }
                    } else {
                        throw new InternalCompilerException("Could not find child node.");
                    }
                } else {
                    restoreState();

                    // global_var_list

                    Node global_var_list = parseGlobalVarList();
                    globalVarSpec.addNode(global_var_list);
                }
            }
        }
        return globalVarSpec;
    }

    /**
     * In extended mode, a 42 before the colon means an incomplete located declaration and a 1202
     * an extension declaration. Otherwise the spec, a 58 and a located spec init are read, and the
     * names are typed from data[0] of the init. All symbols then get class 1168.
     */
    private Node parseGlobalVarDecl() {
        // global_var_spec ":" [:=]

        // [RETAIN | NON_RETAIN] var_incomplete_location_spec

        Node globalVarDecl = new Node(NodeType.GLOBAL_VAR_DECL);
        boolean busy = true;

        if (extendedMode) {
            if (peekUntil(42, 58)) {

                Node incomplLocatedVarDecl = parseIncomplLocatedVarDecl();
                globalVarDecl.addNode(incomplLocatedVarDecl);
                busy = false;
            } else if (peekUntil(1202, 58)) {

                Node extensionVarDeclaration = parseExtensionVarDeclaration();
                globalVarDecl.addNode(extensionVarDeclaration);
                busy = false;
            }
        }

        if (busy) {
            // global_var_spec

            Node globalVarSpec = parseGlobalVarSpec();
            globalVarDecl.addNode(globalVarSpec);

            expect(58);

            // located_var_spec_init

            Node locatedVarSpecInit = parseLocatedVarSpecInit();
            globalVarDecl.addNode(locatedVarSpecInit);

            Node n0 = globalVarDecl.getNode(0);
            Node n1 = globalVarDecl.getNode(1);
            Type type;

            if (n0 != null && n1 != null) {
                type = (Type) n1.getData(0);
                setSymbolsType(n0.getSymbolsRecursively(), type);
            } else {
                throw new InternalCompilerException("Could not find child node.");
            }
        }

        setSymbolsClass(globalVarDecl.getSymbolsRecursively(), 1168);

        return globalVarDecl;
    }

    /**
     * Extended mode reads retain or constant markers and per-declaration forms like
     * parseVarDeclarations; otherwise a 1106 marker or 1145/1136 retain tokens, then at least one
     * global declaration. Class 1168, retain info and the constant flag are applied to the whole
     * block, then extensions are linked.
     */
    private Node parseGlobalVarDecls() {
        // "VAR_GLOBAL" ["CONSTANT"| "RETAIN" | "NON_RETAIN"] global_var_decl; {global_var_decl;} "END_VAR"

        Node globalVarDecls = new Node(NodeType.GLOBAL_VAR_DECLARATIONS);
        RetainInfo ri = new RetainInfo();
        boolean constant = false;

        expect(1168);

        if (extendedMode) {

            switch (currentToken.getType()) {
            case 1145:
                ri.setRetainState(1145);
                nextToken();
                if (currentToken.getType() == 1205) {
                    ri.setPersistent(true);
                    nextToken();
                }
                break;
            case 1205:
                ri.setPersistent(true);
                nextToken();
                if (currentToken.getType() == 1145) {
                    ri.setRetainState(1145);
                    nextToken();
                }
                break;
            case 1106:
                constant = true;
                nextToken();
                break;
            default:
                break;
            }

            while (currentToken.getType() != 1123) {
                Node varDecl;
                if (peekUntil(1202, 58)) {
                    varDecl = parseExtensionVarDeclaration();
                } else if (peekUntil(42, 58)) {
                    varDecl = parseIncomplLocatedVarDecl();
                } else {
                    varDecl = parseVarInitDecl();
                }

                globalVarDecls.addNode(varDecl);
                expect(59);
            }
        } else {
            if (currentToken.getType() == 1106) {
                constant = true;
                expect(1106);
            } else if (currentToken.getType() == 1145 || currentToken.getType() == 1136) {
                ri = parseRetainInfo();
            }

            if (!extendedMode || currentToken.getType() != 1123) {
                do {
                    Node globalVarDecl = parseGlobalVarDecl();
                    globalVarDecls.addNode(globalVarDecl);

                    expect(59);
                } while (currentToken.getType() != 1123);
            }
        }

        LinkedList<Symbol> symbols = globalVarDecls.getSymbolsRecursively();
        setSymbolsClass(symbols, 1168);
        applyRetainInfo(symbols, ri);
        setSymbolsConstant(symbols, constant);

        resolveExtendedVariables(globalVarDecls.getNodes());

        saveState();
        expect(1123);

        return globalVarDecls;
    }

    /**
     * Data[0] the instance name, data[1] the task name after 1173.
     */
    private Node parseFbTask() {
        // fb_name "WITH" task_name

        Node fbTask = new Node(NodeType.FB_TASK);

        // fb_name
        String fbName = ((Identifier) currentToken).getName();
        fbTask.addData(fbName);
        expect(1004);

        // "WITH"
        expect(1173);

        // task_name
        String taskName = ((Identifier) currentToken).getName();
        fbTask.addData(taskName);
        expect(1004);

        return fbTask;
    }

    /**
     * Data holds the variable name followed by each element name after a 46, so G.A.B gives G, A,
     * B.
     */
    private Node parseGlobalVarReference() {
        // global_var_name {struct_element_name }
        // global_var_name : identifier

        Node globalVarReference = new Node(NodeType.GLOBAL_VAR_REFERENCE);

        String globalVarName = ((Identifier) currentToken).getName();
        globalVarReference.addData(globalVarName);
        expect(1004);

        while (currentToken.getType() == 46) {
            nextToken();
            String structElementName = ((Identifier) currentToken).getName();
            globalVarReference.addData(structElementName);
            expect(1004);
        }

        return globalVarReference;
    }

    /**
     * A 1003 token is a constant, a name followed by 35 an enumerated value, another name a global
     * reference, a 37 a direct variable; other tokens abort with an empty message.
     */
    private Node parseProgDataSource() {
        // constant | global_var_reference | enumerated_value | direct_variable

        Node progDataSource = new Node(NodeType.PROG_DATA_SOURCE);

        switch (currentToken.getType()) {
        case 1003: {
            // constant

            Node constant = parseConstant();
            progDataSource.addNode(constant);

            break;
        }
        case 1004: {
            saveState();
            nextToken();

            if (currentToken.getType() == 35) {
                // enumerated_value

                restoreState();
                Node enumeratedValue = parseEnumeratedValue();
                progDataSource.addNode(enumeratedValue);
            } else {

                // global_var_reference

                restoreState();
                Node globalVarReference = parseGlobalVarReference();
                progDataSource.addNode(globalVarReference);
            }

            break;
        }
        case 37: {
            // direct_variable
            Node directVariable = parseDirectVariable();
            progDataSource.addNode(directVariable);
            break;
        }
        default:
            throw new InternalCompilerException(String.format("[%04d:%03d] %s", currentToken.getLineNo(), currentToken.getColumn(), ""));
        }

        return progDataSource;
    }

    /**
     * A 37 start is a direct variable; anything else is read as a global reference.
     */
    private Node parseDataSink() {
        // global_var_reference | direct_variable

        Node dataSink = new Node(NodeType.DATA_SINK);

        if (currentToken.getType() == 37) {
            // direct_variable
            Node directVariable = parseDirectVariable();
            dataSink.addNode(directVariable);
        } else {
            // global_var_reference
            Node globalVarReference = parseGlobalVarReference();
            dataSink.addNode(globalVarReference);
        }

        return dataSink;
    }

    /**
     * Child 0 is the program's variable; 1400 connects it to a source, 1401 to a sink, and
     * anything else aborts.
     */
    private Node parseProgCnxn() {
        // symbolic_variable := prog_data_source
        // symbolic_variable => data_sink

        Node progCnxnNode = new Node(NodeType.PROG_CNXN);
        // symbolic_variable
        Node symbolicVariable = parseSymbolicVariable();
        progCnxnNode.addNode(symbolicVariable);

        switch (currentToken.getType()) {
        case 1400: {
            expect(1400);

            // prog_data_source
            Node progDataSource = parseProgDataSource();
            progCnxnNode.addNode(progDataSource);

            break;
        }
        case 1401: {
            expect(1401);

            // data_sink
            Node dataSink = parseDataSink();
            progCnxnNode.addNode(dataSink);

            break;
        }
        default:
            // Syntax error: no valid right hand expression
            throw new InternalCompilerException(
                    String.format("[%1$04d:%2$03d] invalid program cnxn", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return progCnxnNode;
    }

    /**
     * A 1173 as the second token marks a task assignment such as FB1 WITH T1; anything else is a
     * connection.
     */
    private Node parseProgConfElement() {
        // fb_task | prog_cnxn

        Node progConfElementNode = new Node(NodeType.PROG_CONF_ELEMENT);
        saveState();
        nextToken();
        if (currentToken.getType() == 1173) {
            restoreState();

            // fb_task
            Node fbTask = parseFbTask();
            progConfElementNode.addNode(fbTask);

        } else {
            restoreState();

            // prog_cnxn
            Node progCnxn = parseProgCnxn();
            progConfElementNode.addNode(progCnxn);
        }
        return progConfElementNode;
    }

    /**
     * One or more elements separated by 44.
     */
    private Node parseProgConfElements() {
        // prog_conf_element { "," prog_conf_element }
        // prog_conf_element : fb_task | prog_cnxn

        Node progConfElements = new Node(NodeType.PROG_CONF_ELEMENTS);

        boolean busy = true;
        do {
            // prog_conf_element
            Node progConfElement = parseProgConfElement();
            progConfElements.addNode(progConfElement);

            if (currentToken.getType() != 44) {
                busy = false;
            } else {
                nextToken();
            }
        } while (busy);

        return progConfElements;
    }

    /**
     * The program instance is declared with class 1008 in the innermost scope, so the cast to
     * ProgramConfigSymbol holds. Retain info is copied to the symbol, the task name after 1173 is
     * stored as a bare symbol, the type comes from the program type name, and a parenthesised
     * element list becomes the child.
     */
    private Node parseProgramConfiguration() {
        // "PROGRAM" [RETAIN | NON_RETAIN] program_name [WITH task_name] ":" program_type_name [( prog_conf_elements )]
        // prog_conf_elements : prog_conf_element { "," prog_conf_element }
        // prog_conf_element : fb_task | prog_cnxn

        Node programConfiguration = new Node(NodeType.PROGRAM_CONFIGURATION);

        expect(1140);

        // program_name
        ProgramConfigSymbol functionSymbol = (ProgramConfigSymbol) declareSymbol(((Identifier) currentToken).getName(), 1008, 1, programConfiguration);
        expect(1004);
        programConfiguration.addSymbol(functionSymbol);

        RetainInfo ri;

        // Only 1145 or 1136 trigger retain parsing; otherwise defaults apply.
        if (currentToken.getType() == 1145 || currentToken.getType() == 1136) {

            ri = parseRetainInfo();
        } else {
            ri = new RetainInfo();
        }

        functionSymbol.setRetainState(ri.getRetainState());
        functionSymbol.setPersistent(ri.isPersistent());

        // In extended mode the task part is required, since expect(1173) runs even when the token
        // is missing.
        if (extendedMode || currentToken.getType() == 1173) {
            // [WITH task_name]
            expect(1173);

            // task_name
            String taskName = ((Identifier) currentToken).getName();
            functionSymbol.setSymbol(new Symbol(taskName));
            expect(1004);

        }

        expect(58);

        // program_type_name
        String typeName = ((Identifier) currentToken).getName();
        Type type = resolveType(typeName);

        functionSymbol.setType(type);
        nextToken();

        if (currentToken.getType() == 40) {
            nextToken();

            // prog_conf_elements
            Node progConfElements = parseProgConfElements();
            programConfiguration.addNode(progConfElements);

            expect(41);
        }
        return programConfiguration;
    }

    /**
     * Accepts a constant, a direct variable, or a global name stored as data[0] with each further
     * 46 part parsed into a symbolic-variable child; other tokens abort.
     */
    private Node parseDataSource() {
        // constant
        // | global_var_name {struct_element_name }
        // | direct_variable

        Node dataSource = new Node(NodeType.DATA_SOURCE);

        switch (currentToken.getType()) {
        case 1003: {
            // constant

            Node constant = parseConstant();
            dataSource.addNode(constant);

            break;
        }
        case 37: {
            // direct_variable
            Node directVariable = parseDirectVariable();
            dataSource.addNode(directVariable);

            break;
        }
        case 1004: {
            String globalVarName = ((Identifier) currentToken).getName();
            dataSource.addData(globalVarName);
            expect(1004);
            while (currentToken.getType() == 46) {
                // struct_element_name
                Node symbolicVariable = parseSymbolicVariable();
                dataSource.addNode(symbolicVariable);
            }
            break;
        }
        default:
            throw new InternalCompilerException(
                    String.format("[%1$04d:%2$03d] invalid data source", currentToken.getLineNo(), currentToken.getColumn()));
        }

        return dataSource;
    }

    /**
     * Data holds the token codes of the optional release and interval entries, then the priority
     * as a BigDecimal; the data sources become children in the same order. In extended mode a name
     * also serves as release entry, and its code 1004 is stored rather than its text. Each
     * optional entry must be followed by 44.
     */
    private Node parseTaskInitialization() {

        // " ( " [ " SINGLE " " := " data_source [ " , " ]] [ " INTERVAL " " := " data_source [ " , " ]] " PRIORITY " " := " unsigned_int " ) " ";"

        Node taskInitNode = new Node(NodeType.TASK_INITIALIZATION);

        expect(40);

        boolean releaseConditionFound = false;

        if (currentToken.getType() == 1147
                || (extendedMode && currentToken.getType() == 1004)) {

            // SINGLE
            int name = currentToken.getType();
            taskInitNode.addData(name);
            nextToken();

            expect(1400);

            // data_source
            Node dataSource = parseDataSource();
            taskInitNode.addNode(dataSource);

            expect(44);

            releaseConditionFound = true;
        }

        // In extended mode the interval entry is read only when no release entry was read.
        if (currentToken.getType() == 1132 && (!extendedMode || !releaseConditionFound)) {

            // INTERVAL
            int name = currentToken.getType();
            taskInitNode.addData(name);

            nextToken();

            expect(1400);

            // data_source
            Node dataSource = parseDataSource();
            taskInitNode.addNode(dataSource);

            expect(44);
        }

        // PRIORITY
        expect(1139);
        expect(1400);

        // signed_int
        BigDecimal signedInt = ((NumericLiteral) currentToken).getValue();
        // The priority is required and is the last data item, so a task with both optional entries
        // has three data items and two children.
        taskInitNode.addData(signedInt);
        expect(1003);

        expect(41);

        return taskInitNode;
    }

    /**
     * Declares the task name with class 1152 and a TaskType in the innermost scope; the
     * initialization becomes the only child.
     */
    private Node parseTaskConfiguration() {
        // "TASK" task_name task_initialization ;

        Node taskConfigurationNode = new Node(NodeType.TASK_CONFIGURATION);

        expect(1152);

        // task_name
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1152, 1, taskConfigurationNode);

        symbol.setType(new TaskType());
        symbol.setNode(taskConfigurationNode);

        taskConfigurationNode.addSymbol(symbol);

        expect(1004);

        // task_initialization
        Node taskInitNode = parseTaskInitialization();
        taskConfigurationNode.addNode(taskInitNode);

        return taskConfigurationNode;
    }

    /**
     * All task configurations come before program configurations; each is terminated by 59, and
     * either group may be empty.
     */
    private Node parseSingleResourceDeclaration() {
        /*
         * resource_declaration : "RESOURCE" resource_name "ON" resource_type_name single_resource_declaration "END_RESOURCE"
         * 
         * single_resource_declaration : {global_var_declarations} [resource_initialization]
         * 
         * resource_initialization | {task_configuration ; } {program_configuration ; }
         * 
         * task_configuration : "TASK" task_name task_initialization ;
         * 
         * task_initialization: "(" [ "SINGLE" ":=" data_source ["," ]] [ "INTERVAL" ":=" data_source ["," ]] "PRIORITY" ":=" unsigned_int ")" ";"
         * 
         * program_configuration : "PROGRAM" [RETAIN | NON_RETAIN] program_name [WITH task_name] ":" program_type_name [( prog_conf_elements )]
         * 
         */

        Node singleResourceNode = new Node(NodeType.SINGLE_RESOURCE_DECLARATION);

        while (currentToken.getType() == 1152) {
            // task_configuration
            Node taskConfigurationNode = parseTaskConfiguration();
            singleResourceNode.addNode(taskConfigurationNode);

            expect(59);
        }

        while (currentToken.getType() == 1140) {
            // program_configuration
            Node programConfiguration = parseProgramConfiguration();
            singleResourceNode.addNode(programConfiguration);

            expect(59);
        }

        return singleResourceNode;
    }

    /**
     * The resource symbol gets class 1144 in the builtin namespace and a ResourceType. The
     * resource type name after 1138 is consumed without being stored. Extended mode accepts any
     * number of global blocks, otherwise at most one, before the tasks and programs.
     */
    private Node parseResourceDeclaration() {
        // "RESOURCE" resource_name "ON" resource_type_name single_resource_declaration "END_RESOURCE"
        // single_resource_declaration : {global_var_declarations} [resource_initialization] | {task_configuration ; } {program_configuration ; }

        Node resourceDeclarationNode = new Node(NodeType.RESOURCE_DECLARATION);
        expect(1144);

        // resource_name
        Symbol resourceName = declareSymbol(((Identifier) currentToken).getName(), 1144, 2, resourceDeclarationNode);
        resourceName.setType(new ResourceType());

        resourceDeclarationNode.addSymbol(resourceName);
        expect(1004);

        expect(1138);

        // resource_type_name
        expect(1004);

        boolean busy = true;
        if (extendedMode) {
            while (busy) {
                if (currentToken.getType() == 1168) {
                    // global_var_declarations
                    Node globalVarDecls = parseGlobalVarDecls();
                    resourceDeclarationNode.addNode(globalVarDecls);
                } else {
                    busy = false;
                }
            }
        } else {
            if (currentToken.getType() == 1168) {
                // global_var_declarations

                Node globalVarDecls = parseGlobalVarDecls();
                resourceDeclarationNode.addNode(globalVarDecls);
            }
        }

        // single_resource_declaration
        Node singleResourceDeclarationNode = parseSingleResourceDeclaration();
        resourceDeclarationNode.addNode(singleResourceDeclarationNode);

        expect(1118);

        return resourceDeclarationNode;
    }

    private Node parseAccessPath() {
        // direct_variable
        // | global_var_name{struct_element_name | data_array_index}
        // struct_element_name : "." identifier
        // global_var_name : identifier
        // data_array_index : "[" integer "]"
        // symbolic_variable : ((identifier | direct_variable) {(subscript_list| record_subbariable_list)})
        // record_subbariable_list : { . subbariable }
        // subbariable : subbariable_list | direct_variable
        // subbariable_list : { . subbariable }
        // identifier{ . subbariable }{subscript_list| record_subbariable_list}

        Node accessPathNode = new Node(NodeType.ACCESS_PATH);

        // A 37 start is a direct variable; other paths are read as symbolic variables.
        if (currentToken.getType() == 37) {
            // direct_variable
            Node directVariable = parseDirectVariable();
            accessPathNode.addNode(directVariable);
        } else {
            saveState();
            nextToken();
            nextToken();
            if (currentToken.getType() != 37) {
                while (true) {
                    Node symbolicVariable = parseSymbolicVariable();
                    accessPathNode.addNode(symbolicVariable);

                    if (currentToken.getType() == 46) {
                        return accessPathNode;
                    }
                    nextToken();
                }
            }
            restoreState();
            Node directVariable = parseDirectVariable();
            accessPathNode.addNode(directVariable);
        }

        return accessPathNode;
    }

    /**
     * Declares the access name with class 1165; the path is child 0, the type is resolved from the
     * name after the second colon, and a 1142 or 1141 token is stored as direction.
     */
    private Node parseAccessDeclaration() {
        // access_name ":" access_path ":" non_generic_type_name ["READ_WRITE" | "READ_ONLY"]

        Node accessDeclarationNode = new Node(NodeType.ACCESS_DECLARATION);

        // access_name
        Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1165, 1, accessDeclarationNode);
        expect(1004);
        accessDeclarationNode.addSymbol(symbol);

        expect(58);

        // access_path
        Node accessPathNode = parseAccessPath();
        accessDeclarationNode.addNode(accessPathNode);

        expect(58);

        String typeName = ((Identifier) currentToken).getName();
        Type type = resolveType(typeName);
        symbol.setType(type);
        nextToken();

        if (currentToken.getType() == 1142 || currentToken.getType() == 1141) {
            symbol.setDirection(currentToken.getType());
            nextToken();
        }

        return accessDeclarationNode;
    }

    /**
     * One or more access declarations terminated by 59; extended mode allows an empty block.
     */
    private Node parseAccessDeclarations() {
        // "VAR_ACCESS" access_declaration ";" {access_declaration ";"} "END_VAR"

        Node accessDeclarationsNode = new Node(NodeType.ACCESS_DECLARATIONS);
        expect(1165);

        if (!extendedMode || currentToken.getType() != 1123) {
            do {
                // access_declaration
                Node accessDeclaration = parseAccessDeclaration();
                accessDeclarationsNode.addNode(accessDeclaration);

                expect(59);
            } while (currentToken.getType() != 1123);
        }

        saveState();
        expect(1123);

        return accessDeclarationsNode;
    }

    /**
     * Data holds resource name, program name, then each further name and each index literal (as
     * the token itself) in order; RES1.PROG1.FB1.X[2,3] gives RES1, PROG1, FB1, X and the tokens 2
     * and 3. An optional location and the located spec init become children.
     */
    private Node parseInstanceSpecificInit() {
        // resource_name.program_name.{(fb_name_decl | var_name_decl) "END_VAR"}

        Node instanceSpecificInitNode = new Node(NodeType.INSTANCE_SPECIFIC_INIT);

        // resource_name
        String resourceName = ((Identifier) currentToken).getName();
        instanceSpecificInitNode.addData(resourceName);
        expect(1004);

        // .
        expect(46);

        // program_name
        String programName = ((Identifier) currentToken).getName();
        instanceSpecificInitNode.addData(programName);

        expect(1004);

        while (currentToken.getType() == 46 || currentToken.getType() == 91) {
            if (currentToken.getType() == 46) {

                // .
                expect(46);

                // global-var-name
                String globalVarName = ((Identifier) currentToken).getName();
                instanceSpecificInitNode.addData(globalVarName);

                expect(1004);

            } else {

                // [
                expect(91);

                // integer
                instanceSpecificInitNode.addData(currentToken);

                expect(1003);

                while (currentToken.getType() == 44) {
                    // ,

                    expect(44);

                    // integer
                    instanceSpecificInitNode.addData(currentToken);

                    expect(1003);
                }

                // ]
                expect(93);
            }

        }

        if (currentToken.getType() == 1102) {
            // location

            Node locationNode = parseLocation();
            instanceSpecificInitNode.addNode(locationNode);
        }

        expect(58);

        // located_var_spec_init | fb_name_decl

        Node locatedVarSpecInitNode = parseLocatedVarSpecInit();
        instanceSpecificInitNode.addNode(locatedVarSpecInitNode);

        return instanceSpecificInitNode;
    }

    private Node parseInstanceSpecificInitializations() {
        // "VAR_CONFIG"  {instance_specific_init ";"} "END_VAR"

        Node instanceSpecificInitializations = new Node(NodeType.INSTANCE_SPECIFIC_INITIALIZATIONS);

        // Several configuration blocks in a row are merged into one node.
        while (currentToken.getType() == 1166) {
            expect(1166);

            if (!extendedMode || currentToken.getType() != 1123) {
                do {
                    // instance_specific_init
                    Node instanceSpecificInit = parseInstanceSpecificInit();
                    instanceSpecificInitializations.addNode(instanceSpecificInit);

                    expect(59);
                } while (currentToken.getType() != 1123);
            }

            // Save point before the closing token, as in the other declaration blocks.
            saveState();
            expect(1123);
        }

        return instanceSpecificInitializations;
    }

    /**
     * The configuration symbol gets class 1105 in the builtin namespace and a ConfigurationType.
     * Outside extended mode a global block may follow the name. Then come one or more resources,
     * or, outside extended mode, tasks and programs directly, followed by optional access and
     * instance-specific blocks before 1114.
     */
    private PouNode parseConfigurationDeclaration() {
        // "CONFIGURATION" configuration_name {global_var_declarations} ( resource_declaration | single_resource_declaration ) {resource_declaration}
        // {access_declarations} {instance_specific_initializations} "END_CONFIGURATION"

        PouNode configurationDeclarationNode = new PouNode(NodeType.CONFIGURATION_DECLARATION);
        expect(1105);

        // configuration_name
        Symbol configurationName = declareSymbol(((Identifier) currentToken).getName(), 1105, 2,
            configurationDeclarationNode);

        if (logger.isDebugEnabled()) {
            logger.debug("-> Processing configuration: " + configurationName.getName());
        }

        configurationName.setType(new ConfigurationType());
        configurationDeclarationNode.addSymbol(configurationName);
        expect(1004);

        // [global_var_declarations]
        if (!extendedMode && currentToken.getType() == 1168) {

            Node globalVarDeclarations = parseGlobalVarDecls();
            configurationDeclarationNode.addNode(globalVarDeclarations);
        }

        // {resource_declaration}
        switch (currentToken.getType()) {
        case 1144:
            do {
                Node resourceDeclaration = parseResourceDeclaration();
                configurationDeclarationNode.addNode(resourceDeclaration);
            } while (currentToken.getType() == 1144);
            break;
        // In extended mode this case falls through to default, so no task configurations are read
        // at this level.
        case 1152:
            if (!extendedMode) {
                Node singleResourceDeclaration = parseSingleResourceDeclaration();
                configurationDeclarationNode.addNode(singleResourceDeclaration);

                break;
            }
        default:
            break;
        }

        // {access_declarations}
        if (currentToken.getType() == 1165) {
            Node accessDeclarations = parseAccessDeclarations();
            configurationDeclarationNode.addNode(accessDeclarations);
        }

        // {instance_specific_initializations}
        if (currentToken.getType() == 1166) {
            Node instanceSpecificInitializationsNode = parseInstanceSpecificInitializations();
            configurationDeclarationNode.addNode(instanceSpecificInitializationsNode);
        }

        expect(1114);

        return configurationDeclarationNode;
    }

    /**
     * Logs the subtree with two spaces of indent per level; the whole walk is skipped unless debug
     * logging is enabled.
     */
    private void printNodeRecursive(Node node, int level) {
        if (logger.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < level; i++) {
                builder.append("  ");
            }

            builder.append(node);

            logger.debug(builder.toString());

            ListIterator<Node> it = node.getNodes().listIterator();
            while (it.hasNext()) {
                Node tmpNode = it.next();
                printNodeRecursive(tmpNode, level + 1);
            }
        }
    }

    public void printNode(Node node) {
        printNodeRecursive(node, 0);
    }

    /**
     * Registers a builtin whose symbol is named by the printable form of the token and whose Type
     * code equals the token code, so resolveType returns types such as Type(1103) for those names.
     */
    private Symbol addBuiltinType(int type) {
        Token token = new Token(type);
        Symbol symbol = new Symbol(token.toString());
        Type userType = new Type(type);
        userType.setSymbol(symbol);
        symbol.setType(userType);
        resolveData.get_ffbptNamespace().add(symbol);

        return symbol;
    }

    private Symbol addBuiltinStringType(int type) {
        Token token = new Token(type);
        Symbol symbol = new Symbol(token.toString());
        StringType userType = new StringType(type);

        // Unsized strings declared anywhere resolve to this type and so get length 128.
        userType.setLength(128L);

        userType.setSymbol(symbol);
        symbol.setType(userType);
        resolveData.get_ffbptNamespace().add(symbol);

        return symbol;
    }

    /**
     * Fills the builtin namespace that resolveType and findBuiltinSymbol search; the extended list
     * is added only in extended mode, so those names resolve to placeholders otherwise.
     */
    private void registerBuiltinTypes() {
        // Standard Types

        addBuiltinType(1103);
        addBuiltinType(1104);
        addBuiltinType(1107);
        addBuiltinType(1108);
        addBuiltinType(1109);
        addBuiltinType(1110);
        addBuiltinType(1111);
        addBuiltinType(1131);
        addBuiltinType(1133);
        addBuiltinType(1134);
        addBuiltinType(1135);
        addBuiltinType(1143);
        addBuiltinType(1148);
        addBuiltinType(1153);
        addBuiltinType(1154);
        addBuiltinType(1156);
        addBuiltinType(1160);
        addBuiltinType(1161);
        addBuiltinType(1162);
        addBuiltinType(1163);
        addBuiltinType(1174);
        addBuiltinType(1176);
        addBuiltinType(1177);

        if (extendedMode) {
            // additional types of the extended dialect

            addBuiltinType(1500);
            addBuiltinType(1501);
            addBuiltinType(1507);
            addBuiltinType(1503);
            addBuiltinType(1506);
            addBuiltinType(1508);
            addBuiltinType(1514);
            addBuiltinType(1504);
            addBuiltinType(1513);
            addBuiltinType(1505);
            addBuiltinType(1511);
            addBuiltinType(1510);
            addBuiltinType(1512);
            addBuiltinType(1509);
            addBuiltinType(1502);
            addBuiltinType(1515);
            addBuiltinType(1516);
            addBuiltinType(1517);
        }

        // string types
        addBuiltinStringType(1150);
        addBuiltinStringType(1175);

        addBuiltinType(1207);
    }

    /**
     * parse one document, and create respective POUs
     * 
     * @param doc
     *            the SourceDocument to parse and create the POU from
     * @return the PouNode of that particular pou.
     */
    private PouNode parseDocument(ISourceDocument doc) {
        // Parses one document's declaration part: resets the per-document state, upper-cases the
        // declaration text, starts a new scanner and dispatches on the first token to a function,
        // function block, program, TYPE or configuration parser. The scanner, saved tokens and
        // collected state are then stored under the document's name for parseDocumentBody.
        PouNode node;

        documentType = doc.getDocumentType();
        savedTokens = new LinkedList<>();
        edgeVariables = new ArrayList<>();
        edgeVariables = new ArrayList<>();
        accuDepth = 0;
        requiredAccus = 0;
        calledFunctions = new LinkedHashSet<>();

        // The whole text is upper-cased before scanning, so names and string literals the parser
        // stores are upper case.
        String uc_program = doc.getVarContents().toUpperCase();

        scanner = new Scanner(null, extendedMode, 0);
        scanner.assignProgram(uc_program, extendedMode, 0);
        nextToken();
        switch (currentToken.getType()) {
        case 1127:
            node = parseFunctionDeclaration();
            break;
        case 1128:
            node = parseFunctionBlockDeclaration();
            break;
        case 1140:
            node = parseProgramDeclaration();
            break;
        case 1159:
            node = parseDataTypeDeclaration();
            break;
        case 1105:
            node = parseConfigurationDeclaration();
            break;
        default:
            String msg = "[%04d:%03d] invalid token: %s";
            msg = String.format(msg, currentToken.getLineNo(), currentToken.getColumn(), currentToken);
            throw new InternalCompilerException(msg);
        }
        node.setDocumentType(doc.getDocumentType());

        // The snapshot holds references, not copies: the namespace stack, scanner and collections
        // stay shared with the parser and later documents.
        ParserState state = new ParserState();

        state.setAccuDepth(accuDepth);
        state.setCalledFunctions(calledFunctions);
        state.setEdgeVariableNames(edgeVariables);
        state.setEvNamespaces(namespaceStack);
        state.setRequiredAccus(requiredAccus);
        state.setSavedTokens(savedTokens);
        state.setScanner(scanner);

        // A second document with the same name replaces the earlier snapshot.
        parserStates.put(doc.getName(), state);

        return node;
    }

    public HashMap<String, ParserState> getParserState() {
        return this.parserStates;
    }

    public void setParserState(HashMap<String, ParserState> state) {
        this.parserStates = state;
    }

    /**
     * parses one document body, and attaches it to the respective POU.
     * 
     * @param doc
     *            the document to parse
     * @param pouNode
     *            the POU node to attach the body to
     */
    private void parseDocumentBody(ISourceDocument doc, Node pouNode) {
        // Continues a document whose declaration part parseDocument has read. Counters,
        // collections, namespace stack, saved tokens and scanner are restored from the snapshot,
        // the code text (upper-cased) is assigned to the scanner, and the body is parsed into the
        // POU node according to its type. A missing snapshot or a node that is not a function,
        // function block or program aborts.
        documentType = doc.getDocumentType();
        String uc_program = doc.getCodeContents().toUpperCase();

        ParserState state = parserStates.get(doc.getName());
        if (state != null) {
            this.accuDepth = state.getAccuDepth();
            this.calledFunctions = state.getCalledFunctions();
            this.edgeVariables = state.getEdgeVariableNames();
            this.namespaceStack = state.getEvNamespaces();
            this.requiredAccus = state.getRequiredAccus();
            this.savedTokens = state.getSavedTokens();
            this.scanner = state.getScanner();

            scanner.deleteLastToken();

            scanner.assignProgramCode(uc_program);
            nextToken();
            // TYPE and configuration nodes have no body, so they reach the default branch and
            // abort.
            switch (pouNode.getType()) {
            case FUNCTION_DECLARATION:
                parseFunctionBodyInto(pouNode);
                break;
            case FUNCTION_BLOCK_DECLARATION:
                parseFunctionBlockBodyInto(pouNode);
                break;
            case PROGRAM_DECLARATION:
                parseProgramBodyInto(pouNode);
                break;
            default:
                String msg = "Type is wrong: ";
                msg += pouNode.getType();
                throw new InternalCompilerException(msg);
            }
        } else {
            throw new InternalCompilerException("unexpected parser state.");
        }
    }

    /**
     * parses the declaration of the code, including all POUs and builds up the respective ast
     */
    public AstRoot parseDeclarationOnly() {
        // Creates a new AST and namespaces, registers the builtins, and parses the declaration
        // part of the constructor's documents in order, so a type used by a later document is
        // found when its declaring document came first. Protection states are recorded under the
        // name of each non-TYPE POU's first symbol.
        astRoot = new AstRoot();
        namespaceStack = new LinkedList<Namespace>();

        // initialize global namespace
        namespaceStack.push(new Namespace());

        // namespace for symbols like FFBPT
        resolveData.set_ffbptNamespace(new Namespace());

        registerBuiltinTypes();
        for (ISourceDocument doc : documents) {
            PouNode nodes = parseDocument(doc);
            if (nodes != null) {
                astRoot.addNode(nodes, doc.getName());

                // TYPE documents do not declare a POU
                if (doc.getDocumentType() != EDocumentType.TYPE) {

                    Symbol s = nodes.getSymbol(0);

                    if (s != null) {
                        protectionStates.put(s.getName(), doc.getProtectionState());
                    } else {
                        throw new InternalCompilerException("Could not find symbol.");
                    }
                }
            }
        }

        return astRoot;
    }

    /**
     * parses the bodies of the IL and ST documents and attaches them to the already declared POUs
     * 
     * @param ast_param
     *            optional ast to attach the code on
     * @return the ast
     */
    public AstRoot parseCode(AstRoot ast_param) {

        // Parses IL and ST bodies of the constructor's documents into the POU nodes found by
        // document name; a given AST replaces the stored one, and other document types are
        // skipped.
        if (ast_param != null) {
            astRoot = ast_param;
        }

        for (ISourceDocument doc : documents) {
            switch (doc.getDocumentType()) {
            case IL_DOCUMENT:
            case ST_DOCUMENT:
                Node nodes = astRoot.getNodeByPouID(doc.getName());
                if (nodes != null) {
                    parseDocumentBody(doc, nodes);
                } else {
                    throw new InternalCompilerException("Could not find ast node.");
                }
            default:
                break;
            }
        }
        return astRoot;
    }

    /**
     * parses a collection of sourcefiles, producing an ast
     * 
     * @param ast
     *            the ast that is to be filled up with pous.
     * @param sources
     *            The collection of sources that is to be read
     * @return an abstract syntax tree ast for the given sources and pous.
     */
    public AstRoot splittedParse(AstRoot ast, Collection<ISourceDocument> sources) {
        // Parses declarations of all listed document kinds first and bodies afterwards, so calls
        // and types in a body can refer to POUs declared in documents that come later in the
        // collection.
        this.astRoot = ast;

        namespaceStack = new LinkedList<Namespace>();

        // initialize global namespace
        namespaceStack.push(new Namespace());

        // namespace for symbols like FFBPT
        resolveData.set_ffbptNamespace(new Namespace());

        registerBuiltinTypes();

        scanner = new Scanner(null, extendedMode, 0);

        // declarations of all sources first, bodies afterwards
        for (ISourceDocument doc : sources) {
            // Only the listed document types are parsed; any other type is skipped.
            switch (doc.getDocumentType()) {
            case IL_DOCUMENT:
            case ST_DOCUMENT:
            case CONFIGURATION:
            case DECLARATION_ONLY:
            case TYPE:
                PouNode nodes = parseDocument(doc);
                if (nodes != null) {
                    astRoot.addNode(nodes, doc.getName());

                    // TYPE documents do not declare a POU
                    if (doc.getDocumentType() != EDocumentType.TYPE) {

                        Symbol s = nodes.getSymbol(0);

                        if (s != null) {
                            protectionStates.put(s.getName(), doc.getProtectionState());
                        } else {
                            throw new InternalCompilerException("Could not find symbol.");
                        }
                    }
                }
            default:
                break;
            }
        }

        // The second pass needs the snapshots and nodes from the first, keyed by document name.
        for (ISourceDocument doc : sources) {
            switch (doc.getDocumentType()) {
            case IL_DOCUMENT:
            case ST_DOCUMENT:
                Node nodes = astRoot.getNodeByPouID(doc.getName());
                if (nodes != null) {
                    parseDocumentBody(doc, nodes);
                } else {
                    throw new InternalCompilerException("Could not find ast node.");
                }
            default:
                break;
            }
        }
        return astRoot;
    }

    /**
     * Same as splittedParse, except that only the declarations are parsed and no bodies.
     * 
     * @param ast
     * @param sources
     * @return
     */
    public AstRoot splittedParseConfigOnly(AstRoot ast, Collection<ISourceDocument> sources) {
        // Declaration pass only; protection states are recorded just for IL, ST and
        // DECLARATION_ONLY documents, not for configurations.
        this.astRoot = ast;

        namespaceStack = new LinkedList<Namespace>();

        // initialize global namespace
        namespaceStack.push(new Namespace());

        // namespace for symbols like FFBPT
        resolveData.set_ffbptNamespace(new Namespace());

        registerBuiltinTypes();

        scanner = new Scanner(null, extendedMode, 0);

        // one after the other

        for (ISourceDocument doc : sources) {
            switch (doc.getDocumentType()) {
            case IL_DOCUMENT:
            case ST_DOCUMENT:
            case CONFIGURATION:
            case DECLARATION_ONLY:
            case TYPE:
                PouNode nodes = parseDocument(doc);
                if (nodes != null) {
                    astRoot.addNode(nodes, doc.getName());

                    if (doc.getDocumentType() == EDocumentType.IL_DOCUMENT || doc.getDocumentType() == EDocumentType.ST_DOCUMENT
                            || doc.getDocumentType() == EDocumentType.DECLARATION_ONLY) {

                        Symbol s = nodes.getSymbol(0);

                        if (s != null) {
                            protectionStates.put(s.getName(), doc.getProtectionState());
                        } else {
                            throw new InternalCompilerException("Could not find symbol.");
                        }
                    }
                }
            default:
                break;
            }
        }

        return astRoot;
    }

    /**
     * Declares one hidden variable per called non-standard function, named callee plus
     * __instance__ and typed by resolving the callee name. Names are sorted case-insensitively
     * first, so calls to SCALE then ADD_ONE give ADD_ONE__instance__ before SCALE__instance__
     * whatever the call order. The set is cleared even when nothing is declared.
     */
    private void declareCalledFunctionInstances(Node pouNode) {
        if (calledFunctions.size() > 0 && pouNode != null) {
            Node otherDeclarations = new Node(NodeType.OTHER_VAR_DECLARATIONS);
            Node varDeclarations = new Node(NodeType.VAR_DECLARATIONS);
            otherDeclarations.addNode(varDeclarations);
            pouNode.addNode(otherDeclarations);

            ArrayList<String> sortedCalleeNames = new ArrayList<String>(calledFunctions);
            sortedCalleeNames.sort(String.CASE_INSENSITIVE_ORDER);

            for (String calleeName : sortedCalleeNames) {
                Node varInitDecl = new Node(NodeType.VAR_INIT_DECL);
                varDeclarations.addNode(varInitDecl);

                Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
                varInitDecl.addNode(var1InitDecl);

                Node varList = new Node(NodeType.VAR1_LIST);

                Node simple_spec_init = new Node(NodeType.SIMPLE_SPEC_INIT);
                var1InitDecl.addNode(varList);
                var1InitDecl.addNode(simple_spec_init);

                String varName = calleeName + "__instance__";
                Symbol aSymbol;
                aSymbol = declareSymbol(varName, 1000, 1, var1InitDecl);
                varList.addSymbol(aSymbol);

                Node simple_specification = new Node(NodeType.SIMPLE_SPECIFICATION);
                simple_spec_init.addNode(simple_specification);
                // A callee declared with namespace kind 2 resolves to its FunctionType or
                // FunctionBlockType; an unknown name gets a placeholder.
                simple_specification.addData(resolveType(calleeName));

                Node n0 = simple_spec_init.getNode(0);

                if (n0 != null) {
                    Type type = (Type) n0.getData(0);
                    simple_spec_init.addData(type);
                } else {
                    throw new InternalCompilerException("Could not find child node.");
                }

                Node l0 = var1InitDecl.getNode(0);
                Node l1 = var1InitDecl.getNode(1);

                if (l0 == null || l1 == null) {
                    throw new InternalCompilerException("Could not find child node.");
                }

                setSymbolsType(l0.getSymbolsRecursively(), (Type) l1.getData(0));
            }

            // The hidden instances get class 1164, default retain info and no constant flag.
            RetainInfo ri = new RetainInfo();
            boolean constant = false;
            LinkedList<Symbol> symbols = varDeclarations.getSymbolsRecursively();
            setSymbolsClass(symbols, 1164);
            applyRetainInfo(symbols, ri);
            setSymbolsConstant(symbols, constant);
        }

        calledFunctions.clear();
    }

    /**
     * Declares __accu0 up to __accuN-1 for N = requiredAccus, typed by resolving the name
     * __accumulator, with class 1164, default retain info and no constant flag; N of 2 gives
     * __accu0 and __accu1. Both counters are reset for the next POU.
     */
    private void declareAccuVariables(Node pouNode) {
        if (requiredAccus == 0) {
            return;
        }

        Node otherDeclarations = new Node(NodeType.OTHER_VAR_DECLARATIONS);
        Node varDeclarations = new Node(NodeType.VAR_DECLARATIONS);
        otherDeclarations.addNode(varDeclarations);
        pouNode.addNode(otherDeclarations);

        for (int i = 0; i < requiredAccus; i++) {
            Node varInitDecl = new Node(NodeType.VAR_INIT_DECL);
            varDeclarations.addNode(varInitDecl);

            Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
            varInitDecl.addNode(var1InitDecl);

            Node varList = new Node(NodeType.VAR1_LIST);

            Node simple_spec_init = new Node(NodeType.SIMPLE_SPEC_INIT);
            var1InitDecl.addNode(varList);
            var1InitDecl.addNode(simple_spec_init);

            String varName = "__accu" + i;
            Symbol aSymbol;
            aSymbol = declareSymbol(varName, 1000, 1, var1InitDecl);
            varList.addSymbol(aSymbol);

            Node simple_specification = new Node(NodeType.SIMPLE_SPECIFICATION);
            simple_spec_init.addNode(simple_specification);
            simple_specification.addData(resolveType("__accumulator"));

            Node n0 = simple_spec_init.getNode(0);

            if (n0 != null) {
                Type type = (Type) n0.getData(0);
                simple_spec_init.addData(type);
            } else {
                throw new InternalCompilerException("Could not find child node.");
            }

            Node l0 = var1InitDecl.getNode(0);
            Node l1 = var1InitDecl.getNode(1);

            if (l0 == null || l1 == null) {
                throw new InternalCompilerException("Could not find child node.");
            }

            setSymbolsType(l0.getSymbolsRecursively(), (Type) l1.getData(0));

        }

        RetainInfo ri = new RetainInfo();
        boolean constant = false;
        LinkedList<Symbol> symbols = varDeclarations.getSymbolsRecursively();
        setSymbolsClass(symbols, 1164);
        applyRetainInfo(symbols, ri);
        setSymbolsConstant(symbols, constant);

        requiredAccus = 0;
        accuDepth = 0;
    }

    /**
     * Returns the internal list itself, so callers see and change the same object.
     */
    public ArrayList<String> getProtectedPouNames() {
        return protectedPouNames;
    }

    /**
     * Returns the live map filled during declaration parsing, keyed by POU name.
     */
    public HashMap<String, EProtectionState> getPouProtectionStates() {
        return protectionStates;
    }
}
