/*
 * Flags an APGroup whose deployed parameters do not all share one value. The project from the base
 * validator supplies the deployment test, and without a project the group is returned untouched.
 * Otherwise the group's parameters are filtered down to the deployed ones and compared against the
 * first, and a single error is recorded for the group on a mismatch.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.control.filter.IsDeployedPredicate;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Validator performs following checks on a given {@link APGroup}:
 * <ul>
 * <li>Value must be same for all deployed parameters within group.</li>
 * </ul>
 */
public class GroupValueValidator extends WithProjectValidator {
    @Override
    public APObject caseAPGroup(APGroup group) {
        IPasProject pasProject = getPasProject();
        // With no project, deployment cannot be judged, so no check runs.
        if (pasProject == null) {
            return group;
        }

        Predicate<ApplicationParameter> isDeployedPredicate = new IsDeployedPredicate(getPasProject());
        List<ApplicationParameter> deployedParametersInGroup = group.getParameters().stream()
                .filter(isDeployedPredicate)
                .collect(Collectors.toList());
        // Zero or one deployed parameter cannot disagree, so no comparison is made.
        if (deployedParametersInGroup.size() > 1) {
            // compare parameter's value with value of first parameter
            String expectedValue = deployedParametersInGroup.get(0).getValue();
            // Comparison ignores case: the values TRUE and true match, while 10 and 010 do not.
            boolean valid = deployedParametersInGroup.stream().allMatch(p -> p.getValue().equalsIgnoreCase(expectedValue));
            if (!valid) {
                APError apError = new APError(
                        group.getId(),
                        null,
                        APErrorDetail.of(APErrorCode.ERROR_GROUP_VALUES_DIFFERENT));
                apError.populateDefaultErrorMessage(new String[] { group.getName() });
                setError(apError);
            }
        }

        // The group is returned whether or not an error was set.
        return group;
    }
}
