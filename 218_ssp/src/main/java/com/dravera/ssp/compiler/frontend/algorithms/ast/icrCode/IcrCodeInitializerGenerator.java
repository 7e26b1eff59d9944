/*
 * Turns a symbol table's variables into ICR initialization statements. generateInitializers walks
 * every symbol: rising/falling edge variables get q/m update assignments, and temporaries, unless
 * only segment-local initializers are requested, get either a single value initializer or, for
 * arrays and structs, a declaration, a zeroing memset and assignments for nonzero elements. The
 * recursive aggregate walkers share segmentStack, the path from the variable root down to the
 * element currently being written. Each method pushes a segment before descending and pops it on
 * return, so that every variable reference built from the stack names the right element.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayIndexSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.IVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.SimpleVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.StructVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemSetSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class IcrCodeInitializerGenerator {

    private IcrCodeGenerationBase generationBase;
    private SymbolTable symbolTable;


    /**
     * Path segments from the variable root to the current element. Iterating a java.util.Stack
     * runs from the first pushed element to the top, so references built by copying it read root
     * first, then struct members and array indexes. On normal return each method pops exactly what
     * it pushed.
     */
    private Stack<IVariableSegmentICR> segmentStack = new Stack<IVariableSegmentICR>();

    /**
     * The generation base is used to register types that are declared and to read the LLVM builtin
     * variation flag that each memset is built with.
     */
    public IcrCodeInitializerGenerator(SymbolTable symbolTable, IcrCodeGenerationBase generationBase) {
        this.symbolTable = symbolTable;
        this.generationBase = generationBase;
    }

    /**
     * Edge variables are checked first, so they get q/m statements whatever their symbol class and
     * whatever the flag. Temporaries are initialized only when segmentLocalInitializersOnly is
     * false, and always with locatedOnHeap false, so they are also declared. Every other symbol
     * contributes nothing. The statement lists are appended in symbol-table order.
     */
    public StatementListICR generateInitializers(PouTypeEnum pouType, boolean segmentLocalInitializersOnly) {
        StatementListICR initializers = new StatementListICR();
        for (ISymbol symbol : symbolTable.getAllSymbols()) {
            if (symbol.getEdgeClass() == EdgeClassEnum.RISING || symbol.getEdgeClass() == EdgeClassEnum.FALLING) {
                initializers.addStatementList(generateEdgeInitializers(symbol));
            } else if (symbol.getSymbolClass() == SymbolClassEnum.TEMPORARY && !segmentLocalInitializersOnly) {
                initializers.addStatementList(generateVariableInitializers(symbol, false));
            }
        }
        return initializers;
    }

    private StatementListICR generateEdgeInitializers(ISymbol symbol) {
        StatementListICR generatedStatements = new StatementListICR();

        // The helper symbols are found by name, with "__q" or "__m" placed before the variable
        // name.
        ArrayList<?> qList = symbolTable.lookup("__q" + symbol.getName());
        ArrayList<?> mList = symbolTable.lookup("__m" + symbol.getName());
        // Exactly one match each is required. A missing helper or a duplicated name both raise an
        // InternalCompilerException instead of picking one.
        if (qList.size() != 1 || mList.size() != 1) {
            throw new InternalCompilerException("Missing m or q symbol for R/F_EDGE variable");
        }

        // The casts assume that the edge symbol and both helpers are Variable instances; any other
        // symbol type fails here with a ClassCastException.
        Variable variable = (Variable) symbol;

        Variable qSymbol = (Variable) qList.get(0);
        Variable mSymbol = (Variable) mList.get(0);

        // get ICR Operand for variable
        VariableReferenceICR variableRef = new VariableReferenceICR(variable.getSymbolClass(), variable.getStorageClass());
        String codePrefix = VariableNameGenerator.generateCodePrefix(variable.getType(), variable.getName());
        SimpleVariableSegmentICR varSegment = new SimpleVariableSegmentICR(variable.getType(), codePrefix);
        // All three references are marked as on the heap, so the statements below are plain
        // assignments to existing storage and no declaration is emitted.
        varSegment.setLocatedOnHeap(true);
        variableRef.addSegment(varSegment);

        // get ICR Operand for q
        VariableReferenceICR qReference = new VariableReferenceICR(qSymbol.getSymbolClass(), qSymbol.getStorageClass());
        codePrefix = VariableNameGenerator.generateCodePrefix(qSymbol.getType(), qSymbol.getName());
        SimpleVariableSegmentICR qSegment = new SimpleVariableSegmentICR(qSymbol.getType(), codePrefix);
        qSegment.setLocatedOnHeap(true);
        qReference.addSegment(qSegment);

        // get ICR Operand for m
        VariableReferenceICR mReference = new VariableReferenceICR(mSymbol.getSymbolClass(), mSymbol.getStorageClass());
        codePrefix = VariableNameGenerator.generateCodePrefix(mSymbol.getType(), mSymbol.getName());
        SimpleVariableSegmentICR mSegment = new SimpleVariableSegmentICR(mSymbol.getType(), codePrefix);
        mSegment.setLocatedOnHeap(true);
        mReference.addSegment(mSegment);


        // Rising edge: q becomes true only when v is true and the stored m is false, and m then
        // takes v. Example: m=false, v=true gives q=true, m=true; a second pass with v still true
        // gives q=false.
        if (symbol.getEdgeClass() == EdgeClassEnum.RISING) {
            // (!m && v)
            BinaryExpressionICR condition = new BinaryExpressionICR(new UnaryExpressionICR(mReference, new LogicalNotOperatorICR()), variableRef, new LogicalAndOperatorICR());

            CommentICR comment = new CommentICR(-1, String.format("Initialization for R_EDGE variable '%s'", variable.getName()));
            // q := (!m && v)
            AssignStatementICR qStatement = new AssignStatementICR(-1, qReference, condition);

            // m := v
            AssignStatementICR mStatement = new AssignStatementICR(-1, mReference, variableRef);

            generatedStatements.addStatement(comment);
            generatedStatements.addStatement(qStatement);
            generatedStatements.addStatement(mStatement);
        } else {
            // Falling edge: the negations are built with setters, and notVariable is shared by
            // both the condition and the m assignment. m stores the inverted value, so with
            // v=false and m=false the statements give q=true and m=true.
            UnaryExpressionICR notVariable = new UnaryExpressionICR();
            notVariable.addOperand(variableRef);
            notVariable.setOperator(new LogicalNotOperatorICR());

            UnaryExpressionICR notM = new UnaryExpressionICR();
            notM.addOperand(mReference);
            notM.setOperator(new LogicalNotOperatorICR());

            // (!v && !m)
            BinaryExpressionICR condition = new BinaryExpressionICR(notVariable, notM, new LogicalAndOperatorICR());


            CommentICR comment = new CommentICR(-1, String.format("Initialization for F_EDGE variable '%s'", variable.getName()));
            // q := (!v && !m)
            AssignStatementICR qStatement = new AssignStatementICR(-1, qReference, condition);

            // m := !v;
            AssignStatementICR mStatement = new AssignStatementICR(-1, mReference, notVariable);

            generatedStatements.addStatement(comment);
            generatedStatements.addStatement(qStatement);
            generatedStatements.addStatement(mStatement);
        }

        return generatedStatements;
    }

    /**
     * The initializer is chosen in order: the variable's own, then the one on its declared type,
     * then a literal 0. The type used for dispatch and for the code prefix is the declared type
     * with one RedefinedType level removed. Arrays and structs need both a matching initializer
     * kind and a matching type; any other combination reaches the exception at the end.
     */
    private StatementListICR generateVariableInitializers(ISymbol symbol, boolean locatedOnHeap) {
        ABaseInitializer initializer;
        Variable variable = (Variable) symbol;
        IType declaredType;

        if (variable.getInitializer() != null) {
            initializer = variable.getInitializer();
        } else {
            // The fallback is read from the declared type before it is unwrapped, so a redefined
            // type's own initializer takes precedence.
            declaredType = variable.getDeclaredType().getReferencedType();
            initializer = declaredType.getInitializer();
            if (initializer == null) {
                initializer = new InitializerValue(0);
            }
        }

        declaredType = resolveUnderlyingType(variable.getDeclaredType().getReferencedType());
        String codePrefix = VariableNameGenerator.generateCodePrefix(declaredType, symbol.getName());

        if (initializer instanceof InitializerValue) {
            return generateValueInitializer(symbol, ((InitializerValue) initializer).getValueObject(), declaredType, locatedOnHeap);
        } else if (initializer instanceof ArrayInitializer && declaredType instanceof ArrayType) {
            ArrayVariableSegmentICR arraySegment = new ArrayVariableSegmentICR(declaredType, codePrefix);
            arraySegment.setLocatedOnHeap(locatedOnHeap);
            // The root segment must be on the stack before generateAggregateDeclaration runs,
            // because that method builds its reference from the stack. It is popped only after the
            // element initializers, which also read it.
            segmentStack.push(arraySegment);
            StatementListICR aggregateDeclaration = generateAggregateDeclaration(declaredType, locatedOnHeap, symbol.getSymbolClass());
            StatementListICR initializers = generateArrayInitializers(symbol, (ArrayInitializer) initializer, (ArrayType) declaredType);
            aggregateDeclaration.addStatementList(initializers);
            segmentStack.pop();
            return aggregateDeclaration;
        } else if (initializer instanceof StructureInitializer && declaredType instanceof StructType) {
            StructVariableSegmentICR structSegment = new StructVariableSegmentICR(declaredType, codePrefix);
            structSegment.setLocatedOnHeap(locatedOnHeap);
            segmentStack.push(structSegment);
            StatementListICR aggregateDeclaration = generateAggregateDeclaration(declaredType, locatedOnHeap, symbol.getSymbolClass());
            StatementListICR initializers = generateStructInitializers(symbol, (StructureInitializer) initializer, (StructType) declaredType);
            aggregateDeclaration.addStatementList(initializers);
            segmentStack.pop();
            return aggregateDeclaration;
        }
        throw new InternalCompilerException("unknown initializer");
    }

    /**
     * Builds a reference to the whole aggregate from the current stack, declares it unless it is
     * on the heap, and then zeroes all of it with a memset. Because of this, the element walkers
     * only need to emit nonzero values. Types that are neither struct nor array yield an empty
     * list.
     */
    private StatementListICR generateAggregateDeclaration(IType type, boolean locatedOnHeap, SymbolClassEnum symbolClassEnum) {
        StatementListICR statementListICR = new StatementListICR();
        if (type instanceof StructType) {
            // Declaration references always use RAM storage, while the element assignments later
            // use the symbol's own storage class.
            VariableReferenceICR variableReference = new VariableReferenceICR(symbolClassEnum, StorageClassEnum.RAM);
            for (IVariableSegmentICR segment : segmentStack) {
                variableReference.addSegment(segment);
            }

            if (!locatedOnHeap) {
                DeclareICR declareICR = new DeclareICR(-1);
                declareICR.addOperand(variableReference);
                generationBase.registerUsedType(type);
                statementListICR.addStatement(declareICR);
            }

            IntegerLiteralICR zeroBytes = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.USINT.getName()), BigInteger.ZERO);
            MemSetSystemFunctionICR memset = new MemSetSystemFunctionICR(-1, generationBase.getVariations().supportLLVMBuiltins());
            memset.addOperand(variableReference);
            memset.addOperand(zeroBytes);
            statementListICR.addStatement(memset);

        } else if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            VariableReferenceICR variableReference = new VariableReferenceICR(symbolClassEnum, StorageClassEnum.RAM);
            for (IVariableSegmentICR segment : segmentStack) {
                variableReference.addSegment(segment);
            }

            if (!locatedOnHeap) {
                // Implicit arrays are declared anonymously from their element type and
                // per-dimension lengths, and only the element type is registered. Named array
                // types are declared directly, and the array type itself is registered.
                if (arrayType.isImplicit()) {
                    DeclareAnonymousArrayICR anonymousDeclareICR = new DeclareAnonymousArrayICR(-1);
                    anonymousDeclareICR.setElementType(arrayType.getElementTypeReference().getReferencedType());
                    anonymousDeclareICR.addOperand(variableReference);
                    for (RangeExpression range : arrayType.getRanges()) {
                        // Bounds are inclusive, so the count is upper minus lower plus one. For
                        // example, 1..10 gives 10 and -2..2 gives 5.
                        long n = range.getUpperBound() - range.getLowerBound() + 1;
                        anonymousDeclareICR.addRange(n);
                    }

                    generationBase.registerUsedType(arrayType.getElementTypeReference().getReferencedType());
                    statementListICR.addStatement(anonymousDeclareICR);
                } else {
                    DeclareICR declareICR = new DeclareICR(-1);
                    declareICR.addOperand(variableReference);
                    generationBase.registerUsedType(arrayType);
                    statementListICR.addStatement(declareICR);
                }
            }

            IntegerLiteralICR zeroBytes = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.USINT.getName()), BigInteger.ZERO);
            MemSetSystemFunctionICR memset = new MemSetSystemFunctionICR(-1, generationBase.getVariations().supportLLVMBuiltins());
            memset.addOperand(variableReference);
            memset.addOperand(zeroBytes);
            statementListICR.addStatement(memset);

        }
        return statementListICR;
    }

    /**
     * Walks only the elements listed in the initializer; elements it leaves out get no statement.
     * Each element's type is looked up by name and unwrapped one RedefinedType level before the
     * value or nested aggregate is handled. A mismatch between the initializer kind and the
     * element type throws.
     */
    private StatementListICR generateStructInitializers(ISymbol symbol, StructureInitializer structureInitializer, StructType declaredType) {
        StatementListICR generatedStatements = new StatementListICR();

        for (StructureElementInitializer elementInitializer : structureInitializer.getElementInitializers()) {
            ABaseInitializer initializer = elementInitializer.getInitializer();

            IType elementType = declaredType.getElement(elementInitializer.getElementName()).getTypeObject();
            if (elementType instanceof RedefinedType) {
                elementType = ((RedefinedType) elementType).getUnderlyingType();
            }
            String codePrefix = VariableNameGenerator.generateCodePrefix(elementType, elementInitializer.getElementName());

            if (initializer instanceof InitializerValue) {
                IICROperand valueOperand = createValueOperand(((InitializerValue) initializer).getValueObject(), elementType);
                // Zero values are skipped because the enclosing memset has already cleared them.
                // For example, an element initialized to 0 emits nothing, while 2.5 on a REAL
                // element emits an assignment of 2.5.
                if ((valueOperand instanceof IntegerLiteralICR && ((IntegerLiteralICR) valueOperand).getValue().compareTo(BigInteger.ZERO) != 0)
                        || (valueOperand instanceof FloatLiteralICR && ((FloatLiteralICR) valueOperand).getValue() != 0)) {
                    // The reference is rebuilt from the full stack on each assignment, so it
                    // carries the root plus every enclosing struct or index segment, followed by
                    // this element.
                    VariableReferenceICR variableRef = new VariableReferenceICR(symbol.getSymbolClass(), symbol.getStorageClass());
                    for (IVariableSegmentICR segment : segmentStack) {
                        variableRef.addSegment(segment);
                    }
                    SimpleVariableSegmentICR elementSegment = new SimpleVariableSegmentICR(elementType, codePrefix);
                    // Struct and array members are always marked as not on the heap; only the root
                    // segment carries the caller's heap flag.
                    elementSegment.setLocatedOnHeap(false);
                    variableRef.addSegment(elementSegment);

                    AssignStatementICR assignStatementICR = new AssignStatementICR(-1);
                    assignStatementICR.addOperand(variableRef);
                    assignStatementICR.addOperand(valueOperand);
                    generatedStatements.addStatement(assignStatementICR);
                }
            } else if (initializer instanceof StructureInitializer && elementType instanceof StructType) {
                // A nested struct pushes its own segment, so that the recursive call addresses its
                // members through it, and pops it afterwards to restore the current depth.
                StructVariableSegmentICR structSegment = new StructVariableSegmentICR(elementType, codePrefix);
                structSegment.setLocatedOnHeap(false);
                segmentStack.push(structSegment);
                StatementListICR initializers = generateStructInitializers(symbol, (StructureInitializer) initializer, (StructType) elementType);
                generatedStatements.addStatementList(initializers);
                segmentStack.pop();
            } else if (initializer instanceof ArrayInitializer && elementType instanceof ArrayType) {
                ArrayVariableSegmentICR arraySegment = new ArrayVariableSegmentICR(elementType, codePrefix);
                arraySegment.setLocatedOnHeap(false);
                segmentStack.push(arraySegment);
                StatementListICR initializers = generateArrayInitializers(symbol, (ArrayInitializer) initializer, (ArrayType) elementType);
                generatedStatements.addStatementList(initializers);
                segmentStack.pop();
            } else {
                throw new InternalCompilerException("unknown initializer");
            }
        }
        return generatedStatements;
    }

    /**
     * Null entries in the element list are skipped. Every other entry is cast to
     * ArrayElementInitializer, so another initializer kind here fails with a ClassCastException.
     */
    private StatementListICR generateArrayInitializers(ISymbol symbol, ArrayInitializer initializer, ArrayType declaredType) {
        StatementListICR generatedStatements = new StatementListICR();
        for (ABaseInitializer elementInitializer : initializer.getElements()) {
            if (elementInitializer != null) {
                StatementListICR elementInitializers = generateArrayElementInitializer(symbol, (ArrayElementInitializer) elementInitializer, declaredType);
                generatedStatements.addStatementList(elementInitializers);
            }
        }
        return generatedStatements;
    }

    /**
     * Repeats one initializer for every flat index in the element's inclusive range. For example,
     * a range of 0..2 writes the same value to three positions. Each flat index is converted by
     * the array's dimensions into one index per dimension, and these are pushed as DINT index
     * segments before the value is written or the recursion descends.
     */
    private StatementListICR generateArrayElementInitializer(ISymbol symbol, ArrayElementInitializer elementInitializer, ArrayType declaredType) {
        StatementListICR statementList = new StatementListICR();

        ABaseInitializer initializer = elementInitializer.getInitializer();
        // An element with no initializer produces an empty list and leaves that position zeroed.
        if (initializer == null) {
            return statementList;
        }

        // The element type has one RedefinedType level removed. The nested branches below cast it
        // to ArrayType or StructType without a check, so a mismatch surfaces as a
        // ClassCastException.
        IType elementType = resolveUnderlyingType(declaredType.getElementTypeReference().getReferencedType());
        IRange range = elementInitializer.getIndexRange();
        for (long index = range.lower(); index <= range.upper(); index++) {
            // The flat index is cast to int before the dimension lookup.
            List<Integer> indexList = declaredType.getDimensions().getIndexListFromIndex((int) index);
            IType indexType = InternalTypes.lookupType(ETypes.DINT.getTypeName());

            // push one index segment per dimension
            for (int element : indexList) {
                IntegerLiteralICR elementIndexOperand = new IntegerLiteralICR(indexType, BigInteger.valueOf(element));
                ArrayIndexSegmentICR indexSegment = new ArrayIndexSegmentICR(elementType);
                indexSegment.addOperand(elementIndexOperand);
                segmentStack.push(indexSegment);
            }

            if (initializer instanceof InitializerValue) {
                IICROperand valueOperand = createValueOperand(((InitializerValue) initializer).getValueObject(), elementType);
                // As with struct members, only nonzero literals produce an assignment, because the
                // memset has already zeroed the array.
                boolean generateInitializer = (valueOperand instanceof IntegerLiteralICR && ((IntegerLiteralICR) valueOperand).getValue().compareTo(BigInteger.ZERO) != 0)
                        || (valueOperand instanceof FloatLiteralICR && ((FloatLiteralICR) valueOperand).getValue() != 0);
                if (generateInitializer) {
                    VariableReferenceICR variableRef = new VariableReferenceICR(symbol.getSymbolClass(), symbol.getStorageClass());
                    for (IVariableSegmentICR segment : segmentStack) {
                        variableRef.addSegment(segment);
                    }
                    AssignStatementICR assignStatementICR = new AssignStatementICR(-1);
                    assignStatementICR.addOperand(variableRef);
                    assignStatementICR.addOperand(valueOperand);
                    statementList.addStatement(assignStatementICR);
                }
            } else if (initializer instanceof ArrayInitializer) {
                // No array segment is pushed for an inner array, so its index segments follow
                // directly after this element's index segments on the stack.
                StatementListICR initializers = generateArrayInitializers(symbol, (ArrayInitializer) initializer, (ArrayType) elementType);
                statementList.addStatementList(initializers);
            } else if (initializer instanceof StructureInitializer) {
                StatementListICR initializers = generateStructInitializers(symbol, (StructureInitializer) initializer, (StructType) elementType);
                statementList.addStatementList(initializers);
            } else {
                throw new InternalCompilerException("unknown initializer");
            }

            // remove segments
            for (int i = 0; i < indexList.size(); i++) {
                segmentStack.pop();
            }
        }
        return statementList;
    }

    /**
     * Unlike the aggregate paths, this emits a statement even for a zero value. The code prefix
     * comes from the symbol's type, while the segment carries the unwrapped declared type. A heap
     * variable gets a plain assignment; any other variable gets a combined declare-and-assign
     * statement.
     */
    private StatementListICR generateValueInitializer(ISymbol symbol, Number value, IType declaredType, boolean locatedOnHeap) {
        StatementListICR statementListICR = new StatementListICR();

        if (declaredType instanceof RedefinedType) {
            declaredType = ((RedefinedType) declaredType).getUnderlyingType();
        }

        IICROperand valueOperand = createValueOperand(value, declaredType);

        VariableReferenceICR variableRef = new VariableReferenceICR(symbol.getSymbolClass(), symbol.getStorageClass());
        String codePrefix = VariableNameGenerator.generateCodePrefix(symbol.getType(), symbol.getName());
        SimpleVariableSegmentICR varSegment = new SimpleVariableSegmentICR(declaredType, codePrefix);
        varSegment.setLocatedOnHeap(locatedOnHeap);
        variableRef.addSegment(varSegment);

        if (locatedOnHeap) {
            AssignStatementICR assignStatementICR = new AssignStatementICR(-1);
            assignStatementICR.addOperand(variableRef);
            assignStatementICR.addOperand(valueOperand);
            statementListICR.addStatement(assignStatementICR);
        } else {
            DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(-1);
            declareAndAssignICR.addOperand(variableRef);
            declareAndAssignICR.addOperand(valueOperand);
            statementListICR.addStatement(declareAndAssignICR);
        }

        return statementListICR;
    }

    /**
     * Elementary non-real types get an integer literal. A BigInteger is kept as it is; other
     * Numbers are truncated through longValue, so 2.7 becomes 2. Reals, and any type that is not
     * elementary, get a float literal through doubleValue, so 3 on a REAL becomes 3.0.
     */
    private IICROperand createValueOperand(Number value, IType declaredType) {
        IICROperand valueOperand;
        if (declaredType.isAnyElementary() && !declaredType.isAnyReal()) {
            if (value instanceof BigInteger) {
                valueOperand = new IntegerLiteralICR(declaredType, (BigInteger) value);
            } else {
                valueOperand = new IntegerLiteralICR(declaredType, BigInteger.valueOf(value.longValue()));
            }
        } else {
            valueOperand = new FloatLiteralICR(declaredType, value.doubleValue());
        }
        return valueOperand;
    }

    /**
     * Removes exactly one RedefinedType level here; any deeper unwrapping depends on
     * getUnderlyingType. Other types are returned unchanged.
     */
    private IType resolveUnderlyingType(IType type) {
        if (type instanceof RedefinedType) {
            return ((RedefinedType) type).getUnderlyingType();
        }
        return type;
    }


}
