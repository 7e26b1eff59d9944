/*
 * Source document made of a variable section and a code section, plus a type, a name and a
 * protection state. Content getters turn null sections into empty strings, and toString joins the
 * two sections. Equality and hashing use the raw fields, including null contents.
 */
package com.dravera.ssp.compiler.frontend.model.source;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.Objects;

public class TextDocument implements ISourceDocument {

    private static final long serialVersionUID = 4633230367371613587L;

    /**
     * May hold null; getVarContents maps null to "".
     */
    private String varContents;
    private String codeContents;
    private EDocumentType documentType;
    private String name;
    /**
     * Only the five-argument constructor or setProtectionState changes this default.
     */
    private EProtectionState protectionState = EProtectionState.UNPROTECTED;

    /**
     * Leaves every field null except protectionState.
     */
    @Deprecated
    public TextDocument() {
        // do nothing
    }

    @Deprecated
    public TextDocument(EDocumentType docType) {
        documentType = docType;
    }

    /**
     * Delegates with a null name and null code content.
     */
    @Deprecated
    public TextDocument(EDocumentType docType, String varContent) {
        this(null, docType, varContent, null);
    }

    public TextDocument(String name, EDocumentType docType, String varContent) {
        this(name, docType, varContent, null);
    }

    @Deprecated
    public TextDocument(EDocumentType docType, String varContent, String codeContent) {
        this(null, docType, varContent, codeContent);
    }

    /**
     * Keeps protectionState at UNPROTECTED.
     */
    public TextDocument(String name, EDocumentType docType, String varContent, String codeContent) {
        documentType = docType;
        varContents = varContent;
        codeContents = codeContent;
        this.name = name;
    }

    public TextDocument(String name, EDocumentType docType, String varContent, String codeContent,
            EProtectionState protectionState) {
        documentType = docType;
        varContents = varContent;
        codeContents = codeContent;
        this.name = name;
        this.protectionState = protectionState;
    }

    public void setVarContent(String varContent) {
        varContents = varContent;
    }

    public void setCodeContent(String codeContent) {
        codeContents = codeContent;
    }

    @Override
    public String getVarContents() {
        // A missing section reads as empty, so callers can concatenate or parse without null
        // checks.
        if (varContents == null) {
            return "";
        } else {
            return varContents;
        }
    }

    @Override
    public String getCodeContents() {
        if (codeContents == null) {
            return "";
        } else {
            return codeContents;
        }
    }

    @Override
    public String toString() {
        // Variable section first, then code; with var "a" and no code this yields "a".
        return getVarContents() + getCodeContents();
    }

    @Override
    public EDocumentType getDocumentType() {
        return documentType;
    }

    @Override
    public void setDocumentType(EDocumentType documentType) {
        this.documentType = documentType;
    }

    @Override
    public EProtectionState getProtectionState() {
        return protectionState;
    }

    public void setProtectionState(EProtectionState protectionState) {
        this.protectionState = protectionState;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * Compares raw fields, so a document with null var content is not equal to one with "" even
     * though both getters return "".
     */
    public boolean equals(TextDocument source) {

        return (source != null) && (documentType == source.documentType)
                && (protectionState == source.protectionState) && (Objects.equals(this.name, source.name))
                && (Objects.equals(this.varContents, source.varContents))
                && (Objects.equals(this.codeContents, source.codeContents));
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same runtime class, so a subclass instance never equals a
        // TextDocument, then delegates to the field comparison.
        return ((o != null) && (o.getClass() == this.getClass()) && this.equals((TextDocument) o));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal documents hash equally.
        return Objects.hash(documentType, protectionState, name, varContents, codeContents);
    }

}
