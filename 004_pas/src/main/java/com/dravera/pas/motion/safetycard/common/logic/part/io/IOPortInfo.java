/*
 * Immutable description of one IO port: display name, group, location, address, direction, IO
 * system, pin, filter-time limits and SBC2 address. Its main logic is equality: the usable flag
 * decides whether the pin counts toward identity, and hashCode follows the same rule so ports
 * behave consistently as map keys or set members. A usable port and an unusable port are never
 * equal.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

import java.util.Objects;

import org.eclipse.swt.graphics.Point;

public class IOPortInfo {

    public static enum IOPortInfoType {
	INPUT, OUTPUT, NONE;

	/**
	 * Delegates to Enum.valueOf, so the name must match a constant exactly; an unknown name throws
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public static IOPortInfoType getByName(String name) {
	    return IOPortInfoType.valueOf(IOPortInfoType.class, name);
	}
    }

    private final String _name;
    private final String _group;
    private final Point _location;
    private final int _address;
    private final IOPortInfoType _type;
    private final IOSystem _ioSystem;
    private final String _pin;
    private final String _defaultFilterTime;
    private final String _filterTimeMin;
    private final String _filterTimeMax;
    private final String _sbc2Address;

    private final boolean _usable;

    /**
     * The selectable argument is stored as the usable flag, which later decides whether the pin
     * takes part in equals and hashCode.
     */
    public IOPortInfo(final String name, final Point location, final int address, final String group, final IOPortInfoType type, final String pin,
	    final IOSystem ioSystem, final boolean selectable, final String defaultFilterTime, final String filterTimeMin, final String filterTimeMax, final String sbc2Address) {
	_name = name;
	_location = location;
	_address = address;
	_group = group;
	_type = type;
	_ioSystem = ioSystem;
	_usable = selectable;
	_pin = pin;
	_defaultFilterTime = defaultFilterTime;
	_filterTimeMin = filterTimeMin;
	_filterTimeMax = filterTimeMax;
	_sbc2Address = sbc2Address;
    }

    public String getName() {
	return _name;
    }

    public Point getLocation() {
	return _location;
    }

    public int getAddress() {
	return _address;
    }

    public String getGroup() {
	return _group;
    }

    /**
     * Mirrors equals: usable ports hash only address, IO system and type, unusable ports also hash
     * the pin, so ports that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
	if (_usable) {
	    return Objects.hash(_address, _ioSystem, _type);
	} else {
	    return Objects.hash(_address, _ioSystem, _type, _pin);
	}
    }

    @Override
    public boolean equals(final Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	IOPortInfo other = (IOPortInfo) obj;
	// Both ports must share the usable flag; the branch then follows it.
	if (_usable != other._usable) {
	    return false;
	}
	// Usable ports match on address, IO system (compared by reference) and type, ignoring the pin;
	// unusable ports must also share the pin, so two unusable ports at address 3 with pins A and B
	// are different.
	if (_usable) {
	    if (_address == other._address && _ioSystem == other._ioSystem && _type == other._type) {
		return true;
	    }
	} else if (_address == other._address && _ioSystem == other._ioSystem && _type == other._type && Objects.equals(_pin, other._pin)) {
	    return true;
	}
	return false;
    }

    public IOPortInfoType getType() {
	return _type;
    }

    public IOSystem getIOSystem() {
	return _ioSystem;
    }

    public boolean isUsable() {
	return _usable;
    }

    /**
     * Pin, filter times and SBC2 address are left out of this text.
     */
    @Override
    public String toString() {
	return "IOPortInfo [_name=" + _name + ", _group=" + _group + ", _location=" + _location + ", _address=" + _address + ", _type=" + _type + ", _system=" + _ioSystem
		+ ", _usable=" + _usable + "]";
    }

    public String getPin() {
	return _pin;
    }

    public String getDefaultFilterTime() {
	return _defaultFilterTime;
    }

    public String getFilterTimeMin() {
	return _filterTimeMin;
    }

    public String getFilterTimeMax() {
	return _filterTimeMax;
    }

    public String getSBC2Address() {
	return _sbc2Address;
    }

}
