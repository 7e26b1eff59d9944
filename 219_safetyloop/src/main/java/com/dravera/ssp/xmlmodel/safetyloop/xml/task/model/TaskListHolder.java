/*
 * Document model whose raw task list is created on the first getTasks call; callers then add to
 * that same list directly.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.task.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class TaskListHolder extends DocumentModel {

    private LinkedList tasks;

    public LinkedList getTasks() {
        if(tasks == null) {
            tasks = new LinkedList();
        }
        return tasks;
    }

}
