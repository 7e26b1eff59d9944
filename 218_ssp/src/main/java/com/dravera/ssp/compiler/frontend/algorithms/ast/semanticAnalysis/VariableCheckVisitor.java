/*
 * Reports declaration and usage errors for IEC 61131 code during an AST walk, using callbacks
 * inherited from StateControlledVisitor. The begin callbacks for programs, function blocks,
 * functions, global symbol tables, resources and configurations store the current context in
 * currentPouType. The variable checks read that field later, so the walker must enter a POU before
 * it visits that POU's variables. The variable end callbacks run the storage class, POU nesting,
 * DIAG_ITEM, data type nesting, function block context and string type checks. The call and
 * assignment callbacks check formal calls, parameters written and read in the same call, and
 * reference rules, which they delegate to VariableReferenceCheckVisitor and whose errors they
 * merge. Most findings are reported and the walk goes on, but actOnAssignmentStatementBegin throws
 * InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.helper.VarInputCollectorVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ASymbol;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingRuleset;

import java.util.ArrayList;

/**
 * Checks variable declarations for syntax errors. Checks the storage class, symbol class, datatype, edge...
 */
public class VariableCheckVisitor extends StateControlledVisitor {
	/**
	 * Context of the declarations being visited. Several begin callbacks overwrite it, and it
	 * stays null until the first of them runs.
	 */
	private PouTypeEnum currentPouType;
	/**
	 * Set by checkStorageClass when a global variable is found outside a resource. After that,
	 * actOnVarBlockBegin stops reporting misplaced VAR_GLOBAL blocks, and nothing in this class
	 * clears it again.
	 */
	private boolean globalDeclarationMisplaced = false;
	/**
	 * Optional. When null, the fixed-point support check and the data type nesting check are
	 * skipped.
	 */
	private final CompilerVariations compilerVariations;
	
	/**
	 * Constructor
	 * 
	 * @param compilerVariations - compiler variations with e.g. check variations (may be null to omit compiler variation checks)
	 */
	public VariableCheckVisitor(final CompilerVariations compilerVariations) {
		this.compilerVariations = compilerVariations;
	}

	@Override
	public void actOnVarBlockBegin(VarBlock varBlock) {
		// A VAR_GLOBAL block is legal only while the context is a software configuration or a
		// resource declaration.
		if(currentPouType != PouTypeEnum.SOFTWARE_CONFIGURATION && currentPouType != PouTypeEnum.RESOURCE_DECLARATION) {
			// Once the misplaced global has been reported through a variable, the block itself is
			// not reported a second time.
			if (!globalDeclarationMisplaced) {
				/*
				 * if the type of the var block is global this is syntax error since global can only be defined within a resource
				 */
				if (varBlock.getBlockName().equalsIgnoreCase("VAR_GLOBAL")) {
					// The block name is compared ignoring case, so "var_global" is caught as well.
					reportNodeProblem(varBlock, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							"Global variable section can only be declared within a Resource");
				}
			}
		}
	}

	/**
	 * Tracks the type of the POU which is visited
	 * 
	 * @param pou - current POU
	 */
	@Override
	public void actOnPouTypeBegin(PouType pou) {
		// Takes the context from the POU type node. This can replace a value set earlier by the
		// program, function block or function callbacks.
		this.currentPouType = pou.getPouType();
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		currentPouType = PouTypeEnum.PROGRAM;
		// A pseudo POU is also an Iec61131Program, so it first gets PROGRAM and is then narrowed
		// so that the checks can tell the two apart.
		if(program.isPseudoPou()) {
			currentPouType = PouTypeEnum.PSEUDO_POU;
		}
		
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb) {
		currentPouType = PouTypeEnum.FUNCTION_BLOCK;
		
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		currentPouType = PouTypeEnum.FUNCTION;
		
	}
	
	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable) {
	    // Declarations in the global symbol table count as software configuration scope. This
	    // enables VAR_GLOBAL blocks and triggers the rule in checkPouNesting against function
	    // blocks there.
	    currentPouType = PouTypeEnum.SOFTWARE_CONFIGURATION;
	}
	
    @Override
    public void actOnArrayTypeBegin(ArrayType type){
        // no array types with more than 16 dimensions allowed
        if (type.getRanges().size() > 16) {
            // The limit is applied to the number of ranges. Seventeen ranges are reported and
            // sixteen pass.
            reportTypeProblem(type, EProblemType.INVALID_RANGE, "Array can have a maximum of 16 dimensions.");
        }
    }
    
    @Override
    public void actOnTypeReferenceBegin(TypeReference typeRef) {
        if (compilerVariations != null) {
            // Runs only when variations are given and the firmware lacks fixed-point support. A
            // reference whose type is still unresolved (null) is skipped.
            if (!compilerVariations.supportFixedPoint() && typeRef.getReferencedType() != null) {
                if (typeRef.getReferencedType().isAnyFixed()) {
                    reportNodeProblem(typeRef, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
                            String.format("Data type '%s' is not supported in firmware version '%d'", typeRef
                                    .getReferencedType().getTypeName(), compilerVariations.getFirmwareVersion()));
                    // After the first unsupported fixed-point type is reported, the visitor state
                    // is set to COMPLETE.
                    setState(VisitorStateEnum.COMPLETE);
                }
            }
        }
    }
	
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType declaredtype) {

		// unwrapRedefinedType strips every RedefinedType layer. So a type that is defined as
		// another defined type, which is in turn a function block, still counts as a POU type
		// here.
		boolean redefinedTypeIsPouType =  unwrapRedefinedType(unwrapRedefinedType(declaredtype)) instanceof PouType? true : false;
		boolean isInitialized = declaredtype.getInitializer() !=null? true : false;
		
		if(redefinedTypeIsPouType && isInitialized) {
			reportNodeProblem(declaredtype.getInitializer(), EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "POU initializers are not yet supported.");
		}
	}
	


	@Override
	public void actOnVariableBegin(Variable variable) {

		// The same rule as for redefined types, applied to a variable's own type. An initializer
		// on a POU-typed variable is reported on the initializer node.
		boolean typeIsPouType =  unwrapRedefinedType(variable.getType()) instanceof PouType? true : false;
		boolean isInitialized = variable.getInitializer() !=null? true : false;
		
		if(typeIsPouType && isInitialized) {
			reportNodeProblem(variable.getInitializer(), EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "POU initializers are not yet supported.");
		}
	}

	// Note: if any check applies to mapped variables also, the mapped variable code has to be invoked (see actOnMappedVariableEnd)
	@Override
	public void actOnVariableEnd(Variable var) {
		//Check storage class
		checkStorageClass(var);

		//for each variable is neccessary to implement a check to the correspond declared type
		IType type = var.getType();

		// Without a resolved type, none of the later checks can work. The method stops after the
		// internal error, but only after the storage class check has already run.
		if(type == null) {
			reportNodeProblem(var, EProblemType.INTERNAL_ERROR, "Internal compiler problem: type of AST node is not resolved.");
			return;
		}
		
		// checkPouNesting() checks also the case: type is instance of functionBlock		
		if(type instanceof PouType) {
			checkPouNesting((PouType)type);

		}
		
		// check if variable is a DIAG_ITEM data type
		if(type.getTypeQualifier() == ETypes.DIAG_ITEM) {
			// DIAG_ITEM is identified by its type qualifier, whatever the type's name is.
			checkDiagItem(var);
		}
		
		// check nesting of data types
		// NOTE: without compiler variations the nesting level is not checked
        if (this.compilerVariations != null) {
            // The nesting check is only done when compiler variations are present. The ruleset
            // supplies both the actual and the maximum nesting level for the message.
            INestingRuleset rs = compilerVariations.getRuleSet();
            if (!compilerVariations.getRuleSet().isSatisfied(type)) {
                // Anonymous (implicit) arrays have no type name worth showing, so the message
                // names the variable instead. For example, an anonymous array nested three levels
                // deep against a maximum of two reads "nesting level ... is 3 ... is 2".
                boolean isImplicitArray = false;
                if (type instanceof ArrayType) {
                    isImplicitArray = ((ArrayType) type).isImplicit();
                }
                if (isImplicitArray) {
                    reportNodeProblem(var, 
                            EProblemType.SYNTAX_ERROR,
                            String.format("The nesting level of anonymous array variable '%s' is %d. Maximum allowed nesting level is %d.",
                                var.getName(), rs.getNestingLevel(type), rs.getMaxNestingDepth()));
                }
                else {
                    reportNodeProblem(var, 
                            EProblemType.SYNTAX_ERROR,
                            String.format("The nesting level of type '%s' is %d. Maximum allowed nesting level is %d.",
                                var.getType().getTypeName(), rs.getNestingLevel(type), rs.getMaxNestingDepth()));
                }
            }
        }

		// Decides whether a variable of function block or other POU type may be declared in this
		// context.
		if(type instanceof PouType) {
		    StorageClassEnum storage = var.getStorageClass();
			SymbolClassEnum symbolClass = var.getSymbolClass();
			
			boolean problem = false;
			// Constants, temporaries, externals, every global class and every parameter class
			// (input, output, in-out) are rejected for POU-typed variables before the context is
			// looked at.
			if(	storage == StorageClassEnum.CONSTANT || 
				symbolClass == SymbolClassEnum.TEMPORARY || 
				symbolClass == SymbolClassEnum.EXTERNAL) {
				problem = true;
			}
			else if(symbolClass == SymbolClassEnum.GLOBAL
					|| symbolClass == SymbolClassEnum.GLOBAL_RES 
					|| symbolClass == SymbolClassEnum.GLOBAL_POU
					|| symbolClass == SymbolClassEnum.IN_OUT 
					|| symbolClass == SymbolClassEnum.INPUT 
					|| symbolClass == SymbolClassEnum.OUTPUT) {
				problem = true;
			}
			
			// Only variables that passed the class checks reach this point, such as plain locals.
			// They are accepted in programs, function blocks and pseudo POUs and reported in every
			// other context.
			if(!problem) {
				// A switch on an enum throws NullPointerException when currentPouType is still
				// null, that is, when no POU callback has run before this variable.
				switch(currentPouType) {
					case PROGRAM:
					case FUNCTION_BLOCK:
					case PSEUDO_POU:
						//Fb in inout must be volatile
						if(symbolClass == SymbolClassEnum.IN_OUT) {
							if(	storage == StorageClassEnum.RETAIN || 
								storage == StorageClassEnum.RETAIN_PERSISTENT || 
								storage == StorageClassEnum.PERSISTENT) {
								problem = true;
							}
						}
						break;
					case FUNCTION:
						if(	symbolClass == SymbolClassEnum.INPUT && 
							storage == StorageClassEnum.RAM) {
							break;
						}
						else {
							problem = true;
							break;
						}
					default:
						problem = true;
						break;
				}
			}
			
			// A single problem is reported per variable, however many of the conditions matched.
			if(problem) {
				reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
				"Illegal declaration context for a Function Block");
			}
		}


		// The string check runs even when earlier checks have already failed. Its boolean result
		// is ignored.
		checkSymbolType(var);
	}

	@Override
	public void actOnTemporaryVariableEnd(TemporaryVariable tempVar) {
		// Unlike actOnVariableEnd, there is no early return on a null type here, so each later
		// check guards against null itself or relies on instanceof being false for null.
		checkStorageClass(tempVar);

		//checkPouNesting() checks also the case: type is instance of functionBlock && may only be called if type != null  
        IType type = tempVar.getType();
		// instanceof is false for null, which makes this call safe when the type is unresolved.
		if(type instanceof PouType) {
			checkPouNesting((PouType)type);
		}
		// check DIAG_Item type
		if(type != null && type.getTypeQualifier() == ETypes.DIAG_ITEM) {
		    checkDiagItem(tempVar);
		}

		
		//Fb check
		if(tempVar.getType() instanceof PouType) {
		    // The same function block context rules as in actOnVariableEnd, applied to temporary
		    // variables. Since TEMPORARY is in the first rejected group, a temporary whose symbol
		    // class is TEMPORARY and whose type is a POU is always reported.
		    StorageClassEnum storage = tempVar.getStorageClass();
			SymbolClassEnum symbolClass = tempVar.getSymbolClass();
			
			boolean problem = false;
			if(	storage == StorageClassEnum.CONSTANT || 
				symbolClass == SymbolClassEnum.TEMPORARY || 
				symbolClass == SymbolClassEnum.EXTERNAL) {
				problem = true;
			}
			else if(symbolClass == SymbolClassEnum.GLOBAL ||
					symbolClass == SymbolClassEnum.GLOBAL_RES ||
					symbolClass == SymbolClassEnum.GLOBAL_POU ||
					symbolClass == SymbolClassEnum.IN_OUT ||
					symbolClass == SymbolClassEnum.INPUT ||
					symbolClass == SymbolClassEnum.OUTPUT) {
				problem = true;
			}
			
			if(!problem) {
				// If currentPouType is null, this switch throws NullPointerException, in the same
				// way as in actOnVariableEnd.
				switch(currentPouType) {
					case PROGRAM:
					case FUNCTION_BLOCK:
					case PSEUDO_POU:
						//Fb in inout must be volatile
						if(symbolClass == SymbolClassEnum.IN_OUT) {
							if(	storage == StorageClassEnum.RETAIN || 
								storage == StorageClassEnum.RETAIN_PERSISTENT || 
								storage == StorageClassEnum.PERSISTENT) {
								problem = true;
							}
						}
						
						if(symbolClass == SymbolClassEnum.IN_OUT) {
							if(	storage == StorageClassEnum.RETAIN || 
								storage == StorageClassEnum.RETAIN_PERSISTENT || 
								storage == StorageClassEnum.PERSISTENT) {
								problem = true;
							}
						}
						break;
					case FUNCTION:
						if(	symbolClass == SymbolClassEnum.INPUT && 
							storage == StorageClassEnum.RAM) {
							break;
						}
						else if(	symbolClass == SymbolClassEnum.INPUT && 
								storage == StorageClassEnum.RAM) {
							break;
						}
						else {
							problem = true;
							break;
						}
					default:
						problem = true;
						break;
				}
			}
			
			if(problem) {
				reportNodeProblem(tempVar, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
				"Illegal declaration context for a Function Block");
			}
		}
		
		// check for usage of string types (currently not supported)
		checkStringType(tempVar.getType());
	}
	
    /**
     * Check the properties of a variable which has the DIAG_ITEM data type
     * @param var - variable to check for special DIAG_ITEM properties
     */
    private void checkDiagItem(Variable var) {
      // a DIAG_ITEM cannot have storage class VAR_TEMP
      if (var.isTemporary()) {
        // DIAG_ITEM checks are independent of each other, so one variable can get up to three
        // reports.
        reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
            "DIAG_ITEM cannot be declared as VAR_TEMP");
      }
      // a variable of type DIAG_ITEM cannot be mapped to Q*
      if(var.isMappedToIo() && ((MappedVariable)var).getIOLocation().getLocationType() == LocationTypeEnum.OUTPUT_LOCATION) {
        // The cast relies on isMappedToIo being true only for MappedVariable instances. Output
        // locations (%Q) are rejected.
        reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
            "DIAG_ITEM cannot be mapped to %Q*");
      }
      // a variable of type DIAG_ITEM declared in a function can only be IN_OUT
      if(currentPouType == PouTypeEnum.FUNCTION) {
        // Inside a function, only an IN_OUT parameter may have the DIAG_ITEM type.
        if(!var.isInOut()) {
          reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
              "DIAG_ITEM can only be declared IN_OUT in a function declaration");
        }
      }

    }

    @Override
    public void actOnSubrangeTypeBegin(SubrangeType type) {
        // Every subrange type encountered is reported, regardless of where it is used.
        reportTypeProblem(type, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Subrange Types are not supported.");
    }
    
	@Override
	public void actOnMappedVariableEnd(MappedVariable mappedVar) {
		//Check storage class
		checkStorageClass(mappedVar);

		//for each variable is neccessary to implement a check to the correspond declared type
        IType type = mappedVar.getType();
		
		//checkPouNesting() checks also the case: type is instance of functionBlock
		if(type instanceof PouType) {
			// Mapped variables repeat the type-related parts of actOnVariableEnd, because that
			// callback is not invoked for them.
			checkPouNesting((PouType)type);
		}
		// check DIAG_ITEM type
		if(type != null && type.getTypeQualifier() == ETypes.DIAG_ITEM) {
		    // The null guard is needed here because this path has no early return on an unresolved
		    // type.
		    checkDiagItem(mappedVar);
		}

		if(mappedVar.getType() instanceof PouType) {
			// A located variable of POU type is always rejected. It may also already have been
			// reported by checkPouNesting.
			reportNodeProblem(mappedVar, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Function Block must not be declared as located Input or Output variable");
		}
		
		// Like the other callers, this discards the boolean result.
		checkSymbolType(mappedVar);
		
		// Extensions are only examined for mapped variables.
		checkExtensions(mappedVar);
	}

	private void checkExtensions(MappedVariable mappedVar) {
		// More than one extension is reported once here, and the loop below may add a second
		// report. For example, [VALID, X] produces both messages.
		if(mappedVar.getExtensions().size()>1){
			reportNodeProblem(mappedVar, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"Currently only 1 extension can be declared for a variable");
		}
		// The loop stops at the first extension other than VALID, so that message appears at most
		// once per variable.
		for (ExtensionType extension: mappedVar.getExtensions()) {
			if(extension != ExtensionType.VALID){
				reportNodeProblem(mappedVar, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"Valid is the only currently supported extension.");
				break;
			}
		}
		
	}

	@Override
	public void actOnAccessVariableEnd(AccessVariable access) {
		// Every access variable is reported. checkStorageClass also reports isAccess variables
		// when they pass through it.
		reportNodeProblem(access, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"VAR_ACCESS variables are not supported");
	}

	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration resource) {
		//Check a task exist
		if( resource.getTaskConfigurations().isEmpty()) {
			// The resource is reported when it has no task configuration. The context is still
			// switched below, so its globals are checked as resource scope.
			reportNodeProblem(resource, EProblemType.INTERNAL_ERROR,
			"A resource must contain a task. (No default task is added anymore)");
		}
		
		this.currentPouType = PouTypeEnum.RESOURCE_DECLARATION;
	}
	
	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfig) {
		// Software configuration scope allows VAR_GLOBAL blocks and forbids function block
		// instances, as checked in checkPouNesting.
		this.currentPouType = PouTypeEnum.SOFTWARE_CONFIGURATION;
	}

	@Override
    public void actOnFBCallInstructionBegin(FBCallInstruction fbCall) {
        // Only formal IL FB calls, with named parameters, are accepted.
        if(!fbCall.isFormal()) {
            reportNodeProblem(fbCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Informal FB Calls are not supported yet.");
        }
    }
    
    @Override
    public void actOnFBCallStatementBegin(FBCallStatement fbCall) {
        // Pseudo POUs are exempt from the rule about parameters that are both written and read.
        if (currentPouType != PouTypeEnum.PSEUDO_POU) {
            // check for parameters that are both written and read
            ArrayList<PouElement> writtenVars = new ArrayList<PouElement>();
            // Collects the FB inputs that this call assigns: inputs (PARAM_IN) whose target is a
            // parameter reference to a VAR_INPUT of the FB.
            for (ParameterAssignment paramAss : fbCall.getParameterAssignments()) {
                if (paramAss.getDirection() == DirectionEnum.PARAM_IN) {
                    if (paramAss.getTarget() instanceof ParameterReference) {
                        ParameterReference target = (ParameterReference)paramAss.getTarget();
                        if (target.getReferencedVariable().getSymbolClass() == SymbolClassEnum.INPUT) {
                            writtenVars.add(target.getReferencedVariable());
                        }
                    }
                }
            }
            // Every parameter source expression is scanned with a fresh collector. The collector
            // is bound to the first segment of the FB reference and to the FB type, and reports
            // the VAR_INPUT elements of that instance that the source reads.
            ArrayList<PouElement> readVars = new ArrayList<PouElement>();
            // fb call statement has always a fb reference as single element
            ReferenceSegment segment = (ReferenceSegment)fbCall.getFBReference().getContainedSegments().get(0);
            // The referenced FB type, together with the segment, tells the collector which
            // instance's inputs count.
            PouType fb = fbCall.getFBReference().getReferencedType();
            for (ParameterAssignment paramAss : fbCall.getParameterAssignments()) {
                VarInputCollectorVisitor finder = new VarInputCollectorVisitor(segment, fb);
                paramAss.getSource().acceptWalker(finder);
                readVars.addAll(finder.getVarInputVariables());
            }
            // One report is added for each read that is also written. For example, fb(IN1 :=
            // fb.IN1 + 1) is reported once, and reading IN1 in two sources produces two reports.
            for (PouElement e : readVars) {
                if (writtenVars.contains(e)) {
                    reportNodeProblem(fbCall, EProblemType.SYNTAX_ERROR, "VAR_INPUT variables are not allowed to be read in a FB call if it is also written in the same FB call.");
                }
            }
        }
    }
    
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction fCall) {
        // Only formal IL function calls are accepted. Informal calls are reported but not rejected
        // in any other way.
        if(!fCall.isFormal()) {
            reportNodeProblem(fCall, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Informal Functions Calls are not supported yet.");
        }
    }
	
	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement assStm) {
       VariableReference target = assStm.getTarget();
       // Assignments whose target or referenced variable is unresolved are skipped completely,
       // including the reference check below.
       if (target != null && (target.getReferencedVariable() != null)) {
          ISymbol referencedVariable = target.getReferencedVariable();
          if(target.getType() instanceof PouType) {
             // These checks throw instead of reporting, so the first rule that fails aborts the
             // walk with an exception. The order is: POU type, constant, input, read-only.
             throw new InternalCompilerException("Assignment to Function Block instances is not yet supported.", EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY);
          }
          if(referencedVariable.isConstant()) {
             throw new InternalCompilerException("A value cannot be assigned to a constant", EProblemType.TYPE_MISMATCH);
          }
          if(referencedVariable.isInput()) {
             throw new InternalCompilerException("A value cannot be assigned to a input variable", EProblemType.TYPE_MISMATCH);
          }
          if(referencedVariable.isReadOnly()) {
              throw new InternalCompilerException("A value cannot be assigned to a read-only variable", EProblemType.TYPE_MISMATCH);
          }
          // visit target and source sub trees to check the variable references
          VariableReferenceCheckVisitor vrc = new VariableReferenceCheckVisitor();
          // One checker walks both sides. The target flag is switched between the two walks so
          // that it knows which side a reference belongs to, and its errors from both sides
          // accumulate together.
          vrc.setTarget(true);
          assStm.getTarget().acceptWalker(vrc);
          vrc.setTarget(false);
          assStm.getSource().acceptWalker(vrc);
          if (vrc.hasError()) {
             // Problems found by the nested checker are merged into this visitor's problems. They
             // are not thrown.
             this.addProblems(vrc.getErrors());
          }
       }
	}

	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment parAss) {
		// An instruction list in a parameter assignment is reported, but the assignment is still
		// checked below.
		if(parAss.getSourceList() != null) {
			reportNodeProblem(parAss, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "Instruction lists are currently not allowed in parameter assignments.");
		}
        // Pseudo POUs skip the reference checks on parameter assignments.
        if (currentPouType != PouTypeEnum.PSEUDO_POU) {
            VariableReferenceCheckVisitor vrc = new VariableReferenceCheckVisitor();
            if (parAss.getTarget() != null) {
                vrc.setTarget(true);
                parAss.getTarget().acceptWalker(vrc);
            }
            // Only operand expressions are walked as sources. Any other kind of source expression
            // is left unchecked here.
            if (parAss.getSource() != null && parAss.getSource() instanceof OperandExpression) {
                vrc.setTarget(false);
                parAss.getSource().acceptWalker(vrc);
            }
            if (vrc.hasError()) {
                this.addProblems(vrc.getErrors());
            }
        }
	}
	
	
	/**
	 * Follows getUnderlyingType until the result is not a RedefinedType. A non-redefined type, or
	 * null, is returned unchanged.
	 */
	private IType unwrapRedefinedType(IType redefinedType){

		while(redefinedType instanceof RedefinedType){
			redefinedType = ((RedefinedType)redefinedType).getUnderlyingType();
		}
		return redefinedType;
	}
	
	/**
	 * Checks the declared POU kind against the current context. Combinations that are not listed
	 * pass, for example a function block inside a program, a function block, or a resource.
	 */
	private void checkPouNesting(PouType pouType) {

		IType pt = pouType;
		PouTypeEnum pouTypeEnum = pouType.getPouType();

		// A pseudo POU may not appear as the type of any declaration, whatever the context.
		if(pouTypeEnum == PouTypeEnum.PSEUDO_POU) {
			reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Pseudo Pou cannot be declared within anything");
		}
		else if(pouTypeEnum == PouTypeEnum.PROGRAM) {
			if(currentPouType == PouTypeEnum.PROGRAM) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Program cannot be declared within a Program");
			}
			else if(currentPouType == PouTypeEnum.FUNCTION_BLOCK) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Program cannot be declared within a Function Block");
			}
			else if(currentPouType == PouTypeEnum.FUNCTION) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Program cannot be declared within a Function");
			}
		}
		else if(pouTypeEnum == PouTypeEnum.FUNCTION_BLOCK) {
			// The software configuration context covers the global symbol table too, because that
			// callback also sets SOFTWARE_CONFIGURATION.
			if(currentPouType == PouTypeEnum.PSEUDO_POU) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Function Block cannot be declared within a Pseudo Pou");
			}
			else if(currentPouType == PouTypeEnum.FUNCTION) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Function Block cannot be declared within a Function");
			}
			else if(currentPouType == PouTypeEnum.SOFTWARE_CONFIGURATION) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Function Block cannot be declared within a VAR_GLOBAL section");
			}
		}
		else if(pouTypeEnum == PouTypeEnum.FUNCTION) {
			if(currentPouType == PouTypeEnum.PSEUDO_POU) {
				reportTypeProblem(pt, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,"A Function cannot be declared within a Pseudo Pou");
			}
		}

	}

	
    /**
     * The checks below are independent reports, so one variable can collect several messages. Only
     * one branch of the symbol class chain runs, chosen by the first matching predicate, and the
     * located variable check afterwards always runs as well.
     */
    private void checkStorageClass(Variable var) {
        // Mapped variables are exempt from this first rule. Their special storage classes are
        // judged by the located variable check at the end.
        if ((var.isRetain() || var.isPersistent() || var.isNonRetain() )
                && !(var instanceof MappedVariable)) {
            //Only Retain Persistent is allowed
            reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
            "Only RETAIN_PERSISTENT is allowed as storage class.");
        }

        // RETAIN_PERSISTENT is the only retentive class allowed, and even that is not allowed
        // inside functions.
        if (var.isRetainPersistent()) {
            if (currentPouType == PouTypeEnum.FUNCTION) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "RETAIN_PERSISTENT variables are not allowed in Functions.");
            }
        }

        // The predicates are tested in this order (local, input, output, in-out, external, global,
        // access, temporary), and only the first one that is true is handled.
        if (var.isLocal()) {
            //Check edges
            if (!var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Local variables cannot have edges");
            }
        }
        else if (var.isInput()) {
            //Check edges in functions
            if (currentPouType == PouTypeEnum.FUNCTION && !var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Edge variables cannot be declared in Functions.");
            }

            //Check constant
            if (var.isConstant()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Input variables cannot be constant");
            }
        }
        else if (var.isOutput()) {
            //Check constant
            if (var.isConstant()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Output variables cannot be constant");
            }

            //Check edges
            if (!var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Output variables cannot have edges");
            }
        }
        else if (var.isInOut()) {
            // Constant is rejected for in-out variables as well, alongside the retentive classes.
            if (var.isRetain() || var.isPersistent() || var.isRetainPersistent() || var.isConstant()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "An InOut Variable cannot have any special storage class");
            }

            //Check edges
            if (!var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "InOut variables cannot have edges");
            }

            // In-out variables are only rejected in programs. Function blocks and functions accept
            // them.
            if (currentPouType == PouTypeEnum.PROGRAM) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "InOut variables cannot be declared in a program");
            }
        }
        else if (var.isExternal()) {
            if (var.isRetain() || var.isPersistent() || var.isRetainPersistent()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "An External Variable cannot be Retain, Persistent, or Retain Persistent");
            }

            //Check edges
            if (!var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "External variables cannot have edges");
            }

            if (currentPouType == PouTypeEnum.FUNCTION) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "External variables cannot be declared in functions");
            }
        }
        else if (var.isGlobal()) {
            // Only GLOBAL_RES globals can be legal. Any other global symbol class is reported and
            // marks the global declaration as misplaced.
            if (var.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
                //Check edges
                if (!var.hasNoEdge()) {
                    reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "[Syntax] Global variables cannot have edges");
                }

                //Check context
                if (currentPouType == PouTypeEnum.FUNCTION_BLOCK || currentPouType == PouTypeEnum.FUNCTION
                        || currentPouType == PouTypeEnum.PROGRAM) {
                    reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "Global variables can only be declared within a Resource");
                    // Setting this flag stops actOnVarBlockBegin from reporting the enclosing
                    // VAR_GLOBAL block again.
                    globalDeclarationMisplaced = true;
                }
                
                IType varType = var.getType();
                // Anonymous enumerations, declared inline in the variable declaration, are
                // rejected for globals.
                if (varType instanceof EnumerationType && ((EnumerationType)varType).isImplicit()) {
                    reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "Anonymous enumerations cannot be declared VAR_GLOBAL.");
                }
            }
            else {
                // Any global class other than GLOBAL_RES is treated as misplaced, whatever the
                // context.
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Global variables can only be declared within a Resource");
                globalDeclarationMisplaced = true;
            }

        }
        else if (var.isAccess()) {
            reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
            "Access variables are not allowed");
        }
        else if (var.isTemporary()) {
            // Pseudo POUs may not declare temporaries, whatever the storage class.
            if (currentPouType == PouTypeEnum.PSEUDO_POU) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Temp variables cannot be declared in pseudo POUs");
            }
            
            if (var.isRetain() || var.isPersistent() || var.isRetainPersistent()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "A Temp Variable cannot have any special storage class");
            }
            
            // Outside functions, a constant temporary is reported. The message is the same as for
            // retentive temporaries.
            if(currentPouType != PouTypeEnum.FUNCTION) {
            	if(var.isConstant()) {
            		reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
            					"A Temp Variable cannot have any special storage class");
            	}
            }

            //Check edges
            if (!var.hasNoEdge()) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "Temp variables cannot have edges");
            }
        }

        //Check located variables
        if (var.isMappedToIo()) {
            // Located variables are checked whatever their symbol class. In a function they are
            // reported, and a retentive or constant storage class is reported too.
            if (currentPouType == PouTypeEnum.FUNCTION) {
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "A located variable cannot be declared in a function");
            }

            //Check storage class
            if (var.isRetain() || var.isPersistent() || var.isRetainPersistent() || var.isConstant()) {
                // Together with the exemption at the top of this method, this lets a mapped
                // variable be NON_RETAIN without any report.
                reportNodeProblem(var, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                "A located Variable cannot have any special storage class");
            }
        }
    }
    
	/*
	 * checks only string symbol 
	 */
	private boolean checkSymbolType(ASymbol symbol) {
	    // Only the symbol's type is checked. Nothing else about the symbol is examined.
	    return checkStringType(symbol.getType());
	}
	
	/*
	 * checks for correct string types. string types are currently not supported.  
	 */
	private boolean checkStringType(IType type) {
	    // Starts at false, so a null type or a null qualifier returns false without adding any
	    // problem.
	    boolean isValidType = false;
        // Types with no qualifier are neither checked nor reported.
        if (type != null && type.getTypeQualifier() != null) {
            if(type.getTypeQualifier().getTypeData() == ETypeData.STRING)  {
                isValidType = false;
            } 
            else if (type.getTypeQualifier().getTypeData() == ETypeData.WSTRING) {
                isValidType = false;
            }
            else {
            	isValidType = true;
            }
            
            // STRING and WSTRING are the only type data values that are rejected. Any other value
            // makes the method return true.
            if(isValidType == false) {
            	 String tName = type.getTypeName();
            	 // Implicit types have no meaningful name of their own, so the message uses the
            	 // qualifier's name instead.
            	 if(type.isImplicit()) {
            		tName = type.getTypeQualifier().getName(); 
            	 }
            	 // The problem is added directly and is not attached to any node, unlike the
            	 // reportNodeProblem calls elsewhere.
            	 Problem prob = new Problem();
            	 prob.setProblemType(EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY);
            	 prob.setErrorText(String.format("[Error] %s is a currently not supported type",tName));
            	 this.addProblem(prob);
            }
        }
		return isValidType;
	}
}
