/*
 * Checks a proposed name against the clipboard's paste state: first the copies held as values of
 * the original-to-copy map, then the names the user typed for objects pending rename. Both
 * overloads return false at the first clash, and return true when nothing clashes or the clipboard
 * contents are null. One takes a candidate object; the other takes a bare name with an optional
 * type.
 */
package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class contains methods to check the uniqueness of names among the objects held in the {@link ClipBoardContents}
 * in the context of Paste
 */
public class ClipboardObjectsValidator {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ClipboardObjectsValidator.class);
		}
		return logger;
	}

	public static boolean isNameUniqueInClipBoard(ClipBoardContents clipBoardContents, PBaseObject newObject) {

		if (clipBoardContents != null) {

			Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();
			Iterator<PBaseObject> iterator = originalObjects.iterator();

			PBaseObject originalObject;
			PBaseObject pastedObject;

			while (iterator.hasNext()) {
				originalObject = iterator.next();
				pastedObject = clipBoardContents.getOriginalToCopiesMap().get(originalObject);
				// A clash needs the same object type, a different id and an equal name, so an
				// object never clashes with its own copy. Both objects are cast to PObject, so
				// entries of any other type throw ClassCastException. Example: a candidate of type
				// T, id 7, name A checked against a copy of type T, id 9, name A gives false.
				if (newObject.getObjectType().equals(pastedObject.getObjectType())
						&& !newObject.getId().equals(pastedObject.getId())
						&& ((PObject) newObject).getName().equals(((PObject) pastedObject).getName())) {
					return false;
				}

			}
			// Values of this map are the names the user typed for the key objects, so the
			// candidate is compared against those pending names rather than the objects' current
			// names.
			Set<PBaseObject> objectsRenamed = clipBoardContents.getNewUserEnteredName().keySet();
			Iterator<PBaseObject> iteratorRenamed = objectsRenamed.iterator();

			PBaseObject objectRenamed;

			while (iteratorRenamed.hasNext()) {
				objectRenamed = iteratorRenamed.next();
				if (newObject.getObjectType().equals(objectRenamed.getObjectType())
						&& !newObject.getId().equals(objectRenamed.getId())
						&& ((PObject) newObject).getName()
								.equals(clipBoardContents.getNewUserEnteredName().get(objectRenamed))) {
					return false;
				}

			}

		}

		return true;

	}

	public static boolean isNameUniqueInClipBoard(ClipBoardContents clipBoardContents, String newName, String objectType) {

		if (clipBoardContents != null) {

			Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();
			Iterator<PBaseObject> iterator = originalObjects.iterator();

			PBaseObject originalObject;
			PBaseObject pastedObject;

			while (iterator.hasNext()) {
				originalObject = iterator.next();
				pastedObject = clipBoardContents.getOriginalToCopiesMap().get(originalObject);

				// A null objectType compares names across every type, so any copy or renamed entry
				// with the same name fails.
				if (objectType != null) {
					if ((objectType.equals(pastedObject.getObjectType()))
							&& newName.equals(((PObject) pastedObject).getName())) {
						return false;
					}
				} else {
					if (newName.equals(((PObject) pastedObject).getName())) {
						return false;
					}
				}

			}
			Set<PBaseObject> objectsRenamed = clipBoardContents.getNewUserEnteredName().keySet();
			Iterator<PBaseObject> iteratorRenamed = objectsRenamed.iterator();

			PBaseObject objectRenamed;

			while (iteratorRenamed.hasNext()) {
				objectRenamed = iteratorRenamed.next();

				if (objectType != null) {
					if (objectType.equals(objectRenamed.getObjectType()) && newName.equals(clipBoardContents.getNewUserEnteredName().get(objectRenamed))) {
						return false;
					}
				} else {
					if (newName.equals(clipBoardContents.getNewUserEnteredName().get(objectRenamed))) {
						return false;
					}
				}

			}

		}

		return true;

	}

}
