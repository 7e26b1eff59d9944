/*
 * Checks the initial values given to variables, structure elements, array elements and VAR_CONFIG
 * instance initializers against their declared types. It reports problems on the nodes and writes
 * parsed values back onto the literal nodes. traverseSoftwareConfiguration walks the global symbol
 * table first and then each instance initializer. Begin callbacks for variables, instance
 * initializers, arrays, structures and structure elements push the expected type onto typeStack,
 * and the matching end callbacks pop it, so each literal callback checks itself against the top
 * entry. nameStack holds the names used in messages, initializerMapStack collects element
 * initializers per structure to find duplicates, and negativeLiteral carries a unary minus down to
 * the integer check.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.CalcArrayElements;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.tools.StringLiteralParser;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Class to check the initializations of variables, structure elements and array
 * elements for correctness
 * 
 */
public class InitializerCheckVisitor extends StateControlledVisitor {

    /**
     * Looked up by the expected type's name when an enum literal is checked; the position of a
     * named object in the matching template's object list becomes the literal's value.
     */
    IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
    /**
     * One map per open structure initializer, innermost on top, keyed by element name. Each vector
     * collects every initializer given for that name so that actOnStructureInitializerEnd can
     * report names used more than once. A nested structure gets its own map, so the same name at
     * different levels is not a duplicate.
     */
    LinkedList<HashMap<String, Vector<StructureElementInitializer>>> initializerMapStack = new LinkedList<HashMap<String, Vector<StructureElementInitializer>>>();
    /**
     * The expected type for the innermost initializer is on top, and every literal callback peeks
     * it. pushResolvedType unwraps wrapper types before pushing, and each begin callback that
     * pushes is paired with one pop in its end callback.
     */
    LinkedList<IType> typeStack = new LinkedList<IType>();
    /**
     * Names of the variable and the structure elements being initialized, outermost at the bottom;
     * buildQualifiedName joins them into a dotted path for messages.
     */
    LinkedList<String> nameStack = new LinkedList<String>();

    /**
     * Set while a unary minus expression is open, so the integer check can reject a negative value
     * for an unsigned or AnyBit type.
     */
    private boolean negativeLiteral = false;
    /**
     * Shared by every literal callback. After each parse the callbacks read getTypeInfo and
     * getErrors from it, so a parse must come before those reads.
     */
    private StringLiteralParser literalParser = new StringLiteralParser();

    private static final Logger logger = Logger.getLogger(InitializerCheckVisitor.class);

    /**
     * Constructor
     * 
     * @param instanceTemplateList the instance templates used to resolve enum values
     * 
     */
    public InitializerCheckVisitor(IInstanceTemplateList<IInstanceTemplate> instanceTemplateList) {
        instanceTemplates = instanceTemplateList;
    }

    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression) {
        // Only a unary minus marks the following literal as negative; other unary operators leave
        // the flag as it was.
        if (unaryExpression.getOperator() instanceof UnaryMinusOperator) {
            negativeLiteral = true;
        }
    }

    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression) {
        // Cleared when any unary expression ends, so literals after the negated one are checked as
        // positive again.
        negativeLiteral = false;

    }

    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
        // Index expressions inside a reference are not initializer values. This sets NO_TRAVERSAL,
        // which traverseSoftwareConfiguration turns back into WORKING once its walk ends.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {

        TypeReference typeReference = instanceInitializer.getDeclaredType();

        // The declared type is pushed only when the reference exists and is resolved. Both
        // failures are reported as internal errors and push nothing, and the end callback mirrors
        // exactly this case.
        if (typeReference != null) {
            IType type = typeReference.getReferencedType();
            if (type != null) {
                pushResolvedType(type);
            } else {
                reportNodeProblem(instanceInitializer, EProblemType.INTERNAL_ERROR, String.format("Unresolved Type reference %s", typeReference.getName()));
            }
        } else {
            reportNodeProblem(instanceInitializer, EProblemType.INTERNAL_ERROR, String.format("Missing type reference for VAR_CONFIG %s", instanceInitializer.getReferencedVariable()));
        }
    }

    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
        // The begin callback pushed a type only if the declared type was present and resolved.
        TypeReference typeReference = instanceInitializer.getDeclaredType();
        if (typeReference != null && typeReference.getReferencedType() != null) {
            // popResolvedType removes exactly one entry whatever wrapper chain the type has,
            // matching the single push made at begin.
            popResolvedType(typeReference.getReferencedType());
        }
    }

    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {

        // The expected type must itself be an array here. The count check compares the number of
        // values given with the total number of cells over all dimensions.
        IType type = typeStack.peek();
        if (type instanceof ArrayType) {
            // Repeat groups count with their repeat count, so [1, 2, 3(0)] counts as 5.
            long initializerCount = countArrayElements(arrayInitializer);
            CalcArrayElements calcArrayElements = new CalcArrayElements();
            type.acceptWalker(calcArrayElements);
            List<IRange> ranges = calcArrayElements.getDimValues();
            // Total cells are the product of the dimension sizes. For two ranges of sizes 3 and 2
            // this gives 6, so up to 6 values pass and 7 are reported. Fewer values than cells are
            // allowed.
            long arrayElementCount = 1;
            for (IRange iRange : ranges) {
                arrayElementCount *= iRange.size();
            }
            if (arrayElementCount < initializerCount) {
                reportNodeProblem(arrayInitializer, EProblemType.TYPE_MISMATCH, String.format("Too many initializer elements for type %s", type.getTypeName()));
            }

            // The element type becomes the expected type for the values inside, so each literal in
            // the list is checked against it rather than against the array.
            IType underlyingType = ((ArrayType) type).getUnderlyingType();
            typeStack.push(underlyingType);
        } else {
            // A list of values for a non-array type is reported and the state becomes COMPLETE,
            // which keeps traverseSoftwareConfiguration from walking any later stage.
            reportNodeProblem(arrayInitializer, EProblemType.TYPE_MISMATCH, "Expecting Array Type");
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    /**
     * Counts the values an array initializer supplies: a repeat initializer adds its repeat count
     * and any other element adds one, and an empty list gives 0. Only the top level is counted, so
     * the values inside a repeat group are not added separately.
     */
    private long countArrayElements(ArrayInitializer arrayInitializer) {

        long result = 0L;
        for (ABaseInitializer element : arrayInitializer.getElements()) {
            if (element instanceof RepeatInitializer) {
                RepeatInitializer repeatInitializer = (RepeatInitializer) element;
                result += repeatInitializer.getRepeatCount();
            } else {
                result++;
            }
        }
        return result;
    }

    @Override
    public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
        // Passing null goes straight to the single pop, which removes the element type pushed at
        // begin.
        popResolvedType(null);
    }

    @Override
    public void actOnStructureElementInitializerBegin(StructureElementInitializer structElem) {

        String elementName = structElem.getElementName();

        // The element name is pushed before the type lookup, so messages from literals inside this
        // element carry the full dotted path.
        nameStack.push(elementName);

        // This is the map of the enclosing structure initializer, pushed by
        // actOnStructureInitializerBegin. Every occurrence of a name is kept, the first one
        // creating the vector, and duplicates are reported when the structure ends.
        HashMap<String, Vector<StructureElementInitializer>> initializerMap = initializerMapStack.peek();
        Vector<StructureElementInitializer> initializerVector = initializerMap.get(elementName);
        if (initializerVector == null) {
            initializerVector = new Vector<StructureElementInitializer>();
            initializerVector.add(structElem);
            initializerMap.put(elementName, initializerVector);
        } else {
            initializerVector.add(structElem);
        }

        // The top of the stack is the structure type pushed by the enclosing structure
        // initializer. The element's declared type, unwrapped by pushResolvedType, becomes the
        // expected type for its value.
        IStructuredType type = (IStructuredType) typeStack.peek();

        if (type.existsElement(elementName)) {
            IType elementType = type.getElement(elementName).getTypeReference().getReferencedType();
            pushResolvedType(elementType);
        } else {
            // An element name the structure does not declare is reported, and the state is set to
            // COMPLETE.
            reportNodeProblem(structElem, EProblemType.UNDECLARED_ELEMENT, String.format("Expecting %s in type %s", elementName, type.getTypeName()));
            setState(VisitorStateEnum.COMPLETE);
        }

    }

    @Override
    public void actOnStructureElementInitializerEnd(StructureElementInitializer structElem) {
        // Both the element type and its name were pushed once at begin, so one pop each restores
        // the enclosing structure's state.
        typeStack.pop();
        nameStack.pop();
    }

    @Override
    public void actOnStructureInitializerBegin(StructureInitializer structureInitializer) {

        // A fresh map for each structure initializer keeps duplicate detection local to this
        // level.
        HashMap<String, Vector<StructureElementInitializer>> initializerMap = new HashMap<String, Vector<StructureElementInitializer>>();
        initializerMapStack.push(initializerMap);

        IType type = typeStack.peek();

        // When the expected type is an array, a structure initializer stands for one element, so
        // the element type is pushed; otherwise the same type is pushed again. Either way exactly
        // one entry is pushed, and the end callback pops it.
        if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            typeStack.push(arrayType.getUnderlyingType());
        } else {
            typeStack.push(type);
        }

        if (!(type instanceof IStructuredType)) {
            // A structure initializer for a type that is not structured is reported, and the state
            // is set to COMPLETE.
            reportNodeProblem(structureInitializer, EProblemType.TYPE_MISMATCH, String.format("Type '%s' does not fit to a structure intializer", type.getTypeQualifier().getTypeName()));
            setState(VisitorStateEnum.COMPLETE);
        }

    }

    @Override
    public void actOnStructureInitializerEnd(StructureInitializer structureInitializer) {

        // Pops the single type entry pushed at begin, then the map that belongs to this structure.
        typeStack.pop();

        HashMap<String, Vector<StructureElementInitializer>> initializerMap = initializerMapStack.pop();

        // Each name with more than one initializer gets a problem on every occurrence, so (a := 1,
        // a := 2) yields two DUPLICATE_STRUCTURE_ELEMENT reports, one per node. Names given once
        // are not reported.
        for (Vector<StructureElementInitializer> initializerVector : initializerMap.values()) {
            if (initializerVector.size() > 1) {
                for (StructureElementInitializer initializer : initializerVector) {
                    reportNodeProblem(initializer, EProblemType.DUPLICATE_STRUCTURE_ELEMENT, String.format("Initializer for element '%s' exists more than once", initializer.getElementName()));
                }
            }
        }

    }

    @Override
    public void actOnExtensionVariableBegin(ExtensionVariable extensionVariable) {

        IType type = extensionVariable.getType();
        // An unresolved type is reported as an internal error and no type is pushed. The name is
        // pushed in both cases, so it stays paired with the pop in the end callback.
        if (type == null) {
            reportNodeProblem(extensionVariable, EProblemType.INTERNAL_ERROR, String.format("Type for variable '%s' not resolved", extensionVariable.getName()));
        } else {
            pushResolvedType(type);
        }

        nameStack.push(extensionVariable.getName());
    }

    @Override
    public void actOnExtensionVariableEnd(ExtensionVariable extensionVariable) {
        // Pops one type entry, whatever wrapper types the variable's type has, and then the
        // variable's name.
        popResolvedType(extensionVariable.getType());
        nameStack.pop();
    }

    @Override
    public void actOnTemporaryVariableBegin(TemporaryVariable temporaryVariable) {
        IType type = temporaryVariable.getType();
        // Same push of type and name as for the other kinds of variable, so initializers of
        // temporary variables are checked the same way.
        if (type == null) {
            reportNodeProblem(temporaryVariable, EProblemType.INTERNAL_ERROR, String.format("[Internal error] Type for variable '%s' not resolved", temporaryVariable.getName()));
        } else {
            pushResolvedType(type);
        }
        nameStack.push(temporaryVariable.getName());

    }

    @Override
    public void actOnTemporaryVariableEnd(TemporaryVariable temporaryVariable) {
        // Undoes the begin callback by removing one type entry and the name.
        popResolvedType(temporaryVariable.getType());
        nameStack.pop();
    }

    @Override
    public void actOnVariableBegin(Variable variable) {
        IType type = variable.getType();
        // The variable's type, unwrapped by pushResolvedType, is the expected type for its
        // initializer, and its name starts the dotted path used in messages.
        if (type == null) {
            reportNodeProblem(variable, EProblemType.INTERNAL_ERROR, String.format("Type for variable '%s' not resolved", variable.getName()));
        } else {
            pushResolvedType(type);
        }
        nameStack.push(variable.getName());
    }

    @Override
    public void actOnVariableEnd(Variable variable) {
        // Removes the type and name pushed at begin, leaving both stacks as they were before this
        // variable.
        popResolvedType(variable.getType());
        nameStack.pop();
    }

    @Override
    public void actOnEnumLiteralBegin(EnumLiteral enumLiteral) {
        // The expected type from the stack decides which instance template holds the allowed enum
        // values.
        IType type = typeStack.peek();
        String name = enumLiteral.getStringFromToken();
        // Splitting on '#' detects a TYPE#VALUE form. Such a literal is rejected, so after this
        // check typeParts[0] is the whole token.
        String[] typeParts = name.split("#");

        if (typeParts.length > 1) {
            reportNodeProblem(enumLiteral, EProblemType.TYPE_MISMATCH, String.format("initializer value '%s' must not have a type declaration part", name));
            return;
        }

        // name is used only in the mismatch message. An implicit type shows its qualifier name,
        // and when more than one type is stacked and a name exists, the dotted path from
        // buildQualifiedName replaces it.
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }
        // The template is found by the expected type's name, not by the literal. A type without a
        // template is reported, and the literal gets no value.
        String typeName = type.getTypeName();
        @SuppressWarnings("unchecked")
        IInstanceTemplate template = instanceTemplates.getInstanceTemplateByName(typeName);

        // the enum type must be declared as an instance template
        if (template == null) {
            reportNodeProblem(enumLiteral, EProblemType.TYPE_MISMATCH, String.format("Type '%s' not declared", typeParts[0]));
            return;
        }
        // A literal that already carries a type must agree with the expected type on both the
        // qualifier and the interface string, compared case-insensitively, before its value is
        // set.
        if (enumLiteral.getDefinedType() != null) {
            IType enumtype = enumLiteral.getType();
            if (enumtype == null) {
                throw new InternalCompilerException("Could not find enum literal type.");
            }

            ETypes qualifier = type.getTypeQualifier();
            if (enumtype.getTypeQualifier() != qualifier || !enumtype.getInterfaceString().equalsIgnoreCase(type.getInterfaceString())) {
                reportNodeProblem(enumLiteral, EProblemType.TYPE_MISMATCH, String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", enumtype.getTypeName(),
                        name, type.getTypeName()));
            } else {
                // The value stored on the literal is the position of the named object within the
                // template's object list, not a parsed number; an unknown name is reported.
                long valueIndex = indexOfInstanceObject(template, typeParts[0]);
                if (valueIndex < 0) {
                    reportNodeProblem(enumLiteral, EProblemType.UNDECLARED_ELEMENT, String.format("Value '%s' not declared in type '%s'", typeParts[0], typeName));
                } else {
                    enumLiteral.setValue(valueIndex);
                }
            }
        } else {

            // An untyped literal takes the expected type: a new reference to it is attached to the
            // literal. Its value is the position of the name in the template's object list, so
            // objects RED, GREEN, BLUE and the literal green give 1.
            TypeReference typeReference = new TypeReference(typeName);
            typeReference.setLocation(enumLiteral.getLocation());
            typeReference.setReferencedType(type);
            enumLiteral.setDefinedType(typeReference);
            String stringFromToken = enumLiteral.getStringFromToken();
            long valueIndex = indexOfInstanceObject(template, stringFromToken);
            if (valueIndex < 0) {
                reportNodeProblem(enumLiteral, EProblemType.UNDECLARED_ELEMENT, String.format("Value '%s' not declared in type '%s'", stringFromToken, typeName));
            } else {
                enumLiteral.setValue(valueIndex);
            }
        }
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral) {
        // The type name and the qualified name below feed only the messages; the checks use the
        // type itself.
        IType type = typeStack.peek();

        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        // The sign check relies on negativeLiteral set by an enclosing unary minus. An AnyBit type
        // gets its own message, which takes precedence over the unsigned message.
        if (type.isAnyBit() && negativeLiteral) {
            reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH, "AnyBit Type must not have a negative literal assigned");
        } else if (!type.isSigned() && negativeLiteral) {
            reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH, "Unsigned Type must not have a negative literal assigned");
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // The value is parsed and stored before any type check, so the literal carries its value
        // even when a problem is reported. getTypeInfo below reads the type the parser derived
        // from this same token.
        BigInteger value = literalParser.parseIntegerLiteral(integerLiteral);
        integerLiteral.setValue(value);

        // A literal with its own type must have exactly the expected type's qualifier; no
        // conversion or range check applies in that case.
        if (integerLiteral.getDefinedType() != null) {
            IType integerType = integerLiteral.getType();
            if (integerType == null) {
                throw new InternalCompilerException("Could not find integer literal type.");
            }
            ETypes qualifier = type.getTypeQualifier();
            if (integerType.getTypeQualifier() != qualifier) {
                reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH,
                        String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", integerType.getTypeName(), name, type.getTypeName()));
            }
        } else {
            ETypeData typeData = literalParser.getTypeInfo();
            // A plain integer literal (no TYPE# prefix, parsed as DINT) is ANY_INT: it initialises
            // any integer type its value fits in (Limit : INT := 10), as in an assignment.
            boolean plainIntegerFits = typeData == ETypeData.DINT && !integerLiteral.getStringFromToken().contains("#")
                    && type.isAnyInt() && value != null && literalParser.fitToType(type, value);
            // Outside the plain-integer case, a type different from the target needs a conversion
            // from the literal's type to the target. Without one the value is rejected. With one,
            // only FIXED and LFIXED targets rewrite the literal, and other targets leave it
            // unchanged.
            if (typeData != null && type.getTypeQualifier().getTypeData() != typeData && !plainIntegerFits) {

                ETypes internalType = ETypes.valueOf(typeData.getName());

                TypeConvertEnum typeConversion = TypeConversion.getConversionCommand(internalType, type.getTypeQualifier(), true);
                if (typeConversion == null) {
                    reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH,
                            String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", typeData.getTypeName(), typeData.getTypeName(), type.getTypeName()));
                } else if (type.getTypeQualifier() == ETypes.FIXED) {
                    // Integer into FIXED: the token is rewritten to FIXED#<value>.0 and the value
                    // is scaled by 2^16, so 3 becomes 196608.
                    integerLiteral.setStringFromToken(String.format("FIXED#%S.0", value));
                    integerLiteral.setValue(value.multiply(BigInteger.valueOf(1 << 16)));
                } else if (type.getTypeQualifier() == ETypes.LFIXED) {
                    // Integer into LFIXED: the scale is 2^32, taken as a long shift so it does not
                    // overflow, so 3 becomes 12884901888.
                    integerLiteral.setStringFromToken(String.format("LFIXED#%S.0", value));
                    integerLiteral.setValue(value.multiply(BigInteger.valueOf(1L << 32)));
                }
            } else {

                // Reached when the types agree, when the parser found no type, or when a plain
                // integer fits. The value is then checked against the target type's range.
                if (!literalParser.fitToType(type, value)) {
                    reportNodeProblem(integerLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), name, type.getTypeName()));
                }
            }
        }

        // Problems the parser collected while reading the token are reported after the type
        // checks.
        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    @Override
    public void actOnDateLiteralBegin(DateLiteral dateLiteral) {
        IType type = typeStack.peek();
        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        BigInteger value = literalParser.parseDateLiteral(dateLiteral);
        dateLiteral.setValue(value);
        // A date literal with its own type only has to match the expected qualifier.
        if (dateLiteral.getDefinedType() != null) {
            IType dateLiteralType = dateLiteral.getType();
            if (dateLiteralType == null) {
                throw new InternalCompilerException("Could not find date literal type.");
            }
            ETypes qualifier = type.getTypeQualifier();
            if (dateLiteralType.getTypeQualifier() != qualifier) {
                reportNodeProblem(dateLiteral, EProblemType.TYPE_MISMATCH,
                        String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", dateLiteralType.getTypeName(), name, type.getTypeName()));
            }
        } else {
            // A null value means the token could not be parsed. Only then are the parser's errors
            // added, because this callback has no common error step at its end.
            if (value == null) {
                addProblems(literalParser.getErrors());
            } else {
                // The value is range-checked against DATE whatever the target type is.
                if (literalParser.fitToType(ETypes.DATE, value)) {
                    ;
                } else {
                    reportNodeProblem(dateLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), name, type.getTypeName()));
                }
            }

            ETypeData lDataType = ETypeData.DATE;
            // A target that is not DATE needs a conversion from DATE; a DATE target gets the range
            // check.
            if (type.getTypeQualifier().getTypeData() != lDataType) {

                ETypes internalType = ETypes.valueOf(lDataType.getName());

                TypeConvertEnum typeConversion = TypeConversion.getConversionCommand(internalType, type.getTypeQualifier(), true);
                if (typeConversion == null) {
                    reportNodeProblem(dateLiteral, EProblemType.TYPE_MISMATCH,
                            String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", lDataType.getTypeName(), lDataType.getTypeName(), type.getTypeName()));
                }
            } else {
                if (literalParser.fitToType(ETypes.DATE, value)) {
                    ;
                } else {
                    reportNodeProblem(dateLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), name, type.getTypeName()));
                }
            }
        }
    }

    @Override
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral literal) {
        IType type = typeStack.peek();
        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // The parsed value is stored on the literal first; the checks below only report problems.
        BigInteger value = literalParser.parseDateAndTimeLiteral(literal);
        literal.setValue(value);
        // A literal with its own type must match the target qualifier; an untyped one is treated
        // as a DATE_AND_TIME value.
        if (literal.getDefinedType() != null) {
            IType dateTimeType = literal.getType();
            if (dateTimeType == null) {
                throw new InternalCompilerException("Could not find date and time literal type.");
            }
            ETypes qualifier = type.getTypeQualifier();
            if (dateTimeType.getTypeQualifier() != qualifier) {
                reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                        String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", dateTimeType.getTypeName(), name, type.getTypeName()));
            }
        } else {
            ETypeData lDataType = ETypeData.DATE_AND_TIME;
            // Only a target of a different type is examined: no conversion is a mismatch, and with
            // a conversion the value must fit the DATE_AND_TIME range. A DATE_AND_TIME target gets
            // neither check here, but parser errors are still added at the end.
            if (lDataType != null && type.getTypeQualifier().getTypeData() != lDataType) {

                ETypes internalType = ETypes.valueOf(lDataType.getName());

                TypeConvertEnum typeConversion = TypeConversion.getConversionCommand(internalType, type.getTypeQualifier(), true);
                if (typeConversion == null) {
                    reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                            String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", lDataType.getTypeName(), lDataType.getTypeName(), type.getTypeName()));
                } else {
                    if (literalParser.fitToType(ETypes.DATE_AND_TIME, value)) {

                    } else {
                        reportNodeProblem(literal, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), name, type.getTypeName()));
                    }
                }
            }
        }

        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    @Override
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral literal) {
        IType type = typeStack.peek();
        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // Same order as the date and time case: parse and store, then compare a typed literal's
        // qualifier, or for an untyped one test the conversion and then the range.
        BigInteger value = literalParser.parseTimeOfDayLiteral(literal);
        literal.setValue(value);
        if (literal.getDefinedType() != null) {
            IType timeOfDayType = literal.getType();
            if (timeOfDayType == null) {
                throw new InternalCompilerException("Could not find time of day literal type.");

            }
            ETypes qualifier = type.getTypeQualifier();
            if (timeOfDayType.getTypeQualifier() != qualifier) {
                reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                        String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", timeOfDayType.getTypeName(), name, type.getTypeName()));
            }
        } else {
            ETypeData lDataType = ETypeData.TIME_OF_DAY;
            // The TIME_OF_DAY range check runs only inside the convertible branch, that is, when
            // the target is another type that TIME_OF_DAY converts to.
            if (lDataType != null && type.getTypeQualifier().getTypeData() != lDataType) {

                ETypes internalType = ETypes.valueOf(lDataType.getName());

                TypeConvertEnum typeConversion = TypeConversion.getConversionCommand(internalType, type.getTypeQualifier(), true);
                if (typeConversion == null) {
                    reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                            String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", lDataType.getTypeName(), lDataType.getTypeName(), type.getTypeName()));
                } else {
                    if (literalParser.fitToType(ETypes.TIME_OF_DAY, value)) {

                    } else {
                        reportNodeProblem(literal, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for ('%s' -> Type: '%s')", value.toString(), name, type.getTypeName()));
                    }
                }
            }
        }

        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    @Override
    public void actOnTimeLiteralBegin(TimeLiteral literal) {
        IType type = typeStack.peek();
        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // The value comes from getMicroseconds on the raw token and is stored on the literal as
        // returned.
        BigInteger milliesconds = literalParser.getMicroseconds(literal.getStringFromToken());
        literal.setValue(milliesconds);
        if (literal.getDefinedType() != null) {
            IType timeType = literal.getType();
            if (timeType == null) {
                throw new InternalCompilerException("Could not finde time literal type.");
            }
            ETypes qualifier = type.getTypeQualifier();
            if (timeType.getTypeQualifier() != qualifier) {
                reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                        String.format("Different type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", timeType.getTypeName(), name, type.getTypeName()));
            }
        } else {
            ETypeData lDataType = ETypeData.TIME;
            // For an untyped time literal and a target of another type, a missing conversion is a
            // mismatch, and an existing one requires the value to fit TIME.
            if (lDataType != null && type.getTypeQualifier().getTypeData() != lDataType) {

                ETypes internalType = ETypes.valueOf(lDataType.getName());

                TypeConvertEnum typeConversion = TypeConversion.getConversionCommand(internalType, type.getTypeQualifier(), true);
                if (typeConversion == null) {
                    reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
                            String.format("Incompatible type for initializer value ('%s') and variable type ('%s' -> Type: '%s')", lDataType.getTypeName(), lDataType.getTypeName(), type.getTypeName()));
                } else {
                    if (literalParser.fitToType(ETypes.TIME, milliesconds)) {

                    } else {
                        reportNodeProblem(literal, EProblemType.INVALID_RANGE, "Time Literal exceeds valid range");
                    }
                }
            }
        }

        // Parser errors from reading the token are added in every branch.
        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    /**
     * Joins nameStack from the bottom up with dots, so a variable Cfg with element Mode gives
     * "Cfg.Mode". The trailing dot is removed, and an empty stack gives an empty string. Literal
     * callbacks call it only when typeStack holds more than one entry and a name exists.
     */
    private String buildQualifiedName() {
        StringBuilder stringBuilder = new StringBuilder();
        // push adds at the head of the LinkedList, so the descending iterator starts at the first
        // name pushed.
        Iterator<String> iterator = nameStack.descendingIterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            stringBuilder.append(".");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public void actOnFloatLiteralBegin(FloatLiteral floatLiteral) {
        IType type = typeStack.peek();
        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // The parsed Double is stored on the literal before any check.
        Double value = literalParser.parseFloatLiteral(floatLiteral);
        floatLiteral.setValue(value);
        if (floatLiteral.getDefinedType() != null) {
            IType floatType = floatLiteral.getType();
            if (floatType == null) {
                throw new InternalCompilerException("Could not find float literal type.");
            }

            // A REAL-typed literal may initialise an LREAL target, and then only the range is
            // checked. Any other typed literal must match the target qualifier exactly.
            if (floatType.getTypeQualifier() == ETypes.REAL && type.getTypeQualifier() == ETypes.LREAL) {
                if (!literalParser.fitToType(type, value)) {
                    reportNodeProblem(floatLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for type '%s'", value.toString(), type.getTypeName()));
                }
            } else {
                ETypes qualifier = type.getTypeQualifier();
                if (floatType.getTypeQualifier() != qualifier) {
                    reportNodeProblem(floatLiteral, EProblemType.TYPE_MISMATCH,
                            String.format("Different type for initializer value ('%s') and variable type  ('%s' -> Type: '%s')", floatType.getTypeName(), name, type.getTypeName()));
                }
            }

        } else {
            // For an untyped literal, the parser's type must equal the target's or convert to it.
            // The range check against the target runs in either case.
            ETypeData typeInfo = literalParser.getTypeInfo();
            if (typeInfo != null && type.getTypeQualifier().getTypeData() != typeInfo) {
                if (TypeConversion.getConversionCommand(ETypes.valueOf(typeInfo.getName()), type.getTypeQualifier(), true) == null) {
                    reportNodeProblem(floatLiteral, EProblemType.TYPE_MISMATCH,
                            String.format("Different type for initializer value ('%s') and variable type  ('%s' -> Type: '%s')", typeInfo.getTypeName(), name, type.getTypeName()));
                }
            }

            if (!literalParser.fitToType(type, value)) {
                reportNodeProblem(floatLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value %s exceeds valid range for type '%s'", value.toString(), type.getTypeName()));
            }
        }

        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    @Override
    public void actOnFixedPointLiteralBegin(FixedPointLiteral fixedPointLiteral) {
        IType type = typeStack.peek();

        String name = type.getTypeName();
        if (type.isImplicit()) {
            name = type.getTypeQualifier().getName();
        }

        if (typeStack.size() > 1 && nameStack.size() > 0) {
            name = buildQualifiedName();
        }

        // The parsed value is stored and range-checked against the target before the type
        // comparison, so an out-of-range value is reported even when the type is then promoted.
        BigInteger value = literalParser.parseFixedPointLiteral(fixedPointLiteral);
        fixedPointLiteral.setValue(value);
        if (!literalParser.fitToType(type, value)) {
            reportNodeProblem(fixedPointLiteral, EProblemType.INVALID_RANGE, String.format("Initializer value '%s' exceeds valid range for data type '%s'", fixedPointLiteral.getStringFromToken(), type
                    .getTypeName()));
        }
        ETypeData typeInfo = literalParser.getTypeInfo();
        if (typeInfo != null) {
            if (type.getTypeQualifier().getTypeData() != typeInfo) {
                // A FIXED value for an LFIXED target is promoted instead of rejected; every other
                // type difference is reported as a mismatch.
                if (typeInfo == ETypeData.FIXED && type.getTypeQualifier().getTypeData() == ETypeData.LFIXED) {
                    String oldString = fixedPointLiteral.getStringFromToken();
                    // With a point in the token, FIXED is replaced by LFIXED, so FIXED#1.5 becomes
                    // LFIXED#1.5, and a new parser reads the rewritten token to give the stored
                    // value.
                    if (fixedPointLiteral.getStringFromToken().contains(".")) {
                        fixedPointLiteral.setStringFromToken(fixedPointLiteral.getStringFromToken().replace("FIXED", "LFIXED"));
                        fixedPointLiteral.setValue(new StringLiteralParser().parseFixedPointLiteral(fixedPointLiteral));
                        logger.warn(String.format("Initializer value has different data type, the type has been propagated at %s:" + "\n\told: '%s', " + "\n\tnew: '%s'", fixedPointLiteral.getLocation(),
                                oldString, fixedPointLiteral.getStringFromToken()));
                    } else {
                        // Without a point, the token becomes LFIXED#<value> and the value is
                        // multiplied by 2^16, so a parsed 5 becomes 327680.
                        fixedPointLiteral.setStringFromToken(String.format("LFIXED#%S", value));
                        fixedPointLiteral.setValue(value.multiply(BigInteger.valueOf(1L << 16)));
                        logger.warn(String.format("Initializer value has different data type, the type has been propagated and the value has been converted, at %s:" + "\n\told: '%s', " + "\n\tnew: '%s'",
                                fixedPointLiteral.getLocation(), oldString, fixedPointLiteral.getStringFromToken()));
                    }
                    // The promoted literal gets an LFIXED type reference bound to the target type,
                    // so it now carries a defined type.
                    TypeReference typeReference = new TypeReference("LFIXED");
                    typeReference.setLocation(fixedPointLiteral.getLocation());
                    typeReference.setReferencedType(type);
                    fixedPointLiteral.setDefinedType(typeReference);
                } else {
                    reportNodeProblem(fixedPointLiteral, EProblemType.TYPE_MISMATCH, String.format(
                            "Different data type for initializer value ('%s') and variable type  ('%s' -> Type: '%s')", typeInfo.getTypeName(), name, type.getTypeName()));
                }
            }
        }

        List errors = literalParser.getErrors();
        if (errors.size() > 0) {
            addProblems(errors);
        }
    }

    @Override
    public void actOnCodeFrameListBegin(CodeFrameList book) {
        // Entering a code frame list sets NO_TRAVERSAL, the same state used for index segments;
        // traverseSoftwareConfiguration resets it to WORKING at its end.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Pushes exactly one entry. Redefined and subrange types are unwrapped recursively to the type
     * they are built on, so a subrange of INT pushes INT. Arrays are pushed as they are, since
     * actOnArrayInitializerBegin has to see the ArrayType.
     */
    private void pushResolvedType(IType type) {
        if (type instanceof RedefinedType) {
            RedefinedType redefinedType = (RedefinedType) type;
            pushResolvedType(redefinedType.getUnderlyingType());
        } else if (type instanceof SubrangeType) {
            SubrangeType subrangeType = (SubrangeType) type;
            pushResolvedType(subrangeType.getUnderlyingType());
        } else {
            typeStack.push(type);
        }
    }

    /**
     * Removes exactly one entry: each wrapper branch recurses once and only the final branch pops,
     * and null goes straight to that pop. Unwrapping arrays as well as redefined and subrange
     * types does not change the count.
     */
    private void popResolvedType(IType type) {
        if (type instanceof RedefinedType) {
            RedefinedType redefinedType = (RedefinedType) type;
            popResolvedType(redefinedType.getUnderlyingType());
        } else if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            popResolvedType(arrayType.getUnderlyingType());
        } else if (type instanceof SubrangeType) {
            SubrangeType subrangeType = (SubrangeType) type;
            popResolvedType(subrangeType.getUnderlyingType());
        } else {
            typeStack.pop();
        }
    }

    /**
     * Runs the walk in a fixed order: the begin callback, the global symbol table, then each
     * instance initializer. Each later stage runs only while the state is WORKING, so a COMPLETE
     * set by a failed check skips the remaining stages and the end callback.
     */
    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfig) {
        actOnSoftwareConfigurationBegin(softwareConfig);

        IGlobalSymbolTable globalSymbolTable = softwareConfig.getGlobalSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && globalSymbolTable != null) {
            globalSymbolTable.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING) {

            // Instance initializers are walked in list order; a null list is skipped.
            List<IInstanceInitializer> instanceInitializations = softwareConfig.getInstanceInitializations();
            if (instanceInitializations != null) {
                for (IInstanceInitializer initializer : instanceInitializations) {
                    initializer.acceptWalker(this);
                }
            }
        }

        // A NO_TRAVERSAL left by an index segment or a code frame list is reset, so the end
        // callback still runs.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnSoftwareConfigurationEnd(softwareConfig);
        }
    }

    /**
     * Finds the vector index of the element within the instance template object
     * vector
     * 
     * @param template the instance template to search
     * @param elementName the element name, compared case-insensitively
     * @return the index of the element, or -1 if it is not found
     */
    private long indexOfInstanceObject(IInstanceTemplate template, String elementName) {
        long i = 0;
        if (template != null) {
            List<? extends IInstanceObject> elements = template.getInstanceObjects();
            // Linear scan in list order with names compared case-insensitively. The first match
            // wins, so with duplicate names the lower index is returned. A null template gives -1.
            for (IInstanceObject iInstanceObject : elements) {
                if (iInstanceObject.getElementName().equalsIgnoreCase(elementName)) {
                    return i;
                }
                i++;
            }
        }
        // A name that is not found returns -1, so callers can tell it apart from a match.
        return -1L;
    }

}
