/*
 * Stores, per project, where each block's annotation box sits on a multi page, as text entries
 * keyed by the block link. One controller per project comes from getInstance. Its cache is loaded
 * from the properties file on the first lookup or save. Each save or delete rewrites the whole
 * file from the cache, and clearPageCache reloads just one page's entries. All public methods are
 * synchronized on the controller, so the cache and the file change one call at a time.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps where the user placed the annotation (comment box) of each block of a project's multi
 * pages, by the block's link. The places are kept in the project folder
 * ({@value #FILE_NAME}), written at each change; they are read on first use and held in a cache,
 * which {@link #clearPageCache(Link)} drops for one page so its places are read again.
 */
public class AnnotationPropController
{
	private static final String FILE_NAME = "MultiAnnotations.properties"; //$NON-NLS-1$

	private static final String SEPARATOR = ";"; //$NON-NLS-1$

	/**
	 * One controller per project; entries are added here and never removed.
	 */
	private static final Map<Project, AnnotationPropController> controllers = new HashMap<Project, AnnotationPropController>();

	private final Project _project;

	/** The places by block link, as read from the file; null until read. */
	private Properties _cache = null;

	private AnnotationPropController(Project project)
	{
		_project = project;
	}

	public static synchronized AnnotationPropController getInstance(Project project)
	{
		AnnotationPropController controller = controllers.get(project);
		if (controller == null)
		{
			controller = new AnnotationPropController(project);
			controllers.put(project, controller);
		}
		return controller;
	}

	/**
	 * The place saved for the annotation of the block of the link; null when none was saved.
	 */
	public synchronized AnnotationPropInfo findAnnotationProp(Link blockLink) throws AnnotationPropException
	{
		String value = blockLink == null ? null : getCache().getProperty(blockLink.toString());
		if (value == null)
		{
			return null;
		}
		// The value holds name, x offset, y offset, width and height in that order, so
		// note;10;20;100;40 gives name note at 10,20 with size 100 by 40. The limit -1 keeps empty
		// trailing fields as empty strings.
		String[] parts = value.split(SEPARATOR, -1);
		try
		{
			return new AnnotationPropInfo(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
					Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
		}
		catch (RuntimeException e)
		{
			// Too few fields and a field that is not a number both arrive here as
			// RuntimeExceptions and are reported together with the stored text.
			throw new AnnotationPropException("Invalid annotation place of " + blockLink + ": " + value, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Saves the place of the annotation of the block of the link.
	 */
	public synchronized void saveAnnotationProperties(Link blockLink, AnnotationPropInfo info)
			throws AnnotationPropException
	{
		getCache().setProperty(blockLink.toString(), info.getName() + SEPARATOR + info.getXOffset() + SEPARATOR
				+ info.getYOffset() + SEPARATOR + info.getWidth() + SEPARATOR + info.getHeight());
		// The whole cache is written back, so each save replaces the file with every entry of the
		// project.
		write();
	}

	/**
	 * Forgets the place of the annotation of the block of the link (it goes back to its default).
	 */
	public synchronized void deleteAnnotationProperties(Link blockLink) throws AnnotationPropException
	{
		if (blockLink != null && getCache().remove(blockLink.toString()) != null)
		{
			write();
		}
	}

	/**
	 * Drops the cached places of the blocks of the page (the links below the page's link), so they
	 * are read again from the file.
	 */
	public synchronized void clearPageCache(Link pageLink) throws AnnotationPropException
	{
		// Nothing is cached yet, so the next lookup reads the whole file anyway.
		if (_cache == null || pageLink == null)
		{
			return;
		}
		String prefix = pageLink.toString();
		Properties saved = read();
		// Every cached key that starts with the page link's text is dropped, and the saved keys
		// with that start are then copied back from the file. Entries of other pages keep their
		// cached values.
		for (String key : _cache.stringPropertyNames())
		{
			if (key.startsWith(prefix))
			{
				_cache.remove(key);
			}
		}
		for (String key : saved.stringPropertyNames())
		{
			if (key.startsWith(prefix))
			{
				_cache.setProperty(key, saved.getProperty(key));
			}
		}
	}

	private Properties getCache() throws AnnotationPropException
	{
		if (_cache == null)
		{
			_cache = read();
		}
		return _cache;
	}

	private File getFile()
	{
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		if (pasProject == null || pasProject.getEclipseProject() == null
				|| pasProject.getEclipseProject().getLocation() == null)
		{
			// With no project location there is no file: read returns an empty set and write
			// stores nothing, so places live only in the cache.
			return null;
		}
		return new File(pasProject.getEclipseProject().getLocation().toFile(), FILE_NAME);
	}

	private Properties read() throws AnnotationPropException
	{
		Properties properties = new Properties();
		File file = getFile();
		if (file == null || !file.isFile())
		{
			return properties;
		}
		try (InputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			throw new AnnotationPropException("Reading " + file + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return properties;
	}

	private void write() throws AnnotationPropException
	{
		File file = getFile();
		if (file == null)
		{
			return;
		}
		try (OutputStream out = new FileOutputStream(file))
		{
			_cache.store(out, null);
		}
		catch (IOException e)
		{
			throw new AnnotationPropException("Writing " + file + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
