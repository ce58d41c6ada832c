/*
 * Pins the common utilities to known outputs: MD5 and FNV hashes of fixed inputs, a gzip round
 * trip, pinyin spelling, and image cropping and scaling on a blank 40 by 30 PNG.
 */
package com.lorrorex.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;

public class CommonUtilTest {

	@Test
	public void hashesKnownInputs() {
		// The expected value is the standard MD5 digest of "abc" as lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.MD5String("abc"));
		// This digest starts with zeros, so the check also requires leading zero digits to be kept
		// in the 32-character output.
		assertEquals("0000000018e6137ac2caab16074784a6", MD5Util.MD5String("jk8ssl"));
		byte[] a = "a".getBytes(StandardCharsets.US_ASCII);
		FNV fnv = new FNV();
		assertEquals(new BigInteger("050c5d7e", 16), fnv.fnv132(a));
		assertEquals(new BigInteger("e40c292c", 16), fnv.fnv1a32(a));
		assertEquals(new BigInteger("af63dc4c8601ec8c", 16), fnv.fnv1a64(a));
	}

	@Test
	public void gzipRoundTrip() throws Exception {
		byte[] data = "课程 course 课程 course 课程 course".getBytes(StandardCharsets.UTF_8);
		byte[] packed = GzipUtils.getInstance().compress(data);
		// Mixed Chinese and ASCII text must come back byte for byte after compress and uncompress.
		assertArrayEquals(data, GzipUtils.uncompress(new ByteArrayInputStream(packed)));
	}

	@Test
	public void spellsPinyin() {
		assertEquals("BJ", PinYinUtil.getFirstSpell("北京"));
		// Latin letters and digits pass through unchanged after the uppercase syllables.
		assertEquals("BEIJINGa1", PinYinUtil.getFullSpell("北京a1"));
	}

	@Test
	public void cutsAndCompressesImages() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		// The cut starts at x 35 with width 20, past the image's 40-pixel width, yet the
		// assertions below expect a 20 by 10 result.
		BufferedImage cut = ImageIO.read(new ByteArrayInputStream(ImageCutUtils.cutImage(png.toByteArray(), 35, 5, 20, 10)));
		assertEquals(20, cut.getWidth());
		assertEquals(10, cut.getHeight());
		BufferedImage small = ImageIO.read(new ByteArrayInputStream(ImageCutUtils.compressPic(png.toByteArray(), 20, 20, true)));
		assertEquals(20, small.getWidth());
		// Scaling 40 by 30 into a 20 by 20 box with the flag set keeps the 4:3 ratio: width 20,
		// and height 30 × 20 / 40 = 15.
		assertEquals(15, small.getHeight());
	}
}
