/*
 * Runs one HTTP request, or parses a local stream, on TaskManager's executor and reports the
 * outcome to registered Callbacks. execute() takes the optional exclusive lock, builds the request
 * once through createRequest and submits two jobs: a NetworkCallable that sends it, checks the
 * status and calls parseResponse, and a CallableMonitor that waits on that future. The monitor
 * turns the outcome into callbacks. A 302 redirect is followed with a GET up to MAX_REDIRECTS
 * times, and a timeout triggers retry. Subclasses supply createRequest, parseResponse,
 * parseStream, getResourceId and getUrl.
 */
package com.lorrorex.mobile.network;

import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.DetailException;
import com.lorrorex.mobile.exception.ExtraException;
import com.lorrorex.mobile.exception.MessageException;
import com.lorrorex.mobile.exception.ServiceException;
import com.lorrorex.mobile.exception.StatusException;
import com.lorrorex.mobile.task.TaskManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

/**
 * 
 * 网络请求基类
 */
public abstract class BaseRequestTask<Result> implements Task {

    // 最大重定向数
    final private static int MAX_REDIRECTS = 3;

    /**
     * getBaseUrl appends this, so a non-null base address ends with a slash.
     */
    final protected String pathSeparator = "/";

    // 当前正在请求的事件
    private static Set<String> runningResources = new HashSet<String>();

    // 网络客户端
    private static HttpClient httpClient = null;

    // 本次请求Future
    private Future<Result> resultFuture;

    // 代理监控的Future
    private Future<?> monitorFuture;

    // 基础地址
    private String baseUrl;

    // 超时时间
    private long timeout = 0;

    // retry 次数
    private int retryCount = 0;

    // 本次请求
    private HttpUriRequest request = null;

    // 本次请求重定向
    private HttpUriRequest getRequestOverride = null;

    // 网络请求结果的回调侦听器
    private List<Callback<?>> listeners = null;

    // 重定向次数
    private int redirectCount = 0;

    // 是否设置独占锁标志：一个请求将锁定一个资源，如果同事有好多次重复请求，那么该标示将防止请求并发
    private boolean exclusive = false;

    // 任务是否失败的标示
    private boolean failed = false;

    /**
     * Listeners start empty. setCallback appends to the list, and every notify method walks it in
     * registration order.
     */
    public BaseRequestTask() {
        listeners = new ArrayList<Callback<?>>();
    }

    /**
     * 处理当前request任务
     * 
     * @param request
     */
    private void submitRequest(HttpUriRequest request) {
        // The monitor blocks on resultFuture, so the request and its monitor take two executor
        // jobs at once.
        resultFuture = TaskManager.getExecutor().submit(new NetworkCallable(request));
        // 开启代理监控
        monitorFuture = TaskManager.getExecutor().submit(new CallableMonitor());
    }

    /**
     * Same pairing as submitRequest, but the job parses a local stream through parseStream instead
     * of making a network call.
     */
    private void submitStream(InputStream stream) {
        resultFuture = TaskManager.getExecutor().submit(new StreamCallable(stream));
        // 开启代理监控
        monitorFuture = TaskManager.getExecutor().submit(new CallableMonitor());
    }

    /**
     * 独占模式下锁定当前资源，资源已被占用时抛出异常
     */
    private void acquireLock() throws BaseException {
        // The id is looked up even when the task is not exclusive, but it is only used as a key in
        // exclusive mode. All exclusive tasks whose id is null share one key, since a HashSet
        // holds a single null.
        String resID = getResourceId();
        if (isExclusive()) {
            // The check and the add happen under one lock, so two tasks with the same id cannot
            // both pass. The monitor's finally block removes the id when the task ends.
            synchronized (runningResources) {
                if (runningResources.contains(resID)) {
                    String message = "Task has already been running for resource[" + resID + "]!";
                    throw new DetailException(message, resID);
                }
                runningResources.add(resID);
            }
        }
    }

    /**
     * 设置是否独占锁
     * 
     * @param exclusive
     */
    protected final void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    /**
     * 是否设置锁标志
     * 
     * @return
     */
    protected final boolean isExclusive() {
        return exclusive;
    }

    /**
     * 任务提交调度前调用
     */
    protected void onPreExecute() {
    }

    @Override
    public void execute() {
        boolean accepted = true;
        try {
            acquireLock();
        } catch (BaseException exp) {
            // When the resource is busy, listeners get onError and nothing is submitted. The lock
            // is left with the task that already holds it.
            notifyError(exp);
            accepted = false;
            exp.printStackTrace();
        }

        if (accepted) {
            // Submission is asynchronous, so execute returns before any callback fires.
            submitRequest(getRequest());
        }
    }

    @Override
    public void cancel() {
        // Takes the same lock as execute, then parses the stream from getStream()
        // (openDefaultStream) instead of making a network call. finish() is what stops running
        // work.
        boolean accepted = true;
        try {
            acquireLock();
        } catch (BaseException exp) {
            notifyError(exp);
            accepted = false;
            exp.printStackTrace();
        }
        if (accepted) {
            submitStream(getStream());
        }
    }

    protected void setUrl(String url) {
        URI val = null;
        try {
            URL tmp = new URL(url);
            val = new URI(tmp.getProtocol(), tmp.getHost(), tmp.getPath(), tmp.getQuery(), null);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // From now on getActiveRequest returns this instead of request, and cancelAll aborts it.
        getRequestOverride = new HttpGet(val);
    }

    /**
     * 任务取消前要做的事情
     */
    protected void onCancelling() {
    }

    @Override
    public void finish() {
        // The subclass hook runs first, while the futures are still live.
        onCancelling();
        cancelAll();
    }

    /**
     * 取消当前任务
     */
    protected void cancelAll() {
        // resultFuture is cancelled first, so a monitor waiting on it can wake with
        // CancellationException and report onCancel. Cancelling monitorFuture with true interrupts
        // the monitor if it is still running.
        if ((resultFuture != null) && (!resultFuture.isCancelled())) {
            resultFuture.cancel(true);
        }
        if ((monitorFuture != null) && (!monitorFuture.isCancelled())) {
            monitorFuture.cancel(true);
        }
        // Aborting the HttpUriRequest unblocks a connection that thread interruption alone may not
        // stop.
        if ((request != null) && (!request.isAborted())) {
            request.abort();
        }
        if ((getRequestOverride != null) && (!getRequestOverride.isAborted())) {
            getRequestOverride.abort();
        }
    }

    protected void onCancelled() {
        // DEFAULT No-OP
    }

    @Override
    public boolean isCancelled() {
        // Before submission there is no future, so a task that never started reads as neither
        // cancelled nor finished.
        if (resultFuture == null) {
            return false;
        } else {
            return resultFuture.isCancelled();
        }
    }

    @Override
    public boolean isFinished() {
        if (resultFuture == null) {
            return false;
        } else {
            return resultFuture.isDone();
        }
    }

    public boolean isFailed() {
        return failed;
    }

    @Override
    public final long getTimeout() {
        return timeout;
    }

    @Override
    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int count) {
        retryCount = count;
    }

    /**
     * 还有重试次数时重新提交请求，否则通知失败
     */
    protected void retry() {
        // The count belongs to the task and is never refilled. With a budget of 1, a second
        // timeout ends in notifyFailed. The timed-out call is cancelled and aborted, and a fresh
        // request is built for the resubmission.
        if (retryCount > 0) {
            retryCount--;
            // retry is reached from the monitor's finally block, so the monitor of the timed-out
            // call has already finished.
            if (resultFuture != null) {
                resultFuture.cancel(true);
            }
            if (request != null) {
                request.abort();
                request = null;
            }
            // submitRequest pairs the new future with a new monitor, so the timeout clock starts
            // again.
            submitRequest(getRequest());
        } else {
            // notifyFailed calls onEnd, not onError, so listeners see a used-up retry budget as an
            // end without an exception.
            notifyFailed();
        }
    }

    /**
     * 成功时要执行的操作
     * 
     * @param result
     */
    protected void onSuccess(Result result) {
        // 默认空实现
    }

    private void dispatchResult(Result result) {
        // A result that arrives after cancellation is dropped silently. The onSuccess hook runs
        // before the listeners.
        if (!isCancelled()) {
            onSuccess(result);
            notifyResult(result);
        }
    }

    /**
     * 检查请求的Response
     * 
     * @param response
     * @throws ExtraException
     * @throws StatusException
     */
    protected void checkResponse(HttpResponse response) throws ExtraException, StatusException {
        // Only 200 passes. A 302 becomes an ExtraException carrying the target, and any other code
        // a StatusException. Both leave NetworkCallable and reach the monitor as the cause of an
        // ExecutionException.
        StatusLine status = response.getStatusLine();
        Header[] header = response.getAllHeaders();
        int code = status.getStatusCode();
        Log.i("edu_app", "code:" + code);
        if (code == HttpStatus.SC_MOVED_TEMPORARILY) {
            String location = null;
            // Only a header named exactly "Location" matches, and the first such header wins.
            for (Header h: header) {
                if ("Location".equals(h.getName())) {
                    location = h.getValue();
                    break;
                }
            }
            try {
                HttpEntity redirectEntity = response.getEntity();
                if (redirectEntity != null) {
                    // The redirect body is consumed so its connection is released. A failure here
                    // is ignored.
                    redirectEntity.consumeContent();
                }
            } catch (IOException e) {

            }
            if ((location == null) || (location.length() == 0)) {
                throw new StatusException(code, status.getReasonPhrase() + ";Not get redirect location!!");
            } else {
                // The target travels as the exception's extra, and the monitor reads it back with
                // getExtra.
                throw new ExtraException("Task redirect to " + location, location);
            }
        } else if (code != HttpStatus.SC_OK) {
            // For other codes the error page is printed to stderr before the status is thrown.
            // Reading it also consumes the body.
            try {
                HttpEntity httpEntity = response.getEntity();
                if (null != httpEntity) {
                    System.err.println("AbsRequestTask========>>Taskerror page html content");
                    System.err.println(EntityUtils.toString(httpEntity));
                }
            } catch (Exception e) {

            }

            throw new StatusException(code, status.getReasonPhrase());
        }
    }

    @Override
    public final HttpUriRequest getRequest() {
        // The request is built once and cached until a retry discards it.
        if (request == null) {
            request = createRequest();
        }
        return request;
    }

    @Override
    public final InputStream getStream() {
        // Each call opens a new stream. Nothing is cached, unlike getRequest.
        return openDefaultStream();
    }

    @Override
    public void setCallback(Callback<?> callback) {
        listeners.add(callback);
    }

    /**
     * Nothing in this class calls it, so callers or subclasses decide when onStart fires.
     */
    protected void notifyStarted() {
        for (Callback<?> callback: listeners) {
            callback.onStart();
        }
    }

    /**
     * failed is set before the listeners run, so isFailed is already true inside onEnd.
     */
    protected void notifyFailed() {
        failed = true;
        for (Callback<?> callback: listeners) {
            callback.onEnd();
        }
    }

    protected void notifyError(Throwable exp) {
        failed = true;
        for (Callback<?> callback: listeners) {
            callback.onError(exp);
        }
    }

    protected void notifyResult(Result result) {

        // Every registered callback is expected to accept Result, and this cast is not checked at
        // runtime.
        for (Callback<?> callback: listeners) {
            @SuppressWarnings("unchecked")
            Callback<Result> cb = (Callback<Result>) callback;
            cb.onSuccess(result);
        }
    }

    protected void notifyCancelled() {
        for (Callback<?> callback: listeners) {
            callback.onCancel();
        }
    }

    protected final boolean isEmpty(String string) {
        return (string == null) || string.length() == 0;
    }

    /**
     * 获取基础Url
     * 
     * @return
     */
    public String getBaseUrl() {
        // Fetched lazily from the executor's server address and cached. A null or empty value is
        // fetched again on the next call.
        if (baseUrl == null || baseUrl.length() == 0) {
            // 获取地址
            baseUrl = TaskManager.getExecutor().getServerUrl();
            // 判断结尾是否是/，如果不是，则加上/
            if (null != baseUrl) {
                String subStr = baseUrl.substring((baseUrl.length() - 1), baseUrl.length());
                if (!pathSeparator.equals(subStr)) {
                    baseUrl = baseUrl + pathSeparator;
                }
            }
        }
        return baseUrl;
    }

    protected InputStream openDefaultStream() {
        InputStream is = null;
        try {
            // Default local source: a stream over a fixed two-byte string, so parseStream gets
            // non-null input. AdListTask overrides this with an asset file.
            byte[] useless = "ab".getBytes("UTF-8");
            is = new ByteArrayInputStream(useless);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 开始处理请求Response
     * 
     * @param response
     * @return
     * @throws MessageException
     * @throws BaseException
     * @throws IOException
     */
    private Result processResponse(HttpResponse response) throws MessageException, BaseException, IOException {
        return parseResponse(response);
    }

    /**
     * 开始获取解析后的字符流
     * 
     * @param stream
     * @return
     * @throws MessageException
     * @throws BaseException
     * @throws IOException
     */
    private Result processStream(InputStream stream) throws MessageException, BaseException, IOException {
        return parseStream(stream);
    }

    /**
     * 获取当前请求的HTTP对象
     * 
     * @return
     */
    protected HttpUriRequest getActiveRequest() {
        // Once a redirect target is set, it takes precedence over the original request for the
        // rest of the task.
        return (getRequestOverride != null) ? getRequestOverride : request;
    }

    /**
     * 
     * 网络请求结果的回调
     */
    private final class CallableMonitor implements Runnable {

        /**
         * Set only on timeout. The finally block reads it to start retry.
         */
        private boolean cancelled = false;

        @Override
        public void run() {
            try {
                Result result;
                // For example, IconTask's timeout of 15 waits at most 15 seconds; with 0, get()
                // waits until the job ends.
                if (timeout > 0) {
                    result = resultFuture.get(timeout, TimeUnit.SECONDS);
                } else {
                    result = resultFuture.get();
                }
                dispatchResult(result);
            } catch (CancellationException e) {
                // Thrown when resultFuture was cancelled, for example by finish(). Listeners get
                // onCancel, then the onCancelled hook runs.
                if (!cancelled) {
                    notifyCancelled();
                    onCancelled();
                }
                System.err.println("AbsRequestTask========>>CallableMonitor.run CancellationException");
                e.printStackTrace();
            } catch (InterruptedException e) {
                // An interrupt normally comes from finish() cancelling monitorFuture. Only the
                // hook runs here, and listeners are not told.
                if (!cancelled && isCancelled()) {
                    onCancelled();
                }
                System.err.println("AbsRequestTask========>>CallableMonitor.run InterruptedException");
                e.printStackTrace();
            } catch (TimeoutException e) {
                // The request future is not cancelled here. retry does that from the finally
                // block.
                cancelled = true;
                System.err.println("AbsRequestTask========>>CallableMonitor.run TimeoutException");
                e.printStackTrace();
            } catch (ExecutionException e) {
                // A 302 from checkResponse arrives wrapped as ExtraException. Any other failure
                // goes to onError.
                if (e.getCause() instanceof ExtraException) {
                    // redirectCount belongs to the task and is never reset. With MAX_REDIRECTS at
                    // 3, counts 0, 1 and 2 are followed, and the fourth 302 reports onError.
                    if (redirectCount >= MAX_REDIRECTS) {
                        notifyError(e);
                        System.err.println("AbsRequestTask========>>Task cannot redirect with max redirect number "
                                + MAX_REDIRECTS + ":");
                        e.printStackTrace();
                    } else {
                        ExtraException exp = (ExtraException) e.getCause();
                        redirectCount++;
                        setUrl(exp.getExtra());
                        // The new submission comes with its own monitor. This monitor still runs
                        // its finally block, so the exclusive lock is not held during the
                        // redirected request.
                        submitRequest(getRequestOverride);

                    }
                } else {
                    notifyError(e);
                    System.err.println("AbsRequestTask========>>CallableMonitor.run ExecutionException");
                    e.printStackTrace();
                }
            } catch (Exception e) {
                notifyError(e);
                System.err.println("AbsRequestTask========>>CallableMonitor.run Exception");
                e.printStackTrace();
            } finally {
                // Each monitor run releases the exclusive lock here, using getResourceId as the
                // key, just as acquireLock does.
                if (isExclusive()) {
                    synchronized (runningResources) {
                        runningResources.remove(getResourceId());
                    }
                }

                // Runs after the lock is released. retry resubmits directly and does not take the
                // lock again.
                if (cancelled) {
                    retry();
                }
            }
        }

    }

    private final class NetworkCallable implements Callable<Result> {

        private final HttpUriRequest request;

        public NetworkCallable(HttpUriRequest request) {
            this.request = request;
        }

        @Override
        public Result call() throws Exception {
            try {
                // The client is fetched once and shared by all tasks through the static field.
                if (httpClient == null) {
                    httpClient = TaskManager.getExecutor().getHttpClient();
                }
                // Checked before each send, so an offline device fails at once with a
                // ServiceException, which the monitor reports through onError.
                if (!TaskManager.getExecutor().isNetworkAvailable()) {
                    throw new ServiceException("Current network connection is unavailable!!!");
                }
                HttpResponse response = httpClient.execute(request);
                if (response == null) {
                    throw new StatusException(99999, "HttpResponse is null from network!!!");
                }
                // checkResponse throws for anything but 200, so parseResponse only sees successful
                // responses.
                checkResponse(response);
                return processResponse(response);
            } catch (Exception e) {
                System.err.println("AbsRequestTask========>>TaskCallableLocal.call exception:"
                        + e.getClass().getSimpleName());
                // Rethrown so the future completes with an exception and the monitor receives it
                // as the cause of an ExecutionException.
                throw e;
            }
        }

    }

    /**
     * 字符流转换
     */
    private final class StreamCallable implements Callable<Result> {

        private final InputStream stream;

        public StreamCallable(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public Result call() throws Exception {
            try {
                // A null stream, such as an asset that failed to open, fails the same way as a
                // null HTTP response.
                if (stream == null) {
                    throw new StatusException(99999, "HttpResponse is null from network!!!");
                }
                return processStream(stream);
            } catch (Exception e) {
                System.err.println("AbsRequestTask========>>TaskCallableLocal.call exception:"
                        + e.getClass().getSimpleName());
                throw e;
            }
        }

    }

    /**
     * 创建request
     * 
     * @return
     */
    protected abstract HttpUriRequest createRequest();

    protected abstract Result parseResponse(HttpResponse response) throws MessageException, BaseException, IOException;

    protected abstract Result parseStream(InputStream stream) throws MessageException, BaseException, IOException;

    protected abstract String getResourceId();

    public abstract String getUrl();

    /**
     * 返回缓存文件名（默认是空）
     */
    @Override
    public String getCacheName() {
        return null;
    }

}
