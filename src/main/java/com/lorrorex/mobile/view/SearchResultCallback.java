/*
 * Forwards the loaded menu item list to HomeView's main handler as message 2, with the list in
 * obj. The other callbacks are empty, so a failed load sends no message.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.MenuItemList;

class SearchResultCallback implements Callback<MenuItemList>{
  final HomeView searchView;

  SearchResultCallback(HomeView searchView) {
    this.searchView = searchView;
  }
  
  @Override
  public void onStart() {
    
  }

  @Override
  public void onEnd() {
    
  }

  @Override
  public void onCancel() {
    
  }

  @Override
  public void onError(Throwable e) {
    
  }

  @Override
  public void onSuccess(MenuItemList result) {
    Message msg = HomeView.mainHandler.obtainMessage();
    msg.what = 2;
    msg.obj = result;
    msg.sendToTarget();
  }
}
