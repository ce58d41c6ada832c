/*
 * Declares the five events a network task reports to its caller: start, success, error, end and
 * cancel.
 */
package com.lorrorex.mobile.network2;

/**
 * 网络任务的回调：onSuccess 收到结果，onError 收到异常，onEnd 表示超时重试后仍失败，
 * onStart/onCancel 对应任务开始与取消。回调在任务的线程池线程上执行。
 */
public interface Callback<T> {

	public void onStart();

	public void onEnd();

	public void onError(Throwable e);

	public void onSuccess(T result);

	public void onCancel();
}
