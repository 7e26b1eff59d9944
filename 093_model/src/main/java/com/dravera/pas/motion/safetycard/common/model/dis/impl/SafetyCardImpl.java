/*
 * Holds a safety card's configuration as an EMF model object with twenty features, numbered 0 to
 * 19. Seventeen of them are containment references, and feature 3 is a list. The other three (11,
 * 12 and 17) are plain references that may hold proxies, which are resolved when read. Every
 * setter stores its field and, when listeners are attached, sends an EMF notification; containment
 * setters also detach the old child and attach the new one, so a child is held by one container at
 * a time. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove map a feature
 * number to those accessors, so their case numbers must stay in step with the numbers used in the
 * notifications.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettingsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaDataContained;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Safety Card</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getMotorContainer <em>Motor Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getInformation <em>Information</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getUnitWizardData <em>Unit Wizard Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getSafetyCardSecurity <em>Safety Card Security</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getSafetyCardIOConfigs <em>Safety Card IO Configs</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getFunctionsContainer <em>Functions Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getConnectionsContainer <em>Connections Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getFeedback <em>Feedback</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getResetSettings <em>Reset Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getExternalDeviceSettings <em>External Device Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getWorkspaceSettings <em>Workspace Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getErrorStackContainer <em>Error Stack Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getOnlineStatus <em>Online Status</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getReactiveCurrentSettingsContainer <em>Reactive Current Settings Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getSetpointSettings <em>Setpoint Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getEditorData <em>Editor Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getUnitContainer <em>Unit Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getSafetyCardMetaData <em>Safety Card Meta Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getIndividualProjectData <em>Individual Project Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardImpl#getSafetyCardMetaDataContained <em>Safety Card Meta Data Contained</em>}</li>
 * </ul>
 */
public abstract class SafetyCardImpl extends MinimalEObjectImpl.Container implements SafetyCard {
    /**
     * The cached value of the '{@link #getMotorContainer() <em>Motor Container</em>}' containment reference.
     * @see #getMotorContainer()
     */
    protected MotorContainer motorContainer;

    /**
     * The cached value of the '{@link #getInformation() <em>Information</em>}' containment reference.
     * @see #getInformation()
     */
    protected SafetyCardInformation information;

    /**
     * The cached value of the '{@link #getUnitWizardData() <em>Unit Wizard Data</em>}' containment reference.
     * @see #getUnitWizardData()
     */
    protected EObject unitWizardData;

    /**
     * The cached value of the '{@link #getSafetyCardSecurity() <em>Safety Card Security</em>}' containment reference list.
     * @see #getSafetyCardSecurity()
     */
    protected EList<SecurityData> safetyCardSecurity;

    /**
     * The cached value of the '{@link #getSafetyCardIOConfigs() <em>Safety Card IO Configs</em>}' containment reference.
     * @see #getSafetyCardIOConfigs()
     */
    protected SafetyCardIOsContainer safetyCardIOConfigs;

    /**
     * The cached value of the '{@link #getFunctionsContainer() <em>Functions Container</em>}' containment reference.
     * @see #getFunctionsContainer()
     */
    protected FunctionContainer functionsContainer;

    /**
     * The cached value of the '{@link #getConnectionsContainer() <em>Connections Container</em>}' containment reference.
     * @see #getConnectionsContainer()
     */
    protected ConnectionsContainer connectionsContainer;

    /**
     * The cached value of the '{@link #getFeedback() <em>Feedback</em>}' containment reference.
     * @see #getFeedback()
     */
    protected FeedbackSettings feedback;

    /**
     * The cached value of the '{@link #getResetSettings() <em>Reset Settings</em>}' containment reference.
     * @see #getResetSettings()
     */
    protected ResetSettings resetSettings;

    /**
     * The cached value of the '{@link #getExternalDeviceSettings() <em>External Device Settings</em>}' containment reference.
     * @see #getExternalDeviceSettings()
     */
    protected ExternalDeviceSettings externalDeviceSettings;

    /**
     * The cached value of the '{@link #getWorkspaceSettings() <em>Workspace Settings</em>}' containment reference.
     * @see #getWorkspaceSettings()
     */
    protected SafetyCardWorkspaceSettings workspaceSettings;

    /**
     * The cached value of the '{@link #getErrorStackContainer() <em>Error Stack Container</em>}' reference.
     * @see #getErrorStackContainer()
     */
    protected ErrorStackContainer errorStackContainer;

    /**
     * The cached value of the '{@link #getOnlineStatus() <em>Online Status</em>}' reference.
     * @see #getOnlineStatus()
     */
    protected OnlineStatus onlineStatus;

    /**
     * The cached value of the '{@link #getReactiveCurrentSettingsContainer() <em>Reactive Current Settings Container</em>}' containment reference.
     * @see #getReactiveCurrentSettingsContainer()
     */
    protected ReactiveCurrentSettingsContainer reactiveCurrentSettingsContainer;

    /**
     * The cached value of the '{@link #getSetpointSettings() <em>Setpoint Settings</em>}' containment reference.
     * @see #getSetpointSettings()
     */
    protected SetpointSettings setpointSettings;

    /**
     * The cached value of the '{@link #getEditorData() <em>Editor Data</em>}' containment reference.
     * @see #getEditorData()
     */
    protected EditorData editorData;

    /**
     * The cached value of the '{@link #getUnitContainer() <em>Unit Container</em>}' containment reference.
     * @see #getUnitContainer()
     */
    protected UnitContainer unitContainer;

    /**
     * The cached value of the '{@link #getSafetyCardMetaData() <em>Safety Card Meta Data</em>}' reference.
     * @see #getSafetyCardMetaData()
     */
    protected SafetyCardMetaData safetyCardMetaData;

    /**
     * The cached value of the '{@link #getIndividualProjectData() <em>Individual Project Data</em>}' containment reference.
     * @see #getIndividualProjectData()
     */
    protected SafetyCardIndividualProjectData individualProjectData;

    /**
     * The cached value of the '{@link #getSafetyCardMetaDataContained() <em>Safety Card Meta Data Contained</em>}' containment reference.
     * @see #getSafetyCardMetaDataContained()
     */
    protected SafetyCardMetaDataContained safetyCardMetaDataContained;

    /**
     * The constructor is protected and the class is abstract, so only concrete subclasses create
     * instances. Every reference starts out null, and the security list is not allocated until
     * getSafetyCardSecurity is first called.
     */
    protected SafetyCardImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature numbers 0 to 19 used throughout this class are positions in the EClass
        // returned here. Reordering that class's features without renumbering the switches and
        // notifications below would make them address the wrong fields.
        return DisPackage.Literals.SAFETY_CARD;
    }

    @Override
    public MotorContainer getMotorContainer() {
        // Containment values are returned as stored, with no proxy resolution, unlike features 11,
        // 12 and 17. Null means the motor container has not been set, and getMotor relies on this
        // field.
        return motorContainer;
    }

    /**
     * This is the low-level half of the setter: it swaps the field and queues a notification but
     * leaves the child's own container pointer alone. setMotorContainer fixes that side through
     * eInverseRemove and eInverseAdd first, while eInverseRemove calls this with null after the
     * child has already left.
     */
    public NotificationChain basicSetMotorContainer(MotorContainer newMotorContainer, NotificationChain msgs) {
        // The previous value is kept only so the notification can report both the old and the new
        // value.
        MotorContainer oldMotorContainer = motorContainer;
        motorContainer = newMotorContainer;
        // This is true only when delivery is enabled and at least one adapter is attached. With no
        // listeners nothing is allocated and msgs comes back unchanged, possibly still null.
        if (eNotificationRequired()) {
            // Feature number 0 here must match case 0 in eGet, eSet, eUnset, eIsSet and
            // eInverseRemove, or listeners would be told that a different feature changed.
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldMotorContainer, newMotorContainer);
            // An ENotificationImpl is itself a NotificationChain, so the first notification
            // becomes the chain and later ones are appended. Nothing is delivered until someone
            // calls dispatch.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        // The returned chain carries every notification gathered so far, and the caller is
        // responsible for dispatching it.
        return msgs;
    }

    /**
     * Replacing child A with child B runs in this order: A is detached, B is attached (and first
     * removed from any container it sat in), the field becomes B, and then all collected
     * notifications go out together. Passing null only detaches A.
     */
    @Override
    public void setMotorContainer(MotorContainer newMotorContainer) {
        // Identity, not equals, decides whether anything changes. Passing the object already held
        // skips all container bookkeeping.
        if (newMotorContainer != motorContainer) {
            NotificationChain msgs = null;
            // This clears the old child's container. The negative number EOPPOSITE_FEATURE_BASE -
            // 0 marks a containment for which the child has no opposite feature of its own.
            if (motorContainer != null)
                msgs = ((InternalEObject)motorContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 0, null, msgs);
            // eInverseAdd makes the child record this card as its container under that negative
            // number. When the child is later moved, EMF subtracts the stored number from
            // EOPPOSITE_FEATURE_BASE, gets 0, and calls this card's eInverseRemove with 0.
            if (newMotorContainer != null)
                msgs = ((InternalEObject)newMotorContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 0, null, msgs);
            // The field update comes after both child updates, so by the time listeners run, the
            // children and this card are all in their final state.
            msgs = basicSetMotorContainer(newMotorContainer, msgs);
            // A null chain here means none of the three steps produced a notification, for example
            // because no adapters are attached on either side.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Setting the value already held changes no state but still tells listeners, with the
            // same object given as both the old and the new value.
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newMotorContainer, newMotorContainer));
        }
    }

    @Override
    public SafetyCardInformation getInformation() {
        // This is a plain field read for feature 1 and returns null until an information object is
        // set.
        return information;
    }

    /**
     * It follows the same contract as basicSetMotorContainer, under feature number 1, and only the
     * field and notification are handled here.
     */
    public NotificationChain basicSetInformation(SafetyCardInformation newInformation, NotificationChain msgs) {
        SafetyCardInformation oldInformation = information;
        information = newInformation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldInformation, newInformation);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setInformation(SafetyCardInformation newInformation) {
        // Example: information object X is held by card A, and card B calls setInformation(X).
        // X.eInverseAdd first removes X from A, which reaches A.eInverseRemove with 1 and so
        // A.basicSetInformation(null). Then B's field is set, and A's change and B's change travel
        // in the same chain dispatched here.
        if (newInformation != information) {
            NotificationChain msgs = null;
            if (information != null)
                msgs = ((InternalEObject)information).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 1, null, msgs);
            if (newInformation != null)
                msgs = ((InternalEObject)newInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 1, null, msgs);
            msgs = basicSetInformation(newInformation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Notifications from this same-value branch are sent immediately through eNotify
            // rather than collected in a chain, because no other object changes.
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newInformation, newInformation));
        }
    }

    @Override
    public EObject getUnitWizardData() {
        // The value is typed only as EObject, so any model object can be stored here, and callers
        // that expect a particular type must cast.
        return unitWizardData;
    }

    /**
     * No type check beyond EObject is made, and the eSet path casts to EObject as well, so a wrong
     * kind of object is accepted silently.
     */
    public NotificationChain basicSetUnitWizardData(EObject newUnitWizardData, NotificationChain msgs) {
        EObject oldUnitWizardData = unitWizardData;
        unitWizardData = newUnitWizardData;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldUnitWizardData,
                    newUnitWizardData);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setUnitWizardData(EObject newUnitWizardData) {
        // As with the other containment setters, an object placed here is first taken out of any
        // container that held it. The same object cannot serve as the wizard data of two cards, or
        // also sit in another containment feature.
        if (newUnitWizardData != unitWizardData) {
            NotificationChain msgs = null;
            if (unitWizardData != null)
                msgs = ((InternalEObject)unitWizardData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 2, null, msgs);
            if (newUnitWizardData != null)
                msgs = ((InternalEObject)newUnitWizardData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 2, null, msgs);
            msgs = basicSetUnitWizardData(newUnitWizardData, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Feature number 2 in this no-change notification must match case 2 in the reflective
            // switches.
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newUnitWizardData, newUnitWizardData));
        }
    }

    @Override
    public EList<SecurityData> getSafetyCardSecurity() {
        // The first call allocates the list. eIsSet reads the field directly, so asking whether
        // feature 3 is set does not allocate it.
        if (safetyCardSecurity == null) {
            // The list is owned by this card under feature 3. Adding an element makes this card
            // its container, and removing one clears that, each with a notification for feature 3.
            // The feature has no setter, so callers change the list in place.
            safetyCardSecurity = new EObjectContainmentEList<SecurityData>(SecurityData.class, this, 3);
        }
        return safetyCardSecurity;
    }

    @Override
    public SafetyCardIOsContainer getSafetyCardIOConfigs() {
        // This is a plain read of feature 4 and returns null until an IO configuration container
        // is set.
        return safetyCardIOConfigs;
    }

    /**
     * The notification is recorded under feature number 4, and the child's container link is left
     * for the caller to handle.
     */
    public NotificationChain basicSetSafetyCardIOConfigs(SafetyCardIOsContainer newSafetyCardIOConfigs, NotificationChain msgs) {
        SafetyCardIOsContainer oldSafetyCardIOConfigs = safetyCardIOConfigs;
        safetyCardIOConfigs = newSafetyCardIOConfigs;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSafetyCardIOConfigs,
                    newSafetyCardIOConfigs);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSafetyCardIOConfigs(SafetyCardIOsContainer newSafetyCardIOConfigs) {
        if (newSafetyCardIOConfigs != safetyCardIOConfigs) {
            NotificationChain msgs = null;
            if (safetyCardIOConfigs != null)
                msgs = ((InternalEObject)safetyCardIOConfigs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 4, null, msgs);
            // If the new IO container currently belongs to another card, eInverseAdd detaches it
            // there first. That card's notification joins this chain and is delivered by the
            // dispatch below.
            if (newSafetyCardIOConfigs != null)
                msgs = ((InternalEObject)newSafetyCardIOConfigs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 4, null, msgs);
            msgs = basicSetSafetyCardIOConfigs(newSafetyCardIOConfigs, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 4: listeners get a notification, and containment is
            // untouched.
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newSafetyCardIOConfigs,
                    newSafetyCardIOConfigs));
        }
    }

    @Override
    public FunctionContainer getFunctionsContainer() {
        // getFunctions reads through this field on every call and has no fallback, so it can only
        // be used once a functions container has been set.
        return functionsContainer;
    }

    /**
     * The field swap for feature 5; eInverseRemove reaches it with null when the container is
     * moved out of this card.
     */
    public NotificationChain basicSetFunctionsContainer(FunctionContainer newFunctionsContainer, NotificationChain msgs) {
        FunctionContainer oldFunctionsContainer = functionsContainer;
        functionsContainer = newFunctionsContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldFunctionsContainer,
                    newFunctionsContainer);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFunctionsContainer(FunctionContainer newFunctionsContainer) {
        if (newFunctionsContainer != functionsContainer) {
            NotificationChain msgs = null;
            if (functionsContainer != null)
                msgs = ((InternalEObject)functionsContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 5, null, msgs);
            if (newFunctionsContainer != null)
                msgs = ((InternalEObject)newFunctionsContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 5, null, msgs);
            // From here on, getFunctions returns the list of the new container, because nothing
            // caches the old one.
            msgs = basicSetFunctionsContainer(newFunctionsContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Feature number 5 here must agree with case 5 in eGet and eSet.
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newFunctionsContainer, newFunctionsContainer));
        }
    }

    @Override
    public ConnectionsContainer getConnectionsContainer() {
        // This is a plain read of feature 6 with no proxy handling.
        return connectionsContainer;
    }

    /**
     * The notification is recorded under feature number 6, and no inverse calls are made here.
     */
    public NotificationChain basicSetConnectionsContainer(ConnectionsContainer newConnectionsContainer, NotificationChain msgs) {
        ConnectionsContainer oldConnectionsContainer = connectionsContainer;
        connectionsContainer = newConnectionsContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldConnectionsContainer,
                    newConnectionsContainer);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setConnectionsContainer(ConnectionsContainer newConnectionsContainer) {
        // Replacing the connections container detaches the previous one, which then has no
        // container until it is added elsewhere.
        if (newConnectionsContainer != connectionsContainer) {
            NotificationChain msgs = null;
            if (connectionsContainer != null)
                msgs = ((InternalEObject)connectionsContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 6, null, msgs);
            if (newConnectionsContainer != null)
                msgs = ((InternalEObject)newConnectionsContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 6, null, msgs);
            msgs = basicSetConnectionsContainer(newConnectionsContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 6.
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newConnectionsContainer, newConnectionsContainer));
        }
    }

    @Override
    public FeedbackSettings getFeedback() {
        // This is a plain read of feature 7, the feedback settings, and returns null until set.
        return feedback;
    }

    /**
     * The field swap for feature 7; eInverseRemove calls it with null when the settings object
     * leaves this card.
     */
    public NotificationChain basicSetFeedback(FeedbackSettings newFeedback, NotificationChain msgs) {
        FeedbackSettings oldFeedback = feedback;
        feedback = newFeedback;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldFeedback, newFeedback);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setFeedback(FeedbackSettings newFeedback) {
        // The steps are the same as in setMotorContainer, with feature number 7 in both the
        // negative container number and the notification.
        if (newFeedback != feedback) {
            NotificationChain msgs = null;
            if (feedback != null)
                msgs = ((InternalEObject)feedback).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 7, null, msgs);
            if (newFeedback != null)
                msgs = ((InternalEObject)newFeedback).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 7, null, msgs);
            msgs = basicSetFeedback(newFeedback, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 7.
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newFeedback, newFeedback));
        }
    }

    @Override
    public ResetSettings getResetSettings() {
        // This is a plain read of feature 8, the reset settings.
        return resetSettings;
    }

    /**
     * The notification is recorded under feature number 8.
     */
    public NotificationChain basicSetResetSettings(ResetSettings newResetSettings, NotificationChain msgs) {
        ResetSettings oldResetSettings = resetSettings;
        resetSettings = newResetSettings;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldResetSettings,
                    newResetSettings);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setResetSettings(ResetSettings newResetSettings) {
        // A reset settings object taken from another card is removed there before it is stored
        // here, so after this call the other card's feature 8 is null.
        if (newResetSettings != resetSettings) {
            NotificationChain msgs = null;
            if (resetSettings != null)
                msgs = ((InternalEObject)resetSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 8, null, msgs);
            if (newResetSettings != null)
                msgs = ((InternalEObject)newResetSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 8, null, msgs);
            msgs = basicSetResetSettings(newResetSettings, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 8.
            eNotify(new ENotificationImpl(this, Notification.SET, 8, newResetSettings, newResetSettings));
        }
    }

    @Override
    public ExternalDeviceSettings getExternalDeviceSettings() {
        // This is a plain read of feature 9.
        return externalDeviceSettings;
    }

    /**
     * The notification is recorded under feature number 9, and the child's container link is left
     * to the caller.
     */
    public NotificationChain basicSetExternalDeviceSettings(ExternalDeviceSettings newExternalDeviceSettings, NotificationChain msgs) {
        ExternalDeviceSettings oldExternalDeviceSettings = externalDeviceSettings;
        externalDeviceSettings = newExternalDeviceSettings;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9,
                    oldExternalDeviceSettings, newExternalDeviceSettings);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setExternalDeviceSettings(ExternalDeviceSettings newExternalDeviceSettings) {
        // The usual containment steps apply for feature 9, and passing null detaches the current
        // settings and leaves the feature unset.
        if (newExternalDeviceSettings != externalDeviceSettings) {
            NotificationChain msgs = null;
            if (externalDeviceSettings != null)
                msgs = ((InternalEObject)externalDeviceSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 9, null, msgs);
            if (newExternalDeviceSettings != null)
                msgs = ((InternalEObject)newExternalDeviceSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 9, null, msgs);
            msgs = basicSetExternalDeviceSettings(newExternalDeviceSettings, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 9.
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newExternalDeviceSettings,
                    newExternalDeviceSettings));
        }
    }

    @Override
    public SafetyCardWorkspaceSettings getWorkspaceSettings() {
        // This is a plain read of feature 10, the workspace settings.
        return workspaceSettings;
    }

    /**
     * The notification is recorded under feature number 10, the last of the first run of
     * containment features, before the plain references 11 and 12.
     */
    public NotificationChain basicSetWorkspaceSettings(SafetyCardWorkspaceSettings newWorkspaceSettings, NotificationChain msgs) {
        SafetyCardWorkspaceSettings oldWorkspaceSettings = workspaceSettings;
        workspaceSettings = newWorkspaceSettings;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldWorkspaceSettings,
                    newWorkspaceSettings);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setWorkspaceSettings(SafetyCardWorkspaceSettings newWorkspaceSettings) {
        // The containment steps apply under feature number 10, so the child stores
        // EOPPOSITE_FEATURE_BASE - 10 and eInverseRemove later receives 10.
        if (newWorkspaceSettings != workspaceSettings) {
            NotificationChain msgs = null;
            if (workspaceSettings != null)
                msgs = ((InternalEObject)workspaceSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 10, null, msgs);
            if (newWorkspaceSettings != null)
                msgs = ((InternalEObject)newWorkspaceSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 10, null, msgs);
            msgs = basicSetWorkspaceSettings(newWorkspaceSettings, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 10.
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newWorkspaceSettings, newWorkspaceSettings));
        }
    }

    /**
     * If the stored reference is a proxy, eResolveProxy looks up the real object, and the field is
     * overwritten with the result so later reads skip this work. If resolution fails, the proxy
     * itself comes back, the identity check below fails, and no RESOLVE notification is sent.
     */
    @Override
    public ErrorStackContainer getErrorStackContainer() {
        // Null values and objects that are already resolved skip resolution entirely.
        if (errorStackContainer != null && errorStackContainer.eIsProxy()) {
            InternalEObject oldErrorStackContainer = (InternalEObject)errorStackContainer;
            errorStackContainer = (ErrorStackContainer)eResolveProxy(oldErrorStackContainer);
            // The notification type is RESOLVE rather than SET, under feature number 11, telling
            // listeners that the same reference now points at the loaded object.
            if (errorStackContainer != oldErrorStackContainer) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldErrorStackContainer,
                            errorStackContainer));
            }
        }
        return errorStackContainer;
    }

    /**
     * This returns the raw field, which may still be a proxy. eGet uses it when resolve is false,
     * so reflective reads can avoid loading the target.
     */
    public ErrorStackContainer basicGetErrorStackContainer() {
        return errorStackContainer;
    }

    /**
     * This is not a containment, so there is no identity check and no inverse call. The error
     * stack container's own container is never touched, and setting the same value again still
     * sends a SET notification.
     */
    @Override
    public void setErrorStackContainer(ErrorStackContainer newErrorStackContainer) {
        ErrorStackContainer oldErrorStackContainer = errorStackContainer;
        errorStackContainer = newErrorStackContainer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldErrorStackContainer,
                    errorStackContainer));
    }

    @Override
    public OnlineStatus getOnlineStatus() {
        // Resolution for feature 12 works as in getErrorStackContainer: a proxy is replaced in the
        // field by whatever eResolveProxy returns.
        if (onlineStatus != null && onlineStatus.eIsProxy()) {
            InternalEObject oldOnlineStatus = (InternalEObject)onlineStatus;
            onlineStatus = (OnlineStatus)eResolveProxy(oldOnlineStatus);
            // The RESOLVE notification goes out only when resolution produced a different object,
            // under feature number 12.
            if (onlineStatus != oldOnlineStatus) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldOnlineStatus, onlineStatus));
            }
        }
        return onlineStatus;
    }

    /**
     * This returns the stored online status without resolving it, and is used by eGet when resolve
     * is false.
     */
    public OnlineStatus basicGetOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Like the other plain references, this only swaps the field and notifies; the online status
     * object keeps whatever container it already has.
     */
    @Override
    public void setOnlineStatus(OnlineStatus newOnlineStatus) {
        OnlineStatus oldOnlineStatus = onlineStatus;
        onlineStatus = newOnlineStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOnlineStatus, onlineStatus));
    }

    @Override
    public ReactiveCurrentSettingsContainer getReactiveCurrentSettingsContainer() {
        // This is a plain read of feature 13.
        return reactiveCurrentSettingsContainer;
    }

    /**
     * The notification is recorded under feature number 13; eInverseRemove calls this with null
     * when the container is moved away.
     */
    public NotificationChain basicSetReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer newReactiveCurrentSettingsContainer, NotificationChain msgs) {
        ReactiveCurrentSettingsContainer oldReactiveCurrentSettingsContainer = reactiveCurrentSettingsContainer;
        reactiveCurrentSettingsContainer = newReactiveCurrentSettingsContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13,
                    oldReactiveCurrentSettingsContainer, newReactiveCurrentSettingsContainer);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setReactiveCurrentSettingsContainer(ReactiveCurrentSettingsContainer newReactiveCurrentSettingsContainer) {
        // Containment steps apply under feature number 13, so moving this container to another
        // card clears it here through eInverseRemove.
        if (newReactiveCurrentSettingsContainer != reactiveCurrentSettingsContainer) {
            NotificationChain msgs = null;
            if (reactiveCurrentSettingsContainer != null)
                msgs = ((InternalEObject)reactiveCurrentSettingsContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 13, null, msgs);
            if (newReactiveCurrentSettingsContainer != null)
                msgs = ((InternalEObject)newReactiveCurrentSettingsContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 13, null, msgs);
            msgs = basicSetReactiveCurrentSettingsContainer(newReactiveCurrentSettingsContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 13.
            eNotify(new ENotificationImpl(this, Notification.SET, 13,
                    newReactiveCurrentSettingsContainer, newReactiveCurrentSettingsContainer));
        }
    }

    @Override
    public SetpointSettings getSetpointSettings() {
        // This is a plain read of feature 14, the setpoint settings.
        return setpointSettings;
    }

    /**
     * The notification is recorded under feature number 14.
     */
    public NotificationChain basicSetSetpointSettings(SetpointSettings newSetpointSettings, NotificationChain msgs) {
        SetpointSettings oldSetpointSettings = setpointSettings;
        setpointSettings = newSetpointSettings;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldSetpointSettings,
                    newSetpointSettings);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSetpointSettings(SetpointSettings newSetpointSettings) {
        // The usual detach, attach, store and dispatch sequence applies for feature 14.
        if (newSetpointSettings != setpointSettings) {
            NotificationChain msgs = null;
            if (setpointSettings != null)
                msgs = ((InternalEObject)setpointSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 14, null, msgs);
            if (newSetpointSettings != null)
                msgs = ((InternalEObject)newSetpointSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 14, null, msgs);
            msgs = basicSetSetpointSettings(newSetpointSettings, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 14.
            eNotify(new ENotificationImpl(this, Notification.SET, 14, newSetpointSettings, newSetpointSettings));
        }
    }

    @Override
    public EditorData getEditorData() {
        // This is a plain read of feature 15, the editor data.
        return editorData;
    }

    /**
     * The notification is recorded under feature number 15, and the child's link is left to the
     * caller.
     */
    public NotificationChain basicSetEditorData(EditorData newEditorData, NotificationChain msgs) {
        EditorData oldEditorData = editorData;
        editorData = newEditorData;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldEditorData, newEditorData);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setEditorData(EditorData newEditorData) {
        // Editor data moved here from another card is detached from that card first, so one editor
        // data object is never shared.
        if (newEditorData != editorData) {
            NotificationChain msgs = null;
            if (editorData != null)
                msgs = ((InternalEObject)editorData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            if (newEditorData != null)
                msgs = ((InternalEObject)newEditorData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            msgs = basicSetEditorData(newEditorData, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 15.
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newEditorData, newEditorData));
        }
    }

    @Override
    public UnitContainer getUnitContainer() {
        // getUnitConversionSettings reads the unit list through this field each time, so replacing
        // or clearing it changes that method's result.
        return unitContainer;
    }

    /**
     * The notification is recorded under feature number 16.
     */
    public NotificationChain basicSetUnitContainer(UnitContainer newUnitContainer, NotificationChain msgs) {
        UnitContainer oldUnitContainer = unitContainer;
        unitContainer = newUnitContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldUnitContainer,
                    newUnitContainer);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setUnitContainer(UnitContainer newUnitContainer) {
        // Containment steps apply under feature number 16; setting null leaves
        // getUnitConversionSettings without a container to read from.
        if (newUnitContainer != unitContainer) {
            NotificationChain msgs = null;
            if (unitContainer != null)
                msgs = ((InternalEObject)unitContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            if (newUnitContainer != null)
                msgs = ((InternalEObject)newUnitContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            msgs = basicSetUnitContainer(newUnitContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 16.
            eNotify(new ENotificationImpl(this, Notification.SET, 16, newUnitContainer, newUnitContainer));
        }
    }

    @Override
    public SafetyCardMetaData getSafetyCardMetaData() {
        // Proxy resolution for feature 17 follows the same rules as for features 11 and 12, and
        // the resolved object replaces the proxy in the field.
        if (safetyCardMetaData != null && safetyCardMetaData.eIsProxy()) {
            InternalEObject oldSafetyCardMetaData = (InternalEObject)safetyCardMetaData;
            safetyCardMetaData = (SafetyCardMetaData)eResolveProxy(oldSafetyCardMetaData);
            // The RESOLVE notification for feature 17 is sent only when a different object was
            // found and listeners are attached.
            if (safetyCardMetaData != oldSafetyCardMetaData) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldSafetyCardMetaData,
                            safetyCardMetaData));
            }
        }
        return safetyCardMetaData;
    }

    /**
     * This returns the stored metadata reference as is, possibly an unresolved proxy.
     */
    public SafetyCardMetaData basicGetSafetyCardMetaData() {
        return safetyCardMetaData;
    }

    /**
     * This is a plain reference, so the metadata object is not adopted by this card. Feature 19 is
     * the separate containment feature for metadata.
     */
    @Override
    public void setSafetyCardMetaData(SafetyCardMetaData newSafetyCardMetaData) {
        SafetyCardMetaData oldSafetyCardMetaData = safetyCardMetaData;
        safetyCardMetaData = newSafetyCardMetaData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSafetyCardMetaData, safetyCardMetaData));
    }

    @Override
    public SafetyCardIndividualProjectData getIndividualProjectData() {
        // This is a plain read of feature 18.
        return individualProjectData;
    }

    /**
     * The notification is recorded under feature number 18.
     */
    public NotificationChain basicSetIndividualProjectData(SafetyCardIndividualProjectData newIndividualProjectData, NotificationChain msgs) {
        SafetyCardIndividualProjectData oldIndividualProjectData = individualProjectData;
        individualProjectData = newIndividualProjectData;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18,
                    oldIndividualProjectData, newIndividualProjectData);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setIndividualProjectData(SafetyCardIndividualProjectData newIndividualProjectData) {
        // The usual containment sequence applies under feature number 18.
        if (newIndividualProjectData != individualProjectData) {
            NotificationChain msgs = null;
            if (individualProjectData != null)
                msgs = ((InternalEObject)individualProjectData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 18, null, msgs);
            if (newIndividualProjectData != null)
                msgs = ((InternalEObject)newIndividualProjectData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 18, null, msgs);
            msgs = basicSetIndividualProjectData(newIndividualProjectData, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 18.
            eNotify(new ENotificationImpl(this, Notification.SET, 18, newIndividualProjectData,
                    newIndividualProjectData));
        }
    }

    @Override
    public SafetyCardMetaDataContained getSafetyCardMetaDataContained() {
        // This is a plain read of feature 19, the contained metadata, which is held independently
        // of the metadata reference in feature 17.
        return safetyCardMetaDataContained;
    }

    /**
     * The notification is recorded under feature number 19, the highest feature number in this
     * class.
     */
    public NotificationChain basicSetSafetyCardMetaDataContained(SafetyCardMetaDataContained newSafetyCardMetaDataContained, NotificationChain msgs) {
        SafetyCardMetaDataContained oldSafetyCardMetaDataContained = safetyCardMetaDataContained;
        safetyCardMetaDataContained = newSafetyCardMetaDataContained;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19,
                    oldSafetyCardMetaDataContained, newSafetyCardMetaDataContained);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSafetyCardMetaDataContained(SafetyCardMetaDataContained newSafetyCardMetaDataContained) {
        // Containment steps apply under feature number 19. An object set here becomes owned by
        // this card, unlike one set through setSafetyCardMetaData.
        if (newSafetyCardMetaDataContained != safetyCardMetaDataContained) {
            NotificationChain msgs = null;
            if (safetyCardMetaDataContained != null)
                msgs = ((InternalEObject)safetyCardMetaDataContained).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 19, null, msgs);
            if (newSafetyCardMetaDataContained != null)
                msgs = ((InternalEObject)newSafetyCardMetaDataContained).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 19, null, msgs);
            msgs = basicSetSafetyCardMetaDataContained(newSafetyCardMetaDataContained, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Same-value branch for feature 19.
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newSafetyCardMetaDataContained,
                    newSafetyCardMetaDataContained));
        }
    }

    /**
     * This does not keep a list of its own; it asks the container in feature 5 for its functions.
     * Nothing here creates that container, so it has to be set before this is called.
     */
    public EList<Function> getFunctions() {
        return getFunctionsContainer().getFunctions();
    }

    /**
     * The motor of the first axis. Like {@link #getFunctions()} it reads through the container, so
     * it throws NullPointerException when feature 0 is unset; an empty container gives null.
     */
    @Override
    public Motor getMotor() {
        // The list is fetched anew on every call, so the result follows any later change to the
        // motor list or to feature 0 itself.
        EList<Motor> motors = getMotorContainer().getMotors();
        // Only index 0 is read. With motors [M1, M2] the result is M1, and M2 can only be reached
        // through the container.
        return motors.isEmpty() ? null : motors.get(0);
    }

    /**
     * The unit conversion settings of the first axis, read through the unit container (feature 16)
     * in the same way as {@link #getMotor()}.
     */
    @Override
    public UnitConversionSettings getUnitConversionSettings() {
        // Nothing is cached, so a unit container set later through setUnitContainer takes effect
        // on the next call.
        EList<UnitConversionSettings> units = getUnitContainer().getUnits();
        // With units [U1, U2] the result is U1, and an empty list yields null.
        return units.isEmpty() ? null : units.get(0);
    }

    /**
     * A child calls this when it leaves this card, for example when it is added to another
     * container. Each case only clears the field through basicSet and never calls back into the
     * child, which already handles its own side.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Case numbers are the plain feature numbers, recovered from the negative numbers handed
        // to the children by the containment setters.
        switch (featureID) {
            case 0:
                return basicSetMotorContainer(null, msgs);
            case 1:
                return basicSetInformation(null, msgs);
            case 2:
                return basicSetUnitWizardData(null, msgs);
            case 3:
                // For the list, the element is removed without a further inverse call, and the
                // removal notification joins the caller's chain.
                return ((InternalEList<?>)getSafetyCardSecurity()).basicRemove(otherEnd, msgs);
            case 4:
                return basicSetSafetyCardIOConfigs(null, msgs);
            case 5:
                return basicSetFunctionsContainer(null, msgs);
            case 6:
                return basicSetConnectionsContainer(null, msgs);
            case 7:
                return basicSetFeedback(null, msgs);
            case 8:
                return basicSetResetSettings(null, msgs);
            case 9:
                return basicSetExternalDeviceSettings(null, msgs);
            case 10:
                return basicSetWorkspaceSettings(null, msgs);
            case 13:
                return basicSetReactiveCurrentSettingsContainer(null, msgs);
            case 14:
                return basicSetSetpointSettings(null, msgs);
            case 15:
                return basicSetEditorData(null, msgs);
            case 16:
                return basicSetUnitContainer(null, msgs);
            case 18:
                return basicSetIndividualProjectData(null, msgs);
            case 19:
                return basicSetSafetyCardMetaDataContained(null, msgs);
        }
        // Numbers without a case here are handed to the inherited handling; that includes the
        // plain references 11, 12 and 17, which keep no container link to undo.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // coreType is not consulted here, and for feature 3 the list itself is returned, created
        // first if it did not exist yet.
        switch (featureID) {
            case 0:
                return getMotorContainer();
            case 1:
                return getInformation();
            case 2:
                return getUnitWizardData();
            case 3:
                return getSafetyCardSecurity();
            case 4:
                return getSafetyCardIOConfigs();
            case 5:
                return getFunctionsContainer();
            case 6:
                return getConnectionsContainer();
            case 7:
                return getFeedback();
            case 8:
                return getResetSettings();
            case 9:
                return getExternalDeviceSettings();
            case 10:
                return getWorkspaceSettings();
            case 11:
                // When resolve is true, a proxy in feature 11 is resolved and stored; when it is
                // false, the raw field is returned untouched.
                if (resolve)
                    return getErrorStackContainer();
                return basicGetErrorStackContainer();
            case 12:
                if (resolve)
                    return getOnlineStatus();
                return basicGetOnlineStatus();
            case 13:
                return getReactiveCurrentSettingsContainer();
            case 14:
                return getSetpointSettings();
            case 15:
                return getEditorData();
            case 16:
                return getUnitContainer();
            case 17:
                if (resolve)
                    return getSafetyCardMetaData();
                return basicGetSafetyCardMetaData();
            case 18:
                return getIndividualProjectData();
            case 19:
                return getSafetyCardMetaDataContained();
        }
        // Numbers outside 0 to 19 fall through to the inherited implementation.
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case goes through the typed setter, so reflective writes get the same container
        // bookkeeping and notifications as direct calls. A value of the wrong type fails with a
        // ClassCastException at the cast.
        switch (featureID) {
            case 0:
                setMotorContainer((MotorContainer)newValue);
                return;
            case 1:
                setInformation((SafetyCardInformation)newValue);
                return;
            case 2:
                setUnitWizardData((EObject)newValue);
                return;
            case 3:
                // The list is replaced rather than merged: every current element is removed first,
                // which clears its container, and then the given elements are added in order.
                getSafetyCardSecurity().clear();
                // Adding through the containment list moves each element out of its previous
                // container. The unchecked cast assumes the collection holds only SecurityData.
                getSafetyCardSecurity().addAll((Collection<? extends SecurityData>)newValue);
                return;
            case 4:
                setSafetyCardIOConfigs((SafetyCardIOsContainer)newValue);
                return;
            case 5:
                setFunctionsContainer((FunctionContainer)newValue);
                return;
            case 6:
                setConnectionsContainer((ConnectionsContainer)newValue);
                return;
            case 7:
                setFeedback((FeedbackSettings)newValue);
                return;
            case 8:
                setResetSettings((ResetSettings)newValue);
                return;
            case 9:
                setExternalDeviceSettings((ExternalDeviceSettings)newValue);
                return;
            case 10:
                setWorkspaceSettings((SafetyCardWorkspaceSettings)newValue);
                return;
            case 11:
                // Feature 11 goes through the plain-reference setter, so no identity check is made
                // and a notification is sent even when the value is unchanged.
                setErrorStackContainer((ErrorStackContainer)newValue);
                return;
            case 12:
                setOnlineStatus((OnlineStatus)newValue);
                return;
            case 13:
                setReactiveCurrentSettingsContainer((ReactiveCurrentSettingsContainer)newValue);
                return;
            case 14:
                setSetpointSettings((SetpointSettings)newValue);
                return;
            case 15:
                setEditorData((EditorData)newValue);
                return;
            case 16:
                setUnitContainer((UnitContainer)newValue);
                return;
            case 17:
                setSafetyCardMetaData((SafetyCardMetaData)newValue);
                return;
            case 18:
                setIndividualProjectData((SafetyCardIndividualProjectData)newValue);
                return;
            case 19:
                setSafetyCardMetaDataContained((SafetyCardMetaDataContained)newValue);
                return;
        }
        // Feature numbers not listed above are handled by the inherited eSet.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting a containment feature sets it to null through the normal setter, which
                // detaches the current child and notifies listeners.
                setMotorContainer((MotorContainer)null);
                return;
            case 1:
                setInformation((SafetyCardInformation)null);
                return;
            case 2:
                setUnitWizardData((EObject)null);
                return;
            case 3:
                // Feature 3 is unset by emptying the list rather than discarding it, and eIsSet
                // treats an empty list as unset.
                getSafetyCardSecurity().clear();
                return;
            case 4:
                setSafetyCardIOConfigs((SafetyCardIOsContainer)null);
                return;
            case 5:
                setFunctionsContainer((FunctionContainer)null);
                return;
            case 6:
                setConnectionsContainer((ConnectionsContainer)null);
                return;
            case 7:
                setFeedback((FeedbackSettings)null);
                return;
            case 8:
                setResetSettings((ResetSettings)null);
                return;
            case 9:
                setExternalDeviceSettings((ExternalDeviceSettings)null);
                return;
            case 10:
                setWorkspaceSettings((SafetyCardWorkspaceSettings)null);
                return;
            case 11:
                // For the plain references, unsetting only drops this card's pointer; the
                // referenced object is not detached from anything.
                setErrorStackContainer((ErrorStackContainer)null);
                return;
            case 12:
                setOnlineStatus((OnlineStatus)null);
                return;
            case 13:
                setReactiveCurrentSettingsContainer((ReactiveCurrentSettingsContainer)null);
                return;
            case 14:
                setSetpointSettings((SetpointSettings)null);
                return;
            case 15:
                setEditorData((EditorData)null);
                return;
            case 16:
                setUnitContainer((UnitContainer)null);
                return;
            case 17:
                setSafetyCardMetaData((SafetyCardMetaData)null);
                return;
            case 18:
                setIndividualProjectData((SafetyCardIndividualProjectData)null);
                return;
            case 19:
                setSafetyCardMetaDataContained((SafetyCardMetaDataContained)null);
                return;
        }
        // Any other feature number goes to the inherited eUnset.
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Each case reads the field directly rather than calling the getter, so checking a feature
        // never resolves a proxy and never allocates the security list.
        switch (featureID) {
            case 0:
                return motorContainer != null;
            case 1:
                return information != null;
            case 2:
                return unitWizardData != null;
            case 3:
                // The list counts as set only when it exists and holds at least one element; an
                // allocated but empty list counts as unset.
                return safetyCardSecurity != null && !safetyCardSecurity.isEmpty();
            case 4:
                return safetyCardIOConfigs != null;
            case 5:
                return functionsContainer != null;
            case 6:
                return connectionsContainer != null;
            case 7:
                return feedback != null;
            case 8:
                return resetSettings != null;
            case 9:
                return externalDeviceSettings != null;
            case 10:
                return workspaceSettings != null;
            case 11:
                // An unresolved proxy in feature 11 counts as set, because only the raw field is
                // compared with null.
                return errorStackContainer != null;
            case 12:
                return onlineStatus != null;
            case 13:
                return reactiveCurrentSettingsContainer != null;
            case 14:
                return setpointSettings != null;
            case 15:
                return editorData != null;
            case 16:
                return unitContainer != null;
            case 17:
                return safetyCardMetaData != null;
            case 18:
                return individualProjectData != null;
            case 19:
                return safetyCardMetaDataContained != null;
        }
        // Feature numbers outside 0 to 19 are answered by the inherited eIsSet.
        return super.eIsSet(featureID);
    }

} //SafetyCardImpl
