package com.ibm.uspm.cda.utilities.jarloader;

import java.io.File;
import java.security.SecureClassLoader;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Extends SecureClassLoader class which allows
 * it to be a security-aware class loader.
 * </p>
 */
public class ZipInfoClassLoader extends SecureClassLoader {
	
	/**
	 * findClass searches this loader's zip, then the zips added by addZipFileToClassPath in the
	 * order added, then the system class loader. loadClass reaches findClass only after the parent
	 * fails.
	 */
	private ZipClasses zipClassTable;
	private Vector m_additionalZipFiles;

	/**
	 * Opens the zip file using the ZipClasses class
	 *
	 * @param zipFile  a zip file object
	 */
	public ZipInfoClassLoader(File zipFile) throws Exception{
		this(zipFile, ClassLoader.getSystemClassLoader());
	}	
	
	/**
	 * Opens the zip file using the ZipClasses class
	 * 
	 * @param zipFile  a zip file object
	 * @param parent  parent class loader
	 * @throws Exception
	 */
	public ZipInfoClassLoader(File zipFile, ClassLoader parent) throws Exception{
		super(parent);
		
		zipClassTable = new ZipClasses(zipFile.getAbsolutePath());
	}

	/**
	 * ClassLoader  uses this method to find the class.
	 * Calls the ZipClass's method getClassBytes to get the 
	 * array of bytes from the .class file.
	 * 
	 * @param className
	 * @throws ClassNotFoundException will happen if the class
	 * is not found.  Will look for other ZIP files and system loader 
	 * before giving up
	 */
	public Class findClass(final String className) throws ClassNotFoundException{ 

		byte[] classBytes = null;
		
		// Look in our zips first
		try {
			classBytes = zipClassTable.getClassBytes(className);
		} catch (Exception jie) {
			// Any failure here, an unknown name included, counts as not found.
			classBytes = null;
		}
		
		if (classBytes == null){
			if(m_additionalZipFiles != null){
				// Look at additional zip files
				Iterator iterator = m_additionalZipFiles.iterator();
				
				while(iterator.hasNext()){
					
					ZipInfoClassLoader currentClassLoader = (ZipInfoClassLoader)iterator.next();
	 
					// See if the supplied class loader will load the class
					try {
						classBytes = currentClassLoader.zipClassTable.getClassBytes(className);
					} catch (Exception jie) {
						classBytes = null;
					}
						
					if(classBytes != null)
						return defineClass(className, classBytes, 0, classBytes.length);
				}
			}

			// We will ask the system to give it a try
			return ClassLoader.getSystemClassLoader().loadClass(className);
		} else{
			return defineClass(className, classBytes, 0, classBytes.length);
		}
	}
	
	public void addZipFileToClassPath(File jarFile) throws Exception{
		
		// ClassLoader that will handle the new JAR/ZIP file
		ZipInfoClassLoader newClassLoader = new ZipInfoClassLoader(jarFile, null);
		
		// Create a vector if needed to hold our zip files
		if(m_additionalZipFiles == null)
			m_additionalZipFiles = new Vector();
		
		// -- List will be searched for JAR based on order in list
		m_additionalZipFiles.add(newClassLoader);
	}
}
