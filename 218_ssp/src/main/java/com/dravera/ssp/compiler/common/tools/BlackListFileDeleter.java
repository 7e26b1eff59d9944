package com.dravera.ssp.compiler.common.tools;

import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.HashSet;

/**
 * Deletes every file not named in the exclusion set, plus every directory below the root. The root
 * itself is kept.
 */
public class BlackListFileDeleter extends SimpleFileVisitor<Path>
{
	  private final Path rootDir;
	  private final HashSet<String> excludedFileNames;

	  public BlackListFileDeleter(final Path rootDir)
	  {
	    this.rootDir = rootDir;
	    this.excludedFileNames = new HashSet<>();
	  }
	  
	  public BlackListFileDeleter(final Path rootDir, final HashSet<String> excludedFileNames)
	  {
		    this.rootDir = rootDir;
		    // Copies the given set, so later changes by the caller have no effect here.
		    this.excludedFileNames = new HashSet<>();
		    this.excludedFileNames.addAll(excludedFileNames);
	  }

	  @Override
	  public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) throws IOException 
	  {
		final String filename = file.getFileName().toString(); 
	    if (!excludedFileNames.contains(filename)) 
	    {
	      Files.delete(file); 
	    }
	    return FileVisitResult.CONTINUE;
	  }

	  @Override
	  public FileVisitResult postVisitDirectory(final Path dir, final IOException exception) throws IOException 
	  {
	    // A subdirectory that still holds an excluded file is not empty, so it is kept and the walk
	    // goes on.
	    if (!dir.equals(rootDir)) 
	    {
	      // every other directory below the root directory is deleted
	      try
	      {
	        Files.delete(dir);
	      }
	      catch (final DirectoryNotEmptyException e)
	      {
	        // keep the directory with its excluded files
	      }
	    }
	    return FileVisitResult.CONTINUE;
	  }
}
