package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.BendPoint;
import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.CoreFactory;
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
import com.peldelia.emf.core.TLineType;
import com.peldelia.emf.core.TNodeType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CorePackageImpl extends EPackageImpl implements CorePackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private CorePackageImpl() {
		super("http://com.peldelia.emf.core", CoreFactory.eINSTANCE);
	}

	private EClass bendPointEClass = null;

	private EClass connectionEClass = null;

	private EClass diagramEClass = null;

	private EClass elementEClass = null;

	private EClass extensionEClass = null;

	private EClass groupNodeEClass = null;

	private EClass guideEClass = null;

	private EClass locationEClass = null;

	private EClass nodeEClass = null;

	private EClass nodeElementEClass = null;

	private EClass nodeElementLabelEClass = null;

	private EClass noteEClass = null;

	private EClass rulerEClass = null;

	private EClass sizeEClass = null;

	private EEnum tLineTypeEEnum = null;

	private EEnum tNodeTypeEEnum = null;

	private EDataType tLineTypeObjectEDataType = null;

	private EDataType tNodeTypeObjectEDataType = null;

	/**
	 * The package flag.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link CorePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static CorePackage init() {
		if (isInited) return (CorePackage)EPackage.Registry.INSTANCE.getEPackage("http://com.peldelia.emf.core");

		// Obtain or create and register package
		CorePackageImpl theCorePackage = (CorePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://com.peldelia.emf.core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://com.peldelia.emf.core") : new CorePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCorePackage.createPackageContents();

		// Initialize created meta-data
		theCorePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCorePackage.freeze();


		// Return package
		return theCorePackage;
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.BendPoint <em>Bend Point</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.BendPoint
	 * @generated
	 */
	public EClass getBendPoint() {
		return bendPointEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.BendPoint#getHeightToEnd <em>Height To End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.BendPoint#getHeightToEnd()
	 * @see #getBendPoint()
	 * @generated
	 */
	public EAttribute getBendPoint_HeightToEnd() {
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.BendPoint#getHeightToStart <em>Height To Start</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.BendPoint#getHeightToStart()
	 * @see #getBendPoint()
	 * @generated
	 */
	public EAttribute getBendPoint_HeightToStart() {
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.BendPoint#getWidthToEnd <em>Width To End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.BendPoint#getWidthToEnd()
	 * @see #getBendPoint()
	 * @generated
	 */
	public EAttribute getBendPoint_WidthToEnd() {
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.BendPoint#getWidthToStart <em>Width To Start</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.BendPoint#getWidthToStart()
	 * @see #getBendPoint()
	 * @generated
	 */
	public EAttribute getBendPoint_WidthToStart() {
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Connection <em>Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection
	 * @generated
	 */
	public EClass getConnection() {
		return connectionEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.peldelia.emf.core.Connection#getBendPoint <em>Bend Point</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection#getBendPoint()
	 * @see #getConnection()
	 * @generated
	 */
	public EReference getConnection_BendPoint() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.peldelia.emf.core.Connection#getSourceNode <em>Source Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection#getSourceNode()
	 * @see #getConnection()
	 * @generated
	 */
	public EReference getConnection_SourceNode() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.peldelia.emf.core.Connection#getTargetNode <em>Target Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection#getTargetNode()
	 * @see #getConnection()
	 * @generated
	 */
	public EReference getConnection_TargetNode() {
		return (EReference)connectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Connection#getLineType <em>Line Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection#getLineType()
	 * @see #getConnection()
	 * @generated
	 */
	public EAttribute getConnection_LineType() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Connection#getPriority <em>Priority</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Connection#getPriority()
	 * @see #getConnection()
	 * @generated
	 */
	public EAttribute getConnection_Priority() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Diagram <em>Diagram</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram
	 * @generated
	 */
	public EClass getDiagram() {
		return diagramEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.peldelia.emf.core.Diagram#getTopRuler <em>Top Ruler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram#getTopRuler()
	 * @see #getDiagram()
	 * @generated
	 */
	public EReference getDiagram_TopRuler() {
		return (EReference)diagramEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.peldelia.emf.core.Diagram#getLeftRuler <em>Left Ruler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram#getLeftRuler()
	 * @see #getDiagram()
	 * @generated
	 */
	public EReference getDiagram_LeftRuler() {
		return (EReference)diagramEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Diagram#isGridVisibility <em>Grid Visibility</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram#isGridVisibility()
	 * @see #getDiagram()
	 * @generated
	 */
	public EAttribute getDiagram_GridVisibility() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Diagram#isRulerVisibility <em>Ruler Visibility</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram#isRulerVisibility()
	 * @see #getDiagram()
	 * @generated
	 */
	public EAttribute getDiagram_RulerVisibility() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Diagram#isSnapToGeometry <em>Snap To Geometry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Diagram#isSnapToGeometry()
	 * @see #getDiagram()
	 * @generated
	 */
	public EAttribute getDiagram_SnapToGeometry() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Element <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element
	 * @generated
	 */
	public EClass getElement() {
		return elementEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getDescription()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_Description() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getId()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_Id() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getName()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_Name() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getDetailDescription <em>Detail Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getDetailDescription()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_DetailDescription() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getDemonstration <em>Demonstration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getDemonstration()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_Demonstration() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getUrls <em>Urls</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getUrls()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_Urls() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Element#getDisplayName <em>Display Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Element#getDisplayName()
	 * @see #getElement()
	 * @generated
	 */
	public EAttribute getElement_DisplayName() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Extension <em>Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Extension
	 * @generated
	 */
	public EClass getExtension() {
		return extensionEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.peldelia.emf.core.Extension#getAny <em>Any</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Extension#getAny()
	 * @see #getExtension()
	 * @generated
	 */
	public EAttribute getExtension_Any() {
		return (EAttribute)extensionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.peldelia.emf.core.Extension#getAnyAttribute <em>Any Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Extension#getAnyAttribute()
	 * @see #getExtension()
	 * @generated
	 */
	public EAttribute getExtension_AnyAttribute() {
		return (EAttribute)extensionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.GroupNode <em>Group Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.GroupNode
	 * @generated
	 */
	public EClass getGroupNode() {
		return groupNodeEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.peldelia.emf.core.GroupNode#getChidren <em>Chidren</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.GroupNode#getChidren()
	 * @see #getGroupNode()
	 * @generated
	 */
	public EAttribute getGroupNode_Chidren() {
		return (EAttribute)groupNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.GroupNode#getGstart <em>Gstart</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.GroupNode#getGstart()
	 * @see #getGroupNode()
	 * @generated
	 */
	public EAttribute getGroupNode_Gstart() {
		return (EAttribute)groupNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.GroupNode#getGend <em>Gend</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.GroupNode#getGend()
	 * @see #getGroupNode()
	 * @generated
	 */
	public EAttribute getGroupNode_Gend() {
		return (EAttribute)groupNodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Guide <em>Guide</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Guide
	 * @generated
	 */
	public EClass getGuide() {
		return guideEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Guide#getPosition <em>Position</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Guide#getPosition()
	 * @see #getGuide()
	 * @generated
	 */
	public EAttribute getGuide_Position() {
		return (EAttribute)guideEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Guide#isHorizontal <em>Horizontal</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Guide#isHorizontal()
	 * @see #getGuide()
	 * @generated
	 */
	public EAttribute getGuide_Horizontal() {
		return (EAttribute)guideEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Guide#getMap <em>Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Guide#getMap()
	 * @see #getGuide()
	 * @generated
	 */
	public EAttribute getGuide_Map() {
		return (EAttribute)guideEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Location <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Location
	 * @generated
	 */
	public EClass getLocation() {
		return locationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Location#getX <em>X</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Location#getX()
	 * @see #getLocation()
	 * @generated
	 */
	public EAttribute getLocation_X() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Location#getY <em>Y</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Location#getY()
	 * @see #getLocation()
	 * @generated
	 */
	public EAttribute getLocation_Y() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Node <em>Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Node
	 * @generated
	 */
	public EClass getNode() {
		return nodeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.peldelia.emf.core.Node#getNodes <em>Nodes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Node#getNodes()
	 * @see #getNode()
	 * @generated
	 */
	public EReference getNode_Nodes() {
		return (EReference)nodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.NodeElement <em>Node Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement
	 * @generated
	 */
	public EClass getNodeElement() {
		return nodeElementEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.peldelia.emf.core.NodeElement#getSourceConnections <em>Source Connections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getSourceConnections()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_SourceConnections() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.peldelia.emf.core.NodeElement#getTargetConnections <em>Target Connections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getTargetConnections()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_TargetConnections() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.peldelia.emf.core.NodeElement#getLocation <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getLocation()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_Location() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.peldelia.emf.core.NodeElement#getSize <em>Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getSize()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_Size() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.peldelia.emf.core.NodeElement#getFigSize <em>Fig Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getFigSize()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_FigSize() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link com.peldelia.emf.core.NodeElement#getNodeLabel <em>Node Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getNodeLabel()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EReference getNodeElement_NodeLabel() {
		return (EReference)nodeElementEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.NodeElement#isCollapsed <em>Collapsed</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#isCollapsed()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EAttribute getNodeElement_Collapsed() {
		return (EAttribute)nodeElementEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.NodeElement#isGrouped <em>Grouped</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#isGrouped()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EAttribute getNodeElement_Grouped() {
		return (EAttribute)nodeElementEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.NodeElement#getNodeType <em>Node Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getNodeType()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EAttribute getNodeElement_NodeType() {
		return (EAttribute)nodeElementEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.NodeElement#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElement#getType()
	 * @see #getNodeElement()
	 * @generated
	 */
	public EAttribute getNodeElement_Type() {
		return (EAttribute)nodeElementEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.NodeElementLabel <em>Node Element Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElementLabel
	 * @generated
	 */
	public EClass getNodeElementLabel() {
		return nodeElementLabelEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.peldelia.emf.core.NodeElementLabel#getNode <em>Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.NodeElementLabel#getNode()
	 * @see #getNodeElementLabel()
	 * @generated
	 */
	public EReference getNodeElementLabel_Node() {
		return (EReference)nodeElementLabelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Note <em>Note</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Note
	 * @generated
	 */
	public EClass getNote() {
		return noteEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Note#getContent <em>Content</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Note#getContent()
	 * @see #getNote()
	 * @generated
	 */
	public EAttribute getNote_Content() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Note#getTitle <em>Title</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Note#getTitle()
	 * @see #getNote()
	 * @generated
	 */
	public EAttribute getNote_Title() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Ruler <em>Ruler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Ruler
	 * @generated
	 */
	public EClass getRuler() {
		return rulerEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.peldelia.emf.core.Ruler#getGuides <em>Guides</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Ruler#getGuides()
	 * @see #getRuler()
	 * @generated
	 */
	public EReference getRuler_Guides() {
		return (EReference)rulerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Ruler#isHorizontal <em>Horizontal</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Ruler#isHorizontal()
	 * @see #getRuler()
	 * @generated
	 */
	public EAttribute getRuler_Horizontal() {
		return (EAttribute)rulerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Ruler#getUnit <em>Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Ruler#getUnit()
	 * @see #getRuler()
	 * @generated
	 */
	public EAttribute getRuler_Unit() {
		return (EAttribute)rulerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.peldelia.emf.core.Size <em>Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Size
	 * @generated
	 */
	public EClass getSize() {
		return sizeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Size#getHeight <em>Height</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Size#getHeight()
	 * @see #getSize()
	 * @generated
	 */
	public EAttribute getSize_Height() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.peldelia.emf.core.Size#getWidth <em>Width</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.Size#getWidth()
	 * @see #getSize()
	 * @generated
	 */
	public EAttribute getSize_Width() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '{@link com.peldelia.emf.core.TLineType <em>TLine Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.TLineType
	 * @generated
	 */
	public EEnum getTLineType() {
		return tLineTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.peldelia.emf.core.TNodeType <em>TNode Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.TNodeType
	 * @generated
	 */
	public EEnum getTNodeType() {
		return tNodeTypeEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.peldelia.emf.core.TLineType <em>TLine Type Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.TLineType
	 * @model instanceClass="com.peldelia.emf.core.TLineType"
	 *        extendedMetaData="name='TLineType:Object' baseType='TLineType'"
	 * @generated
	 */
	public EDataType getTLineTypeObject() {
		return tLineTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.peldelia.emf.core.TNodeType <em>TNode Type Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.peldelia.emf.core.TNodeType
	 * @model instanceClass="com.peldelia.emf.core.TNodeType"
	 *        extendedMetaData="name='TNodeType:Object' baseType='TNodeType'"
	 * @generated
	 */
	public EDataType getTNodeTypeObject() {
		return tNodeTypeObjectEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public CoreFactory getCoreFactory() {
		return (CoreFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		bendPointEClass = createEClass(0);
		createEAttribute(bendPointEClass, 0);
		createEAttribute(bendPointEClass, 1);
		createEAttribute(bendPointEClass, 2);
		createEAttribute(bendPointEClass, 3);

		connectionEClass = createEClass(1);
		createEReference(connectionEClass, 9);
		createEReference(connectionEClass, 10);
		createEReference(connectionEClass, 11);
		createEAttribute(connectionEClass, 12);
		createEAttribute(connectionEClass, 13);

		diagramEClass = createEClass(2);
		createEReference(diagramEClass, 10);
		createEReference(diagramEClass, 11);
		createEAttribute(diagramEClass, 12);
		createEAttribute(diagramEClass, 13);
		createEAttribute(diagramEClass, 14);

		elementEClass = createEClass(3);
		createEAttribute(elementEClass, 2);
		createEAttribute(elementEClass, 3);
		createEAttribute(elementEClass, 4);
		createEAttribute(elementEClass, 5);
		createEAttribute(elementEClass, 6);
		createEAttribute(elementEClass, 7);
		createEAttribute(elementEClass, 8);

		extensionEClass = createEClass(4);
		createEAttribute(extensionEClass, 0);
		createEAttribute(extensionEClass, 1);

		groupNodeEClass = createEClass(5);
		createEAttribute(groupNodeEClass, 20);
		createEAttribute(groupNodeEClass, 21);
		createEAttribute(groupNodeEClass, 22);

		guideEClass = createEClass(6);
		createEAttribute(guideEClass, 0);
		createEAttribute(guideEClass, 1);
		createEAttribute(guideEClass, 2);

		locationEClass = createEClass(7);
		createEAttribute(locationEClass, 0);
		createEAttribute(locationEClass, 1);

		nodeEClass = createEClass(8);
		createEReference(nodeEClass, 9);

		nodeElementEClass = createEClass(9);
		createEReference(nodeElementEClass, 10);
		createEReference(nodeElementEClass, 11);
		createEReference(nodeElementEClass, 12);
		createEReference(nodeElementEClass, 13);
		createEReference(nodeElementEClass, 14);
		createEReference(nodeElementEClass, 15);
		createEAttribute(nodeElementEClass, 16);
		createEAttribute(nodeElementEClass, 17);
		createEAttribute(nodeElementEClass, 18);
		createEAttribute(nodeElementEClass, 19);

		nodeElementLabelEClass = createEClass(10);
		createEReference(nodeElementLabelEClass, 20);

		noteEClass = createEClass(11);
		createEAttribute(noteEClass, 20);
		createEAttribute(noteEClass, 21);

		rulerEClass = createEClass(12);
		createEReference(rulerEClass, 0);
		createEAttribute(rulerEClass, 1);
		createEAttribute(rulerEClass, 2);

		sizeEClass = createEClass(13);
		createEAttribute(sizeEClass, 0);
		createEAttribute(sizeEClass, 1);

		// Create enums
		tLineTypeEEnum = createEEnum(14);
		tNodeTypeEEnum = createEEnum(15);

		// Create data types
		tLineTypeObjectEDataType = createEDataType(16);
		tNodeTypeObjectEDataType = createEDataType(17);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("core");
		setNsPrefix("model");
		setNsURI("http://com.peldelia.emf.core");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		connectionEClass.getESuperTypes().add(this.getElement());
		diagramEClass.getESuperTypes().add(this.getNode());
		elementEClass.getESuperTypes().add(this.getExtension());
		groupNodeEClass.getESuperTypes().add(this.getNodeElement());
		nodeEClass.getESuperTypes().add(this.getElement());
		nodeElementEClass.getESuperTypes().add(this.getNode());
		nodeElementLabelEClass.getESuperTypes().add(this.getNodeElement());
		noteEClass.getESuperTypes().add(this.getNodeElement());

		// Initialize classes and features; add operations and parameters
		initEClass(bendPointEClass, BendPoint.class, "BendPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBendPoint_HeightToEnd(), theXMLTypePackage.getInt(), "heightToEnd", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBendPoint_HeightToStart(), theXMLTypePackage.getInt(), "heightToStart", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBendPoint_WidthToEnd(), theXMLTypePackage.getInt(), "widthToEnd", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBendPoint_WidthToStart(), theXMLTypePackage.getInt(), "widthToStart", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionEClass, Connection.class, "Connection", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnection_BendPoint(), this.getBendPoint(), null, "bendPoint", null, 0, -1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_SourceNode(), this.getNodeElement(), null, "sourceNode", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_TargetNode(), this.getNodeElement(), null, "targetNode", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_LineType(), this.getTLineType(), "lineType", "common", 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_Priority(), theXMLTypePackage.getInt(), "priority", "-1", 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagramEClass, Diagram.class, "Diagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDiagram_TopRuler(), this.getRuler(), null, "topRuler", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagram_LeftRuler(), this.getRuler(), null, "leftRuler", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagram_GridVisibility(), theXMLTypePackage.getBoolean(), "gridVisibility", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagram_RulerVisibility(), theXMLTypePackage.getBoolean(), "rulerVisibility", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagram_SnapToGeometry(), theXMLTypePackage.getBoolean(), "snapToGeometry", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementEClass, Element.class, "Element", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElement_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Id(), theXMLTypePackage.getID(), "id", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_DetailDescription(), theXMLTypePackage.getString(), "detailDescription", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Demonstration(), theXMLTypePackage.getString(), "demonstration", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_Urls(), theXMLTypePackage.getString(), "urls", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElement_DisplayName(), theXMLTypePackage.getString(), "displayName", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(extensionEClass, Extension.class, "Extension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExtension_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, Extension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtension_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, Extension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupNodeEClass, GroupNode.class, "GroupNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroupNode_Chidren(), theXMLTypePackage.getString(), "chidren", null, 0, -1, GroupNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupNode_Gstart(), theXMLTypePackage.getString(), "gstart", null, 0, 1, GroupNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupNode_Gend(), theXMLTypePackage.getString(), "gend", null, 0, 1, GroupNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(guideEClass, Guide.class, "Guide", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGuide_Position(), ecorePackage.getEInt(), "position", null, 0, 1, Guide.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGuide_Horizontal(), ecorePackage.getEBoolean(), "horizontal", "", 0, 1, Guide.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGuide_Map(), ecorePackage.getEMap(), "map", null, 0, 1, Guide.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(guideEClass, null, "attachNode");
		addEParameter(op, this.getNodeElement(), "node", 0, 1);
		addEParameter(op, ecorePackage.getEInt(), "alignment", 0, 1);

		op = addEOperation(guideEClass, null, "detachNode");
		addEParameter(op, this.getNodeElement(), "node", 0, 1);

		op = addEOperation(guideEClass, ecorePackage.getEInt(), "getAlignment", 0, 1);
		addEParameter(op, this.getNodeElement(), "node", 0, 1);

		initEClass(locationEClass, Location.class, "Location", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocation_X(), theXMLTypePackage.getInt(), "x", null, 1, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocation_Y(), theXMLTypePackage.getInt(), "y", null, 1, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeEClass, Node.class, "Node", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNode_Nodes(), this.getNodeElement(), null, "nodes", null, 0, -1, Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeElementEClass, NodeElement.class, "NodeElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNodeElement_SourceConnections(), this.getConnection(), null, "sourceConnections", null, 0, -1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNodeElement_TargetConnections(), this.getConnection(), null, "targetConnections", null, 0, -1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNodeElement_Location(), this.getLocation(), null, "location", null, 1, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNodeElement_Size(), this.getSize(), null, "size", null, 1, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNodeElement_FigSize(), this.getSize(), null, "figSize", null, 0, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNodeElement_NodeLabel(), this.getNodeElementLabel(), null, "nodeLabel", "", 0, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeElement_Collapsed(), theXMLTypePackage.getBoolean(), "collapsed", null, 0, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeElement_Grouped(), theXMLTypePackage.getBoolean(), "grouped", null, 0, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeElement_NodeType(), this.getTNodeType(), "nodeType", "common", 1, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeElement_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, NodeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeElementLabelEClass, NodeElementLabel.class, "NodeElementLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNodeElementLabel_Node(), this.getNodeElement(), null, "node", null, 0, 1, NodeElementLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(noteEClass, Note.class, "Note", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNote_Content(), theXMLTypePackage.getString(), "content", null, 1, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNote_Title(), theXMLTypePackage.getString(), "title", null, 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rulerEClass, Ruler.class, "Ruler", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuler_Guides(), this.getGuide(), null, "guides", null, 0, -1, Ruler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuler_Horizontal(), theXMLTypePackage.getBoolean(), "horizontal", null, 0, 1, Ruler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuler_Unit(), theXMLTypePackage.getInt(), "unit", null, 0, 1, Ruler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sizeEClass, Size.class, "Size", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSize_Height(), theXMLTypePackage.getInt(), "height", null, 1, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSize_Width(), theXMLTypePackage.getInt(), "width", null, 1, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(tLineTypeEEnum, TLineType.class, "TLineType");
		addEEnumLiteral(tLineTypeEEnum, TLineType.COMMON_LITERAL);
		addEEnumLiteral(tLineTypeEEnum, TLineType.REFERENCE_LITERAL);
		addEEnumLiteral(tLineTypeEEnum, TLineType.INHERITANCE_LITERAL);
		addEEnumLiteral(tLineTypeEEnum, TLineType.NOTE_LITERAL);
		addEEnumLiteral(tLineTypeEEnum, TLineType.OTHERS_LITERAL);

		initEEnum(tNodeTypeEEnum, TNodeType.class, "TNodeType");
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.COMMON_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.PARENT_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.CHILD_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.TABLE_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.ATTRICOLUMN_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.OPERATIONCOLUMN_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.LABEL_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.NOTE_LITERAL);
		addEEnumLiteral(tNodeTypeEEnum, TNodeType.OTHERS_LITERAL);

		// Initialize data types
		initEDataType(tLineTypeObjectEDataType, TLineType.class, "TLineTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(tNodeTypeObjectEDataType, TNodeType.class, "TNodeTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://com.peldelia.emf.core");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (bendPointEClass, 
		   source, 
		   new String[] {
			 "name", "BendPoint",
			 "kind", "empty"
		   });		
		addAnnotation
		  (getBendPoint_HeightToEnd(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "heightToEnd"
		   });		
		addAnnotation
		  (getBendPoint_HeightToStart(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "heightToStart"
		   });		
		addAnnotation
		  (getBendPoint_WidthToEnd(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "widthToEnd"
		   });		
		addAnnotation
		  (getBendPoint_WidthToStart(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "widthToStart"
		   });		
		addAnnotation
		  (connectionEClass, 
		   source, 
		   new String[] {
			 "name", "Connection",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getConnection_BendPoint(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "bendPoint"
		   });		
		addAnnotation
		  (getConnection_SourceNode(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "sourceNode"
		   });		
		addAnnotation
		  (getConnection_TargetNode(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "targetNode"
		   });		
		addAnnotation
		  (getConnection_LineType(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "lineType"
		   });		
		addAnnotation
		  (getConnection_Priority(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "priority"
		   });		
		addAnnotation
		  (diagramEClass, 
		   source, 
		   new String[] {
			 "name", "Diagram",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getDiagram_TopRuler(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "topRuler"
		   });		
		addAnnotation
		  (getDiagram_LeftRuler(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "leftRuler"
		   });		
		addAnnotation
		  (getDiagram_GridVisibility(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "gridVisibility"
		   });		
		addAnnotation
		  (getDiagram_RulerVisibility(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "rulerVisibility"
		   });		
		addAnnotation
		  (getDiagram_SnapToGeometry(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "snapToGeometry"
		   });		
		addAnnotation
		  (elementEClass, 
		   source, 
		   new String[] {
			 "name", "Element",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getElement_Description(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });		
		addAnnotation
		  (getElement_Id(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });		
		addAnnotation
		  (getElement_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });		
		addAnnotation
		  (extensionEClass, 
		   source, 
		   new String[] {
			 "name", "Extension",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getExtension_Any(), 
		   source, 
		   new String[] {
			 "kind", "elementWildcard",
			 "wildcards", "##targetNamespace",
			 "name", ":0",
			 "processing", "lax"
		   });		
		addAnnotation
		  (getExtension_AnyAttribute(), 
		   source, 
		   new String[] {
			 "kind", "attributeWildcard",
			 "wildcards", "##targetNamespace",
			 "name", ":1",
			 "processing", "lax"
		   });		
		addAnnotation
		  (groupNodeEClass, 
		   source, 
		   new String[] {
			 "name", "GroupNode",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getGroupNode_Chidren(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "chidren"
		   });		
		addAnnotation
		  (locationEClass, 
		   source, 
		   new String[] {
			 "name", "Location",
			 "kind", "empty"
		   });		
		addAnnotation
		  (getLocation_X(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "x"
		   });		
		addAnnotation
		  (getLocation_Y(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "y"
		   });		
		addAnnotation
		  (nodeEClass, 
		   source, 
		   new String[] {
			 "name", "Node",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getNode_Nodes(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "nodes"
		   });		
		addAnnotation
		  (nodeElementEClass, 
		   source, 
		   new String[] {
			 "name", "NodeElement",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getNodeElement_SourceConnections(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "sourceConnections"
		   });		
		addAnnotation
		  (getNodeElement_TargetConnections(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "targetConnections"
		   });		
		addAnnotation
		  (getNodeElement_Location(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "location"
		   });		
		addAnnotation
		  (getNodeElement_Size(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "size"
		   });		
		addAnnotation
		  (getNodeElement_FigSize(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "figSize"
		   });		
		addAnnotation
		  (getNodeElement_NodeLabel(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "nodeLabel"
		   });		
		addAnnotation
		  (getNodeElement_Collapsed(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "collapsed"
		   });		
		addAnnotation
		  (getNodeElement_Grouped(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "grouped"
		   });		
		addAnnotation
		  (getNodeElement_NodeType(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "nodeType"
		   });		
		addAnnotation
		  (getNodeElement_Type(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });		
		addAnnotation
		  (nodeElementLabelEClass, 
		   source, 
		   new String[] {
			 "name", "NodeElementLabel",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getNodeElementLabel_Node(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "node"
		   });		
		addAnnotation
		  (noteEClass, 
		   source, 
		   new String[] {
			 "name", "Note",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getNote_Content(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "content"
		   });		
		addAnnotation
		  (rulerEClass, 
		   source, 
		   new String[] {
			 "name", "Ruler",
			 "kind", "elementOnly"
		   });		
		addAnnotation
		  (getRuler_Guides(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "guides"
		   });		
		addAnnotation
		  (getRuler_Horizontal(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "horizontal"
		   });		
		addAnnotation
		  (getRuler_Unit(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "unit"
		   });		
		addAnnotation
		  (sizeEClass, 
		   source, 
		   new String[] {
			 "name", "Size",
			 "kind", "empty"
		   });		
		addAnnotation
		  (getSize_Height(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "height"
		   });		
		addAnnotation
		  (getSize_Width(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "width"
		   });		
		addAnnotation
		  (tLineTypeEEnum, 
		   source, 
		   new String[] {
			 "name", "TLineType"
		   });		
		addAnnotation
		  (tLineTypeObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "TLineType:Object",
			 "baseType", "TLineType"
		   });		
		addAnnotation
		  (tNodeTypeEEnum, 
		   source, 
		   new String[] {
			 "name", "TNodeType"
		   });		
		addAnnotation
		  (tNodeTypeObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "TNodeType:Object",
			 "baseType", "TNodeType"
		   });
	}

} //CorePackageImpl
