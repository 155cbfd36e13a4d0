// Stand-in for the modeling tool's UML diagram helper implementation. Diagrams are the
// notation Diagrams in a namespace's annotation contents; their kind is the one their
// UMLDiagramStyle names. The diagram renderer is not rebuilt: an image is a white canvas
// with a rectangle per node (at its absolute position) and a line per edge between nodes.
package com.ibm.xtools.modeler.ui;

import com.ibm.xtools.uml.ui.diagram.IUMLDiagramHelper;
import com.ibm.xtools.umlnotation.UMLDiagramKind;
import com.ibm.xtools.umlnotation.UMLDiagramStyle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Namespace;

/**
 * Lists diagrams by scanning each annotation's contents, and filters by kind so that a diagram
 * with no styled kind matches only a null kind. Rendering builds offscreen edit parts and collects
 * each node's absolute box. The canvas is at least 100 by 100 and grows to the farthest box edge
 * plus a 10-pixel margin. Edges are drawn centre to centre, and an edge is skipped when either end
 * has no recorded box. SVG is written as text, and other formats go through ImageIO. A failed
 * write, including a format with no ImageIO writer, surfaces as UncheckedIOException.
 */
final class UMLDiagramHelper implements IUMLDiagramHelper {

	private static final int MARGIN = 10;

	@Override
	public List<Diagram> getDiagrams(Namespace namespace) {
		List<Diagram> diagrams = new ArrayList<>();
		for (EAnnotation annotation : namespace.getEAnnotations()) {
			for (EObject content : annotation.getContents()) {
				if (content instanceof Diagram diagram) {
					diagrams.add(diagram);
				}
			}
		}
		return diagrams;
	}

	@Override
	public List<Diagram> getDiagrams(Namespace namespace, UMLDiagramKind kind) {
		List<Diagram> diagrams = new ArrayList<>();
		for (Diagram diagram : getDiagrams(namespace)) {
			if (kindOf(diagram) == kind) {
				diagrams.add(diagram);
			}
		}
		return diagrams;
	}

	/** The kind named by the diagram's UMLDiagramStyle (the last one with a kind), or null. */
	private static UMLDiagramKind kindOf(Diagram diagram) {
		UMLDiagramKind kind = null;
		for (Style style : diagram.getStyles()) {
			if (style instanceof UMLDiagramStyle umlStyle && umlStyle.getDiagramKind() != null) {
				kind = umlStyle.getDiagramKind();
			}
		}
		return kind;
	}

	@Override
	public void renderToImageFile(Diagram diagram, String fileName, ImageFileFormat format) {
		Map<View, Rectangle> boxes = new LinkedHashMap<>();
		for (EditPart part : OffscreenEditPartFactory.getInstance().createDiagramEditPart(diagram).getPrimaryEditParts()) {
			collectBoxes(part, boxes);
		}
		int width = 100;
		int height = 100;
		for (Rectangle box : boxes.values()) {
			width = Math.max(width, box.x + box.width + MARGIN);
			height = Math.max(height, box.y + box.height + MARGIN);
		}
		List<int[]> lines = new ArrayList<>();
		for (Edge edge : diagram.getEdges()) {
			Rectangle from = boxes.get(edge.getSource());
			Rectangle to = boxes.get(edge.getTarget());
			if (from != null && to != null) {
				lines.add(new int[] { from.x + from.width / 2, from.y + from.height / 2,
						to.x + to.width / 2, to.y + to.height / 2 });
			}
		}
		try {
			if (format == ImageFileFormat.SVG) {
				writeSvg(fileName, width, height, boxes.values(), lines);
			} else {
				writeRaster(fileName, format, width, height, boxes.values(), lines);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write " + fileName, e);
		}
	}

	/** Records the absolute box of each node edit part, walking nested parts too. */
	private static void collectBoxes(EditPart part, Map<View, Rectangle> boxes) {
		if (part instanceof NodeEditPart node && node.getModel() instanceof View view) {
			Rectangle bounds = node.getFigure().getBounds();
			Point origin = new Point(bounds.x, bounds.y);
			node.getFigure().translateToAbsolute(origin);
			boxes.put(view, new Rectangle(origin.x, origin.y, bounds.width, bounds.height));
		}
		for (EditPart child : part.getChildren()) {
			collectBoxes(child, boxes);
		}
	}

	private static void writeRaster(String fileName, ImageFileFormat format, int width, int height,
			Iterable<Rectangle> boxes, List<int[]> lines) throws IOException {
		// RGB without alpha, which the JPEG and BMP writers need.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
			g.setColor(Color.BLACK);
			for (Rectangle box : boxes) {
				g.drawRect(box.x, box.y, box.width, box.height);
			}
			for (int[] line : lines) {
				g.drawLine(line[0], line[1], line[2], line[3]);
			}
		} finally {
			g.dispose();
		}
		try (OutputStream out = Files.newOutputStream(Paths.get(fileName))) {
			if (!ImageIO.write(image, format.getImageIOName(), out)) {
				throw new IOException("No image writer for " + format);
			}
		}
	}

	private static void writeSvg(String fileName, int width, int height, Iterable<Rectangle> boxes,
			List<int[]> lines) throws IOException {
		StringBuilder svg = new StringBuilder();
		svg.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		svg.append(String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\""
				+ " viewBox=\"0 0 %d %d\">%n", width, height, width, height));
		svg.append("  <rect x=\"0\" y=\"0\" width=\"100%\" height=\"100%\" fill=\"white\"/>\n");
		for (Rectangle box : boxes) {
			svg.append(String.format("  <rect x=\"%d\" y=\"%d\" width=\"%d\" height=\"%d\" fill=\"none\""
					+ " stroke=\"black\"/>%n", box.x, box.y, box.width, box.height));
		}
		for (int[] line : lines) {
			svg.append(String.format("  <line x1=\"%d\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"black\"/>%n",
					line[0], line[1], line[2], line[3]));
		}
		svg.append("</svg>\n");
		Files.writeString(Paths.get(fileName), svg, StandardCharsets.UTF_8);
	}
}
