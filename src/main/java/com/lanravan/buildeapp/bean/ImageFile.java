/*
 * Holds pathUrl and documentUrl as strings, set and returned as given, with no check that either
 * value is a well-formed URL.
 */
package com.lanravan.buildeapp.bean;

public class ImageFile {
    private String pathUrl;
    private String documentUrl;

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }
}
