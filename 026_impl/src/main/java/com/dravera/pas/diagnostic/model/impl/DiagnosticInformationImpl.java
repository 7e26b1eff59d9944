package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DiagnosticInformation</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticInformationImpl extends PBaseObjectImpl implements DiagnosticInformation {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getShortText() <em>shortText</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String SHORT_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getShortText() <em>shortText</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String shortText = SHORT_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongText() <em>longText</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String LONG_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLongText() <em>longText</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String longText = LONG_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessageID() <em>messageID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String MESSAGE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessageID() <em>messageID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String messageID = MESSAGE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessageSSPID() <em>messageSSPID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String MESSAGE_SSPID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessageSSPID() <em>messageSSPID</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String messageSSPID = MESSAGE_SSPID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSspid() <em>sspid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String SSPID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSspid() <em>sspid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String sspid = SSPID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSuppressionTime() <em>suppressionTime</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final double SUPPRESSION_TIME_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getSuppressionTime() <em>suppressionTime</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected double suppressionTime = SUPPRESSION_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPriority() <em>priority</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected PSRListItem priority;

	/**
	 * The cached value of the '{@link #getScope() <em>scope</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected PSRListItem scope;

	/**
	 * The cached value of the '{@link #getRemedyList() <em>remedyList</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected RemedyList remedyList;

	/**
	 * The cached value of the '{@link #getLocationInformation() <em>locationInformation</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected LocationInformation locationInformation;

	/**
	 * @generated
	 */
	protected DiagnosticInformationImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_INFORMATION;
	}

	/**
	 * @generated
	 */
	public String getShortText() {
		return shortText;
	}

	/**
	 * @generated
	 */
	public void setShortText(String newShortText) {
		String oldShortText = shortText;
		shortText = newShortText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__SHORT_TEXT, oldShortText, shortText));
		}
	}

	/**
	 * @generated
	 */
	public String getLongText() {
		return longText;
	}

	/**
	 * @generated
	 */
	public void setLongText(String newLongText) {
		String oldLongText = longText;
		longText = newLongText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__LONG_TEXT, oldLongText, longText));
		}
	}

	/**
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__COMMENT, oldComment, comment));
		}
	}

	/**
	 * @generated
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @generated
	 */
	public void setMessageID(String newMessageID) {
		String oldMessageID = messageID;
		messageID = newMessageID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_ID, oldMessageID, messageID));
		}
	}

	/**
	 * @generated
	 */
	public String getMessageSSPID() {
		return messageSSPID;
	}

	/**
	 * @generated
	 */
	public void setMessageSSPID(String newMessageSSPID) {
		String oldMessageSSPID = messageSSPID;
		messageSSPID = newMessageSSPID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID, oldMessageSSPID, messageSSPID));
		}
	}

	/**
	 * @generated
	 */
	public String getSspid() {
		return sspid;
	}

	/**
	 * @generated
	 */
	public void setSspid(String newSspid) {
		String oldSspid = sspid;
		sspid = newSspid;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__SSPID, oldSspid, sspid));
		}
	}

	/**
	 * @generated
	 */
	public double getSuppressionTime() {
		return suppressionTime;
	}

	/**
	 * @generated
	 */
	public void setSuppressionTime(double newSuppressionTime) {
		double oldSuppressionTime = suppressionTime;
		suppressionTime = newSuppressionTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME, oldSuppressionTime, suppressionTime));
		}
	}

	/**
	 * @generated
	 */
	public PSRListItem getPriority() {
		return priority;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetPriority(PSRListItem newPriority, NotificationChain msgs) {
		PSRListItem oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY, oldPriority, newPriority);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setPriority(PSRListItem newPriority) {
		if (newPriority != priority) {
			NotificationChain msgs = null;
			if (priority != null) {
				msgs = ((InternalEObject) priority).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY, null, msgs);
			}
			if (newPriority != null) {
				msgs = ((InternalEObject) newPriority).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY, null, msgs);
			}
			msgs = basicSetPriority(newPriority, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY, newPriority, newPriority));
		}
	}

	/**
	 * @generated
	 */
	public PSRListItem getScope() {
		return scope;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetScope(PSRListItem newScope, NotificationChain msgs) {
		PSRListItem oldScope = scope;
		scope = newScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE, oldScope, newScope);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setScope(PSRListItem newScope) {
		if (newScope != scope) {
			NotificationChain msgs = null;
			if (scope != null) {
				msgs = ((InternalEObject) scope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE, null, msgs);
			}
			if (newScope != null) {
				msgs = ((InternalEObject) newScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE, null, msgs);
			}
			msgs = basicSetScope(newScope, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE, newScope, newScope));
		}
	}

	/**
	 * @generated
	 */
	public RemedyList getRemedyList() {
		return remedyList;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRemedyList(RemedyList newRemedyList, NotificationChain msgs) {
		RemedyList oldRemedyList = remedyList;
		remedyList = newRemedyList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST, oldRemedyList, newRemedyList);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setRemedyList(RemedyList newRemedyList) {
		if (newRemedyList != remedyList) {
			NotificationChain msgs = null;
			if (remedyList != null) {
				msgs = ((InternalEObject) remedyList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST, null, msgs);
			}
			if (newRemedyList != null) {
				msgs = ((InternalEObject) newRemedyList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST, null, msgs);
			}
			msgs = basicSetRemedyList(newRemedyList, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST, newRemedyList, newRemedyList));
		}
	}

	/**
	 * @generated
	 */
	public LocationInformation getLocationInformation() {
		return locationInformation;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLocationInformation(LocationInformation newLocationInformation, NotificationChain msgs) {
		LocationInformation oldLocationInformation = locationInformation;
		locationInformation = newLocationInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION, oldLocationInformation, newLocationInformation);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setLocationInformation(LocationInformation newLocationInformation) {
		if (newLocationInformation != locationInformation) {
			NotificationChain msgs = null;
			if (locationInformation != null) {
				msgs = ((InternalEObject) locationInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION, null, msgs);
			}
			if (newLocationInformation != null) {
				msgs = ((InternalEObject) newLocationInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION, null, msgs);
			}
			msgs = basicSetLocationInformation(newLocationInformation, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION, newLocationInformation, newLocationInformation));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY:
			return basicSetPriority(null, msgs);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE:
			return basicSetScope(null, msgs);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST:
			return basicSetRemedyList(null, msgs);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION:
			return basicSetLocationInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SHORT_TEXT:
			return getShortText();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LONG_TEXT:
			return getLongText();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__COMMENT:
			return getComment();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_ID:
			return getMessageID();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID:
			return getMessageSSPID();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SSPID:
			return getSspid();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME:
			return getSuppressionTime();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY:
			return getPriority();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE:
			return getScope();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST:
			return getRemedyList();
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION:
			return getLocationInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SHORT_TEXT:
			setShortText((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LONG_TEXT:
			setLongText((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__COMMENT:
			setComment((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_ID:
			setMessageID((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID:
			setMessageSSPID((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SSPID:
			setSspid((String) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME:
			setSuppressionTime((Double) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY:
			setPriority((PSRListItem) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE:
			setScope((PSRListItem) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST:
			setRemedyList((RemedyList) newValue);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION:
			setLocationInformation((LocationInformation) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SHORT_TEXT:
			setShortText(SHORT_TEXT_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LONG_TEXT:
			setLongText(LONG_TEXT_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__COMMENT:
			setComment(COMMENT_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_ID:
			setMessageID(MESSAGE_ID_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID:
			setMessageSSPID(MESSAGE_SSPID_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SSPID:
			setSspid(SSPID_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME:
			setSuppressionTime(SUPPRESSION_TIME_EDEFAULT);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY:
			setPriority((PSRListItem) null);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE:
			setScope((PSRListItem) null);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST:
			setRemedyList((RemedyList) null);
			return;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION:
			setLocationInformation((LocationInformation) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SHORT_TEXT:
			return SHORT_TEXT_EDEFAULT == null ? shortText != null : !SHORT_TEXT_EDEFAULT.equals(shortText);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LONG_TEXT:
			return LONG_TEXT_EDEFAULT == null ? longText != null : !LONG_TEXT_EDEFAULT.equals(longText);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__COMMENT:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_ID:
			return MESSAGE_ID_EDEFAULT == null ? messageID != null : !MESSAGE_ID_EDEFAULT.equals(messageID);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__MESSAGE_SSPID:
			return MESSAGE_SSPID_EDEFAULT == null ? messageSSPID != null : !MESSAGE_SSPID_EDEFAULT.equals(messageSSPID);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SSPID:
			return SSPID_EDEFAULT == null ? sspid != null : !SSPID_EDEFAULT.equals(sspid);
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME:
			return suppressionTime != SUPPRESSION_TIME_EDEFAULT;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__PRIORITY:
			return priority != null;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__SCOPE:
			return scope != null;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__REMEDY_LIST:
			return remedyList != null;
		case DiagnosticPackage.DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION:
			return locationInformation != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (shortText: ");
		result.append(shortText);
		result.append(", longText: ");
		result.append(longText);
		result.append(", comment: ");
		result.append(comment);
		result.append(", messageID: ");
		result.append(messageID);
		result.append(", messageSSPID: ");
		result.append(messageSSPID);
		result.append(", sspid: ");
		result.append(sspid);
		result.append(", suppressionTime: ");
		result.append(suppressionTime);
		result.append(')');
		return result.toString();
	}
} // DiagnosticInformationImpl
