/*
 * Adds nothing to the base AES cipher: the constructor hands the password straight to it, so this
 * type only gives the platform's cipher a name of its own.
 */
package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;

/**
 * The AES cipher the platform uses for encrypted files outside projects, such as libraries; it
 * is passed as the CIPHER option when those files are loaded or saved.
 */
public class PASAESCipherImpl extends AESCipherImpl {

	/**
	 * @param key
	 *            the password the AES key is derived from
	 */
	public PASAESCipherImpl(String key) throws Exception {
		super(key);
	}
}
