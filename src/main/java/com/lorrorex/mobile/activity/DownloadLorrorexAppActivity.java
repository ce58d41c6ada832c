/*
 * Shows a QR code that lets the user download the teacher app. onCreate resolves the user id and
 * builds an 800 by 800 code with a small logo through ImageUtils.createQrCodeWithLogo, encoding a
 * fixed address with the id added as a query parameter, and shows it in the download image. The
 * back area and the image get their own listener classes. showDownloadDialog opens a dialog that
 * cannot be cancelled, whose buttons go to DismissDialogListener and OpenAppStoreListener, and
 * finishActivity closes the screen.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ImageUtils;
import com.lorrorex.mobile.util.LorrorexUtils;

public class DownloadLorrorexAppActivity extends Activity {

    private LinearLayout backLayout;

    private ImageView downloadButton;

    private LorrorexApplication app;

    private long userId = 0; // userId

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_lorrorex_app);
        this.app = (LorrorexApplication) this.getApplication();
        if (this.app.getLoginInfo() != null) {
            this.userId = this.app.getLoginInfo().getUserId();
        } else {
            this.userId = LorrorexUtils.getUserId(this);
        }
        // The id is copied to a final local before it is joined into the encoded text.
        final long uid = this.userId;
        this.backLayout = (LinearLayout) this.findViewById(R.id.ll_backup);
        this.downloadButton = (ImageView) this.findViewById(R.id.download_btn);
        // The logo is decoded from resources on each onCreate and drawn into the centre of the
        // code.
        final Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.lorrorex_teacher_logo_small);
        final Bitmap qrCodeBitmap = ImageUtils.createQrCodeWithLogo(
                "http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.android.teacher&userid=" + uid, 800, 800, logoBitmap);
        this.downloadButton.setImageBitmap(qrCodeBitmap);
        this.backLayout.setOnClickListener(new DownloadAppClickListener(this));
        this.downloadButton.setOnClickListener(new DownloadButtonClickListener(this));
    }

    /**
     * 显示下载对话框提示信息.
     * 
     */
    public void showDownloadDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载星课老师版");
        builder.setMessage("感谢您下载使用星课老师版.");

        builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.ok, new OpenAppStoreListener(this));

        final Dialog dialog = builder.create();
        // With cancelable set to false, neither the back key nor a tap outside closes the dialog;
        // only its two buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * finish current activity.
     */
    protected void finishActivity() {
        // Protected, so listener classes in this package can close the activity through it.
        this.finish();
    }
}
