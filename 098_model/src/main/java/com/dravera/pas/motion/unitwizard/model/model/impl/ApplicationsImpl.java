/*
 * Holds up to ten optional child objects, one per kind of motion application, each as a
 * single-valued containment reference with a feature ID from 0 to 9. Each typed setter keeps both
 * ends of the containment consistent: it detaches the old child, attaches the new one, updates the
 * field through the matching basicSet method, and then dispatches the collected change
 * notifications in one batch. The reflective eGet, eSet, eUnset and eIsSet methods map a feature
 * ID onto the same getters, setters and fields. eInverseRemove is the path the framework uses to
 * clear a field when a child leaves this container. Feature IDs must stay aligned across every
 * switch, every notification and every EOPPOSITE_FEATURE_BASE offset.
 */
package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.Applications;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication;
import com.dravera.pas.motion.unitwizard.model.model.DiskApplication;
import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication;
import com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Applications</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getLeadScrew <em>Lead Screw</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getConveyorApplication <em>Conveyor Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getBeltApplication <em>Belt Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getGearBeltApplication <em>Gear Belt Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getGearBelt2Application <em>Gear Belt2 Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getNipRollsApplication <em>Nip Rolls Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getDirectDriveLinearApplication <em>Direct Drive Linear Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getDirectDriveRotary <em>Direct Drive Rotary</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getRackAndPinionApplication <em>Rack And Pinion Application</em>}</li>
 *   <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.ApplicationsImpl#getDiskApplication <em>Disk Application</em>}</li>
 * </ul>
 */
public class ApplicationsImpl extends EObjectImpl implements Applications {
	/**
	 * The cached value of the '{@link #getLeadScrew() <em>Lead Screw</em>}' containment reference.
	 * @see #getLeadScrew()
	 */
	protected LeadscrewApplication leadScrew;

	/**
	 * The cached value of the '{@link #getConveyorApplication() <em>Conveyor Application</em>}' containment reference.
	 * @see #getConveyorApplication()
	 */
	protected ConveyorApplication conveyorApplication;

	/**
	 * The cached value of the '{@link #getBeltApplication() <em>Belt Application</em>}' containment reference.
	 * @see #getBeltApplication()
	 */
	protected BeltApplication beltApplication;

	/**
	 * The cached value of the '{@link #getGearBeltApplication() <em>Gear Belt Application</em>}' containment reference.
	 * @see #getGearBeltApplication()
	 */
	protected GearBeltApplication gearBeltApplication;

	/**
	 * The cached value of the '{@link #getGearBelt2Application() <em>Gear Belt2 Application</em>}' containment reference.
	 * @see #getGearBelt2Application()
	 */
	protected GearBelt2Application gearBelt2Application;

	/**
	 * The cached value of the '{@link #getNipRollsApplication() <em>Nip Rolls Application</em>}' containment reference.
	 * @see #getNipRollsApplication()
	 */
	protected NipRollsApplication nipRollsApplication;

	/**
	 * The cached value of the '{@link #getDirectDriveLinearApplication() <em>Direct Drive Linear Application</em>}' containment reference.
	 * @see #getDirectDriveLinearApplication()
	 */
	protected DirectDriveLinearApplication directDriveLinearApplication;

	/**
	 * The cached value of the '{@link #getDirectDriveRotary() <em>Direct Drive Rotary</em>}' containment reference.
	 * @see #getDirectDriveRotary()
	 */
	protected DirectDriveRotaryApplication directDriveRotary;

	/**
	 * The cached value of the '{@link #getRackAndPinionApplication() <em>Rack And Pinion Application</em>}' containment reference.
	 * @see #getRackAndPinionApplication()
	 */
	protected RackAndPinionApplication rackAndPinionApplication;

	/**
	 * The cached value of the '{@link #getDiskApplication() <em>Disk Application</em>}' containment reference.
	 * @see #getDiskApplication()
	 */
	protected DiskApplication diskApplication;

	/**
	 * The constructor is protected, so code outside this package and its subclasses cannot call it
	 * directly; every reference starts as null, which eIsSet reports as unset.
	 */
	protected ApplicationsImpl() {
		super();
	}

	/**
	 * Ties this instance to the APPLICATIONS class in the package metadata; reflective access and
	 * feature-ID lookup rely on that class listing its features in the same order as the switch
	 * cases below.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.APPLICATIONS;
	}

	/**
	 * Returns the cached field directly with no proxy resolution, so the value is whatever the
	 * last set, basicSet or eInverseRemove left there, possibly null.
	 */
	@Override
	public LeadscrewApplication getLeadScrew() {
		return leadScrew;
	}

	/**
	 * Changes only this side of the containment: it assigns the field and, when listeners need it,
	 * adds a SET notification for feature 0 to the chain, creating the chain if msgs is null. It
	 * does not touch the child's container link; setLeadScrew handles that link before calling it,
	 * and eInverseRemove calls it when the child side is already being handled. The caller must
	 * dispatch the returned chain, otherwise nothing is delivered.
	 */
	public NotificationChain basicSetLeadScrew(LeadscrewApplication newLeadScrew, NotificationChain msgs) {
		// The old value is captured before the assignment so the notification can report both the
		// previous and the new child.
		LeadscrewApplication oldLeadScrew = leadScrew;
		leadScrew = newLeadScrew;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldLeadScrew, newLeadScrew);
			// A null msgs means this is the first change in the batch, so the notification itself
			// becomes the chain; otherwise it is appended and delivered together with the earlier
			// ones.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Compares by identity, not equals. For a different value it first tells the old child to drop
	 * its container link and the new child to take this object as its container, then updates the
	 * field. Setting the same object again changes nothing but still emits a SET notification
	 * whose old and new values are equal.
	 */
	@Override
	public void setLeadScrew(LeadscrewApplication newLeadScrew) {
		if (newLeadScrew != leadScrew) {
			NotificationChain msgs = null;
			// Skipped when the field is null, since there is no old child to detach. The offset
			// EOPPOSITE_FEATURE_BASE - 0 tells the child that the link is a containment through
			// feature 0 of this object rather than a named opposite reference.
			if (leadScrew != null)
				msgs = ((InternalEObject)leadScrew).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// For a non-null new child, eInverseAdd records this object as its container; in EMF a
			// child already held by another container is first removed from it, and that
			// container's own eInverseRemove clears its field. Passing null skips this step and
			// leaves the field simply cleared.
			if (newLeadScrew != null)
				msgs = ((InternalEObject)newLeadScrew).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// The field is updated after both inverse calls, and the same chain is threaded
			// through all three steps so one batch covers every side of the change.
			msgs = basicSetLeadScrew(newLeadScrew, msgs);
			// Dispatching once at the end means listeners are told only after the old child is
			// detached, the new one attached and this field updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newLeadScrew, newLeadScrew));
	}

	@Override
	public ConveyorApplication getConveyorApplication() {
		return conveyorApplication;
	}

	/**
	 * Uses feature ID 1, which must match case 1 in every reflective switch and the offset in
	 * setConveyorApplication; a mismatch would report changes against the wrong feature.
	 */
	public NotificationChain basicSetConveyorApplication(ConveyorApplication newConveyorApplication, NotificationChain msgs) {
		ConveyorApplication oldConveyorApplication = conveyorApplication;
		conveyorApplication = newConveyorApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldConveyorApplication, newConveyorApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setConveyorApplication(ConveyorApplication newConveyorApplication) {
		// Example: replacing conveyor child A with B sends A eInverseRemove and B eInverseAdd,
		// both with EOPPOSITE_FEATURE_BASE - 1, sets the field to B, and queues SET (1, A, B)
		// behind any notifications the children added.
		if (newConveyorApplication != conveyorApplication) {
			NotificationChain msgs = null;
			if (conveyorApplication != null)
				msgs = ((InternalEObject)conveyorApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newConveyorApplication != null)
				msgs = ((InternalEObject)newConveyorApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetConveyorApplication(newConveyorApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newConveyorApplication, newConveyorApplication));
	}

	@Override
	public BeltApplication getBeltApplication() {
		return beltApplication;
	}

	/**
	 * Feature ID 2 for the belt reference, used in the notification here and in case 2 of each
	 * switch.
	 */
	public NotificationChain basicSetBeltApplication(BeltApplication newBeltApplication, NotificationChain msgs) {
		BeltApplication oldBeltApplication = beltApplication;
		beltApplication = newBeltApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldBeltApplication, newBeltApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBeltApplication(BeltApplication newBeltApplication) {
		// Example: calling this with null while the field holds C runs only eInverseRemove on C,
		// sets the field to null and queues one SET (2, C, null).
		if (newBeltApplication != beltApplication) {
			NotificationChain msgs = null;
			if (beltApplication != null)
				msgs = ((InternalEObject)beltApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newBeltApplication != null)
				msgs = ((InternalEObject)newBeltApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetBeltApplication(newBeltApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newBeltApplication, newBeltApplication));
	}

	@Override
	public GearBeltApplication getGearBeltApplication() {
		return gearBeltApplication;
	}

	/**
	 * Feature ID 3 for the gear-belt reference, kept apart from ID 4 used by the similarly named
	 * second gear-belt reference.
	 */
	public NotificationChain basicSetGearBeltApplication(GearBeltApplication newGearBeltApplication, NotificationChain msgs) {
		GearBeltApplication oldGearBeltApplication = gearBeltApplication;
		gearBeltApplication = newGearBeltApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldGearBeltApplication, newGearBeltApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGearBeltApplication(GearBeltApplication newGearBeltApplication) {
		// Example: passing the current child X again skips both inverse calls and, if listeners
		// are attached, emits SET (3, X, X) without changing any state.
		if (newGearBeltApplication != gearBeltApplication) {
			NotificationChain msgs = null;
			if (gearBeltApplication != null)
				msgs = ((InternalEObject)gearBeltApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newGearBeltApplication != null)
				msgs = ((InternalEObject)newGearBeltApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetGearBeltApplication(newGearBeltApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newGearBeltApplication, newGearBeltApplication));
	}

	@Override
	public GearBelt2Application getGearBelt2Application() {
		return gearBelt2Application;
	}

	/**
	 * Feature ID 4; mixing it up with ID 3 would route reflective access and notifications for one
	 * gear-belt reference to the other.
	 */
	public NotificationChain basicSetGearBelt2Application(GearBelt2Application newGearBelt2Application, NotificationChain msgs) {
		GearBelt2Application oldGearBelt2Application = gearBelt2Application;
		gearBelt2Application = newGearBelt2Application;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldGearBelt2Application, newGearBelt2Application);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGearBelt2Application(GearBelt2Application newGearBelt2Application) {
		// Same detach, attach, assign and dispatch order as the other setters, with
		// EOPPOSITE_FEATURE_BASE - 4 as the containment offset.
		if (newGearBelt2Application != gearBelt2Application) {
			NotificationChain msgs = null;
			if (gearBelt2Application != null)
				msgs = ((InternalEObject)gearBelt2Application).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newGearBelt2Application != null)
				msgs = ((InternalEObject)newGearBelt2Application).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetGearBelt2Application(newGearBelt2Application, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newGearBelt2Application, newGearBelt2Application));
	}

	@Override
	public NipRollsApplication getNipRollsApplication() {
		return nipRollsApplication;
	}

	/**
	 * Feature ID 5 for the nip-rolls reference.
	 */
	public NotificationChain basicSetNipRollsApplication(NipRollsApplication newNipRollsApplication, NotificationChain msgs) {
		NipRollsApplication oldNipRollsApplication = nipRollsApplication;
		nipRollsApplication = newNipRollsApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldNipRollsApplication, newNipRollsApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNipRollsApplication(NipRollsApplication newNipRollsApplication) {
		// Uses EOPPOSITE_FEATURE_BASE - 5 for both the old and the new child so the containment is
		// recorded under the same feature on each side.
		if (newNipRollsApplication != nipRollsApplication) {
			NotificationChain msgs = null;
			if (nipRollsApplication != null)
				msgs = ((InternalEObject)nipRollsApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newNipRollsApplication != null)
				msgs = ((InternalEObject)newNipRollsApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetNipRollsApplication(newNipRollsApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newNipRollsApplication, newNipRollsApplication));
	}

	@Override
	public DirectDriveLinearApplication getDirectDriveLinearApplication() {
		return directDriveLinearApplication;
	}

	/**
	 * Feature ID 6 for the direct-drive linear reference.
	 */
	public NotificationChain basicSetDirectDriveLinearApplication(DirectDriveLinearApplication newDirectDriveLinearApplication, NotificationChain msgs) {
		DirectDriveLinearApplication oldDirectDriveLinearApplication = directDriveLinearApplication;
		directDriveLinearApplication = newDirectDriveLinearApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldDirectDriveLinearApplication, newDirectDriveLinearApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDirectDriveLinearApplication(DirectDriveLinearApplication newDirectDriveLinearApplication) {
		// Identity check first, so a different object of equal content is still treated as a
		// replacement and goes through detach and attach.
		if (newDirectDriveLinearApplication != directDriveLinearApplication) {
			NotificationChain msgs = null;
			if (directDriveLinearApplication != null)
				msgs = ((InternalEObject)directDriveLinearApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newDirectDriveLinearApplication != null)
				msgs = ((InternalEObject)newDirectDriveLinearApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetDirectDriveLinearApplication(newDirectDriveLinearApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newDirectDriveLinearApplication, newDirectDriveLinearApplication));
	}

	@Override
	public DirectDriveRotaryApplication getDirectDriveRotary() {
		return directDriveRotary;
	}

	/**
	 * Feature ID 7; the getter and setter for this reference omit the word Application, but case 7
	 * in each switch maps to them.
	 */
	public NotificationChain basicSetDirectDriveRotary(DirectDriveRotaryApplication newDirectDriveRotary, NotificationChain msgs) {
		DirectDriveRotaryApplication oldDirectDriveRotary = directDriveRotary;
		directDriveRotary = newDirectDriveRotary;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldDirectDriveRotary, newDirectDriveRotary);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDirectDriveRotary(DirectDriveRotaryApplication newDirectDriveRotary) {
		// Same replacement sequence as the other setters, with EOPPOSITE_FEATURE_BASE - 7 as the
		// containment offset.
		if (newDirectDriveRotary != directDriveRotary) {
			NotificationChain msgs = null;
			if (directDriveRotary != null)
				msgs = ((InternalEObject)directDriveRotary).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newDirectDriveRotary != null)
				msgs = ((InternalEObject)newDirectDriveRotary).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetDirectDriveRotary(newDirectDriveRotary, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newDirectDriveRotary, newDirectDriveRotary));
	}

	@Override
	public RackAndPinionApplication getRackAndPinionApplication() {
		return rackAndPinionApplication;
	}

	/**
	 * Feature ID 8 for the rack-and-pinion reference.
	 */
	public NotificationChain basicSetRackAndPinionApplication(RackAndPinionApplication newRackAndPinionApplication, NotificationChain msgs) {
		RackAndPinionApplication oldRackAndPinionApplication = rackAndPinionApplication;
		rackAndPinionApplication = newRackAndPinionApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldRackAndPinionApplication, newRackAndPinionApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRackAndPinionApplication(RackAndPinionApplication newRackAndPinionApplication) {
		// Old child detached before the new one is attached, so the notifications queue in that
		// order ahead of this object's SET.
		if (newRackAndPinionApplication != rackAndPinionApplication) {
			NotificationChain msgs = null;
			if (rackAndPinionApplication != null)
				msgs = ((InternalEObject)rackAndPinionApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newRackAndPinionApplication != null)
				msgs = ((InternalEObject)newRackAndPinionApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetRackAndPinionApplication(newRackAndPinionApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newRackAndPinionApplication, newRackAndPinionApplication));
	}

	@Override
	public DiskApplication getDiskApplication() {
		return diskApplication;
	}

	/**
	 * Feature ID 9, the last ID handled locally; any higher ID falls through to the superclass in
	 * each reflective method.
	 */
	public NotificationChain basicSetDiskApplication(DiskApplication newDiskApplication, NotificationChain msgs) {
		DiskApplication oldDiskApplication = diskApplication;
		diskApplication = newDiskApplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDiskApplication, newDiskApplication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDiskApplication(DiskApplication newDiskApplication) {
		// Same replacement sequence as the other setters, with EOPPOSITE_FEATURE_BASE - 9 as the
		// containment offset.
		if (newDiskApplication != diskApplication) {
			NotificationChain msgs = null;
			if (diskApplication != null)
				msgs = ((InternalEObject)diskApplication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newDiskApplication != null)
				msgs = ((InternalEObject)newDiskApplication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetDiskApplication(newDiskApplication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDiskApplication, newDiskApplication));
	}

	/**
	 * Called on this container when one of its children is being removed from it, for example
	 * because the child is moved into another container. Each case clears the matching field
	 * through basicSet only, without calling back into the child, which would start the inverse
	 * handshake again; the cleared field's SET notification joins the caller's chain.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// feature IDs follow the declaration order of the references above
		switch (featureID) {
			case 0:
				return basicSetLeadScrew(null, msgs);
			case 1:
				return basicSetConveyorApplication(null, msgs);
			case 2:
				return basicSetBeltApplication(null, msgs);
			case 3:
				return basicSetGearBeltApplication(null, msgs);
			case 4:
				return basicSetGearBelt2Application(null, msgs);
			case 5:
				return basicSetNipRollsApplication(null, msgs);
			case 6:
				return basicSetDirectDriveLinearApplication(null, msgs);
			case 7:
				return basicSetDirectDriveRotary(null, msgs);
			case 8:
				return basicSetRackAndPinionApplication(null, msgs);
			case 9:
				return basicSetDiskApplication(null, msgs);
		}
		// IDs outside 0 to 9 belong to inherited features and are handled by EObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by feature ID; resolve and coreType are unused for these ten
	 * references because each getter returns its cached field as is. Example: eGet(5, true, false)
	 * returns getNipRollsApplication().
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLeadScrew();
			case 1:
				return getConveyorApplication();
			case 2:
				return getBeltApplication();
			case 3:
				return getGearBeltApplication();
			case 4:
				return getGearBelt2Application();
			case 5:
				return getNipRollsApplication();
			case 6:
				return getDirectDriveLinearApplication();
			case 7:
				return getDirectDriveRotary();
			case 8:
				return getRackAndPinionApplication();
			case 9:
				return getDiskApplication();
		}
		// Any other ID is passed to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: each case casts newValue to the reference's type, so a value of the wrong
	 * type throws ClassCastException before any state changes, while null passes the cast and
	 * clears the reference. The typed setter then performs the full detach, attach and notify
	 * sequence.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLeadScrew((LeadscrewApplication)newValue);
				return;
			case 1:
				setConveyorApplication((ConveyorApplication)newValue);
				return;
			case 2:
				setBeltApplication((BeltApplication)newValue);
				return;
			case 3:
				setGearBeltApplication((GearBeltApplication)newValue);
				return;
			case 4:
				setGearBelt2Application((GearBelt2Application)newValue);
				return;
			case 5:
				setNipRollsApplication((NipRollsApplication)newValue);
				return;
			case 6:
				setDirectDriveLinearApplication((DirectDriveLinearApplication)newValue);
				return;
			case 7:
				setDirectDriveRotary((DirectDriveRotaryApplication)newValue);
				return;
			case 8:
				setRackAndPinionApplication((RackAndPinionApplication)newValue);
				return;
			case 9:
				setDiskApplication((DiskApplication)newValue);
				return;
		}
		// Any other ID is passed to the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting is the same as setting null through the typed setter, so the current child, if
	 * any, is detached and the field becomes null. If the field is already null, the setter's
	 * same-value branch still emits a SET notification with null on both sides.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLeadScrew((LeadscrewApplication)null);
				return;
			case 1:
				setConveyorApplication((ConveyorApplication)null);
				return;
			case 2:
				setBeltApplication((BeltApplication)null);
				return;
			case 3:
				setGearBeltApplication((GearBeltApplication)null);
				return;
			case 4:
				setGearBelt2Application((GearBelt2Application)null);
				return;
			case 5:
				setNipRollsApplication((NipRollsApplication)null);
				return;
			case 6:
				setDirectDriveLinearApplication((DirectDriveLinearApplication)null);
				return;
			case 7:
				setDirectDriveRotary((DirectDriveRotaryApplication)null);
				return;
			case 8:
				setRackAndPinionApplication((RackAndPinionApplication)null);
				return;
			case 9:
				setDiskApplication((DiskApplication)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A reference counts as set exactly when its field is non-null, so eUnset followed by eIsSet
	 * on the same ID returns false, and a new instance reports all ten as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return leadScrew != null;
			case 1:
				return conveyorApplication != null;
			case 2:
				return beltApplication != null;
			case 3:
				return gearBeltApplication != null;
			case 4:
				return gearBelt2Application != null;
			case 5:
				return nipRollsApplication != null;
			case 6:
				return directDriveLinearApplication != null;
			case 7:
				return directDriveRotary != null;
			case 8:
				return rackAndPinionApplication != null;
			case 9:
				return diskApplication != null;
		}
		// Any other ID is passed to the superclass.
		return super.eIsSet(featureID);
	}

} //ApplicationsImpl
