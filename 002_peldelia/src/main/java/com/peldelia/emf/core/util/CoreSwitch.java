/*
 * Dispatches an EObject to a type-specific case method and returns the first non-null result found
 * walking from its own type up through its ancestors. doSwitch(EObject) reads the object's EClass,
 * the EClass overload climbs first supertypes until it reaches a class owned by the core package,
 * and the int overload maps that class's classifier ID to a fixed chain of case calls ending in
 * defaultCase. All case methods return null here; subclasses override the ones they need, as
 * CoreAdapterFactory does. The package reference is static and set once by the first constructor.
 */
package com.peldelia.emf.core.util;

import com.peldelia.emf.core.BendPoint;
import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Diagram;
import com.peldelia.emf.core.Element;
import com.peldelia.emf.core.Extension;
import com.peldelia.emf.core.GroupNode;
import com.peldelia.emf.core.Guide;
import com.peldelia.emf.core.Location;
import com.peldelia.emf.core.Node;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.NodeElementLabel;
import com.peldelia.emf.core.Note;
import com.peldelia.emf.core.Ruler;
import com.peldelia.emf.core.Size;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CoreSwitch {
	
	/**
	 * Compared by identity with an EClass's container to decide whether that class's classifier ID
	 * can be used directly.
	 */
	protected static CorePackage modelPackage;
	
	public CoreSwitch() {
		if (modelPackage == null) {
			modelPackage = CorePackage.eINSTANCE;
		}
	}
	
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Only the first supertype is followed: a class from another package whose first supertype is
	 * Node dispatches as a Node, while one with no supertypes goes straight to defaultCase.
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}
	
	/**
	 * Each chain lists the type and then its ancestors from nearest to furthest, stopping at the
	 * first non-null result; ID 10, for example, tries NodeElementLabel, NodeElement, Node,
	 * Element, Extension, then defaultCase. An ID matching no case also lands in defaultCase.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				// The cast relies on the classifier ID matching the object's type; a mismatch
				// throws ClassCastException.
				BendPoint bendPoint = (BendPoint)theEObject;
				Object result = caseBendPoint(bendPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Connection connection = (Connection)theEObject;
				Object result = caseConnection(connection);
				// Connection's chain goes to Element and then Extension, never through Node.
				if (result == null) result = caseElement(connection);
				if (result == null) result = caseExtension(connection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Diagram diagram = (Diagram)theEObject;
				Object result = caseDiagram(diagram);
				if (result == null) result = caseNode(diagram);
				if (result == null) result = caseElement(diagram);
				if (result == null) result = caseExtension(diagram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Element element = (Element)theEObject;
				Object result = caseElement(element);
				if (result == null) result = caseExtension(element);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Extension extension = (Extension)theEObject;
				Object result = caseExtension(extension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				GroupNode groupNode = (GroupNode)theEObject;
				Object result = caseGroupNode(groupNode);
				if (result == null) result = caseNodeElement(groupNode);
				if (result == null) result = caseNode(groupNode);
				if (result == null) result = caseElement(groupNode);
				if (result == null) result = caseExtension(groupNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Guide, like BendPoint, Location, Ruler and Size, has no ancestor cases, so a null
			// from its own case goes directly to defaultCase.
			case 6: {
				Guide guide = (Guide)theEObject;
				Object result = caseGuide(guide);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Location location = (Location)theEObject;
				Object result = caseLocation(location);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Node node = (Node)theEObject;
				Object result = caseNode(node);
				if (result == null) result = caseElement(node);
				if (result == null) result = caseExtension(node);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				NodeElement nodeElement = (NodeElement)theEObject;
				Object result = caseNodeElement(nodeElement);
				if (result == null) result = caseNode(nodeElement);
				if (result == null) result = caseElement(nodeElement);
				if (result == null) result = caseExtension(nodeElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				NodeElementLabel nodeElementLabel = (NodeElementLabel)theEObject;
				Object result = caseNodeElementLabel(nodeElementLabel);
				if (result == null) result = caseNodeElement(nodeElementLabel);
				if (result == null) result = caseNode(nodeElementLabel);
				if (result == null) result = caseElement(nodeElementLabel);
				if (result == null) result = caseExtension(nodeElementLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				Note note = (Note)theEObject;
				Object result = caseNote(note);
				if (result == null) result = caseNodeElement(note);
				if (result == null) result = caseNode(note);
				if (result == null) result = caseElement(note);
				if (result == null) result = caseExtension(note);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				Ruler ruler = (Ruler)theEObject;
				Object result = caseRuler(ruler);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				Size size = (Size)theEObject;
				Object result = caseSize(size);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returning null means no answer for this type, which sends dispatch on to the next ancestor
	 * case.
	 */
	public Object caseBendPoint(BendPoint object) {
		return null;
	}
	
	public Object caseConnection(Connection object) {
		return null;
	}
	
	public Object caseDiagram(Diagram object) {
		return null;
	}
	
	public Object caseElement(Element object) {
		return null;
	}
	
	public Object caseExtension(Extension object) {
		return null;
	}
	
	public Object caseGroupNode(GroupNode object) {
		return null;
	}
	
	public Object caseGuide(Guide object) {
		return null;
	}
	
	public Object caseLocation(Location object) {
		return null;
	}
	
	public Object caseNode(Node object) {
		return null;
	}
	
	public Object caseNodeElement(NodeElement object) {
		return null;
	}
	
	public Object caseNodeElementLabel(NodeElementLabel object) {
		return null;
	}
	
	public Object caseNote(Note object) {
		return null;
	}
	
	public Object caseRuler(Ruler object) {
		return null;
	}
	
	public Object caseSize(Size object) {
		return null;
	}
	
	/**
	 * Last step of every chain and the target for classes with no core ancestor; returning null
	 * makes doSwitch return null.
	 */
	public Object defaultCase(EObject object) {
		return null;
	}
}
