/*
 * Runs the login request as an AsyncTask: a loading indicator is shown first, the POST of
 * LoginView's loginInfo runs in the background, and afterwards the indicator is hidden and a null
 * result gives a failure toast while any other result leads to the main tab.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

class LoginTask extends AsyncTask<Void, Void, Object> {

    final LoginView loginView;

    LoginTask(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected Object doInBackground(Void... arg0) {
        return login(arg0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loginView.activity.showLoading("正在登录,请稍等...");
    }

    @SuppressWarnings("unchecked")
    protected Object login(Void... arg0) {
        RestClient client = new RestClient();

        LoginResponseType type = new LoginResponseType(this);

        LoginInfo result = client.post(
                "https://www.learnhub.example/rbac/mobile/login.do", loginView.loginInfo,
                type);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The indicator is hidden before the result is checked, so it clears on failure as well as
        // on success.
        loginView.activity.hideLoading();

        if (result == null) {
            ToastUtil.showToast(loginView.activity, "登录失败!", Toast.LENGTH_LONG,
                    Gravity.CENTER);
        } else {
            // Only the server's userId is copied into the local loginInfo, which still holds the
            // typed account and password; that merged object is what gets saved, while the
            // application caches the server's object.
            LoginInfo loginInfo = (LoginInfo) result;
            // cache the login info
            loginView.loginInfo.setUserId(loginInfo.getUserId());
            loginView.app.setLoginInfo(loginInfo);

            LorrorexUtils.saveLoginInfo(loginView.activity, loginView.loginInfo);

            loginView.goMainTab();
        }

    }
}
