/*
 * Holds nine child model objects as EMF containment references, numbered by feature id from 0 (io)
 * through reset, current, setpoint, snet, mlink, encoder and motor to 8 (units). Each typed setter
 * first detaches the old child and attaches the new one through the children's eInverseRemove and
 * eInverseAdd. It then calls its basicSet method to store the field, gathers all notifications in
 * one chain, and dispatches that chain at the end. eInverseRemove is the path back in: when a
 * child leaves this container, it clears the matching field through the same basicSet methods. The
 * reflective eGet, eSet, eUnset and eIsSet map ids 0 to 8 onto the typed members and pass any
 * other id to the superclass.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Settings</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getIo <em>Io</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getReset <em>Reset</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getCurrent <em>Current</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getSetpoint <em>Setpoint</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getSnet <em>Snet</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getMlink <em>Mlink</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getEncoder <em>Encoder</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getMotor <em>Motor</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SettingsImpl#getUnits <em>Units</em>}</li>
 * </ul>
 *
 */
public class SettingsImpl extends MinimalEObjectImpl.Container implements Settings {
	/**
	 * The cached value of the '{@link #getIo() <em>Io</em>}' containment reference.
	 * @see #getIo()
	 */
	protected IOs io;

	/**
	 * The cached value of the '{@link #getReset() <em>Reset</em>}' containment reference.
	 * @see #getReset()
	 */
	protected Reset reset;

	/**
	 * The cached value of the '{@link #getCurrent() <em>Current</em>}' containment reference.
	 * @see #getCurrent()
	 */
	protected ICurrent current;

	/**
	 * The cached value of the '{@link #getSetpoint() <em>Setpoint</em>}' containment reference.
	 * @see #getSetpoint()
	 */
	protected Setpoint setpoint;

	/**
	 * The cached value of the '{@link #getSnet() <em>Snet</em>}' containment reference.
	 * @see #getSnet()
	 */
	protected SNet snet;

	/**
	 * The cached value of the '{@link #getMlink() <em>Mlink</em>}' containment reference.
	 * @see #getMlink()
	 */
	protected MLink mlink;

	/**
	 * The cached value of the '{@link #getEncoder() <em>Encoder</em>}' containment reference.
	 * @see #getEncoder()
	 */
	protected Encoder encoder;

	/**
	 * The cached value of the '{@link #getMotor() <em>Motor</em>}' containment reference.
	 * @see #getMotor()
	 */
	protected IMotor motor;

	/**
	 * The cached value of the '{@link #getUnits() <em>Units</em>}' containment reference.
	 * @see #getUnits()
	 */
	protected IUnits units;

	/**
	 * All nine references start out null, so eIsSet reports false for each until a setter stores a
	 * child.
	 */
	protected SettingsImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SETTINGS;
	}

	@Override
	public IOs getIo()
	{
		return io;
	}

	/**
	 * Low-level store used once the container links are already handled. It writes the field and,
	 * only if someone listens, makes a SET notification that becomes the chain when msgs is null
	 * or is added to it. Nothing is dispatched here; the caller owns the returned chain and must
	 * dispatch it.
	 */
	public NotificationChain basicSetIo(IOs newIo, NotificationChain msgs)
	{
		IOs oldIo = io;
		io = newIo;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldIo, newIo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIo(IOs newIo)
	{
		// Identity check, not equals: passing the child already stored changes no links and, when
		// listeners exist, only sends a SET whose old and new value are that same object.
		if (newIo != io)
		{
			NotificationChain msgs = null;
			// The old child is detached first, and EOPPOSITE_FEATURE_BASE - 0 tells it which
			// feature of this container it is leaving, for a containment with no opposite
			// reference.
			if (io != null)
				msgs = ((InternalEObject)io).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// Attaching makes this object the new child's container. If the child already sat in
			// another container, EMF removes it from there first, which calls that container's
			// eInverseRemove.
			if (newIo != null)
				msgs = ((InternalEObject)newIo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// The field is written only after both links are changed, and its notification joins
			// the same chain.
			msgs = basicSetIo(newIo, msgs);
			// Dispatching last means listeners see the field and both children already consistent;
			// msgs stays null when no one listens and nothing was queued.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newIo, newIo));
	}

	@Override
	public Reset getReset()
	{
		return reset;
	}

	/**
	 * Feature id 1 follows the same pattern as basicSetIo, and the id in this notification must
	 * match the case in eGet and eInverseRemove.
	 */
	public NotificationChain basicSetReset(Reset newReset, NotificationChain msgs)
	{
		Reset oldReset = reset;
		reset = newReset;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldReset, newReset);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReset(Reset newReset)
	{
		// Same detach, attach, store and dispatch order as setIo. Worked ids: the child is told
		// EOPPOSITE_FEATURE_BASE - 1 and keeps it as its container feature id. When the child
		// later leaves, EMF turns that back into EOPPOSITE_FEATURE_BASE - (EOPPOSITE_FEATURE_BASE
		// - 1) = 1, the case in eInverseRemove that clears reset.
		if (newReset != reset)
		{
			NotificationChain msgs = null;
			if (reset != null)
				msgs = ((InternalEObject)reset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newReset != null)
				msgs = ((InternalEObject)newReset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetReset(newReset, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newReset, newReset));
	}

	@Override
	public ICurrent getCurrent()
	{
		return current;
	}

	/**
	 * Feature id 2; like the other basicSet methods, it returns the chain for the caller to
	 * dispatch.
	 */
	public NotificationChain basicSetCurrent(ICurrent newCurrent, NotificationChain msgs)
	{
		ICurrent oldCurrent = current;
		current = newCurrent;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldCurrent, newCurrent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCurrent(ICurrent newCurrent)
	{
		// Follows setIo with feature id 2 in both inverse calls and in the notifications, so a
		// detached current child reports back as case 2 of eInverseRemove.
		if (newCurrent != current)
		{
			NotificationChain msgs = null;
			if (current != null)
				msgs = ((InternalEObject)current).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newCurrent != null)
				msgs = ((InternalEObject)newCurrent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetCurrent(newCurrent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newCurrent, newCurrent));
	}

	@Override
	public Setpoint getSetpoint()
	{
		return setpoint;
	}

	/**
	 * Feature id 3 stores the Setpoint child, and the event goes into the caller's chain rather
	 * than straight to listeners.
	 */
	public NotificationChain basicSetSetpoint(Setpoint newSetpoint, NotificationChain msgs)
	{
		Setpoint oldSetpoint = setpoint;
		setpoint = newSetpoint;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldSetpoint, newSetpoint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSetpoint(Setpoint newSetpoint)
	{
		// Replacing the setpoint with a different Setpoint detaches the old one, so it no longer
		// names this object as its container, before the new one is attached with id 3.
		if (newSetpoint != setpoint)
		{
			NotificationChain msgs = null;
			if (setpoint != null)
				msgs = ((InternalEObject)setpoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newSetpoint != null)
				msgs = ((InternalEObject)newSetpoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetSetpoint(newSetpoint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newSetpoint, newSetpoint));
	}

	@Override
	public SNet getSnet()
	{
		return snet;
	}

	/**
	 * Feature id 4 for snet; the old value is read before the write so the notification carries
	 * both.
	 */
	public NotificationChain basicSetSnet(SNet newSnet, NotificationChain msgs)
	{
		SNet oldSnet = snet;
		snet = newSnet;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSnet, newSnet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSnet(SNet newSnet)
	{
		// Setting null while a child is present runs only the detach branch and then stores null,
		// giving one SET notification from the old child to null.
		if (newSnet != snet)
		{
			NotificationChain msgs = null;
			if (snet != null)
				msgs = ((InternalEObject)snet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newSnet != null)
				msgs = ((InternalEObject)newSnet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetSnet(newSnet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newSnet, newSnet));
	}

	@Override
	public MLink getMlink()
	{
		return mlink;
	}

	/**
	 * Feature id 5, also called with null from eInverseRemove case 5 when the stored MLink leaves
	 * this container.
	 */
	public NotificationChain basicSetMlink(MLink newMlink, NotificationChain msgs)
	{
		MLink oldMlink = mlink;
		mlink = newMlink;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldMlink, newMlink);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMlink(MLink newMlink)
	{
		// Follows setIo with feature id 5 throughout.
		if (newMlink != mlink)
		{
			NotificationChain msgs = null;
			if (mlink != null)
				msgs = ((InternalEObject)mlink).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newMlink != null)
				msgs = ((InternalEObject)newMlink).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetMlink(newMlink, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newMlink, newMlink));
	}

	@Override
	public Encoder getEncoder()
	{
		return encoder;
	}

	/**
	 * Feature id 6 for encoder; like the others, it only queues its notification.
	 */
	public NotificationChain basicSetEncoder(Encoder newEncoder, NotificationChain msgs)
	{
		Encoder oldEncoder = encoder;
		encoder = newEncoder;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldEncoder, newEncoder);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setEncoder(Encoder newEncoder)
	{
		// Follows setIo with feature id 6. Setting null when encoder is already null takes the
		// else branch and only sends a notification whose old and new value are both null.
		if (newEncoder != encoder)
		{
			NotificationChain msgs = null;
			if (encoder != null)
				msgs = ((InternalEObject)encoder).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newEncoder != null)
				msgs = ((InternalEObject)newEncoder).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetEncoder(newEncoder, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newEncoder, newEncoder));
	}

	@Override
	public IMotor getMotor()
	{
		return motor;
	}

	/**
	 * Feature id 7; the value stored here is what getMotor and eGet case 7 return.
	 */
	public NotificationChain basicSetMotor(IMotor newMotor, NotificationChain msgs)
	{
		IMotor oldMotor = motor;
		motor = newMotor;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldMotor, newMotor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMotor(IMotor newMotor)
	{
		// Follows setIo with feature id 7 in the inverse calls and notifications.
		if (newMotor != motor)
		{
			NotificationChain msgs = null;
			if (motor != null)
				msgs = ((InternalEObject)motor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newMotor != null)
				msgs = ((InternalEObject)newMotor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetMotor(newMotor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newMotor, newMotor));
	}

	@Override
	public IUnits getUnits()
	{
		return units;
	}

	/**
	 * Feature id 8 is the last of the nine, and ids above it are not handled in this class.
	 */
	public NotificationChain basicSetUnits(IUnits newUnits, NotificationChain msgs)
	{
		IUnits oldUnits = units;
		units = newUnits;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldUnits, newUnits);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUnits(IUnits newUnits)
	{
		// Follows setIo with feature id 8.
		if (newUnits != units)
		{
			NotificationChain msgs = null;
			if (units != null)
				msgs = ((InternalEObject)units).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newUnits != null)
				msgs = ((InternalEObject)newUnits).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetUnits(newUnits, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newUnits, newUnits));
	}

	/**
	 * Reached when a child leaves this container elsewhere, such as by being set into another
	 * container; the id is this object's own feature id, 0 to 8. It only clears the field through
	 * basicSet and returns the chain, with no call back into the child, so the two sides do not
	 * recurse. Example: an Encoder moved out arrives as featureID 6 and leaves encoder null.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				return basicSetIo(null, msgs);
			case 1:
				return basicSetReset(null, msgs);
			case 2:
				return basicSetCurrent(null, msgs);
			case 3:
				return basicSetSetpoint(null, msgs);
			case 4:
				return basicSetSnet(null, msgs);
			case 5:
				return basicSetMlink(null, msgs);
			case 6:
				return basicSetEncoder(null, msgs);
			case 7:
				return basicSetMotor(null, msgs);
			case 8:
				return basicSetUnits(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Returns the stored child directly for ids 0 to 8, in the same numbering as the setters'
		// notifications.
		switch (featureID)
		{
			case 0:
				return getIo();
			case 1:
				return getReset();
			case 2:
				return getCurrent();
			case 3:
				return getSetpoint();
			case 4:
				return getSnet();
			case 5:
				return getMlink();
			case 6:
				return getEncoder();
			case 7:
				return getMotor();
			case 8:
				return getUnits();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		// Reflective writes go through the typed setters, so container links and notifications
		// behave as for direct calls. A value of the wrong type throws ClassCastException at the
		// cast, before anything changes.
		switch (featureID)
		{
			case 0:
				setIo((IOs)newValue);
				return;
			case 1:
				setReset((Reset)newValue);
				return;
			case 2:
				setCurrent((ICurrent)newValue);
				return;
			case 3:
				setSetpoint((Setpoint)newValue);
				return;
			case 4:
				setSnet((SNet)newValue);
				return;
			case 5:
				setMlink((MLink)newValue);
				return;
			case 6:
				setEncoder((Encoder)newValue);
				return;
			case 7:
				setMotor((IMotor)newValue);
				return;
			case 8:
				setUnits((IUnits)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		// Unsetting stores null through the setter, which detaches the current child, so unsetting
		// and setting null behave alike.
		switch (featureID)
		{
			case 0:
				setIo((IOs)null);
				return;
			case 1:
				setReset((Reset)null);
				return;
			case 2:
				setCurrent((ICurrent)null);
				return;
			case 3:
				setSetpoint((Setpoint)null);
				return;
			case 4:
				setSnet((SNet)null);
				return;
			case 5:
				setMlink((MLink)null);
				return;
			case 6:
				setEncoder((Encoder)null);
				return;
			case 7:
				setMotor((IMotor)null);
				return;
			case 8:
				setUnits((IUnits)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		// Set means a child is stored; with no separate unset flag, a reference is unset exactly
		// when it is null.
		switch (featureID)
		{
			case 0:
				return io != null;
			case 1:
				return reset != null;
			case 2:
				return current != null;
			case 3:
				return setpoint != null;
			case 4:
				return snet != null;
			case 5:
				return mlink != null;
			case 6:
				return encoder != null;
			case 7:
				return motor != null;
			case 8:
				return units != null;
		}
		return super.eIsSet(featureID);
	}

} //SettingsImpl
