/*
 * Declares a node element that carries a title string and a content string, each read and written
 * separately.
 */
package com.peldelia.emf.core;

public interface Note extends NodeElement {
    String getContent();

    void setContent(String value);

    String getTitle();

    void setTitle(String value);
}
