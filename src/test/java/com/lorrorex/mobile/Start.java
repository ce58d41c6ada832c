/*
 * Runs a full start for a look at the first screen. It starts the backend, launches the home tab,
 * waits until the course list, org list and ad pager hold data, then idles one more second. After
 * that it prints the texts visible in the whole window and renders the decor view into an
 * ARGB_8888 bitmap saved as a PNG. Native graphics mode makes the saved pixels real drawing.
 */
package com.lorrorex.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.lorrorex.mobile.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's start (README): the backend replacement, then the launcher as the manifest names it, on a phone-sized
 * screen. Prints the text the first screen shows and writes a PNG of it (start.png, default target/start/home.png).
 * Not a test: surefire runs it only when named, {@code mvn -B -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		AppHost.startBackend();
		MainTabActivity main = AppHost.launch(0);
		Activity home = main.getCurrentActivity();
		// A list counts as loaded only once its adapter exists and has at least one row; the pager
		// only needs an adapter.
		AppHost.waitFor(() -> filled(home, R.id.list_course) && filled(home, R.id.list_org)
				&& ((ViewPager) home.findViewById(R.id.ad_viewpager)).getAdapter() != null);
		AppHost.idle(1000);
		View screen = main.getWindow().getDecorView();
		System.out.println("== " + main.getLocalClassName() + ", tab " + main.getTabHost().getCurrentTab() + ": "
				+ home.getLocalClassName());
		print(screen);
		// The start.png system property overrides the path. Parent directories are created first
		// so that a clean target directory works.
		File png = new File(System.getProperty("start.png", "target/start/home.png"));
		png.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(png)) {
			draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen: " + png.getAbsolutePath());
	}

	private static boolean filled(Activity activity, int listId) {
		ListView list = activity.findViewById(listId);
		// A list with no adapter yet counts as empty rather than failing.
		return list.getAdapter() != null && list.getAdapter().getCount() > 0;
	}

	/** Prints each TextView (and Button) with text that is at least half shown on the screen, in view tree order. */
	private static void print(View view) {
		Rect shown = new Rect();
		// A view hidden by itself or by a parent, or wholly off screen, is skipped together with
		// its subtree.
		if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
			return;
		}
		// Half shown means the visible height is at least half the laid-out height. A 40 px label
		// prints with 20 px visible (40 >= 40) but not with 19 px (38 < 40).
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && shown.height() * 2 >= view.getHeight()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}

	private static Bitmap draw(View view) {
		// The view must be laid out, since a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
