package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.SafePOUCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefLinkGetter;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.SuppressedTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PPragma;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class POVarWrittenToMultipleTimes extends ErrorSetter {

  /**
   * Keyed by the variable declaration; each list holds the distinct references that write it, in
   * the order they were found.
   */
  private HashMap<TextNode, ArrayList<PVariableReference>> _writeMap = new HashMap<>();
  private Map<PElem, Boolean> _elemSafetyMap = new HashMap<>();
  /**
   * References that conflicted with another write of the same declaration; only these can be
   * reported in postIterate.
   */
  private Set<PVariableReference> _refsInPotentialError = new HashSet<>();

  public POVarWrittenToMultipleTimes(AstController astCtrler) {
    super(astCtrler);
  }

  private boolean isCRuleActive() {
    return ComplianceRuleErrorUtil.isCRuleActive(_astCtrler, ErrorType.POVarWrittenToMultipleTimes);
  }

  @Override
  protected void postIterate() {
    super.postIterate();
    Set<PElem> protectedTypes = new HashSet<PElem>();
    Iterator<Entry<TextNode, ArrayList<PVariableReference>>> writerIt = _writeMap.entrySet().iterator();
    IIEC1131DataService ddtService = PASServicePlugin.<IIEC1131DataService> getPASService(IIEC1131DataService.class.getName());
    
    while (writerIt.hasNext()) {
      Entry<TextNode, ArrayList<PVariableReference>> entry = writerIt.next();
      List<PVariableReference> writerVarRefs = new ArrayList<>(entry.getValue());
      // Works on a copy so the recorded writers stay intact; writers that never conflicted are
      // dropped before any POU is looked at.
      writerVarRefs.retainAll(_refsInPotentialError);
      // Evaluate the POUs for writers of this variable.
      Set<PElem> writerPOUs = writerVarRefs
          .stream()
          .map(ref -> Utilities.getContainingElem(ref))
          .filter(Objects::nonNull)
          .collect(Collectors.toSet());
      
      // protectedTypes is shared across all entries, so the collector sees the same set for every
      // declaration in this pass.
      updateSafetyMap(protectedTypes, writerPOUs);
      // The map only holds a value for POUs that updateSafetyMap visited; a POU skipped after the
      // first safe one gives null and does not count as TRUE.
      if (!writerPOUs.stream().anyMatch(pou -> _elemSafetyMap.get(pou) == Boolean.TRUE)) {
        // No writing POU contains safety code; nothing to report.
        continue;
      }
      
      // Report only the writers located in POUs that remain after removing protected types.
      Collection<PElem> pous = ComplianceRuleErrorUtil.removeProtectedTypes(writerPOUs, _astCtrler, ddtService);
      for (PVariableReference ref : writerVarRefs) {
        if (pous.contains(Utilities.getContainingElem(ref))) {
          createOutputVarWrittenToMultipleTimesError(ref);
        }
      }
    }
    // The maps are cleared after reporting so the next pass starts empty; a second postIterate
    // without a new walk reports nothing.
    _writeMap.clear();
    _refsInPotentialError.clear();
    _elemSafetyMap.clear();
  }

  private void updateSafetyMap(Collection<PElem> protectedTypes, Set<PElem> pous) {
    SafePOUCollector safetyCollector = new SafePOUCollector(protectedTypes);
    for (PElem pou : pous) {
      if (_elemSafetyMap.containsKey(pou)) {
        continue;
      }
      // The collector is reused, so it must be reset before each POU, or a safe result from the
      // previous POU would carry over.
      safetyCollector.reset();
      pou.apply(safetyCollector);
      boolean safe = safetyCollector.foundSafe();
      _elemSafetyMap.put(pou, safe);
      // One safe POU is enough for the anyMatch check in postIterate, so the remaining POUs are
      // left unclassified.
      if (safe) {
        break;
      }
    }
  }

  @Override
  public void setErrorsFromCollection() {
    HashSet<TextNode> writeCheckElems = new HashSet<TextNode>();
    HashSet<PElem> writeModifiedtElems = new HashSet<PElem>();

    //Handle all changed variable references: collect their containing elems
    for (PVariableReference varRef : this._astCtrler.getDecorationManager().getChangedVarRefs()) {
      // Several changed references in one element collapse into a single entry, so each element is
      // walked only once.
      PElem containingElem = Utilities.getContainingElem(varRef);
      writeModifiedtElems.add(containingElem);
    }

    // for each element where the changed variables are located in
    for (PElem elem : writeModifiedtElems) {
      elem.apply(this);
    }

    //handle all globals
    this._astCtrler.getVariableDeclCollectorProxy().getAllGlobals().values()
        .forEach(globals -> globals.forEach(globalVar -> globalVar.getVariableRef()
            .forEach(varReferenceU -> processVarReference(varReferenceU, writeCheckElems))));
    // The set is only a local guard against walking the same node twice during the globals loop.
    writeCheckElems.clear();
    
    for (PExternalVariable externalVar : _astCtrler.getDecorationManager().getChangedExtVars()) {
      // An external variable without a global declaration has no write map entry, so its old
      // errors can only be removed here.
      if (externalVar.getGlobalDecl() == null) {
        // remove all previous created error for the varRef of the external variables
        externalVar.getExternalVariableRef()
            .forEach(varRef -> removeError(Utilities.reverseUpToContainingVarRef(varRef),
                ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES));
      }
    }
  }

  /**
   * Applies this visitor once to the IL operation, ST statement or LD node containing the given reference.
   * @param varReference the variable reference to process
   * @param writeCheckElems the nodes that were already visited
   */
  private void processVarReference(PVariableReference varReference, HashSet<TextNode> writeCheckElems) {
    // find the elem where the current variable is written
    TextNode containingElem = Utilities.reverseUpToILOperationSTStatementORPLDNode(varReference);

    // The null check runs after the contains lookup; a null node is never walked or added.
    if (!writeCheckElems.contains(containingElem) && containingElem != null) {
      // walk the elem to gather all write relevant variable usages
      containingElem.apply(this);
      writeCheckElems.add(containingElem);
    }
  }

  @Override
  public void caseAExternalVariables(AExternalVariables node) {
    if (node.getExternalVariable() != null) {
      // A fresh set per external variables node, so a node already walked from another section may
      // be walked again here.
      HashSet<TextNode> writeCheckElems = new HashSet<TextNode>();
      for (PExternalVariable externalVariable : (LinkedList<PExternalVariable>) node.getExternalVariable()) { // all externalVariable in the list
        
        if (externalVariable.getGlobalDecl() != null) { // if the externalVariable is declared.
          if (externalVariable.getGlobalDecl().getVariableRef() != null) {

            for (PVariableReference VarReferenceU : externalVariable.getGlobalDecl().getVariableRef()) {

              // find the containing parent and check variables inside the elem
              processVarReference(VarReferenceU, writeCheckElems);
            }
          }
        }
      }
      writeCheckElems.clear();
    }
  }

  //#region Check statements for write access on variables per ST, IL and LD
  //Different ways and locations to assign values:
  // assignment on variable expressions
  // call parameters (input, output, in-out)
  // IL and LD operations per operand
  
  @Override
  public void caseAAssignmentStatement(AAssignmentStatement node) {
    if (!isCRuleActive()) {
      return;
    }
    // Children are walked first, so writes nested in the statement are recorded before the target
    // of the assignment.
    super.caseAAssignmentStatement(node);
    if (node.getVariableReference() != null) {
      checkWriteCountForVariable(node.getVariableReference());
    }
  }

  @Override
  public void caseAInputParamAssignment(AInputParamAssignment node) {
    if (!isCRuleActive()) {
      return;
    }
    if (node.getValue() != null) {
      // remove previous set error
      // if the right side does not use any variable, such as "Ton_1(PT:=TIME#0ms)",
      // the VariableRefDeclWithRoleVisitor is not applied.
      
      VariableRefDeclWithRoleVisitor varRefRoleDeclVisitor = null;
      PVariableReference varRefU = null; //usage reference
      // the value is an AVariableExpression only if it consists of a single variable reference,
      // such as "VAR1", "VAR1.COMP1" or "VAR1[1]"; for (PT:=VAR1+ VAR2) it is not.
      
      if (node.getValue() instanceof AVariableExpression) {
        // get the reference to the variable
        varRefU = ((AVariableExpression)node.getValue()).getVariableReference();
        if ( varRefU != null ) {   
          varRefRoleDeclVisitor = new VariableRefDeclWithRoleVisitor();
          varRefU.apply(varRefRoleDeclVisitor);
          // remove previous created error
          errorRemover(varRefRoleDeclVisitor.getVariableDecl(),varRefU);        
        }
      }
      
      VarContextGetter getterU = null;
      // marks what is written to
      if (node.getPouParameterVarDecl() != null) {
        getterU = new VarContextGetter();
        // get the var context from the parent of the parameter declaration
        node.getPouParameterVarDecl().parent().apply(getterU);
      }

      // An input argument counts as a write only when the parameter is declared VAR_IN_OUT; plain
      // inputs are only read.
      if (node.getPouParameterVarDecl() != null 
          && getterU != null
          && getterU.getVariableContext() != null
          && (getterU.getVariableContext().equals(VariableContext.IN_OUT_VAR))) {
        // the rhs operand is passed to an in_out variable, so it is written as well.
        if ( varRefU!= null ) {   
          // Update the visitor for variable usage and write access count update
          checkWriteCountForVariable(varRefU);
        }
      }

    }
  }

  @Override
  public void caseAOutputParamAssignment(AOutputParamAssignment node) {
    if (isCRuleActive()) {
      checkWriteCountForVariable(node.getValue());
    }
  }

  @Override
  public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
    if (isCRuleActive()) {
      checkWriteCountForVariable(node.getValue());
    }
  }

  @Override
  public void caseAStoreIlOperation(AStoreIlOperation node) {
    // The IL store, set and reset operations do not check the rule themselves; checkOperand does.
    if (node.getOperand() != null) {
      checkOperand(node.getOperand());
    }
  }
  
  @Override
  public void caseAStorenotIlOperation(AStorenotIlOperation node) {
    if (node.getOperand() != null) {
      checkOperand(node.getOperand());
    }
  }

  @Override
  public void caseASetIlOperation(ASetIlOperation node) {
    if (node.getOperand() != null) {
      checkOperand(node.getOperand());
    }
  }

  @Override
  public void caseAResetIlOperation(AResetIlOperation node) {
    if (node.getOperand() != null) {
      checkOperand(node.getOperand());
    }
  }

  @Override
  public void caseAOutputIlParam(AOutputIlParam node) {
    if (isCRuleActive() && node.getValue() != null) {
      checkWriteCountForVariable(node.getValue());
    }
  }
  
  @Override
  public void caseANoutputIlParam(ANoutputIlParam node) {
    if (isCRuleActive() && node.getValue() != null) {
      checkWriteCountForVariable(node.getValue());
    }
  }

  @Override
  public void caseAInputIlParam(AInputIlParam node) {
    if (!isCRuleActive()) {
      return;
    }
    //Input or In_out parameter call
    if (node.getOperand() instanceof AVariableOperand) {
      AVariableOperand rvalueVar = (AVariableOperand)node.getOperand();
      VariableRefDeclWithRoleVisitor varRefRoleDeclVisitor = new VariableRefDeclWithRoleVisitor();
      // getVariableReference is not null-checked here, unlike in caseAInputParamAssignment.
      rvalueVar.getVariableReference().apply(varRefRoleDeclVisitor);
      // remove previous created error
      errorRemover(varRefRoleDeclVisitor.getVariableDecl(),rvalueVar.getVariableReference());        
      
      if (node.getPouParameterVarDecl() != null) {
        // marks what is written to
        VarContextGetter getterU = new VarContextGetter();
        // get the var context from the parent of the parameter declaration
        node.getPouParameterVarDecl().parent().apply(getterU);
        if (getterU.getVariableContext() != null && getterU.getVariableContext().equals(VariableContext.IN_OUT_VAR)) {
          // Update the visitor for variable usage and write access count update
          checkWriteCountForVariable(rvalueVar.getVariableReference());
        }
      }
    }
  }

  /**
   * All coil and output LD nodes write their operand; only operands given as an AOperandIdable are
   * checked.
   */
  public void caseANCoilLDNode(ANCoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable opIdable = (AOperandIdable) node.getIdable();
      POperand op = opIdable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseACoilLDNode(ACoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseASCoilLDNode(ASCoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseARSCoilLDNode(ARSCoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
    if (node.getIdable() instanceof AOperandIdable) {
      AOperandIdable idable = (AOperandIdable) node.getIdable();
      POperand op = idable.getOperand();
      if (op != null) {
        checkOperand(op);
      }
    }
  }

  private void checkOperand(POperand op) {
    if (op instanceof AVariableOperand) {
      //check if crule is active
      if (isCRuleActive()) {
        checkWriteCountForVariable(((AVariableOperand) op).getVariableReference());
      }
    }
  }

  /**
   * this method records a write access to a located output variable and compares it with the
   * write accesses already recorded for the same declaration:
   * <br> (1) array element accesses with the same link tail
   * <br> (2) array element access against a reference of array type
   * <br> (3) structure element accesses to the same element
   * <br> (4) plain variable accesses
   * @param varRef the written variable reference
   */
  private void checkWriteCountForVariable(PVariableReference varRef) {

    // find the variable declaration of the write access
    VariableRefDeclWithRoleVisitor varRefUsageDeclVisitor = new VariableRefDeclWithRoleVisitor();
    varRef.apply(varRefUsageDeclVisitor);
    
    // remove previous created error
    errorRemover(varRefUsageDeclVisitor.getVariableDecl(),varRef);        

      UserDefinedResolver userDefinedResolver = new UserDefinedResolver(_astCtrler);
      // only located output variables are checked
      if ( varRefUsageDeclVisitor.getVarContext() != null 
          &&  varRefUsageDeclVisitor.isLocatedOutPut() ) {
        VariableRefLinkGetter linkGetterU = new VariableRefLinkGetter();
        varRef.apply(linkGetterU);
        Link l = linkGetterU.getLink();
        // A reference without a link cannot be compared by address and is not recorded.
        if (l != null) {
          if(_writeMap.containsKey(varRefUsageDeclVisitor.getVariableDecl()) ) {
            // skip a reference that is already recorded
            if(!_writeMap.get(varRefUsageDeclVisitor.getVariableDecl()).contains(varRef)) {

              // compare with every other write access already found for this declaration
              for (PVariableReference alreadyFoundRef : _writeMap.get(varRefUsageDeclVisitor.getVariableDecl()) ) {

                // The link getter is reused for each earlier reference; l still holds the link of
                // varRef from the first call.
                linkGetterU.reset(alreadyFoundRef);
                alreadyFoundRef.apply(linkGetterU);
                
                if(l.isArrayElement()) { 
                  if(linkGetterU.getLink().isArrayElement()) {

                    // both are array element accesses, e.g.
                    // varRef1[3] and varRef1[3]
                    // varRef1[3].MEM1 and varRef1[3].MEM1.Mem2
                    // compare the links and the sub structure
                    
                    if( compareArrayElem(linkGetterU.getLink(), l, alreadyFoundRef, varRef)) {
                      locOutputVarWrittenToMultipleTimesError(varRef);
                      locOutputVarWrittenToMultipleTimesError(alreadyFoundRef);
                    }
                  } else {
                    // the already found ref may write the whole array
                    if( isVarRefOfArrayType(alreadyFoundRef, userDefinedResolver) ) {
                      locOutputVarWrittenToMultipleTimesError(varRef);
                      locOutputVarWrittenToMultipleTimesError(alreadyFoundRef);
                    }
                  }
                } else {
                  // check if this reference writes a whole array

                  if( isVarRefOfArrayType(varRef, userDefinedResolver) ) {
                    locOutputVarWrittenToMultipleTimesError(varRef);
                    locOutputVarWrittenToMultipleTimesError(alreadyFoundRef);
                  } else {
                      // structure access (alreadyFoundRef1.StructElem):
                      // find the conflicting structure element and set error
                      if(varRef instanceof ASubVariableReference) {
                        if(((ASubVariableReference) varRef).getField() != null) {
                          if(new StructElemComparer().compareDDTElement(alreadyFoundRef, ((ASubVariableReference) varRef).getField())) {
                            locOutputVarWrittenToMultipleTimesError(varRef);
                            locOutputVarWrittenToMultipleTimesError(alreadyFoundRef);
                          }
                        }
                      } else {
                        // simple variable reference
                        locOutputVarWrittenToMultipleTimesError(varRef);
                        locOutputVarWrittenToMultipleTimesError(alreadyFoundRef);
                      }
                    
                  }
                }
              }
              
              // record this write access
              _writeMap.get(varRefUsageDeclVisitor.getVariableDecl()).add(varRef);
            }
          }
          else  {
            // The first write only opens the list; a conflict needs at least two distinct
            // references.
            _writeMap.put(varRefUsageDeclVisitor.getVariableDecl(), 
                new ArrayList<PVariableReference>(Arrays.asList(varRef)));
          }
        }
      } 
  }
  //#endregion

  private void errorRemover(PVariable variableUsageDecl, PVariableReference varRefUsage) {
    // With no entry for the declaration, the error is always removed; with an entry, only for a
    // reference not yet recorded.
    if (variableUsageDecl != null && _writeMap.get(variableUsageDecl) != null) {
      //Check if you have found the ref
      if(!_writeMap.get(variableUsageDecl).contains(varRefUsage)) {
        removeError(varRefUsage, ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
      }
    } else
      //if the declaration is not there, remove it.
      removeError(varRefUsage, ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
    
  }

  /**
   * this method resolves the type of the reference and the resolver determines if it is an array type
   * 
   * @param alreadyFoundRef
   *          a variable reference to check for being an array
   * @param userDefinedResolver
   *          the resolver to resolve the type
   * @return true if the type is array type, otherwise false
   */
  private boolean isVarRefOfArrayType(PVariableReference alreadyFoundRef, UserDefinedResolver userDefinedResolver) {
    // The declared type of the variable is checked first; a structure element reached through the
    // reference is checked second.
    if(alreadyFoundRef.getVariable() != null && alreadyFoundRef.getVariable().getType() != null) {
      //find varRef is completely an array...
      userDefinedResolver.resetValues();
      alreadyFoundRef.getVariable().getType().recogniseType(userDefinedResolver);
      if (userDefinedResolver.getAggregateType() instanceof AArrayType) {
        //there is an array
        return true;
      } 
    }
    if (alreadyFoundRef instanceof ASubVariableReference)    {
      PStructElemRef structElement = ((ASubVariableReference) alreadyFoundRef).getField();
      // check the type of the structure element
      if(structElement != null) {
        if(structElement.getType() != null) {
          userDefinedResolver.resetValues();
          structElement.getType().recogniseType(userDefinedResolver);
          if (userDefinedResolver.getAggregateType() instanceof AArrayType) {
            return true; //there is an array
          }
        }
      }
    }
    return false;
  }

  /**
   * this method checks whether two array element accesses write the same element
   * 
   * @param link the array element link of otherVarRef.
   * @param otherlink the array element link of varRef.
   * @param otherVarRef an array variable reference already found.
   * @param varRef the array variable reference to compare with.
   * @return true if the link tails are equal and, where both have a sub structure, the structure elements match.
   */
  private boolean compareArrayElem(Link link, Link otherlink, PVariableReference otherVarRef, PVariableReference varRef) {
    // only if both have sub variable references, check that they go to the same structure element.
    if(link.getTail().equals(otherlink.getTail())) {
      PVariableReference subVarRefU = ((AArrayVariableReference)otherVarRef).getVariableReference();
      PVariableReference subVarRefOther = ((AArrayVariableReference)varRef).getVariableReference();

      if(subVarRefOther instanceof ASubVariableReference
          && subVarRefU instanceof ASubVariableReference
          ) {
        //compare sub elements they matches ?
        StructElemComparer comparer = new StructElemComparer();
        // The field of varRef's sub reference is compared against otherVarRef as a whole.
        if(comparer.compareDDTElement(otherVarRef, ((ASubVariableReference)subVarRefOther).getField()) ){
          return true;
        }
      } else {
        // at least one of them has no sub element
        return true;
      }
    }
    return false;
  }

  private void createOutputVarWrittenToMultipleTimesError(PVariableReference varRef) {
      ArrayList<String> errorParams = new ArrayList<String>();
      VariableReferenceNameGetter varNameGetter = new VariableReferenceNameGetter();
      varRef.apply(varNameGetter);
      // Without a name the reference gets no error at all, so it stays silent even if it
      // conflicted.
      if (varNameGetter.getName() != null) {
        errorParams.add(varNameGetter.getName().getText());
        errorParams.add(Utilities.getContainingPElemName(varRef));

        TextError newTextError;
        if (Utilities.isGraphLanguage(varRef)) {
          //LD and FBD expression location
          PIdable pldNode = Utilities.ReverseUpToPIdableLDNode(varRef);
          newTextError = new IdableTextError(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES, errorParams, pldNode.getNodeId().getText());
          
          // Inside SFC nodes or parameters the node id alone is too coarse, so a text position is
          // added.
          if(Utilities.ReverseUpToPSfcNodeOrParameter(varRef) != null) {
            newTextError.setPosition(Utilities.createTextPositionFromNode(varRef));
          }
        } else { // ST and IL for program organization units
          TextPosition position = Utilities.createTextPositionFromNode(varRef);
          newTextError = new TextError(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES, errorParams, position);
        }
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.POVarWrittenToMultipleTimes, newTextError);
        
        //Check for suppression to upgrade the error to SuppressedTextError
        Supplier<Integer> lineGetter = Utilities.isGraphLanguage(varRef) ?
            new ErrorByRungLineSupplier(varRef) :
            () -> Integer.valueOf(varRef.getLine());
        
        // A suppressed error is still attached, wrapped, so it remains visible as suppressed
        // instead of being dropped.
        if (hasSuppressionPragmaFor(varRef, lineGetter)) {
          SuppressedTextError newSuppressedTextError = new SuppressedTextError(newTextError);
          varRef.addError(newSuppressedTextError);
        }
        else {
          varRef.addError(newTextError);
        }
      }
  }
  
  private boolean hasSuppressionPragmaFor(TextNode varRef, Supplier<Integer> lineGetter) {
    //Check for a pragma suppression directly above the CRule violating statement
    LinkedList<PPragma> pragmas = Utilities.reverseUpToPSection(varRef).getPragma();
    if (pragmas != null && !pragmas.isEmpty()) {
      int line = lineGetter.get().intValue();
      for (PPragma pragma : pragmas) {
        String text = pragma.getText() != null ? pragma.getText().toString() : "";
        // Whitespace is stripped, so "{ codingRuleSuppressAll }" matches as well.
        text = text.replaceAll("\\s", ""); //remove whitespace
        if ("{codingRuleSuppressAll}".equals(text) &&
            //Consider comments at a distance of one line above the assignment statement.
            pragma.getLineEnd() + 1 == line) {
          return true;
        }
      }
    }
    return false;
  }

  private void locOutputVarWrittenToMultipleTimesError(PVariableReference varRef) {
    // Recording only; whether an error is created is decided in postIterate.
    _refsInPotentialError.add(varRef);
  }

  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    // Don't walk through global declarations
  }

  @Override
  public void caseATypeSection(ATypeSection node) {
    // Don't walk through the type section
  }

  public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) { // don't walk through the unrecognised type

    //section
  }

  public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) { // don't walk through the unrecognised variable

    //section
  }

  @Override
  public void caseAVarSection(AVarSection node) {
    // do not assign / walk through any var sections.
  }

  @Override
  public void caseAInputVariables(AInputVariables node) {
    //do not use input variables as a writing access
  }

  @Override
  public void caseAOutputVariables(AOutputVariables node) {
    //do not use output variables as a writing access
  }

  @Override
  public void caseAOrdinaryVariables(AOrdinaryVariables node) {
    //do not use ordinary variables as a writing access
  }

  @Override
  public void caseAIOVariables(AIOVariables node) {
    //do not use IO variables as a writing access
  }

  @Override
  public void caseATempVariables(ATempVariables node) {
    //do not use temp variables as a writing access
  }
}
