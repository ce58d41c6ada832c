/*
 * Lists the receipt status of every recipient of one notice and lets the current user submit their
 * own receipt. onCreate reads the notice id from the NOTICE_ID extra and requests the receipt list
 * with NotificationReplyListResponseHandler; bindAdapter shows receiptList through
 * ReplyReceiptAdapter. While binding rows, the adapter records the current user's receiptId and
 * disables the top button if that row is already receipted. submitReceipt posts the receipt
 * through a SubmitReceiptTask and, on success, reloads the list so the new state is drawn.
 */
package com.lorrorex.mobile.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.common.vo.org.OClassNoticeReceiptVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.DialogUtil;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NotificationReplyDetailActivity extends Activity {
	private LinearLayout backLayout;                  				  // 后退按钮
	private ReplyReceiptAdapter replyAdapter;                         //回执适配器
	ListView replyList;                       	  				      // 学生回执列表
	ProgressBar progressBar;                          				  //数据加载进度条
	TextView noDataText,retryText;                          		  //无数据提示、重试布局
	private Button rightButton,parentButton;                          //右边按钮、中间文本按钮
	private Context context;                                          //当前环境   
	private LorrorexApplication app;                                     //Application
	private int pageIndex = 0;                                        //默认从0开始
	private long userId = 0;                     					  //当前登录用户
	private long noticeId = 0;                                        //当前看的是哪个通知的学生列表     		
	private long receiptId = 0;                                       //当前用户在该通知中的回执ID，为0表示数据尚未加载
	/**
	 * Set only in getView when the current user's row is already receipted; nothing sets it back
	 * to false.
	 */
	private boolean receipted = false;                                //是否已经回执
	ArrayList<OClassNoticeReceiptVO> receiptList = new ArrayList<OClassNoticeReceiptVO>(); //回执列表
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (LorrorexApplication) this.getApplication();
		//获取用户标识
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else
		{
			userId = LorrorexUtils.getUserId(this);
		}
		
		Intent intent = getIntent();
		// The extra must be present: casting a missing value gives null, and unboxing it into the
		// long field throws.
		noticeId = (Long) intent.getSerializableExtra("NOTICE_ID");
		//初始化界面
		setContentView(R.layout.notification_reply_detail_activity);
		backLayout = (LinearLayout) findViewById(R.id.ll_backup);
		context = this;
		replyList = (ListView)findViewById(R.id.expandlist);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataText = (TextView) findViewById(R.id.no_data_view);
		retryText = (TextView) findViewById(R.id.retry);//网络异常时的重试
		parentButton = (Button) findViewById(R.id.parent_text);
		rightButton = (Button) findViewById(R.id.right_btn);
		
		loadReceipts();//加载通知回执
		backLayout.setOnClickListener(new NotificationReplyDetailBackListener(this));
		rightButton.setOnClickListener(new NotificationReplyDetailRetryListener(this));
		retryText.setOnClickListener(new NotificationReplyDetailReloadListener(this));
	}
	
	//回执
	protected void submitReceipt() {
		// receiptId stays 0 until getView has bound the current user's row, so a submit before
		// that only shows the wait message.
		if (receiptId == 0) {
			ToastUtil.show(context, "数据未加载完，请稍等", Toast.LENGTH_SHORT, 17);
			return;
		}
		// A new task is made for each submit, since an AsyncTask instance can be executed only
		// once.
		new SubmitReceiptTask().execute();//后台任务提交
	}
	
	/**
	 * The adapter wraps receiptList itself, not a copy, so it shows whatever that list holds.
	 */
	final void bindAdapter() {
		replyAdapter = new ReplyReceiptAdapter(context, receiptList);
		replyList.setAdapter(replyAdapter);
	}
	
	//加载通知回执列表
	final void loadReceipts(){
		// Also called after a successful submit, so the reloaded list redraws each row's state.
		HttpHelper.get("https://www.campus-app.example/org/notice/receipt/{noticeId}.do".replace("{noticeId}", noticeId+""),new NotificationReplyListResponseHandler(this));
	}

	//通知回执适配器
	class ReplyReceiptAdapter extends BaseAdapter {
		private LayoutInflater inflater;//布局装载器对象
		Context context;
		private ArrayList<OClassNoticeReceiptVO> receipts = new ArrayList<OClassNoticeReceiptVO>();
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		public ReplyReceiptAdapter(Context context, ArrayList<OClassNoticeReceiptVO> receipts) { 
			this.context = context;
			// Keeps the caller's list reference; getCount and getView read it directly, so a null
			// list would fail in size().
			this.receipts = receipts;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return receipts.size();
		}

		public Object getItem(int position) {
			return receipts.get(position);
		}

		public long getItemId(int position) {
			// Ids are row positions, not receipt ids.
			return position;
		}
        //学生列表展示（主要是学生的回执状态）
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Child views are inflated and cached only when no recycled row is given; recycled
			// rows reuse the ViewHolder stored in their tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.notification_reply_detail_item, null);
				holder = new ViewHolder();
				holder.studentNameText = (TextView) convertView.findViewById(R.id.student_item_name);
				holder.parentNameText = (TextView) convertView.findViewById(R.id.parent_item_name);
				holder.replyStateText = (TextView) convertView.findViewById(R.id.reply_state);
				holder.studentAvatar = (ImageView) convertView.findViewById(R.id.student_item_avatar);
				holder.callButton = (ImageView) convertView.findViewById(R.id.student_item_call);
				holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.line_divider);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			OClassNoticeReceiptVO vo = receipts.get(position);//遍历每一项
			// 如果当前用户是当前回执行的用户，那么可以回执
			if (vo.getUserId() == userId) {
				// Binding has a side effect here: the matching row fills receiptId, which
				// submitReceipt needs, and if that row is never bound receiptId stays 0.
				receiptId = vo.getId();
				if (vo.getReceipt() != null && vo.getReceipt() == true) {//当前用户已经回执
					receipted = true;
					//顶部只有一个回执按钮，当前用户已回执时将其置为不可用
					rightButton.setText("已回执");                //文字显示  
					// setBackground needs API 16, which is why getView carries the JELLY_BEAN
					// target annotation.
					rightButton.setBackground(context.getResources().getDrawable(R.drawable.custom_button_green));//回执按钮颜色
					rightButton.setEnabled(false);                //不可回执
				}	
			}
			//学生姓名
			holder.studentNameText.setText(vo.getBabyName()
					 != null ? vo.getBabyName()
					: "未知");
			holder.parentNameText.setText(new StringBuilder("家长: ")
				.append(vo.getUserName() != null ? vo.getUserName()
				: "未知").toString());
			
			// A null receipt flag counts as not receipted.
			if (vo.getReceipt() != null && vo.getReceipt()) {//该学生对应的用户已经回执（则显示为“已回执，绿色文字”）
				holder.replyStateText.setText("已回执");
				holder.replyStateText.setTextColor(NotificationReplyDetailActivity.this.context.getResources().getColor(R.color.green));
			} else {
				holder.replyStateText.setText("未回执");
				holder.replyStateText.setTextColor(NotificationReplyDetailActivity.this.context.getResources().getColor(R.color.orange_red));
			}
			//性别判断、对应的性别图标显示
			if (vo.getBabyGender() != null && (vo.getBabyGender().intValue()) == 1) {
				// Gender 1 shows the male icon; null or any other value shows the female icon.
				holder.studentAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sex_male));
			} else {
				holder.studentAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sex_female));
			}
			// A new listener is set on every bind so that a recycled row calls the parent of its
			// current item, not the one it showed before.
			holder.callButton.setOnClickListener(new CallParentClickListener(this, vo)); //呼叫对应的家长
			return convertView;
		}
		
		private class ViewHolder {
			public TextView studentNameText,parentNameText,replyStateText;
			public ImageView studentAvatar,callButton;
			public LinearLayout dividerLayout; 
		}
	}
	
	//后台任务提交表单
	class SubmitReceiptTask extends AsyncTask<Void, String, Boolean> {
		/**
		 * Filled in doInBackground and sent as the post body.
		 */
		private OClassNoticeReceiptVO receipt;

		private SubmitReceiptTask() {
		}

		/**
		 * Runs on the UI thread before the request; the progress dialog it opens is dismissed in
		 * onSubmitResult.
		 */
		protected void onPreExecute() {//执行前
			super.onPreExecute();
			DialogUtil.showProgress(context, "提交中...");//提示对话框
		}

		@Override
		protected Boolean doInBackground(Void... params) {//做的具体事件（提交）
			// Runs off the UI thread. The body marks the receipt as done for this notice and for
			// the receiptId found in getView, and the post's reply is returned as the Boolean
			// result.
			RestClient client = new RestClient();
			NotificationReplyBooleanTypeReference reftype = new NotificationReplyBooleanTypeReference(this); //类型参照解析
			receipt = new OClassNoticeReceiptVO();
			receipt.setReceipt(true);
			receipt.setNoticeId(noticeId);
			receipt.setId(receiptId);
			return client.post("https://www.campus-app.example/org/notice/receipt.do", receipt, reftype);//通过RestClient调用提交
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Back on the UI thread; the outcome is handled in onSubmitResult.
			onSubmitResult(result);
		}
		
		/**
		 * A null or false result counts as failure. On success the list is reloaded so the row and top
		 * button show the new state.
		 */
		protected void onSubmitResult(Boolean result) {
			// Dismissed before either outcome so the dialog from onPreExecute does not stay open.
			DialogUtil.dismissProgress();
			if (result == null || !result) {//提交失败
				ToastUtil.show(context, "提交失败!", Toast.LENGTH_SHORT, 17);
			} else {
				ToastUtil.show(context, "提交成功!", Toast.LENGTH_SHORT, 17);
				loadReceipts();
			}
		}
	}

}
