/*
 * Compares two MD5 strings and throws a SafetyLoopException with both values in its message when
 * they differ, so a caller goes on only when the loaded cache matches.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.converter;

import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

/**
 * Checks the MD5 cache of the previous build before the build system reuses the binary files it
 * describes: the MD5 of the cache file as it was loaded must equal the MD5 that was stored in the
 * project when the cache file was written. Any difference (including a missing stored value)
 * means that the cache was changed or does not belong to the last build, so its binaries must
 * not be trusted.
 */
public class MD5CacheChecker
{
	/**
	 * @param loadedCacheMD5 MD5 of the cache file contents as loaded now
	 * @param savedCacheMD5 MD5 stored in the project when the cache file was saved
	 * @throws SafetyLoopException if the two values differ
	 */
	public void checkMD5OfLoadedCache(String loadedCacheMD5, String savedCacheMD5) throws SafetyLoopException
	{
		// Case is ignored, so "AB12" matches "ab12"; a null loaded value always fails, and a null
		// stored value fails too because equalsIgnoreCase returns false for null.
		if (loadedCacheMD5 == null || !loadedCacheMD5.equalsIgnoreCase(savedCacheMD5))
		{
			throw new SafetyLoopException("MD5 cache of the previous build is invalid: loaded MD5 " + loadedCacheMD5
					+ " does not match the stored MD5 " + savedCacheMD5);
		}
	}
}
