/*
 * Builds adapters for objects of the core model package by running each target through a
 * CoreSwitch whose case methods call this factory's create methods. createAdapter hands the target
 * to modelSwitch, which tries the create method for the object's own type first, then each
 * ancestor's, ending with createEObjectAdapter. Every create method here returns null, so a
 * subclass overrides the ones it wants; a null from a more specific method lets an ancestor's
 * method decide. The package reference is static state shared by all instances and set by the
 * first constructor call.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class CoreAdapterFactory extends AdapterFactoryImpl {
	
	/**
	 * Filled once from CorePackage.eINSTANCE and shared by every instance; isFactoryForType
	 * compares against it by identity.
	 */
	protected static CorePackage modelPackage;

	public CoreAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CorePackage.eINSTANCE;
		}
	}

	/**
	 * True for the package object itself or for an EObject whose EClass belongs directly to this
	 * package; anything else, including null, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * Each case forwards to its create method; because CoreSwitch moves on to the next ancestor
	 * case when one returns null, a GroupNode reaches createNodeElementAdapter when
	 * createGroupNodeAdapter gives null.
	 */
	protected CoreSwitch modelSwitch = new CoreSwitch() {
		@Override
		public Object caseBendPoint(BendPoint object) {
			return CoreAdapterFactory.this.createBendPointAdapter();
		}

		@Override
		public Object caseConnection(Connection object) {
			return CoreAdapterFactory.this.createConnectionAdapter();
		}

		@Override
		public Object caseDiagram(Diagram object) {
			return CoreAdapterFactory.this.createDiagramAdapter();
		}

		@Override
		public Object caseElement(Element object) {
			return CoreAdapterFactory.this.createElementAdapter();
		}

		@Override
		public Object caseExtension(Extension object) {
			return CoreAdapterFactory.this.createExtensionAdapter();
		}

		@Override
		public Object caseGroupNode(GroupNode object) {
			return CoreAdapterFactory.this.createGroupNodeAdapter();
		}

		@Override
		public Object caseGuide(Guide object) {
			return CoreAdapterFactory.this.createGuideAdapter();
		}

		@Override
		public Object caseLocation(Location object) {
			return CoreAdapterFactory.this.createLocationAdapter();
		}

		@Override
		public Object caseNode(Node object) {
			return CoreAdapterFactory.this.createNodeAdapter();
		}

		@Override
		public Object caseNodeElement(NodeElement object) {
			return CoreAdapterFactory.this.createNodeElementAdapter();
		}

		@Override
		public Object caseNodeElementLabel(NodeElementLabel object) {
			return CoreAdapterFactory.this.createNodeElementLabelAdapter();
		}

		@Override
		public Object caseNote(Note object) {
			return CoreAdapterFactory.this.createNoteAdapter();
		}

		@Override
		public Object caseRuler(Ruler object) {
			return CoreAdapterFactory.this.createRulerAdapter();
		}

		@Override
		public Object caseSize(Size object) {
			return CoreAdapterFactory.this.createSizeAdapter();
		}

		@Override
		public Object defaultCase(EObject object) {
			return CoreAdapterFactory.this.createEObjectAdapter();
		}
	};
	
	/**
	 * The target is cast to EObject, so a Notifier that is not one throws ClassCastException; the
	 * result is the first non-null value from the create methods tried, or null.
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}
	
	/**
	 * A null here sends a BendPoint straight on to createEObjectAdapter, since BendPoint has no
	 * ancestor cases.
	 */
	public Adapter createBendPointAdapter() {
		return null;
	}

	public Adapter createConnectionAdapter() {
		return null;
	}

	public Adapter createDiagramAdapter() {
		return null;
	}

	public Adapter createElementAdapter() {
		return null;
	}
	
	public Adapter createExtensionAdapter() {
		return null;
	}
	
	public Adapter createGroupNodeAdapter() {
		return null;
	}
	
	public Adapter createGuideAdapter() {
		return null;
	}
	
	public Adapter createLocationAdapter() {
		return null;
	}
	
	public Adapter createNodeAdapter() {
		return null;
	}
	
	public Adapter createNodeElementAdapter() {
		return null;
	}
	
	public Adapter createNodeElementLabelAdapter() {
		return null;
	}

	public Adapter createNoteAdapter() {
		return null;
	}
	
	public Adapter createRulerAdapter() {
		return null;
	}
	
	public Adapter createSizeAdapter() {
		return null;
	}
	
	public Adapter createEObjectAdapter() {
		return null;
	}
}
