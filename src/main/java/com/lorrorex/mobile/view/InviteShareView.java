/*
 * Builds an invite screen whose QR code encodes a download link that carries the current user's
 * id, with the user's avatar or a default logo in the centre. The user id and avatar come from the
 * application's login info when it exists; otherwise only the id comes from LorrorexUtils. The
 * share label calls share, which opens a one-key share UI. The backup area calls openMain, which
 * sets the course type and broadcasts go_main_tabview.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.ImageUtils;
import com.lorrorex.mobile.util.LorrorexUtils;

/**
 * 邀请分享页面
 * 
 *
 */
public class InviteShareView extends LinearLayout {
	private BaseContentActivity activity;
	/**
	 * Stays 0 until the constructor fills it, and ends up in the QR link.
	 */
	private long userId = 0;
	/**
	 * Stays null when there is no login info, and is then passed as is to decodeBase64Image.
	 */
	private String userHeader=null;
	private View root;

	private ImageView qrView;
	private TextView shareView;
	private LinearLayout backupLayout;
    private LorrorexApplication app;

	public InviteShareView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		root = View.inflate(this.activity, R.layout.download_me, this);
		app = (LorrorexApplication) this.activity.getApplication();
		// Login info takes priority; otherwise only the user id comes from LorrorexUtils, and
		// userHeader stays null.
		if(app.getLoginInfo()!=null)
		{
			userId=app.getLoginInfo().getUserId();
			userHeader= app.getLoginInfo().getUserHeader();
		}else
		{
			userId = LorrorexUtils.getUserId(this.activity);
		}
		qrView = (ImageView) root.findViewById(R.id.qr_view);
		shareView = (TextView) root.findViewById(R.id.tv_share);
		
		// The bundled logo is decoded first and passed as the second argument of
		// decodeBase64Image, and the result is then rounded with radius 50.
		Bitmap icon = BitmapFactory.decodeResource(getResources(),  R.drawable.lorrorex_teacher_logo_small);
		icon = AppUtils.decodeBase64Image(userHeader,icon);
		icon = AppUtils.toRoundedCorners(icon, 50);
		
		// The user id is concatenated onto the link's query, so id 42 makes the link end with
		// userid=42. The QR image is 800 by 800 pixels.
		Bitmap qrImage = ImageUtils.createQrCodeWithLogo(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.mobile&userid=" + userId, 800, 800,
				icon);

		qrView.setImageBitmap(qrImage);
		backupLayout = (LinearLayout) root.findViewById(R.id.ll_backup);
		backupLayout.setOnClickListener(new BackupClickListener(this));
		shareView.setOnClickListener(new ShareClickListener(this));

	}

	/**
	 * Initialises the share SDK on every call, then sets the title, text, image, link, comment and
	 * site fields on a new OnekeyShare and shows it over the activity.
	 */
	protected void share() {

		ShareSDK.initSDK(activity);
		OnekeyShare oks = new OnekeyShare();
		// 标题
		oks.setTitle("分享应用");
		// 标题的网络链接
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.mobile");

		// 分享文本
		oks.setText("亲,我发现一个超酷炫的应用，请点击下载");
		// 分享网络图片
		oks.setImageUrl("http://share-assets.example/system/appshare/logo-for-share-student.png");

		// 分享链接
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.mobile");

		// 评论
		oks.setComment("哎哟不错哟！");
		// 网站名称
		oks.setSite(activity.getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.mobile");

		// 启动分享GUI
		oks.show(activity);
	}

	/**
	 * The application's course type is set to 3 before the go_main_tabview broadcast is sent.
	 */
	public void openMain() {
		Intent intent = new Intent("go_main_tabview");
        app.setCourseType(3);
		activity.sendBroadcast(intent);
	}

}
