/*
 * Pulls versionCode and downloadUrl out of an XML stream into a HeaderView in one pass over all
 * start tags; every other tag is skipped.
 */
package com.lorrorex.mobile.update;

import android.util.Xml;

import com.lorrorex.mobile.widget.HeaderView;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析 latest_version.xml：&lt;versionCode&gt; 为最新版本号，&lt;downloadUrl&gt; 为安装包地址。
 */
public class VersionParser {

	public static HeaderView parse(InputStream inputStream) throws Exception {
		HeaderView version = new HeaderView();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, "UTF-8");
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG) {
				if ("versionCode".equals(parser.getName())) {
					// nextText moves the parser to the element's end tag. A tag that appears twice
					// overwrites the earlier value, and a tag that never appears leaves null.
					version.setVersionCode(parser.nextText().trim());
				} else if ("downloadUrl".equals(parser.getName())) {
					version.setDownloadUrl(parser.nextText().trim());
				}
			}
			event = parser.next();
		}
		return version;
	}
}
