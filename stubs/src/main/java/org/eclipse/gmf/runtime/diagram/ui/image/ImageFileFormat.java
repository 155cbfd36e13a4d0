// Stand-in for the GMF image file formats a diagram can be rendered to. Each raster format
// names the javax.imageio writer that writes it; SVG has none (it is written as text).
package org.eclipse.gmf.runtime.diagram.ui.image;

public enum ImageFileFormat {

	JPEG("jpeg"), JPG("jpeg"), GIF("gif"), BMP("bmp"), SVG(null), PNG("png");

	private final String imageIOName;

	ImageFileFormat(String imageIOName) {
		this.imageIOName = imageIOName;
	}

	/** The javax.imageio format name, or null for SVG. */
	public String getImageIOName() {
		return imageIOName;
	}
}
