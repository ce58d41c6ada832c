/*
 * Full-screen, swipeable viewer for up to four pictures named in the launching intent's
 * comma-separated "path" extra. onCreate builds the image options and reads the screen size. It
 * then inflates the layout, finds the views and binds listeners, and reads the intent last, so the
 * gallery exists before its adapter is set. Each page first shows a thumbnail scaled to fit the
 * screen, while an ImageLoadTask fetches the full image in the background, caches it in bitmaps by
 * page index and redraws. The fields position and currentImageView are shared by the adapter and
 * the task and track the page built most recently.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ToastUtil;
import com.lorrorex.mobile.view.PhotoGallery;
import com.lorrorex.mobile.view.PhotoImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class PhotoPictureDetailActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	int position;
	PhotoImageView currentImageView;
	LinearLayout topLayout;
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Full-size images already fetched, one slot per page. A non-null slot means getView uses it
	 * directly and starts no further download. The array length equals the page cap, so every page
	 * index fits.
	 */
	protected Bitmap[] bitmaps = new Bitmap[MAX_IMAGES];
	private int totalCount;
	private String path = "";
	private LorrorexApplication app;
	private PhotoGallery gallery;
	private GalleryAdapter adapter;
	private Button backButton;
	private LinearLayout topParent ;
	private TextView titleView;
	private Button saveAsButton;

	private String[] imageUrls;
	private String[] thumbUrls;

	private Context context;
	private static final int MAX_IMAGES = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (LorrorexApplication) getApplication();
		context = getApplicationContext();
		// Thumbnail and full-image loads both use these options: a placeholder for empty URIs,
		// another image on failure, memory and disk caching, exact scaling, RGB_565 bitmaps and a
		// 300 ms fade-in.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
				.build();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		setContentView(R.layout.photopicturedetail_activity);

		initViews();

		bindListeners();

		loadIntentData();
	}

	private void initViews() {
		topParent = (LinearLayout)findViewById(R.id.photopicturedetail_top_parent);
		topLayout = (LinearLayout) findViewById(R.id.photopicturedetail_top);

		backButton = (Button) findViewById(R.id.photopicturedetail_back);

		titleView = (TextView) findViewById(R.id.photopicturedetail_title);

		saveAsButton = (Button) findViewById(R.id.photopicturedetail_saveas);

		gallery = (PhotoGallery) findViewById(R.id.photopicturedetail_gallery);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new PhotoPictureBackListener(this));
		saveAsButton.setOnClickListener(new PhotoPictureSaveListener(this));
		gallery.setOnItemClickListener(new PhotoPictureToggleListener(this));
		gallery.setOnItemSelectedListener(new PhotoPictureSelectionListener(this));
	}

	private void loadIntentData() {
		// The "path" extra must be present, because split on a null string throws
		// NullPointerException. "position" picks the opening page, and "totalcount" only feeds the
		// title.
		position = getIntent().getIntExtra("position", 0);
		totalCount = getIntent().getIntExtra("totalcount", 0);
		path = getIntent().getStringExtra("path");

		String[] paths = path.split(",");

		// At most MAX_IMAGES paths are used. For example, "a,b,c,d,e" splits into 5 parts and
		// count stays 4, while "a,b" gives 2.
		int count = MAX_IMAGES;

		if (paths.length <= MAX_IMAGES) {
			count = paths.length;
		}

		imageUrls = new String[count];
		thumbUrls = new String[count];

		for (int i = 0; i < count; i++) {
			imageUrls[i] = "http://media.edu-portal.example/image/10012/" + paths[i];
			thumbUrls[i] = "http://media.edu-portal.example/image/10017/" + paths[i];
		}

		updateTitle();

		adapter = new GalleryAdapter();
		gallery.setAdapter(adapter);
		gallery.setSelection(position);
	}

	final void updateTitle() {
		// Shows the one-based page over the intent's total: position 0 with totalcount 5 reads
		// "1/5". The total is not checked against the number of pages.
		titleView.setText((position + 1) + "/" + totalCount);
	}

	/**
	 * Returns the factor that fits the bitmap inside the screen while keeping its aspect ratio. On
	 * a 1080x1920 screen, a 600x400 bitmap gives a width scale of 1.8 and a height scale of 4.8,
	 * so 1.8 is used and the bitmap becomes 1080x720. Float.valueOf makes the divisions floating
	 * point rather than integer.
	 */
	private float computeScale(Bitmap bitmap) {
		float widthScale = screenWidth / Float.valueOf(bitmap.getWidth());
		float heightScale = screenHeight / Float.valueOf(bitmap.getHeight());
		return Math.min(widthScale, heightScale);
	}

	private class GalleryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object getItem(int position) {
			return imageUrls[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			PhotoImageView imageView;
			if (convertView == null) {
				// 对于Gallery内部的ImageView的属性设置
				imageView = new PhotoImageView(PhotoPictureDetailActivity.this);
				imageView.setLayoutParams(new Gallery.LayoutParams(screenWidth,
						screenHeight));
			} else {
				imageView = (PhotoImageView) convertView;
			}

			// These assignments must come before an ImageLoadTask is created, because the task
			// copies them in its field initialisers to know which page and view it belongs to.
			currentImageView = imageView;
			position = pos;
			Bitmap bitmap;

			// A cached full image is used as is. Otherwise the thumbnail is loaded synchronously,
			// falling back to the default drawable if that fails, and a background load of the
			// full image is started.
			if (bitmaps[pos] != null) {
				bitmap = bitmaps[pos];
			} else {
				bitmap = imageLoader.loadImageSync(thumbUrls[pos], displayOptions);
				if (bitmap == null) {
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
				}
				if (imageUrls[pos] != null) {
					ImageLoadTask task = new ImageLoadTask();
					task.execute(new String[] { imageUrls[pos] });
				}
			}

			float scale = computeScale(bitmap);

			int w = (int) (bitmap.getWidth() * scale);
			int h = (int) (bitmap.getHeight() * scale);

			Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

			imageView.setImageWidth(w);
			imageView.setImageHeight(h);
			imageView.setImageBitmap(finalBitmap);

			return imageView;
		}
	}

	/**
	 * Loads one full-size image off the UI thread and shows it on the page that started it.
	 * Because the AsyncTask is raw, the params and result are cast to String[] and Bitmap.
	 */
	private class ImageLoadTask extends AsyncTask {
		// The page and view this load belongs to, as getView set them before starting it.
		final int pagePosition = position;
		final PhotoImageView pageView = currentImageView;

		@Override
		protected Object doInBackground(Object... params) {
			return loadImage((String[]) params);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Object result) {
			showBitmap((Bitmap) result);
		}

		protected Bitmap loadImage(String... param) {
			Bitmap bitmap = imageLoader.loadImageSync(param[0],
					displayOptions);
			return bitmap;
		}

		protected void showBitmap(Bitmap bitmap) {
			// On failure the default drawable is cached for the page, so later getView calls show
			// it and never retry the download; the current view keeps its thumbnail.
			if (bitmap == null) {
				ToastUtil.show(context, "获取失败!",
						Toast.LENGTH_LONG, Gravity.CENTER);
				bitmaps[pagePosition] = BitmapFactory.decodeResource(
						getResources(), R.drawable.default_image);
			} else {
				// On success the image is cached, scaled to fit and put on the view captured when
				// the task was created, not on whatever currentImageView is now.
				// notifyDataSetChanged then rebuilds the pages, which now find the cached image.
				bitmaps[pagePosition] = bitmap;
				float scale = computeScale(bitmap);
				int w = (int) (bitmap.getWidth() * scale);
				int h = (int) (bitmap.getHeight() * scale);
				Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, w, h,
						true);

				pageView.setImageWidth(w);
				pageView.setImageHeight(h);
				pageView.setImageBitmap(finalBitmap);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
