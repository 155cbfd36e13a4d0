package com.ibm.uspm.cda.adapterinterfaces;

/**
* This interface provides the capability to support view mode stored attribute retrievals.
* <P>
* Internally CDA has the capability to render itself in different formats. Most often these formats
* are the user's desired format. However, in some circumstances, CDA must get stored attribute
* values that are usually of a different format. Because that format is unexpected to the user these 
* stored attribute values are able to be in a different format.
*/
public interface IRenderableAdapterObject {
    /**
     * Use this method to create a stored attribute file. If any of the parameters are null,
     * the values are used from your Open Image or Open Document method call and the defaults
     * being used correspond to the type trying to get the file retrieval.
     * 
     * @param renderingFormat This is the render format.
     * @param filename This is the file name for your file render.
     * @param codepage This parameter is used for localization. If you pass in null, the default
     * CDA repository codepage is used.
     * @return This method returns the actual file name used.
     */
    String renderToFile(int renderingFormat, String filename, String codepage);
}
