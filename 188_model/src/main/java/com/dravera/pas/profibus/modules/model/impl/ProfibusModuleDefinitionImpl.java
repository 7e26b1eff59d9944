/*
 * Holds one Profibus module definition as an EMF model object: single-valued attributes (names,
 * flags, an I/O count, type strings, a checksum, a comment), an integer config list, and a
 * containment list of FixedSubmodulePosition children. Typed getters and setters read and write
 * the protected fields directly. Each setter reports the old and new value through eNotify, but
 * only when eNotificationRequired says someone is listening. The reflective methods eGet, eSet,
 * eUnset and eIsSet switch on feature IDs from ProfibusModuleDefinitionPackage and route to those
 * same accessors, so generic EMF code sees the same state and notifications as typed callers. Both
 * lists are created lazily on first access, and eInverseRemove keeps the containment list
 * consistent when a child is detached from the other side.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Profibus Module Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getDpModuleName <em>Dp Module Name</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getPSS4000ModuleDefinition <em>PSS4000 Module Definition</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getMod_Name <em>Mod Name</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getConfig <em>Config</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#isArray <em>Array</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#isFixed <em>Fixed</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getNumberOfIos <em>Number Of Ios</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#isProducer <em>Producer</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#isConsumer <em>Consumer</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getFixedSubmodulePositions <em>Fixed Submodule Positions</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getChecksum <em>Checksum</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl#getComment <em>Comment</em>}</li>
 * </ul>
 */
public class ProfibusModuleDefinitionImpl extends EObjectImpl implements ProfibusModuleDefinition {
	/**
	 * The default value of the '{@link #getDpModuleName() <em>Dp Module Name</em>}' attribute.
	 * @see #getDpModuleName()
	 */
	protected static final String DP_MODULE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDpModuleName() <em>Dp Module Name</em>}' attribute.
	 * @see #getDpModuleName()
	 */
	protected String dpModuleName = DP_MODULE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPSS4000ModuleDefinition() <em>PSS4000 Module Definition</em>}' attribute.
	 * @see #getPSS4000ModuleDefinition()
	 */
	protected static final String PSS4000_MODULE_DEFINITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPSS4000ModuleDefinition() <em>PSS4000 Module Definition</em>}' attribute.
	 * @see #getPSS4000ModuleDefinition()
	 */
	protected String pSS4000ModuleDefinition = PSS4000_MODULE_DEFINITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMod_Name() <em>Mod Name</em>}' attribute.
	 * @see #getMod_Name()
	 */
	protected static final String MOD_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMod_Name() <em>Mod Name</em>}' attribute.
	 * @see #getMod_Name()
	 */
	protected String mod_Name = MOD_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfig() <em>Config</em>}' attribute list.
	 * @see #getConfig()
	 */
	protected EList<Integer> config;

	/**
	 * The default value of the '{@link #isArray() <em>Array</em>}' attribute.
	 * @see #isArray()
	 */
	protected static final boolean ARRAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isArray() <em>Array</em>}' attribute.
	 * @see #isArray()
	 */
	protected boolean array = ARRAY_EDEFAULT;

	/**
	 * The default value of the '{@link #isFixed() <em>Fixed</em>}' attribute.
	 * @see #isFixed()
	 */
	protected static final boolean FIXED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFixed() <em>Fixed</em>}' attribute.
	 * @see #isFixed()
	 */
	protected boolean fixed = FIXED_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfIos() <em>Number Of Ios</em>}' attribute.
	 * @see #getNumberOfIos()
	 */
	protected static final int NUMBER_OF_IOS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfIos() <em>Number Of Ios</em>}' attribute.
	 * @see #getNumberOfIos()
	 */
	protected int numberOfIos = NUMBER_OF_IOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * @see #getDataType()
	 */
	protected static final String DATA_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * @see #getDataType()
	 */
	protected String dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * @see #getSafetyType()
	 */
	protected static final String SAFETY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * @see #getSafetyType()
	 */
	protected String safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isProducer() <em>Producer</em>}' attribute.
	 * @see #isProducer()
	 */
	protected static final boolean PRODUCER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isProducer() <em>Producer</em>}' attribute.
	 * @see #isProducer()
	 */
	protected boolean producer = PRODUCER_EDEFAULT;

	/**
	 * The default value of the '{@link #isConsumer() <em>Consumer</em>}' attribute.
	 * @see #isConsumer()
	 */
	protected static final boolean CONSUMER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isConsumer() <em>Consumer</em>}' attribute.
	 * @see #isConsumer()
	 */
	protected boolean consumer = CONSUMER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFixedSubmodulePositions() <em>Fixed Submodule Positions</em>}' containment reference list.
	 * @see #getFixedSubmodulePositions()
	 */
	protected EList<FixedSubmodulePosition> fixedSubmodulePositions;

	/**
	 * The default value of the '{@link #getChecksum() <em>Checksum</em>}' attribute.
	 * @see #getChecksum()
	 */
	protected static final BigInteger CHECKSUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChecksum() <em>Checksum</em>}' attribute.
	 * @see #getChecksum()
	 */
	protected BigInteger checksum = CHECKSUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can call it directly. Every field starts at
	 * its EDEFAULT value, and both lists stay null until first requested.
	 */
	protected ProfibusModuleDefinitionImpl() {
		super();
	}

	/**
	 * Ties this object to its EClass from the package literals; EObjectImpl resolves features
	 * against it, and the switch cases below use feature IDs from the same package.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION;
	}

	/**
	 * Returns the cached field with no lazy default, so it is null until a value is set, matching
	 * DP_MODULE_NAME_EDEFAULT.
	 */
	public String getDpModuleName() {
		return dpModuleName;
	}

	/**
	 * Stores the new value first, then builds a SET notification carrying the old and new values.
	 * No equality check is made, so listeners are told even when the value is unchanged. Null is
	 * accepted and is exactly what eUnset passes in.
	 */
	public void setDpModuleName(String newDpModuleName) {
		String oldDpModuleName = dpModuleName;
		dpModuleName = newDpModuleName;
		// eNotificationRequired lets the setter skip allocating the ENotificationImpl when no
		// adapter is attached or delivery is turned off.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, oldDpModuleName, dpModuleName));
	}

	public String getPSS4000ModuleDefinition() {
		return pSS4000ModuleDefinition;
	}

	/**
	 * Same store-then-notify pattern as the other string setters; the value is kept as given with
	 * no validation in this class.
	 */
	public void setPSS4000ModuleDefinition(String newPSS4000ModuleDefinition) {
		String oldPSS4000ModuleDefinition = pSS4000ModuleDefinition;
		pSS4000ModuleDefinition = newPSS4000ModuleDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, oldPSS4000ModuleDefinition, pSS4000ModuleDefinition));
	}

	public String getMod_Name() {
		return mod_Name;
	}

	/**
	 * Stores the name under its own feature ID, so listeners can tell this change apart from a
	 * change to dpModuleName.
	 */
	public void setMod_Name(String newMod_Name) {
		String oldMod_Name = mod_Name;
		mod_Name = newMod_Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME, oldMod_Name, mod_Name));
	}

	/**
	 * Creates the list on first call, so this never returns null. The EDataTypeEList is bound to
	 * this object and the CONFIG feature ID, so add, remove and clear on it send list
	 * notifications from this object. There is no setter: callers edit the returned list in place,
	 * and eSet replaces its contents.
	 */
	public EList<Integer> getConfig() {
		if (config == null) {
			config = new EDataTypeEList<Integer>(Integer.class, this, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG);
		}
		return config;
	}

	public boolean isArray() {
		return array;
	}

	/**
	 * Old and new booleans go to the boolean overload of ENotificationImpl, so listeners read them
	 * with getOldBooleanValue and getNewBooleanValue.
	 */
	public void setArray(boolean newArray) {
		boolean oldArray = array;
		array = newArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY, oldArray, array));
	}

	public boolean isFixed() {
		return fixed;
	}

	/**
	 * Independent of array; this class enforces no relation between the flags.
	 */
	public void setFixed(boolean newFixed) {
		boolean oldFixed = fixed;
		fixed = newFixed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED, oldFixed, fixed));
	}

	/**
	 * Defaults to 0. No range check is made, so negative values are stored and returned as given.
	 */
	public int getNumberOfIos() {
		return numberOfIos;
	}

	/**
	 * Uses the int overload of ENotificationImpl. Setting 0 makes eIsSet report this feature as
	 * unset, because eIsSet compares against NUMBER_OF_IOS_EDEFAULT.
	 */
	public void setNumberOfIos(int newNumberOfIos) {
		int oldNumberOfIos = numberOfIos;
		numberOfIos = newNumberOfIos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, oldNumberOfIos, numberOfIos));
	}

	public String getDataType() {
		return dataType;
	}

	/**
	 * The data type is a free-form string here; nothing in this class checks it against a list of
	 * allowed values.
	 */
	public void setDataType(String newDataType) {
		String oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE, oldDataType, dataType));
	}

	public String getSafetyType() {
		return safetyType;
	}

	/**
	 * Stored as given, like dataType; null is the default and the value eUnset restores.
	 */
	public void setSafetyType(String newSafetyType) {
		String oldSafetyType = safetyType;
		safetyType = newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, oldSafetyType, safetyType));
	}

	public boolean isProducer() {
		return producer;
	}

	/**
	 * Producer and consumer are separate fields; both may be true or both false, since no setter
	 * touches the other flag.
	 */
	public void setProducer(boolean newProducer) {
		boolean oldProducer = producer;
		producer = newProducer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER, oldProducer, producer));
	}

	public boolean isConsumer() {
		return consumer;
	}

	public void setConsumer(boolean newConsumer) {
		boolean oldConsumer = consumer;
		consumer = newConsumer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER, oldConsumer, consumer));
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Description and comment are separate features with separate IDs; changing one sends no
	 * notification for the other.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION, oldDescription, description));
	}

	/**
	 * Lazily created containment list. Adding a FixedSubmodulePosition makes this object its
	 * container and takes it out of any previous container. As an EObject list it holds each child
	 * at most once.
	 */
	public EList<FixedSubmodulePosition> getFixedSubmodulePositions() {
		if (fixedSubmodulePositions == null) {
			fixedSubmodulePositions = new EObjectContainmentEList<FixedSubmodulePosition>(FixedSubmodulePosition.class, this, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS);
		}
		return fixedSubmodulePositions;
	}

	public BigInteger getChecksum() {
		return checksum;
	}

	/**
	 * The checksum is stored as given; this class neither computes nor verifies it against the
	 * other attributes.
	 */
	public void setChecksum(BigInteger newChecksum) {
		BigInteger oldChecksum = checksum;
		checksum = newChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM, oldChecksum, checksum));
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Last of the plain setters; the same store-then-notify order applies.
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT, oldComment, comment));
	}

	/**
	 * EMF calls this when a contained child is detached from the other side, for example when the
	 * child is added to another container. basicRemove takes the child out of the list without
	 * calling back into the child. Its notification is added to msgs for the caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS:
				// The cast to InternalEList is needed because basicRemove is not on EList. The
				// getter is used instead of the field so the list exists even if it was never read
				// before.
				return ((InternalEList<?>)getFixedSubmodulePositions()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs other than the containment list are handled by EObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read: each case returns the typed getter's result, with booleans and the int
	 * autoboxed. List features return the live, lazily created lists rather than copies, so
	 * callers can edit them. resolve and coreType are not used here and are only passed on to the
	 * superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME:
				return getDpModuleName();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION:
				return getPSS4000ModuleDefinition();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME:
				return getMod_Name();
			// Calling the getter here creates the config list if it did not exist yet, so a
			// reflective read also allocates it.
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG:
				return getConfig();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY:
				return isArray();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED:
				return isFixed();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS:
				return getNumberOfIos();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE:
				return getDataType();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE:
				return getSafetyType();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER:
				return isProducer();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER:
				return isConsumer();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION:
				return getDescription();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS:
				return getFixedSubmodulePositions();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM:
				return getChecksum();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT:
				return getComment();
		}
		// Unknown feature IDs fall through to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unchecked warning comes from casting newValue to typed collections; element types are
	 * not checked at the cast, only later when elements are used.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME:
				// String and BigInteger features accept null through a plain cast; a value of
				// another type throws ClassCastException before the field changes.
				setDpModuleName((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION:
				setPSS4000ModuleDefinition((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME:
				setMod_Name((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG:
				getConfig().clear();
				// List features are replaced by clearing and then adding all of newValue, so
				// listeners see a clear followed by an add. A null newValue throws after the list
				// has already been cleared, leaving it empty.
				getConfig().addAll((Collection<? extends Integer>)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY:
				// Unboxing cast: a null newValue throws NullPointerException for the boolean and
				// int features instead of setting a default.
				setArray((Boolean)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED:
				setFixed((Boolean)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS:
				setNumberOfIos((Integer)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE:
				setDataType((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE:
				setSafetyType((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER:
				setProducer((Boolean)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER:
				setConsumer((Boolean)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS:
				getFixedSubmodulePositions().clear();
				// Adding each position makes this object its container and removes it from its old
				// container. Positions dropped by the clear no longer have this object as
				// container.
				getFixedSubmodulePositions().addAll((Collection<? extends FixedSubmodulePosition>)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM:
				setChecksum((BigInteger)newValue);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT:
				setComment((String)newValue);
				return;
		}
		// Unknown feature IDs go to EObjectImpl.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the setters, so each reset still notifies listeners. List features are only
	 * cleared, and the empty list objects stay in place. After any case here, eIsSet returns false
	 * for that feature.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME:
				setDpModuleName(DP_MODULE_NAME_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION:
				setPSS4000ModuleDefinition(PSS4000_MODULE_DEFINITION_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME:
				setMod_Name(MOD_NAME_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG:
				// Calling getConfig() creates the list just to clear it if it was never used;
				// eIsSet still reports it unset because the list is empty.
				getConfig().clear();
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY:
				setArray(ARRAY_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED:
				setFixed(FIXED_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS:
				setNumberOfIos(NUMBER_OF_IOS_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER:
				setProducer(PRODUCER_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER:
				setConsumer(CONSUMER_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS:
				getFixedSubmodulePositions().clear();
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM:
				setChecksum(CHECKSUM_EDEFAULT);
				return;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. Because every object default
	 * here is null, each ternary reduces to a non-null test: any non-null dpModuleName reads as
	 * set, and null does not. numberOfIos of 0 and false flags read as unset even after being set
	 * explicitly.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME:
				return DP_MODULE_NAME_EDEFAULT == null ? dpModuleName != null : !DP_MODULE_NAME_EDEFAULT.equals(dpModuleName);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION:
				return PSS4000_MODULE_DEFINITION_EDEFAULT == null ? pSS4000ModuleDefinition != null : !PSS4000_MODULE_DEFINITION_EDEFAULT.equals(pSS4000ModuleDefinition);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME:
				return MOD_NAME_EDEFAULT == null ? mod_Name != null : !MOD_NAME_EDEFAULT.equals(mod_Name);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG:
				// Reads the field rather than getConfig(), so the check never creates the list;
				// null and empty both count as unset.
				return config != null && !config.isEmpty();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY:
				return array != ARRAY_EDEFAULT;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED:
				return fixed != FIXED_EDEFAULT;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS:
				return numberOfIos != NUMBER_OF_IOS_EDEFAULT;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE:
				return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals(dataType);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE:
				return SAFETY_TYPE_EDEFAULT == null ? safetyType != null : !SAFETY_TYPE_EDEFAULT.equals(safetyType);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER:
				return producer != PRODUCER_EDEFAULT;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER:
				return consumer != CONSUMER_EDEFAULT;
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS:
				// Same rule as config: an empty containment list is unset, so removing every
				// position makes eIsSet false again.
				return fixedSubmodulePositions != null && !fixedSubmodulePositions.isEmpty();
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM:
				return CHECKSUM_EDEFAULT == null ? checksum != null : !CHECKSUM_EDEFAULT.equals(checksum);
			case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For an unresolved proxy, only the superclass text is returned, and the cached attribute
	 * values are not appended.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends each attribute as "name: value" inside parentheses after the superclass text.
		// Null strings and a checksum that was never set print as null. The containment list of
		// positions is not part of the output.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dpModuleName: ");
		result.append(dpModuleName);
		result.append(", pSS4000ModuleDefinition: ");
		result.append(pSS4000ModuleDefinition);
		result.append(", mod_Name: ");
		result.append(mod_Name);
		result.append(", config: ");
		// Prints the list's own toString, such as [1, 2], or null if getConfig was never called.
		result.append(config);
		result.append(", array: ");
		result.append(array);
		result.append(", fixed: ");
		result.append(fixed);
		result.append(", numberOfIos: ");
		result.append(numberOfIos);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", producer: ");
		result.append(producer);
		result.append(", consumer: ");
		result.append(consumer);
		result.append(", description: ");
		result.append(description);
		result.append(", checksum: ");
		result.append(checksum);
		result.append(", comment: ");
		result.append(comment);
		// Closes the parenthesis opened before dpModuleName, so the result reads like "...
		// (dpModuleName: X, ..., comment: null)".
		result.append(')');
		return result.toString();
	}

} //ProfibusModuleDefinitionImpl
