/*
 * Turns bitmaps or local image files into byte arrays and hands them to objects obtained from the
 * static ossClient, under keys image/<style>/<fileName> or image/<nicky>/<fileName>. configureOss
 * sets up the client and assigns the static bucket. uploadImageSizes, uploadLocalImage and
 * deleteImages call it first, while uploadImage relies on an earlier call. Each upload method
 * generates one file name and returns it, or "error" if a load or send step fails. ossClient,
 * bucket and pendingBitmap are static, so every instance shares them.
 */
package com.lorrorex.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;

import com.alibaba.a.a.b.c_2;

import java.util.Random;

import org.springframework.util.StringUtils;

public class ImageUploader 
{	
	public static com.alibaba.a.a.b.b_2 ossClient = c_2.a();
	public static com.alibaba.a.a.b.d.e bucket = null;
	
	static final String BUCKET_NAME = "61lexue";
	static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
	static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
	
	static final String IMAGE_DIR = "image";
	static final String JPG_SUFFIX = ".jpg";
	
	/**
	 * Holds the last bitmap given to uploadImageSizes, shared by all instances through the static
	 * field.
	 */
	static Bitmap pendingBitmap = null;
	
	public void configureOss(Context context)
	{
		// permitAll lifts StrictMode's checks on the calling thread, so work done on that thread
		// afterwards is no longer reported or blocked by it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
		ossClient.a(context);
		ossClient.b("oss-cn-beijing.aliyuncs.com");
		ossClient.a(com.alibaba.a.a.b.c.a_2.PRIVATE);
		ossClient.a(com.alibaba.a.a.b.c.b_2.ORIGIN_AKSK);
		ossClient.a(new CredentialProvider(this));
		ossClient.a(System.currentTimeMillis() / 1000);

		com.alibaba.a.a.b.c.c clientConfig = new com.alibaba.a.a.b.c.c();
		clientConfig.a(15000);
		clientConfig.b(15000);
		clientConfig.c(50);
		clientConfig.d(10);
		ossClient.a(clientConfig);

		// bucket is assigned last, after the client settings above; deleteImages uses this value
		// because it does not look the bucket up itself.
		bucket = ossClient.a(BUCKET_NAME);
	}
	
	/** 
	 * @param bitmap 上传的位图 
	 * @param nicky 存放的目录名
	 * @return 返回的图片名，与远程服务器的名称相同，上传失败时为"error"
	 */
	public String uploadImage(Bitmap bitmap, String nicky, Context context)
	{
		// The name is generated before the nicky check, so an empty or null nicky returns a fresh
		// name with nothing sent.
		String fileName = generateFileName();
		
		bucket = ossClient.a(BUCKET_NAME);
		if(!StringUtils.isEmpty(nicky))
		{
			StringBuffer fullName = new StringBuffer().append(IMAGE_DIR).append("/")
					.append(nicky).append("/").append(fileName);
			byte[] imageBytes = ImageUtils.toPngBytes(bitmap);
			
			com.alibaba.a.a.b.d.f object = ossClient.b(bucket, fullName.toString());
			object.a(imageBytes, "image/jpeg");
			
			try
			{
				object.r();
			} catch (com.alibaba.a.a.b.c.h e)
			{
				e.printStackTrace();
				fileName = "error";
			}
		}
		return fileName;
	}
	
	/** 
	 * @param bitmap 上传的位图 
	 * @param sizes 以","分隔的样式编号
	 * @return 返回的图片名，上传失败时为"error"
	 */
	public String uploadImageSizes(Bitmap bitmap, String sizes, Context context)
	{
		configureOss(context);
		
		pendingBitmap = bitmap;		// 将bitmap置为pending状态
		String fileName = generateFileName();
		
		bucket = ossClient.a(BUCKET_NAME);
		// sizes is a comma list of style numbers such as "1,3"; empty entries are skipped, and a
		// non-numeric one makes Integer.parseInt throw NumberFormatException out of the method.
		String[] styles = sizes.split(",");
		
		int counter = 0;
		for(String style : styles)	// 遍历
		{
			if(!StringUtils.isEmpty(style))
			{
				String size = AppConstants.getImageSize(Integer.parseInt(style));
				if(StringUtils.isEmpty(size))
				{
					// Size strings take the form width_height; an unknown style falls back to
					// 800_800, giving width 800 and height 800.
					size = "800_800";
				}
				String[] widhHeight = size.split("_");
				int width = Integer.parseInt(widhHeight[0]);
				int height = Integer.parseInt(widhHeight[1]);
				
				StringBuffer fullname = new StringBuffer().append(IMAGE_DIR).append("/")
						.append(style).append("/").append(fileName);
				// 将bitmap缩放到size指定的范围
				Bitmap scaledBitmap = ImageUtils.scaleBitmap(pendingBitmap, width, height, 
						styles.length, true, counter++);
				byte[] imageBytes = ImageUtils.toPngBytes(scaledBitmap);
				
				com.alibaba.a.a.b.d.f object = ossClient.b(bucket, fullname.toString());
				object.a(imageBytes, "image/jpeg");
				
				try 
				{
					object.r();
				} 
				catch (com.alibaba.a.a.b.c.h e) 
				{
					e.printStackTrace();
					// A failure is printed and recorded in the return value, and the remaining
					// styles are still processed.
					fileName = "error";
				}
			}
		}
		return fileName;
	}
	
	/**
	 * 将本地图片上传到OSS
	 * @param filePath 图片路径
	 * @param sizes 以","分隔的样式编号
	 * @param context 上下文
	 * @return 返回的图片名，上传失败时为"error"
	 */
	public String uploadLocalImage(String filePath, String sizes, Context context)
	{
		configureOss(context);
		String fileName = generateFileName();
		bucket = ossClient.a("61lexue");
		
		String[] styles = sizes.split(",");
		for(String style : styles)
		{
			if(!StringUtils.isEmpty(style))
			{
				String size = AppConstants.getImageSize(Integer.parseInt(style));
				if(StringUtils.isEmpty(size))
				{
					// Unlike uploadImageSizes, the fallback size comes from
					// AppConstants.getImageSize(-1).
					size = AppConstants.getImageSize(-1);
				}
				String[] wh = size.split("_");
				int width = Integer.parseInt(wh[0]);
				int height = Integer.parseInt(wh[1]);
				
				StringBuffer fullName = new StringBuffer().append(IMAGE_DIR).append("/")
						.append(style).append("/").append(fileName);
				// 按需要大小加载本地图片
				Bitmap innerBitmap = ImageUtils.loadScaledBitmap(filePath, width, height);
				// If the file cannot be loaded at this size, the result becomes "error" and the
				// loop moves on to the next style.
				if(innerBitmap == null)
				{
					fileName = "error";
					continue;
				}
				// 读取图片的旋转角度，并旋转回正确方向
				int degree = ImageUtils.getExifRotation(filePath);
				if(degree != 0)
				{
					innerBitmap = ImageUtils.rotateBitmap(innerBitmap, degree);
				}
				// 转成byte数组
				byte[] imageBytes = ImageUtils.toPngBytes(innerBitmap);
				
				com.alibaba.a.a.b.d.f object = ossClient.b(bucket, fullName.toString());
				object.a(imageBytes, "image/jpeg");
				
				try 
				{
					object.r();
				} 
				catch (com.alibaba.a.a.b.c.h e) 
				{
					e.printStackTrace();
					fileName = "error";
				}
			}
		}
		return fileName;
	}
	
	public boolean deleteImages(String fileName, String sizes, Context context)
	{
		configureOss(context);
		// Unlike the upload methods, empty entries are not skipped here, so "1,,2" also builds the
		// key image//<fileName>.
		String[] styles = sizes.split(",");
		
		for(String style : styles)
		{
			StringBuffer fullName = new StringBuffer().append(IMAGE_DIR).append("/")
					.append(style).append("/").append(fileName);
			
			com.alibaba.a.a.b.d.f object = ossClient.b(bucket, fullName.toString());
			try 
			{
				object.l();
			} 
			catch (com.alibaba.a.a.b.c.h e) 
			{
				// Failures are only printed, and the loop continues with the next style.
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	/**
	 * Ends in .jpg; names from two calls in the same millisecond differ only in the 6 random
	 * characters, one of 36^6 = 2,176,782,336 combinations.
	 */
	private String generateFileName()		// timestamp + 6-length random string
	{
		StringBuffer buffer = new StringBuffer().append(System.currentTimeMillis())
				.append(randomString(6)).append(JPG_SUFFIX);
		
		return buffer.toString();
	}
	
	private String randomString(int count)
	{
		// 36 symbols, a-z then 0-9; each position draws one independently from a fresh Random.
		String TABLE = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer buffer = new StringBuffer();
		for(int i=0; i<count; i++)
		{
			buffer.append(TABLE.charAt(random.nextInt(TABLE.length())));
		}
		return buffer.toString();
	}
}
