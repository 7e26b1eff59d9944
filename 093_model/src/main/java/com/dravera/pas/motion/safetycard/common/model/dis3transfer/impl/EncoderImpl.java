package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Encoder</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getUsed <em>Used</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getInc_rev <em>Inc rev</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getMax_deviation <em>Max deviation</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getInvert <em>Invert</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getGear_in <em>Gear in</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getGear_out <em>Gear out</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getSsi_bits <em>Ssi bits</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getEncoder_offset <em>Encoder offset</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.EncoderImpl#getMotor_offset <em>Motor offset</em>}</li>
 * </ul>
 */
public class EncoderImpl extends MinimalEObjectImpl.Container implements Encoder {
	/**
	 * The default value of the '{@link #getUsed() <em>Used</em>}' attribute.
	 * @see #getUsed()
	 */
	protected static final String USED_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUsed() <em>Used</em>}' attribute.
	 * @see #getUsed()
	 */
	protected String used = USED_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInc_rev() <em>Inc rev</em>}' attribute.
	 * @see #getInc_rev()
	 */
	protected static final String INC_REV_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInc_rev() <em>Inc rev</em>}' attribute.
	 * @see #getInc_rev()
	 */
	protected String inc_rev = INC_REV_EDEFAULT;

	/**
	 * The default value of the '{@link #getMax_deviation() <em>Max deviation</em>}' attribute.
	 * @see #getMax_deviation()
	 */
	protected static final String MAX_DEVIATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMax_deviation() <em>Max deviation</em>}' attribute.
	 * @see #getMax_deviation()
	 */
	protected String max_deviation = MAX_DEVIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInvert() <em>Invert</em>}' attribute.
	 * @see #getInvert()
	 */
	protected static final String INVERT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInvert() <em>Invert</em>}' attribute.
	 * @see #getInvert()
	 */
	protected String invert = INVERT_EDEFAULT;

	/**
	 * The default value of the '{@link #getGear_in() <em>Gear in</em>}' attribute.
	 * @see #getGear_in()
	 */
	protected static final String GEAR_IN_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getGear_in() <em>Gear in</em>}' attribute.
	 * @see #getGear_in()
	 */
	protected String gear_in = GEAR_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getGear_out() <em>Gear out</em>}' attribute.
	 * @see #getGear_out()
	 */
	protected static final String GEAR_OUT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getGear_out() <em>Gear out</em>}' attribute.
	 * @see #getGear_out()
	 */
	protected String gear_out = GEAR_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSsi_bits() <em>Ssi bits</em>}' attribute.
	 * @see #getSsi_bits()
	 */
	protected static final String SSI_BITS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSsi_bits() <em>Ssi bits</em>}' attribute.
	 * @see #getSsi_bits()
	 */
	protected String ssi_bits = SSI_BITS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEncoder_offset() <em>Encoder offset</em>}' attribute.
	 * @see #getEncoder_offset()
	 */
	protected static final String ENCODER_OFFSET_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEncoder_offset() <em>Encoder offset</em>}' attribute.
	 * @see #getEncoder_offset()
	 */
	protected String encoder_offset = ENCODER_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getMotor_offset() <em>Motor offset</em>}' attribute.
	 * @see #getMotor_offset()
	 */
	protected static final String MOTOR_OFFSET_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMotor_offset() <em>Motor offset</em>}' attribute.
	 * @see #getMotor_offset()
	 */
	protected String motor_offset = MOTOR_OFFSET_EDEFAULT;

	/**
	 * Instances are meant to come from the package's factory, so the constructor stays protected;
	 * every attribute starts at its empty-string default.
	 */
	protected EncoderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass that the feature IDs in the switches below are resolved against;
		// the IDs must come from the same package.
		return Dis3transferPackage.Literals.ENCODER;
	}

	@Override
	public String getUsed() {
		return used;
	}

	/**
	 * Stores the value as given, null included, with no check or parsing; the notification carries
	 * the previous and the new value, so listeners can undo or diff it.
	 */
	@Override
	public void setUsed(String newUsed) {
		String oldUsed = used;
		used = newUsed;
		// The notification object is built only when an adapter is attached or delivery is on,
		// which keeps bulk loads cheap when nobody is listening.
		if (eNotificationRequired()) {
			// A SET notice is sent even when the new value equals the old one, because the values
			// are never compared here.
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__USED, oldUsed, used));
		}
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__TYPE, oldType, type));
		}
	}

	@Override
	public String getInc_rev() {
		return inc_rev;
	}

	@Override
	public void setInc_rev(String newInc_rev) {
		String oldInc_rev = inc_rev;
		inc_rev = newInc_rev;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__INC_REV, oldInc_rev, inc_rev));
		}
	}

	@Override
	public String getMax_deviation() {
		return max_deviation;
	}

	@Override
	public void setMax_deviation(String newMax_deviation) {
		String oldMax_deviation = max_deviation;
		max_deviation = newMax_deviation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__MAX_DEVIATION, oldMax_deviation, max_deviation));
		}
	}

	@Override
	public String getInvert() {
		return invert;
	}

	@Override
	public void setInvert(String newInvert) {
		String oldInvert = invert;
		invert = newInvert;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__INVERT, oldInvert, invert));
		}
	}

	@Override
	public String getGear_in() {
		return gear_in;
	}

	@Override
	public void setGear_in(String newGear_in) {
		String oldGear_in = gear_in;
		gear_in = newGear_in;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__GEAR_IN, oldGear_in, gear_in));
		}
	}

	@Override
	public String getGear_out() {
		return gear_out;
	}

	@Override
	public void setGear_out(String newGear_out) {
		String oldGear_out = gear_out;
		gear_out = newGear_out;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__GEAR_OUT, oldGear_out, gear_out));
		}
	}

	@Override
	public String getSsi_bits() {
		return ssi_bits;
	}

	@Override
	public void setSsi_bits(String newSsi_bits) {
		String oldSsi_bits = ssi_bits;
		ssi_bits = newSsi_bits;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__SSI_BITS, oldSsi_bits, ssi_bits));
		}
	}

	@Override
	public String getEncoder_offset() {
		return encoder_offset;
	}

	@Override
	public void setEncoder_offset(String newEncoder_offset) {
		String oldEncoder_offset = encoder_offset;
		encoder_offset = newEncoder_offset;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__ENCODER_OFFSET, oldEncoder_offset, encoder_offset));
		}
	}

	@Override
	public String getMotor_offset() {
		return motor_offset;
	}

	@Override
	public void setMotor_offset(String newMotor_offset) {
		String oldMotor_offset = motor_offset;
		motor_offset = newMotor_offset;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.ENCODER__MOTOR_OFFSET, oldMotor_offset, motor_offset));
		}
	}

	/**
	 * Reflective read used by serialization and generic editors; unknown IDs go to the superclass,
	 * so a new attribute needs a case here as well as an accessor.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.ENCODER__USED:
				return getUsed();
			case Dis3transferPackage.ENCODER__TYPE:
				return getType();
			case Dis3transferPackage.ENCODER__INC_REV:
				return getInc_rev();
			case Dis3transferPackage.ENCODER__MAX_DEVIATION:
				return getMax_deviation();
			case Dis3transferPackage.ENCODER__INVERT:
				return getInvert();
			case Dis3transferPackage.ENCODER__GEAR_IN:
				return getGear_in();
			case Dis3transferPackage.ENCODER__GEAR_OUT:
				return getGear_out();
			case Dis3transferPackage.ENCODER__SSI_BITS:
				return getSsi_bits();
			case Dis3transferPackage.ENCODER__ENCODER_OFFSET:
				return getEncoder_offset();
			case Dis3transferPackage.ENCODER__MOTOR_OFFSET:
				return getMotor_offset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write; a value that is not a String fails with a ClassCastException in the cast,
	 * before any field changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Dis3transferPackage.ENCODER__USED:
				setUsed((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__TYPE:
				setType((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__INC_REV:
				setInc_rev((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__MAX_DEVIATION:
				setMax_deviation((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__INVERT:
				setInvert((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__GEAR_IN:
				setGear_in((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__GEAR_OUT:
				setGear_out((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__SSI_BITS:
				setSsi_bits((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__ENCODER_OFFSET:
				setEncoder_offset((String)newValue);
				return;
			case Dis3transferPackage.ENCODER__MOTOR_OFFSET:
				setMotor_offset((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting restores the empty-string default through the normal setter, so listeners receive
	 * an ordinary SET notification for it.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.ENCODER__USED:
				setUsed(USED_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__INC_REV:
				setInc_rev(INC_REV_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__MAX_DEVIATION:
				setMax_deviation(MAX_DEVIATION_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__INVERT:
				setInvert(INVERT_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__GEAR_IN:
				setGear_in(GEAR_IN_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__GEAR_OUT:
				setGear_out(GEAR_OUT_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__SSI_BITS:
				setSsi_bits(SSI_BITS_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__ENCODER_OFFSET:
				setEncoder_offset(ENCODER_OFFSET_EDEFAULT);
				return;
			case Dis3transferPackage.ENCODER__MOTOR_OFFSET:
				setMotor_offset(MOTOR_OFFSET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set whenever it differs from the empty string, so a null value counts
	 * as set and an explicit "" does not.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.ENCODER__USED:
				// The null branch never runs while the default is "", but it would apply if the
				// model's default were ever changed to null.
				return USED_EDEFAULT == null ? used != null : !USED_EDEFAULT.equals(used);
			case Dis3transferPackage.ENCODER__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case Dis3transferPackage.ENCODER__INC_REV:
				return INC_REV_EDEFAULT == null ? inc_rev != null : !INC_REV_EDEFAULT.equals(inc_rev);
			case Dis3transferPackage.ENCODER__MAX_DEVIATION:
				return MAX_DEVIATION_EDEFAULT == null ? max_deviation != null : !MAX_DEVIATION_EDEFAULT.equals(max_deviation);
			case Dis3transferPackage.ENCODER__INVERT:
				return INVERT_EDEFAULT == null ? invert != null : !INVERT_EDEFAULT.equals(invert);
			case Dis3transferPackage.ENCODER__GEAR_IN:
				return GEAR_IN_EDEFAULT == null ? gear_in != null : !GEAR_IN_EDEFAULT.equals(gear_in);
			case Dis3transferPackage.ENCODER__GEAR_OUT:
				return GEAR_OUT_EDEFAULT == null ? gear_out != null : !GEAR_OUT_EDEFAULT.equals(gear_out);
			case Dis3transferPackage.ENCODER__SSI_BITS:
				return SSI_BITS_EDEFAULT == null ? ssi_bits != null : !SSI_BITS_EDEFAULT.equals(ssi_bits);
			case Dis3transferPackage.ENCODER__ENCODER_OFFSET:
				return ENCODER_OFFSET_EDEFAULT == null ? encoder_offset != null : !ENCODER_OFFSET_EDEFAULT.equals(encoder_offset);
			case Dis3transferPackage.ENCODER__MOTOR_OFFSET:
				return MOTOR_OFFSET_EDEFAULT == null ? motor_offset != null : !MOTOR_OFFSET_EDEFAULT.equals(motor_offset);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies report only the superclass text, because their attributes have not been loaded and
	 * would print as defaults.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Output looks like "...EncoderImpl@1a2b (used: x, type: y, ...)"; null fields print as
		// the text "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (used: ");
		result.append(used);
		result.append(", type: ");
		result.append(type);
		result.append(", inc_rev: ");
		result.append(inc_rev);
		result.append(", max_deviation: ");
		result.append(max_deviation);
		result.append(", invert: ");
		result.append(invert);
		result.append(", gear_in: ");
		result.append(gear_in);
		result.append(", gear_out: ");
		result.append(gear_out);
		result.append(", ssi_bits: ");
		result.append(ssi_bits);
		result.append(", encoder_offset: ");
		result.append(encoder_offset);
		result.append(", motor_offset: ");
		result.append(motor_offset);
		result.append(')');
		return result.toString();
	}

} // EncoderImpl
