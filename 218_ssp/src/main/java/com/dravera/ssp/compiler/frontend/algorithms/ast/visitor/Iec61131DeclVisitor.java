/*
 * Turns the declaration parts of an IEC 61131-3 parse tree into entries in the compiler's type
 * table and symbol table: TYPE blocks, the various VAR blocks, VAR_GLOBAL and instance-specific
 * initializers. Each public visit method first calls beginVarBlock, which records the block and
 * sets the symbolClass and storageClass fields; createVariable later copies those fields into
 * every symbol it builds, so a block must be opened before its variables are declared. Each
 * declaration is resolved into a VariableExtension that holds either a reference to a named type
 * or an anonymous AType spec, plus an optional initializer. Anonymous specs are added to the type
 * table under a generated name built by qualifyTypeName from the scope on top of typeDataStack,
 * and assignDeclaration then gives every variable in the list the same type reference and
 * initializer. typeTable and symbolTable must be supplied through the full constructor or the
 * setters before any visit method runs.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ASymbol;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.IVariableData;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.AType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.*;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * Instances keep the current symbol class, storage class, scope stack and the lazily built diag
 * item elements between calls, so the result of one visit depends on the blocks visited before it
 * on the same instance.
 */
public class Iec61131DeclVisitor {

  // Reserved keywords
  private static final String DIAG_ITEM_KEYWORD   = "diagitem";

  /**
   * Element names used only by addDiagItemElements; they become the names of synthetic tokens, and
   * the element type names are derived from them through qualifyTypeName.
   */
  private static final String VALUE_ELEMENT       = "value";
  private static final String ENABLE_ELEMENT      = "enable";
  private static final String ENABLED_ELEMENT     = "enabled";
  private static final String INSTANCE_ID_ELEMENT = "instanceID";
  /**
   * resolveTokenType compares this prefix against the lower-cased token text and then drops the
   * first four characters, which is the prefix length, to get the base type name.
   */
  private static final String SAFE_PREFIX         = "safe";

  /**
   * Short type keywords that resolveTokenType replaces with the full type names, so "TOD" is
   * referenced as TIME_OF_DAY and "DT" as DATE_AND_TIME.
   */
  private static final String TOD_KEYWORD         = "tod";
  private static final String TIME_OF_DAY_NAME    = "TIME_OF_DAY";

  private static final String DATE_AND_TIME_NAME  = "DATE_AND_TIME";
  private static final String DT_KEYWORD          = "dt";

  /**
   * Keywords that beginVarBlock looks for in the one or two children after the block keyword to
   * choose the storage class of the block.
   */
  private static final String CONSTANT_KEYWORD     = "constant";

  private static final String RETAIN_KEYWORD       = "retain";
  private static final String PERSISTENT_KEYWORD   = "persistent";
  private static final String NON_RETAIN_KEYWORD   = "non_retain";

  /**
   * Receives the struct element types, anonymous types, named types and the DIAG_ITEM type; every
   * path that registers a type dereferences it, so it must be set first.
   */
  private TypeTable typeTable = null;

  /**
   * Scope used by registerAnonymousType when no explicit scope is passed; in the array branch of
   * declareType a null value means the array type is registered under the declared identifier
   * instead of as an anonymous type.
   */
  private String pouName = null;
  /**
   * Set only in declareType just before a structure spec is resolved, and read by
   * createStructElement as the scope for element type names.
   */
  private String currentTypeName = null;

  /**
   * Both fields are overwritten by beginVarBlock (symbolClass only when a class is given) and
   * copied into every Variable, MappedVariable and ExtensionVariable created afterwards.
   */
  private StorageClassEnum storageClass = null;
  private SymbolClassEnum symbolClass = null;

  /**
   * Gets one VarBlock per opened block and every symbol created here; createVariable,
   * collectIncomplLocations and the extension-variable paths all add to it directly.
   */
  private SymbolTable symbolTable = null;

  /**
   * Stack of scope names; qualifyTypeName reads the top entry, and each method that pushes pops
   * again before it returns, so the stack is empty between public calls.
   */
  private LinkedList<InternalTypeData> typeDataStack = new LinkedList<InternalTypeData>();

  /**
   * Built once by addDiagItemElements and then reused each time a DIAG_ITEM type is constructed on
   * this instance.
   */
  private Vector<StructElement> diagItemElements = null;

  /**
   * fileName is stored in synthetic tokens and in subrange coordinates; channelId decides in
   * createVariable whether tokens marked channel-A-only produce variables.
   */
  private final String fileName;
  private final EChannelIDs channelId;

  /**
   * Leaves pouName, symbolClass, typeTable and symbolTable null, so the setters must be called
   * before visiting.
   */
  public Iec61131DeclVisitor(String fileName, EChannelIDs channelId) {
    this.fileName = fileName;
    this.channelId = channelId;
  }

  /**
   * Supplies all state at once; storageClass is still left null until the first beginVarBlock
   * call.
   */
  public Iec61131DeclVisitor(String fileName,
                             String pouName,
                             SymbolClassEnum symbolClass,
                             TypeTable typeTable,
                             SymbolTable symbolTable,
                             EChannelIDs channelId) {
    this.fileName = fileName;
    this.pouName = pouName;
    this.symbolClass = symbolClass;
    this.typeTable = typeTable;
    this.symbolTable = symbolTable;
    this.channelId = channelId;
  }

  public void setPouName(String pouName) {
    this.pouName = pouName;
  }

  public void setTypeTable(TypeTable typeTable) {
    this.typeTable = typeTable;
  }

  public void setSymbolTable(SymbolTable symbolTable) {
    this.symbolTable = symbolTable;
  }

  public void setSymbolClass(SymbolClassEnum symbolClass) {
    this.symbolClass = symbolClass;
  }

  /**
   * A TYPE section without a dataTypeDecl child produces nothing; otherwise every type in the
   * block is declared.
   */
  public void visitParseDataType(ParseDataTypeContext ctx) {
    if (ctx.dataTypeDecl() != null) {
      declareDataTypes(ctx.dataTypeDecl());
    }
  }

  /**
   * Records the TYPE ... END_TYPE block in both tables and then declares each contained type in
   * source order.
   */
  private void declareDataTypes(DataTypeDeclContext ctx) {
    CToken startToken = (CToken) ctx.TYPE().getSymbol();
    CToken endToken   = (CToken) ctx.END_TYPE().getSymbol();

    // Begin parsing type block
    beginVarBlock(startToken, endToken, SymbolClassEnum.UNDEFINED, ctx);
    typeTable.addTypeBlock(new TypeBlock(startToken, endToken));

    for(TypeDeclContext typeCtx : ctx.typeDecl()) {
      declareType(typeCtx);
    }
  }

  /**
   * Each grammar alternative is resolved into a VariableExtension; all except the array form are
   * registered under the declared identifier by applyTypeSpecification, while the array form also
   * creates a variable named by that identifier.
   */
  private void declareType(TypeDeclContext ctx) {

    if (ctx.simpleSpecInit() != null) {
      VariableExtension typeExtension = resolveSimpleSpecInit(ctx.simpleSpecInit());
      applyTypeSpecification(typeExtension, (CToken) ctx.IDENTIFIER().getSymbol());

    } else if (ctx.enumeratedSpecInit() != null) {
      VariableExtension typeExtension = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());
      applyTypeSpecification(typeExtension, (CToken) ctx.IDENTIFIER().getSymbol());

    } else if (ctx.structureSpec() != null) {
    	// Must be set before resolving the structure, because createStructElement uses it as
    	// scope; for "TYPE Point : STRUCT x : INT; END_STRUCT" the element type is named
    	// "__Point_impl_x".
    	currentTypeName = ctx.IDENTIFIER().getSymbol().getText();
      VariableExtension typeExtension = resolveStructureSpec(ctx.structureSpec());
      applyTypeSpecification(typeExtension, (CToken) ctx.IDENTIFIER().getSymbol());

    } else if (ctx.subrangeSpecInit() != null) {
      VariableExtension typeExtension = resolveSubrangeSpecInit(ctx.subrangeSpecInit());
      applyTypeSpecification(typeExtension, (CToken) ctx.IDENTIFIER().getSymbol());

    } else if (ctx.arraySpecInit() != null) {
      // The array alternative builds both a Variable and a type, unlike the other alternatives,
      // which only add a type.
      VariableExtension typeExtension = resolveArraySpecInit(ctx.arraySpecInit());

      AType typeSpec   = typeExtension.getTypeSpecification();
      CToken nameToken = (CToken) ctx.IDENTIFIER().getSymbol();

      Vector<IVariableData> varList = new Vector<IVariableData>();
      // createVariable returns null for a channel-A-only identifier on another channel; the
      // declaration is then dropped entirely, including its type.
      Variable var = createVariable(nameToken);
      if(var == null) {
        return;
      }
      varList.add(var);

      TypeReference declType = null;
      // A null typeSpec means the array was given as a named type; a null pouName means no scope
      // exists for an anonymous name. In both cases the type is registered under the identifier
      // and declType is whatever reference the extension carried, which is null when only a spec
      // was present.
      if (typeSpec == null || pouName == null) {
        applyTypeSpecification(typeExtension, nameToken);
        declType = typeExtension.getDeclarationType();

      } else {
        // Otherwise the array spec becomes an implicit type named after the variable, for example
        // "__Main_impl_buf" for identifier buf in scope Main.
        declType = registerAnonymousType(typeSpec, varList, null);
      }

      assignDeclaration(varList, declType, typeExtension.getInitializer(), null);
    }
  }

  /**
   * A STRUCT ... END_STRUCT body yields a StructType; the "name := (...)" form yields a
   * RedefinedType wrapping the referenced structure type while keeping its initializer in the same
   * extension.
   */
  private VariableExtension resolveStructureSpec(StructureSpecContext ctx) {
    VariableExtension typeExtension = null;

    if (ctx.structureDecl() != null) {
      typeExtension = resolveStructureDecl(ctx.structureDecl());

    } else if (ctx.initializedStructure() != null) {
      VariableExtension redefinedTypeExtension = resolveInitializedStructure(ctx.initializedStructure());

      AType reference = new RedefinedType();

      // The declaration type is set by resolveInitializedStructure from the identifier, so it is
      // never null on this path.
      TypeReference st = redefinedTypeExtension.getDeclarationType();
      ((RedefinedType)reference).setRedefinedType(st);
      reference.setLocation(st.getLocation());

      redefinedTypeExtension.setTypeSpecification(reference);
      typeExtension = redefinedTypeExtension;

    } else {
      // Reached only if the grammar offers an alternative this method does not handle.
      throw new InternalCompilerException("unexpected type declaration.");
    }

    return typeExtension;
  }

  /**
   * The struct's coordinates span from STRUCT to END_STRUCT, and elements are added in the order
   * they appear in the source.
   */
  private VariableExtension resolveStructureDecl(StructureDeclContext ctx) {
  	
    SourceLocation location = SourceLocation.composeCoordinates(
    		((CToken) ctx.STRUCT().getSymbol()).getSourceLocation(),
    		((CToken) ctx.END_STRUCT().getSymbol()).getSourceLocation());

    StructType structType = new StructType();
    structType.setSpecificationCoordinates(location);

    for (StructureElementDeclContext elementDeclCtx : ctx.structureElementDecl()) {
      structType.addElement(createStructElement(elementDeclCtx));
    }

    VariableExtension typeExtension = new VariableExtension();
    typeExtension.setTypeSpecification(structType);

    return typeExtension;
  }

  /**
   * Every element gets its own implicit type registered in the type table, and the element itself
   * refers to that type only by its qualified name.
   */
  private StructElement createStructElement(StructureElementDeclContext ctx) {
    VariableExtension elementExtension = null;

    if (ctx.simpleSpecInit() != null) {
      elementExtension = resolveSimpleSpecInit(ctx.simpleSpecInit());

    } else if (ctx.subrangeSpecInit() != null) {
      elementExtension = resolveSubrangeSpecInit(ctx.subrangeSpecInit());

    } else if (ctx.enumeratedSpecInit() != null) {
      elementExtension = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());

    } else if (ctx.arraySpecInit() != null) {
      elementExtension = resolveArraySpecInit(ctx.arraySpecInit());

    } else if (ctx.initializedStructure() != null) {
      elementExtension = resolveInitializedStructure(ctx.initializedStructure());

    } else {
      throw new InternalCompilerException("unexpected type declaration.");
    }

    // Named element types (simple specs, initialized structures, arrays of a named type) come back
    // without a spec, so they are wrapped in a RedefinedType that points at the reference and can
    // carry a name and initializer.
    AType elementType = elementExtension.getTypeSpecification();
    if(elementType == null) {
      AType reference = new RedefinedType();

      TypeReference st = elementExtension.getDeclarationType();
      // A missing reference means neither a spec nor a reference was produced, which the resolvers
      // above are not expected to return.
      if(st == null) {
        throw new InternalCompilerException("could not find reference type.");
      }

      ((RedefinedType)reference).setRedefinedType(st);
      reference.setLocation(st.getLocation());

      elementType = reference;
    }

    // The default value is attached to the element's type, so every use of that element type
    // carries the initializer.
    ABaseInitializer initializer = elementExtension.getInitializer();
    if(initializer != null) {
      ((AType)elementType).setInitializer(initializer);
    }

    /* the element type is registered as an implicit type under a name
     * qualified with the enclosing structure type name.
     */
    elementType.setImplicit(true);

    CToken nameToken = (CToken) ctx.IDENTIFIER().getSymbol();

    // Pushing currentTypeName makes the structure type's name the scope for qualifyTypeName, and
    // the pop restores the stack immediately afterwards.
    this.typeDataStack.push(new InternalTypeData(currentTypeName));
    String elementTypeName = qualifyTypeName(nameToken.getText());
    this.typeDataStack.pop();

    elementType.setTypeName(elementTypeName);

    /*
     * the struct element's TypeReference points to the previously
     * created element type.
     */
    StructElement element = new StructElement(nameToken);

    // A fresh reference by name is built instead of reusing the element's own declaration
    // reference, so later lookups resolve to the implicit type registered below.
    TypeReference elementTypeRef = new TypeReference(elementTypeName);
    elementTypeRef.setLocation(elementType.getLocation());

    element.setTypeReference(elementTypeRef);

    // Element types enter the table before the enclosing structure, which applyTypeSpecification
    // adds once all elements are built.
    this.typeTable.add(elementType);

    return element;
  }

  /**
   * Function VAR blocks use the TEMPORARY class, so createVariable builds TemporaryVariable
   * objects for them.
   */
  public void visitFunctionVarDecls(FunctionVarDeclsContext ctx) {
    beginVarBlock((CToken) ctx.VAR().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.TEMPORARY, ctx);

    for(Var2InitDeclContext var2InitDeclCtx : ctx.var2InitDecl()) {
      declareVar2InitDecl(var2InitDeclCtx);
    }
  }

  /**
   * A declaration that matches none of the four alternatives is ignored without error.
   */
  private void declareVar2InitDecl(Var2InitDeclContext ctx) {

    if (ctx.var1InitDecl() != null) {
      declareVar1InitDecl(ctx.var1InitDecl());

    } else if (ctx.arrayVarInitDecl() != null) {
      declareArrayVarInit(ctx.arrayVarInitDecl());

    } else if (ctx.structuredVarInitDecl() != null) {
      declareStructuredVarInit(ctx.structuredVarInitDecl());

    } else if (ctx.stringVarDecl() != null) {
      declareStringVar(ctx.stringVarDecl());
    }
  }

  /**
   * One type spec is shared by every name in the list; for "a, b : (RED, GREEN)" a single
   * anonymous enumeration named after a is registered and both variables refer to it.
   */
  private void declareVar1InitDecl(Var1InitDeclContext ctx) {
    VariableExtension variableExtension = null;

    if (ctx.simpleSpecInit() != null) {
      variableExtension = resolveSimpleSpecInit(ctx.simpleSpecInit());

    } else if (ctx.subrangeSpecInit() != null) {
      variableExtension = resolveSubrangeSpecInit(ctx.subrangeSpecInit());

    } else if (ctx.enumeratedSpecInit() != null) {
      variableExtension = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());

    } else {
      throw new InternalCompilerException("unexpected type declaration.");
    }

    AType typeSpec = variableExtension.getTypeSpecification();

    // Variables must exist before the anonymous type is registered, because the first variable's
    // name becomes the type name.
    Vector<IVariableData> varList = collectVariables(ctx.var1List());

    // Named types such as "x : INT" arrive with the declaration type already set and skip
    // registration.
    if (typeSpec != null) {
      TypeReference declType = registerAnonymousType(typeSpec, varList, null);
      variableExtension.setDeclarationType(declType);
    }

    // If every name was filtered out by createVariable the list is empty, registerAnonymousType
    // returns null, and the loop in assignDeclaration does nothing.
    assignDeclaration(varList, variableExtension.getDeclarationType(),
                      variableExtension.getInitializer(), null);
  }

  /**
   * Extension variables are built directly rather than through createVariable, so the channel
   * filter does not apply and the symbol is added to the table explicitly at the end.
   */
  private void declareExtensionVar(ExtensionVarDeclContext ctx) {
    VariableExtension variableExtension = null;

    if (ctx.simpleSpecInit() != null) {
      variableExtension = resolveSimpleSpecInit(ctx.simpleSpecInit());

    } else if (ctx.subrangeSpecInit() != null) {
      variableExtension = resolveSubrangeSpecInit(ctx.subrangeSpecInit());

    } else if (ctx.enumeratedSpecInit() != null) {
      variableExtension = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());

    } else {
      throw new InternalCompilerException("unexpected type declaration.");
    }

    ExtensionVariable exVar = createExtensionVariable(ctx.extensionList());
    Vector<IVariableData> varList = new Vector<IVariableData>();
    varList.add(exVar);

    AType typeSpec = variableExtension.getTypeSpecification();
    if (typeSpec != null) {
      variableExtension.setDeclarationType(registerAnonymousType(typeSpec, varList, null));
    }

    assignDeclaration(varList, variableExtension.getDeclarationType(),
                      variableExtension.getInitializer(), null);

    this.symbolTable.add(exVar);
  }

  /**
   * The three identifiers of the extension list give, in order, the variable name, its extension
   * type and the name of the symbol it extends; storage and symbol class come from the current
   * block.
   */
  private ExtensionVariable createExtensionVariable(ExtensionListContext ctx) {

    CToken token = (CToken) ctx.IDENTIFIER(0).getSymbol();

    ExtensionVariable exVar = new ExtensionVariable(token.getText(), token);
    exVar.setSymbolClass(this.symbolClass);
    exVar.setStorageClass(this.storageClass);

    exVar.setExtensionType(ctx.IDENTIFIER(1).getSymbol().getText());
    exVar.setExtensionOf(ctx.IDENTIFIER(2).getSymbol().getText());

    // extension variables get an unspecified input location by default
    UnspecifiedIOLocation location = new UnspecifiedIOLocation();
    location.setDesiredLocationType(LocationTypeEnum.INPUT_LOCATION);
    exVar.setIOLocation(location);

    return exVar;
  }

  /**
   * Produces one symbol per identifier in source order, leaving out the nulls from createVariable,
   * so the result can be shorter than the list or empty.
   */
  private Vector<IVariableData> collectVariables(Var1ListContext ctx) {
    Vector<IVariableData> varList = new Vector<IVariableData>();

    for(TerminalNode node : ctx.IDENTIFIER()) {
      Variable var = createVariable((CToken) node.getSymbol());
      if(var == null) {
        continue;
      }

      varList.add(var);
    }

    return varList;
  }

  /**
   * A named array type passes its reference straight through; an inline ARRAY spec becomes an
   * anonymous type named after the first variable.
   */
  private void declareArrayVarInit(ArrayVarInitDeclContext ctx) {
    VariableExtension variableExtension = resolveArraySpecInit(ctx.arraySpecInit());
    Vector<IVariableData> varList = collectVariables(ctx.var1List());
    AType typeSpec = variableExtension.getTypeSpecification();

    TypeReference declType = null;
    if (typeSpec != null) {
      declType = registerAnonymousType(typeSpec, varList, null);

    } else {
      declType = variableExtension.getDeclarationType();
    }

    assignDeclaration(varList, declType, variableExtension.getInitializer(), null);
  }

  /**
   * An initialized structure always refers to a named structure type, so no anonymous type is
   * registered here.
   */
  private void declareStructuredVarInit(StructuredVarInitDeclContext ctx) {
    Vector<IVariableData> varList = collectVariables(ctx.var1List());

    VariableExtension variableExtension = resolveInitializedStructure(ctx.initializedStructure());

    assignDeclaration(varList, variableExtension.getDeclarationType(),
                      variableExtension.getInitializer(), null);
  }

  /**
   * Only a STRING or WSTRING with an explicit length carries a spec and gets its own anonymous
   * type; the plain forms refer to the built-in type.
   */
  private void declareStringVar(StringVarDeclContext ctx) {
    Vector<IVariableData> varList = collectVariables(ctx.var1List());

    VariableExtension variableExtension = resolveStringSpec(ctx.stringSpec());

    AType typeSpec = variableExtension.getTypeSpecification();
    if (typeSpec != null) {
      variableExtension.setDeclarationType(registerAnonymousType(typeSpec, varList, null));
    }

    assignDeclaration(varList, variableExtension.getDeclarationType(),
                      variableExtension.getInitializer(), null);
  }

  /**
   * Variables come from the location list as MappedVariable symbols, and no initializer is passed
   * because varSpec has none.
   */
  private void declareIncomplLocatedVar(IncomplLocatedVarDeclContext ctx) {

    Vector<IVariableData> varList = collectIncomplLocations(ctx.incomplLocationList());

    VariableExtension variableExtension = resolveVarSpec(ctx.varSpec());

    AType typeSpec = variableExtension.getTypeSpecification();

    TypeReference declType = null;

    if(typeSpec != null) {
      declType = registerAnonymousType(typeSpec, varList, null);

    } else {
      declType = variableExtension.getDeclarationType();
    }

    assignDeclaration(varList, declType, null, null);
  }

  /**
   * At most one of the declaration type and the type spec is set; a STRING or WSTRING without a
   * parenthesised length sets neither, so the extension has both null.
   */
  private VariableExtension resolveVarSpec(VarSpecContext ctx) {

    VariableExtension typeExtension = new VariableExtension();
    AType declType = null;

    if (ctx.nonGenericTypeName() != null) {
      typeExtension.setDeclarationType(resolveNonGenericTypeName(ctx.nonGenericTypeName()));

    } else if (ctx.subrangeSpec() != null) {
      declType = resolveSubrangeSpec(ctx.subrangeSpec());

    } else if (ctx.enumeratedSpec() != null) {
      declType = resolveEnumeratedSpec(ctx.enumeratedSpec());

    } else if (ctx.arraySpec() != null) {
      declType = resolveArraySpec(ctx.arraySpec());

    } else if (ctx.STRING() != null || ctx.WSTRING() != null) {

      CToken firstToken = (CToken) (ctx.STRING() != null ? ctx.STRING() : ctx.WSTRING()).getSymbol();
      if(ctx.LPAREN() != null) {
        // The length is read from the literal text with Integer.parseInt, so STRING(80) gives a
        // maximum length of 80, while text that is not plain decimal digits makes parseInt throw
        // NumberFormatException.
        Token lengthToken = ctx.integerLiteral().INTEGER_LITERALS().getSymbol();

        if(ctx.STRING() != null) {
          declType = new StringType(ETypes.STRING, firstToken);

        } else if(ctx.WSTRING() != null) {
          declType = new StringType(ETypes.WSTRING, firstToken);
        }

        AType stringType = (AType) declType;
        CToken lastToken = (CToken) ctx.RPAREN().getSymbol();

        stringType.setTextCoordinates(firstToken, lastToken);

        StringType actualStringType = (StringType) stringType;
        int length = Integer.parseInt(lengthToken.getText());
        actualStringType.setMaximumLength(length);
      }
    }
    typeExtension.setTypeSpecification(declType);

    return typeExtension;
  }

  /**
   * The declared type is the identifier after the colon, taken as a plain reference with no
   * lookup; an optional ":=" adds a structure initializer shared by every listed variable.
   */
  private void declareFbName(FbNameDeclContext ctx) {
    Vector<IVariableData> varList = collectVariables(ctx.var1List());

    StructureInitializer structInit = null;
    if (ctx.ASSIGN() != null) {
      structInit = createStructureInitializer(ctx.structureInit());
    }

    assignDeclaration(varList,
                      new TypeReference((CToken) ctx.IDENTIFIER().getSymbol()), structInit, null);
  }

  /**************************************************************
   ****************** I/O variable declarations *****************
   **************************************************************/
  public void visitIoVarDecls(IoVarDeclsContext ctx) {
    // Exactly one of the three I/O block kinds is expected; each has its own declare method that
    // opens the block with the matching symbol class.
    if (ctx.inputDecls() != null) {
      this.visitInputDecls(ctx.inputDecls());

    } else if (ctx.outputDecls() != null) {
      declareOutputDecls(ctx.outputDecls());

    } else if (ctx.inputOutputDecls() != null) {
      declareInputOutputDecls(ctx.inputOutputDecls());
    }
  }

  /**
   * VAR_IN_OUT blocks accept only temporary-style declarations and function block instance
   * declarations.
   */
  private void declareInputOutputDecls(InputOutputDeclsContext ctx) {

    beginVarBlock((CToken) ctx.VAR_IN_OUT().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.IN_OUT, ctx);

    for (VarDeclContext varDeclCtx : ctx.varDecl()) {
      declareVarDecl(varDeclCtx);
    }
  }

  private void declareVarDecl(VarDeclContext ctx) {

    if (ctx.tempVarDecl() != null) {
      declareTempVar(ctx.tempVarDecl());

    } else if (ctx.fbNameDecl() != null) {
      declareFbName(ctx.fbNameDecl());
    }
  }

  /**
   * VAR_OUTPUT blocks use the same declaration forms as VAR_INPUT, apart from edge declarations.
   */
  private void declareOutputDecls(OutputDeclsContext ctx) {
    beginVarBlock((CToken) ctx.VAR_OUTPUT().getSymbol(),
                 (CToken) ctx.END_VAR().getSymbol(),
                 SymbolClassEnum.OUTPUT, ctx);

    for (VarInitDeclContext varInitCtx : ctx.varInitDecl()) {
      declareVarInitDecl(varInitCtx);
    }
  }

  /**
   * Public so callers can visit a VAR_INPUT block directly; inputs may also be edge-triggered BOOL
   * variables.
   */
  public void visitInputDecls(InputDeclsContext ctx) {
    beginVarBlock((CToken) ctx.VAR_INPUT().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.INPUT, ctx);

    for(InputDeclContext inputDeclCtx : ctx.inputDecl()) {
      declareInputDecl(inputDeclCtx);
    }
  }

  private void declareInputDecl(InputDeclContext ctx) {
    if (ctx.varInitDecl() != null) {
      declareVarInitDecl(ctx.varInitDecl());

    } else if (ctx.edgeDecl() != null) {
      declareEdgeVar(ctx.edgeDecl());
    }
  }

  /**
   * Shared by input, output and local blocks; unmatched alternatives are ignored.
   */
  private void declareVarInitDecl(VarInitDeclContext ctx) {

    if (ctx.var1InitDecl() != null) {
      declareVar1InitDecl(ctx.var1InitDecl());

    } else if (ctx.arrayVarInitDecl() != null) {
      declareArrayVarInit(ctx.arrayVarInitDecl());

    } else if (ctx.structuredVarInitDecl() != null) {
      declareStructuredVarInit(ctx.structuredVarInitDecl());

    } else if (ctx.fbNameDecl() != null) {
      declareFbName(ctx.fbNameDecl());

    } else if (ctx.stringVarDecl() != null) {
      declareStringVar(ctx.stringVarDecl());

    } else if (ctx.extensionVarDecl() != null) {
      declareExtensionVar(ctx.extensionVarDecl());
    }
  }

  /**
   * Handles "x : BOOL R_EDGE" and "x : SAFEBOOL F_EDGE"; both refer to the type named "BOOL" and
   * differ only in the failsafe flag, with the edge class recorded on each variable.
   */
  private void declareEdgeVar(EdgeDeclContext ctx) {
    boolean failsafeVar = false;
    CToken typeToken = null;

    if (ctx.BOOL() != null) {
      typeToken = (CToken) ctx.BOOL().getSymbol();

    } else if (ctx.SAFEBOOL() != null) {
      failsafeVar = true;
      typeToken = (CToken) ctx.SAFEBOOL().getSymbol();

    } else {
      throw new InternalCompilerException("unexpected edge variable type");
    }

    // The initial NONE value is always replaced, since a missing edge keyword throws.
    EdgeClassEnum edgeClass = EdgeClassEnum.NONE;
    if (ctx.R_EDGE() != null) {
      edgeClass = EdgeClassEnum.RISING;

    } else if (ctx.F_EDGE() != null) {
      edgeClass = EdgeClassEnum.FALLING;

    } else {
      throw new InternalCompilerException("unexpected edge token");
    }

    Vector<IVariableData> varList = collectVariables(ctx.var1List());

    // The reference takes its coordinates from the type keyword, so diagnostics point at BOOL or
    // SAFEBOOL in the source.
    TypeReference declType = new TypeReference("BOOL");
    declType.setTextCoordinates(typeToken);
    declType.setFailsafe(failsafeVar);

    // The edge class is applied through a cast to Variable, which holds because collectVariables
    // builds only Variable objects.
    assignDeclaration(varList, declType, null, edgeClass);
  }

  /***************************************************************
   ********************* VAR Declarations ************************
   ***************************************************************/
  public void visitOtherVarDecls(OtherVarDeclsContext ctx) {

    // Dispatches VAR_EXTERNAL, VAR and VAR_TEMP blocks; any other alternative is ignored.
    if (ctx.externalVarDecls() != null) {
      declareExternalVarDecls(ctx.externalVarDecls());

    } else if (ctx.varDecls() != null) {
      declareVarDecls(ctx.varDecls());

    } else if (ctx.tempVarDecls() != null) {
      declareTempVarDecls(ctx.tempVarDecls());
    }
  }

  private void declareExternalVarDecls(ExternalVarDeclsContext ctx) {
    beginVarBlock((CToken) ctx.VAR_EXTERNAL().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.EXTERNAL, ctx);

    for (ExternalVarDeclContext externalVarDeclCtx : ctx.externalVarDecl()) {
      declareExternalVar(externalVarDeclCtx);
    }
  }

  /**
   * The first identifier is the variable name; when no other type form is present, a second
   * identifier is taken as the type name, which is why that check comes last.
   */
  private void declareExternalVar(ExternalVarDeclContext ctx) {
    Vector<IVariableData> varList = new Vector<IVariableData>();
    Variable var = createVariable((CToken) ctx.IDENTIFIER(0).getSymbol());
    if(var == null) {
      return;
    }
    varList.add(var);

    TypeReference st = null;
    AType typeSpec  = null;

    if (ctx.nonGenericTypeName() != null) {
      st = resolveNonGenericTypeName(ctx.nonGenericTypeName());

    } else if (ctx.subrangeSpec() != null) {
      typeSpec = resolveSubrangeSpec(ctx.subrangeSpec());

    } else if (ctx.enumeratedSpec() != null) {
      typeSpec = resolveEnumeratedSpec(ctx.enumeratedSpec());

    } else if (ctx.arraySpec() != null) {
      typeSpec = resolveArraySpec(ctx.arraySpec());

    } else if (ctx.IDENTIFIER(1) != null) {
      st = new TypeReference((CToken) ctx.IDENTIFIER(1).getSymbol());
    }

    // Subrange, enumeration and inline array specs become an anonymous type named after the
    // external variable.
    if (typeSpec != null) {
      st = registerAnonymousType(typeSpec, varList, null);
    }

    assignDeclaration(varList, st, null, null);
  }

  /**
   * Plain VAR blocks create LOCAL symbols and also allow incompletely located declarations such as
   * "x AT %I* : BOOL".
   */
  private void declareVarDecls(VarDeclsContext ctx) {
    beginVarBlock((CToken) ctx.VAR().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.LOCAL, ctx);

    for (VarDecl1Context varDecl1Ctx : ctx.varDecl1()) {
      declareVarDecl1(varDecl1Ctx);
    }
  }

  private void declareVarDecl1(VarDecl1Context ctx) {

    if (ctx.varInitDecl() != null) {
      declareVarInitDecl(ctx.varInitDecl());

    } else if (ctx.incomplLocatedVarDecl() != null) {
      declareIncomplLocatedVar(ctx.incomplLocatedVarDecl());
    }
  }

  /**
   * VAR_TEMP blocks use the TEMPORARY class, so their symbols are TemporaryVariable objects.
   */
  private void declareTempVarDecls(TempVarDeclsContext ctx) {

    beginVarBlock((CToken) ctx.VAR_TEMP().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  SymbolClassEnum.TEMPORARY, ctx);

    for (TempVarDeclContext tempVarDeclCtxt : ctx.tempVarDecl()) {
      declareTempVar(tempVarDeclCtxt);
    }
  }

  private void declareTempVar(TempVarDeclContext ctx) {

    if (ctx.var1InitDecl() != null) {
      declareVar1InitDecl(ctx.var1InitDecl());

    } else if (ctx.arrayVarInitDecl() != null) {
      declareArrayVarInit(ctx.arrayVarInitDecl());

    } else if (ctx.structuredVarInitDecl() != null) {
      declareStructuredVarInit(ctx.structuredVarInitDecl());

    } else if (ctx.stringVarDecl() != null) {
      declareStringVar(ctx.stringVarDecl());
    }
  }

  /*****************************************************************
   ****************** VAR_GLOBAL declaration ***********************
   *****************************************************************/
  public void visitGlobalVarDecls(GlobalVarDeclsContext ctx) {
    // Passing null keeps whatever symbolClass was last set, either by the constructor, the setter
    // or a previously opened block.
    beginVarBlock((CToken) ctx.VAR_GLOBAL().getSymbol(),
                  (CToken) ctx.END_VAR().getSymbol(),
                  null, ctx);

    for(GlobalVarDeclContext globalVarDeclCtx : ctx.globalVarDecl()) {
      declareGlobalVar(globalVarDeclCtx);
    }
  }

  /**
   * Only located specs are accepted; the variable list may come from names, an incomplete location
   * or an extension list.
   */
  private void declareGlobalVar(GlobalVarDeclContext ctx) {

    VariableExtension typeExtension = null;

    if (ctx.locatedVarSpecInit() != null) {
      typeExtension = resolveLocatedVarSpecInit(ctx.locatedVarSpecInit());

    } else {
      throw new InternalCompilerException("unexpected type declaration.");
    }

    AType typeSpec = typeExtension.getTypeSpecification();

    // collectGlobalVarSpec returns null only when none of its three alternatives is present.
    Vector<IVariableData> varList = collectGlobalVarSpec(ctx.globalVarSpec());
    if(varList == null) {
      throw new InternalCompilerException("Could not find variable list.");
    }

    TypeReference declType = null;
    if (typeSpec != null) {
      declType = registerAnonymousType(typeSpec, varList, null);
    } else {
      declType = typeExtension.getDeclarationType();
    }

    assignDeclaration(varList, declType, typeExtension.getInitializer(), null);
  }

  /**
   * Returns one InstanceInitializer per entry, in source order.
   */
  public List<InstanceInitializer> visitInstanceSpecificInits(InstanceSpecificInitsContext ctx) {

    List<InstanceInitializer> initList = new ArrayList<InstanceInitializer>();

    for(InstanceSpecificInitContext initCtx : ctx.instanceSpecificInit()) {
      initList.add(createInstanceInitializer(initCtx));
    }

    return initList;
  }

  /**
   * Builds a reference path rooted at the first identifier, adding a named segment for each
   * qualifying terminal token and a subscript segment for each subscript list, then types and
   * initializes the path like a variable.
   */
  private InstanceInitializer createInstanceInitializer(InstanceSpecificInitContext ctx) {

    VariableReference varRef = new VariableReference((CToken) ctx.IDENTIFIER(0).getSymbol());

    // The first child is the root identifier already used to construct the reference, so only the
    // remaining children are scanned.
    for(ParseTree child : ctx.children.subList(1, ctx.children.size())) {
      if(child instanceof TerminalNodeImpl) {
        TerminalNodeImpl node = (TerminalNodeImpl) child;
        // only tokens of type 189 become named segments
        if(node.getSymbol().getType() == 189) {

          NamedReferenceSegment segRef = new NamedReferenceSegment((CToken) node.getSymbol());
          varRef.addSegment(segRef);
        }

      } else if(child instanceof SubscriptListContext) {
        Iec61131BaseVisitor exprVisitor = new Iec61131BaseVisitor();
        varRef.addSegment(exprVisitor.visitSubscrpitList((SubscriptListContext)child));
      }
    }

    InstanceInitializer initializer = new InstanceInitializer();
    initializer.setReferencedVariable(varRef);

    // The initializer itself is the IVariableData that receives the declared type and default
    // value.
    Vector<IVariableData> varList = new Vector<IVariableData>();
    varList.add(initializer);

    VariableExtension typeExtension = null;

    TypeReference declType = null;
    ABaseInitializer varInit = null;
    if(ctx.locatedVarSpecInit() != null) {
      typeExtension = resolveLocatedVarSpecInit(ctx.locatedVarSpecInit());

      if(typeExtension != null) {
        declType = typeExtension.getDeclarationType();
        varInit = typeExtension.getInitializer();
      }
    }

    // Reached when the entry has no located spec, since typeExtension is then still null.
    if(typeExtension == null) {
      throw new InternalCompilerException("Could not find variable extension.");
    }

    AType typeSpec = typeExtension.getTypeSpecification();
    // An inline spec is registered in the fixed scope "VAR_CFG" and named from the path segments
    // joined with underscores, so segments b and c give "__VAR_CFG_impl_b_c".
    if(typeSpec != null && declType == null) {
      declType = registerAnonymousType(typeSpec, varList, "VAR_CFG");
    }

    assignDeclaration(varList, declType, varInit, null);

    return initializer;
  }

  /**
   * Unlike the other paths, an extension variable is added to the symbol table here because
   * createExtensionVariable does not add it.
   */
  private Vector<IVariableData> collectGlobalVarSpec(GlobalVarSpecContext ctx) {
    Vector<IVariableData> varList = null;

    if(ctx.var1List() != null) {
      varList = collectVariables(ctx.var1List());

    } else if(ctx.incomplLocationList() != null) {
      varList = collectIncomplLocations(ctx.incomplLocationList());

    } else if(ctx.extensionList() != null) {
      varList = new Vector<IVariableData>();
      ExtensionVariable var = createExtensionVariable(ctx.extensionList());
      varList.add(var);
      this.symbolTable.add(var);
    }

    return varList;
  }

  /**
   * Builds exactly one MappedVariable from the single identifier; it is not passed through
   * createVariable, so no channel filtering or TemporaryVariable choice applies.
   */
  private Vector<IVariableData> collectIncomplLocations(IncomplLocationListContext ctx) {

    Vector<IVariableData> varList = new Vector<IVariableData>();

    // create variables
    {
      CToken nameToken = (CToken) ctx.IDENTIFIER().getSymbol();
      MappedVariable var = new MappedVariable(nameToken.getText(), nameToken);
      var.setStorageClass(storageClass);
      var.setSymbolClass(symbolClass);
      symbolTable.add(var);
      varList.add(var);

      // optional extension parameters
      if(ctx.extensionName() != null) {
        // Extension parameters are stored as the plain identifier texts, in source order.
        var.setExtensionParameter(resolveExtensionName(ctx.extensionName()));
      }

      var.setIOLocation(resolveIoLocation(ctx.pilzIoVarId()));
    }

    return varList;
  }

  private List<String> resolveExtensionName(ExtensionNameContext ctx) {
    List<String> varList = new Vector<String>();

    for(TerminalNode node : ctx.IDENTIFIER()) {
      varList.add(node.getSymbol().getText());
    }

    return varList;
  }

  /**
   * "%I" gives an input location and "%Q" an output location, compared ignoring case; any other
   * prefix leaves the desired location type unset.
   */
  private UnspecifiedIOLocation resolveIoLocation(PilzIoVarIdContext ctx) {
    UnspecifiedIOLocation location = new UnspecifiedIOLocation();

    Token token = ctx.LOCATION_PREFIX().getSymbol();

    if (token.getText().compareToIgnoreCase("%I") == 0) {
      location.setDesiredLocationType(LocationTypeEnum.INPUT_LOCATION);

    } else if (token.getText().compareToIgnoreCase("%Q") == 0) {
      location.setDesiredLocationType(LocationTypeEnum.OUTPUT_LOCATION);
    }

    return location;
  }

  /**
   * Dispatches to the resolver for each located spec form; every result carries either a reference
   * or a spec and may carry an initializer.
   */
  private VariableExtension resolveLocatedVarSpecInit(LocatedVarSpecInitContext ctx) {

    VariableExtension extension = null;

    if (ctx.simpleSpecInit() != null) {
      extension = resolveSimpleSpecInit(ctx.simpleSpecInit());

    } else if (ctx.subrangeSpecInit() != null) {
      extension = resolveSubrangeSpecInit(ctx.subrangeSpecInit());

    } else if (ctx.enumeratedSpecInit() != null) {
      extension = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());

    } else if (ctx.arraySpecInit() != null) {
      extension = resolveArraySpecInit(ctx.arraySpecInit());

    } else if (ctx.initializedStructure() != null) {
      extension = resolveInitializedStructure(ctx.initializedStructure());

    } else if (ctx.stringSpec() != null) {
      extension = resolveStringSpec(ctx.stringSpec());

    } else {
      throw new InternalCompilerException("unexpected located variable.");
    }

    return extension;
  }

  /**
   * The declaration type always comes from the type name; an initializer is built only after ":=",
   * from either a possibly signed constant or an enumerated value.
   */
  private VariableExtension resolveSimpleSpecInit(SimpleSpecInitContext ctx) {

    VariableExtension typeExtension = new VariableExtension();
    typeExtension.setDeclarationType(resolveNonGenericTypeName(ctx.nonGenericTypeName()));

    if (ctx.ASSIGN() != null) {
      Iec61131BaseVisitor litVisitor = new Iec61131BaseVisitor();

      if (ctx.constants() != null) {

        UnaryOperator operator = null;
        if(ctx.MINUS() != null) {
          operator = new UnaryMinusOperator((CToken) ctx.MINUS().getSymbol());
        } else if (ctx.PLUS() != null) {
          operator = new UnaryPlusOperator((CToken) ctx.PLUS().getSymbol());
        }

        ALiteral literal = litVisitor.visitConstants(ctx.constants());

        Expression expr = null;

        // A sign wraps the literal in a UnaryExpression: "x : INT := -5" yields a minus operator
        // over the literal 5, with coordinates running from the sign to the end of the literal.
        if(operator != null) {
          Expression operand = Iec61131BaseVisitor.convertALiteralToExpression(literal);

          UnaryExpression unExpr = new UnaryExpression();
          expr = unExpr;
          unExpr.setOperator(operator);
          unExpr.setTextCoordinates(operator.getLocation(), operand.getLocation());
          unExpr.setChildExpression(operand);

        } else {
          expr = Iec61131BaseVisitor.convertALiteralToExpression(literal);
        }

        ABaseInitializer initializer = createExpressionInitializer(expr);
        typeExtension.setInitializer(initializer);

      } else if (ctx.enumeratedInitValue() != null) {

        ALiteral literal = litVisitor.visitEnumeratedInitValue(ctx.enumeratedInitValue());
        Expression expr = Iec61131BaseVisitor.convertALiteralToExpression(literal);

        ABaseInitializer initializer = createExpressionInitializer(expr);
        typeExtension.setInitializer(initializer);
      }
    }

    return typeExtension;
  }

  /**
   * When the array spec is just an identifier, it names an existing array type and the reference
   * is passed on; otherwise the built ArrayType is returned as an anonymous spec.
   */
  private VariableExtension resolveArraySpecInit(ArraySpecInitContext ctx) {

    VariableExtension arrayExtension = new VariableExtension();

    ArrayType arrType = resolveArraySpec(ctx.arraySpec());

    if (ctx.arraySpec().IDENTIFIER() != null) {
      arrayExtension.setDeclarationType(arrType.getElementTypeReference());

    } else {
      arrayExtension.setTypeSpecification(arrType);
    }

    if (ctx.ASSIGN() != null) {
      arrayExtension.setInitializer(createArrayInitializer(ctx.arrayInit()));
    }

    return arrayExtension;
  }

  /**
   * For an inline spec each subrange is added in order, so ARRAY[0..3, 1..2] OF INT gets two
   * ranges and INT as element type; for an identifier the "element type" field holds the named
   * array type itself.
   */
  private ArrayType resolveArraySpec(ArraySpecContext ctx) {
    ArrayType arrType = new ArrayType();

    if (ctx.IDENTIFIER() != null) {
      TypeReference st = resolveTerminalType(ctx.IDENTIFIER());

      arrType.setElementTypeReference(st);
      arrType.setLocation(st.getLocation());

    } else {
      for (SubrangeContext subrangeCtx : ctx.subrange()) {

        Iec61131BaseVisitor visitor = new Iec61131BaseVisitor();
        arrType.addSubrange(visitor.visitSubrange(subrangeCtx));
      }

      TypeReference declType = resolveNonGenericTypeName(ctx.nonGenericTypeName());
      arrType.setElementTypeReference(declType);
      arrType.setTextCoordinates((CToken) ctx.getStart(), (CToken) ctx.getStop());
    }

    return arrType;
  }

  /**
   * The declaration type is the structure name as written; the optional initializer lists element
   * values.
   */
  private VariableExtension resolveInitializedStructure(InitializedStructureContext ctx) {
    VariableExtension variableExtension = new VariableExtension();

    variableExtension.setDeclarationType(resolveTerminalType(ctx.IDENTIFIER()));

    if (ctx.ASSIGN() != null) {
      variableExtension.setInitializer(createStructureInitializer(ctx.structureInit()));
    }

    return variableExtension;
  }

  /**
   * The subrange spec is always returned as an anonymous type; an initializer, when present, is
   * built from the integer literal token.
   */
  private VariableExtension resolveSubrangeSpecInit(SubrangeSpecInitContext ctx) {

    VariableExtension variableExtension = new VariableExtension();
    variableExtension.setTypeSpecification(resolveSubrangeSpec(ctx.subrangeSpec()));

    if (ctx.ASSIGN() != null) {
      IntegerLiteral initLit = new IntegerLiteral((CToken) ctx.integerLiteral().INTEGER_LITERALS().getSymbol());
      Expression expr = Iec61131BaseVisitor.convertALiteralToExpression(initLit);
      variableExtension.setInitializer(createExpressionInitializer(expr));
    }

    return variableExtension;
  }

  /**
   * A named subrange type is passed on as a base-type reference; an inline spec such as
   * INT(0..100) records INT as base type and spans from the base type's start to the closing
   * parenthesis.
   */
  private SubrangeType resolveSubrangeSpec(SubrangeSpecContext ctx) {
    SubrangeType rangeType = new SubrangeType();

    if (ctx.IDENTIFIER() != null) {
      TypeReference st = resolveTerminalType(ctx.IDENTIFIER());
      rangeType.setBaseType(st);
      rangeType.setLocation(st.getLocation());

    } else {
      TypeReference baseTypeRef = resolveIntegerTypeName(ctx.integerTypeName());
      rangeType.setBaseType(baseTypeRef);

      Iec61131BaseVisitor visitor = new Iec61131BaseVisitor();

      RangeExpression range = visitor.visitSubrange(ctx.subrange());
      rangeType.setTypeSubrange(range);

      Token finalToken = ctx.RPAREN().getSymbol();
      rangeType.setTextCoordinates(fileName,
                                   baseTypeRef.getStartColumn(), baseTypeRef.getStartLine(),
                                   ((CToken)finalToken).getEndColumn(), finalToken.getLine());
    }

    return rangeType;
  }

  /**
   * The result always carries an EnumerationType spec, even for a named enumeration, so callers
   * such as declareVar1InitDecl register it as an anonymous type and registerAnonymousType then
   * replaces the name set here.
   */
  private VariableExtension resolveEnumeratedSpecInit(EnumeratedSpecInitContext ctx) {

    VariableExtension typeExtension = new VariableExtension();

    typeExtension.setTypeSpecification(resolveEnumeratedSpec(ctx.enumeratedSpec()));

    if (ctx.ASSIGN() != null) {
      ALiteral literal = new Iec61131BaseVisitor().visitEnumeratedInitValue(ctx.enumeratedInitValue());
      ABaseInitializer initializer = createExpressionInitializer(Iec61131BaseVisitor.convertALiteralToExpression(literal));

      typeExtension.setInitializer(initializer);
    }

    return typeExtension;
  }

  /**
   * A named enumeration gets only the referenced name and location and no elements; an inline list
   * adds each value in order and spans from "(" to ")".
   */
  private EnumerationType resolveEnumeratedSpec(EnumeratedSpecContext ctx) {
    EnumerationType enumType = new EnumerationType();

    if (ctx.IDENTIFIER() != null) {
      TypeReference st = resolveTerminalType(ctx.IDENTIFIER());

      enumType.setTypeName(st.getName());
      enumType.setLocation(st.getLocation());

    } else {

      for(EnumeratedInitValueContext valueCtx : ctx.enumeratedInitValue()) {
        enumType.addElement(new Iec61131BaseVisitor().visitEnumeratedValue(valueCtx));
      }

      enumType.setTextCoordinates((CToken) ctx.LPAREN().getSymbol(), (CToken) ctx.RPAREN().getSymbol());
    }

    return enumType;
  }

  /**
   * With a length, a StringType spec with that maximum length is built; without it, only a
   * reference to the plain STRING or WSTRING type is set.
   */
  private VariableExtension resolveStringSpec(StringSpecContext ctx) {

    VariableExtension typeExtension = new VariableExtension();

    // Without a parenthesised length no type spec is set here; the declaration type then refers
    // to the plain STRING or WSTRING type.
    if(ctx.LPAREN() != null) {
      Token lengthToken = ctx.integerLiteral().INTEGER_LITERALS().getSymbol();

      CToken firstToken = null;
      StringType st;
      if(ctx.STRING() != null) {
        firstToken = (CToken) ctx.STRING().getSymbol();
        st = new StringType(ETypes.STRING, firstToken);

      } else {
        firstToken = (CToken) ctx.WSTRING().getSymbol();
        st = new StringType(ETypes.WSTRING, firstToken);
      }

      int length = Integer.parseInt(lengthToken.getText());
      st.setMaximumLength(length);
      st.setTextCoordinates(firstToken, null);

      typeExtension.setTypeSpecification(st);
    } else {
      CToken typeToken = (CToken) (ctx.STRING() != null ? ctx.STRING() : ctx.WSTRING()).getSymbol();
      typeExtension.setDeclarationType(resolveTokenType(typeToken));
    }

    // The initial value is read through visitConstants and wrapped like any other single-value
    // initializer.
    if (ctx.ASSIGN() != null) {

      Iec61131BaseVisitor visitor = new Iec61131BaseVisitor();
      ALiteral literal = visitor.visitConstants(ctx.constants());

      ABaseInitializer initializer = createExpressionInitializer(Iec61131BaseVisitor.convertALiteralToExpression(literal));

      typeExtension.setInitializer(initializer);
    }

    return typeExtension;
  }

  /**
   * Elementary type names go through the keyword mapping in resolveTokenType; other identifiers
   * become references by name, with the DIAG_ITEM special case.
   */
  private TypeReference resolveNonGenericTypeName(NonGenericTypeNameContext ctx) {
    TypeReference declType = null;

    if (ctx.elementaryTypeName() != null) {
      declType = visitElementaryTypeName(ctx.elementaryTypeName());

    } else if (ctx.IDENTIFIER() != null) {
      declType = resolveTerminalType(ctx.IDENTIFIER());

    } else {
      throw new InternalCompilerException("unexpected type name.");
    }

    return declType;
  }

  /**
   * Returns a reference to the identifier as written, except that the first diag item reference on
   * a type table builds the DIAG_ITEM structure type and returns a reference by its canonical
   * name; once that type exists, the token text is returned unchanged.
   */
  private TypeReference resolveTerminalType(TerminalNode node) {
    TypeReference st = null;
    CToken token = (CToken) node.getSymbol();

    st = new TypeReference(token);

    if(token.getText().equalsIgnoreCase(DIAG_ITEM_KEYWORD)) {

      // The pushes around the build are balanced, so the stack is back to its previous depth when
      // the method returns.
      typeDataStack.push(new InternalTypeData(this.pouName));

      if (!this.typeTable.exists(ETypeData.DIAG_ITEM.getTypeName())) {

        AType type = new StructType(ETypes.DIAG_ITEM, token);
        type.setImplicit(false);
        type.setTypeName(ETypeData.DIAG_ITEM.getTypeName());
        st = new TypeReference(ETypeData.DIAG_ITEM.getTypeName());
        st.setLocation(type.getLocation());

        typeDataStack.push(new InternalTypeData(ETypeData.DIAG_ITEM.getTypeName()));

        // The element list is built once per visitor instance and then reused.
        if (diagItemElements == null) {
          addDiagItemElements();
        }

        for (StructElement element : diagItemElements) {
          ((StructType) type).addElement(element);
        }
        typeDataStack.pop();

        this.typeTable.add(type);
      }

      typeDataStack.pop();
    }

    return st;
  }

  /**
   * Public so other visitors can resolve elementary type names; every branch ends in
   * resolveTokenType on the first token.
   */
  public TypeReference visitElementaryTypeName(ElementaryTypeNameContext ctx) {

    TypeReference st = null;

    if (ctx.numericTypeName() != null) {
      st = resolveNumericTypeName(ctx.numericTypeName());

    } else if (ctx.dateTypeName() != null) {
      st = resolveDateTypeName(ctx.dateTypeName());

    } else if (ctx.bitStringTypeName() != null) {
      st = resolveBitStringTypeName(ctx.bitStringTypeName());

    } else if (ctx.stringTypeName() != null) {
      st = resolveStringTypeName(ctx.stringTypeName());

    } else {
      throw new InternalCompilerException("unexpected type name.");
    }

    return st;
  }

  private TypeReference resolveNumericTypeName(NumericTypeNameContext ctx) {
    TypeReference st = null;

    if (ctx.integerTypeName() != null) {
      st = resolveIntegerTypeName(ctx.integerTypeName());

    } else if (ctx.realTypeName() != null) {
      st = resolveRealTypeName(ctx.realTypeName());

    } else if (ctx.fixedTypeName() != null) {
      st = resolveFixedTypeName(ctx.fixedTypeName());

    } else {
      throw new InternalCompilerException("unexpected type name.");
    }

    return st;
  }

  private TypeReference resolveIntegerTypeName(IntegerTypeNameContext ctx) {
    TypeReference st = null;

    if (ctx.signedIntegerTypeName() != null) {
      st = resolveSignedIntegerTypeName(ctx.signedIntegerTypeName());

    } else if (ctx.unsignedIntegerTypeName() != null) {
      st = resolveUnsignedIntegerTypeName(ctx.unsignedIntegerTypeName());

    } else {
      throw new InternalCompilerException("unexpected type name.");
    }

    return st;
  }

  /**
   * This resolver and the ones below all map the first token of their rule through
   * resolveTokenType, so the keyword spelling decides the type name.
   */
  private TypeReference resolveSignedIntegerTypeName(SignedIntegerTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveUnsignedIntegerTypeName(UnsignedIntegerTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveRealTypeName(RealTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveDateTypeName(DateTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveBitStringTypeName(BitStringTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveFixedTypeName(FixedTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  private TypeReference resolveStringTypeName(StringTypeNameContext ctx) {
    return resolveTokenType((CToken) ctx.getStart());
  }

  /**
   * Element initializers are added in source order; a repeated element name is not thrown but
   * marks the initializer with a parse error and a DUPLICATE_STRUCTURE_ELEMENT problem located at
   * the repeated element, and processing continues.
   */
  private StructureInitializer createStructureInitializer(StructureInitContext ctx) {

    StructureInitializer structInit = new StructureInitializer();
    structInit.setTextCoordinates((CToken) ctx.LPAREN().getSymbol(),
                                  (CToken) ctx.RPAREN().getSymbol());

    for(StructureElementInitContext elementCtx : ctx.structureElementInit()) {
      StructureElementInitializer elementInit = createStructureElementInit(elementCtx);

      boolean couldAdd = structInit.addElementInitializer(elementInit);
      if(!couldAdd) {
        structInit.setParseError();

        Problem problem = new Problem();
        problem.setProblemType(EProblemType.DUPLICATE_STRUCTURE_ELEMENT);
        problem.setErrorText(String.format("[Error] initializer for element '%s' already exists",
                                           elementInit.getElementName()));
        problem.setLocation(elementInit.getLocation());
        problem.addTraceLog();
        structInit.addError(problem);
      }
    }

    return structInit;
  }

  /**
   * The element initializer spans from the element name to the end of its value.
   */
  private StructureElementInitializer createStructureElementInit(StructureElementInitContext ctx) {

    CToken nameToken = (CToken) ctx.IDENTIFIER().getSymbol();
    StructureElementInitializer elementInit = new StructureElementInitializer(nameToken);

    ABaseInitializer baseElement = createArrayInitialElement(ctx.arrayInitialElement());
    elementInit.setInitializer(baseElement);
    elementInit.setTextCoordinates(nameToken.getSourceLocation(), baseElement.getLocation());

    return elementInit;
  }

  /**
   * Each element entry, plain or repeated, becomes one child initializer in source order, with
   * coordinates from "[" to "]".
   */
  private ArrayInitializer createArrayInitializer(ArrayInitContext ctx) {

    ArrayInitializer arrayInit = new ArrayInitializer();
    arrayInit.setTextCoordinates((CToken) ctx.LBRACK().getSymbol(),
                                 (CToken) ctx.RBRACK().getSymbol());

    for (ArrayInitialElementsContext elementCtx : ctx.arrayInitialElements()) {
      arrayInit.addChildInitializer(createArrayInitialElements(elementCtx));
    }

    return arrayInit;
  }


  /**
   * "3(0)" becomes a RepeatInitializer with count 3 and child value 0, and "3()" becomes a repeat
   * with no child; other entries are single values.
   */
  private ABaseInitializer createArrayInitialElements(ArrayInitialElementsContext ctx) {

    ABaseInitializer elementInit = null;

    if(ctx.LPAREN() != null) {

      CToken intToken = (CToken) ctx.integerLiteral().INTEGER_LITERALS().getSymbol();
      Integer repeatNum = Integer.parseInt(intToken.getText());
      RepeatInitializer repeatInit = new RepeatInitializer(repeatNum);
      elementInit = repeatInit;

      repeatInit.setTextCoordinates(intToken, (CToken) ctx.RPAREN().getSymbol());

      if(ctx.arrayInitialElement() != null) {
        ABaseInitializer childInit = createArrayInitialElement(ctx.arrayInitialElement());
        repeatInit.setInitializer(childInit);
      }

    } else {
      elementInit = createArrayInitialElement(ctx.arrayInitialElement());
    }

    return elementInit;
  }

  /**
   * Returns null when none of the four alternatives is present.
   */
  private ABaseInitializer createArrayInitialElement(ArrayInitialElementContext ctx) {

    ABaseInitializer elementInit = null;
    Iec61131BaseVisitor exprVisitor = new Iec61131BaseVisitor();

    if (ctx.constants() != null) {
      ALiteral literal = exprVisitor.visitConstants(ctx.constants());
      Expression expr = Iec61131BaseVisitor.convertALiteralToExpression(literal);

      elementInit = createExpressionInitializer(expr);

    } else if (ctx.enumeratedInitValue() != null) {
      ALiteral literal = exprVisitor.visitEnumeratedInitValue(ctx.enumeratedInitValue());
      Expression expr = Iec61131BaseVisitor.convertALiteralToExpression(literal);

      elementInit = createExpressionInitializer(expr);

    } else if (ctx.structureInit() != null) {
      elementInit = createStructureInitializer(ctx.structureInit());

    } else if (ctx.arrayInit() != null) {
      elementInit = createArrayInitializer(ctx.arrayInit());
    }

    return elementInit;
  }

  /**
   * Builds the three DIAG_ITEM elements: value and enabled refer to implicit BOOL redefinitions,
   * and instanceID refers to the implicit byte array type registered under the DIAG_ID name; each
   * type is added only if the table does not yet contain it.
   */
  private void addDiagItemElements() {
    TypeReference st = null;
    ArrayType arrType = null;

    typeDataStack.push(new InternalTypeData(ETypeData.DIAG_ITEM.getTypeName()));

    Vector<StructElement> elements = new Vector<StructElement>();

    st = new TypeReference(ETypeData.BOOL.getTypeName());
    RedefinedType valueType = new RedefinedType();
    valueType.setRedefinedType(st);
    valueType.setImplicit(true);

    String typeName = qualifyTypeName(VALUE_ELEMENT);
    valueType.setTypeName(typeName);

    CToken nameToken = new CToken(0, VALUE_ELEMENT, this.fileName);
    StructElement valueElement = new StructElement(nameToken);
    valueElement.setTextCoordinates(this.fileName, 0, 0, VALUE_ELEMENT.length(), 0);
    valueElement.setTypeReference(new TypeReference(typeName));

    if (!this.typeTable.exists(typeName)) {
      this.typeTable.add(valueType);
    }
    elements.add(valueElement);

    st = new TypeReference(ETypeData.BOOL.getTypeName());
    RedefinedType enableType = new RedefinedType();
    enableType.setRedefinedType(st);
    enableType.setImplicit(true);

    typeName = qualifyTypeName(ENABLE_ELEMENT);
    enableType.setTypeName(typeName);

    nameToken = new CToken(0, ENABLED_ELEMENT, this.fileName);
    StructElement enableElement = new StructElement(nameToken);
    enableElement.setTextCoordinates(this.fileName, 0, 0, ENABLED_ELEMENT.length(), 0);
    enableElement.setTypeReference(new TypeReference(typeName));

    if (!this.typeTable.exists(typeName)) {
      this.typeTable.add(enableType);
    }
    elements.add(enableElement);

    arrType = new ArrayType();
    // The bounds 0 and 7 form the range 0..7, giving an array of eight BYTE elements.
    CToken token = new CToken(0, ((Integer) 7).toString(), this.fileName);
    IntegerLiteral intLit = new IntegerLiteral(token);
    intLit.setTextCoordinates(this.fileName, 0, 0, 1, 0);

    OperandExpression upper = new OperandExpression();
    upper.setOperand(intLit);

    token = new CToken(0, ((Integer) 0).toString(), this.fileName);
    intLit = new IntegerLiteral(token);
    intLit.setTextCoordinates(this.fileName, 0, 0, 1, 0);

    OperandExpression lower = new OperandExpression();
    lower.setOperand(intLit);

    arrType.addSubrange(new RangeExpression(lower, upper));

    st = new TypeReference(ETypeData.BYTE.getTypeName());
    arrType.setElementTypeReference(st);

    arrType.setImplicit(true);
    typeName = ETypeData.DIAG_ID.getTypeName();
    arrType.setTypeName(typeName);

    nameToken = new CToken(0, INSTANCE_ID_ELEMENT, this.fileName);
    StructElement idElement = new StructElement(nameToken);
    idElement.setTextCoordinates(this.fileName, 0, 0, INSTANCE_ID_ELEMENT.length(), 0);
    idElement.setTypeReference(new TypeReference(typeName));

    if (!this.typeTable.exists(typeName)) {
      this.typeTable.add(arrType);
    }
    elements.add(idElement);

    // The pop balances the push at the start, so the scope stack is unchanged on return.
    typeDataStack.pop();

    diagItemElements = elements;
  }

  /**
   * The result is "__" + scope + "_impl_" + name, so scope Main and name x give "__Main_impl_x";
   * peek on an empty stack returns null and would throw, which is why every caller pushes a scope
   * first.
   */
  private String qualifyTypeName(String name) {
    InternalTypeData itd = typeDataStack.peek();
    String pouName       = itd.scopeName;

    String typeName = "__" + pouName + "_impl_" + name;

    return typeName;
  }

  /**
   * The text is lower-cased, a leading "safe" marks the reference failsafe and is removed, and tod
   * or dt is mapped to the full name; "SAFEINT" becomes "int" with failsafe set, "TOD" becomes
   * "TIME_OF_DAY", and other names stay lower-case.
   */
  private TypeReference resolveTokenType(CToken token) {
    TypeReference st = null;

    boolean isSafety = false;
    String tokenText = token.getText().toLowerCase();
    if (tokenText.startsWith(SAFE_PREFIX)) {
      isSafety = true;
      tokenText = tokenText.substring(4);
    }

    if (tokenText.equalsIgnoreCase(TOD_KEYWORD)) {
      tokenText = TIME_OF_DAY_NAME;

    } else if (tokenText.equalsIgnoreCase(DT_KEYWORD)) {
      tokenText = DATE_AND_TIME_NAME;
    }

    st = new TypeReference(tokenText);
    st.setTextCoordinates(token);
    st.setFailsafe(isSafety);

    return st;
  }

  /**
   * Wraps a single expression as an initializer located at that expression.
   */
  private ABaseInitializer createExpressionInitializer(Expression expr) {
    ABaseInitializer initializer = null;

    initializer = new SingleElementInitializer(expr);
    initializer.setLocation(expr.getLocation());

    return initializer;
  }

  /**
   * Registers an anonymous type spec under a name derived from the first variable of the list and
   * returns a reference to it. An empty list registers nothing and returns null; otherwise every
   * variable in the list shares this one type.
   */
  private TypeReference registerAnonymousType(AType type, Vector<IVariableData> varList,
                                              String pouName) {
    // The empty-list check runs before anything is pushed, so nothing is added to the type table
    // when every variable was filtered out.
    TypeReference declType = null;

    if (varList.isEmpty()) {
      return null;
    }

    // an explicitly given scope name replaces the current POU name
    if(pouName != null) {
      typeDataStack.push(new InternalTypeData(pouName));

    } else {
      typeDataStack.push(new InternalTypeData(this.pouName));
    }

    type.setImplicit(true);
    String typeName = "";
    // Instance initializers have no symbol name, so their path segments are joined with "_" to
    // form the name part.
    if(varList.firstElement() instanceof InstanceInitializer) {
      typeName = ((InstanceInitializer)varList.firstElement()).getReferencedVariable().getContainedSegments().stream()
                 .map(ReferenceSegment::getSegmentName).collect(Collectors.joining("_"));
      typeName = qualifyTypeName(typeName);

    } else {
      typeName = qualifyTypeName(((ASymbol) varList.firstElement()).getName());
    }
    type.setTypeName(typeName);
    declType = new TypeReference(typeName);
    declType.setLocation(type.getLocation());

    // The type is added under the generated name; a second declaration in the same scope with the
    // same first name produces the same name.
    this.typeTable.add(type);

    typeDataStack.pop();

    return declType;
  }

  /**
   * Registers a named type: the spec, or a RedefinedType wrapping the referenced type, is renamed
   * to the identifier and given its coordinates, so "TYPE MyInt : INT := 5" becomes a
   * RedefinedType named MyInt with the initializer 5.
   */
  private void applyTypeSpecification(VariableExtension typeExtension, CToken nameToken) {

    AType typeSpec   = typeExtension.getTypeSpecification();
    if(typeSpec == null) {
      TypeReference st = typeExtension.getDeclarationType();
      AType reference = new RedefinedType();
      typeSpec = reference;

      if(st == null) {
        throw new InternalCompilerException("Could not find type reference.");
      }

      ((RedefinedType)reference).setRedefinedType(st);
      reference.setLocation(st.getLocation());
    }

    typeSpec.setTextCoordinates(nameToken);
    typeSpec.setTypeName(nameToken.getText());

    ABaseInitializer initializer = typeExtension.getInitializer();
    if(initializer != null) {
      typeSpec.setInitializer(initializer);
    }

    this.typeTable.add(typeSpec);
  }

  /**
   * Besides recording the block, reads the children at index 1 and 2, which follow the block
   * keyword: "VAR RETAIN PERSISTENT" or "VAR PERSISTENT RETAIN" gives RETAIN_PERSISTENT, "VAR
   * CONSTANT" gives CONSTANT, and a child that is a declaration rather than a keyword falls
   * through to RAM.
   */
  private void beginVarBlock(CToken beginToken, CToken endToken, SymbolClassEnum symbolClass,
                             ParserRuleContext ctx) {

    symbolTable.addVarBlock(new VarBlock(beginToken, endToken));

    // set symbol class if explicitly given
    if(symbolClass != null) {
      setSymbolClass(symbolClass);
    }

    // Index 1 always exists because every block rule ends with an END token after its opening
    // keyword.
    String firstKeyword = ((ParseTree) ctx.children.get(1)).getText();

    String secondKeyword = "";
    if (ctx.children.size() > 2) {
      secondKeyword = ((ParseTree) ctx.children.get(2)).getText();
    }

    if (firstKeyword.equalsIgnoreCase(CONSTANT_KEYWORD)) {
      this.storageClass = StorageClassEnum.CONSTANT;

    } else if((firstKeyword.equalsIgnoreCase(RETAIN_KEYWORD) && secondKeyword.equalsIgnoreCase(PERSISTENT_KEYWORD)) ||
               (secondKeyword.equalsIgnoreCase(RETAIN_KEYWORD) && firstKeyword.equalsIgnoreCase(PERSISTENT_KEYWORD))) {
      this.storageClass = StorageClassEnum.RETAIN_PERSISTENT;

    } else if (firstKeyword.equalsIgnoreCase(RETAIN_KEYWORD)) {
      this.storageClass = StorageClassEnum.RETAIN;

    } else if (firstKeyword.equalsIgnoreCase(NON_RETAIN_KEYWORD)) {
      this.storageClass = StorageClassEnum.NON_RETAIN;

    } else if (firstKeyword.equalsIgnoreCase(PERSISTENT_KEYWORD)) {
      this.storageClass = StorageClassEnum.PERSISTENT;

    } else {
      this.storageClass = StorageClassEnum.RAM;
    }
  }

  /**
   * Returns null for a channel-A-only token on any other channel; otherwise builds a
   * TemporaryVariable in TEMPORARY blocks or a plain Variable elsewhere, copies the current
   * classes and adds it to the symbol table.
   */
  private Variable createVariable(CToken token) {
    Variable var = null;

    // skip channel-A-only variables on other channels
    if(this.channelId != EChannelIDs.CHANNEL_A &&
       token.isChannelAOnly()) {
      return null;
    }

    if(this.symbolClass == SymbolClassEnum.TEMPORARY) {
      var = new TemporaryVariable(token.getText(), token);
      var.setStorageClass(storageClass);
      var.setSymbolClass(symbolClass);
      symbolTable.add(var);

    } else {
      var = new Variable(token.getText(), token);
      var.setStorageClass(storageClass);
      var.setSymbolClass(symbolClass);
      symbolTable.add(var);
    }

    return var;
  }

  /**
   * The same TypeReference and initializer objects are shared by all variables in the list rather
   * than copied, so changing one through a variable affects all of them.
   */
  private void assignDeclaration(Vector<IVariableData> varList, TypeReference declType,
                                 ABaseInitializer initializer, EdgeClassEnum edgeClass) {

    for (IVariableData var : varList) {
      var.setDeclaredType(declType);

      // The cast to Variable requires a non-null edge class to come only with lists of Variable
      // objects, as in declareEdgeVar.
      if(edgeClass != null) {
        ((Variable)var).setEdgeClass(edgeClass);
      }

      if (initializer != null) {
        var.setInitializer(initializer);
      }
    }
  }

  /**
   * One scope entry on typeDataStack; scopeName is the prefix qualifyTypeName puts into generated
   * type names.
   */
  class InternalTypeData {
    String scopeName = "";

    InternalTypeData(String pouName) {
      this.scopeName = pouName;
    }
  }

  /**
   * Carries what a declaration resolver produced: a reference to a named type, an anonymous type
   * spec, or neither, plus an optional initializer; callers check the spec first and fall back to
   * the reference.
   */
  class VariableExtension {
    private TypeReference declarationType = null;
    private ABaseInitializer     initializer = null;

    private AType typeSpecification = null;

    public void setTypeSpecification(AType type) {
      this.typeSpecification = type;
    }

    public AType getTypeSpecification() {
      return this.typeSpecification;
    }

    public void setDeclarationType(TypeReference type) {
      this.declarationType = type;
    }

    public TypeReference getDeclarationType() {
      return this.declarationType;
    }

    public void setInitializer(ABaseInitializer initializer) {
      this.initializer = initializer;
    }

    public ABaseInitializer getInitializer() {
      return this.initializer;
    }
  }
}
