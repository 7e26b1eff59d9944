/*
 * Gives Java code one _putenv call to change the process environment. On Windows JNA binds it
 * straight to the C runtime's function of that name. Elsewhere PosixEnvironment splits the
 * assignment and calls setenv or unsetenv through LibC.
 */
package com.dravera.pas.platform.core.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

/**
 * The C runtime of the process, used to change the process environment so that native libraries
 * loaded later see the new variables (System.getenv cannot be changed from Java).
 */
public interface CLibrary extends Library {

	/**
	 * On Windows the Microsoft C runtime; elsewhere a bridge to the C library's setenv.
	 */
	CLibrary INSTANCE = Platform.isWindows() ? Native.load("msvcrt", CLibrary.class) : new PosixEnvironment(); //$NON-NLS-1$

	/**
	 * Sets an environment variable of the process.
	 * 
	 * @param assignment
	 *            "NAME=value"; an empty value removes the variable
	 * @return 0 on success, -1 on failure
	 */
	int _putenv(String assignment);

	/**
	 * The setenv and unsetenv functions of a POSIX C library.
	 */
	interface LibC extends Library {

		/**
		 * Loaded only when LibC is first used, which happens only in PosixEnvironment, so on
		 * Windows the C library is never loaded.
		 */
		LibC INSTANCE = Native.load("c", LibC.class); //$NON-NLS-1$

		int setenv(String name, String value, int overwrite);

		int unsetenv(String name);
	}

	/**
	 * _putenv for systems without the Microsoft C runtime. setenv copies the strings, unlike the
	 * C library's putenv, which would keep a pointer to memory that JNA frees after the call.
	 */
	class PosixEnvironment implements CLibrary {

		@Override
		public int _putenv(String assignment) {
			int separator = assignment.indexOf('=');
			// A missing '=' or an empty name, as in "=x", gives -1 without calling the C library.
			if (separator <= 0) {
				return -1;
			}
			String name = assignment.substring(0, separator);
			// Example: "PATH=/opt/bin" gives the name PATH and the value /opt/bin, while "FOO="
			// gives an empty value and unsets FOO.
			String value = assignment.substring(separator + 1);
			if (value.isEmpty()) {
				return LibC.INSTANCE.unsetenv(name);
			}
			// The overwrite flag 1 replaces a value that is already set.
			return LibC.INSTANCE.setenv(name, value, 1);
		}
	}
}
