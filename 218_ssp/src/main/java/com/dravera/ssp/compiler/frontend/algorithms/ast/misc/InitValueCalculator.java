/*
 * Evaluates constant initializer expressions while the AST is walked, and replaces each
 * single-element initializer with an InitializerValue that holds the computed number. Literal
 * callbacks push numbers onto numberStack, and the add and subtract callbacks combine the top two
 * entries. The end callback of each initializer owner then pops the result and installs it; the
 * owners are variables, types, structure and repeat elements, instance initializers and array
 * slots. Enum literals become the position of the matching element in the enum template, found by
 * following currentTypeName through array, redefined and struct templates with the help of
 * elementNameStack. The awaitingSingleValue flag and the visitor state decide which expressions
 * are walked, and a COMPLETE state stops the rest of the walk.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class InitValueCalculator extends StateControlledVisitor {

    /**
     * Stack of calculated values.
     */
    private final LinkedList<Number> numberStack = new LinkedList<Number>();

    /**
     * Whether the value of a single element initializer is currently being calculated.
     */
    boolean awaitingSingleValue = false;

    /**
     * Reference to the instance template list which is needed for enum constants.
     */
    private IInstanceTemplateList<IInstanceTemplate> templateList = null;

    /**
     * Name of the enumeration or target type.
     */
    private String currentTypeName = null;

    /**
     * Stack of the structure element names of the initializer.
     */
    private final LinkedList<String> elementNameStack = new LinkedList<String>();

    /**
     * Constructor to store the necessary informations to be able to calculate enum literals.
     * @param instanceTemplates List of all defined instance templates.
     */
    public InitValueCalculator(IInstanceTemplateList<IInstanceTemplate> instanceTemplates) {
        // A null list is accepted; enum literals are then skipped and push nothing.
        templateList = instanceTemplates;
    }

    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer singleElementInitializer) {
        // Turns on expression evaluation for this initializer; the flag stays set until
        // popInitializerValue takes a value off the stack, so expressions met outside a
        // single-element initializer are skipped.
        awaitingSingleValue = true;
    }

    @Override
    public void actOnRepeatInitializerEnd(RepeatInitializer repeatInitializer) {
        // A zero or negative count is reported and the state is set to COMPLETE, which ends the
        // whole walk rather than only this initializer.
        if (repeatInitializer.getRepeatCount() <= 0) {
            reportNodeProblem(repeatInitializer, EProblemType.INVALID_RANGE, "Repeat Initializer value must be > 0");
            setState(VisitorStateEnum.COMPLETE);
        } else {
            ABaseInitializer childInit = repeatInitializer.getInitializer();
            // Only a single-element child leaves a number on the stack; other children are
            // replaced by their own callbacks, and a null pop keeps the original child in place.
            if ((childInit != null) && (childInit instanceof SingleElementInitializer)) {
                InitializerValue newChildInit = popInitializerValue();
                if (newChildInit != null) {
                    repeatInitializer.setInitializer(newChildInit);
                }
            }
        }
    }

    @Override
    public void actOnStructureElementInitializerBegin(StructureElementInitializer structureElementInitializer) {
        // Names are pushed to the front, so the innermost element is at index 0 and the outermost
        // at the end. Example: initializing a.b gives the stack [b, a].
        elementNameStack.push(structureElementInitializer.getElementName());
    }

    @Override
    public void actOnStructureElementInitializerEnd(StructureElementInitializer structureElementInitializer) {
        ABaseInitializer childInit = structureElementInitializer.getInitializer();
        if ((childInit != null) && (childInit instanceof SingleElementInitializer)) {
            InitializerValue newChildInit = popInitializerValue();
            if (newChildInit != null) {
                structureElementInitializer.setInitializer(newChildInit);
            }
        }
        // Popped only after the child's value is installed, so the stack matches the nesting depth
        // while the child is evaluated.
        elementNameStack.pop();
    }

    @Override
    public void actOnRedefinedTypeEnd(RedefinedType redefinedType) {
        ABaseInitializer initializer = redefinedType.getInitializer();
        if ((initializer != null) && (initializer instanceof SingleElementInitializer)) {
            InitializerValue newInit = popInitializerValue();
            if (newInit != null) {
                redefinedType.setInitializer(newInit);
            }
        }
    }

    @Override
    public void actOnEnumerationTypeBegin(EnumerationType enumerationType) {
        // Enum literals in this type's own initializer are resolved against this enumeration.
        currentTypeName = enumerationType.getTypeName();
    }

    @Override
    public void actOnEnumerationTypeEnd(EnumerationType enumerationType) {
        // Cleared first so that literals visited after this type are not resolved against it.
        currentTypeName = null;
        ABaseInitializer initValue = enumerationType.getInitializer();
        if ((initValue != null) && (initValue instanceof SingleElementInitializer)) {
            InitializerValue newInit = popInitializerValue();
            if (newInit != null) {
                enumerationType.setInitializer(newInit);
            }
        }
    }

    @Override
    public void actOnTypeReferenceBegin(TypeReference typeReference) {
        // Records the referenced type for enum literal lookup; a null name keeps the previous
        // value.
        String name = typeReference.getName();
        if (name != null) {
            currentTypeName = name;
        }
    }

    @Override
    public void actOnTemporaryVariableEnd(TemporaryVariable temporaryVariable) {
        // The type name applies only to this variable's initializer, so it is dropped once the
        // variable is finished.
        currentTypeName = null;
        ABaseInitializer initValue = temporaryVariable.getInitializer();
        if ((initValue != null) && (initValue instanceof SingleElementInitializer)) {
            InitializerValue newInit = popInitializerValue();
            if (newInit != null) {
                temporaryVariable.setInitializer(newInit);
            }
        }
    }

    @Override
    public void actOnVariableEnd(Variable variable) {
        // Reset here as well, so the next declaration starts without a type name.
        currentTypeName = null;
        ABaseInitializer initValue = variable.getInitializer();
        if ((initValue != null) && (initValue instanceof SingleElementInitializer)) {
            InitializerValue newInit = popInitializerValue();
            if (newInit != null) {
                variable.setInitializer(newInit);
            }
        }
    }

    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
        ABaseInitializer childInit = instanceInitializer.getInitializer();
        if ((childInit != null) && (childInit instanceof SingleElementInitializer)) {
            InitializerValue newChildInit = popInitializerValue();
            if (newChildInit != null) {
                instanceInitializer.setInitializer(newChildInit);
            }
        }
    }

    @Override
    public void actOnMappedVariableEnd(MappedVariable mappedVariable) {
        ABaseInitializer initValue = mappedVariable.getInitializer();
        if ((initValue != null) && (initValue instanceof SingleElementInitializer)) {
            InitializerValue newInit = popInitializerValue();
            if (newInit != null) {
                mappedVariable.setInitializer(newInit);
            }
        }
    }

    @Override
    public void actOnOperandExpressionBegin(OperandExpression operandExpression) {
        // Inside a single-element initializer only constant operands are evaluated; a non-constant
        // one is reported and its subtree skipped, so it adds no number to the stack.
        if (awaitingSingleValue) {
            if (!operandExpression.getOperand().isConstant()) {
                reportNodeProblem(operandExpression, EProblemType.INTERNAL_ERROR, "Initializer values must be constant expressions");
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } else {
            // Outside an initializer, operands are not visited, so their literals never reach
            // numberStack.
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression binaryBinaryExpression) {
        // Skips both operands and the operator of expressions outside an initializer;
        // traverseBinaryExpression turns NO_TRAVERSAL back into WORKING afterwards.
        if (!awaitingSingleValue) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression) {
        // Unary expressions outside an initializer are skipped in the same way.
        if (!awaitingSingleValue) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral) {
        BigInteger value = integerLiteral.getValue();
        // Integer, fixed-point and time literals push their BigInteger value unchanged; the add
        // and subtract callbacks convert it to double only when they combine values.
        numberStack.push(value);
    }

    @Override
    public void actOnFloatLiteralBegin(FloatLiteral floatLiteral) {
        Double dValue = floatLiteral.getValue();
        // Float literals push a Double.
        numberStack.push(dValue);
    }

    @Override
    public void actOnFixedPointLiteralBegin(FixedPointLiteral fixedPointLiteral) {
        BigInteger value = fixedPointLiteral.getValue();
        numberStack.push(value);
    }

    @Override
    public void actOnTimeLiteralBegin(TimeLiteral timeLiteral) {
        BigInteger value = timeLiteral.getValue();
        numberStack.push(value);
    }

    @Override
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral timeOfDayLiteral) {
        BigInteger value = timeOfDayLiteral.getValue();
        // Time of day, date and date-and-time values are pushed as Long; BigInteger.longValue
        // keeps only the low 64 bits.
        numberStack.push(value.longValue());
    }

    @Override
    public void actOnDateLiteralBegin(DateLiteral dateLiteral) {
        BigInteger value = dateLiteral.getValue();
        numberStack.push(value.longValue());
    }

    @Override
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral dateAndTimeLiteral) {
        BigInteger value = dateAndTimeLiteral.getValue();
        numberStack.push(value.longValue());
    }

    @Override
    public void actOnEnumLiteralBegin(EnumLiteral enumLiteral) {
        // Stays null unless a matching element is found, and a null value at the end raises the
        // error below.
        Long value = null;
        // Without a type name or template list the literal is skipped silently and nothing is
        // pushed.
        if ((currentTypeName != null) && (templateList != null)) {
            try {
                // try to resolve enum values
                IInstanceTemplate template = templateList.getInstanceTemplateByName(currentTypeName);
                if (template == null) {
                    throw new InternalCompilerException(String.format("No template found for %s", currentTypeName));
                }
                // Counts the struct levels descended so far and selects which name from
                // elementNameStack applies at the current level.
                int structDepth = 0;
                // Moves from the declared type towards the enum template, one template per
                // iteration.
                while (template.getTypeEnum() != ETypeData.ENUM) {
                    // Arrays and redefined types are followed through the reference name of their
                    // first instance object.
                    if ((template.getTypeEnum() == ETypeData.ARRAY) || (template.getTypeEnum() == ETypeData.REDEFINED)) {
                        List<IInstanceObject> instanceObjects = template.getInstanceObjects();
                        IInstanceObject instanceObject = instanceObjects.get(0);
                        if (instanceObject != null) {
                            // we found the next referred type name
                            String referenceName = instanceObject.getReferenceName();
                            template = templateList.getInstanceTemplateByName(referenceName);
                            if (template == null) {
                                throw new InternalCompilerException(String.format("No template found for %s", referenceName));
                            }
                        } else {
                            throw new InternalCompilerException(String.format("No type reference found for %s", currentTypeName));
                        }
                    } else if (template.getTypeEnum() == ETypeData.STRUCT) {
                        // this means we have to locate the correct structure element by searching the struct till we found the element name
                        String structElementName = "";
                        // we have to know which structure element has to be resolved
                        if (structDepth < elementNameStack.size()) {
                            // elementNameStack is a LinkedList used with push, so the outermost
                            // name sits at the last index; structDepth counts from there towards
                            // the innermost entry.
                            structElementName = elementNameStack.get(elementNameStack.size() - 1 - structDepth);
                            // Example: for an initializer of a.b on a variable of struct type S,
                            // depth 0 looks up element a in S, and depth 1 looks up b in the type
                            // of a.
                            IInstanceObject instanceObject = template.getInstanceObjectByName(structElementName);
                            if (instanceObject != null) {
                                // we found the next referred type name
                                String referenceName = instanceObject.getReferenceName();
                                template = templateList.getInstanceTemplateByName(referenceName);
                                if (template == null) {
                                    throw new InternalCompilerException(String.format("No template found for %s", referenceName));
                                }
                                ++structDepth;
                            } else {
                                throw new InternalCompilerException(String.format("No type reference found for %s", currentTypeName));
                            }
                        } else {
                            // Reached when the struct nesting is deeper than the structure element
                            // initializers that surround the literal.
                            throw new InternalCompilerException("Invalid index for accessing stack member");
                        }
                    } else {
                        // Any other type ends the walk, and the element search below runs on that
                        // template.
                        break;
                    }
                }
                // The literal's value is the zero-based position of the element whose name matches
                // the token, ignoring case. Example: elements RED, GREEN, BLUE with the literal
                // green give 1.
                List<IInstanceObject> instanceObjects = template.getInstanceObjects();
                int idx = 0;
                for (IInstanceObject object : instanceObjects) {
                    if (object.getElementName().equalsIgnoreCase(enumLiteral.getStringFromToken())) {
                        value = Long.valueOf(idx);
                        numberStack.push(value);
                        break;
                    }
                    ++idx;
                }
                if (value == null) {
                    throw new InternalCompilerException("Invalid initializer value");
                }
            } catch (InternalCompilerException e) {
                // Lookup failures raised above become a problem on the literal, and nothing is
                // pushed for it.
                e.printStackTrace();
                reportNodeProblem(enumLiteral, EProblemType.INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public void actOnAddOperatorBegin(AddOperator node) {
        // Operands are visited before the operator (see traverseBinaryExpression), so the top
        // entry is the right operand and the one below it is the left. Example: 7 + 2 pushes 7,
        // then 2, and leaves 9.0; the result is a Double even for integer literals.
        if (numberStack.size() >= 2) {
            Double value = numberStack.pop().doubleValue();
            Double value2 = numberStack.pop().doubleValue();
            Double result = value2 + value;
            numberStack.push(result);
        } else {
            reportNodeProblem(node, EProblemType.INTERNAL_ERROR, "Expecting at least two elements on stack for adding initializer values.");
            // A short stack means an operand was skipped or unresolved, so the rest of the walk is
            // stopped.
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    @Override
    public void actOnSubOperatorBegin(SubOperator node) {
        // Order matters, because the left operand sits below the top. Example: 7 - 2 pops 2, then
        // 7, and pushes 5.0.
        if (numberStack.size() >= 2) {
            Double value = numberStack.pop().doubleValue();
            Double value2 = numberStack.pop().doubleValue();
            Double result = value2 - value;
            numberStack.push(result);
        } else {
            reportNodeProblem(node, EProblemType.INTERNAL_ERROR, "Expecting at least two elements on stack for subtracting initializer values.");
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    @Override
    public void traverseBinaryExpression(BinaryExpression binaryExpression) {
        actOnBinaryExpressionBegin(binaryExpression);

        Expression leftExpression = binaryExpression.getLeftChild();
        Expression rightExpression = binaryExpression.getRightChild();
        AOperator operatorLevel = binaryExpression.getOperator();

        // Left, right, then the operator: this postfix order lets the operator callbacks find both
        // operands already on numberStack.
        if (getState() == VisitorStateEnum.WORKING && leftExpression != null) {
            leftExpression.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.WORKING && rightExpression != null) {
            rightExpression.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.WORKING && operatorLevel != null) {
            operatorLevel.acceptWalker(this);
        }

        // NO_TRAVERSAL set by the begin callback only skips the children; it is reset so that the
        // end callback and the rest of the tree still run, while COMPLETE is kept and stops
        // everything.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnBinaryExpressionEnd(binaryExpression);
        }
    }

    @Override
    public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {
        actOnArrayInitializerBegin(arrayInitializer);

        if (getState() == VisitorStateEnum.WORKING) {
            ListIterator<ABaseInitializer> elementIterator = arrayInitializer.getElements().listIterator();
            while (elementIterator.hasNext()) {
                ABaseInitializer currentElement = elementIterator.next();
                currentElement.acceptWalker(this);
                // Each single-element slot is replaced in place through the iterator right after
                // its expression is evaluated, so its value is taken before the next element
                // pushes its own.
                if (currentElement instanceof SingleElementInitializer) {
                    InitializerValue newElement = popInitializerValue();
                    if (newElement != null) {
                        elementIterator.set(newElement);
                    }
                }
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnArrayInitializerEnd(arrayInitializer);
        }
    }

    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfig) {
        actOnSoftwareConfigurationBegin(softwareConfig);

        IGlobalSymbolTable globalSymbolTable = softwareConfig.getGlobalSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && globalSymbolTable != null) {
            globalSymbolTable.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            List<IInstanceInitializer> instanceInitializer = softwareConfig.getInstanceInitializations();
            if (instanceInitializer != null) {
                for (IInstanceInitializer component : instanceInitializer) {
                    // Instance initializers are visited after the global symbol table even when
                    // the symbol table end left the state at NO_TRAVERSAL, because that state is
                    // reset right after the symbol table is visited.
                    component.acceptWalker(this);
                }
            }
        }

        // Reset again so that the end callback runs even if an instance initializer left
        // NO_TRAVERSAL.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnSoftwareConfigurationEnd(softwareConfig);
        }
    }

    @Override
    public void traverseEnumLiteral(EnumLiteral enumLiteral) {
        // Enum literals have no children, so only the begin and end callbacks run, with the same
        // state reset as the other traversals.
        actOnEnumLiteralBegin(enumLiteral);

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnEnumLiteralEnd(enumLiteral);
        }
    }

    /**
     * Takes the top of numberStack as the result of the current single-element initializer and
     * ends the awaiting phase. On an empty stack it reports a problem with no node, leaves
     * awaitingSingleValue set and returns null; each caller then keeps the original initializer.
     */
    private InitializerValue popInitializerValue() {
        InitializerValue value = null;
        if (numberStack.size() > 0) {
            awaitingSingleValue = false;
            Number number = numberStack.pop();
            value = new InitializerValue(number);
        } else {
            reportProblem(EProblemType.INTERNAL_ERROR, "No initializer values on stack");
        }
        return value;
    }

    @Override
    public void actOnSymbolTableEnd(SymbolTable symbolTable) {
        // Leaves NO_TRAVERSAL once a symbol table is done; traverseSoftwareConfiguration resets it
        // before it visits the instance initializers.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnSymbolTableBegin(SymbolTable symbolTable) {
        // Forces WORKING whatever the previous state was, including COMPLETE, so each symbol table
        // begins in a working state.
        setState(VisitorStateEnum.WORKING);
    }

}
