// Stand-in for the WeChat message type ShareSDK hands on (cn.sharesdk.wechat.utils.WXMediaMessage): a message with one media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
