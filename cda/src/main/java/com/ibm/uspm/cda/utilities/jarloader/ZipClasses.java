package com.ibm.uspm.cda.utilities.jarloader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 
 * The ZipClasses class queries a ZIP file to see
 * which Java .class files it knows about.  It can
 * also lazy load the bytes that make up .class file.
 */
public class ZipClasses {

	class classData{
		public byte[] fBytes;
		public ZipEntry fZipEntry;
	}
	
	private static final String CLASS_EXT = ".class"; //$NON-NLS-1$
	// Create a cache of classes
	private Hashtable fClassBytesCache = new Hashtable();
	private String zipFileName;

	/**
	 * Opens the zip file and looks to all the
	 * files in the file to see if they are .class
	 * files. If they are a .class file a entry is
	 * put in the class bytes cache for that file.
	 * The lazy loader finds the bytes for the file
	 * if it finds a request for them.
	 * 
	 * @param zipFName  zip file (such as a JAR file)
	 * @throws Exception
	 */
	public ZipClasses(String zipFName) throws Exception {
		// save the filename for later
		zipFileName = zipFName;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(zipFileName);
			Enumeration zipEntries = zipFile.entries();
			while (zipEntries.hasMoreElements()) {
				ZipEntry ze = (ZipEntry) zipEntries.nextElement();
				// The suffix test is case-sensitive, so names ending in ".CLASS" are not listed.
				if (ze.getName().endsWith(CLASS_EXT)) {
					// turn the entry path into a class name
					String className = ze.getName();
					int index = className.lastIndexOf('.');
					// Entry path to binary name: "com/x/Outer$Inner.class" becomes
					// "com.x.Outer$Inner".
					className = className.substring(0, index).replace('/', '.');
					classData cData = new classData();
					// Bytes stay null until first requested. Later only the entry name is used,
					// because the ZipFile is closed when the constructor ends.
					cData.fBytes = null;
					cData.fZipEntry = ze;
					fClassBytesCache.put(className, cData);
				}
			}
		} catch (ZipException zipe) {
			throw new Exception("Zip format problems reading " + zipFileName + "\n" + zipe.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException ioe) {
			throw new Exception(ioe.getMessage());
		} catch (SecurityException se) {
			throw new Exception("Security problems reading " + zipFileName + "\n" + se.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			// Closed on success and failure alike; cacheClassBytes reopens the file by name.
			if (zipFile != null){
				try{
					zipFile.close();
				} catch (IOException ioe) {
				}
			}
		}
	}

	/**
	 * This method opens the zip file and looks for the 
	 * class bytes for the file classname that is passed
	 * in.
	 * 
	 * @param className
	 * @return well-formed Java .class file as an array of bytes
	 * @throws Exception
	 */
	public byte[] getClassBytes(String className) throws Exception {

		if (className == null)
			throw new Exception("supplied className to getClassBytes() was null"); //$NON-NLS-1$

		// check the cache the see if the class id there
		classData cd = (classData)fClassBytesCache.get(className);
		// Once loaded, bytes are kept for the life of this object, so a changed file on disk is
		// not read again.
		if (cd.fBytes == null) {
			// was not loaded so load it.
			cacheClassBytes(cd);
			if (cd.fBytes == null){
				throw new Exception("Unable to load class bytes for -> " + className); //$NON-NLS-1$
			}
			else{
				// add it to the cache
				fClassBytesCache.put(className, cd);
			}
		}
		
		return cd.fBytes;
	}

	/**
	 * This method uses the data from the constructor to find
	 * the .class file and creates an array of bytes for the 
	 * file and adds it to the cache.
	 * 
	 * @param cd
	 * @throws Exception
	 */
	private void cacheClassBytes(classData cd) throws Exception
	{
		ZipEntry zipentry = cd.fZipEntry;
		byte[] bytes = null;
		ZipInputStream zis = null;
		try {
			// Each load rescans the archive from the start, so cost grows with the entry's
			// position.
			FileInputStream fis = new FileInputStream(zipFileName);
			zis = new ZipInputStream(fis);
			String zename = zipentry.getName();
			ZipEntry nextEntry = null;
			// run though the zip file entries looking for a match
			while ((nextEntry = zis.getNextEntry()) != null) {
				if (zename.equals(nextEntry.getName())) {
					// match
					// read class bytes out of file
					bytes = zis.readAllBytes();
					cd.fBytes = bytes;
					break;
				}
			}
		} catch (IOException ioe) {
			throw new Exception(ioe.getMessage());
		} catch (ClassFormatError cfe) {
			throw new Exception(cfe.getMessage());
		} finally {
			if (zis != null){
				try{
					zis.close();
				} catch (IOException ioe) {
				}
			}
		}
		
		// If no entry matched, fBytes stays null and getClassBytes throws.
		return;
	}
}
