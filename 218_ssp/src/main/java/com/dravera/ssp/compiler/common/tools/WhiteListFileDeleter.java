/*
 * Used as a visitor during a directory walk, it deletes each visited file whose bare name is in
 * the given set. Directories and all other files are left in place.
 */
package com.dravera.ssp.compiler.common.tools;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.HashSet;

public class WhiteListFileDeleter extends SimpleFileVisitor<Path>
{
	private final HashSet<String> whiteList = new HashSet<>();

	public WhiteListFileDeleter(final HashSet<String> whiteList)
	{
		// The set is copied, so later changes to the caller's set have no effect.
		this.whiteList.addAll(whiteList);
	}

	@Override
	public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) throws IOException
	{
		String filename = file.getFileName().toString();
		if (whiteList.contains(filename))
		{
			Files.delete(file);
		}
		return FileVisitResult.CONTINUE;
	}
}
