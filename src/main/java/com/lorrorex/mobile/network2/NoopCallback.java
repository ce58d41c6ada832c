/*
 * Gives every Callback event an empty body, so a subclass overrides only the ones it needs; its
 * result type is Object.
 */
package com.lorrorex.mobile.network2;

/**
 * 什么都不做的回调，子类只覆盖关心的方法。
 */
public class NoopCallback implements Callback<Object> {

	@Override
	public void onStart() {
	}

	@Override
	public void onEnd() {
	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onSuccess(Object result) {
	}

	@Override
	public void onCancel() {
	}
}
