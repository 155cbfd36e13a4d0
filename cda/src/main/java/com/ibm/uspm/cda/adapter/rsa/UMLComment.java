package com.ibm.uspm.cda.adapter.rsa;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.uml2.uml.Comment;

/**
 * This class offers utility methods for processing/using the Comment
 * stereotype URL.
 */
public class UMLComment {

    // ================================================================
    // Constants

    /** Fully qualified name for the UML2 URL Stereotype */
    public static final String STEREOTYPE_URL = "Default::URL";
    public static final String BLANK = "";
    private static final String FILE_PROTOCOL = "file";
    private static final String SCHEME_WKSPACE = "platform";

    // ================================================================
    // Implementation code

    /**
     * This method dispatches the properly formated path for a UML Comment.
     */
    public String getUrlAsPath(EObject thisObject){
        
        // An empty string is returned when the object is not a Comment or lacks the URL
        // stereotype.
        String osPath = BLANK;

        if (thisObject instanceof Comment) {

            Comment comment = (Comment) thisObject;

            // The stereotype is looked up by its qualified name, so a stereotype applied under
            // another name is not found.
            Object stereotype = comment.getAppliedStereotype(STEREOTYPE_URL);
            
            if (stereotype == null){
                return osPath;
            }
            
            // Base folder for the relative resolution process (see below).
            // Stays an empty path if the model location can't be resolved.

            IPath location = new Path(BLANK);

            // A comment with no resource keeps the empty base folder, so relative bodies stay
            // relative.
            if (comment.eResource() != null) {
                URI uri = comment.eResource().getURI();

                try {
                    // Decoding first turns escapes such as %20 into plain characters before
                    // resolving. Dropping the last segment leaves the model's folder, e.g.
                    // /ws/proj/m.emx gives /ws/proj.
                    URL eObjectURL = new URL(URI.decode(uri.toString()));
                    String nonUNICODEEObjectURLFile = 
                        FileLocator.resolve(eObjectURL).getFile();
                    location = 
                        new Path(nonUNICODEEObjectURLFile).removeLastSegments(1);
                } catch (Exception e) {
                    // The location can't be resolved; keep the empty path.
                }
            }

            // A comment with no body gives an empty string.
            String body = comment.getBody();
            if (body == null) {
                return osPath;
            }

            try {

                // Check first to see if this URI is for Eclipse's resource
                // platform (workspace).  If it is, don't try to resolve it;
                // treat it as a relative reference to the workspace
                // (as we would with a Relative File URI).
                
                int iCol = body.indexOf(':');
                // The scheme test ignores case, so "PLATFORM:" is also routed to the relative-path
                // handling.
                if (iCol != -1){
                    String URIScheme = body.substring(0, iCol);
                    if (SCHEME_WKSPACE.equalsIgnoreCase(URIScheme)){
                        // Just cause the following try block to fail.
                        throw new MalformedURLException();
                    }
                }

                URL url = new URL(body);
                if (FILE_PROTOCOL.equalsIgnoreCase(url.getProtocol())){
                        
                    // The incoming file is expected to be a properly formatted
                    // Eclipse .file URL (defined by java.io.File and 
                    // org.eclipse.core.runtime.Path).
                    //
                    // This means:
                    //    The protocol (i.e. for .file, "file:") must be 
                    //    lowercase, and the rest of the path string must be
                    //    UNIX like (i.e. instead of "C:\topFolder\file2\..." it
                    //    should be "C:/topFolder/file2/...").

                    IPath path = new Path(body.substring(
                        FILE_PROTOCOL.length()+1));
                    
                    // Now that the syntax is normal, convert it to an
                    // OS-specific path string.

                    osPath = path.toOSString();
                    // A leading slash before a drive letter, or the first of two leading slashes,
                    // is removed from the OS path, e.g. "file:/C:/dir/a.txt" gives "/C:/dir/a.txt"
                    // and "file:///dir/a.txt" gives "//dir/a.txt" before this step.
                    if (osPath.startsWith("/") && (osPath.indexOf(':') == 2 || osPath.startsWith("//"))){
                        osPath = osPath.substring(1);
                    }

                }
                else {
                    // Any protocol other than file, such as http, is returned in its external form
                    // without change.
                    osPath = url.toExternalForm();
                }
            } catch (MalformedURLException mue) {

                // The URL in the stereotype property was not a well formed
                // URL, so it is treated as a relative file path.
                // Relative paths are relative to the directory containing the
                // model file the comment is defined in.

                URIConverter converter = comment.eResource() == null ? null :
                    comment.eResource().getResourceSet().getURIConverter();
                URI inputURI = URI.createURI(body);
                // Normalizing applies the resource set's URI mappings before the file check.
                URI uri = converter == null ? inputURI : converter.normalize(inputURI);

                String f = null;
                if (uri.isFile()) {
                    f = uri.toFileString();
                } else {
                    try {
                        URL eObjectURL = new URL(URI.decode(uri.toString()));
                        String nonUNICODEEObjectURLFile = 
                            FileLocator.resolve(eObjectURL).getFile();
                        f = nonUNICODEEObjectURLFile;
                    } catch (Exception e) {
                        // If the URI can't be resolved to a local file, its raw string is used as
                        // the path.
                        f = uri.toString();
                    }
                }
                IPath path = new Path(f);
                // Relative paths are joined to the model's folder, e.g. "docs/a.txt" under
                // /ws/proj gives /ws/proj/docs/a.txt.
                if (!path.isAbsolute()) {
                    path = location.append(path);
                }
                osPath = path.toOSString();
            }
        }
        return osPath;
    }

}
