/*
 * Fetches the version file that the update check reads from BackendServer and parses it with
 * VersionParser into a HeaderView. The version code must parse as a positive integer, and the
 * download link must end in ".apk".
 */
package com.lorrorex.mobile.update;

import static org.junit.Assert.*;

import com.lorrorex.mobile.widget.HeaderView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VersionParserTest {

	@Test
	public void readsTheVersionFileTheUpdateCheckFetches() throws Exception {
		BackendServer.start();
		InputStream in = new URL("http://files.edu-portal.example/system/apkandroid/latest_version.xml").openStream();
		HeaderView version = VersionParser.parse(in);
		in.close();
		assertTrue(Integer.parseInt(version.getVersionCode()) > 0);
		assertTrue(version.getDownloadUrl(), version.getDownloadUrl().endsWith(".apk"));
	}
}
