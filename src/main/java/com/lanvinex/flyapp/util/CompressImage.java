/*
 * Static image helpers: downsample a file and save it as JPEG, crop a file to a centred square,
 * encode a bitmap as PNG bytes, and write bytes to a path. Both file loaders first decode bounds
 * only, derive a sample size from the megapixel count, then decode for real. compressImage feeds
 * the decoded bitmap to saveJPGE_After and recycles it afterwards, so only the path leaves the
 * method.
 */
package com.lanvinex.flyapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩类
 * 
 */
public class CompressImage {
	// 按采样率压缩图片，保持照片的高宽比例，并保存到目标路径
	public static String compressImage(String FromPath, String Topath) {
		String tmpPath = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bmp;
		options.inJustDecodeBounds = true;
		bmp = BitmapFactory.decodeFile(FromPath, options);
		options.inJustDecodeBounds = false;
		// The sample size is the square root of the pixel count in units of 1024*1024, truncated
		// and doubled. Example: 4000x3000 gives about 11.44, root 3.38, truncated 3, sample 6.
		// Under one such unit it gives 0, which is raised to 1.
		double b = Math.sqrt(options.outHeight * options.outWidth / 1024d / 1024d);
		int be = (int) (b) * 2;
		if (be <= 0)
			be = 1;// 最小为1
		options.inSampleSize = be;
		options.inPurgeable = true;
		options.inInputShareable = true;

		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(FromPath));
			// If decoding or saving throws, the catch below leaves tmpPath null; otherwise it
			// holds the target path.
			bmp = BitmapFactory.decodeStream(in, null, options);
			tmpPath = saveJPGE_After(bmp, Topath);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bmp != null && !bmp.isRecycled())
				bmp.recycle();
			bmp = null;
			System.gc();
		}
		return tmpPath;
	}

	// 把压缩后的图片保存到本地磁盘
	public static String saveJPGE_After(Bitmap bitmap, String Topath) {

		// Any existing file is replaced. Write errors are only logged, and Topath is returned even
		// if nothing was written.
		File file = new File(Topath);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Topath;
	}

	// 按采样率读取本地图片并裁剪为居中的正方形
	public static Bitmap getBitMapFromFile(String filename) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bmp = BitmapFactory.decodeFile(filename, options);
		options.inJustDecodeBounds = false;
		double size = (double) (options.outHeight * options.outWidth);
		double b = Math.sqrt(size / 1024d / 1024d);
		int be = (int) (b) * 2;
		if (be <= 0)
			be = 1;// 最小为1
		options.inSampleSize = be;
		try {
			// If decoding returns null, getHeight throws; the catch below logs it and the method
			// returns null.
			bmp = BitmapFactory.decodeFile(filename, options);
			int nHeight = bmp.getHeight();
			int nWidth = bmp.getWidth();
			Bitmap bm;
			// Example: a 300x500 portrait image is cut 100 pixels from the top into a 300x300
			// square.
			if (nWidth < nHeight) {
				int nin = (nHeight - nWidth) / 2;
				bm = Bitmap.createBitmap(bmp, 0, nin, nWidth, nWidth);
				bmp = bm;
			} else {
				int nin = (nWidth - nHeight) / 2;
				bm = Bitmap.createBitmap(bmp, nin, 0, nHeight, nHeight);
				bmp = bm;
			}
		} catch (OutOfMemoryError e) {
			// On error the return is whatever bmp held then: null or the uncropped sampled bitmap.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmp;
	}

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		byte[] By = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect here.
		bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
		By = baos.toByteArray();
		try {
			baos.close();
			baos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return By;
	}

	/**
	 * 将byte数组写入文件
	 * 
	 * @param path
	 * @param content
	 */
	public static String saveToSDCard(byte[] content, String path) {

		FileOutputStream fos = null;
		try {
			File file = new File(path);
			// Overwrites any existing file, and the parent directory must already exist. The path
			// is returned whether or not the write succeeded.
			fos = new FileOutputStream(file);
			fos.write(content);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

}
