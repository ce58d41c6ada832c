/*
 * Crops or resizes an image held as a byte array and re-encodes the result as JPEG bytes. Both
 * methods decode with ImageIO. They return null when the input is null, empty, or a format ImageIO
 * cannot read. Otherwise they build a new BufferedImage and write it to an in-memory stream.
 */
package com.lorrorex.common.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageCutUtils {

    /**
     * 剪切图片
     * 
     * @param filebt
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     * @throws IOException
     */
    public static byte[] cutImage(byte[] filebt, int x, int y, int width,
            int height) throws IOException {

        byte[] back = null;
        if (filebt != null && filebt.length > 0) {
            InputStream is = new ByteArrayInputStream(filebt);
            BufferedImage bi = ImageIO.read(is);
            if(bi != null && bi.getWidth() != -1){
	            int newheight = Math.min(height, bi.getHeight());
	            int newWidth = Math.min(width, bi.getWidth());
	            if(newheight <= 0){
	                newheight = bi.getHeight();
	            }
	            if(newWidth <= 0){
	                newWidth = bi.getWidth();
	            }
	            // The size is capped at the image size and a non-positive size means the full
	            // dimension; the origin is then clamped so the box stays inside. Example: an
	            // 800x600 image with x=700, y=-10, width=200, height=0 gives a 200x600 box at
	            // (600, 0).
	            int x1 = Math.min(Math.max(0, x), bi.getWidth()-newWidth);
	            int y1 = Math.min(Math.max(0, y), bi.getHeight()-newheight);
	            BufferedImage bi1 = bi.getSubimage(x1, y1, newWidth, newheight);
	            ByteArrayOutputStream out = new ByteArrayOutputStream();
	            ImageIO.write(bi1, "jpg", out);
	            back = out.toByteArray();
	            out.close();
            }
        }
        return back;
    }
    
    
    /**
     *保持原比例压缩，縮放至尺寸 <= wide或high<br>
     * 压缩图片，，<ul>
     * <li>如果keepRatio为true，縮放至尺寸 <= wide或high
     * <li>如果keepRatio为false，直接縮放至指定宽度
     * </ul>
     * @param filebt 图片
     * @param wide 宽度
     * @param high 高度
     * @param keepRatio 是否保持原比例
     */
    public static byte[] compressPic(byte[] filebt,int wide,int high,boolean keepRatio) throws IOException
    {
        byte[] back = null;
        if (filebt != null && filebt.length > 0) {
            InputStream is = new ByteArrayInputStream(filebt);
            BufferedImage img = ImageIO.read(is);
            if(img != null && img.getWidth(null) != -1){
                int newWide = img.getWidth();
                int newHigh = img.getHeight();
                if (keepRatio)
                {
                    // With keepRatio, the larger of the two shrink factors fits the image inside
                    // wide by high. Example: 1600x900 into 800x800 gives 2.0 and 1.125, so 2.0 is
                    // used and the result is 800x450. A factor of 1 or less keeps the original
                    // size, so images are never enlarged.
                    double wideratio = (double) img.getWidth() / wide;
                    double highratio = (double) img.getHeight() / high;
                    double ratio = wideratio > highratio ? wideratio : highratio;
                    if (ratio > 1)
                    {
                        newWide = (int) (img.getWidth() / ratio);
                        newHigh = (int) (img.getHeight() / ratio);
                    }

                }
                else
                {
                    // Without keepRatio the output is exactly wide by high, stretched if the
                    // proportions differ.
                    newWide = wide;
                    newHigh = high;
                }
                // The RGB canvas has no alpha channel, matching what the JPEG writer takes; the
                // smoothly scaled copy is painted onto it at the origin.
                BufferedImage bi = new BufferedImage(newWide, newHigh, BufferedImage.TYPE_INT_RGB);
                Image  data = img.getScaledInstance(newWide, newHigh,Image.SCALE_SMOOTH);
                
                bi.getGraphics().drawImage(data, 0, 0, null);
                
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(bi, "jpg", out);
                back = out.toByteArray();
                out.close();
            }
        }
        return back;
    }
}
