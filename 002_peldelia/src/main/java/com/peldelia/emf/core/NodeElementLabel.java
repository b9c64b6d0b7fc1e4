/*
 * Declares a node element that holds a reference to another node element through a getter and
 * setter pair.
 */
package com.peldelia.emf.core;

/**
 * Node Label 接口<br/>
 */
public interface NodeElementLabel extends NodeElement {

    NodeElement getNode();

    void setNode(NodeElement value);
}
