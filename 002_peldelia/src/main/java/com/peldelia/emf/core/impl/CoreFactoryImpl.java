/*
 * Builds instances of the core model. init returns the factory registered for the package
 * namespace, or a new one if none is found. create maps an EClass's classifier ID to one of the
 * concrete constructors, and createFromString and convertToString map the four enumeration data
 * types to and from text. The two object-typed enum variants reuse the plain enum conversions with
 * the package literal, so both forms parse and print the same way. Each create call returns a new
 * instance with no shared state.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.BendPoint;
import com.peldelia.emf.core.CoreFactory;
import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Diagram;
import com.peldelia.emf.core.Extension;
import com.peldelia.emf.core.GroupNode;
import com.peldelia.emf.core.Guide;
import com.peldelia.emf.core.Location;
import com.peldelia.emf.core.NodeElementLabel;
import com.peldelia.emf.core.Note;
import com.peldelia.emf.core.Ruler;
import com.peldelia.emf.core.Size;
import com.peldelia.emf.core.TLineType;
import com.peldelia.emf.core.TNodeType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CoreFactoryImpl extends EFactoryImpl implements CoreFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static CoreFactory init() {
		// The registry is tried first so callers share the factory registered for the package. The
		// cast throws if a factory of another type is registered under that namespace.
		try {
			CoreFactory theCoreFactory = (CoreFactory)EPackage.Registry.INSTANCE.getEFactory("http://com.peldelia.emf.core"); 
			if (theCoreFactory != null) {
				return theCoreFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged rather than rethrown, and control falls through to
			// building a standalone factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the registry returns null and after a logged failure.
		return new CoreFactoryImpl();
	}

	// Switches on the classifier IDs of the core package.
	public EObject create(EClass eClass) {
		// Only the classifier IDs listed here can be instantiated. Any other ID, for example 1 or
		// 3, reaches the default and throws, so a new concrete class needs its own case with the
		// ID its package assigns.
		switch (eClass.getClassifierID()) {
			case 0: return createBendPoint();
			case 2: return createDiagram();
			case 4: return createExtension();
			case 5: return createGroupNode();
			case 6: return createGuide();
			case 7: return createLocation();
			case 10: return createNodeElementLabel();
			case 11: return createNote();
			case 12: return createRuler();
			case 13: return createSize();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only data type IDs 14 to 17 are handled. Any other ID throws, including a class ID such as 0
	 * passed in as a data type.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
				return createTLineTypeFromString(eDataType, initialValue);
			case 15:
				return createTNodeTypeFromString(eDataType, initialValue);
			case 16:
				return createTLineTypeObjectFromString(eDataType, initialValue);
			case 17:
				return createTNodeTypeObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Mirror of createFromString. Both switches list the same four IDs, so each data type that can
	 * be parsed can also be written back.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 14:
				return convertTLineTypeToString(eDataType, instanceValue);
			case 15:
				return convertTNodeTypeToString(eDataType, instanceValue);
			case 16:
				return convertTLineTypeObjectToString(eDataType, instanceValue);
			case 17:
				return convertTNodeTypeObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * A new instance on every call; nothing is cached or attached to a container.
	 */
	public BendPoint createBendPoint() {
		BendPointImpl bendPoint = new BendPointImpl();
		return bendPoint;
	}

	public Diagram createDiagram() {
		DiagramImpl diagram = new DiagramImpl();
		return diagram;
	}

	public Extension createExtension() {
		ExtensionImpl extension = new ExtensionImpl();
		return extension;
	}

	public GroupNode createGroupNode() {
		GroupNodeImpl groupNode = new GroupNodeImpl();
		return groupNode;
	}

	public Guide createGuide() {
		GuideImpl guide = new GuideImpl();
		return guide;
	}

	public Location createLocation() {
		LocationImpl location = new LocationImpl();
		return location;
	}

	public NodeElementLabel createNodeElementLabel() {
		NodeElementLabelImpl nodeElementLabel = new NodeElementLabelImpl();
		return nodeElementLabel;
	}

	public Note createNote() {
		NoteImpl note = new NoteImpl();
		return note;
	}

	public Ruler createRuler() {
		RulerImpl ruler = new RulerImpl();
		return ruler;
	}

	public Size createSize() {
		SizeImpl size = new SizeImpl();
		return size;
	}

	public TLineType createTLineTypeFromString(EDataType eDataType, String initialValue) {
		// get returns null for text that matches no literal. That null becomes an exception naming
		// both the bad text and the data type.
		TLineType result = TLineType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTLineTypeToString(EDataType eDataType, Object instanceValue) {
		// null passes through as null; any other value is written with its toString, so a round
		// trip depends on get accepting that text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TNodeType createTNodeTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as for the line type: unknown text throws instead of returning null.
		TNodeType result = TNodeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTNodeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TLineType createTLineTypeObjectFromString(EDataType eDataType, String initialValue) {
		// The incoming data type is ignored and the plain enum's package literal is passed
		// instead, so error messages name that type rather than the object variant.
		return createTLineTypeFromString(CorePackage.Literals.TLINE_TYPE, initialValue);
	}

	public String convertTLineTypeObjectToString(EDataType eDataType, Object instanceValue) {
		// Gives exactly the same text as the plain enum conversion.
		return convertTLineTypeToString(CorePackage.Literals.TLINE_TYPE, instanceValue);
	}

	public TNodeType createTNodeTypeObjectFromString(EDataType eDataType, String initialValue) {
		// Unknown text throws with the plain node type's name in the message.
		return createTNodeTypeFromString(CorePackage.Literals.TNODE_TYPE, initialValue);
	}

	public String convertTNodeTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertTNodeTypeToString(CorePackage.Literals.TNODE_TYPE, instanceValue);
	}

	public CorePackage getCorePackage() {
		// Casts the package this factory belongs to into the core package type.
		return (CorePackage)getEPackage();
	}

	public static CorePackage getPackage() {
		// Static access to the package singleton, usable without a factory instance.
		return CorePackage.eINSTANCE;
	}

} //CoreFactoryImpl
