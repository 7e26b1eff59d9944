/*
 * Static helpers that link the compliance rules set up for a project to the errors the AST checks
 * report. Rule types are mapped to error types and error codes and back. For each query, the
 * project of the AstController's root is looked up and its ComplianceController supplies the rule,
 * whose state decides whether a check runs and what severity its errors get. A missing project or
 * rule is treated as IGNORE. The class also filters parse elements by protection status and tells
 * whether an error code name belongs to a compliance rule.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.custom.NonProtectedPElemFilter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ComplianceRuleErrorUtil
{
   public static final String CODING_RULE_SUPPRESS_ALL = "{codingRuleSuppressAll}";

   /**
    * Maps each of the eleven rule types to its error type, and is the inverse of toCRuleType for
    * those eleven. Any other type falls out of the switch and gives null. A null argument throws
    * NullPointerException, since a switch on an enum dereferences it.
    */
   public static ErrorType getErrorType(CRuleType type)
   {
      switch (type)
      {
      case CODE_REVIEW:
         return ErrorType.NotReviewed;
      case GLOBAL_VARIABLE_COMMENT:
         return ErrorType.GlobalVarCommeted;
      case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS:
         return ErrorType.GlobalWrittenToInFB;
      case HEADER_COMMENT:
         return ErrorType.MissingHeaderComment;
      case LD_POU_MAX_DIAGRAM_SIZE:
         return ErrorType.LDMaxSizeExceeded;
      case LOCATED_OUTPUT_WRITTEN_TO_ONCE:
         return ErrorType.POVarWrittenToMultipleTimes;
      case LOCATED_VARIABLE_COMMENT:
         return ErrorType.LocVarCommeted;
      case POU_MAX_INPUTS_AND_OUTPUTS:
         return ErrorType.MaxIOsExceeded;
      case POU_MAX_LOCALS:
         return ErrorType.MaxLocalsExceeded;
      case POU_MAX_OVERALL_LINES:
         return ErrorType.MaxLinesExceeded;
      case VARIABLE_NAME_FORMAT:
         return ErrorType.VariableNameFormat;
      }
      return null;
   }

   /**
    * Gives the error codes a rule type can raise. CODE_REVIEW and LD_POU_MAX_DIAGRAM_SIZE give two
    * codes each, and the other listed types give one. Unlisted types give an empty collection
    * rather than null, unlike the ErrorType overload. Some results are immutable singletons, so
    * callers should treat every result as read-only.
    */
   public static Collection<ErrorCodes> getErrorCodes(CRuleType type)
   {
      switch (type)
      {
      case CODE_REVIEW:
         // A capacity of 2 with load factor 1 holds exactly the two codes without resizing.
         Collection<ErrorCodes> reviewErrorCodes = new HashSet<>(2, 1);
         reviewErrorCodes.add(ErrorCodes.CRULE_NOT_REVIEWED);
         reviewErrorCodes.add(ErrorCodes.CRULE_NOT_RE_REVIEWED);
         return reviewErrorCodes;
      case GLOBAL_VARIABLE_COMMENT:
         return Collections.singleton(ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT);
      case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS:
         return Collections.singleton(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
      case HEADER_COMMENT:
         return Collections.singleton(ErrorCodes.CRULE_MISSING_HEADER_COMMENT);
      case LD_POU_MAX_DIAGRAM_SIZE:
         Collection<ErrorCodes> ldErrorCodes = new HashSet<>(2, 1);
         ldErrorCodes.add(ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
         ldErrorCodes.add(ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED);
         return ldErrorCodes;
      case LOCATED_OUTPUT_WRITTEN_TO_ONCE:
         return Collections.singleton(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
      case LOCATED_VARIABLE_COMMENT:
         return Collections.singleton(ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT);
      case POU_MAX_INPUTS_AND_OUTPUTS:
         return Collections.singleton(ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED);
      case POU_MAX_LOCALS:
         return Collections.singleton(ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED);
      case POU_MAX_OVERALL_LINES:
         return Collections.singleton(ErrorCodes.CRULE_MAX_LINES_EXCEEDED);
      case VARIABLE_NAME_FORMAT:
         return Collections.singleton(ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
      }
      return Collections.emptyList();
   }

   /**
    * Reverse of getErrorCodes(CRuleType): both LD codes map back to LD_POU_MAX_DIAGRAM_SIZE. Any
    * code not listed gives null, and isComplianceError relies on that null to answer false.
    */
   public static CRuleType getCRuleType(ErrorCodes errorCode)
   {
      switch (errorCode)
      {
      case CRULE_GLOBAL_MISSING_COMMENT:
         return CRuleType.GLOBAL_VARIABLE_COMMENT;
      case CRULE_GLOBAL_WRITTEN_TO_IN_FB:
         return CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;
      case CRULE_LD_MAX_ELEMENTS_EXCEEDED:
      case CRULE_LD_MAX_NETWORKS_EXCEEDED:
         return CRuleType.LD_POU_MAX_DIAGRAM_SIZE;
      case CRULE_LOCVAR_MISSING_COMMENT:
         return CRuleType.LOCATED_VARIABLE_COMMENT;
      case CRULE_MAX_IO_VARIABLES_EXCEEDED:
         return CRuleType.POU_MAX_INPUTS_AND_OUTPUTS;
      case CRULE_MAX_LINES_EXCEEDED:
         return CRuleType.POU_MAX_OVERALL_LINES;
      case CRULE_MAX_LOCAL_VARIABLES_EXCEEDED:
         return CRuleType.POU_MAX_LOCALS;
      case CRULE_MISSING_HEADER_COMMENT:
         return CRuleType.HEADER_COMMENT;
      case CRULE_NOT_REVIEWED:
         return CRuleType.CODE_REVIEW;
      case CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES:
         return CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE;
      case CRULE_VARIABLE_NAME_FORMAT:
         return CRuleType.VARIABLE_NAME_FORMAT;
      default:
         return null;
      }
   }

   /**
    * Copies the rule's attribute entries into a new map. Collectors.toMap throws
    * IllegalStateException on a duplicate key and NullPointerException on a null value. Gives an
    * empty map when no project or rule is found.
    */
   public static Map<String, Object> getErrorAttributes(AstController controller, ErrorType errorType)
   {
      Optional<ComplianceRule> ruleOpt = findComplianceRuleForErrorType(controller, errorType);

      if (ruleOpt.isPresent())
      {
         return ruleOpt.get().getAttributes().stream().collect(Collectors.toMap(Entry::getKey, Entry::getValue));
      }

      return Collections.emptyMap();
   }

   /**
    * A rule counts as active in any state other than IGNORE. Because getRuleState turns a missing
    * project or rule into IGNORE, those cases are inactive too. For example, a rule in state
    * WARNING gives true.
    */
   public static boolean isCRuleActive(AstController controller, ErrorType errorType)
   {
      return getRuleState(controller, errorType) != CRuleState.IGNORE;
   }

   /**
    * Unlike isCRuleActive, this checks every rule type rather than one. It returns false when the
    * AST root has no project.
    */
   public static boolean isAnyCRuleActive(AstController controller)
   {
      Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(controller.getAstRoot());
      if (project.isPresent())
      {
         ComplianceController complianceController = CRModelPlugin.getDefault().getCRuleController(project.get());

         // A type for which the controller returns no rule counts as inactive.
         Predicate<CRuleType> active = cru -> {
            ComplianceRule rule = complianceController.getCRule(cru);

            if (rule != null)
            {
               return rule.getState() != CRuleState.IGNORE;
            }

            return false;
         };

         // anyMatch stops at the first rule type whose rule is not IGNORE.
         return CRuleType.VALUES.stream().anyMatch(active);
      }

      return false;
   }

   /**
    * The state of the error type's rule becomes a severity via toSeverity, so IGNORE and a missing
    * rule both give WARNING. The error's code must be an ErrorCodes, or the cast throws
    * ClassCastException. ErrorCodes is an enum, so setSeverity changes state held by the constant
    * itself, which every error carrying that code shares.
    */
   public static void setSeverityOnError(AstController controller, ErrorType errorType, TextError error)
   {
      Severity severity = toSeverity(getRuleState(controller, errorType));
      ((ErrorCodes) error.getCode()).setSeverity(severity);
   }

   private static Optional<ComplianceRule> findComplianceRuleForErrorType(AstController controller, ErrorType errorType)
   {
      // toCRuleType gives null for error types outside its eleven cases, and that null is passed
      // on as the rule type.
      CRuleType cRuleType = toCRuleType(errorType);
      return findComplianceRule(controller, cRuleType);
   }

   /**
    * The controller is fetched from the plugin on every call, so each lookup reflects the
    * project's current rule set.
    */
   private static Optional<ComplianceRule> findComplianceRule(AstController controller, CRuleType ruleType)
   {
      Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(controller.getAstRoot());

      if (project.isPresent())
      {
         ComplianceController complianceController = CRModelPlugin.getDefault()
                  .getCRuleController(project.get());
         // A type whose rule the controller does not return gives an empty result, as
         // isAnyCRuleActive likewise treats a null rule.
         return Optional.ofNullable(complianceController.getCRule(ruleType));
      }

      return Optional.empty();
   }

   private static CRuleState getRuleState(AstController controller, ErrorType errorType)
   {
      Optional<ComplianceRule> ruleOpt = findComplianceRuleForErrorType(controller, errorType);
      // An absent rule is reported as IGNORE, which is what makes isCRuleActive false and
      // toSeverity fall back to WARNING.
      return ruleOpt.isPresent() ? ruleOpt.get().getState() : CRuleState.IGNORE;
   }

   /**
    * Only ERROR maps to ERROR. WARNING, IGNORE and any other state map to WARNING.
    */
   private static Severity toSeverity(CRuleState state)
   {
      switch (state)
      {
      case ERROR:
         return Severity.ERROR;
      case WARNING:
         return Severity.WARNING;
      default:
         return Severity.WARNING;
      }
   }

   private static CRuleType toCRuleType(ErrorType errorType)
   {
      switch (errorType)
      {
      case GlobalVarCommeted:
         return CRuleType.GLOBAL_VARIABLE_COMMENT;
      case GlobalWrittenToInFB:
         return CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;
      case LDMaxSizeExceeded:
         return CRuleType.LD_POU_MAX_DIAGRAM_SIZE;
      case LocVarCommeted:
         return CRuleType.LOCATED_VARIABLE_COMMENT;
      case MaxIOsExceeded:
         return CRuleType.POU_MAX_INPUTS_AND_OUTPUTS;
      case MaxLinesExceeded:
         return CRuleType.POU_MAX_OVERALL_LINES;
      case MaxLocalsExceeded:
         return CRuleType.POU_MAX_LOCALS;
      case MissingHeaderComment:
         return CRuleType.HEADER_COMMENT;
      case NotReviewed:
         return CRuleType.CODE_REVIEW;
      case POVarWrittenToMultipleTimes:
         return CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE;
      case VariableNameFormat:
         return CRuleType.VARIABLE_NAME_FORMAT;
      default:
         return null;
      }
   }

   /**
    * Merges the codes of all the given error types into one HashSet, so duplicates collapse. For
    * example, LDMaxSizeExceeded plus MaxLinesExceeded gives three codes. The result is a new
    * mutable set even when it is empty.
    */
   public static Collection<ErrorCodes> getErrorCodes(Collection<ErrorType> errorTypes)
   {
      Collection<ErrorCodes> result = new HashSet<>();
      for (ErrorType type : errorTypes)
      {
         Collection<ErrorCodes> codes = getErrorCodes(type);
         // The single-type overload returns null for unmapped error types, and those are skipped
         // here.
         if (codes != null)
            result.addAll(codes);
      }
      return result;
   }

   /**
    * NotReviewed yields only CRULE_NOT_REVIEWED here, while the CRuleType overload for CODE_REVIEW
    * also includes CRULE_NOT_RE_REVIEWED. LDMaxSizeExceeded gives a new mutable list of its two
    * codes. Unlisted types give null, not an empty collection.
    */
   public static Collection<ErrorCodes> getErrorCodes(ErrorType type)
   {
      switch (type)
      {
      case VariableNameFormat:
         return Collections.singletonList(ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
      case GlobalVarCommeted:
         return Collections.singletonList(ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT);
      case NotReviewed:
         return Collections.singletonList(ErrorCodes.CRULE_NOT_REVIEWED);
      case GlobalWrittenToInFB:
         return Collections.singletonList(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
      case POVarWrittenToMultipleTimes:
         return Collections.singletonList(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
      case MaxLinesExceeded:
         return Collections.singletonList(ErrorCodes.CRULE_MAX_LINES_EXCEEDED);
      case LDMaxSizeExceeded:
         List<ErrorCodes> result = new ArrayList<>();
         result.add(ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
         result.add(ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED);
         return result;
      case MaxIOsExceeded:
         return Collections.singletonList(ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED);
      case MaxLocalsExceeded:
         return Collections.singletonList(ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED);
      case LocVarCommeted:
         return Collections.singletonList(ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT);
      case MissingHeaderComment:
         return Collections.singletonList(ErrorCodes.CRULE_MISSING_HEADER_COMMENT);
      default:
         break;
      }
      return null;
   }

   /**
    * Returns the elements that pass NonProtectedPElemFilter as a set, so input order is lost and
    * equal elements merge. The protection map is only handed to the filter when the AST root has a
    * project with a non-null model. Otherwise the filter runs without a map.
    */
   public static Collection<PElem> removeProtectedTypes(Collection<PElem> typesToFilter, AstController controller,
            IIEC1131DataService dataService)
   {
      NonProtectedPElemFilter protectedFilter = new NonProtectedPElemFilter(controller);
      Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(controller.getAstRoot());
      if (iPasProject.isPresent())
      {
         Project model = iPasProject.get().getModel();
         if (model != null)
         {
            // Element ids are gathered into a set, so the data service is asked once per distinct
            // id.
            Map<String, Integer> protectionMap = dataService.getProtectionStatusForIDs(model,
                     typesToFilter.stream().map(PElem::getId).collect(Collectors.toSet()));
            protectedFilter.setProtectionStatusMap(protectionMap);
         }
      }

      return typesToFilter.stream().filter(protectedFilter).collect(Collectors.toSet());
   }

   /**
    * Enum.valueOf throws IllegalArgumentException for a name that matches no constant, and that is
    * caught to give false. A null name throws NullPointerException, which is not caught. For
    * example, "CRULE_MAX_LINES_EXCEEDED" maps to POU_MAX_OVERALL_LINES and gives true.
    */
   public static boolean isComplianceError(String errorCode)
   {
      try
      {
         return getCRuleType(ErrorCodes.valueOf(errorCode)) != null;
      }
      catch (IllegalArgumentException e)
      {
         return false;
      }
   }
}
