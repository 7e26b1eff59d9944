package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

/**
 * The compare object provider.
 *
 */
public class PasconnectInterfaceCompareObjectProvider implements IPasObjectProvider {

	private final Object _pasObject;
	private final String _value;

	/**
	 * The constructor.
	 *
	 * @param pasObject
	 *            the selected PAS object
	 */
	public PasconnectInterfaceCompareObjectProvider(Object pasObject) {
		// Without a value the provider stores an empty string, never null.
		this(pasObject, ""); //$NON-NLS-1$
	}

	/**
	 * The constructor.
	 *
	 * @param pasObject
	 *            the selected PAS object
	 * @param value
	 *            the value
	 */
	public PasconnectInterfaceCompareObjectProvider(Object pasObject, String value) {
		this._pasObject = pasObject;
		this._value = value;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.providers.IPasObjectProvider#getPasObject()
	 */
	@Override
	public Object getPasObject() {
		return this._pasObject;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return this._value;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.providers.IPasObjectProvider#compareTo(com.dravera.pas.platform.gui.providers.IPasObjectProvider)
	 */
	@Override
	public int compareTo(IPasObjectProvider o) {
		// Always 0, so every provider sorts as equal to any other and sorting does not reorder
		// these objects.
		return 0;
	}
}
