/*
 * Holds the attributes of a library element as an EMF model object and exposes them both through
 * typed getters and setters and through the reflective eGet, eSet, eUnset and eIsSet switches.
 * Those switches map feature IDs 7 through 34 to the accessors and pass any other ID on to
 * LibElementImpl. Each setter stores the new value and, when listeners are attached, sends a SET
 * notification carrying the same feature ID the switches use. Dependencies and attach points are
 * containment lists created on first access. The element's content is loaded once through
 * LibraryElementStructureManagement and cached, and comment and lastModificationDate are derived
 * from that content on first read and then kept in their fields.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.platform.library.model.impl.LibElementImpl;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

@SuppressWarnings("rawtypes")
public class LibraryElementImpl extends LibElementImpl implements LibraryElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each attribute pairs a constant default with a field that starts at that default. eUnset
	 * writes the constant back, and eIsSet compares the field against it, so a field holding its
	 * default reports as unset.
	 */
	protected static final String SAFETY_STATE_EDEFAULT = null;
	protected String safetyState = SAFETY_STATE_EDEFAULT;
	/**
	 * Created lazily by getDependencies and null until then. eIsSet treats null as unset without
	 * allocating the list.
	 */
	protected EList<Dependency> dependencies;
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	protected static final String MANUFACTURER_NAME_EDEFAULT = null;
	protected String manufacturerName = MANUFACTURER_NAME_EDEFAULT;
	protected static final int VALUE_EDEFAULT = 0;
	protected int value = VALUE_EDEFAULT;
	/**
	 * Several string defaults are the empty string rather than null. For these, eIsSet reports an
	 * empty value as unset and a null value as set.
	 */
	protected static final String VERSION_EDEFAULT = "";
	protected String version = VERSION_EDEFAULT;
	protected static final String TYPE_EDEFAULT = "";
	protected String type = TYPE_EDEFAULT;
	protected static final String MIN_FIRMWARE_VERSION_EDEFAULT = "";
	protected String minFirmwareVersion = MIN_FIRMWARE_VERSION_EDEFAULT;
	protected static final String ELEMENTLOCATION_EDEFAULT = "";
	protected String elementlocation = ELEMENTLOCATION_EDEFAULT;
	protected static final String FS_CHECKSUM_EDEFAULT = "";
	protected String fsChecksum = FS_CHECKSUM_EDEFAULT;
	protected static final String CUSTOMER_EXCLUSIVE_EDEFAULT = null;
	protected String customerExclusive = CUSTOMER_EXCLUSIVE_EDEFAULT;
	protected static final String ELEMENT_NAME_EDEFAULT = "";
	protected String elementName = ELEMENT_NAME_EDEFAULT;
	protected static final String TOOL_INTERFACE_NAME_EDEFAULT = null;
	protected String toolInterfaceName = TOOL_INTERFACE_NAME_EDEFAULT;
	/**
	 * The string form here and the enum form usedProgrammingLanguageType both start at IL but are
	 * separate fields. No code in this class updates one when the other changes.
	 */
	protected static final String USED_PROGRAMMING_LANGUAGE_EDEFAULT = "IL";
	protected String usedProgrammingLanguage = USED_PROGRAMMING_LANGUAGE_EDEFAULT;
	protected static final String DEPLOYMENT_RESTRICTION_EDEFAULT = null;
	protected String deploymentRestriction = DEPLOYMENT_RESTRICTION_EDEFAULT;
	protected EList<AttachPoint> attachPoints;
	/**
	 * Enum-typed defaults. The matching setters replace a null argument with these constants, so
	 * those setters never store null.
	 */
	protected static final ElementLocationType ELEMENT_LOCATION_TYPE_EDEFAULT = ElementLocationType.UNDEFINED;
	protected ElementLocationType elementLocationType = ELEMENT_LOCATION_TYPE_EDEFAULT;
	protected static final String SIGNATURE_EDEFAULT = null;
	protected String signature = SIGNATURE_EDEFAULT;
	protected static final PaletteVisibility PALETTE_VISIBILITY_EDEFAULT = PaletteVisibility.DEFAULT;
	protected PaletteVisibility paletteVisibility = PALETTE_VISIBILITY_EDEFAULT;
	protected static final String SMALL_ICON_EDEFAULT = null;
	protected String smallIcon = SMALL_ICON_EDEFAULT;
	protected static final String LARGE_ICON_EDEFAULT = null;
	protected String largeIcon = LARGE_ICON_EDEFAULT;
	protected static final ElementType ELEMENT_TYPE_EDEFAULT = ElementType.FUNCTION_BLOCK;
	protected ElementType elementType = ELEMENT_TYPE_EDEFAULT;
	protected static final ProgrammingLanguageType USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT = ProgrammingLanguageType.IL;
	protected ProgrammingLanguageType usedProgrammingLanguageType = USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT;
	protected static final String MIN_PAS_VERSION_EDEFAULT = "";
	protected String minPASVersion = MIN_PAS_VERSION_EDEFAULT;
	protected static final String USED_EDITORS_EDEFAULT = null;
	protected String usedEditors = USED_EDITORS_EDEFAULT;
	/**
	 * Comment and lastModificationDate have no setters in this class. Their fields stay null until
	 * the getters derive a value from the loaded content and cache it.
	 */
	protected static final String COMMENT_EDEFAULT = null;
	protected String comment = COMMENT_EDEFAULT;
	protected static final Date LAST_MODIFICATION_DATE_EDEFAULT = null;
	protected Date lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;
	protected static final String METADATA_EDEFAULT = "";
	protected String metadata = METADATA_EDEFAULT;
	/**
	 * Cache for the roots returned by getContent. It is filled on the first successful load and is
	 * not cleared anywhere in this class.
	 */
	private List<EObject> contentRoots;

	/**
	 * Only delegates to the LibElementImpl constructor; every field here starts from the default
	 * declared above.
	 */
	protected LibraryElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used by the switches and notifications in this class belong to this
		// EClass; IDs not handled here are passed to LibElementImpl.
		return LibraryManagementPackage.Literals.LIBRARY_ELEMENT;
	}

	@Override
	public String getSafetyState() {
		return safetyState;
	}

	@Override
	public void setSafetyState(String newSafetyState) {
		// The old value is captured before the assignment so the notification can report both
		// values. The notification object is only built when eNotificationRequired reports
		// listeners. Every setter below follows this pattern with its own feature ID.
		String oldSafetyState = safetyState;
		safetyState = newSafetyState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSafetyState,
					safetyState));
	}

	@Override
	public List<EObject> getContent() {

		// Loads the content on the first call only, passing this element and true to
		// loadElementContent. If the load returns null, the field stays null and the next call
		// tries again.
		if (contentRoots == null)
			contentRoots = LibraryElementStructureManagement.loadElementContent(this, true);

		return contentRoots;
	}

	@Override
	public EList<Dependency> getDependencies() {
		if (dependencies == null) {
			// Containment list with feature ID 8. A Dependency added here gets this element as its
			// container, and removal from the child's side arrives in eInverseRemove case 8.
			dependencies = new EObjectContainmentEList<Dependency>(Dependency.class, this,
					8);
		}
		return dependencies;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDescription,
					description));
	}

	@Override
	public String getManufacturerName() {
		return manufacturerName;
	}

	@Override
	public void setManufacturerName(String newManufacturerName) {
		String oldManufacturerName = manufacturerName;
		manufacturerName = newManufacturerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldManufacturerName,
					manufacturerName));
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int newValue) {
		// value is a primitive int with default 0, so eIsSet compares it with != rather than
		// equals, and eSet must pass an Integer.
		int oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldValue, value));
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldVersion, version));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldType, type));
	}

	@Override
	public String getMinFirmwareVersion() {
		return minFirmwareVersion;
	}

	@Override
	public void setMinFirmwareVersion(String newMinFirmwareVersion) {
		String oldMinFirmwareVersion = minFirmwareVersion;
		minFirmwareVersion = newMinFirmwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldMinFirmwareVersion,
					minFirmwareVersion));
	}

	@Override
	public String getElementlocation() {
		return elementlocation;
	}

	@Override
	public void setElementlocation(String newElementlocation) {
		String oldElementlocation = elementlocation;
		elementlocation = newElementlocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldElementlocation,
					elementlocation));
	}

	@Override
	public String getFsChecksum() {
		return fsChecksum;
	}

	@Override
	public void setFsChecksum(String newFsChecksum) {
		String oldFsChecksum = fsChecksum;
		fsChecksum = newFsChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldFsChecksum,
					fsChecksum));
	}

	@Override
	public String getCustomerExclusive() {
		return customerExclusive;
	}

	@Override
	public void setCustomerExclusive(String newCustomerExclusive) {
		String oldCustomerExclusive = customerExclusive;
		customerExclusive = newCustomerExclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCustomerExclusive,
					customerExclusive));
	}

	@Override
	public String getElementName() {
		return elementName;
	}

	@Override
	public void setElementName(String newElementName) {
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldElementName,
					elementName));
	}

	@Override
	public String getToolInterfaceName() {
		return toolInterfaceName;
	}

	@Override
	public void setToolInterfaceName(String newToolInterfaceName) {
		String oldToolInterfaceName = toolInterfaceName;
		toolInterfaceName = newToolInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldToolInterfaceName,
					toolInterfaceName));
	}

	@Override
	public String getUsedProgrammingLanguage() {
		return usedProgrammingLanguage;
	}

	@Override
	public void setUsedProgrammingLanguage(String newUsedProgrammingLanguage) {
		String oldUsedProgrammingLanguage = usedProgrammingLanguage;
		usedProgrammingLanguage = newUsedProgrammingLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20,
					oldUsedProgrammingLanguage, usedProgrammingLanguage));
	}

	@Override
	public String getDeploymentRestriction() {
		return deploymentRestriction;
	}

	@Override
	public void setDeploymentRestriction(String newDeploymentRestriction) {
		String oldDeploymentRestriction = deploymentRestriction;
		deploymentRestriction = newDeploymentRestriction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDeploymentRestriction,
					deploymentRestriction));
	}

	@Override
	public EList<AttachPoint> getAttachPoints() {
		if (attachPoints == null) {
			// Containment list with feature ID 22, created on first access like the dependencies.
			// Removal from the child's side arrives in eInverseRemove case 22.
			attachPoints = new EObjectContainmentEList<AttachPoint>(AttachPoint.class, this,
					22);
		}
		return attachPoints;
	}

	@Override
	public ElementLocationType getElementLocationType() {
		return elementLocationType;
	}

	@Override
	public void setElementLocationType(ElementLocationType newElementLocationType) {
		ElementLocationType oldElementLocationType = elementLocationType;
		// A null argument falls back to UNDEFINED, so passing null has the same effect as eUnset,
		// which calls this setter with the default.
		elementLocationType = newElementLocationType == null ? ELEMENT_LOCATION_TYPE_EDEFAULT : newElementLocationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23,
					oldElementLocationType, elementLocationType));
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public void setSignature(String newSignature) {
		String oldSignature = signature;
		signature = newSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldSignature, signature));
	}

	@Override
	public PaletteVisibility getPaletteVisibility() {
		return paletteVisibility;
	}

	@Override
	public void setPaletteVisibility(PaletteVisibility newPaletteVisibility) {
		PaletteVisibility oldPaletteVisibility = paletteVisibility;
		// A null argument falls back to PaletteVisibility.DEFAULT, matching what eUnset stores.
		paletteVisibility = newPaletteVisibility == null ? PALETTE_VISIBILITY_EDEFAULT : newPaletteVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldPaletteVisibility,
					paletteVisibility));
	}

	@Override
	public String getSmallIcon() {
		return smallIcon;
	}

	@Override
	public void setSmallIcon(String newSmallIcon) {
		String oldSmallIcon = smallIcon;
		smallIcon = newSmallIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSmallIcon, smallIcon));
	}

	@Override
	public String getLargeIcon() {
		return largeIcon;
	}

	@Override
	public void setLargeIcon(String newLargeIcon) {
		String oldLargeIcon = largeIcon;
		largeIcon = newLargeIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldLargeIcon, largeIcon));
	}

	@Override
	public ElementType getElementType() {
		return elementType;
	}

	@Override
	public void setElementType(ElementType newElementType) {
		ElementType oldElementType = elementType;
		// A null argument falls back to FUNCTION_BLOCK, so the field keeps a usable enum value.
		elementType = newElementType == null ? ELEMENT_TYPE_EDEFAULT : newElementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldElementType, elementType));
	}

	@Override
	public ProgrammingLanguageType getUsedProgrammingLanguageType() {
		return usedProgrammingLanguageType;
	}

	@Override
	public void setUsedProgrammingLanguageType(ProgrammingLanguageType newUsedProgrammingLanguageType) {
		ProgrammingLanguageType oldUsedProgrammingLanguageType = usedProgrammingLanguageType;
		// A null argument falls back to IL. The string attribute usedProgrammingLanguage is left
		// unchanged either way.
		usedProgrammingLanguageType = newUsedProgrammingLanguageType == null ? USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT : newUsedProgrammingLanguageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29,
					oldUsedProgrammingLanguageType, usedProgrammingLanguageType));
	}

	@Override
	public String getMinPASVersion() {
		return minPASVersion;
	}

	@Override
	public void setMinPASVersion(String newMinPASVersion) {
		String oldMinPASVersion = minPASVersion;
		minPASVersion = newMinPASVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldMinPASVersion,
					minPASVersion));
	}

	@Override
	public String getUsedEditors() {
		return usedEditors;
	}

	@Override
	public void setUsedEditors(String newUsedEditors) {
		String oldUsedEditors = usedEditors;
		usedEditors = newUsedEditors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldUsedEditors, usedEditors));
	}

	// Reads a property of the POU whose name matches this element's name.
	@SuppressWarnings("unchecked")
	private <X extends Object> X getMainPOUProperty(String property) {
		// getContent may trigger the one-time load of the element content. If it yields null, the
		// method returns null without searching.
		List<EObject> content = getContent();
		if (content != null) {
			for (EObject o : content) {
				EClass clazz = o.eClass();
				String instanceTypeName = clazz.getInstanceTypeName();
				// Only objects whose EClass instance type name is the Program or TypeDefinitions
				// model class are examined. They are matched by that name string, not by a Java
				// type check, and everything else in the content is skipped.
				if ("com.dravera.pas.iec1131.model.Program".equals(instanceTypeName) || "com.dravera.pas.iec1131.model.TypeDefinitions".equals(instanceTypeName)) {
					try {
						// Any exception while looking up or reading the name or the requested
						// feature is caught, including a name value that is not a String. That
						// object is then skipped, so one unreadable object does not stop the
						// search.
						EStructuralFeature feature = clazz.getEStructuralFeature("name");
						String name = (String) o.eGet(feature);
						// Names match case-insensitively, so an element named MOTOR matches a
						// Program named Motor. A null name on either side never matches, and the
						// empty default elementName only matches an object whose name is also
						// empty.
						if (name != null && getElementName() != null && getElementName().equalsIgnoreCase(name)) {

							feature = clazz.getEStructuralFeature(property);

							// Returns at the first matching object even when its property value is
							// null; later objects with the same name are not consulted. The cast
							// to X is unchecked, so a value of the wrong type only fails where the
							// caller uses it.
							return (X) o.eGet(feature);

						}

					} catch (Exception ex) {
					}
				}
			}
		}

		return null;
	}

	// Reads a property from all POUs and keeps the value the comparator ranks first.
	@SuppressWarnings("unchecked")
	private <X extends Object> X getPOUProperty(String property, Comparator<X> comparator) {
		// currentValue starts null, so the first value read always becomes the candidate, whatever
		// the comparator says.
		X currentValue = null;
		List<EObject> content = getContent();
		if (content != null) {
			for (EObject o : content) {
				EClass clazz = o.eClass();
				String instanceTypeName = clazz.getInstanceTypeName();
				if ("com.dravera.pas.iec1131.model.Program".equals(instanceTypeName) || "com.dravera.pas.iec1131.model.TypeDefinitions".equals(instanceTypeName)) {
					try {

						// Unlike getMainPOUProperty, the object's name is not checked; every
						// Program or TypeDefinitions object in the content takes part. Objects
						// whose lookup or read throws are skipped.
						EStructuralFeature feature = clazz.getEStructuralFeature(property);
						X newValue = (X) o.eGet(feature);
						// A new value replaces the current one when comparator.compare(current,
						// new) is positive. A null candidate is always replaced, so a null value
						// read first does not block later values.
						if (currentValue == null || comparator.compare(currentValue, newValue) > 0) {
							currentValue = newValue;
						}

					} catch (Exception ex) {

					}
				}
			}
		}

		return currentValue;
	}

	@Override
	public String getComment() {
		// Derived only while the field is null. Once a non-null comment is found it is cached and
		// the content is not searched again. If no matching object carries a comment, the search
		// repeats on every call, although the content itself stays cached.
		if (comment == null) {
			comment = getMainPOUProperty("comment");
		}
		return comment;
	}

	@Override
	public Date getLastModificationDate() {
		// Derived only while the field is null. A found date is cached, and if no date is found
		// the scan repeats on the next call.
		if (lastModificationDate == null) {
			// prefers the most recent date
			lastModificationDate = getPOUProperty("lastModificationDate", new Comparator<Date>() {
				@Override
				public int compare(Date o1, Date o2) {
					// compare(current, new) returns new.compareTo(current), which is positive only
					// when the new date is later. A null new value yields 0, so it never displaces
					// a date already found. Trace: with D1 current and a later D2 next,
					// D2.compareTo(D1) > 0 and D2 replaces D1; with D2 current and D1 next, the
					// result is negative and D2 stays.
					return o2 != null ? o2.compareTo(o1) : 0;
				}

			});
		}

		return lastModificationDate;
	}

	@Override
	public String getMetadata() {
		return metadata;
	}

	@Override
	public void setMetadata(String newMetadata) {
		String oldMetadata = metadata;
		metadata = newMetadata;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldMetadata, metadata));
	}

	@Override
	public String getLogicalAddress() {
		// Builds the address from a fixed prefix and the element name, so an element named Motor
		// gives 1131:-/Motor. The empty default name yields only the prefix, and a null name is
		// appended as the text null.
		return "1131:-/" + getElementName();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child is detached from its side. Cases 8 and 22 take it out of
		// the matching list with basicRemove, which collects the notification into msgs instead of
		// sending it. The getters used here create the list if it does not exist yet.
		switch (featureID) {
		case 8:
			return ((InternalEList<?>) getDependencies()).basicRemove(otherEnd, msgs);
		case 22:
			return ((InternalEList<?>) getAttachPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getSafetyState();
		case 8:
			return getDependencies();
		case 9:
			return getDescription();
		case 10:
			return getManufacturerName();
		case 11:
			return getValue();
		case 12:
			return getVersion();
		case 13:
			return getType();
		case 14:
			return getMinFirmwareVersion();
		case 15:
			return getElementlocation();
		case 16:
			return getFsChecksum();
		case 17:
			return getCustomerExclusive();
		case 18:
			return getElementName();
		case 19:
			return getToolInterfaceName();
		case 20:
			return getUsedProgrammingLanguage();
		case 21:
			return getDeploymentRestriction();
		case 22:
			return getAttachPoints();
		case 23:
			return getElementLocationType();
		case 24:
			return getSignature();
		case 25:
			return getPaletteVisibility();
		case 26:
			return getSmallIcon();
		case 27:
			return getLargeIcon();
		case 28:
			return getElementType();
		case 29:
			return getUsedProgrammingLanguageType();
		case 30:
			return getMinPASVersion();
		case 31:
			return getUsedEditors();
		case 32:
			return getComment();
		case 33:
			return getLastModificationDate();
		case 34:
			return getMetadata();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue to the feature's type, so a value of the wrong type throws
		// ClassCastException. IDs 32 and 33 have no case here and are handed to LibElementImpl.
		switch (featureID) {
		case 7:
			setSafetyState((String) newValue);
			return;
		case 8:
			// A list feature is replaced as a whole: the existing entries are cleared first, then
			// every element of newValue, which must be a Collection, is added.
			getDependencies().clear();
			getDependencies().addAll((Collection<? extends Dependency>) newValue);
			return;
		case 9:
			setDescription((String) newValue);
			return;
		case 10:
			setManufacturerName((String) newValue);
			return;
		case 11:
			// The Integer is unboxed to int, so newValue must be a non-null Integer.
			setValue((Integer) newValue);
			return;
		case 12:
			setVersion((String) newValue);
			return;
		case 13:
			setType((String) newValue);
			return;
		case 14:
			setMinFirmwareVersion((String) newValue);
			return;
		case 15:
			setElementlocation((String) newValue);
			return;
		case 16:
			setFsChecksum((String) newValue);
			return;
		case 17:
			setCustomerExclusive((String) newValue);
			return;
		case 18:
			setElementName((String) newValue);
			return;
		case 19:
			setToolInterfaceName((String) newValue);
			return;
		case 20:
			setUsedProgrammingLanguage((String) newValue);
			return;
		case 21:
			setDeploymentRestriction((String) newValue);
			return;
		case 22:
			getAttachPoints().clear();
			getAttachPoints().addAll((Collection<? extends AttachPoint>) newValue);
			return;
		case 23:
			setElementLocationType((ElementLocationType) newValue);
			return;
		case 24:
			setSignature((String) newValue);
			return;
		case 25:
			setPaletteVisibility((PaletteVisibility) newValue);
			return;
		case 26:
			setSmallIcon((String) newValue);
			return;
		case 27:
			setLargeIcon((String) newValue);
			return;
		case 28:
			setElementType((ElementType) newValue);
			return;
		case 29:
			setUsedProgrammingLanguageType((ProgrammingLanguageType) newValue);
			return;
		case 30:
			setMinPASVersion((String) newValue);
			return;
		case 31:
			setUsedEditors((String) newValue);
			return;
		case 34:
			setMetadata((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each attribute is restored by calling its own setter with the default constant, so
		// listeners receive a SET notification carrying the default. List features are cleared
		// instead. IDs 32 and 33 go to LibElementImpl.
		switch (featureID) {
		case 7:
			setSafetyState(SAFETY_STATE_EDEFAULT);
			return;
		case 8:
			getDependencies().clear();
			return;
		case 9:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 10:
			setManufacturerName(MANUFACTURER_NAME_EDEFAULT);
			return;
		case 11:
			setValue(VALUE_EDEFAULT);
			return;
		case 12:
			setVersion(VERSION_EDEFAULT);
			return;
		case 13:
			setType(TYPE_EDEFAULT);
			return;
		case 14:
			setMinFirmwareVersion(MIN_FIRMWARE_VERSION_EDEFAULT);
			return;
		case 15:
			setElementlocation(ELEMENTLOCATION_EDEFAULT);
			return;
		case 16:
			setFsChecksum(FS_CHECKSUM_EDEFAULT);
			return;
		case 17:
			setCustomerExclusive(CUSTOMER_EXCLUSIVE_EDEFAULT);
			return;
		case 18:
			setElementName(ELEMENT_NAME_EDEFAULT);
			return;
		case 19:
			setToolInterfaceName(TOOL_INTERFACE_NAME_EDEFAULT);
			return;
		case 20:
			setUsedProgrammingLanguage(USED_PROGRAMMING_LANGUAGE_EDEFAULT);
			return;
		case 21:
			setDeploymentRestriction(DEPLOYMENT_RESTRICTION_EDEFAULT);
			return;
		case 22:
			getAttachPoints().clear();
			return;
		case 23:
			setElementLocationType(ELEMENT_LOCATION_TYPE_EDEFAULT);
			return;
		case 24:
			setSignature(SIGNATURE_EDEFAULT);
			return;
		case 25:
			setPaletteVisibility(PALETTE_VISIBILITY_EDEFAULT);
			return;
		case 26:
			setSmallIcon(SMALL_ICON_EDEFAULT);
			return;
		case 27:
			setLargeIcon(LARGE_ICON_EDEFAULT);
			return;
		case 28:
			setElementType(ELEMENT_TYPE_EDEFAULT);
			return;
		case 29:
			setUsedProgrammingLanguageType(USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT);
			return;
		case 30:
			setMinPASVersion(MIN_PAS_VERSION_EDEFAULT);
			return;
		case 31:
			setUsedEditors(USED_EDITORS_EDEFAULT);
			return;
		case 34:
			setMetadata(METADATA_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Reports whether a feature differs from its default. With a null default, any non-null
		// value counts as set. With an empty-string default, equals decides, so null counts as set
		// and the empty string does not.
		switch (featureID) {
		case 7:
			return SAFETY_STATE_EDEFAULT == null ? safetyState != null : !SAFETY_STATE_EDEFAULT.equals(safetyState);
		case 8:
			// Reads the field instead of calling getDependencies, so the check never creates the
			// list; an allocated but empty list reports unset.
			return dependencies != null && !dependencies.isEmpty();
		case 9:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 10:
			return MANUFACTURER_NAME_EDEFAULT == null ? manufacturerName != null : !MANUFACTURER_NAME_EDEFAULT.equals(manufacturerName);
		case 11:
			// Plain int comparison: any value other than 0 counts as set, including negative
			// numbers.
			return value != VALUE_EDEFAULT;
		case 12:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case 13:
			return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		case 14:
			return MIN_FIRMWARE_VERSION_EDEFAULT == null ? minFirmwareVersion != null : !MIN_FIRMWARE_VERSION_EDEFAULT.equals(minFirmwareVersion);
		case 15:
			return ELEMENTLOCATION_EDEFAULT == null ? elementlocation != null : !ELEMENTLOCATION_EDEFAULT.equals(elementlocation);
		case 16:
			return FS_CHECKSUM_EDEFAULT == null ? fsChecksum != null : !FS_CHECKSUM_EDEFAULT.equals(fsChecksum);
		case 17:
			return CUSTOMER_EXCLUSIVE_EDEFAULT == null ? customerExclusive != null : !CUSTOMER_EXCLUSIVE_EDEFAULT.equals(customerExclusive);
		case 18:
			return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
		case 19:
			return TOOL_INTERFACE_NAME_EDEFAULT == null ? toolInterfaceName != null : !TOOL_INTERFACE_NAME_EDEFAULT.equals(toolInterfaceName);
		case 20:
			return USED_PROGRAMMING_LANGUAGE_EDEFAULT == null ? usedProgrammingLanguage != null : !USED_PROGRAMMING_LANGUAGE_EDEFAULT.equals(usedProgrammingLanguage);
		case 21:
			return DEPLOYMENT_RESTRICTION_EDEFAULT == null ? deploymentRestriction != null : !DEPLOYMENT_RESTRICTION_EDEFAULT.equals(deploymentRestriction);
		case 22:
			return attachPoints != null && !attachPoints.isEmpty();
		case 23:
			// Enum features are compared by identity with their default constant, which the
			// null-to-default setters keep meaningful.
			return elementLocationType != ELEMENT_LOCATION_TYPE_EDEFAULT;
		case 24:
			return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
		case 25:
			return paletteVisibility != PALETTE_VISIBILITY_EDEFAULT;
		case 26:
			return SMALL_ICON_EDEFAULT == null ? smallIcon != null : !SMALL_ICON_EDEFAULT.equals(smallIcon);
		case 27:
			return LARGE_ICON_EDEFAULT == null ? largeIcon != null : !LARGE_ICON_EDEFAULT.equals(largeIcon);
		case 28:
			return elementType != ELEMENT_TYPE_EDEFAULT;
		case 29:
			return usedProgrammingLanguageType != USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT;
		case 30:
			return MIN_PAS_VERSION_EDEFAULT == null ? minPASVersion != null : !MIN_PAS_VERSION_EDEFAULT.equals(minPASVersion);
		case 31:
			return USED_EDITORS_EDEFAULT == null ? usedEditors != null : !USED_EDITORS_EDEFAULT.equals(usedEditors);
		case 32:
			// Reads the cached fields without deriving them, so comment and lastModificationDate
			// report unset until their getters have found and stored a value.
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case 33:
			return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null : !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
		case 34:
			return METADATA_EDEFAULT == null ? metadata != null : !METADATA_EDEFAULT.equals(metadata);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned and none of this class's fields are
		// appended.
		if (eIsProxy())
			return super.toString();

		// Fields are appended directly rather than through getters, so building the text never
		// loads content. Comment and lastModificationDate therefore show null until their getters
		// have derived them.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (safetyState: ");
		result.append(safetyState);
		result.append(", description: ");
		result.append(description);
		result.append(", manufacturerName: ");
		result.append(manufacturerName);
		result.append(", value: ");
		result.append(value);
		result.append(", version: ");
		result.append(version);
		result.append(", type: ");
		result.append(type);
		result.append(", minFirmwareVersion: ");
		result.append(minFirmwareVersion);
		result.append(", elementlocation: ");
		result.append(elementlocation);
		result.append(", fsChecksum: ");
		result.append(fsChecksum);
		result.append(", customerExclusive: ");
		result.append(customerExclusive);
		result.append(", elementName: ");
		result.append(elementName);
		result.append(", toolInterfaceName: ");
		result.append(toolInterfaceName);
		result.append(", usedProgrammingLanguage: ");
		result.append(usedProgrammingLanguage);
		result.append(", deploymentRestriction: ");
		result.append(deploymentRestriction);
		result.append(", elementLocationType: ");
		result.append(elementLocationType);
		result.append(", signature: ");
		result.append(signature);
		result.append(", paletteVisibility: ");
		result.append(paletteVisibility);
		result.append(", smallIcon: ");
		result.append(smallIcon);
		result.append(", largeIcon: ");
		result.append(largeIcon);
		result.append(", elementType: ");
		result.append(elementType);
		result.append(", usedProgrammingLanguageType: ");
		result.append(usedProgrammingLanguageType);
		result.append(", minPASVersion: ");
		result.append(minPASVersion);
		result.append(", usedEditors: ");
		result.append(usedEditors);
		result.append(", comment: ");
		result.append(comment);
		result.append(", lastModificationDate: ");
		result.append(lastModificationDate);
		result.append(", metadata: ");
		result.append(metadata);
		result.append(')');
		return result.toString();
	}

} //LibraryElementImpl
