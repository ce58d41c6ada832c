/*
 * Compresses byte arrays into gzip format and inflates gzip streams back into byte arrays,
 * buffering all data in memory. compress is an instance method reached through the shared instance
 * from getInstance, while uncompress is static. Both wrap any failure in a plain Exception with a
 * fixed message.
 */
package com.lorrorex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GzipUtils {
	
	private final static Logger  logger = LoggerFactory.getLogger(GzipUtils.class);
	
	private static GzipUtils inst = null;
	
	/**
	 * 对byte数组进行gzip压缩
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public byte[] compress(byte[] data)throws Exception  {
		byte[] output = null;  
		GZIPOutputStream gzip = null;  
        ByteArrayOutputStream bos = null;
        try {  
        	bos =  new ByteArrayOutputStream();  
        	gzip = new GZIPOutputStream(bos);  
        	gzip.write(data);  
            gzip.flush();  
            // finish writes the rest of the deflated data and the gzip trailer; bos is read only
            // after this, since without the trailer the output would not decompress.
            gzip.finish();  
            gzip.close();  
            output = bos.toByteArray();  
		} catch (Exception e) {
			// The cause is logged here, then a new Exception carrying only a message is thrown; a
			// null data array also ends up here.
			logger.error("gzip压缩异常", e);
			throw new Exception("gzip压缩异常");
		} finally{
			try {
				if (gzip  != null) {
					gzip.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e2) {
				throw new Exception("gzip压缩关闭流异常");
			}
		}
		return output;  
	}
	
	/**
	 * 对输入流进行gzip解压缩
	 * 
	 * @param input
	 * @return 解压缩后的byte数组流   
	 * @throws Exception
	 */
	public static byte[] uncompress(InputStream input) throws Exception {
		byte[] output = null;  
		ByteArrayOutputStream bos = null;  
		GZIPInputStream gzip = null;  
		try {  
			gzip = new GZIPInputStream(input);  
        	bos = new ByteArrayOutputStream();  
        	byte[] buffer = new byte[1024*4];  
            int len;
            // Reads in 4 KiB chunks until read returns -1; input that is not gzip already fails in
            // the GZIPInputStream constructor, which reads the header.
            while((len = gzip.read(buffer)) != -1) {
           	 	bos.write(buffer, 0, len);  
            }  
            output = bos.toByteArray();  
		} catch (Exception e) {
			throw new Exception("gzip解压缩异常");
		} finally{
			try {
				if (gzip != null) {
					// Closing the GZIPInputStream also closes the caller's input stream.
					gzip.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e2) {
				throw new Exception("gzip解压缩关闭流异常");
			}
		}  
		return output;  
	}
	
	/**
	 * 获取GzipUtils实例
	 * @return
	 */
	public static GzipUtils getInstance() {
		// Created on the first call and reused by every later call.
		if (inst == null) {
			inst = new GzipUtils();
		}
		return inst;
	}
}
