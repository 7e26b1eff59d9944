/*
 * Sets the value of one application parameter, named by a user-program path, from the string
 * request parameter "paramValue". It runs the superclass's startCommand first and goes on only if
 * that result does not report failure. It then turns the path into a Link and checks that an
 * application parameter already exists for that link. Next it imports a single namespace/value
 * entry through APController, and only the first import result is checked. Each failure puts a
 * message into the same result map and returns at once, so at most one failure message is ever
 * set.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.APNamespaceInfo;
import com.dravera.pas.iec1131.aparameters.control.IdentifierMapper;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractApplicationParametersCommand;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

public class PAS_setApplicationParameterValue extends AbstractApplicationParametersCommand
        implements IPASAPICommand {

    /**
     * Builds the logger on each call from PlatformCorePlugin, keyed to this class.
     */
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(PAS_setApplicationParameterValue.class);
    }

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.setvalue.application.parameter";
    }

    @Override
    public Map<String, Object> startCommand() {
        getLogger().debug("PAS_setApplicationParameterValue::startCommand() - Start.");

        // The map from the superclass is reused as this command's own result, so any entries it
        // wrote stay in the map unless they are overwritten below.
        Map<String, Object> result = super.startCommand();

        // A missing MethodResult counts as permission to go on. Only an explicit false stops the
        // command, and then the superclass map is returned unchanged. For example, {} proceeds,
        // while {MethodResult=false} ends here.
        boolean proceed = result.get("MethodResult") != null ? (boolean) result.get("MethodResult") : true;

        if (proceed) {

            Object paramValueObj = getParamData().get("paramValue");

            // The value must be a String with at least one non-whitespace character. For example,
            // "  " or an Integer both fall through to the blank-value failure below.
            if (paramValueObj != null && (paramValueObj instanceof String) && !((String) paramValueObj).trim().isEmpty()) {
                String paramValue = (String) paramValueObj;

                // The inherited namespace string is resolved in USER_PRG display format. A null
                // Link means the path cannot be resolved, so nothing is written.
                Link resolvedAddress = LinkResolverService.getInstance().
                        getLinkFromDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_PRG, _userprgNamespace);

                if (resolvedAddress == null) {

                    putFailure(result, getSetValueErrorMessage(paramValue,
                            APErrorCode.ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES));

                    return result;
                }

                APController apController = new APController(_pasProject);

                apController.getModelRootContainer();

                // The value is set only on an application parameter that already exists for the
                // resolved link. An empty Optional ends the command with
                // ERROR_INSTANCE_DOES_NOT_EXIST.
                Optional<ApplicationParameter> apForValueSetting
                        = apController
                                .getApplicationParameterByLink(resolvedAddress, false);

                if (apForValueSetting.isPresent() == false) {
                    putFailure(result, getSetValueErrorMessage(paramValue,
                            APErrorCode.ERROR_INSTANCE_DOES_NOT_EXIST));
                    return result;
                }

                // Pairs the namespace path with the new value as the single entry to import.
                APNamespaceInfo nsInfo = new APNamespaceInfo(_userprgNamespace, paramValue,
                        null, ILinkResolver.DisplayFormat.USER_PRG);

                // The identifier mapper casts each namespace back to APNamespaceInfo and takes its
                // id. The list holds one entry, so at most one result is expected.
                Collection<APControlResult> apResults
                        = apController
                                .importApplicationParameters(Collections
                                        .singletonList(nsInfo),
                                        Optional.of((IdentifierMapper) namespace -> ((APNamespaceInfo) namespace).getId()),
                                        true);

                // An empty result collection gives no error code to report, so ERROR_UNDEFINED is
                // used instead.
                if (apResults.isEmpty()) {
                    putFailure(result, getSetValueErrorMessage(paramValue, APErrorCode.ERROR_UNDEFINED));
                    return result;
                }
                // Since single param was only involved just get the first result
                // and inspect.
                APControlResult singleResult = (APControlResult) apResults
                        .iterator().next();

                if (singleResult.hasError()) {
                    putFailure(result, getSetValueErrorMessage(paramValue,
                            singleResult.getErrorCode()));
                    return result;
                }
                // The command is marked as executed only after the import reports no error.
                setCommandExecuted(true);
                // If executed set values.
                result.put("MethodResult", true);
                result.put("MethodMessage", "Success");

                getLogger().debug("PAS_setApplicationParameterValue::startCommand() - Finish.");
            } else {
                putFailure(result, "The value to set was not provided or was blank!");
                return result;
            }

        }

        return result;
    }

    /**
     * Builds the text "Failed to set application parameter value [v] for the following path: ",
     * then the namespace, then ". Error Code: " and errorCode.toString().
     */
    private String getSetValueErrorMessage(String value, APErrorCode errorCode) {
        return "Failed to set application parameter value [" + value + "] for the following path: " + _userprgNamespace + ". Error Code: " + errorCode.toString();
    }

}
