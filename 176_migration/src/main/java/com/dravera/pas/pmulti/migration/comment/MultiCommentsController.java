/*
 * Keeps one controller per project in a static registry and routes each comment to a container
 * file named after the link's parent path. saveComment and findComment strip tail types from the
 * link, derive the container address, then fetch the container from a per-controller cache or
 * create it, which loads the file from disk. Created containers stay cached until the controller
 * is removed from the registry.
 */
package com.dravera.pas.pmulti.migration.comment;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiCommentsController {

	public static final String INSTANCES_DELIM = ".";
	public static final String ROOT_COMMENTS_FILE_NAME = "AstRoot";

	/**
	 * Read and written only inside synchronized static methods.
	 */
	private static Map<IPasProject, MultiCommentsController> _INSTANCES = new HashMap<IPasProject, MultiCommentsController>();

	private List<CommentsContainer> commentContainers = new ArrayList<>();
	private IPasProject pasProject = null;

	private MultiCommentsController(IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	private static Logger logger = null;

	/**
	 * Created on first use.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MultiCommentsController.class);
		}

		return logger;
	}

	/**
	 * get an instance of the controller
	 */
	public static synchronized MultiCommentsController getInstance(Project project) {
		getLogger().debug("loading required");

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		return MultiCommentsController.getInstance(pasProject);
	}

	/**
	 * Returns null for a null project; otherwise it creates the controller on first request and
	 * returns that same controller afterwards.
	 */
	public static synchronized MultiCommentsController getInstance(IPasProject pasProject) {
		if (pasProject != null) {

			MultiCommentsController returnCtrler = _INSTANCES.get(pasProject);
			if (returnCtrler == null) {
				returnCtrler = new MultiCommentsController(pasProject);
				_INSTANCES.put(pasProject, returnCtrler);
			}
			return returnCtrler;
		} else {
			return null;
		}
	}

	/**
	 * Dropping the entry discards the cached containers; a later getInstance builds a fresh
	 * controller that reloads files from disk.
	 */
	public static synchronized void removeInstance(IPasProject pasProject) {
		_INSTANCES.remove(pasProject);
	}

	private CommentsContainer getCommentsContainer(Link instanceAddress) throws CommentException {
		String containerAddress = getCommentContainerAddress(instanceAddress);
		return getCommentsContainer(containerAddress);
	}

	public void saveComment(Link instanceAddress, String commentText) throws CommentException {
		instanceAddress = instanceAddress.removeTailTypes();
		CommentsContainer ccPage = getCommentsContainer(instanceAddress);
		ccPage.saveComment(instanceAddress, commentText);
	}

	public String findComment(Link instanceAddress) throws CommentException {
		instanceAddress = instanceAddress.removeTailTypes();
		CommentsContainer ccPage = getCommentsContainer(instanceAddress);
		return ccPage.getComment(instanceAddress);
	}

	/**
	 * After the head is removed, all elements but the last are joined with dots: three elements
	 * printing as A, B and C give "A.B". With fewer than two elements the comment goes to the
	 * AstRoot file.
	 */
	private String getCommentContainerAddress(Link instanceAddress) {

		String fileName = "";
		if (instanceAddress.isCompound()) {
			instanceAddress = instanceAddress.splitByDomain()[0];// domain
		}

		instanceAddress = instanceAddress.removeHead();// HEAD

		// split to elements to form fileAddrress
		Link[] elements = instanceAddress.getElements();
		if (elements.length >= 2) {
			for (int i = 0; i < elements.length - 1; i++) {
				fileName += elements[i] + INSTANCES_DELIM;
			}

			fileName = fileName.substring(0, fileName.length() - INSTANCES_DELIM.length());
		} else {
			// root instance (module)
			fileName = ROOT_COMMENTS_FILE_NAME;
		}

		return fileName;
	}

	/**
	 * Linear search; the list gains one entry for each distinct address and is never pruned.
	 */
	private CommentsContainer getCommentsContainerFromCache(String containerAddress) {
		for (CommentsContainer container : commentContainers) {
			if (container.getFileAddress().equals(containerAddress)) {
				return container;
			}
		}
		return null;
	}

	/**
	 * If creation throws, nothing is cached, so the next call for the same address tries to load
	 * the file again.
	 */
	public CommentsContainer getCommentsContainer(String containerAddress) throws CommentException {

		CommentsContainer ccToReturn = null;
		ccToReturn = getCommentsContainerFromCache(containerAddress);
		if (ccToReturn == null) {
			// create new
			ccToReturn = new CommentsContainer(pasProject, containerAddress);
			commentContainers.add(ccToReturn);
		}

		return ccToReturn;
	}

}
