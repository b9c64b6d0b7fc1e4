/*
 * Declares the EMF metadata for the diagram model: an integer ID for each classifier and each
 * structural feature, an accessor for each meta-object, and a nested Literals interface that holds
 * those meta-objects as constants. Classifier IDs run from 0 to 17: the fourteen classes are
 * numbered in alphabetical order of their names, followed by the two enums and then the two data
 * types. Feature IDs are counted per class and follow inheritance. A subclass repeats each
 * inherited ID under its own prefix and numbers its new features upward from its parent's
 * FEATURE_COUNT, so the same index names the same feature in both parent and child. The
 * meta-objects come from eINSTANCE, which CorePackageImpl.init() supplies, and Literals reads them
 * from there.
 */
package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.peldelia.emf.core.CoreFactory
 */
public interface CorePackage extends EPackage {
	/**
	 * These three strings are the package's name, namespace URI and prefix, which EMF uses to
	 * identify the package and to qualify its elements in XML. Changing one of them changes how
	 * the model's documents are named and matched.
	 */
	String eNAME = "core";

	String eNS_URI = "http://com.peldelia.emf.core";

	String eNS_PREFIX = "model";

	/**
	 * Every getter below is called on this shared instance. Merely touching CorePackage therefore
	 * runs the implementation's init, and every caller gets the same EPackage.
	 */
	CorePackage eINSTANCE = com.peldelia.emf.core.impl.CorePackageImpl.init();

	/**
	 * Classifier ID of BendPoint, the first class in the alphabetical numbering. The ints here are
	 * compile-time constants, so they can serve as switch labels, and a class that uses them keeps
	 * the old value until it is recompiled.
	 */
	int BEND_POINT = 0;

	/**
	 * BendPoint extends EObject and not Extension, so its own features are numbered from 0.
	 */
	int BEND_POINT__HEIGHT_TO_END = 0;

	int BEND_POINT__HEIGHT_TO_START = 1;

	int BEND_POINT__WIDTH_TO_END = 2;

	int BEND_POINT__WIDTH_TO_START = 3;

	/**
	 * A FEATURE_COUNT equals the number of features the class has, which is also the first free
	 * index for a subclass to use.
	 */
	int BEND_POINT_FEATURE_COUNT = 4;

	/**
	 * Extension is declared ahead of Element even though its ID is higher. Element's constants are
	 * built from Extension's, and Java rejects a forward reference by simple name in a field
	 * initializer, so each parent's constants must come first in the file.
	 */
	int EXTENSION = 4;

	int EXTENSION__ANY = 0;

	int EXTENSION__ANY_ATTRIBUTE = 1;

	int EXTENSION_FEATURE_COUNT = 2;

	/**
	 * Element's constants are derived from Extension's, so its class inherits the two Extension
	 * features at indices 0 and 1.
	 */
	int ELEMENT = 3;

	/**
	 * An inherited feature is aliased rather than given a literal number. If Extension's numbering
	 * changes, every descendant follows it.
	 */
	int ELEMENT__ANY = EXTENSION__ANY;

	int ELEMENT__ANY_ATTRIBUTE = EXTENSION__ANY_ATTRIBUTE;

	/**
	 * Element's own features begin right after the inherited ones. For example,
	 * EXTENSION_FEATURE_COUNT is 2, so DESCRIPTION gets 2 and DISPLAY_NAME gets 2 + 6 = 8.
	 */
	int ELEMENT__DESCRIPTION = EXTENSION_FEATURE_COUNT + 0;

	int ELEMENT__ID = EXTENSION_FEATURE_COUNT + 1;

	int ELEMENT__NAME = EXTENSION_FEATURE_COUNT + 2;

	int ELEMENT__DETAIL_DESCRIPTION = EXTENSION_FEATURE_COUNT + 3;

	int ELEMENT__DEMONSTRATION = EXTENSION_FEATURE_COUNT + 4;

	int ELEMENT__URLS = EXTENSION_FEATURE_COUNT + 5;

	int ELEMENT__DISPLAY_NAME = EXTENSION_FEATURE_COUNT + 6;

	/**
	 * 2 + 7 = 9. This count is the first free index for Element's subclasses.
	 */
	int ELEMENT_FEATURE_COUNT = EXTENSION_FEATURE_COUNT + 7;

	/**
	 * Connection's constants are derived from Element's (Connection extends Element), so its
	 * feature list starts with all nine of Element's features.
	 */
	int CONNECTION = 1;

	int CONNECTION__ANY = ELEMENT__ANY;

	int CONNECTION__ANY_ATTRIBUTE = ELEMENT__ANY_ATTRIBUTE;

	int CONNECTION__DESCRIPTION = ELEMENT__DESCRIPTION;

	int CONNECTION__ID = ELEMENT__ID;

	int CONNECTION__NAME = ELEMENT__NAME;

	int CONNECTION__DETAIL_DESCRIPTION = ELEMENT__DETAIL_DESCRIPTION;

	int CONNECTION__DEMONSTRATION = ELEMENT__DEMONSTRATION;

	int CONNECTION__URLS = ELEMENT__URLS;

	int CONNECTION__DISPLAY_NAME = ELEMENT__DISPLAY_NAME;

	/**
	 * New Connection features start at ELEMENT_FEATURE_COUNT = 9. BEND_POINT is therefore 9 and
	 * PRIORITY is 13.
	 */
	int CONNECTION__BEND_POINT = ELEMENT_FEATURE_COUNT + 0;

	int CONNECTION__SOURCE_NODE = ELEMENT_FEATURE_COUNT + 1;

	int CONNECTION__TARGET_NODE = ELEMENT_FEATURE_COUNT + 2;

	int CONNECTION__LINE_TYPE = ELEMENT_FEATURE_COUNT + 3;

	int CONNECTION__PRIORITY = ELEMENT_FEATURE_COUNT + 4;

	/**
	 * 9 + 5 = 14 features in all for Connection.
	 */
	int CONNECTION_FEATURE_COUNT = ELEMENT_FEATURE_COUNT + 5;

	/**
	 * Node is declared ahead of Diagram, its subclass with the lower ID, because Diagram's
	 * constants refer to Node's.
	 */
	int NODE = 8;

	int NODE__ANY = ELEMENT__ANY;

	int NODE__ANY_ATTRIBUTE = ELEMENT__ANY_ATTRIBUTE;

	int NODE__DESCRIPTION = ELEMENT__DESCRIPTION;

	int NODE__ID = ELEMENT__ID;

	int NODE__NAME = ELEMENT__NAME;

	int NODE__DETAIL_DESCRIPTION = ELEMENT__DETAIL_DESCRIPTION;

	int NODE__DEMONSTRATION = ELEMENT__DEMONSTRATION;

	int NODE__URLS = ELEMENT__URLS;

	int NODE__DISPLAY_NAME = ELEMENT__DISPLAY_NAME;

	/**
	 * NODES takes index 9, the first slot after Element's features, which makes NODE_FEATURE_COUNT
	 * equal 10.
	 */
	int NODE__NODES = ELEMENT_FEATURE_COUNT + 0;

	int NODE_FEATURE_COUNT = ELEMENT_FEATURE_COUNT + 1;

	/**
	 * Diagram's constants are derived from Node's. It keeps Node's ten features at 0 to 9 and adds
	 * its own from 10.
	 */
	int DIAGRAM = 2;

	int DIAGRAM__ANY = NODE__ANY;

	int DIAGRAM__ANY_ATTRIBUTE = NODE__ANY_ATTRIBUTE;

	int DIAGRAM__DESCRIPTION = NODE__DESCRIPTION;

	int DIAGRAM__ID = NODE__ID;

	int DIAGRAM__NAME = NODE__NAME;

	int DIAGRAM__DETAIL_DESCRIPTION = NODE__DETAIL_DESCRIPTION;

	int DIAGRAM__DEMONSTRATION = NODE__DEMONSTRATION;

	int DIAGRAM__URLS = NODE__URLS;

	int DIAGRAM__DISPLAY_NAME = NODE__DISPLAY_NAME;

	int DIAGRAM__NODES = NODE__NODES;

	/**
	 * TOP_RULER is 10 + 0 = 10, LEFT_RULER is 11, and so on up to SNAP_TO_GEOMETRY at 14.
	 */
	int DIAGRAM__TOP_RULER = NODE_FEATURE_COUNT + 0;

	int DIAGRAM__LEFT_RULER = NODE_FEATURE_COUNT + 1;

	int DIAGRAM__GRID_VISIBILITY = NODE_FEATURE_COUNT + 2;

	int DIAGRAM__RULER_VISIBILITY = NODE_FEATURE_COUNT + 3;

	int DIAGRAM__SNAP_TO_GEOMETRY = NODE_FEATURE_COUNT + 4;

	/**
	 * 10 + 5 = 15 features for Diagram.
	 */
	int DIAGRAM_FEATURE_COUNT = NODE_FEATURE_COUNT + 5;

	/**
	 * NodeElement also builds on Node's constants. It is the parent of GroupNode, NodeElementLabel
	 * and Note, which is why it is declared before them.
	 */
	int NODE_ELEMENT = 9;

	int NODE_ELEMENT__ANY = NODE__ANY;

	int NODE_ELEMENT__ANY_ATTRIBUTE = NODE__ANY_ATTRIBUTE;

	int NODE_ELEMENT__DESCRIPTION = NODE__DESCRIPTION;

	int NODE_ELEMENT__ID = NODE__ID;

	int NODE_ELEMENT__NAME = NODE__NAME;

	int NODE_ELEMENT__DETAIL_DESCRIPTION = NODE__DETAIL_DESCRIPTION;

	int NODE_ELEMENT__DEMONSTRATION = NODE__DEMONSTRATION;

	int NODE_ELEMENT__URLS = NODE__URLS;

	int NODE_ELEMENT__DISPLAY_NAME = NODE__DISPLAY_NAME;

	int NODE_ELEMENT__NODES = NODE__NODES;

	/**
	 * NodeElement's own features occupy indices 10 to 19, from SOURCE_CONNECTIONS at 10 to TYPE at
	 * 19.
	 */
	int NODE_ELEMENT__SOURCE_CONNECTIONS = NODE_FEATURE_COUNT + 0;

	int NODE_ELEMENT__TARGET_CONNECTIONS = NODE_FEATURE_COUNT + 1;

	int NODE_ELEMENT__LOCATION = NODE_FEATURE_COUNT + 2;

	int NODE_ELEMENT__SIZE = NODE_FEATURE_COUNT + 3;

	int NODE_ELEMENT__FIG_SIZE = NODE_FEATURE_COUNT + 4;

	int NODE_ELEMENT__NODE_LABEL = NODE_FEATURE_COUNT + 5;

	int NODE_ELEMENT__COLLAPSED = NODE_FEATURE_COUNT + 6;

	int NODE_ELEMENT__GROUPED = NODE_FEATURE_COUNT + 7;

	int NODE_ELEMENT__NODE_TYPE = NODE_FEATURE_COUNT + 8;

	int NODE_ELEMENT__TYPE = NODE_FEATURE_COUNT + 9;

	/**
	 * 10 + 10 = 20. This is the first free index for the three subclasses that follow.
	 */
	int NODE_ELEMENT_FEATURE_COUNT = NODE_FEATURE_COUNT + 10;

	/**
	 * GroupNode aliases all twenty NodeElement features at indices 0 to 19.
	 */
	int GROUP_NODE = 5;

	int GROUP_NODE__ANY = NODE_ELEMENT__ANY;

	int GROUP_NODE__ANY_ATTRIBUTE = NODE_ELEMENT__ANY_ATTRIBUTE;

	int GROUP_NODE__DESCRIPTION = NODE_ELEMENT__DESCRIPTION;

	int GROUP_NODE__ID = NODE_ELEMENT__ID;

	int GROUP_NODE__NAME = NODE_ELEMENT__NAME;

	int GROUP_NODE__DETAIL_DESCRIPTION = NODE_ELEMENT__DETAIL_DESCRIPTION;

	int GROUP_NODE__DEMONSTRATION = NODE_ELEMENT__DEMONSTRATION;

	int GROUP_NODE__URLS = NODE_ELEMENT__URLS;

	int GROUP_NODE__DISPLAY_NAME = NODE_ELEMENT__DISPLAY_NAME;

	int GROUP_NODE__NODES = NODE_ELEMENT__NODES;

	int GROUP_NODE__SOURCE_CONNECTIONS = NODE_ELEMENT__SOURCE_CONNECTIONS;

	int GROUP_NODE__TARGET_CONNECTIONS = NODE_ELEMENT__TARGET_CONNECTIONS;

	int GROUP_NODE__LOCATION = NODE_ELEMENT__LOCATION;

	int GROUP_NODE__SIZE = NODE_ELEMENT__SIZE;

	int GROUP_NODE__FIG_SIZE = NODE_ELEMENT__FIG_SIZE;

	int GROUP_NODE__NODE_LABEL = NODE_ELEMENT__NODE_LABEL;

	int GROUP_NODE__COLLAPSED = NODE_ELEMENT__COLLAPSED;

	int GROUP_NODE__GROUPED = NODE_ELEMENT__GROUPED;

	int GROUP_NODE__NODE_TYPE = NODE_ELEMENT__NODE_TYPE;

	int GROUP_NODE__TYPE = NODE_ELEMENT__TYPE;

	/**
	 * The spelling CHIDREN must match getGroupNode_Chidren and the Literals constant of the same
	 * name. Its index is 20 + 0 = 20.
	 */
	int GROUP_NODE__CHIDREN = NODE_ELEMENT_FEATURE_COUNT + 0;

	int GROUP_NODE__GSTART = NODE_ELEMENT_FEATURE_COUNT + 1;

	int GROUP_NODE__GEND = NODE_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * 20 + 3 = 23 features for GroupNode.
	 */
	int GROUP_NODE_FEATURE_COUNT = NODE_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * Guide does not build on Extension's constants, so its feature IDs restart at 0.
	 */
	int GUIDE = 6;

	/**
	 * A feature ID is only meaningful together with its class. For example, GUIDE__POSITION and
	 * LOCATION__X are both 0, yet they refer to different features.
	 */
	int GUIDE__POSITION = 0;

	int GUIDE__HORIZONTAL = 1;

	int GUIDE__MAP = 2;

	int GUIDE_FEATURE_COUNT = 3;

	/**
	 * Location starts at 0 as well and has only X and Y.
	 */
	int LOCATION = 7;

	int LOCATION__X = 0;

	int LOCATION__Y = 1;

	int LOCATION_FEATURE_COUNT = 2;

	/**
	 * NodeElementLabel reuses NodeElement's twenty features and adds a single one of its own.
	 */
	int NODE_ELEMENT_LABEL = 10;

	int NODE_ELEMENT_LABEL__ANY = NODE_ELEMENT__ANY;

	int NODE_ELEMENT_LABEL__ANY_ATTRIBUTE = NODE_ELEMENT__ANY_ATTRIBUTE;

	int NODE_ELEMENT_LABEL__DESCRIPTION = NODE_ELEMENT__DESCRIPTION;

	int NODE_ELEMENT_LABEL__ID = NODE_ELEMENT__ID;

	int NODE_ELEMENT_LABEL__NAME = NODE_ELEMENT__NAME;

	int NODE_ELEMENT_LABEL__DETAIL_DESCRIPTION = NODE_ELEMENT__DETAIL_DESCRIPTION;

	int NODE_ELEMENT_LABEL__DEMONSTRATION = NODE_ELEMENT__DEMONSTRATION;

	int NODE_ELEMENT_LABEL__URLS = NODE_ELEMENT__URLS;

	int NODE_ELEMENT_LABEL__DISPLAY_NAME = NODE_ELEMENT__DISPLAY_NAME;

	int NODE_ELEMENT_LABEL__NODES = NODE_ELEMENT__NODES;

	int NODE_ELEMENT_LABEL__SOURCE_CONNECTIONS = NODE_ELEMENT__SOURCE_CONNECTIONS;

	int NODE_ELEMENT_LABEL__TARGET_CONNECTIONS = NODE_ELEMENT__TARGET_CONNECTIONS;

	int NODE_ELEMENT_LABEL__LOCATION = NODE_ELEMENT__LOCATION;

	int NODE_ELEMENT_LABEL__SIZE = NODE_ELEMENT__SIZE;

	int NODE_ELEMENT_LABEL__FIG_SIZE = NODE_ELEMENT__FIG_SIZE;

	int NODE_ELEMENT_LABEL__NODE_LABEL = NODE_ELEMENT__NODE_LABEL;

	int NODE_ELEMENT_LABEL__COLLAPSED = NODE_ELEMENT__COLLAPSED;

	int NODE_ELEMENT_LABEL__GROUPED = NODE_ELEMENT__GROUPED;

	int NODE_ELEMENT_LABEL__NODE_TYPE = NODE_ELEMENT__NODE_TYPE;

	int NODE_ELEMENT_LABEL__TYPE = NODE_ELEMENT__TYPE;

	/**
	 * NODE takes index 20. It has the same number as GROUP_NODE__CHIDREN and NOTE__CONTENT because
	 * all three continue from the same parent count.
	 */
	int NODE_ELEMENT_LABEL__NODE = NODE_ELEMENT_FEATURE_COUNT + 0;

	int NODE_ELEMENT_LABEL_FEATURE_COUNT = NODE_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * Note repeats NodeElement's feature block at indices 0 to 19 and then adds two features of
	 * its own.
	 */
	int NOTE = 11;

	int NOTE__ANY = NODE_ELEMENT__ANY;

	int NOTE__ANY_ATTRIBUTE = NODE_ELEMENT__ANY_ATTRIBUTE;

	int NOTE__DESCRIPTION = NODE_ELEMENT__DESCRIPTION;

	int NOTE__ID = NODE_ELEMENT__ID;

	int NOTE__NAME = NODE_ELEMENT__NAME;

	int NOTE__DETAIL_DESCRIPTION = NODE_ELEMENT__DETAIL_DESCRIPTION;

	int NOTE__DEMONSTRATION = NODE_ELEMENT__DEMONSTRATION;

	int NOTE__URLS = NODE_ELEMENT__URLS;

	int NOTE__DISPLAY_NAME = NODE_ELEMENT__DISPLAY_NAME;

	int NOTE__NODES = NODE_ELEMENT__NODES;

	int NOTE__SOURCE_CONNECTIONS = NODE_ELEMENT__SOURCE_CONNECTIONS;

	int NOTE__TARGET_CONNECTIONS = NODE_ELEMENT__TARGET_CONNECTIONS;

	int NOTE__LOCATION = NODE_ELEMENT__LOCATION;

	int NOTE__SIZE = NODE_ELEMENT__SIZE;

	int NOTE__FIG_SIZE = NODE_ELEMENT__FIG_SIZE;

	int NOTE__NODE_LABEL = NODE_ELEMENT__NODE_LABEL;

	int NOTE__COLLAPSED = NODE_ELEMENT__COLLAPSED;

	int NOTE__GROUPED = NODE_ELEMENT__GROUPED;

	int NOTE__NODE_TYPE = NODE_ELEMENT__NODE_TYPE;

	int NOTE__TYPE = NODE_ELEMENT__TYPE;

	/**
	 * CONTENT is 20 and TITLE is 21, giving Note 22 features in all.
	 */
	int NOTE__CONTENT = NODE_ELEMENT_FEATURE_COUNT + 0;

	int NOTE__TITLE = NODE_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * 20 + 2 = 22.
	 */
	int NOTE_FEATURE_COUNT = NODE_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * Ruler starts its own numbering at 0. GUIDES is 0, HORIZONTAL is 1 and UNIT is 2.
	 */
	int RULER = 12;

	int RULER__GUIDES = 0;

	int RULER__HORIZONTAL = 1;

	int RULER__UNIT = 2;

	int RULER_FEATURE_COUNT = 3;

	/**
	 * Size is the last class ID, 13. HEIGHT is 0 and WIDTH is 1.
	 */
	int SIZE = 13;

	int SIZE__HEIGHT = 0;

	int SIZE__WIDTH = 1;

	int SIZE_FEATURE_COUNT = 2;

	/**
	 * After the fourteen classes, IDs 14 and 15 go to the two enums and IDs 16 and 17 go to the
	 * two data types.
	 */
	int TLINE_TYPE = 14;

	int TNODE_TYPE = 15;

	int TLINE_TYPE_OBJECT = 16;

	int TNODE_TYPE_OBJECT = 17;

	/**
	 * Each getter returns the meta-object that eINSTANCE holds for one class or feature. These
	 * meta-objects are what reflective EMF calls take, whereas the int IDs above only index within
	 * a class.
	 */
	EClass getBendPoint();

	EAttribute getBendPoint_HeightToEnd();

	EAttribute getBendPoint_HeightToStart();

	EAttribute getBendPoint_WidthToEnd();

	EAttribute getBendPoint_WidthToStart();

	EClass getConnection();

	EReference getConnection_BendPoint();

	EReference getConnection_SourceNode();

	EReference getConnection_TargetNode();

	EAttribute getConnection_LineType();

	EAttribute getConnection_Priority();

	EClass getDiagram();

	EReference getDiagram_TopRuler();

	EReference getDiagram_LeftRuler();

	EAttribute getDiagram_GridVisibility();

	EAttribute getDiagram_RulerVisibility();

	EAttribute getDiagram_SnapToGeometry();

	/**
	 * Element is returned as its own EClass even though no createElement method appears in
	 * CoreFactory.
	 */
	EClass getElement();

	EAttribute getElement_Description();

	EAttribute getElement_Id();

	EAttribute getElement_Name();

	EAttribute getElement_DetailDescription();

	EAttribute getElement_Demonstration();

	EAttribute getElement_Urls();

	EAttribute getElement_DisplayName();

	EClass getExtension();

	EAttribute getExtension_Any();

	EAttribute getExtension_AnyAttribute();

	/**
	 * Chidren, Gstart and Gend are EAttributes and not references, so GroupNode records these
	 * values as plain data.
	 */
	EClass getGroupNode();

	EAttribute getGroupNode_Chidren();

	EAttribute getGroupNode_Gstart();

	EAttribute getGroupNode_Gend();

	EClass getGuide();

	EAttribute getGuide_Position();

	EAttribute getGuide_Horizontal();

	EAttribute getGuide_Map();

	EClass getLocation();

	EAttribute getLocation_X();

	EAttribute getLocation_Y();

	EClass getNode();

	EReference getNode_Nodes();

	EClass getNodeElement();

	EReference getNodeElement_SourceConnections();

	EReference getNodeElement_TargetConnections();

	EReference getNodeElement_Location();

	EReference getNodeElement_Size();

	EReference getNodeElement_FigSize();

	EReference getNodeElement_NodeLabel();

	EAttribute getNodeElement_Collapsed();

	EAttribute getNodeElement_Grouped();

	EAttribute getNodeElement_NodeType();

	EAttribute getNodeElement_Type();

	EClass getNodeElementLabel();

	EReference getNodeElementLabel_Node();

	EClass getNote();

	EAttribute getNote_Content();

	EAttribute getNote_Title();

	EClass getRuler();

	EReference getRuler_Guides();

	EAttribute getRuler_Horizontal();

	EAttribute getRuler_Unit();

	EClass getSize();

	EAttribute getSize_Height();

	EAttribute getSize_Width();

	EEnum getTLineType();

	EEnum getTNodeType();

	EDataType getTLineTypeObject();

	EDataType getTNodeTypeObject();

	/**
	 * This returns the factory that creates instances of the classes described here.
	 */
	CoreFactory getCoreFactory();

	/**
	 * Each Literals constant is a meta-object copied from eINSTANCE. Java initializes Literals
	 * only when one of its fields is first read, so the copies are taken from the package instance
	 * after it already exists.
	 */
	interface Literals {
		/**
		 * Each Literals name matches the int constant of the same name in the outer interface. The
		 * int gives the index, and this field gives the meta-object itself.
		 */
		EClass BEND_POINT = eINSTANCE.getBendPoint();

		EAttribute BEND_POINT__HEIGHT_TO_END = eINSTANCE.getBendPoint_HeightToEnd();

		EAttribute BEND_POINT__HEIGHT_TO_START = eINSTANCE.getBendPoint_HeightToStart();

		EAttribute BEND_POINT__WIDTH_TO_END = eINSTANCE.getBendPoint_WidthToEnd();

		EAttribute BEND_POINT__WIDTH_TO_START = eINSTANCE.getBendPoint_WidthToStart();

		EClass CONNECTION = eINSTANCE.getConnection();

		EReference CONNECTION__BEND_POINT = eINSTANCE.getConnection_BendPoint();

		EReference CONNECTION__SOURCE_NODE = eINSTANCE.getConnection_SourceNode();

		EReference CONNECTION__TARGET_NODE = eINSTANCE.getConnection_TargetNode();

		EAttribute CONNECTION__LINE_TYPE = eINSTANCE.getConnection_LineType();

		EAttribute CONNECTION__PRIORITY = eINSTANCE.getConnection_Priority();

		EClass DIAGRAM = eINSTANCE.getDiagram();

		EReference DIAGRAM__TOP_RULER = eINSTANCE.getDiagram_TopRuler();

		EReference DIAGRAM__LEFT_RULER = eINSTANCE.getDiagram_LeftRuler();

		EAttribute DIAGRAM__GRID_VISIBILITY = eINSTANCE.getDiagram_GridVisibility();

		EAttribute DIAGRAM__RULER_VISIBILITY = eINSTANCE.getDiagram_RulerVisibility();

		EAttribute DIAGRAM__SNAP_TO_GEOMETRY = eINSTANCE.getDiagram_SnapToGeometry();

		EClass ELEMENT = eINSTANCE.getElement();

		EAttribute ELEMENT__DESCRIPTION = eINSTANCE.getElement_Description();

		EAttribute ELEMENT__ID = eINSTANCE.getElement_Id();

		EAttribute ELEMENT__NAME = eINSTANCE.getElement_Name();

		EAttribute ELEMENT__DETAIL_DESCRIPTION = eINSTANCE.getElement_DetailDescription();

		EAttribute ELEMENT__DEMONSTRATION = eINSTANCE.getElement_Demonstration();

		EAttribute ELEMENT__URLS = eINSTANCE.getElement_Urls();

		EAttribute ELEMENT__DISPLAY_NAME = eINSTANCE.getElement_DisplayName();

		EClass EXTENSION = eINSTANCE.getExtension();

		EAttribute EXTENSION__ANY = eINSTANCE.getExtension_Any();

		EAttribute EXTENSION__ANY_ATTRIBUTE = eINSTANCE.getExtension_AnyAttribute();

		EClass GROUP_NODE = eINSTANCE.getGroupNode();

		/**
		 * The name carries the same CHIDREN spelling as the int ID, so code that looks the feature
		 * up by either name has to use that spelling.
		 */
		EAttribute GROUP_NODE__CHIDREN = eINSTANCE.getGroupNode_Chidren();

		EAttribute GROUP_NODE__GSTART = eINSTANCE.getGroupNode_Gstart();

		EAttribute GROUP_NODE__GEND = eINSTANCE.getGroupNode_Gend();

		EClass GUIDE = eINSTANCE.getGuide();

		EAttribute GUIDE__POSITION = eINSTANCE.getGuide_Position();

		EAttribute GUIDE__HORIZONTAL = eINSTANCE.getGuide_Horizontal();

		EAttribute GUIDE__MAP = eINSTANCE.getGuide_Map();

		EClass LOCATION = eINSTANCE.getLocation();

		EAttribute LOCATION__X = eINSTANCE.getLocation_X();

		EAttribute LOCATION__Y = eINSTANCE.getLocation_Y();

		EClass NODE = eINSTANCE.getNode();

		EReference NODE__NODES = eINSTANCE.getNode_Nodes();

		EClass NODE_ELEMENT = eINSTANCE.getNodeElement();

		EReference NODE_ELEMENT__SOURCE_CONNECTIONS = eINSTANCE.getNodeElement_SourceConnections();

		EReference NODE_ELEMENT__TARGET_CONNECTIONS = eINSTANCE.getNodeElement_TargetConnections();

		EReference NODE_ELEMENT__LOCATION = eINSTANCE.getNodeElement_Location();

		EReference NODE_ELEMENT__SIZE = eINSTANCE.getNodeElement_Size();

		EReference NODE_ELEMENT__FIG_SIZE = eINSTANCE.getNodeElement_FigSize();

		EReference NODE_ELEMENT__NODE_LABEL = eINSTANCE.getNodeElement_NodeLabel();

		EAttribute NODE_ELEMENT__COLLAPSED = eINSTANCE.getNodeElement_Collapsed();

		EAttribute NODE_ELEMENT__GROUPED = eINSTANCE.getNodeElement_Grouped();

		EAttribute NODE_ELEMENT__NODE_TYPE = eINSTANCE.getNodeElement_NodeType();

		EAttribute NODE_ELEMENT__TYPE = eINSTANCE.getNodeElement_Type();

		EClass NODE_ELEMENT_LABEL = eINSTANCE.getNodeElementLabel();

		EReference NODE_ELEMENT_LABEL__NODE = eINSTANCE.getNodeElementLabel_Node();

		EClass NOTE = eINSTANCE.getNote();

		EAttribute NOTE__CONTENT = eINSTANCE.getNote_Content();

		EAttribute NOTE__TITLE = eINSTANCE.getNote_Title();

		EClass RULER = eINSTANCE.getRuler();

		EReference RULER__GUIDES = eINSTANCE.getRuler_Guides();

		EAttribute RULER__HORIZONTAL = eINSTANCE.getRuler_Horizontal();

		EAttribute RULER__UNIT = eINSTANCE.getRuler_Unit();

		EClass SIZE = eINSTANCE.getSize();

		EAttribute SIZE__HEIGHT = eINSTANCE.getSize_Height();

		EAttribute SIZE__WIDTH = eINSTANCE.getSize_Width();

		/**
		 * The enums and data types appear here with the same names as their IDs 14 to 17.
		 */
		EEnum TLINE_TYPE = eINSTANCE.getTLineType();

		EEnum TNODE_TYPE = eINSTANCE.getTNodeType();

		EDataType TLINE_TYPE_OBJECT = eINSTANCE.getTLineTypeObject();

		/**
		 * This is the final literal. A new classifier added to the package would need an ID, a
		 * getter and a Literals field of its own, kept in the same order as the others.
		 */
		EDataType TNODE_TYPE_OBJECT = eINSTANCE.getTNodeTypeObject();

	}

} //CorePackage
