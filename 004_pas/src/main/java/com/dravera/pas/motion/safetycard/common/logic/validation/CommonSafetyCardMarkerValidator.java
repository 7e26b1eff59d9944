package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardValidator;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;

/**
 * Provides a common generic implementation of a marker validator for a particular safety card.
 */
public abstract class CommonSafetyCardMarkerValidator implements ISafetyCardProblemMarkerValidator {

    protected final SafetyCard _safetyCard;
    protected final MotionProject _motionProject;

    /**
     * Creates a new instance.
     * 
     * @param card safety card to validate
     */
    public CommonSafetyCardMarkerValidator(SafetyCard card) {
        _safetyCard = card;
        // The card must already be registered with the project manager when the validator is
        // built, because the project is looked up once and cached here.
        _motionProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(_safetyCard)
                .getMotionProject();
    }

    @Override
    public MotionProject getProjectToValidate() {
        return _motionProject;
    }

    /**
     * Checks whether this {@link CommonSafetyCardMarkerValidator} is relevant for a {@link Notification}.
     * 
     * @param notification the {@link Notification} to check.
     * @return true if this {@link CommonSafetyCardMarkerValidator} should be validated
     */
    protected abstract boolean shouldValidate(Notification notification);

    /**
     * Triggers a validation of the observed {@link SafetyCard}.
     * 
     * @see CommonSafetyCardMarkerValidator#shouldValidate(Notification)
     */
    public void validate() {

        // Each validation creates a fresh SafetyCardValidator bound to this instance, which
        // supplies severity, observed object and context entries.
        SafetyCardValidator validator = new SafetyCardValidator(this);
        validator.validateEObject(getSeverity(), getObserveredEObject(), getContextEntries());
    }

    /**
     * Triggers a validation of the observed {@link SafetyCard}. The method doesn't react to a {@link Notification} about
     * the removal of an adapter. A {@code null} notification always triggers the validation.
     * 
     * @param notification firing notification
     * @see CommonSafetyCardMarkerValidator#shouldValidate(Notification)
     */
    @Override
    public void validate(Notification notification) {

        // A null notification validates unconditionally. A non-null one validates only if the
        // subclass accepts it or an AxisInfo is involved.
        if (notification != null) {

            // The method should not react to a REMOVING_ADAPTER notification
            if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
                return;
            }

            // shouldValidate runs first and may have side effects in subclasses. The AxisInfo
            // check runs only when it returns false.
            if (shouldValidate(notification) || revalidateOnDriveAxisInfoDataChange(notification)) {
                validate();
            }
        } else {
            // no notification given: validate unconditionally
            validate();
        }
    }

    /**
     * Returns true when the notifier, new value or old value is an AxisInfo, which covers edits,
     * additions and removals. Any exception is logged and treated as "no revalidation".
     */
    private boolean revalidateOnDriveAxisInfoDataChange(Notification notification) {
        // Revalidation shall be performed only in case the change concerns axis info data.
        boolean revalidate = false;

        try {
            // check notification source or data added or removed: if it is related to DriveAxisInfo
            revalidate = notification.getNotifier() instanceof AxisInfo
                    || notification.getNewValue() instanceof AxisInfo
                    || notification.getOldValue() instanceof AxisInfo;
        } catch (Exception ex) {
            MotionLogger.logError(ex);
        }

        return revalidate;
    }

    /**
     * Checks whether the old or new value of a notification is a {@link SafetyFunction} of the specified
     * {@link SafetyFunctionType}.
     * 
     * @param notification notification to check
     * @param sfuncType safety function type
     * @return true if one of the values is a safety function of the specified {@link SafetyFunctionType}.
     */
    protected static boolean isNotificationInvolvingSafetyFunction(Notification notification,
            SafetyFunctionType sfuncType) {
        // Note: use old value and new value because the new value of a notification of type Notification.REMOVE
        // is null and the old value contains the removed object.
        Object oldVal = notification.getOldValue();
        Object newVal = notification.getNewValue();

        // Checking both values means a REMOVE, whose new value is null, still matches through the
        // old value.
        if ((isSafetyFuncAndHasType(oldVal, sfuncType) || isSafetyFuncAndHasType(newVal, sfuncType))) {
            return true;
        }

        return false;
    }

    /**
     * Checks whether a particular object is a {@link SafetyFunction} with a specified {@link SafetyFunctionType}.
     * 
     * @param possibleSafetyFunction object to check
     * @param desiredType safety function type to check for
     * @return true if the object is a safety function and has the specified type, else false
     */
    protected static boolean isSafetyFuncAndHasType(Object possibleSafetyFunction, SafetyFunctionType desiredType) {
        // Non-SafetyFunction objects and null both give false.
        SafetyFunction safetyFunc = (possibleSafetyFunction instanceof SafetyFunction)
                ? (SafetyFunction) possibleSafetyFunction
                : null;
        if (safetyFunc != null && safetyFunc.getSafetyFunctionType() == desiredType) {
            return true;
        }

        return false;
    }

    /**
     * Returns the related {@link SafetyCard}.
     * 
     * @return {@link SafetyCard}
     */
    protected SafetyCard getSafetyCard() {
        return _safetyCard;
    }

    /**
     * Returns the severity of the validation result.
     * 
     * @return int
     */
    public int getSeverity() {
        // Every marker from these validators is an error unless a subclass overrides this.
        return IMarker.SEVERITY_ERROR;
    }
}
