package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.MappingRulesController;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;

/**
 * Collection of utility methods for the mapping editors.
 */
public class MappingTableUtils {

    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(MappingTableUtils.class);
    }

    /**
     * Validates the given variables.
     * One-to-One, One-to-Many or Many-to-One mappings are evaluated.
     * Many-To-Many mappings with different list sizes result in an error.
     *
     * @param feedback        the feedback form
     * @param type            the mapping type
     * @param firstVariables  the variables of the first commonViewer
     * @param secondVariables the variables of the second commonViewer
     * @return the validation result, or <code>null</code> if the combination is not handled.
     * Errors and warnings will also be added to the feedback form.
     */
    public static ValidationResult validate(Form feedback, MappingType type,
                                            List<IMAbstractVariable> firstVariables,
                                            List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        // remove DataSynch parents whose DataSynch subvariables are part of the same list
        firstVariables = removeDuplicateDataSynchs(firstVariables);
        secondVariables = removeDuplicateDataSynchs(secondVariables);
        switch (type) {
            case IO_IO:
                // IO_IO is the only case that passes the lists swapped: the second viewer's
                // variables arrive as firstVariables of validateIOIO, so its "one to many" error
                // branch fires when the second viewer has one variable and the first has several.
                ret = validateIOIO(feedback, secondVariables, firstVariables);
                break;
            case VAR_IO:
                ret = validateVARIO(feedback, firstVariables, secondVariables);
                break;
            case VAR_VAR:
                ret = validateVARVAR(feedback, firstVariables, secondVariables);
                break;
            case VAR_MODBUS:
                ret = validateVARMODBUS(feedback, firstVariables, secondVariables);
                break;
            case IO_MODBUS:
                ret = validateIOMODBUS(feedback, firstVariables, secondVariables);
                break;
            case VAR_PROFIBUS:
                ret = validateVARPROFIBUS(feedback, firstVariables, secondVariables);
                break;
            case IO_PROFIBUS:
                ret = validateIOPROFIBUS(feedback, firstVariables, secondVariables);
                break;
            case VAR_ETHIP:
                ret = validateVARETHIP(feedback, firstVariables, secondVariables);
                break;
            case IO_ETHIP:
                ret = validateIOETHIP(feedback, firstVariables, secondVariables);
                break;
            case VAR_PROFINET:
                ret = validateVARPROFINET(feedback, firstVariables, secondVariables);
                break;
            case IO_PROFINET:
                ret = validateIOPROFINET(feedback, firstVariables, secondVariables);
                break;
            case AGREE:
                ret = validateAGREE(feedback, firstVariables, secondVariables);
                break;
            // Unhandled mapping types leave ret at null, so callers must treat null as
            // "combination not validated" rather than as success.
            default:
        }
        // Cleared after every validation, whatever the mapping type, so array state collected
        // during one validate call does not leak into the next one.
        AvailabilityValidation.clearValidatedArrays();
        return ret;
    }

    /**
     * Additional {@code validate(...)} method, used for simple One-to-One mappings.
     *
     * @param first  the variable of the first commonViewer
     * @param second the variable of the second commonViewer
     * @return {@code validate(null, MappingType.getByAspectIDs, Collections.singletonList(first), Collections.singletonList(second))}
     */
    public static ValidationResult validate(IMAbstractVariable first, IMAbstractVariable second) {
        // The mapping type is derived from the aspect IDs of the two variables, so the argument
        // order decides which viewer each variable is treated as belonging to.
        MappingType type = MappingType.getByAspectIDs(first.getAspectID(), second.getAspectID());
        List<IMAbstractVariable> firstList = Collections.singletonList(first);
        List<IMAbstractVariable> secondList = Collections.singletonList(second);
        return validate(null, type, firstList, secondList);
    }

    /**
     * Additional {@code validate(...)} method, used for AGREE One-to-One mappings.
     *
     * @param first  the first variable of Standard viewer
     * @param second the second variable of Failsafe viewer
     * @param third  the third variable of Agree viewer
     * @return {@code validate(null, MappingType.AGREE, [first, second], Collections.singletonList(third))}
     */
    public static ValidationResult validateAgree(IMAbstractVariable first,
                                                 IMAbstractVariable second, IMAbstractVariable third) {
        // The order matters: validateAgree and apply(...AGREE...) read index 0 as the Standard
        // variable and index 1 as the Failsafe variable.
        List<IMAbstractVariable> firstTwo = new ArrayList<IMAbstractVariable>(2);
        firstTwo.add(first);
        firstTwo.add(second);
        List<IMAbstractVariable> last = Collections.singletonList(third);
        return validate(null, MappingType.AGREE, firstTwo, last);
    }

    /**
     * Removes all DataSynch elements from the list that are parents of another DataSynch element in the list.
     *
     * @param variables the list of variables to remove the duplicates from
     * @return the input argument, for convenience
     */
    private static List<IMAbstractVariable> removeDuplicateDataSynchs(
            List<IMAbstractVariable> variables) {
        // For the input list variables...
        // first filter only DataSynch elements in a new list...
        List<IMAbstractVariable> dataSynchs = new ArrayList<IMAbstractVariable>();
        // Null entries are skipped here but stay in the list; only DataSynch parents are ever
        // removed.
        for (IMAbstractVariable var : variables) {
            if (var != null && MappingLogicUtils.isDataSync(var)) {
                dataSynchs.add(var);
            }
        }
        // ... then check all resulting elements if they have a parent...
        List<IMAbstractVariable> removeList = new ArrayList<IMAbstractVariable>();
        for (IMAbstractVariable var : dataSynchs) {
            // Only nested DataSynch variables can make another entry redundant; a top-level
            // DataSynch is kept unless one of its own DataSynch descendants is also selected.
            if (var.isPartOfComplexVariable()) {
                // the variable has a parent! Check if the parent exists in the original list...
                List<IMAbstractVariable> parents = StructUtils.getAllVariableParents(var);
                for (IMAbstractVariable parent : parents) {
                    // ... and if the parent is a DataSynch as well,
                    // then the parent must be removed
                    if (dataSynchs.contains(parent) && !removeList.contains(parent)) {
                        removeList.add(parent);
                    }
                }
            }
        }
        // now remove all identified parents from the input list
        variables.removeAll(removeList);
        return variables;
    }

    private static ValidationResult validateAGREE(Form feedback, List<IMAbstractVariable> firstVariables,
                                                  List<IMAbstractVariable> secondVariables) {
        return validateAgreeMapping(feedback, firstVariables, secondVariables);
    }

    private static ValidationResult validateVARIO(Form feedback, List<IMAbstractVariable> firstVariables,
                                                  List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        // Equal sizes, including two empty lists, are checked first; two empty lists then reach
        // validateMatchingLists, whose results.get(0) throws on an empty result list.
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        // Lists of sizes 0 and n>1, or n>1 and 0, fall through every branch and return null.
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            // The single variable is always passed as the first argument to validateOneToMany, so
            // the lists are swapped for Many-to-One.
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToIoSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToIoSelectionError);
        }
        return ret;
    }

    private static ValidationResult validateVARMODBUS(Form feedback,
                                                      List<IMAbstractVariable> firstVariables,
                                                      List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToIoSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToIoSelectionError);
        }
        return ret;
    }

    private static ValidationResult validateVARPROFINET(Form feedback,
                                                        List<IMAbstractVariable> firstVariables,
                                                        List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToIoSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToIoSelectionError);
        }
        return ret;
    }

    private static ValidationResult validateVARPROFIBUS(Form feedback,
                                                        List<IMAbstractVariable> firstVariables,
                                                        List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToIoSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToIoSelectionError);
        }
        return ret;
    }

    private static ValidationResult validateVARETHIP(Form feedback,
                                                     List<IMAbstractVariable> firstVariables,
                                                     List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToIoSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToIoSelectionError);
        }
        return ret;
    }

    private static ValidationResult validateVARVAR(Form feedback,
                                                   List<IMAbstractVariable> firstVariables,
                                                   List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        // Unlike the I/O variants, VAR_VAR accepts only One-to-Many; several first variables
        // mapped to a single second variable are rejected.
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            addError(feedback, PluginTexts.VarToVarInputSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToVarInputSelectionError);
        } else if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.VarToVarInputOutputError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.VarToVarInputOutputError);
        }
        return ret;
    }

    private static ValidationResult validateIOIO(Form feedback, List<IMAbstractVariable> firstVariables,
                                                 List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        // Because of the swap in validate, here firstVariables are from the second viewer: a
        // single second-viewer variable mapped to several first-viewer variables is rejected,
        // while the reverse is accepted below.
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOToIOOutputSelectionError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOToIOOutputSelectionError);
        } else if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        } else if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOInputOutputError, IMessageProvider.ERROR, firstVariables.size(),
                    secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOInputOutputError);
        }
        return ret;
    }

    private static ValidationResult validateIOMODBUS(Form feedback,
                                                     List<IMAbstractVariable> firstVariables,
                                                     List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOInputOutputError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOInputOutputError);
        }
        return ret;
    }

    private static ValidationResult validateIOPROFIBUS(Form feedback,
                                                       List<IMAbstractVariable> firstVariables,
                                                       List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOInputOutputError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOInputOutputError);
        }
        return ret;
    }

    private static ValidationResult validateIOPROFINET(Form feedback,
                                                       List<IMAbstractVariable> firstVariables,
                                                       List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOInputOutputError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOInputOutputError);
        }
        return ret;
    }

    private static ValidationResult validateIOETHIP(Form feedback,
                                                    List<IMAbstractVariable> firstVariables,
                                                    List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = null;
        if (firstVariables.size() == secondVariables.size()) {
            return validateMatchingLists(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() == 1 && secondVariables.size() > 1) {
            return validateOneToMany(feedback, firstVariables, secondVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() == 1) {
            return validateOneToMany(feedback, secondVariables, firstVariables);
        }
        if (firstVariables.size() > 1 && secondVariables.size() > 1) {
            addError(feedback, PluginTexts.IOInputOutputError, IMessageProvider.ERROR,
                    firstVariables.size(), secondVariables.size(), false);
            ret = new ValidationResult(false, PluginTexts.IOInputOutputError);
        }
        return ret;
    }

    /**
     * Validates combinations that have the same number of LHS and RHS variables,
     * Both LHS and RHS variables should be of the same size, otherwise an exception might occur.
     * In the natural order of the elements (LHS[n] corresponds to RHS[n]) one to one mappings are tested.
     *
     * @param feedback        the feedback form
     * @param firstVariables  the LHS list
     * @param secondVariables the RHS list
     * @return the first error, otherwise the first warning, otherwise the first result.
     * Errors and warnings are added to the form.
     */
    private static ValidationResult validateMatchingLists(Form feedback,
                                                          List<IMAbstractVariable> firstVariables,
                                                          List<IMAbstractVariable> secondVariables) {
        ValidationResult ret;
        List<ValidationResult> results = new ArrayList<ValidationResult>();
        boolean error = false;
        boolean warning = false;
        // Sizes must be equal; a shorter second list makes secondVariables.get(i) throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < firstVariables.size(); i++) {
            // All pairs are validated before any message is shown, so an error in a later pair
            // takes priority over a warning in an earlier one.
            ValidationResult validationResult = MappingRulesController.getInstance().validate(
                    firstVariables.get(i), secondVariables.get(i));
            // A failed result counts as an error even if it also carries a warning string.
            if (!validationResult.isResult()) {
                error = true;
            } else if (validationResult.isResult() && (validationResult.getWarningString() != null)) {
                warning = true;
            }
            results.add(validationResult);
        }
        if (error) {
            // return the first found error
            for (ValidationResult result : results) {
                if (!result.isResult()) {
                    // Only the first error is shown in the form, although later pairs may have
                    // failed too.
                    addError(feedback, result.getErrorString(), IMessageProvider.ERROR,
                            firstVariables.size(), secondVariables.size(), false);
                    return result;
                }
            }
            // this should never happen, but if anyway, just return the first result
            return results.get(0);
        }
        if (warning) {
            // check all validationResults to find one which has a warning string
            for (ValidationResult result : results) {
                if (result.isResult() && (result.getWarningString() != null)) {
                    addError(feedback, result.getWarningString(), IMessageProvider.WARNING,
                            firstVariables.size(), secondVariables.size(), false);
                    return result;
                }
            }
            // this should never happen, so just return the first result
            return results.get(0);
        }
        // no errors and no warnings: return the first result
        ret = results.get(0);
        return ret;
    }

    /**
     * Validates combinations that have 1 LHS and more than 1 RHS or 1 RHS and more than 1 LHS.
     * The single variable is passed as the first list.
     *
     * @param feedback        the feedback
     * @param firstVariables  the single variable
     * @param secondVariables the variable list of at least 2 elements
     * @return the validation result. Errors and warnings are added to the form.
     */
    private static ValidationResult validateOneToMany(Form feedback,
                                                      List<IMAbstractVariable> firstVariables,
                                                      List<IMAbstractVariable> secondVariables) {
        // The rules controller receives the single variable in the first list; the order decides
        // which side the rule treats as the "one".
        ValidationResult ret = MappingRulesController.getInstance().validate(firstVariables, secondVariables);
        if (!ret.isResult()) {
            // Errors here are shown without the selection sizes, while warnings get them appended.
            addError(feedback, ret.getErrorString(), IMessageProvider.ERROR, firstVariables.size(),
                    secondVariables.size(), true);
        } else if (ret.isResult() && ret.getWarningString() != null) {
            addError(feedback, ret.getWarningString(), IMessageProvider.WARNING, firstVariables.size(),
                    secondVariables.size(), false);
        }
        return ret;
    }

    private static ValidationResult validateAgreeMapping(Form feedback,
                                                         List<IMAbstractVariable> firstVariables,
                                                         List<IMAbstractVariable> secondVariables) {
        ValidationResult ret = MappingRulesController.getInstance().validateAgree(firstVariables, secondVariables);
        if (!ret.isResult()) {
            addError(feedback, ret.getErrorString(), IMessageProvider.ERROR, firstVariables.size(),
                    secondVariables.size(), true);
        } else if (ret.isResult() && ret.getWarningString() != null) {
            addError(feedback, ret.getWarningString(), IMessageProvider.WARNING, firstVariables.size(),
                    secondVariables.size(), false);
        }
        return ret;
    }

    /**
     * Adds an error printed in the error bar
     *
     * @param feedback            the feedback form
     * @param errorText           the error message
     * @param errorLevel          the error level
     * @param firstVariablesList  the size of the LHS list
     * @param secondVariablesList the size of the RHS list
     * @param agree               if <code>false</code>, the selection sizes are appended to the message
     */
    public static void addError(Form feedback, String errorText, int errorLevel, int firstVariablesList,
                                int secondVariablesList, boolean agree) {
        if (!agree) {
            // With agree false, e.g. sizes 1 and 3, a second line built from the selection-sizes
            // text and those two numbers is appended.
            errorText += '\n' + NLS.bind(
                    com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts.ICMGeneralEditor_Selections,
                    firstVariablesList, secondVariablesList);
        }
        // The text is still built when the form is null or disposed, but nothing is shown; this is
        // how the overloads without a form validate silently.
        if (feedback == null || feedback.isDisposed()) {
            return;
        }
        // Levels other than the four IMessageProvider constants are ignored and leave the current
        // form message unchanged.
        switch (errorLevel) {
            case IMessageProvider.NONE:
                feedback.setMessage(errorText, IMessageProvider.NONE);
                break;
            case IMessageProvider.INFORMATION:
                feedback.setMessage(errorText, IMessageProvider.INFORMATION);
                break;
            case IMessageProvider.WARNING:
                feedback.setMessage(errorText, IMessageProvider.WARNING);
                break;
            case IMessageProvider.ERROR:
                feedback.setMessage(errorText, IMessageProvider.ERROR);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the mappings between the LHS and the RHS variables.
     *
     * @param project         the PAS project
     * @param type            the mapping type
     * @param firstVariables  the LHS variables
     * @param secondVariables the RHS variables
     */
    public static void apply(Project project, MappingType type, List<IMAbstractVariable> firstVariables,
                             List<IMAbstractVariable> secondVariables) {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
                "Mapping " + firstVariables + " to " + secondVariables); //$NON-NLS-1$//$NON-NLS-2$

        // Despite the names, these are the same list objects as the arguments, now reduced in
        // place, not copies.
        List<IMAbstractVariable> firstVariablesCopy = removeDuplicateDataSynchs(firstVariables);
        List<IMAbstractVariable> secondVariablesCopy = removeDuplicateDataSynchs(secondVariables);

        IMapper mapper = getMapper(project);
        if (type == MappingType.AGREE) { // AgreeMapping
            // AGREE expects at least two first variables and one second variable; smaller lists
            // throw IndexOutOfBoundsException.
            applyAgree(mapper, firstVariablesCopy.get(0), firstVariablesCopy.get(1), secondVariablesCopy.get(0));
        } else { // One to One, One to Many or Many to One
            // Unlike validate, apply has no per-type branches; the mapping shape is decided only
            // by the list sizes.
            apply(mapper, firstVariablesCopy, secondVariablesCopy);
        }
    }

    /**
     * Creates a mapping between the three given variables.
     *
     * @param project the PAS project
     * @param first   the first variable of Standard viewer
     * @param second  the second variable of Failsafe viewer
     * @param third   the third variable of Agree viewer
     */
    public static void applyAgree(Project project, IMAbstractVariable first, IMAbstractVariable second,
                                  IMAbstractVariable third) {
        IMapper mapper = getMapper(project);
        applyAgree(mapper, first, second, third);
    }

    /**
     * Returns the mapper.
     *
     * @param project the PAS project
     * @return the mapper
     */
    private static IMapper getMapper(Project project) {
        IPasProject prj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        return MapperFactory.getMapper(prj);
    }

    /**
     * Maps three variables.
     *
     * @param mapper the mapper
     * @param first  the first variable of Standard viewer
     * @param second the second variable of Failsafe viewer
     * @param third  the third variable of Agree viewer
     */
    private static void applyAgree(IMapper mapper, IMAbstractVariable first,
                                   IMAbstractVariable second, IMAbstractVariable third) {
        // the DataType of the first variable needs to be never safe, the DataType of the second one always safe
        // -> swap the elements in the temp variables
        if (first.getDatatype().isSafe() && !second.getDatatype().isSafe()) {
            IMAbstractVariable temp = first;
            first = second;
            second = temp;
        }
        // Simple structs are dereferenced so that the link of the underlying variable, not of the
        // wrapping struct, is mapped.
        Link link1 = StructUtils.dereferenceSimpleStructs(first).getLink();
        Link link2 = StructUtils.dereferenceSimpleStructs(second).getLink();
        // the agree link is passed first, then the safe and the standard link
        Link link3 = StructUtils.dereferenceSimpleStructs(third).getLink();
        // The argument order is agree, safe, standard; after the swap second holds the safe
        // variable and first the standard one.
        mapper.createAndSaveAgreeMapping(link3, link2, link1);

        // Expanding the viewers is done only when the agree page of the mapping editor is active;
        // otherwise the mapping is saved without touching the UI.
        AgreeMappingEditor editor = getAgreeMappingEditor();
        if (editor != null) {
            expand(editor.getStandardCommonViewer(), first);
            expand(editor.getFailsafeCommonViewer(), second);
            expand(editor.getAgreeCommonViewer(), third);
        }
    }

    /**
     * Maps the variables of the two lists, either pairwise for lists of equal size
     * or each with each for One-to-Many and Many-to-One.
     *
     * @param mapper          the mapper interface
     * @param firstVariables  the first list
     * @param secondVariables the second list
     */
    private static void apply(IMapper mapper, List<IMAbstractVariable> firstVariables,
                              List<IMAbstractVariable> secondVariables) {
        // Equal sizes map pairwise; 0 with 0 creates nothing, and sizes like 2 and 3 fall through
        // both branches and create nothing.
        if (firstVariables.size() == secondVariables.size()) {
            for (int i = 0; i < firstVariables.size(); i++) {
                IMAbstractVariable first = firstVariables.get(i);
                IMAbstractVariable second = secondVariables.get(i);
                apply(mapper, first, second);
            }
        } else if ((firstVariables.size() == 1 && secondVariables.size() > 1)
                || (firstVariables.size() > 1 && secondVariables.size() == 1)) {
            // One-to-Many and Many-to-One both go through this nested loop; e.g. 1 and 3 variables
            // create 3 mappings.
            for (IMAbstractVariable first : firstVariables) {
                for (IMAbstractVariable second : secondVariables) {
                    apply(mapper, first, second);
                }
            }
        }
    }

    /**
     * Maps two variables. Note that simple structs are first dereferenced,
     * then a call to the <code>createAndSaveMapping</code> method of the mapper
     * is made.
     *
     * @param mapper the mapper
     * @param first  the first variable
     * @param second the second variable
     */
    private static void apply(IMapper mapper, IMAbstractVariable first, IMAbstractVariable second) {
        Link link1 = StructUtils.dereferenceSimpleStructs(first).getLink();
        Link link2 = StructUtils.dereferenceSimpleStructs(second).getLink();

        mapper.createAndSaveMapping(link1, link2);

        // The viewers are expanded only while the complete mapping page is active; otherwise only
        // the mapping is saved.
        CompleteMappingEditor editor = getCompleteMappingEditor();
        if (editor != null) {
            expand(editor.getLHSMappingCommonViewer(), first);
            expand(editor.getRHSMappingCommonViewer(), second);
        }

    }

    /**
     * Expands the provided variable in the provided element tree viewer.
     * For predefined struct types with a single element, that element is expanded as well.
     *
     * @param mappingCommonViewer the common viewer to expand the element in
     * @param variable            the element to be expanded
     */
    private static void expand(MappingCommonViewer mappingCommonViewer, IMAbstractVariable variable) {
        mappingCommonViewer.expand(variable);
        String dtString = DatatypeUtilities.getFullStringForDataType(variable.getDatatype());
        // Expanding the single element too reveals the member directly; getSubVariables().get(0)
        // relies on the type really having that one element.
        if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(dtString)) {
            mappingCommonViewer.expand(variable.getSubVariables().get(0));
        }
    }

    /**
     * Returns the complete mapping editor if it is active.
     * If it is not active, <code>null</code> will be returned.
     *
     * @return the complete mapping editor if it is active,
     *         <code>null</code> if not.
     */
    private static CompleteMappingEditor getCompleteMappingEditor() {
        Object editor = getMappingEditor(0);
        // instanceof also filters out a null result, so callers only have to check for null.
        return (editor instanceof CompleteMappingEditor) ? (CompleteMappingEditor) editor : null;
    }

    /**
     * Returns the agree mapping editor if it is active.
     * If it is not active, <code>null</code> will be returned.
     *
     * @return the agree mapping editor if it is active,
     *         <code>null</code> if not.
     */
    private static AgreeMappingEditor getAgreeMappingEditor() {
        Object editor = getMappingEditor(1);
        return (editor instanceof AgreeMappingEditor) ? (AgreeMappingEditor) editor : null;
    }

    /**
     * Returns the requested part of the mapping editor.
     *
     * @param page the index of the requested page (0: complete mapping, 1: agree mapping)
     * @return the requested part of the mapping editor.
     */
    private static Object getMappingEditor(int page) {
        // Outside a running workbench, for example when no UI is present, no editor is returned
        // and the apply methods skip viewer expansion.
        if (PlatformUI.isWorkbenchRunning()) {
            IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (win == null) {
                return null;
            }
            IWorkbenchPage wPage = win.getActivePage();
            if (wPage == null) {
                return null;
            }
            IEditorPart part = wPage.getActiveEditor();
            if (part instanceof MappingMultiPageEditor) {
                MappingMultiPageEditor editor = (MappingMultiPageEditor) part;
                // The requested page must be the one currently shown; an open but inactive page
                // yields null, and pages other than 0 and 1 always yield null.
                if (editor.getActivePage() == page) {
                    switch (page) {
                        case 0:
                            return editor.getCompleteMappingEditor();
                        case 1:
                            return editor.getAgreeMappingEditor();
                        default:
                            break;
                    }
                }
            }
        }
        return null;
    }
}
