/*
 * Reads the saved LoginInfo off the UI thread through LorrorexUtils.getLoginInfo. Back on the UI
 * thread it either shows a failure toast or hands the result to MineView. MineView starts it only
 * when the application has no cached login info.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

class LoadUserInfoTask extends AsyncTask<Void, Void, Object> {

    final MineView mineView;

    LoadUserInfoTask(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    protected Object doInBackground(Void... arg0) {
        return loadUserInfo(arg0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressWarnings("unchecked")
    protected Object loadUserInfo(Void... arg0) {
        LoginInfo loginInfo = LorrorexUtils.getLoginInfo(mineView.activity);

        return loginInfo;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (result == null) {
            ToastUtil.showToast(mineView.activity, "获取用户信息失败，请检查网络!",
                    Toast.LENGTH_LONG, Gravity.CENTER);
        } else {
            // loginInfo must be assigned before refreshUserInfo, which reads it; caching it in the
            // application afterwards lets the next MineView skip this task.
            mineView.loginInfo = (LoginInfo) result;

            // refresh the info in view
            mineView.refreshUserInfo();

            // save the login info to application
            mineView.app.setLoginInfo(mineView.loginInfo);

        }

    }
}
