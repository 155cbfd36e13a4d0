package com.ibm.uspm.cda.utilities.jarloader;

import java.security.SecureClassLoader;

/**
 * Loads class bytes from one jar through JarClassTable; the parent loader passed to the
 * constructor is asked first.
 */
public class JarInfoClassLoader extends SecureClassLoader {
    private JarClassTable fClassTable;

    /**
     * Create a JarInfo classloader using the given filename and set the parent to be the system classloader.
     * @param zipFile The Jar file to open.
     */
    public JarInfoClassLoader(String zipFile) throws JarInfoException {
	this(zipFile, ClassLoader.getSystemClassLoader());
    }
    public JarInfoClassLoader(String zipFile, ClassLoader cl) throws JarInfoException {
	super(cl);
	fClassTable = new JarClassTable(zipFile);
    }
    /**
     * Reached only after the parent loader fails to find the name. A JarInfoException and a
     * missing entry both end in ClassNotFoundException.
     */
    public Class findClass(String className) throws ClassNotFoundException {
	System.out.println("locating class -> " + className);	
	byte[] b = null;
	try {	
	    b = fClassTable.getClassBytes(className);
	}
	catch (JarInfoException jie) { }
	if (b == null) {
	    throw new ClassNotFoundException(className);
	}
	else {
	    return defineClass(className, b, 0, b.length);
	}
    }
}
