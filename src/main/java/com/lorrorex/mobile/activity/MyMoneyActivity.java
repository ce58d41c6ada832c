/*
 * Shows the current user's money account. It resolves userId from the login info or LorrorexUtils,
 * looks up the balance views and starts the account request with MyMoneyAccountResponseHandler. It
 * then binds the back, recharge and withdraw listeners. setContentView must run before initViews
 * because the views are found in that layout.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyMoneyActivity extends Activity {
	private Button backButton;                // 返回按钮
	private LinearLayout moneyInLayout,moneyOutLayout;    //充值，提现布局
	TextView accountIdText,totalMoneyText;//账户编号、总额
	TextView availableBalanceText,unavailableBalanceText;//可用余额、冻结余额  
	private LorrorexApplication app;
	private long userId = 0;                     //当前登录用户
	/**
	 * Groups thousands, keeps at most two decimals and adds a 元 suffix; for example 1234.5 formats
	 * as "1,234.5元".
	 */
	NumberFormat yuanFormat = new DecimalFormat("#,###.##元");
	/**
	 * The grouping size is four digits, so 12345678 formats as "1234,5678".
	 */
	NumberFormat thousandsFormat = new DecimalFormat("#,####");
	/**
	 * Always two decimals: 3.5 becomes "3.50".
	 */
	DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_money_view);
		app = (LorrorexApplication) this.getApplication();
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else
		{
			userId = LorrorexUtils.getUserId(this);
		}
		
		// The account request starts inside initViews, before bindListeners runs.
		initViews();
		bindListeners();
	}
	
	private void initViews(){
		backButton = (Button) this.findViewById(R.id.back_to);
		accountIdText = (TextView) this.findViewById(R.id.account_id);
		totalMoneyText = (TextView) this.findViewById(R.id.total_money);
		availableBalanceText = (TextView) this.findViewById(R.id.available_balance);
		unavailableBalanceText = (TextView) this.findViewById(R.id.unavailable_balance);
		moneyInLayout = (LinearLayout) this.findViewById(R.id.money_in);
		moneyOutLayout = (LinearLayout) this.findViewById(R.id.money_out);
		
		loadAccount();
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(new MyMoneyCloseListener(this));
		moneyInLayout.setOnClickListener(new RechargeClickListener(this));
		moneyOutLayout.setOnClickListener(new WithdrawClickListener(this));
	}
	//加载当前用户的账户信息
	private void loadAccount(){
		// The type placeholder is always filled with 1; only targetId changes with the user.
		HttpHelper.get("https://www.campus-app.example/wealth/waccount/{targetId}/{type}.do".replace("{targetId}", userId+"").replace("{type}", 1+""),new MyMoneyAccountResponseHandler(this));
	}
	
}
