package com.ibm.uspm.cda.adapter.rsa;

import com.ibm.uspm.cda.adapterinterfaces.kernel.ILocatorArgumentCollection;
import com.ibm.uspm.cda.kernel.adapterprotocol.emf.adapterframework.ImageInfo;
import com.ibm.xtools.modeler.ui.UMLModeler;
import com.ibm.xtools.uml.ui.diagram.IUMLDiagramHelper;
import com.ibm.xtools.umlnotation.UMLDiagramKind;
import com.ibm.xtools.umlnotation.UMLDiagramStyle;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;

/**
 * Property accessors for the NotationDiagram object.  Includes:
 * Diagram parent, diagram position, and image generation.
 */
public class UMLDiagram {

	public UMLDiagram() throws Exception {
		super();
	}

	/**
	 * A method to locate a Diagram object given a fully-qualified name.
	 * @param eModelObject Model object
	 * @param arguments List of ILocatorArg objects
	 */
	public static EObject LocateWithQualifiedName(EObject eModelObject, ILocatorArgumentCollection arguments)
	{
		EObject eElement = null;
		System.out.println("com.ibm.uspm.cda.adapter.uml2.UMLNamedElement.LocateWithQualifiedName");

		try
		{
			// Any failure here, such as a wrong model type, a missing argument or a bad name, is
			// printed and swallowed, and null is returned.
			Model model = (Model) eModelObject;

			// The ILocatorArg collection should have an element which is
			// the qualified name of what needs to be located.
			String qualifiedName = (String)arguments.getArg(0).getValue();

			// Try to locate the desired ILocatorArg object.
			eElement = findDiagramByFullyQualifiedName(model, qualifiedName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// Should return null if nothing was located.
		return eElement; 
	}

	// Given a Model (the starting point of the fully qualified name)
	// and a fully qualified name, find the Diagram object.
	protected static Diagram findDiagramByFullyQualifiedName(Model model, String fullyQualifiedName)
	throws Exception
	{
		int idx1;
		int idx2;
		NamedElement currentParentElement;
		String unqualifiedName;

		// idx1 marks where the segment walk starts. Each loop pass takes the text up to the next
		// "::" and resolves it as a child of the current element.
		idx1 = UMLNamedElement.validateFullyQualifiedName(model, fullyQualifiedName);
		currentParentElement = model;

		for (idx2 = fullyQualifiedName.indexOf("::", idx1); idx2 != -1; idx2 = fullyQualifiedName.indexOf("::", idx1))
		{
			unqualifiedName = fullyQualifiedName.substring(idx1, idx2);
			currentParentElement = (NamedElement)UMLNamedElement.findElementByName(currentParentElement, unqualifiedName);
			// One unmatched segment ends the search with null.
			if (currentParentElement == null){
				return null;
			}
			// Skips the two-character "::" separator.
			idx1 = idx2 + 2;
		}
		unqualifiedName = fullyQualifiedName.substring(idx1);
		// The final segment is matched against diagram names, not element names. For "M::P::D"
		// read from just after "M::", P is resolved as an element and D as a diagram under P.
		return findDiagramByName(currentParentElement, unqualifiedName);
	}
	// Given a NamedElement as the parent and a diagram name, try to find the
	// Diagram object for the NamedElement.
	protected static Diagram findDiagramByName(NamedElement parentElement, String unqualifiedName)
	{
		Iterator it;
		Diagram currentDiagram;

		it = getDiagrams(parentElement);
		while (it != null && it.hasNext())
		{
			currentDiagram = (Diagram)it.next();
			// Names are compared case-sensitively, a diagram with a null name never matches, and
			// the first match wins.
			if (unqualifiedName.equals(currentDiagram.getName())){
				return currentDiagram;
			}
		}
		return null;
	}

	public String getName(EObject eObject) {
		Diagram diagram = ((Diagram)eObject);

		return diagram.getName();
	}

	public String getType(EObject eObject) {
		// Returns the diagram type rather than the diagram kind.
		Diagram diagram = ((Diagram)eObject);

		// This is the diagram's type string, not its UMLDiagramKind.
		return diagram.getType(); 
	}
	
	public String getQualifiedName(EObject eObject) {
		Diagram diagram = ((Diagram)eObject);

		Element element = doGetContainer(diagram);
		// Returns an empty string when the container is not named, otherwise "<owner qualified
		// name>::<diagram name>".
		if (!(element instanceof NamedElement)){
			return "";
		}
		NamedElement namedElement = (NamedElement)element;
		
		String qualifiedName = namedElement.getQualifiedName() + "::" + diagram.getName();
		
		return qualifiedName;
	}

	/**
	 * This operation returns the Namespace or Model containing this
	 * diagram.
	 * 
	 * @param thisDiagram A standard Diagram element
	 */
	public static Element doGetContainer(Diagram thisDiagram)
	{
		// Goes two levels up past the diagram's direct container. A diagram with no container
		// throws NullPointerException.
		EObject container = thisDiagram.eContainer().eContainer();

		if (!(container instanceof NamedElement)){
			return null;
		}
		return (NamedElement)container;
	}

	public String getDescription(EObject eObject) {
		String desc = "";
		// When several UMLDiagramStyle entries exist, the last one wins. The result is empty when
		// there are none.
		if(eObject instanceof Diagram){
			Diagram d = (Diagram) eObject;
			EList l = d.getStyles();
			Iterator it = l.iterator();
			while(it.hasNext()) {
				Style s= (Style) it.next();
				UMLDiagramStyle diagramStyle = null;
				if(s instanceof UMLDiagramStyle){
					diagramStyle = (UMLDiagramStyle) s;
					desc = diagramStyle.getDescription();

				}
			}
		}
		return desc;
	}

	/**
	 * Gets the rich text documentation associated with the Diagram.
	 * @param thisObject A diagram
	 * @return The documentation
	 */
	public String getRichTextDocumentation(EObject thisObject){
		Diagram dgm = (Diagram)thisObject;
		return (String)dgm.eGet(dgm.eClass().getEStructuralFeature("description"));
	}

	public Iterator getOwner(EObject eObject) {
		Diagram diagram = ((Diagram)eObject);

		Element owner = doGetContainer(diagram);

		// The owner can be null when the grandparent container is not a NamedElement.
		return new SingleEObjectIterator(owner);
	}
	
	// internal method
	private List getShapes(EObject eObject) {
		List shapes = new ArrayList();

		if (eObject instanceof Diagram){
			Diagram diagram = (Diagram)eObject;
			Iterator iter = diagram.getChildren().iterator();
			while(iter.hasNext()){
				View currentView = (View)iter.next();
				EObject currentEObject = currentView.getElement();
				// Only top-level children are scanned. Views not backed by a UML Element, such as
				// notes, are skipped.
				if (currentView instanceof Node && currentEObject instanceof Element){
					shapes.add(currentView);
				}
			}
		}
		return shapes;
	}

	// internal method
	private List getEdges(EObject eObject) {
		List edges = new ArrayList();

		if(eObject instanceof Diagram){
			Diagram diagram = (Diagram)eObject;
			Iterator iter = diagram.getEdges().iterator();
			while(iter.hasNext()){
				View currentView = (View)iter.next();
				EObject currentEObject = currentView.getElement();
				// Edges whose element is not a UML Element are skipped, as are views that are not
				// Edge instances.
				if (currentView instanceof Edge && currentEObject instanceof Element){
					edges.add(currentView);
				}
			}
		}
		return edges;
	}

	// internal method
	private void TraverseEditParts(EditPart editPart, List nodes) {

		if(editPart instanceof NodeEditPart) {
			NodeEditPart nodeEP = (NodeEditPart)editPart;
			if(nodeEP.getModel() != null && nodeEP.getModel() instanceof Node){
				// Figure bounds are relative to the parent figure. Translating to absolute gives
				// diagram coordinates for nested nodes.
				Point p = new Point(nodeEP.getFigure().getBounds().x,nodeEP.getFigure().getBounds().y);
				nodeEP.getFigure().translateToAbsolute(p);
				DiagramNode dNode = new DiagramNode((EObject)nodeEP.getModel());
				dNode.SetX(p.x);
				dNode.SetY(p.y);
				nodes.add(dNode);
			}
		} 
		// Recursion continues through every edit part, not only nodes, so nested nodes are
		// collected depth-first with each parent before its children.
		Iterator iter = editPart.getChildren().iterator();
		while(iter.hasNext()){
			Object obj = iter.next();
			TraverseEditParts((EditPart)obj, nodes);
		}
	}

	// internal method
	private void CreateNodes(Diagram diagram, List nodes) {
		// Edit parts are built offscreen, so figures and their bounds exist without an open
		// editor.
		DiagramEditPart dgmEP = OffscreenEditPartFactory.getInstance().createDiagramEditPart(diagram);
		Iterator iter = dgmEP.getPrimaryEditParts().iterator();
		while (iter.hasNext()){
			Object obj = iter.next();
			TraverseEditParts((EditPart)obj, nodes);
		}
	}

	private List getNodes(EObject eObject) {

		List nodes = new ArrayList();
		if(eObject instanceof Diagram) {
			Diagram diagram = (Diagram)eObject;
			CreateNodes(diagram, nodes);
		}
		return nodes;
	}

	/**
	 * Retrieves the collection of DiagramNode objects, with absolute
	 * positions, for the node edit parts of this diagram.
	 */
	public Iterator getDiagramNodes(EObject eObject) {
		return getNodes(eObject).iterator();
	}

	/**
	 * Retrieves the collection of all Shape objects contained in this diagram.
	 */
	public Iterator getDiagramShapes(EObject eObject) {
		return getShapes(eObject).iterator();

	}

	/**
	 * Retrieves the collection of all Edge objects contained in this diagram.
	 */
	public Iterator getDiagramEdges(EObject eObject) {
		return getEdges(eObject).iterator();
	}

	/**
	 * Retreives the elements contained by a Diagram.
	 */
	public Iterator getContainedElements(EObject eObject){
		List results = new ArrayList();

		// Shape elements come first, then edge elements. An element shown by several views appears
		// once per view.
		if (eObject instanceof Diagram){
			Diagram diagram = (Diagram)eObject;
			EList children = diagram.getChildren();
			Iterator childrenIterator = children.iterator();
			while(childrenIterator.hasNext()){
				View currentView = (View)childrenIterator.next();
				EObject currentEObject = currentView.getElement();
				if (currentEObject != null && currentEObject instanceof Element){
					results.add(currentEObject);
				}
			}

			Iterator edgesIterator = diagram.getEdges().iterator();
			while(edgesIterator.hasNext()){
				View currentView = (View)edgesIterator.next();
				EObject currentEObject = currentView.getElement();
				if (currentEObject != null && currentEObject instanceof Element){
					results.add(currentEObject);
				}
			}
		}
		return results.iterator();
	}

	//=======================================
	// EMF generateImage method
	//=======================================

	// internal method
	private void generateImage(Diagram diagram, ImageInfo imageInfo, ImageFileFormat imageFormat) throws IOException{
		// creating the image in the filesystem
		IUMLDiagramHelper diagramHelper = UMLModeler.getUMLDiagramHelper();
		// The renderer writes the image to the target file. The sizes recorded below are read back
		// from the image; an SVG, which ImageIO cannot read, is recorded as 1000 by 1000. Units per
		// inch are fixed at 100.
		diagramHelper.renderToImageFile(diagram, imageInfo.getTargetFileName(), imageFormat);
		// setting the needed imageInfo variables
		BufferedImage image = ImageIO.read(new File(imageInfo.getTargetFileName()));
		imageInfo.setHeight(image == null ? 1000 : image.getHeight());
		imageInfo.setWidth(image == null ? 1000 : image.getWidth());
		imageInfo.setUnitsPerInch(100);
	}

	/**
	 * Generates a JPEG image for the diagram.
	 * @param eObject The diagram
	 * @param imageInfo An instance of the ImageInfo data interface
	 */
	public void generateJPEGImage(EObject eObject, ImageInfo imageInfo){
		try{
			// Objects that are not diagrams are ignored. Failures are only printed, so the caller
			// gets no signal that no image was written.
			if(eObject instanceof Diagram){
				Diagram diagram = (Diagram)eObject;
				generateImage(diagram,imageInfo,ImageFileFormat.JPEG);
			}
		} catch (Exception e){
			System.out.println("UMLDiagram.generateJPEGImage: "+e);
			e.printStackTrace();
		}
	}

	/**
	 * Generates a JPG image for the diagram.
	 * @param eObject The diagram
	 * @param imageInfo An instance of the ImageInfo data interface
	 */
	public void generateJPGImage(EObject eObject, ImageInfo imageInfo){
		try{
			if(eObject instanceof Diagram){
				Diagram diagram = (Diagram)eObject;
				generateImage(diagram,imageInfo,ImageFileFormat.JPG);
			}
		} catch (Exception e){
			System.out.println("UMLDiagram.generateJPGImage: "+e);
			e.printStackTrace();
		}
	}

	/**
	 * Generates a GIF image for the diagram.
	 * @param eObject The diagram
	 * @param imageInfo An instance of the ImageInfo data interface
	 */
	public void generateGIFImage(EObject eObject, ImageInfo imageInfo){
		try{
			if(eObject instanceof Diagram){
				Diagram diagram = (Diagram)eObject;
				generateImage(diagram,imageInfo,ImageFileFormat.GIF);
			}
		} catch (Exception e){
			System.out.println("UMLDiagram.generateGIFImage: "+e);
			e.printStackTrace();
		}
	}

	/**
	 * Generates a BMP image for the diagram.
	 * @param eObject The diagram
	 * @param imageInfo An instance of the ImageInfo data interface
	 */
	public void generateBMPImage(EObject eObject, ImageInfo imageInfo){
		try{
			if(eObject instanceof Diagram){
				Diagram diagram = (Diagram)eObject;
				generateImage(diagram,imageInfo,ImageFileFormat.BMP);
			}
		} catch (Exception e){
			System.out.println("UMLDiagram.generateBMPImage: "+e);
			e.printStackTrace();
		}
	}

	/**
	 * Generates a SVG image for the diagram.
	 * @param eObject The diagram
	 * @param imageInfo An instance of the ImageInfo data interface
	 */
	public void generateSVGImage(EObject eObject, ImageInfo imageInfo){
		try{
			if(eObject instanceof org.eclipse.gmf.runtime.notation.Diagram){
				org.eclipse.gmf.runtime.notation.Diagram diagram = (org.eclipse.gmf.runtime.notation.Diagram)eObject;
				generateImage(diagram,imageInfo,ImageFileFormat.SVG);
			}
		} catch (Exception e){
			System.out.println("UMLDiagram.generateSVGImage: "+e);
			e.printStackTrace();
		}
	}


	/**
	 * Creates a collection of all Diagrams for a given Namespace.
	 * @param eObject The Namespace
	 * @return A collection of diagrams
	 */
	public static Iterator getDiagrams(EObject eObject) {
		IUMLDiagramHelper diagramHelper = UMLModeler.getUMLDiagramHelper();
		
		// The object must be a Namespace or ClassCastException is thrown. A null list from the
		// helper is returned as a null iterator, not an empty one.
		List diagramList = diagramHelper.getDiagrams((Namespace) eObject);
		if (diagramList == null){
			return null;
		}
		return diagramList.iterator();
	}

	/**
	 * Same as getDiagrams but limited to one diagram kind. This can also return null.
	 */
	public static Iterator getDiagramsOfType(EObject eObject, UMLDiagramKind diagramKind) {
		IUMLDiagramHelper diagramHelper = UMLModeler.getUMLDiagramHelper();
		
		List diagramList = diagramHelper.getDiagrams((Namespace) eObject, diagramKind);
		if (diagramList == null){
			return null;
		}
		return diagramList.iterator();
	}


}
