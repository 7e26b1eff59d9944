/*
 * Adds to DocumentModel a DocumentBody created lazily on the first getBody call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

public class DocumentRoot extends DocumentModel {

    private DocumentBody body;

    /**
     * Later calls return the same body, so changes made through it persist.
     */
    public DocumentBody getBody() {
        if (body == null) {
            body = new DocumentBody();
        }
        return body;
    }

}
