/*
 * Builds a checked exception whose text is picked from a CAUSE value. Each constructor maps the
 * cause to an English log message and a localized user message, and when a device is given, its
 * type and serial number are appended to both. The device is captured before the cause is applied
 * because setMessages reads deviceDescription at that moment; reversing the calls would leave both
 * messages without the suffix. getMessage and getLocalizedMessage return these stored strings
 * rather than anything passed to Exception.
 */
package com.dravera.pas.motion.common.logic.exception;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Network modification exceptions are generic exceptions that take an enum as argument which describes the cause of
 * the failure.
 */
public class NetworkModificationException extends Exception {

    /**
     * Each constant has its own case in applyCause; a constant added without a case falls to the
     * generic message.
     */
    public enum CAUSE {
        MotionDeviceAlreadyExists, InvalidNetwork, DeviceCouldNotBeAddedToNetwork, DeviceCouldNotBeAddedToPMC, NetworkRootDeviceCouldNotBeSet, NetworkDeviceCouldNotBeReplaced, ErrorRetrievingParentNetworkForDevice, ErrorRetrievingNetworkForDevice, ErrorRemovingDeviceNetwork, DeviceCouldNotBeMovedToNetwork, CreateNetworkNotCompleted,DeviceConfigurationCopyError
    };

    private static final long serialVersionUID = -6175335028664926458L;

    /* The final error message visible to the user */
    private String            localizedMessage                                      = "";
    /**
     * English text for logs, returned by getMessage, while localizedMessage holds the Messages
     * text for the user. Both start empty, and every path through applyCause sets them during
     * construction.
     */
    private String            message                                               = "";
    /* The description of the network device */
    private String            deviceDescription                                     = "";

    /**
     * Log texts paired one to one with CAUSE constants in applyCause; AnErrorHasOccurredLogMsg
     * covers a null or unmatched cause.
     */
    protected static final String MotionDeviceAlreadyExistsLogMsg = "Motion device already exists";
    protected static final String InvalidNetworkLogMsg = "Invalid network";
    protected static final String DeviceCouldNotBeAddedToNetworkLogMsg = "Device could not be added to network";
    protected static final String DeviceCouldNotBeAddedToPMCLogMsg = "Device could not be added to project";
    /**
     * Named like the enum constant but without the LogMsg suffix; in applyCause the case label
     * still resolves to the enum constant and the setMessages argument to this string.
     */
    protected static final String NetworkRootDeviceCouldNotBeSet = "Network root device could not be set";
    protected static final String NetworkDeviceCouldNotBeReplacedLogMsg = "Network Device Could Not Be Replaced";
    protected static final String ErrorRetrievingParentNetworkForDeviceLogMsg = "Parent could not be found for Network Device";
    protected static final String ErrorRetrievingNetworkForDeviceLogMsg = "Network could not be found for device";
    protected static final String ErrorRemovingDeviceNetworkLogMsg = "Device could not be removed from network";
    protected static final String DeviceCouldNotBeMovedToNetworkLogMsg = "Device could not be moved to network";
    protected static final String CreateNetworkNotCompletedLogMsg = "Network could not be created";
    protected static final String DeviceConfigurationCopyErrorLogMsg = "Device configuration could not be copied";
    protected static final String AnErrorHasOccurredLogMsg = "An error has occurred modifying the network";

    /**
     * The constructor for a network modification exception
     * 
     * @param cause
     *            The exception cause
     */
    public NetworkModificationException(CAUSE cause) {
        // No device is given here, so deviceDescription stays empty and the messages get no
        // suffix.
        applyCause(cause);
    }

    /**
     * @param cause
     *            The network modification exception cause
     * @param device
     *            The device that was being modified when the exception occurred
     */
    public NetworkModificationException(CAUSE cause, MotionDevice device) {
        // For example, device type X with serial 123 and cause InvalidNetwork yields the log
        // message "Invalid network: X 123".
        captureDevice(device);
        applyCause(cause);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalizedMessage() {
        // Throwable.toString calls this method, so printing the exception shows the user-facing
        // text, not the log text.
        return localizedMessage;
    }
    
    @Override
    public String getMessage() {
        return message ;
    }

    private void applyCause(CAUSE cause) {

        // A null cause gets the generic messages instead of reaching the switch, which throws a
        // NullPointerException on a null enum.
        if (cause != null) {
            switch (cause) {
            case MotionDeviceAlreadyExists:
                setMessages(MotionDeviceAlreadyExistsLogMsg, Messages.NetworkModificationException_MotionDeviceAlreadyExists);
                break;
            case InvalidNetwork:
                setMessages(InvalidNetworkLogMsg, Messages.NetworkModificationException_InvalidNetwork);
                break;
            case DeviceCouldNotBeAddedToNetwork:
                setMessages(DeviceCouldNotBeAddedToNetworkLogMsg, Messages.NetworkModificationException_DeviceCouldNotBeAddedToNetwork);
                break;
            case DeviceCouldNotBeAddedToPMC:
                setMessages(DeviceCouldNotBeAddedToPMCLogMsg, Messages.NetworkModificationException_DeviceCouldNotBeAddedToPMC);
                break;
            case NetworkRootDeviceCouldNotBeSet:
                setMessages(NetworkRootDeviceCouldNotBeSet, Messages.NetworkModificationException_NetworkRootDeviceCouldNotBeSet);
                break;
            case NetworkDeviceCouldNotBeReplaced:
                setMessages(NetworkDeviceCouldNotBeReplacedLogMsg, Messages.NetworkModificationException_NetworkDeviceCouldNotBeReplaced);
                break;
            case ErrorRetrievingParentNetworkForDevice:
                setMessages(ErrorRetrievingParentNetworkForDeviceLogMsg, Messages.NetworkModificationException_ErrorRetrievingParentNetworkForDevice);
                break;
            case ErrorRetrievingNetworkForDevice:
                setMessages(ErrorRetrievingNetworkForDeviceLogMsg, Messages.NetworkModificationException_ErrorRetrievingNetworkForDevice);
                break;
            case ErrorRemovingDeviceNetwork:
                setMessages(ErrorRemovingDeviceNetworkLogMsg, Messages.NetworkModificationException_ErrorRemovingDeviceNetwork);
                break;
            case DeviceCouldNotBeMovedToNetwork:
                setMessages(DeviceCouldNotBeMovedToNetworkLogMsg, Messages.NetworkModificationException_DeviceCouldNotBeMovedToNetwork);
                break;
            case CreateNetworkNotCompleted:
                setMessages(CreateNetworkNotCompletedLogMsg, Messages.NetworkModificationException_CreateNetworkNotCompleted);
                break;
            case DeviceConfigurationCopyError:
                setMessages(DeviceConfigurationCopyErrorLogMsg, Messages.NetworkModificationException_DeviceConfigurationCopyError);
                break;
            // Reached only by a constant that has no case above; every current constant has one.
            default:
                setMessages(AnErrorHasOccurredLogMsg, Messages.NetworkModificationException_AnErrorHasOccurred);
                break;
            }
        } else {
            setMessages(AnErrorHasOccurredLogMsg, Messages.NetworkModificationException_AnErrorHasOccurred);
        }
    }
    
    /**
     * Both strings get the same device suffix, so the log text and the user text always name the
     * same device.
     */
    private void setMessages(String msg, String localized) {
        message = appendDeviceDescription(msg) ;
        localizedMessage = appendDeviceDescription(localized) ;
    }

    /* Builds the device description from the device type and serial number */
    private void captureDevice(MotionDevice device) {

        // A null device leaves deviceDescription empty, so the messages carry no suffix.
        if (device != null) {

            StringBuilder deviceDescriptionBuilder = new StringBuilder() ;         
            // The type is appended in its string form followed by a space, so a present type with
            // a null serial leaves a trailing space, e.g. "X ".
            if (device.getDeviceType() != null) {
                deviceDescriptionBuilder.append(device.getDeviceType());
                deviceDescriptionBuilder.append(" ");
            }
            String serialNumber = MotionDeviceTypeHelper.getSerialNumber(device);
            if (serialNumber != null) {
                deviceDescriptionBuilder.append(serialNumber) ;
            }
            // With both parts null the result is empty, which appendDeviceDescription treats as
            // having no device.
            deviceDescription = deviceDescriptionBuilder.toString() ;
        }
    }
    
    /* Appends the device description to a message */
    protected String appendDeviceDescription(String msg) {

        // msg must not be null, since the StringBuilder(String) constructor throws a
        // NullPointerException for it.
        StringBuilder messageBuilder = new StringBuilder(msg) ;

        // The ": " separator is added only for a non-empty description, so a message with no
        // device is returned unchanged.
        if ( (deviceDescription != null) && (!deviceDescription.isEmpty())) {
            messageBuilder.append(": ");
            messageBuilder.append(deviceDescription);
        }
        
        return messageBuilder.toString() ;
    }

}
