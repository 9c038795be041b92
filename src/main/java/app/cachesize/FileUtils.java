/*
 * Static helpers for the hot-update flow: they unpack zip archives into a directory, read whole
 * files or the packaged bundle asset as strings, copy and delete files and folders, and check
 * whether the system downloads provider is enabled. Both unzip methods use the same loop, which
 * checks each entry with isInside and skips any entry whose canonical path leaves the target
 * directory. Most methods catch IOException, print the stack trace and return an empty string or
 * nothing, so callers see a failure only as empty or partial output. copyFile instead passes
 * IOException on to its caller.
 */
package app.cachesize;

import android.content.Context;
import android.os.Build;

import app.util.GatedLog;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

	/**
	 * Compares canonical paths, so '..' segments and symbolic links are resolved first. A
	 * separator is appended to the base so that /a/b does not count /a/bc as inside. For base
	 * /a/b, the target /a/b/c/../d resolves to /a/b/d and returns true, while /a/b/../x resolves
	 * to /a/x and returns false.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Unpacks the archive at Constants.PATCH_ZIP_PATH into dir and overwrites existing files. An
	 * IOException partway through stops the loop but still reaches the close call, so the entries
	 * already written stay in place.
	 */
	public static void extractZip(String dir){
		ZipEntry zipEntry;
		try {
			ZipInputStream inZip = new ZipInputStream(new FileInputStream(Constants.PATCH_ZIP_PATH));
			try {
				File base = new File(dir + File.separator);
				while ((zipEntry = inZip.getNextEntry()) != null) {
					String szName = zipEntry.getName();
					if (zipEntry.isDirectory()) {
						// Directory entry names end in a slash, which is stripped first, so the
						// entry 'res/' becomes the folder dir/res.
						szName = szName.substring(0, szName.length() - 1);
						File folder = new File(dir + File.separator + szName);
						if (!isInside(base, folder)) {
							continue;
						}
						folder.mkdirs();
					} else {
						File file = new File(dir + File.separator + szName);
						if (!isInside(base, file)) {
							continue;
						}
						// Parent folders are not created here. A file entry only succeeds if its
						// folder already exists or came earlier in the archive; otherwise
						// createNewFile throws and extraction stops.
						file.createNewFile();
						FileOutputStream out = new FileOutputStream(file);
						try {
							int len;
							byte[] buffer = new byte[1024];
							// read returns -1 at the end of the current entry, not of the whole
							// archive, so this loop copies exactly one entry before getNextEntry
							// moves on.
							while ((len = inZip.read(buffer)) != -1) {
								out.write(buffer, 0, len);
								out.flush();
							}
						} finally {
							out.close();
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			inZip.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解压缩到指定目录
	 *
	 * @param szZipFileName	要加压缩的文件
	 * @param strPath	要加压缩到的目录
	 * @param szPath	未使用
	 */
	public static void unzipFile(String szZipFileName, String szPath, String strPath) {
		// Creates the target directory first and returns without extracting if that fails. After
		// that it extracts like extractZip, but from szZipFileName into strPath.
		File wxPatchDir = new File(strPath);
		boolean wxPatchPathIs = false;
		if (! wxPatchDir.exists()) {
			wxPatchPathIs = wxPatchDir.mkdirs();

			if (wxPatchPathIs){
				GatedLog.debug("FileUtils", "Create \"" + wxPatchDir + "\" success!");
			}else{
				GatedLog.debug("FileUtils", "Create \"" + wxPatchDir + "\" fail!");
				return;
			}
		}else{
			GatedLog.debug("FileUtils", "Create \"" + wxPatchDir + "\" success!");
		}
		ZipEntry zipEntry;
		try {
			ZipInputStream inZip = new ZipInputStream(new FileInputStream(szZipFileName));
			try {
				File base = new File(strPath + File.separator);
				while ((zipEntry = inZip.getNextEntry()) != null) {
					String szName = zipEntry.getName();
					if (zipEntry.isDirectory()) {
						szName = szName.substring(0, szName.length() - 1);
						File folder = new File(strPath + File.separator + szName);
						if (!isInside(base, folder)) {
							continue;
						}
						folder.mkdirs();
					} else {
						File file = new File(strPath + File.separator + szName);
						if (!isInside(base, file)) {
							continue;
						}
						file.createNewFile();
						FileOutputStream out = new FileOutputStream(file);
						try {
							int len;
							byte[] buffer = new byte[1024];
							while ((len = inZip.read(buffer)) != -1) {
								out.write(buffer, 0, len);
								out.flush();
							}
						} finally {
							out.close();
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			inZip.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readFileAsString(String path){
		String result = "";
		try{
			String encoding = "UTF-8";
			InputStream is = new FileInputStream(path);
			// The buffer is sized from available() and filled by one read, then decoded as UTF-8.
			int size = is.available();
			// byte 缓冲
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			result = new String(buffer, encoding);
		}catch (IOException ex){
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * FileReader decodes with the platform default charset, one char at a time. A missing or
	 * unreadable file yields an empty string.
	 */
	public static String readFileChars(String name){
		String result = "";
		try {
			FileReader reader = new FileReader(name);
			int tempChar = reader.read();
			StringBuilder contents = new StringBuilder();
			while (tempChar != -1) {
				contents.append((char)tempChar);
				tempChar = reader.read();
			}
			reader.close();
			result = contents.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Works depth-first because File.delete fails on a non-empty directory. For a plain file,
	 * listFiles returns null, which is treated as empty, so only the file itself is deleted.
	 */
	public static void deleteRecursive(String path){
		File file = new File(path);
		if (!file.exists()){return;}
		File[] items = file.listFiles();
		if (items == null) { items = new File[0]; }
		for (File item : items) {
			if (item.isDirectory()) {
				deleteRecursive(item.getAbsolutePath());
			} else {
				item.delete();
			}
		}
		file.delete();
	}

	public static String readAssetBundle(Context context){
		String result = "";
		try{
			String encoding = "UTF-8";
			//得到资源中的asset数据流
			InputStream in = context.getAssets().open("index.android.bundle");
			int length = in.available();
			byte [] buffer = new byte[length];
			in.read(buffer);
			in.close();
			result = new String(buffer, encoding);
		}catch (IOException ioe){
			ioe.printStackTrace();
		};
		return result;
	}

	public static void deleteFile(String fileName){
		File target = new File(fileName);
		if(target.exists()){
			target.delete();
		}
	}

	/**
	 * Copies only the direct children of sourcePath, byte by byte, into same-named files under
	 * newPath, and does not descend into subfolders. Names are appended directly to the path
	 * strings, so both paths must end with a separator.
	 */
	public static void copyDirectory(String sourcePath , String newPath) {
		File file = new File(sourcePath);
        if(!file.exists() || file.listFiles() == null ) return;
		for (File item : file.listFiles()) {
			File inputFile = new File(sourcePath + item.getName());
			File outputFile = new File(newPath + item.getName());
			DataOutputStream out = null;
			DataInputStream in = null;

			try {
				out = new DataOutputStream(new FileOutputStream(outputFile));
				in = new DataInputStream(new FileInputStream(inputFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// If the input fails to open, the output is already open and must be closed before
				// skipping to the next item. If the output fails, out is still null and
				// closeQuietly ignores it.
				closeQuietly(out);
				continue;
			}
			try {
				int val;
				while ((val = in.read()) != -1) {
					out.write(val);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Covers the case where copying threw before the explicit close calls in the try
				// block.
				closeQuietly(in);
				closeQuietly(out);
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only on Gingerbread or newer, and only when the downloads provider is in none
	 * of the three disabled states. If the package is missing, getApplicationEnabledSetting
	 * throws, which yields false.
	 */
	public static boolean isDownloadsEnabled(Context context) {
		try {
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				String pkgName="com.android.providers.downloads";
                if(context.getPackageManager().getApplicationEnabledSetting(pkgName) == context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED_USER){
                    return false;
                }
                if(context.getPackageManager().getApplicationEnabledSetting(pkgName) == context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED){
                    return false;               	
                }
                if(context.getPackageManager().getApplicationEnabledSetting(pkgName) == context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED){
                    return false;
                }
                return true;
		    }
		}catch(Exception ex){
			return false;
		}
	    return false;
	}

    /**
     * Makes sure dirPath exists, then streams oldPath to newPath in 1 KB chunks. If dirPath cannot
     * be created, it returns without copying and without an error.
     */
    public static void copyFile(String oldPath, String newPath, String dirPath) throws IOException{
        File oldfile =new File(oldPath);
        File newfile =new File(newPath);
		File dirfile = new File(dirPath);
        if (!dirfile.exists()){
            boolean result = dirfile.mkdirs();

            if (result){
				GatedLog.debug("FileUtils", "Create \"" + dirfile + "\" success!");
			}else{
				GatedLog.debug("FileUtils", "Create \"" + dirfile + "\" fail!");
				return ;
			}
        }else{
			GatedLog.debug("FileUtils", "Create \"" + dirfile + "\" success!");
		}
        
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
        	inputStream = new FileInputStream(oldfile);
        	outputStream= new FileOutputStream(newfile);
            byte[] buff = new byte[1024];
            int len;

            while ((len = inputStream.read(buff)) > 0){
                outputStream.write(buff, 0, len);
            }
        }finally{
              if (inputStream != null){
            	  inputStream.close();
              }
              if (outputStream!= null){
            	  outputStream.close();
              }
        }
    }
}
