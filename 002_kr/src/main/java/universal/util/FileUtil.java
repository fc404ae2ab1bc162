/*
 * Static helpers over java.io for parsing path strings, checking existence, deleting, creating
 * directories, reading and writing whole files, and copying in chunks. Each method opens and
 * closes its own streams, except the copyStream overloads, which leave both streams to the caller.
 * The methods share no state.
 */
package universal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class FileUtil {

	/**
	 * Takes the text after the last dot, so "a.tar.gz" yields "gz", and a name with no dot yields
	 * "".
	 */
	public static String getFileExtension(String fullFileName)throws Exception{
		String ret = "";
		int fileIndex = fullFileName.lastIndexOf(".");
		if(fileIndex != -1){
			ret = fullFileName.substring(fileIndex + 1);
		}
		return ret;
	}
	
	public static int getFileSize(String fileName)throws Exception{
		try(FileInputStream fis = new FileInputStream(fileName);){
			return fis.available();
		}
	}
	
	public static boolean isFile(String name)throws Exception{
		File f = new File(name);
		return f.exists();
	}
	
	public static boolean fileDel(String name)throws Exception{
		File f = new File(name);
		boolean deleteflag = false;
		
		if(f.exists()){
			deleteflag =  f.delete();
		}
		
		return deleteflag; 
	}
	
	/**
	 * Recurses depth-first so children go before their directory, because File.delete fails on a
	 * non-empty directory; only the top-level delete decides the result.
	 */
	public static boolean deleteFile(String delTarget){
		File delDir= new File(delTarget);
		
		if(delDir.isDirectory()){
			File[] allFiles = delDir.listFiles();
			for(File delAllDir : allFiles){
				deleteFile(delAllDir.getAbsolutePath());
			}
		}
		
		return delDir.delete();
	}
	/**
	 * Returns true only if the path already existed. When doMkDir creates it, the result is still
	 * false, and a failed creation throws from mkDir.
	 */
	public static boolean isDir(boolean doMkDir, String dirName)throws Exception{
		File f = new File(dirName);
		boolean ret = false;
		if(!f.exists()){
			if(doMkDir){
				mkDir(dirName);
			}
		}else{
			ret = true;
		}
		return ret;
	}
	
	public static void mkDir(String dirName)throws Exception{
		File f = new File(dirName);
		// mkdirs also returns false when the directory already exists, so that case throws too.
		if(!f.mkdirs()){
			throw new Exception();
		}
	}
	
	public static void makeFile(String data, String fullFileName) throws Exception{
		try(FileOutputStream fos = new FileOutputStream(fullFileName);){
			fos.write(data.getBytes(), 0, data.getBytes().length);
		}
	}
	
	public static void makeFileObject(String data, String fullFileName) throws Exception{
		try(
				FileOutputStream fos = new FileOutputStream(fullFileName)
				){
			// Writes a Java serialization stream of the String, not raw text, so the file can only
			// be read back through ObjectInputStream.
			try(ObjectOutputStream oos = new ObjectOutputStream(fos);){
				oos.writeObject(data);
			}
		}
	}
	public static void makeFileByte(byte[] data, String fileNameDesc) throws Exception{
		try{
			try(FileOutputStream fos = new FileOutputStream(fileNameDesc);){
				fos.write(data, 0, data.length);
			}
		}catch (Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}
	/**
	 * Writes only the first writeLength bytes; with append true, they go after the existing
	 * content instead of replacing it.
	 */
	public static void makeFileByte(byte[] data, String fileNameDesc, boolean append, int writeLength) throws Exception{
		try{
			try(FileOutputStream fos = new FileOutputStream(fileNameDesc, append);){
				fos.write(data, 0, writeLength);
			}
		}catch (Exception ex){
			ex.printStackTrace();
			throw ex;
		}
	}
	public static byte[] readFileByte(String fullFileName) throws Exception {
		byte[] buffer;
		try (FileInputStream fis = new FileInputStream(fullFileName);){
			// The buffer is sized from available() and filled by a single read call.
			buffer = new byte[fis.available()];
			fis.read(buffer);
			return buffer;
		}
	}
	
	/**
	 * Copies in 4096-byte chunks until read returns -1; neither stream is flushed or closed here.
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        int len;
        while( (len = in.read(buf)) != -1 ) {
            out.write(buf, 0, len);
        }
    }
    
    public static void NPROCopyFile(String fileNameSrc, String fileNameDesc) throws Exception {
    	try(FileInputStream fis = new FileInputStream(fileNameSrc);){
    		try(FileOutputStream fos = new FileOutputStream(fileNameDesc)){
    			int readcount = 0;
    			byte[] buffer = new byte[256];

    			while((readcount = fis.read(buffer)) != -1){
    				fos.write(buffer, 0, readcount);
    				System.out.println("file read byte number = " + readcount);
    			}
    		}
    	}
    }
    
    public static void copyStream(Reader in, Writer out) throws IOException {
        char[] buf = new char[4096];
        int len;
        while( (len = in.read(buf)) != -1 ) {
            out.write(buf, 0, len);
        }
    }

    public static void copyStream(InputStream in, Writer out) throws IOException {
        byte[] buf1 = new byte[4096];
        char[] buf2 = new char[4096];
        int len;
        while( (len = in.read(buf1)) != -1 ) {
            for(int i = 0; i < len; i++) {
                // Masking with 0xFF maps each byte to a char from 0 to 255, so byte -61 becomes
                // U+00C3 instead of a negative value.
                buf2[i] = (char)(buf1[i] & 0xFF);
            }
            out.write(buf2, 0, len);
        }
    }

    public static void copyStream(Reader in, OutputStream out) throws IOException {
        char[] buf1 = new char[4096];
        byte[] buf2 = new byte[4096];
        int len;
        while( (len = in.read(buf1)) != -1 ) {
            for(int i = 0; i < len; i++) {
                // Keeps only the low 8 bits of each char, so U+00E9 becomes 0xE9 while U+20AC
                // becomes 0xAC.
                buf2[i] = (byte)buf1[i];
            }
            out.write(buf2, 0, len);
        }
    }
    
    public static String getFileName(String fullFileName)throws Exception{
		String ret = "";
		// With backslashes turned into slashes, one lookup serves both separator styles; a path
		// with no separator, such as "a.txt", returns "".
		fullFileName = fullFileName.replace("\\", "/");
		int fileIndexStart = fullFileName.lastIndexOf("/");
		if(fileIndexStart != -1){
			ret = fullFileName.substring(fileIndexStart + 1);
		}
		return ret;
	}
}
